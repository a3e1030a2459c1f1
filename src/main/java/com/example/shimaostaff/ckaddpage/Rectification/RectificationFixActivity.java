/*
 * Shows one rectification order and lets the signed-in user record the next step of its workflow:
 * the fix itself, a first-level review, a second-level review, or a headquarters review. The order
 * arrives as a serialized bean in the launching intent, and its status string, together with the
 * read-only flag, decides which cards are shown and which picture lists accept new images. Scores,
 * grading text and user names and roles are fetched from the server on entry and written into the
 * text views as the responses arrive. On submit, the entered remark, time and uploaded picture
 * paths are written back onto the same bean, which is then Base64-encoded and posted as one
 * workflow action. Pictures reach the list through a camera or album result, then Luban
 * compression, then a multipart upload.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ck.internalcontrol.ui.MainListActivity;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.UriUtil;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.example.shimaostaff.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetRoleResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScoreDetailsReq;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScoreResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetUserByIdResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBean;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
import com.example.shimaostaff.ckaddpage.ui.NKTempDataManager;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for one rectification order, driven entirely by the bean passed to go(). The views bound
 * below fall into groups: the order summary, the fix card, and three review cards (level 1, level
 * 2 and headquarters). Each group has a read-only text line, an editable remark with a character
 * counter, a time field with a refresh icon, and a picture list.
 */
