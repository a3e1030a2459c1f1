/*
 * Shows one rectification record and lets the current user submit the step its status calls for:
 * the fix itself, a level-one, level-two or headquarters review, or a resumed fix after a timeout.
 * The record and a read-only flag arrive through go. init reads them, and initData decides which
 * cards, input areas and image lists are visible or editable for that status. Network calls then
 * fill in the standard details, the required-document list and the name and role of each stage's
 * person. Photos chosen in another screen come back through onActivityResult, are uploaded by the
 * OSS helper and land in the image list held in m_choosedImgView. On submit, readyup validates the
 * form and copies it into m_RectificationBean, and upLoad maps the record to a snake_case row,
 * Base64-encodes it and posts it to the deal, approve or reject endpoint, closing the screen when
 * the reply's state is true.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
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

public class RectificationFixAgainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_audit_type)
    TextView tvAuditType;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_Deduct_score)
    TextView tvDeductScore;
    @BindView(R.id.tv_setting_score)
    TextView tvSettingScore;
    @BindView(R.id.tv_grading)
    TextView tvGrading;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_sampling)
    TextView tvSampling;
    @BindView(R.id.tv_check_methods)
    TextView tvCheckMethods;
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    @BindView(R.id.imgs_detail_piclist)
    ImageListView imgsDetailPiclist;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_fix_remark)
    EditText etFixRemark;
    @BindView(R.id.et_fix_remark_no)
    TextView et_fix_remark_no;
    @BindView(R.id.imgs_fix)
    ImageListView imgsFix;
    @BindView(R.id.tv_check_man)
    TextView tvCheckMan;
    @BindView(R.id.tv_check_position)
    TextView tvCheckPosition;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.iv_check_time)
    ImageView ivCheckTime;
    @BindView(R.id.tv_check_remark)
    TextView tvCheckRemark;
    @BindView(R.id.tv_text_num2)
    TextView tvTextNum2;
    @BindView(R.id.et_check_remark)
    EditText etCheckRemark;
    @BindView(R.id.imgs_check)
    ImageListView imgsCheck;
    @BindView(R.id.tv_fix_man)
    TextView tvFixMan;
    @BindView(R.id.tv_fix_man_position)
    TextView tvFixManPosition;
    @BindView(R.id.tv_fix_time)
    TextView tvFixTime;
    @BindView(R.id.iv_fix_time)
    ImageView ivFixTime;
    @BindView(R.id.tv_fix_remark)
    TextView tvFixRemark;

    @BindView(R.id.tv_check_man_lv1)
    TextView tvCheckManLv1;
    @BindView(R.id.tv_check_position_lv1)
    TextView tvCheckPositionLv1;
    @BindView(R.id.tv_check_time_lv1)
    TextView tvCheckTimeLv1;
    @BindView(R.id.iv_check_time_lv1)
    ImageView ivCheckTimeLv1;
    @BindView(R.id.tv_check_remark_lv1)
    TextView tvCheckRemarkLv1;
    @BindView(R.id.tv_text_num2_lv1)
    TextView tvTextNum2Lv1;
    @BindView(R.id.et_check_remark_lv1)
    EditText etCheckRemarkLv1;
    @BindView(R.id.imgs_check_lv1)
    ImageListView imgsCheckLv1;

    @BindView(R.id.tv_check_man_lv2)
    TextView tvCheckManLv2;
    @BindView(R.id.tv_check_position_lv2)
    TextView tvCheckPositionLv2;
    @BindView(R.id.tv_check_time_lv2)
    TextView tvCheckTimeLv2;
    @BindView(R.id.iv_check_time_lv2)
    ImageView ivCheckTimeLv2;
    @BindView(R.id.tv_check_remark_lv2)
    TextView tvCheckRemarkLv2;
    @BindView(R.id.tv_text_num2_lv2)
    TextView tvTextNum2Lv2;
    @BindView(R.id.et_check_remark_lv2)
    EditText etCheckRemarkLv2;
    @BindView(R.id.imgs_check_lv2)
    ImageListView imgsCheckLv2;

    @BindView(R.id.mcv_area_fix)
    MaterialCardView mcvAreaFix;
    @BindView(R.id.mcv_area_check_lv1)
    MaterialCardView mcvAreaCheckLv1;
    @BindView(R.id.mcv_area_check_lv2)
    MaterialCardView mcvAreaCheckLv2;
    @BindView(R.id.mcv_area_check)
    MaterialCardView mcvAreaCheck;

    @BindView(R.id.ll_fix_parent)
    LinearLayout llFixParent;
    @BindView(R.id.ll_check_parent_lv1)
    LinearLayout llCheckParentLv1;
    @BindView(R.id.ll_check_parent_lv2)
    LinearLayout llCheckParentLv2;
    @BindView(R.id.ll_check_parent)
    LinearLayout llCheckParent;

    @BindView(R.id.area_check_lv1_panel)
    FrameLayout areaCheckLv1Panel;
    @BindView(R.id.area_check_lv2_panel)
    FrameLayout areaCheckLv2Panel;

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.show_dialog)
    LinearLayout show_dialog;

    /**
     * Static, so every instance of this screen shares it, and this class only reads it. It must
     * point at the image list that opened the picker before the result comes back.
     * onActivityResult skips the upload while it is null, upLoadPic reads the path to upload from
     * it for request code 1, and upImg appends the finished picture to it.
     */
    public static ImageListView m_choosedImgView;

    /**
     * Backing list for filesUploadAdapter. getfileList clears and refills it in place rather than
     * replacing it, and the refresh relies on the adapter having been built on this same list in
     * initData.
     */
    private ArrayList<FileBean> onSelfCheckFileList = new ArrayList<>();
    /**
     * Created in initData over onSelfCheckFileList, with the same OSS helper as this screen.
     * getfileList only notifies it after the list has been refilled.
     */
    private PhasellZGDAdapter filesUploadAdapter;
    private AliyunOSSUtils ossUtils;
    /**
     * Created in initInfo, which initData calls. getOrderdetil's reply calls notifyDataSetChanged
     * on it, so initData has to run before that reply can arrive.
     */
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    /**
     * Rows behind standardAdapter. getOrderdetil clears the list and refills it with five
     * title/content rows, or six for area spot checks.
     */
    private List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();

    /**
     * The record being shown. readyup writes the form values into it before upLoad copies it into
     * the request body. When the server answers with state false the screen stays open, and those
     * written values remain on this object for the next attempt.
     */
    private RectificationListBeanNew.ValueBean.RowsBean m_RectificationBean;
    /**
     * True when the screen is opened for viewing only. initData then hides every input area and
     * shows the saved values instead, and initCheckMan does not pre-fill the logged-in user for
     * stages that have no assignee.
     */
    private boolean is_readOnly = false;
    /**
     * Set only in initData, when the generation phase is QYCC. getOrderdetil uses it to choose the
     * document type and an extra row, and getfileList uses it to decide whether the second
     * document group counts, so initData must run before both.
     */
    private boolean iscc = false;
    @BindView(R.id.ll_check_upload_parent)
    LinearLayout llCheckUploadParent;
    @BindView(R.id.list_file)
    MaterialCardView list_file;
    @BindView(R.id.list_file_tv)
    TextView list_file_tv;
    /**
     * Login account read from preferences in initCheckMan. upLoad sends it as handle_by_name,
     * which makes initCheckMan a precondition of any submission.
     */
    String mUserAccount;
    /**
     * Puts the record as a Serializable under data and the read-only flag under isreadOnly. init
     * reads both back under these same keys.
     */
    public static void go(Context context, RectificationListBeanNew.ValueBean.RowsBean RectificationBean, Boolean isreadOnly) {
        Intent intent = new Intent(context, RectificationFixAgainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", RectificationBean);
        bundle.putBoolean("isreadOnly", isreadOnly);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Binding has to follow setContentView, because ButterKnife looks the views up in the inflated
     * layout, and it has to precede init, which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_fix_again);
        ButterKnife.bind(this);
        AndroidWorkaround.assistActivity(this);
        init();
    }
    /**
     * Order matters here. initData sets iscc and creates both adapters, and getOrderdetil and
     * getfileList depend on all three when their replies arrive. initCheckMan runs after initData,
     * so for any stage without an assignee its pre-filled name and current time overwrite whatever
     * initData put there.
     */
    private void init() {
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        //获取序列化数据
        Bundle extras = getIntent().getExtras();
        // Intent extras are parcelled on the way in, so this is a copy of the caller's record, and
        // changes made to it here stay inside this screen.
        m_RectificationBean = (RectificationListBeanNew.ValueBean.RowsBean) extras.getSerializable("data");
        // Missing extras default to false, so the screen is editable unless the caller asked
        // otherwise.
        is_readOnly = getIntent().getBooleanExtra("isreadOnly", false);
        initData();
        getOrderdetil(m_RectificationBean.getItemCode());
        getfileList();
        initClick();
        initCheckMan();
        createLoading();
        // Each of the four remark boxes gets its own counter, which shows the typed length against
        // 300, for example 12/300.
        addEditLisenter(etFixRemark, tvTextNum, 300);
        addEditLisenter(etCheckRemarkLv1, tvTextNum2Lv1, 300);
        addEditLisenter(etCheckRemarkLv2, tvTextNum2Lv2, 300);
        addEditLisenter(etCheckRemark, tvTextNum2, 300);
        // Each finished upload reports its URL here. upImg turns the URL into a Picture, hides the
        // upload overlay and appends the picture to m_choosedImgView.
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String url) {
                upImg(url);
            }
        });
        // Every image list, including the read-only detail list, is capped at nine pictures.
        imgsDetailPiclist.setMaxNum(9);
        imgsFix.setMaxNum(9);

        imgsCheckLv1.setMaxNum(9);
        imgsCheckLv2.setMaxNum(9);
        imgsCheck.setMaxNum(9);
    }
    /**
     * Fills the name and position fields for the four stages: fix, level-one review, level-two
     * review and headquarters review. Names come from getUserByid and positions from getUserRole,
     * and both answer asynchronously.
     */
    private void initCheckMan() {
        // 获取当前登陆用户id
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        String loginUserId = sp.getString("UserId", "");
        mUserAccount = sp.getString("UserAccount", "");
        // Each stage follows the same rule. An assigned person always wins. Only an editable
        // screen falls back to the logged-in user and stamps the current time. A read-only screen
        // with no assignee leaves the fields untouched. For example, an editable await_lv1_check
        // record with no Lv1CheckBy shows the current user, their role and the present moment as
        // the level-one review.
        if (m_RectificationBean.getHandleBy() != null) {
            getUserByid(m_RectificationBean.getHandleBy(), tvFixMan);
            getUserRole(m_RectificationBean.getHandleBy(), tvFixManPosition);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvFixMan);
            getUserRole(loginUserId, tvFixManPosition);
            // This overwrites the handle date that initData may have set, because initCheckMan
            // runs later in init.
            setTvText(getDateToString(new Date().getTime()), tvFixTime);
        }
        if (m_RectificationBean.getLv1CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv1CheckBy(), tvCheckManLv1);
            getUserRole(m_RectificationBean.getLv1CheckBy(), tvCheckPositionLv1);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv1);
            getUserRole(loginUserId, tvCheckPositionLv1);
            setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv1);
        }

        if (m_RectificationBean.getLv2CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv2CheckBy(), tvCheckManLv2);
            getUserRole(m_RectificationBean.getLv2CheckBy(), tvCheckPositionLv2);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv2);
            getUserRole(loginUserId, tvCheckPositionLv2);
            setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv2);
        }

        if (m_RectificationBean.getHqCheckBy() != null) {
            getUserByid(m_RectificationBean.getHqCheckBy(), tvCheckMan);
            getUserRole(m_RectificationBean.getHqCheckBy(), tvCheckPosition);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckMan);
            getUserRole(loginUserId, tvCheckPosition);
            setTvText(getDateToString(new Date().getTime()), tvCheckTime);
        }
    }

    /**
     * Builds the fixed parts of the screen from m_RectificationBean, then lays it out for its
     * status. The status blocks are separate ifs, but the status equals one string at a time, so
     * at most one block runs; an unrecognised status runs none. Each block decides which cards are
     * visible, which image list accepts new pictures, which clock icon is active and which saved
     * dates, comments and pictures are filled in.
     */
    private void initData() {
        et_fix_remark_no.setText(m_RectificationBean.getRemark());

        // Cleared before the adapter is created, so the document list starts empty until
        // getfileList answers.
        onSelfCheckFileList.clear();
        filesUploadAdapter = new PhasellZGDAdapter(this, onSelfCheckFileList, 1,true, ossUtils);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filesUploadAdapter);
        recyclerView.setHasFixedSize(true);

        // This creates standardAdapter, which the getOrderdetil reply later needs.
        initInfo();
        String generationPhaseString = "";
        // XMZJ, QYFH and QYCC map to their display labels. Only QYCC also sets iscc, and any other
        // value leaves the audit type blank.
        String generationPhase = m_RectificationBean.getGenerationPhase();
        if ("XMZJ".equals(generationPhase)) {
            generationPhaseString = "项目自检";
        } else if ("QYFH".equals(generationPhase)) {
            generationPhaseString = "区域复核";
        } else if ("QYCC".equals(generationPhase)) {
            iscc = true;
            generationPhaseString = "区域抽查";
        }
        tvAuditType.setText(generationPhaseString);

        // MainListActivity turns the level code into its display name.
        tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(m_RectificationBean.getCheckLevel()));

        // The two outer review panels for level one and level two are shown only for project-level
        // checks (ORG_XiangMu); every other level hides them. The time_out block below may show
        // them again, based on which comments exist.
        if (TextUtils.equals(m_RectificationBean.getCheckLevel(), "ORG_XiangMu")){
            areaCheckLv1Panel.setVisibility(View.VISIBLE);
            areaCheckLv2Panel.setVisibility(View.VISIBLE);
        }else {
            areaCheckLv1Panel.setVisibility(View.GONE);
            areaCheckLv2Panel.setVisibility(View.GONE);
        }
        // Picks the organisation name that matches the check level. An unknown level falls through
        // to the default and shows the district name, and an empty or null level leaves the field
        // as it is.
        if (!TextUtils.isEmpty(m_RectificationBean.getCheckLevel())) {
            switch (m_RectificationBean.getCheckLevel()) {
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

        // The name is the serial number followed directly by the function dimension name, and the
        // turn is the target year followed directly by the turns number; neither has a separator.
        setTvText(m_RectificationBean.getSn() + m_RectificationBean.getFunctionDimName(), tvName);
        setTvText(m_RectificationBean.getTargetYear() + m_RectificationBean.getInternalControlTurnsNo(), tvTurn);
        setTvText(m_RectificationBean.getCreationDate(), tvCreateTime);
        //如果此整改待派单状态
        if (m_RectificationBean.getStatus().equals("await_dispatch")) {
            setTvText("待派单", tvStatus);
            mcvAreaFix.setVisibility(View.GONE);
            mcvAreaCheckLv1.setVisibility(View.GONE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.GONE);

            // 所有imglist，不可编辑
            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(true);
        }
        //如果此整改待处理整改状态
        if (m_RectificationBean.getStatus().equals("await_handle")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(true);

            ivFixTime.setVisibility(View.VISIBLE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);

            // Initial stamp. If the record has no handler, initCheckMan stamps it again when it
            // runs.
            setTvText(getDateToString(new Date().getTime()), tvFixTime);

            // In read-only mode the same status shows what the handler already saved instead.
            // Every input area, the upload button and every clock icon are hidden, and the saved
            // fix date, comment and pictures are filled in.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);

                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaFix.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
                setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
                // Saved pictures are stored as a fileName/filePath JSON array, which
                // StringTOImgList parses back into Pictures.
                imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));
            }
        }
        //如果此整改待一级复核
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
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
            imgsCheckLv1.setReadOnly(false);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(true);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.VISIBLE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            // Read-only mode hides the inputs and the level-one card itself, then fills in the
            // saved values for all three review levels. Because setTvText skips nulls, levels that
            // have not been reviewed keep whatever text they had.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);

                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheckLv1.setVisibility(View.GONE);

                // Filled from the record even though this stage has not reached level two or
                // headquarters; null values are skipped.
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
        //如果此整改待二级复核
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(false);
            imgsCheck.setReadOnly(true);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.VISIBLE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandlePictures()));

            // The level-one review is shown outside the read-only block, so it appears whether or
            // not the screen is editable.
            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1CheckPictures()));

            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);

                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                // Read-only mode hides the level-two card and fills in the saved level-two and
                // headquarters values.
                mcvAreaCheckLv2.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
                imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2CheckPictures()));

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }
        }
        //如果此整改待总部复核
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(false);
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

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                // Read-only mode hides the headquarters card and fills in its saved values
                // instead.
                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHqCheckPictures()));
            }
        }
        //如果此整改整改完成
        if (m_RectificationBean.getStatus().equals("finished")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(false);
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

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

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
        //如果此整改超时整改
        if (m_RectificationBean.getStatus().equals("time_out")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(false);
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

            // Each later panel is shown only if the stage before it left a comment, and a missing
            // comment hides that stage and everything after it. For example, a fix comment with an
            // empty level-one comment shows only the fix card. Fix, level-one and level-two
            // comments with an empty headquarters comment leave the headquarters card hidden.
            // These checks override the check-level visibility set near the top of this method.
            if(TextUtils.isEmpty(m_RectificationBean.getHandleComment())){
                mcvAreaFix.setVisibility(View.GONE);
                areaCheckLv1Panel.setVisibility(View.GONE);
                areaCheckLv2Panel.setVisibility(View.GONE);
                mcvAreaCheck.setVisibility(View.GONE);
            }else {
                mcvAreaFix.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(m_RectificationBean.getLv1CheckComment())){
                    areaCheckLv1Panel.setVisibility(View.GONE);
                    areaCheckLv2Panel.setVisibility(View.GONE);
                    mcvAreaCheck.setVisibility(View.GONE);
                }else {
                    areaCheckLv1Panel.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(m_RectificationBean.getLv2CheckComment())){
                        areaCheckLv2Panel.setVisibility(View.GONE);
                        mcvAreaCheck.setVisibility(View.GONE);
                    }else {
                        areaCheckLv2Panel.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(m_RectificationBean.getHqCheckComment())){
                            mcvAreaCheck.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        //如果此整改已关闭
        if (m_RectificationBean.getStatus().equals("closed")) {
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
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(true);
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

                // 所有imglist，不可编辑
                imgsDetailPiclist.setReadOnly(true);
                imgsFix.setReadOnly(true);
                imgsCheckLv1.setReadOnly(true);
                imgsCheckLv2.setReadOnly(true);
                imgsCheck.setReadOnly(true);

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

    /**
     * Wires the buttons. tvUpload acts on its label, which initData set: 继续整改 resumes a timed-out
     * record through upLoad directly, and any other label validates through readyup as a fix
     * submission with pass true and flag 0.
     */
    private void initClick() {
        tvUpload.setOnClickListener(v -> {
            if (TextUtils.equals(tvUpload.getText(),"继续整改")){
                upLoad(m_RectificationBean, false, 0);
            }else {
                readyup(true, 0);
            }
        });
        // Agree and reject both go through readyup. Flags 1 and 2 later select the approve or
        // reject endpoint, and pass decides whether approve or reject is written as the status for
        // the current review level.
        tvAgree.setOnClickListener(v -> readyup(true, 1));
        tvReject.setOnClickListener(v -> readyup(false, 2));
        // The four clock icons only restamp their own time field with the present moment; there is
        // no picker.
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
        // Opens the history screen for this record's process instance id.
        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhasellRectificationHistory.go(RectificationFixAgainActivity.this,m_RectificationBean.getProcInstId());
            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Loads the score details for an id and fills the deduction, the setting score, the detail
     * remark and the detail pictures. Errors are ignored, so the fields keep their previous text.
     */
    private void getScore(String id) {
        RequestData.getRequest(Constants.nkgetScore + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetScoreResp bean = JSON.parseObject(response, GetScoreResp.class);
                // The deduction shown is the sum of the check and review deductions, computed by
                // the three-argument setTvText. For example, 1.5 and 0.5 display as 2.0.
                setTvText(String.valueOf(bean.getCheckDeductScore()), String.valueOf(bean.getReviewDeductScore()), tvDeductScore);
                setTvText(String.valueOf(bean.getSettingScore()), tvSettingScore);
                String checkType;
                // A doReviewCheck of exactly 1 selects the review comment; any other value selects
                // the check comment.
                if (1 == bean.getDoReviewCheck()) {
                    checkType = bean.getReviewComment();
                } else {
                    checkType = bean.getCheckComment();
                }
                setTvText(checkType, tvDetailRemark);
                // checkPictures is a JSON array of strings, and each string is itself a JSON
                // object whose filePath becomes a Picture path. An entry that fails to parse is
                // skipped, and the rest are still bound.
                if (bean.getCheckPictures() != null) {
                    Gson gson = new Gson();
                    //转成list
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
     * Fetches the standard for this item from a URL ending in the item code and a document type: 2
     * for area spot checks (iscc) and 1 otherwise. iscc has to be set already, which init
     * guarantees by calling initData first. Errors are ignored, and the list stays empty.
     */
    public void getOrderdetil(String id) {
        int docType;
        if (iscc){
            docType = 2;
        }else {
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
                // The shared list is cleared and refilled in place, because standardAdapter was
                // built on it in initInfo.
                standardList.clear();
                standardList.add(new ICRemarkBean.StandardDetailsBean("具体制度描述", valueBean.getTermDesc()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", valueBean.getTerm()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", valueBean.getCheckMethods()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("风险事项", valueBean.getRiskMatter()));
                String level;
                // Only high and low are mapped explicitly. Any other risk level text is shown as
                // medium.
                if (valueBean.getRiskLevel().equals("high")) {
                    level = "高风险";
                } else if (valueBean.getRiskLevel().equals("low")) {
                    level = "低风险";
                } else {
                    level = "中风险";
                }
                standardList.add(new ICRemarkBean.StandardDetailsBean("风险评级", level));
                // Area spot checks get a sixth row with the supplementary sampling method, so the
                // list ends up with six rows instead of five.
                if (iscc){
                    standardList.add(new ICRemarkBean.StandardDetailsBean("补充抽样检查方法", valueBean.getSupplementCheckMethods()));
                }
                standardAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Posts the turns project id and item code, then rebuilds the required-document list from the
     * reply. The reply is an array of document groups, read by position: element 0 for the project
     * self-check and element 1 for the area spot check.
     */
    public void getfileList() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("internalControlTurnsPrjId", m_RectificationBean.getInternalControlTurnsProjectId());
        jsonObject.put("itemCode", m_RectificationBean.getItemCode());
        RequestData.getRequest(jsonObject.toString(), Constants.phase_ll_getProjectItemFiles, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // A body shorter than three characters, such as an empty array [], counts as no
                // documents and hides the card without parsing.
                if (response != null && response.length() >= 3) {
                    Gson gson = new Gson();
                    //转成list
                    List<FileDocBean> pictures = gson.fromJson(response, new TypeToken<List<FileDocBean>>() {
                    }.getType());
                    if (pictures != null && pictures.size() != 0) {
                        boolean isHaveData = false;
                        onSelfCheckFileList.clear();

                        // Element 0 contributes only when its docType is 1 and it has at least one
                        // required document. A FileBean with itemTypeFlag 0 named 项目自检 is inserted
                        // ahead of those documents.
                        if (pictures.get(0) != null && pictures.get(0).getDocType() != null){
                            int docType = pictures.get(0).getDocType();
                            if (1 == docType && pictures.get(0).getItemRequiredDocumentsDTOS() != null){
                                FileBean fileBean = new FileBean();
                                fileBean.setItemTypeFlag(0);
                                fileBean.setDocName("项目自检");
                                if (pictures.get(0).getItemRequiredDocumentsDTOS() != null && pictures.get(0).getItemRequiredDocumentsDTOS().size() >= 1){
                                    isHaveData = true;
                                    onSelfCheckFileList.add(fileBean);
                                    onSelfCheckFileList.addAll(pictures.get(0).getItemRequiredDocumentsDTOS());
                                }
                            }
                        }
                        // Element 1 is considered only for area spot checks, and only when its
                        // docType is 2; its documents follow a 区域抽查 header row the same way. For
                        // example, two groups of docType 1 and 2 with three documents each give
                        // eight rows when iscc is true and four when it is false.
                        if (iscc && pictures.size() > 1){
                            if (pictures.get(1) != null && pictures.get(1).getDocType() != null){
                                int docType = pictures.get(1).getDocType();
                                if (2 == docType && pictures.get(1).getItemRequiredDocumentsDTOS() != null){
                                    FileBean fileBean = new FileBean();
                                    fileBean.setItemTypeFlag(0);
                                    fileBean.setDocName("区域抽查");
                                    if (pictures.get(1).getItemRequiredDocumentsDTOS() != null && pictures.get(1).getItemRequiredDocumentsDTOS().size() >= 1){
                                        isHaveData = true;
                                        onSelfCheckFileList.add(fileBean);
                                        onSelfCheckFileList.addAll(pictures.get(1).getItemRequiredDocumentsDTOS());
                                    }
                                }
                            }
                        }
                        // The card and its title are shown only when at least one group was added.
                        // Otherwise both are hidden, even though the list was cleared.
                        if (!isHaveData){
                            list_file_tv.setVisibility(View.GONE);
                            list_file.setVisibility(View.GONE);
                        }else {
                            list_file_tv.setVisibility(View.VISIBLE);
                            list_file.setVisibility(View.VISIBLE);
                            filesUploadAdapter.notifyDataSetChanged();
                        }
                    } else {
                        list_file.setVisibility(View.GONE);
                        list_file_tv.setVisibility(View.GONE);
                    }
                } else {
                    list_file.setVisibility(View.GONE);
                    list_file_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates the adapter over standardList and attaches it, so later notifyDataSetChanged calls
     * from getOrderdetil redraw the rows.
     */
    public void initInfo() {
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(this, R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                // Hides the divider under the last row only. With five rows, position 4 is the one
                // without a line.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());
            }
        };
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(this));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);
    }

    /**
     * Posts a one-element userIdList and looks the same id up in the reply's value map. A null id
     * sends no request, and an id missing from the map leaves the text view unchanged.
     */
    private void getUserRole(String userId, TextView tvRole){
        if(userId == null){
            return;
        }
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
                if (role != null) {
                    setTvText(role.toString(), tvRole);
                }
            }
        });
    }

    /**
     * Requests the user with the id appended to the URL and shows value.fullname. A null id sends
     * no request, and errors leave the field as it was.
     */
    private void getUserByid(String userId, TextView tvname) {
        if(userId == null){
            return;
        }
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
     * Skips null text so a missing value never wipes what the view already shows. initData and
     * initCheckMan rely on this when more than one step writes the same field.
     */
    public void setTvText(String txt, TextView view) {
        if (txt != null && view != null) {
            view.setText(txt);
        }
    }

    /**
     * Adds two decimal strings exactly with BigDecimal, then shows the sum as a float. For
     * example, 3 and 1.5 display as 4.5.
     */
    public void setTvText(String txt, String txt2, TextView view) {
        if (txt != null || txt2 != null && view != null) {
            BigDecimal big = new BigDecimal(txt);
            BigDecimal big2 = new BigDecimal(txt2).add(big);
            view.setText(String.valueOf(big2.floatValue()));
        }
    }

    /**
     * Turns pictures into fileName/filePath objects and serializes the list, which is the shape
     * StringTOImgList reads back. A null or empty input serializes an empty list.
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
     * Parses a saved fileName/filePath array back into Pictures, each with id -1. Text of four
     * characters or fewer, or text missing either key name, gives an empty list without parsing,
     * so null, an empty string and [] all bind no images.
     */
    public List<Picture> StringTOImgList(String imgs) {
        List<Picture> pic = new ArrayList<>();
        if (imgs != null && imgs.length() > 3 && imgs.contains("filePath") && imgs.contains("fileName")) {
            Gson gson = new Gson();
            List<PictureCY> pictures = gson.fromJson(imgs, new TypeToken<List<PictureCY>>() {
            }.getType());
            if (pictures != null && pictures.size() > 0) {
                for (PictureCY p : pictures) {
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
     * Validates and saves the form for whichever step the status names, then hands the updated
     * record to upLoad. A failed check shows a toast and sends nothing. pass sets the approve or
     * reject status for review steps, and flag is passed through unchanged to choose the endpoint.
     */
    private void readyup(boolean pass, int flag) {
        //整改提交
        if (m_RectificationBean.getStatus().equals("await_handle")) {
            // The fix step needs a non-empty remark and a non-empty time. Its pictures are stored
            // as the JSON text from getPicturesGson.
            if (etFixRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写整改说明");
                return;
            }
            if (tvFixTime.getText().toString() == null || tvFixTime.getText().toString().equals("") ) {
                ToastUtil.show("请填写整改时间");
                return;
            }
            List<Picture> pictures = imgsFix.getPictures();
            m_RectificationBean.setHandleDate(tvFixTime.getText().toString());
            m_RectificationBean.setHandleComment(etFixRemark.getText().toString());
            m_RectificationBean.setHandlePictures(getPicturesGson(pictures));

            upLoad(m_RectificationBean, pass, flag);
        }
        //提交一级复核
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
            // The level-one review needs its own remark and time, and writes date, comment and
            // pictures into the Lv1 fields that upLoad copies.
            if (etCheckRemarkLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTimeLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }

            List<Picture> pictures = imgsCheckLv1.getPictures();

            m_RectificationBean.setLv1CheckDate(tvCheckTimeLv1.getText().toString());
            m_RectificationBean.setLv1CheckComment(etCheckRemarkLv1.getText().toString());
            m_RectificationBean.setLv1CheckPictures(getPicturesGson(pictures));

            // Rejecting writes reject and anything else writes approve into the level-one status,
            // which upLoad sends as lv1_check_status.
            if (!pass){
                m_RectificationBean.setLv1CheckStatus("reject");
            }else {
                m_RectificationBean.setLv1CheckStatus("approve");
            }
            upLoad(m_RectificationBean, pass, flag);
        }
        //提交二级复核
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
            // Same checks and writes as level one, aimed at the Lv2 fields.
            if (etCheckRemarkLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTimeLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }

            List<Picture> pictures = imgsCheckLv2.getPictures();

            m_RectificationBean.setLv2CheckDate(tvCheckTimeLv2.getText().toString());
            m_RectificationBean.setLv2CheckComment(etCheckRemarkLv2.getText().toString());
            m_RectificationBean.setLv2CheckPictures(getPicturesGson(pictures));

            if (!pass){
                m_RectificationBean.setLv2CheckStatus("reject");
            }else {
                m_RectificationBean.setLv2CheckStatus("approve");
            }
            upLoad(m_RectificationBean, pass, flag);
        }
        //提交总部复核
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {
            // The headquarters review uses the main check remark, time and image list, and also
            // sets hq_read_status to 1.
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(getPicturesGson(pictures));
            m_RectificationBean.setHqReadStatus("1");

            if (!pass){
                m_RectificationBean.setHqCheckStatus("reject");
            }else {
                m_RectificationBean.setHqCheckStatus("approve");
            }

            upLoad(m_RectificationBean, pass, flag);
        }

        // A finished record takes the same headquarters review path as await_hq_check. upLoad adds
        // no opinion for it, because its opinion lookup covers only the three await_*_check
        // statuses.
        if (m_RectificationBean.getStatus().equals("finished")) {
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(getPicturesGson(pictures));
            m_RectificationBean.setHqReadStatus("1");

            if (!pass){
                m_RectificationBean.setHqCheckStatus("reject");
            }else {
                m_RectificationBean.setHqCheckStatus("approve");
            }

            upLoad(m_RectificationBean, pass, flag);
        }
    }

    /**
     * Builds and sends the request; it does no form validation of its own, so the 继续整改 button
     * sends the record as it stands. A record with no taskId stops here, before the loading dialog
     * appears.
     */
    public void upLoad(RectificationListBeanNew.ValueBean.RowsBean rectificationListBean, boolean pass, int flag) {
        if (rectificationListBean.getTaskId() == null){
            ToastUtil.show("该单无法处理！");
            return;
        }
        // Copies every field from the camelCase row into the snake_case row that the endpoints
        // take.
        PhasellRectificationListBean.RowsBean rectificationListBean1 = new PhasellRectificationListBean.RowsBean();
        rectificationListBean1.setId(rectificationListBean.getId());
        rectificationListBean1.setProc_inst_id_(rectificationListBean.getProcInstId());
        rectificationListBean1.setCode(rectificationListBean.getCode());
        rectificationListBean1.setAudit_turns_id(rectificationListBean.getAuditTurnsId());
        rectificationListBean1.setAudit_type(rectificationListBean.getAuditType());
        rectificationListBean1.setCheck_level(rectificationListBean.getCheckLevel());
        rectificationListBean1.setTarget_year(rectificationListBean.getTargetYear());
        rectificationListBean1.setAudit_turns_no(rectificationListBean.getAuditTurnsNo());
        rectificationListBean1.setAudit_turns_project_id(rectificationListBean.getAuditTurnsProjectId());
        rectificationListBean1.setCheck_type(rectificationListBean.getCheckType());
        rectificationListBean1.setOriginal_project_item_id(rectificationListBean.getOriginalProjectItemId());
        rectificationListBean1.setItem_id(rectificationListBean.getItemId());
        rectificationListBean1.setItem_code(rectificationListBean.getItemCode());
        rectificationListBean1.setSn(rectificationListBean.getSn());
        rectificationListBean1.setBiz_dim_id(rectificationListBean.getBizDimId());
        rectificationListBean1.setBiz_dim_name(rectificationListBean.getBizDimName());
        rectificationListBean1.setBiz_dim_code(rectificationListBean.getBizDimCode());
        rectificationListBean1.setFunction_dim_id(rectificationListBean.getFunctionDimId());
        rectificationListBean1.setFunction_dim_name(rectificationListBean.getFunctionDimName());
        rectificationListBean1.setFunction_dim_code(rectificationListBean.getFunctionDimCode());
        rectificationListBean1.setStatus(rectificationListBean.getStatus());
        rectificationListBean1.setIssue_comment(rectificationListBean.getIssueComment());
        rectificationListBean1.setHq_read_status(rectificationListBean.getHqReadStatus());
        rectificationListBean1.setHq_spotcheck_status(rectificationListBean.getHqSpotCheckStatus());
        rectificationListBean1.setHandle_by(rectificationListBean.getHandleBy());
        rectificationListBean1.setHandle_date(rectificationListBean.getHandleDate());
        rectificationListBean1.setHandle_comment(rectificationListBean.getHandleComment());
        rectificationListBean1.setHandle_pictures(rectificationListBean.getHandlePictures());
        rectificationListBean1.setLv1_check_by(rectificationListBean.getLv1CheckBy());
        rectificationListBean1.setLv1_check_date(rectificationListBean.getLv1CheckDate());
        rectificationListBean1.setLv1_check_status(rectificationListBean.getLv1CheckStatus());
        rectificationListBean1.setLv1_check_comment(rectificationListBean.getLv1CheckComment());
        rectificationListBean1.setLv1_check_pictures(rectificationListBean.getLv1CheckPictures());
        rectificationListBean1.setLv2_check_by(rectificationListBean.getLv2CheckBy());
        rectificationListBean1.setLv2_check_date(rectificationListBean.getLv2CheckDate());
        rectificationListBean1.setLv2_check_status(rectificationListBean.getLv2CheckStatus());
        rectificationListBean1.setLv2_check_comment(rectificationListBean.getLv2CheckComment());
        rectificationListBean1.setLv2_check_pictures(rectificationListBean.getLv2CheckPictures());
        rectificationListBean1.setHq_check_by(rectificationListBean.getHqCheckBy());
        rectificationListBean1.setHq_check_date(rectificationListBean.getHqCheckDate());
        rectificationListBean1.setHq_check_status(rectificationListBean.getHqCheckStatus());
        rectificationListBean1.setHq_check_comment(rectificationListBean.getHqCheckComment());
        rectificationListBean1.setHq_check_pictures(rectificationListBean.getHqCheckPictures());
        rectificationListBean1.setArea_id(rectificationListBean.getAreaId());
        rectificationListBean1.setArea_name(rectificationListBean.getAreaName());
        rectificationListBean1.setCity_id(rectificationListBean.getCityId());
        rectificationListBean1.setCity_name(rectificationListBean.getCityName());
        rectificationListBean1.setDistrict_id(rectificationListBean.getDistrictId());
        rectificationListBean1.setDistrict_name(rectificationListBean.getDistrictName());
        rectificationListBean1.setProject_id(rectificationListBean.getProjectId());
        rectificationListBean1.setProject_name(rectificationListBean.getProjectName());
        rectificationListBean1.setCreateTime(rectificationListBean.getCreationDate());
        rectificationListBean1.setCreated_by(rectificationListBean.getCreatedBy());
        rectificationListBean1.setRow_time(rectificationListBean.getRowTime());
        rectificationListBean1.setRow_version(rectificationListBean.getRowVersion());
        rectificationListBean1.setTask_id_(rectificationListBean.getTaskId());
        rectificationListBean1.setOperateTime(rectificationListBean.getOperateTime());
        rectificationListBean1.setOperator(rectificationListBean.getOperator());
        // The submitter's account comes from mUserAccount, which initCheckMan loaded during init.
        rectificationListBean1.setHandle_by_name(mUserAccount);

        // The row is wrapped under internal_issues_model, serialized and Base64-encoded into the
        // data field. taskId and the constant actionName agree go alongside it for every flag.
        com.alibaba.fastjson.JSONObject jsonObject2 = new com.alibaba.fastjson.JSONObject();
        jsonObject2.put("internal_issues_model", rectificationListBean1);
        // Base64 编码
        String base64 = EncodeUtil.encodeBase64(jsonObject2.toJSONString());
        String url = "";
        com.alibaba.fastjson.JSONObject jsonObject1 = new com.alibaba.fastjson.JSONObject();
        jsonObject1.put("taskId", rectificationListBean.getTaskId());
        jsonObject1.put("actionName", "agree");
        //处理
        ProgressDialog.showLoading(this, "上传中...");
        // Flag 0 posts to the deal endpoint, 1 to approve and 2 to reject. readyup and initClick
        // only ever pass these three values.
        if (flag == 0) {
            url = Constants.phase_ll_zgd_info_deal;
        } else {
            if (1 == flag) {
                url = Constants.phase_ll_zgd_info_approve;
            } else if (2 == flag) {
                url = Constants.phase_ll_zgd_info_reject;
            }
        }
        // Only approve and reject carry an opinion, taken trimmed from the remark box of the
        // review level the status names.
        if (flag == 1 || flag == 2){
            if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
                jsonObject1.put("opinion", etCheckRemarkLv1.getText().toString().trim());
            } else if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
                jsonObject1.put("opinion", etCheckRemarkLv2.getText().toString().trim());
            } else if (m_RectificationBean.getStatus().equals("await_hq_check")) {
                jsonObject1.put("opinion", etCheckRemark.getText().toString().trim());
            }
        }

        jsonObject1.put("data", Util.replaceBlank(base64));

        // The loading dialog is stopped on both error and response.
        RequestData.getRequest(jsonObject1.toJSONString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.stopLoading();

                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                // A reply with state true closes the screen. Otherwise the reply's message is
                // toasted and the screen stays open with the user's input intact.
                if (jsonObject.getBoolean("state")) {
                    ToastUtil.show("处理成功");
                    finish();
                } else {
                    ToastUtil.show(jsonObject.get("message").toString());
                }
            }
        });
    }

    /**
     * Request codes 1 and 4 with RESULT_OK start an upload, but only while m_choosedImgView is
     * set, since that view supplies the path for code 1 and receives every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK && m_choosedImgView != null) {
            upLoadPic(requestCode, resultCode, data);
        }
        if (requestCode == 4 && resultCode == RESULT_OK && m_choosedImgView != null) {
            upLoadPic(requestCode, resultCode, data);
        }
    }

    /**
     * Code 1 uploads the path held in m_choosedImgView.imgPath. Code 4 takes the first item of the
     * Matisse result, resolves it to a file path with UriUtil and uploads that. The show_dialog
     * overlay stays visible until upImg hides it.
     */
    public void upLoadPic(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            show_dialog.setVisibility(View.VISIBLE);
            ossUtils.upLoadMultipleFile(m_choosedImgView.imgPath);
        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            //图片路径 同样视频地址也是这个
            List<Uri> uris = Matisse.obtainResult(data);
            // A missing or empty Matisse result uploads nothing, and the overlay stays hidden.
            if (uris == null || uris.size() == 0) {
                return;
            }
            Uri uri = uris.get(0);
            if (uris.isEmpty())
                return;
            String fileName = UriUtil.GetPath(uris.get(0), this);
            show_dialog.setVisibility(View.VISIBLE);
            ossUtils.upLoadMultipleFile(fileName);
        }
    }

    /**
     * Called from the OSS listener with the uploaded file's URL. The name is the text after the
     * last slash, so a/b/photo.jpg gives photo.jpg; with no slash, lastIndexOf returns -1 and the
     * whole string is used. Id -1 matches the ids StringTOImgList assigns.
     */
    public void upImg(String uri) {
        int pos = uri.lastIndexOf('/');
        final String fileName = uri.substring(pos + 1);
        final Picture picture = new Picture();
        picture.setPath(uri);
        picture.setName(fileName);
        picture.setId("-1");
        // View changes are posted to the UI thread so they work on whichever thread the upload
        // callback arrives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_dialog.setVisibility(View.GONE);
                m_choosedImgView.addPicture(picture);
            }
        });
    }

    /**
     * Parses a millisecond timestamp given as text and formats it in the device's default time
     * zone as yyyy-MM-dd HH:mm:ss with a 24-hour clock. Null gives an empty string, and text that
     * is not a whole number makes Long.valueOf throw NumberFormatException.
     */
    public static String getDateToString(String timeString) {
        if (timeString == null) {
            return "";
        }
        long time = Long.valueOf(timeString);
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * Same format for a Long. This is what turns new Date().getTime() into the current-time stamps
     * used across this screen, and null gives an empty string.
     */
    public static String getDateToString(Long timeString) {
        if (timeString == null) {
            return "";
        }

        Date d = new Date(timeString);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * After every change, shows the typed length against maxLength; for example, 45 characters
     * display as 45/300. It only updates the counter and never shortens the text.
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
                textView.setText(String.valueOf(s.length()) + "/" + maxLength);
            }
        });
    }
}
