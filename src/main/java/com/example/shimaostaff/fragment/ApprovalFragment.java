/*
 * Shows a paged list of approval records for one of three tabs and opens a detail screen when a
 * row is tapped. onCreateView binds the views, builds the adapter and a PageHelper whose data
 * source calls getData, then starts the first refresh. Later refreshes come from visibility
 * changes, filter updates and plot selection. getData turns the plot id held by ApprovalActivity
 * and the three filter fields into an AND query, posts it to the URL chosen by tabId, and hands
 * the rows back to PageHelper. The static type list is fetched once and lets each row holder turn
 * type codes into names.
 */
package com.example.shimaostaff.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.ApprovalActivity;
import com.example.shimaostaff.activity.ApprovalDetailActivity;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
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

/**
 * 工单审批列表（内审单）：tabId 0 待审批、1 已审批、2 我发起的。
 * 地块保存在 ApprovalActivity 里，各页签共用；审批大类、小类、状态由筛选栏传入。
 * 行数据按内审单的字段名读取（id、proc_inst_id、TASK_ID_、NODE_ID_、audit_type、audit_sub_type、
 * status、form_data、audit_code、divide_name、apply_user、apply_date）。
 */
public class ApprovalFragment extends BaseFragment {

    /**
     * 审批类型（inner_audit_category）的大类、小类，列表行按编码显示名称；没取到时显示为空
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;

    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;

    /**
     * Read from the arguments in onCreateView. 1 selects the done list URL, 2 the initiated list,
     * and any other value the to-do list; only 0 makes the detail screen editable.
     */
    private int tabId = 0;
    /**
     * Cached in onCreateView and used by openDetail to start the detail screen.
     */
    private Context context;
    /**
     * Null until initView runs, which is why onUserVisible and onRefresh check it before
     * refreshing.
     */
    private PageHelper<JSONObject> pageHelper;
    private CommonAdapter<JSONObject, AdapterHolder> adapter;

    //筛选条件，空串表示不筛选
    private String auditType = "";
    private String auditSubType = "";
    private String auditStatus = "";

