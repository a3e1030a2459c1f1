/*
 * Collects the fields of a new work order on one form and submits it as either a temporary order
 * or a rectification order, depending on whether the launching title equals the temporary-order
 * title. onCreate fills fields from an optional JSON extra and fixes the mode in isLS. initData
 * then loads the option lists the pickers need. Choosing a project reloads those lists, and
 * choosing a handler post loads its work posts; both must be chosen before the handler list can be
 * fetched. submit validates the visible texts and uploads any photos not yet in uploadedImages.
 * Only when every selected photo has a stored upload result does createOrder build the JSON body
 * and post it to the endpoint for the mode.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.HeXinBxlbBean;
import com.example.shimaostaff.bean.HeXinCreateGWZyBean;
import com.example.shimaostaff.bean.HeXinCreateZGPersonBean;
import com.example.shimaostaff.bean.HeXinCreatebBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.PhotoSelectAdapter;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class CreateHeXinZGLSBillActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.repair_rv_imglist)
    RecyclerView repairRvImglist;

    @BindView(R.id.repair_ll_area)
    LinearLayout repair_ll_area;

    @BindView(R.id.repair_tv_area)
    TextView repair_tv_area;

    @BindView(R.id.repair_tv_area2)
    TextView repair_tv_area2;

    @BindView(R.id.repair_ll_time)
    LinearLayout repairLlTime;

    @BindView(R.id.repair_tv_time)
    TextView repairTvTime;

    @BindView(R.id.repair_tv_submit)
    TextView repair_tv_submit;

    @BindView(R.id.repair_et_content)
    EditText repair_et_content;

    @BindView(R.id.hexin_bill_jj_tv)
    TextView hexin_bill_jj_tv;

    @BindView(R.id.repair_tv_divide)
    TextView repairTvDivide;

    @BindView(R.id.hexin_cyr_tv_gw)
    TextView hexin_cyr_tv_gw;

    @BindView(R.id.hexin_cyr_tv_gw_add)
    TextView hexin_cyr_tv_gw_add;

    @BindView(R.id.hexin_cyr_tv)
    TextView hexin_cyr_tv;

    @BindView(R.id.hexin_bill_wz_tv)
    TextView hexin_bill_wz_tv;

    @BindView(R.id.hexin_cyr_ll_gw)
    LinearLayout hexin_cyr_ll_gw;

    @BindView(R.id.hexin_cyr_ll_gw_add)
    LinearLayout hexin_cyr_ll_gw_add;



    /**
     * Horizontal photo strip. Its selected Uris are what submit uploads, and it receives new picks
     * in onActivityResult.
     */
    private PhotoSelectAdapter photoSelectAdapter;

    /**
     * Handler posts for the current project, loaded by initData. Null until that request succeeds,
     * and replaced whenever initData runs again.
     */
    private List<HeXinCreatebBean> gwBeanList;

    /**
     * Chosen handler post. Its id goes into the work-post and handler request paths and into
     * handle1_post_id.
     */
    private HeXinCreatebBean gwBeanListBean;

    /**
     * Work posts of the chosen handler post, loaded by getZyCLR after a post is picked.
     */
    private List<HeXinCreateGWZyBean> zygwBeanList;

    /**
     * Selected project. diKuaiId is appended to every project-scoped request path and is empty
     * until a project is picked or prefilled.
     */
    private String diKuaiId = "", diKuaiCode = "", diKuaiName = "";

    /**
     * Counts calls to disDialog. It is never reset, so only the call that brings it to 5 hides the
     * loading dialog.
     */
    private int pos=0;

    /**
     * Chosen work post. Prefill may create it with only a name and an id.
     */
    private HeXinCreateGWZyBean zygwBeanListBean;

    /**
     * Service-type options from the "fwlx" lookup. The chosen entry's name and key are sent as
     * service_type and service_type_key.
     */
    private List<HeXinBxlbBean>  heXinBxlbBeanList;
    private HeXinBxlbBean heXinBxlbBean;

    /**
     * Handler candidates returned by getZGR; the picked entry goes to mHeXinZGRBeanItem.
     */
    private List<HeXinCreateZGPersonBean> mHeXinZGRBean;

    private SharedPreferences sp;

    private static final int REQUEST_CODE_PICK = 1001;
    /**
     * Last picked position, shared by the severity, post, dispatch-source, service-type and
     * handler pickers. Each of them opens at the index last chosen in any of the pickers that
     * update it.
     */
    private int areaDefaultPos = 0;
    /**
     * Default index for the work-post picker only.
     */
    private int areaZYDefaultPos = 0;
    /**
     * Maps each local photo Uri to the JSON string returned by its upload. Entries survive failed
     * rounds, so a retry sends only the rest. A ConcurrentHashMap lets submit remove keys while
     * iterating its key set.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Severity labels shown in the picker. createOrder maps each label back to a number by its
     * text, so renaming one changes what is sent.
     */
    String[] severityList = new String[]{"普通", "轻微", "紧急"};

    /**
     * Public and never assigned in this class, so it stays false unless set elsewhere. While
     * false, the time picker enforces a 20-minute minimum lead.
     */
    public boolean isApplyDelay ;
    /**
     * Attachment array, rebuilt by each createOrder call from uploadedImages.
     */
    private JSONArray urljsonArray;
    /**
     * True for temporary orders. It hides the dispatch-source row, skips loading that row's
     * options and its validation, and switches createOrder to the temporary endpoint and field
     * names.
     */
    private boolean isLS = false;
    /**
     * Chosen dispatch source, from prefill or the picker; createOrder reads it only when isLS is
     * false.
     */
    private HeXinBxlbBean zgpdly;
    private List<HeXinBxlbBean>   zgpdlyList;
    /**
     * Parent node id from the prefill JSON, sent as daily_node_id on rectification orders when not
     * empty.
     */
    private String h5_fromId = "";
    /**
     * Post id from the prefill JSON. When present, the handler row takes a separate branch with
     * its own checks before fetching candidates.
     */
    private String h5_ftitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinhe_zgls_creatbaoxiu);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check. The layout flags let content draw under the transparent system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Views must be bound before init and the prefill code below touch them.
        ButterKnife.bind(this);
        init();
        loadingDialog = new LoadingDialog.Builder(this).create();

        sp =getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String hexinID = sp.getString("hexinID", "");
        String hexinCode = sp.getString("hexinCode", "");
        String hexinName = sp.getString("hexinName", "");

         String title  = getIntent().getStringExtra("title");

         // Optional prefill JSON. Every field is read with a String cast, so a missing key yields
         // null rather than an error.
         String msgJson = getIntent().getStringExtra("msg");
         if(msgJson!=null&& !"".equals(msgJson)){
            JSONObject jsonObject = JSON.parseObject(msgJson);
             String fromId = (String) jsonObject.get("id");
             String fromNo = (String) jsonObject.get("name");

             //添加控件赋值

            h5_fromId =  (String) jsonObject.get("fromId");

            String distributionSource = (String) jsonObject.get("distributionSource");
            String distributionSourceKey = (String) jsonObject.get("distributionSourceKey");
            // The dispatch source is stored even in temporary mode. There, isLS (set further down)
            // later keeps it out of the request.
            if(zgpdly==null){
                zgpdly = new HeXinBxlbBean();
            }
             zgpdly.setKey(distributionSourceKey);
             zgpdly.setName(distributionSource);
             repair_tv_area.setText(distributionSource);

            String fprojectId = (String) jsonObject.get("fprojectId");
            String fprojectName = (String) jsonObject.get("fprojectName");

            String fWorkPostName = (String) jsonObject.get("fWorkPostName");
            String fWorkPostId = (String) jsonObject.get("fWorkPostId");

            // The project is taken only when both name and id pass StringUtil.isNotEmpty.
            // Otherwise diKuaiId stays empty and initData requests the post list with no project
            // id.
            if(StringUtil.isNotEmpty(fprojectName)&& StringUtil.isNotEmpty(fprojectId)){
                repairTvDivide.setText(fprojectName);
                diKuaiId = fprojectId;
                diKuaiName = fprojectName;
            }
             // Only the work-post bean is restored here. The matching post bean is found later by
             // initData, which compares post names against hexin_cyr_tv_gw.
             if(StringUtil.isNotEmpty(fWorkPostName)&& StringUtil.isNotEmpty(fWorkPostId)){
                 hexin_cyr_tv_gw_add.setText(fWorkPostName);
                 if(zygwBeanListBean==null){
                     zygwBeanListBean = new  HeXinCreateGWZyBean();
                 }
                 zygwBeanListBean.setWorkPostName(fWorkPostName);
                 zygwBeanListBean.setId(fWorkPostId);
            }


            String ftitName = (String) jsonObject.get("ftitName");
             // ftitId is kept even when ftitName is empty, and it decides which branch the handler
             // row takes.
             h5_ftitId =  (String) jsonObject.get("ftitId");
             if(StringUtil.isNotEmpty(ftitName)){
                 hexin_cyr_tv_gw.setText(ftitName);
             }

             // Staff and service type are applied without an emptiness check, so the handler text
             // and bean are set even if these keys are absent.
             String staffId = (String) jsonObject.get("staffId");
             String staffName = (String) jsonObject.get("staffName");
             if(mHeXinZGRBeanItem==null){
                 mHeXinZGRBeanItem = new HeXinCreateZGPersonBean();
             }
             mHeXinZGRBeanItem.setFullname(staffName);
             mHeXinZGRBeanItem.setId(staffId);
             hexin_cyr_tv.setText(staffName);



            String serviceTypeKey = (String) jsonObject.get("serviceTypeKey");
            String serviceTypeName = (String) jsonObject.get("serviceTypeName");
            repair_tv_area2.setText(serviceTypeName);
             if(heXinBxlbBean==null){
                 heXinBxlbBean = new HeXinBxlbBean();
             }
             heXinBxlbBean.setName(serviceTypeName);
             heXinBxlbBean.setId(staffId);
             heXinBxlbBean.setKey(serviceTypeKey);
         }


         mTitle.setText(title);

        // isLS must be set before initData runs, because initData skips the dispatch-source lookup
        // for temporary orders.
        if("创建-临时工单".equals(title)){
            repair_ll_area.setVisibility(View.GONE);
            isLS = true;
        }


        initData();

    }

    private void init() {
        photoSelectAdapter = new PhotoSelectAdapter(this);
        repairRvImglist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        repairRvImglist.setAdapter(photoSelectAdapter);
        // The picker allows up to four photos in total. It subtracts one from the adapter's item
        // count and takes that from 4, so with an item count of 3 it lets two more be chosen. The
        // result arrives in onActivityResult under REQUEST_CODE_PICK.
        photoSelectAdapter.setAddListener(selectedSize -> Matisse.from(CreateHeXinZGLSBillActivity.this)   //在activity中使用Matisse(), 即Matisse.from(activity)
                .choose(MimeType.ofImage())  //仅选择图片
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(true)  // 是否支持拍照
                .countable(true) // 显示数字顺序
                .maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1))   //图片最大数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  //屏幕方向设定
                .thumbnailScale(0.85f)   //缩略图
                .imageEngine(new Glide4Engine())   //用于加载图片的引擎
                .forResult(REQUEST_CODE_PICK), this); //返回码
    }


    /**
     * Counts finished loads. Because the test is equality with 5, the dialog is hidden once, on
     * the fifth call, and later calls only keep counting.
     */
    private void disDialog(){
        pos++;
        if(pos==5){
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Starts the option-list requests. They run independently and each writes its own field when
     * it answers, so any picker can find its list still null. Errors are ignored except in the
     * last request, which reports to disDialog either way.
     */
    private void initData() {


        // Post list for the current project. With an empty diKuaiId, the path ends right after the
        // key.
        RequestData.getRequest(Constants.hexinCreateClrKey + diKuaiId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response) {
                gwBeanList = JSON.parseArray(response, HeXinCreatebBean.class);
                // Restores gwBeanListBean from a prefilled or earlier post name by matching
                // postName text. If several posts share the name the last one wins, and no match
                // leaves the bean as it was.
                if (StringUtil.isNotEmpty(hexin_cyr_tv_gw.getText().toString().trim()) && gwBeanList != null) {
                    for (HeXinCreatebBean gwbean : gwBeanList) {
                        if (hexin_cyr_tv_gw.getText().toString().trim().equals(gwbean.getPostName())) {
                            gwBeanListBean = gwbean;
                        }
                    }
                }
            }
        });


        RequestData.getRequest(Constants.hexinCreategetByTypeKey +"fwlx", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                heXinBxlbBeanList = JSON.parseArray(response, HeXinBxlbBean.class);

            }
        });

        // Dispatch sources exist only for rectification orders, so the temporary form never loads
        // them and its picker returns early.
        if(isLS==false){
            RequestData.getRequest(Constants.hexinCreategetByTypeKey + "zgpdly", new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response) {
                    zgpdlyList = JSON.parseArray(response, HeXinBxlbBean.class);

                }
            });
        }




        // The response is not read. The request only advances the disDialog counter, whether it
        // succeeds or fails.
        RequestData.getRequest(Constants.UrlxcgdGetRepairTypeMapList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {

                disDialog();
            }
        });



    }



    @OnClick({R.id.iv_back, R.id.hexin_cyr_ll, R.id.repair_ll_area, R.id.repair_ll_area2, R.id.repair_ll_time, R.id.repair_tv_divide, R.id.repair_tv_submit, R.id.hexin_cyr_ll_gw, R.id.hexin_cyr_ll_gw_add, R.id.hexin_bill_jj_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //紧急程度
            case R.id.hexin_bill_jj_ll:
                // ButtonUtils.isFastDoubleClick guards each picker against opening twice from
                // rapid taps.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                List<String> areaList = new ArrayList<>();
                for (int i = 0; i < severityList.length; i++) {
                    areaList.add(severityList[i]);
                }

                // Picking stores the index in the shared areaDefaultPos. createOrder later reads
                // the label text, not the index.
                BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {
                        areaDefaultPos = position;
                        hexin_bill_jj_tv.setText(areaList.get(areaDefaultPos));
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            //点击处理人
            case R.id.hexin_cyr_ll:
                // An ftitId from the prefill JSON still needs the resolved post and work-post beans.
                if(h5_ftitId!=null && !"".equals(h5_ftitId)){
                    // Both beans must exist here because getZGR builds its path from diKuaiId and
                    // the ids of gwBeanListBean and zygwBeanListBean. The message asks for the
                    // post in either case.
                    if (gwBeanListBean == null || zygwBeanListBean == null) {
                        ToastUtil.show("请先选择处理人岗位");
                        return;
                    }
                    //工作岗位选人
                    getZGR(h5_ftitId);
                }else{



                    //工作岗位的选人接口
                    if (gwBeanListBean == null) {
                        ToastUtil.show("请先选择处理人岗位");
                        return;
                    }
                    if (zygwBeanListBean == null) {
                        ToastUtil.show("请先选择处理人作业岗位");
                        return;
                    }
                    // Without a prefilled ftitId, the two beans are checked separately so the
                    // message names whichever one is missing.
                    getZGR(zygwBeanListBean.getId());
                }

                break;
            case R.id.hexin_cyr_ll_gw:
                // Posts depend on the project, so a project is required first. An empty or
                // not-yet-loaded post list makes the tap do nothing.
                if (this.diKuaiId == null || "".equals(this.diKuaiId)) {
                    ToastUtil.show("请先选择项目");
                    return;
                }
                if (gwBeanList == null || gwBeanList.size() == 0) {
                    return;
                }

                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                List<String> areaList_GW = new ArrayList<>();
                for (int i = 0; i < gwBeanList.size(); i++) {
                    areaList_GW.add(gwBeanList.get(i).getPostName());
                }
                BottomPicker.buildBottomPicker(this, areaList_GW, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {  //选择后回调
                        areaDefaultPos = position;
                        hexin_cyr_tv_gw.setText(areaList_GW.get(areaDefaultPos));

                        // A new post invalidates the handler and work post, so their texts are
                        // cleared and the work-post list is refetched. zygwBeanListBean and
                        // mHeXinZGRBeanItem keep their old values, but submit's text checks block
                        // sending until both are picked again.
                        gwBeanListBean = gwBeanList.get(position);
                        hexin_cyr_tv.setText("");
                        hexin_cyr_tv_gw_add.setText("");
                        getZyCLR(gwBeanListBean.getId());
                    }
                });
                break;

            case R.id.hexin_cyr_ll_gw_add:
                if (diKuaiId == null || "".equals(diKuaiId)) {
                    ToastUtil.show("请先选择项目");
                    return;
                }
                // Both the bean and the visible text must be set, since the text may have been
                // cleared after a project change while the bean remained.
                if (gwBeanListBean == null || "".equals(hexin_cyr_tv_gw.getText().toString())) {
                    ToastUtil.show("请先选择处理人岗位");
                    return;
                }
                if (zygwBeanList == null || zygwBeanList.size() == 0) {
                    return;
                }
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                List<String> areaList_zYGw = new ArrayList<>();
                for (int i = 0; i < zygwBeanList.size(); i++) {
                    areaList_zYGw.add(zygwBeanList.get(i).getWorkPostName());
                }
                BottomPicker.buildBottomPicker(this, areaList_zYGw, areaZYDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {  //选择后回调
                        areaZYDefaultPos = position;
                        hexin_cyr_tv_gw_add.setText(areaList_zYGw.get(areaZYDefaultPos));

                        // Changing the work post clears the handler text, because the handler list
                        // depends on the work post.
                        zygwBeanListBean = zygwBeanList.get(position);
                        hexin_cyr_tv.setText("");
                    }
                });
                break;
            case R.id.repair_ll_area:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                List<String> areaList_zyly = new ArrayList<>();
                // zgpdlyList stays null in temporary mode and until its request answers; either
                // way the tap is ignored.
                if(zgpdlyList==null){
                    return;
                }
                for (int i = 0; i < zgpdlyList.size(); i++) {
                    areaList_zyly.add(zgpdlyList.get(i).getName());
                }
                BottomPicker.buildBottomPicker(this, areaList_zyly, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {  //选择后回调
                        areaDefaultPos = position;
                        repair_tv_area.setText(areaList_zyly.get(areaDefaultPos));
                        zgpdly = zgpdlyList.get(position);

                    }
                });
                break;
            case R.id.repair_ll_area2:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if(heXinBxlbBeanList==null){
                    return;
                }
                List<String> areaList1 = new ArrayList<>();
                for (int i = 0; i < heXinBxlbBeanList.size(); i++) {
                    areaList1.add(heXinBxlbBeanList.get(i).getName());
                }
                BottomPicker.buildBottomPicker(this, areaList1, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {  //选择后回调
                        areaDefaultPos = position;
                        repair_tv_area2.setText(areaList1.get(areaDefaultPos));
                        // The bean is read from heXinBxlbBeanList at the same index as the label,
                        // since both lists are built in the same order.
                        heXinBxlbBean = heXinBxlbBeanList.get(areaDefaultPos);
                    }
                });
                break;
            case R.id.repair_ll_time:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                showTimePicker();
                break;
            case R.id.repair_tv_divide:
                Intent intent = new Intent(CreateHeXinZGLSBillActivity.this, SearchHeXingProjectActivity.class);
                // Request code 11 is handled in onActivityResult, which either applies the chosen
                // project or clears it.
                startActivityForResult(intent, 11);
                break;
            case R.id.repair_tv_submit:
                submit();
                break;
        }
    }

    /**
     * Convenience overload that passes only the total count of selected photos.
     */
    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos, Runnable callback) {
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
    }

    /**
     * Completion is detected by size: the callback runs when uploadedImages holds as many entries
     * as there are selected photos. For example, with 3 photos of which 1 was uploaded earlier,
     * two uploads start, and the second success brings the size to 3 and runs the callback. If the
     * counts already match, it runs at once without uploading.
     */
    private void uploadImageWithCallback(List<Uri> todoUpload, int allPhotosCount, Runnable allImagesUploaded) {
        if (allPhotosCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }
        for (Uri value : todoUpload) {
            UploadUtil.uploadImageBackAll("", CreateHeXinZGLSBillActivity.this, value, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUri, Object callBackListener) {
                    uploadedImages.put(value, imageUri);
                    // Each success rechecks the count, so whichever upload finishes last triggers
                    // the order. A failure leaves the count short, so the callback does not run in
                    // that round.
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    // On failure the dialog is hidden so the user can tap submit again. Uploads
                    // already stored are reused on that retry.
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null) {
                return;
            }
            // Matisse returns the picked Uris, which are appended to the strip.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                photoSelectAdapter.addPhotos(uris);
            }
            if (resultCode == RESULT_OK && requestCode == 188) {
                List<LocalMedia> localMediaList_after = PictureSelector.obtainMultipleResult(data);
                List<String> selectedList_after = new ArrayList<>();
                for (LocalMedia item : localMediaList_after) {
                    selectedList_after.add(item.getCompressPath());
                    Log.i("dd", "onActivityResult: " + item.getCompressPath());
                }
            }
        }
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // The search screen returns id, code and name extras. The fields below are reset
                // and the lists reloaded only when the name differs from the one shown, so picking
                // the same project again keeps current choices.
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                if (!repairTvDivide.getText().toString().trim().equals(diKuaiName)) {
                    repairTvDivide.setText(diKuaiName);
                    hexin_cyr_tv_gw.setText("");
                    hexin_cyr_tv_gw_add.setText("");
                    hexin_cyr_tv.setText("");
                    // Reloading fetches the post list for the new project. The service-type list
                    // is fetched again too, and so is the dispatch-source list in rectification
                    // mode.
                    initData();
                }

            } else if (resultCode == -5) {
                // Result code -5 clears the project and shows the placeholder text; the option
                // lists are not reloaded.
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                repairTvDivide.setText("请选择");
            }
        }

    }

    /**
     * Returns today shifted by distanceDay days, as yyyy-MM-dd. Calendar is lenient by default, so
     * setting DATE past the month end rolls over: on the 31st, distanceDay 1 yields the 1st of the
     * next month. A negative value goes back in time.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }



    /**
     * Validates in form order and stops at the first empty field with a message; dispatch source
     * is checked only for rectification orders. The loading dialog is shown before any upload. It
     * is hidden by the upload failure path or by createOrder's response handlers.
     */
    private void submit() {

        if (repairTvDivide.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择项目");
            return;
        }

        if (isLS==false&&repair_tv_area.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择派单来源");
            return;
        }



        if (repair_tv_area2.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择服务类型");
            return;
        }

        if (hexin_bill_jj_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择紧急程度");
            return;
        }

        if (repair_et_content.getText().toString().trim().equals("")) {
            ToastUtil.show("请输入整改描述");
            return;
        }


        // The post check also requires the bean, since a prefilled post name that initData could
        // not match leaves gwBeanListBean null.
        if (hexin_cyr_tv_gw.getText().toString().trim().equals("") || gwBeanListBean == null) {
            ToastUtil.show("请选择处理人岗位");
            return;
        }

        if (hexin_cyr_tv_gw_add.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择处理人作业岗位");
            return;
        }

        if (hexin_cyr_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择处理人");
            return;
        }

        if (repairTvTime.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择完成时间");
            return;
        }



        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
        loadingDialog.show();

        List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
        // No photos means no upload round, so the order is created directly.
        if (allSelectedPhotos == null || allSelectedPhotos.size() == 0) {
            createOrder();
        } else {
            // Photos already uploaded in an earlier attempt are skipped. Entries for photos since
            // removed from the strip are dropped so they are not attached.
            List<Uri> todoUploadUris = new ArrayList<>();
            for (Uri uri : allSelectedPhotos) {
                if (!uploadedImages.keySet().contains(uri)) {
                    todoUploadUris.add(uri);
                }
            }
            for (Uri uri : uploadedImages.keySet()) {
                if (!allSelectedPhotos.contains(uri)) {
                    uploadedImages.remove(uri);
                }
            }
            // The callback runs only once the map size equals the number of selected photos, which
            // the pruning above makes reachable.
            uploadImageWithCallback(todoUploadUris, allSelectedPhotos, new Runnable() {
                @Override
                public void run() {
                    createOrder();
                }
            });
        }
    }

    /**
     * Chosen handler, set by prefill or by the handler picker. createOrder reads it for the user
     * and handle2 fields.
     */
    private HeXinCreateZGPersonBean mHeXinZGRBeanItem;
    /**
     * Fetches handler candidates for the project, post and work post and, on success, opens a
     * picker. The path is built from diKuaiId and the ids of gwBeanListBean and zygwBeanListBean,
     * so callers must have both beans set.
     */
    public void getZGR(String key) {
        RequestData.getRequest(Constants.hexinCreateClrZyCLRKey + diKuaiId + "/" + gwBeanListBean.getId() + "/" +zygwBeanListBean.getId() , new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                mHeXinZGRBean = JSON.parseArray(response, HeXinCreateZGPersonBean.class);
                if (mHeXinZGRBean == null) {
                    return;
                }

                // The double-click guard runs here, when the response arrives, rather than at the
                // tap that started the request.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                List<String> areaList = new ArrayList<>();
                for (int i = 0; i < mHeXinZGRBean.size(); i++) {
                    areaList.add(mHeXinZGRBean.get(i).getFullname());
                }
                // The picker opens at the shared areaDefaultPos, and picking here does not update
                // it.
                BottomPicker.buildBottomPicker(CreateHeXinZGLSBillActivity.this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String value) {  //选择后回调
                        hexin_cyr_tv.setText(areaList.get(position));
                        mHeXinZGRBeanItem = mHeXinZGRBean.get(position);
                    }
                });
            }
        });
    }





    /**
     * Builds the request body in three parts: withModelKey, bizData with the form values, and
     * startFlowParamObject naming the flow; field names depend on isLS. It expects heXinBxlbBean,
     * gwBeanListBean, zygwBeanListBean and mHeXinZGRBeanItem to be set, and zgpdly as well for
     * rectification orders.
     */
    private void createOrder() {


        try {
            urljsonArray = new JSONArray();
            for (Uri uri : uploadedImages.keySet()) {
                // Each stored upload result is a JSON string. Before parsing, its keys are renamed
                // by plain text replacement: fileId to id, fileName to name, filePath to path. A
                // JSONException ends the loop, keeping the entries added so far.
                String data = uploadedImages.get(uri).replace("fileId", "id").replace("fileName", "name").replace("filePath", "path");
                org.json.JSONObject ttt2 = new org.json.JSONObject(data);
                urljsonArray.put(ttt2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObject all = new JsonObject();
        JsonObject bizData = new JsonObject();

        JsonObject startFlowParamObject = new JsonObject();
        all.addProperty("withModelKey", false);

        if(isLS==false){
            bizData.addProperty("distribution_source", zgpdly.getName());
            bizData.addProperty("distribution_source_key", zgpdly.getKey());
        }

        bizData.addProperty("u_project_id", diKuaiId);
        bizData.addProperty("u_project", diKuaiName);
        bizData.addProperty("service_type", heXinBxlbBean.getName());

        // Labels map as 普通 to 1, 轻微 to 0 and 紧急 to 2. Any other text stays 0, though submit
        // already rejects an empty label.
        int zg_severity = 0;
        if ("普通".equals(hexin_bill_jj_tv.getText().toString())) {
            zg_severity = 1;
        } else if ("轻微".equals(hexin_bill_jj_tv.getText().toString())) {
            zg_severity = 0;
        } else if ("紧急".equals(hexin_bill_jj_tv.getText().toString())) {
            zg_severity = 2;
        }

        // Temporary orders use the severity and content keys; rectification orders use the zg_
        // prefixed keys.
        if(isLS){
            bizData.addProperty("severity", zg_severity);
            bizData.addProperty("content", repair_et_content.getText().toString().trim());
        }else{
            bizData.addProperty("zg_severity",  zg_severity);
            bizData.addProperty("zg_content",  repair_et_content.getText().toString().trim());
        }



        // The handler's full name goes into both user and handle2_user.
        bizData.addProperty("user", mHeXinZGRBeanItem.getFullname());
        bizData.addProperty("handle1_post", hexin_cyr_tv_gw.getText().toString().trim());
        bizData.addProperty("handle1_post_id", gwBeanListBean.getId());

        bizData.addProperty("handle1_work_post", zygwBeanListBean.getWorkPostName());
        bizData.addProperty("handle1_work_post_id", zygwBeanListBean.getId());

        bizData.addProperty("handle2_user", mHeXinZGRBeanItem.getFullname());
        bizData.addProperty("handle2_user_id", mHeXinZGRBeanItem.getId());



        bizData.addProperty("userId", MyApplication.get().userId());
        // c_deadline_time is the text shown by the time picker, in DateUtil.getDateTime format.
        bizData.addProperty("c_deadline_time", repairTvTime.getText().toString().trim());


        bizData.addProperty("service_type_key", heXinBxlbBean.getKey());


        String urlWw3 = urljsonArray.toString();
        // An empty array serializes as "[]", which is two characters. The length check therefore
        // adds an attachment field only when at least one image entry exists.
        if (!"".equals(urlWw3) && urlWw3.length() >= 3) {

            if(isLS){
                bizData.addProperty("attachment",  urlWw3);
            }else{
                bizData.addProperty("zg_attachment",  urlWw3);
            }

        }


        if(isLS){
            // 临时流程 hx_temporary_flow
            startFlowParamObject.addProperty("flowKey", "hx_temporary_flow");
        }else{

            // Rectification orders opened from the daily-inspection page carry their parent node
            // id.
            if(h5_fromId!=null&&!"".equals(h5_fromId)){
                //日常巡查生成整改的H5跳转带入的父节点id
                bizData.addProperty("daily_node_id", h5_fromId);
            }

            // 整改流程 hx_rectification_order_flow
            startFlowParamObject.addProperty("flowKey", "hx_rectification_order_flow");
        }


        all.add("bizData", bizData);
        all.add("startFlowParamObject",startFlowParamObject);


        // Each mode posts to its own endpoint. Both handlers hide the dialog on any outcome and
        // close the screen only when the response's state is true; otherwise they show the server
        // message.
        if(isLS){
            RequestData.addLsBil(all.toString(), new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    ToastUtil.show("工单创建失败");
                    if (loadingDialog != null) {

                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The response must carry a boolean state. message is shown when state is
                    // false.
                    boolean state = (boolean) jsonObject.get("state");
                    String message = (String) jsonObject.get("message");

                    if (loadingDialog != null) {

                        loadingDialog.dismiss();
                    }
                    if (state) {

                        if(isLS){
                            ToastUtil.show( "临时工单创建成功");
                        }else{
                            ToastUtil.show("整改工单创建成功");
                        }
                        finish();
                    } else {
                        ToastUtil.show(  message);
                    }
                }
            });
        }else{
            RequestData.addzgBil(all.toString(), new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    ToastUtil.show("工单创建失败");
                    if (loadingDialog != null) {

                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    boolean state = (boolean) jsonObject.get("state");
                    String message = (String) jsonObject.get("message");


                    if (loadingDialog != null) {

                        loadingDialog.dismiss();
                    }
                    // In this branch the server message is shown on every response, ahead of the
                    // success message when state is true.
                    ToastUtil.show(message);

                    if (state) {

                        if(isLS){
                            ToastUtil.show( "临时工单创建成功");
                        }else{
                            ToastUtil.show("整改工单创建成功");
                        }
                        finish();
                    } else {
                       ToastUtil.show(  message);
                    }
                }
            });
        }
    }


    private void getZyCLR(String id) {
        RequestData.getRequest(Constants.hexinCreateClrZyKey + diKuaiId + "/" + id, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response) {
                // Replaces the work-post list. On error, the list keeps whatever it held before.
                zygwBeanList = JSON.parseArray(response, HeXinCreateGWZyBean.class);
            }
        });
    }

    /**
     * The picker range runs from the current moment, with delayHour added to the minutes, to a
     * fixed end.
     */
    private void showTimePicker() {
        //时间选择器
        int delayHour = 0;
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DATE),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE) +delayHour,
                startDate.get(Calendar.SECOND));

        Calendar endDate = Calendar.getInstance();
        //月份从0开始
        endDate.set(2030, 0, 1, 0, 0, 0);

        // The chosen time is clamped. Anything before the limit is replaced by it; the limit is
        // now plus 20 minutes, or just now when isApplyDelay is true. For example, at 10:00
        // choosing 10:05 shows 10:20, while choosing 11:00 keeps 11:00.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date curDate = new Date();
                if( !isApplyDelay){
                    curDate = DateUtil.addMinute(curDate,20);
                }
                if(date.before(curDate)){
                    date = curDate;
                }
                // The format comes from DateUtil.getDateTime. submit requires this text, and
                // createOrder sends it unchanged.
                repairTvTime.setText(DateUtil.getDateTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false).setRangDate(startDate,endDate)
                .build();
        pvTime.show();
    }
}
