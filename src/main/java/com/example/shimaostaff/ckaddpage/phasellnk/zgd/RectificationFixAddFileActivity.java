/*
 * Shows one rectification record and lets the current user submit whichever step its status is
 * waiting for. That step is the handling, a level-1, level-2 or head-office review, or a
 * continuation after time_out. The record arrives as a serialized RowsBean in the launching
 * Intent. init reads the record, and initData switches each section's visibility and read-only
 * state by status and fills in the dates, comments and pictures of earlier steps. Asynchronous
 * requests then fill the standard details, the attached document list, and people's names and job
 * titles. A file picked through the system picker is uploaded by the shared ossUtils, whose
 * listener calls upImg to add it to m_choosedImgView. On submit, readyup copies the form into
 * m_RectificationBean, and upLoad re-maps it to a snake_case bean, Base64-encodes it and posts it
 * to the deal, approve or reject endpoint chosen by flag.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ck.internalcontrol.bean.ICRemarkBean;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.FileDocBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.ui.MainListActivity;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.UriUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetRoleResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScorePfx;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScoreResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetUserByIdResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.PhasellRectificationListBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.Rectification.bean.PictureCY;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;
import com.example.shimaostaff.ckaddpage.Rectification.view.ZgdFileListView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.AndroidWorkaround;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record header, the fix section and three review sections (level 1, level 2 and head office)
 * are all bound here. initData decides which of them are visible or editable from the record's
 * status and is_readOnly, and a few network callbacks adjust some of them afterwards.
 */
