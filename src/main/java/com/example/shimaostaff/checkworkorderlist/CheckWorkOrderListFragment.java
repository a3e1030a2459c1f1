/*
 * Shows inspection work orders as a paged list with two tabs, pending and followed-up, and fills
 * each page through the presenter using filter values held in static fields of
 * CheckWorkOrdersActivity. A PageHelper ties the RecyclerView, refresh layout, empty view and
 * adapter together. Its data source picks a presenter request by tabIndex, and the presenter's
 * success and failure callbacks pass results back through handleResult and hide the host
 * activity's dialog. Each bound row is checked against a locally stored offline list to mark it as
 * downloaded or not, and AdapterHolder sends row taps to web pages, detail screens, the offline
 * check-bill screen or a closed-state request. The list refreshes on resume while the network flag
 * is set, on tab change, after a block is chosen, and on becoming visible after a row opened
 * another screen.
 */
package com.example.shimaostaff.checkworkorderlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.XCGDListBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.checkworkorderperform.CheckWorkOrderPerformActivity;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckBillOfficeDetailActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckWorkOrdersDetailActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 巡查工单列表
 */
public class CheckWorkOrderListFragment extends MVPBaseFragment<CheckWorkOrderListContract.View, CheckWorkOrderListPresenter> implements CheckWorkOrderListContract.View {

    /**
     * Tab order fixes the meaning of tabIndex: position 0 loads the pending list and any other
     * position loads the followed list.
     */
    private String[] mTitles = {"待跟进", "已跟进"};
    /**
     * Filled only by the checkAndSubmit callback at the end of initView; onBind compares each
     * row's process-instance id with getProc_inst_id_ of these entries to decide whether the row
     * counts as downloaded.
     */
    private List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> localList = new ArrayList<>();
    /**
     * Rows reach this adapter through pageHelper.handleResult; the bind listener set in initView
     * runs for every bound row.
     */
    private CommonAdapter<XCGDListBean.ValueBean.RowsBean, AdapterHolder> adapter;
    /**
     * Built at the end of initView, which runs inside onCreateView, so it exists before onResume
     * calls refresh on it.
     */
    public PageHelper pageHelper;
    /**
     * Read from the "SP_PEOPLE" preferences in onCreateView and empty when absent; userId goes
     * into both list requests, and userToken goes to each holder and to the download call.
     */
    private String userId, userToken;
    /**
     * Set to true in onResume just before the refresh and never reset in this class.
     */
    public boolean isResumeRefresh = false; // 用于onResume中是否刷新数据源
    /**
     * Read by the data source when a page loads and passed to every holder's setupActionListener,
     * so rows bound after a tab switch get the new tab's buttons and click routes.
     */
    private int tabIndex = 0;

