/*
 * Lets the user pick material quantities from one warehouse for an apply form. initView reads the
 * user id and the extras, sets up the list, and then getData loads the warehouse's products.
 * getData writes the quantities passed in through putselectlist onto the matching rows. Each row's
 * stepper writes its value into the bean's selectNum and calls updateCount, which clears
 * searchList and has the presenter rebuild it from dataShowList. searchList and the cart hold the
 * same bean objects as dataShowList, so a count changed in either place shows in both. Both paths
 * back to the caller go through finishWithSelection.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.base.CkConstants;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.CenterHouseMinusAddView;
import com.ck.internalcontrol.wedgit.dialog.ShoppingCartDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请物料时选物料：列出所选仓库（branch_bn）的物料，每行用加减控件选数量（不超过可用库存），
 * 底部显示已选件数，点开是已选物料的购物车；确定或在购物车里提交时把数量不为 0 的物料以 "selectlist" 带回。
 * 进来时带的 "putselectlist"（已选的物料）按物料编码和批次号回填数量；搜索页选回的物料同样回填。
 */
@Route(path = "/center/apply/wllist")
public class CenterStoreApplyWLActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {

    /**
     * Passed to setCatNumber together with both lists on every recount; clicking it opens the
     * cart.
     */
    private TextView select_list;
    /**
     * Warehouse code taken from the launching intent. It is sent as the product-list filter and
     * forwarded to the search screen as act1.
     */
    private String branch_bn;
    /**
     * Read from the "SP_PEOPLE" preferences with an empty default, so a missing entry sends an
     * empty person_no.
     */
    private String centerUserID;

    /**
     * 仓库里的物料，选中数量记在各自的 selectNum
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> dataShowList = new ArrayList<>();
    /**
     * 数量不为 0 的物料（setCatNumber 填入），也是购物车的内容
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> searchList = new ArrayList<>();
    /**
     * Selections made before this screen opened. It is null when the extra is absent, and
     * mergeSelected accepts that.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> putSelectList;
    private CommonAdapter adapter;

    @Override
    protected int setContentId() {
        return R.layout.activity_center_store_apply_wl;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        centerUserID = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("centerUserID", "");
        Intent intent = getIntent();
        branch_bn = intent.getStringExtra("branch_bn");
        putSelectList = (List<CenterHouseProductListBean.DataBean.ListBean>) intent.getSerializableExtra("putselectlist");

        ((TextView) findViewById(R.id.header_title)).setText("选择物料");
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        select_list = (TextView) findViewById(R.id.select_list);
        select_list.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recyclerView.setAdapter(adapter);
        // Runs once on the still-empty list, so the label shows zero before the request returns.
        updateCount();
        getData();
    }

    private void initAdapter() {
        // dataShowList itself is passed, not a copy. The code below changes it in place and calls
        // notifyDataSetChanged instead of creating a new adapter.
        adapter = new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(this, R.layout.item_center_house_select_wl, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean bean, int position) {
                CenterHouseMinusAddView addView = holder.getView(R.id.minus_add_view);
                // 复用的行先换成本行的监听，再回填数量
                addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
                    @Override
                    public void setTextNum(int num) {
                        bean.setSelectNum(num);
                        updateCount();
                    }
                });
                // Re-enabled on every bind because row views are reused.
                addView.setEnabled(true);
                // With no usable-stock value, setMaxPoint is skipped, so the cap from the row's
                // previous binding stays. For example, a stock of "12" caps the stepper at 12.
                if (bean.getUsableStore() != null && !bean.getUsableStore().equals("")) {
                    addView.setMaxPoint(Integer.valueOf(bean.getUsableStore()));
                }
                addView.setNumber(bean.getSelectNum(), false);
                holder.setText(R.id.name, bean.getMaterial_name());
                holder.setText(R.id.code, "物料编码  " + bean.getMaterial_bn());
                holder.setText(R.id.pc, "批次号  " + bean.getBatch_number());
                holder.setText(R.id.kc, "可用库存：" + bean.getUsableStore());
            }
        };
    }

    /**
     * Requests only page 1 with size 100. A warehouse with more products shows its first 100 rows
     * plus any merged extras.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        params.put("page", 1);
        params.put("size", 100);
        filter.put("person_no", centerUserID);
        filter.put("branch_bn", branch_bn);
        params.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getProductList(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseProductListBean>() {
                    @Override
                    public void onSuccess(CenterHouseProductListBean bean) {
                        // A response missing its data or list leaves the current rows and their
                        // counts unchanged.
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                            return;
                        }
                        dataShowList.clear();
                        dataShowList.addAll(bean.getData().getList());
                        // The freshly loaded beans carry no earlier choices, so putSelectList is
                        // written onto them again after every successful load.
                        mergeSelected(putSelectList);
                        adapter.notifyDataSetChanged();
                        updateCount();
                    }
                });
    }

    /**
     * 把带来的已选数量写到列表里同一物料（物料编码 + 批次号）上；列表里没有的物料追加到末尾
     */
    private void mergeSelected(List<CenterHouseProductListBean.DataBean.ListBean> selected) {
        if (selected == null) {
            return;
        }
        for (CenterHouseProductListBean.DataBean.ListBean picked : selected) {
            boolean found = false;
            for (CenterHouseProductListBean.DataBean.ListBean bean : dataShowList) {
                if (TextUtils.equals(bean.getMaterial_bn(), picked.getMaterial_bn())
                        && TextUtils.equals(bean.getBatch_number(), picked.getBatch_number())) {
                    bean.setSelectNum(picked.getSelectNum());
                    found = true;
                }
            }
            if (!found) {
                dataShowList.add(picked);
            }
        }
    }

