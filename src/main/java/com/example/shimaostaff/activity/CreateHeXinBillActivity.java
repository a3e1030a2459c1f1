/*
 * Lets staff create a repair work order: pick a project, a first-level and second-level repair
 * category, a severity, a location, a description, a deadline and up to four photos. On creation,
 * three GET requests load the category tree and the handling posts. Picker callbacks and
 * onActivityResult store the choices in fields. submit() checks the form, uploads only the photos
 * that have no upload result yet, and then runs createOrder(). createOrder() builds the JSON body
 * that starts the repair flow and closes the screen on success. The uploadedImages cache outlives
 * a failed submit, so a retry only uploads photos that are still missing.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.HeXinBxlbBean;
import com.example.shimaostaff.bean.PGD_FZRBean;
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
import com.google.gson.JsonObject;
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
import org.json.JSONObject;

public class CreateHeXinBillActivity extends AppCompatActivity {


    @BindView(R.id.repair_tv_area)
    TextView repair_tv_area;
    @BindView(R.id.repair_tv_area2)
    TextView repair_tv_area2;
    @BindView(R.id.hexin_bill_jj_tv)
    TextView hexin_bill_jj_tv;
    @BindView(R.id.hexin_bill_wz_tv)
    TextView hexin_bill_wz_tv;

    @BindView(R.id.hexin_cyr_tv)
    TextView hexin_cyr_tv;
    @BindView(R.id.repair_et_content)
    EditText repair_et_content;
    @BindView(R.id.repair_ll_time)
    LinearLayout repairLlTime;
    @BindView(R.id.repair_tv_time)
    TextView repairTvTime;
    @BindView(R.id.repair_tv_divide)
    TextView repairTvDivide;
    @BindView(R.id.repair_rv_imglist)
    RecyclerView repairRvImglist;
    @BindView(R.id.repair_tv_submit)
    TextView repair_tv_submit;

    /**
     * Opened in onCreate and read once there to restore the last chosen project.
     */
    private SharedPreferences sp;
    private PhotoSelectAdapter photoSelectAdapter;
    private static final int REQUEST_CODE_PICK = 1001;
    private LoadingDialog loadingDialog;
    /**
     * Full category list from the server, covering both levels; second-level entries are found by
     * matching their parentId to a first-level id.
     */
    private List<HeXinBxlbBean> heXinBxlbBeanList;
    /**
     * Handling posts; stays null until its request answers, and createOrder checks for that.
     */
    private List<HeXinBxlbBean> gwList;
    /**
     * These three start empty and are filled from preferences in onCreate or from the project
     * search result (request code 11).
     */
    private String diKuaiId = "";
    private String diKuaiCode = "";
    private String diKuaiName = "";
    /**
     * Optional intent extra; it is only sent with the order when StringUtil.isNotEmpty accepts it.
     */
    private String visitOrderId;
    private PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean;
    /**
     * Counts finished requests for disDialog; it is never reset, so the dismiss check fires only
     * on the exact fifth call.
     */
    private int pos;
    // Selected photo uri -> upload result returned by the server
    private final Map<Uri,String> uploadedImages= new ConcurrentHashMap<>();
    @BindView(R.id.title)
    TextView mTitle;

    private HeXinBxlbBean gwBean;
    /**
     * Rebuilt on every createOrder call from the current uploadedImages values.
     */
    private JSONArray urljsonArray;

    /**
     * The entry order matters: createOrder turns the chosen text back into a code, with index 0
     * giving 1, index 1 giving 0 and index 2 giving 2.
     */
    String[] severityList = {"\u666e\u901a", "\u8f7b\u5fae", "\u7d27\u6025"};
    /**
     * One position shared by the severity, first-level and second-level pickers, so each picker
     * opens at the index last picked in any of them.
     */
    private int areaDefaultPos;
    @BindView(R.id.chuliren)
    TextView chuliren;
    /**
     * When true, the deadline picker clamps only to the present moment instead of 20 minutes
     * ahead.
     */
    public boolean isApplyDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinhe_creatbaoxiu);
        // Edge-to-edge layout with transparent bars; the flags used here need API 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        // Must run before init(), which uses the bound RecyclerView.
        ButterKnife.bind(this);
        init();
        chuliren.setText("\u5c97\u4f4d");
        loadingDialog = new LoadingDialog.Builder(this).create();
        sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);

        // Only the id and name of the stored project are restored; diKuaiCode keeps its empty
        // default until the search screen returns one.
        String  hexinID = sp.getString("hexinID", "");
        String hexinCode = sp.getString("hexinCode", "");
        String hexinName = sp.getString("hexinName", "");
        if (hexinID != null && !"".equals(hexinID)) {
            repairTvDivide.setText(hexinName);
            diKuaiName = hexinName;
            diKuaiId = hexinID;
        }
        // Starts the three requests; their callbacks fill the lists that the pickers read later,
        // so a picker opened early shows an empty list.
        initData();

        String title = getIntent().getStringExtra("title");
        visitOrderId= getIntent().getStringExtra("visitOrderId");
        mTitle.setText(title);
    }

    /**
     * Sets up the horizontal photo strip; tapping its add item opens the Matisse picker with
     * camera capture, and the result comes back in onActivityResult under REQUEST_CODE_PICK.
     */
    private void init() {
        photoSelectAdapter = new PhotoSelectAdapter(this);
        repairRvImglist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        repairRvImglist.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setAddListener(new PhotoSelectAdapter.AddPhotoClickListener() {
            @Override
            public void onAddClick(int selectedSize) {
                // The selection limit is 4 minus (itemCount minus 1); for example, an itemCount of
                // 3 allows 2 more picks.
                Matisse.from(CreateHeXinBillActivity.this).choose(MimeType.ofImage()).
                        capture(true).captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest")).
                        countable(true).
                        maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1)).
                        restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).
                        thumbnailScale(0.85f).
                        imageEngine(new Glide4Engine()).
                        forResult(REQUEST_CODE_PICK);
            }
        }, this);
    }

    /**
     * Dismisses the loading dialog once five finished requests have been counted.
     */
    private void disDialog() {
        // Increments on every call, whether the request succeeded or failed.
        pos++;
        if (pos == 5) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private List<HeXinBxlbBean> heXinBxlbBeanListOne=new ArrayList<>();
    private List<HeXinBxlbBean> heXinBxlbBeanListTwo=new ArrayList<>();

    /**
     * The three requests run independently, so their responses can arrive in any order.
     */
    private void initData() {
        // Repair categories; only open ones are offered as first level
        RequestData.getRequest(Constants.hexinCreategetByTypeKey + "hxbxlb", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Cleared first so that a repeated response does not duplicate the first-level
                // entries.
                heXinBxlbBeanListOne.clear();
                heXinBxlbBeanList= JSON.parseArray(response, HeXinBxlbBean.class);
                if (heXinBxlbBeanList==null||heXinBxlbBeanList.size()<1){
                }else {
                    for (HeXinBxlbBean h: heXinBxlbBeanList){
                        // The open flag is compared as the text "true"; any other value, including
                        // null, leaves the category out of the first level.
                        if ("true".equals(h.getOpen())) {
                            heXinBxlbBeanListOne.add(h);
                        }
                    }
                }
            }
        });
        // Handling posts
        RequestData.getRequest(Constants.hexinCreategetTypesListByKey, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                gwList= JSON.parseArray(response, HeXinBxlbBean.class);
                String id="";
                // Joins the post names with commas and then drops the trailing one; for example,
                // names A and B give "A,B," and then "A,B".
                for (HeXinBxlbBean h: gwList){
                    id =id+h.getName()+",";
                }
                if (id.length() > 0) {
                    hexin_cyr_tv.setText(id.substring(0,id.length()-1));
                }
            }
        });
        // The response body is ignored; both outcomes only count toward the disDialog total.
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

