/*
 * Shows one after-sale cancellation as a read-only detail screen. initView reads the status names,
 * instance id and cancel key from the launching intent, then asks the presenter for the
 * cancel-reason key list. That callback requests the detail whether it succeeds or fails, so the
 * reason list is filled before getDetailCheckSuccess marks the recorded reason in it. The detail
 * callback fills the header views through the presenter, sets the visit radio and refreshes the
 * adapter, which draws each reason with a checked or unchecked icon. The stored detail also feeds
 * the logo click, which opens the opinion history.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后取消<br/>
 */
public class AfterSaleCancelShowDetailActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View, View.OnClickListener {

    @BindView(R.id.sp_type_tv)
    TextView bill_state;
    @BindView(R.id.center_house_ck_tv)
    TextView bill_type;
    @BindView(R.id.name)
    TextView bill_create_person;
    @BindView(R.id.tv_save)
    TextView bill_create_time;
    @BindView(R.id.center_house_ctcx_ll)
    TextView bill_create_code;
    @BindView(R.id.center_house_ctcx)
    TextView bill_create_sn;
    @BindView(R.id.center_house_gs)
    TextView bill_name;
    @BindView(R.id.center_house_zytx)
    TextView bill_phone;
    @BindView(R.id.center_house_zjly)
    TextView bill_area;
    @BindView(R.id.center_house_cgyt)
    TextView bill_address;
    @BindView(R.id.center_house_ywlx)
    TextView project_name;
    @BindView(R.id.wl_list)
    TextView msg;

    @BindView(R.id.img_logo)
    View img_logo;

