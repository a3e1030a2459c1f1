/*
 * Lets the applicant return the stock of an issued application as a whole. initView reads iso_id
 * and iso_bn from the intent and the user number from SharedPreferences, sets up the item list,
 * and fetches the document through applyReturnBill. setData then fills the header fields, the item
 * list, the item count and the price total. Submitting requires a non-blank return note and sends
 * the user number, both ids and the note to tkoutCreateBill, closing the screen when the reply's
 * success flag is the string "true".
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.BillDetailBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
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
import java.util.Map;

/**
 * 申请退库：按 iso_bn 查出已出库的申请单（与申请单详情同一接口），显示单据信息和物料，
 * 填写退库说明后提交整单退库，成功后关闭。
 */
@Route(path = "/center/apply/applyreturn")
public class CenterHouseApplyReturnActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {

    @BindView(R.id.rv_work_node)
    RecyclerView wl_recycleView;
    //领用人
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    //库房点
    @BindView(R.id.tv_ground_chunk)
    TextView tv_ground_chunk;
    //成本中心
    @BindView(R.id.tv_line)
    TextView tv_line;
    //公司
    @BindView(R.id.tv_category)
    TextView tv_category;
    //资源条线
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    //资金来源
    @BindView(R.id.tv_work_guide)
    TextView tv_work_guide;
    //采购用途
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    //业务类型
    @BindView(R.id.tv_building_number)
    TextView tv_building_number;
    //物料种数
    @BindView(R.id.tv_unit_number)
    TextView tv_unit_number;
    //退库说明
    @BindView(R.id.tv_perform_description)
    AppCompatEditText tv_perform_description;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.all_num)
    TextView all_num;

    /**
     * Both ids are re-read from the intent extras in initView; iso_bn drives the query, and both
     * are sent on submit.
     */
    @Autowired
    String iso_id;
    @Autowired
    String iso_bn;

    /**
     * User number from the SP_PEOPLE preferences, or an empty string when it was never stored; it
     * is sent as person_no in both the query and the submit.
     */
    private String centerUserID;
    private CommonAdapter adapter;
    /**
     * Backing list shared with the adapter; setData clears and refills it in place.
     */
    private List<BillDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_return;
    }

    @Override
    protected void initView() {
        iso_id = getIntent().getStringExtra("iso_id");
        iso_bn = getIntent().getStringExtra("iso_bn");
        // Read before getData runs, because the query filter includes it.
        centerUserID = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("centerUserID", "");
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        // Submit is wired here in code, not through @OnClick, which only covers the back button.
        tv_submit.setOnClickListener(v -> submit());
        getData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<BillDetailBean.DataBean.ListBean.ItemsBean>(getContext(), R.layout.item_center_house_select_time_wl, itemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, BillDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                // Quantity is shown as returned, while price goes through Util.getNum.
                holder.setText(R.id.kc_num, "出库总数：" + bean.getQuantity());
                holder.setText(R.id.wl_code, "物料规格：" + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价：" + Util.getNum(bean.getPrice()));
            }
        };
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> filter = new HashMap<>();
        // Body shape: {"filter": {"person_no": ..., "iso_bn": ...}}.
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        map.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().applyReturnBill(RequestBodyWrap.wrap(map)),
                new RxCallBack<BillDetailBean>() {
                    @Override
                    public void onSuccess(BillDetailBean bean) {
                        setData(bean);
                    }
                });
    }

    private void setData(BillDetailBean bean) {
        // If any level of the reply is missing, the screen stays as it was.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        // getList yields one document, not a collection.
        BillDetailBean.DataBean.ListBean detailBean = bean.getData().getList();
        tv_ticket_number.setText(detailBean.getReceive_user());
        tv_ground_chunk.setText(detailBean.getStorage_name());
        tv_line.setText(detailBean.getCost_center_name());
        tv_category.setText(detailBean.getCost_company_bn());
        tv_work_name.setText(detailBean.getReceive_line());
        tv_work_guide.setText(detailBean.getMoney_source());
        tv_grid.setText(detailBean.getPurchase_purpose());
        tv_building_number.setText(detailBean.getWork_type());
        itemList.clear();
        // A null items list leaves the list empty, so the count shows 0 and the total is computed
        // over nothing.
        if (detailBean.getItems() != null) {
            itemList.addAll(detailBean.getItems());
        }
        // Counts item rows, not the sum of their quantities.
        tv_unit_number.setText(String.valueOf(itemList.size()));
        // Starts from zero, so an empty list totals 0.
        BigDecimal allNum = new BigDecimal(0);
        for (BillDetailBean.DataBean.ListBean.ItemsBean item : itemList) {
            // Each row adds price × quantity through Util's decimal helpers; for example, rows of
            // 2.5 × 4 and 1 × 3 give 10 + 3 = 13.
            allNum = Util.addNum(allNum, Util.multiply(item.getPrice(), item.getQuantity()));
        }
        all_num.setText(Util.getNum(allNum));
        // Refresh after the list is rebuilt so the rows match the new count and total.
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        // The note is trimmed, so a note of only spaces counts as empty and blocks submission.
        String memo = tv_perform_description.getText() == null ? "" : tv_perform_description.getText().toString().trim();
        if ("".equals(memo)) {
            ToastUtils.getInstance().showToast(this, "请输入退库说明");
            return;
        }
        // Unlike the query, these fields go at the top level of the body, not under filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("person_no", centerUserID);
        params.put("iso_id", iso_id);
        params.put("iso_bn", iso_bn);
        params.put("memo", memo);
        // The dialog is stopped in both onFailed and onSuccess, so every reply path closes it.
        ProgressDialog.showLoading(this, "上传中");
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().tkoutCreateBill(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseSuccessBean>() {
                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onSuccess(CenterHouseSuccessBean bean) {
                        ProgressDialog.stopLoading();
                        if (bean == null) {
                            return;
                        }
                        // success is compared as a string; any other value, null included, shows
                        // the server's error text and keeps the screen open.
                        if ("true".equals(bean.getSuccess())) {
                            ToastUtils.getInstance().showToast(CenterHouseApplyReturnActivity.this, "提交成功");
                            finish();
                        } else {
                            Util.longToast(CenterHouseApplyReturnActivity.this, bean.getError());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // Only the back button reaches this handler, through @OnClick.
        if (v.getId() == R.id.iv_back) {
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
