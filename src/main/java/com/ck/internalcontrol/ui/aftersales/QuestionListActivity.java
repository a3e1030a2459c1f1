/*
 * Loads question orders a page at a time for the selected tab and filter. Changing the tab,
 * applying a filter or pulling to refresh resets page to 1 and reloads. Loading more advances page
 * first, and a failed load steps it back. Three dictionaries load separately: each reply redraws
 * the rows so type columns turn from empty into names, and the filter panel is built once all
 * three are present.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleQuestionBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 质检问题单列表：待响应、待处理、待验收、已办结四个页签，按原业务类型、原工单类型、问题单类别、
 * 是否 400 驳回单筛选，分页加载；点行或行内按钮打开问题单 H5（InternalControlWebActivity），转单走 /center/aftersale/send。
 */
@Route(path = "/center/aftersale/question")
public class QuestionListActivity extends CkBaseActivity<QuestionContract.View, QuestionPresenter>
        implements QuestionContract.View {

    /**
     * 页签位置对应的 tableType
     */
    private static final String[] TABLE_TYPES = {"wait_respond", "wait_handle", "wait_check", "done"};

    /**
     * The dictType of each reply is compared with these keys to store the list in the right field.
     */
    private static final String KEY_BUSINESS_TYPE = "sale_businessType";
    private static final String KEY_ORDER_TYPE = "sale_orderType";
    private static final String KEY_QUESTION_TYPE = "sale_questionType";

    /**
     * 每页条数，与 QuestionPresenter.setList 判断是否还有下一页所用的 20 一致
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.horizon_tab_layout)
    TabLayout approvalTab;
    @BindView(R.id.filter_view)
    MyFilterView filterView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_listwsj)
    RelativeLayout ll_listwsj;

    /**
     * An empty string when nothing is stored; it is passed to the presenter for every bound row.
     */
    private String userToken;
    /**
     * Indexes TABLE_TYPES, so the tab callback must only ever supply 0 to 3.
     */
    private int mPosition = 0;
    /**
     * Starts at 1 and always names the page being requested or last loaded.
     */
    private int page = 1;
    /**
     * An empty string means that filter is not applied; tab changes keep these values.
     */
    private String ywKey = "";
    private String billKey = "";
    private String questionKey = "";
    private String isReturn = "";

    /**
     * Each stays null until its dictionary reply arrives; until then typeName shows an empty
     * string.
     */
    private List<ComplaintMethodBean> ywList;
    private List<ComplaintMethodBean> billList;
    private List<ComplaintMethodBean> questionList;

    private CommonAdapter adapter;
    /**
     * The adapter renders this same list instance, so setList must change it in place for the rows
     * to update.
     */
    private List<AfterSaleQuestionBean.RowsBean> mBeanList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void initView() {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        headerTitle.setText("质检问题单");
        ivAction.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; getListError moves it back if that page
                // fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        mPresenter.initTab(approvalTab, position -> {
            mPosition = position;
            page = 1;
            getList();
        });
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Each filter group reports its choice under a string key; absent or non-string
                // choices become an empty string, meaning no filter.
                ywKey = filterValue(items, "35");
                billKey = filterValue(items, "36");
                questionKey = filterValue(items, "37");
                isReturn = filterValue(items, MyFilterHelpter.type_is_return);
                page = 1;
                getList();
            }

            @Override
            public void onItemClicked(MyFilterBean select) {

            }
        });

        mPresenter.getRentAndSaleKey(this, KEY_BUSINESS_TYPE);
        mPresenter.getRentAndSaleKey(this, KEY_ORDER_TYPE);
        mPresenter.getRentAndSaleKey(this, KEY_QUESTION_TYPE);
        getList();
    }

    private String filterValue(Map<String, Object> items, String key) {
        Object value = items.get(key);
        // For example, an absent key gives null, and null instanceof String is false, so the
        // result is "".
        return value instanceof String ? (String) value : "";
    }

    private void getList() {
        // The last argument is always empty on this screen.
        mPresenter.getList(this, PAGE_SIZE, page, TABLE_TYPES[mPosition], ywKey, billKey, questionKey, isReturn, "");
    }

    private void initAdapter() {
        adapter = new CommonAdapter<AfterSaleQuestionBean.RowsBean>(this, R.layout.item_after_sale_question, mBeanList) {
            @Override
            protected void onBindData(BaseViewHolder holder, AfterSaleQuestionBean.RowsBean bean, int position) {
                setText(holder.getTextView(R.id.tv_order_no), bean.getoRDER_NO());
                setText(holder.getTextView(R.id.tv_old_order_no), bean.getoLD_ORDER_NO());
                // With billList still null this shows nothing; the notifyDataSetChanged after the
                // dictionary arrives rebinds the row with the name.
                setText(holder.getTextView(R.id.tv_bill_type), typeName(bean.getoRDER_TYPE(), billList));
                setText(holder.getTextView(R.id.tv_question_type), typeName(bean.getqUESTION_ONE_LEVEL(), questionList));
                setText(holder.getTextView(R.id.tv_question_desc), bean.getqUESTION_DESC());
                setText(holder.getTextView(R.id.tv_create_name), bean.getcREATE_BY_NAME());
                setText(holder.getTextView(R.id.tv_create_time), bean.getcREATE_TIME());
                // The presenter sets the row click and the action panels from the order status and
                // the current tab. mPosition is read at bind time, so rows redraw against
                // whichever tab is active.
                mPresenter.setTypeLogo(billList, questionList, QuestionListActivity.this, holder, bean, holder.itemView,
                        bean.getoRDER_STATUS(),
                        holder.getView(R.id.action_panel_1), holder.getTextView(R.id.tv_action_1), holder.getView(R.id.iv_action_1),
                        holder.getView(R.id.action_panel_3), holder.getTextView(R.id.tv_action_3), holder.getView(R.id.iv_action_3),
                        holder.getView(R.id.action_panel), TABLE_TYPES[mPosition], mPosition, userToken);
            }
        };
    }

    private String typeName(String key, List<ComplaintMethodBean> list) {
        return key == null || list == null ? "" : mPresenter.getTypeValue(key, list);
    }

    /**
     * 带参数打开界面，QuestionPresenter 用它打开问题单 H5
     */
    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @OnClick({R.id.backParent, R.id.tv_sx})
    public void onClick(View v) {
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.backParent) {
            finish();
        } else if (v.getId() == R.id.tv_sx) {
            // Reveals the filter panel; the filter takes effect only when the panel reports
            // onFilter.
            filterView.animationShowout();
        }
    }

    @Override
    public void getListSuccess(AfterSaleQuestionBean bean) {
        // page tells setList which page these rows belong to, so it can decide whether more pages
        // follow.
        mPresenter.setList(bean, mBeanList, adapter, mRefreshLayout, ll_listwsj, page);
    }

    @Override
    public void getListError() {
        // For example, if loading page 3 fails, page returns to 2 and the next load-more asks for
        // 3 again. A failed first page stays at 1.
        if (page > 1) {
            page--;
        }
        // Both are stopped because it is not tracked whether the request came from a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getRentAndSaleKeySuccess(List<ComplaintMethodBean> list, String dictType) {
        if (KEY_BUSINESS_TYPE.equals(dictType)) {
            ywList = list;
        } else if (KEY_ORDER_TYPE.equals(dictType)) {
            billList = list;
        } else if (KEY_QUESTION_TYPE.equals(dictType)) {
            questionList = list;
        }
        // Redraws the rows already shown, so type names appear for rows bound before this
        // dictionary arrived.
        adapter.notifyDataSetChanged();
        // 三组字典都回来后再建筛选项
        if (ywList != null && billList != null && questionList != null) {
            mPresenter.initFilter(this, filterView, ywList, billList, questionList);
        }
    }

    @Override
    public void getRentAndSaleKeyError() {

    }
}