    @BindView(R.id.radio)
    LinearLayout radio;
    @BindView(R.id.rb_yes)
    ImageView radio_has_im;
    @BindView(R.id.rd_no)
    TextView radio_has_tv;
    @BindView(R.id.rd_no_user)
    ImageView radio_no_im;
    @BindView(R.id.rdg)
    TextView radio_no_tv;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.et_points_deduction)
    TextView etPointsDeduction;

    @BindView(R.id.zr_wd_tv_again)
    TextView cancel_title;
    @BindView(R.id.zr_wd_ll)
    LinearLayout isgo_ll;
    @BindView(R.id.yw_wd_tv)
    TextView cancel_tv;
    @BindView(R.id.zr_wd_view)
    View zr_wd_view;
    @BindView(R.id.item_zr_select_ll)
    View item_zr_select_ll;
    @BindView(R.id.item_zr_tv)
    TextView sale_type;
    @BindView(R.id.apply_memo)
    LinearLayout apply_memo;
    @BindView(R.id.apply_mes)
    TextView apply_mes;

    /**
     * Instance id sent with the detail request.
     */
    private String instid;
    /**
     * Sent with the reason-key request and passed to the presenter's setType with the cancel
     * section views.
     */
    private String cancelkey;
    private CommonAdapter adapter;
    /**
     * Last detail received; it stays null until getDetailCheckSuccess runs, and the logo click
     * checks for that before opening the history.
     */
    private AfterSaleDetailBean bean;

    /**
     * The adapter is built over this same list instance, so items appended in
     * RentAndSaleKeySuccess show up once the adapter is notified.
     */
    private List<ComplaintMethodBean> listBean = new ArrayList<>();
    /**
     * Maps a status key to its display name and is handed to setBaseDetailInfo; it stays empty
     * when the intent carries no "orderstatus" extra.
     */
    private Map<String, String> billState = new HashMap<>();
    /**
     * Becomes true when the detail's COME_FLAG is non-zero; the adapter then hides reasons whose
     * name contains 无需上门.
     */
    private boolean isGoing = false;

    @Override
    protected int setContentId() {
        return R.layout.activity_aftersale_cancel_onlyshowdetail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ArrayList<ComplaintMethodBean> list = (ArrayList<ComplaintMethodBean>) intent.getSerializableExtra("orderstatus");
        if (list != null) {
            // If a key appears twice, the name from its last occurrence is kept.
            for (ComplaintMethodBean bean : list) {
                billState.put(bean.getKey(), bean.getName());
            }
        }
        instid = intent.getStringExtra("instid");
        cancelkey = intent.getStringExtra("cancelkey");
        // Only the key list is requested here. The detail request is sent from
        // RentAndSaleKeySuccess or RentAndSaleKeyError, so listBean is filled before the detail marks
        // a selected item in it.
        mPresenter.getRentAndSaleKey(this, cancelkey);


        img_logo.setVisibility(View.VISIBLE);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recycler_view.setAdapter(adapter);

        mPresenter.setType(cancelkey, cancel_title, cancel_tv, isgo_ll, radio, zr_wd_view, item_zr_select_ll);
    }

    @OnClick({R.id.iv_back, R.id.img_logo})
    @Override
    public void onClick(View v) {
        // Clicks inside the fast-double-click window are dropped, on top of the debouncing applied
        // by the view binding.
        if (!ButtonClickUtils.isFastDoubleClick()) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.img_logo) {
                // Each step from the bean down to its opinions is checked, so a click before the
                // detail arrives, or on a detail without opinions, only shows a toast.
                if (bean == null || bean.getValue() == null || bean.getValue().getOpinions() == null) {
                    ToastUtils.getInstance().showToast(this, "暂无数据");
                } else {
                    Bundle bundle = new Bundle();
                    // The opinion list is cast to Serializable to go into the bundle, so its
                    // runtime type must implement that interface or the cast throws.
                    bundle.putSerializable("list", (Serializable) bean.getValue().getOpinions());
                    ARouter.getInstance().build("/center/aftersale/history").with(bundle).navigation();
                }
            }
        }
    }

    /**
     * The person-list and question-detail callbacks of the shared contract do nothing on this
     * screen.
     */
    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> list) {

    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getQuestionDelSuccess(QuestionDetailBean bean) {

    }

    @Override
    public void getQuestionDelError() {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> list) {
        // The detail is requested before the null check, so it still loads when the key list is
        // null; each call appends to listBean rather than replacing it.
        mPresenter.getDetailCheck(this, instid);

        if (list == null) {
            return;
        }
        listBean.addAll(list);
    }

    @Override
    public void RentAndSaleKeyError() {
        // A failed key request still loads the detail, but listBean stays empty, so no reason row
        // is shown or checked.
        mPresenter.getDetailCheck(this, instid);
    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {
        this.bean = bean;
        if (listBean != null) {
            for (ComplaintMethodBean item : listBean) {
                // Every reason whose key matches the detail's CANNEL_TYPE gets id "-1", the value
                // the adapter draws as checked; with keys 1, 2 and 3 and a type of 2, only item 2
                // is marked. This assumes bean.getValue() is non-null.
                if (StringUtil.isEqualsNoEmpty(bean.getValue().getcANNEL_TYPE(), item.getKey())) {
                    item.setId("-1");
                }
            }
        }
        adapter.notifyDataSetChanged();

        // The presenter writes the detail fields into the header views, with billState passed
        // along for status names.
        mPresenter.setBaseDetailInfo(billState, bean, bill_type, bill_state, bill_create_person, bill_create_time, bill_create_code, bill_create_sn, bill_name, bill_phone, bill_area, bill_address,
                project_name, msg, sale_type, apply_mes, apply_memo);

        // A null or zero flag selects the "no" radio; any other value, such as 1, selects "yes"
        // and sets isGoing.
        Integer goingFlag = bean.getValue().getcOME_FLAG();
        if (goingFlag != null && goingFlag.intValue() != 0) {
            isGoing = true;
            mPresenter.setRadio(true, radio_has_im, radio_has_tv, radio_no_im, radio_no_tv);
        } else {
            mPresenter.setRadio(false, radio_has_im, radio_has_tv, radio_no_im, radio_no_tv);
        }
        setText(etPointsDeduction, bean.getValue().getcANNEL_REASON());

    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        Intent intent = new Intent();
        // Result code 100 with an empty intent reports success to the caller before the screen
        // closes.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onResponseError() {
    }

    private void initAdapter() {
        // Each row binds one ComplaintMethodBean from listBean, using the item_after_sale_cancel
        // layout.
        adapter = new CommonAdapter<ComplaintMethodBean>(this, R.layout.item_after_sale_cancel, listBean) {
            @Override
            protected void onBindData(BaseViewHolder holder, ComplaintMethodBean bean, int position) {
                View item = holder.getView(R.id.item);
                ImageView im = (ImageView) holder.getView(R.id.im);
                TextView view = holder.getTextView(R.id.tv);
                view.setTag(position);
                im.setTag(bean);
                item.setTag(bean.getId());
                if (bean == null) {
                    return;
                }
                // Rows are recycled, so the VISIBLE branch is needed to show a row again after it
                // was hidden for another item.
                if (isGoing && bean.getName().contains("无需上门")) {
                    item.setVisibility(View.GONE);
                } else {
                    item.setVisibility(View.VISIBLE);
                }

                setText(view, bean.getName());
                // Only an id of exactly "-1" gets the checked icon; any other id, null included,
                // gets the unchecked one.
                im.setBackgroundResource("-1".equals(bean.getId()) ? R.drawable.ic_button_checked : R.drawable.ic_button_unchecked);
            }
        };
    }

}
