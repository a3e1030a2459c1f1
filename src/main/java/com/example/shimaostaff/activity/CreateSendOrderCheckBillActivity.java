/*
 * Builds and submits a dispatch work order from a check bill, with its values prefilled from the
 * launching Intent and three server lookups. In onCreate, init reads the extras and uploads or
 * reuses the handed-over pictures, then initData loads the line list, the work-order type tree and
 * the resource tree. Picker clicks fill shared selection fields in cascade, and changing an upper
 * level clears the levels below it. Submitting first posts the check-item update through
 * itemUpdatefor, and only after that call answers does createOrder send the order. The order's
 * pictures are returned to the caller with result 201.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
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
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.bean.NewFuZuZhiXinXiBean;
import com.example.shimaostaff.bean.PGD_FZRBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResOrderDistributeNewBean;
import com.example.shimaostaff.bean.ResourceBasicInfoBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.bean.UpdateBillBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckBillDetailActivity;
import com.example.shimaostaff.checkworkordersdetail.adapter.PublicPhotoSelectAdapter;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Selection state lives in fields that the pickers, the network callbacks and createOrder all
 * share. Each pair of a bean field and its default-position int must stay in step with the list
 * the matching picker was built from.
 */
public class CreateSendOrderCheckBillActivity extends AppCompatActivity {

    @BindView(R.id.create_tv_tijiao)
    TextView createTvTijiao; //提交

    @BindView(R.id.create_tv_dikuai)
    TextView createTvDikuai;  //地块
    @BindView(R.id.create_ll_tiaoxian)
    LinearLayout createLlTiaoxian; //条线
    @BindView(R.id.create_tv_tiaoxian)
    TextView createTvTiaoxian;
    @BindView(R.id.create_ll_gongdanleixing)
    LinearLayout createLlGongdanleixing; //工单类型
    @BindView(R.id.create_tv_gongdanleixing)
    TextView createTvGongdanleixing;
    @BindView(R.id.create_ll_gongdanleixing2)
    LinearLayout createLlGongdanleixing2; //工单类型2
    @BindView(R.id.create_tv_gongdanleixing2)
    TextView createTvGongdanleixing2;
    @BindView(R.id.create_ll_gongdanleixing3)
    LinearLayout createLlGongdanleixing3; //工单类型3
    @BindView(R.id.create_tv_gongdanleixing3)
    TextView createTvGongdanleixing3;
    @BindView(R.id.create_ll_chaoshijibie)
    LinearLayout createLlChaoshijibie; //超时级别
    @BindView(R.id.create_tv_chaoshijibie)
    TextView createTvChaoshijibie;
    @BindView(R.id.create_ll_ziyuantype)
    LinearLayout createLlZiyuantype; //资源分类
    @BindView(R.id.create_tv_ziyuantype)
    TextView createTvZiyuantype;
    @BindView(R.id.create_ll_ziyuan)
    LinearLayout createLlZiyuan; //资源
    @BindView(R.id.create_tv_ziyuan)
    TextView createTvZiyuan;
    @BindView(R.id.create_ll_fuzeren)
    LinearLayout createLlFuzeren; //负责人
    @BindView(R.id.create_tv_fuzeren)
    TextView createTvFuzeren;
    @BindView(R.id.create_ll_ygdh)
    LinearLayout createLlYgdh; //原工单号
    @BindView(R.id.create_tv_ygdh)
    TextView createTvYgdh;

    @BindView(R.id.et_wentimiaoshu)
    EditText etWentimiaoshu; //问题描述
    @BindView(R.id.et_weizhi)
    EditText etWeizhi; //位置
    @BindView(R.id.gdlx_tv)
    TextView gdlxTv; //工单类型

    @BindView(R.id.rv_imglist)
    RecyclerView rvImglist; //图片列表

    /**
     * Holds this activity so that anonymous listeners can pass it to BottomPicker as the context.
     */
    private CreateSendOrderCheckBillActivity mContext;
    private ResourceBasicInfoBean resourceBasicInfoBean;
    private String diKuaiId;
    private String diKuaiName;
    private String diKuaiCode;
    private String otLevel;

    SharedPreferences sp;
    private String userId;
    private ResourceTypeBean resourceTypeBean;

    /**
     * Each default position is the index the next picker opens at. Line, level-one and level-two
     * pickers compare the new pick with it to decide whether to clear the selections below.
     */
    private int txDefaultPos = 0;   //条线
    private int gdDefaultPos = 0;
    private int gdDefaultPos2 = 0;
    private int gdDefaultPos3 = 0;
    private int rsTypeDefaultPos = 0;   //资源分类
    private int rsDefaultPos = 0;   //资源
    private int nameDefaultPos = 0;
    private int csDefaultPos = 0;   //超时级别
    private List<ResourceTypeBean> resourceTypeBeans;
    /**
     * These three lists are the line roots, the children of the chosen line and the children of
     * the chosen level-one type, all drawn from pGdlxBeanList by parentId. onDestroy sets the
     * first to null so that late callbacks can tell the page is gone.
     */
    List<PGdlxBean> txList = new ArrayList<>();
    List<PGdlxBean> txList2 = new ArrayList<>();
    List<PGdlxBean> txList3 = new ArrayList<>();

    /**
     * Flat list of every work-order type node from the type request. A node is a root when its
     * parentId equals its typeId, and the children of a node are those whose parentId equals its
     * id.
     */
    private List<PGdlxBean> pGdlxBeanList;
    PGdlxBean bean;
    /**
     * These hold the chosen level-one, level-two and level-three types. createOrder requires the
     * first, and it sends the other two only for the "环境" line.
     */
    private PGdlxBean pGdlxBean, pGdlxBean2, pGdlxBean3; //工单
    /**
     * Original work-order code from the F_ORIGINAL_CODE extra, with null turned into "". It is
     * shown in the original-number row and sent as F_ORIGINAL_CODE.
     */
    String GDCode = "";
    private ResourceBasicInfoBean.ValueBean valueBean;
    private ResourceBasicInfoBean.ValueBean.ChildrenBean childrenBean;

