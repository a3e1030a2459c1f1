/*
 * Shows one document's operation log as a vertical timeline. initView reads iso_bn from the
 * launching intent, wires the back button and list, then calls getData, which posts a filter on
 * iso_bn to the operationLog endpoint. A successful reply replaces the contents of listObj, which
 * the adapter shares, and triggers a full redraw. Each row shows the entry's create time and memo,
 * and the connector lines are hidden at the two ends of the list.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ApplyListBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单据的操作记录：按 iso_bn 查 operation/log，按时间线列出每条记录的时间和备注。
 */
@Route(path = "/center/apply/myapplyhistory")
public class CenterHouseApplyProcessHIstoryActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View {

    /**
     * Overwritten in initView straight from the intent extra, so it holds null if the caller
     * passed no iso_bn.
     */
    @Autowired
    String iso_bn;

    private CommonAdapter adapter;
    /**
     * This is the same list instance the adapter renders, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old one.
     */
    private List<ApplyListBean.DataBean.ListBean> listObj = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_proecss_history;
    }

    @Override
    protected void initView() {
        iso_bn = getIntent().getStringExtra("iso_bn");
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        TextView name = (TextView) findViewById(R.id.name);
        name.setText("操作记录");
        RecyclerView wl_recycleView = (RecyclerView) findViewById(R.id.wl_recycleView);
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setAdapter and before getData, whose callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        getData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ApplyListBean.DataBean.ListBean>(getContext(), R.layout.item_after_sale_history, listObj) {
            @Override
            protected void onBindData(BaseViewHolder holder, ApplyListBean.DataBean.ListBean bean, int position) {
                CenterHouseApplyProcessHIstoryActivity.this.setText(holder.getTextView(R.id.apply_time), bean.getCreate_time());
                CenterHouseApplyProcessHIstoryActivity.this.setText(holder.getTextView(R.id.apply_msg), bean.getMemo());
                // 时间线：首条没有上方连线，末条没有下方连线
                boolean first = position == 0;
                // With a single entry, first and last are both true, so neither connector line is
                // drawn.
                boolean last = position == listObj.size() - 1;
                holder.getView(R.id.left_line_top).setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                holder.getView(R.id.left_round_top).setVisibility(View.VISIBLE);
                holder.getView(R.id.left_line).setVisibility(last ? View.INVISIBLE : View.VISIBLE);
                // The bottom dot is invisible but keeps its space on the last row, and is removed
                // from layout on every other row, so it is never shown.
                holder.getView(R.id.left_round_button).setVisibility(last ? View.INVISIBLE : View.GONE);
            }
        };
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("iso_bn", iso_bn);
        // The request body has the shape {"filter": {"iso_bn": ...}}.
        params.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().operationLog(RequestBodyWrap.wrap(params)),
                new RxCallBack<ApplyListBean>() {
                    @Override
                    public void onSuccess(ApplyListBean bean) {
                        // A null reply or a missing data or list leaves the previous rows on
                        // screen unchanged; only onSuccess is overridden here.
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                            return;
                        }
                        // Clearing first makes a repeated call replace the entries rather than
                        // append to them.
                        listObj.clear();
                        listObj.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }
}