    /**
     * The bundle is attached unchanged as the fragment's arguments; nothing in this class reads
     * them back.
     */
    public static CheckWorkOrderListFragment newInstance(Bundle bundle) {
        CheckWorkOrderListFragment fragment = new CheckWorkOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passed to the PageHelper as the empty view for when a load returns no rows.
     */
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.tbl_xunchagongdan)
    TabLayout tabLayout;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    /**
     * Shows the chosen block name; onRefresh swaps in the default label whenever the name is
     * empty.
     */
    @BindView(R.id.tv_xcgd_divide)
    DropdownButton tvXcgdDivide;
    @BindView(R.id.xrv_checkworkorder_list)
    RecyclerView xrvCheckworkorderList;
    @BindView(R.id.tv_sx)
    TextView tvSx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkworkorderslist, container, false);
        // Views must be bound before the text, initView and the PageHelper touch them.
        ButterKnife.bind(this, rootView);
        tvXcgdDivide.setText("地块");
        //初始化人员信息
        SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        // Runs after the user values are read, so holders bound later receive the stored token.
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the global network flag off, no request is made and the previously loaded rows stay
        // on screen.
        if (BaseState.NET_ENBLE) {
            isResumeRefresh = true;
            pageHelper.refresh();
        }
    }

    private void initView() {
        // Tabs are added before the listener is registered, so the automatic selection of the
        // first added tab is not reported to it; the null check on pageHelper also covers any
        // selection before the helper exists.
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabIndex is updated before the refresh so that load() chooses the request
                // matching the new tab.
                tabIndex = tab.getPosition();
                // The cast requires this fragment to be hosted by CheckWorkOrdersActivity; any
                // other host throws ClassCastException here and in the four result callbacks.
                if (pageHelper != null) {
                    ((CheckWorkOrdersActivity) getActivity()).showDialog(true);
                    pageHelper.refresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始化化适配器
        refreshFlag = false;
        // refreshFlag is static, so this reset, like the sets made by row clicks, is shared by
        // every instance of this fragment.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<XCGDListBean.ValueBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(final int position, final XCGDListBean.ValueBean.RowsBean rowsBean, final AdapterHolder holder) {
                // The download state is recalculated only when the offline list has entries;
                // otherwise the row keeps whatever downType it already had, and bindData picks the
                // icon from that value.
                if (localList.size() > 0) {
                    String insid = rowsBean.getProInsId();
                    // The row position is stored as a tag on the download views and progress bar,
                    // which are then handed to the presenter's download call.
                    holder.imgDownload.setTag(position);
                    holder.txt_download.setTag(position);//下载or更新状态
                    holder.llDownload.setTag(position);
                    boolean hasSave = false;
                    // Every stored entry is scanned and a single match is enough; for example, a
                    // stored proc_inst_id_ of "A" marks the row whose proInsId is "A" as
                    // downloaded.
                    for (CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean zyxcgdBean : localList) {
                        if (insid.equals(zyxcgdBean.getProc_inst_id_())) {
                            hasSave = true;
                        }
                    }
                    // The downType written here is what the holder later checks: any non-empty
                    // value other than "0" is treated as already downloaded, which chooses the
                    // update icon and the offline route on click.
                    if (hasSave) {
                        holder.txt_download.setText("更新");
                        holder.imgDownload.setBackgroundResource(R.drawable.data_update);
                        rowsBean.setDownType("1");//已经下载过的状态。可进行更新
                    } else {
                        holder.txt_download.setText("下载");
                        rowsBean.setDownType("0");//代表此状态为未下载
                        holder.imgDownload.setBackgroundResource(R.drawable.data_download);
                    }
                }
                holder.progressBar.setTag(position);
                // Click listeners are rebuilt on each bind from the current tabIndex; the download
                // button passes the row and its views to the presenter, which drives the label,
                // progress bar and icon, and shows a toast instead when the network flag is off.
                holder.setupActionListener(tabIndex, rowsBean, userToken);
                //一键下载
                holder.llDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseState.NET_ENBLE) {
                            mPresenter.saveListItemInfo(position, getActivity(), userToken, rowsBean, holder.txt_download, holder.progressBar, holder.imgDownload);
                        } else {
                            ToastUtil.show("网络错误，请稍后重试");
                        }
                    }
                });
            }
        });

        pageHelper = new PageHelperBuilder<>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        // Tab 0 requests the pending list and any other tab the followed list;
                        // both requests take the same filters, and the period is chosen by
                        // tabFlag, so tabFlag 0 sends period and tabFlag 1 sends period_aggin.
                        if (tabIndex == 0) {
                            mPresenter.getXunChaGongDanDBList(CheckWorkOrdersActivity.tabFlag,
                                    userId, page, pageSize,
                                    CheckWorkOrdersActivity.tabFlag == 0 ? CheckWorkOrdersActivity.period : CheckWorkOrdersActivity.period_aggin,
                                    CheckWorkOrdersActivity.status, CheckWorkOrdersActivity.gridId, CheckWorkOrdersActivity.buildId,
                                    CheckWorkOrdersActivity.unitId, CheckWorkOrdersActivity.m_divideId, CheckWorkOrdersActivity.sorted);
                        } else {
                            mPresenter.getXunChaGongDanYBList(CheckWorkOrdersActivity.tabFlag, userId, page, pageSize,
                                    CheckWorkOrdersActivity.tabFlag == 0 ? CheckWorkOrdersActivity.period : CheckWorkOrdersActivity.period_aggin,
                                    CheckWorkOrdersActivity.status, CheckWorkOrdersActivity.gridId, CheckWorkOrdersActivity.buildId,
                                    CheckWorkOrdersActivity.unitId, CheckWorkOrdersActivity.m_divideId, CheckWorkOrdersActivity.sorted);
                        }
                    }
                })
                .setRecyclerView(xrvCheckworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
        // 加载本地执行的工单列表
        mPresenter.checkAndSubmit(getActivity(), new OnListClickListener() {

            // The callback delivers the locally stored work orders that onBind matches against.
            @Override
            public void setList(List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> option) {
                // A null or empty result clears the offline list; a non-empty one is appended to
                // what is already there without clearing first.
                if (option == null || option.size() == 0) {
                    localList.clear();
                } else {
                    localList.addAll(option);
                }
            }
        });
    }

    /**
     * Set to true when a row opens a detail or transfer screen, so the list reloads once the
     * fragment becomes visible again.
     */
    private static boolean refreshFlag = false;

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The refresh happens only if a row click set the flag, and the flag is cleared either way
        // so the next visibility change does not refresh again.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }


    /**
     * Returns without refreshing while the views are unbound, the helper is not built yet, or no
     * block name has been stored (null).
     */
    public void onRefresh(boolean toOne) {
        if (tvXcgdDivide == null)
            return;
        if (pageHelper == null)
            return;
        if (CheckWorkOrdersActivity.m_divideName == null)
            return;
        // An empty block name, as left after clearing the block, shows the default label instead.
        tvXcgdDivide.setText(CheckWorkOrdersActivity.m_divideName.length() > 0 ? CheckWorkOrdersActivity.m_divideName : "地块");

        // If tab 1 was selected, selectTab also fires onTabSelected, which shows the dialog and
        // refreshes before the refresh below runs.
        if (toOne) {
            tabIndex = 0;
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
        pageHelper.refresh();
    }

    /**
     * Stops the pull-to-refresh animation, passes the response's page number and rows to the
     * helper, then hides the host activity's loading dialog.
     */
    @Override
    public void getXunChaGongDanDBListSuccess(XCGDListBean bean) {
        srfList.finishRefresh();
        this.pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
        ((CheckWorkOrdersActivity) getActivity()).showDialog(false);
    }

    /**
     * On failure only the animation and the dialog are ended; the rows already in the list are
     * left unchanged.
     */
    @Override
    public void getXunChaGongDanDBListFailed() {
        srfList.finishRefresh();
        ((CheckWorkOrdersActivity) getActivity()).showDialog(false);
    }

    /**
     * Same handling as the pending-list success, for the followed list.
     */
    @Override
    public void getXunChaGongDanYBListSuccess(XCGDListBean bean) {
        srfList.finishRefresh();
        this.pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
        ((CheckWorkOrdersActivity) getActivity()).showDialog(false);
    }

    @Override
    public void getXunChaGongDanYBListFailed() {
        srfList.finishRefresh();
        ((CheckWorkOrdersActivity) getActivity()).showDialog(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The filter button opens the host activity's filter view with the current block id and name;
     * the block button opens the block picker.
     */
    @OnClick({R.id.tv_sx, R.id.tv_xcgd_divide})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sx) {
            CheckWorkOrdersActivity.showFilterView(CheckWorkOrdersActivity.m_divideId, CheckWorkOrdersActivity.m_divideName);
        } else if (id == R.id.tv_xcgd_divide) {
            //选择地块
            Intent intent = new Intent(getContext(), BlockChooseActivity.class);
            // Request code 10 is the one onActivityResult checks for the block picker.
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_OK and -5 are ignored and leave the stored block
        // unchanged.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen block name and id are stored in the host activity's static fields,
                // which the data source reads for the next request; the tab stays as it is.
                CheckWorkOrdersActivity.m_divideName = data.getStringExtra("DiKuaiValue");
                CheckWorkOrdersActivity.m_divideId = data.getStringExtra("DiKuaiID");
                onRefresh(false);
            } else if (resultCode == -5) {
                //清空地块选择
                CheckWorkOrdersActivity.m_divideName = "";
                CheckWorkOrdersActivity.m_divideId = "";
                onRefresh(false);
            }
        }
    }

    /**
     * Row holder whose layout comes from LayoutId and whose views come from ViewId; as a static
     * class it reads the host activity's static fields and shares the fragment's static
     * refreshFlag.
     */
    @LayoutId(R.layout.recycle_xc_list)
    public static class AdapterHolder extends CommonHolder<XCGDListBean.ValueBean.RowsBean> {

        @ViewId(R.id.lay_1)
        LinearLayout lay1;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.tv_time)
        TextView tvTime;
        @ViewId(R.id.ll_download)
        LinearLayout llDownload;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.llZhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.img_download)
        ImageView imgDownload;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.tv_tesk5)
        TextView tvTesk5;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_5)
        TextView itemTv5;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.txt_download)
        TextView txt_download;
        @ViewId(R.id.progress_bar)
        ProgressBar progressBar;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.button_ll)
        LinearLayout button_ll;

        @Override
        public void bindData(final XCGDListBean.ValueBean.RowsBean rowsBean) {
            // Labels are rewritten on every bind because holders are recycled; customer-service
            // rows may later overwrite labels 2 and 3.
            lay1.setVisibility(View.VISIBLE);

            tvTeskName.setText(rowsBean.getF_line_name());
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(rowsBean.getF_plan_work_order_code());

            itemTv2.setText("地块");
            tvTeskShuoming.setText(rowsBean.getF_massif_name());
            itemTv3.setText("工作名称");
            tvTesk3.setText(rowsBean.getF_inspection_work_plan_name());

            itemTv4.setText("负责人");
            tvTesk4.setText(rowsBean.getF_principal_name());

            itemTv5.setText("完成截止时间");
            // The deadline and the creation time are formatted with the same shared formatter from
            // TimeUtil.
            tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_completion_deadline()));
            // A present building name gets a trailing separator, and a missing building or unit
            // becomes an empty string.
            String FBuildingName = "";
            String FUnitName = "";
            if (rowsBean.getF_building_name() != null) {
                FBuildingName = rowsBean.getF_building_name() + "-";
            } else {
                FBuildingName = "";
            }
            if (rowsBean.getF_unit_name() != null) {
                FUnitName = rowsBean.getF_unit_name();
            } else {
                FUnitName = "";
            }

            // 客服线巡查显示网格与楼层
            if ("customer_service_classification".equals(rowsBean.getF_line_code())) {
                // Only under tabFlag 0 do customer-service rows show the grid in place of the
                // block and relabel the third field as floor.
                if (CheckWorkOrdersActivity.tabFlag == 0) {
                    //客服
                    itemTv2.setText("网格");
                    tvTeskShuoming.setText(rowsBean.getF_grid_name());
                    itemTv3.setText("楼层");

                    //不存在建筑物、单元、楼层时,显示楼层或房屋编码
                    if (rowsBean.getF_building_name() == null && rowsBean.getF_unit_name() == null && rowsBean.getF_floor() == null) {
                        String floorName = rowsBean.getFloorOrHouseCode() == null ? "" : rowsBean.getFloorOrHouseCode();
                        tvTesk3.setText(FBuildingName + ((FBuildingName.length() > 0 && (FUnitName.length() > 0 || floorName.length() > 0)) ? "-" : "") + FUnitName + ((FUnitName.length() > 0 && floorName.length() > 0) ? "-" : "") + floorName);
                    }

                }
            }

            // 业务类型
            switch (rowsBean.getF_line_code()) {
                // The line code selects the business-type icon; codes not listed leave imgTitType
                // showing whatever it showed before.
                case "engineering_classification":
                    imgTitType.setImageResource(R.mipmap.tx_gc);
                    break;
                case "environmental_classification":
                    imgTitType.setImageResource(R.mipmap.tx_hj);
                    break;
                case "order_classification":
                    imgTitType.setImageResource(R.mipmap.tx_zx);
                    break;
                case "customer_service_classification":
                    imgTitType.setImageResource(R.mipmap.tx_kf);
                    break;
                case "shiji_classification":
                    imgTitType.setImageResource(R.mipmap.tx_sj);
                    break;
            }

            // Any non-empty downType other than "0" shows the update icon, and empty or "0" shows
            // the download icon; both branches make the icon visible.
            if (!StringUtil.isEmpty(rowsBean.getDownType()) && !"0".equals(rowsBean.getDownType())) {

                imgDownload.setVisibility(View.VISIBLE);
                imgDownload.setBackgroundResource(R.drawable.data_update);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
                imgDownload.setBackgroundResource(R.drawable.data_download);
            }

        }

        /**
         * tabId 0 is the pending tab and 1 the followed tab; the status icon, time, button row and
         * all click listeners below capture the row, tab and token given here.
         */
        public void setupActionListener(final int tabId, final XCGDListBean.ValueBean.RowsBean rowsBean, final String userToken) {
            Context context = getItemView().getContext();

            switch (tabId) {
                case 0:
                    // getIsExperimental returns a Boolean, so it is checked for null before
                    // unboxing; the transfer button appears only for experimental rows with
                    // tabFlag 0.
                    if (rowsBean.getIsExperimental() != null && rowsBean.getIsExperimental() && CheckWorkOrdersActivity.tabFlag == 0) {
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llZhuanpai.setBackgroundResource(R.drawable.bt_cbc4);
                    } else {
                        llZhuanpai.setVisibility(View.GONE);
                    }

                    // States 0 and 1 share a new-order icon whose image depends on the line name,
                    // 2 shows in progress and 3 a question icon; any other state keeps the
                    // recycled image.
                    if (rowsBean.getF_plan_work_order_state() == 0 || rowsBean.getF_plan_work_order_state() == 1) {
                        if ("客服".equals(rowsBean.getF_line_name())) {
                            ivType.setImageResource(R.drawable.work_no_start);
                        } else {
                            ivType.setImageResource(R.drawable.work_xinshengcheng);
                        }
                    } else if (rowsBean.getF_plan_work_order_state() == 2) {
                        ivType.setImageResource(R.drawable.work_chulizhong);
                    } else if (rowsBean.getF_plan_work_order_state() == 3) {
                        ivType.setImageResource(R.drawable.ic_question_dsp);
                    }
                    tvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_creation_date()));
                    // The button row is shown on the pending tab and hidden on the followed tab.
                    button_ll.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llZhuanpai.setVisibility(View.GONE);

                    // On the followed tab, state 4 shows the closed icon; other states outside 2,
                    // 3 and 4 keep the recycled image.
                    if (rowsBean.getF_plan_work_order_state() == 2) {
                        ivType.setImageResource(R.drawable.work_chulizhong);
                    } else if (rowsBean.getF_plan_work_order_state() == 4) {
                        ivType.setImageResource(R.drawable.work_yiguanbi);
                    } else if (rowsBean.getF_plan_work_order_state() == 3) {
                        ivType.setImageResource(R.drawable.ic_question_dsp);
                    }
                    tvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_creation_date()));
                    button_ll.setVisibility(View.GONE);
                    break;
            }

            //当巡查任务 属于特殊巡查时,显示下载按钮,方便离线巡查
            String stateType = rowsBean.getF_type_id(); //public_check bulid_check service_check 特殊巡查
            // Only the three special-inspection type ids get the download button, since only they
            // can be worked offline.
            if ("public_check".equals(stateType) || "bulid_check".equals(stateType) || "service_check".equals(stateType)) {
                llDownload.setVisibility(View.VISIBLE);
            } else {
                llDownload.setVisibility(View.GONE);
            }

            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With tabFlag 1 the row opens a web page built from the row id and token, the
                    // processing page on tab 0 and the details page otherwise; the context comes
                    // from the item view at setup time.
                    if (CheckWorkOrdersActivity.tabFlag == 1) {
                        Bundle carlocus_Bundle = new Bundle();
                        if (tabId == 0)
                            carlocus_Bundle.putString("webUrl", (Consts.commonBaseUrl + "h5-ext/shiji_workorder.html" + "#/inspectionWorkorder?id=" + rowsBean.getID_() + "&token=" + userToken));
                        else
                            carlocus_Bundle.putString("webUrl", (Consts.commonBaseUrl + "h5-ext/shiji_workorder.html" + "#/inspectionWorkorderDetails?id=" + rowsBean.getID_() + "&token=" + userToken));
                        PublicWebActivity.start(context, carlocus_Bundle.getString("webUrl"));
                    } else {
                        String getF_type_id = rowsBean.getF_type_id();
                        Context context = getItemView().getContext();
                        String taskId = rowsBean.getTaskId();
                        // A downloaded row opens the offline check bill only if its type is
                        // special; a downloaded row of any other type does nothing here.
                        if (rowsBean.getDownType() != null && !rowsBean.getDownType().equals("0")) {
                            //已下载的特殊巡查工单,进入离线检查单
                            if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                                CheckBillOfficeDetailActivity.start(context, false,
                                        taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd", rowsBean.getProInsId(),
                                        rowsBean.getDownType());
                            }
                        } else {
                            // Rows not yet downloaded query the server first; offline, only
                            // special types show a toast and others do nothing.
                            if (BaseState.NET_ENBLE) {
                                getIsClosed(rowsBean);
                            } else {
                                if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                                    ToastUtil.show("当前网络异常，请在有网情况下进行操作");
                                }
                            }
                        }
                    }
                }
            });

            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The line code is mapped to a short transfer code; any other line sends an
                    // empty code. The token comes from MyApplication, not from the userToken
                    // argument.
                    String code = "";
                    if ("engineering_classification".equals(rowsBean.getF_line_code())) {
                        code = "gctx";
                    } else if ("environmental_classification".equals(rowsBean.getF_line_code())) {
                        code = "hjtx";
                    } else if ("order_classification".equals(rowsBean.getF_line_code())) {
                        code = "cxtx";
                    } else if ("customer_service_classification".equals(rowsBean.getF_line_code())) {
                        code = "kftx";
                    }

                    Bundle carlocus_Bundle = new Bundle();
                    carlocus_Bundle.putString("webUrl", (Consts.commonBaseUrl
                            + "h5-ext/publicTransferOrder.html" + "#/" + "?tx=" + code + "&taskId=" + rowsBean.getTaskId() + "&orgId=" + rowsBean.getF_massif_id() + "&token=" + MyApplication.get().userToken()));
                    // Setting the shared flag makes the list reload when the fragment is next
                    // visible after the transfer page.
                    refreshFlag = true;
                    readyGo(PaiGongDanDBWebActivity.class, carlocus_Bundle);

                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With tabFlag 1 the row opens the web details page; otherwise the shared flag
                    // is set so returning from the detail screen reloads the list.
                    if (CheckWorkOrdersActivity.tabFlag == 1) {
                        Bundle carlocus_Bundle = new Bundle();
                        carlocus_Bundle.putString("webUrl", (Consts.commonBaseUrl + "h5-ext/shiji_workorder.html" + "#/inspectionWorkorderDetails?id=" + rowsBean.getID_() + "&token=" + userToken));
                        PublicWebActivity.start(context, carlocus_Bundle.getString("webUrl"));
                    } else {
                        refreshFlag = true;
                        String taskId = rowsBean.getTaskId();
                        String getF_type_id = rowsBean.getF_type_id();
                        String proInsId = rowsBean.getProInsId();
                        switch (tabId) {
                            // The pending tab opens the screen with the task id and the flag true;
                            // special types go to the check-bill screen with "100" as the last
                            // argument.
                            case 0:  //待跟进
                                if (!("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id))) {
                                    CheckWorkOrdersDetailActivity.start(context, taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd");
                                } else {
                                    //当前任务为特殊巡查
                                    CheckBillOfficeDetailActivity.start(context, true,
                                            taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd", rowsBean.getProInsId(), String.valueOf(100));
                                }
                                break;
                            case 1: //已跟进
                                if (!("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id))) {
                                    // The followed tab passes the process-instance id where the
                                    // pending tab passes the task id, and false in place of true.
                                    CheckWorkOrdersDetailActivity.start(context, proInsId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), false, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd");
                                } else {
                                    CheckBillOfficeDetailActivity.start(context, true, proInsId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), false, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd", rowsBean.getProInsId(), String.valueOf(100));
                                }
                                break;

                        }
                    }

                }
            });
        }

        /**
         * Starts the activity from the item view's context; a null bundle just sends no extras.
         */
        protected void readyGo(Class<?> clazz, Bundle bundle) {
            Context context = getItemView().getContext();
            Intent intent = new Intent(context, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }

        /***
         * 网络请求判断是否存在
         * 存在进入工单处理界面；不存在进入工单详情
         */
        public void getIsClosed(XCGDListBean.ValueBean.RowsBean rowsBean) {
            // Sends the row id with a fixed type to the closed-state endpoint and opens a screen
            // depending on the reply; special types open the same offline check-bill screen
            // whether state is true or false.
            String getF_type_id = rowsBean.getF_type_id();
            Context context = getItemView().getContext();
            String taskId = rowsBean.getTaskId();

            // The request body is built with fastjson, while the reply below is parsed with
            // org.json.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", rowsBean.getID_());
            jsonObject.put("type", "FORCE_CLOSE_PATROL");

            // On a network error the work-order processing screen opens directly, whatever the
            // row's type.
            RequestData.getRequest(jsonObject.toString(), Constants.UrlisClosed, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //请求失败时直接进入工单处理界面
                    CheckWorkOrderPerformActivity.start(context, taskId, rowsBean.getProInsId(), rowsBean.getTaskNodeId(), rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), "2", rowsBean.getF_plan_work_order_code(), "zyxcgd");

                }

                @Override
                public void onResponse(String response) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                        // getBoolean throws JSONException when "state" is missing or not a
                        // boolean; that is caught below, so no screen opens.
                        if (jsonObject.getBoolean("state")) {
                            if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                                //当前巡查任务属于特殊巡查
                                CheckBillOfficeDetailActivity.start(context, false,
                                        taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd", rowsBean.getProInsId(), String.valueOf(100));
                            } else {
                                // For other types, true opens the processing screen and false the
                                // read-only detail screen.
                                CheckWorkOrderPerformActivity.start(context, taskId, rowsBean.getProInsId(), rowsBean.getTaskNodeId(), rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), "2", rowsBean.getF_plan_work_order_code(), "zyxcgd");
                            }

                        } else {
                            if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                                CheckBillOfficeDetailActivity.start(context, false,
                                        taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd", rowsBean.getProInsId(), String.valueOf(100));
                            } else {
                                CheckWorkOrdersDetailActivity.start(context, taskId, rowsBean.getF_plan_work_order_state() + "", rowsBean.getF_line_code(), true, "1", rowsBean.getF_plan_work_order_code(), "zyxcgd");
                            }

                        }
                    } catch (JSONException e) {
                        // Only the stack trace is printed; the user sees no message and stays on
                        // the list.
                        e.printStackTrace();
                    }

                }
            });

        }
    }
}