    private String xmId;
    private String xmName;
    private String order_state = "";
    private String order_state_state = "";
    private String line_code = "";//条线类型
    String ygd_id = "";
    String id = "";
    String ygd_type = "";
    String Sub_jhgdzyName = "";
    String Sub_jhgdzyID = "";
    private String proInsId;
    private String f_plan_proc_id;
    private String f_item_id;
    //检查单图片是否已先行提交
    private boolean hasUpdatePic = false;

    //图片相关
    private static final int REQUEST_CODE_PICK = 1001;
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    /**
     * Pictures gathered for the check item, from handed-over URLs in putUrl and from fresh picks.
     * itemUpdatefor sends them to the server as JSON, and a successful order returns them to the
     * caller as "url".
     */
    ArrayList<CheckBillPicOfflineBean> returnUrl = new ArrayList<>();
    private PublicPhotoSelectAdapter photoSelectAdapter;
    private String content;
    /**
     * Counts calls to disDialog, and the loading dialog is dismissed when the count reaches
     * exactly 2.
     */
    private int pos = 0;
    private String pic_url;
    List<CheckBillPicBean> picBeanList = new ArrayList<>();

    /**
     * The responsible person returned by the web chooser on request 12. It is cleared whenever the
     * block or an upper selection changes, and submission is refused while it is null.
     */
    private PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean;

    /**
     * Clears the lists and sets all but the final uploadedImages map to null. The type and
     * resource callbacks check txList and resourceList for null and return early, so a response
     * that arrives after destruction does not touch views.
     */
    @Override
    protected void onDestroy() {
        if (txList != null)
            txList.clear();
        txList = null;
        if (txList2 != null)
            txList2.clear();
        txList2 = null;
        if (txList3 != null)
            txList3.clear();
        txList3 = null;
        if (pGdlxBeanList != null)
            pGdlxBeanList.clear();
        pGdlxBeanList = null;
        if (resourceTypeBeans != null)
            resourceTypeBeans.clear();
        resourceTypeBeans = null;
        if (uploadedImages != null)
            uploadedImages.clear();
        if (resourceList != null)
            resourceList.clear();
        resourceList = null;
        if (gdStrList != null)
            gdStrList.clear();
        gdStrList = null;
        super.onDestroy();
    }

    private LoadingDialog loadingDialog;

