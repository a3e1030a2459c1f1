/*
 * Shows one tab of a paged approval list, fetching rows from one of three endpoints chosen by the
 * fragment argument tabId. A PageHelper owns paging: refresh or load-more calls getData, which
 * posts the page, the status and type filters and the project chosen in NKApprovalActivity's
 * static divideName/divideId, then feeds the parsed rows back through handleResult. Clicking a row
 * sets the static refreshFlag and opens ApprovalOperationActivity, so the next onUserVisible
 * reloads the list once. Picking a project goes through BlockChooseActivity and returns in
 * onActivityResult.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NKApprovalFragment extends BaseFragment {

    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;

    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;

    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;

    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;

    /**
     * Read from the arguments in onCreateView: 0 selects the to-do endpoint, 1 the finished one, 2
     * the appeal-launch one; any other value leaves the request URL empty.
     */
    private int tabId;
    private PageHelper pageHelper;
    private CommonAdapter<ApprovalListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Static and shared by every holder as the lookup table for type and sub-type names; while it
     * is null both lookups return an empty string.
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;
    private String auditStatus = ""; // 审批状态，空表示全部状态
    private String auditType = ""; // 审批类型，空表示所有类型

    public static NKApprovalFragment newInstance(Bundle args) {
        NKApprovalFragment fragment = new NKApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 当前Fragment是否需要自我刷新
     */
    private static boolean refreshFlag = false;

    /**
     * Because refreshFlag is static, a row click in any instance marks every instance of this
     * fragment for a reload.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nkapproval, container, false);

        ButterKnife.bind(this, view);
        // Must run before initView, since the adapter's bind listener passes tabId to each row.
        tabId = getArguments().getInt("tabId");

        approvalTvDivide.setText("项目");
        // initView creates pageHelper, so it has to come before the refresh below.
        initView();
        initData();
        // Marks a pending reload, so the next onUserVisible call loads the list again as well as
        // this first refresh.
        refreshFlag = true;
        pageHelper.refresh();
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The flag is cleared after one reload, so later visibility changes don't refetch until a
        // row is clicked again.
        if (refreshFlag)
            pageHelper.refresh();
        refreshFlag = false;
    }

    /**
     * The null checks let this be called before the view is built or after the bindings are
     * cleared; it then does nothing.
     */
    public void onRefresh() {
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(NKApprovalActivity.divideName.length()>0?NKApprovalActivity.divideName:"项目");
        }
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    private void initData() {
    }

    /**
     * An empty status or type means no filter. The list reloads from the first page.
     */
    public void update(String status,String type) {
        //重置筛选数据
        auditStatus = status;
        // Unlike onRefresh this dereferences the label and pageHelper unchecked, so it needs the
        // view to exist.
        auditType = type;

        approvalTvDivide.setText(NKApprovalActivity.divideName.length()>0?NKApprovalActivity.divideName:"项目");

        pageHelper.refresh();
    }

    private void getData(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        // showTotal asks the server for the total count, which arrives in the page object handed
        // to the PageHelper.
        pageBean.put("showTotal", true);
        jsonObject.put("pageBean", pageBean);

        JSONObject paramsBean = new JSONObject();
        if (!TextUtils.isEmpty(auditStatus)) {
            paramsBean.put("status", auditStatus);
        }
        if (!TextUtils.isEmpty(auditType)) {
            paramsBean.put("auditName", auditType);
        }
        // The filter is keyed on the project name but sends the id: a cleared name means no
        // project filter even if an id remains.
        if (!NKApprovalActivity.divideName.isEmpty()) {
            paramsBean.put("projectId", NKApprovalActivity.divideId);
        }

        jsonObject.put("params", paramsBean);
        String url = "";
        //待办
        if (tabId == 0) {
            url = Constants.nkApprovalList_todo;
        }
        //已办
        else if (tabId == 1) {
            url = Constants.nkApprovalList_finished;
        }
        else if (tabId == 2) {
            url = Constants.nkAppealLaunchList;
        }

        RequestData.getRequest(jsonObject.toString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                ApprovalListBean bean = JSON.parseObject(response, ApprovalListBean.class);
                List<String> userMenuAliasList = TempDataManager.getInstance().getMenuAliasList();
                //待办 没有审批权限,列表为空
                if (tabId == 0 && !userMenuAliasList.contains("appeal_approve")) {
                    pageHelper.handleResult(bean.getPage(), new ArrayList<ApprovalListBean.RowsBean>());
                } else {
                    pageHelper.handleResult(bean.getPage(), bean.getRows());
                }
            }
        });

    }


    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();

        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // The holder's own bindData shows the text; this listener adds the per-tab visibility, the
        // status icon and the click handlers on every bind.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<ApprovalListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, ApprovalListBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
                adapterHolder.setupActionListener(tabId, rowsBean);
            }
        });

        // The data source is the only path into getData, so every refresh and load-more goes
        // through the filters and endpoint selection there.
        pageHelper = new PageHelperBuilder<ApprovalListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int limit) {
                        getData(page, limit);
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
        intent.putExtra("is_XiangMu", true);
        // Request code 10 is the one onActivityResult matches to read the chosen project back.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        NKApprovalActivity.showFilterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the picked project; result code -5 clears it; any other result, such as
        // a cancel, leaves the filter and list unchanged.
        if (requestCode == 10) {
            String f = "项目";
            if (resultCode == Activity.RESULT_OK) {
                // These are static, so the new project also applies to other tabs that read
                // divideName/divideId on their next load.
                NKApprovalActivity.divideName = data.getStringExtra("XMName");
                NKApprovalActivity.divideId = data.getStringExtra("XMId");

                approvalTvDivide.setText(NKApprovalActivity.divideName.length()>0?NKApprovalActivity.divideName:f);

                pageHelper.refresh();
            }else if(resultCode == -5)
            {
                NKApprovalActivity.divideName = "";
                NKApprovalActivity.divideId = "";

                approvalTvDivide.setText(NKApprovalActivity.divideName.length()>0?NKApprovalActivity.divideName:f);

                pageHelper.refresh();
            }
        }
    }

    @LayoutId(R.layout.item_approval)
    public static class AdapterHolder extends CommonHolder<ApprovalListBean.RowsBean> {

        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;

        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;

        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;

        @ViewId(R.id.item_tv_approval_time2)
        TextView itemTvApprovalTime2;

        @ViewId(R.id.approvalParent)
        LinearLayout m_approvalParent;

        private String typeValue;

        /**
         * Case-insensitive match on the top-level keys; the first match wins and no match gives an
         * empty string.
         */
        private String getTypeStringByCode(String key) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean o : getByTypeKeyForComBoBeanList) {
                    if(o.getKey().equalsIgnoreCase(key)){
                        return o.getName();
                    }
                }
            }
            return "";
        }
        /**
         * Searches the children of every top-level entry in order and returns the first child
         * whose key matches, ignoring case.
         */
        private String getSubTypeStringByCode(String key) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean self : getByTypeKeyForComBoBeanList) {
                    List<GetByTypeKeyForComBoBean.ChildrenBean> myChild = self.getChildren();
                    for (GetByTypeKeyForComBoBean.ChildrenBean o : myChild) {
                        if (o.getKey().equalsIgnoreCase(key)){
                            return o.getName();
                        }
                    }

                }
            }
            return "";
        }

        @Override
        public void bindData(ApprovalListBean.RowsBean bean) {
            itemTvName.setText("申请人:" + (bean.getAppealUser() == null ? "" : bean.getAppealUser()));
            itemTvApprovalNum.setText(bean.getAppealCode());

            if (!TextUtils.isEmpty(bean.getAppealType())) {
                // Takes the text between the first "-" and "申诉": "A-B申诉" gives "B". With no "-",
                // it starts at 0. Without "申诉" after that point, it shows nothing.
                String appealType = bean.getAppealType();
                int start = appealType.indexOf("-") + 1;
                int end = appealType.indexOf("申诉");
                itemTv3.setText(end >= start ? appealType.substring(start, end) : "");
            }
            // The full appeal type is shown unchanged here, while itemTv3 above only gets the
            // extracted middle part.
            itemTvApprovalType.setText(bean.getAppealType());

            itemTvApprovalDivide.setText(bean.getProjectName());

            // String concatenation turns a null date into the text "null"; the same holds for the
            // approval date below.
            itemTvApprovalTime.setText(bean.getAppealDate() + "");
            itemTvApprovalTime2.setText("审批时间:" + bean.getApproveDate());
        }

        public void setupActionListener(int tabId, ApprovalListBean.RowsBean bean) {
            // Only the to-do tab shows the action area; on tabs 1 and 2 it is hidden, so there the
            // whole row is the only click target.
            if (tabId == 0) {
                m_approvalParent.setVisibility(View.VISIBLE);
            } else if (tabId == 1) {
                m_approvalParent.setVisibility(View.GONE);
            } else if (tabId == 2) {
                m_approvalParent.setVisibility(View.GONE);
            }

            // Statuses 0, 1 and 2 each pick an icon; any other value leaves whatever image the
            // recycled view already had.
            if (bean.getStatus() == 0) {
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            } else if (bean.getStatus() == 1) {
                itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
            } else if (bean.getStatus() == 2) {
                itemIvStatus.setImageResource(R.mipmap.jujue_icon);
            }
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the flag before leaving makes onUserVisible reload the list when the
                    // user comes back from the operation screen.
                    refreshFlag = true;
                    ApprovalOperationActivity.goTo(getItemView().getContext(), bean.getId());
                }
            });

            m_approvalParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshFlag = true;

                    ApprovalOperationActivity.goTo(getItemView().getContext(), bean.getId());
                }
            });

        }
    }
}
