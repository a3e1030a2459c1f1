/*
 * Builds and submits a dispatch work order from a prior order whose project, block, line code,
 * resource and reference ids arrive as Intent extras. onCreate runs init to read those extras and
 * set up the photo strip, then initData starts three requests that fill in the block code, the
 * line type with its resource classification (through getZiYuan), and the work order type tree,
 * while a shared counter closes the loading dialog. Click handlers in onViewClicked drive
 * cascading pickers: each level's list is filtered from pGdlxBeanList by the parent id chosen one
 * level up, and changing a choice clears what depends on it. Block and responsible-person choices
 * come back through onActivityResult. Submitting validates the form, uploads any photos not yet in
 * uploadedImages, and only then calls createOrder, which posts one JSON object and finishes the
 * screen on success.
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
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.FuZuZhiXinXiBean;
import com.example.shimaostaff.bean.PGD_FZRBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResOrderDistributeNewBean;
import com.example.shimaostaff.bean.ResourceBasicInfoBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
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
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.JsonObject;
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

public class CreateSendOrderActivity2 extends AppCompatActivity {
    @BindView(R.id.create_tv_tijiao)
    TextView createTvTijiao;
    @BindView(R.id.create_tv_tiaoxian)
    TextView createTvTiaoxian;
    @BindView(R.id.create_ll_tiaoxian)
    LinearLayout createLlTiaoxian;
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
    @BindView(R.id.create_tv_ziyuantype)
    TextView createTvZiyuantype;
    @BindView(R.id.create_ll_ziyuantype)
    LinearLayout createLlZiyuantype;
    @BindView(R.id.create_tv_ziyuan)
    TextView createTvZiyuan;
    @BindView(R.id.create_ll_ziyuan)
    LinearLayout createLlZiyuan;
    @BindView(R.id.create_tv_fuzeren)
    TextView createTvFuzeren;
    @BindView(R.id.create_ll_fuzeren)
    LinearLayout createLlFuzeren;
    @BindView(R.id.create_tv_chaoshijibie)
    TextView createTvChaoshijibie;
    @BindView(R.id.create_ll_chaoshijibie)
    LinearLayout createLlChaoshijibie;
    @BindView(R.id.create_tv_ygdh)
    TextView createTvYgdh;
    @BindView(R.id.create_ll_ygdh)
    LinearLayout createLlYgdh;
    @BindView(R.id.create_tv_dikuai)
    TextView createTvDikuai;
    @BindView(R.id.et_wentimiaoshu)
    EditText etWentimiaoshu;
    @BindView(R.id.et_weizhi)
    EditText etWeizhi;
    @BindView(R.id.rv_imglist)
    RecyclerView rvImglist;
    @BindView(R.id.gdlx_tv)
    TextView gdlxTv;
    /**
     * Created in onCreate for the startup load and created again on each submit; every place that
     * closes it first checks that it exists and is showing, so a second close attempt does
     * nothing.
     */
    private LoadingDialog loadingDialog;
    private String userId;
    private String xmName;
    private String xmId;

    /**
     * Last chosen index of each bottom picker, passed back as that picker's starting position.
     * gdDefaultPos also indexes txList2, and gdDefaultPos2 indexes txList3, because each of those
     * lists is filled in the same loop as the names the picker shows.
     */
    private int txDefaultPos = 0, gdDefaultPos = 0, gdDefaultPos2 = 0, gdDefaultPos3 = 0, rsTypeDefaultPos = 0, rsDefaultPos = 0, nameDefaultPos = 0, csDefaultPos = 0;
    /**
     * Responsible person returned by the web chooser under request code 12. Submit refuses to go
     * on while it is null, and a new block, a new line or a new first- or second-level type sets
     * it back to null.
     */
    private PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean;
    /**
     * resourceTypeBeans holds the line types from the server, and resourceTypeBean is the one
     * matching the current line; the type, resource, person and submit handlers check it before
     * acting. valueBean is the chosen resource classification and childrenBean the chosen resource
     * inside it.
     */
    private List<ResourceTypeBean> resourceTypeBeans;
    private ResourceTypeBean resourceTypeBean;
    private ResourceBasicInfoBean resourceBasicInfoBean;
    private ResourceBasicInfoBean.ValueBean valueBean;
    private ResourceBasicInfoBean.ValueBean.ChildrenBean childrenBean;
    /**
     * Three levels of work order types. txList holds the entries whose key without "_map" equals
     * the F_TX_CODE extra, txList2 the children of the chosen txList entry, and txList3 the
     * children of the chosen txList2 entry. pGdlxBean, pGdlxBean2 and pGdlxBean3 are the picks at
     * each level.
     */
    List<PGdlxBean> txList = new ArrayList<>();
    List<PGdlxBean> txList2 = new ArrayList<>();
    List<PGdlxBean> txList3 = new ArrayList<>();
    private PGdlxBean pGdlxBean, pGdlxBean2, pGdlxBean3;
    /**
     * Shown in create_tv_ygdh and sent as F_ORIGINAL_CODE; init sets it to the F_ORIGINAL_CODE
     * extra, or to "" when that extra is missing or empty.
     */
    String GDCode = "";
    /**
     * diKuaiId comes from the F_DIVIDE_ID extra (read only when a project id is present) or from
     * the block chooser, and it scopes the resource and responsible-person lookups. diKuaiCode is
     * found by matching diKuaiId against the block list response, or is set by the chooser.
     */
    private String diKuaiName, diKuaiId, diKuaiCode;
    private String order_state = "";
    private String line_code = "";
    String ygd_id = "";
    String ygd_type = "";
    String Sub_jhgdzyName = "";
    String Sub_jhgdzyID = "";
    /**
     * When the changeDivide extra is non-empty, tapping the block label does nothing, so the block
     * passed in cannot be changed on this screen.
     */
    String changeDivide = "";
    /**
     * Maps each selected photo Uri to the upload response text for it. The map survives failed
     * submit attempts, so photos uploaded on an earlier try are not sent again, and its size is
     * what tells the upload step that everything is done.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    /**
     * Request code for the Matisse image picker; the codes for the block chooser (11) and the
     * responsible-person page (12) are written inline.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    /**
     * Last pGdlxBeanList entry that matched F_TX_CODE during initData; while it stays null, the
     * first-level type lists are not prefilled.
     */
    PGdlxBean bean;
    /**
     * Flat list of every work order type from the server; each picker level is rebuilt from it by
     * matching parentId against the id chosen one level up.
     */
    private List<PGdlxBean> pGdlxBeanList;
    private CreateSendOrderActivity2 mContext;
    private String otLevel;//超时级别
    /**
     * Preferences file "SP_PEOPLE", read for UserId at start and for XMId and XMName after a block
     * is chosen.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init reads the extras and sets up the photo list, userId is loaded next, and initData
        // has to come after both, because its first request sends userId and xmId.
        super.onCreate(savedInstanceState);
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
        // The dialog stays up until disDialog has been called twice by the startup responses.
        loadingDialog = new LoadingDialog.Builder(this)
                .create();
        loadingDialog.show();
    }

    /**
     * Counts startup completions for disDialog; nothing resets it.
     */
    private int pos = 0;

    /**
     * Closes the dialog only when the count becomes exactly 2, and any later call finds it above 2
     * and does nothing. Example: if the line-type response arrives first with a non-empty list, it
     * calls this twice and brings the count to 2, so the dialog closes; the later type response
     * then makes it 3 with no effect.
     */
    private void disDialog() {
        pos++;
        if (pos == 2) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }
    }

    /**
     * Starts three requests whose callbacks each write only their own fields; nothing here fixes
     * the order in which they complete.
     */
    private void initData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("parentOrgId", xmId);
        // Fetches the block list for userId under project xmId, used only to find diKuaiCode by
        // matching each entry's id to diKuaiId (the last match wins). Errors are ignored and do
        // not count toward closing the dialog, and diKuaiCode then stays as it was.
        RequestData.getBlockListOne(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                List<FuZuZhiXinXiBean> fuZuZhiXinXiBeanList = JSON.parseArray(response, FuZuZhiXinXiBean.class);
                if (fuZuZhiXinXiBeanList != null) {
                    for (int i = 0; i < fuZuZhiXinXiBeanList.size(); i++) {
                        if (fuZuZhiXinXiBeanList.get(i).getId().equals(diKuaiId)) {
                            diKuaiCode = fuZuZhiXinXiBeanList.get(i).getCode();
                        }
                    }
                }
            }
        }, "");

        //获取资源列表
        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disDialog();
            }

            @Override
            public void onResponse(String response) {
                // Picks the line type whose typeKey equals F_TX_CODE with "_map" removed; for
                // example, an extra "abc_map" matches typeKey "abc". The last match wins and its
                // name fills the line label. An empty list skips getZiYuan and adds only one to
                // the dialog counter.
                resourceTypeBeans = JSON.parseArray(response, ResourceTypeBean.class);
                disDialog();
                if (resourceTypeBeans.size() != 0) {
                    for (int i = 0; i < resourceTypeBeans.size(); i++) {
                        if (resourceTypeBeans.get(i).getTypeKey().equals(getIntent().getStringExtra("F_TX_CODE").replace("_map", ""))) {
                            resourceTypeBean = resourceTypeBeans.get(i);
                            createTvTiaoxian.setText(resourceTypeBean.getName() + "");
                        }
                    }
                    // getZiYuan returns at once when no type matched, which leaves
                    // resourceTypeBean null, so the handlers that need a line keep showing the
                    // "choose a line" toast.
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
                //关联条线的都列举出来
                pGdlxBeanList = JSON.parseArray(response, PGdlxBean.class);
                // Collects into txList each type whose key without "_map" equals F_TX_CODE, and
                // bean keeps the last one. Here "_map" is removed from the server key, while the
                // line-type lookup above removes it from the extra.
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getKey().replace("_map", "").equals(getIntent().getStringExtra("F_TX_CODE"))) {
                        bean = pGdlxBeanList.get(i);
                        txList.add(pGdlxBeanList.get(i));
                    }
                }
                // With no match, this counts as this response's completion and the first-level
                // lists stay empty.
                if (bean == null) {
                    disDialog();
                    return;
                }

                // The "环境" line has three type levels, so the second and third rows are shown; any
                // other line shows only the first level.
                if (bean.getName().equals("环境")) {
                    gdlxTv.setText("工单类型(一级)");
                    createLlGongdanleixing2.setVisibility(View.VISIBLE);
                    createLlGongdanleixing3.setVisibility(View.VISIBLE);
                } else {
                    gdlxTv.setText("工单类型");
                    createLlGongdanleixing2.setVisibility(View.GONE);
                    createLlGongdanleixing3.setVisibility(View.GONE);
                }


                // Prefills gdStrList and txList2 with the first-level types under bean, in the
                // same order, so that a picker index selects the matching bean. This only prepares
                // the lists and does not choose a type.
                String id = bean.getId() + "";
                //匹配工单类型
                gdStrList.clear();
                txList2.clear();
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                        gdStrList.add(pGdlxBeanList.get(i).getName());
                        txList2.add(pGdlxBeanList.get(i));
                    }
                }

                // An empty result only shows a toast, and the dialog counter still advances.
                if (gdStrList.size() == 0) {
                    ToastUtil.show("暂无工单类型");
                }
                disDialog();
            }
        });


    }

    /**
     * Loads the resource classifications for the block and line type, then preselects from the
     * extras. valueBean becomes the entry whose id equals F_RES_ID, and the resource is rebuilt
     * from Sub_jhgdzyID and Sub_jhgdzyName instead of being picked from the returned children. It
     * is called only from the line-type response in initData.
     */
    private void getZiYuan(ResourceTypeBean resourceTypeBean) {
        if (resourceTypeBean == null) return;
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
                // An empty value list marks both resource labels "无" and leaves valueBean and
                // childrenBean untouched, so createOrder sends F_RES_ID and F_RES_NAME only if a
                // resource was set some other way.
                if (resourceBasicInfoBean.getValue().size() == 0) {
                    ToastUtil.show("暂无资源分类");
                    createTvZiyuantype.setText("无");
                    createTvZiyuan.setText("无");
                    return;
                }

                for (int i = 0; i < resourceBasicInfoBean.getValue().size(); i++) {
                    if (resourceBasicInfoBean.getValue().get(i).getId().equals(getIntent().getStringExtra("F_RES_ID"))) {
                        valueBean = resourceBasicInfoBean.getValue().get(i);
                        createTvZiyuantype.setText(valueBean.getName());
                    }
                }

                // The preset child carries only an id and a name, which is all that createOrder
                // reads from childrenBean.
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
        });
    }

    /**
     * resourceList holds the names under valueBean shown by the resource picker, and the picked
     * name is mapped back to a child. gdStrList holds the first-level type names, aligned index by
     * index with txList2.
     */
    List<String> resourceList = new ArrayList<>();
    List<String> gdStrList = new ArrayList<>();

    /**
     * Reads every extra the screen depends on. The block is taken from the extras only when
     * F_PROJECT_ID is non-empty; otherwise diKuaiId stays null until the block chooser returns.
     */
    private void init() {
        createLlYgdh.setVisibility(View.VISIBLE);
        xmId = getIntent().getStringExtra("F_PROJECT_ID");
        xmName = getIntent().getStringExtra("F_PROJECT_NAME");
        //原始工单id
        ygd_id = getIntent().getStringExtra("taskId");
        //原始工单来源类型
        ygd_type = getIntent().getStringExtra("F_ORIGINAL_TYPE");
        //原始工单编号
        order_state = getIntent().getStringExtra("F_ORIGINAL_CODE");
        //条线编码
        line_code = getIntent().getStringExtra("F_TX_CODE");
        //预选资源ID
        Sub_jhgdzyID = getIntent().getStringExtra("Sub_jhgdzyb_id");
        //预选资源名称
        Sub_jhgdzyName = getIntent().getStringExtra("Sub_jhgdzyb");

        changeDivide = getIntent().getStringExtra("changeDivide");

        if (xmId != null && !xmId.equals("")) {
            diKuaiId = getIntent().getStringExtra("F_DIVIDE_ID");
            diKuaiName = getIntent().getStringExtra("F_DIVIDE_NAME");
            createTvDikuai.setText(diKuaiName);

        }

        GDCode = getIntent().getStringExtra("F_ORIGINAL_CODE") == null || getIntent().getStringExtra("F_ORIGINAL_CODE").equals("") ? "" : getIntent().getStringExtra("F_ORIGINAL_CODE");
        createTvYgdh.setText(GDCode);


        // Sets up the horizontal photo strip; the adapter's selected Uris are what submit later
        // compares with uploadedImages.
        photoSelectAdapter = new PhotoSelectAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvImglist.setLayoutManager(manager);
        rvImglist.setAdapter(photoSelectAdapter);
        // The add listener opens Matisse with a cap of 4 - (n - 1) images, where n is the
        // adapter's current item count, so with 3 items 2 more can be chosen. The result comes
        // back to onActivityResult under REQUEST_CODE_PICK.
        photoSelectAdapter.setAddListener(size -> {
                    Matisse.from(this)
                            .choose(MimeType.ofImage())//图片类型
                            .captureStrategy(//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                                    new CaptureStrategy(true, "com.jsf.piccompresstest"))
                            .capture(true)//选择照片时，是否显示拍照
                            .countable(true) // true:选中后显示数字;false:选中后显示对号
                            .maxSelectable((4 - (photoSelectAdapter.getItemCount() - 1)))//可选的最大数
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                            .thumbnailScale(0.85f)//缩放比例
                            .imageEngine(new Glide4Engine())//图片加载引擎
                            .forResult(REQUEST_CODE_PICK);
                }
                , this);
    }

    /**
     * Holds the chosen photo Uris, read through getSelectedPhotos on submit.
     */
    private PhotoSelectAdapter photoSelectAdapter;

    @OnClick({R.id.iv_back, R.id.create_ll_tiaoxian, R.id.create_ll_gongdanleixing, R.id.create_ll_gongdanleixing2, R.id.create_ll_gongdanleixing3, R.id.create_ll_ziyuantype, R.id.create_ll_ziyuan
            , R.id.create_tv_dikuai, R.id.create_ll_fuzeren, R.id.create_ll_chaoshijibie, R.id.create_ll_ygdh, R.id.create_tv_tijiao})
    public void onViewClicked(View view) {
        // Each case checks that the choices above it are made before opening its picker; most
        // pickers are also guarded by ButtonUtils.isFastDoubleClick, so a quick second tap is
        // ignored.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.create_tv_dikuai:
                //选择地块
                if (StringUtil.isEmpty(changeDivide)) {
                    Intent intent = new Intent(this, BlockChooseActivity.class);
                    startActivityForResult(intent, 11);
                }
                break;

            //原工单编号跳转页面
            case R.id.create_ll_ygdh:
                // A ygd_type of "1" opens the web history page for ygd_id with the user token, "2"
                // opens the inspection detail screen, and any other value does nothing.
                if (ygd_type.equals("1")) {
                    String WebUrl = Constants.ticketHtmlUrl + "url/HistoryPlanOrder?ID_=" + ygd_id + "&userToken=" + MyApplication.get().userToken();
                    Intent intent = new Intent(this, PaiGongDanDBWebActivity.class);
                    intent.putExtra("webUrl", WebUrl);
                    startActivity(intent);
                } else if (ygd_type.equals("2")) {
                    XunChaGongDanDetailActivity.start(this, ygd_id, order_state, line_code, "1");
                }
                break;

            //条线
            case R.id.create_ll_tiaoxian:
                // txList is filled only by the startup type response, so until it arrives this
                // shows the "no line" toast.
                if (txList.size() == 0) {
                    ToastUtil.show("暂无条线");
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> txStrList = new ArrayList<>();
                    for (int i = 0; i < txList.size(); i++) {
                        txStrList.add(txList.get(i).getName());
                    }
                    BottomPicker.buildBottomPicker(this, txStrList, txDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            // Choosing a different line clears every dependent pick and label,
                            // from the first type level down to the responsible person; choosing
                            // the same line again keeps them.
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
                            // Same visibility rule as at startup: only "环境" shows the second and
                            // third type levels.
                            if (txStrList.get(position).equals("环境")) {
                                gdlxTv.setText("工单类型(一级)");
                                createLlGongdanleixing2.setVisibility(View.VISIBLE);
                                createLlGongdanleixing3.setVisibility(View.VISIBLE);
                            } else {
                                gdlxTv.setText("工单类型");
                                createLlGongdanleixing2.setVisibility(View.GONE);
                                createLlGongdanleixing3.setVisibility(View.GONE);
                            }
                            // Derives resourceTypeBean again from the chosen txList key without
                            // "_map"; with no match, the previous value is kept.
                            if (resourceTypeBeans.size() != 0) {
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

            case R.id.create_ll_gongdanleixing:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                if (txList.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {
                    // id is the chosen line entry's id; its children refill gdStrList and txList2
                    // together, so both lists share indexes.
                    String id = txList.get(txDefaultPos).getId();
                    //匹配工单类型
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
                        public void onPick(int position, String item) {
                            // A different first-level pick clears the lower levels, the resource
                            // picks and the responsible person, together with their labels.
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
                            // The bean is found by name among this line's children, so if two of
                            // them share a name the later one is kept. The same lookup is used for
                            // levels two and three.
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    pGdlxBean = pGdlxBeanList.get(i);
                                }
                            }

                            // From here, id is the chosen first-level type's id; the lookup above
                            // still used the line's id. Its children refill txList3, and if there
                            // are none the second level is shown as "无", which createOrder then
                            // skips.
                            String id = txList2.get(gdDefaultPos).getId();
                            //匹配工单类型
                            List<String> gdStrList2 = new ArrayList<>();
                            txList3.clear();
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    gdStrList2.add(pGdlxBeanList.get(i).getName());
                                    txList3.add(pGdlxBeanList.get(i));
                                }
                            }

                            if (gdStrList2.size() == 0) {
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
                if (txList2.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {
                    // Children of the chosen first-level type. This local gdStrList hides the
                    // field of the same name, so the field keeps the first-level names.
                    String id = txList2.get(gdDefaultPos).getId();
                    //匹配工单类型
                    List<String> gdStrList = new ArrayList<>();
                    txList3.clear();
                    for (int i = 0; i < pGdlxBeanList.size(); i++) {
                        if (pGdlxBeanList.get(i).getParentId().equals(id)) {
                            gdStrList.add(pGdlxBeanList.get(i).getName());
                            txList3.add(pGdlxBeanList.get(i));
                        }
                    }

                    // For a first-level type with no children, the second level is marked "无" and
                    // no picker opens.
                    if (gdStrList.size() == 0) {
                        createTvGongdanleixing2.setText("无");
                        ToastUtil.show("暂无工单类型");
                        return;
                    }


                    BottomPicker.buildBottomPicker(this, gdStrList, gdDefaultPos2, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            // A different second-level pick clears the third-level pick, the
                            // resource picks and the responsible person, but blanks only the
                            // third-level and person labels.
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
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    pGdlxBean2 = pGdlxBeanList.get(i);
                                }
                            }

                            // Only checks whether the chosen second-level type has children, to
                            // mark the third level "无"; txList3 is not changed here.
                            String id = txList3.get(gdDefaultPos2).getId();
                            //匹配工单类型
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
                if (txList3.size() <= 0) {
                    ToastUtil.show("暂无工单类型");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {
                    // txList3 at gdDefaultPos2 is the chosen second-level type, because both were
                    // filled in the same loop as the second-level picker list; its children are
                    // the third-level options.
                    String id = txList3.get(gdDefaultPos2).getId();
                    //匹配工单类型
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
                        public void onPick(int position, String item) {
                            // Nothing depends on the third level, so this pick clears nothing.
                            gdDefaultPos3 = position;
                            createTvGongdanleixing3.setText(gdStrList.get(position));
                            for (int i = 0; i < pGdlxBeanList.size(); i++) {
                                if (pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))
                                        && pGdlxBeanList.get(i).getParentId().equals(id)) {
                                    pGdlxBean3 = pGdlxBeanList.get(i);
                                }
                            }
                        }
                    });

                }
                break;

            //资源
            case R.id.create_ll_ziyuan:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                // The resource list comes from valueBean's children, so a classification must be
                // chosen or preselected first.
                if (valueBean == null) {
                    ToastUtil.show("请先选择资源分类");
                    return;
                }

                if (!ButtonUtils.isFastDoubleClick()) {
                    resourceList.clear();
                    for (int i = 0; i < valueBean.getChildren().size(); i++) {
                        resourceList.add(valueBean.getChildren().get(i).getResourceName());
                    }

                    if (resourceList.size() == 0) {
                        ToastUtil.show("暂无资源");
                        return;
                    }


                    // childrenBean is matched by name, so if two children share a name the last
                    // one is kept.
                    BottomPicker.buildBottomEditPicker(mContext, resourceList, rsDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String item) {
                            rsDefaultPos = position;
                            createTvZiyuan.setText(resourceList.get(position));
                            //匹配资源对象
                            for (int i = 0; i < valueBean.getChildren().size(); i++) {
                                if (valueBean.getChildren().get(i).getResourceName().equals(resourceList.get(position))) {
                                    childrenBean = valueBean.getChildren().get(i);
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
                    // Fetches the classification list again on every tap instead of reusing the
                    // startup result, and replaces resourceBasicInfoBean with the new response.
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
                                public void onPick(int position, String item) {
                                    // A different classification index clears the chosen resource;
                                    // valueBean is then matched by name, with the last match kept.
                                    if (position != rsTypeDefaultPos) {
                                        childrenBean = null;
                                        createTvZiyuan.setText("");
                                    }

                                    rsTypeDefaultPos = position;
                                    createTvZiyuantype.setText(resourceTypeList.get(position));
                                    //资源分类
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
            //负责人
            case R.id.create_ll_fuzeren:
                if (resourceTypeBean == null) {
                    ToastUtil.show("请先选择条线");
                    return;
                }
                // The web chooser is scoped by block id, line type key and the displayed line
                // name; it answers under request code 12, and only resultCode 1 is handled.
                String WebUrl = Constants.ticketHtmlUrl + "url/choosePrincipal?userToken=" + MyApplication.get().userToken() + "&orgId=" + diKuaiId + "&dimCode=" + resourceTypeBean.getTypeKey() + "&lineName=" + createTvTiaoxian.getText().toString().trim();
                Intent intent = new Intent(this, PaiGongDanDBWebActivity.class);
                intent.putExtra("webUrl", WebUrl);
                startActivityForResult(intent, 12);
                break;
            case R.id.create_ll_chaoshijibie:
                // The pick is stored as a 1-based string: "普通" gives "1", "一般" gives "2" and "严重"
                // gives "3". otLevel stays null until something is picked, and submit rejects
                // null.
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
                // Checks run in this order: line, first-level type, responsible person, timeout
                // level, description. The location may be empty, and the second and third type
                // levels and the resource are not required.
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

                // A new dialog covers upload and submit; it is closed by createOrder's callbacks
                // or by an upload failure.
                loadingDialog = new LoadingDialog.Builder(this)
                        .create();
                loadingDialog.show();

                final List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();

                //先检查图片是否都上传完毕
                if (allSelectedPhotos == null || allSelectedPhotos.size() == 0) {
                    //沒图片，直接上传
                    createOrder(problemDescription, position);
                } else {
                    //检查是否都已上传完毕
                    final List<Uri> todoUpload = new ArrayList<>();//待上传的地址
                    // Queues every selected photo whose Uri has no stored upload response.
                    // Example: with A and B uploaded on an earlier try and B and C selected now,
                    // only C is queued.
                    for (Uri uri : allSelectedPhotos) {
                        if (!uploadedImages.keySet().contains(uri)) {
                            todoUpload.add(uri);
                        }
                    }

                    //删除无用的
                    for (final Uri uri : uploadedImages.keySet()) {
                        // Drops responses for photos no longer selected, so the map holds only the
                        // current selection and its size can be compared with the selection count;
                        // in the example above, A is removed, leaving B.
                        if (!allSelectedPhotos.contains(uri)) {
                            uploadedImages.remove(uri);
                        }
                    }

                    //进行上传，上传完成后创建
                    uploadImageWithCallback(todoUpload, allSelectedPhotos, new Runnable() {
                        // Runs once the map size equals the selection size, which can happen at
                        // once when every photo was already uploaded.
                        @Override
                        public void run() {
                            createOrder(problemDescription, position);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds one flat JSON object from the current picks and posts it. The person, resource and
     * type-level fields are added only when their bean is set, so they are left out rather than
     * sent as null.
     */
    private void createOrder(String problemDescription, String position) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {

            // Turns each stored upload response into an attachment by renaming fileId, fileName
            // and filePath to id, name and path in the raw text and parsing the result with
            // org.json. A parse failure ends the loop, and the attachments parsed so far are still
            // sent. The order follows ConcurrentHashMap iteration, not the order of selection.
            for (Uri uri : uploadedImages.keySet()) {
                String data = uploadedImages.get(uri).replace("fileId", "id").replace("fileName", "name").replace("filePath", "path");
                org.json.JSONObject json = new org.json.JSONObject(data);
                jsonArray.put(json);
            }

            jsonObject.put("pgd_attachment", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject paramJsonObject = new JSONObject();

        paramJsonObject.put("F_DIVIDE_ID", diKuaiId);
        paramJsonObject.put("F_DIVIDE_CODE", diKuaiCode);
        paramJsonObject.put("F_DIVIDE_NAME", diKuaiName);
        if (byJobCodeAndOrgIdAndDimCodeDeeplyBean != null) {
            paramJsonObject.put("F_PROC_ID", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserId());
            paramJsonObject.put("F_PROC_NAME", byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());
        }
        paramJsonObject.put("F_TX_ID", resourceTypeBean.getId());
        paramJsonObject.put("F_TX_NAME", resourceTypeBean.getName());
        paramJsonObject.put("F_TX_CODE", resourceTypeBean.getTypeKey());
        if (childrenBean != null) {
            paramJsonObject.put("F_RES_ID", childrenBean.getId());
            paramJsonObject.put("F_RES_NAME", childrenBean.getResourceName());
        }

        if (pGdlxBean != null) {
            paramJsonObject.put("F_TYPE", pGdlxBean.getKey());
            paramJsonObject.put("F_TYPE_NAME", pGdlxBean.getName());
        }

        // The second and third levels are sent only for the "环境" line, and only when their label
        // is not "无" and a bean was picked.
        if (createTvTiaoxian.getText().toString().equals("环境")) {
            if (!createTvGongdanleixing2.getText().toString().equals("无")) {
                if (pGdlxBean2 != null) {
                    paramJsonObject.put("F_ENVIRMENT_TYPE2_CODE", pGdlxBean2.getKey());
                    paramJsonObject.put("F_ENVIRMENT_TYPE2_NAME", pGdlxBean2.getName());
                }
            }

            if (!createTvGongdanleixing3.getText().toString().equals("无")) {
                if (pGdlxBean3 != null) {
                    paramJsonObject.put("F_ENVIRMENT_TYPE3_CODE", pGdlxBean3.getKey());
                    paramJsonObject.put("F_ENVIRMENT_TYPE3_NAME", pGdlxBean3.getName());
                }
            }
        }


        // F_ORIGINAL_ID and F_ORIGINAL_TYPE pass on ygd_id and ygd_type exactly as they came from
        // the extras.
        paramJsonObject.put("F_ORIGINAL_CODE", GDCode);
        paramJsonObject.put("F_ORIGINAL_ID", ygd_id);
        paramJsonObject.put("F_ORIGINAL_TYPE", ygd_type);
        paramJsonObject.put("F_OT_LEVEL", otLevel);
        paramJsonObject.put("F_DESC", problemDescription);
        paramJsonObject.put("F_LOCATION", position);
        paramJsonObject.put("F_PROJECT_ID", xmId);
        paramJsonObject.put("F_PROJECT_NAME", xmName);
        paramJsonObject.put("pgd_attachment", jsonArray.toString());
        // is_smart is "1" only when the classification label starts with "物联"; an empty label or
        // any other text gives "0".
        if (StringUtil.isNotEmpty(createTvZiyuantype.getText().toString())) {
            if (createTvZiyuantype.getText().toString().startsWith("物联")) {
                paramJsonObject.put("is_smart", "1");
            } else {
                paramJsonObject.put("is_smart", "0");
            }
        } else {
            paramJsonObject.put("is_smart", "0");
        }

        // is_quality is "1" or "0" from the chosen person's isQuality flag; the field is left out
        // when no person is set.
        if (byJobCodeAndOrgIdAndDimCodeDeeplyBean != null) {
            paramJsonObject.put("is_quality", byJobCodeAndOrgIdAndDimCodeDeeplyBean.isQuality ? "1" : "0");
        }

        // On success (isState true) the screen finishes; otherwise the server message is shown and
        // the form stays filled, and uploadedImages keeps the photos already sent for the next
        // try.
        RequestData.getRequest(paramJsonObject.toJSONString(), Constants.UrlxcgdResOrderDistributeNew, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onResponse(String response) {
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

        // Matisse results are added to the adapter; a cancelled pick (null data) or an empty
        // result changes nothing.
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null) {
                return;
            } else {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    photoSelectAdapter.addPhotos(uris);
                }
            }
        }

        // Block chooser result. RESULT_OK: the project is re-read from prefs and the new
        // block is applied. -5 clears project and block. Both clear the responsible person and the
        // resource classification and resource, because those choosers are scoped by block id.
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
                valueBean = null;
                childrenBean = null;
                createTvZiyuantype.setText("");
                createTvZiyuan.setText("");
            } else if (resultCode == -5) {
                xmId = "";
                xmName = "";
                diKuaiId = "";
                diKuaiCode = "";
                diKuaiName = "";
                createTvDikuai.setText("请选择");
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = null;
                createTvFuzeren.setText("");
                valueBean = null;
                childrenBean = null;
                createTvZiyuantype.setText("");
                createTvZiyuan.setText("");
            }
        }

        if (requestCode == 12) {
            // Only resultCode 1 is accepted. The pgd_fzr extra is JSON parsed into PGD_FZRBean,
            // whose user id, user name and isQuality are what createOrder sends.
            if (resultCode == 1) {
                String pad_fzr = data.getStringExtra("pgd_fzr");
                byJobCodeAndOrgIdAndDimCodeDeeplyBean = JSON.parseObject(pad_fzr, PGD_FZRBean.class);
                createTvFuzeren.setText(byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());
            }
        }
    }


    /**
     * Converts the selection list into a count, since only the number of selected photos matters
     * for deciding when uploads are done.
     */
    private void uploadImageWithCallback(final List<Uri> todoUploadUris, final List<Uri> allSelectedPhotos, final Runnable callback) {
        uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
    }

    /**
     * Completion is decided by size: once uploadedImages holds allPhotosCount entries, the
     * callback runs. With 3 photos, 1 stored and 2 queued, the second success brings the size to 3
     * and createOrder runs. With nothing queued and the sizes already equal, it runs at once.
     */
    private void uploadImageWithCallback(final List<Uri> todoUpload, final int allPhotosCount, final Runnable allImagesUploaded) {
        if (allPhotosCount == uploadedImages.size()) {
            allImagesUploaded.run();
            return;
        }

        for (final Uri uri : todoUpload) {
            // Starts all queued uploads together, and each success stores its response text under
            // its own Uri.
            UploadUtil.uploadImageBackAll("", this, uri, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String url, Object object) {
                    uploadedImages.put(uri, url);
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    // A failure closes the dialog and shows a toast. The map can then no longer
                    // reach the full count, so no order is created on this try, while successful
                    // uploads stay stored for the next submit.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }
}