@OnClick({R.id.iv_back, R.id.repair_ll_time,R.id.hexin_bill_jj_ll,R.id.repair_ll_area, R.id.repair_tv_submit, R.id.repair_tv_divide,R.id.repair_ll_area2, R.id.hexin_bill_tv_gw3})
    public void onViewClicked(View view){
    switch (view.getId()){
        case R.id.iv_back:
            finish();
            break;
        case R.id.repair_tv_submit:
            submit();
            break;
        case R.id.hexin_bill_jj_ll:
            // Guards against double taps so that two pickers do not open for one tap.
            if (!ButtonUtils.isFastDoubleClick()) {
                List<String> areaList = new ArrayList<>();
                for (int i = 0; i < severityList.length; i++) {
                    areaList.add(severityList[i]);
                }
                // The picked text is shown as is; createOrder later maps it back to a numeric
                // severity.
                BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String item) {
                        areaDefaultPos = position;
                        hexin_bill_jj_tv.setText(areaList.get(position));
                    }
                });
            }
            break;

        case R.id.repair_tv_divide:
            // The result comes back under request code 11: RESULT_OK sets the project, and -5
            // clears it.
            Intent intent = new Intent(this, SearchHeXingProjectActivity.class);
            startActivityForResult(intent, 11);
            break;

        case R.id.repair_ll_time:
            if (!ButtonUtils.isFastDoubleClick()) {
                showTimePicker();
            }
            break;
        case R.id.repair_ll_area:
            if (!ButtonUtils.isFastDoubleClick()) {
                List<String> areaList = new ArrayList<>();
                // Built from the open categories only, so the indices match heXinBxlbBeanListOne
                // when a position comes back.
                for (int i = 0; i < heXinBxlbBeanListOne.size(); i++) {
                    areaList.add(heXinBxlbBeanListOne.get(i).getName());
                }

                BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String item) {
                        areaDefaultPos = position;
                        repair_tv_area.setText(areaList.get(position));
                        // createOrder reads this bean's name and id, so it must be set before
                        // submitting.
                        xinBxlbBeanSelectOne =heXinBxlbBeanListOne.get(position);
                        // A new first level invalidates the second level choice
                        repair_tv_area2.setText("");
                        repair_tv_area2.setHint("\u8bf7\u9009\u62e9");
                    }
                });
            }
            break;
        case R.id.repair_ll_area2:
            if (!ButtonUtils.isFastDoubleClick()) {
                // The second level depends on the first; without a first-level choice the handler
                // returns early and no picker opens.
                if (xinBxlbBeanSelectOne==null){
                    ToastUtil.show("\u8bf7\u9009\u62e9\u4e00\u7ea7");
                    return;
                }
                // Rebuilt on each open from the full list, keeping the entries whose parentId
                // equals the chosen first-level id.
                heXinBxlbBeanListTwo.clear();
                String id = xinBxlbBeanSelectOne.getId();
                for (HeXinBxlbBean h : heXinBxlbBeanList) {
                        if (id.equals(h.getParentId())) {
                            heXinBxlbBeanListTwo.add(h);
                        }
                    }
                List<String> areaList = new ArrayList<>();
                for (int i = 0; i < heXinBxlbBeanListTwo.size(); i++) {
                    areaList.add(heXinBxlbBeanListTwo.get(i).getName());
                }

                // It opens at the shared areaDefaultPos, which may come from a different picker's
                // last choice.
                BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String item) {
                        areaDefaultPos = position;
                        repair_tv_area2.setText(areaList.get(position));
                        // createOrder reads this bean's name and id for the second-level fields.
                        xinBxlbBeanSelectTwo =heXinBxlbBeanListTwo.get(position);
                    }
                });
            }
            break;
        default:
            break;
    }
}


    /**
     * Uploads the given photos and runs the callback once every selected photo has an upload result.
     *
     * @param allPhotosCount     number of photos that must be uploaded in total
     * @param allImagesUploaded  run when all photos are uploaded
     */
    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos,Runnable allImagesUploaded){
        // Passes the total selected count, which the upload callbacks compare against the size of
        // the cache.
        uploadImageWithCallback(todoUploadUris,allSelectedPhotos.size(),allImagesUploaded);
    }
    private void uploadImageWithCallback(List<Uri> todoUpload, int allPhotosCount, Runnable allImagesUploaded) {
        // All selected photos already have results, for example on a retry after an earlier
        // successful upload, so the order goes ahead without uploading.
        if (allPhotosCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }
        for (Uri value : todoUpload) {
            // Uploads run in parallel and each success adds to the cache; the callback fires when
            // the cache size reaches the total. For example, with 3 selected and 1 cached, two
            // uploads start and the second success brings the size to 3.
            UploadUtil.uploadImageBackAll("", this, value, new UploadUtil.UploadCallback() {

                @Override
                public void onSuccess(String path, Object object) {
                    uploadedImages.put(value,path);
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    // A failure does not run the callback, so no order is created; successful
                    // results stay in the cache and are reused on the next submit.
                    if(loadingDialog != null && loadingDialog.isShowing())loadingDialog.dismiss();
                    ToastUtil.show("\u63d0\u4ea4\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_PICK:
                if (data == null) {
                    return;
                }
                // Picked photos are added to the adapter only; uploading waits until submit.
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    photoSelectAdapter.addPhotos(uris);
                }
                break;
            case 11:
                if (resultCode == RESULT_OK) {
                    // The project search screen returns the id, code and display name in these
                    // extras.
                    diKuaiId = data.getStringExtra("DiKuaiID");
                    diKuaiCode = data.getStringExtra("DiKuaiCode");
                    diKuaiName = data.getStringExtra("DiKuaiValue");
                    repairTvDivide.setText(diKuaiName);
                } else if (resultCode == -5) {
                    // Project selection was cleared
                    diKuaiId = "";
                    diKuaiCode = "";
                    diKuaiName = "";
                    repairTvDivide.setText("\u8bf7\u9009\u62e9");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the date distanceDay days from today.
     *
     * @return date formatted as yyyy-MM-dd
     */
    public static String getOldDate(int distanceDay) {
        // Adds distanceDay to the day field and lets Calendar roll over; for example, -1 on the
        // first of a month gives the last day of the previous month.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and parsing again drops the time of day, so only yyyy-MM-dd is left.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }


    private HeXinBxlbBean xinBxlbBeanSelectOne;
    private HeXinBxlbBean xinBxlbBeanSelectTwo;
    /**
     * Checks the fields in a fixed order and shows the toast for the first empty one; only the
     * displayed text is checked, not the stored beans.
     */
    private void submit() {
        if (repairTvDivide.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u9879\u76ee");
            return;
        }
        if (repair_tv_area.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e00\u7ea7)");
            return;
        }
        if (repair_tv_area2.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e8c\u7ea7)");
            return;
        }
        if (hexin_bill_jj_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u7d27\u6025\u7a0b\u5ea6");
            return;
        }
        if (hexin_bill_wz_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u62a5\u4fee\u4f4d\u7f6e");
            return;
        }
        if (repair_et_content.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u6574\u6539\u63cf\u8ff0");
            return;
        }
        if (hexin_cyr_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5904\u7406\u4eba");
            return;
        }
        if (repairTvTime.getText().toString().trim().equals("")) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5b8c\u6210\u65f6\u95f4");
            return;
        }


        // The dialog stays visible while uploading and creating; it is dismissed when an upload
        // fails or when the create request answers.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
        loadingDialog.show();
        List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
        // With no photos, the order is created at once and no attachment is sent.
        if (allSelectedPhotos == null || allSelectedPhotos.size()==0) {
            createOrder();
            return;
        }

        // Only photos without an upload result still need uploading
        List<Uri> todoUploadUris = new ArrayList<>();
        for (Uri selectedPhoto : allSelectedPhotos) {
            if (!uploadedImages.keySet().contains(selectedPhoto)) {
                todoUploadUris.add(selectedPhoto);
            }
        }
        // Drop results of photos that are no longer selected
        for (Uri uploadedUri : uploadedImages.keySet()) {
            if (!allSelectedPhotos.contains(uploadedUri)) {
                uploadedImages.remove(uploadedUri);
            }
        }

        uploadImageWithCallback(todoUploadUris, allSelectedPhotos, new Runnable() {
            @Override
            public void run() {
                createOrder();
            }
        });
    }

    /**
     * Builds the request from the fields set by the pickers, the views and the upload cache, then
     * posts it; on success the activity finishes.
     */
    private void createOrder() {
        try {
            urljsonArray = new JSONArray();
            // Each upload result is a JSON text whose keys are renamed by plain text replacement,
            // for example fileId becomes id, fileName becomes name and filePath becomes path.
            for (Uri tSelectedPhoto : uploadedImages.keySet()) {
                String urlp = uploadedImages.get(tSelectedPhoto);

                urlp = urlp.replace("fileId", "id");
                urlp = urlp.replace("fileName", "name");
                urlp = urlp.replace("filePath", "path");
                JSONObject json = new JSONObject(urlp);
                urljsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body holds withModelKey, bizData with the form values, and startFlowParamObject
        // naming the flow to start.
        JsonObject all = new JsonObject();
        JsonObject bizData = new JsonObject();
        JsonObject startFlowParamObject = new JsonObject();

        all.addProperty("withModelKey", false);
        bizData.addProperty("u_project_id", diKuaiId);
        bizData.addProperty("u_project", diKuaiName);
        bizData.addProperty("bx_cate_lv1", xinBxlbBeanSelectOne.getName());
        bizData.addProperty("bx_cate_lv1_id", xinBxlbBeanSelectOne.getId());
        bizData.addProperty("bx_cate_lv2", xinBxlbBeanSelectTwo.getName());
        bizData.addProperty("bx_cate_lv2_id", xinBxlbBeanSelectTwo.getId());
        bizData.addProperty("bx_area",hexin_bill_wz_tv.getText().toString().trim());
        bizData.addProperty("bx_content", repair_et_content.getText().toString().trim());
        String urlp = urljsonArray.toString();
        // An empty array prints as "[]", which has length 2, so the attachment is only added when
        // at least one entry exists.
        if (urljsonArray == null || urljsonArray.equals("")||urlp.length()<3) {
        } else {
            bizData.addProperty("bx_attachment", urljsonArray.toString());
        }

        // Text that matches none of the three entries leaves the severity at 0.
        int bx_severity=0;
        if ("\u666e\u901a".equals(hexin_bill_jj_tv.getText().toString())) {
            bx_severity=1;
        }else if ("\u8f7b\u5fae".equals(hexin_bill_jj_tv.getText().toString())) {
            bx_severity=0;
        }else if ("\u7d27\u6025".equals(hexin_bill_jj_tv.getText().toString())) {
            bx_severity=2;
        }

        bizData.addProperty("bx_severity", bx_severity);

        // With no posts loaded, both handle fields are left out; one post is sent as is, and
        // several are joined with commas in gwList order.
        if (gwList==null||gwList.size()<1){

        }else {
            if (gwList.size()==1){
                bizData.addProperty("handle1_post", gwList.get(0).getKey());
                bizData.addProperty("handle1_post_name",gwList.get(0).getName());
            }else {
                String id = "";
                String na = "";

                for (HeXinBxlbBean hexinBxlb : gwList) {
                    id = id + hexinBxlb.getKey() + ",";
                    na = na + hexinBxlb.getName() + ",";
                }
                // The loop leaves a trailing comma on both strings, which substring removes.
                bizData.addProperty("handle1_post", id.substring(0, id.length() - 1));
                bizData.addProperty("handle1_post_name", na.substring(0, na.length() - 1));
            }
        }

        bizData.addProperty("c_deadline_time", repairTvTime.getText().toString().trim());
        // Selects which server flow this order starts.
        startFlowParamObject.addProperty("flowKey", "hx_ext_customer_repair_flow");
        if (StringUtil.isNotEmpty(visitOrderId)){
            bizData.addProperty("visit_order_id", visitOrderId);
        }
        all.add("bizData", bizData);
        all.add("startFlowParamObject", startFlowParamObject);
        // Posts the body; on a network error the dialog closes and the screen stays open for
        // another try.
        RequestData.getPaiGongDanDGJLists(all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("\u5de5\u5355\u521b\u5efa\u5931\u8d25");
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                // state and message are read straight from the parsed response.
                boolean state = (boolean) jsonObject.get("state");
                String message = (String) jsonObject.get("message");
                // Also counts toward the shared disDialog total.
                disDialog();
                if (state) {
                    ToastUtil.show("\u62a5\u4fee\u5de5\u5355\u521b\u5efa\u6210\u529f");
                    finish();
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    private void showTimePicker() {
        // With the delay at 0, the picker's lower bound is the current time.
        int delayTime=0;
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DATE),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE) + delayTime,
                startDate.get(Calendar.SECOND));
        Calendar endDate = Calendar.getInstance();
        // A fixed upper bound for the picker range.
        endDate.set(2030, 00, 1, 0, 0, 0);

        TimePickerView pvTime = new TimePickerBuilder(CreateHeXinBillActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date curDate = new Date();
                // Unless a delay is applied, the deadline is at least 20 minutes from now
                if (!isApplyDelay) {
                    curDate = DateUtil.addMinute(curDate, 20);
                }
                date = date.before(curDate) ? curDate : date;
                repairTvTime.setText(DateUtil.getDateTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }


}
