/*
 * Shows one tab of the approval list as a paged, pull-to-refresh RecyclerView. PageHelper asks for
 * each page through its DataSource, getData posts a JSON query whose filter depends on tabId, and
 * the response rows go back to PageHelper, which feeds the CommonAdapter whose holder draws each
 * row. The divide filter lives on the host CBApprovalActivity and is read and written through
 * casts to it, so the fragment only works inside that activity. A static refreshFlag, shared by
 * all instances, makes the next onUserVisible call reload after the list is built or a row is
 * opened.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.app.Activity;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CBApprovalFragment extends BaseFragment {

    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.tv_sx)
    TextView tv_sx;

    /**
     * Static lookup list read by the holder's code-to-name helpers; while it is null those helpers
     * return empty strings.
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;

    /**
     * Taken from the tabId argument: tabs 0 and 1 query fixed statuses, and tab 2 shows the filter
     * button and may query by user.
     */
    private int tabId;
    /**
     * Sent only by tab 2 and set through update; empty means query by the current user instead of
     * by status.
     */
    private String auditStatus = ""; // 审核状态
    private PageHelper pageHelper;
    private CommonAdapter<CbApprovalListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Shared by every instance, so a row click in one tab also makes the next visible tab reload.
     */
    private static boolean refreshFlag=false;

    public CBApprovalFragment() {
        // Required empty public constructor
    }

    public static CBApprovalFragment newInstance(Bundle bundle) {
        CBApprovalFragment fragment = new CBApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nkapproval, container, false);
        ButterKnife.bind(this, view);

        // newInstance callers supply tabId; a Bundle without that key yields 0 and so behaves as
        // the first tab.
        tabId = getArguments().getInt("tabId");
        // INVISIBLE rather than GONE keeps the button's space in the layout on tabs 0 and 1.
        if (tabId == 2) tv_sx.setVisibility(View.VISIBLE);
        else tv_sx.setVisibility(View.INVISIBLE);

        approvalTvDivide.setText("项目");

        // initView must run before the refresh below, since it is what creates pageHelper.
        initView();
        initData();

        // Loads the first page now and also leaves the flag raised, so the first onUserVisible
        // call reloads once more and then clears it.
        refreshFlag=true;
        pageHelper.refresh();

        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only when the flag was raised; clearing it afterwards skips reloads on later
        // visibility changes until another row is opened.
        if(refreshFlag)
            pageHelper.refresh();

        refreshFlag=false;
    }

    /**
     * Called when this page's tab is selected; the null checks cover a page whose view has not
     * been created yet.
     */
    public void onRefresh() {
        if (approvalTvDivide != null)
            approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "项目");
        if (pageHelper != null)
            pageHelper.refresh();
    }

    private void initData() {

    }

    /**
     * Called by the host activity's filter; the stored status only changes requests for tab 2 and
     * takes effect through the refresh here.
     */
    public void update(String spStatus) {
        auditStatus = spStatus;

        approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "项目");
        pageHelper.refresh();
    }

    private void getData(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);               // 页数
        jsonObject.put("pageSize", pageSize);       // 页大小

        // Empty string when no divide is chosen, since the activity's getter maps null to empty.
        jsonObject.put("divideId", getDivideId());

        String url =  Constants.cbApprovalList;
        // Example: tab 0 sends status 3 and tab 1 sends status 4; tab 2 sends userId and no status
        // while auditStatus is empty, otherwise the chosen status and no userId.
        if (tabId==0) {
            jsonObject.put("status","3");
        } else if (tabId == 1) {
            jsonObject.put("status", "4");
        } else if (tabId == 2) {
            if (auditStatus.equals("")) {
                jsonObject.put("userId", MyApplication.get().userId());
            } else {
                jsonObject.put("status",auditStatus);
            }
        }

        RequestData.getRequest(jsonObject.toString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops both the refresh and the load-more indicators so the list is not left
                // spinning after a failed request.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                CbApprovalListBean bean = JSON.parseObject(response, CbApprovalListBean.class);
                List<String> userMenuAliasList = TempDataManager.getInstance().getMenuAliasList();
                // Keeps the server's page value but hands over an empty row list in place of the
                // real rows, returning before they are used.
                if(tabId==0&&!userMenuAliasList.contains("appeal_approve")){// 无申诉审批权限时待审批列表为空
                    pageHelper.handleResult(bean.getPage(),new ArrayList<>());
                    return;
                }
                pageHelper.handleResult(bean.getPage(), bean.getRows());
            }
        });
    }

    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();

        // The holder class supplies its layout through its LayoutId annotation; the bind listener
        // adds the status icon and click handling on top of what bindData sets.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<CbApprovalListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int i, CbApprovalListBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
                adapterHolder.setupActionListener(tabId, rowsBean);
            }
        });

        // PageHelper calls load with the page and size it needs, getData requests them, and the
        // reply comes back through handleResult; the refresh layout, empty view and adapter given
        // here are what PageHelper drives.
        pageHelper = new PageHelperBuilder<>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        getData(page, pageSize);
                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), BlockChooseActivity.class);
        intent.putExtra("select", true);
        // Request code 10 is what onActivityResult matches to read the picked divide.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        CBApprovalActivity.showFilterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK stores the picked name and id on the host activity so every tab shares them,
        // and result code -5 clears both; either way the label falls back to its default text when
        // the name is empty and the list reloads, while other results change nothing.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // 审批项目选择返回
                ((CBApprovalActivity) getActivity()).setDivideName(data.getStringExtra("divideName"));
                ((CBApprovalActivity) getActivity()).setDivideId(data.getStringExtra("divideId"));

                approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "项目");

                pageHelper.refresh(); // 刷新
            } else if (resultCode == -5) {
                // 选择取消
                ((CBApprovalActivity) getActivity()).setDivideName("");
                ((CBApprovalActivity) getActivity()).setDivideId("");

                approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "项目");

                pageHelper.refresh(); // 刷新
            }
        }
    }

    /**
     * Reads from the host activity on each call, so the value follows a change made from any tab.
     */
    public String getDivideName() {
        return ((CBApprovalActivity) getActivity()).getDivideName();
    }

    public String getDivideId() {
        return ((CBApprovalActivity) getActivity()).getDivideId();
    }

    @LayoutId(R.layout.item_approval)
    public static class AdapterHolder extends CommonHolder<CbApprovalListBean.RowsBean> {
        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;
        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.item_tv_approval_time2)
        TextView itemTvApprovalTime2;
        @ViewId(R.id.approvalParent)
        LinearLayout m_approvalParent;

        private String typeValue;

        /**
         * Returns the name of the first entry whose key matches ignoring case, e.g. code abc
         * matches key ABC, or an empty string when nothing matches or the list is null.
         */
        private String getTypeStringByCode(String typeCode) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean bean : getByTypeKeyForComBoBeanList) {
                    if (bean.getKey().equalsIgnoreCase(typeCode)) {
                        return bean.getName();
                    }
                }
            }
            return "";
        }

        /**
         * Walks every entry's children in list order and returns the first child name whose key
         * matches ignoring case, or an empty string when none does.
         */
        private String getSubTypeStringByCode(String typeCode) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean bean : getByTypeKeyForComBoBeanList) {
                    List<GetByTypeKeyForComBoBean.ChildrenBean> childs = bean.getChildren();
                    for (GetByTypeKeyForComBoBean.ChildrenBean child : childs) {
                        if (child.getKey().equalsIgnoreCase(typeCode)) {
                            return child.getName();
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void bindData(CbApprovalListBean.RowsBean rowsBean) {
            // A null creator shows only the label prefix.
            itemTvName.setText("申请人:" + ( rowsBean.getCreateBy() == null?"":rowsBean.getCreateBy() ));
            itemTvApprovalNum.setText(rowsBean.getApprovalId());
            itemTv3.setText("地块");
            itemTvApprovalType.setText(rowsBean.getApprovalType());
            itemTvApprovalDivide.setText(rowsBean.getProjectName());
            // Concatenating with an empty string turns whatever getCreateTime returns into text
            // for setText.
            itemTvApprovalTime.setText("" + rowsBean.getCreateTime());
        }

        public void setupActionListener(int tabId, CbApprovalListBean.RowsBean rowsBean) {


            // Rows with status dealing show the action area and the pending icon; other rows hide
            // it and take the icon from the result, approve or reject, and any other result leaves
            // the icon the view already has.
            if (rowsBean.getApprovalStatus().equals("dealing")) {
                m_approvalParent.setVisibility(View.VISIBLE);
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            } else {
                m_approvalParent.setVisibility(View.GONE);

                if (rowsBean.getApprovalResult().equals("approve")) {
                    itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
                } else if (rowsBean.getApprovalResult().equals("reject")) {
                    itemIvStatus.setImageResource(R.mipmap.jujue_icon);
                }
            }
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raised before the detail screen opens so that the next onUserVisible call
                    // reloads the list.
                    refreshFlag=true;
                    CBApprovalOperationActivity.goTo(getItemView().getContext(),rowsBean.getMeterId(),rowsBean.getApprovalStatus());

                }
            });

            // The action area opens the same detail screen, with the same meter id and status, as
            // a tap on the row.
            m_approvalParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshFlag=true;
                    CBApprovalOperationActivity.goTo(getItemView().getContext(),rowsBean.getMeterId(),rowsBean.getApprovalStatus());

                }
            });

        }
    }
}