public class RectificationFixAddFileActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_audit_type)
    TextView tvAuditType;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    /**
     * Picture list for the original check. It is bound from the check pictures parsed in getScore
     * and set read-only in every status branch of initData.
     */
    @BindView(R.id.imgs_detail_piclist)
    ZgdFileListView imgsDetailPiclist;
    /**
     * Lists onSelfCheckFileList through filesUploadAdapter. getfileList fills it with group
     * headers followed by their documents.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.imgs_fix)
    ZgdFileListView imgsFix;
    @BindView(R.id.tv_fix_man)
    TextView tvFixMan;
    @BindView(R.id.tv_fix_man_position)
    TextView tvFixManPosition;
    @BindView(R.id.tv_fix_time)
    TextView tvFixTime;
    @BindView(R.id.tv_fix_remark)
    TextView tvFixRemark;
    @BindView(R.id.et_fix_remark)
    EditText etFixRemark;
    /**
     * Shows the record's own remark, set once in initData.
     */
    @BindView(R.id.et_fix_remark_no)
    TextView et_fix_remark_no;
    /**
     * Tapping this starts a file pick for imgsFix. It is only shown while the fix section is
     * editable, i.e. await_handle when not read-only.
     */
    @BindView(R.id.imgs_fix_up)
    TextView imgs_fix_up;
    /**
     * Upload trigger for imgsCheckLv1, visible only in the editable await_lv1_check state.
     */
    @BindView(R.id.imgs_check_lv1_up)
    TextView imgs_check_lv1_up;
    /**
     * Upload trigger for imgsCheckLv2, visible only in the editable await_lv2_check state.
     */
    @BindView(R.id.imgs_check_lv2_up)
    TextView imgs_check_lv2_up;
    /**
     * Upload trigger for imgsCheck. It is visible in editable await_hq_check, finished and
     * time_out states, and in await_dispatch it is hidden.
     */
    @BindView(R.id.imgs_check_up)
    TextView imgs_check_up;
    /**
     * Character counter for etFixRemark, written as "length/300" by addEditLisenter.
     */
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_check_man)
    TextView tvCheckMan;
    @BindView(R.id.tv_check_position)
    TextView tvCheckPosition;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_check_remark)
    TextView tvCheckRemark;
    @BindView(R.id.et_check_remark)
    EditText etCheckRemark;
    @BindView(R.id.tv_text_num2)
    TextView tvTextNum2;
    @BindView(R.id.imgs_check)
    ZgdFileListView imgsCheck;
    @BindView(R.id.iv_fix_time)
    ImageView ivFixTime;
    @BindView(R.id.iv_check_time)
    ImageView ivCheckTime;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Shows the sum of the check and review deduct scores, computed by the three-argument
     * setTvText in getScore.
     */
    @BindView(R.id.tv_Deduct_score)
    TextView tvDeductScore;
    @BindView(R.id.tv_setting_score)
    TextView tvSettingScore;
    @BindView(R.id.tv_grading)
    TextView tvGrading;
    @BindView(R.id.tv_sampling)
    TextView tvSampling;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_check_methods)
    TextView tvCheckMethods;
    /**
     * Rows are title/content pairs from standardList, built by getOrderdetil and drawn by
     * standardAdapter.
     */
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;

    @BindView(R.id.mcv_area_fix)
    MaterialCardView mcvAreaFix;
    @BindView(R.id.mcv_area_check)
    MaterialCardView mcvAreaCheck;
    @BindView(R.id.ll_fix_parent)
    LinearLayout llFixParent;
    @BindView(R.id.ll_check_parent)
    LinearLayout llCheckParent;

    /**
     * Wraps the level-1 review card. initData shows it only for the ORG_XiangMu check level, but
     * the time_out branch can show or hide it again depending on which comments exist.
     */
    @BindView(R.id.area_check_lv1_panel)
    FrameLayout areaCheckLv1Panel;
    @BindView(R.id.mcv_area_check_lv1)
    MaterialCardView mcvAreaCheckLv1;
    @BindView(R.id.ll_check_parent_lv1)
    LinearLayout llCheckParentLv1;
    @BindView(R.id.tv_check_man_lv1)
    TextView tvCheckManLv1;
    @BindView(R.id.tv_check_position_lv1)
    TextView tvCheckPositionLv1;
    @BindView(R.id.tv_check_time_lv1)
    TextView tvCheckTimeLv1;
    @BindView(R.id.tv_check_remark_lv1)
    TextView tvCheckRemarkLv1;
    @BindView(R.id.et_check_remark_lv1)
    EditText etCheckRemarkLv1;
    @BindView(R.id.tv_text_num2_lv1)
    TextView tvTextNum2Lv1;
    @BindView(R.id.imgs_check_lv1)
    ZgdFileListView imgsCheckLv1;
    @BindView(R.id.iv_check_time_lv1)
    ImageView ivCheckTimeLv1;

    @BindView(R.id.area_check_lv2_panel)
    FrameLayout areaCheckLv2Panel;
    @BindView(R.id.mcv_area_check_lv2)
    MaterialCardView mcvAreaCheckLv2;
    @BindView(R.id.ll_check_parent_lv2)
    LinearLayout llCheckParentLv2;
    @BindView(R.id.tv_check_man_lv2)
    TextView tvCheckManLv2;
    @BindView(R.id.tv_check_position_lv2)
    TextView tvCheckPositionLv2;
    @BindView(R.id.tv_check_time_lv2)
    TextView tvCheckTimeLv2;
    @BindView(R.id.tv_check_remark_lv2)
    TextView tvCheckRemarkLv2;
    @BindView(R.id.et_check_remark_lv2)
    EditText etCheckRemarkLv2;
    @BindView(R.id.tv_text_num2_lv2)
    TextView tvTextNum2Lv2;
    @BindView(R.id.imgs_check_lv2)
    ZgdFileListView imgsCheckLv2;
    @BindView(R.id.iv_check_time_lv2)
    ImageView ivCheckTimeLv2;
    /**
     * Visible in the review, finished and closed states. It is hidden for await_dispatch,
     * await_handle, time_out and every read-only open.
     */
    @BindView(R.id.ll_check_upload_parent)
    LinearLayout llCheckUploadParent;

    /**
     * Card for the attached document list. getfileList hides it, together with its title, when the
     * response is short or yields no document group.
     */
    @BindView(R.id.list_file)
    MaterialCardView list_file;
    @BindView(R.id.list_file_tv)
    TextView list_file_tv;
    /**
     * Progress indicator. It is made visible when an upload starts and hidden again in upImg when
     * the upload listener reports the remote path.
     */
    @BindView(R.id.show_dialog)
    LinearLayout show_dialog;


    /**
     * Adapter over onSelfCheckFileList. It is created in initData with the shared ossUtils before
     * getfileList can deliver data.
     */
    private PhasellZGDAdapter filesUploadAdapter;
    /**
     * Holds header rows (itemTypeFlag 0 plus a group name) each followed by that group's
     * documents. It is cleared and refilled in place, never reassigned, and notifyDataSetChanged
     * is then called on the adapter it was passed to.
     */
    private ArrayList<FileBean> onSelfCheckFileList = new ArrayList<>();


    /**
     * The picture list that the next completed upload is appended to. Each upload trigger's click
     * sets it just before openFile, and upImg reads it when the upload listener fires.
     */
    public ZgdFileListView m_choosedImgView;

    /**
     * Upload helper obtained with the application context. init registers the completion listener
     * on it, and onActivityResult and upLoadPicupLoadPic start uploads through it.
     */
    private AliyunOSSUtils ossUtils;
    /**
     * The record being shown, read from the "data" extra. readyup writes the user's input into
     * this same object before upLoad serializes it, so these edits persist if the request fails
     * and the user submits again.
     */
    private RectificationListBeanNew.ValueBean.RowsBean m_RectificationBean;

    /**
     * Taken from the "isreadOnly" extra. When true, most status branches hide the input areas and
     * instead fill the labels with stored values.
     */
    private boolean is_readOnly = false;
    /**
     * Set to true only when generationPhase is QYCC, inside initData. getOrderdetil and
     * getfileList read it, which is why init calls initData before both of them.
     */
    private boolean iscc = false;
    /**
     * Starts false. The first tap on any upload trigger clears that trigger's list before picking,
     * and openFile then sets it true. Because the flag is shared, later taps on any trigger append
     * instead of clearing.
     */
    private boolean isClickImg = false;//是否点击图片

    //评分标准
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    /**
     * Backing rows for standardAdapter. getOrderdetil clears and rebuilds it on each response.
     */
    private List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_fix_file);
        // Views must be bound before init, which reads and configures them straight away.
        ButterKnife.bind(this);
        AndroidWorkaround.assistActivity(this);
        init();
    }

    /**
     * Starts this screen with the record stored under "data" and the flag under "isreadOnly".
     * These keys are read back in init. putBoolean takes a primitive, so passing a null isreadOnly
     * throws NullPointerException on unboxing.
     */
    public static void go(Context context, RectificationListBeanNew.ValueBean.RowsBean rowsBean, Boolean isreadOnly){
        Intent intent = new Intent(context, RectificationFixAddFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", rowsBean);
        bundle.putBoolean("isreadOnly", isreadOnly);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void init() {
        // Must be obtained before initData, because the document adapter is constructed with it.
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        // Throws if the activity is started without extras, which is why the screen should be
        // opened through go.
        m_RectificationBean = (RectificationListBeanNew.ValueBean.RowsBean) getIntent().getExtras().getSerializable("data");
        is_readOnly = getIntent().getBooleanExtra("isreadOnly", false);

        // Sets iscc and creates standardAdapter and filesUploadAdapter. The requests started on
        // the next lines rely on all three when they run or when their responses arrive.
        initData();
        getOrderdetil(m_RectificationBean.getItemCode());
        getfileList();
        initClick();
        // Fills the person and job-title labels. The lookups complete asynchronously, so these
        // labels fill in after the screen is already shown.
        initCheckMan();
        createLoading();

        // Each counter displays length/300. The listener only reports the length and does not cap
        // what can be typed.
        addEditLisenter(etFixRemark, tvTextNum, 300);
        addEditLisenter(etCheckRemarkLv1, tvTextNum2Lv1, 300);
        addEditLisenter(etCheckRemarkLv2, tvTextNum2Lv2, 300);
        addEditLisenter(etCheckRemark, tvTextNum2, 300);

        // The helper is a shared instance, so this replaces any listener set earlier. upImg posts
        // its view changes to the UI thread, so this callback does not need to run on it.
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String path) {
                upImg(path);
            }
        });

        // Each picture list is capped at 9 entries, however that cap is enforced inside the list
        // view.
        imgsDetailPiclist.setMaxNum(9);
        imgsFix.setMaxNum(9);
        imgsCheckLv1.setMaxNum(9);
        imgsCheckLv2.setMaxNum(9);
        imgsCheck.setMaxNum(9);

        // Resets the flag so the first pick in this screen clears the chosen list.
        isClickImg = false;
    }

    /**
     * Login account read from the SP_PEOPLE preferences. upLoad sends it as handle_by_name
     * whichever step is being submitted.
     */
    String mUserAccount;

    /**
     * For each of the four roles (handler, level-1, level-2 and head-office reviewer): if the
     * record already names a person, it looks up that person's name and job title. Otherwise,
     * unless read-only, it shows the logged-in user and stamps the current time. A user id missing
     * from preferences falls back to an empty string, which still passes the null guards in the
     * lookup methods.
     */
    private void initCheckMan() {

        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        String loginUserId = sp.getString("UserId", "");
        mUserAccount = sp.getString("UserAccount", "");

        // Order within each role does not matter, because the name and role requests are
        // independent and each writes only to its own label.
        if (m_RectificationBean.getHandleBy() != null) {
            getUserByid(m_RectificationBean.getHandleBy(), tvFixMan);
            getUserRole(m_RectificationBean.getHandleBy(), tvFixManPosition);
        } else {
            if (!is_readOnly) {
                getUserByid(loginUserId, tvFixMan);
                getUserRole(loginUserId, tvFixManPosition);
                // Pre-fills the handle time with the current time formatted as yyyy-MM-dd
                // HH:mm:ss. readyup later reads it back from the label.
                setTvText(getDateToString(new Date().getTime()), tvFixTime);
            }
        }
        if (m_RectificationBean.getLv1CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv1CheckBy(), tvCheckManLv1);
            getUserRole(m_RectificationBean.getLv1CheckBy(), tvCheckPositionLv1);
        } else {
            if (!is_readOnly) {
                getUserByid(loginUserId, tvCheckManLv1);
                getUserRole(loginUserId, tvCheckPositionLv1);
                setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv1);
            }
        }
        if (m_RectificationBean.getLv2CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv2CheckBy(), tvCheckManLv2);
            getUserRole(m_RectificationBean.getLv2CheckBy(), tvCheckPositionLv2);
        } else {
            if (!is_readOnly) {
                getUserByid(loginUserId, tvCheckManLv2);
                getUserRole(loginUserId, tvCheckPositionLv2);
                setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv2);
            }
        }
        if (m_RectificationBean.getHqCheckBy() != null) {
            getUserByid(m_RectificationBean.getHqCheckBy(), tvCheckMan);
            getUserRole(m_RectificationBean.getHqCheckBy(), tvCheckPosition);
        } else {
            if (!is_readOnly) {
                getUserByid(loginUserId, tvCheckMan);
                getUserRole(loginUserId, tvCheckPosition);
                setTvText(getDateToString(new Date().getTime()), tvCheckTime);
            }
        }
    }

    /**
     * Fills the header, then applies the status branch that matches. The branches are separate if
     * statements on distinct status strings, so at most one applies; an unlisted status leaves the
     * layout defaults. A null status throws NullPointerException at the first equals call.
     */
    private void initData() {
        et_fix_remark_no.setText(m_RectificationBean.getRemark());
        onSelfCheckFileList.clear();
        // The adapter receives onSelfCheckFileList, which getfileList later refills.
        filesUploadAdapter = new PhasellZGDAdapter(this, onSelfCheckFileList, 1, true, ossUtils);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filesUploadAdapter);
        recyclerView.setHasFixedSize(true);

        // Creates standardAdapter. This must happen before the getOrderdetil response calls
        // notifyDataSetChanged on it.
        initInfo();
        //审计类型
        String generationPhase_String="";
        String generationPhase = m_RectificationBean.getGenerationPhase();
        // Maps the phase code to its label. XMZJ and QYFH only set text, QYCC also sets iscc, and
        // any other value leaves the label empty.
        if ("XMZJ".equals(generationPhase)) {
            generationPhase_String="项目自检";
        } else if ("QYFH".equals(generationPhase)) {
            generationPhase_String="区域复核";
        } else if ("QYCC".equals(generationPhase)) {
            iscc=true;
            generationPhase_String="区域抽查";
        }
        tvAuditType.setText(generationPhase_String);


        tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(m_RectificationBean.getCheckLevel()));
        // Level-1 and level-2 panels are shown only for ORG_XiangMu. The time_out branch below
        // recomputes them from which comments exist.
        if(TextUtils.equals(m_RectificationBean.getCheckLevel(),"ORG_XiangMu")){
            areaCheckLv1Panel.setVisibility(View.VISIBLE);
            areaCheckLv2Panel.setVisibility(View.VISIBLE);
        }else{
            areaCheckLv1Panel.setVisibility(View.GONE);
            areaCheckLv2Panel.setVisibility(View.GONE);
        }

        // Chooses which org name to show from the check level. For example, ORG_QuYu shows the
        // area name, while ORG_PianQu and any unrecognised level show the district name. An empty
        // level leaves the label unchanged.
        if (!TextUtils.isEmpty(m_RectificationBean.getCheckLevel())) {
            String checkLevel = m_RectificationBean.getCheckLevel();
            switch (checkLevel) {
                case "ORG_XiangMu":
                    tvProjectName.setText(m_RectificationBean.getProjectName());
                    break;
                case "ORG_QuYu":
                    tvProjectName.setText(m_RectificationBean.getAreaName());
                    break;
                case "ORG_ChengQu":
                    tvProjectName.setText(m_RectificationBean.getCityName());
                    break;
                case "ORG_PianQu":
                default:
                    tvProjectName.setText(m_RectificationBean.getDistrictName());
                    break;
            }
        }


        // The serial number and function dimension name are joined with no separator. For example,
        // "3" and "Cash" display as "3Cash".
        setTvText(m_RectificationBean.getSn() + m_RectificationBean.getFunctionDimName(), tvName);
        setTvText(m_RectificationBean.getTargetYear() + m_RectificationBean.getInternalControlTurnsNo(), tvTurn);

        setTvText(m_RectificationBean.getCreationDate(), tvCreateTime);

        // Nothing has been dispatched yet, so every card, upload trigger and submit area is hidden
        // and every picture list is read-only.
        if (m_RectificationBean.getStatus().equals("await_dispatch")) {
            setTvText("待派单", tvStatus);
            mcvAreaFix.setVisibility(View.GONE);
            mcvAreaCheckLv1.setVisibility(View.GONE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.GONE);
            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(true);
            imgs_check_up.setVisibility(View.GONE);
        }

        // Only the fix section is open: its picture list is editable, its trigger and time icon
        // are shown, and the fix time is stamped with now.
        if (m_RectificationBean.getStatus().equals("await_handle")) {//等待处理
            setTvText("待处理", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.GONE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);
            tvUpload.setVisibility(View.VISIBLE);
            llCheckUploadParent.setVisibility(View.GONE);
            llFixParent.setVisibility(View.VISIBLE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.GONE);

            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(false);
            imgs_fix_up.setVisibility(View.VISIBLE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(true);
            imgs_check_up.setVisibility(View.GONE);

            ivFixTime.setVisibility(View.VISIBLE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);
            setTvText(getDateToString(new Date().getTime()), tvFixTime);


            // Read-only view of a record awaiting handling. The fix card is hidden and its labels
            // show the stored handle date, comment and pictures.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaFix.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
                setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
                imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            }


        }
        // Shows the handler's stored results and opens only the level-1 review inputs. The fix
        // section's values come from the record rather than from the form.
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {//等待复核(一级)
            setTvText("待复核(一级)", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);

            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.VISIBLE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.VISIBLE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.GONE);

            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(false);
            imgs_check_lv1_up.setVisibility(View.VISIBLE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(true);
            imgs_check_up.setVisibility(View.GONE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.VISIBLE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);
            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));


            // In the read-only view the level-1 card is hidden. Stored level-1, level-2 and
            // head-office values fill the labels, and any of them still null leaves its label
            // untouched via setTvText.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheckLv1.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
                setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
                imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));
                setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
                imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));
                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }

        }
        // Shows the stored fix and level-1 results and opens only the level-2 review inputs.
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {//等待复核(二级)
            setTvText("待复核(二级)", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.GONE);

            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.VISIBLE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.VISIBLE);
            llCheckParent.setVisibility(View.GONE);

            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(false);
            imgs_check_lv2_up.setVisibility(View.VISIBLE);
            imgsCheck.setReadOnly(true);
            imgs_check_up.setVisibility(View.GONE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.VISIBLE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));


            // Read-only: hides the level-2 card and shows the stored level-2 and head-office
            // values in its place.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheckLv2.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
                imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));
                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }
        }
        // Shows all earlier results and opens the head-office review inputs; no earlier section
        // stays editable.
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {//等待复核(总部级)
            setTvText("待复核(总部)", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.VISIBLE);

            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.VISIBLE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.VISIBLE);


            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(false);
            imgs_check_up.setVisibility(View.VISIBLE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.VISIBLE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));


            // Read-only: hides the head-office card and shows the stored head-office date, comment
            // and pictures.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheck.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }

        }

        // A finished record keeps the head-office review open like await_hq_check. readyup accepts
        // this status and writes the head-office fields.
        if (m_RectificationBean.getStatus().equals("finished")) {//已完成
            setTvText("整改完成", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.VISIBLE);

            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.VISIBLE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.VISIBLE);


            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(false);
            imgs_check_up.setVisibility(View.VISIBLE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.VISIBLE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));

            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheck.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }

        }

        // The upload button is relabelled, and initClick compares this label to send the unchanged
        // record with flag 0. This branch does not consult is_readOnly.
        if (m_RectificationBean.getStatus().equals("time_out")) {//整改超时
            setTvText("整改超时", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setText("继续整改");
            llCheckUploadParent.setVisibility(View.GONE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.VISIBLE);


            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(false);
            imgs_check_up.setVisibility(View.VISIBLE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.VISIBLE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));



            // Cards cascade on which step has a comment. With a handle comment but no level-1
            // comment, for example, only the fix card stays, and level 1, level 2 and head office
            // are hidden. The head-office card is only shown again when all four comments are
            // non-empty.
            if(TextUtils.isEmpty(m_RectificationBean.getHandleComment())){
                mcvAreaFix.setVisibility(View.GONE);
                areaCheckLv1Panel.setVisibility(View.GONE);
                areaCheckLv2Panel.setVisibility(View.GONE);
                mcvAreaCheck.setVisibility(View.GONE);
            }else{
                mcvAreaFix.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(m_RectificationBean.getLv1CheckComment())){
                    areaCheckLv1Panel.setVisibility(View.GONE);
                    areaCheckLv2Panel.setVisibility(View.GONE);
                    mcvAreaCheck.setVisibility(View.GONE);
                }else{
                    areaCheckLv1Panel.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(m_RectificationBean.getLv2CheckComment())){
                        areaCheckLv2Panel.setVisibility(View.GONE);
                        mcvAreaCheck.setVisibility(View.GONE);
                    }else{
                        areaCheckLv2Panel.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(m_RectificationBean.getHqCheckComment())){
                            mcvAreaCheck.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


        }



        // Closed records show everything read-only. The head-office values below are filled
        // whether or not is_readOnly is set.
        if (m_RectificationBean.getStatus().equals("closed")) {//已关闭
            setTvText("已关闭", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.VISIBLE);

            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.VISIBLE);
            llFixParent.setVisibility(View.GONE);
            llCheckParentLv1.setVisibility(View.GONE);
            llCheckParentLv2.setVisibility(View.GONE);
            llCheckParent.setVisibility(View.GONE);

            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgs_fix_up.setVisibility(View.GONE);
            imgsCheckLv1.setReadOnly(true);
            imgs_check_lv1_up.setVisibility(View.GONE);
            imgsCheckLv2.setReadOnly(true);
            imgs_check_lv2_up.setVisibility(View.GONE);
            imgsCheck.setReadOnly(true);
            imgs_check_up.setVisibility(View.GONE);

            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));


            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgs_fix_up.setVisibility(View.GONE);
                imgsCheckLv1.setReadOnly(true);
                imgs_check_lv1_up.setVisibility(View.GONE);
                imgsCheckLv2.setReadOnly(true);
                imgs_check_lv2_up.setVisibility(View.GONE);
                imgsCheck.setReadOnly(true);
                imgs_check_up.setVisibility(View.GONE);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);
            }

            setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
            setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
            imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
        }

    }

    private void initClick() {

        // The button's text selects the action. The time_out label submits the record as stored
        // through upLoad with flag 0, skipping validation. Any other label goes through readyup,
        // which validates and copies the fix inputs first.
        tvUpload.setOnClickListener(v -> {
            if (TextUtils.equals(tvUpload.getText(),"继续整改")) {
                upLoad(m_RectificationBean, false, 0);
            }else{
                readyup(true, 0);
            }
        });
        // flag 1 makes upLoad post to the approve endpoint, and pass=true sets the level's check
        // status to "approve".
        tvAgree.setOnClickListener(v -> {
            //通过
            readyup(true, 1);
        });
        // flag 2 selects the reject endpoint, and pass=false sets the level's check status to
        // "reject".
        tvReject.setOnClickListener(v -> {
            //驳回
            readyup(false, 2);
        });

        // Each trigger points m_choosedImgView at its own list before opening the picker, so the
        // later upload lands in the right section. onActivityResult accepts any request code of
        // 100 or more.
        imgs_check_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheck;
                if(!isClickImg){
                    m_choosedImgView.clearList();
                }
                openFile(100);
            }
        });
        imgs_check_lv2_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheckLv2;
                if(!isClickImg){
                    m_choosedImgView.clearList();
                }
                openFile(100);
            }
        });
        imgs_check_lv1_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheckLv1;
                if(!isClickImg){
                    m_choosedImgView.clearList();
                }
                openFile(100);
            }
        });
        imgs_fix_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsFix;
                if(!isClickImg){
                    m_choosedImgView.clearList();
                }
                openFile(100);
            }
        });
        // Each time icon resets its label to the current moment. This is the only way the time
        // labels change after initialisation.
        ivFixTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long time = new Date().getTime();
                tvFixTime.setText(getDateToString(time));
            }
        });
        ivCheckTimeLv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long time = new Date().getTime();
                tvCheckTimeLv1.setText(getDateToString(time));
            }
        });
        ivCheckTimeLv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long time = new Date().getTime();
                tvCheckTimeLv2.setText(getDateToString(time));
            }
        });
        ivCheckTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long time = new Date().getTime();
                tvCheckTime.setText(getDateToString(time));
            }
        });

        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen for this record's process instance id.
                PhasellRectificationHistory.go(RectificationFixAddFileActivity.this,m_RectificationBean.getProcInstId());
            }
        });

        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Fetches the scores and shows deducted score, setting score, a remark and the check pictures.
     * The remark is the review comment when doReviewCheck is 1 and the check comment otherwise.
     */
    private void getScore(String id) {
        RequestData.getRequest(Constants.nkgetScore + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }


            @Override
            public void onResponse(String response) {
                GetScoreResp bean = JSON.parseObject(response, GetScoreResp.class);
                // Check and review deductions are added as decimals. For example, 2.5 and 1 show
                // as "3.5".
                setTvText(String.valueOf(bean.getCheckDeductScore()), String.valueOf(bean.getReviewDeductScore()), tvDeductScore);
                setTvText(String.valueOf(bean.getSettingScore()), tvSettingScore);
                //检查备注
                String remark = "";
                int checkType = bean.getDoReviewCheck();
                if (1 == checkType) {
                    remark = bean.getReviewComment();
                } else {
                    remark = bean.getCheckComment();
                }
                setTvText(remark, tvDetailRemark);
                //图片
                if (bean.getCheckPictures() != null) {
                    Gson gson = new Gson();
                    // checkPictures holds a JSON array of strings, and each string is itself a
                    // JSON object. Only its filePath is used, and an entry that fails to parse is
                    // skipped after printing the stack trace.
                    List<String> pics = gson.fromJson(bean.getCheckPictures(), new TypeToken<List<String>>() {
                    }.getType());
                    List<Picture> pictures = new ArrayList<>();
                    if (pics != null && pics.size() > 0) {
                        for (String s : pics) {

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                Picture picture = new Picture();
                                picture.setPath(jsonObject.getString("filePath"));
                                pictures.add(picture);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    imgsDetailPiclist.bindImages(pictures);
                }


            }
        });
    }

    /**
     * Requests the item's standard details by item code. The doc type appended to the path is 2
     * for QYCC records and 1 otherwise, e.g. "<itemCode>/2". It relies on initData having set iscc
     * first.
     */
    public void getOrderdetil(String id) {
        int docType;
        if(iscc){
            docType = 2;
        }else{
            docType = 1;
        }
        RequestData.getRequest(Constants.phase_ll_zgdgetByItemCode + id + "/" + docType, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }


            @Override
            public void onResponse(String response) {
                GetScorePfx bean = JSON.parseObject(response, GetScorePfx.class);
                GetScorePfx.ValueBean valueBean = bean.getValue();
                standardList.clear();

                // Row order is fixed: description, clause, method, risk matter, risk rating, then
                // the supplementary method for QYCC only. The adapter hides the divider under
                // whichever row is last.
                standardList.add(new ICRemarkBean.StandardDetailsBean("具体制度描述", valueBean.getTermDesc()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", valueBean.getTerm()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", valueBean.getCheckMethods()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("风险事项", valueBean.getRiskMatter()));

                String level;
                // "high" and "low" get their own labels, and any other value, including an
                // unexpected one, gets the medium label. A null risk level throws
                // NullPointerException here.
                if (valueBean.getRiskLevel().equals("high")) {
                    level = "高风险";
                } else if (valueBean.getRiskLevel().equals("low")) {
                    level = "低风险";
                } else {
                    level = "中风险";
                }
                standardList.add(new ICRemarkBean.StandardDetailsBean("风险评级", level));
                if(iscc){
                    standardList.add(new ICRemarkBean.StandardDetailsBean("补充抽样检查方法", valueBean.getSupplementCheckMethods()));
                }
                standardAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取附件
    public void getfileList() {
        // Posts the turn-project id and item code, and expects a JSON array back. Element 0 is
        // taken as the self-check group (docType 1) and element 1 as the spot-check group (docType
        // 2).
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("internalControlTurnsPrjId",m_RectificationBean.getInternalControlTurnsProjectId());
        params.put("itemCode",m_RectificationBean.getItemCode());
        RequestData.getRequest(params.toString(), Constants.phase_ll_getProjectItemFiles, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }


            @Override
            public void onResponse(String response) {
                // A response shorter than three characters, such as "" or "[]", is treated as
                // having no documents.
                if (response == null || response.length() < 3) {
                    list_file.setVisibility(View.GONE);
                    list_file_tv.setVisibility(View.GONE);
                    return;
                }
                Gson gson = new Gson();
                List<FileDocBean> pictures = gson.fromJson(response, new TypeToken<List<FileDocBean>>() {
                }.getType());
                boolean isHaveData = false;
                if (pictures == null || pictures.size()==0) {
                    list_file.setVisibility(View.GONE);
                    list_file_tv.setVisibility(View.GONE);
                } else {
                    onSelfCheckFileList.clear();
                    //先判断是否有项目自检
                    if(pictures.get(0)!=null && pictures.get(0).getDocType()!=null){
                        int docType = pictures.get(0).getDocType();
                        if(1 == docType && pictures.get(0).getItemRequiredDocumentsDTOS()!=null){
                            FileBean fileBean = new FileBean();
                            fileBean.setItemTypeFlag(0);
                            fileBean.setDocName("项目自检");
                            // A group is added only if it has at least one document. For example,
                            // three documents yield one header row followed by three document
                            // rows.
                            if(pictures.get(0).getItemRequiredDocumentsDTOS()!=null && pictures.get(0).getItemRequiredDocumentsDTOS().size()>=1){
                                isHaveData=true;
                                onSelfCheckFileList.add(fileBean);
                                onSelfCheckFileList.addAll(pictures.get(0).getItemRequiredDocumentsDTOS());
                            }
                        }
                    }

                    //判断是否有区域抽查
                    if(iscc && pictures.size()>1 && pictures.get(1)!=null && pictures.get(1).getDocType()!=null){
                        int docType = pictures.get(1).getDocType();
                        if(2 == docType && pictures.get(1).getItemRequiredDocumentsDTOS()!=null){
                            FileBean fileBean = new FileBean();
                            fileBean.setItemTypeFlag(0);
                            fileBean.setDocName("区域抽查");
                            if(pictures.get(1).getItemRequiredDocumentsDTOS()!=null && pictures.get(1).getItemRequiredDocumentsDTOS().size()>=1){
                                isHaveData=true;
                                onSelfCheckFileList.add(fileBean);
                                onSelfCheckFileList.addAll(pictures.get(1).getItemRequiredDocumentsDTOS());
                            }
                        }
                    }
                    // When neither group qualifies, the card is hidden and the list, already
                    // cleared, is not re-notified.
                    if(isHaveData){
                        list_file_tv.setVisibility(View.VISIBLE);
                        list_file.setVisibility(View.VISIBLE);
                    }else{
                        list_file_tv.setVisibility(View.GONE);
                        list_file.setVisibility(View.GONE);
                        return;
                    }


                    filesUploadAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Creates the two-column standard details list over standardList. It must run before
     * getOrderdetil's response, which notifies this adapter.
     */
    public void initInfo() {
        //整改标准
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(this, R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean data, final int position) {
                // The divider is hidden on the row that is last in standardList at bind time. The
                // other rows reset it to visible because holders are reused.
                if(position == standardList.size()-1){
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_title, data.getTitle());
                holder.setText(R.id.tv_content, data.getContent());
            }
        };
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(this));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);
    }


    /**
     * Posts {"userIdList":[userId]}. The response value is a map keyed by user id, so a user
     * missing from it yields null and setTvText leaves the label as it was. A null userId sends
     * nothing.
     */
    private void getUserRole(String userId, TextView tvRole) {
        if (userId == null) return;
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(userId);
        jsonObject.put("userIdList", jsonArray);
        RequestData.getRequest(jsonObject.toJSONString(), Constants.queryUserJobNameList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                GetRoleResp bean = JSON.parseObject(response, GetRoleResp.class);
                Object role = bean.getValue().get(userId);
                setTvText(role == null ? null : role.toString(), tvRole);
            }
        });
    }

    /**
     * GETs the user by id and shows the full name. A null userId sends nothing, and a null name
     * leaves the label unchanged.
     */
    private void getUserByid(String userId, TextView tvname) {
        if (userId == null) return;
        RequestData.getRequest(Constants.getUserById + userId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                GetUserByIdResp bean = JSON.parseObject(response, GetUserByIdResp.class);
                setTvText(bean.getValue().getFullname(), tvname);
            }
        });
    }

    /**
     * A null text leaves the label's current content in place, while an empty string clears it.
     * This lets a later lookup overwrite a placeholder without an earlier null erasing it.
     */
    public void setTvText(String txt, TextView view) {
        if (txt == null || view == null) return;
        view.setText(txt);
    }

    public void setTvText(String txt, String txt2, TextView view) {
        if (txt != null || txt2 != null && view != null) {
            // Both strings are parsed as decimals and summed. For example, "2.5" and "1.0" display
            // as "3.5" through floatValue.
            BigDecimal big = new BigDecimal(txt);
            BigDecimal big2 = new BigDecimal(txt2).add(big);
            view.setText(String.valueOf(big2.floatValue()));
        }
    }

    /**
     * Converts pictures into fileName/filePath objects and serializes them; the stored *Pictures
     * strings use this shape. A null or empty list serializes an empty list.
     */
    public String getPicturesGson(List<Picture> pictures) {
        List<PictureCY> all = new ArrayList<>();
        if (pictures != null && pictures.size() >= 1) {
            for (Picture p : pictures) {
                PictureCY cy = new PictureCY();
                cy.setFileName(p.getName());
                cy.setFilePath(p.getPath());
                all.add(cy);
            }
        }
        return GsonHelper.toJson(all);
    }

    /**
     * Parses the fileName/filePath JSON produced by getPicturesGson back into pictures with id
     * "-1". Input that is null, three characters or fewer, or missing either key name yields an
     * empty list. For example, [{"fileName":"a.jpg","filePath":"d/a.jpg"}] gives one picture named
     * a.jpg.
     */
    public List<Picture> StringTOImgList(String imgs){
        List<Picture> pic = new ArrayList<>();
        if(imgs!=null && imgs.length()>3 && imgs.contains("filePath") && imgs.contains("fileName")){
            Gson gson = new Gson();
            List<PictureCY> pictures = gson.fromJson(imgs, new TypeToken<List<PictureCY>>() {}.getType());
            if(pictures!=null && pictures.size()>0){
                for(PictureCY p: pictures){
                    Picture picture = new Picture();
                    picture.setId("-1");
                    picture.setName(p.getFileName());
                    picture.setPath(p.getFilePath());
                    pic.add(picture);
                }
            }
        }
        return pic;
    }

    /**
     * Dispatches on status to validate and store the matching section's inputs, then calls upLoad.
     * A missing comment or time shows a toast and returns before anything is changed. Statuses
     * other than the five handled here do nothing.
     */
    private void readyup(boolean pass, int flag) {
        //处理
        if (m_RectificationBean.getStatus().equals("await_handle")) {
            if (etFixRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写整改说明");
                return;
            }
            // The time label is pre-filled by initCheckMan or initData and reset by the time icon,
            // so it is normally non-empty.
            if(tvFixTime.getText().toString()==null || tvFixTime.getText().toString().equals("")){
                ToastUtil.show("请填写整改时间");
                return;
            }
            List<Picture> pictures = imgsFix.getPictures();
            m_RectificationBean.setHandleDate(tvFixTime.getText().toString());
            m_RectificationBean.setHandleComment(etFixRemark.getText().toString());

            // Stored as the fileName/filePath JSON string that StringTOImgList reads back.
            m_RectificationBean.setHandlePictures(getPicturesGson(pictures));
            upLoad(m_RectificationBean, pass, flag);

        }
        //一级复核
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
            if (etCheckRemarkLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if(tvCheckTimeLv1.getText().toString().equals("")){
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheckLv1.getPictures();
            m_RectificationBean.setLv1CheckDate(tvCheckTimeLv1.getText().toString());
            m_RectificationBean.setLv1CheckComment(etCheckRemarkLv1.getText().toString());
            m_RectificationBean.setLv1CheckPictures(getPicturesGson(pictures));
            // The pass flag becomes the section's check status: false gives "reject" and true
            // gives "approve".
            if (!pass) {
                m_RectificationBean.setLv1CheckStatus("reject");
            } else {
                m_RectificationBean.setLv1CheckStatus("approve");
            }

            upLoad(m_RectificationBean, pass, flag);
        }
        //二级复核
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
            if (etCheckRemarkLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }

            if(tvCheckTimeLv2.getText().toString().equals("")){
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheckLv2.getPictures();
            m_RectificationBean.setLv2CheckDate(tvCheckTimeLv2.getText().toString());
            m_RectificationBean.setLv2CheckComment(etCheckRemarkLv2.getText().toString());
            m_RectificationBean.setLv2CheckPictures(getPicturesGson(pictures));
            if (!pass) {
                m_RectificationBean.setLv2CheckStatus("reject");
            } else {
                m_RectificationBean.setLv2CheckStatus("approve");
            }
            upLoad(m_RectificationBean, pass, flag);
        }

        //总部复核
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if(tvCheckTime.getText().toString().equals("")){
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(getPicturesGson(pictures));
            // A head-office review also sets the read status to "1" alongside its check status.
            m_RectificationBean.setHqReadStatus("1");
            if (!pass) {
                m_RectificationBean.setHqCheckStatus("reject");
            } else {
                m_RectificationBean.setHqCheckStatus("approve");
            }
            upLoad(m_RectificationBean, pass, flag);
        }

        //整改完成后复核
        if (m_RectificationBean.getStatus().equals("finished")) {
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if(tvCheckTime.getText().toString().equals("")){
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(getPicturesGson(pictures));
            m_RectificationBean.setHqReadStatus("1");
            if (!pass) {
                m_RectificationBean.setHqCheckStatus("reject");
            } else {
                m_RectificationBean.setHqCheckStatus("approve");
            }
            upLoad(m_RectificationBean, pass, flag);
        }

    }

    /**
     * Builds and posts the workflow request. A record without a task id stops with a toast and
     * sends nothing. The record's camelCase fields are copied one by one into the snake_case
     * model, and handle_by_name is filled with the login account rather than a record field.
     */
    public void upLoad(RectificationListBeanNew.ValueBean.RowsBean rowsBean, boolean pass, int flag) {
        if (rowsBean.getTaskId() == null) {
            ToastUtil.show("该单无法处理！");
            return;
        }
        PhasellRectificationListBean.RowsBean rectificationListBean = new PhasellRectificationListBean.RowsBean();
        rectificationListBean.setId(rowsBean.getId());
        rectificationListBean.setProc_inst_id_(rowsBean.getProcInstId());
        rectificationListBean.setCode(rowsBean.getCode());
        rectificationListBean.setAudit_turns_id(rowsBean.getAuditTurnsId());
        rectificationListBean.setAudit_type(rowsBean.getAuditType());
        rectificationListBean.setCheck_level(rowsBean.getCheckLevel());
        rectificationListBean.setTarget_year(rowsBean.getTargetYear());
        rectificationListBean.setAudit_turns_no(rowsBean.getAuditTurnsNo());
        rectificationListBean.setAudit_turns_project_id(rowsBean.getAuditTurnsProjectId());
        rectificationListBean.setCheck_type(rowsBean.getCheckType());
        rectificationListBean.setOriginal_project_item_id(rowsBean.getOriginalProjectItemId());
        rectificationListBean.setItem_id(rowsBean.getItemId());
        rectificationListBean.setItem_code(rowsBean.getItemCode());
        rectificationListBean.setSn(rowsBean.getSn());
        rectificationListBean.setBiz_dim_id(rowsBean.getBizDimId());
        rectificationListBean.setBiz_dim_name(rowsBean.getBizDimName());
        rectificationListBean.setBiz_dim_code(rowsBean.getBizDimCode());
        rectificationListBean.setFunction_dim_id(rowsBean.getFunctionDimId());
        rectificationListBean.setFunction_dim_name(rowsBean.getFunctionDimName());
        rectificationListBean.setFunction_dim_code(rowsBean.getFunctionDimCode());
        rectificationListBean.setStatus(rowsBean.getStatus());
        rectificationListBean.setIssue_comment(rowsBean.getIssueComment());
        rectificationListBean.setHq_read_status(rowsBean.getHqReadStatus());
        rectificationListBean.setHq_spotcheck_status(rowsBean.getHqSpotCheckStatus());
        rectificationListBean.setHandle_by(rowsBean.getHandleBy());

        rectificationListBean.setHandle_date(rowsBean.getHandleDate());
        rectificationListBean.setHandle_comment(rowsBean.getHandleComment());
        rectificationListBean.setHandle_pictures(rowsBean.getHandlePictures());

        rectificationListBean.setLv1_check_by(rowsBean.getLv1CheckBy());
        rectificationListBean.setLv1_check_date(rowsBean.getLv1CheckDate());
        rectificationListBean.setLv1_check_status(rowsBean.getLv1CheckStatus());
        rectificationListBean.setLv1_check_comment(rowsBean.getLv1CheckComment());
        rectificationListBean.setLv1_check_pictures(rowsBean.getLv1CheckPictures());

        rectificationListBean.setLv2_check_by(rowsBean.getLv2CheckBy());
        rectificationListBean.setLv2_check_date(rowsBean.getLv2CheckDate());
        rectificationListBean.setLv2_check_status(rowsBean.getLv2CheckStatus());
        rectificationListBean.setLv2_check_comment(rowsBean.getLv2CheckComment());
        rectificationListBean.setLv2_check_pictures(rowsBean.getLv2CheckPictures());

        rectificationListBean.setHq_check_by(rowsBean.getHqCheckBy());
        rectificationListBean.setHq_check_date(rowsBean.getHqCheckDate());
        rectificationListBean.setHq_check_status(rowsBean.getHqCheckStatus());
        rectificationListBean.setHq_check_comment(rowsBean.getHqCheckComment());
        rectificationListBean.setHq_check_pictures(rowsBean.getHqCheckPictures());

        rectificationListBean.setArea_id(rowsBean.getAreaId());
        rectificationListBean.setArea_name(rowsBean.getAreaName());
        rectificationListBean.setCity_id(rowsBean.getCityId());
        rectificationListBean.setCity_name(rowsBean.getCityName());
        rectificationListBean.setDistrict_id(rowsBean.getDistrictId());
        rectificationListBean.setDistrict_name(rowsBean.getDistrictName());
        rectificationListBean.setProject_id(rowsBean.getProjectId());
        rectificationListBean.setProject_name(rowsBean.getProjectName());
        rectificationListBean.setCreateTime(rowsBean.getCreationDate());
        rectificationListBean.setCreated_by(rowsBean.getCreatedBy());
        rectificationListBean.setRow_time(rowsBean.getRowTime());
        rectificationListBean.setRow_version(rowsBean.getRowVersion());
        rectificationListBean.setTask_id_(rowsBean.getTaskId());
        rectificationListBean.setOperateTime(rowsBean.getOperateTime());
        rectificationListBean.setOperator(rowsBean.getOperator());
        // The login account is sent as handle_by_name no matter which step is being submitted.
        rectificationListBean.setHandle_by_name(mUserAccount);

        com.alibaba.fastjson.JSONObject jsonObject2 = new com.alibaba.fastjson.JSONObject();
        jsonObject2.put("internal_issues_model", rectificationListBean);
        // The model is wrapped as {"internal_issues_model": ...}, serialized with fastjson and
        // Base64-encoded. It is then passed through Util.replaceBlank before being sent as "data".
        String base64 = EncodeUtil.encodeBase64(jsonObject2.toJSONString());

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("taskId", rowsBean.getTaskId());
        // actionName is always "agree"; the endpoint chosen below carries the actual decision.
        jsonObject.put("actionName", "agree");

        // The loading dialog is stopped in both callbacks, so it closes on success, on failure and
        // on network error.
        ProgressDialog.showLoading(this, "上传中...");
        String url = "";
        // flag 0 selects the deal endpoint, 1 approve and 2 reject; any other value leaves the URL
        // empty.
        if(flag == 0){
            url = Constants.phase_ll_zgd_info_deal;
        }else if(1 == flag){
            url = Constants.phase_ll_zgd_info_approve;
        }else if(2 == flag){
            url = Constants.phase_ll_zgd_info_reject;
        }

        // The reviewer's trimmed comment is sent as "opinion" only when approving or rejecting,
        // and only from a level-1, level-2 or head-office pending status.
        if(flag == 1 || flag == 2){
            if(m_RectificationBean.getStatus().equals("await_lv1_check")){
                jsonObject.put("opinion", etCheckRemarkLv1.getText().toString().trim());
            }else if(m_RectificationBean.getStatus().equals("await_lv2_check")){
                jsonObject.put("opinion", etCheckRemarkLv2.getText().toString().trim());
            }else if(m_RectificationBean.getStatus().equals("await_hq_check")){
                jsonObject.put("opinion", etCheckRemark.getText().toString().trim());
            }
        }

        jsonObject.put("data", Util.replaceBlank(base64));

        RequestData.getRequest(jsonObject.toJSONString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.stopLoading();
                com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSONObject.parseObject(response);
                // On success the screen closes; otherwise the server's message is shown and the
                // edited record stays in memory.
                if (result.getBoolean("state")) {
                    ToastUtil.show("处理成功");
                    finish();
                } else {
                    ToastUtil.show(result.get("message").toString());
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and is ignored.
        if (null == data) {
            return;
        }
        // Every upload trigger uses code 100, and any code from 100 upward is handled the same
        // way. Only the single Uri in getData is used.
        if (requestCode >= 100) {
            if (data.getData() == null) return;
            Uri uri = data.getData();
            // Uploads only on versions above KITKAT. On KITKAT and below nothing is uploaded and
            // the indicator never appears.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String filePath = Util.getPath(this, uri);
                show_dialog.setVisibility(View.VISIBLE);
                ossUtils.upLoadMultipleFile(filePath);
            }
        }
    }

    /**
     * Request code 1 is the camera and 4 the album.
     */
    public void upLoadPicupLoadPic(int requestCode, int resultCode, Intent data) {
        //相机完成
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera result uses the path stored on the chosen picture list, not the returned
            // data.
            show_dialog.setVisibility(View.VISIBLE);
            ossUtils.upLoadMultipleFile(m_choosedImgView.imgPath);
        }
        //相册完成
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // Only the first selected album item is uploaded.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris == null || uris.size() == 0) return;
            Uri uri = uris.get(0);
            if (uris.isEmpty()) return;
            String fileName = UriUtil.GetPath(uris.get(0), RectificationFixAddFileActivity.this);
            show_dialog.setVisibility(View.VISIBLE);
            ossUtils.upLoadMultipleFile(fileName);
        }
    }

    /**
     * Turns the uploaded path into a picture whose name is the text after the last '/'. For
     * example, "dir/sub/a.jpg" gives "a.jpg", and a path with no slash keeps the whole string. The
     * id "-1" matches pictures built by StringTOImgList.
     */
    public void upImg(String uri) {
        int pos = uri.lastIndexOf('/');
        String fileName = uri.substring(pos + 1);
        Picture picture = new Picture();
        picture.setPath(uri);
        picture.setName(fileName);
        picture.setId("-1");

        // The list and indicator are views, so this work is posted to the UI thread because the
        // upload callback may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_dialog.setVisibility(View.GONE);
                m_choosedImgView.addPicture(picture);
            }
        });
    }


    /**
     * Parses a string of epoch milliseconds and formats it as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone. null gives "", and a non-numeric string throws NumberFormatException.
     */
    public static String getDateToString(String timeString) {
        if (timeString == null) return "";
        long time = Long.valueOf(timeString);
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * The callers' long from Date.getTime() is boxed into this overload. For example, 0 gives
     * "1970-01-01 00:00:00" when the default zone is UTC.
     */
    public static String getDateToString(Long timeString) {
        if (timeString == null) return "";
        Date d = new Date(timeString);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * Writes "length/max" to the counter after each edit, e.g. 12 characters shows "12/300". It
     * does not limit input, and nothing is shown until the first change.
     */
    private void addEditLisenter(final EditText editText, final TextView textView, final int maxLength) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textView.setText(s.length() + "/" + maxLength);
            }
        });
    }


    private void uploadImg(String originalPath) {
        int pos = originalPath.lastIndexOf('/');
        originalPath.substring(pos + 1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        });
    }

    /**
     * 打开文件选择
     */
    private void openFile(int code) {
        // Setting the flag here makes every later trigger tap append instead of clearing. The
        // picker accepts any MIME type but only openable content, and its result returns to
        // onActivityResult under the given code.
        isClickImg = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, code);
    }
}
