/*
 * Builds a repair work order from a form and starts a repair flow on the server with it. onCreate
 * binds the views, shows a loading dialog and starts five lookup requests (categories, areas,
 * nature assessments, time periods and complaint methods); each callback stores its list and
 * counts down through disDialog. onViewClicked turns those lists into bottom pickers and stores
 * each chosen bean in a field, and the three category levels chain so that each level reads the
 * bean chosen above it and clears the levels below. On submit the fields are checked in a fixed
 * order, new photos are uploaded, and createOrder builds the request body from the stored
 * selections. onActivityResult brings back picked photos, the chosen house and the chosen block,
 * and losing focus on the phone field looks up earlier orders for that number.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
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
import com.example.shimaostaff.adapter.GetPersonWorkOrderAdapter;
import com.example.shimaostaff.bean.AppointTimePeriodBean;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.BottomPickerBean;
import com.example.shimaostaff.bean.GetPersonWorkByKeyBean;
import com.example.shimaostaff.bean.GetRepairTypeMapListBean;
import com.example.shimaostaff.bean.HouseListBean;
import com.example.shimaostaff.bean.RepairAreaBean;
import com.example.shimaostaff.bean.RepairNatureAssessmentBean;
import com.example.shimaostaff.bean.SBResponseBean;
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

public class CreatBaoXiuActivity extends AppCompatActivity {

    /**
     * Horizontal strip of chosen photos; its adapter's add listener, set in init, opens the
     * Matisse image picker.
     */
    @BindView(R.id.repair_rv_imglist)
    RecyclerView repairRvImglist;
    /**
     * Container and list for earlier orders found by check(); the two are shown or hidden together
     * after each lookup.
     */
    @BindView(R.id.ts_ll_chulizhong)
    LinearLayout tsLlChulizhong;
    @BindView(R.id.ts_rv_chulizhong)
    RecyclerView tsRvChulizhong;
    @BindView(R.id.repair_tv_phone)
    EditText repairTvPhone;
    @BindView(R.id.repair_tv_name)
    EditText repairTvName;
    @BindView(R.id.repair_tv_way)
    TextView repairTvWay;
    @BindView(R.id.repair_ll_way)
    LinearLayout repairLlWay;
    @BindView(R.id.repair_tv_time)
    TextView repairTvTime;
    @BindView(R.id.repair_ll_time)
    LinearLayout repairLlTime;
    @BindView(R.id.repair_et_content)
    EditText repairEtContent;
    /**
     * Shows the block name; it is filled from the intent extras or from result code 11, and
     * tapping it opens BlockChooseActivity.
     */
    @BindView(R.id.repair_tv_divide)
    TextView repairTvDivide;
    @BindView(R.id.repair_tv_area)
    TextView repairTvArea;
    @BindView(R.id.repair_ll_area)
    LinearLayout repairLlArea;
    @BindView(R.id.repair_tv_type)
    TextView repairTvType;
    @BindView(R.id.repair_ll_type)
    LinearLayout repairLlType;
    @BindView(R.id.repair_tv_house)
    TextView repairTvHouse;
    @BindView(R.id.repair_ll_house)
    LinearLayout repairLlHouse;

    @BindView(R.id.repair_tv_type2)
    TextView repairTvType2;
    @BindView(R.id.repair_ll_type2)
    LinearLayout repairLlType2;
    @BindView(R.id.repair_tv_type3)
    TextView repairTvType3;
    @BindView(R.id.repair_ll_type3)
    LinearLayout repairLlType3;
    @BindView(R.id.repair_tv_evaluate)
    TextView repairTvEvaluate;
    @BindView(R.id.repair_ll_evaluate)
    LinearLayout repairLlEvaluate;
    @BindView(R.id.repair_tv_submit)
    TextView repairTvSubmit;
    /**
     * Each holds the last index chosen in its picker and is passed back as the default position
     * when that picker is rebuilt; dateDefaultPos also picks which date string createOrder sends
     * as bx_appoint_time.
     */
    private int typeDefaultPos;
    private int typeTwoDefaultPos;
    private int fsDefaultPos;
    private int dateDefaultPos;
    private int timeDefaultPos;
    private int areaDefaultPos;
    private int repairNatureDefaultPos;
    /**
     * Maps each photo Uri to the JSON text its upload returned. Entries survive failed submits, so
     * a retry uploads only photos that are not keys here, and before each upload pass, entries for
     * photos no longer selected are removed.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    /**
     * Request code handed to Matisse.forResult and matched in onActivityResult to receive picked
     * images.
     */
    private static final int REQUEST_CODE_PICK = 1001;

    /**
     * Chosen area. Its name, "公区" or "户内", decides whether the outdoor or the indoor category tree
     * is used by the pickers, the submit checks and createOrder.
     */
    private RepairAreaBean repairAreaBean;
    /**
     * Level-one category bean for each tree; for a given area only the chain of the matching tree
     * is read by createOrder.
     */
    private GetRepairTypeMapListBean.OutdoorBean outDoorBean;
    /**
     * Level-two and level-three beans of the outdoor chain, each taken from the children of the
     * level above.
     */
    private GetRepairTypeMapListBean.OutdoorBean.ChildrenBean outDoorBeanLevel2, outDoorBeanLevel3;
    private GetRepairTypeMapListBean.IndoorBean inDoorBean;
    /**
     * Level-two and level-three beans of the indoor chain, filled the same way as the outdoor
     * ones.
     */
    private GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX inDoorBeanLevel2, inDoorBeanLevel3;
    private ComplaintMethodBean complaintMethodBean;

    /**
     * Lookup lists filled by the initData callbacks; they stay null until their response arrives,
     * and each picker shows a toast instead of opening while its list is null or empty.
     */
    private List<ComplaintMethodBean> complaintMethodBeanList;
    private List<AppointTimePeriodBean> appointTimePeriodBeanList;
    private List<RepairNatureAssessmentBean> repairNatureAssessmentBeanList;
    private List<RepairAreaBean> repairAreaBeanList;
    /**
     * Seven date rows built when the time picker opens. createOrder indexes this list with
     * dateDefaultPos, which works because appointTimePeriodBean, checked on submit, is set only
     * inside that picker's callback after the list exists.
     */
    private List<BottomPickerBean> bottomPickerBeans;
    private RepairNatureAssessmentBean repairNatureAssessmentBean;
    private GetRepairTypeMapListBean.OutdoorBean.ChildrenBean outDoorTypeBean;
    private GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX inDoorTypeBean;
    private AppointTimePeriodBean appointTimePeriodBean;
    private Context mContext;

    /**
     * Block id, code and name. An empty id blocks house selection and drops the block filter in
     * check(), and the code is sent as stagingCode when the flow starts.
     */
    private String diKuaiId = "", diKuaiCode = "";
    private String diKuaiName = "";
    private GetPersonWorkByKeyBean getPersonWorkByKeyBean;
    private PhotoSelectAdapter photoSelectAdapter;
    private HouseListBean.RowsBean houseBean;
    private GetRepairTypeMapListBean getRepairTypeMapListBean;
    private LoadingDialog loadingDialog;
    /**
     * Number of finished lookup requests, counted by disDialog.
     */
    private int pos;
    /**
     * Result of the first request in initData; a non-empty value is added as buildDurationId. That
     * request does not count toward disDialog, so the form can be used before it arrives.
     */
    private SBResponseBean sbResponseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatbaoxiu);
        // On API 21 and above the status and navigation bars become transparent and the layout is
        // drawn beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before init(), which uses the bound RecyclerView and phone EditText.
        ButterKnife.bind(this);
        mContext = this;
        init();
        // The dialog is shown before the lookups start; disDialog dismisses it once the fifth
        // lookup has called back.
        loadingDialog = new LoadingDialog.Builder(CreatBaoXiuActivity.this).create();
        loadingDialog.show();
        initData();
    }


    private void init() {
        // The adapter keeps the selected Uris that submit later reads through getSelectedPhotos.
        photoSelectAdapter = new PhotoSelectAdapter(this);
        repairRvImglist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        repairRvImglist.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setAddListener(selectedSize -> {
            // Caps selection at four photos in all: when getItemCount() returns 3, maxSelectable
            // is 4 - (3 - 1) = 2. Camera capture is allowed, and the result comes back to
            // onActivityResult under REQUEST_CODE_PICK.
            Matisse.from(CreatBaoXiuActivity.this)
                    .choose(MimeType.ofImage())
                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                    .capture(true)
                    .countable(true)
                    .maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_PICK);

        }, CreatBaoXiuActivity.this);
        // Each time the phone field loses focus, check() looks up earlier orders using the number
        // and block current at that moment.
        repairTvPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    check();
                }
            }
        });
    }

    // 五个初始化请求全部返回后关闭加载框
    private void disDialog() {
        // onError and onResponse of each of the five lookups both call this, so a failed request
        // still counts. pos is never reset, so it equals 5 only once and the dismissal happens
        // once.
        pos++;
        if (pos == 5) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void initData() {
        // Fetches the value later sent as buildDurationId; errors are ignored and sbResponseBean
        // stays null, which createOrder checks before using it.
        RequestData.getRequest(Constants.CREATE_TS_TIME + "repair", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                sbResponseBean = JSON.parseObject(response, SBResponseBean.class);
            }
        });

        // Optional extras prefill the contact name, phone and block. The block id and code are
        // copied only when the block name extra is non-empty. visitOrderId is kept for
        // createOrder.
        Intent intent = getIntent();
        if (intent != null) {
            visitOrderId = intent.getStringExtra("visitOrderId");
            bx_dk = intent.getStringExtra("bx_dk");
            bx_dk_id = intent.getStringExtra("bx_dk_id");
            bx_mobile = intent.getStringExtra("bx_mobile");
            bx_user = intent.getStringExtra("bx_user");
            dk_code = intent.getStringExtra("dk_code");
            if (StringUtil.isNotEmpty(bx_user)) {
                repairTvName.setText(bx_user);
            }
            if (StringUtil.isNotEmpty(bx_mobile)) {
                repairTvPhone.setText(bx_mobile);
            }
            if (StringUtil.isNotEmpty(bx_dk)) {
                diKuaiId = bx_dk_id;
                diKuaiCode = dk_code;
                diKuaiName = bx_dk;
                repairTvDivide.setText(diKuaiName);
            }
        }

        // Category trees for both areas; a failed request leaves getRepairTypeMapListBean null,
        // which the category pickers treat as having no categories.
        RequestData.getRequest(Constants.UrlxcgdGetRepairTypeMapList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                getRepairTypeMapListBean = JSON.parseObject(response, GetRepairTypeMapListBean.class);
                disDialog();
            }

        });

        // Area list for the area picker; repairAreaBean is later chosen from it by index.
        RequestData.getRequest(Constants.UrlxcgdRepairArea, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                repairAreaBeanList = JSON.parseArray(response, RepairAreaBean.class);
                disDialog();
            }

        });

        // Nature assessment options; the chosen bean's key and name both go into the order.
        RequestData.getRequest(Constants.UrlxcgdRepairNatureAssessment, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                repairNatureAssessmentBeanList = JSON.parseArray(response, RepairNatureAssessmentBean.class);
                disDialog();
            }

        });
        // Appointment time periods; the same period list is offered for each of the seven days.
        RequestData.getRequest(Constants.UrlxcgdAppointTimePeriod, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                appointTimePeriodBeanList = JSON.parseArray(response, AppointTimePeriodBean.class);
                disDialog();
            }

        });

        // Complaint methods come from the inquiry endpoint under the complaint_method key; the way
        // picker hides some of them by key.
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
    }

    /**
     * One handler for every tappable row. Picker cases check their source list first, and
     * ButtonUtils.isFastDoubleClick gates repeated taps so a picker is not built twice.
     */
    @OnClick({R.id.iv_back, R.id.repair_ll_area, R.id.repair_tv_divide, R.id.repair_tv_submit,
            R.id.repair_ll_evaluate, R.id.repair_ll_house, R.id.repair_ll_time, R.id.repair_ll_type,
            R.id.repair_ll_type2, R.id.repair_ll_type3, R.id.repair_ll_way})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.repair_ll_area:
                if (repairAreaBeanList == null || repairAreaBeanList.size() == 0) {
                    ToastUtil.show("暂无报修区域");
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        List<String> areaList = new ArrayList<>();
                        for (int i = 0; i < repairAreaBeanList.size(); i++) {
                            areaList.add(repairAreaBeanList.get(i).getName());
                        }
                        BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label) {
                                // A different area makes the level-one category invalid because it
                                // came from the other tree; picking the same area again keeps it.
                                if (areaDefaultPos != position) {
                                    outDoorBean = null;
                                    inDoorBean = null;
                                    repairTvType.setText("");
                                }
                                areaDefaultPos = position;
                                repairTvArea.setText(areaList.get(position));
                                repairAreaBean = repairAreaBeanList.get(position);
                            }
                        });
                    }
                }
                break;
            case R.id.repair_tv_divide:
                // The result arrives in onActivityResult with request code 11, where the block
                // fields and the house are updated.
                intent = new Intent(this, BlockChooseActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.repair_ll_house:
                // diKuaiId starts as an empty string and is set back to empty when the block is
                // cleared, so this test covers both cases.
                if (diKuaiId.equals("")) {
                    ToastUtil.show("请选择地块");
                } else {
                    SelectHouseActivity.start(this, diKuaiId, "shimao");
                }
                break;
            case R.id.repair_ll_time:
                if (appointTimePeriodBeanList == null || appointTimePeriodBeanList.size() == 0) {
                    ToastUtil.show("暂无预约上门时间");
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        bottomPickerBeans = new ArrayList<>();
                        // Seven days starting today. Each day row gets the same period names, so
                        // the second index maps straight into appointTimePeriodBeanList whatever
                        // day is chosen.
                        for (int i = 0; i < 7; i++) {
                            BottomPickerBean bottomPickerBean = new BottomPickerBean();
                            bottomPickerBean.setData(getOldDate(i));
                            List<String> dataList = new ArrayList<>();
                            for (int j = 0; j < appointTimePeriodBeanList.size(); j++) {
                                dataList.add(appointTimePeriodBeanList.get(j).getName());
                            }
                            bottomPickerBean.setDataList(dataList);
                            bottomPickerBeans.add(bottomPickerBean);
                        }
                        BottomPicker.buildBottomPicker(this, bottomPickerBeans, dateDefaultPos, timeDefaultPos, new BottomPicker.OnItemDoublePickListener() {
                            @Override
                            public void onPick(int position1, int position2) {
                                dateDefaultPos = position1;
                                timeDefaultPos = position2;
                                // Example: position1 2 and position2 0 show the date two days from
                                // today, a space, then the first period name.
                                repairTvTime.setText(bottomPickerBeans.get(position1).getData() + " " + bottomPickerBeans.get(position1).getDataList().get(position2));
                                appointTimePeriodBean = appointTimePeriodBeanList.get(position2);
                            }
                        });
                    }
                }
                break;
            case R.id.repair_ll_type:
                if (repairAreaBean == null) {
                    ToastUtil.show("请先选择报修区域");
                    return;
                }
                // Both trees are counted, so the picker opens if either tree has entries, even
                // when the chosen area's own tree is empty.
                if (getRepairTypeMapListBean == null || getRepairTypeMapListBean.getOutdoor().size() + getRepairTypeMapListBean.getIndoor().size() == 0) {
                    ToastUtil.show("暂无报修类别");
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        List<BottomPickerBean> repairTypeList = new ArrayList<>();
                        List<String> list = new ArrayList<>();
                        // The area name picks the tree; any other name leaves both label lists
                        // empty.
                        if (repairAreaBean.getName().equals("公区")) {
                            // 移除跑腿服务类型
                            for (int i = 0; i < getRepairTypeMapListBean.getOutdoor().size(); i++) {
                                // The removal changes the loaded bean itself, so it happens once
                                // per load. The labels built next line up index for index with
                                // getOutdoor(), which onPick relies on when it indexes that list.
                                if (getRepairTypeMapListBean.getOutdoor().get(i).getDataName().equals("跑腿服务")) {
                                    getRepairTypeMapListBean.getOutdoor().remove(getRepairTypeMapListBean.getOutdoor().get(i));
                                    break;
                                }
                            }
                            for (int i = 0; i < getRepairTypeMapListBean.getOutdoor().size(); i++) {
                                list.add(getRepairTypeMapListBean.getOutdoor().get(i).getDataName());
                                BottomPickerBean bottomPickerBean = new BottomPickerBean();
                                bottomPickerBean.setData(getRepairTypeMapListBean.getOutdoor().get(i).getDataName());
                                List<String> dataStr = new ArrayList<>();
                                if (getRepairTypeMapListBean.getOutdoor().get(i).getChildren() != null) {
                                    for (int j = 0; j < getRepairTypeMapListBean.getOutdoor().get(i).getChildren().size(); j++) {
                                        dataStr.add(getRepairTypeMapListBean.getOutdoor().get(i).getChildren().get(j).getDataName());
                                    }
                                }
                                bottomPickerBean.setDataList(dataStr);
                                repairTypeList.add(bottomPickerBean);
                            }
                        } else if (repairAreaBean.getName().equals("户内")) {
                            for (int i = 0; i < getRepairTypeMapListBean.getIndoor().size(); i++) {
                                list.add(getRepairTypeMapListBean.getIndoor().get(i).getDataName());
                                BottomPickerBean bottomPickerBean = new BottomPickerBean();
                                bottomPickerBean.setData(getRepairTypeMapListBean.getIndoor().get(i).getDataName());
                                List<String> dataStr = new ArrayList<>();
                                for (int j = 0; j < getRepairTypeMapListBean.getIndoor().get(i).getChildren().size(); j++) {
                                    dataStr.add(getRepairTypeMapListBean.getIndoor().get(i).getChildren().get(j).getDataName());
                                }
                                bottomPickerBean.setDataList(dataStr);
                                repairTypeList.add(bottomPickerBean);
                            }
                        }
                        BottomPicker.buildBottomPicker(CreatBaoXiuActivity.this, list, typeDefaultPos, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label) {
                                // A new level-one choice clears levels two and three in both
                                // trees, because those beans were children of the previous choice.
                                typeDefaultPos = position;
                                repairTvType.setText(repairTypeList.get(typeDefaultPos).getData());
                                outDoorBeanLevel2 = null;
                                inDoorBeanLevel2 = null;
                                repairTvType2.setText("");
                                outDoorBeanLevel3 = null;
                                inDoorBeanLevel3 = null;
                                repairTvType3.setText("");
                                // The position indexes the same tree the labels were built from,
                                // chosen again by area name.
                                if (repairAreaBean.getName().equals("公区")) {
                                    outDoorBean = getRepairTypeMapListBean.getOutdoor().get(position);
                                } else if (repairAreaBean.getName().equals("户内")) {
                                    inDoorBean = getRepairTypeMapListBean.getIndoor().get(position);
                                }
                            }
                        });

                    }
                }
                break;
            case R.id.repair_ll_type2:
                if (repairAreaBean == null) {
                    ToastUtil.show("请先选择报修区域");
                    return;
                } else {
                    if (getRepairTypeMapListBean == null || getRepairTypeMapListBean.getOutdoor().size() + getRepairTypeMapListBean.getIndoor().size() == 0) {
                        ToastUtil.show("暂无报修类别");
                        return;
                    } else if (outDoorBean == null && inDoorBean == null) {
                        ToastUtil.show("请先选择报修类别(一级)");
                        return;
                    } else {
                        if (!ButtonUtils.isFastDoubleClick()) {
                            List<String> list = new ArrayList<>();
                            if (repairAreaBean.getName().equals("公区")) {
                                if (outDoorBean.getChildren() != null) {
                                    for (GetRepairTypeMapListBean.OutdoorBean.ChildrenBean children : outDoorBean.getChildren()) {
                                        list.add(children.getDataName());
                                    }
                                }
                            } else {
                                if (inDoorBean.getChildren() != null) {
                                    for (GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX children : inDoorBean.getChildren()) {
                                        list.add(children.getDataName());
                                    }
                                }
                            }
                            BottomPicker.buildBottomPicker(CreatBaoXiuActivity.this, list, typeDefaultPos, new BottomPicker.OnItemPickListener() {
                                @Override
                                public void onPick(int position, String label) {
                                    // The position indexes the children of the current level-one
                                    // bean, in the order their labels were added above.
                                    if (repairAreaBean.getName().equals("公区")) {
                                        outDoorBeanLevel2 = outDoorBean.getChildren().get(position);
                                        repairTvType2.setText(outDoorBeanLevel2.getDataName());
                                    } else {
                                        inDoorBeanLevel2 = inDoorBean.getChildren().get(position);
                                        repairTvType2.setText(inDoorBeanLevel2.getDataName());
                                    }
                                    // A new level-two choice makes the level-three choice invalid.
                                    outDoorBeanLevel3 = null;
                                    inDoorBeanLevel3 = null;
                                    repairTvType3.setText("");
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.repair_ll_type3:
                if (repairAreaBean == null) {
                    ToastUtil.show("请先选择报修区域");
                    return;
                } else {
                    if (getRepairTypeMapListBean == null || getRepairTypeMapListBean.getOutdoor().size() + getRepairTypeMapListBean.getIndoor().size() == 0) {
                        ToastUtil.show("暂无报修类别");
                        return;
                    } else if (outDoorBean == null && inDoorBean == null) {
                        ToastUtil.show("请先选择报修类别(一级)");
                        return;
                    } else if (outDoorBeanLevel2 == null && inDoorBeanLevel2 == null) {
                        ToastUtil.show("请先选择报修类别(二级)");
                        return;
                    } else {
                        if (!ButtonUtils.isFastDoubleClick()) {
                            List<String> list = new ArrayList<>();
                            if (repairAreaBean.getName().equals("公区")) {
                                for (GetRepairTypeMapListBean.OutdoorBean.ChildrenBean children : outDoorBeanLevel2.getChildren()) {
                                    list.add(children.getDataName());
                                }
                            } else {
                                for (GetRepairTypeMapListBean.IndoorBean.ChildrenBeanX children : inDoorBeanLevel2.getChildren()) {
                                    list.add(children.getDataName());
                                }
                            }
                            BottomPicker.buildBottomPicker(CreatBaoXiuActivity.this, list, typeDefaultPos, new BottomPicker.OnItemPickListener() {
                                @Override
                                public void onPick(int position, String label) {
                                    if (repairAreaBean.getName().equals("公区")) {
                                        // The position indexes the level-two bean's children in
                                        // label order.
                                        outDoorBeanLevel3 = outDoorBeanLevel2.getChildren().get(position);
                                        repairTvType3.setText(outDoorBeanLevel3.getDataName());
                                    } else {
                                        inDoorBeanLevel3 = inDoorBeanLevel2.getChildren().get(position);
                                        repairTvType3.setText(inDoorBeanLevel3.getDataName());
                                    }

                                }
                            });

                        }
                    }
                }
                break;
            case R.id.repair_ll_way:
                if (complaintMethodBeanList == null || complaintMethodBeanList.size() == 0) {
                    ToastUtil.show("暂无投诉方式");
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        List<String> fangshiList = new ArrayList<>();
                        for (int i = 0; i < complaintMethodBeanList.size(); i++) {
                            // Channels with these five keys are left out. fangshiList can
                            // therefore be shorter than complaintMethodBeanList, so a picker
                            // position does not index the bean list directly.
                            if (!complaintMethodBeanList.get(i).getKey().equals("400")
                                    && !complaintMethodBeanList.get(i).getKey().equals("proprietor_app")
                                    && !complaintMethodBeanList.get(i).getKey().equals("owner_app")
                                    && !complaintMethodBeanList.get(i).getKey().equals("ssChannel")
                                    && !complaintMethodBeanList.get(i).getKey().equals("mobile_association")) {
                                fangshiList.add(complaintMethodBeanList.get(i).getName());
                            }
                        }
                        BottomPicker.buildBottomPicker(CreatBaoXiuActivity.this, fangshiList, fsDefaultPos, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label) {
                                fsDefaultPos = position;
                                repairTvWay.setText(fangshiList.get(position));
                                // Maps the picked label back to its bean by name; if two beans
                                // share a name, the later one in the list wins.
                                for (int i = 0; i < complaintMethodBeanList.size(); i++) {
                                    if (fangshiList.get(position).equals(complaintMethodBeanList.get(i).getName())) {
                                        complaintMethodBean = complaintMethodBeanList.get(i);
                                    }
                                }
                            }
                        });

                    }
                }
                break;
            case R.id.repair_ll_evaluate:
                if (repairNatureAssessmentBeanList == null || repairNatureAssessmentBeanList.size() == 0) {
                    ToastUtil.show("暂无性质评估");
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        List<String> repairNatureList = new ArrayList<>();
                        for (int i = 0; i < repairNatureAssessmentBeanList.size(); i++) {
                            repairNatureList.add(repairNatureAssessmentBeanList.get(i).getName());
                        }
                        BottomPicker.buildBottomPicker(CreatBaoXiuActivity.this, repairNatureList, repairNatureDefaultPos, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label) {
                                // Labels and beans share order here, so the position indexes
                                // repairNatureAssessmentBeanList directly.
                                repairNatureDefaultPos = position;
                                repairTvEvaluate.setText(repairNatureList.get(position));
                                repairNatureAssessmentBean = repairNatureAssessmentBeanList.get(position);
                            }
                        });
                    }
                }
                break;
            case R.id.repair_tv_submit:
                // Checks run in a fixed order and stop at the first gap with a toast: contact
                // fields, way, area, area-specific categories, then nature and time.
                String phone = repairTvPhone.getText().toString();
                String name = repairTvName.getText().toString();
                String content = repairEtContent.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入联系方式");
                    return;
                } else if (name.isEmpty()) {
                    ToastUtil.show("请输入联系人姓名");
                    return;
                } else if (content.isEmpty()) {
                    ToastUtil.show("请填写报修内容");
                    return;
                } else if (complaintMethodBean == null) {
                    ToastUtil.show("请选择报修方式");
                    return;
                } else if (repairAreaBean == null) {
                    ToastUtil.show("请选择报修区域");
                    return;
                } else if (repairAreaBean.getName().equals("公区")) {
                    if (outDoorBean == null) {
                        ToastUtil.show("请选择一级报修类别");
                        return;
                    } else if (outDoorBeanLevel2 == null) {
                        ToastUtil.show("请选择二级报修类别");
                        return;
                    } else if (outDoorBeanLevel3 == null) {
                        ToastUtil.show("请选择三级报修类别");
                        return;
                    }
                } else if (repairAreaBean.getName().equals("户内")) {
                    if (TextUtils.isEmpty(repairTvHouse.getText().toString().trim())) {
                        ToastUtil.show("请选择房产");
                        return;
                    } else if (inDoorBean == null) {
                        ToastUtil.show("请选择一级报修类别");
                        return;
                    } else if (inDoorBeanLevel2 == null) {
                        ToastUtil.show("请选择二级报修类别");
                        return;
                    } else if (inDoorBeanLevel3 == null) {
                        ToastUtil.show("请选择三级报修类别");
                        return;
                    }
                }
                if (repairNatureAssessmentBean == null) {
                    ToastUtil.show("请选择性质评估");
                    return;
                } else if (appointTimePeriodBean == null) {
                    ToastUtil.show("请选择预约上门时间");
                    return;
                } else {

                    // A fresh dialog covers the uploads and the create request; it is dismissed on
                    // create response, create error or upload failure.
                    loadingDialog = new LoadingDialog.Builder(CreatBaoXiuActivity.this).create();
                    loadingDialog.show();
                    List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
                    if (allSelectedPhotos != null && allSelectedPhotos.size() != 0) {
                        // Splits the work: selected photos not yet in uploadedImages are to be
                        // uploaded, and uploaded entries no longer selected are dropped. Example:
                        // selection A, B, C with A and D uploaded leaves B and C to upload and a
                        // map holding only A.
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
                        // createOrder runs once the map holds an entry for every selected photo.
                        uploadImageWithCallback(todoUploadUris, allSelectedPhotos, new Runnable() {
                            @Override
                            public void run() {
                                createOrder(phone, name, content);
                            }
                        });
                    } else {
                        // With no photos selected the order is created at once, without uploading.
                        createOrder(phone, name, content);
                    }
                }
                break;
        }
    }

    /**
     * Builds bizData from the stored selections and posts it with the flow start parameters. It
     * depends on the submit checks having passed: the area's category chain, the way, the period
     * and the nature beans are read without null checks.
     */
    private void createOrder(String phone, String name, String content) {

            JSONObject jsonObject = new JSONObject();
            // The visit order id is sent only when the screen was opened with one.
            if (StringUtil.isNotEmpty(visitOrderId)) {
                jsonObject.put("visit_order_id", visitOrderId);
            }

            jsonObject.put("bx_dk", diKuaiName);
            jsonObject.put("bx_dk_id", diKuaiId);
            jsonObject.put("state", "added");
            // Sends only the date part of the chosen day; the period goes separately below as its
            // key and name.
            jsonObject.put("bx_appoint_time", bottomPickerBeans.get(dateDefaultPos).getData());
            jsonObject.put("bx_mobile", phone);
            jsonObject.put("bx_user", name);
            // House fields are added only after a house came back under result code 10; id_1 is
            // sent as the building, id_2 as the unit and id_3 as the house.
            if (!id_name.equals("")) {
                jsonObject.put("bx_build_id", id_1);
                jsonObject.put("bx_house_id", id_3);
                jsonObject.put("bx_unit_id", id_2);
                jsonObject.put("bx_house", id_name);
            }
            jsonObject.put("bx_way_id", complaintMethodBean.getKey());
            jsonObject.put("bx_area_id", repairAreaBean.getKey());
            // Values come from the chain that matches the area name; the major line key and name
            // come from the level-one bean's expand data.
            if (repairAreaBean.getName().equals("公区")) {
                jsonObject.put("line_key", outDoorBean.getExpand().getMajorLine().getKey());
                jsonObject.put("line_name", outDoorBean.getExpand().getMajorLine().getName());
                jsonObject.put("bx_cate_lv1", outDoorBean.getDataName());
                jsonObject.put("bx_cate_lv1_id", outDoorBean.getDataKey());
                jsonObject.put("bx_cate_lv2", outDoorBeanLevel2.getDataName());
                jsonObject.put("bx_cate_lv2_id", outDoorBeanLevel2.getDataKey());
                jsonObject.put("bx_cate_lv3", outDoorBeanLevel3.getDataName());
                jsonObject.put("bx_cate_lv3_id", outDoorBeanLevel3.getDataKey());
            } else if (repairAreaBean.getName().equals("户内")) {
                jsonObject.put("line_key", inDoorBean.getExpand().getMajorLine().getKey());
                jsonObject.put("line_name", inDoorBean.getExpand().getMajorLine().getName());
                jsonObject.put("bx_cate_lv1", inDoorBean.getDataName());
                jsonObject.put("bx_cate_lv1_id", inDoorBean.getDataKey());
                jsonObject.put("bx_cate_lv2", inDoorBeanLevel2.getDataName());
                jsonObject.put("bx_cate_lv2_id", inDoorBeanLevel2.getDataKey());
                jsonObject.put("bx_cate_lv3", inDoorBeanLevel3.getDataName());
                jsonObject.put("bx_cate_lv3_id", inDoorBeanLevel3.getDataKey());
            }
            jsonObject.put("bx_appoint_time_period_id", appointTimePeriodBean.getKey());
            jsonObject.put("bx_property_ass_id", repairNatureAssessmentBean.getKey());
            jsonObject.put("bx_content", content);


            // Placeholder that remains if building the attachment array throws, because the put
            // inside the try is then skipped.
            jsonObject.put("bx_attachment", "");

            jsonObject.put("bx_property_ass", repairNatureAssessmentBean.getName());
            jsonObject.put("bx_way", complaintMethodBean.getName());
            jsonObject.put("bx_area", repairAreaBean.getName());
            jsonObject.put("bx_appoint_time_period", appointTimePeriodBean.getName());


            try {
                JSONArray jsonArray = new JSONArray();

                // Each stored upload response is JSON text whose keys are renamed by plain string
                // replacement. Example: {"fileId":"7","fileName":"a.jpg","filePath":"p"} becomes
                // {"id":"7","name":"a.jpg","path":"p"}.
                for (Uri key : uploadedImages.keySet()) {
                    String s = uploadedImages.get(key);
                    String json = s.replace("fileId","id").replace("fileName","name").replace("filePath","path");
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(json);
                    jsonArray.put(jsonObject1);
                }

                // The array is stored as its string form, not as a nested JSON array.
                jsonObject.put("bx_attachment", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Flow start parameters: the block code as the only variable, plus the fixed flow key
            // customer_repair_flow.
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("stagingCode", diKuaiCode);

            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("vars", jsonObject2);
            jsonObject3.put("flowKey", "customer_repair_flow");

            // Outer request body that wraps bizData and the flow start parameters; buildDurationId
            // is added only when the first initData request returned a non-empty value.
            JSONObject jsonObject4 = new JSONObject();
            jsonObject4.put("withModelKey", false);
            jsonObject4.put("bizData", jsonObject);
            jsonObject4.put("startFlowParamObject", jsonObject3);
            if(sbResponseBean!=null && StringUtil.isNotEmpty(sbResponseBean.getValue())) {
                jsonObject4.put("buildDurationId", sbResponseBean.getValue());
            }
            // On a network error or a response that cannot be parsed, the user sees a failure
            // toast. The screen closes only when the parsed state is true, and either way the
            // server message is shown.
            RequestData.getRequest(jsonObject4.toString(), Constants.UrlxcgdCustomerRepairStart, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.show("工单创建失败");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    try{
                        BaseResponseBean baseResponse=JSON.parseObject(response,BaseResponseBean.class);
                        if(baseResponse.isState()){
                            ToastUtil.show(baseResponse.getMessage());
                            finish();
                        }else{
                            ToastUtil.show(baseResponse.getMessage());
                        }
                    }catch (Exception e){
                        ToastUtil.show("工单创建失败");
                    }

                }

            });
    }

    /**
     * Used by submit: makes sure a loading dialog is showing, then uploads against the total
     * number of selected photos.
     */
    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos, Runnable callback) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog.Builder(CreatBaoXiuActivity.this).create();
            loadingDialog.show();
        }
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
    }

    /**
     * Completion is judged by map size, not by counting callbacks: the runnable runs when
     * uploadedImages holds as many entries as there are selected photos. If everything was already
     * uploaded it runs at once. Example: size 3 with one entry and two uploads started; the second
     * success brings the map to 3 and triggers createOrder.
     */
    private void uploadImageWithCallback(List<Uri> value, int size, Runnable runnable) {
        if (size == uploadedImages.size()) {
            runnable.run();
            return;
        }
        for (Uri uri : value) {
            // All pending uploads start together. A failure dismisses the dialog and shows a
            // toast, but successes already in the map stay, so the next submit only retries the
            // rest.
            UploadUtil.uploadImageBackAll("", CreatBaoXiuActivity.this, uri, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String url, Object tag) {
                    uploadedImages.put(uri, url);
                    if (size == uploadedImages.size()) {
                        runnable.run();
                    }
                }

                @Override
                public void onFailed() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended to the adapter; null data is ignored.
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null) {
                return;
            }
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                photoSelectAdapter.addPhotos(uris);
            }
        }


        // House result: the three ids and the label are stored; createOrder sends them only while
        // id_name is non-empty.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            id_1 = data.getStringExtra("id_1");
            id_2 = data.getStringExtra("id_2");
            id_3 = data.getStringExtra("id_3");
            id_name = data.getStringExtra("id_name");
            repairTvHouse.setText(id_name);
        }
        // Any confirmed or cleared block drops the house, since it belonged to the old block.
        // RESULT_OK stores the new block; result code -5 clears it and resets the label to "请选择".
        if (requestCode == 11) {
            if (resultCode == RESULT_OK || resultCode == -5) {
                id_1 = "";
                id_2 = "";
                id_3 = "";
                id_name = "";
                repairTvHouse.setText("");
            }
            if (resultCode == RESULT_OK) {
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                repairTvDivide.setText(diKuaiName);
            } else if (resultCode == -5) {
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                repairTvDivide.setText("请选择");
            }
        }

    }


    /**
     * Intent extras read once in initData; visitOrderId is later checked in createOrder.
     */
    private String bx_dk_id;
    private String bx_dk;
    private String bx_mobile;
    private String bx_user;
    private String dk_code;
    private String visitOrderId;

    /**
     * House ids from result code 10. They are empty strings until then and are reset to empty when
     * the block changes; id_name being empty means no house fields are sent.
     */
    private String id_1 = "";
    private String id_2 = "";
    private String id_3 = "";
    private String id_name = "";

    /**
     * Returns the date index days from today as yyyy-MM-dd; the time picker calls it with 0 to 6.
     */
    public static String getOldDate(int index) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Date endDate = null;
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so a day past the end of the month rolls over: index 3
        // on the 30th of a 30-day month gives the 3rd of the next month.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + index);
        try {
            // Formatting then parsing with the same pattern gives midnight of that day, and
            // formatting it again returns the same date string.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }


    /**
     * Queries recent orders for the typed phone number, narrowed to the current block when one is
     * set, and shows or hides the earlier-orders list from the result.
     */
    private void check() {
        String phone = repairTvPhone.getText().toString();
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("property", "bx_mobile");
        jsonObject1.put("operation", "EQUAL");
        jsonObject1.put("value", phone);
        jsonArray.add(jsonObject1);

        // The block condition joins the phone condition with AND and is added only when diKuaiId
        // is non-empty; otherwise every block is searched.
        JSONObject dk = new JSONObject();
        dk.put("property", "bx_dk_id");
        dk.put("operation", "EQUAL");
        dk.put("relation", "AND");
        dk.put("group", null);
        dk.put("value", diKuaiId);
        if (StringUtil.isNoEmpty(diKuaiId)) {
            jsonArray.add(dk);
        }


        // Sorts by bx_time newest first and asks for page 1 with a page size of 3.
        com.alibaba.fastjson.JSONArray jsonArray2 = new com.alibaba.fastjson.JSONArray();
        JSONObject jsonObject4 = new JSONObject();
        jsonObject4.put("property", "bx_time");
        jsonObject4.put("direction", "DESC");
        jsonArray2.add(jsonObject4);

        JSONObject jsonObject5 = new JSONObject();
        jsonObject5.put("page", 1);
        jsonObject5.put("pageSize", 3);

        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("querys", jsonArray);
        jsonObject3.put("sorter", jsonArray2);
        jsonObject3.put("pageBean", jsonObject5);
        RequestData.getRequest(jsonObject3.toJSONString(), Constants.UrlxcgdGetPersonWorkByKeyBX, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                getPersonWorkByKeyBean = JSON.parseObject(response, GetPersonWorkByKeyBean.class);
                // Any rows show the earlier-orders list with a fresh adapter; an empty result
                // hides both the container and the list.
                if (getPersonWorkByKeyBean.getRows().size() != 0) {
                    tsLlChulizhong.setVisibility(View.VISIBLE);
                    tsRvChulizhong.setVisibility(View.VISIBLE);
                    tsRvChulizhong.setLayoutManager(new LinearLayoutManager(CreatBaoXiuActivity.this));
                    GetPersonWorkOrderAdapter getPersonWorkOrderAdapter = new GetPersonWorkOrderAdapter(CreatBaoXiuActivity.this, getPersonWorkByKeyBean.getRows(), true);
                    tsRvChulizhong.setAdapter(getPersonWorkOrderAdapter);
                } else {
                    tsLlChulizhong.setVisibility(View.GONE);
                    tsRvChulizhong.setVisibility(View.GONE);
                }
            }
        });
    }
}