public class RectificationFixActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mcv_area_fix)
    MaterialCardView mcvAreaFix;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_Deduct_score)
    TextView tvDeductScore;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    @BindView(R.id.imgs_detail_piclist)
    ImageListView imgsDetailPiclist;
    @BindView(R.id.tv_grading)
    TextView tvGrading;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Fix (handling) section. The ll* parent holds the editable inputs, while the tv*Remark view
     * shows a fix comment that has already been saved.
     */
    @BindView(R.id.ll_fix_parent)
    LinearLayout llFixParent;
    @BindView(R.id.tv_fix_man)
    TextView tvFixMan;
    @BindView(R.id.tv_fix_man_position)
    TextView tvFixManPosition;
    @BindView(R.id.iv_fix_time)
    ImageView ivFixTime;
    @BindView(R.id.tv_fix_time)
    TextView tvFixTime;
    @BindView(R.id.et_fix_remark)
    EditText etFixRemark;
    @BindView(R.id.imgs_fix)
    ImageListView imgsFix;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_fix_remark)
    TextView tvFixRemark;

    /**
     * Level-1 review section; it uses the same layout pattern as the fix section.
     */
    @BindView(R.id.ll_check_parent_lv1)
    LinearLayout llCheckParentLv1;
    @BindView(R.id.tv_check_man_lv1)
    TextView tvCheckManLv1;
    @BindView(R.id.tv_check_position_lv1)
    TextView tvCheckPositionLv1;
    @BindView(R.id.iv_check_time_lv1)
    ImageView ivCheckTimeLv1;
    @BindView(R.id.tv_check_time_lv1)
    TextView tvCheckTimeLv1;
    @BindView(R.id.et_check_remark_lv1)
    EditText etCheckRemarkLv1;
    @BindView(R.id.imgs_check_lv1)
    ImageListView imgsCheckLv1;
    @BindView(R.id.tv_text_num2_lv1)
    TextView tvTextNum2Lv1;
    @BindView(R.id.ll_check_upload_parent)
    LinearLayout llCheckUploadParent;
    @BindView(R.id.tv_check_remark_lv1)
    TextView tvCheckRemarkLv1;

    /**
     * Level-2 review section; it has the same structure as level 1 but no upload container of its
     * own.
     */
    @BindView(R.id.ll_check_parent_lv2)
    LinearLayout llCheckParentLv2;
    @BindView(R.id.tv_check_man_lv2)
    TextView tvCheckManLv2;
    @BindView(R.id.tv_check_position_lv2)
    TextView tvCheckPositionLv2;
    @BindView(R.id.iv_check_time_lv2)
    ImageView ivCheckTimeLv2;
    @BindView(R.id.tv_check_time_lv2)
    TextView tvCheckTimeLv2;
    @BindView(R.id.et_check_remark_lv2)
    EditText etCheckRemarkLv2;
    @BindView(R.id.imgs_check_lv2)
    ImageListView imgsCheckLv2;
    @BindView(R.id.tv_text_num2_lv2)
    TextView tvTextNum2Lv2;
    @BindView(R.id.tv_check_remark_lv2)
    TextView tvCheckRemarkLv2;

    /**
     * Headquarters review section, followed by the standard text fields (terms, sampling, check
     * methods) that getOrderdetil fills.
     */
    @BindView(R.id.ll_check_parent)
    LinearLayout llCheckParent;
    @BindView(R.id.tv_check_man)
    TextView tvCheckMan;
    @BindView(R.id.tv_check_position)
    TextView tvCheckPosition;
    @BindView(R.id.iv_check_time)
    ImageView ivCheckTime;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.et_check_remark)
    EditText etCheckRemark;
    @BindView(R.id.imgs_check)
    ImageListView imgsCheck;
    @BindView(R.id.tv_text_num2)
    TextView tvTextNum2;
    @BindView(R.id.tv_check_remark)
    TextView tvCheckRemark;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_sampling)
    TextView tvSampling;
    @BindView(R.id.tv_check_methods)
    TextView tvCheckMethods;

    /**
     * Cards that hold the level-1 and level-2 review sections. Each one sits inside one of the
     * area*Panel frames below, which initData hides for check levels other than ORG_XiangMu.
     */
    @BindView(R.id.mcv_area_check_lv1)
    MaterialCardView mcvAreaCheckLv1;
    @BindView(R.id.mcv_area_check_lv2)
    MaterialCardView mcvAreaCheckLv2;

    @BindView(R.id.mcv_area_message)
    MaterialCardView mcvAreaMessage;
    @BindView(R.id.mcv_area_check)
    MaterialCardView mcvAreaCheck;
    /**
     * Full-screen overlay shown while a compressed picture is being uploaded. Every outcome of
     * upImg hides it again.
     */
    @BindView(R.id.show_dialog)
    LinearLayout show_dialog;
    @BindView(R.id.area_check_lv1_panel)
    FrameLayout areaCheckLv1Panel;
    @BindView(R.id.area_check_lv2_panel)
    FrameLayout areaCheckLv2Panel;

    /**
     * tvUpload submits the fix, or restarts work on a timed-out order when its text reads "继续整改".
     * tvAgree and tvReject submit a review as approve or reject.
     */
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_audit_type)
    TextView tvAuditType;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_setting_score)
    TextView tvSettingScore;

    /**
     * The order being shown. readyup changes it in place before upLoad serializes it, so the
     * values the user entered travel to the server inside this object.
     */
    private RectificationListBean.RowsBean m_RectificationBean;

    /**
     * Only entry point: puts the order under "data" and the flag under "isreadOnly". init reads
     * back exactly these two keys. Passing true shows the order without any editing controls.
     */
    public static void go(Context context, RectificationListBean.RowsBean rowsBean, Boolean isreadOnly) {
        Intent intent = new Intent(context, RectificationFixActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", rowsBean);
        bundle.putBoolean("isreadOnly", isreadOnly);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Views must be bound by ButterKnife before init runs, because every init step writes to the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_fix);
        ButterKnife.bind(this);
        init();
    }

    private String timeStyle = "yyyy/MM/dd HH:mm:ss";
    /**
     * Set from the intent in init. When true, each status branch in initData hides its inputs, and
     * initCheckMan leaves blank any role the order has not yet filled.
     */
    private boolean is_readOnly = false;

    /**
     * Reads the intent extras, then starts the network lookups and fills the static parts of the
     * screen. The bean must be read first, because every later step dereferences
     * m_RectificationBean.
     */
    private void init() {
        m_RectificationBean = (RectificationListBean.RowsBean) getIntent().getExtras().getSerializable("data");
        is_readOnly = getIntent().getBooleanExtra("isreadOnly", false);
        // Both requests are asynchronous, so their results can land after initData has run. They
        // touch only the score, remark, picture and grading views, which initData does not set.
        getScore(m_RectificationBean.getOriginal_project_item_id());
        getOrderdetil(m_RectificationBean.getItem_id());
        initData();
        initClick();
        initCheckMan();
        createLoading();

        // Each remark field gets a live "n/300" counter. The 300 here only sets the counter text;
        // it does not limit the input.
        addEditLisenter(etFixRemark, tvTextNum, 300);
        addEditLisenter(etCheckRemarkLv1, tvTextNum2Lv1, 300);
        addEditLisenter(etCheckRemarkLv2, tvTextNum2Lv2, 300);
        addEditLisenter(etCheckRemark, tvTextNum2, 300);
    }

    /**
     * Fills the name and position line for the fixer and for each reviewer. If the order already
     * names a person for a role, that person is shown. Otherwise, in an editable view, the
     * logged-in user is shown as the one about to act, and the current time is pre-filled for that
     * role.
     */
    private void initCheckMan() {
        SharedPreferences sharedPreferences = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        // Falls back to "" when no user is stored. getUserByid and getUserRole skip only null ids,
        // so an empty id is still sent to the server.
        String loginUserId = sharedPreferences.getString("UserId", "");
        // Handler and reviewer ids are independent, so each role is checked on its own. For
        // example, an order awaiting a level-2 review has handle_by and lv1_check_by set, and it
        // shows the logged-in user only in the level-2 and headquarters rows.
        if (m_RectificationBean.getHandle_by() != null) {
            getUserByid(m_RectificationBean.getHandle_by(), tvFixMan);
            getUserRole(m_RectificationBean.getHandle_by(), tvFixManPosition);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvFixMan);
            getUserRole(loginUserId, tvFixManPosition);
            setTvText(getDateToString(new Date().getTime()), tvFixTime);
        }

        if (m_RectificationBean.getLv1_check_by() != null) {
            getUserByid(m_RectificationBean.getLv1_check_by(), tvCheckManLv1);
            getUserRole(m_RectificationBean.getLv1_check_by(), tvCheckPositionLv1);

        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv1);
            getUserRole(loginUserId, tvCheckPositionLv1);
            setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv1);
        }

        if (m_RectificationBean.getLv2_check_by() != null) {
            getUserByid(m_RectificationBean.getLv2_check_by(), tvCheckManLv2);
            getUserRole(m_RectificationBean.getLv2_check_by(), tvCheckPositionLv2);

        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv2);
            getUserRole(loginUserId, tvCheckPositionLv2);
            setTvText(getDateToString(new Date().getTime()), tvCheckTimeLv2);
        }

        if (m_RectificationBean.getHq_check_by() != null) {
            getUserByid(m_RectificationBean.getHq_check_by(), tvCheckMan);
            getUserRole(m_RectificationBean.getHq_check_by(), tvCheckPosition);

        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckMan);
            getUserRole(loginUserId, tvCheckPosition);
            setTvText(getDateToString(new Date().getTime()), tvCheckTime);
        }
    }

    /**
     * Lays out the screen from the order. It sets the header fields first, then runs a chain of
     * independent status checks; only the branch whose string equals getStatus() changes anything.
     * Each branch sets every card, input container, picture list and time icon explicitly, so the
     * result does not depend on layout defaults. When is_readOnly is true, a nested block then
     * hides all inputs and shows the saved comments, times and pictures instead.
     */
    private void initData() {
        // 检查类型
        String auditTypeName = "";
        // The display name is looked up in a shared in-memory map keyed by the audit type code. It
        // stays "" when the map is absent or the code is empty.
        if (NKTempDataManager.getInstance().getAuditTypeNameMap() != null && !TextUtils.isEmpty(m_RectificationBean.getAudit_type())) {
            auditTypeName = NKTempDataManager.getInstance().getAuditTypeNameMap().get(m_RectificationBean.getAudit_type());
        }
        tvAuditType.setText(auditTypeName);

        // 审计级别
        tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(m_RectificationBean.getCheck_level()));
        // Only ORG_XiangMu orders have level-1 and level-2 review steps, so other levels hide both
        // panels. The time_out branch below can override this choice based on which comments
        // exist.
        if (TextUtils.equals(m_RectificationBean.getCheck_level(), "ORG_XiangMu")) {
            areaCheckLv1Panel.setVisibility(View.VISIBLE);
            areaCheckLv2Panel.setVisibility(View.VISIBLE);
        } else {
            areaCheckLv1Panel.setVisibility(View.GONE);
            areaCheckLv2Panel.setVisibility(View.GONE);
        }

        // 项目名称
        if (!TextUtils.isEmpty(m_RectificationBean.getCheck_level())) {
            // The organisation name shown depends on the check level. ORG_PianQu and any
            // unrecognised level both show the district name, and an empty level leaves the view
            // unchanged.
            String check_level = m_RectificationBean.getCheck_level();
            switch (check_level) {
                case "ORG_ChengQu":
                    tvProjectName.setText(m_RectificationBean.getCity_name());
                    break;
                case "ORG_QuYu":
                    tvProjectName.setText(m_RectificationBean.getArea_name());
                    break;
                case "ORG_XiangMu":
                    tvProjectName.setText(m_RectificationBean.getProject_name());
                    break;
                case "ORG_PianQu":
                default:
                    tvProjectName.setText(m_RectificationBean.getDistrict_name());
                    break;
            }
        }

        // The strings are joined with no separator. A null part becomes the text "null" because
        // Java concatenation converts it that way, and setTvText only rejects a null result.
        setTvText(m_RectificationBean.getSn() + m_RectificationBean.getFunction_dim_name(), tvName);//编号及考核点名称
        setTvText(m_RectificationBean.getTarget_year() + m_RectificationBean.getAudit_turns_no(), tvTurn);//年度及轮次
        setTvText(m_RectificationBean.getCreation_date(), tvCreateTime);//下单时间

        // Orders waiting to be dispatched show only the summary: every action card and button is
        // hidden and every picture list is read-only.
        if (m_RectificationBean.getStatus().equals("await_dispatch")) {//待派单
            setTvText("待派单", tvStatus);
            mcvAreaFix.setVisibility(View.GONE);
            mcvAreaCheckLv1.setVisibility(View.GONE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.GONE);
            imgsDetailPiclist.setReadOnly(true);
            imgsFix.setReadOnly(true);
            imgsCheckLv1.setReadOnly(true);
            imgsCheckLv2.setReadOnly(true);
            imgsCheck.setReadOnly(true);
        }

        // Waiting for the fix: only the fix card is editable, its time is stamped with the current
        // time, and tvUpload submits through readyup(true).
        if (m_RectificationBean.getStatus().equals("await_handle")) {//"待处理"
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
            setTvText(getDateToString(new Date().getTime()), tvFixTime);

            // A read-only viewer of an unhandled order sees the saved fix values, if any, in place
            // of the inputs, and the fix card itself is hidden.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaFix.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
                setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
                imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));
            }
        }

        // Waiting for the level-1 review: the saved fix is shown read-only, and the level-1 inputs
        // with agree and reject become active through llCheckUploadParent.
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {//"待复核(一级)"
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            // In read-only mode all saved review data is filled in, including later levels that
            // are usually still empty at this status. StringTOImgList returns an empty list for
            // empty strings, so those lists render empty.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaCheckLv1.setVisibility(View.GONE);
                setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
                setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
                imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

                setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
                imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

                setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
                setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
            }
        }
        // Waiting for the level-2 review: the fix and level-1 results are shown, and only the
        // level-2 inputs and picture list are editable.
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {//"待复核(二级)"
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

            // The read-only view hides the level-2 card and fills in any saved level-2 and
            // headquarters values.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaCheckLv2.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
                imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

                setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
                setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
            }

        }
        // Waiting for the headquarters review: all earlier results are displayed, and the
        // headquarters inputs are the only editable ones.
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {//"待复核(总部)"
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

            setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

            // Read-only viewers instead see the stored headquarters result, and the headquarters
            // card is hidden.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
                setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
            }
        }
        // A finished order still keeps the headquarters inputs editable with agree and reject, and
        // readyup treats a submit from here like a headquarters review.
        if (m_RectificationBean.getStatus().equals("finished")) {//"整改完成"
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

            setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

            // In read-only mode the headquarters card is hidden and only the saved headquarters
            // values are shown.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
                setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
            }
        }
        // A timed-out order shows all history, and tvUpload is relabelled. initClick checks this
        // label to send the order straight to upLoad without running the readyup validation.
        if (m_RectificationBean.getStatus().equals("time_out")) {//"整改超时"
            setTvText("整改超时", tvStatus);
            mcvAreaFix.setVisibility(View.VISIBLE);
            mcvAreaCheckLv1.setVisibility(View.VISIBLE);
            mcvAreaCheckLv2.setVisibility(View.VISIBLE);
            mcvAreaCheck.setVisibility(View.VISIBLE);
            // The label text is what initClick compares against, so changing it here means
            // changing the check in the click handler as well.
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

            setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
                setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
                imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
            }

            // For timed-out orders, each stage is shown only if every earlier stage left a
            // comment. For example, a handle comment with an empty level-1 comment shows the fix
            // card but hides the level-1, level-2 and headquarters areas. This runs after the
            // visibility settings above and overrides them.
            String handle_comment = m_RectificationBean.getHandle_comment();
            if (TextUtils.isEmpty(handle_comment)) {
                //没点整改，只显示一条不可以上传的整改数据
                mcvAreaFix.setVisibility(View.GONE);
                areaCheckLv1Panel.setVisibility(View.GONE);
                areaCheckLv2Panel.setVisibility(View.GONE);
                mcvAreaCheck.setVisibility(View.GONE);

            } else {
                // The headquarters card becomes visible again only when every comment up to the
                // headquarters one is non-empty; otherwise it stays hidden from the VISIBLE set
                // earlier in this branch.
                mcvAreaFix.setVisibility(View.VISIBLE);
                String lv1_check_comment = m_RectificationBean.getLv1_check_comment();
                if (TextUtils.isEmpty(lv1_check_comment)) {
                    areaCheckLv1Panel.setVisibility(View.GONE);
                    areaCheckLv2Panel.setVisibility(View.GONE);
                    mcvAreaCheck.setVisibility(View.GONE);

                } else {
                    areaCheckLv1Panel.setVisibility(View.VISIBLE);
                    String lv2_check_comment = m_RectificationBean.getLv2_check_comment();
                    if (TextUtils.isEmpty(lv2_check_comment)) {
                        areaCheckLv2Panel.setVisibility(View.GONE);
                        mcvAreaCheck.setVisibility(View.GONE);

                    } else {
                        areaCheckLv2Panel.setVisibility(View.VISIBLE);
                        String hq_check_comment = m_RectificationBean.getHq_check_comment();
                        if (!TextUtils.isEmpty(hq_check_comment)) {
                            mcvAreaCheck.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Closed orders show all results read-only. The headquarters values are filled in outside
        // the is_readOnly block, so editable and read-only views show them alike.
        if (m_RectificationBean.getStatus().equals("closed")) {//"已关闭"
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
            setTvText(m_RectificationBean.getHandle_date(), tvFixTime);
            setTvText(m_RectificationBean.getHandle_comment(), tvFixRemark);
            imgsFix.bindImages(StringTOImgList(m_RectificationBean.getHandle_pictures()));

            setTvText(m_RectificationBean.getLv1_check_date(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1_check_comment(), tvCheckRemarkLv1);
            imgsCheckLv1.bindImages(StringTOImgList(m_RectificationBean.getLv1_check_pictures()));

            setTvText(m_RectificationBean.getLv2_check_date(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2_check_comment(), tvCheckRemarkLv2);
            imgsCheckLv2.bindImages(StringTOImgList(m_RectificationBean.getLv2_check_pictures()));

            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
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
            }

            // These run for every closed order whether or not it is read-only, unlike in the
            // status branches above.
            setTvText(m_RectificationBean.getHq_check_date(), tvCheckTime);
            setTvText(m_RectificationBean.getHq_check_comment(), tvCheckRemark);
            imgsCheck.bindImages(StringTOImgList(m_RectificationBean.getHq_check_pictures()));
        }
    }

    /**
     * Wires the buttons. Submission always goes through readyup, except on a timed-out order, and
     * each time icon simply re-stamps its field with the current time in yyyy-MM-dd HH:mm:ss form.
     */
    private void initClick() {
        tvUpload.setOnClickListener(view -> {
            // "继续整改" is set only by the time_out branch of initData. Any other label means a
            // normal fix submit.
            if (TextUtils.equals(tvUpload.getText(), "继续整改")) {
                upLoad(m_RectificationBean, false);
            } else {
                readyup(true);
            }
        });

        // Agree and reject share one validation path in readyup, and the flag decides whether the
        // review status becomes approve or reject.
        tvAgree.setOnClickListener(view -> {
            readyup(true);
        });

        tvReject.setOnClickListener(view -> {
            readyup(false);
        });

        // The fix and review times cannot be typed; tapping the icon is the only way to change
        // them, and it sets the current moment.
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

        // Opens the order's workflow history, keyed by its process instance id.
        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectificationHistory.go(RectificationFixActivity.this, m_RectificationBean.getProc_inst_id_());
            }
        });

        // Closes the screen without saving anything entered.
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    private Gson gson = new Gson();

    /**
     * Loads the score record for the order's original project item. On failure nothing happens, so
     * the score, remark and picture views keep whatever they already show.
     */
    private void getScore(String id) {
        RequestData.getRequest(Constants.nkgetScore + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // Parsed with fastjson. The response body is expected to map directly onto
                // GetScoreResp, with no wrapper object.
                GetScoreResp bean = JSON.parseObject(response, GetScoreResp.class);
                // The shown deduction is the check deduction plus the review deduction. For
                // example, "2" and "0.5" add up to 2.5, which is displayed as "2.5".
                setTvText(String.valueOf(bean.getCheckDeductScore()), String.valueOf(bean.getReviewDeductScore()), tvDeductScore);//扣分
                setTvText(String.valueOf(bean.getSettingScore()), tvSettingScore);//抽检项分数
                String text = "";
                // A value of 1 means a review check was done, so its comment replaces the original
                // check comment. Any other value shows the check comment.
                int checkType = bean.getDoReviewCheck();
                if (1 == checkType) {
                    text = bean.getReviewComment();
                } else {
                    text = bean.getCheckComment();
                }
                setTvText(text, tvDetailRemark);
                // checkPictures is a JSON array of strings, and each string is itself a JSON
                // object holding a filePath. Entries that fail to parse are skipped, so the list
                // may be shorter than the array.
                if (bean.getCheckPictures() != null) {
                    Gson gson = new Gson();
                    List<String> pics = gson.fromJson(bean.getCheckPictures(), new TypeToken<List<String>>() {
                    }.getType());
                    List<Picture> pictures = new ArrayList<>();
                    if (pics != null && pics.size() > 0) {
                        for (String s : pics) {
                            try {
                                // A malformed entry throws JSONException here and is dropped; the
                                // loop continues with the next string.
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
     * Loads the standard texts (sampling, terms, check methods, grading) for the order's item. Any
     * field that comes back null leaves its view unchanged.
     */
    public void getOrderdetil(String id) {
        RequestData.getRequest(Constants.nkrectificationOrder + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

                // Parsed into a class named as a request bean. Only its four getters used below
                // matter here.
                GetScoreDetailsReq bean = JSON.parseObject(response, GetScoreDetailsReq.class);
                setTvText(bean.getSampling(), tvSampling);
                setTvText(bean.getTerms(), tvTerms);
                setTvText(bean.getCheckMethods(), tvCheckMethods);
                setTvText(bean.getStandardsOfGrading(), tvGrading);
            }
        });
    }

    /**
     * Fetches the job name for one user and writes it into the given view. The body has the form
     * {"userIdList":[id]}, and the reply's value map is keyed by user id.
     */
    private void getUserRole(String userId, TextView tvRole) {
        if (userId == null) {
            return;
        }
        // The fully qualified fastjson types avoid a clash with org.json.JSONObject, which is
        // imported for picture parsing.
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
                // A user missing from the map yields null, and setTvText then leaves the position
                // view unchanged.
                Object role = bean.getValue().get(userId);
                setTvText(role == null ? null : role.toString(), tvRole);
            }
        });
    }

    /**
     * Resolves a user id to a full name for the given view. Requests for several roles run in
     * parallel, and each callback writes only to its own view, so the order of responses does not
     * matter.
     */
    private void getUserByid(String userId, TextView tvname) {
        if (userId == null) {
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
     * Null-tolerant setter: a null text or view leaves the view untouched. Many bean fields are
     * null before their workflow stage is reached.
     */
    public void setTvText(String txt, TextView view) {
        if (txt != null && view != null) {
            view.setText(txt);
        }
    }

    /**
     * Adds two numeric strings with BigDecimal and shows the float value of the sum. The strings
     * must parse as decimals, otherwise the BigDecimal constructor throws NumberFormatException.
     */
    public void setTvText(String txt, String txt2, TextView view) {
        if (txt != null || txt2 != null && view != null) {
            BigDecimal big = new BigDecimal(txt);
            BigDecimal big2 = new BigDecimal(txt2).add(big);
            view.setText(String.valueOf(big2.floatValue()));
        }
    }


    /**
     * Turns a stored JSON array of Picture objects into a list. Null or empty input gives a new
     * empty list instead of calling Gson.
     */
    public List<Picture> StringTOImgList(String imgs) {
        if (TextUtils.isEmpty(imgs)) return new ArrayList<>();

        Gson gson = new Gson();
        // Gson needs a TypeToken here because erasure would otherwise lose the Picture element
        // type.
        List<Picture> pictures = gson.fromJson(imgs, new TypeToken<List<Picture>>() {
        }.getType());
        return pictures;
    }

    /**
     * Checks the inputs for the step the order is currently waiting on, copies them onto the bean
     * and submits. Each status block returns early with a toast on the first missing input.
     * Statuses without a block, such as await_dispatch or closed, do nothing.
     */
    private void readyup(boolean pass) {
        // Only the fix step requires at least one picture. The review steps accept an empty list,
        // which is stored as "[]".
        if (m_RectificationBean.getStatus().equals("await_handle")) {//"待处理"
            if (etFixRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写整改说明");
                return;
            }
            if (tvFixTime.getText().toString() == null || tvFixTime.getText().toString().equals("")) {
                ToastUtil.show("请填写整改时间");
                return;
            }
            // getPictures returns the pictures already uploaded through upImg, so stored paths are
            // server file paths.
            List<Picture> pictures = imgsFix.getPictures();
            if (pictures.size() == 0) {
                ToastUtil.show("请添加整改图片");
                return;
            }
            m_RectificationBean.setHandle_date(tvFixTime.getText().toString());
            m_RectificationBean.setHandle_comment(etFixRemark.getText().toString());
            m_RectificationBean.setHandle_pictures(new Gson().toJson(pictures));
            upLoad(m_RectificationBean, pass);
        }

        // Writes the level-1 date, comment and pictures, and sets lv1_check_status to approve or
        // reject according to which button was pressed.
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {// "待复核(一级)"
            if (etCheckRemarkLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTimeLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheckLv1.getPictures();

            m_RectificationBean.setLv1_check_date(tvCheckTimeLv1.getText().toString());
            m_RectificationBean.setLv1_check_comment(etCheckRemarkLv1.getText().toString());
            m_RectificationBean.setLv1_check_pictures(new Gson().toJson(pictures));

            // The decision travels only in this status field. upLoad sends the same action name
            // for both outcomes.
            if (!pass) {
                m_RectificationBean.setLv1_check_status("reject");
            } else {
                m_RectificationBean.setLv1_check_status("approve");
            }

            upLoad(m_RectificationBean, pass);
        }
        // Same sequence as level 1, but reading the level-2 inputs and writing the lv2_* fields.
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {//"待复核(二级)"
            if (etCheckRemarkLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTimeLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheckLv2.getPictures();
            m_RectificationBean.setLv2_check_date(tvCheckTimeLv2.getText().toString());
            m_RectificationBean.setLv2_check_comment(etCheckRemarkLv2.getText().toString());
            m_RectificationBean.setLv2_check_pictures(new Gson().toJson(pictures));

            if (!pass) {
                m_RectificationBean.setLv2_check_status("reject");
            } else {
                m_RectificationBean.setLv2_check_status("approve");
            }
            upLoad(m_RectificationBean, pass);
        }

        // The headquarters review also marks hq_read_status as "1" before submitting.
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {//"待复核(总部)"
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHq_check_date(tvCheckTime.getText().toString());
            m_RectificationBean.setHq_check_comment(etCheckRemark.getText().toString());
            m_RectificationBean.setHq_check_pictures(new Gson().toJson(pictures));
            m_RectificationBean.setHq_read_status("1");//总部复核后更新读取状态
            if (!pass) {
                m_RectificationBean.setHq_check_status("reject");
            } else {
                m_RectificationBean.setHq_check_status("approve");
            }
            upLoad(m_RectificationBean, pass);
        }

        // A finished order re-runs the headquarters review logic with the same inputs and fields
        // as await_hq_check.
        if (m_RectificationBean.getStatus().equals("finished")) {//"整改完成"
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写复核说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写复核时间");
                return;
            }
            List<Picture> pictures = imgsCheck.getPictures();
            m_RectificationBean.setHq_check_date(tvCheckTime.getText().toString());
            m_RectificationBean.setHq_check_comment(etCheckRemark.getText().toString());
            m_RectificationBean.setHq_check_pictures(new Gson().toJson(pictures));
            m_RectificationBean.setHq_read_status("1");//总部复核后更新读取状态
            if (!pass) {
                m_RectificationBean.setHq_check_status("reject");
            } else {
                m_RectificationBean.setHq_check_status("approve");
            }
            upLoad(m_RectificationBean, pass);
        }
    }

    /**
     * Sends the whole order to the workflow task endpoint. Without a task id the order cannot be
     * acted on, so the user gets a toast and nothing is sent.
     */
    public void upLoad(RectificationListBean.RowsBean rowsBean, boolean pass) {
        if (rowsBean.getTask_id_() == null) {
            ToastUtil.show("该单无法处理！");
            return;
        }
        // The bean is wrapped as {"audit_issue": bean}, turned into JSON, and Base64-encoded into
        // the "data" field, so every field set in readyup reaches the server.
        com.alibaba.fastjson.JSONObject jsonObject2 = new com.alibaba.fastjson.JSONObject();
        jsonObject2.put("audit_issue", rowsBean);
        String base64 = EncodeUtil.encodeBase64(jsonObject2.toJSONString());

        // The action name is always "agree"; the approve or reject decision is carried in the
        // *_check_status fields of the encoded bean.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("taskId", rowsBean.getTask_id_());
        jsonObject.put("actionName", "agree");
        jsonObject.put("data", base64);
        // The loading indicator stays up until one of the callbacks below runs.
        showLoading();
        RequestData.getRequest(jsonObject.toJSONString(), Constants.getNkRectificationUp, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error the indicator is stopped and the screen stays open with the
                // entered data, so the user can submit again.
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                // A reply with state true closes the screen. A false state shows the server's
                // message and keeps the screen open.
                dismissLoading();
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                boolean state = jsonObject.getBoolean("state");
                if (state) {
                    ToastUtil.show("处理成功");
                    finish();
                } else {
                    ToastUtil.show(jsonObject.get("message").toString());
                }
            }
        });

    }

    /**
     * Handles picture results: request code 1 is a single camera shot and code 4 is the album
     * picker. Results are processed only if a target list has been chosen in m_choosedImgView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //单张拍照
        if (requestCode == 1 && resultCode == RESULT_OK && m_choosedImgView != null) {
            upLoadPic(requestCode, resultCode, data);
        }
        //相册
        if (requestCode == 4 && resultCode == RESULT_OK && m_choosedImgView != null) {
            upLoadPic(requestCode, resultCode, data);
        }
    }

    /**
     * Routes either kind of picture result to upImg as a file path. For the camera, the path was
     * stored on the chosen view before the shot was taken. For the album, only the first selected
     * item is used.
     */
    public void upLoadPic(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera writes to a path held by the chosen ImageListView, so imgPath must have
            // been set before the camera was launched.
            upImg(m_choosedImgView.imgPath);
        }

        if (requestCode == 4 && resultCode == RESULT_OK) {
            // Matisse returns content URIs, and UriUtil converts the first one to a file path that
            // Luban can load.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris == null || uris.size() == 0) {
                return;
            }
            Uri uri = uris.get(0);
            if (uris.isEmpty()) {
                return;
            }
            String path = UriUtil.GetPath(uris.get(0), this);
            upImg(path);
        }

    }

    /**
     * Compresses one image with Luban into the app cache, uploads the result as multipart form
     * data, and adds the returned server path to the picture list currently in m_choosedImgView.
     */
    public void upImg(String uri) {
        // The 100 passed to ignoreBy is Luban's size threshold in kilobytes, so smaller images are
        // not recompressed.
        Luban.with(this)
                .load(uri)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCachePath(this))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression, so animated
                        // images are not re-encoded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));

                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Shows the upload overlay. The onSuccess callback runs on the UI thread
                        // here, while the OkHttp callbacks below do not, which is why they post
                        // their UI changes.
                        show_dialog.setVisibility(View.VISIBLE);
                        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
                        SharedPreferences sharedPreferences = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
                        // The stored login token is sent as a Bearer token. If none is stored, the
                        // header value becomes just "Bearer ".
                        String asString = sharedPreferences.getString("UserToken", "");

                        // The whole compressed file is read into the request body. The part is
                        // always named "testImage.jpeg", whatever the source format.
                        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, FileUtils.readFile(file));
                        RequestBody formBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", body)
                                .build();
                        // Uses the shared OkHttp client from HttpUtilApp, not RequestData, because
                        // this is a raw multipart POST.
                        Request request = new Request.Builder()
                                .url(Constants.upload)
                                .addHeader("ContentType", "multipart/form-data")
                                .addHeader("Authorization", "Bearer " + asString)
                                .post(formBody)
                                .build();
                        // enqueue runs the callbacks on an OkHttp worker thread, so every view
                        // change inside them is posted to the main thread through imgsCheck.post.
                        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // On a network failure the overlay is hidden and a toast is shown;
                                // the picture list is left unchanged.
                                imgsCheck.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        show_dialog.setVisibility(View.GONE);
                                        ToastUtil.show("上传图片失败");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                imgsCheck.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        show_dialog.setVisibility(View.GONE);
                                    }
                                });


                                // The body can be read only once. Expected shape: {"value": "<JSON
                                // string>"}, where the inner string is itself an object holding
                                // filePath.
                                String responsestr = response.body().string();
                                try {
                                    JSONObject jsonObject = new JSONObject(responsestr);
                                    // value is read as a string and then parsed again, because the
                                    // server nests the file info as encoded JSON text.
                                    String value = jsonObject.getString("value");
                                    JSONObject picValue = new JSONObject(value);
                                    String fileId = picValue.getString("filePath");
                                    Picture picture = new Picture();
                                    picture.setPath(fileId);
                                    // The picture goes to whichever list is in m_choosedImgView
                                    // when the post runs on the main thread.
                                    imgsCheck.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            show_dialog.setVisibility(View.GONE);
                                            m_choosedImgView.addPicture(picture);
                                        }
                                    });
                                } catch (JSONException e) {
                                    // An unexpected response shape hides the overlay without
                                    // adding a picture or showing a message.
                                    imgsCheck.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            show_dialog.setVisibility(View.GONE);
                                        }
                                    });
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure hides the overlay and reports a failed upload; no
                        // network request is made.
                        imgsCheck.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("图片上传失败");
                                show_dialog.setVisibility(View.GONE);
                            }
                        });
                    }
                }).launch();
    }

    /**
     * Static target list for picture results, shared by onActivityResult, upLoadPic and upImg. It
     * must point at the list being edited before the camera or album is opened, otherwise results
     * are ignored.
     */
    public static ImageListView m_choosedImgView;

    /**
     * Formats a millisecond timestamp given as text. For example, "1500" becomes the time 1.5
     * seconds after the epoch in the device's time zone. Null gives "", and text that is not a
     * number makes Long.valueOf throw NumberFormatException.
     */
    public static String getDateToString(String timeString) {
        if (timeString == null) {
            return "";
        } else {
            long time = Long.valueOf(timeString);
            Date d = new Date(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sf.format(d);
        }
    }

    /**
     * Same formatting for a boxed Long. Null gives "" instead of a NullPointerException from
     * unboxing.
     */
    public static String getDateToString(Long timeString) {
        if (timeString == null) {
            return "";
        } else {
            Date d = new Date(timeString);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sf.format(d);
        }
    }

    /**
     * Keeps a "current/max" counter in sync with the field after every edit. For example, typing
     * 12 characters into a remark shows "12/300".
     */
    private void addEditLisenter(EditText editText, TextView textView, int maxLength) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the length after the change, so pasting and deleting update the counter as
                // well as typing.
                textView.setText(String.valueOf(s.length()) + "/" + maxLength);
            }
        });
    }

}
