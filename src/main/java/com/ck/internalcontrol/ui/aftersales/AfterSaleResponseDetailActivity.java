/*
 * Shows one after-sale bill, identified by the "instid" extra, and lets the user send a response
 * for it. Startup first builds a key-to-name map from the "orderstatus" extra, then asks the
 * presenter for the "sale_orderStatus" keys. Whichever way that request ends, the detail request
 * follows; its result is stored in bean and handed, with the bound views, to the presenter's
 * setBaseDetailInfo for display. The stored bean then feeds both the submit call and the
 * opinion-history screen. A successful response returns result code 100 to the caller and closes
 * the screen.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ck.project.utilmodule.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleResponseDetailActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View, View.OnClickListener {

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
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_logo)
    View img_logo;
    @BindView(R.id.item_zr_tv)
    TextView sale_type;
    @BindView(R.id.apply_memo)
    LinearLayout apply_memo;
    @BindView(R.id.apply_mes)
    TextView apply_mes;
    private String onlyshow;
    private String instid;
    /**
     * Status key to display name, filled once in initView from the "orderstatus" extra and passed
     * to setBaseDetailInfo; it stays empty when the extra is absent.
     */
    private Map<String, String> billState = new HashMap<>();

    /**
     * Last detail delivered by getDetailCheckSuccess; it is null until that callback runs, which
     * the history tap checks for.
     */
    private AfterSaleDetailBean bean;

    @Override
    protected int setContentId() {
        return R.layout.activity_aftersale_response_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ArrayList<ComplaintMethodBean> beans = (ArrayList<ComplaintMethodBean>) intent.getSerializableExtra("orderstatus");
        // A missing extra leaves billState empty rather than failing; for a duplicate key, the
        // later entry's name wins because HashMap.put overwrites.
        if (beans != null) {
            for (ComplaintMethodBean it : beans) {
                billState.put(it.getKey(), it.getName());
            }
        }
        instid = intent.getStringExtra("instid");
        onlyshow = intent.getStringExtra("onlyshow");
        // The detail request is chained: it is sent from RentAndSaleKeySuccess or
        // RentAndSaleKeyError, so the detail loads on either path.
        mPresenter.getRentAndSaleKey(this, "sale_orderStatus");
        // Any value other than the string "1", including no extra at all, keeps the submit button,
        // so the screen defaults to response mode.
        if (StringUtil.isNotEmpty(onlyshow) && String.valueOf(1).equals(onlyshow)) {
            tv_submit.setVisibility(View.GONE);
        }
        img_logo.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_back, R.id.history, R.id.tv_submit, R.id.img_logo})
    @Override
    public void onClick(View view) {
        // Drops a tap that follows another too quickly, so one press cannot send responseBill or
        // open a screen twice.
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.history) {
            ARouter.getInstance().build("/center/apply/myapplyhistory")
                    .navigation();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            // Sends whatever bean holds at tap time; the presenter reports back through
            // onResponseSuccess or onResponseError.
            mPresenter.responseBill(this, bean);
        } else if (view.getId() == R.id.img_logo) {
            // If bean, its value or the opinions list is missing, the "no data yet" toast shows
            // instead of opening an empty history screen.
            if (bean == null || bean.getValue() == null
                    || bean.getValue().getOpinions() == null) {
                ToastUtils.getInstance().showToast(AfterSaleResponseDetailActivity.this, "暂无数据");
                return;
            }
            Bundle bundle = new Bundle();
            // The cast to Serializable succeeds only if the opinions list's runtime class is
            // serializable.
            bundle.putSerializable("list", (Serializable) bean.getValue().getOpinions());
            ARouter.getInstance().build("/center/aftersale/history").with(bundle).navigation();
        }
    }

    //拿到类型
    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> beans) {

        mPresenter.getDetailCheck(AfterSaleResponseDetailActivity.this, instid);
        if (beans == null) {
            return;
        }
    }

    @Override
    public void RentAndSaleKeyError() {
        mPresenter.getDetailCheck(AfterSaleResponseDetailActivity.this, instid);
    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {
        // Stores the bean before rendering so later taps see it. setBaseDetailInfo receives
        // billState with every header view, so it relies on initView having filled the map.
        this.bean = bean;
        mPresenter.setBaseDetailInfo(billState, bean, bill_type, bill_state, bill_create_person, bill_create_time, bill_create_code, bill_create_sn, bill_name, bill_phone, bill_area, bill_address, project_name, msg, sale_type, apply_mes, apply_memo);
    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        Intent intent = new Intent();
        // Result code 100 with an empty intent tells the launching screen that the response went
        // through.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> beans) {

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
}
