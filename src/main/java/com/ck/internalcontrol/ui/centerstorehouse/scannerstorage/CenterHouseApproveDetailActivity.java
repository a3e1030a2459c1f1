/*
 * initView reads iso_id, iso_bn and type from the intent and the user number from
 * SharedPreferences, hides the second list, and calls spDetail. setData spreads the reply over the
 * header fields, the item list, the item count and the total. Both decision buttons call approve
 * with a different act value, and a reply whose success flag is the string "true" closes the
 * screen. The history link opens the screen routed at /center/apply/myapplyhistory for the same
 * iso_bn.
 */
package com.ck.internalcontrol.ui.centerstorehouse.scannerstorage;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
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

/**
 * 出库申请审批详情：按 iso_bn 查审批详情，列出物料和金额合计；填审批备注后通过（pass）或驳回（cancel），
 * 成功后关闭。"历史"打开该单的操作记录。
 */
@Route(path = "/center/apply/approve")
public class CenterHouseApproveDetailActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {

    /**
     * Renders itemList; rv_work_node_list below is hidden in initView and is never given an
     * adapter here.
     */
    @BindView(R.id.rv_work_node)
    RecyclerView wl_recycleView;
    @BindView(R.id.rv_work_node_list)
    RecyclerView rv_work_node_list;
    @BindView(R.id.history)
    TextView history;
    //申请时间
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    //领用人
    @BindView(R.id.tv_ground_chunk)
    TextView tv_ground_chunk;
    //公司
    @BindView(R.id.tv_line)
    TextView tv_line;
    //库房点
    @BindView(R.id.tv_category)
    TextView tv_category;
    //岗位
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    //成本中心
    @BindView(R.id.tv_work_guide)
    TextView tv_work_guide;
    @BindView(R.id.tv_building_number)
    TextView tv_building_number;
    @BindView(R.id.tv_unit_number)
    TextView tv_unit_number;
    //审批备注
    @BindView(R.id.tv_perform_description)
    AppCompatEditText tv_perform_description;
    //申请备注
    @BindView(R.id.tv_grid)
    TextView apply_mes;
    //驳回
    @BindView(R.id.tv_submits)
    TextView tv_submits;
    //通过
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.all_num)
    TextView all_num;

    /**
     * All three are re-read from the intent in initView; iso_id and type are only passed on to the
     * history screen.
     */
    @Autowired
    String iso_id;
    @Autowired
    String iso_bn;
    @Autowired
    String type;

    /**
     * User number from SP_PEOPLE, or an empty string if it was never stored; it is sent as
     * person_no in both the detail query and the decision.
     */
    private String centerUserID;
    private CommonAdapter adapter;
    /**
     * This is the same instance the adapter renders; setData refills it in place.
     */
    private List<SpDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_approve_detail;
    }

    @Override
    protected void initView() {
        iso_id = getIntent().getStringExtra("iso_id");
        iso_bn = getIntent().getStringExtra("iso_bn");
        type = getIntent().getStringExtra("type");
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        // Must be read before spDetail below, because the query filter includes it.
        centerUserID = sp.getString("centerUserID", "");

        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        // 审批详情不带关联单据
        rv_work_node_list.setVisibility(View.GONE);
        // Both buttons share one request path; only the act value differs.
        tv_submits.setOnClickListener(v -> approve("cancel"));
        tvSubmit.setOnClickListener(v -> approve("pass"));
        spDetail();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SpDetailBean.DataBean.ListBean.ItemsBean>(getContext(), R.layout.item_center_house_select_time_wl, itemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, SpDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                // Quantity is printed as received; price goes through Util.getNum.
                holder.setText(R.id.kc_num, "出库总数：" + bean.getQuantity());
                holder.setText(R.id.wl_code, "物料规格：" + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价：" + Util.getNum(bean.getPrice()));
            }
        };
    }

    private void spDetail() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        // Body shape: {"filter": {"person_no": ..., "iso_bn": ...}}.
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().spDetail(RequestBodyWrap.wrap(params)),
                new RxCallBack<SpDetailBean>() {
                    @Override
                    public void onSuccess(SpDetailBean bean) {
                        setData(bean);
                    }
                });
    }

    private void setData(SpDetailBean bean) {
        // A missing reply, data or list leaves the screen unchanged, and the decision buttons
        // still work.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        // getList yields a single document, not a collection.
        SpDetailBean.DataBean.ListBean detailBean = bean.getData().getList();
        tv_ticket_number.setText(detailBean.getCreate_time());
        tv_ground_chunk.setText(detailBean.getReceive_user());
        tv_line.setText(detailBean.getCost_company_bn());
        tv_category.setText(detailBean.getStorage_name());
        tv_work_name.setText(detailBean.getPost_name());
        tv_work_guide.setText(detailBean.getCost_center_name());
        apply_mes.setText(detailBean.getMemo());
        itemList.clear();
        // With no items, the list is emptied, the count reads 0 and the total stays 0.
        if (detailBean.getItems() != null) {
            itemList.addAll(detailBean.getItems());
        }
        // Number of item rows, not total quantity.
        tv_unit_number.setText(String.valueOf(itemList.size()));
        BigDecimal allNum = new BigDecimal(0);
        for (SpDetailBean.DataBean.ListBean.ItemsBean item : itemList) {
            // Adds price × quantity for each row with Util's decimal helpers; for example, rows of
            // 12 × 2 and 0.5 × 10 give 24 + 5 = 29.
            allNum = Util.addNum(allNum, Util.multiply(item.getPrice(), item.getQuantity()));
        }
        all_num.setText(Util.getNum(allNum));
        adapter.notifyDataSetChanged();
    }

    /**
     * act 为 "pass"（通过）或 "cancel"（驳回），审批备注必填
     */
    private void approve(String act) {
        // A null or whitespace-only note counts as empty, so a note is required for approval and
        // rejection alike.
        String memo = tv_perform_description.getText() == null ? "" : tv_perform_description.getText().toString().trim();
        if ("".equals(memo)) {
            ToastUtils.getInstance().showToast(this, "请输入审批备注");
            return;
        }
        // These fields sit at the top level of the body, not under filter as in the query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("iso_bn", iso_bn);
        params.put("person_no", centerUserID);
        params.put("act", act);
        params.put("memo", memo);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().outApprove(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onSuccess(CenterHouseSuccessBean bean) {
                        // A null reply is ignored and the screen stays open.
                        if (bean == null) {
                            return;
                        }
                        // Only the exact string "true" counts as success; any other value shows
                        // the server's error text and leaves the screen open for another attempt.
                        if ("true".equals(bean.getSuccess())) {
                            ToastUtils.getInstance().showToast(CenterHouseApproveDetailActivity.this, "提交成功");
                            finish();
                        } else {
                            Util.longToast(CenterHouseApproveDetailActivity.this, bean.getError());
                        }
                    }
                });
    }

    @OnClick({R.id.history, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Both ids arrive through @OnClick; the decision buttons are wired in initView instead.
        if (v.getId() == R.id.history) {
            // Opens the screen registered under this route, which is the operation-log activity in
            // the myapply package.
            ARouter.getInstance().build("/center/apply/myapplyhistory")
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
}
