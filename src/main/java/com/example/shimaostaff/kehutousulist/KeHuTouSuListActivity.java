/*
 * Shows a paged list of customer complaint work orders and lets the user narrow it by block, by
 * filter panel items and by a two-way radio switch. onCreate binds the views, reads the stored
 * token, builds the adapter and PageHelper in init, then wires the radio and filter callbacks. The
 * first fetch happens in onResume through pageHelper.refresh. Each refresh or page load runs the
 * data source lambda, which turns the current filter fields into a JSON query and posts it through
 * getlistByCustomerComplainFlow, whose callback hands the rows back to the PageHelper. The filter
 * fields and houseFlag are shared by the UI callbacks, the query builder and the row holder.
 */
package com.example.shimaostaff.kehutousulist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.KeHuTouSuListAdapter;
import com.example.shimaostaff.bean.CustomerComplainFlowListBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class KeHuTouSuListActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read from the SP_PEOPLE preferences in onCreate, empty when nothing is stored, and handed by
     * the data source to getlistByCustomerComplainFlow.
     */
    private String userToken;

    private CommonAdapter<CustomerComplainFlowListBean.RowsBean, AdapterHolder> adapter;
    private KeHuTouSuListAdapter keHuTouSuListAdapter;
    private List<CustomerComplainFlowListBean.RowsBean> dataList = new ArrayList<>();

    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.ts_db_property)
    DropdownButton tsDbProperty;
    @BindView(R.id.ts_db_cate)
    DropdownButton tsDbCate;
    @BindView(R.id.ts_db_state)
    DropdownButton tsDbState;
    @BindView(R.id.xrv_kehutousu_list)
    RecyclerView xrvKehutousuList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_gdkhts_divide)
    DropdownButton tvGdkhtsDivide;
    @BindView(R.id.ts_db_me)
    DropdownButton tsDbMe;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.filter_view)
    SMFilterView m_filterView;

    /**
     * States sent as the IN value of the F_state condition; null or an empty array leaves that
     * condition out. Only onFilterAction sets it, from filter key 16.
     */
    private String[] tsStatus;

    /**
     * Filter values read by the query builder on every page request; an empty string means the
     * matching condition is left out of querys.
     */
    private String tsProperty = "";
    private String tsCate = "";
    /**
     * Starts as the logged-in user id from onCreate, so the first load is limited to that
     * recorder; onFilterAction later replaces it with key 25's value or clears it to empty.
     */
    private String tsUserId = "";
    /**
     * divideName is only shown on the block button, while divideId is what the query sends as
     * F_ts_dk_id; both come from BlockChooseActivity or are cleared together.
     */
    private String divideName = "";
    private String divideId = "";

    /**
     * Created in init; it must exist before onResume and the radio and filter callbacks, all of
     * which call refresh on it.
     */
    private PageHelper pageHelper;
    private LoadingDialog loadingDialog;

    /**
     * Either 0 or 1, set by the radio group: 0 queries UrlxcgdCustomerComplainFlow and shows each
     * row's processing-duration line, 1 queries the _fz URL and hides that line.
     */
    private int houseFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehutousulist);

        // On Lollipop and later, lets the content draw behind transparent status and navigation
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must follow setContentView so the annotated views exist, and precede the setText below,
        // which needs tvGdkhtsDivide bound.
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        tvGdkhtsDivide.setText("地块");
        tsUserId = MyApplication.get().userId();
        loadingDialog = new LoadingDialog.Builder(this).create();

        // Shown before the first request so the screen is covered until onResume's refresh
        // returns; getlistByCustomerComplainFlow shows it again only when it is hidden.
        loadingDialog.show();
        // init has to run before initData and onResume, because both reach pageHelper, which init
        // creates.
        init();
        initData();
    }

    private void initData() {
        // Refreshes only when the checked button actually changes houseFlag, so checking the
        // current choice again sends no extra request.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void  onCheckedChanged(RadioGroup group, int checkId) {
                int id = group.getCheckedRadioButtonId();
                if (id == R.id.cc_rb_yes) {
                    if (houseFlag != 0) {
                        houseFlag = 0;
                        pageHelper.refresh();
                    }
                } else if (id == R.id.cc_rd_no) {
                    if (houseFlag != 1) {
                        houseFlag = 1;
                        pageHelper.refresh();
                    }
                }
            }
        });

        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Ignores the map it is given and reads the panel's current selection instead, the
                // same source onActivityResult uses.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
            }
        });
        m_filterView.updateType(7, "");
    }


    /**
     * Reloads from the first page each time the screen comes to the foreground; this is also what
     * performs the initial load after onCreate.
     */
    protected void onResume() {
        super.onResume();
        pageHelper.refresh();
    }

    private void init() {
        // Rows are bound by AdapterHolder; the bind listener also passes houseFlag as it is at
        // bind time, so row visibility follows the current mode.
        adapter = new CommonAdapter<>(this, AdapterHolder.class);
        adapter.setOnBindListener((position, rowsBean, holder) -> {
            holder.setupActionListener(rowsBean, houseFlag);
        });

        pageHelper = new PageHelperBuilder<CustomerComplainFlowListBean.RowsBean>()
                .setDataSource((page, pageSize) -> {
                    JSONObject jsonObject = new JSONObject();
                    // This local list shadows the field of the same name and collects only the
                    // conditions that have a value.
                    List<JSONObject> dataList = new ArrayList<>();

                    // All five conditions are built up front and each joins with AND; the checks
                    // below decide which of them are sent.
                    JSONObject query1 = new JSONObject();
                    query1.put("property", "F_ts_dk_id");
                    query1.put("operation", "EQUAL");
                    query1.put("value", divideId);
                    query1.put("relation", "AND");

                    JSONObject query2 = new JSONObject();
                    query2.put("property", "F_ts_property_id");
                    query2.put("operation", "EQUAL");
                    query2.put("value", tsProperty);
                    query2.put("relation", "AND");

                    JSONObject query3 = new JSONObject();
                    query3.put("property", "F_ts_cate_id");
                    query3.put("operation", "EQUAL");
                    query3.put("value", tsCate);
                    query3.put("relation", "AND");

                    JSONObject query4 = new JSONObject();
                    query4.put("property", "F_state");
                    query4.put("operation", "IN");
                    query4.put("value", tsStatus);
                    query4.put("relation", "AND");

                    JSONObject query5 = new JSONObject();
                    query5.put("property", "F_ts_recorder_id");
                    query5.put("operation", "EQUAL");
                    query5.put("value", tsUserId);
                    query5.put("relation", "AND");

                    /**
                     * 当条件为空时去除条件
                     */
                    // 地块
                    if (!divideId.equals("")) {
                        dataList.add(query1);
                    }
                    // 投诉性质
                    if (!tsProperty.isEmpty()) {
                        dataList.add(query2);
                    }
                    // 投诉类别
                    if (!tsCate.isEmpty()) {
                        dataList.add(query3);
                    }
                    // 工单状态
                    if (tsStatus != null && tsStatus.length >= 1) {
                        dataList.add(query4);
                    }
                    // 投诉人
                    if (!tsUserId.isEmpty()) {
                        dataList.add(query5);
                    }


                    // The body is {"querys": [...], "pageBean": {...}}; for example, with only
                    // divideId "A" and tsUserId "U" set, querys holds F_ts_dk_id EQUAL A followed
                    // by F_ts_recorder_id EQUAL U.
                    jsonObject.put("querys", dataList);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("page", page);
                    jsonObject2.put("pageSize", pageSize);
                    // Asks the server not to compute a total count for the page.
                    jsonObject2.put("showTotal", false);


                    jsonObject.put("pageBean", jsonObject2);
                    getlistByCustomerComplainFlow(jsonObject.toString(), userToken, "");
                })
                .setRecyclerView(xrvKehutousuList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    /**
     * The URL is chosen from houseFlag when the request is sent, so switching the radio only
     * affects requests made after the switch.
     */
    public void getlistByCustomerComplainFlow(String jsonString, String userToken, String F_DIVIDE_ID) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RequestData.getRequest(jsonString, houseFlag == 0 ? Constants.UrlxcgdCustomerComplainFlow : Constants.UrlxcgdCustomerComplainFlow_fz, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls are made because either pull-to-refresh or load-more may have
                // started the request; this stops whichever indicator is running.
                srfList.finishRefresh();
                srfList.finishLoadMore();
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                CustomerComplainFlowListBean customerComplainFlowListBean = null;
                try {
                    // A parse exception is treated the same as a null result.
                    customerComplainFlowListBean = JSON.parseObject(response, CustomerComplainFlowListBean.class);
                } catch (Exception e) {
                    customerComplainFlowListBean = null;
                }
                // An empty or non-JSON body ends the load like a failed request.
                if (customerComplainFlowListBean == null) {
                    onError(null, null, 0);
                    return;
                }
                // PageHelper receives the page info and rows, and decides whether to replace or
                // append them and whether to show the empty view.
                pageHelper.handleResult(customerComplainFlowListBean.getPage(), customerComplainFlowListBean.getRows());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        loadingDialog.dismiss();
        super.onDestroy();

    }

    /**
     * Rebuilds every panel-driven filter field from the selection map, then reloads from the first
     * page. A missing key resets its field, so an empty map clears property, category, state and
     * recorder but keeps the block in divideId.
     */
    private void onFilterAction(Map<String, Object> items) {
        if (items.containsKey("1")) {
            tsProperty = (String) items.get("1");
        } else {
            tsProperty = "";
        }

        if (items.containsKey("2")) {
            tsCate = (String) items.get("2");
        } else {
            tsCate = "";
        }

        // Key 16 may hold a single String or a List; for example, a list of "added" and "dealing"
        // becomes a two-element array sent as the IN value.
        if (items.containsKey("16")) {
            if (items.get("16") instanceof String) {
                String tsStatu = (String) items.get("16");
                tsStatus = new String[]{tsStatu};
            } else {
                List<String> tsStatusList = (List<String>) items.get("16");
                tsStatus = tsStatusList.toArray(new String[tsStatusList.size()]);
            }
        } else {
            tsStatus = null;
        }

        // After any call here, tsUserId comes only from key 25, so the logged-in user id set in
        // onCreate is dropped when the panel has no such entry.
        if (items.containsKey("25")) {
            tsUserId = (String) items.get("25");
        } else {
            tsUserId = "";
        }
        pageHelper.refresh();
    }


    /**
     * Row holder inflated from recycle_kehutslist; the adapter creates it by class, which is why
     * it is a public static nested class.
     */
    @LayoutId(R.layout.recycle_kehutslist)
    public static class AdapterHolder extends CommonHolder<CustomerComplainFlowListBean.RowsBean> {

        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_5ll)
        View item_tv_5ll;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.item_tv_content)
        TextView itemTvContent;
        @ViewId(R.id.item_tv_time)
        TextView itemTvTime;
        @ViewId(R.id.item_tv_tstype)
        TextView itemTvTstype;
        @ViewId(R.id.iv_tousutype)
        ImageView itemImgTousuType;
        @ViewId(R.id.iv_status_type)
        ImageView ivStatusType;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOrderNo; // 工单号
        @ViewId(R.id.tv_f_xingzhi)
        TextView tvXingzhi; // 投诉性质
        @ViewId(R.id.tv_f_tsren)
        TextView tvTsRen; // 投诉人
        @ViewId(R.id.LLchuli)
        LinearLayout LLchuli;
        @ViewId(R.id.LLgoutong)
        LinearLayout LLgoutong; //沟通
        @ViewId(R.id.LLzhuanpai)
        LinearLayout LLzhuanpai; //转派
        @ViewId(R.id.tv_desc5)
        TextView tv_desc5;

        @Override
        public void bindData(final CustomerComplainFlowListBean.RowsBean bean) {

            LLzhuanpai.setVisibility(View.GONE);
            LLgoutong.setVisibility(View.VISIBLE);
            LLchuli.setVisibility(View.VISIBLE);

            itemTv1.setText("工单编号");
            itemTv2.setText("投诉性质");
            itemTv3.setText("投诉人");
            itemTv4.setText("投诉内容");
            item_tv_5.setText("处理时长");
            tv_desc5.setText(bean.getProcessDuration());
            // Formats the complaint time with TimeUtil's year-month-day-hour-minute pattern.
            itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(bean.getF_ts_time()));

            itemTvTstype.setText(bean.getF_ts_cate());

            itemTvContent.setText(bean.getF_ts_content());

            tvFOrderNo.setText(bean.getF_ts_code());//  工单号
            tvXingzhi.setText(bean.getF_ts_property());// 投诉性质
            tvTsRen.setText(bean.getF_ts_user());//投诉人

            // Picks the category icon from the category text; a category not listed here leaves
            // the image view unchanged.
            switch (bean.getF_ts_cate()) {
                // 投诉类型（工程维修、环境保洁、环境绿化、综合服务、秩序安全、地产维保、其他）
                case "工程维修类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_gcwx);
                    break;
                case "综合服务类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_zhfw);
                    break;
                case "环境保洁类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_hjbj);
                    break;
                case "地产维保类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_dcwb);
                    break;
                case "环境绿化类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_hjlh);
                    break;
                case "秩序安全类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_zxaq);
                    break;
                case "其他类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_qt);
                    break;
            }


            // 根据工单状态显示不同的状态图标，未知状态不更换图标
            int iconResource = 0;
            switch (bean.getF_state()) {
                // 新生成
                case "added":
                    iconResource = R.drawable.work_xinshengcheng;
                    break;
                // 处理进行中
                case "dealing":
                    iconResource = R.drawable.work_chulizhong;
                    break;
                // 回访中
                case "return_visiting":
                    iconResource = R.drawable.work_huifang;
                    break;
                // 已关闭
                case "closed":
                    iconResource = R.drawable.work_yiguanbi;
                    break;
                // 待确认
                case "for_comfirm":
                    iconResource = R.drawable.work_paidan;
                    break;
                // 待抢单
                case "for_grab":
                    iconResource = R.drawable.work_qiangdan;
                    break;
                // 待响应
                case "for_response":
                    iconResource = R.drawable.work_xiangying;
                    break;
                default:
                    break;
            }

            if (iconResource != 0) {
                ivStatusType.setImageResource(iconResource);
            }
        }

        /**
         * Runs on every bind so that the click target and the duration-line visibility of a
         * recycled row follow the current bean and houseFlag.
         */
        public void setupActionListener(final CustomerComplainFlowListBean.RowsBean bean, final int houseFlag) {
            if (houseFlag == 0) {
                item_tv_5ll.setVisibility(View.VISIBLE);
            } else {
                item_tv_5ll.setVisibility(View.GONE);
            }
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getItemView().getContext();

                    // Builds the detail page URL from ticketHtmlUrl plus the item id, process
                    // instance id and the token from MyApplication; appendQueryParameter encodes
                    // each value.
                    Uri.Builder uriBuilder = Uri.parse(Constants.ticketHtmlUrl + "complants/commonDetail").buildUpon();

                    uriBuilder.appendQueryParameter("id", bean.getID_());
                    uriBuilder.appendQueryParameter("proInstId", bean.getInstance_id());
                    uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());

                    // Opens the web detail screen with the order code and the
                    // customer_complain_flow key.
                    PaiGongDanDBWebActivity.start(context, uriBuilder.toString(), bean.getF_ts_code(), "customer_complain_flow");
                }

            });

            LLgoutong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }

            });
            LLchuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }

            });
        }


    }


    /**
     * Target of ButterKnife's click binding for the back button, the block button and the filter
     * button.
     */
    @OnClick({R.id.iv_back, R.id.tv_gdkhts_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gdkhts_divide:
                //地块选择
                Intent intent = new Intent(this, BlockChooseActivity.class);
                // Request code 10 is the one onActivityResult checks for the block choice.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                //筛选按钮
                m_filterView.animationShowout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK stores the chosen block name and id, and result code -5 clears them. Both
        // paths then rerun onFilterAction with the panel's current selection, so the other filters
        // are read again and the list refreshes. Any other result changes nothing.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");

                tvGdkhtsDivide.setText(divideName);
                onFilterAction(m_filterView.getItemSelected()); // 触发请求
            } else if (resultCode == -5) {
                // 清除
                divideName = "";
                divideId = "";
                tvGdkhtsDivide.setText("地块");
                onFilterAction(m_filterView.getItemSelected());
            }
        }
    }
}
