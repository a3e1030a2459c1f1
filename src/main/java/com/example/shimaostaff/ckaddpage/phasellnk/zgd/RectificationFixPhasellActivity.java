/*
 * Shows one rectification item and lets the current user submit whatever step its status calls
 * for: the handling record, or a level-1, level-2 or headquarters review that approves or rejects.
 * onCreate binds the views, registers the OSS upload listener and builds the shared file adapter.
 * init then reads the item from the intent, fires asynchronous requests for the standard details
 * and user names, and sets panel visibility and saved data for each status. One list, photoList,
 * backs every picture RecyclerView: a file picked in the system picker is uploaded to OSS, and
 * upImg appends the returned URL. readyup checks the form for the current status and writes it
 * into the item bean, then upLoad posts it to the deal, approve or reject endpoint and closes the
 * screen on success.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ck.internalcontrol.bean.ICRemarkBean;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.ConnectUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetRoleResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScorePfx;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetScoreResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetUserByIdResp;
import com.example.shimaostaff.ckaddpage.Rectification.bean.PhasellRectificationListBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;
import com.example.shimaostaff.ckaddpage.ui.NKTempDataManager;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launching intent must carry a Serializable RowsBean under the extra "data" and may carry a
 * boolean "isreadOnly"; everything on the screen is derived from those two values and from the
 * server responses.
 */
