/*
 * Collects and submits a new complaint work order. On start it pre-fills contact, phone and block
 * from the launching Intent, shows a loading dialog, and fetches dictionary lists for the type,
 * nature and method pickers. Each picker stores the chosen bean, and the block and house choosers
 * return their ids through onActivityResult. Leaving the phone field queries up to three recent
 * records for that phone and shows them. Submitting validates the fields, uploads only photos not
 * yet uploaded, and calls createOrder once every selected photo has an uploaded result.
 */
package com.example.shimaostaff.creattousu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SelectHouseActivity;
import com.example.shimaostaff.adapter.GetPersonWorkOrderAdapter;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.BuildingListBean;
import com.example.shimaostaff.bean.ComplainPropertyBean;
import com.example.shimaostaff.bean.GetPersonWorkByKeyBean;
import com.example.shimaostaff.bean.GetTreeListBean;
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

import org.json.JSONException;

public class CreateTouSuActivity extends AppCompatActivity {

    @BindView(R.id.ts_tv_type)
    TextView tsTvType;
    @BindView(R.id.create_et_name)
    EditText createEtName;
    @BindView(R.id.create_et_phone)
    EditText createEtPhone;
    @BindView(R.id.create_tv_dikuai)
    TextView createTvDikuai;
    @BindView(R.id.ts_tv_fangshi)
    TextView tsTvFangshi;
    @BindView(R.id.ts_tv_house)
    TextView tsTvHouse;
    @BindView(R.id.et_tousuneirong)
    EditText etTousuneirong;
    @BindView(R.id.rv_imglist)
    RecyclerView rvImglist;
    @BindView(R.id.ts_rv_chulizhong)
    RecyclerView tsRvChulizhong;
    @BindView(R.id.create_tv_tijiao)
    TextView createTvTijiao;
    @BindView(R.id.ts_tv_nature)
    TextView tsTvNature;
    /**
     * Shared by the startup fetch and by submission; submit replaces it with a new instance, and
     * the upload-failure and order callbacks dismiss whichever instance is current.
     */
    private LoadingDialog loadingDialog;


    @BindView(R.id.ts_ll_type)
    LinearLayout tsLlType;
    @BindView(R.id.ts_ll_nature)
    LinearLayout tsLlNature;
    @BindView(R.id.ts_ll_fangshi)
    LinearLayout tsLlFangshi;
    @BindView(R.id.ts_ll_chulizhong)
    LinearLayout tsLlChulizhong;

