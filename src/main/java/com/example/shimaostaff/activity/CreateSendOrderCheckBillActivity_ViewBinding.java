/*
 * Connects the views of a CreateSendOrderCheckBillActivity to its fields and click handling. The
 * constructor looks up each view by resource id inside `source`, casts it and stores it on the
 * activity. For clickable views it also attaches a listener that forwards to
 * `target.onViewClicked`, and keeps its own reference to that view. `unbind` undoes this: it
 * clears the activity's fields, then detaches every listener it added. The constructor must run
 * after the layout is in place, because each required lookup fails on a missing id, and `unbind`
 * may run only once.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

/**
 * Implements Unbinder so the owning activity can release every bound view and listener through one
 * `unbind` call.
 */
public class CreateSendOrderCheckBillActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null in `unbind`, and that null marks the
     * bindings as already cleared.
     */
    private CreateSendOrderCheckBillActivity target;

    /**
     * Twelve views that received click listeners, one field per clickable id. They are kept here
     * because `unbind` must call setOnClickListener(null) on each. Views that only fill a field
     * need no such entry.
     */
    private View view7f0a01dd;
    private View view7f0a01da;
    private View view7f0a01df;
    private View view7f0a01d9;
    private View view7f0a01d8;
    private View view7f0a01e9;
    private View view7f0a01e3;
    private View view7f0a01e0;
    private View view7f0a01db;
    private View view7f0a01dc;
    private View view7f0a01de;
    private View view7f0a0474;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. Call it
     * only after the activity's content view has been set, or the required lookups fail.
     */
    public CreateSendOrderCheckBillActivity_ViewBinding(CreateSendOrderCheckBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each step either fills a field, or fills a field and registers a click listener on the same
     * view. The iv_back view only gets a listener. The descriptive strings passed to Utils appear
     * only in the error raised when a view is missing or has the wrong type.
     */
    public CreateSendOrderCheckBillActivity_ViewBinding(final CreateSendOrderCheckBillActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every view that needs both a field and a listener, so the
        // listener is attached to the exact instance that was cast.
        View view;
        // Finds and casts in one call, because this view only fills a field and gets no listener.
        target.createTvTiaoxian = Utils.findRequiredViewAsType(source, R.id.create_tv_tiaoxian, "field 'createTvTiaoxian'", TextView.class);
        // Lookup and cast are split here, unlike the line above, because the uncast view is also
        // kept for the listener and for `unbind`.
        view = Utils.findRequiredView(source, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian' and method 'onViewClicked'");
        target.createLlTiaoxian = Utils.castView(view, R.id.create_ll_tiaoxian, "field 'createLlTiaoxian'", LinearLayout.class);
        // Kept so `unbind` can detach this listener later.
        view7f0a01dd = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click on a
        // debounced view is still being handled. This keeps a rapid double tap from firing
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked. The activity tells sources apart by
                // the id of `p0`.
                target.onViewClicked(p0);
            }
        });
        target.createTvGongdanleixing = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing, "field 'createTvGongdanleixing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing, "field 'createLlGongdanleixing' and method 'onViewClicked'");
        target.createLlGongdanleixing = Utils.castView(view, R.id.create_ll_gongdanleixing, "field 'createLlGongdanleixing'", LinearLayout.class);
        view7f0a01da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createTvZiyuan = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuan, "field 'createTvZiyuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_ziyuan, "field 'createLlZiyuan' and method 'onViewClicked'");
        target.createLlZiyuan = Utils.castView(view, R.id.create_ll_ziyuan, "field 'createLlZiyuan'", LinearLayout.class);
        view7f0a01df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createTvFuzeren = Utils.findRequiredViewAsType(source, R.id.create_tv_fuzeren, "field 'createTvFuzeren'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_fuzeren, "field 'createLlFuzeren' and method 'onViewClicked'");
        target.createLlFuzeren = Utils.castView(view, R.id.create_ll_fuzeren, "field 'createLlFuzeren'", LinearLayout.class);
        view7f0a01d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createTvChaoshijibie = Utils.findRequiredViewAsType(source, R.id.create_tv_chaoshijibie, "field 'createTvChaoshijibie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_chaoshijibie, "field 'createLlChaoshijibie' and method 'onViewClicked'");
        target.createLlChaoshijibie = Utils.castView(view, R.id.create_ll_chaoshijibie, "field 'createLlChaoshijibie'", LinearLayout.class);
        view7f0a01d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two EditText fields are looked up only and get no click listener.
        target.etWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'etWentimiaoshu'", EditText.class);
        target.etWeizhi = Utils.findRequiredViewAsType(source, R.id.et_weizhi, "field 'etWeizhi'", EditText.class);
        // Unlike most entries, the clickable view here is a TextView rather than a LinearLayout,
        // so the cast uses TextView.class.
        view = Utils.findRequiredView(source, R.id.create_tv_tijiao, "field 'createTvTijiao' and method 'onViewClicked'");
        target.createTvTijiao = Utils.castView(view, R.id.create_tv_tijiao, "field 'createTvTijiao'", TextView.class);
        view7f0a01e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // createTvDikuai is itself the click target, with no separate container view, and is cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.create_tv_dikuai, "field 'createTvDikuai' and method 'onViewClicked'");
        target.createTvDikuai = Utils.castView(view, R.id.create_tv_dikuai, "field 'createTvDikuai'", TextView.class);
        view7f0a01e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createTvZiyuantype = Utils.findRequiredViewAsType(source, R.id.create_tv_ziyuantype, "field 'createTvZiyuantype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_ziyuantype, "field 'createLlZiyuantype' and method 'onViewClicked'");
        target.createLlZiyuantype = Utils.castView(view, R.id.create_ll_ziyuantype, "field 'createLlZiyuantype'", LinearLayout.class);
        view7f0a01e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvImglist is only located and assigned here. Its adapter and layout manager are not set
        // by this class.
        target.rvImglist = Utils.findRequiredViewAsType(source, R.id.rv_imglist, "field 'rvImglist'", RecyclerView.class);
        target.createTvGongdanleixing2 = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing2, "field 'createTvGongdanleixing2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing2, "field 'createLlGongdanleixing2' and method 'onViewClicked'");
        target.createLlGongdanleixing2 = Utils.castView(view, R.id.create_ll_gongdanleixing2, "field 'createLlGongdanleixing2'", LinearLayout.class);
        view7f0a01db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.createTvGongdanleixing3 = Utils.findRequiredViewAsType(source, R.id.create_tv_gongdanleixing3, "field 'createTvGongdanleixing3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_gongdanleixing3, "field 'createLlGongdanleixing3' and method 'onViewClicked'");
        target.createLlGongdanleixing3 = Utils.castView(view, R.id.create_ll_gongdanleixing3, "field 'createLlGongdanleixing3'", LinearLayout.class);
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gdlxTv and createTvYgdh fill fields only. The listener in this group goes on the
        // container createLlYgdh.
        target.gdlxTv = Utils.findRequiredViewAsType(source, R.id.gdlx_tv, "field 'gdlxTv'", TextView.class);
        target.createTvYgdh = Utils.findRequiredViewAsType(source, R.id.create_tv_ygdh, "field 'createTvYgdh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ll_ygdh, "field 'createLlYgdh' and method 'onViewClicked'");
        target.createLlYgdh = Utils.castView(view, R.id.create_ll_ygdh, "field 'createLlYgdh'", LinearLayout.class);
        view7f0a01de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field on the activity and is bound only for clicks. That is why `unbind`
        // never nulls a target field for it but still detaches its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. After this call every bound field on the activity is null, so
     * later access to them fails with a NullPointerException.
     */
    @Override
    public void unbind() {
        CreateSendOrderCheckBillActivity target = this.target;
        // A second call finds `target` already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding is marked finished from this point on.
        this.target = null;

        // Nulling each field releases the activity's references to the views. The order of these
        // assignments does not matter.
        target.createTvTiaoxian = null;
        target.createLlTiaoxian = null;
        target.createTvGongdanleixing = null;
        target.createLlGongdanleixing = null;
        target.createTvZiyuan = null;
        target.createLlZiyuan = null;
        target.createTvFuzeren = null;
        target.createLlFuzeren = null;
        target.createTvChaoshijibie = null;
        target.createLlChaoshijibie = null;
        target.etWentimiaoshu = null;
        target.etWeizhi = null;
        target.createTvTijiao = null;
        target.createTvDikuai = null;
        target.createTvZiyuantype = null;
        target.createLlZiyuantype = null;
        target.rvImglist = null;
        target.createTvGongdanleixing2 = null;
        target.createLlGongdanleixing2 = null;
        target.createTvGongdanleixing3 = null;
        target.createLlGongdanleixing3 = null;
        target.gdlxTv = null;
        target.createTvYgdh = null;
        target.createLlYgdh = null;

        // The anonymous listeners capture `target`. Removing them breaks the view-to-activity
        // reference, and nulling the field drops this object's hold on the view.
        view7f0a01dd.setOnClickListener(null);
        view7f0a01dd = null;
        view7f0a01da.setOnClickListener(null);
        view7f0a01da = null;
        view7f0a01df.setOnClickListener(null);
        view7f0a01df = null;
        view7f0a01d9.setOnClickListener(null);
        view7f0a01d9 = null;
        view7f0a01d8.setOnClickListener(null);
        view7f0a01d8 = null;
        view7f0a01e9.setOnClickListener(null);
        view7f0a01e9 = null;
        view7f0a01e3.setOnClickListener(null);
        view7f0a01e3 = null;
        view7f0a01e0.setOnClickListener(null);
        view7f0a01e0 = null;
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a01de.setOnClickListener(null);
        view7f0a01de = null;
        view7f0a0474.setOnClickListener(null);
        view7f0a0474 = null;
    }
}