    /**
     * bundle 里须有 "tabId"
     */
    public static ApprovalFragment newInstance(Bundle bundle) {
        // The tab travels in the arguments bundle, which Android restores when it recreates the
        // fragment.
        ApprovalFragment fragment = new ApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, and newInstance makes sure of that; a bundle
        // without "tabId" yields 0, the to-approve tab.
        tabId = getArguments().getInt("tabId");
        approvalTvDivide.setText("地块");
        // initView must run before the refresh because it creates pageHelper. initData only fills
        // the type-name list and does not block the first page.
        initView();
        initData();
        pageHelper.refresh();
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Re-queries each time the page becomes visible again, so the list picks up changes made
        // while it was hidden; pageHelper is null if the view was never created.
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    /**
     * 切换页签时由 ApprovalActivity 调用，带上它保存的筛选条件；视图未建好时只保存条件
     */
    public void onRefresh(String auditType, String auditSubType, String auditStatus) {
        // Nulls become empty strings because addQuery drops empty values, so both null and "" mean
        // no filter.
        this.auditType = auditType == null ? "" : auditType;
        this.auditSubType = auditSubType == null ? "" : auditSubType;
        this.auditStatus = auditStatus == null ? "" : auditStatus;
        // The bound views are null before onCreateView runs; in that case the saved filters are
        // picked up by the first refresh in onCreateView.
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
        }
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    /**
     * 筛选栏确定后调用：大类、小类、状态
     */
    public void update(String spDL, String spXL, String spStatus) {
        // Same path as a tab switch: store the three values, update the label and re-query.
        onRefresh(spDL, spXL, spStatus);
    }

    /**
     * 取审批类型的大类、小类名称，供列表行显示
     */
    private void initData() {
        // The list is static, so one fetch serves every instance. A failed request leaves it null,
        // and the next initData tries again.
        if (getByTypeKeyForComBoBeanList != null) {
            return;
        }
        RequestData.getRequest(Constants.UrlxcgdGetByTypeKeyForComBo, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Rows bound before this arrived show empty type names; notifyDataSetChanged
                // rebinds them so bindData can look up the names.
                getByTypeKeyForComBoBeanList = JSON.parseArray(response, GetByTypeKeyForComBoBean.class);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<JSONObject, AdapterHolder>() {
            @Override
            public void onBind(int position, JSONObject row, AdapterHolder holder) {
                // The listener is set on every bind because holders are reused. typeValue is read
                // when the tap happens, so it holds the name computed for the row last bound to
                // this holder.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(row, holder.typeValue);
                    }
                });
            }
        });
        // PageHelper calls load with the page to fetch, and getData answers through handleResult.
        // The refresh layout, empty view and adapter are all handed to it here.
        pageHelper = new PageHelperBuilder<JSONObject>()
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

    /**
     * 分页请求，条件之间为 AND，值为空的条件不加
     */
    private void getData(int page, int pageSize) {
        // Example: plot id "D1", status "approve" and no type filters produce a querys array of
        // two EQUAL/AND entries, divide_id=D1 and status=approve.
        JSONObject allObject = new JSONObject();
        JSONObject pageBeanObject = new JSONObject();
        pageBeanObject.put("page", page);
        pageBeanObject.put("pageSize", pageSize);
        pageBeanObject.put("showTotal", true);
        allObject.put("pageBean", pageBeanObject);
        JSONArray queryArr = new JSONArray();
        addQuery(queryArr, "divide_id", getDivideId());
        addQuery(queryArr, "audit_type", auditType);
        addQuery(queryArr, "audit_sub_type", auditSubType);
        addQuery(queryArr, "status", auditStatus);
        allObject.put("querys", queryArr);

        String postUrl;
        // The tab picks the endpoint; the query body is the same for all three.
        if (tabId == 1) {
            postUrl = Constants.UrlxcgdGetDoneCompelteApprove;
        } else if (tabId == 2) {
            postUrl = Constants.UrlxcgdGetIInitiated;
        } else {
            postUrl = Constants.UrlxcgdGetTodoListApprove;
        }
        RequestData.getRequest(allObject.toString(), postUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both are finished because the failed call may have been a refresh or a
                // load-more. handleResult is not called, so the rows already shown stay.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                JSONObject result = JSON.parseObject(response);
                // A null body or a missing rows array gives an empty list, which still goes to
                // handleResult so PageHelper gets an answer for this page.
                JSONArray rows = result == null ? null : result.getJSONArray("rows");
                List<JSONObject> list = new ArrayList<>();
                if (rows != null) {
                    for (int i = 0; i < rows.size(); i++) {
                        list.add(rows.getJSONObject(i));
                    }
                }
                // page is the value captured when this request was made, so the result is filed
                // under the page that was asked for.
                pageHelper.handleResult(page, list);
            }
        });
    }

    private void addQuery(JSONArray queryArr, String property, String value) {
        // Skipping empty values is what makes an empty filter mean "all".
        if (value == null || value.equals("")) {
            return;
        }
        JSONObject jObj = new JSONObject();
        jObj.put("property", property);
        jObj.put("operation", "EQUAL");
        jObj.put("value", value);
        jObj.put("relation", "AND");
        queryArr.add(jObj);
    }

    /**
     * 待审批页可审批（意见框和操作按钮可用），其余页只看
     */
    private void openDetail(JSONObject row, String typeValue) {
        // Only the to-approve tab opens the detail in edit mode; the same flag picks "0" for that
        // tab and "1" for the others.
        boolean editing = tabId == 0;
        // A null status is passed as an empty string, and the last two arguments are always empty.
        ApprovalDetailActivity.start(context,
                row.getString("form_data"),
                row.getString("id"),
                row.getString("proc_inst_id"),
                row.getString("TASK_ID_"),
                row.getString("NODE_ID_"),
                editing,
                typeValue,
                editing ? "0" : "1",
                row.getString("status") == null ? "" : row.getString("status"),
                "",
                "");
    }

    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        // Opens the plot picker in select mode; request code 10 is matched in onActivityResult.
        Intent intent = new Intent(getContext(), BlockChooseActivity.class);
        intent.putExtra("select", true);
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        // A static call on the activity, which owns the filter panel shared by all tabs.
        ApprovalActivity.showFilterView();
    }

    /*地块名称*/
    public String getDivideName() {
        // Casts the host to ApprovalActivity, so this fragment must only be attached to that
        // activity. The plot lives there so every tab uses the same one.
        return ((ApprovalActivity) getActivity()).getDivideName();
    }

    public String getDivideId() {
        return ((ApprovalActivity) getActivity()).getDivideId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK 选中地块，-5 清空地块
        if (requestCode == 10) {
            // Any other result code, such as a cancel, returns before the label or the list is
            // touched.
            if (resultCode == Activity.RESULT_OK) {
                ((ApprovalActivity) getActivity()).setDivideName(data.getStringExtra("divideName"));
                ((ApprovalActivity) getActivity()).setDivideId(data.getStringExtra("divideId"));
            } else if (resultCode == -5) {
                ((ApprovalActivity) getActivity()).setDivideName("");
                ((ApprovalActivity) getActivity()).setDivideId("");
            } else {
                return;
            }
            // The label falls back to the default text when the name is empty, then the list
            // refreshes with the new divide_id in its query.
            approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
            pageHelper.refresh();
        }
    }

    /**
     * Binds one record to item_approval: type names looked up from the static list, plus code,
     * plot, date, applicant and a status icon.
     */
    @LayoutId(R.layout.item_approval)
    public static class AdapterHolder extends CommonHolder<JSONObject> {
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;
        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;
        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;

        /**
         * 审批类型显示名，如 "作无效-客诉作无效"，也传给详情页
         */
        String typeValue = "";

        /**
         * 按编码找大类名称，不区分大小写；找不到返回 ""
         */
        private static String getTypeStringByCode(String code) {
            // A linear scan where the first matching key wins; a null list or a null code gives
            // "".
            if (getByTypeKeyForComBoBeanList != null && code != null) {
                for (GetByTypeKeyForComBoBean bean : getByTypeKeyForComBoBeanList) {
                    if (code.equalsIgnoreCase(bean.getKey())) {
                        return bean.getName();
                    }
                }
            }
            return "";
        }

        /**
         * 在各大类的小类里按编码找名称，不区分大小写；找不到返回 ""
         */
        private static String getSubTypeStringByCode(String code) {
            if (getByTypeKeyForComBoBeanList != null && code != null) {
                for (GetByTypeKeyForComBoBean bean : getByTypeKeyForComBoBeanList) {
                    // Every category's children are searched, so a sub-type code that appears
                    // under two categories resolves to the first one found, whatever audit_type
                    // says.
                    if (bean.getChildren() == null) {
                        continue;
                    }
                    for (GetByTypeKeyForComBoBean.ChildrenBean child : bean.getChildren()) {
                        if (code.equalsIgnoreCase(child.getKey())) {
                            return child.getName();
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void bindData(JSONObject row) {
            String typeStr = getTypeStringByCode(row.getString("audit_type"));
            String subTypeStr = getSubTypeStringByCode(row.getString("audit_sub_type"));
            // With names "A" and "B" this gives "A-B". If one is missing, only the other shows and
            // no dash is added; if both are missing, the result is "".
            typeValue = typeStr + (typeStr.length() > 0 && subTypeStr.length() > 0 ? "-" : "") + subTypeStr;
            itemTvApprovalType.setText(typeValue);
            itemTvApprovalNum.setText(row.getString("audit_code"));
            itemTvApprovalDivide.setText(row.getString("divide_name"));
            itemTvApprovalTime.setText(row.getString("apply_date"));
            // A null applicant shows as the bare prefix rather than "null".
            itemTvName.setText("申请人:" + (row.getString("apply_user") == null ? "" : row.getString("apply_user")));
            String status = row.getString("status");
            // A null or unknown status falls through to the to-approve icon.
            if ("approve".equals(status)) {
                itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
            } else if ("reject".equals(status)) {
                itemIvStatus.setImageResource(R.mipmap.jujue_icon);
            } else if ("in_approval".equals(status)) {
                itemIvStatus.setImageResource(R.mipmap.shenpizhong_icon);
            } else {
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            }
        }
    }
}
