/*
 * Shows a paged, pull-to-refresh list of appeal records for one tab of QualityCheckOtherActivity,
 * and opens the matching web page when a row or its action button is tapped. onCreateView binds
 * the views, reads tabId, builds the adapter and PageHelper in initView, loads the stored token
 * and permission strings in initData, and then starts the first refresh. PageHelper calls getData
 * with a page and a size. getData posts a JSON query built from tabId, the filters set by update
 * and the plot id kept in the host activity, and passes the parsed rows to handleResult. The
 * static refreshFlag is raised whenever a web page is opened, and it makes the next onUserVisible
 * reload the list.
 */
package com.example.shimaostaff.fragment;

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
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.QualityCheckOtherActivity;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.bean.ThirdCheckBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.QualityCheckProjectActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QualityCheckOtherFragment extends BaseFragment {
    /**
     * Read from the "tabId" argument. Values 0, 1 and 2 pick the row behaviour in
     * setupActionListener, and tabId + 1 is sent as queryType.
     */
    private int tabId;
    /**
     * Static and read only by getTypeStringByCode; while it is null, that lookup returns an empty
     * string.
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;
    /**
     * Static, so shared by every instance: the first instance whose onUserVisible runs while the
     * flag is set refreshes and clears it for all.
     */
    private static boolean refreshFlag = false;

    /**
     * Set by update; an empty string leaves status or auditType out of the request.
     */
    private String third_state = "";
    private String third_type = "";
    private PageHelper pageHelper;

    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    private CommonAdapter<ThirdCheckBean.ValueBean.RowsBean, AdapterHolder> adapter;
    /**
     * Permission strings loaded in initData and tested by substring in setupActionListener.
     */
    private String appeal;
    private String quality;
    private String userToken;

    /**
     * The bundle should carry an int "tabId". getInt returns 0 when the key is absent, which
     * selects the first tab's behaviour.
     */
    public static QualityCheckOtherFragment newInstance(Bundle bundle) {
        QualityCheckOtherFragment fragment = new QualityCheckOtherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, so the fragment needs arguments, as newInstance
        // supplies.
        tabId = getArguments().getInt("tabId");
        approvalTvDivide.setText("地块");
        // initView must come before the refresh below because it creates pageHelper. initData
        // fills the token and permission strings that row binding and row clicks read.
        initView();
        initData();
        //开始加载数据
        refreshFlag = true;
        // The flag is still raised after this refresh, so if onUserVisible runs next it reloads
        // once more and lowers the flag.
        pageHelper.refresh();

        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only when view creation or a row click raised the flag, then always lowers it.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * The null checks let this run before onCreateView has bound the views and built pageHelper.
     * update has no such checks and needs the view created first.
     */
    public void onRefresh() {
        if (approvalTvDivide != null) {
            // getDivideName must return a non-null string; an empty name falls back to the label
            // "地块".
            approvalTvDivide.setText(this.getDivideName().length() > 0 ? this.getDivideName() : "地块");
        }
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    private void initData() {
        // The empty-string defaults mean a missing key grants no permission: every contains check
        // in setupActionListener then fails.
        userToken = SPUtil.getString(getContext(), "UserToken", "");
        appeal = SPUtil.getString(getContext(), "PLOTTHIRDCHECKAPPEAL", "");
        //内部质检
        quality = SPUtil.getString(getContext(), "PLOTQUALITYCHECKAPPEAL", "");

    }

    /**
     * Stores the state and type filters and reloads the list; passing empty strings removes them
     * from later requests.
     */
    public void update(String state, String type) {
        third_state = state;
        third_type = type;
        approvalTvDivide.setText(this.getDivideName().length() > 0 ? this.getDivideName() : "地块");
        pageHelper.refresh();
    }

    /**
     * Builds {"pageBean":{page, pageSize, showTotal:true}, "params":{...}}. For tabId 1, plot "A"
     * and state "2", params becomes {"orgIds":["A"], "queryType":"2", "status":"2"}; auditType is
     * added only when third_type is non-empty.
     */
    private void getData(int page, int PageSize) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonData = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("page", page);
        jsonObject1.put("pageSize", PageSize);
        jsonObject1.put("showTotal", true);
        ArrayList<String> orgIds = new ArrayList<>();
        // The host activity must be a QualityCheckOtherActivity, or these casts throw
        // ClassCastException. orgIds is sent only when its divideId is non-empty.
        if (StringUtil.isNotEmpty(((QualityCheckOtherActivity) getActivity()).divideId)) {
            orgIds.add(((QualityCheckOtherActivity) getActivity()).divideId);
        }
        if (StringUtil.isNotEmpty(((QualityCheckOtherActivity) getActivity()).divideId)) {
            jsonData.put("orgIds", orgIds);
        }
        String queryType = String.valueOf(tabId + 1);
        jsonData.put("queryType", queryType);
        if (StringUtil.isNotEmpty(third_state)) {
            jsonData.put("status", third_state);
        }
        if (StringUtil.isNotEmpty(third_type)) {
            jsonData.put("auditType", third_type);
        }

        jsonObject.put("pageBean", jsonObject1);
        jsonObject.put("params", jsonData);
        String aUrl = Constants.qualityappealPageList;
        String s = JSON.toJSONString(jsonObject);
        RequestData.getRequest(s, aUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops both the refresh and load-more indicators; pageHelper is not told of the
                // failure.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                ThirdCheckBean thirdCheckBean = JSON.parseObject(response, ThirdCheckBean.class);
                // Passes the response's page info and rows to pageHelper, which was built with
                // this adapter and the empty view.
                pageHelper.handleResult(thirdCheckBean.getValue().getPage(), thirdCheckBean.getValue().getRows());
            }
        });
    }

    private void initView() {
        //绑定adapter
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<ThirdCheckBean.ValueBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int i, final ThirdCheckBean.ValueBean.RowsBean rowsBean, final AdapterHolder holder) {
                // Listeners are set on every bind, so a recycled holder always acts on the row it
                // currently shows.
                holder.setupActionListener(tabId, rowsBean, appeal, quality);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshFlag = true;
                        // "&type=detail" is appended before String.format, so the two %s still
                        // take id and token. For example, tab 1 with id 42 and token t gives
                        // ...approval?id=42&token=t&type=detail.
                        String format = "h5-ext/third_check.html#/approval?id=%s&token=%s";
                        String url = Consts.commonBaseUrl + format;
                        if (tabId != 0) {
                            url = url + "&type=detail";
                        }
                        url = String.format(url, rowsBean.getId(), userToken);
                        PublicWebActivity.start(getContext(), url);
                    }
                });
                holder.m_approvalParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url;
                        // A listType of 2 selects the internal_check pages; any other value,
                        // including null, selects third_check. The button label set in
                        // setupActionListener then chooses the approval page ("审批") or the
                        // re-appeal page. In the re-appeal URL, turnsDividesId fills id and the
                        // row's own id fills appealId.
                        if (rowsBean.getListType() != null && 2 == rowsBean.getListType()) {
                            if ("审批".equals(holder.approvalParent_tv.getText().toString().trim())) {
                                String format = "h5-ext/internal_check.html#/internalApproval?id=%s&token=%s";
                                url = Consts.commonBaseUrl + format;
                                url = String.format(url, rowsBean.getId(), userToken);
                            } else {
                                String format = "h5-ext/internal_check.html#/launchAppeal?turnsId=%s&id=%s&token=%s&appealId=%s";
                                url = Consts.commonBaseUrl + format;
                                url = String.format(url, rowsBean.getTurnsId(), rowsBean.getTurnsDividesId(), userToken, rowsBean.getId());
                            }
                        } else {
                            if ("审批".equals(holder.approvalParent_tv.getText().toString().trim())) {
                                String format = "h5-ext/third_check.html#/approval?id=%s&token=%s";
                                url = Consts.commonBaseUrl + format;
                                url = String.format(url, rowsBean.getId(), userToken);
                            } else {
                                String format = "h5-ext/third_check.html#/launchAppeal?turnsId=%s&id=%s&token=%s&appealId=%s";
                                url = Consts.commonBaseUrl + format;
                                url = String.format(url, rowsBean.getTurnsId(), rowsBean.getTurnsDividesId(), userToken, rowsBean.getId());
                            }
                        }
                        // Makes the list reload the next time onUserVisible runs, after the web
                        // page has been shown.
                        refreshFlag = true;
                        PublicWebActivity.start(getContext(), url);
                    }
                });
            }
        });

        //实例化 pageHelper
        pageHelper = new PageHelperBuilder<ThirdCheckBean.ValueBean.RowsBean>().setDataSource(new PageHelper.DataSource() {
            @Override
            public void load(int page, int rows) {
                // Each load PageHelper asks for becomes one getData call with the page number and
                // page size it chooses.
                getData(page, rows);
            }
        }).setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds one item_approval row. bindData fills the texts, while setupActionListener, called
     * from the adapter's bind listener, sets the action button and status icon from tabId, the row
     * status and the permission strings.
     */
    @LayoutId(R.layout.item_approval)
    public static class AdapterHolder extends CommonHolder<ThirdCheckBean.ValueBean.RowsBean> {
        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;
        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;

        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;

        @ViewId(R.id.item_tv_approval_time2)
        TextView itemTvApprovalTime2;

        @ViewId(R.id.approvalParent)
        LinearLayout m_approvalParent;

        @ViewId(R.id.approvalParent_tv)
        TextView approvalParent_tv;


        private String typeValue;

        /**
         * Matches keys case-insensitively and returns the name of the first match, or "" when the
         * list is null or nothing matches.
         */
        private String getTypeStringByCode(String typeCode) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean getByTypeKeyForComBoBean : getByTypeKeyForComBoBeanList) {
                    if (getByTypeKeyForComBoBean.getKey().equalsIgnoreCase(typeCode)) {
                        return getByTypeKeyForComBoBean.getName();
                    }
                }
            }
            return "";

        }

        @Override
        public void bindData(ThirdCheckBean.ValueBean.RowsBean rowsBean) {
            itemTvName.setText("申请人:" + rowsBean.getAppealName());
            itemTvApprovalNum.setText(rowsBean.getAppealCode());
            itemTvApprovalType.setText(rowsBean.getAuditTypeName());
            itemTvApprovalDivide.setText(rowsBean.getDivideName());
            itemTvApprovalTime.setText(rowsBean.getAppealTime());
            itemTvApprovalTime2.setText("审批时间:" + rowsBean.getApproveTime());


        }

        public void setupActionListener(int tabId, final ThirdCheckBean.ValueBean.RowsBean rowsBean, String appealAll, String quality) {
            // These are substring tests: any permission string that contains "qualityCheckAudit"
            // counts.
            boolean qualityType = StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckAudit");
            boolean qualityCheckReAppeal = StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckReAppeal");
            // On tab 0 the button is shown only with an audit permission, third-check or
            // quality-check.
            if (tabId == 0) {
                //有审批权限时按钮才显示
                if ((StringUtil.isNotEmpty(appealAll) && appealAll.contains("thirdCheckAudit")) || qualityType) {
                    m_approvalParent.setVisibility(View.VISIBLE);
                } else {
                    m_approvalParent.setVisibility(View.GONE);
                }
                approvalParent_tv.setText("审批");
                if (rowsBean.getStatus() == 0) {
                    itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
                } else if (rowsBean.getStatus() == 1) {
                    itemIvStatus.setImageResource(R.mipmap.daishenpireturn_icon);
                }
            } else if (tabId == 1) {
                // Tab 1 never shows the action button; any status other than 0, 1, 2 or 4 gets
                // jujue_icon here.
                m_approvalParent.setVisibility(View.GONE);
                if (rowsBean.getStatus() == 0) {
                    itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
                } else if (rowsBean.getStatus() == 1) {
                    itemIvStatus.setImageResource(R.mipmap.daishenpireturn_icon);
                } else if (rowsBean.getStatus() == 2) {
                    itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
                } else if (rowsBean.getStatus() == 4) {
                    itemIvStatus.setImageResource(R.mipmap.shenpizhong_icon);
                } else {
                    itemIvStatus.setImageResource(R.mipmap.jujue_icon);
                }
            } else if (tabId == 2) {
                //已驳回需要 重新发起时
                if (rowsBean.getStatus() == 1) {
                    if ((StringUtil.isNotEmpty(appealAll) && appealAll.contains("thirdCheckReAppeal")) || qualityCheckReAppeal) {
                        m_approvalParent.setVisibility(View.VISIBLE);
                    } else {
                        m_approvalParent.setVisibility(View.GONE);
                    }
                    approvalParent_tv.setText("重新发起");
                } else {
                    // For any other status on tab 2, the label is set to "审批", but the final
                    // setVisibility hides the button whatever the permission check found.
                    if ((StringUtil.isNotEmpty(appealAll) && appealAll.contains("thirdCheckAudit")) || qualityType) {
                        m_approvalParent.setVisibility(View.VISIBLE);
                    } else {
                        m_approvalParent.setVisibility(View.GONE);
                    }
                    approvalParent_tv.setText("审批");
                    m_approvalParent.setVisibility(View.GONE);
                }
            }
            // This block runs for every tab and overrides the icon for statuses 0 to 3. For
            // example, tab 1 with status 3 first gets jujue_icon and then ic_meter_up_bh. Only
            // statuses it does not cover, such as 4, keep the tab-specific icon.
            if (rowsBean.getStatus() == 0) {
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            } else if (rowsBean.getStatus() == 2) {
                itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
            } else if (rowsBean.getStatus() == 3) {
                itemIvStatus.setImageResource(R.drawable.ic_meter_up_bh);
            } else if (rowsBean.getStatus() == 1) {
                itemIvStatus.setImageResource(R.mipmap.daishenpireturn_icon);
            }
        }
    }

    /**
     * Request code 99 ties this launch to the check in onActivityResult.
     */
    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), QualityCheckProjectActivity.class);
        startActivityForResult(intent, 99);
    }

    /**
     * Only asks the host activity to show its filter view; nothing is reloaded here.
     */
    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        ((QualityCheckOtherActivity) getActivity()).showFilterView();
    }

    /**
     * The plot name and id are read from the host activity, so every fragment in that activity
     * shares the same plot choice.
     */
    public String getDivideName() {
        return ((QualityCheckOtherActivity) getActivity()).getDivideName();
    }

    public String getDivideId() {
        return ((QualityCheckOtherActivity) getActivity()).getDivideId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 is handled. data must then be non-null and carry "dkid" and
        // "dkName", which are stored in the host activity before the label is updated and the list
        // reloaded.
        if (99 == requestCode) {
            if (99 == resultCode) {
                String dkid = data.getStringExtra("dkid");
                String dkName = data.getStringExtra("dkName");
                ((QualityCheckOtherActivity) getActivity()).setDivideName(dkName);
                ((QualityCheckOtherActivity) getActivity()).setDivideId(dkid);
                approvalTvDivide.setText(this.getDivideName().length() > 0 ? this.getDivideName() : "地块");
                //刷新
                pageHelper.refresh();
            }
        }
    }
}
