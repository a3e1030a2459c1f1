/*
 * Shows one storehouse application, identified by iso_bn, and lets the user reject it, confirm it
 * or add a memo to it. initView reads the logged-in user code from SharedPreferences, sets up the
 * two lists and calls getData, which requests the detail. setData then fills the header views, the
 * material list and the total. The bz and type extras pick the mode: bz "bz" hides reject and
 * turns the submit button into add-memo, and type "xq" hides the action area. Each action needs a
 * non-empty memo and posts iso_bn, person_no and memo. The screen closes only when the reply's
 * success string is "true".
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.SpDetailBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterHouseSpDetailActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter> implements CenterHouseContract.View, View.OnClickListener {

    /**
     * Filled from the launching Intent's extras of the same name; iso_bn is the key sent with
     * every request on this screen.
     */
    @Autowired
    String iso_bn;
    @Autowired
    String iso_id;
    @Autowired
    String type;
    @Autowired
    String bz;
    @Autowired
    String tabId;
    /**
     * adapter shows itemList (the application's materials) in wl_recycleView, and adapterList
     * shows selectlist in rv_work_node_list.
     */
    private CommonAdapter adapter;
    private CommonAdapter adapterList;
    /**
     * Holds three fixed entries added in initAdapterList, and nothing else adds to it.
     */
    private List<CenterHouseBean> selectlist = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R.id.normalParent)
    LinearLayout m_normalParent;
    @BindView(R.id.pifu_parent)
    LinearLayout m_pifu_parent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R.id.rv_work_node)
    RecyclerView wl_recycleView;
    @BindView(R.id.rv_work_node_list)
    RecyclerView rv_work_node_list;
    @BindView(R.id.history)
    TextView history;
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
    @BindView(R.id.tv_perform_description)
    AppCompatEditText tv_perform_description;
    @BindView(R.id.tv_submits)
    TextView tv_submits;
    @BindView(R.id.all_num)
    TextView all_num;
    /**
     * The adapter keeps this exact list, so setData clears and refills it in place rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private List<SpDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();

    /**
     * The parameter shadows the selectlist field and receives the detail items, not the warehouse
     * rows. Starting from zero, it adds Util.multiply(price, quantity) for each item with
     * Util.addNum, then shows Util.getNum of the sum in all_num. An empty list shows the formatted
     * zero.
     */
    private void setSelectNum(List<SpDetailBean.DataBean.ListBean.ItemsBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);

        for (SpDetailBean.DataBean.ListBean.ItemsBean bean : selectlist) {
            allNum = Util.addNum(allNum, Util.multiply(bean.getPrice(), bean.getQuantity()));
        }
        String num = Util.getNum(allNum);
        all_num.setText(num);

    }

    /**
     * Logged-in user code, sent as person_no in every request; it is an empty string when nothing
     * is stored under centerUserID.
     */
    private String centerUserID;

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_sp_detail;
    }

    @Override
    protected void initView() {
        // This must run before getData, because spDetail puts centerUserID into the request
        // filter.
        SharedPreferences user_people = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        centerUserID = user_people.getString("centerUserID", "");
        // bz mode shows both sections, hides the reject button and relabels the submit button as
        // memo.
        if (bz != null && "bz".equals(bz)) {
            m_normalParent.setVisibility(View.VISIBLE);
            m_pifu_parent.setVisibility(View.VISIBLE);
            tv_submits.setVisibility(View.GONE);
            tvSubmit.setText("备注");
        }
        // initAdapter assigns the adapter field, so it has to run before setAdapter.
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);

        rv_work_node_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapterList();
        rv_work_node_list.setAdapter(adapterList);
        history.setOnClickListener(this);

        // The request is asynchronous. The views are already bound and the adapters attached, so
        // setData can update them when the reply arrives.
        getData();

        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bohui();
            }
        });
        // Uses the same bz test as above: bz mode sends the memo through addBz, and every other
        // mode confirms through queren.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bz != null && "bz".equals(bz)) {
                    addBz();
                } else {
                    queren();
                }
            }
        });
        // This runs after the bz block, so in xq mode it overrides those settings even when bz is
        // "bz". The normal section is removed, and the pifu section is hidden but keeps its space.
        if("xq".equals(type)){
            m_normalParent.setVisibility(View.GONE);
            m_pifu_parent.setVisibility(View.INVISIBLE);
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SpDetailBean.DataBean.ListBean.ItemsBean>(getContext(), R.layout.item_center_house_select_time_wl, itemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, SpDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                // tabId "1" labels the quantity as an inbound total; any other value, null
                // included, labels it as outbound.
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
        // Each row shows only an underlined link label and reads nothing from its bean, so these
        // three entries only set the row count.
        selectlist.add(new CenterHouseBean("仓库1",1));
        selectlist.add(new CenterHouseBean("仓库2",2));
        selectlist.add(new CenterHouseBean("仓库3",3));
        adapterList = new CommonAdapter<CenterHouseBean>(getContext(), R.layout.item_center_house_apply_tk_info, selectlist) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseBean bean, int position) {
                TextView textView = holder.getTextView(R.id.detail);
                textView.setText(Html.fromHtml("<u>详情</u>"));
            }
        };

    }

    @Override
    @OnClick({R.id.history, R.id.iv_back})
    public void onClick(View view) {
        // Opens the history screen with iso_bn, iso_id and type; bz and tabId are not passed on.
        if (view.getId() == R.id.history) {
            ARouter.getInstance()
                    .build("/center/apply/myapplyhistory")
                    .withString("iso_bn", iso_bn)
                    .withString("iso_id", iso_id)
                    .withString("type", type)
                    .navigation();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }


    private void getData() {
        // spDetail sends the only request made here and fills the screen through setData.
        spDetail();
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
    }

    /**
     * Posts {filter: {person_no, iso_bn}} to spDetail and passes the reply to setData. onFailed
     * does nothing, so a failed request leaves the views empty and shows no message.
     */
    private void spDetail() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(CenterHouseSpDetailActivity.this, RxRequestCenter.getCenterHouseApi().spDetail(RequestBodyWrap.wrap(params)), new RxCallBack<SpDetailBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(SpDetailBean bean) {
                setData(bean);
            }
        });

    }

    public void setData(SpDetailBean bean) {

        // Returns with nothing changed when the reply, its data or its list is missing.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        SpDetailBean.DataBean.ListBean detailBean = bean.getData().getList();
        itemList.clear();


        // Header fields are filled before the items check, so an application with no items still
        // shows its header.
        tv_ticket_number.setText(detailBean.getCreate_time());
        tv_ground_chunk.setText(detailBean.getReceive_user());
        tv_line.setText(detailBean.getCost_company_bn());
        tv_category.setText(detailBean.getStorage_name());
        tv_work_name.setText(detailBean.getPost_name());
        tv_work_guide.setText(detailBean.getCost_center_name());
        tv_grid.setText(detailBean.getMemo());
        tv_building_number.setText(detailBean.getMemo());

        // Returns here when there are no items. itemList has already been cleared, but
        // tv_unit_number, all_num and the adapter are not updated.
        if(bean.getData().getList().getItems()== null|| bean.getData().getList().getItems().size()== 0){
           return;
        }
        // Shows the number of item lines, not the sum of quantities: three items give "3".
        tv_unit_number.setText(String.valueOf(bean.getData().getList().getItems().size()));

        itemList.addAll(bean.getData().getList().getItems());
        setSelectNum(bean.getData().getList().getItems());
        adapter.notifyDataSetChanged();
    }


    /**
     * 驳回
     */
    private void bohui() {

        // The memo is trimmed before the check, so a memo of only spaces is refused with a toast
        // and nothing is sent.
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);//申请单号 必传
        params.put("person_no", centerUserID);//登录人员编码 必传
        params.put("act", "cancel");//cancel 作废
        params.put("memo", tv_perform_description.getText().toString().trim());//备注

        // The loading dialog is stopped on both failure and success. A null reply only stops the
        // dialog, and any success string other than "true" shows the server's error in a long
        // toast and keeps the screen open.
        RxRequestCenter.queryData(CenterHouseSpDetailActivity.this, RxRequestCenter.getCenterHouseApi().outApprove(RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseSuccessBean>() {
            @Override
            public void onFailed(String msg) {

                ProgressDialog.stopLoading();
            }

            @Override
            public void onSuccess(CenterHouseSuccessBean bean) {

                ProgressDialog.stopLoading();
                if (bean != null) {
                    if (bean.getSuccess().equals("true")) {
                        ToastUtils.getInstance().showToast(CenterHouseSpDetailActivity.this, "提交成功");
                        finish();

                    } else {
                        Util.longToast(CenterHouseSpDetailActivity.this, bean.getError());
                    }
                }
            }
        });

    }

    /**
     * 确认
     */
    private void queren() {

        // Same checks and reply handling as bohui, but the request goes to spOutConfirm and
        // carries no act field.
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);//申请单号 必传
        params.put("person_no", centerUserID);//登录人员编码 必传
        params.put("memo", tv_perform_description.getText().toString().trim());//备注

        RxRequestCenter.queryData(CenterHouseSpDetailActivity.this, RxRequestCenter.getCenterHouseApi().spOutConfirm(RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseSuccessBean>() {
            @Override
            public void onFailed(String msg) {

                ProgressDialog.stopLoading();
            }

            @Override
            public void onSuccess(CenterHouseSuccessBean bean) {
                ProgressDialog.stopLoading();
                if (bean != null) {
                    if (bean.getSuccess().equals("true")) {
                        ToastUtils.getInstance().showToast(CenterHouseSpDetailActivity.this, "提交成功");
                        finish();
                    } else {
                        Util.longToast(CenterHouseSpDetailActivity.this, bean.getError());
                    }
                }
            }
        });

    }

    /**
     * 添加备注
     */
    private void addBz() {

        // Same memo check and reply handling as queren; the request goes to inAddMemo and is only
        // reached in bz mode.
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);//申请单号 必传
        params.put("person_no", centerUserID);//登录人员编码 必传
        params.put("memo", tv_perform_description.getText().toString().trim());//备注

        RxRequestCenter.queryData(CenterHouseSpDetailActivity.this, RxRequestCenter.getCenterHouseApi().inAddMemo(RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseSuccessBean>() {
            @Override
            public void onFailed(String msg) {

                ProgressDialog.stopLoading();
            }

            @Override
            public void onSuccess(CenterHouseSuccessBean bean) {

                ProgressDialog.stopLoading();
                if (bean != null) {
                    if (bean.getSuccess().equals("true")) {
                        ToastUtils.getInstance().showToast(CenterHouseSpDetailActivity.this, "提交成功");
                        finish();
                    } else {
                        Util.longToast(CenterHouseSpDetailActivity.this, bean.getError());
                    }
                }
            }
        });

    }
}