    /**
     * Holds the result of the startup "complainant" request; its value is sent as buildDurationId
     * only when present, so an unfinished or failed request just omits that field.
     */
    private SBResponseBean sbResponseBean;
    private GetPersonWorkByKeyBean getPersonWorkByKeyBean;
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Request code for the image picker; request codes 10 and 11 are handled in onActivityResult
     * as literal numbers.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    /**
     * Index last picked in the method picker, passed back as the picker's initial position; it
     * indexes the filtered name list, not complaintMethodBeanList.
     */
    private int fsDefaultPos = 0;
    private List<ComplaintMethodBean> complaintMethodBeanList;
    private List<ComplainPropertyBean> complainPropertyBeanList;
    private List<TSGetBaseListBean> tsGetBaseListBeanList;
    private ComplaintMethodBean complaintMethodBean;
    private ComplainPropertyBean complainPropertyBean;
    private TSGetBaseListBean tsGetBaseListBean;
    /**
     * Last picked indexes for the type and nature pickers; these map directly onto their bean
     * lists.
     */
    private int lbDefaultPos, xzDefaultPos;
    /**
     * Block fields start empty, not null, so the equals("") check before opening the house chooser
     * and the empty test in check() work before any block is chosen.
     */
    private String diKuaiId = "";
    private String diKuaiCode = "";
    private String diKuaiName = "";
    /**
     * House ids from the result with request code 10; createOrder sends id_1 as building, id_2 as
     * unit and id_3 as house, and only when id_name is non-empty.
     */
    private String id_1 = "";
    private String id_2 = "";
    private String id_3 = "";
    private String id_name = "";
    private BuildingListBean buildingListBean;
    private List<GetTreeListBean> getTreeListBeanList;
    /**
     * Counts finished dictionary requests for disDialog; it is never reset, so only the first
     * three completions matter.
     */
    private int pos;
    /**
     * Optional id from the launching Intent, sent as visit_order_id only when non-empty.
     */
    private String visitOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creattousu);
        // On API 21 and above, lets the layout draw behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before init(), which writes into the bound views.
        ButterKnife.bind(this);
        init();

        // Shown before initData(); disDialog dismisses it after three of the requests finish.
        loadingDialog = new LoadingDialog.Builder(this).create();
        loadingDialog.show();
        initData();

    }

    /**
     * Each of the three dictionary requests calls this once, on success or on error, so the dialog
     * closes when the third one finishes whatever the outcome. The "complainant" request never
     * calls it and does not hold the dialog open.
     */
    private void disDialog() {
        pos += 1;
        if (pos == 3) {
            if (null != loadingDialog && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    private void initData() {
        // Its result only feeds buildDurationId in createOrder; errors are ignored, and the field
        // then stays null.
        RequestData.getRequest(Constants.CREATE_TS_TIME + "complainant", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                sbResponseBean = JSON.parseObject(response, SBResponseBean.class);

            }
        });

        // Both dictionary requests use the same base URL with a different key; a failure leaves
        // the list null, and the matching picker then shows a toast instead of opening.
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "complain_property", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                complainPropertyBeanList = JSON.parseArray(response, ComplainPropertyBean.class);
                disDialog();
            }
        });
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "complaint_method", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                complaintMethodBeanList = JSON.parseArray(response, ComplaintMethodBean.class);
                disDialog();
            }
        });
        // Loads the complaint types; each entry supplies the category key and name plus the major
        // line key and name sent in createOrder.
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

    /**
     * Reads the optional pre-fill extras. A block is taken only when its id is present, and then
     * its code and name are taken with it.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            visitOrderId = intent.getStringExtra("visitOrderId");
            String ts_mobile = intent.getStringExtra("ts_mobile");
            String ts_user = intent.getStringExtra("ts_user");
            String ts_dk = intent.getStringExtra("ts_dk");
            String ts_dk_id = intent.getStringExtra("ts_dk_id");
            String dk_code = intent.getStringExtra("dk_code");
            if (StringUtil.isNotEmpty(ts_user)) {
                createEtName.setText(ts_user);
            }
            if (StringUtil.isNotEmpty(ts_dk_id)) {
                diKuaiId=ts_dk_id;
                diKuaiCode=dk_code;
                diKuaiName=ts_dk;
                createTvDikuai.setText(ts_dk);
            }

            // A pre-filled phone runs the history lookup at once, since the focus-loss listener
            // below would not fire for it.
            if (StringUtil.isNotEmpty(ts_mobile)) {
                createEtPhone.setText(ts_mobile);
                check();
            }
        }
        photoSelectAdapter = new PhotoSelectAdapter(this);
        rvImglist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvImglist.setAdapter(photoSelectAdapter);
        // The add button opens the picker for up to four images in total. For example, with an
        // item count of 3, maxSelectable is 4 - (3 - 1) = 2; results come back under
        // REQUEST_CODE_PICK.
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
        }, this);

        // The history lookup runs each time the phone field loses focus, so editing the phone
        // refreshes the history list.
        createEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    check();
                }
            }
        });
    }


    /**
     * Builds a paged query: an EQUAL filter on F_ts_mobile, plus an AND filter on the block id
     * when a block is chosen, sorted by F_ts_time descending. With page 1 and pageSize 3, at most
     * the three newest matches come back.
     */
    private void check() {
        String phone = createEtPhone.getText().toString();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("property", "F_ts_mobile");
        jsonObject1.put("operation", "EQUAL");
        jsonObject1.put("value", phone);
        jsonArray.add(jsonObject1);
        JSONObject dk = new JSONObject();
        dk.put("property", "vo.F_ts_dk_id");
        dk.put("operation", "EQUAL");
        dk.put("relation", "AND");
        dk.put("group", null);
        dk.put("value", diKuaiId);
        // Without a block only the phone filter is sent, so records from every block match.
        if (StringUtil.isNoEmpty(diKuaiId))
            jsonArray.add(dk);

        JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("property", "F_ts_time");
        jsonObject2.put("direction", "DESC");
        jsonArray1.add(jsonObject2);
        JSONObject jsonObject5 = new JSONObject();
        jsonObject5.put("page", 1);
        jsonObject5.put("pageSize", 3);
        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("querys", jsonArray);
        jsonObject3.put("sorter", jsonArray1);
        jsonObject3.put("pageBean", jsonObject5);
        RequestData.getRequest(jsonObject3.toJSONString(), Constants.UrlxcgdGetPersonWorkByKey, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                getPersonWorkByKeyBean = JSON.parseObject(response, GetPersonWorkByKeyBean.class);
                // A non-empty result shows the history section with a fresh adapter each time; an
                // empty one hides both the header row and the list.
                if (getPersonWorkByKeyBean.getRows().size() != 0) {
                    tsLlChulizhong.setVisibility(View.VISIBLE);
                    tsRvChulizhong.setVisibility(View.VISIBLE);
                    tsRvChulizhong.setLayoutManager(new LinearLayoutManager(CreateTouSuActivity.this));
                    GetPersonWorkOrderAdapter getPersonWorkOrderAdapter = new GetPersonWorkOrderAdapter(CreateTouSuActivity.this, getPersonWorkByKeyBean.getRows(), false);
                    tsRvChulizhong.setAdapter(getPersonWorkOrderAdapter);
                } else {
                    tsLlChulizhong.setVisibility(View.GONE);
                    tsRvChulizhong.setVisibility(View.GONE);
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK) {

            // A picker cancel can return null data; selected URIs are appended to the adapter's
            // photos.
            if (data == null) {
                return;
            }
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                photoSelectAdapter.addPhotos(uris);
            }
        }
        // Carries the house chosen under the current block; the ids replace any earlier house.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                id_1 = data.getStringExtra("id_1");
                id_2 = data.getStringExtra("id_2");
                id_3 = data.getStringExtra("id_3");
                id_name = data.getStringExtra("id_name");
                tsTvHouse.setText(id_name);
            }
        }
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // A different block id invalidates the current house, because the house belongs to
                // the old block. Picking the same block again keeps it.
                if (!TextUtils.equals(diKuaiId, data.getStringExtra("DiKuaiID"))) {
                    clearHouse();
                }
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                createTvDikuai.setText(diKuaiName);
            } else if (resultCode == -5) {
                clearHouse();
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                createTvDikuai.setText("请选择");
            }
        }
    }

    /**
     * Forgets the picked house, which belongs to the previously chosen block.
     */
    private void clearHouse() {
        id_1 = "";
        id_2 = "";
        id_3 = "";
        id_name = "";
        tsTvHouse.setText("请选择");
    }

    /**
     * Maps each photo URI to the raw upload response for it. It survives failed submits, so a
     * retry uploads only the photos still missing. A ConcurrentHashMap lets the submit code remove
     * entries while iterating its keys.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    /**
     * Only the number of selected photos matters to the upload logic, not the list itself.
     */
    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos, Runnable callback) {
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
    }

    /**
     * Starts one upload per pending URI and runs the callback when the map's size reaches
     * allPhotosCount. For example, with 3 selected and 1 already uploaded, 2 uploads start, and
     * the second success brings the size to 3 and triggers the callback.
     */
    private void uploadImageWithCallback(List<Uri> todoUpload, int allPhotosCount, Runnable allImagesUploaded) {
        // When nothing is pending because everything was uploaded earlier, the order is created at
        // once without a network round-trip.
        if (allPhotosCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }
        for (Uri value : todoUpload) {
            UploadUtil.uploadImageBackAll("", this, value, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object tag) {
                    // The size check after each put makes only the success that completes the set
                    // run the callback.
                    uploadedImages.put(value, imageUrl);
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }

                }

                @Override
                public void onFailed() {
                    // A failure hides the dialog and shows a toast; the callback is not run, and
                    // successful uploads stay cached for the next submit.
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }


    /**
     * One handler dispatches every bound click by view id.
     */
    @OnClick({R.id.ts_ll_type, R.id.ts_ll_nature, R.id.ts_ll_fangshi, R.id.create_tv_tijiao, R.id.iv_back, R.id.create_tv_dikuai, R.id.ts_ll_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.create_tv_tijiao:
                String phone = createEtPhone.getText().toString();
                String name = createEtName.getText().toString();
                String content = etTousuneirong.getText().toString();
                // The checks run in a fixed order and each stops at the first missing value:
                // phone, name, content, then method, type and nature.
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入联系方式");
                    return;
                }
                if (name.isEmpty()) {
                    ToastUtil.show("请输入联系人姓名");
                    return;
                }
                if (content.isEmpty()) {
                    ToastUtil.show("请填写投诉内容");
                    return;
                }
                if (complaintMethodBean == null) {
                    ToastUtil.show("请选择投诉方式");
                    return;
                }
                if (tsGetBaseListBean == null) {
                    ToastUtil.show("请选择投诉类型");
                    return;
                }
                if (complainPropertyBean == null) {
                    ToastUtil.show("请选择投诉性质");
                    return;
                }
                loadingDialog = new LoadingDialog.Builder(this).create();
                loadingDialog.show();
                List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
                // With no photos the order is created directly.
                if (allSelectedPhotos == null || allSelectedPhotos.size() == 0) {
                    createOrder(phone, name, content);
                    return;
                }

                // Pending uploads are the selected photos without a cached result.
                List<Uri> todoUploadUris = new ArrayList<>();
                for (Uri selectedPhoto : allSelectedPhotos) {
                    if (!uploadedImages.keySet().contains(selectedPhoto)) {
                        todoUploadUris.add(selectedPhoto);
                    }
                }
                // Drops results for photos the user has since removed, so the map's size can equal
                // the selection size and only current photos are attached.
                for (Uri uploadedUri : uploadedImages.keySet()) {
                    if (!allSelectedPhotos.contains(uploadedUri)) {
                        uploadedImages.remove(uploadedUri);
                    }
                }


                // createOrder runs only after every selected photo has a result, which may happen
                // at once.
                uploadImageWithCallback(todoUploadUris, allSelectedPhotos, new Runnable() {
                    @Override
                    public void run() {
                        createOrder(phone, name, content);
                    }
                });
                break;
            case R.id.create_tv_dikuai:
                // Opens the block chooser; its result arrives under request code 11.
                Intent intent = new Intent(this, BlockChooseActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.ts_ll_type:
                // The type list is empty or null until the base-list request succeeds.
                if (tsGetBaseListBeanList == null || tsGetBaseListBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉类别");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> lbList = new ArrayList<>();
                    for (int i = 0; i < tsGetBaseListBeanList.size(); i++) {
                        lbList.add(tsGetBaseListBeanList.get(i).getDataName());
                    }
                    // The list position maps directly to tsGetBaseListBeanList, because no entries
                    // are filtered.
                    BottomPicker.buildBottomPicker(CreateTouSuActivity.this, lbList, lbDefaultPos, new BottomPicker.OnItemPickListener() {

                        @Override
                        public void onPick(int position, String label) {
                            lbDefaultPos = position;
                            tsTvType.setText(lbList.get(position));
                            tsGetBaseListBean = tsGetBaseListBeanList.get(position);
                        }
                    });
                }
                break;

            case R.id.ts_ll_fangshi:
                if (complaintMethodBeanList == null || complaintMethodBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉方式");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> fangshiList = new ArrayList<>();
                    for (int i = 0; i < complaintMethodBeanList.size(); i++) {
                        // Methods with these five keys are left out of the picker, so picker
                        // positions no longer line up with complaintMethodBeanList.
                        if (!(complaintMethodBeanList.get(i).getKey().equals("400") || complaintMethodBeanList.get(i).getKey().equals("proprietor_app") || complaintMethodBeanList.get(i).getKey().equals("owner_app") || complaintMethodBeanList.get(i).getKey().equals("ssChannel") || complaintMethodBeanList.get(i).getKey().equals("mobile_association"))) {
                            fangshiList.add(complaintMethodBeanList.get(i).getName());
                        }
                    }
                    BottomPicker.buildBottomPicker(CreateTouSuActivity.this, fangshiList, fsDefaultPos, new BottomPicker.OnItemPickListener() {

                        @Override
                        public void onPick(int position, String label) {
                            fsDefaultPos = position;
                            tsTvFangshi.setText(fangshiList.get(position));
                            // Because of that filtering, the bean is found by matching the picked
                            // name; if names repeat, the last match wins.
                            for (int j = 0; j < complaintMethodBeanList.size(); j++) {
                                if (fangshiList.get(position).equals(complaintMethodBeanList.get(j).getName())) {
                                    complaintMethodBean = complaintMethodBeanList.get(j);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.ts_ll_nature:
                if (complainPropertyBeanList == null || complainPropertyBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉性质");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> xzList = new ArrayList<>();
                    for (int i = 0; i < complainPropertyBeanList.size(); i++) {
                        xzList.add(complainPropertyBeanList.get(i).getName());
                    }
                    BottomPicker.buildBottomPicker(CreateTouSuActivity.this, xzList, xzDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            xzDefaultPos = position;
                            tsTvNature.setText(xzList.get(position));
                            // Like the type picker, this position indexes the bean list directly.
                            complainPropertyBean = complainPropertyBeanList.get(position);
                        }
                    });
                }
                break;
            case R.id.ts_ll_house:
                // A house can only be picked within a chosen block.
                if (diKuaiId.equals("")) {
                    ToastUtil.show("请选择地块");
                    return;
                }
                SelectHouseActivity.start(this, diKuaiId, "shimao");
                break;
        }
    }

    /**
     * Assembles bizData from the form and the chosen beans, wraps it with the flow key and the
     * block code, and posts it to start the workflow. The method, type and nature beans must
     * already be non-null, as the submit checks ensure.
     */
    private void createOrder(String phone, String name, String content) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("F_ts_dk", diKuaiName);
        jsonObject.put("F_ts_dk_id", diKuaiId);
        jsonObject.put("F_state", "added");
        jsonObject.put("F_ts_mobile", phone);
        jsonObject.put("F_ts_user", name);
        // House fields are sent only when a house was picked; otherwise they are left out.
        if (!id_name.equals("")) {
            jsonObject.put("F_ts_build_id", id_1);
            jsonObject.put("F_ts_house_id", id_3);
            jsonObject.put("F_ts_unit_id", id_2);
            jsonObject.put("F_ts_house", id_name);
        }
        jsonObject.put("F_ts_property_id", complainPropertyBean.getKey());
        jsonObject.put("F_ts_way_id", complaintMethodBean.getKey());
        jsonObject.put("F_ts_cate_id", tsGetBaseListBean.getDataKey());
        jsonObject.put("F_line_key", tsGetBaseListBean.getMajorLine().getKey());
        jsonObject.put("F_line_name", tsGetBaseListBean.getMajorLine().getName());
        jsonObject.put("F_ts_content", content);
        try {
            // Each cached upload response is a JSON string whose keys are renamed by plain text
            // replacement (fileId to id, fileName to name, filePath to path) before parsing. The
            // array is stored as a string, not as a nested array.
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            for (Uri uri : uploadedImages.keySet()) {
                String data = uploadedImages.get(uri);
                data = data.replace("fileId", "id");
                data = data.replace("fileName", "name");
                data = data.replace("filePath", "path");
                org.json.JSONObject json = new org.json.JSONObject(data);
                jsonArray.put(json);
            }
            jsonObject.put("F_ts_attachment", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject.put("F_ts_property", complainPropertyBean.getName());
        jsonObject.put("F_ts_way", complaintMethodBean.getName());
        jsonObject.put("F_ts_cate", tsGetBaseListBean.getDataName());
        if (StringUtil.isNotEmpty(visitOrderId)){
            jsonObject.put("visit_order_id",visitOrderId);
        }
        // The workflow variables carry only the block code, as stagingCode.
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("stagingCode", diKuaiCode);
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("vars", jsonObject1);
        jsonObject2.put("flowKey", "customer_complain_flow");
        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("withModelKey", false);
        // Sent only when the startup request returned a non-empty value.
        if (sbResponseBean != null && StringUtil.isNotEmpty(sbResponseBean.getValue())) {
            jsonObject3.put("buildDurationId", sbResponseBean.getValue());
        }
        jsonObject3.put("bizData", jsonObject);
        jsonObject3.put("startFlowParamObject", jsonObject2);

        RequestData.getRequest(jsonObject3.toString(), Constants.UrlxcgdTaskRunStart, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("工单创建失败");
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing. A true state closes the screen;
                // otherwise the server's message is shown and the form stays open for another try.
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean.isState()) {
                    ToastUtil.show("投诉工单创建成功");
                    CreateTouSuActivity.this.finish();
                } else {
                    ToastUtil.show(baseResponseBean.getMessage());
                }
            }
        });
    }


}
