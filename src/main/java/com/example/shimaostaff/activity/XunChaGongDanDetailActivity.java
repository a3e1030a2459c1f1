/*
 * Shows the details of one inspection work order and its optional approval-workflow entry. One of
 * the two `start` overloads packs the order id, order state, line code, grid state and an optional
 * code and key into an Intent. `onCreate` reads these back, queues the network requests, wires two
 * horizontal photo lists and fills the line badge and status label from the extras. OkHttp
 * callbacks run off the main thread and reach views only through `runOnUiThread` or `View.post`.
 * The detail callback and the server-time callback share `valueBean` and `nowTime`, so whichever
 * lands second supplies the handling-time text for open orders.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.ListDetailBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.WorkNodeAdapter;
import com.example.shimaostaff.checkworkordersdetail.model.WorkNodeModel;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//巡查工单详情
public class XunChaGongDanDetailActivity extends AppCompatActivity implements  PhotoAdapter.OnRecycleItemListener, SQPhotoAdapter.SQOnRecycleItemListener {
    /**
     * Intent key for the order id, used by both `start` overloads and read back in `onCreate`; the
     * other extras use inline string keys.
     */
    private static String EXTRA_ID="id";
    /**
     * Grid state from the `state` extra; its only use is to be passed on to `WorkNodeModel` when
     * the work nodes are built.
     */
    private String state = "";
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ll_work_classification)//工单分类
    LinearLayout llWorkClassification;
    @BindView(R.id.tv_building_number_ly)
    LinearLayout tvBuildingNumberLy;
    @BindView(R.id.tv_unit_number_ly)
    LinearLayout tvUnitNumberLy;
    @BindView(R.id.tv_floor_number_ly)
    LinearLayout tvFloorNumberLy;
    @BindView(R.id.tv_ticket_number)//工单号
    TextView tvTicketNumber;
    @BindView(R.id.tv_ground_chunk)//地块
    TextView tvGroundChunk;
    @BindView(R.id.tv_line)//项目线
    TextView tvLine;
    @BindView(R.id.tv_category)//任务分类
    TextView tvCategory;
    @BindView(R.id.tv_work_name)//工作名称
    TextView tvWorkName;
    @BindView(R.id.tv_work_guide)//作业指导书
    TextView tvWorkGuide;
    @BindView(R.id.tv_grid)//区域
    TextView tvGrid;
    @BindView(R.id.tv_building_number)//楼栋
    TextView tvBuildingNumber;
    @BindView(R.id.tv_unit_number)//单元
    TextView tvUnitNumber;
    @BindView(R.id.tv_floor_number)//楼层或房产
    TextView tvFloorNumber;

    @BindView(R.id.tv_ticket_charger)//负责人
    TextView tvTicketCharger;
    @BindView(R.id.tv_ticket_create_time)//创建时间
    TextView tvTicketCreateTime;
    @BindView(R.id.tv_actual_finish_time)//实际完成时间
    TextView tvActualFinishTime;
    @BindView(R.id.tv_ticket_finish_time)//要求完成时间
    TextView tvTicketFinishTime;
    @BindView(R.id.tv_ticket_staut)//工单状态
    TextView tvTicketStaut;
    @BindView(R.id.tv_clys)//处理用时
    TextView tvClys;
    @BindView(R.id.tv_is_timeout)//是否已超时
            TextView tvIsTimeout;
    @BindView(R.id.tv_perform_description)//执行描述
            TextView tvPerformDescription;
    @BindView(R.id.tv_view_photos)//查看照片
            TextView tvViewPhotos;
    @BindView(R.id.detail_rc_pic)
    RecyclerView detailRcPic;
    @BindView(R.id.rv_work_node)//工作节点
            RecyclerView rvWorkNode;
    @BindView(R.id.rv_work_result)//工作结果
            TextView rvWorkResult;
    @BindView(R.id.worl_orders_detail_ll_result)//工作结果
            LinearLayout worlOrdersDetailLlResult;//查看工作结果
    /**
     * The adapter keeps a reference to `selectedPhotos`, so the detail callback refills that same
     * list and calls notify rather than assigning a new list.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Also handed whole to `PhotoShowActivity` when a thumbnail is tapped, so its order must match
     * the adapter's positions.
     */
    private ArrayList<String> selectedPhotos= new ArrayList();  // 展示的图片
    private ArrayList<String> sqselectedPhotos= new ArrayList();  // 展示的申请图片

    @BindView(R.id.sp_type)
    TextView spType;

    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;

    /**
     * Server time as "yyyy-MM-dd HH:mm:ss", written from the server-time callback thread; it stays
     * null until that request succeeds.
     */
    private String nowTime;
    /**
     * `gd_code` and `gd_key` are only supplied by the six-argument `start`; with the four-argument
     * one they are null and the approval query is skipped.
     */
    private String id,order_state,line_code,gd_code,gd_key;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id._lc_name)
    TextView LcName;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;

    /**
     * Handles the back icon by closing this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens the detail without approval parameters, so `onCreate` never queries the approval
     * workflow and the approval entry keeps its layout visibility.
     */
    public static void start(Context context,
                             String Id,String orderstate,String lineCode
    ,String grid_state)
    {
        Intent starter = new Intent(context, XunChaGongDanDetailActivity.class);
        starter.putExtra(EXTRA_ID, Id);//打开的工单Id
        starter.putExtra("order_state",orderstate);//工单状态
        starter.putExtra("line_code",lineCode);//项目线编码
        starter.putExtra("state",grid_state);
        context.startActivity(starter);
    }

    /**
     * Same as the four-argument form plus the approval code and key; both must be non-empty for
     * the approval entry to be queried.
     */
    public static void start(Context context,
                             String Id,String orderstate,String lineCode
            ,String grid_state,String gdCode,String gdKey)
    {
        Intent starter = new Intent(context, XunChaGongDanDetailActivity.class);
        starter.putExtra(EXTRA_ID, Id);//打开的工单Id
        starter.putExtra("order_state",orderstate);//工单状态
        starter.putExtra("line_code",lineCode);//项目线编码
        starter.putExtra("state",grid_state);
        starter.putExtra("gd_code",gdCode);
        starter.putExtra("gd_key",gdKey);
        context.startActivity(starter);
    }




    /**
     * Order matters here: the layout is set before binding, the extras are read before any request
     * uses `id` or `gd_code`, and then the async requests are queued before the adapters and
     * labels are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_cha_gong_dan_detail);
        setTitle("巡查工单");
        // From Lollipop on, the layout extends under transparent status and navigation bars; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //清理已有的标志
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Must follow `setContentView`, otherwise the `@BindView` ids would not be found and the
        // fields would stay null.
        ButterKnife.bind(this);
        id=  getIntent().getStringExtra(EXTRA_ID);
        order_state=  getIntent().getStringExtra("order_state");
        line_code=  getIntent().getStringExtra("line_code");
        state=  getIntent().getStringExtra("state");
        gd_code = getIntent().getStringExtra("gd_code");
        gd_key = getIntent().getStringExtra("gd_key");

        //查询审批工作流
        if(!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)){
            // Queried only when both values are present, i.e. the screen was opened through the
            // six-argument `start`.
            queryApprovalDetailList();
        }
        // The two requests run concurrently with no fixed completion order; each callback checks
        // whether the other's result is already there.
        getServerTime();
        getWaitDetailDetail();
        // 1.初始化RecyclerView
        photoAdapter=new PhotoAdapter(this,selectedPhotos);
        // Registers this activity so a tap on a work-order photo reaches `OnRecycleItemClick`.
        photoAdapter.addRecycleItemListener(this);
        detailRcPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailRcPic.setAdapter(photoAdapter);

        // Second list for the delay-application photos; it is filled by `getSQData` from the same
        // detail response.
        sqphotoAdapter=new SQPhotoAdapter(this,sqselectedPhotos);
        sqphotoAdapter.addSQRecycleItemListener(this);
        sqDetailRcPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sqDetailRcPic.setAdapter(sqphotoAdapter);

        // Maps the line code to 0–3, e.g. "order_classification" gives 2, which shows "秩序" with
        // the `tx_zx` icon; any other code leaves -1 and the badge keeps its layout defaults.
        int type = -1;
        switch (line_code) {

            case "engineering_classification"://工程
                type = 0;
                break;
            case "environmental_classification"://环境
                type = 1;
                break;
            case "order_classification"://秩序
                type = 2;
                break;
            case "customer_service_classification"://客服
                type = 3;
                break;
            default:

                break;
        }

        switch (type) {
            case 0:
                tvTstype.setText("工程");
                ivTousutype.setImageResource(R.mipmap.tx_gc);
                break;
            case 1:
                tvTstype.setText("环境");
                ivTousutype.setImageResource(R.mipmap.tx_hj);
                break;
            case 2:
                tvTstype.setText("秩序");
                ivTousutype.setImageResource(R.mipmap.tx_zx);
                break;
            case 3:
                tvTstype.setText("客服");
                ivTousutype.setImageResource(R.mipmap.tx_kf);
                break;
            default:

                break;
        }

        // Status label from the extra: "1" gives 新建 grey, "2" or "3" gives 处理中 amber, "4" gives
        // 已关闭 grey, and any other value, e.g. "5", falls to 已完成 blue.
        if  (order_state.equals("1"))
        {
            spType.setText("新建");
            spType.setTextColor(Color.parseColor("#9FA8B7"));
        }
        else if  (order_state.equals("2")||order_state.equals("3"))
        {
            spType.setText("处理中");
            spType.setTextColor(Color.parseColor("#F7B500"));
        }
        else if  (order_state.equals("4"))
        {
            spType.setTextColor(Color.parseColor("#9FA8B7"));
            spType.setText("已关闭");
        }
        else
        {
            spType.setTextColor(Color.parseColor("#476DF6"));
            spType.setText("已完成");
        }

    }

    /**
     * Set on the UI thread by the detail callback and read from the server-time callback thread;
     * it is null until the detail response has been applied.
     */
    private ListDetailBean.ValueBean valueBean;

    ////添加ItemClick接口回调
    @Override
    public void OnRecycleItemClick(View v, int position) {
        // 图片点击跳转
        Intent intent = new Intent(this, PhotoShowActivity.class);
        // The tapped index goes with the full list so the viewer opens at that picture.
        intent.putExtra("position",position);
        intent.putStringArrayListExtra("mImages",selectedPhotos);
        this.startActivity(intent);
    }

    ////添加ItemClick接口回调
    @Override
    public void SQOnRecycleItemClick(View v, int position) {
        // 图片点击跳转
        Intent intent = new Intent(this, PhotoShowActivity.class);
        // Same viewer, but given the delay-application photo list.
        intent.putExtra("position",position);
        intent.putStringArrayListExtra("mImages",sqselectedPhotos);
        this.startActivity(intent);
    }

    //查询审批待办webview
    private String userToken = "";
    /**
     * Posts a JSON body holding the code and key with the bearer token. A failure hides the
     * approval entry. On success the entry is shown only when the response state is true and its
     * value list is non-empty, and tapping it opens a web page whose URL carries that list.
     */
    private void queryApprovalDetailList(){
        // Kept in a field because the URL built later inside the posted runnable needs the same
        // token.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");

        //组织参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code",gd_code);
        jsonObject.addProperty("key",gd_key);

        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MedJSON,jsonObject.toString());

        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization","Bearer "+ userToken)
                .post(requestBody)
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs on an OkHttp thread, so the visibility change is posted to the
                // view's queue.
                flGDWebRight.post(() -> flGDWebRight.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                Gson gson = new Gson();
                ApprovalDetailBean detailBean = gson.fromJson(responseBody,ApprovalDetailBean.class);
                // An unparseable or empty body returns here without touching the view, leaving its
                // layout visibility.
                if(detailBean == null)
                    return;
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        if(detailBean.isState() && detailBean.getValue() != null){
                            // An empty value list means there is nothing to approve, so the entry
                            // is hidden.
                            if(detailBean.getValue().size() <= 0){
                                flGDWebRight.setVisibility(View.GONE);
                                return;
                            }
                            flGDWebRight.setVisibility(View.VISIBLE);

                            Gson gson = new Gson();
                            // The value list is turned back into a JSON string and put into the
                            // query string as it is, after `value=`.
                            String value = gson.toJson(detailBean.getValue());
                            //拼接工作流地址
                            String url = Constants.approvalDetailWebUrl
                                    + "value=" + value
                                    + "&userToken=" + userToken
                                    + "&userId=" + MyApplication.get().userId()
                                    + "&code=" + gd_code;

                            // The listener captures the `url` built just above, so each successful
                            // response replaces the click target.
                            flGDWebRight.setOnClickListener(v -> {
                                PaiGongDanDBWebActivity.start(XunChaGongDanDetailActivity.this,url);
                            });
                        }
                        else{
                            flGDWebRight.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
    }

    /**
     * Shows the delay-application block when the detail carries an extension application, filling
     * initiator, time, remark and photos; otherwise it hides the whole block. It is called after
     * the main fields are filled, including when `valueBean` is null.
     */
    private void getSQData(ListDetailBean.ValueBean bean)
    {
        if(bean!=null&&bean.getExtensionApplication()!=null) {
            sqLlView.setVisibility(View.VISIBLE);
            sqTvIsTimeout.setText(bean.getExtensionApplication().getCreatedName());
            sqTvActualFinishTime.setText(bean.getExtensionApplication().getCreationDate());
            sqTvPerformDescription.setText(bean.getExtensionApplication().getApplicationDescription());
            String files = bean.getExtensionApplication().getApplyFiles();

            // No files, or an empty string, hides both the photo list and its row.
            if (files == null || files.equals("")) {
                sqDetailRcPic.setVisibility(View.GONE);
                sqTpll.setVisibility(View.GONE);
            } else {
                sqDetailRcPic.setVisibility(View.VISIBLE);
                sqTpll.setVisibility(View.VISIBLE);
                // Strips brackets and spaces and then splits on commas, e.g. "[a.jpg, b.jpg]"
                // becomes "a.jpg,b.jpg" and then ["a.jpg","b.jpg"].
                String[] fileStrings = files.replace("[", "").replace("]", "").replace(" ", "").split(",");
                int index = fileStrings.length;
                tvViewPhotos.setText("图片");
                // Cleared first so a repeated call does not append duplicates to the adapter's
                // list.
                sqselectedPhotos.clear();
                for (int i = 0; i < fileStrings.length; i++) {
                    sqselectedPhotos.add(fileStrings[i]);
                }
                // The adapter holds this same list, so notifying is enough to redraw it.
                sqphotoAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            sqLlView.setVisibility(View.GONE);
        }
    }

    /**
     * GETs the detail URL with the order id appended and parses it with fastjson. Only when the
     * bean is non-null and its state is true are the fields, the delay block and the work nodes
     * filled, in one runnable on the UI thread.
     */
    private  void  getWaitDetailDetail()
    {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE",  Context.MODE_PRIVATE);
        String UserToken = sp.getString("UserToken", "");
        String DiKuaiID = sp.getString("DiKuaiID", "");

        Request request = new Request.Builder()
                .url(Constants.UrlxcgdListDetail+id)
                .addHeader("Authorization","Bearer "+ UserToken)
                .get()
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            // Failures are ignored, so the screen keeps its layout placeholders.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json =  response.body().string();
                //解析json数据
                final ListDetailBean listDetailBean = JSON.parseObject(json, ListDetailBean.class);
                // A null bean or a false state leaves the screen untouched, with no message shown.
                if (listDetailBean != null) {
                    if (listDetailBean.isState()) {

                        //主线程中更新UI
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Assigned inside the UI runnable, so `getServerTime` can only see
                                // it after this runnable has run.
                                valueBean=listDetailBean.getValue();
                                if (valueBean!=null&&valueBean.getMaster()!= null) {
                                    //工单号
                                    tvTicketNumber.setText(valueBean.getMaster().getFPlanWorkOrderCode());
                                    //地块
                                    tvGroundChunk.setText(valueBean.getMaster().getFMassifName());
                                    //项目线
                                    tvLine.setText(valueBean.getMaster().getFLineName());
                                    //任务分类
                                    tvCategory.setText(valueBean.getMaster().getFTypeName());
                                    //工作名称
                                    tvWorkName.setText(valueBean.getMaster().getFInspectionWorkGuidanceName());
                                    //作业指导书
                                    tvWorkGuide.setText(valueBean.getMaster().getFInspectionWorkGuidanceName());

                                    //区域
                                    String gridName = valueBean.getMaster().getFGridName();
                                    // A null grid name is shown as an empty string.
                                    String gridValue = gridName == null ? "" : gridName;
                                    tvGrid.setText(gridValue);
                                    //楼栋
                                    tvBuildingNumber.setText(valueBean.getMaster().getFBuildingName());
                                    //单元
                                    tvUnitNumber.setText(valueBean.getMaster().getFUnitName());
                                    //楼层或房产
                                    String housename_num;
                                    String houseName = valueBean.getMaster().getFhouseCode();

                                    // A "floor_type" config (any case) labels the row 楼层 and shows
                                    // the floor number, e.g. 5 gives "5". Any other config, or a
                                    // null one, labels it 房产 and shows the house code.
                                    if (valueBean.getMaster().getFconfigType()!=null&&valueBean.getMaster().getFconfigType().equalsIgnoreCase("floor_type")) {
                                        LcName.setText("楼层");
                                        housename_num = valueBean.getMaster().getfFloor() + "";
                                    }

                                    else
                                    {
                                        LcName.setText("房产");
                                        housename_num =  houseName;
                                    }

                                    tvFloorNumber.setText(housename_num);



                                    //负责人
                                    tvTicketCharger.setText(valueBean.getMaster().getFPrincipalName());
                                    //创建时间
                                    tvTicketCreateTime.setText(valueBean.getMaster().getFCreationDate());
                                    //实际完成时间
                                    tvActualFinishTime.setText(valueBean.getMaster().getFActualCompletionTime());
                                    //工单要求完成时间
                                    tvTicketFinishTime.setText(valueBean.getMaster().getFCompletionDeadline());
                                    //是否已超时
                                    tvIsTimeout.setText(valueBean.getMaster().getFIsTimeOut()==1?"是":"否");
                                    //执行描述
                                    tvPerformDescription.setText(valueBean.getMaster().getFProcessingInstructions());
                                    //图片
                                    String files = valueBean.getMaster().getFFiles();
                                    //去掉方括号和空格后按逗号拆分
                                    String[] fileStrings = files == null ? new String[0] : files.replace("[", "").replace("]", "").replace(" ", "").split(",");
                                    int index = fileStrings.length;
                                    tvViewPhotos.setText("图片");

                                    // Same clear-then-fill as the delay photos; a null files
                                    // string gives an empty array and so clears the list.
                                    selectedPhotos.clear();
                                    for (int i = 0; i < fileStrings.length; i++) {
                                        selectedPhotos.add(fileStrings[i]);
                                    }
                                    photoAdapter.notifyDataSetChanged();//刷新

                                    //工单状态
                                    int orderState = valueBean.getMaster().getFPlanWorkOrderState();
                                    // For states 1 and 2 the elapsed time runs from creation to
                                    // server time, and it is set here only if `nowTime` has
                                    // already arrived; otherwise `getServerTime` fills it later.
                                    // Other states use the creation and actual completion times.
                                    if (orderState==1||orderState==2)//新生成或处理中
                                    {
                                        tvTicketStaut.setText(orderState==1?"新生成":"处理中");
                                         worlOrdersDetailLlResult.setVisibility(View.GONE);

                                        if (nowTime!=null) {
                                            String cysj = TimeUtil.getTimeExpend(valueBean.getMaster().getFCreationDate(), nowTime);
                                            tvClys.setText("处理用时: " + (cysj));
                                        }

                                    }
                                    else
                                    {
                                        // Only 3 maps to 验收中; every other state outside 1 and 2 is
                                        // labelled 已关闭.
                                        tvTicketStaut.setText(orderState==3?"验收中":"已关闭");
                                        // Depends on the description having been set a few lines
                                        // above: the result section appears only for a non-empty
                                        // description.
                                        if ( tvPerformDescription.getText().toString().equals("")) {
                                            worlOrdersDetailLlResult.setVisibility(View.GONE);
                                        }
                                        else
                                        {

                                            worlOrdersDetailLlResult.setVisibility(View.VISIBLE);
                                        }

                                        String cysj = TimeUtil.getTimeExpend(valueBean.getMaster().getFCreationDate(), valueBean.getMaster().getFActualCompletionTime());
                                        tvClys.setText("处理用时: "+(cysj));

                                    }

                                    // Order-line orders hide the classification row but keep the
                                    // building rows; other lines hide building, unit and floor
                                    // unless the type is "building_grid_inspection".
                                    if ((valueBean.getMaster().getFlineCode()).equals("order_classification")) {
                                        llWorkClassification.setVisibility(View.GONE);
                                    } else if (!valueBean.getMaster().getFTypeId().equals("building_grid_inspection")) {
                                        //非楼栋网格巡检时隐藏楼栋、单元、楼层三行
                                        tvBuildingNumberLy.setVisibility(View.GONE);
                                        tvUnitNumberLy.setVisibility(View.GONE);
                                        tvFloorNumberLy.setVisibility(View.GONE);
                                    }

                                }

                                //延期申请信息
                                getSQData(valueBean);

                                //工作节点更新
                                if(valueBean!=null&&valueBean.getNode()!=null) {
                                    // Turns each server node into an adapter `WorkNode`; with no
                                    // scheduler given, `blockingGet` completes synchronously on
                                    // the UI thread.
                                    List<WorkNodeAdapter.WorkNode> nodes = Observable.fromIterable(valueBean.getNode())
                                            .map(n -> new WorkNodeAdapter.WorkNode(n.getFwkId(), n.getFwkContent(), n.getFwkNode(), n.getFwkResult()))
                                            .toList()
                                            .blockingGet();
                                    // Builds the node list model on `rvWorkNode` with the grid
                                    // state from the extras; `setupData` then hands it the
                                    // converted nodes.
                                    WorkNodeModel workNodeModel = new WorkNodeModel(rvWorkNode, false, true, state, "0");
                                    workNodeModel.setupData(nodes);
                                }
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * GETs the server's current time as epoch milliseconds and formats it into `nowTime`, then
     * fills the handling time if the detail of an open order is already loaded. Failures and parse
     * errors leave `nowTime` null.
     */
    private void getServerTime()
    {
        //读取保存的Token
        //创建SharedPreferences对象
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        //读取用户令牌数据
        String UserToken = sp.getString("UserToken", "");
        //读取地块ID编号数据
        String DiKuaiID = sp.getString("DiKuaiID", "");

        Request request = new Request.Builder()
                .url(Constants.UrlxcgdServerTime)
                .addHeader("Authorization","Bearer "+ UserToken)
                .get()
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json =  response.body().string();
                //将json数据转换成json对象
                JSONObject jsonObject = JSON.parseObject(json);
                // Any exception, e.g. a missing "value" or a null parse result, is swallowed,
                // leaving `nowTime` unset.
                try
                {
                    //处理Json对象
                    boolean state = jsonObject.getBoolean("state");
                    if (state){

                        // 数字时间戳
                        long timestamp = jsonObject.getLong("value");
                        // 日期对象
                        Date date = new Date(timestamp);
                        // 时间格式化对象
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // 将日期对象转换成字符串
                         nowTime = sdf.format(date);
                       // Covers the case where the detail arrived first; if it has not arrived,
                       // the detail callback uses `nowTime` instead.
                       if ( valueBean!=null&&(valueBean.getMaster().getFPlanWorkOrderState()==1||valueBean.getMaster().getFPlanWorkOrderState()==2))//新生成或处理中
                       {
                           String cysj = TimeUtil.getTimeExpend(valueBean.getMaster().getFCreationDate(), nowTime);
                           // Computed off-thread, then only the text update is posted to the UI
                           // thread.
                           runOnUiThread(() -> tvClys.setText("处理用时: " + (cysj)));
                       }

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Delay-application views; ButterKnife binds them in the same `bind` call as the fields
     * declared at the top.
     */
    @BindView(R.id.sq_ll_view)
    LinearLayout sqLlView;//延期申请
    @BindView(R.id.sq_tv_is_timeout)//发起人
    TextView sqTvIsTimeout;
    @BindView(R.id.sq_tv_actual_finish_time)//发起时间
    TextView sqTvActualFinishTime;
    @BindView(R.id.sq_tv_perform_description)//申请备注
    TextView sqTvPerformDescription;
    @BindView(R.id.sq_tpll)//图片
    LinearLayout sqTpll;
    @BindView(R.id.sq_tv_view_photos)//查看照片
    TextView sqTvViewPhotos;
    @BindView(R.id.sq_detail_rc_pic)//图片
    RecyclerView sqDetailRcPic;
    /**
     * Created in `onCreate` over `sqselectedPhotos`; `getSQData` refills that list and notifies
     * this adapter.
     */
    private  SQPhotoAdapter sqphotoAdapter;

}