    /**
     * init must run before initData because it sets diKuaiId from the extras, and the block-info
     * and resource requests put that id in their URL or body. The loading dialog is created last,
     * so disDialog tolerates a null dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_send_order);
        ButterKnife.bind(this);
        mContext = this;
        setTitle("创建派工单");
        init();
        sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        initData();
        loadingDialog = new LoadingDialog.Builder(this).create();
        loadingDialog.show();
    }

    /**
     * The first call that brings pos to 2 dismisses the dialog, and later calls do nothing. For
     * example, a non-empty line response calls this twice by itself, which already reaches 2.
     */
    private void disDialog() {
        pos++;
        if (pos == 2) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void initData() {
        //地块id
        RequestData.getData(Constants.getDeviceInfo + diKuaiId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Only the block code is taken from the block-info response, and createOrder later
            // sends it as F_DIVIDE_CODE. A failed request leaves diKuaiCode as it was.
            @Override
            public void onResponse(String response) {
                NewFuZuZhiXinXiBean bean = JSON.parseObject(response, NewFuZuZhiXinXiBean.class);
                diKuaiCode = bean.getCode();
            }
        });
        //条线
        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // The extra F_TX_CODE is compared without "_map" against each typeKey, and the
                // last match becomes the current line. The resource lookup then runs for it;
                // getZiYuan returns at once if nothing matched.
                resourceTypeBeans = JSON.parseArray(response, ResourceTypeBean.class);
                disDialog();
                if (resourceTypeBeans.size() != 0) {
                    for (int i = 0; i < resourceTypeBeans.size(); i++) {
                        if (resourceTypeBeans.get(i).getTypeKey().equals(getIntent().getStringExtra("F_TX_CODE").replace("_map", ""))) {
                            resourceTypeBean = resourceTypeBeans.get(i);
                            createTvTiaoxian.setText(resourceTypeBean.getName() + "");
                        }
                    }
                    disDialog();

                    getZiYuan(resourceTypeBean);

                }
            }
        });

        //工单类型
        RequestData.getRequest(Constants.UrlxcgdPGdlx, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // 页面已销毁（列表已置空）
                if (txList == null) return;
                pGdlxBeanList = JSON.parseArray(response, PGdlxBean.class);
                String type = "";
                // With type left empty, every root node goes into txList, and the "工程" filter
                // branch is not taken.
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getParentId().equals(pGdlxBeanList.get(i).getTypeId())) {
                        if (type.equals("distribute_bill")) {
                            if (pGdlxBeanList.get(i).getName().equals("工程")) {
                                txList.add(pGdlxBeanList.get(i));
                            }
                        } else
                            txList.add(pGdlxBeanList.get(i));
                    }
                }
                // Picks the type node whose key, after dropping "_map", equals the F_TX_CODE
                // extra. If several match, the last one wins.
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getKey().replace("_map", "").equals(getIntent().getStringExtra("F_TX_CODE"))) {
                        bean = pGdlxBeanList.get(i);
                    }
                }
                // Only the "环境" line uses second- and third-level types, so their rows are shown
                // just for it. The same switch is made when a line is picked by hand.
                if (bean.getName().equals("环境")) {
                    gdlxTv.setText("工单类型(一级)");
                    createLlGongdanleixing2.setVisibility(View.VISIBLE);
                    createLlGongdanleixing3.setVisibility(View.VISIBLE);
                } else {
                    gdlxTv.setText("工单类型");
                    createLlGongdanleixing2.setVisibility(View.GONE);
                    createLlGongdanleixing3.setVisibility(View.GONE);
                }

                // Prefills the level-one choices with the children of the matched node. If the
                // type picker is opened before the line is changed, it rebuilds these same lists
                // from the shown line name.
                String id = bean.getId() + "";
                gdStrList.clear();
                txList2.clear();
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                        gdStrList.add(pGdlxBeanList.get(i).getName());
                        txList2.add(pGdlxBeanList.get(i));
                    }
                }
                if (gdStrList.size() == 0) {
                    ToastUtil.show("暂无工单类型");
                }
                disDialog();
            }
        });
    }

    List<String> resourceList = new ArrayList<>();

    /**
     * Loads the resource tree for the current block and line, then preselects the category whose
     * id equals the F_RES_ID extra. The resource below it is set from the Sub_jhgdzyb extras.
     */
    private void getZiYuan(ResourceTypeBean resourceTypeBean) {
        if (resourceTypeBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("massifId", diKuaiId);
        jsonObject.put("resourceTypeCode", resourceTypeBean.getTypeKey());
        RequestData.getRequest(jsonObject.toJSONString(), Constants.UrlxcgdResourceBasicInfo, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // 页面已销毁（列表已置空）
                if (resourceList == null) return;
                resourceBasicInfoBean = JSON.parseObject(response, ResourceBasicInfoBean.class);
                // An empty value list shows "无" for both category and resource, and childrenBean
                // stays unset, so createOrder omits F_RES_ID and F_RES_NAME.
                if (resourceBasicInfoBean.getValue().size() == 0) {
                    createTvZiyuantype.setText("无");
                    createTvZiyuan.setText("无");
                } else {
                    for (int i = 0; i < resourceBasicInfoBean.getValue().size(); i++) {
                        if (resourceBasicInfoBean.getValue().get(i).getId().equals(getIntent().getStringExtra("F_RES_ID"))) {
                            valueBean = resourceBasicInfoBean.getValue().get(i);
                            createTvZiyuantype.setText(valueBean.getName());
                        }
                    }
                    if (valueBean == null) {
                        ToastUtil.show("暂无资源");
                        createTvZiyuantype.setText("无");
                        createTvZiyuan.setText("无");
                        return;
                    }
                    // Refills the resource names and shows the first child. Below, that child is
                    // then replaced by a bean built from the Sub_jhgdzyb_id and Sub_jhgdzyb extras
                    // whenever the id is non-empty.
                    resourceList.clear();
                    for (int i = 0; i < valueBean.getChildren().size(); i++) {
                        resourceList.add(valueBean.getChildren().get(i).getResourceName());
                        if (i == 0) {
                            childrenBean = valueBean.getChildren().get(i);
                            createTvZiyuan.setText(childrenBean.getResourceName());
                        }
                    }
                    // A non-empty id from the extras takes priority over the first child. With an
                    // empty id the row shows "无" even when children exist, while childrenBean
                    // still holds the first child, which createOrder would send.
                    if (!Sub_jhgdzyID.equals("")) {
                        ResourceBasicInfoBean.ValueBean.ChildrenBean childrenBeanes = new ResourceBasicInfoBean.ValueBean.ChildrenBean();
                        childrenBeanes.setId(Sub_jhgdzyID);
                        childrenBeanes.setResourceName(Sub_jhgdzyName);
                        childrenBean = childrenBeanes;
                        createTvZiyuan.setText(childrenBean.getResourceName());
                    } else {
                        ToastUtil.show("暂无资源");
                        createTvZiyuan.setText("无");
                    }

                }
            }
        });
    }

    List<String> gdStrList = new ArrayList<>();

    /**
     * Copies the launch extras into fields. The block extras are read only when a project id is
     * present, and the picture URL handed to putUrl starts the check-item update.
     */
    private void init() {
        createLlYgdh.setVisibility(View.VISIBLE);
        content = getIntent().getStringExtra("content");
        if (content != null && etWentimiaoshu != null) {
            etWentimiaoshu.setText(content);
        }
        f_type_id = getIntent().getStringExtra("F_type_id");
        proInsId = getIntent().getStringExtra("proInsId");
        xmId = getIntent().getStringExtra("F_PROJECT_ID");
        xmName = getIntent().getStringExtra("F_PROJECT_NAME");
        ygd_id = getIntent().getStringExtra("taskId");
        id = getIntent().getStringExtra("id");
        ygd_type = getIntent().getStringExtra("F_ORIGINAL_TYPE");
        order_state_state = getIntent().getStringExtra("order_state");
        order_state = getIntent().getStringExtra("F_ORIGINAL_CODE");
        line_code = getIntent().getStringExtra("F_TX_CODE");
        Sub_jhgdzyID = getIntent().getStringExtra("Sub_jhgdzyb_id");
        Sub_jhgdzyName = getIntent().getStringExtra("Sub_jhgdzyb");
        f_plan_proc_id = getIntent().getStringExtra("F_PLAN_PROC_ID");
        f_item_id = getIntent().getStringExtra("F_ITEM_ID");
        pic_url = getIntent().getStringExtra("url");


        // The zp_ values describe the check item being passed on, and itemUpdatefor sends them
        // unchanged in its update request.
        zp_content = getIntent().getStringExtra("zp_content");
        zp_id = getIntent().getStringExtra("zp_id");
        zp_result = getIntent().getStringExtra("zp_result");
        zp_instid = getIntent().getStringExtra("zp_instid");
        zp_checkid = getIntent().getStringExtra("zp_checkid");

        if (xmId != null && !xmId.equals("")) {
            diKuaiId = getIntent().getStringExtra("F_DIVIDE_ID");
            diKuaiName = getIntent().getStringExtra("F_DIVIDE_NAME");
            createTvDikuai.setText(diKuaiName);
        }
        GDCode = getIntent().getStringExtra("F_ORIGINAL_CODE") == null ||
                getIntent().getStringExtra("F_ORIGINAL_CODE").equals("") ? "" : getIntent().getStringExtra("F_ORIGINAL_CODE");
        createTvYgdh.setText(GDCode);

        this.photoSelectAdapter = new PublicPhotoSelectAdapter(this);
        this.photoSelectAdapter.setFlag(false);
        this.photoSelectAdapter.setOrderType(-1);
        rvImglist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImglist.setAdapter(this.photoSelectAdapter);
        // The adapter reports taps on its add tile here, and the pick result comes back in
        // onActivityResult under REQUEST_CODE_PICK.
        this.photoSelectAdapter.setAddListener(new PublicPhotoSelectAdapter.AddPhotoClickListener() {
            @Override
            public void onAddClick(int size) {
                ArrayList<CheckBillPicBean> listSize = CreateSendOrderCheckBillActivity.this.photoSelectAdapter.getSelectedPhotos();
                // At most 4 pictures are allowed, so the picker may take only the remaining slots.
                // For example, with 3 already selected it allows 1 more, and with 4 it does not
                // open.
                int picListSize = 4;
                if (picBeanList != null) {
                    picListSize = 4 - listSize.size();
                }
                if (picListSize <= 0) {
                    return;
                }
                Matisse.from(CreateSendOrderCheckBillActivity.this)
                        .choose(MimeType.ofImage()) // 选择类型：图片
                        .capture(true) // 是否支持拍照
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest")) // 拍照存储策略
                        .countable(true) // 是否显示序号
                        .maxSelectable(picListSize) // 最大选择数量
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f) // 缩略图缩放比例
                        .imageEngine(new Glide4Engine()) // 使用的图片加载引擎
                        .forResult(REQUEST_CODE_PICK);
            }

            @Override
            public void closeItem(int position) {

            }
        }, this);

        // returnUrl is emptied before putUrl refills it, so its size counts only this launch's
        // pictures, and putUrl compares that count to decide when all uploads are done.
        returnUrl.clear();
        putUrl(pic_url);
    }

    //转派时检查项的数据
    private String zp_content;
    private String zp_id;
    private String zp_result;
    private String zp_instid;
    private String zp_checkid;
    private String f_type_id;

    /**
     * Click handler for every row, reached through the ButterKnife binding. Pickers are guarded by
     * ButtonUtils.isFastDoubleClick so that a double tap opens one sheet.
     */
    @OnClick({R.id.create_tv_dikuai, R.id.create_tv_tijiao, R.id.create_ll_tiaoxian, R.id.create_ll_gongdanleixing,
            R.id.create_ll_gongdanleixing2, R.id.create_ll_gongdanleixing3, R.id.create_ll_chaoshijibie, R.id.create_ll_ziyuantype,
            R.id.create_ll_ziyuan, R.id.create_ll_fuzeren, R.id.create_ll_ygdh, R.id.iv_back})
    public void onViewClicked(View view) {
        List<String> txStrList;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.create_tv_dikuai:  //选地块
                Intent intent = new Intent(this, BlockChooseActivity.class);
                startActivityForResult(intent, 11);
                break;
            // Checks run in a fixed order: line, type, responsible person, timeout level, then
            // description. Position may stay empty.
            case R.id.create_tv_tijiao:  //提交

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
                if (StringUtil.isEmpty(problemDescription)) {
                    ToastUtil.show("请填写派出任务的具体描述信息");
                    return;
                }

                // A new dialog replaces the field, and the later dismiss calls in itemUpdatefor
                // and createOrder act on this one.
                loadingDialog = new LoadingDialog.Builder(this).create();
                loadingDialog.show();
                // The check-item update must succeed before the order is sent. Once an update has
                // answered, a resubmit goes straight to createOrder.
                if (!hasUpdatePic) {
                    itemUpdatefor(problemDescription, position);
                } else {
                    createOrder(problemDescription, position);
                }

                break;
            case R.id.create_ll_tiaoxian:   //条线

                if (txList.size() == 0) {
                    ToastUtil.show("暂无条线");
                    return;
                }


                if (!ButtonUtils.isFastDoubleClick()) {
                    txStrList = new ArrayList<>();
                    for (int i = 0; i < txList.size(); i++) {
                        txStrList.add(txList.get(i).getName());
                    }
                    BottomPicker.buildBottomPicker(this, txStrList, txDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            // A different line invalidates every lower choice and the responsible
                            // person, since the chooser URL carries the line. Picking the same
                            // line keeps them.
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
                            createTvTiaoxian.setText(txStrList.get(position) + "");

                            if (txStrList.get(position).equals("环境")) {
                                gdlxTv.setText("工单类型(一级)");
                                createLlGongdanleixing2.setVisibility(View.VISIBLE);
                                createLlGongdanleixing3.setVisibility(View.VISIBLE);

                            } else {
                                gdlxTv.setText("工单类型");
                                createLlGongdanleixing2.setVisibility(View.GONE);
                                createLlGongdanleixing3.setVisibility(View.GONE);

                            }
                            // Maps the picked line to its resource type by the line key without
                            // "_map". A key with no match leaves the previous resourceTypeBean in
                            // place, as does a line type request that failed.
                            if (resourceTypeBeans != null && resourceTypeBeans.size() != 0) {
                                for (int i = 0; i < resourceTypeBeans.size(); i++) {
                                    if (resourceTypeBeans.get(i).getTypeKey().equals(txList.get(txDefaultPos).getKey().replace("_map", ""))) {
                                        resourceTypeBean = resourceTypeBeans.get(i);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            // Works out the current line from the shown line name, then lists that line's child
            // types.
            case R.id.create_ll_gongdanleixing: {   //工单类型

                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (txList.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {

                    // Recovers txDefaultPos by matching the shown line name, so the children below
                    // follow a line that was prefilled by initData and never picked.
                    for (int i = 0; i < txList.size(); i++) {
                        if (txList.get(i).getName().equals(createTvTiaoxian.getText().toString())) {
                            txDefaultPos = i;
                        }
                    }

                    String id = txList.get(txDefaultPos).getId();
                    gdStrList.clear();
                    txList2.clear();
                    for (int i = 0; i < pGdlxBeanList.size(); i++) {
                        if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                            gdStrList.add(pGdlxBeanList.get(i).getName());
                            txList2.add(pGdlxBeanList.get(i));
                        }
                    }
                    if (gdStrList.size() == 0) {
                        ToastUtil.show("暂无工单类型");
                        return;
                    }

                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            // A different level-one pick clears level two, level three, the
                            // resource selection and the person. The resource and category label
                            // texts are left as shown.
                            if (gdDefaultPos != position) {
                                pGdlxBean2 = null;
                                pGdlxBean3 = null;
                                valueBean = null;
                                childrenBean = null;
                                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                                createTvGongdanleixing2.setText("");
                                createTvGongdanleixing3.setText("");
                                createTvFuzeren.setText("");
                            }
                            gdDefaultPos = position;
                            createTvGongdanleixing.setText(gdStrList.get(position));
                            // Finds the chosen bean by name across the whole flat list, so when
                            // two nodes share a name the last one wins. The id for the next level
                            // still comes from txList2 by index.
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))) {
                                    pGdlxBean = pGdlxBeanList.get(i);
                                }
                            }

                            String id = txList2.get(gdDefaultPos).getId();
                            List<String> gdStrList2 = new ArrayList<>();
                            txList3.clear();
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    gdStrList2.add(pGdlxBeanList.get(i).getName());
                                    txList3.add(pGdlxBeanList.get(i));
                                }
                            }
                            // A level-one type with no children shows "无". createOrder then skips
                            // the level-two fields for the "环境" line.
                            if (gdStrList2.size() == 0) {
                                createTvGongdanleixing2.setText("无");
                            }
                        }
                    });
                }


                break;
            }
            // Level-two choices are rebuilt here from txList2 at gdDefaultPos, which is the
            // level-one pick, and that rebuild also refreshes txList3.
            case R.id.create_ll_gongdanleixing2: { //工单类型2

                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (pGdlxBean == null) {
                    ToastUtil.show("请先选择工单类型");
                    return;
                }
                if (txList2.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {

                    String id = txList2.get(gdDefaultPos).getId();
                    List<String> gdStrList = new ArrayList<>();
                    txList3.clear();
                    for (int i = 0; i < pGdlxBeanList.size(); i++) {
                        if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                            gdStrList.add(pGdlxBeanList.get(i).getName());
                            txList3.add(pGdlxBeanList.get(i));
                        }
                    }
                    if (gdStrList.size() == 0) {
                        createTvGongdanleixing2.setText("无");
                        ToastUtil.show("暂无工单类型");
                        return;
                    }
                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos2, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            if (gdDefaultPos2 != position) {
                                pGdlxBean3 = null;
                                valueBean = null;
                                childrenBean = null;
                                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                                createTvGongdanleixing3.setText("");
                                createTvFuzeren.setText("");
                            }
                            gdDefaultPos2 = position;
                            createTvGongdanleixing2.setText(gdStrList.get(position));
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))) {
                                    pGdlxBean2 = pGdlxBeanList.get(i);
                                }
                            }

                            // Looks up level-three children of the chosen level-two node only to
                            // decide whether level three shows "无". The actual list is rebuilt
                            // when the level-three row is tapped.
                            String id = txList3.get(gdDefaultPos2).getId();
                            List<String> gdStrList3 = new ArrayList<>();
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    gdStrList3.add(pGdlxBeanList.get(i).getName());
                                }
                            }
                            if (gdStrList3.size() == 0) {
                                createTvGongdanleixing3.setText("无");
                            }
                        }
                    });
                }


                break;
            }
            // Level-three choices are the children of txList3 at gdDefaultPos2, which is the
            // level-two pick.
            case R.id.create_ll_gongdanleixing3: { //工单类型3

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
                if (txList3.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {

                    String id = txList3.get(gdDefaultPos2).getId();
                    List<String> gdStrList = new ArrayList<>();
                    for (int i = 0; i < pGdlxBeanList.size(); i++) {
                        if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                            gdStrList.add(pGdlxBeanList.get(i).getName());
                        }
                    }
                    if (gdStrList.size() == 0) {
                        createTvGongdanleixing3.setText("无");
                        ToastUtil.show("暂无工单类型");
                        return;
                    }
                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos3, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            gdDefaultPos3 = position;
                            createTvGongdanleixing3.setText(gdStrList.get(position));
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))) {
                                    pGdlxBean3 = pGdlxBeanList.get(i);
                                }
                            }
                        }
                    });


                }
                break;
            }
            case R.id.create_ll_chaoshijibie: //超时级别

                List<String> levList = new ArrayList<>();
                levList.add("普通");
                levList.add("一般");
                levList.add("严重");

                if (!ButtonUtils.isFastDoubleClick()) {
                    BottomPicker.buildBottomPicker(mContext, levList, csDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            csDefaultPos = position;
                            createTvChaoshijibie.setText(levList.get(position));
                            // The level sent to the server is the one-based position as a string.
                            // For example, "严重" at index 2 gives "3".
                            otLevel = position + 1 + "";
                        }
                    });
                }
                break;
            // Fetches the resource tree again on each tap, so the category list follows the
            // current block and line. The response replaces resourceBasicInfoBean.
            case R.id.create_ll_ziyuantype: //资源分类
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("massifId", diKuaiId);
                    jsonObject.put("resourceTypeCode", resourceTypeBean.getTypeKey());
                    RequestData.getRequest(jsonObject.toJSONString(), Constants.UrlxcgdResourceBasicInfo, new ResponseCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response) {
                            resourceBasicInfoBean = JSON.parseObject(response, ResourceBasicInfoBean.class);
                            List<String> resourceTypeList = new ArrayList<>();
                            if (resourceBasicInfoBean.getValue().size() == 0) {
                                ToastUtil.show("暂无资源分类");
                                return;
                            }
                            for (int i = 0; i < resourceBasicInfoBean.getValue().size(); i++) {
                                resourceTypeList.add(resourceBasicInfoBean.getValue().get(i).getName());
                            }

                            BottomPicker.buildBottomPicker(mContext, resourceTypeList, rsTypeDefaultPos, new BottomPicker.OnItemPickListener() {
                                @Override
                                public void onPick(int position, String label) {
                                    // A different category drops the chosen resource, because
                                    // resources are looked up only among valueBean's children.
                                    if (position != rsTypeDefaultPos) {
                                        childrenBean = null;
                                        createTvZiyuan.setText("");
                                    }
                                    rsTypeDefaultPos = position;
                                    createTvZiyuantype.setText(resourceTypeList.get(position));
                                    for (int i = 0; i < resourceBasicInfoBean.getValue().size(); i++) {
                                        if (resourceBasicInfoBean.getValue().get(i).getName().equals(resourceTypeList.get(position))) {
                                            valueBean = resourceBasicInfoBean.getValue().get(i);
                                        }
                                    }
                                }
                            });
                        }
                    });

                }

                break;
            case R.id.create_ll_ziyuan:         //资源
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (valueBean == null) {
                    ToastUtil.show("请先选择资源分类");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {

                    // Lists the children of the chosen category. If it has none, a toast appears
                    // and the picker does not open.
                    resourceList.clear();
                    for (int i = 0; i < valueBean.getChildren().size(); i++) {
                        resourceList.add(valueBean.getChildren().get(i).getResourceName());
                    }
                    if (resourceList.size() == 0) {
                        ToastUtil.show("暂无资源");
                        return;
                    }
                    BottomPicker.buildBottomEditPicker(mContext, resourceList, rsDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label) {
                            rsDefaultPos = position;
                            createTvZiyuan.setText(resourceList.get(position));
                            // Maps the picked name back to a child bean by name, and the last
                            // child with that name wins.
                            for (int i = 0; i < valueBean.getChildren().size(); i++) {
                                if (valueBean.getChildren().get(i).getResourceName().equals(resourceList.get(position))) {
                                    childrenBean = valueBean.getChildren().get(i);
                                }
                            }

                        }
                    });
                }

                break;
            case R.id.create_ll_fuzeren:        //负责人
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                // The web chooser gets the user token, the block id as orgId, and the line key and
                // name. It answers through onActivityResult with request code 12.
                String WebUrl = Constants.ticketHtmlUrl + "url/choosePrincipal?userToken=" + MyApplication.get().userToken()
                        + "&orgId=" + diKuaiId + "&dimCode=" + resourceTypeBean.getTypeKey() + "&lineName=" + createTvTiaoxian.getText().toString().trim();
                Intent starter = new Intent(this, PaiGongDanDBWebActivity.class);
                starter.putExtra("webUrl", WebUrl);
                startActivityForResult(starter, 12);
                break;
            case R.id.create_ll_ygdh:  //原工单号
                // These three check bill types open the check bill detail. Any other type goes by
                // F_ORIGINAL_TYPE: "1" opens the history page, "2" opens the inspection order
                // detail, and other values do nothing.
                if ("public_check".equals(f_type_id) || "bulid_check".equals(f_type_id) || "service_check".equals(f_type_id)) {
                    CheckBillDetailActivity.start(this, true, proInsId, "2", line_code, false, "1", order_state, "zyxcgd");
                } else {
                    if (ygd_type.equals("1")) {
                        String WebUrl1 = Constants.ticketHtmlUrl + "url/HistoryPlanOrder?ID_=" + ygd_id + "&userToken=" + MyApplication.get().userToken();
                        Intent intent1 = new Intent(this, PaiGongDanDBWebActivity.class);
                        intent1.putExtra("webUrl", WebUrl1);
                        startActivity(intent1);
                    } else if (ygd_type.equals("2")) {
                        XunChaGongDanDetailActivity.start(this, ygd_id, order_state, line_code, "1");
                    }

                }


                break;
        }
    }

    /**
     * Builds the order body from the current selections and posts it. On success it returns result
     * 201 with the collected pictures to the caller and closes; on failure it shows the server
     * message.
     */
    private void createOrder(String problemDescription, String position) {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (Uri uri : uploadedImages.keySet()) {
                String data = uploadedImages.get(uri).replace("fileId", "id").replace("fileName", "name").replace("filePath", "path");
                org.json.JSONObject json = new org.json.JSONObject(data);
                jsonArray.put(json);
            }
            jsonObject.put("pgd_attachment", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Upper-case keys carry the order fields. Block, person, line, original order and project
        // come from fields set in init, in onActivityResult or by the pickers.
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("F_DIVIDE_ID", diKuaiId);
        jsonObject1.put("F_DIVIDE_CODE", diKuaiCode);
        jsonObject1.put("F_DIVIDE_NAME", diKuaiName);
        jsonObject1.put("F_PROC_ID", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserId());
        jsonObject1.put("F_PROC_NAME", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());

        jsonObject1.put("F_TX_ID", resourceTypeBean.getId());
        jsonObject1.put("F_TX_NAME", resourceTypeBean.getName());
        jsonObject1.put("F_TX_CODE", resourceTypeBean.getTypeKey());

        if (childrenBean != null) {
            jsonObject1.put("F_RES_ID", childrenBean.getId());
            jsonObject1.put("F_RES_NAME", childrenBean.getResourceName());
        }

        if(pGdlxBean!=null){
            jsonObject1.put("F_TYPE", pGdlxBean.getKey());
            jsonObject1.put("F_TYPE_NAME", pGdlxBean.getName());
        }

        // Level-two and level-three codes are sent only for the "环境" line, and only when their
        // label is not "无" and a bean was picked.
        if (createTvTiaoxian.getText().toString().equals("环境")) {
            if(!createTvGongdanleixing2.getText().toString().equals("无")){
                if(pGdlxBean2!=null) {
                    jsonObject1.put("F_ENVIRMENT_TYPE2_CODE", pGdlxBean2.getKey());
                    jsonObject1.put("F_ENVIRMENT_TYPE2_NAME", pGdlxBean2.getName());
                }
            }
            if(!createTvGongdanleixing3.getText().toString().equals("无")){
                if(pGdlxBean3!=null) {
                    jsonObject1.put("F_ENVIRMENT_TYPE3_CODE", pGdlxBean3.getKey());
                    jsonObject1.put("F_ENVIRMENT_TYPE3_NAME", pGdlxBean3.getName());
                }
            }
        }


        jsonObject1.put("F_ORIGINAL_CODE", GDCode);
        jsonObject1.put("F_ORIGINAL_ID", id);
        jsonObject1.put("F_ORIGINAL_TYPE", ygd_type);
        jsonObject1.put("F_OT_LEVEL", otLevel);

        jsonObject1.put("F_DESC", problemDescription);
        jsonObject1.put("F_LOCATION", position);
        jsonObject1.put("F_PROJECT_ID", xmId);
        jsonObject1.put("F_PROJECT_NAME", xmName);
        // The attachment list is serialized from the adapter's selected photos, which include the
        // pictures from putUrl and from fresh picks.
        ArrayList<CheckBillPicBean> xsize = photoSelectAdapter.getSelectedPhotos();
        jsonObject1.put("pgd_attachment", HttpUtilApp.toJson(xsize));
        if (f_item_id != null) {
            jsonObject1.put("F_ITEM_ID", f_item_id);
        }
        if (f_plan_proc_id != null) {
            jsonObject1.put("F_PLAN_PROC_ID", f_plan_proc_id);
        }
        jsonObject1.toJSONString();
        RequestData.getRequest(jsonObject1.toJSONString(), Constants.UrlxcgdResOrderDistributeNew, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // The dialog is dismissed on any response. A body that parses with state true counts
            // as success, and a false state shows the server message while the user stays on the
            // page.
            @Override
            public void onResponse(String response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ResOrderDistributeNewBean resOrderDistributeNewBean = JSON.parseObject(response, ResOrderDistributeNewBean.class);
                if (resOrderDistributeNewBean.isState()) {
                    CreateSendOrderCheckBillActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("派工单创建成功");
                            Intent ii = new Intent();
                            ii.putExtra("type", "1");
                            ii.putExtra("url", HttpUtilApp.toJson(returnUrl));
                            // Result code 201 with type "1" and the returnUrl JSON tells the
                            // caller the order was created and which pictures the check item now
                            // has.
                            CreateSendOrderCheckBillActivity.this.setResult(201, ii);
                            CreateSendOrderCheckBillActivity.this.finish();
                        }
                    });
                } else {
                    ToastUtil.show(resOrderDistributeNewBean.getMessage());
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked picture is uploaded on its own, and its callback adds it to the adapter and
        // to returnUrl. A failed upload only shows a toast, so that picture is not counted.
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null)
                return;
            List<Uri> resultUris = Matisse.obtainResult(data);
            for (Uri uri : resultUris) {
                if (resultUris != null && resultUris.size() > 0) {
                    UploadUtil.uploadImageBackAll("", this, uri, new UploadUtil.UploadCallback() {
                        @Override
                        public void onSuccess(String imageUrl, Object tag) {
                            //路径 filePath
                            //id   fileId
                            try {
                                org.json.JSONObject json = new org.json.JSONObject(imageUrl);
                                // The list given to addPhotos is a copy of picBeanList plus the
                                // new picture. The returnUrl entry is built from the same upload
                                // response fields.
                                List<CheckBillPicBean> oldList = new ArrayList<>();
                                if (picBeanList != null && picBeanList.size() > 0)
                                    oldList.addAll(picBeanList);
                                CheckBillPicBean picBean = new CheckBillPicBean(json.getBoolean("success"), json.getString("fileId")
                                        , json.getString("filePath"), json.getString("fileName")
                                        , 0, String.valueOf(0), 1);
                                oldList.add(picBean);
                                // 转派时检查项和返回结果里的图片也带上这张
                                returnUrl.add(new CheckBillPicOfflineBean(json.getBoolean("success"), json.getString("fileId")
                                        , json.getString("filePath"), json.getString("fileName")
                                        , 0, String.valueOf(0), 1));
                                CreateSendOrderCheckBillActivity.this.photoSelectAdapter.addPhotos(oldList);
                            } catch (JSONException e) {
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
        // Request 11 is the block chooser. RESULT_OK takes the project from SharedPreferences and
        // the block from the result, while result code -5 clears both and shows "请选择". Either way
        // the person is cleared, since it was chosen for the old block.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                xmId = sp.getString("XMId", "");
                xmName = sp.getString("XMName", "");
                diKuaiId = data.getStringExtra("DiKuaiID");
                diKuaiCode = data.getStringExtra("DiKuaiCode");
                diKuaiName = data.getStringExtra("DiKuaiValue");
                createTvDikuai.setText(diKuaiName);
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                createTvFuzeren.setText("");
            } else if (resultCode == -5) {
                xmId = "";
                xmName = "";
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                createTvDikuai.setText("请选择");
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                createTvFuzeren.setText("");
            }

        }

        // The chooser page returns result code 1 with the person as JSON under "pgd_fzr", and any
        // other result keeps the current person.
        if (requestCode == 12 && resultCode == 1) {
            String pad_fzr = data.getStringExtra("pgd_fzr");
            byJobCodeAndOrgIdAndDimCodeDeeplyBean = JSON.parseObject(pad_fzr, PGD_FZRBean.class);
            createTvFuzeren.setText(byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());

        }
    }

    /**
     * Collects the pictures handed over as a JSON list and sends the check-item update once all of
     * them are in returnUrl. A null or short value sends the update at once with no pictures.
     */
    private void putUrl(String url) {
        if (url == null || "".equals(url) || url.length() < 5) {
            itemUpdatefor(null, null);
            return;
        }
        // Input starting with "{" is a single object rather than a list, and it is neither parsed
        // nor updated.
        if (url != null && url.length() > 3 && !url.startsWith("{")) {
            Type type = new TypeToken<List<CheckBillPicOfflineBean>>() {
            }.getType();
            ArrayList<CheckBillPicOfflineBean> picBeanListLocal = HttpUtilApp.getGson().fromJson(url, type);
            if (picBeanListLocal != null && picBeanListLocal.size() >= 1) {


                for (CheckBillPicOfflineBean offlineBean : picBeanListLocal) {
                    // A picture with a local path is uploaded first and then stored with the
                    // server path and an empty local path. Pictures without one are reused as they
                    // are.
                    if (offlineBean.getLocalPath() != null && !offlineBean.getLocalPath().equals("")) {
                        //磁盘图片

                        UploadUtil.uploadImageBackByFile("", this, offlineBean.getLocalPath(), new UploadUtil.UploadCallback() {
                            @Override
                            public void onSuccess(String imageUrl, Object tag) {
                                //路径 filePath
                                //id   fileId
                                try {
                                    org.json.JSONObject json = new org.json.JSONObject(imageUrl);
                                    List<CheckBillPicBean> oldList = new ArrayList<>();
                                    if (picBeanList != null && picBeanList.size() > 0)
                                        oldList.addAll(picBeanList);
                                    CheckBillPicBean picBean = new CheckBillPicBean(json.getBoolean("success"), json.getString("fileId")
                                            , json.getString("filePath"), json.getString("fileName")
                                            , 0, String.valueOf(0), 1);
                                    oldList.add(picBean);

                                    offlineBean.setPath(json.getString("filePath"));
                                    offlineBean.setLocalPath("");
                                    returnUrl.add(offlineBean);
                                    photoSelectAdapter.addPhotos(oldList);
                                    // The update is sent when the count of collected pictures
                                    // reaches the size of the handed-over list. For example, with
                                    // two remote pictures and one local one, the third addition,
                                    // after the upload, triggers it. A failed upload leaves the
                                    // count short, so no update is sent from here.
                                    if (returnUrl.size() == picBeanListLocal.size()) {
                                        itemUpdatefor(null, null);
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onFailed() {
                                ToastUtil.show("提交图片失败，请重试");
                            }
                        });

                        continue;
                    } else {
                        List<CheckBillPicBean> oldList = new ArrayList<>();
                        if (picBeanList != null && picBeanList.size() > 0)
                            oldList.addAll(picBeanList);
                        CheckBillPicBean picBean = new CheckBillPicBean(true, offlineBean.getId(), offlineBean.getPath(), offlineBean.getName()
                                , 0, String.valueOf(0), 1);
                        oldList.add(picBean);
                        returnUrl.add(offlineBean);
                        photoSelectAdapter.addPhotos(oldList);
                        if (returnUrl.size() == picBeanListLocal.size()) {
                            itemUpdatefor(null, null);
                        }
                    }
                }

            }
        }
    }

    /**
     * Posts the check item with its pictures to the bill update endpoint using the stored user
     * token. A null description means the call came from putUrl and only the update is sent, while
     * a description means a submit, so the order is created after any response.
     */
    private void itemUpdatefor(String problemDescription, String position) {
        // A zp_result other than "1" requires at least one picture before the item can be passed
        // on. Without one, a toast appears, any dialog is dismissed, and nothing is sent.
        if (!"1".equals(zp_result)) {
            if (returnUrl.size() == 0) {
                ToastUtil.show("不合格必须在转派前上传图片，请重新上传图片");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return;
            }
        }
        List<UpdateBillBean> upList = new ArrayList<>();
        UpdateBillBean billBean;
        // zp_content is sent as it is unless it is null or "1", in which case an empty content
        // goes instead.
        if (zp_content != null && !"1".equals(zp_content)) {
            billBean = new UpdateBillBean(zp_content, zp_id, JSON.toJSONString(returnUrl), zp_result, zp_instid, zp_checkid);
        } else {
            billBean = new UpdateBillBean("", zp_id, JSON.toJSONString(returnUrl), zp_result, zp_instid, zp_checkid);
        }

        upList.add(billBean);
        String prem = com.alibaba.fastjson.JSONArray.toJSON(upList).toString();
        SharedPreferences preferences = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        String userToken = preferences.getString("UserToken", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), prem);
        Request request1 = new Request.Builder()
                .url(Constants.updataBill)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        HttpUtilApp.getClient().newCall(request1).enqueue(new Callback() {
            // Failures are reported only for a submit, and the dialog closes so the user can try
            // again. A failure during the opening update is silent, and hasUpdatePic stays false,
            // so the next submit repeats the update.
            @Override
            public void onFailure(Call call, IOException e) {
                // 提交时请求失败：关闭提交对话框并提示，可再次提交
                if (StringUtil.isNotEmpty(problemDescription)) {
                    runOnUiThread(() -> {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("网络错误，请重试");
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Set on any HTTP response, whatever its status, so later submits skip the update
                // and go straight to createOrder.
                hasUpdatePic = true;
                if (StringUtil.isNotEmpty(problemDescription))
                    createOrder(problemDescription, position);
            }
        });
    }
}
