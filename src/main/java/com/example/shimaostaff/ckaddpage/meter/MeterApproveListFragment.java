/*
 * One page of the approval list, selected by the tab index in its arguments. onCreateView binds
 * the views, builds a PageHelper that joins the RecyclerView, refresh layout, empty view and
 * adapter, and starts a first refresh. The block button opens BlockChooseActivity with request
 * code 10, and its result writes the static block fields on MeterApproveListActivity, updates the
 * button label and refreshes. The filter button asks the host activity to toggle its panel. The
 * static refreshFlag is shared by all pages: it is set whenever a page's view is created and
 * cleared the next time any page's onUserVisible runs.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.bean.MonitorAlarmSheepListBean;
import com.example.shimaostaff.ckaddpage.widget.SwipeItemLayout;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

public class MeterApproveListFragment extends BaseFragment {


    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;

    /**
     * Created in initView; onRefresh checks for null because it can be called before the view
     * exists.
     */
    private PageHelper pageHelper;
    private CommonAdapter<MonitorAlarmSheepListBean.RowsBean, AdapterHolder> adapter;

    /**
     * Read from the "tabId" argument; the value 1 turns on swipe handling for list items.
     */
    private int tabId;

    /**
     * The bundle must not be null, because onCreateView calls getArguments().getInt directly, and
     * a missing "tabId" reads as 0.
     */
    public static MeterApproveListFragment newInstance(Bundle bundle) {
        MeterApproveListFragment fragment = new MeterApproveListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_approve_list, container, false);
        ButterKnife.bind(this, view);
        // initView needs tabId, so it is read before initView runs.
        tabId = getArguments().getInt("tabId");
        approvalTvDivide.setText("地块");
        initView();
        // Set so the next onUserVisible on any page refreshes once more.
        refreshFlag = true;
        pageHelper.refresh();
        // From here until onDestroyView, update may touch the views.
        ready = true;
        return view;
    }
    /**
     * Static, so a view created for one page also arms the refresh in whichever page becomes
     * visible next.
     */
    private static boolean refreshFlag =false;
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refreshes at most once for each time the flag is set; the flag is cleared whether or not
        // a refresh ran.
        if (refreshFlag){
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * The label shows the shared block name, falling back to "地块" when it is empty; both null
     * checks let this run before the view is built.
     */
    public void onRefresh() {
        if (approvalTvDivide!=null){
            approvalTvDivide.setText(MeterApproveListActivity.divideName.length()>0 ?MeterApproveListActivity.divideName : "地块");
        }
        if (pageHelper!=null)
        pageHelper.refresh();
    }

    private boolean ready;

    private String mFilterMeterType,mFilterMeterCategory,mFilterMeterStatus;
    /**
     * Does nothing while no view exists; otherwise it stores the filter values, relabels the
     * button and reloads from the first page.
     */
    public void update(String meterType,String meterCategory,String meterStatus) {
        if (ready) {
            this.mFilterMeterType = meterType;
            this.mFilterMeterCategory = meterCategory;
            this.mFilterMeterStatus = meterStatus;
            // The fallback label here is "项目", while onCreateView and onRefresh use "地块".
            approvalTvDivide.setText(MeterApproveListActivity.divideName.length()>0 ?MeterApproveListActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    /**
     * The adapter is built first because the PageHelper builder takes it, and the bind listener
     * passes this page's tabId to each row's holder.
     */
    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<MonitorAlarmSheepListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int index, MonitorAlarmSheepListBean.RowsBean rowsBean, AdapterHolder holder) {
                holder.setupActionListener(tabId, rowsBean);
            }
        });
        // PageHelper calls load with the page index and page size it needs whenever it refreshes
        // or pages.
        pageHelper = new PageHelperBuilder<>().setDataSource(new PageHelper.DataSource() {
            @Override
            public void load(int pageIndex, int pageSize) {
            }
        }).setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter).create();

        // Only the page with index 1 receives swipe-item touch handling.
        if (tabId == 1) {
            xrvSendworkorderList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so update stops touching the views once they are torn down.
        ready = false;
        super.onDestroyView();
    }

    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        //地块选择:
        Intent intent = new Intent(getContext(), BlockChooseActivity.class);
        // Request code 10 is matched in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        // Acts only when the host is MeterApproveListActivity; under any other host the click does
        // nothing.
        if (getActivity() instanceof MeterApproveListActivity) {
            ((MeterApproveListActivity)getActivity()).showFilterView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            String dataValue = "项目";
            // On RESULT_OK the picked name and id go into the shared static fields. If DiKuaiValue
            // is absent, divideName becomes null and the length() call throws a
            // NullPointerException.
            if (resultCode == Activity.RESULT_OK) {
                MeterApproveListActivity.divideName = data.getStringExtra("DiKuaiValue");
                MeterApproveListActivity.divideId = data.getStringExtra("DiKuaiID");
                approvalTvDivide.setText(MeterApproveListActivity.divideName.length()>0 ?MeterApproveListActivity.divideName : dataValue);
                pageHelper.refresh();
            }else if (resultCode == -5){
                MeterApproveListActivity.divideName = "";
                MeterApproveListActivity.divideId = "";
                approvalTvDivide.setText(MeterApproveListActivity.divideName.length()>0 ?MeterApproveListActivity.divideName : dataValue);
                pageHelper.refresh();
            }
        }
    }

    @LayoutId(R.layout.item_meter_approve_list)
    public static class AdapterHolder extends CommonHolder<MonitorAlarmSheepListBean.RowsBean> {
        @ViewId(R.id.iv_logo)
        ImageView ivLogo;
        @ViewId(R.id.tv_name)
        TextView tvName;
        @ViewId(R.id.item_iv_status)
        ImageView ivStatus;
        @ViewId(R.id.handleParent)
        LinearLayout handleParent;
        @ViewId(R.id.tv_approve_divide)
        TextView tvApproveDivide;
        @ViewId(R.id.tv_approve_number)
        TextView tvApproveNumber;
        @ViewId(R.id.tv_approve_type)
        TextView tvApproveType;

        @Override
        public void bindData(MonitorAlarmSheepListBean.RowsBean alarmSheepListBean) {
        }

        /**
         * Called from the adapter's bind listener for each row, with the page's tabId.
         */
        public void setupActionListener(int tabId, MonitorAlarmSheepListBean.RowsBean rowsBean) {
        }
    }

    /**
     * Static, so every page instance shares one list.
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;
}
