/*
 * Shows one storehouse approval request, keyed by the iso_bn extra, and lets the approver pass it,
 * reject it, or attach a note. initView reads the approver's number from shared preferences, sets
 * panel visibility from the bz and type extras, wires both lists, then requests the detail.
 * setData fills the header fields, the item list and the price total from the reply. Each action
 * checks that the memo box is not blank, shows a progress dialog, and posts iso_bn, the approver
 * number and the memo. It closes the screen when the server reports success.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.content.Context;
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

public class CenterHouseSpReturnDetailActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {


    private static final int REQUEST_CODE_PICK = 1001;
    private static final String EXTRA_TASK_ID = "taskId";


    /**
     * Holds three fixed warehouse entries added by initAdapterList and backs the second list,
     * whose rows show only an underlined details label.
     */
    private List<CenterHouseBean> selectlist = new ArrayList<>();
    /**
     * adapterList draws rv_work_node_list from selectlist; adapter draws wl_recycleView from
     * itemList and must exist before setData runs, since setData calls notifyDataSetChanged on it.
     */
    private CommonAdapter adapterList;
    private CommonAdapter adapter;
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
    @BindView(R.id.sp_type_tv)
    TextView sp_type_tv;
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
     * Filled from the launching intent's extras by the ARouter injector. iso_bn keys every
     * request, bz equal to "bz" switches to note mode, type "xq" hides the action panels, and
     * tabId "1" labels quantities as inbound.
     */
    String iso_bn;
    String iso_id;
    String type;
    String bz;
    String tabId;
    /**
     * Approver number read from the SP_PEOPLE preferences in initView; it is the empty string when
     * nothing was stored, and it is sent as person_no in every request.
     */
    private String centerUserID;

    /**
     * Shared with adapter as its data list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SpDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();

    /**
     * Folds each item's price times quantity into a BigDecimal running total through Util.multiply
     * and Util.addNum, formats it with Util.getNum and shows it in all_num; an empty list shows
     * the formatted starting value of zero.
     */
    private void setSelectNum(List<SpDetailBean.DataBean.ListBean.ItemsBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);
        for (SpDetailBean.DataBean.ListBean.ItemsBean bean : selectlist) {
            allNum = Util.addNum(allNum,Util.multiply(bean.getPrice(),bean.getQuantity()));
        }
        String allPrice = Util.getNum(allNum);
        all_num.setText(allPrice);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_sp_detail;
    }

    @Override
    protected void initView() {
        // Must come before getData, because spDetail puts centerUserID into the request filter.
        SharedPreferences shared = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        centerUserID = shared.getString("centerUserID", "");

        // Note mode shows both action panels, hides the reject button and relabels the main
        // button, so a click on it goes to addBz.
        if (bz != null && "bz".equals(bz)) {
            m_normalParent.setVisibility(View.VISIBLE);
            m_pifu_parent.setVisibility(View.VISIBLE);
            tv_submits.setVisibility(View.GONE);
            tvSubmit.setText("备注");
        }

        // Runs after the bz check, so type "xq" wins: with bz "bz" and type "xq" both panels end
        // up hidden.
        if ("xq".equals(type)){
            m_normalParent.setVisibility(View.GONE);
            m_pifu_parent.setVisibility(View.GONE);
        }

        // adapter is created here, before getData, so the reply can refresh it.
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);

        rv_work_node_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapterList();
        rv_work_node_list.setAdapter(adapterList);
        sp_type_tv.setText("审批备注");
        history.setOnClickListener(this);

        getData();
        tv_submits.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                bohui();
            }
        });

        // One button, two actions: in note mode it sends a memo only, otherwise it approves
        // through queren.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               if (bz != null && "bz".equals(bz)){
                   addBz();
               }else {
                   queren();
               }

            }
        });


    }

    private void initAdapter() {
        // Binds each item's name, quantity, specification and formatted price into a row.
        adapter = new CommonAdapter<SpDetailBean.DataBean.ListBean.ItemsBean>(getContext(), R.layout.item_center_house_select_time_wl, itemList) {

            @Override
            protected void onBindData(BaseViewHolder holder, SpDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                // tabId "1" labels the quantity as an inbound total; any other value, including
                // null, labels it as an outbound total.
                if ("1".equals(tabId)){
                    holder.setText(R.id.kc_num, "入库总数："+ bean.getQuantity());
                }else {
                    holder.setText(R.id.kc_num, "出库总数："+ bean.getQuantity());
                }


                holder.setText(R.id.wl_code, "物流规格：" + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价：" +Util.getNum( bean.getPrice()));
            }
        };

    }

    private void initAdapterList() {
        // These entries are appended on every call, so calling initAdapterList twice would show
        // six rows.
        selectlist.add(new CenterHouseBean("仓库1", 1));
        selectlist.add(new CenterHouseBean("仓库2", 2));
        selectlist.add(new CenterHouseBean("仓库3", 3));
        adapterList = new CommonAdapter<CenterHouseBean>(getContext(), R.layout.item_center_house_apply_tk_info, selectlist) {

            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseBean bean, int position) {
                TextView textView = holder.getTextView(R.id.detail);
                // Html.fromHtml renders the label underlined; the row binds nothing from bean.
                textView.setText(Html.fromHtml("<u>详情</u>"));


            }
        };
    }


    @OnClick({R.id.history, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Also reached through the ButterKnife binding. history opens the history route with the
        // same iso_bn, iso_id and type this screen received, and iv_back closes the screen.
        if (v.getId() == R.id.history) {
            ARouter.getInstance().build("/center/apply/myapplyhistory")
                    .withString("iso_bn", iso_bn)
                    .withString("iso_id", iso_id)
                    .withString("type", type)
                    .navigation();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    /**
     * Loading feedback comes from ProgressDialog inside the submit methods, so the contract's
     * loading hooks do nothing here.
     */
    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }

    private void getData() {
        spDetail();

        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);


    }

    /**
     * Posts {"filter": {person_no, iso_bn}} through RequestBodyWrap. A failed call is ignored and
     * the fields stay empty.
     */
    private void spDetail() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi()
                        .spDetail(RequestBodyWrap.wrap(params))
                , new RxCallBack<SpDetailBean>() {
                    @Override
                    public void onFailed(String msg) {
                    }

                    @Override
                    public void onSuccess(SpDetailBean data) {
                        setData(data);
                    }
                });
    }

    /**
     * Null data or a null list returns before anything on screen changes.
     */
    public void setData(SpDetailBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        SpDetailBean.DataBean.ListBean detailBean = bean.getData().getList();
        // Emptied first so a later reply replaces the items rather than adding to them.
        itemList.clear();

        tv_ticket_number.setText(detailBean.getCreate_time());
        tv_ground_chunk.setText(detailBean.getReceive_user());
        tv_line.setText(detailBean.getCost_company_bn());
        tv_category.setText(detailBean.getStorage_name());
        tv_work_name.setText(detailBean.getPost_name());
        tv_work_guide.setText(detailBean.getCost_center_name());
        tv_grid.setText(detailBean.getMemo());
        tv_building_number.setText(detailBean.getMemo());

        // Without items the header stays filled, but the count, the total and the list are not
        // updated.
        if (bean.getData().getList().getItems() == null || bean.getData().getList().getItems().size() == 0) {
            return;
        }
        // Shows the item count; for example, a reply with three items shows "3".
        tv_unit_number.setText(String.valueOf(bean.getData().getList().getItems().size()));
        itemList.addAll(bean.getData().getList().getItems());
        // The total is computed after the items are copied, then the list is redrawn.
        setSelectNum(itemList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Rejects the request: posts act "cancel" with iso_bn, person_no and the memo to inConfirm.
     */
    private void bohui() {
        // A blank or whitespace-only memo stops here with a prompt, before any dialog or request.
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        // Stopped in both callbacks, so the dialog closes whether the call succeeds or fails.
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("act", "cancel");
        params.put("iso_bn", iso_bn);
        params.put("person_no", centerUserID);
        params.put("memo", tv_perform_description.getText().toString().trim());
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi()
                .inConfirm(RequestBodyWrap.wrap(params))
                , new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean data) {
                        ProgressDialog.stopLoading();
                        // A success value other than "true" shows the server's error in a long
                        // toast and keeps the screen open; a null reply does nothing beyond
                        // closing the dialog.
                        if (data != null) {
                            if (data.getSuccess().equals("true")) {
                                ToastUtils.getInstance().showToast(CenterHouseSpReturnDetailActivity.this, "提交成功");
                                finish();
                            } else {
                                Util.longToast(CenterHouseSpReturnDetailActivity.this, data.getError());
                            }
                        }
                    }
                });
    }

    /**
     * Approves the request with the same checks and reply handling as bohui, but sends act "pass"
     * to the tkinConfirm endpoint.
     */
    private void queren() {
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);
        params.put("act", "pass");
        params.put("person_no", centerUserID);
        params.put("memo", tv_perform_description.getText().toString().trim());
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi()
                .tkinConfirm(RequestBodyWrap.wrap(params))
                , new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean data) {
                        ProgressDialog.stopLoading();
                        if (data != null) {
                            if (data.getSuccess().equals("true")) {
                                ToastUtils.getInstance().showToast(CenterHouseSpReturnDetailActivity.this, "提交成功");
                                finish();
                            } else {
                                Util.longToast(CenterHouseSpReturnDetailActivity.this, data.getError());
                            }
                        }
                    }
                });
    }

    /**
     * 备注
     */
    private void addBz() {
        if ("".equals(tv_perform_description.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }

        // Sends only the memo, with no act value, to inAddMemo; the reply is handled as in bohui.
        ProgressDialog.showLoading(this, "上传中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);
        params.put("person_no", centerUserID);
        params.put("memo", tv_perform_description.getText().toString().trim());
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi()
                .inAddMemo(RequestBodyWrap.wrap(params))
                , new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean data) {
                        ProgressDialog.stopLoading();
                        if (data != null) {
                            if (data.getSuccess().equals("true")) {
                                ToastUtils.getInstance().showToast(CenterHouseSpReturnDetailActivity.this, "提交成功");
                                finish();
                            } else {
                                Util.longToast(CenterHouseSpReturnDetailActivity.this, data.getError());
                            }
                        }
                    }
                });
    }
}
