/*
 * Shows one page of the approval list, with the page chosen by the "tabId" argument (0, 1 or 2),
 * which picks the endpoint and request parameters. A PageHelper drives paging and refresh. Its
 * DataSource calls getData when the static m_filterAuditType is "internal_audit" and getDataOld
 * otherwise. Both methods post a JSON body made of pageBean and params and pass the parsed page
 * and rows back to pageHelper.handleResult. The filter state is split three ways: auditStatus
 * belongs to each instance, m_filterAuditType is shared by all pages, and the project comes from
 * the activity's static divideName and divideId. The static refreshFlag makes the next
 * onUserVisible reload the list, for example after returning from a detail screen.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.shimaostaff.ckaddpage.approval.ApprovalListBean;
import com.example.shimaostaff.ckaddpage.approval.ApprovalOperationActivity;
import com.example.shimaostaff.ckaddpage.approval.NKApprovalActivity;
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

public class PhasellApprovalFragment extends BaseFragment {


    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;

    /**
     * Holds a numeric string or ""; a non-empty value goes through Integer.valueOf, so a
     * non-numeric value throws NumberFormatException when the request is built.
     */
    private String auditStatus = "";

    private PageHelper pageHelper;
    /**
     * 0, 1 or 2 from the arguments; it selects the endpoint and optType, and the holders use it to
     * show or hide the action area.
     */
    private int tabId;
    private CommonAdapter<ApprovalListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Read by the holder's code-to-name lookups, which return "" while it is null.
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;
    /**
     * Shared by all instances: it is set when a page is created and when a row is tapped, and
     * onUserVisible consumes it.
     */
    private static boolean refreshFlag = false;
    /**
     * Shared by all three pages and every holder. update overwrites it, and the activity passes ""
     * when no audit type is selected, so a filter action without a type switches loading to
     * getDataOld.
     */
    private static String m_filterAuditType = "internal_audit";//发起类型：为 "internal_audit" 时走 getData，否则走 getDataOld

    /**
     * Pages must be created here with a bundle holding "tabId"; onCreateView reads it from
     * getArguments.
     */
    public static PhasellApprovalFragment newInstance(Bundle bundle) {
        PhasellApprovalFragment fragment = new PhasellApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nkapproval_phasell, container, false);
        ButterKnife.bind(this,view);
        tabId = getArguments().getInt("tabId");
        approvalTvDivide.setText("项目");
        // initView has to run before the refresh below, because it creates pageHelper.
        initView();
        initData();
        // Sets the shared flag as well, so the next onUserVisible call reloads once more.
        refreshFlag = true;
        pageHelper.refresh();
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (refreshFlag) pageHelper.refresh();
        refreshFlag = false;
    }

    /**
     * Maps the tab index to a filter type (2 gives 26, 1 gives 28, anything else 27) and relies on
     * the host being PhasellApprovalActivity. The null checks cover calls made before
     * onCreateView, when the view and pageHelper are still null.
     */
    public void onRefresh(int type) {
        PhasellApprovalActivity activity = (PhasellApprovalActivity) getActivity();
        if (type == 2) {
            activity.updataFilterView(type, 26); // updata typeCBListSP
        } else if (type == 1) {
            activity.updataFilterView(type, 28); // updata typeCBListSP
        } else {
            activity.updataFilterView(type, 27); // updata typeCBListSP
        }

        if (approvalTvDivide != null) {
            approvalTvDivide.setText(PhasellApprovalActivity.divideName.length() > 0 ? PhasellApprovalActivity.divideName : "项目");
        }

        if (pageHelper != null)
            pageHelper.refresh();
    }

    private void initData() {
    }

    /**
     * Has no null checks, so it must only be called once the view exists, as it is for the current
     * pager item.
     */
    public void update(final String status, final String type) {
        auditStatus = status;
        m_filterAuditType = type;

        approvalTvDivide.setText(PhasellApprovalActivity.divideName.length() > 0 ? PhasellApprovalActivity.divideName : "项目");

        pageHelper.refresh();
    }


    /**
     * Example: auditStatus "1", audit type "x" and a chosen project produce params {status:1,
     * auditName:"x", projectId:<divideId>}. Each empty value is simply left out.
     */
    private void getDataOld(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", true);
        jsonObject.put("pageBean", pageBean);

        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(auditStatus)) {
            params.put("status", Integer.valueOf(auditStatus));
        }
        String requestUrl = "";
        if (!TextUtils.isEmpty(m_filterAuditType)) {
            params.put("auditName", m_filterAuditType);
        }

        // The test is on the project name, not the id; choosing "no project" clears both.
        if (!PhasellApprovalActivity.divideName.isEmpty()) {
            params.put("projectId", PhasellApprovalActivity.divideId);
        }
        jsonObject.put("params", params);

        // A tabId other than 0, 1 or 2 leaves the URL as "".
        if (tabId == 0) {
            requestUrl = Constants.nkApprovalList_todo;
        } else if (tabId == 1) {
            requestUrl = Constants.nkApprovalList_finished;
        } else if (tabId == 2) {
            requestUrl = Constants.nkAppealLaunchList;
        }

        RequestData.getRequest(jsonObject.toString(), requestUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only stops the refresh and load-more indicators; nothing is shown to the user.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                ApprovalListBean approvalListBean = JSON.parseObject(response, ApprovalListBean.class);
                List<String> getByTypeKeyForComBoBeanList = TempDataManager.getInstance().getMenuAliasList();
                // The parsed page info and rows go to PageHelper, which fills the adapter or shows
                // the empty view.
                pageHelper.handleResult(approvalListBean.getPage(), approvalListBean.getRows());
            }
        });
    }

    /**
     * 分页拉取申诉列表
     */
    private void getData(int page, int pageSize) {
        // Client is always 3, and optType is 2, 3 or 1 for tabs 0, 1 and 2; status is sent only on
        // tabs 1 and 2.
        JSONObject jsonObject = new JSONObject();
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", true);
        jsonObject.put("pageBean", pageBean);

        JSONObject params = new JSONObject();

        params.put("client", 3);

        if (!PhasellApprovalActivity.divideName.isEmpty()) {
            // The field list is reused, so it is cleared first to keep exactly one id; projectIds
            // is sent as a one-element array.
            projectIdList.clear();
            projectIdList.add(PhasellApprovalActivity.divideId);

            params.put("projectIds", projectIdList.toArray());
        }
        String requestUrl = "";

        if (tabId == 0) {
            requestUrl = Constants.nkApprovalList_todo;
            params.put("optType", 2);
        } else if (tabId == 1) {
            params.put("optType", 3);
            if (!TextUtils.isEmpty(auditStatus)) {
                params.put("status", Integer.valueOf(auditStatus));
            }
            requestUrl = Constants.nkApprovalList_finished;
        } else if (tabId == 2) {
            if (!TextUtils.isEmpty(auditStatus)) {
                params.put("status", Integer.valueOf(auditStatus));
            }
            params.put("optType", 1);
        }

        // Every tab posts to this endpoint; the tab branch above only changes optType and status.
        requestUrl = Constants.phase_ll_appealPageList;

        jsonObject.put("params", params);
        RequestData.getRequest(jsonObject.toString(), requestUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                ApprovalListBean approvalListBean = JSON.parseObject(response, ApprovalListBean.class);
                pageHelper.handleResult(approvalListBean.getPage(), approvalListBean.getRows());
            }
        });
    }


    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();

        // Each row binds through AdapterHolder.bindData; onBind then adds the click and status
        // handling for this page's tabId.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<ApprovalListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int pos, ApprovalListBean.RowsBean rowsBean, AdapterHolder holder) {
                holder.setupActionListener(tabId, rowsBean);
            }
        });

        pageHelper = new PageHelperBuilder<>().setDataSource(new PageHelper.DataSource() {
            @Override
            public void load(int page, int pageSize) {
                // The choice is made on every load, so a new audit type takes effect on the next
                // refresh or page.
                if ("internal_audit".equals(m_filterAuditType)) {
                    getData(page, pageSize);
                } else {
                    getDataOld(page, pageSize);
                }
            }
        }).setRecyclerView(xrvSendworkorderList).setRefreshLayout(srfList).setEmptyView(llListwsj).setAdapter(adapter).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        // Opens the project chooser; request code 10 is matched in onActivityResult.
        Intent intent = new Intent(getContext(), BlockChooseActivity.class);
        intent.putExtra("is_XiangMu", true);
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        // The filter panel belongs to the activity, and the static call does nothing if it is not
        // set up.
        PhasellApprovalActivity.showFilterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // RESULT_OK sets the chosen project. -5 clears the project filter; the list reloads
            // in both cases.
            if (resultCode == Activity.RESULT_OK) {
                // The choice is stored in the activity's statics, so all three pages and both
                // request builders use the same project.
                PhasellApprovalActivity.divideName = data.getStringExtra("XMName");
                PhasellApprovalActivity.divideId = data.getStringExtra("XMId");
                approvalTvDivide.setText(PhasellApprovalActivity.divideName.length() > 0 ? PhasellApprovalActivity.divideName : "项目");
                pageHelper.refresh();
            } else if (resultCode == -5) {
                PhasellApprovalActivity.divideName = "";
                PhasellApprovalActivity.divideId = "";
                approvalTvDivide.setText(PhasellApprovalActivity.divideName.length() > 0 ? PhasellApprovalActivity.divideName : "项目");
                pageHelper.refresh();
            }
        }

    }


    /**
     * Binds one approval row from the item_approval layout: bindData fills the texts, and
     * setupActionListener is called separately from the adapter's onBind.
     */
    @LayoutId(R.layout.item_approval)
    public static class AdapterHolder extends CommonHolder<ApprovalListBean.RowsBean> {
        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;
        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        @ViewId(R.id.approvalParent)
        LinearLayout m_approvalParent;
        @ViewId(R.id.item_tv_approval_time2)
        TextView itemTvApprovalTime2;

        private String typeValue;

        /**
         * A linear, case-insensitive search over the top-level entries that returns the first
         * match, or "" when the list is null or nothing matches.
         */
        private String getTypeStringByCode(String code) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean item : getByTypeKeyForComBoBeanList) {
                    if (item.getKey().equalsIgnoreCase(code)) {
                        return item.getName();
                    }
                }
            }

            return "";
        }

        /**
         * Searches the children of each entry in turn, and assumes every entry's children list is
         * non-null.
         */
        private String getSubTypeStringByCode(String code) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean item : getByTypeKeyForComBoBeanList) {
                    List<GetByTypeKeyForComBoBean.ChildrenBean> subList = item.getChildren();
                    for (GetByTypeKeyForComBoBean.ChildrenBean sItem : subList) {
                        if (sItem.getKey().equalsIgnoreCase(code)) {
                            return sItem.getName();
                        }
                    }
                }
            }

            return "";
        }

        @Override
        public void bindData(ApprovalListBean.RowsBean data) {
            // Shows the appeal user when no appeal-by name is present.
            itemTvName.setText("申请人:" + (data.getAppealByName() == null ? data.getAppealUser() : data.getAppealByName()));
            itemTvApprovalNum.setText(data.getAppealCode());
            if(!TextUtils.isEmpty(data.getAppealType())){
                // Takes the text between the first "-" and "申诉", e.g. "X-Y申诉" gives "Y". With no
                // "-" it starts at index 0. Without "申诉" after that point, it shows nothing.
                int appealStart = data.getAppealType().indexOf("-")+1;
                int appealEnd = data.getAppealType().indexOf("申诉");
                itemTv3.setText(appealEnd >= appealStart ? data.getAppealType().substring(appealStart,appealEnd) : "");
            }

            // Falls back to the appeal type when there is no appeal name.
            itemTvApprovalType.setText(data.getAppealName()==null?data.getAppealType():data.getAppealName());

            itemTvApprovalDivide.setText(data.getProjectName());
            // Uses the creation date, or the appeal date when the creation date is null.
            itemTvApprovalTime.setText(String.valueOf(data.getCreationDate()==null?data.getAppealDate():data.getCreationDate()));
            itemTvApprovalTime2.setText("审批时间:"+data.getApproveDate());
        }

        /**
         * The action area is visible only on tab 0. Status 0, 1 and 2 each set an icon; any other
         * status leaves the reused view's previous image in place.
         */
        public void setupActionListener(int tabId, ApprovalListBean.RowsBean rowsBean) {
            if (tabId == 0) {
                m_approvalParent.setVisibility(View.VISIBLE);
            } else if (tabId == 1) {
                m_approvalParent.setVisibility(View.GONE);
            } else if (tabId == 2) {
                m_approvalParent.setVisibility(View.GONE);
            }

            if (rowsBean.getStatus() == 0) {
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            } else if (rowsBean.getStatus() == 1) {
                itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
            } else if (rowsBean.getStatus() == 2) {
                itemIvStatus.setImageResource(R.mipmap.jujue_icon);
            }
            // Tapping the row or the action area opens the same detail screen. The screen is
            // chosen from m_filterAuditType at tap time, and refreshFlag is set so the list
            // reloads when the page becomes visible again.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshFlag = true;
                    if ("internal_audit".equals(m_filterAuditType)) {
                        PhasellApprovalOperationActivity.goTo(getItemView().getContext(), rowsBean.getId());
                    } else {
                        ApprovalOperationActivity.goTo(getItemView().getContext(), rowsBean.getId());
                    }
                }
            });

            m_approvalParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshFlag = true;
                    if ("internal_audit".equals(m_filterAuditType)) {
                        PhasellApprovalOperationActivity.goTo(getItemView().getContext(), rowsBean.getId());
                    } else {
                        ApprovalOperationActivity.goTo(getItemView().getContext(), rowsBean.getId());
                    }
                }
            });
        }
    }


    /**
     * Reused by getData to build projectIds. The list keeps its last contents when no project is
     * chosen, but it is not sent then.
     */
    private List<String> projectIdList = new ArrayList<>();
    //项目id
}
