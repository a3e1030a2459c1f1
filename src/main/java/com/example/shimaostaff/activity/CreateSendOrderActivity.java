/*
 * Builds a form for creating a dispatch work order. The user picks a block, a line, up to three
 * levels of order type, a resource classification and resource, a responsible person and a timeout
 * level, types a description and location, attaches photos, and submits. onCreate binds the views,
 * wires the photo list and starts initData, whose two type-list requests each end in disDialog so
 * the loading dialog closes. onViewClicked drives a cascade of bottom pickers in which a changed
 * choice resets what depends on it; the selected beans kept in fields are what createOrder reads.
 * Block, responsible-person and photo results return through onActivityResult under request codes
 * 11, 12 and REQUEST_CODE_PICK; createOrder makes no required-field checks of its own.
 */
package com.example.shimaostaff.activity;

import android.app.Activity;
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
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.bean.PGD_FZRBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResOrderDistributeNewBean;
import com.example.shimaostaff.bean.ResourceBasicInfoBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.bean.SBResponseBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.checkworkordersdetail.adapter.PublicPhotoSelectAdapter;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class CreateSendOrderActivity extends AppCompatActivity {
    /**
     * Views are injected by ButterKnife.bind in onCreate, so they are null until that call, and
     * init only touches rvImglist after binding.
     */
    @BindView(R.id.create_tv_dikuai)
    TextView createTvDikuai;
    @BindView(R.id.create_tv_tiaoxian)
    TextView createTvTiaoxian;
    @BindView(R.id.create_ll_tiaoxian)
    LinearLayout createLlTiaoxian;
    @BindView(R.id.create_tv_ziyuantype)
    TextView createTvZiyuantype;
    @BindView(R.id.create_ll_ziyuantype)
    LinearLayout createLlZiyuantype;


    @BindView(R.id.create_tv_ziyuan)
    TextView createTvZiyuan;
    @BindView(R.id.create_ll_ziyuan)
    LinearLayout createLlZiyuan;
    @BindView(R.id.create_tv_gongdanleixing)
    TextView createTvGongdanleixing;
    @BindView(R.id.create_ll_gongdanleixing)
    LinearLayout createLlGongdanleixing;
    @BindView(R.id.create_tv_gongdanleixing2)
    TextView createTvGongdanleixing2;
    @BindView(R.id.create_ll_gongdanleixing2)
    LinearLayout createLlGongdanleixing2;
    @BindView(R.id.create_tv_gongdanleixing3)
    TextView createTvGongdanleixing3;
    @BindView(R.id.create_ll_gongdanleixing3)
    LinearLayout createLlGongdanleixing3;
    @BindView(R.id.create_tv_fuzeren)
    TextView createTvFuzeren;
    @BindView(R.id.create_ll_fuzeren)
    LinearLayout createLlFuzeren;
    @BindView(R.id.create_tv_chaoshijibie)
    TextView createTvChaoshijibie;
    @BindView(R.id.create_ll_chaoshijibie)
    LinearLayout createLlChaoshijibie;
    @BindView(R.id.et_wentimiaoshu)
    EditText etWentimiaoshu;
    @BindView(R.id.et_weizhi)
    EditText etWeizhi;
    @BindView(R.id.create_tv_tijiao)
    TextView createTvTijiao;
    @BindView(R.id.rv_imglist)
    RecyclerView rvImglist;

    /**
     * Resource type of the chosen line; every picker after the line checks it first, and
     * createOrder sends its id, name and type key as the F_TX_* fields.
     */
    private ResourceTypeBean resourceTypeBean;
    /**
     * Resource picked from valueBean's children; optional, and sent as F_RES_ID and F_RES_NAME
     * only when set.
     */
    private ResourceBasicInfoBean.ValueBean.ChildrenBean childrenBean;

    /**
     * Last response of the resource-classification request; the classification picker's callback
     * reads it to find valueBean by name.
     */
    private ResourceBasicInfoBean resourceBasicInfoBean;

    /**
     * Selected order types at levels one, two and three; level one is required at submit, the
     * other two are only sent for the "环境" line.
     */
    private PGdlxBean pGdlxBean, pGdlxBean2, pGdlxBean3;
    /**
     * Flat list of every order type from the server; the tree is rebuilt by matching parentId
     * against a parent's id, and a root is an entry whose parentId equals its own typeId.
     */
    private List<PGdlxBean> pGdlxBeanList;

    /**
     * Responsible person parsed from the web page's result; required at submit, and reset when the
     * block, the line or the first two type levels change.
     */
    private PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean;

    private List<ResourceTypeBean> resourceTypeBeans;

    /**
     * Resource classification chosen in the picker; its children feed the resource picker, so it
     * must be set before that picker opens.
     */
    private ResourceBasicInfoBean.ValueBean valueBean;
    private String xmId, xmName;
    private CreateSendOrderActivity mContext;
    @BindView(R.id.gdlx_tv)
    TextView gdlxTv;

    /**
     * Last picked index of each picker, passed back as the preselected row; comparing a new pick
     * with it is how the handlers tell that a choice really changed before clearing what depends
     * on it.
     */
    private int txDefaultPos = 0, gdDefaultPos = 0, gdDefaultPos2 = 0, gdDefaultPos3 = 0, rsTypeDefaultPos = 0,
            rsDefaultPos = 0, nameDefaultPos = 0, csDefaultPos = 0;
    /**
     * Result of the distribution time request; may still be null at submit, in which case
     * buildDurationId is left out.
     */
    private SBResponseBean sbResponseBean;
    private LoadingDialog loadingDialog;

    /**
     * Root order types (lines) kept after filtering in initData; the line picker's positions index
     * into it.
     */
    List<PGdlxBean> txList = new ArrayList<>();
    /**
     * Level-one types of the current line, in the same order as the picker's names, so one picker
     * position indexes both.
     */
    List<PGdlxBean> txList2 = new ArrayList<>();
    /**
     * Level-two types under the current level-one type, rebuilt each time level one is picked or
     * the level-two picker opens.
     */
    List<PGdlxBean> txList3 = new ArrayList<>();
    /**
     * line_code and F_TX_NAME come only from the intent extras; diKuaiId also scopes the
     * classification request and the responsible-person page.
     */
    private String diKuaiId, diKuaiCode, diKuaiName, line_code, F_TX_NAME;
    /**
     * Timeout level as "1", "2" or "3"; stays null until picked, and submit refuses to proceed
     * while it is null.
     */
    private String otLevel;
    /**
     * Project passed in the intent; when projectName is non-empty it overrides the project saved
     * in preferences.
     */
    private String projectID, projectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, since Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_send_order);
        // On Lollipop and later the status and navigation bars are made transparent and the layout
        // extends behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must follow setContentView so the views exist, and init needs rvImglist, so it
        // must follow binding.
        ButterKnife.bind(this);
        mContext = this;
        // init must run before initData, because the "distribute_bill" filter in initData's
        // type-list callback reads the type that init sets.
        init();
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE",
                Context.MODE_PRIVATE);
        xmId = sp.getString("XMId", "");
        xmName = sp.getString("XMName", "");

        if (xmId == null && !xmId.equals("")) {
        } else {
            // Seeds the block id and name from the F_DIVIDE_ID and F_DIVIDE_NAME extras; a missing
            // extra leaves the block label empty.
            diKuaiId = getIntent().getStringExtra("F_DIVIDE_ID");
            diKuaiName = getIntent().getStringExtra("F_DIVIDE_NAME");
            createTvDikuai.setText(diKuaiName);
        }
        // initData fires three requests; the loading dialog shown next closes only once the
        // order-type and resource-type requests have both finished, see disDialog.
        initData();
        loadingDialog = new LoadingDialog.Builder(this).create();
        loadingDialog.show();

        // A non-empty DiKuaiValue extra means the caller fixes the block, line name and project:
        // the block label is disabled so it cannot be changed and the line label is filled.
        // resourceTypeBean is not set here, which is why the order-type click looks it up by the
        // shown line name.
        String diKuaiValue = getIntent().getStringExtra("DiKuaiValue");
        if (diKuaiValue != null && !diKuaiValue.equals("")) {
            diKuaiName = diKuaiValue;
            diKuaiId = getIntent().getStringExtra("DiKuaiID");
            diKuaiCode = getIntent().getStringExtra("DiKuaiCode");
            line_code = getIntent().getStringExtra("F_TX_CODE");
            F_TX_NAME = getIntent().getStringExtra("F_TX_NAME");
            projectID = getIntent().getStringExtra("projectID");
            projectName = getIntent().getStringExtra("projectName");
            getDiKuaiCode();
            createTvDikuai.setEnabled(false);
            createTvDikuai.setClickable(false);
            createTvDikuai.setText(diKuaiName);
            createTvTiaoxian.setText(F_TX_NAME);
        }
    }

    public void getDiKuaiCode() {
        RequestData.getData(Constants.getDeviceInfo + diKuaiId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * Number of finished startup requests, counted by disDialog.
     */
    private int pos = 0;

    /**
     * Called once per outcome of each of the two type-list requests, success or error, so the
     * second call closes the dialog; later calls do nothing because pos is compared with exactly
     * 2.
     */
    private void disDialog() {
        pos++;
        if (pos == 2 && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initData() {
        // The "distribution" time response is kept for buildDurationId in createOrder; it does not
        // count toward closing the dialog.
        RequestData.getRequest(Constants.CREATE_TS_TIME + "distribution", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                sbResponseBean = JSON.parseObject(response, SBResponseBean.class);

            }
        });
        RequestData.getRequest(Constants.UrlxcgdPGdlx, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {

                // Only entries whose parentId equals their typeId are lines; when the screen was
                // opened with type "distribute_bill", only roots named "工程" are kept.
                pGdlxBeanList = JSON.parseArray(response, PGdlxBean.class);
                for (int m = 0; m < pGdlxBeanList.size(); m++) {
                    if (pGdlxBeanList.get(m).getParentId().equals(pGdlxBeanList.get(m).getTypeId())) {
                        if (type != null && type.equals("distribute_bill")) {
                            if (pGdlxBeanList.get(m).getName().equals("工程")) {
                                txList.add(pGdlxBeanList.get(m));
                            }
                        } else {
                            txList.add(pGdlxBeanList.get(m));
                        }
                    }
                }
                disDialog();
            }
        });
        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // Resource types are matched to a line later, either by key in the line picker or
                // by name in the order-type click.
                resourceTypeBeans = JSON.parseArray(response, ResourceTypeBean.class);
                disDialog();
            }
        });
    }

    private List<Uri> resultUris;
    /**
     * Request codes in use: REQUEST_CODE_PICK for the image picker, 11 for the block chooser and
     * 12 for the responsible-person page.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    private PublicPhotoSelectAdapter photoSelectAdapter;
    /**
     * Screen mode from the intent's "type" extra; it stays "" with no extras and becomes null when
     * the bundle has no "type" key, which is why comparisons check for null first.
     */
    private String type = "";

    private void init() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }

        // Photos picked and uploaded end up in this adapter, whose getSelectedPhotos supplies
        // pgd_attachment at submit.
        photoSelectAdapter = new PublicPhotoSelectAdapter(this);
        rvImglist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImglist.setAdapter(photoSelectAdapter);

        photoSelectAdapter.setAddListener(new PublicPhotoSelectAdapter.AddPhotoClickListener() {

            @Override
            public void onAddClick(int maxCount) {
                // Opens the image picker limited to two images per pick, with camera capture
                // enabled; results return to onActivityResult under REQUEST_CODE_PICK, where each
                // image is uploaded.
                Matisse.from(CreateSendOrderActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(2)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .showPreview(false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .theme(R.style.Matisse_Zhihu)
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_PICK);
            }

            @Override
            public void closeItem(int pos) {

            }
        }, this);
    }

    @OnClick({R.id.create_tv_dikuai, R.id.create_ll_tiaoxian, R.id.create_ll_gongdanleixing, R.id.create_tv_tijiao, R.id.create_ll_gongdanleixing2, R.id.create_ll_gongdanleixing3
            , R.id.create_ll_fuzeren, R.id.create_ll_chaoshijibie, R.id.iv_back, R.id.create_ll_ziyuan, R.id.create_ll_ziyuantype})
    public void onViewClicked(View view) {
        // Most pickers below are guarded by ButtonUtils.isFastDoubleClick so a quick second tap
        // does not open a second picker; the checks before them enforce the order line, then type,
        // then the rest.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.create_tv_dikuai:
                Intent intent = new Intent(CreateSendOrderActivity.this, BlockChooseActivity.class);
                // The block chooser answers under request code 11; see onActivityResult.
                startActivityForResult(intent, 11);
                break;
            case R.id.create_ll_tiaoxian:
                // An empty txList means the type list has not arrived, failed, or had no matching
                // root.
                if (txList.size() == 0) {
                    ToastUtil.show("暂无条线");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> txStrList = new ArrayList<>();

                    // In "distribute_bill" mode the picker shows only "工程", which lines up with
                    // txList holding only roots of that name, so position 0 maps to txList index
                    // 0.
                    if (type != null && type.equals("distribute_bill")) {
                        txStrList.add("工程");
                    } else {
                        for (int i = 0; i < txList.size(); i++) {
                            txStrList.add(txList.get(i).getName());
                        }
                    }


                    BottomPicker.buildBottomPicker(this, txStrList, txDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {

                            // Picking a different line clears all three type levels, the
                            // classification, the resource and the responsible person, since they
                            // all depend on the line.
                            if (txDefaultPos != position) {
                                pGdlxBean = null;
                                pGdlxBean2 = null;
                                pGdlxBean3 = null;
                                valueBean = null;
                                childrenBean = null;
                                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;

                                createTvGongdanleixing.setText("");
                                createTvGongdanleixing2.setText("");
                                createTvGongdanleixing3.setText("");
                                createTvZiyuantype.setText("");
                                createTvZiyuan.setText("");
                                createTvFuzeren.setText("");
                            }
                            txDefaultPos = position;
                            createTvTiaoxian.setText("" + txStrList.get(position));
                            // Only the "环境" line shows the level-two and level-three rows, and
                            // createOrder only sends those levels for that line.
                            if (txStrList.get(position).equals("环境")) {
                                gdlxTv.setText("工单类型(一级)");
                                createLlGongdanleixing2.setVisibility(View.VISIBLE);
                                createLlGongdanleixing3.setVisibility(View.VISIBLE);
                            } else {
                                gdlxTv.setText("工单类型");
                                createLlGongdanleixing2.setVisibility(View.GONE);
                                createLlGongdanleixing3.setVisibility(View.GONE);
                            }
                            if (resourceTypeBeans != null && resourceTypeBeans.size() > 0) {
                                for (int i = 0; i < resourceTypeBeans.size(); i++) {
                                    // A resource type matches when its typeKey equals the line's
                                    // key with "_map" removed, so a key "abc_map" matches typeKey
                                    // "abc"; with several matches the last wins, and with none the
                                    // previous resourceTypeBean stays.
                                    if (resourceTypeBeans.get(i).getTypeKey().equals(txList.get(txDefaultPos).getKey().replace("_map", ""))) {
                                        resourceTypeBean = resourceTypeBeans.get(i);
                                    }
                                }
                            }
                        }
                    });
                }


                break;
            case R.id.create_ll_gongdanleixing:
                // When the line label was filled from intent extras no picker set
                // resourceTypeBean, so it is found here by matching a resource type's name against
                // the shown line text.
                if (createTvTiaoxian.getText().toString().trim() != null && !"".equals(createTvTiaoxian.getText().toString().trim())) {
                    //给 resourceTypeBean 赋值
                    if (resourceTypeBeans != null && resourceTypeBeans.size() > 0) {
                        for (int i = 0; i < resourceTypeBeans.size(); i++) {
                            if (resourceTypeBeans.get(i).getName().equals(createTvTiaoxian.getText().toString().trim())) {
                                resourceTypeBean = resourceTypeBeans.get(i);
                            }
                        }
                    }
                }

                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    // txDefaultPos is resynced to the index whose name equals the shown line,
                    // because the line id taken next must come from the line actually displayed.
                    for (int y = 0; y < txList.size(); y++) {
                        if (txList.get(y).getName().equals(createTvTiaoxian.getText().toString())) {
                            txDefaultPos = y;
                        }
                    }
                    String txTypeId = txList.get(txDefaultPos).getId();
                    List<String> gdStrList = new ArrayList<>();
                    // Level-one types are the children of the line; txList2 is cleared and
                    // refilled in step with gdStrList so both share indices.
                    txList2.clear();
                    for (int y = 0; y < pGdlxBeanList.size(); y++) {
                        if (pGdlxBeanList.get(y).getParentId().equals(txTypeId)) {
                            gdStrList.add(pGdlxBeanList.get(y).getName());
                            txList2.add(pGdlxBeanList.get(y));
                        }
                    }
                    if (gdStrList.size() == 0) {
                        ToastUtil.show("暂无工单类型");
                        return;
                    }
                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            // A new level-one choice clears levels two and three, the
                            // classification, the resource and the responsible person.
                            if (gdDefaultPos != position) {
                                pGdlxBean2 = null;
                                pGdlxBean3 = null;
                                valueBean = null;
                                childrenBean = null;
                                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                                createTvGongdanleixing2.setText("");
                                createTvGongdanleixing3.setText("");
                                createTvZiyuantype.setText("");
                                createTvZiyuan.setText("");
                                createTvFuzeren.setText("");
                            }
                            gdDefaultPos = position;
                            createTvGongdanleixing.setText(gdStrList.get(position));
                            // The bean is found by name among the chosen line's types. If two of
                            // them share a name, the last one wins.
                            for (int y = 0; y < pGdlxBeanList.size(); y++) {
                                if (pGdlxBeanList.get(y).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(y).getParentId().equals(txTypeId)) {
                                    pGdlxBean = pGdlxBeanList.get(y);
                                }
                            }

                            // The level-two candidates are computed right away so that txList3 is
                            // ready and the level-two label shows "无" when the chosen type has no
                            // children; createOrder skips level two when the label reads "无".
                            String gdTypeId = txList2.get(gdDefaultPos).getId();
                            List<String> gdStrList = new ArrayList<>();
                            txList3.clear();
                            for (int y = 0; y < pGdlxBeanList.size(); y++) {
                                if (pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                                    gdStrList.add(pGdlxBeanList.get(y).getName());
                                    txList3.add(pGdlxBeanList.get(y));
                                }
                            }
                            if (gdStrList.size() == 0) {
                                createTvGongdanleixing2.setText("无");
                            }
                        }
                    });


                }
                break;
            case R.id.create_ll_gongdanleixing2:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (pGdlxBean == null) {
                    ToastUtil.show("请先选择工单类型");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Level-two types are the children of the level-one type at gdDefaultPos in
                    // txList2; txList3 is refilled in step with the names so a picker position
                    // indexes both.
                    String gdTypeId = txList2.get(gdDefaultPos).getId();
                    List<String> gdStrList = new ArrayList<>();
                    txList3.clear();
                    for (int y = 0; y < pGdlxBeanList.size(); y++) {
                        if (pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                            gdStrList.add(pGdlxBeanList.get(y).getName());
                            txList3.add(pGdlxBeanList.get(y));
                        }
                    }
                    if (gdStrList.size() == 0) {
                        createTvGongdanleixing2.setText("无");
                        ToastUtil.show("暂无工单类型");
                        return;
                    }
                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos2, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            // A new level-two choice clears level three together with the
                            // classification, resource and responsible person.
                            if (gdDefaultPos2 != position) {
                                pGdlxBean3 = null;
                                valueBean = null;
                                childrenBean = null;
                                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                                createTvGongdanleixing3.setText("");
                                createTvZiyuantype.setText("");
                                createTvZiyuan.setText("");
                                createTvFuzeren.setText("");
                            }
                            gdDefaultPos2 = position;
                            createTvGongdanleixing2.setText(gdStrList.get(position));
                            for (int y = 0; y < pGdlxBeanList.size(); y++) {
                                if (pGdlxBeanList.get(y).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                                    pGdlxBean2 = pGdlxBeanList.get(y);
                                }
                            }
                            // Checks whether the new level-two type has children; if not, level
                            // three is marked "无" so createOrder leaves it out.
                            String gdTypeId = txList3.get(gdDefaultPos2).getId();
                            List<String> gdStrList = new ArrayList<>();
                            for (int y = 0; y < pGdlxBeanList.size(); y++) {
                                if (pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                                    gdStrList.add(pGdlxBeanList.get(y).getName());
                                }
                            }
                            if (gdStrList.size() == 0) {
                                createTvGongdanleixing3.setText("无");
                            }
                        }
                    });
                }
                break;
            case R.id.create_ll_gongdanleixing3:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (pGdlxBean == null) {
                    ToastUtil.show("请先选择工单类型");
                    return;
                }
                if (pGdlxBean2 == null) {
                    ToastUtil.show("请先选择工单类型(二级)");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Level-three types are the children of the level-two type at gdDefaultPos2 in
                    // txList3; nothing depends on level three, so a pick here clears nothing.
                    String gdTypeId = txList3.get(gdDefaultPos2).getId();
                    List<String> gdStrList = new ArrayList<>();
                    for (int y = 0; y < pGdlxBeanList.size(); y++) {
                        if (pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                            gdStrList.add(pGdlxBeanList.get(y).getName());
                        }
                    }
                    if (gdStrList.size() == 0) {
                        createTvGongdanleixing3.setText("无");
                        ToastUtil.show("暂无工单类型");
                        return;
                    }
                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos3, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            gdDefaultPos3 = position;
                            createTvGongdanleixing3.setText(gdStrList.get(position));
                            for (int y = 0; y < pGdlxBeanList.size(); y++) {
                                if (pGdlxBeanList.get(y).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(y).getParentId().equals(gdTypeId)) {
                                    pGdlxBean3 = pGdlxBeanList.get(y);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.create_ll_ziyuan:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                // Resources are the children of the chosen classification, so the classification
                // picker has to run first.
                if (valueBean == null) {
                    ToastUtil.show("请先选择资源分类");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> resourceList = new ArrayList<>();
                    for (int y = 0; y < valueBean.getChildren().size(); y++) {
                        resourceList.add(valueBean.getChildren().get(y).getResourceName());
                    }
                    if (resourceList.size() == 0) {
                        ToastUtil.show("暂无资源");
                        return;
                    }
                    // childrenBean is matched by resource name, so among resources sharing a name
                    // the last one is taken.
                    BottomPicker.buildBottomEditPicker(mContext, resourceList, rsDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            rsDefaultPos = position;
                            createTvZiyuan.setText(resourceList.get(position));
                            for (int y = 0; y < valueBean.getChildren().size(); y++) {
                                if (valueBean.getChildren().get(y).getResourceName().equals(resourceList.get(position))) {
                                    childrenBean = valueBean.getChildren().get(y);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.create_ll_ziyuantype:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The classification list depends on both the block and the line's type key,
                    // so it is requested each time the row is tapped rather than at startup.
                    JSONObject requestParams = new JSONObject();
                    requestParams.put("massifId", diKuaiId);
                    requestParams.put("resourceTypeCode", resourceTypeBean.getTypeKey());
                    RequestData.getRequest(requestParams.toJSONString(), Constants.UrlxcgdResourceBasicInfo, new ResponseCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response) {
                            resourceBasicInfoBean = JSON.parseObject(response, ResourceBasicInfoBean.class);

                            List<String> gdStrList = new ArrayList<>();
                            // An empty value list shows a toast and opens no picker.
                            if (resourceBasicInfoBean.getValue().size() == 0) {
                                ToastUtil.show("暂无资源分类");
                                return;
                            }
                            for (int y = 0; y < resourceBasicInfoBean.getValue().size(); y++) {
                                gdStrList.add(resourceBasicInfoBean.getValue().get(y).getName());
                            }

                            BottomPicker.buildBottomPicker(mContext, gdStrList, rsTypeDefaultPos, new BottomPicker.OnItemPickListener() {
                                @Override
                                public void onPick(int position, String item) {
                                    String znhsbFlag = "";
                                    // A different classification drops the chosen resource, whose
                                    // list belonged to the old classification.
                                    if (position != rsTypeDefaultPos) {
                                        childrenBean = null;
                                        createTvZiyuan.setText("");
                                    }
                                    rsTypeDefaultPos = position;
                                    createTvZiyuantype.setText(gdStrList.get(position));
                                    for (int i = 0; i < resourceBasicInfoBean.getValue().size(); i++) {
                                        if (resourceBasicInfoBean.getValue().get(i).getName().equals(gdStrList.get(position))) {
                                            valueBean = resourceBasicInfoBean.getValue().get(i);
                                            // The smart flag comes from the first resource of the
                                            // matched classification: if its resourceCode contains
                                            // "znhsb", that code is kept, otherwise the flag stays
                                            // "". A first child with code "x_znhsb_1", for
                                            // example, sets the flag, and createOrder then sends
                                            // is_smart "1".
                                            if (resourceBasicInfoBean.getValue() != null && resourceBasicInfoBean.getValue().get(i) != null
                                                    && resourceBasicInfoBean.getValue().get(i).getChildren() != null && !resourceBasicInfoBean.getValue().get(i).getChildren().isEmpty()
                                                    && resourceBasicInfoBean.getValue().get(i).getChildren().get(0) != null
                                                    && resourceBasicInfoBean.getValue().get(i).getChildren().get(0).getResourceCode() != null &&
                                                    resourceBasicInfoBean.getValue().get(i).getChildren().get(0).getResourceCode().contains("znhsb")) {
                                                znhsbFlag = resourceBasicInfoBean.getValue().get(i).getChildren().get(0).getResourceCode();
                                            }
                                        }
                                    }
                                    // The local flag shadows the field of the same name, so the
                                    // field is written through the qualified this.
                                    CreateSendOrderActivity.this.znhsbFlag = znhsbFlag;

                                }
                            });


                        }
                    });

                }
                break;
            case R.id.create_ll_fuzeren:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                // The responsible-person page is given the user token, the block id as orgId, the
                // line's type key as dimCode, the line name and isSmart 0; it answers under
                // request code 12.
                String WebUrl = Constants.ticketHtmlUrl + "url/choosePrincipal?userToken=" + MyApplication.get().userToken() + "&orgId=" + diKuaiId + "&dimCode=" +
                        resourceTypeBean.getTypeKey() + "&lineName=" + createTvTiaoxian.getText().toString().trim();
                WebUrl = WebUrl + "&isSmart=" + (0);
                Intent starter = new Intent(this, PaiGongDanDBWebActivity.class);
                starter.putExtra("webUrl", WebUrl);
                startActivityForResult(starter, 12);
                break;
            case R.id.create_ll_chaoshijibie:
                // The three labels map to otLevel by position plus one: "普通" gives "1", "一般" gives
                // "2" and "严重" gives "3".
                List<String> levList = new ArrayList<>();
                levList.add("普通");
                levList.add("一般");
                levList.add("严重");
                if (!ButtonUtils.isFastDoubleClick()) {
                    BottomPicker.buildBottomPicker(mContext, levList, csDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            csDefaultPos = position;
                            createTvChaoshijibie.setText(levList.get(position));
                            otLevel = "" + (position + 1);

                        }
                    });
                }
                break;
            case R.id.create_tv_tijiao:
                // Submit requires, in this order, a line, a level-one type, a responsible person,
                // a timeout level and a non-empty description; the location may be empty, and
                // levels two and three, classification and resource are optional.
                if (resourceTypeBean == null) {
                    ToastUtil.show("请选择条线");
                    return;
                }
                if (pGdlxBean == null) {
                    ToastUtil.show("请选择工单类型");
                    return;
                }
                if (byJobCodeAndOrgIdAndDimCodeDeeplyBean == null) {
                    ToastUtil.show("请选择负责人");
                    return;
                }
                if (otLevel == null) {
                    ToastUtil.show("请选择超时级别");
                    return;
                }
                String problemDescription = etWentimiaoshu.getText().toString();
                String position = etWeizhi.getText().toString();
                if (problemDescription.isEmpty()) {
                    ToastUtil.show("请填写派出任务的具体描述信息");
                    return;
                }
                // A new dialog is shown for the submit; createOrder's callbacks dismiss it.
                loadingDialog = new LoadingDialog.Builder(this).create();
                loadingDialog.show();
                createOrder(problemDescription, position);

                break;

        }
    }

    /**
     * Non-empty when the chosen classification's first resource code contains "znhsb"; reset when
     * the block changes, and read as is_smart in createOrder.
     */
    private String znhsbFlag = "";

    /**
     * Assembles the request body from the selected beans and fields and posts it; it relies on
     * resourceTypeBean and byJobCodeAndOrgIdAndDimCodeDeeplyBean being non-null, which the submit
     * click checks beforehand.
     */
    private void createOrder(String problemDescription, String position) {

        // 构建附加信息参数的 JSONArray
        JSONObject jsonObject = new JSONObject();
        // org.json's JSONArray is used here, and org.json.JSONObject is written in full below
        // because the simple name JSONObject refers to fastjson's class.
        JSONArray array = new JSONArray();
        try {
            for (Uri key : uploadedImages.keySet()) {
                // Each stored upload response has its keys renamed from fileId, fileName and
                // filePath to id, name and path before being parsed; a malformed entry ends the
                // loop through the JSONException catch.
                String replace = uploadedImages.get(key).replace("fileId", "id")
                        .replace("fileName", "name").replace("filePath", "path");
                org.json.JSONObject jsonObject1 = new org.json.JSONObject(replace);
                array.put(jsonObject1);
            }
            jsonObject.put("pgd_attachment", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 构建请求参数的 JSON 对象
        JSONObject requestParams = new JSONObject();
        requestParams.put("F_DIVIDE_ID", diKuaiId);
        requestParams.put("F_DIVIDE_CODE", diKuaiCode);
        requestParams.put("F_DIVIDE_NAME", diKuaiName);
        requestParams.put("F_PROC_ID", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserId());
        requestParams.put("F_PROC_NAME", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());
        // is_quality is "1" or "0" from the responsible person's isQuality flag.
        requestParams.put("is_quality",byJobCodeAndOrgIdAndDimCodeDeeplyBean.isQuality ? "1" : "0");
        // is_smart is "1" exactly when znhsbFlag is non-empty.
        requestParams.put("is_smart", StringUtil.isEmpty(znhsbFlag) ? "0" : "1");
        requestParams.put("F_TX_ID", resourceTypeBean.getId());
        requestParams.put("F_TX_NAME", resourceTypeBean.getName());
        requestParams.put("F_TX_CODE", resourceTypeBean.getTypeKey());
        // Classification fields are sent only when a classification is chosen and has a name.
        if (valueBean != null) {
            if (valueBean.getName() != null) {
                requestParams.put("resource_type", valueBean.getTypeKey());
                requestParams.put("resource_type_name", valueBean.getName());
            }
        }
        if (childrenBean != null) {
            requestParams.put("F_RES_ID", childrenBean.getId());
            requestParams.put("F_RES_NAME", childrenBean.getResourceName());
        }
        if (pGdlxBean != null) {
            requestParams.put("F_TYPE", pGdlxBean.getKey());
            requestParams.put("F_TYPE_NAME", pGdlxBean.getName());
        }
        // The environment sub-types go out only for the "环境" line, only when the row does not read
        // "无", and only when a bean was picked.
        if (createTvTiaoxian.getText().toString().equals("环境")) {
            if (!createTvGongdanleixing2.getText().toString().equals("无")) {
                if (pGdlxBean2 != null) {
                    requestParams.put("F_ENVIRMENT_TYPE2_CODE", pGdlxBean2.getKey());
                    requestParams.put("F_ENVIRMENT_TYPE2_NAME", pGdlxBean2.getName());
                }
            }
            if (!createTvGongdanleixing3.getText().toString().equals("无")) {
                if (pGdlxBean3 != null) {
                    requestParams.put("F_ENVIRMENT_TYPE3_CODE", pGdlxBean3.getKey());
                    requestParams.put("F_ENVIRMENT_TYPE3_NAME", pGdlxBean3.getName());
                }
            }
        }

        // The saved project is read again here so the fallback below uses the current preference
        // value.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE",
                Context.MODE_PRIVATE);
        xmId = sp.getString("XMId", "");
        xmName = sp.getString("XMName", "");

        requestParams.put("F_OT_LEVEL", otLevel);
        requestParams.put("F_DESC", problemDescription);
        requestParams.put("F_LOCATION", position);

        // A project passed in the intent wins; otherwise the one saved in preferences is used.
        if (StringUtil.isNotEmpty(projectName)) {
            requestParams.put("F_PROJECT_ID", projectID);
            requestParams.put("F_PROJECT_NAME", projectName);

        } else {
            requestParams.put("F_PROJECT_ID", xmId);
            requestParams.put("F_PROJECT_NAME", xmName);
        }

        // Photos already uploaded through onActivityResult are serialized into pgd_attachment;
        // with no photos the key is omitted.
        ArrayList<CheckBillPicBean> selectedPhotos1 = photoSelectAdapter.getSelectedPhotos();
        if (null != selectedPhotos1 && selectedPhotos1.size() >= 1) {
            String currentjson = HttpUtilApp.toJson(selectedPhotos1);
            requestParams.put("pgd_attachment", currentjson);
        }

        // buildDurationId is added only if the startup distribution request returned a non-empty
        // value.
        if (sbResponseBean != null && StringUtil.isNotEmpty(sbResponseBean.getValue())) {
            requestParams.put("buildDurationId", sbResponseBean.getValue());
        }

        requestParams.toJSONString();
        // 发起创建工单的网络请求
        RequestData.getRequest(requestParams.toJSONString(), Constants.UrlxcgdResOrderDistributeNew, new ResponseCallBack() {
            // On failure the user gets a toast and the dialog is closed; the form stays filled so
            // the submit can be repeated.
            @Override
            public void onError(Call call, Exception e, int id) {
                // 请求失败时的处理
                ToastUtil.show("工单创建失败");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // The dialog is closed first; the screen finishes only when the response's state is
            // true, otherwise the server's message is shown and the form stays open.
            @Override
            public void onResponse(String response) {
                // 请求成功时的处理
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ResOrderDistributeNewBean resOrderDistributeNewBean = JSON.parseObject(response, ResOrderDistributeNewBean.class);
                if (resOrderDistributeNewBean.isState()) {
                    ToastUtil.show("派工单创建成功");
                    finish();
                } else {
                    ToastUtil.show(resOrderDistributeNewBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results: a cancelled pick gives null data and is ignored.
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null) {
                return;
            }
            resultUris = Matisse.obtainResult(data);

            if (resultUris != null && resultUris.size() > 0) {
                for (Uri uri : resultUris) {
                    if (uri != null) {
                        // Each picked image is uploaded on its own; a failure only shows a toast
                        // and does not stop the others.
                        UploadUtil.uploadImageBackAll("", this, uri, new UploadUtil.UploadCallback() {
                            @Override
                            public void onSuccess(String imageUrl, Object object) {
                                try {
                                    // The upload response is read for success, fileId, filePath
                                    // and fileName, and the resulting bean is appended to the
                                    // adapter, which is what submit sends.
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(imageUrl);
                                    List<CheckBillPicBean> checkBillPicBeanList = new ArrayList<>();
                                    CheckBillPicBean checkBillPicBean = new CheckBillPicBean(jsonObject.getBoolean("success"),
                                            jsonObject.getString("fileId"), jsonObject.getString("filePath"), jsonObject.getString("fileName"), 0, "1", 2);
                                    checkBillPicBeanList.add(checkBillPicBean);
                                    photoSelectAdapter.addPhotos(checkBillPicBeanList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed() {
                                ToastUtil.show("提交图片失败，请重试");
                            }
                        });

                    }
                }
            }

        } else if (requestCode == 11) {
            // A new block clears the responsible person, resource classification and resource,
            // whose selections are scoped to the block.
            if (resultCode == Activity.RESULT_OK) {
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                createTvDikuai.setText(diKuaiName);
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                createTvFuzeren.setText("");
                valueBean = null;
                childrenBean = null;
                znhsbFlag = "";
                createTvZiyuantype.setText("");
                createTvZiyuan.setText("");
            } else if (resultCode == -5) {

                // Result code -5 from the chooser empties the block, shows "请选择" on its label, and
                // resets the same block-scoped choices as a new block.
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                createTvDikuai.setText("请选择");
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                createTvFuzeren.setText("");
                valueBean = null;
                childrenBean = null;
                znhsbFlag = "";
                createTvZiyuantype.setText("");
                createTvZiyuan.setText("");
            }

        } else if (requestCode == 12) {
            // Only result code 1 carries a person; the "pgd_fzr" extra is JSON parsed into
            // PGD_FZRBean, whose user name is then shown.
            if (resultCode == 1) {
                String pad_fzr = data.getStringExtra("pgd_fzr");

                // 调用选择负责人之后，更新本地负责人
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = JSON.parseObject(pad_fzr, PGD_FZRBean.class);
                createTvFuzeren.setText(byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());
            }

        }
    }

    // 已上传成功的图片
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();

    /**
     * Overload that takes the expected count from the full selection, so images already in
     * uploadedImages count toward completion.
     */
    private void uploadImageWithCallback(List<Uri> todoUploadUris, List<Uri> allSelectedPhotos, Runnable allImagesUploaded) {
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), allImagesUploaded);
    }

    private void uploadImageWithCallback(List<Uri> todoUploadUris, int needUploadCount, Runnable allImagesUploaded) {
        if (needUploadCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }
        for (Uri uri : todoUploadUris) {
            UploadUtil.uploadImageBackAll("", CreateSendOrderActivity.this, uri, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object object) {
                    // ConcurrentHashMap accepts puts from callbacks arriving together; checking
                    // the size after each put lets whichever upload finishes last trigger the
                    // callback.
                    uploadedImages.put(uri, imageUrl);
                    // 判断是否所有图片都已上传成功，如果是就执行回调
                    if (needUploadCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    // A failed upload closes the dialog and shows a toast; allImagesUploaded then
                    // never runs for this pass, though the other uploads still continue.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }
}
