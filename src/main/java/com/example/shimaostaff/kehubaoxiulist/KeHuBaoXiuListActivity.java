/*
 * Shows a paged, filterable list of customer repair work orders and opens a web detail page when a
 * row is tapped. The filter state lives in fields: block id, area, two category levels, a status
 * array and a recorder id. onFilterAction and onActivityResult rewrite those fields and then call
 * pageHelper.refresh. The helper's data source then calls getlistByResourceList with the current
 * values. That method sends only the non-empty conditions and passes the parsed page and rows back
 * to pageHelper. AdapterHolder draws each row, picking captions and icons from the first-level
 * category, the area id and the state.
 */
package com.example.shimaostaff.kehubaoxiulist;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.KeHuBaoXiuListAdapter;
import com.example.shimaostaff.bean.GetRepairTypeMapListBean;
import com.example.shimaostaff.bean.KehuBaoxiuBean;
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
import com.example.shimaostaff.view.DropdownListButton;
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

public class KeHuBaoXiuListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;        //返回
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.xrv_kehubaoxiu_list)
    RecyclerView xrvKehubaoxiuList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    private KeHuBaoXiuListAdapter KeHuBaoXiuListAdapter;
    @BindView(R.id.tv_gdkhbx_divide)
    DropdownButton tvGdkhbxDivide;

    /**
     * Block picked in BlockChooseActivity. An empty id leaves the block condition out of the
     * query.
     */
    private String divideName = "";
    private String divideId = "";
    ArrayList<Object> objects = new ArrayList<>();
    private int page=1;
    private GetRepairTypeMapListBean getRepairTypeMapListBean;

    @BindView(R.id.bx_db_area)
    DropdownButton bxDbArea;
    @BindView(R.id.bx_db_cate)
    DropdownListButton bxDbCate;
    @BindView(R.id.bx_db_state)
    DropdownButton bxDbState;
    @BindView(R.id.bx_db_me)
    DropdownButton bxDbMe;

    /**
     * Area filter, taken from filter key "4". An empty value means no area condition is sent.
     */
    private String bxArea = "";
    /**
     * Recorder filter. onCreate sets it to the logged-in user's id, and it stays that way until
     * onFilterAction replaces it with key "25" or with empty.
     */
    private String bxUserId = "";

    /**
     * First- and second-level category filters, taken from keys "5" and "6". An empty value drops
     * the condition.
     */
    private String cateLv1 = "";
    private String cateLv2 = "";


    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.filter_view)
    SMFilterView m_filterView;
    /**
     * Null or empty means no state condition. Otherwise the values are sent as an IN list.
     */
    private String[] bxStatus;           //报修状态
    private CommonAdapter<KehuBaoxiuBean.RowsBean, KeHuBaoXiuListActivity.AdapterHolder> adapter;
    /**
     * Runs paging. It calls the data source with a page and size and gets the results back through
     * handleResult.
     */
    private PageHelper pageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehubaoxiulist);
        // On Lollipop and later the layout draws under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {       //变透明
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = w.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            w.setNavigationBarColor(Color.TRANSPARENT); //底部导航栏也改变颜色
        }
        // The views must be bound before init, because init hands the RecyclerView, the refresh
        // layout and the empty view to the page helper.
        ButterKnife.bind(this);
        bxUserId = MyApplication.get().userId();
        tvGdkhbxDivide.setText("地块");
        init();
        initData();
    }

    private void initData() {
        // Applying the panel reloads the list with its selections. Clicking a single item only
        // calls updateType(8, "") again.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(final SMFilterItem item) {
                m_filterView.updateType(8,"");
            }
        });

        m_filterView.updateType(8,"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start after onCreate, so the
        // list is reloaded each time.
        pageHelper.refresh();
    }

    private void init() {
        adapter = new CommonAdapter<>(this, KeHuBaoXiuListActivity.AdapterHolder.class);
        // The click listener is set on every bind because holders are reused across positions.
        // Each bind points the listener at the bean now shown.
        adapter.setOnBindListener((position, bean, holder) -> {
            holder.setupActionListener(bean);
        });

        // The data source reads the filter fields when a load runs. Changing the fields and then
        // calling refresh is therefore enough to apply new filters.
        pageHelper = new PageHelperBuilder<KehuBaoxiuBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        KeHuBaoXiuListActivity.this.getlistByResourceList(page, pageSize, divideId, bxArea, cateLv1,  cateLv2, bxStatus, bxUserId);
                    }
                })
                .setRecyclerView(xrvKehubaoxiuList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

        bxDbCate.setText("报修类别");
        bxDbCate.build();
        bxDbCate.setToastOne(true);
    }


    /**
     * 获取客户报修列表
     */
    public void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String bxArea, String cateLv1, String cateLv2, String[] bxStatus, String bxUserId) {
        // Every condition object is built first, but only those with a value go into querys, each
        // joined with AND. For example, block "", user "u1", area "", categories "" and states
        // {s1, s2} give two entries: bx_recorder_id EQUAL u1 and state IN [s1, s2].
        JSONObject jsonObject = new JSONObject();
        List<JSONObject> dataList = new ArrayList<JSONObject>();
        JSONObject divides = new JSONObject();
        divides.put("property", "bx_dk_id");
        divides.put("operation", "EQUAL");
        divides.put("value", F_DIVIDE_ID);
        divides.put("relation", "AND");


        JSONObject bx_recorder_id = new JSONObject(); //创建人
        bx_recorder_id.put("property", "bx_recorder_id");
        bx_recorder_id.put("operation", "EQUAL");
        bx_recorder_id.put("value", bxUserId);
        bx_recorder_id.put("relation", "AND");

        JSONObject bx_area_id = new JSONObject();  //所在区域
        bx_area_id.put("property", "bx_area_id");
        bx_area_id.put("operation", "EQUAL");
        bx_area_id.put("value", bxArea);
        bx_area_id.put("relation", "AND");

        JSONObject bx_cate_lv1_id = new JSONObject();  //一级类别
        bx_cate_lv1_id.put("property", "bx_cate_lv1_id");
        bx_cate_lv1_id.put("operation", "EQUAL");
        bx_cate_lv1_id.put("value", cateLv1);
        bx_cate_lv1_id.put("relation", "AND");

        JSONObject bx_cate_lv2_id = new JSONObject();  //二级类别
        bx_cate_lv2_id.put("property", "bx_cate_lv2_id");
        bx_cate_lv2_id.put("operation", "EQUAL");
        bx_cate_lv2_id.put("value", cateLv2);
        bx_cate_lv2_id.put("relation", "AND");

        JSONObject state = new JSONObject();  //状态
        state.put("property", "state");
        state.put("operation", "IN");
        state.put("value", bxStatus);
        state.put("relation", "AND");

        // Every string argument must be non-null, since each one is tested with equals or isEmpty.
        if (!F_DIVIDE_ID.equals("")){
            dataList.add(divides);
        }
        if (!bxUserId.isEmpty()){
            dataList.add(bx_recorder_id);
        }
        if (!bxArea.isEmpty()){
            dataList.add(bx_area_id);
        }
        if (!cateLv1.isEmpty()){
            dataList.add(bx_cate_lv1_id);
        }
        if (!cateLv2.isEmpty()){
            dataList.add(bx_cate_lv2_id);
        }
        // The state condition is added only when the array holds at least one value.
        if (bxStatus != null && bxStatus.length >= 1){
            dataList.add(state);
        }

        jsonObject.put("querys", dataList);
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", false);

        jsonObject.put("pageBean", pageBean);

        // The JSON body goes to the work-list endpoint, filtered by the customer_repair_flow
        // definition key.
        RequestData.getRequest(jsonObject.toString(), Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_repair_flow", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the refresh and the load-more indicators are stopped, so whichever gesture
                // started the load ends its spinner.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                KehuBaoxiuBean renZhengBean = null;
                // A parse exception is handled the same way as a null result.
                try {
                    renZhengBean = gson.fromJson(response, KehuBaoxiuBean.class);
                } catch (Exception e) {
                    renZhengBean = null;
                }
                // An empty or non-JSON body ends the load like a failed request.
                if (renZhengBean == null) {
                    onError(null, null, 0);
                    return;
                }

                // The page info and rows go to the helper, which was given the adapter and the
                // empty view in init.
                pageHelper.handleResult(renZhengBean.page, renZhengBean.rows);
            }
        });
    }


    /**
     * Block selection uses request code 10, which onActivityResult matches. The filter button only
     * slides the panel out; loading waits for the panel's onFilter callback.
     */
    @OnClick({R.id.iv_back, R.id.tv_gdkhbx_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gdkhbx_divide:
                Intent intent = new Intent(this, BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                m_filterView.animationShowout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the chosen block's name and id, and -5 clears the block and restores
        // the placeholder label. Any other result keeps the current block. Both handled cases
        // reload through onFilterAction, so the panel's current selections are read again as well.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");
                tvGdkhbxDivide.setText(divideName);
                onFilterAction(m_filterView.getItemSelected());
            } else if (resultCode == -5) {
                divideName = "";
                divideId = "";
                tvGdkhbxDivide.setText("地块");
                onFilterAction(m_filterView.getItemSelected());
            }

        }
    }
    /**
     * Rebuilds every panel-driven filter field from the map. A missing key resets its field to
     * empty or null, so a filter removed in the panel also leaves the query.
     */
    private void onFilterAction(Map<String, Object> items) {
        // 刚进入的时候，areaId是中字段不存在
        if (items.containsKey("4")){
            bxArea =(String) items.get("4");
        }else {
            bxArea = "";
        }

        if (items.containsKey("5")){
            cateLv1 =(String) items.get("5");
        }else {
            cateLv1 = "";
        }


        if (items.containsKey("6")){
            cateLv2 =(String) items.get("6");
        }else {
            cateLv2 = "";
        }


            // Key "18" may hold one String or a List of Strings, and both become an array. For
            // example, "closed" gives {"closed"}, and a two-item list gives a two-item array.
            if (items.containsKey("18")){
                Object object = items.get("18");
                if (object instanceof String){
                    String one = (String) items.get("18");
                    bxStatus = new String[]{one};
                }else {
                    List<String> ts = (List<String>)items.get("18");
                    bxStatus = ts.toArray(new String[ts.size()]);
                }
            }else {
                bxStatus = null;
            }


        // Without key "25" the recorder condition is dropped, which replaces the logged-in user id
        // set in onCreate.
        if (items.containsKey("25")){
            bxUserId =(String) items.get("25");
        }else {
            bxUserId = "";
        }


        // The reload comes after all fields are set, because the data source reads them when it
        // loads.
        pageHelper.refresh();
    }

    @LayoutId(R.layout.recycle_kehutslist)
    public static class AdapterHolder extends CommonHolder<KehuBaoxiuBean.RowsBean> {


        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_desc5)
        TextView tv_desc5;

        @ViewId(R.id.item_tv_content)
        TextView itemTvContent;
        @ViewId(R.id.item_tv_time)
        TextView itemTvTime;
        @ViewId(R.id.iv_tousutype)
        ImageView itemImgTousuType;
        @ViewId(R.id.tv_f_xingzhi)
        TextView tvXingzhi;
        @ViewId(R.id.tv_f_tsren)
        TextView tvTsRen;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOrderNo;
        @ViewId(R.id.item_tv_tstype)
        TextView itemTvTstype;
        @ViewId(R.id.iv_status_type)
        ImageView ivStatusType;        //报修状态
        /**
         * Errand rows are those whose first-level category equals the errand label. They reuse the
         * same views with different captions: the block in tvXingzhi and the way in tvTsRen. Other
         * rows show a house path and a category path instead.
         */
        @Override
        public void bindData(KehuBaoxiuBean.RowsBean bean) {

            itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(bean.bx_time));
            item_tv_5.setText("处理时长");
            tv_desc5.setText(bean.processDuration);
            if ("跑腿服务".equals(bean.bx_cate_lv1)){ //跑腿
                itemTv1.setText("工单编号");
                itemTv2.setText("送达位置");
                itemTv3.setText("跑腿类型");
                itemTv4.setText("详细地址");
                tvXingzhi.setText(bean.bx_dk);
                tvFOrderNo.setText(bean.bx_code);//工单编号
                itemImgTousuType.setImageResource(R.mipmap.kf_item_pt);
                itemTvTstype.setText("跑腿服务");//标题
                tvTsRen.setText(bean.bx_way);

                itemTvContent.setText(bean.bx_content);
                tvXingzhi.setVisibility(View.VISIBLE);
                tvTsRen.setVisibility(View.VISIBLE);
            }else {
                itemTv1.setText("工单编号");
                itemTv2.setText("房产");
                itemTv3.setText("报修类别");
                itemTv4.setText("备注");
                tvFOrderNo.setText(bean.bx_code);
                itemTvContent.setText(bean.bx_content);
                // Each part that is present gets a trailing hyphen and missing parts are skipped.
                // The last hyphen is cut below, so building "3", unit null and house "101" give
                // "3-101".
                String a = bean.building_name==null?"":bean.building_name+"-";
                String b = bean.unit_name==null?"":bean.unit_name+"-";
                String c = bean.house_code==null?"":bean.house_code+"-";
                // The visibility set here can be overridden by the empty check below and then by
                // the area branch.
                if (bean.building_name==null&&bean.unit_name==null&&bean.house_code==null){
                    tvXingzhi.setVisibility(View.GONE);
                }else {
                    tvXingzhi.setVisibility(View.VISIBLE);
                }
                String bxfc_value = a + b + c;
                if (bxfc_value.length()>0){
                    tvXingzhi.setText(bxfc_value.substring(0, bxfc_value.length()- 1));
                }else {
                    tvXingzhi.setVisibility(View.GONE);
                }


                String aa = bean.bx_cate_lv1==null?"":bean.bx_cate_lv1+"-";
                String bb = bean.bx_cate_lv2==null?"":bean.bx_cate_lv2+"-";
                String cc = bean.bx_cate_lv3==null?"":bean.bx_cate_lv3+"-";
                if (bean.bx_cate_lv1==null&&bean.bx_cate_lv2==null&&bean.bx_cate_lv3==null){
                    tvTsRen.setVisibility(View.GONE);
                }else {
                    tvTsRen.setVisibility(View.VISIBLE);
                }

                // Built the same way as the house path. When all three levels are null the text is
                // empty and the view was already hidden above.
                String bxlb_value = aa + bb + cc;
                if (bxlb_value.length()>0){
                    tvTsRen.setText(bxlb_value.substring(0, bxlb_value.length()- 1));
                }else {
                    tvTsRen.setText(bxlb_value);
                }



                // Outdoor orders hide the house line even when a path was built, and indoor orders
                // show it. Any other area id leaves the icon and title unchanged.
                if (bean.bx_area_id.equals("outdoor")) {
                    itemImgTousuType.setImageResource(R.mipmap.kh_item_gq);
                    itemTvTstype.setText("公区报修");//标题
                    tvXingzhi.setVisibility(View.GONE);
                } else if (bean.bx_area_id.equals("indoor")) {
                    itemImgTousuType.setImageResource(R.mipmap.kh_item_hn);
                    itemTvTstype.setText("户内报修");//标题
                    tvXingzhi.setVisibility(View.VISIBLE);
                }
            }

            // The state string maps to a code, and the code picks an icon. An unknown state stays
            // at -1 and the icon is not changed.
            int STATUS = -1;
            switch (bean.state) {
                case "added":
                    STATUS = 0;
                    break;
                case "dealing":
                    STATUS = 1;
                    break;
                case "return_visiting":
                    STATUS = 3;
                    break;
                case "for_grab":
                    STATUS = 4;
                    break;
                case "closed":
                    STATUS = 2;
                    break;
                case "for_comfirm":
                    STATUS = 5;
                    break;//待确认
                case "for_response":
                    STATUS = 6;
                    break;//已响应
            }
            switch (STATUS) {
                case 0:
                    ivStatusType.setImageResource(R.drawable.work_xinshengcheng);//新生成
                    break;
                case 1:
                    ivStatusType.setImageResource(R.drawable.work_chulizhong);//处理中
                    break;
                case 2:
                    ivStatusType.setImageResource(R.drawable.work_yiguanbi);//已关闭
                    break;
                case 3:
                    ivStatusType.setImageResource(R.drawable.work_huifang);//回访
                    break;
                case 4:
                    ivStatusType.setImageResource(R.drawable.work_qiangdan);//抢单
                    break;
                case 5:
                    ivStatusType.setImageResource(R.drawable.work_paidan);//待确认
                    break;
                case 6:
                    ivStatusType.setImageResource(R.drawable.work_xiangying);//已响应
                    break;
            }
        }
        /**
         * Errand orders open the errand page and all others open the repair detail page. The order
         * id, the process instance id and the user's token go into the query, and the order code
         * and flow key go to the web activity.
         */
        public void setupActionListener(KehuBaoxiuBean.RowsBean bean) {
            getItemView().setOnClickListener(v -> {
                String url = Constants.ticketHtmlUrl + "repair/commonDetail";
                if ("跑腿服务".equals(bean.bx_cate_lv1)) { //跑腿
                    url = Constants.ticketHtmlUrl + "run/runOrder";
                }

                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                uriBuilder.appendQueryParameter("id", bean.ID_);  // 工单ID 必传
                uriBuilder.appendQueryParameter("proInstId", bean.instance_id);  // 流程 ID 必传
                uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());   // 用户token 必传
                PaiGongDanDBWebActivity.start(getItemView().getContext(), uriBuilder.toString(), bean.bx_code, "customer_repair_flow",bean.instance_id);
            });
        }
    }
}