public class RectificationFixPhasellActivity extends AppCompatActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_grading)
    TextView tvGrading;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_audit_type)
    TextView tvAuditType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_setting_score)
    TextView tvSettingScore;
    /**
     * Rows of the standard-details list; getOrderdetil clears and refills it from the server, and
     * standardAdapter, built in initInfo, renders it.
     */
    private List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    /**
     * Created in initInfo; the getOrderdetil response calls notifyDataSetChanged on it, so
     * initInfo has to run before that response arrives.
     */
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_check_methods)
    TextView tvCheckMethods;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    @BindView(R.id.tv_sampling)
    TextView tvSampling;
    @BindView(R.id.imgs_detail_piclist)
    RecyclerView imgsDetailPiclist;
    @BindView(R.id.tv_Deduct_score)
    TextView tvDeductScore;
    @BindView(R.id.mcv_area_message)
    MaterialCardView mcvAreaMessage;
    @BindView(R.id.ll_check_parent)
    LinearLayout llCheckParent;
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
    @BindView(R.id.et_check_remark)
    EditText etCheckRemark;
    @BindView(R.id.tv_text_num2)
    TextView tvTextNum2;
    @BindView(R.id.imgs_check)
    RecyclerView imgsCheck;
    @BindView(R.id.imgs_check_sc)
    TextView imgs_check_sc;
    @BindView(R.id.mcv_area_check)
    MaterialCardView mcvAreaCheck;
    @BindView(R.id.ll_fix_parent)
    LinearLayout llFixParent;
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
    @BindView(R.id.et_fix_remark)
    EditText etFixRemark;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.imgs_fix)
    RecyclerView imgsFix;
    @BindView(R.id.imgs_fix_sc)
    TextView imgs_fix_sc;
    @BindView(R.id.mcv_area_fix)
    MaterialCardView mcvAreaFix;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.ll_check_upload_parent)
    LinearLayout llCheckUploadParent;
    /**
     * These two outer panels are shown only when the check level is ORG_XiangMu; the per-status
     * code in initData changes the cards inside them but never these panels.
     */
    @BindView(R.id.area_check_lv1_panel)
    FrameLayout areaCheckLv1Panel;
    @BindView(R.id.area_check_lv2_panel)
    FrameLayout areaCheckLv2Panel;
    @BindView(R.id.ll_check_parent_lv1)
    LinearLayout llCheckParentLv1;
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
    @BindView(R.id.et_check_remark_lv1)
    EditText etCheckRemarkLv1;
    @BindView(R.id.tv_text_num2_lv1)
    TextView tvTextNum2Lv1;
    @BindView(R.id.imgs_check_lv1)
    RecyclerView imgsCheckLv1;
    @BindView(R.id.imgs_check_lv1_sc)
    TextView imgs_check_lv1_sc;
    @BindView(R.id.mcv_area_check_lv1)
    MaterialCardView mcvAreaCheckLv1;
    @BindView(R.id.ll_check_parent_lv2)
    LinearLayout llCheckParentLv2;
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
    @BindView(R.id.et_check_remark_lv2)
    EditText etCheckRemarkLv2;
    @BindView(R.id.tv_text_num2_lv2)
    TextView tvTextNum2Lv2;
    @BindView(R.id.imgs_check_lv2)
    RecyclerView imgsCheckLv2;
    @BindView(R.id.imgs_check_lv2_sc)
    TextView imgs_check_lv2_sc;
    @BindView(R.id.mcv_area_check_lv2)
    MaterialCardView mcvAreaCheckLv2;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    /**
     * Overlay that upLoadPic shows when an upload starts and upImg hides once the upload listener
     * reports the file's URL.
     */
    @BindView(R.id.show_dialog)
    LinearLayout show_dialog;
    /**
     * The item on screen, read from the "data" extra in init; readyup writes the form values into
     * it, and upLoad copies it into the request model.
     */
    private RectificationListBeanNew.ValueBean.RowsBean m_RectificationBean;
    private String timeStyle = "yyyy/MM/dd HH:mm:ss";
    /**
     * Taken from the "isreadOnly" extra. When true, initData hides every input row, upload button
     * and time icon and loads the saved values, and initCheckMan does not fill in the logged-in
     * user.
     */
    private boolean is_readOnly = false;
    /**
     * Singleton uploader shared through MyApplication; the listener set in onCreate is the only
     * path by which a finished upload reaches upImg and photoList.
     */
    private AliyunOSSUtils ossUtils;
    /**
     * One adapter over photoList, attached to all four picture RecyclerViews, so each of them
     * draws exactly the same list.
     */
    private CommonAdapter<Picture> standardAdapterfile;

    /**
     * The picture list chosen by the last tapped upload button. Because it is static, every
     * instance of this activity shares it, and it keeps its value after the activity is finished.
     * onActivityResult uploads nothing while it is null.
     */
    public static RecyclerView m_choosedImgView;
    /**
     * Account name read from the SP_PEOPLE preferences in initCheckMan; upLoad sends it as
     * handle_by_name.
     */
    private String mUserAccount;

    /**
     * Order matters here: ButterKnife.bind must precede everything that reads views, and
     * initAdapter must precede init so that standardAdapterfile exists when init attaches it to
     * the four RecyclerViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_fix_phasell);
        ButterKnife.bind(this);
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        // Receives the URL of each finished OSS upload and hands it to upImg, which adds a Picture
        // to photoList and hides the overlay.
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String url) {
                upImg(url);
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // On API 21 and later, the layout flags extend the content under the status and navigation
        // bars, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the two setXxxBarColor calls paint
        // those bars transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        initAdapter();
        init();

    }

    /**
     * Opens the system picker for any openable file type with read and write URI grants. The
     * request code passed to startActivityForResult is always 1, which is the code that
     * onActivityResult and upLoadPic act on, whichever upload button made the call.
     */
    public void startActivity(int code) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * Runs once, after initAdapter. Each upload button first stores its RecyclerView in
     * m_choosedImgView and then opens the picker, so the static field is set before the result
     * comes back.
     */
    private void init() {
        // All four lists get the same adapter instance, so a change to photoList made for one of
        // them redraws all four.
        imgsCheck.setLayoutManager(new LinearLayoutManager(this));
        imgsCheck.setAdapter(standardAdapterfile);
        imgsCheck.setHasFixedSize(true);
        imgsCheckLv2.setLayoutManager(new LinearLayoutManager(this));
        imgsCheckLv2.setAdapter(standardAdapterfile);
        imgsCheckLv2.setHasFixedSize(true);
        imgsCheckLv1.setLayoutManager(new LinearLayoutManager(this));
        imgsCheckLv1.setAdapter(standardAdapterfile);
        imgsCheckLv1.setHasFixedSize(true);
        imgsFix.setLayoutManager(new LinearLayoutManager(this));
        imgsFix.setAdapter(standardAdapterfile);
        imgsFix.setHasFixedSize(true);

        imgs_check_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheck;
                startActivity(100);
            }
        });

        imgs_check_lv2_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheckLv2;
                startActivity(101);
            }
        });

        imgs_check_lv1_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsCheckLv1;
                startActivity(102);
            }
        });

        imgs_fix_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_choosedImgView = imgsFix;
                startActivity(103);
            }
        });

        // Intent.getExtras returns null when an intent has no extras, and a missing "data" extra
        // leaves m_RectificationBean null; every caller therefore has to supply the item, or the
        // calls that follow throw.
        m_RectificationBean = (RectificationListBeanNew.ValueBean.RowsBean) getIntent().getExtras().getSerializable("data");
        is_readOnly = getIntent().getBooleanExtra("isreadOnly", false);
        // The request is asynchronous, so its rows appear only when the response arrives, after
        // initData, initClick and the other setup below have already run.
        getOrderdetil(m_RectificationBean.getItemCode());
        initData();
        // Recorded immediately after initData, so it counts only the saved pictures from earlier
        // stages. readyup sends a review's pictures as photoList.subList(preloadedCount, size).
        // Example: 3 saved pictures plus 2 uploads gives a size of 5, and subList(3, 5) sends only
        // the 2 new ones.
        preloadedCount = photoList.size();
        initClick();
        initCheckMan();
        // Each remark field drives its own character counter, which shows a limit of 300.
        addEditLisenter(etFixRemark, tvTextNum, 300);
        addEditLisenter(etCheckRemarkLv1, tvTextNum2Lv1, 300);
        addEditLisenter(etCheckRemarkLv2, tvTextNum2Lv2, 300);
        addEditLisenter(etCheckRemark, tvTextNum2, 300);
    }

    /**
     * Covers four stages: handling, level-1, level-2 and headquarters review. For each stage it
     * shows the person already recorded on the item; if none is recorded and the screen is
     * editable, it shows the logged-in user instead and sets that stage's time to now. getUserByid
     * and getUserRole fill their views asynchronously.
     */
    private void initCheckMan() {
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        // Defaults to an empty string when the preference is missing; getUserByid and getUserRole
        // screen out only null ids, so an empty id still produces requests.
        String loginUserId = sp.getString("UserId", "");
        mUserAccount = sp.getString("UserAccount", "");
        // A non-null handler id is always shown, even in read-only mode, while the now-timestamp
        // is applied only to stages that have no recorded person.
        if (m_RectificationBean.getHandleBy() != null) {
            getUserByid(m_RectificationBean.getHandleBy(), tvFixMan);
            getUserRole(m_RectificationBean.getHandleBy(), tvFixManPosition);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvFixMan);
            getUserRole(loginUserId, tvFixManPosition);
            setTvText(RectificationFixPhasellActivity.getDateToString(new Date().getTime()), tvFixTime);
        }
        if (m_RectificationBean.getLv1CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv1CheckBy(), tvCheckManLv1);
            getUserRole(m_RectificationBean.getLv1CheckBy(), tvCheckPositionLv1);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv1);
            getUserRole(loginUserId, tvCheckPositionLv1);
            setTvText(RectificationFixPhasellActivity.getDateToString(new Date().getTime()), tvCheckTimeLv1);
        }

        if (m_RectificationBean.getLv2CheckBy() != null) {
            getUserByid(m_RectificationBean.getLv2CheckBy(), tvCheckManLv2);
            getUserRole(m_RectificationBean.getLv2CheckBy(), tvCheckPositionLv2);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckManLv2);
            getUserRole(loginUserId, tvCheckPositionLv2);
            setTvText(RectificationFixPhasellActivity.getDateToString(new Date().getTime()), tvCheckTimeLv2);
        }

        // The headquarters stage uses the views without a level suffix: tvCheckMan,
        // tvCheckPosition and tvCheckTime.
        if (m_RectificationBean.getHqCheckBy() != null) {
            getUserByid(m_RectificationBean.getHqCheckBy(), tvCheckMan);
            getUserRole(m_RectificationBean.getHqCheckBy(), tvCheckPosition);
        } else if (!is_readOnly) {
            getUserByid(loginUserId, tvCheckMan);
            getUserRole(loginUserId, tvCheckPosition);
            setTvText(RectificationFixPhasellActivity.getDateToString(new Date().getTime()), tvCheckTime);
        }

    }

    /**
     * Builds standardAdapter over standardList and attaches it to rvStandardDetails. Each row
     * shows a title and a content text.
     */
    public void initInfo() {
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(this,
                R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                // Example: with 6 rows only position 5 hides bottom_line. Setting VISIBLE for
                // every other row matters because a recycled holder keeps the visibility left by
                // the row it last showed.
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
     * Fills the header and then, for each status, decides which stage cards, input rows, upload
     * buttons and clock icons are visible and loads the saved stage data. The status checks are
     * separate ifs that compare one unchanged status value, so at most one block runs. Inside a
     * block, the read-only flag hides the inputs again and loads the values that stage would
     * otherwise collect.
     */
    private void initData() {
        initInfo();

        if (NKTempDataManager.getInstance().getAuditTypeNameMap() != null) {
            if (!TextUtils.isEmpty(m_RectificationBean.getAuditType())) {
                String m = NKTempDataManager.getInstance().getAuditTypeNameMap().get(m_RectificationBean.getAuditType());
            }
        }

        // The check level's display name comes from ConnectUtils, separately from the header
        // location chosen below.
        tvCheckLevel.setText(ConnectUtils.getNameNyCheckLevel(m_RectificationBean.getCheckLevel()));

        if (TextUtils.equals(m_RectificationBean.getCheckLevel(), "ORG_XiangMu")) {
            areaCheckLv1Panel.setVisibility(View.VISIBLE);
            areaCheckLv2Panel.setVisibility(View.VISIBLE);
        } else {
            areaCheckLv1Panel.setVisibility(View.GONE);
            areaCheckLv2Panel.setVisibility(View.GONE);
        }

        // The header location follows the check level. ORG_XiangMu uses the project name,
        // ORG_PianQu the district, ORG_ChengQu the city and ORG_QuYu the area. Any other non-empty
        // level falls back to the district, and an empty level leaves the view unchanged.
        if (!TextUtils.isEmpty(m_RectificationBean.getCheckLevel())) {
            switch (m_RectificationBean.getCheckLevel()) {
                case "ORG_XiangMu":
                    tvProjectName.setText(m_RectificationBean.getProjectName());

                    break;
                case "ORG_PianQu":
                    tvProjectName.setText(m_RectificationBean.getDistrictName());

                    break;
                case "ORG_ChengQu":
                    tvProjectName.setText(m_RectificationBean.getCityName());

                    break;
                case "ORG_QuYu":
                    tvProjectName.setText(m_RectificationBean.getAreaName());

                    break;
                default:
                    tvProjectName.setText(m_RectificationBean.getDistrictName());
                    break;
            }
        }


        // String concatenation never yields null, so these views are always overwritten; a null
        // part shows up as the text "null" inside the result.
        setTvText(m_RectificationBean.getSn() + m_RectificationBean.getFunctionDimName(), tvName);
        setTvText(m_RectificationBean.getTargetYear() + m_RectificationBean.getInternalControlTurnsNo(), tvTurn);
        setTvText(m_RectificationBean.getCreationDate(), tvCreateTime);

        tvAuditType.setText(m_RectificationBean.getBizDimName());
        // await_dispatch: nothing has been handled yet, so every stage card, the approve/reject
        // row and every upload button is hidden, and nothing can be submitted.
        if (m_RectificationBean.getStatus().equals("await_dispatch")) {
            setTvText("待派单", tvStatus);

            mcvAreaFix.setVisibility(View.GONE);
            mcvAreaCheckLv1.setVisibility(View.GONE);
            mcvAreaCheckLv2.setVisibility(View.GONE);
            mcvAreaCheck.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);
            llCheckUploadParent.setVisibility(View.GONE);
            imgs_check_sc.setVisibility(View.GONE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
        }


        // await_handle: only the handling card is open for input, with its upload button, clock
        // icon and submit button. Its time is preset to now, which also overrides the time
        // initCheckMan may have set.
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

            imgs_check_sc.setVisibility(View.GONE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.VISIBLE);
            ivFixTime.setVisibility(View.VISIBLE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);
            setTvText(RectificationFixPhasellActivity.getDateToString(new Date().getTime()), tvFixTime);


            // When read-only, the handling card itself is hidden as well, and the saved handling
            // date, comment and pictures are put into its views in place of the defaults.
            if (is_readOnly) {
                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaFix.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
                setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
                // StringTOImgList returns an empty list for a missing field, and in that case
                // photoList keeps whatever it held before.
                List<Picture> lists = StringTOImgList(m_RectificationBean.getHandlePictures());
                if (lists != null && lists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(lists);
                    imgsFix.getAdapter().notifyDataSetChanged();
                }
            }
        }

        // await_lv1_check: the handling card shows its saved data, and the level-1 card takes a
        // remark, a time and pictures, which are submitted through the approve/reject row.
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
            setTvText("待一级复核", tvStatus);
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

            imgs_check_sc.setVisibility(View.GONE);
            imgs_check_lv1_sc.setVisibility(View.VISIBLE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.VISIBLE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            // These saved handling pictures become part of preloadedCount, so the level-1
            // submission excludes them and sends only the pictures the reviewer uploads.
            List<Picture> lists = StringTOImgList(m_RectificationBean.getHandlePictures());
            if (lists != null && lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lists);
                imgsFix.getAdapter().notifyDataSetChanged();
            }

            // When read-only, the level-1 card is hidden too, and the saved level-1, level-2 and
            // headquarters values are loaded. photoList is cleared before each non-empty list is
            // added, so afterwards it holds only the last non-empty list, and all four picture
            // views show that list.
            if (is_readOnly) {

                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheckLv1.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
                setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
                List<Picture> lv1lists = StringTOImgList(m_RectificationBean.getLv1CheckPictures());
                if (lv1lists != null && lv1lists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(lv1lists);
                    imgsCheckLv1.getAdapter().notifyDataSetChanged();
                }


                setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
                List<Picture> lv2lists = StringTOImgList(m_RectificationBean.getLv2CheckPictures());
                if (lv2lists != null && lv2lists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(lv2lists);
                    imgsCheckLv2.getAdapter().notifyDataSetChanged();
                }

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                List<Picture> hqlists = StringTOImgList(m_RectificationBean.getHqCheckPictures());
                if (hqlists != null && hqlists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(hqlists);
                    imgsCheck.getAdapter().notifyDataSetChanged();
                }
            }

        }

        // await_lv2_check: the handling and level-1 cards show saved data, and the level-2 card
        // takes the remark and time, which are submitted through the approve/reject row.
        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
            setTvText("待二级复核", tvStatus);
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

            imgs_check_sc.setVisibility(View.GONE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.VISIBLE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            List<Picture> handlelists = StringTOImgList(m_RectificationBean.getHandlePictures());
            if (handlelists != null && handlelists.size() >= 1) {
                photoList.clear();
                photoList.addAll(handlelists);
                imgsFix.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            // After both loads, photoList holds the level-1 pictures if there are any and
            // otherwise the handling pictures. preloadedCount takes that size, and only pictures
            // added after it are sent as level-2 pictures.
            List<Picture> lv1lists = StringTOImgList(m_RectificationBean.getLv1CheckPictures());
            if (lv1lists != null && lv1lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv1lists);
                imgsCheckLv1.getAdapter().notifyDataSetChanged();
            }

            // When read-only, the level-2 card is hidden and the saved level-2 and headquarters
            // values are loaded, each non-empty list again replacing the contents of photoList.
            if (is_readOnly) {

                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheckLv2.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
                setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
                List<Picture> lv2lists = StringTOImgList(m_RectificationBean.getLv2CheckPictures());
                if (lv2lists != null && lv2lists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(lv2lists);
                    imgsCheckLv2.getAdapter().notifyDataSetChanged();
                }

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                List<Picture> hqlists = StringTOImgList(m_RectificationBean.getHqCheckPictures());
                if (hqlists != null && hqlists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(hqlists);
                    imgsCheck.getAdapter().notifyDataSetChanged();
                }
            }

        }
        // await_hq_check: the three earlier cards show saved data, and the headquarters card takes
        // a remark, a time and uploaded pictures, which are submitted through the approve/reject
        // row.
        if (m_RectificationBean.getStatus().equals("await_hq_check")) {
            setTvText("待总部复核", tvStatus);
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

            imgs_check_sc.setVisibility(View.VISIBLE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.VISIBLE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            List<Picture> handlelists = StringTOImgList(m_RectificationBean.getHandlePictures());
            if (handlelists != null && handlelists.size() >= 1) {
                photoList.clear();
                photoList.addAll(handlelists);
                imgsFix.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            List<Picture> lv1lists = StringTOImgList(m_RectificationBean.getLv1CheckPictures());
            if (lv1lists != null && lv1lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv1lists);
                imgsCheckLv1.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            List<Picture> lv2lists = StringTOImgList(m_RectificationBean.getLv2CheckPictures());
            if (lv2lists != null && lv2lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv2lists);
                imgsCheckLv2.getAdapter().notifyDataSetChanged();
            }

            // When read-only, the headquarters card is hidden and its saved date, comment and
            // pictures are loaded instead.
            if (is_readOnly) {

                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                List<Picture> hqlists = StringTOImgList(m_RectificationBean.getHqCheckPictures());
                if (hqlists != null && hqlists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(hqlists);
                    imgsCheck.getAdapter().notifyDataSetChanged();
                }
            }

        }

        // finished: all four cards are shown. The headquarters row, upload button and clock icon
        // stay open, and for this status readyup sends the whole photoList, preloaded pictures
        // included.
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

            imgs_check_sc.setVisibility(View.VISIBLE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.VISIBLE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            List<Picture> handlelists = StringTOImgList(m_RectificationBean.getHandlePictures());
            if (handlelists != null && handlelists.size() >= 1) {
                photoList.clear();
                photoList.addAll(handlelists);
                imgsFix.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            List<Picture> lv1lists = StringTOImgList(m_RectificationBean.getLv1CheckPictures());
            if (lv1lists != null && lv1lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv1lists);
                imgsCheckLv1.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            List<Picture> lv2lists = StringTOImgList(m_RectificationBean.getLv2CheckPictures());
            if (lv2lists != null && lv2lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv2lists);
                imgsCheckLv2.getAdapter().notifyDataSetChanged();
            }

            if (is_readOnly) {

                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);

                mcvAreaCheck.setVisibility(View.GONE);

                setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
                setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
                List<Picture> hqlists = StringTOImgList(m_RectificationBean.getHqCheckPictures());
                if (hqlists != null && hqlists.size() >= 1) {
                    photoList.clear();
                    photoList.addAll(hqlists);
                    imgsCheck.getAdapter().notifyDataSetChanged();
                }
            }

        }
        // closed: all four cards show saved data with no input controls. Unlike the other
        // statuses, the headquarters values here are loaded whether or not the screen is
        // read-only.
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
            imgs_check_sc.setVisibility(View.GONE);
            imgs_check_lv1_sc.setVisibility(View.GONE);
            imgs_check_lv2_sc.setVisibility(View.GONE);

            imgs_fix_sc.setVisibility(View.GONE);
            ivFixTime.setVisibility(View.GONE);
            ivCheckTimeLv1.setVisibility(View.GONE);
            ivCheckTimeLv2.setVisibility(View.GONE);
            ivCheckTime.setVisibility(View.GONE);

            setTvText(m_RectificationBean.getHandleDate(), tvFixTime);
            setTvText(m_RectificationBean.getHandleComment(), tvFixRemark);
            List<Picture> handlelists = StringTOImgList(m_RectificationBean.getHandlePictures());
            if (handlelists != null && handlelists.size() >= 1) {
                photoList.clear();
                photoList.addAll(handlelists);
                imgsFix.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv1CheckDate(), tvCheckTimeLv1);
            setTvText(m_RectificationBean.getLv1CheckComment(), tvCheckRemarkLv1);
            List<Picture> lv1lists = StringTOImgList(m_RectificationBean.getLv1CheckPictures());
            if (lv1lists != null && lv1lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv1lists);
                imgsCheckLv1.getAdapter().notifyDataSetChanged();
            }

            setTvText(m_RectificationBean.getLv2CheckDate(), tvCheckTimeLv2);
            setTvText(m_RectificationBean.getLv2CheckComment(), tvCheckRemarkLv2);
            List<Picture> lv2lists = StringTOImgList(m_RectificationBean.getLv2CheckPictures());
            if (lv2lists != null && lv2lists.size() >= 1) {
                photoList.clear();
                photoList.addAll(lv2lists);
                imgsCheckLv2.getAdapter().notifyDataSetChanged();
            }

            if (is_readOnly) {

                tvUpload.setVisibility(View.GONE);
                llCheckUploadParent.setVisibility(View.GONE);
                llFixParent.setVisibility(View.GONE);
                llCheckParentLv1.setVisibility(View.GONE);
                llCheckParentLv2.setVisibility(View.GONE);
                llCheckParent.setVisibility(View.GONE);

                imgs_check_sc.setVisibility(View.GONE);
                imgs_check_lv1_sc.setVisibility(View.GONE);
                imgs_check_lv2_sc.setVisibility(View.GONE);

                imgs_fix_sc.setVisibility(View.GONE);
                ivFixTime.setVisibility(View.GONE);
                ivCheckTimeLv1.setVisibility(View.GONE);
                ivCheckTimeLv2.setVisibility(View.GONE);
                ivCheckTime.setVisibility(View.GONE);
            }

            setTvText(m_RectificationBean.getHqCheckDate(), tvCheckTime);
            setTvText(m_RectificationBean.getHqCheckComment(), tvCheckRemark);
            List<Picture> hqlists = StringTOImgList(m_RectificationBean.getHqCheckPictures());
            if (hqlists != null && hqlists.size() >= 1) {
                photoList.clear();
                photoList.addAll(hqlists);
                imgsCheck.getAdapter().notifyDataSetChanged();
            }
        }

    }


    /**
     * The upload button submits the handling stage as type 0; agree and reject submit a review as
     * type 1 with approve or as type 2 with reject. The clock icons reset their stage's time text
     * to the current moment.
     */
    private void initClick() {
        tvUpload.setOnClickListener(v -> {
            readyup(true, 0);
        });

        tvAgree.setOnClickListener(v -> {
            readyup(true, 1);
        });

        tvReject.setOnClickListener(v -> {
            readyup(false, 2);
        });
        ivFixTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDateToString(Long) formats the current epoch milliseconds as yyyy-MM-dd
                // HH:mm:ss in the device time zone.
                Long d = (new Date().getTime());
                tvFixTime.setText(getDateToString(d));
            }
        });
        ivCheckTimeLv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Long d = (new Date().getTime());
                tvCheckTimeLv1.setText(getDateToString(d));
            }
        });

        ivCheckTimeLv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Long d = (new Date().getTime());
                tvCheckTimeLv2.setText(getDateToString(d));
            }
        });
        ivCheckTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Long d = (new Date().getTime());

                tvCheckTime.setText(getDateToString(d));
            }
        });

        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen, keyed by the item's process instance id.
                PhasellRectificationHistory.go(RectificationFixPhasellActivity.this, m_RectificationBean.getProcInstId());
            }
        });

        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Fetches the score record for an id appended to the nkgetScore URL and fills the setting
     * score, the combined deduct score and the check comment; request errors are ignored and leave
     * the views as they were.
     */
    private void getScore(String id) {
        RequestData.getRequest(Constants.nkgetScore + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetScoreResp bean = JSON.parseObject(response, GetScoreResp.class);
                // The displayed deduction is the sum of the check and review deductions. Example:
                // 1.5 and 2 give the strings "1.5" and "2", which BigDecimal adds to show 3.5.
                setTvText(String.valueOf(bean.getCheckDeductScore()), String.valueOf(bean.getReviewDeductScore()), tvDeductScore);
                setTvText(String.valueOf(bean.getSettingScore()), tvSettingScore);
                setTvText(bean.getCheckComment(), tvDetailRemark);

                // checkPictures is a JSON array of strings, each of which is itself a JSON object.
                // Only its filePath is kept; strings that do not parse as objects, or that lack
                // filePath, throw JSONException, are logged and skipped.
                if (bean.getCheckPictures() != null) {
                    List<String> img = new Gson().fromJson(bean.getCheckPictures(), new TypeToken<List<String>>() {
                    }.getType());
                    List<Picture> picturesList = new ArrayList<>();
                    if (img != null && img.size() > 0) {
                        for (String str : img
                        ) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                Picture picture = new Picture();
                                picture.setPath(jsonObject.getString("filePath"));
                                picturesList.add(picture);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the standard details for the item code. It rebuilds standardList in a fixed order:
     * description, clause, check methods, risk matter and risk rating, then one row per required
     * document. Request errors are ignored, so the list keeps its earlier contents.
     */
    public void getOrderdetil(String id) {
        RequestData.getRequest(Constants.phase_ll_zgdgetByItemCode + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetScorePfx bean = JSON.parseObject(response, GetScorePfx.class);
                GetScorePfx.ValueBean value = bean.getValue();
                standardList.clear();
                standardList.add(new ICRemarkBean.StandardDetailsBean("具体制度描述", value.getTermDesc()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", value.getTerm()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", value.getCheckMethods()));
                standardList.add(new ICRemarkBean.StandardDetailsBean("风险事项", value.getRiskMatter()));
                // The risk level maps "high" and "low" to their own labels; every other value,
                // including unexpected ones, gets the medium-risk label.
                String score = "";
                if (value.getRiskLevel().equals("high")) {
                    score = "高风险";
                } else if (value.getRiskLevel().equals("low")) {
                    score = "低风险";
                } else {
                    score = "中风险";
                }

                standardList.add(new ICRemarkBean.StandardDetailsBean("风险评级", score));
                // No document rows are added when the list is null or empty, so the table then
                // ends with the risk rating.
                if (value.getRequiredDocuments() != null && value.getRequiredDocuments().size() >= 1) {
                    List<GetScorePfx.ValueBean.RequiredDocumentsBean> slis = value.getRequiredDocuments();
                    for (GetScorePfx.ValueBean.RequiredDocumentsBean cc : slis
                    ) {
                        standardList.add(new ICRemarkBean.StandardDetailsBean("需上传文档", cc.getDocName()));
                    }
                }
                standardAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the JSON body {"userIdList":[id]} and reads the job name from the response's value map
     * under that same id. A missing entry passes null to setTvText, which leaves the view's text
     * unchanged. A null id returns before any request is made.
     */
    private void getUserRole(String id, TextView tvRole) {
        if (id == null)
            return;
        com.alibaba.fastjson.JSONObject key = new com.alibaba.fastjson.JSONObject();
        JSONArray strings = new JSONArray();
        strings.add(id);
        key.put("userIdList", strings);
        RequestData.getRequest(key.toJSONString(), Constants.queryUserJobNameList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetRoleResp bean = JSON.parseObject(response, GetRoleResp.class);
                // Here id is the String parameter of getUserRole; the int id in onError belongs
                // only to that callback.
                Object role = bean.getValue().get(id);
                setTvText(role == null ? null : role.toString(), tvRole);
            }
        });


    }

    /**
     * Fetches the user by the id appended to the getUserById URL and shows the full name; a null
     * id returns at once, and errors are ignored.
     */
    private void getUserByid(String id, TextView tvname) {
        if (id == null)
            return;
        RequestData.getRequest(Constants.getUserById + id, new ResponseCallBack() {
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
     * Writes only when both the text and the view are non-null, so a missing value keeps the
     * earlier text, such as the "now" time that initCheckMan set.
     */
    public void setTvText(String s, TextView tv) {
        if (s != null) {
            if (tv != null) {
                tv.setText(s);
            }
        }
    }

    /**
     * Adds two decimal strings exactly with BigDecimal and shows the float value of the sum. Any
     * text that BigDecimal cannot parse, the string "null" included, throws NumberFormatException.
     */
    public void setTvText(String s, String f, TextView tv) {
        if (s != null || f != null && tv != null) {
            BigDecimal b1 = new BigDecimal(s);
            BigDecimal b2 = new BigDecimal(f);
            BigDecimal b3 = b2.add(b1);
            tv.setText(String.valueOf(b3.floatValue()));
        }

    }

    /**
     * Reads epoch milliseconds from text and formats them in the device time zone. Null returns an
     * empty string, and non-numeric text makes Long.valueOf throw NumberFormatException.
     */
    public static String getDateToString(String time) {
        if (time == null) return "";
        long s = Long.valueOf(time);
        Date d = new Date(s);
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers or threads.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * Same format as the String overload, but for a boxed millisecond count; null gives an empty
     * string.
     */
    public static String getDateToString(Long ls) {
        if (ls == null) return "";
        Date d = new Date(ls);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }


    /**
     * Turns a stored picture field into Picture objects. Null or empty text gives an empty list.
     * Text containing both "success" and "path" is read as a list of serialized Picture objects,
     * the form readyup writes with Gson; anything else is read as a JSON array of path strings.
     */
    public List<Picture> StringTOImgList(String json) {
        if (json == null || json.equals("")) {
            return new ArrayList<>();
        } else {
            if (json.contains("success")&&json.contains("path")){
                List<Picture> photos =new Gson().fromJson(json, new TypeToken<List<Picture>>() {
                }.getType());
                return photos;
            }else{
                List<String> photos =new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                if (photos == null || photos.size() < 1) {
                    return new ArrayList<>();
                } else {
                    List<Picture> dd = new ArrayList<>();
                    for (String s : photos
                    ) {
                        // Strings of one character or less are dropped. The name is the text after
                        // the last '/', so "a/b/c.jpg" gives "c.jpg"; a string with no '/' keeps
                        // its whole text, because lastIndexOf returns -1 and substring(0) returns
                        // the full string.
                        if (s != null && s.length() > 1) {
                            int index = s.lastIndexOf('/');
                            String name = s.substring(index + 1);
                            Picture picture = new Picture();
                            picture.setPath(s);
                            picture.setName(name);
                            dd.add(picture);
                        }
                    }
                    return dd;
                }
            }

        }
    }

    /**
     * Checks the inputs of the stage matching the current status, copies them into
     * m_RectificationBean and calls upLoad. b chooses approve or reject for review stages, and
     * type chooses the endpoint. Any failed check shows a toast and returns before anything is
     * sent. None of the branches changes the status, so at most one branch runs.
     */
    private void readyup(boolean b, int type) {
        if (m_RectificationBean.getStatus().equals("await_handle")) {
            String title = "整改";
            // The handling stage requires a remark, a time and at least one picture, checked in
            // that order; only the first missing item is reported.
            if (etFixRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "说明");
                return;
            }
            if (tvFixTime.getText().toString() == null || tvFixTime.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "时间");
                return;
            }
            // For handling, the whole photoList is serialized. In this editable state initData
            // loaded no saved pictures, so the list holds only pictures uploaded on this screen.
            List<Picture> fixlist = photoList;
            if (fixlist.size() == 0) {
                ToastUtil.show("请添加" + title + "图片");
                return;
            } else {

                m_RectificationBean.setHandleDate(tvFixTime.getText().toString());
                m_RectificationBean.setHandleComment(etFixRemark.getText().toString());
                m_RectificationBean.setHandlePictures(new Gson().toJson(fixlist));
            }
            upLoad(m_RectificationBean, b, type);
        }
        if (m_RectificationBean.getStatus().equals("await_lv1_check")) {

            String title = "复核";
            if (etCheckRemarkLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "说明");
                return;
            }
            if (tvCheckTimeLv1.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "时间");
                return;
            }
            // Review stages send only the pictures added after initData (see preloadedCount).
            // Unlike the handling stage, zero new pictures is allowed, and the field is then the
            // JSON text "[]".
            List<Picture> checklist = new ArrayList<>(photoList.subList(preloadedCount, photoList.size()));

            m_RectificationBean.setLv1CheckDate(tvCheckTimeLv1.getText().toString());
            m_RectificationBean.setLv1CheckComment(etCheckRemarkLv1.getText().toString());
            m_RectificationBean.setLv1CheckPictures(new Gson().toJson(checklist));
            // b false records reject and b true records approve; the stage status field is written
            // before upLoad copies the bean into the request.
            if (!b) {
                m_RectificationBean.setLv1CheckStatus("reject");
            } else {
                m_RectificationBean.setLv1CheckStatus("approve");
            }
            upLoad(m_RectificationBean, b, type);
        }

        if (m_RectificationBean.getStatus().equals("await_lv2_check")) {

            String title = "复核";
            if (etCheckRemarkLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "说明");
                return;
            }
            if (tvCheckTimeLv2.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "时间");
                return;
            }
            List<Picture> checklist = new ArrayList<>(photoList.subList(preloadedCount, photoList.size()));

            m_RectificationBean.setLv2CheckDate(tvCheckTimeLv2.getText().toString());
            m_RectificationBean.setLv2CheckComment(etCheckRemarkLv2.getText().toString());
            m_RectificationBean.setLv2CheckPictures(new Gson().toJson(checklist));
            if (!b) {
                m_RectificationBean.setLv2CheckStatus("reject");
            } else {
                m_RectificationBean.setLv2CheckStatus("approve");
            }
            upLoad(m_RectificationBean, b, type);
        }

        if (m_RectificationBean.getStatus().equals("await_hq_check")) {

            String title = "复核";
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "时间");
                return;
            }
            List<Picture> checklist = new ArrayList<>(photoList.subList(preloadedCount, photoList.size()));

            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(new Gson().toJson(checklist));
            // A headquarters review also sets the headquarters read status to "1" on the item.
            m_RectificationBean.setHqReadStatus("1");

            if (!b) {
                m_RectificationBean.setHqCheckStatus("reject");
            } else {
                m_RectificationBean.setHqCheckStatus("approve");
            }
            upLoad(m_RectificationBean, b, type);
        }

        // For finished items, the whole photoList, preloaded pictures included, is written as the
        // headquarters pictures.
        if (m_RectificationBean.getStatus().equals("finished")) {

            String title = "复核";
            if (etCheckRemark.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "说明");
                return;
            }
            if (tvCheckTime.getText().toString().equals("")) {
                ToastUtil.show("请填写" + title + "时间");
                return;
            }
            List<Picture> checklist = photoList;

            m_RectificationBean.setHqCheckDate(tvCheckTime.getText().toString());
            m_RectificationBean.setHqCheckComment(etCheckRemark.getText().toString());
            m_RectificationBean.setHqCheckPictures(new Gson().toJson(checklist));
            m_RectificationBean.setHqReadStatus("1");

            if (!b) {
                m_RectificationBean.setHqCheckStatus("reject");
            } else {
                m_RectificationBean.setHqCheckStatus("approve");
            }
            upLoad(m_RectificationBean, b, type);
        }
    }

    /**
     * Builds the request for the item and posts it. A loading dialog stays on screen until either
     * callback stops it. On success the activity finishes; otherwise the server message is shown
     * and the form stays open for another try.
     */
    public void upLoad(RectificationListBeanNew.ValueBean.RowsBean b, boolean status, int typeSet) {
        // Without a task id nothing is sent; the user only sees a toast.
        if (b.getTaskId() == null) {
            ToastUtil.show("该单无法处理！");
            return;
        }
        // Copies each camelCase field into the snake_case setters of PhasellRectificationListBean.
        // handle_by_name receives the logged-in account from initCheckMan, not a value taken from
        // the item.
        PhasellRectificationListBean.RowsBean rectificationListBean = new PhasellRectificationListBean.RowsBean();

        rectificationListBean.setId(b.getId());
        rectificationListBean.setProc_inst_id_(b.getProcInstId());
        rectificationListBean.setCode(b.getCode());
        rectificationListBean.setAudit_turns_id(b.getAuditTurnsId());
        rectificationListBean.setAudit_type(b.getAuditType());
        rectificationListBean.setCheck_level(b.getCheckLevel());
        rectificationListBean.setTarget_year(b.getTargetYear());
        rectificationListBean.setAudit_turns_no(b.getAuditTurnsNo());
        rectificationListBean.setAudit_turns_project_id(b.getAuditTurnsProjectId());
        rectificationListBean.setCheck_type(b.getCheckType());
        rectificationListBean.setOriginal_project_item_id(b.getOriginalProjectItemId());
        rectificationListBean.setItem_id(b.getItemId());
        rectificationListBean.setItem_code(b.getItemCode());
        rectificationListBean.setSn(b.getSn());
        rectificationListBean.setBiz_dim_id(b.getBizDimId());
        rectificationListBean.setBiz_dim_name(b.getBizDimName());
        rectificationListBean.setBiz_dim_code(b.getBizDimCode());
        rectificationListBean.setFunction_dim_id(b.getFunctionDimId());
        rectificationListBean.setFunction_dim_name(b.getFunctionDimName());
        rectificationListBean.setFunction_dim_code(b.getFunctionDimCode());
        rectificationListBean.setStatus(b.getStatus());
        rectificationListBean.setIssue_comment(b.getIssueComment());
        rectificationListBean.setHq_read_status(b.getHqReadStatus());
        rectificationListBean.setHq_spotcheck_status(b.getHqSpotCheckStatus());
        rectificationListBean.setHandle_by(b.getHandleBy());
        rectificationListBean.setHandle_date(b.getHandleDate());
        rectificationListBean.setHandle_comment(b.getHandleComment());
        rectificationListBean.setHandle_pictures(b.getHandlePictures());
        rectificationListBean.setLv1_check_by(b.getLv1CheckBy());
        rectificationListBean.setLv1_check_date(b.getLv1CheckDate());
        rectificationListBean.setLv1_check_status(b.getLv1CheckStatus());
        rectificationListBean.setLv1_check_comment(b.getLv1CheckComment());
        rectificationListBean.setLv1_check_pictures(b.getLv1CheckPictures());
        rectificationListBean.setLv2_check_by(b.getLv2CheckBy());
        rectificationListBean.setLv2_check_date(b.getLv2CheckDate());
        rectificationListBean.setLv2_check_status(b.getLv2CheckStatus());
        rectificationListBean.setLv2_check_comment(b.getLv2CheckComment());
        rectificationListBean.setLv2_check_pictures(b.getLv2CheckPictures());
        rectificationListBean.setHq_check_by(b.getHqCheckBy());
        rectificationListBean.setHq_check_date(b.getHqCheckDate());
        rectificationListBean.setHq_check_status(b.getHqCheckStatus());
        rectificationListBean.setHq_check_comment(b.getHqCheckComment());
        rectificationListBean.setHq_check_pictures(b.getHqCheckPictures());
        rectificationListBean.setArea_id(b.getAreaId());
        rectificationListBean.setArea_name(b.getAreaName());
        rectificationListBean.setCity_id(b.getCityId());
        rectificationListBean.setCity_name(b.getCityName());
        rectificationListBean.setDistrict_id(b.getDistrictId());
        rectificationListBean.setDistrict_name(b.getDistrictName());
        rectificationListBean.setProject_id(b.getProjectId());
        rectificationListBean.setProject_name(b.getProjectName());
        rectificationListBean.setCreateTime(b.getCreationDate());
        rectificationListBean.setCreated_by(b.getCreatedBy());
        rectificationListBean.setRow_time(b.getRowTime());
        rectificationListBean.setRow_version(b.getRowVersion());
        rectificationListBean.setTask_id_(b.getTaskId());
        rectificationListBean.setOperateTime(b.getOperateTime());
        rectificationListBean.setOperator(b.getOperator());
        rectificationListBean.setHandle_by_name(mUserAccount);


        // The model is wrapped as {"internal_issues_model": ...}, Base64-encoded, and passed
        // through Util.replaceBlank before it goes into the "data" field.
        com.alibaba.fastjson.JSONObject model = new com.alibaba.fastjson.JSONObject();
        model.put("internal_issues_model", rectificationListBean);
        String modelStr = model.toJSONString();
        String msgStr = EncodeUtil.encodeBase64(modelStr);

        // actionName is "agree" for every typeSet; approve and reject are told apart only by the
        // URL chosen below.
        com.alibaba.fastjson.JSONObject m = new com.alibaba.fastjson.JSONObject();
        m.put("taskId", b.getTaskId());
        m.put("actionName", "agree");
        ProgressDialog.showLoading(this, "上传中...");

        // typeSet 0 selects the deal URL, 1 the approve URL and 2 the reject URL; any other value
        // leaves url empty.
        String url = "";
        if (typeSet == 0) {
            url = Constants.phase_ll_zgd_info_deal;
        } else if (1 == typeSet) {
            url = Constants.phase_ll_zgd_info_approve;
        } else if (2 == typeSet) {
            url = Constants.phase_ll_zgd_info_reject;
        }

        // Only approve and reject carry an opinion, taken trimmed from the remark of the current
        // review stage; for any other status no opinion is added.
        if (typeSet == 1 || typeSet == 2) {
            if (m_RectificationBean.getStatus().equals("await_lv1_check")) {
                m.put("opinion", etCheckRemarkLv1.getText().toString().trim());
            } else if (m_RectificationBean.getStatus().equals("await_lv2_check")) {
                m.put("opinion", etCheckRemarkLv2.getText().toString().trim());
            } else if (m_RectificationBean.getStatus().equals("await_hq_check")) {
                m.put("opinion", etCheckRemark.getText().toString().trim());
            }
        }
        m.put("data", Util.replaceBlank(msgStr));
        RequestData.getRequest(m.toJSONString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.stopLoading();
                com.alibaba.fastjson.JSONObject js = com.alibaba.fastjson.JSONObject.parseObject(response);
                // A true "state" counts as success; on any other response the "message" field is
                // shown as a toast.
                if (js.getBoolean("state")) {
                    ToastUtil.show("处理成功");
                    finish();
                } else {
                    ToastUtil.show( js.get("message").toString());
                }
            }
        });
    }

    /**
     * Results with request code 1 or 4 are forwarded only when a target list has been chosen, and
     * upLoadPic itself acts only on code 1 with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (m_choosedImgView != null) {
                upLoadPic(requestCode, resultCode, data);
            }

        }
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (m_choosedImgView != null) {
                upLoadPic(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Resolves the picked Uri to a file path with Util.getPath, shows the upload overlay and
     * starts the OSS upload. The URL arrives later through the listener set in onCreate and lands
     * in photoList via upImg.
     */
    public void upLoadPic(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri2 = data.getData();
            String path = Util.getPath(this, uri2);
            File file = new File(path);
            String fileName = file.getName();
            int randomNum = (int) ((Math.random() * 9 + 1) * 10000);
            show_dialog.setVisibility(View.VISIBLE);
            ossUtils.upLoadMultipleFile(path);

        }
    }

    /**
     * The single list behind every picture RecyclerView: initData fills it with saved pictures,
     * upImg appends uploads, and readyup reads it, using preloadedCount to split saved pictures
     * from new ones.
     */
    List<Picture> photoList = new ArrayList<>();
    // Number of entries in photoList that initData loaded from earlier stages.
    private int preloadedCount = 0;

    /**
     * Must run before init attaches the adapter. Each row hides the delete icon and shows the file
     * name underlined in blue. Paths that Util.isPic accepts get a preview icon; every other path
     * gets a download arrow.
     */
    public void initAdapter() {

        standardAdapterfile = new CommonAdapter<Picture>(this,
                R.layout.item_ic_remark_standard_details_file_byzip, photoList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final Picture bean, int position) {
                holder.getView(R.id.ic_del).setVisibility(View.GONE);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(Html.fromHtml("<u>" + bean.getName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ImageView arrow_dong = (ImageView) holder.getView(R.id.arrow_dong);
                ImageView ic_eye = (ImageView) holder.getView(R.id.ic_eye);
                // Null paths and paths of length 0 or 1 count as non-pictures and get the download
                // arrow.
                if (bean.getPath() != null && bean.getPath().length() > 1 && Util.isPic(bean.getPath())) {
                    ic_eye.setVisibility(View.VISIBLE);
                    arrow_dong.setVisibility(View.GONE);
                } else {
                    ic_eye.setVisibility(View.GONE);
                    arrow_dong.setVisibility(View.VISIBLE);
                }
                arrow_dong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dowload(bean);
                    }
                });
                // The preview covers every picture in photoList, not only the tapped row.
                ic_eye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setEye(photoList);
                    }
                });


            }


        };

    }

    //下载
    public void dowload(Picture bean) {
        // Downloads the file at the picture's path through OSS; both callbacks post their message
        // to runOnUiThread, so the toast is shown from the main thread, and a null message shows
        // nothing.
        ossUtils.downLoadFile(this, bean.getPath(), new AliyunOSSUtils.OnLoadListener() {
            @Override
            public void onSuccess(String mag) {
                RectificationFixPhasellActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mag != null) {
                            ToastUtil.show(mag);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String mag) {
                RectificationFixPhasellActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mag != null) {
                            ToastUtil.show(mag);
                        }
                    }
                });
            }
        });
    }

    //预览图片
    public void setEye(List<Picture> photoList) {

        // Only paths that Util.isPic accepts are turned into LocalMedia entries with an image MIME
        // type; other files are left out of the preview.
        List<LocalMedia> selectList = new ArrayList<>();
        for (Picture picture : photoList
        ) {
            if (Util.isPic(picture.getPath())) {
                LocalMedia media = new LocalMedia(picture.getPath(), 0, PictureMimeType.ofImage(), "image/*");
                selectList.add(media);
            }
        }
        // The external preview always opens at index 0 of the filtered list, with Glide as the
        // image loader.
        PictureSelector.create(this).themeStyle(R.style.picture_default_style).
                isNotPreviewDownload(true).
                loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selectList);

    }

    /**
     * True only when called on the main thread, checked by comparing the current thread's Looper
     * with the main Looper.
     */
    public boolean isMainThread() {
        // 判断的思路就是判断当前线程的Looper是不是主线程的Looper
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Called by the OSS upload listener with the uploaded file's URL; the Picture name is the text
     * after the last '/', or the whole URL if it has none.
     */
    public void upImg(String s) {
        Boolean b = isMainThread();
        int index = s.lastIndexOf('/');
        String name = s.substring(index + 1);
        Picture picture = new Picture();
        picture.setPath(s);
        picture.setName(name);
        // Adding to photoList, notifying the adapter and hiding the overlay all happen through
        // runOnUiThread, so they run on the main thread whichever thread delivered the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_dialog.setVisibility(View.GONE);
                photoList.add(picture);
                standardAdapterfile.notifyDataSetChanged();
            }
        });

    }

    /**
     * Updates the counter after every edit as length/limit; for example, 12 characters with a
     * limit of 300 shows "12/300". The watcher only displays the limit and does not stop input
     * beyond it.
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
