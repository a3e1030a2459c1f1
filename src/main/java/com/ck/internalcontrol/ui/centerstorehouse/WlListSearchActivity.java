/*
 * Lets the user search one warehouse's materials by name and return chosen quantities. Each
 * keyboard search, or the prefilled name, sends one product-list request, and its results replace
 * dataShowList. Row steppers write into each bean's selectNum and call updateCount, which rebuilds
 * searchList through the presenter. Counts are not passed in from the caller. A new search
 * replaces the beans, so quantities picked in an earlier search drop out of searchList. Submitting
 * returns only the current results' non-zero rows.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.CenterHouseMinusAddView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在所选仓库（路由参数 act1，即 branch_bn）里按物料名搜索物料，每行选数量；确定时把数量不为 0 的物料
 * 以 "selectlist" 带回选物料页。路由参数 name 为进来时预填的搜索词。
 */
@Route(path = "/center/apply/searchwl")
public class WlListSearchActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View {

    /**
     * 仓库编码 branch_bn
     */
    @Autowired
    String act1;
    /**
     * 预填的搜索词
     */
    @Autowired
    String name;

    private EditText etSearch;
    private ImageView ivDelSearch;
    private LinearLayout llListwsj;
    private TextView select_list;
    /**
     * Read from the "SP_PEOPLE" preferences, defaulting to empty, and sent as person_no.
     */
    private String centerUserID;

    /**
     * Current search results; each successful response replaces the whole list.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> dataShowList = new ArrayList<>();
    /**
     * Rebuilt by setCatNumber from dataShowList on every count change, and returned on submit.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> searchList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected int setContentId() {
        return R.layout.activity_wl_list_search;
    }

    @Override
    protected void initView() {
        // Read straight from the intent extras. A missing extra leaves the field null, which means
        // a null warehouse filter or no initial search.
        act1 = getIntent().getStringExtra("act1");
        name = getIntent().getStringExtra("name");
        centerUserID = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("centerUserID", "");

        etSearch = (EditText) findViewById(R.id.et_search);
        ivDelSearch = (ImageView) findViewById(R.id.iv_del_search);
        llListwsj = (LinearLayout) findViewById(R.id.ll_listwsj);
        select_list = (TextView) findViewById(R.id.select_list);
        etSearch.setHint("请输入物料名称");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed text is non-empty; "  " hides it.
                ivDelSearch.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                // Returns true for every action, so the search action runs a query and all other
                // actions are consumed without effect.
                return true;
            }
        });
        // Clearing the text hides the icon through the watcher but leaves the current results and
        // counts in place.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Recounts before returning so the latest stepper values are included. A fresh list is put
        // in the intent. Leaving through iv_back or tv_back sets no result, so the caller merges
        // nothing.
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            updateCount();
            Intent data = new Intent();
            data.putExtra("selectlist", new ArrayList<>(searchList));
            setResult(RESULT_OK, data);
            finish();
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recyclerView.setAdapter(adapter);
        // Sets the label from the empty list before any search runs.
        updateCount();

        // A prefilled name fills the box, which shows the clear icon through the watcher, and
        // searches right away.
        if (!TextUtils.isEmpty(name)) {
            etSearch.setText(name);
            doSearch(name);
        }
    }

    private void initAdapter() {
        // Same row layout and stepper handling as the material selection screen, so counts live on
        // the beans of the current results.
        adapter = new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(this, R.layout.item_center_house_select_wl, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean bean, int position) {
                CenterHouseMinusAddView addView = holder.getView(R.id.minus_add_view);
                addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
                    @Override
                    public void setTextNum(int num) {
                        bean.setSelectNum(num);
                        updateCount();
                    }
                });
                addView.setEnabled(true);
                // The cap is set only for a non-empty stock value; otherwise the reused row keeps
                // its earlier cap.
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
     * Always requests page 1 with size 100 within the act1 warehouse. An empty word from the
     * keyboard is sent as it is.
     */
    private void doSearch(String searchWord) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        params.put("page", 1);
        params.put("size", 100);
        filter.put("person_no", centerUserID);
        filter.put("branch_bn", act1);
        filter.put("search_word", searchWord);
        params.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getProductList(RequestBodyWrap.wrap(params)),
                new RxCallBack<CenterHouseProductListBean>() {
                    @Override
                    public void onSuccess(CenterHouseProductListBean bean) {
                        // A response missing its data or list keeps the previous results and the
                        // empty-state view as they were.
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                            return;
                        }
                        dataShowList.clear();
                        dataShowList.addAll(bean.getData().getList());
                        // The empty view shows only when the response holds zero items.
                        llListwsj.setVisibility(dataShowList.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        updateCount();
                    }
                });
    }

    /**
     * Clearing first means only beans of the current results can appear in searchList.
     */
    private void updateCount() {
        searchList.clear();
        mPresenter.setCatNumber(select_list, dataShowList, searchList);
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }
}
