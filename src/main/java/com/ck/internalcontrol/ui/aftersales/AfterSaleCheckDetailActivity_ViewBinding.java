/*
 * Looks up the detail screen's views inside a layout root, writes them into the activity's fields,
 * and attaches click listeners to seven views that all forward to the activity's single onClick
 * method. The one-argument constructor uses the window's decor view as the root and passes it to
 * the two-argument constructor, which does every lookup. Views that carry a listener are also kept
 * in private fields, so unbind can detach those listeners later. unbind reverses the binding by
 * clearing the activity's fields and the listeners, and it can run once per instance.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.InnerScollEditText;

public class AfterSaleCheckDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and a null value is how a second unbind call
     * is detected.
     */
    private AfterSaleCheckDetailActivity target;


    /**
     * Each view that gets a click listener is remembered in one of these fields. unbind needs a
     * handle to each one, and history, iv_back, rv_work_node_list and ll_listwsj have no field on
     * the activity.
     */
    private View tvSubmitView;

    private View imgLogoView;

    private View zrWdView;
    private View historyView;

    private View ivBackView;

    private View rvWorkNodeListView;

    private View llListwsjView;

    public AfterSaleCheckDetailActivity_ViewBinding(AfterSaleCheckDetailActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set
        // before this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleCheckDetailActivity_ViewBinding(final AfterSaleCheckDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted text names the field in that error message, and the class
        // must match the field's declared type on the activity.
        target.bill_state = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'bill_state'", TextView.class);
        target.bill_type = Utils.findRequiredViewAsType(source, R.id.center_house_ck_tv, "field 'bill_type'", TextView.class);
        target.bill_create_person = Utils.findRequiredViewAsType(source, R.id.name, "field 'bill_create_person'", TextView.class);
        target.bill_create_time = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'bill_create_time'", TextView.class);
        target.bill_create_code = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx_ll, "field 'bill_create_code'", TextView.class);
        target.bill_create_sn = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx, "field 'bill_create_sn'", EditText.class);
        target.bill_name = Utils.findRequiredViewAsType(source, R.id.center_house_gs, "field 'bill_name'", TextView.class);
        target.bill_phone = Utils.findRequiredViewAsType(source, R.id.center_house_zytx, "field 'bill_phone'", TextView.class);
        target.bill_area = Utils.findRequiredViewAsType(source, R.id.center_house_zjly, "field 'bill_area'", TextView.class);
        target.bill_address = Utils.findRequiredViewAsType(source, R.id.center_house_cgyt, "field 'bill_address'", TextView.class);
        target.project_name = Utils.findRequiredViewAsType(source, R.id.center_house_ywlx, "field 'project_name'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.wl_list, "field 'msg'", TextView.class);

        // When a view needs both a field and a listener, it is found once untyped, cast for the
        // field, and the same reference is kept in tvSubmitView for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener filters clicks that come in quick succession, so a fast double
        // tap on submit reaches onClick once. Every listener here calls the same onClick, which
        // has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
        // img_logo is a plain View field, so no cast is needed.
        target.img_logo = view;
        imgLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.check_bill_x = Utils.findRequiredViewAsType(source, R.id.yth_tv_ll, "field 'check_bill_x'", RecyclerView.class);
        target.total_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'total_num'", TextView.class);
        target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
        target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", TextView.class);


        target.sale_type = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'sale_type'", TextView.class);
        target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
        target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);

        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        // act_fee through container are untyped View fields, so the untyped lookup is enough.
        target.act_fee = Utils.findRequiredView(source, R.id.act_fee, "field 'act_fee'");
        target.act_2 =  Utils.findRequiredView(source, R.id.act_2, "field 'act_2'");
        target.act_3 =  Utils.findRequiredView(source, R.id.act_3, "field 'act_3'");
        target.act_4 =  Utils.findRequiredView(source, R.id.act_4, "field 'act_4'");
        target.act_5 =  Utils.findRequiredView(source, R.id.act_5, "field 'act_5'");
        target.container =  Utils.findRequiredView(source, R.id.container, "field 'container'");

        view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view' and method 'onClick'");
        target.zr_wd_view = view;
        zrWdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view, and the three after it, only get a listener. The activity holds no field for
        // them, so these private fields are their only references.
        view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_work_node_list, "method 'onClick'");
        rvWorkNodeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_listwsj, "method 'onClick'");
        llListwsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleCheckDetailActivity target = this.target;
        // A null target means unbind already ran. Without this check, a second call would fail
        // with a NullPointerException on the listener fields that were already cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field on the activity is set to null, so after unbinding the activity keeps
        // no reference to this view tree. Any later use of these fields in the activity sees null.
        target.bill_state = null;
        target.bill_type = null;
        target.bill_create_person = null;
        target.bill_create_time = null;
        target.bill_create_code = null;
        target.bill_create_sn = null;
        target.bill_name = null;
        target.bill_phone = null;
        target.bill_area = null;
        target.bill_address = null;
        target.project_name = null;
        target.msg = null;
        target.tv_submit = null;
        target.img_logo = null;
        target.recycler_view = null;
        target.etPointsDeduction = null;
        target.tvTextNum = null;
        target.check_bill_x = null;
        target.total_num = null;
        target.apply_time = null;
        target.select_list = null;

        target.sale_type = null;
        target.apply_memo = null;
        target.apply_mes = null;
        target.radio = null;
        target.act_fee = null;
        target.act_2 = null;
        target.act_3 = null;
        target.act_4 = null;
        target.act_5 = null;
        target.container = null;
        target.zr_wd_view = null;
        // Each listener is removed before its view reference is dropped, because every anonymous
        // listener holds the activity through the captured target.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        imgLogoView.setOnClickListener(null);
        imgLogoView = null;
        zrWdView.setOnClickListener(null);
        zrWdView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rvWorkNodeListView.setOnClickListener(null);
        rvWorkNodeListView = null;
        llListwsjView.setOnClickListener(null);
        llListwsjView = null;
    }
}
