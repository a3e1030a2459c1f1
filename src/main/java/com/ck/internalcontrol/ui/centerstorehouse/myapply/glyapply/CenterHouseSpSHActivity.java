/*
 * Shows one center-warehouse approval record and lets the approver pass or reject it. initView
 * reads the person code from preferences, attaches both lists and calls getData. getData asks the
 * server for the record detail (spDetail) and for the operation log of the same iso_bn. The detail
 * response goes through setData into the header text views, the shared itemList and the total
 * amount. The two submit buttons call queren and bohui, which post the same outApprove body
 * differing only in act, and close the screen when the server reports success.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ApplyListBean;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.SpDetailBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.utils.Util;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterHouseSpSHActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_work_node)
    RecyclerView wl_recycleView;
    @BindView(R.id.rv_work_node_list)
    RecyclerView rv_work_node_list;
    @BindView(R.id.history)
    TextView history;
    /**
     * adapter lists the record's materials from itemList, while adapterList lists the fixed
     * entries of selectlist.
     */
    private CommonAdapter adapter;
    private CommonAdapter adapterList;
    private List<CenterHouseBean> selectlist = new ArrayList<>();
    /**
     * Filled from intent extras by the ARouter injector. iso_bn is the record key sent with every
     * request here, while iso_id and type are only forwarded to the history page.
     */
    String iso_bn;
    String iso_id;
    String type;
    /**
     * This is the list handed to adapter when it is created. setData refills this same object
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<SpDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();
    @BindView(R.id.all_num)
    TextView all_num;
    private static final String EXTRA_TASK_ID = "taskId";
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R.id.normalParent)
    LinearLayout m_normalParent;
    @BindView(R.id.pifu_parent)
    LinearLayout m_pifu_parent;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    @BindView(R.id.tv_ground_chunk)
    TextView tv_ground_chunk;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.tv_work_guide)
    TextView tv_work_guide;
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    @BindView(R.id.tv_building_number)
    TextView tv_building_number;
    @BindView(R.id.tv_unit_number)
    TextView tv_unit_number;
    /**
     * Both submit paths require non-blank trimmed text here and send it as memo.
     */
    @BindView(R.id.tv_perform_description)
    AppCompatEditText tv_perform_description;  //审批备注
    @BindView(R.id.tv_submits)
    TextView tv_submits;
    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_sp_detail;
    }
    /**
     * Compared only with the string "1", so any other value, including null when the extra is
     * absent, gets the outbound labels.
     */
    String tabId;//   1  入库申请    2 出库申请

    /**
     * Person code read from SP_PEOPLE in initView, or empty if never stored; it is sent as
     * person_no in the detail filter and in both approval requests.
     */
    private String centerUserID;
    private static final int REQUEST_CODE_PICK = 1001;

    /**
     * Starts a BigDecimal at zero, adds Util.multiply of each item's price and quantity, and shows
     * Util.getNum of the sum in all_num. setData passes itemList here.
     */
    private void setSelectNum(List<SpDetailBean.DataBean.ListBean.ItemsBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);
        for (SpDetailBean.DataBean.ListBean.ItemsBean bean : selectlist) {
            allNum = Util.addNum(allNum, Util.multiply(bean.getPrice(), bean.getQuantity()));
        }
        String allPrice = Util.getNum(allNum);
        all_num.setText(allPrice);
    }

    @Override
    protected void initView() {
        // Read before getData runs, because spDetail puts this value into its filter.
        SharedPreferences spPeople = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        centerUserID = spPeople.getString("centerUserID", "");

        // Both lists get their layout managers and adapters before getData, so the later setData
        // refresh has an adapter to notify.
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        rv_work_node_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapterList();
        rv_work_node_list.setAdapter(adapterList);
        history.setOnClickListener(this);
        getData();

        // tv_submits rejects the record (act cancel) and tvSubmit passes it (act pass).
        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bohui();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queren();
            }
        });
    }

    private void initAdapter() {
        // Each row shows the name, the quantity labelled as inbound or outbound according to
        // tabId, the specification and the unit price formatted by Util.getNum.
        adapter = new CommonAdapter<SpDetailBean.DataBean.ListBean.ItemsBean>(getContext(), R.layout.item_center_house_select_time_wl, itemList) {
            @Override
            protected void onBindData(final BaseViewHolder holder, final SpDetailBean.DataBean.ListBean.ItemsBean bean, int position) {

                holder.setText(R.id.name, bean.getMaterial_name());
                if ("1".equals(tabId)) {
                    holder.setText(R.id.kc_num, "入库总数：" + bean.getQuantity());
                } else {
                    holder.setText(R.id.kc_num, "出库总数：" + bean.getQuantity());
                }
                holder.setText(R.id.wl_code, "物料规格：" + bean.getSpecifications());

                holder.setText(R.id.wl_price, "物料单价：" + Util.getNum(bean.getPrice()));

            }
        };
    }

    private void initAdapterList() {
        // Fixed entries; each row renders just an underlined detail label parsed from HTML.
        selectlist.add(new CenterHouseBean("仓库1", 1));
        selectlist.add(new CenterHouseBean("仓库2", 2));
        selectlist.add(new CenterHouseBean("仓库3", 3));
        adapterList = new CommonAdapter<CenterHouseBean>(getContext(), R.layout.item_center_house_apply_tk_info, selectlist) {

            @Override
            protected void onBindData(final BaseViewHolder holder, final CenterHouseBean bean, int position) {
                TextView textView = holder.getTextView(R.id.detail);
                textView.setText(Html.fromHtml("<u>详情</u>"));
            }
        };
    }

    /**
     * Reached both from the ButterKnife-bound listeners and from history.setOnClickListener(this)
     * in initView. history opens the history route with this record's iso_bn, iso_id and type, and
     * back closes the screen.
     */
    @OnClick({R.id.history, R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.history) {
            ARouter.getInstance()
                    .build("/center/apply/myapplyhistory")
                    .withString("iso_bn", iso_bn)
                    .withString("iso_id", iso_id)
                    .withString("type", type)
                    .navigation();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }


    /**
     * Starts the detail request, then the operation-log request filtered by iso_bn; the two run
     * independently and only the detail response updates the screen.
     */
    private void getData() {
        spDetail();
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(this,
                RxRequestCenter.getCenterHouseApi().operationLog(RequestBodyWrap.wrap(params)),
                new RxCallBack<ApplyListBean>() {
                    @Override
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onSuccess(ApplyListBean bean) {
                    }
                });

    }

    /**
     * Posts the filter {person_no, iso_bn} wrapped as the request body. A successful response goes
     * straight to setData, and a failure changes nothing on screen.
     */
    private void spDetail() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(this,
                RxRequestCenter.getCenterHouseApi().spDetail(RequestBodyWrap.wrap(params)),
                new RxCallBack<SpDetailBean>() {
                    @Override
                    public void onFailed(String message) {
                    }

                    @Override
                    public void onSuccess(SpDetailBean bean) {
                        setData(bean);
                    }
                });
    }

    /**
     * Returns without changes when the response lacks data or its list, leaving the screen as it
     * was.
     */
    public void setData(SpDetailBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        SpDetailBean.DataBean.ListBean detailBean = bean.getData().getList();
        // Cleared first so that a repeated load replaces the items rather than appending to them.
        itemList.clear();
        tv_ticket_number.setText(detailBean.getCreate_time());
        tv_ground_chunk.setText(detailBean.getReceive_user());
        tv_line.setText(detailBean.getCost_company_bn());
        tv_category.setText(detailBean.getStorage_name());
        tv_work_name.setText(detailBean.getPost_name());
        tv_work_guide.setText(detailBean.getCost_center_name());
        tv_grid.setText(detailBean.getMemo());
        tv_building_number.setText(detailBean.getMemo());
        // The item count, the total and the adapter refresh all happen only when the record has at
        // least one item.
        if (bean.getData().getList().getItems() != null && bean.getData().getList().getItems().size() != 0) {
            tv_unit_number.setText(String.valueOf(bean.getData().getList().getItems().size()));
            itemList.addAll(bean.getData().getList().getItems());
            setSelectNum(itemList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rejects the record. A blank remark only shows a prompt toast and sends nothing; otherwise
     * iso_bn, person_no, act cancel and the trimmed memo go to outApprove. A success value of
     * "true" shows a confirmation toast and finishes the activity. Any other value shows the
     * server's error as a long toast, a null response does nothing, and a request failure toasts
     * its message.
     */
    private void bohui() {
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);
        params.put("person_no", centerUserID);  //人员编码
        params.put("act", "cancel");
        params.put("memo", tv_perform_description.getText().toString().trim());
        RxRequestCenter.queryData(this,
                RxRequestCenter.getCenterHouseApi().outApprove(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String message) {
                        ToastUtils.getInstance().showToast(CenterHouseSpSHActivity.this, message);
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean bean) {
                        if (bean != null) {
                            if (bean.getSuccess().equals("true")) {
                                ToastUtils.getInstance().showToast(CenterHouseSpSHActivity.this, "提交成功");
                                finish();
                            } else {
                                Util.longToast(CenterHouseSpSHActivity.this, bean.getError());
                            }

                        }
                    }
                });

    }

    /**
     * Same flow as bohui but with act pass, so the record is approved. Keep the two in step when
     * changing the request or the result handling.
     */
    private void queren() {
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);
        params.put("person_no", centerUserID);  //人员编码
        params.put("act", "pass");
        params.put("memo", tv_perform_description.getText().toString().trim());
        RxRequestCenter.queryData(this,
                RxRequestCenter.getCenterHouseApi().outApprove(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String message) {
                        ToastUtils.getInstance().showToast(CenterHouseSpSHActivity.this, message);
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean bean) {
                        if (bean != null) {
                            if (bean.getSuccess().equals("true")) {

                                ToastUtils.getInstance().showToast(CenterHouseSpSHActivity.this, "提交成功");
                                finish();
                            } else {
                                Util.longToast(CenterHouseSpSHActivity.this, bean.getError());
                            }

                        }
                    }
                });

    }
}
