/*
 * Shows one paged list of work-order previews per tab and lets the user narrow it by month. A
 * PageHelper is wired to the RecyclerView, refresh layout, empty view and adapter, and it fetches
 * pages through the presenter's RequestList. Results come back asynchronously: RequestListSucceed
 * passes the page and rows to the helper, and RequestListFailed only stops the refresh and
 * load-more spinners. The month filter is kept in one field that the dropdown and the hosting
 * activity's onFilted both overwrite before calling refresh, so the last writer decides what the
 * next request sends.
 */
package com.example.shimaostaff.worklook.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.WorkLookBean;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.worklook.WorkLookActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkLookListFragment extends MVPBaseFragment<WorkLookListContract.View, WorkLookListPresenter> implements WorkLookListContract.View {

    @BindView(R.id.dropdownbutton)
    DropdownButton dropdownbutton;
    private RecyclerView recyclerView;
    private CommonAdapter<WorkLookBean.RowsBean, AdapterHolder> adapter;
    private PageHelper<WorkLookBean.RowsBean> pageHelper;
    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Guards RefreshData so it starts at most one refresh in this fragment's life; onFilted and
     * the dropdown refresh without checking it.
     */
    private boolean requested = false;
    private int tabId;
    /**
     * Sent as the value of the presenter's queryRange filter; it starts at "1" to match the
     * dropdown's initial label, and an empty string makes the presenter send no filter at all.
     */
    private String month = "1";

    /**
     * The tab id goes into the arguments so it survives fragment recreation; 0 and 1 pick the
     * presenter's two endpoints.
     */
    public static WorkLookListFragment newInstance(int tabId) {
        WorkLookListFragment fragment = new WorkLookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_worklooklist, container, false);
        // Binding has to happen before dropdownbutton is used further down.
        ButterKnife.bind(this, rootView);
        // This assumes the fragment was created through newInstance, since getArguments is read
        // without a null check.
        tabId = getArguments().getInt("tabId");

        recyclerView = rootView.findViewById(R.id.xrv_kehuwv_list);
        emptyView = rootView.findViewById(R.id.ll_listwsj);
        adapter = new CommonAdapter<WorkLookBean.RowsBean, AdapterHolder>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener((itemType, data, holder) -> holder.setupActionListener(tabId, data));

        refreshLayout = rootView.findViewById(R.id.srf_list);
        // The data source lambda runs on every page request and reads tabId and month at that
        // moment, so a changed month applies to the next refresh; rows arrive later through
        // RequestListSucceed or RequestListFailed.
        pageHelper = new PageHelperBuilder<WorkLookBean.RowsBean>()
                .setDataSource((page, pageSize) -> mPresenter.RequestList(page, pageSize, MyApplication.get().userToken(), tabId, month))
                .setRecyclerView(recyclerView)
                .setRefreshLayout(refreshLayout)
                .setEmptyView(emptyView)
                .setAdapter(adapter)
                .create();
        // Only the first tab loads as soon as it is created; the second waits until the activity
        // selects it or applies a filter.
        if (tabId == 0) {
            RefreshData();
        }

        // The list starts at two months, and the one-month choice exists only as the initial label
        // together with the initial month "1".
        List<String> listData = new ArrayList<>();
        listData.add("2个月");
        listData.add("3个月");
        dropdownbutton.setText("1个月");
        dropdownbutton.setData(listData);
        dropdownbutton.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int postion) {
                // Maps list position to months, for example position 0 gives "2" and position 1
                // gives "3".
                month = "" + (postion + 2);
                pageHelper.refresh();
            }

            @Override
            public void onDropItemSelect() {
                // The no-argument selection clears the month, so the presenter leaves out the
                // query filter.
                month = "";
                pageHelper.refresh();
            }
        });
        return rootView;
    }

    /**
     * Called by the activity with the filter panel's value, which replaces any month picked in the
     * dropdown, and it refreshes even when the value has not changed.
     */
    public void onFilted(String planExecutionDate) {
        month = planExecutionDate;
        pageHelper.refresh();
    }

    public void RefreshData() {
        if (!requested) {
            requested = true;
            pageHelper.refresh();
        }
    }

    @Override
    public void RequestListFailed() {
        // Both spinners are stopped because the failed request may have come from either a
        // pull-to-refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        WorkLookActivity.showFilterView();
    }

    @Override
    public void RequestListSucceed(WorkLookBean bean) {
        // The presenter calls this only when rows is non-null, so the helper never receives a null
        // row list from here.
        pageHelper.handleResult(bean.page, bean.rows);
    }

    @LayoutId(R.layout.recycle_gongzuoyulanlist)
    public static class AdapterHolder extends CommonHolder<WorkLookBean.RowsBean> {
        @ViewId(R.id.img_title_type)
        ImageView imgTitle;
        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.tv_name)
        TextView tvName;
        @ViewId(R.id.tv_dikuai)
        TextView tvDikuai;
        @ViewId(R.id.tv_time)
        TextView tvTime;


        @Override
        public void bindData(WorkLookBean.RowsBean detail) {
            // Picks the header icon from lineCode; a code outside these four cases sets no image.
            switch (detail.lineCode) {
                case "engineering_classification":
                    imgTitle.setImageResource(R.mipmap.tx_gc);
                    break;
                case "environmental_classification":
                    imgTitle.setImageResource(R.mipmap.tx_hj);
                    break;
                case "order_classification":
                    imgTitle.setImageResource(R.mipmap.tx_zx);
                    break;
                case "customer_service_classification"://客户服务
                    imgTitle.setImageResource(R.mipmap.tx_kf);
                    break;
            }
            tvTitle.setText(detail.lineName);
            tvName.setText(detail.projectName);
            tvDikuai.setText(detail.massifName);
            tvTime.setText(detail.creationDate);
        }

        public void setupActionListener(int tabId, WorkLookBean.RowsBean detail) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
