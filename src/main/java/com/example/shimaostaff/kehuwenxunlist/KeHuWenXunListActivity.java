/*
 * Shows a paged, filterable list of customer_enquiry_flow work records and opens a web detail page
 * when a row is tapped. Filter state lives in the fields cate, state, divideId and wxUserId. The
 * filter panel callback and the block-choice result both write these fields through
 * onFilterAction, which then asks pageHelper to refresh. pageHelper reaches the server only
 * through the DataSource set in init, which calls getlistByResourceList with those fields and
 * passes the parsed page and rows back to pageHelper.handleResult. AdapterHolder draws each row
 * and attaches its click handler on every bind.
 */
package com.example.shimaostaff.kehuwenxunlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.KeHuWenXunBean;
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class KeHuWenXunListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.wx_db_cate)
    DropdownButton wxDbCate;
    @BindView(R.id.wx_db_state)
    DropdownButton wxDbState;
    @BindView(R.id.xrv_kehuwenxun_list)
    RecyclerView xrvKehuwenxunList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_gdkhwx_divide)
    DropdownButton tvGdkhwxDivide;
    @BindView(R.id.wx_db_me)
    DropdownButton wxDbMe;
    @BindView(R.id.filter_view)
    SMFilterView m_filterView;
    @BindView(R.id.tv_sx)
    TextView tvSx;

    /**
     * Created in init and passed to pageHelper; each bind event goes to
     * AdapterHolder.setupActionListener.
     */
    private CommonAdapter<KeHuWenXunBean.RowsBean, AdapterHolder> adapter;
    /**
     * Built in init. It must exist before onResume and before any filter callback, since both call
     * refresh on it.
     */
    private PageHelper pageHelper;

    /**
     * Category id for the wx_cate_id condition; empty means no category condition is sent.
     */
    private String cate = "";
    /**
     * State values for the IN condition; null or an empty array means no state condition is sent.
     */
    private String[] state;
    /**
     * Block name shown on the dropdown and block id sent as wx_dk_id; both go back to empty when
     * the chooser returns -5.
     */
    private String divideName = "";
    private String divideId = "";
    /**
     * Recorder id for the wx_recorder_id condition. It starts as the signed-in user's id, so the
     * first load lists only that user's records, but onFilterAction later replaces it with the
     * filter's value or with empty.
     */
    private String wxUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehuwenxunlist);

        // On Lollipop and later, the content is laid out behind the status and navigation bars,
        // which are then drawn transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 取消透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before the setText below and before init, which hands the bound
        // RecyclerView, refresh layout and empty view to pageHelper.
        ButterKnife.bind(this);
        // Default label when no block is chosen; onActivityResult restores the same text on a -5
        // result.
        tvGdkhwxDivide.setText("地块");
        wxUserId = MyApplication.get().userId();
        // init must run before initData, because the filter callback set there calls
        // onFilterAction, which refreshes pageHelper.
        init();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to this screen, such as from the detail
        // page or the block chooser, so the list reloads with the current filter fields.
        pageHelper.refresh();
    }

    private void initData() {
        // Only onFilter reacts. It rereads the full selection from the view instead of using its
        // items argument.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                onFilterAction(m_filterView.getItemSelected());
            }
            @Override
            public void onItemClicked(SMFilterItem item) {

            }
        });
        // Configures the filter panel; the selection it later reports is read by key in
        // onFilterAction.
        m_filterView.updateType(9, "");
    }

    private void init(){
        adapter = new CommonAdapter<>(this, AdapterHolder.class);
        // Each bind replaces the row's click listener, so a recycled view always opens the bean it
        // currently shows.
        adapter.setOnBindListener(((position, rowsBean, holder) -> holder.setupActionListener(rowsBean)));
        pageHelper = new PageHelperBuilder<KeHuWenXunBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        getlistByResourceList(page, pageSize,divideId, cate, state, wxUserId);
                    }
                })
                .setRecyclerView(xrvKehuwenxunList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }



    /**
     * Builds a body of the form {"querys":[...],"pageBean":{page,pageSize,showTotal:false}} and
     * sends it with RequestData.getRequest. Example: F_DIVIDE_ID "", cate "c1", state
     * {"dealing","closed"} and wxUserId "u1" give three querys: wx_cate_id EQUAL c1, state IN
     * [dealing, closed] and wx_recorder_id EQUAL u1, each with relation AND.
     */
    public void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String cate, String[] state, String wxUserId) {
        JSONObject jsonObject = new JSONObject();
        List<JSONObject> dataList = new ArrayList<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("property","wx_dk_id");
        jsonObject1.put("operation","EQUAL");
        jsonObject1.put("value",F_DIVIDE_ID);
        jsonObject1.put("relation","AND");
        JSONObject querys1 = new JSONObject();
        querys1.put("property","wx_cate_id");
        querys1.put("operation","EQUAL");
        querys1.put("value",cate);
        querys1.put("relation","AND");
        JSONObject querys2 = new JSONObject();
        querys2.put("property","state");
        querys2.put("operation","IN");
        // The array itself is stored, so fastjson writes the IN value as a JSON list.
        querys2.put("value", state);
        querys2.put("relation","AND");
        JSONObject querys3 = new JSONObject();
        querys3.put("property","wx_recorder_id");
        querys3.put("operation","EQUAL");
        querys3.put("value",wxUserId);
        querys3.put("relation","AND");
        // Empty strings and a null or empty state leave their conditions out; with all four empty,
        // querys is sent as an empty list.
        if(!F_DIVIDE_ID.equals("")){
            dataList.add(jsonObject1);
        }
        if(!cate.isEmpty()){
            dataList.add(querys1);
        }
        if(state != null && state.length >= 1){
            dataList.add(querys2);
        }
        if(!wxUserId.isEmpty()){
            dataList.add(querys3);
        }
        jsonObject.put("querys", dataList);
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("page", page);
        jsonObject2.put("pageSize", pageSize);
        jsonObject2.put("showTotal", false);
        jsonObject.put("pageBean", jsonObject2);

        RequestData.getRequest(jsonObject.toString(), Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_enquiry_flow", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are stopped because the same request serves a pull refresh and a
                // load-more, and this callback cannot tell which one started it.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                KeHuWenXunBean renZhengBean = null;
                try {
                    renZhengBean = gson.fromJson(response, KeHuWenXunBean.class);
                } catch (Exception e) {
                    renZhengBean = null;
                }
                // An empty or non-JSON body ends the load like a failed request.
                if (renZhengBean == null) {
                    // Nulls are passed because this onError uses none of its arguments.
                    onError(null, null, 0);
                    return;
                }
                // The parsed page and rows are passed to pageHelper as they are.
                pageHelper.handleResult(renZhengBean.page, renZhengBean.rows);
            }
        });
    }

    /**
     * Only these three views are wired to clicks; the other bound dropdowns have no click action
     * here.
     */
    @OnClick({R.id.iv_back, R.id.tv_gdkhwx_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gdkhwx_divide:
                Intent intent = new Intent(this, BlockChooseActivity.class);
                // Request code 10 is the one onActivityResult matches to read the chosen block.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                m_filterView.animationShowout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        switch (requestCode) {
            //地块选择
            case 10:
                // RESULT_OK and -5 both rerun onFilterAction with the panel's current selection,
                // so the block choice combines with the existing filters before the refresh. Other
                // result codes, such as RESULT_CANCELED from a back press, keep the old block.
                if (resultCode == RESULT_OK) {
                    divideName = data.getStringExtra("DiKuaiValue");
                    divideId = data.getStringExtra("DiKuaiID");
                    tvGdkhwxDivide.setText(divideName);
                    onFilterAction(m_filterView.getItemSelected());
                } else if (resultCode == -5) {
                    divideName = "";
                    divideId = "";
                    tvGdkhwxDivide.setText("地块");
                    onFilterAction(m_filterView.getItemSelected());
                }
                break;
            default:
        }
    }

    /**
     * Copies the panel selection into the filter fields, then refreshes. Each key missing from the
     * map resets its field, so clearing a filter in the panel drops its condition from the next
     * request.
     */
    private void onFilterAction(Map<String, Object> items) {

        //分类
        if (items.containsKey("3")) {
            cate = ((String)items.get("3"));
        } else {
            cate = "";
        }
        //状态
        if (items.containsKey("17")) {
            // Key "17" may hold a single String or a List of strings, and both become an array.
            // Example: "closed" gives {"closed"}, and a list of dealing and closed gives a
            // two-element array in the same order.
            Object object = items.get("17");
            if (object instanceof String) {
                String ob = ((String)items.get("17"));
                state = new String[]{ob};
            } else {
                List<String> tsStatusList = ((List<String>)items.get("17"));
                state = tsStatusList.toArray(new String[tsStatusList.size()]);
            }
        } else {
            state = null;
        }
        //上报人
        if (items.containsKey("25")) {
            // Overwrites the signed-in user's id set in onCreate; without key "25", the recorder
            // condition is dropped.
            wxUserId = ((String) items.get("25"));
        } else {
            wxUserId = "";
        }
        pageHelper.refresh();
    }

    /**
     * Holds one row of the list; its layout and each view are named by annotation instead of being
     * looked up by hand.
     */
    @LayoutId(R.layout.recycle_kehutslist)
    public static class AdapterHolder extends CommonHolder<KeHuWenXunBean.RowsBean> {
        @ViewId(R.id.tv_f_xingzhi)
        TextView tvXingzhi;
        @ViewId(R.id.tv_f_tsren)
        TextView tvTsRen;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOrderNo;
        @ViewId(R.id.iv_tousutype)
        ImageView itemImgTousuType;
        @ViewId(R.id.item_tv_tstype)
        TextView itemTvTstype;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_content)
        TextView itemTvContent;
        @ViewId(R.id.item_tv_time)
        TextView itemTvTime;
        @ViewId(R.id.iv_status_type)
        ImageView ivStatusType;

        /**
         * Fixed captions go into itemTv1 to itemTv4, and the bean's values go into the views
         * paired with them.
         */
        @Override
        public void bindData(KeHuWenXunBean.RowsBean bean) {

            itemTvTstype.setText(bean.wx_cate);
            itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(bean.wx_time));
            itemTv1.setText("工单编号");
            tvFOrderNo.setText(bean.wx_code);
            itemTv2.setText("问询方式");
            tvXingzhi.setText(bean.wx_way);
            itemTv3.setText("问询人");
            tvTsRen.setText(bean.wx_user);
            itemTv4.setText("问询内容");
            itemTvContent.setText(bean.wx_content);


            // Only the seven listed category names set a type icon; any other name leaves the
            // ImageView with the image it showed before.
            switch (bean.wx_cate) {
                case "工程维修类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_gcwx);
                    break;
                case "秩序安全类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_zxaq);
                    break;
                case "环境保洁类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_hjbj);
                    break;
                case "其他类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_qt);
                    break;
                case "环境绿化类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_hjlh);
                    break;
                case "地产维保类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_dcwb);
                    break;
                case "综合服务类":
                    itemImgTousuType.setImageResource(R.mipmap.ts_zhfw);
                    break;
            }
            // The same rule holds for state codes: an unmatched code falls to default and keeps
            // the previous status image.
            switch (bean.state) {
                case "for_grab":
                    ivStatusType.setImageResource(R.drawable.work_qiangdan);
                    break;
                case "dealing":
                    ivStatusType.setImageResource(R.drawable.work_chulizhong);
                    break;
                case "closed":
                    ivStatusType.setImageResource(R.drawable.work_yiguanbi);
                    break;
                case "return_visiting":
                    ivStatusType.setImageResource(R.drawable.work_huifang);
                    break;
                case "added":
                    ivStatusType.setImageResource(R.drawable.work_xinshengcheng);
                    break;
                case "for_comfirm":
                    ivStatusType.setImageResource(R.drawable.work_paidan);
                    break;
                case "for_response":
                    ivStatusType.setImageResource(R.drawable.work_xiangying);
                    break;
                default:
                    break;
            }
        }

        /**
         * Called from the adapter's bind listener, so any earlier listener on this view is
         * replaced by one that holds the current bean.
         */
        public void setupActionListener(KeHuWenXunBean.RowsBean bean) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getItemView().getContext();
                    // Uri.Builder adds id, proInstId and userToken as encoded query parameters
                    // after enquiry/commonDetail. The token is read when the row is clicked, not
                    // when it is bound.
                    String url = Constants.ticketHtmlUrl + "enquiry/commonDetail";
                    Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                    uriBuilder.appendQueryParameter("id", bean.ID_);
                    uriBuilder.appendQueryParameter("proInstId", bean.instance_id);
                    uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                    // The web activity also receives the row's code and the same flow key used in
                    // the list request URL.
                    PaiGongDanDBWebActivity.start(context, uriBuilder.toString(), bean.wx_code, "customer_enquiry_flow");
                }
            });
        }
    }
}