    /**
     * searchList is cleared before setCatNumber, so each call rebuilds it only from the current
     * counts.
     */
    private void updateCount() {
        searchList.clear();
        mPresenter.setCatNumber(select_list, dataShowList, searchList);
    }

    private void finishWithSelection() {
        // Recounts first, so the returned list matches the beans even if no stepper callback ran
        // since the last change.
        updateCount();
        Intent data = new Intent();
        // A new ArrayList is put in the intent, so later recounts of searchList do not change what
        // is returned.
        data.putExtra("selectlist", new ArrayList<>(searchList));
        setResult(RESULT_OK, data);
        finish();
    }

    private void showCart() {
        // 购物车拿的是副本（物料对象相同），列表重绑时重新统计不会动到它的行
        ShoppingCartDialog dialog = new ShoppingCartDialog(this, new ArrayList<>(searchList), new ShoppingCartDialog.OnItemPickListener() {
            @Override
            public void onPick(boolean isPicked, int count, String materialCode, boolean islast) {
                // 购物车改的是同一批物料对象，列表刷新即可；提交即带回
                adapter.notifyDataSetChanged();
                // Only a pick that is both confirmed and marked last closes the screen with the
                // selection; any other pick only redraws the list.
                if (isPicked && islast) {
                    finishWithSelection();
                }
            }
        });
        // Recounting on dismiss brings counts changed inside the cart back into searchList and the
        // label.
        dialog.setOnDismissListener(d -> updateCount());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // The chosen materials come back through onActivityResult under the
            // CENTER_HOUSE_SEARCH_WL request code.
            ARouter.getInstance().build(CkConstants.ROUTER_CENTER_HOUTER_SEARCH_WL)
                    .withString("act1", branch_bn)
                    .navigation(this, CkConstants.CENTER_HOUSE_SEARCH_WL);
        } else if (id == R.id.select_list) {
            showCart();
        } else if (id == R.id.tv_submit) {
            finishWithSelection();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the search screen without submitting gives no "selectlist" extra, so nothing is
        // merged.
        if (requestCode == CkConstants.CENTER_HOUSE_SEARCH_WL && data != null && data.hasExtra("selectlist")) {
            // The search screen's picks are new objects. Ones matching a loaded row only set its
            // count; the rest are appended to the end of the list.
            mergeSelected((List<CenterHouseProductListBean.DataBean.ListBean>) data.getSerializableExtra("selectlist"));
            adapter.notifyDataSetChanged();
            updateCount();
        }
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }
}
