/*
 * Shows a finished after-sale bill read-only: the header fields, whether materials were used and
 * what they cost, the handler's photos, the response and handling details, and whether the
 * response was late. initView builds the status map from the optional "orderstatus" extra, creates
 * both list adapters, then requests the detail for "instid". getDetailCheckSuccess stores the bean
 * and fills every section from it. The material rows come from one shared list that the adapter
 * was built over, so rows appear by adding to that list and notifying. The yes/no radio controls
 * are made unclickable and only reflect whether the bill has materials.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleShowCheckDetailActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View, View.OnClickListener {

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
    @BindView(R.id.item_zr_tv)
    TextView sale_type;
    @BindView(R.id.apply_memo)
    LinearLayout apply_memo;
    @BindView(R.id.apply_mes)
    TextView apply_mes;
    @BindView(2942)
    RadioButton cc_rb_yes;
    @BindView(2944)
    RadioButton cc_rd_no;
    @BindView(3352)
    RecyclerView recycler_view;
    @BindView(2888)
    TextView total_num;
    @BindView(3346)
    RadioGroup radio;
    @BindView(2982)
    View container;
    @BindView(2848)
    View act_fee;
    @BindView(2844)
    View act_2;
    @BindView(2845)
    View act_3;
    @BindView(2846)
    View act_4;
    @BindView(R.id.tv_submit)
    TextView response_person;
    @BindView(3698)
    TextView response_time;
    @BindView(3700)
    TextView check_person;
    @BindView(2898)
    TextView check_time;
    @BindView(3035)
    TextView check_msg;
    @BindView(3424)
    TextView is_outtime;
    @BindView(3696)
    RecyclerView check_bill_x;

    private String instid;
    private Map<String, String> billState = new HashMap<>();
    /**
     * Set only when the detail has a non-null value, so until then the history tap shows the
     * no-data toast.
     */
    private AfterSaleDetailBean bean;
    private PublicPhotoSelectAdapter photoSelectAdapter;

    @Override
    protected int setContentId() {
        return R.layout.activity_aftersale_show_check_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The status extra is optional here; when it is absent, billState stays empty and the
        // header gets an empty map.
        if (intent.hasExtra("orderstatus")) {
            ArrayList<ComplaintMethodBean> beans = (ArrayList<ComplaintMethodBean>) intent.getSerializableExtra("orderstatus");
            if (beans != null) {
                for (ComplaintMethodBean it : beans) {
                    billState.put(it.getKey(), it.getName());
                }
            }
        }
        instid = intent.getStringExtra("instid");
        img_logo.setVisibility(View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(AfterSaleShowCheckDetailActivity.this));
        // The material adapter must exist before setAdapter and before the detail request, because
        // getDetailCheckSuccess notifies it.
        initAdapter();
        recycler_view.setAdapter(adapter);
        photoSelectAdapter = new PublicPhotoSelectAdapter(this, "");
        photoSelectAdapter.setOrderType(4);
        // Handler photos are shown in a three-column grid.
        check_bill_x.setLayoutManager(new GridLayoutManager(AfterSaleShowCheckDetailActivity.this, 3));
        check_bill_x.setAdapter(photoSelectAdapter);
        mPresenter.getDetailCheck(AfterSaleShowCheckDetailActivity.this, instid);
        apply_memo.setVisibility(View.VISIBLE);
        // Taps on the group and on both buttons are ignored; the checked state is set only from
        // data, in initAdapter(bean).
        radio.setClickable(false);
        cc_rb_yes.setClickable(false);
        cc_rd_no.setClickable(false);
    }


    @OnClick({R.id.iv_back, R.id.img_logo})
    @Override
    public void onClick(View view) {
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.img_logo) {
            if (bean == null || bean.getValue() == null
                    || bean.getValue().getOpinions() == null) {
                ToastUtils.getInstance().showToast(AfterSaleShowCheckDetailActivity.this, "暂无数据");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) bean.getValue().getOpinions());
            ARouter.getInstance().build("/center/aftersale/history").with(bundle).navigation();
        }
    }

    //拿到类型
    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> beans) {

        mPresenter.getDetailCheck(AfterSaleShowCheckDetailActivity.this, instid);
        if (beans == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {
        // A response without a value shows the no-data toast and leaves bean unchanged, so every
        // detail section stays empty.
        if (bean.getValue() == null) {
            ToastUtils.getInstance().showToast(AfterSaleShowCheckDetailActivity.this, "暂无数据");
            return;
        }
        this.bean = bean;
        mPresenter.setBaseDetailInfo(billState, bean, bill_type, bill_state, bill_create_person, bill_create_time, bill_create_code, bill_create_sn, bill_name, bill_phone, bill_area, bill_address, project_name, msg, sale_type, apply_mes, apply_memo);
        initAdapter(bean);
        initPic(bean);
        setText(response_person, bean.getValue().getrESPOND_BY_NAME());
        setText(response_time, bean.getValue().getrESPOND_TIME());
        setText(check_person, bean.getValue().gethANDLE_BY_NAME());
        setText(check_time, bean.getValue().gethANDLE_TIME());
        setText(check_msg, bean.getValue().gethANDLE_REMARK());
        // Only a flag of exactly 0 counts as on time (green, "not timed out"); null or any other
        // number shows red "timed out".
        if (bean.getValue().getrESPOND_OVER_FLAG() != null
                && bean.getValue().getrESPOND_OVER_FLAG() == 0) {
            is_outtime.setTextColor(getResources().getColor(R.color.color_009D68));
            setText(is_outtime, "未超时");
        } else {
            is_outtime.setTextColor(getResources().getColor(R.color.color_F36161));
            setText(is_outtime, "已超时");
        }
    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        Intent intent = new Intent();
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

    private void initPic(AfterSaleDetailBean bean) {
        String pic = bean.getValue().gethANDLE_PIC();
        // The length check skips blank and very short text, such as an empty JSON array "[]" of
        // length 2, before parsing.
        if (StringUtil.isNotEmpty(pic) && pic.length() > 3) {
            try {
                // The text is parsed as a JSON list of photo beans; any parse error is caught and
                // the grid is left without photos.
                List<CheckBillPicOfflineBean> offlineBeans =
                        AppHttpClient.buildGson().fromJson(pic, new TypeToken<List<CheckBillPicOfflineBean>>() {
                        }.getType());
                if (offlineBeans != null && offlineBeans.size() > 0) {
                    photoSelectAdapter.addPhotos(offlineBeans);
                }
            } catch (Exception s) {
            }
        }
    }

    /**
     * The adapter was built over this exact list object, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    List<AfterSaleDetailBean.ValueBean.MaterialsBean> materialList = new ArrayList<>();
    private CommonAdapter adapter;

    /**
     * Sums every non-null material cost as a BigDecimal and returns it as a float; an empty list
     * gives 0. For costs 12.5, null and 3.25 the result is 15.75.
     */
    private Float getTotal(List<AfterSaleDetailBean.ValueBean.MaterialsBean> data) {
        BigDecimal total = new BigDecimal(0.00);
        for (AfterSaleDetailBean.ValueBean.MaterialsBean value : data) {
            if (value.getMaterialCost() != null) {
                // new BigDecimal(double) keeps the double's exact binary value, so a value such as
                // 0.1 carries a tiny error that the later two-decimal formatting hides.
                total = total.add(new BigDecimal(value.getMaterialCost().doubleValue()));
            }
        }
        return total.floatValue();
    }

    private void initAdapter(AfterSaleDetailBean value1) {
        List<AfterSaleDetailBean.ValueBean.MaterialsBean> value = value1.getValue().getMaterials();
        // With no materials, the "no" button is checked and the fee rows, container and list are
        // all hidden; total_num is left as it was.
        if (value == null || value.size() == 0) {
            cc_rb_yes.setChecked(false);
            cc_rd_no.setChecked(true);
            act_fee.setVisibility(View.GONE);
            act_2.setVisibility(View.GONE);
            act_3.setVisibility(View.GONE);
            act_4.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            return;
        }
        cc_rb_yes.setChecked(true);
        cc_rd_no.setChecked(false);
        // Appends to the shared list rather than replacing its contents.
        materialList.addAll(value);
        adapter.notifyDataSetChanged();
        float nums = getTotal(value);
        // Formats with at least one integer digit and exactly two decimals: 15.75f becomes
        // "15.75", 7f becomes "7.00" and 0f becomes "0.00".
        DecimalFormat formater = new DecimalFormat("#0.00");
        String mat = formater.format(nums);
        setText(total_num, mat);
    }

    private void initAdapter() {
        // Each row uses item_after_sale_add_show and is bound by position from materialList.
        adapter = new CommonAdapter<AfterSaleDetailBean.ValueBean.MaterialsBean>(AfterSaleShowCheckDetailActivity.this, R.layout.item_after_sale_add_show, materialList) {

            @Override
            protected void onBindData(BaseViewHolder holder, AfterSaleDetailBean.ValueBean.MaterialsBean bean, int position) {
                TextView tv_code = (TextView) holder.getView(R.id.tv_code);
                TextView never = (TextView) holder.getView(R.id.never);
                tv_code.setTag(position);
                never.setTag(position);
                if (position == (int) tv_code.getTag()) {
                    // Name and cost are written as text. The cost goes through String.valueOf, so
                    // each row shows the number's default string, not the two-decimal format used
                    // for the total.
                    AfterSaleShowCheckDetailActivity.this.setText(tv_code, bean.getMaterialName());
                    AfterSaleShowCheckDetailActivity.this.setText(never, String.valueOf(bean.getMaterialCost()));

                } else {
                    AfterSaleShowCheckDetailActivity.this.setText(tv_code, "");
                    AfterSaleShowCheckDetailActivity.this.setText(never, "");
                }
            }
        };
    }

}
