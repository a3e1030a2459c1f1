/*
 * Android screen for filing a customer inquiry work order. On create it shows a loading dialog and
 * fires four GET requests: a remembered build-duration value, complaint properties, inquiry
 * methods and inquiry categories. The last three each advance a counter in disDialog, which closes
 * the dialog at three. The user picks a method and a category from bottom pickers, a plot through
 * BlockChooseActivity, a house through SelectHouseActivity, and photos through Matisse. Submit
 * validates the fields and uploads only photos not already in uploadedImages. Once that map holds
 * one entry per selected photo, createOrder posts a JSON body that starts the enquiry flow.
 */
package com.example.shimaostaff.activity;

import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.ComplainPropertyBean;
import com.example.shimaostaff.bean.HouseListBean;
import com.example.shimaostaff.bean.SBResponseBean;
import com.example.shimaostaff.bean.TSGetBaseListBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.checkworkordersdetail.adapter.PhotoSelectAdapter;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class CreateAskAboutActivity extends AppCompatActivity {

    /**
     * Request code for the Matisse photo picker; onActivityResult matches on it to add the
     * returned Uris to the adapter.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    @BindView(R.id.askabout_ll_way)
    LinearLayout askaboutLlWay;
    @BindView(R.id.askabout_tv_way)
    TextView askaboutTvWay;
    @BindView(R.id.askabout_ll_type)
    LinearLayout askaboutLlType;
    @BindView(R.id.askabout_tv_type)
    TextView askaboutTvType;
    @BindView(R.id.askabout_tv_divide)
    TextView askaboutTvDivide;
    @BindView(R.id.askabout_ll_house)
    LinearLayout askaboutLlHouse;
    @BindView(R.id.askabout_tv_house)
    TextView askaboutTvHouse;
    @BindView(R.id.askabout_tv_name)
    EditText askaboutTvName;
    @BindView(R.id.askabout_tv_phone)
    EditText askaboutTvPhone;
    @BindView(R.id.askabout_et_content)
    EditText askaboutEtContent;
    @BindView(R.id.askabout_rv_imglist)
    RecyclerView askaboutRvImglist;
    @BindView(R.id.askabout_tv_submit)
    TextView askaboutTvSubmit;
    private List<ComplainPropertyBean> complainPropertyBeanList;
    private List<ComplaintMethodBean> complaintMethodBeanList;
    //投诉方式选择得defaultPos
    private int fsDefaultPos;
    //投诉类别选择得defaultPos
    private int lbDefaultPos;
    /**
     * Inquiry categories from UrlxcgdTSGetBaseList. The category picker lists them in the same
     * order, so a picker position indexes this list directly.
     */
    private List<TSGetBaseListBean> tsGetBaseListBeanList;
    /**
     * Chosen category; null until picked, and submit refuses to go on while it is null.
     */
    private TSGetBaseListBean tsGetBaseListBean;
    /**
     * Chosen inquiry method, found by name after picking because the picker shows a filtered list.
     */
    private ComplaintMethodBean complaintMethodBean;
    private HouseListBean.RowsBean houseBean;
    private LoadingDialog loadingDialog;
    /**
     * Number of counted lookup requests that have finished, either by success or by error.
     */
    private int pos;
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Stays null if its request fails or has not answered yet; createOrder then leaves out
     * buildDurationId.
     */
    private SBResponseBean sbResponseBean;
    /**
     * Maps each selected photo Uri to the result string its upload returned. A ConcurrentHashMap
     * lets submit remove entries while iterating over keySet without a
     * ConcurrentModificationException.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    /**
     * An empty diKuaiId means no plot is chosen; the house picker will not open until one is.
     */
    private String diKuaiId = "";
    private String diKuaiCode = "";
    private String diKuaiName = "";
    /**
     * House ids from the house picker: createOrder sends id_1 as the building, id_2 as the unit
     * and id_3 as the house. An empty id_name means no house is chosen.
     */
    private String id_1 = "";
    private String id_2 = "";
    private String id_3 = "";
    private String id_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ask_about);

        // On Lollipop and later, makes the status and navigation bars transparent and lets the
        // layout draw behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Views must be bound before init, because init configures askaboutRvImglist.
        ButterKnife.bind(this);
        init();
        // Shown before the requests start, so disDialog has a dialog to dismiss once the three
        // counted lookups finish.
        loadingDialog = new LoadingDialog.Builder(this).create();
        loadingDialog.show();
        initData();
    }

    private void disDialog() {
        // Each of the three counted requests calls this once, on either error or response. For
        // example, if methods and categories load and properties fail, pos goes 1, 2, 3 and the
        // dialog closes anyway.
        pos++;
        if (pos == 3) {//全都刷新完成了
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    private void initData() {
        //上一次输入的楼栋期数原因
        RequestData.getRequest(Constants.CREATE_TS_TIME + "inquiries", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                sbResponseBean = JSON.parseObject(response, SBResponseBean.class);
            }
        });

        //投诉类别
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "complain_property", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // On error this list stays null.
                complainPropertyBeanList = JSON.parseArray(response, ComplainPropertyBean.class);
                disDialog();
            }
        });
        //投诉方式
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "complaint_method", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // On error this list stays null, and tapping the method row then only shows a
                // toast.
                complaintMethodBeanList = JSON.parseArray(response, ComplaintMethodBean.class);
                disDialog();
            }
        });
        //投诉分类
        RequestData.getRequest(Constants.UrlxcgdTSGetBaseList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                tsGetBaseListBeanList = JSON.parseArray(response, TSGetBaseListBean.class);
                disDialog();
            }
        });
    }

    private void init() {
        // Photo thumbnails scroll horizontally. The adapter's add listener opens Matisse with a
        // cap of 4 - (itemCount - 1); with 2 items in the adapter, 3 more may be chosen. The
        // result arrives in onActivityResult under REQUEST_CODE_PICK.
        photoSelectAdapter = new PhotoSelectAdapter(this);
        askaboutRvImglist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        askaboutRvImglist.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setAddListener(selectedSize -> {
                    Matisse.from(this)
                            .choose(MimeType.ofImage())
                            .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                            .capture(true)
                            .countable(true)
                            .maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_PICK);

                }
                , this);
    }

    @OnClick({R.id.askabout_ll_way, R.id.askabout_ll_type, R.id.askabout_ll_house, R.id.askabout_tv_divide, R.id.askabout_tv_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.askabout_ll_way:
                // The empty check runs before the double-click guard, so the toast still appears
                // on rapid taps.
                if (complaintMethodBeanList == null || complaintMethodBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉方式");
                    return;
                }
                if (ButtonUtils.isFastDoubleClick()) return;
                //获取投诉方式名字。
                List<String> fangshiList = new ArrayList<>();
                for (int i = 0; i < complaintMethodBeanList.size(); i++) {
                    // Five method keys are left out of the picker, so picker positions do not line
                    // up with complaintMethodBeanList indices.
                    if (!complaintMethodBeanList.get(i).getKey().equals("400") && !complaintMethodBeanList.get(i).getKey().equals("proprietor_app") && !complaintMethodBeanList.get(i).getKey().equals("owner_app") && !complaintMethodBeanList.get(i).getKey().equals("ssChannel") && !complaintMethodBeanList.get(i).getKey().equals("mobile_association")) {
                        fangshiList.add(complaintMethodBeanList.get(i).getName());
                    }
                }
                BottomPicker.buildBottomPicker(this, fangshiList, fsDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String label) {
                        // The position in the filtered list, used to preselect the same entry when
                        // the picker reopens.
                        fsDefaultPos = position;
                        askaboutTvWay.setText(fangshiList.get(position));
                        // Matches by display name with no break, so if two methods share a name
                        // the later one wins.
                        for (int i = 0; i < complaintMethodBeanList.size(); i++) {
                            if (fangshiList.get(position).equals(complaintMethodBeanList.get(i).getName())) {
                                complaintMethodBean = complaintMethodBeanList.get(i);
                            }
                        }

                    }
                });
                break;
            case R.id.askabout_ll_type:
                if (tsGetBaseListBeanList == null || tsGetBaseListBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉类别");
                    return;
                }
                if (ButtonUtils.isFastDoubleClick()) return;
                //获取投诉类别名字。
                List<String> lbList = new ArrayList<>();
                for (int i = 0; i < tsGetBaseListBeanList.size(); i++) {
                    lbList.add(tsGetBaseListBeanList.get(i).getDataName());
                }
                BottomPicker.buildBottomPicker(this, lbList, lbDefaultPos, new BottomPicker.OnItemPickListener() {
                    @Override
                    public void onPick(int position, String label) {
                        lbDefaultPos = position;
                        askaboutTvType.setText(lbList.get(position));
                        // Safe to index directly because lbList was built from
                        // tsGetBaseListBeanList in the same order.
                        tsGetBaseListBean = tsGetBaseListBeanList.get(position);

                    }
                });
                break;
            case R.id.askabout_ll_house:
                // A house can only be chosen inside a plot, so the plot id is required first.
                if (diKuaiId.equals("")) {
                    ToastUtil.show("请选择地块");
                    return;
                }
                // onActivityResult reads the chosen house ids under request code 10.
                SelectHouseActivity.start(this, diKuaiId, "shimao");
                break;
            case R.id.askabout_tv_submit:
                String phone = askaboutTvPhone.getText().toString();
                String name = askaboutTvName.getText().toString();
                String content = askaboutEtContent.getText().toString();
                // Checked in this order: phone, name, content, method, category; the first that
                // fails shows its toast and stops. Plot and house are not required.
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入联系方式");
                    return;
                }
                if (name.isEmpty()) {
                    ToastUtil.show("请输入联系人姓名");
                    return;
                }
                if (content.isEmpty()) {
                    ToastUtil.show("请填写问询内容");
                    return;
                }
                if (complaintMethodBean == null) {
                    ToastUtil.show("请选择问询方式");
                    return;
                }
                if (tsGetBaseListBean == null) {
                    ToastUtil.show("请选择问询类别");
                    return;
                }
                // Any dialog still showing is closed before a new one is created, so only one is
                // on screen.
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                loadingDialog = new LoadingDialog.Builder(this).create();
                loadingDialog.show();
                //有图片时先上传图片再创建工单
                List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
                // With no photos the order is created at once, without touching uploadedImages.
                if (allSelectedPhotos == null || allSelectedPhotos.size() == 0) {
                    createOrder(phone, name, content);
                    return;
                }
                // Only photos not uploaded on an earlier attempt are uploaded again. For example,
                // with A, B, C selected and A, D in the map, B and C are queued.
                List<Uri> todoUploadUris = new ArrayList<>();
                for (Uri selectedPhoto : allSelectedPhotos) {
                    if (!uploadedImages.keySet().contains(selectedPhoto)) {
                        todoUploadUris.add(selectedPhoto);
                    }
                }
                // Dropping photos no longer selected keeps the map size comparable to the selected
                // count. In the example D is removed, leaving A, and the order goes out once B and
                // C succeed and the map holds 3 entries.
                for (Uri uploadedUri : uploadedImages.keySet()) {
                    if (!allSelectedPhotos.contains(uploadedUri)) {
                        uploadedImages.remove(uploadedUri);
                    }
                }

                uploadImageWithCallback(todoUploadUris, allSelectedPhotos, new Runnable() {
                    @Override
                    public void run() {
                        createOrder(phone, name, content);
                    }
                });
                break;
            case R.id.askabout_tv_divide:
                Intent intent = new Intent(this, BlockChooseActivity.class);
                // Request code 11 is the plot result handled in onActivityResult.
                startActivityForResult(intent, 11);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片回调
        if (requestCode == REQUEST_CODE_PICK) {
            // Cancelling the picker returns no Intent; nothing is added.
            if (data == null) return;
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                photoSelectAdapter.addPhotos(uris);
            }
        }
        //选择房屋回调
        if (requestCode == 10 && resultCode == RESULT_OK) {
            id_1 = data.getStringExtra("id_1");
            id_2 = data.getStringExtra("id_2");
            id_3 = data.getStringExtra("id_3");
            id_name = data.getStringExtra("id_name");
            askaboutTvHouse.setText(id_name);
        }
        //选择地块回调
        if (requestCode == 11) {
            // A new plot (RESULT_OK) or a cleared plot (-5) invalidates any house chosen under the
            // old plot, so the house fields are reset first.
            if (resultCode == RESULT_OK || resultCode == -5) {
                id_1 = "";
                id_2 = "";
                id_3 = "";
                id_name = "";
                askaboutTvHouse.setText("");
            }
            if (resultCode == RESULT_OK) {
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                askaboutTvDivide.setText(diKuaiName);
            } else if (resultCode == -5) {
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                askaboutTvDivide.setText("请选择");
            }
        }
    }

    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos, Runnable callback) {
        // Passes only the count of selected photos; uploadedImages is compared against it.
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
    }

    private void uploadImageWithCallback(List<Uri> todoUpload, int allPhotosCount, Runnable allImagesUploaded) {
        // If every selected photo was uploaded on an earlier attempt, the order is created without
        // uploading anything.
        if (allPhotosCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }
        // Starts one upload per pending Uri. The success that brings the map size up to
        // allPhotosCount runs the callback.
        for (Uri value : todoUpload) {
            UploadUtil.uploadImageBackAll("", this, value, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object tag) {
                    uploadedImages.put(value, imageUrl);
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    ToastUtil.show("提交图片失败，请重试");
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds bizData from the plot, method, category, its major line, the optional house, the
     * content and the attachments. It is wrapped with the flow key and the plot code as
     * stagingCode, then posted to start the enquiry flow.
     */
    private void createOrder(String phone, String name, String content) {

        JSONObject bizData = new JSONObject();

        bizData.put("wx_dk", diKuaiName);
        bizData.put("wx_dk_id", diKuaiId);
        bizData.put("state", "added");
        bizData.put("wx_mobile", phone);
        bizData.put("wx_user", name);
        bizData.put("wx_way_id", complaintMethodBean.getKey());
        bizData.put("wx_cate_id", tsGetBaseListBean.getDataKey());
        bizData.put("line_key", tsGetBaseListBean.getMajorLine().getKey());
        bizData.put("line_name", tsGetBaseListBean.getMajorLine().getName());
        // House fields are sent only when a house was chosen.
        if (!id_name.equals("")) {
            bizData.put("wx_build_id", id_1);
            bizData.put("wx_house_id", id_3);
            bizData.put("wx_unit_id", id_2);
            bizData.put("wx_house", id_name);
        }
        bizData.put("wx_content", content);
        bizData.put("wx_way",complaintMethodBean.getName());
        bizData.put("wx_cate",tsGetBaseListBean.getDataName());
        try {
            JSONArray array = new JSONArray();
            // Each stored upload result is treated as a JSON object text. The key renames are
            // plain text replacements over the whole string, so
            // {"fileId":"7","fileName":"a.jpg","filePath":"/x"} becomes
            // {"id":"7","name":"a.jpg","path":"/x"}.
            for (Uri uri : uploadedImages.keySet()) {
                String json = uploadedImages.get(uri);
                json = json.replace("fileId", "id").replace("fileName","name").replace("filePath","path");
                org.json.JSONObject jsonObject1 = new org.json.JSONObject(json);
                array.put(jsonObject1);
            }
            // Stored as the array's JSON text, not as a nested array.
            bizData.put("wx_attachment", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject vars = new JSONObject();
        vars.put("stagingCode", diKuaiCode);
        JSONObject startFlowParamObject = new JSONObject();
        startFlowParamObject.put("vars", vars);
        startFlowParamObject.put("flowKey", "customer_enquiry_flow");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("withModelKey", false);
        jsonObject.put("bizData", bizData);
        jsonObject.put("startFlowParamObject", startFlowParamObject);
        //如果有保存过期数楼栋。传入
        if (sbResponseBean != null && StringUtil.isNotEmpty(sbResponseBean.getValue())) {
            jsonObject.put("buildDurationId", sbResponseBean.getValue());
        }

        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdCustomerEnquiryStart, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("工单创建失败");
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                // The dialog closes before parsing. On success the screen finishes; otherwise the
                // server's message is shown and the form stays filled in for another try.
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean.isState()) {
                    ToastUtil.show("问询工单创建成功");
                    finish();
                } else {
                    ToastUtil.show(baseResponseBean.getMessage());
                }

            }
        });
    }

}
