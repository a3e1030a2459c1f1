/*
 * Runs the after-sales order list screen. It reads the order type and user id, asks the presenter
 * for three dictionaries and the first page, and then reloads through getList whenever the tab,
 * filter, refresh or a returning screen calls for it. The page, tab and filter fields hold the
 * current query, and every change except load-more resets the query to page 1. Results come back
 * through the View callbacks: getListSuccess hands the rows to the presenter, and
 * RentAndSaleKeySuccess routes each dictionary by its key.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后工单列表（安装工单 / 维保工单，按路由参数 type 即工单类型区分）：待处理、已跟进、我创建的三个页签，
 * 按业务类型和创建时间筛选，分页加载；行内按钮经 AfterSalePresenter 打开指派、响应、处理、转单、取消、退回等界面，
 * 这些界面以结果码 100 返回时刷新第一页。
 */
@Route(path = "/center/aftersale/azlist")
public class AfterSaleAZListActivity extends CkBaseActivity<AfterSaleContract.View, AfterSalePresenter>
        implements AfterSaleContract.View {

    /**
     * 页签位置对应的 TABLE_TYPE，与 AfterSalePresenter.setTypeLogo 判断的取值一致
     */
    private static final String[] TABLE_TYPES = {"wait", "done", "my"};

    /**
     * Dictionary keys for order type, order status and business type; RentAndSaleKeySuccess
     * compares the returned key with these to decide what the list is for.
     */
    private static final String KEY_ORDER_TYPE = "sale_orderType";
    private static final String KEY_ORDER_STATUS = "sale_orderStatus";
    private static final String KEY_BUSINESS_TYPE = "sale_businessType";

    /**
     * 每页条数，与 AfterSalePresenter.setList 判断是否还有下一页所用的 20 一致
     */
    private static final int PAGE_SIZE = 20;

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
     * 工单类型（sale_orderType 的 key），列表请求里作为 ORDER_TYPE 发出
     */
    @Autowired
    String type;

    /**
     * Read from the saved user data and compared with each row's creator to mark the user's own
     * orders.
     */
    private String userId;
    private String tableType = TABLE_TYPES[0];
    /**
     * 1-based page number; it is raised before a load-more and lowered again when that load fails.
     */
    private int page = 1;
    /**
     * Filter values sent with every list request; they are empty strings when no filter is set.
     */
    private String businessType = "";
    private String startTime = "";
    private String endTime = "";

    /**
     * 工单状态字典：列表原样交给行内按钮打开的界面，map 用于显示状态名
     */
    private List<ComplaintMethodBean> statusList = new ArrayList<>();
    private Map<String, String> statusMap = new HashMap<>();

    private CommonAdapter adapter;
    private List<AfterSaleListBean.RowsBean> dataShowList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_after_sale_az_list;
    }

    @Override
    protected void initView() {
        // Reads the extra directly, so type is set here whether or not route injection has filled
        // it.
        type = getIntent().getStringExtra("type");
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        headerTitle.setText("售后工单");
        ivAction.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getListError lowers it again on failure,
                // so the next load-more asks for the same page.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Tab positions 0, 1 and 2 map to wait, done and my; the page resets so the new tab starts
        // from its first page.
        mPresenter.initTab(approvalTab, position -> {
            tableType = TABLE_TYPES[position];
            page = 1;
            getList();
        });
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                Object business = items.get(MyFilterHelpter.type_after_sales_type);
                // Anything other than a String, including a missing entry, clears the business
                // filter.
                businessType = business instanceof String ? (String) business : "";
                // 时间项的值为 "开始&&结束"
                Object time = items.get(MyFilterHelpter.type_after_sales_time);
                startTime = "";
                endTime = "";
                if (time instanceof String) {
                    // For example, "a&&b" gives start a and end b. A value without the separator,
                    // or with an empty end such as "a&&", splits into one piece because trailing
                    // empty strings are dropped, so both times stay empty.
                    String[] times = ((String) time).split("&&");
                    if (times.length == 2) {
                        startTime = times[0];
                        endTime = times[1];
                    }
                }
                page = 1;
                getList();
            }

            @Override
            public void onItemClicked(MyFilterBean select) {

            }
        });

        // The three dictionary requests run alongside the first list request, so rows may bind
        // before the status names arrive; RentAndSaleKeySuccess refreshes the adapter when they
        // do.
        mPresenter.getRentAndSaleKey(this, KEY_ORDER_TYPE);
        mPresenter.getRentAndSaleKey(this, KEY_ORDER_STATUS);
        mPresenter.getRentAndSaleKey(this, KEY_BUSINESS_TYPE);
        getList();
    }

    private void getList() {
        // The fifth argument is always empty here, and the route type goes last as the order type.
        mPresenter.getList(this, PAGE_SIZE, page, tableType, "", businessType, startTime, endTime, type);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<AfterSaleListBean.RowsBean>(this, R.layout.item_after_sale_az_list, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, AfterSaleListBean.RowsBean bean, int position) {
                setText(holder.getTextView(R.id.tv_order_no), bean.getoRDER_NO());
                setText(holder.getTextView(R.id.tv_state), mPresenter.setTypeTitle(bean.getoRDER_STATUS(), statusMap));
                // nvl keeps a missing part from showing as the text null; for example, a null name
                // with mobile M shows as two spaces followed by M.
                setText(holder.getTextView(R.id.tv_customer), nvl(bean.getcUSTOMER_NAME()) + "  " + nvl(bean.getcUSTOMER_MOBILE()));
                setText(holder.getTextView(R.id.tv_product), bean.getpRODUCT_NAME());
                setText(holder.getTextView(R.id.tv_address), nvl(bean.getpROVINCE_NAME()) + nvl(bean.getcITY_NAME())
                        + nvl(bean.getvILLAGE_NAME()) + nvl(bean.getdETAIL_ADDRESS()));
                setText(holder.getTextView(R.id.tv_create_time), bean.getcREATE_TIME());
                // 400 来电建的单可退回；本人创建的单在已跟进里仍可取消
                boolean is400 = "400".equals(bean.getcREATE_TYPE());
                // A missing creator never equals userId, so it yields "0"; the result is passed as
                // the string "1" or "0".
                String isPerson = userId.equals(bean.getcREATE_BY()) ? "1" : "0";
                // The current tableType goes along with each row, so the buttons shown depend on
                // the tab being viewed.
                mPresenter.setTypeLogo(statusList, AfterSaleAZListActivity.this, holder, bean, holder.itemView,
                        holder.getView(R.id.iv_type), bean.getoRDER_STATUS(),
                        holder.getView(R.id.action_panel_1), holder.getTextView(R.id.tv_action_1), holder.getView(R.id.iv_action_1),
                        holder.getView(R.id.action_panel_2), holder.getTextView(R.id.tv_action_2), holder.getView(R.id.iv_action_2),
                        holder.getView(R.id.action_panel_3), holder.getTextView(R.id.tv_action_3), holder.getView(R.id.iv_action_3),
                        holder.getView(R.id.action_panel), is400, tableType, isPerson);
            }
        };
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.backParent, R.id.tv_sx})
    public void onClick(View v) {
        // Ignores a click that follows the previous one too quickly, so finish or the filter panel
        // is not triggered twice.
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.backParent) {
            finish();
        } else if (v.getId() == R.id.tv_sx) {
            filterView.animationShowout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 指派、响应、处理、转单、取消等界面办理成功时以 100 返回
        if (resultCode == 100) {
            page = 1;
            getList();
        }
    }

    @Override
    public void getListSuccess(AfterSaleListBean data) {
        // The presenter receives the current page together with the shared row list, adapter,
        // refresh layout and empty-state view, and updates the list itself; this screen keeps no
        // other copy of the rows.
        mPresenter.setList(data, dataShowList, adapter, mRefreshLayout, ll_listwsj, page);
    }

    @Override
    public void getListError() {
        // Undoes the increment from onLoadMore: a failed page 3 puts page back to 2, so the next
        // load-more asks for 3 again, while a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // Both are finished because the failure does not say whether a refresh or a load-more
        // started it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> listData, String key) {
        if (KEY_ORDER_TYPE.equals(key)) {
            // Every entry is checked without stopping, so if several keys equal type the last
            // match sets the title; with no match the title stays as set in initView.
            for (ComplaintMethodBean bean : listData) {
                if (bean.getKey() != null && bean.getKey().equals(type)) {
                    setText(headerTitle, bean.getName());
                }
            }
        } else if (KEY_ORDER_STATUS.equals(key)) {
            // The received list replaces statusList for the row buttons, and the map is rebuilt
            // from empty; a repeated key keeps the later name.
            statusList = listData;
            statusMap.clear();
            for (ComplaintMethodBean bean : listData) {
                statusMap.put(bean.getKey(), bean.getName());
            }
            // Rebinds rows that were drawn before the status names arrived.
            adapter.notifyDataSetChanged();
        } else if (KEY_BUSINESS_TYPE.equals(key)) {
            // Business-type entries become the filter view's options.
            mPresenter.initFilter(this, filterView, listData);
        }
    }

    /**
     * A failed dictionary request is ignored, so the title, status names or filter options keep
     * whatever they had.
     */
    @Override
    public void RentAndSaleKeyError() {

    }

    /**
     * The remaining View callbacks are not used by this list and are left empty.
     */
    @Override
    public void getAddressSelectSuccess(String dataStr, int level) {

    }

    @Override
    public void getAddressSelectError() {

    }

    @Override
    public void createAfterSaleSuccess(BasePhasellBean basePhasellBean) {

    }

    @Override
    public void createAfterSaleError() {

    }

    @Override
    public void getDealerInfoSuccess(AfterSaleDealerBean dealer) {

    }

    @Override
    public void getDealerInfoError() {

    }

    @Override
    public void getDealerMemberSuccess(BasePersionBean dealer) {

    }

    @Override
    public void getDealerMemberError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> giveList) {

    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getFiltrateBeanSuccess(CreateFiltrateBean data) {

    }

    @Override
    public void getFiltrateBeanError() {

    }
}
