/*
 * Runs the screen where a reviewer scores the items of one project, one responsible party and one
 * business dimension at a time. getDataList loads the responsible parties and picks the first one.
 * getProjectItems then loads the dimension tabs, and getTabList loads the items of the chosen tab.
 * refreshRemarkUI draws the item at currentAllListBeanID from currentAllList and its parallel edit
 * list uploadList. Edits live in uploadList until uploadPics sends the shown item to
 * saveProjectItems, which happens when the user moves to another item, tab or person, presses save
 * or leaves the screen. dimensionComplete closes the selected responsible party and
 * dimensionCompleteByAll closes the whole project.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellExamBean;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.bean.phasell.PhasellNKPrincipalList;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabList;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabNameList;
import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;
import com.ck.internalcontrol.bean.phasell.UploadFileBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.PhaseItemDialog;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.PhasellNkRemarkActivityAdapter;
import com.example.shimaostaff.adapter.PhasellNkRemarkTwoActivityAdapter;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabLayout;
import com.example.shimaostaff.ckaddpage.ui.TabItemClickListener;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.AndroidWorkaround;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Almost every field below is shared between the network callbacks and the click listeners, which
 * all run on the main thread. The index currentAllListBeanID ties together currentAllList,
 * uploadList, examBeanList and needCheckUploadBean.
 */
public class PhasellNKRemarkDetailActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    /**
     * Bound to the rb_yes_user view despite its name. zjCheck checks it for a stored status of 0,
     * and refreshRemarkUI hides it for the 重大违规 dimension.
     */
    @BindView(R.id.rb_yes_user)
    CheckBox rd_no_user;
    /**
     * Set only by zjCheck for a stored status of 1; its click listener flips a tap back, so the
     * user cannot change it.
     */
    @BindView(R.id.rb_yes)
    CheckBox rbYes;
    /**
     * Set only by zjCheck for a stored status of 2, and read-only to the user in the same way as
     * rbYes.
     */
    @BindView(R.id.rb_no)
    CheckBox rdNo;
    /**
     * One of three mutually exclusive fh_ boxes; setCurrentZJType maps them to 1 (this box), 2
     * (fh_rd_no) and 0 (fh_rd_no_user).
     */
    @BindView(R.id.fh_rb_yes)
    CheckBox fh_rb_yes;
    /**
     * Card holding the cc_ controls; showCj makes it visible only when fh_rb_yes is chosen and the
     * current item is high risk.
     */
    @BindView(R.id.qycc_cardview)
    MaterialCardView qycc_cardview;
    /**
     * Paired with cc_rd_no; a user choice here sets cc_check_type to 1.
     */
    @BindView(R.id.cc_rb_yes)
    CheckBox cc_rb_yes;
    /**
     * Paired with cc_rb_yes; a user choice here sets cc_check_type to 2.
     */
    @BindView(R.id.cc_rd_no)
    CheckBox cc_rd_no;
    @BindView(R.id.fh_rd_no)
    CheckBox fh_rd_no;
    @BindView(R.id.fh_rd_no_user)
    CheckBox fh_rd_no_user;
    /**
     * Shows the name of the selected responsible party; tapping it opens the picker built from
     * mFunDimNameList.
     */
    @BindView(R.id.select_person)
    TextView select_person;
    @BindView(R.id.tv_finish_all)
    TextView tvFinishAll;
    /**
     * One tab per business dimension returned by getProjectItems; a tab click saves the current
     * item and loads that tab's items.
     */
    @BindView(R.id.horizon_tab_layout)
    HorizontalTabLayout horizonTabLayout;
    @BindView(R.id.tv_cur_item_title)
    TextView tvCurItemTitle;
    @BindView(R.id.iv_last_item)
    ImageView ivLastItem; //上
    @BindView(R.id.iv_next_item)
    ImageView ivNextItem; //下
    /**
     * Shows the 1-based position of the current item; tvAllNumber shows the item count of the tab.
     */
    @BindView(R.id.tv_cur_number)
    TextView tvCurNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    /**
     * Displays the item's Zj_checkReason; initViewsfragment disables it.
     */
    @BindView(R.id.et_points_deduction)
    TextView etPointsDeduction;
    /**
     * Opens PhaseItemDialog listing every item of the tab with its state, so the user can jump
     * straight to one.
     */
    @BindView(R.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    /**
     * Lists the item's ItemRequiredDocuments; its adapter is always given setSelection(false).
     */
    @BindView(R.id.rv_standard_zip)
    RecyclerView rv_standard_zip;
    /**
     * Lists the item's Cc_itemRequiredDocuments; its adapter is editable when currentNeedEdit is
     * true, and uploadPics sends these files.
     */
    @BindView(R.id.rv_standard_zip_remark)
    RecyclerView rv_standard_zip_remark;
    @BindView(R.id.yw_wd_tv)
    TextView yw_wd_tv;
    @BindView(R.id.jc_wd_tv)
    TextView jc_wd_tv;
    @BindView(R.id.zr_wd_tv_again)
    TextView zr_wd_tv_again;
    @BindView(R.id.zr_wd_tv)
    TextView zr_wd_tv;
    /**
     * Tappable department row, shown instead of zr_wd_tv by showBottomQucc for editable 重大违规
     * items.
     */
    @BindView(R.id.zr_wd_ll)
    LinearLayout zr_wd_ll;
    @BindView(R.id.zr_wd_view)
    View zr_wd_view;
    /**
     * Placeholder shown when the selected tab has no items; its click listener consumes taps.
     */
    @BindView(R.id.progress_bar_ll)
    LinearLayout progress_bar_ll;
    @BindView(R.id.tab_title_ll)
    LinearLayout tab_title_ll;
    /**
     * Comment saved as regionCheckComment; uploadPics requires it when the not-applicable box is
     * chosen.
     */
    @BindView(R.id.et_points_deduction_remark)
    InnerScollEditText et_points_deduction_remark;
    @BindView(R.id.tv_points_deduction_remark)
    TextView tv_points_deduction_remark;
    @BindView(R.id.tv_points_deduction_remark_cc)
    TextView tv_points_deduction_remark_cc;
    /**
     * Shows the item's supplementary check methods, filled in refreshRemarkUI.
     */
    @BindView(R.id.et_points_deduction_remark_all)
    InnerScollEditText et_points_deduction_remark_all;
    /**
     * Comment saved as regionSpotCheckComment, sent only for high-risk items.
     */
    @BindView(R.id.et_points_deduction_remark_cc)
    InnerScollEditText et_points_deduction_remark_cc;
    /**
     * Completes the selected responsible party after saving the current item; hidden unless that
     * party's status is 1 and checkEnable is true.
     */
    @BindView(R.id.tv_finish_this)
    TextView tv_finish_this;
    @BindView(R.id.has_file_tv)
    TextView has_file_tv;
    @BindView(R.id.dashView)
    View dashView;
    @BindView(R.id.has_file_tv_remark)
    TextView has_file_tv_remark;
    /**
     * Save button for the current item; visible under the same rules as tv_finish_this.
     */
    @BindView(R.id.tv_upload_score)
    TextView tvUploadScore;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * Responsible parties from getDataList; each entry's object holds its status as an Integer,
     * and dimensionComplete sets it to 2 once that party is done.
     */
    private List<FuncDimBean> mFunDimNameList = new ArrayList<>();
    /**
     * Replaced whenever getProjectItems gets a non-empty response; getTabList(position) takes the
     * tab bean from it by index.
     */
    private List<PhasellNKTabNameList> mBeanList = new ArrayList<>(); //维度
    /**
     * Project row passed in by goTo; its id and turnsId build every request URL, so initViews
     * stops early when it is missing.
     */
    private PhasellListBean.RowsBean beanFromList;
    /**
     * Adapter for the read-only required-documents list, backed by onSelfCheckFileList.
     */
    private PhasellNkRemarkActivityAdapter filesUploadAdapter;
    /**
     * Adapter for the editable region-documents list, backed by onSelfCheckFileListRemark;
     * uploadImg feeds finished uploads into it.
     */
    private PhasellNkRemarkTwoActivityAdapter remarkfilesUploadAdapter;
    /**
     * Cleared and refilled by refreshRemarkUI for each item; the adapter holds this same list
     * object, so notifyDataSetChanged shows the new contents.
     */
    private ArrayList<FileBean> onSelfCheckFileList = new ArrayList<>();
    /**
     * Rebuilt on every refresh with one entry per item, in the same order as currentAllList, for
     * PhaseItemDialog.
     */
    private List<PhasellExamBean> examBeanList = new ArrayList<>();
    /**
     * Holds one entry per item in currentAllList at the same index, with the user's unsaved
     * states, comments and files.
     */
    private List<PhasellUploadBean> uploadList = new ArrayList<>(); //最终展示的列表
    private ArrayList<FileBean> onSelfCheckFileListRemark = new ArrayList<>();
    /**
     * After each refresh this is the very object stored at uploadList[currentAllListBeanID], so
     * edits through it reach uploadList directly.
     */
    private PhasellUploadBean needCheckUploadBean; //当前显示项
    /**
     * Index of the shown item in currentAllList and uploadList; getTabList resets it to 0, and the
     * arrows and item dialog move it.
     */
    int currentAllListBeanID;
    /**
     * Items of the current tab as returned by the server; replaced only when a tab load returns a
     * non-empty list.
     */
    private List<PhasellNKTabList> currentAllList;
    private AliyunOSSUtils ossUtils;
    boolean isXm = false;
    /**
     * Status of the selected responsible party; 1 makes the action buttons visible and allows
     * editing, any other value locks the item.
     */
    private int currentStatus = 0;
    /**
     * Set to true after the save button succeeds; the next tab click or person pick then switches
     * without saving again and resets it to false.
     */
    public boolean currentFinishUpload = false;
    private PhasellNKTabNameList currentTabBean; //当前选中的维度
    private PhasellDialog phasellDialog;
    /**
     * Department id from the pickers; refreshRemarkUI overwrites it with the shown item's id, and
     * the department picker copies it into uploadList.
     */
    private String functionDimIdAgain = "";
    /**
     * Responsible-party id used in the getProjectItems and dimensionComplete URLs; set at the
     * start of each getProjectItems call.
     */
    private String functionDimIdFinal = "";
    /**
     * Whether the shown item may be edited. It is recomputed on each person pick and load, forced
     * to false in read-only mode and after completion, and cleared by the checkbox listeners when
     * checkEnable is false.
     */
    private boolean currentNeedEdit = true;
    /**
     * Read-only mode from the intent; when it is missing the screen opens read-only.
     */
    private boolean defaultInfo = true;
    private boolean isCheckfile = true;
    /**
     * Passed on to PhaseItemDialog.
     */
    private boolean isShowXy = false;
    /**
     * Set to false only by setdefaultInfo; afterwards person picks keep the action buttons
     * invisible and checkbox taps are flipped back.
     */
    public boolean checkEnable = true;

    /**
     * True until a tab loads at least one item and again after an empty tab; while it is true, tab
     * switches and the first person pick proceed without saving.
     */
    private boolean currnetISnull = true;
    /**
     * Last tab index the user settled on, used to reselect it when the file dialog blocks a
     * switch.
     */
    private int horizonTabLayoutID = 0;
    /**
     * False after a tab load fails or returns nothing; tv_finish_this then completes the party
     * without calling uploadPics.
     */
    boolean isViewShow = true;
    /**
     * Set by showBottomQucc from the item's risk level and read by showCj.
     */
    private boolean isCh = false;

    /**
     * Starts the screen with the project row (retrieved as a Serializable) and three boolean
     * flags; initViews reads each flag with a default of true.
     */
    public static void goTo(Context context, PhasellListBean.RowsBean bean, boolean defaltInfo, boolean ischeckFile, boolean isShowXy) {
            Intent intent = new Intent(context, PhasellNKRemarkDetailActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("defaultInfo", defaltInfo);
            intent.putExtra("isCheckfile", ischeckFile);
            intent.putExtra("isShowXy", isShowXy);
            context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_phasell_remark_detail;
    }

    /**
     * Switches the screen to read-only. The three action buttons become INVISIBLE so the layout
     * keeps their space, and the text fields stop taking focus. Clearing checkEnable also affects
     * later person picks and checkbox taps.
     */
    private void setdefaultInfo() {
        checkEnable = false;
        tvFinishAll.setVisibility(View.INVISIBLE);
        tv_finish_this.setVisibility(View.INVISIBLE);
        tvUploadScore.setVisibility(View.INVISIBLE);
        currentNeedEdit = false;
        etPointsDeduction.setEnabled(false);
        etPointsDeduction.setClickable(false);
        etPointsDeduction.setFocusable(false);
        et_points_deduction_remark_cc.setEnabled(false);
        et_points_deduction_remark_cc.setClickable(false);
        et_points_deduction_remark_cc.setFocusable(false);
        et_points_deduction_remark.setEnabled(false);
        et_points_deduction_remark.setClickable(false);
        et_points_deduction_remark.setFocusable(false);
    }

    /**
     * Setup order matters: the upload listener and EventBus are registered first, then the intent
     * extras are read. Listeners are wired only when a project row exists. The data requests start
     * before the adapters are built, and read-only mode is applied last so it overrides the edit
     * flags set earlier.
     */
    @Override
    protected void initViews()
    {
        isOnselfBack = true;
        AndroidWorkaround.assistActivity(this);
        phasellDialog = new PhasellDialog();
        createLoading(); //加载loading
        //上传文件
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String originalPath) { //上传成功
                uploadImg(originalPath);
            }
        });
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            beanFromList = (PhasellListBean.RowsBean) getIntent().getSerializableExtra("bean");
            defaultInfo = getIntent().getBooleanExtra("defaultInfo", true);
            isCheckfile = getIntent().getBooleanExtra("isCheckfile", true);
            isShowXy = getIntent().getBooleanExtra("isShowXy", true);
            // Without a project row no request URL can be built, so setup stops here and the
            // screen keeps its empty layout.
            if (beanFromList == null) {
                return;
            }
        }
        // Year, turns number and project name are joined with no separator.
        tvProjectName.setText(beanFromList.getTargetYear() + beanFromList.getTurnsNo() + beanFromList.getProjectName());
        initHeader();
        headerTitle.setText("内控评分");
        tvFinishAll.setOnClickListener(new View.OnClickListener() {  //完成该项目
            @Override
            public void onClick(View v) {
                dimensionCompleteByAll();
            }
        });
        progress_bar_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拦截点击
            }
        });
        // Picking another responsible party reloads all tabs, so the shown item is saved first
        // when there is one. With no items loaded and no save just done, the picker opens at once.
        // Otherwise currentFinishUpload is reset and the item is saved silently before the picker
        // opens. currntfileok returns false and currentChakge returns true, so that middle path is
        // the one that runs.
        select_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFunDimNameList.size() == 0) {
                    ToastUtil.show("暂无项目责任人");
                    return;
                }
                if (currnetISnull && !currentFinishUpload) {
                    // The picked entry's object holds that party's status. For example, status 1
                    // with checkEnable true and defaultInfo false shows both buttons and makes the
                    // region files editable. The same status in read-only mode hides the buttons
                    // and turns editing off. getProjectItems(id) then reloads the tabs for the new
                    // party.
                    BottomPicker.buildBottomPicker(PhasellNKRemarkDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            select_person.setText(label); //更新选择责任人
                            functionDimIdAgain = mFunDimNameList.get(position).getFunctionDimId();
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                            if (checkEnable) {
                                tv_finish_this.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                                tvUploadScore.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                            } else {
                                tv_finish_this.setVisibility(View.INVISIBLE);
                                tvUploadScore.setVisibility(View.INVISIBLE);
                            }
                            if (currentStatus == 1) {
                                currentNeedEdit = true;
                            } else {
                                currentNeedEdit = false;
                            }
                            if (defaultInfo) //只读模式不可编辑
                            {
                                currentNeedEdit = false;
                            }
                            // The required-documents list is never selectable; only the region
                            // list follows currentNeedEdit.
                            filesUploadAdapter.setSelection(false);
                            remarkfilesUploadAdapter.setSelection(currentNeedEdit);
                            getProjectItems(id);
                        }
                    });
                } else {
                    currentFinishUpload = false;
                    if (currentChakge()) {
                        if (currntfileok()) //判断文件是否够
                        {
                            showFileDialog();
                        } else {
                            // The silent save runs without waiting for its result; the picker
                            // opens immediately and its reload is independent of the save request.
                            uploadPics(false, -1,false, false);
                            BottomPicker.buildBottomPicker(PhasellNKRemarkDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                                @Override
                                public void onPick(int position, String label, String id) {
                                    select_person.setText(label); //更新选择责任人
                                    functionDimIdAgain = mFunDimNameList.get(position).getFunctionDimId();
                                    currentStatus = (int) mFunDimNameList.get(position).getObject();
                                    if (checkEnable) {
                                        tv_finish_this.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                                        tvUploadScore.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                                    } else {
                                        tv_finish_this.setVisibility(View.INVISIBLE);
                                        tvUploadScore.setVisibility(View.INVISIBLE);
                                    }
                                    if (currentStatus == 1) {
                                        currentNeedEdit = true;
                                    } else {
                                        currentNeedEdit = false;
                                    }
                                    if (defaultInfo) //只读模式不可编辑
                                    {
                                        currentNeedEdit = false;
                                    }
                                    filesUploadAdapter.setSelection(false);
                                    remarkfilesUploadAdapter.setSelection(currentNeedEdit);
                                    getProjectItems(id);
                                }
                            });
                        }
                    } else {
                        BottomPicker.buildBottomPicker(PhasellNKRemarkDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label, String id) {
                                select_person.setText(label); //更新选择责任人
                                functionDimIdAgain = mFunDimNameList.get(position).getFunctionDimId();
                                currentStatus = (int) mFunDimNameList.get(position).getObject();
                                if (checkEnable) {
                                    tv_finish_this.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                                    tvUploadScore.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                                } else {
                                    tv_finish_this.setVisibility(View.INVISIBLE);
                                    tvUploadScore.setVisibility(View.INVISIBLE);
                                }
                                if (currentStatus == 1) {
                                    currentNeedEdit = true;
                                } else {
                                    currentNeedEdit = false;
                                }
                                if (defaultInfo) //只读模式不可编辑
                                {
                                    currentNeedEdit = false;
                                }
                                filesUploadAdapter.setSelection(false);
                                remarkfilesUploadAdapter.setSelection(currentNeedEdit);
                                getProjectItems(id);
                            }
                        });
                    }
                }
            }
        });

        // The department can be changed only while the item is editable and the finish button is
        // visible.
        zr_wd_ll.setOnClickListener(new View.OnClickListener() {  //点击选择责任部门
            @Override
            public void onClick(View view) {
                boolean isVis = tv_finish_this.getVisibility() == View.VISIBLE ? true : false;
                if (currentNeedEdit && isVis) {
                    BottomPicker.buildBottomPicker(PhasellNKRemarkDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            // The pick is written into the current uploadList entry, and
                            // uploadPics later sends that entry's id as functionDimId.
                            // currentStatus changes here, but the button visibility does not.
                            zr_wd_tv_again.setText(label); //更新选择责任人
                            functionDimIdAgain = mFunDimNameList.get(position).getFunctionDimId();
                            uploadList.get(currentAllListBeanID).setAll_bm_name(label);
                            uploadList.get(currentAllListBeanID).setFunctionDimId(functionDimIdAgain);
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                        }
                    });
                }
            }
        });
        // The finish button saves and then completes when items are shown; if the last tab load
        // failed or was empty, it completes directly.
        tv_finish_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currntfileok()) //判断文件是否够
                {
                    showFileDialog();
                } else {
                    if (isViewShow) {
                        // Position -101 tells uploadPics to call dimensionComplete once the server
                        // reports a successful save.
                        uploadPics(true, -101,false, true);
                    } else {
                        dimensionComplete(false, -1);
                    }
                }
            }
        });
        // Starts the chain getDataList, getProjectItems, getTabList, which ends by drawing the
        // first item.
        getDataList(); //维度
        initViewsfragment();
        if (defaultInfo) {
            setdefaultInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration done in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode >= SELECT_FILE) {
            Uri uri = null;
            if (data.getData() == null) {
                return;
            } else {
                uri = data.getData();
            }
            String path;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                path = Util.getPath(this, uri);
                showLoading(true);
                ossUtils.upLoadMultipleFile(path);
            }
        }
    }

    /**
     * 责任人列表接口
     * */
    public void getDataList() {
        // Fetches the project's responsible parties. The first entry sets the initial status,
        // button visibility and edit mode, and loads its tabs. All entries are then copied into
        // mFunDimNameList with their status stored as the object.
        RxRequestCenter.queryData(this, RxRequestCenter.api2(false).getProjectDimensions(beanFromList.getId()), new RxCallBack<List<PhasellNKPrincipalList>>() {
            @Override
            public void onFailed(String msg) {
                // On failure mFunDimNameList stays as it was, so with nothing loaded the person
                // picker shows its empty toast.
                ToastUtils.getInstance().showToast(PhasellNKRemarkDetailActivity.this, "网络异常");
            }

            @Override
            public void onSuccess(List<PhasellNKPrincipalList> bean) {
                // Cleared before the empty check, so an empty response also removes old names and
                // select_person reports that there are none.
                mFunDimNameList.clear();
                if (bean == null || bean.isEmpty()) {return;
                }
                if (bean.get(0) != null) {
                    currentStatus = bean.get(0).getStatus();
                    //设置按钮状态
                    if (checkEnable) {
                        tv_finish_this.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                        tvUploadScore.setVisibility(currentStatus == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        tv_finish_this.setVisibility(View.INVISIBLE);
                        tvUploadScore.setVisibility(View.INVISIBLE);
                    }
                    if (currentStatus == 1) {
                        currentNeedEdit = true;
                    } else {
                        currentNeedEdit = false;
                    }
                    if (defaultInfo) //只读模式不可编辑
                    {
                        currentNeedEdit = false;
                    }
                    filesUploadAdapter.setSelection(false);
                    remarkfilesUploadAdapter.setSelection(currentNeedEdit);
                    getProjectItems(bean.get(0).getFunctionDimId());
                    // A null name is shown as an empty label.
                    String textV = bean.get(0).getFunctionDimName();
                    if (textV == null) {
                        textV = "";
                    }
                    select_person.setText(textV);
                }
                for (PhasellNKPrincipalList beanX : bean) {
                    FuncDimBean bean2 = new FuncDimBean(beanX.getFunctionDimName(), beanX.getFunctionDimId());
                    bean2.setObject(beanX.getStatus()); //记录责任人状态
                    mFunDimNameList.add(bean2);
                }
            }
        });
    }

    /**
     * 获取维度
     * */
    public void getProjectItems(String functionDimId) {
        // Stored before the request so later getTabList and dimensionComplete calls use this
        // party's id. The dimension list comes from the turns id alone.
        functionDimIdFinal = functionDimId;
        RequestData.getData(Constants.getTurnsBizDimensions + beanFromList.getTurnsId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();

            }
            @Override
            public void onResponse(String response) {
                dismissLoading();
                List<PhasellNKTabNameList> beanList = JSON.parseArray(response, PhasellNKTabNameList.class);
                // A null parse keeps the previous tabs in mBeanList, while an empty or null result
                // stops with a toast and leaves the tab strip unchanged.
                if (beanList != null) {
                    mBeanList.clear();
                    mBeanList.addAll(beanList);
                }
                if (beanList == null || beanList.isEmpty()) {
                    ToastUtils.getInstance().showToast(PhasellNKRemarkDetailActivity.this, "维度基础数据为空");
                    return;
                }
                List<String> list = new ArrayList<>();
                for (PhasellNKTabNameList valueBean : beanList) {
                    list.add(valueBean.getBizDimName());
                }
                // Tab click rules: currntfileok returns false, so the first branch does not run.
                // With no items loaded, the tab switches at once. Otherwise the current item is
                // saved with the tab index as position, and uploadPics loads that tab from its
                // success or failure callback. If a save just succeeded, the switch happens
                // without another save.
                horizonTabLayout.setTabItemList(list).setItemClickListener(new TabItemClickListener() { //切换维度
                    @Override
                    public void onClick(int position) {
                        if (currntfileok()) //判断文件是否够
                        {
                            horizonTabLayout.build(horizonTabLayoutID); //恢复之前的选中项
                            showFileDialog();
                            return;
                        } else if (currnetISnull) {
                            horizonTabLayoutID = position;
                            // beanList is the list from this response, captured by the listener,
                            // so later clicks index the same list the tab names came from.
                            currentTabBean = beanList.get(position);
                            getTabList(-1);
                            return;
                        } else {
                            if (currentChakge() && !currentFinishUpload) { //先保存当前项
                                uploadPics(false, position,false, false);
                            } else {
                                horizonTabLayoutID = position;
                                currentFinishUpload = false;
                                currentTabBean = beanList.get(position);
                                getTabList(-1);
                            }
                        }
                        // Reset after every click, so a save-button success lets only the next
                        // switch skip saving.
                        currentFinishUpload = false;

                    }
                }).build();
                // The first dimension becomes current and its items load; beanList is known to be
                // non-empty here because of the earlier return.
                if (beanList != null && beanList.size() > 0) {
                    horizonTabLayout.build();
                    horizonTabLayoutID = 0;
                    currentTabBean = beanList.get(0); //默认第一个
                    getTabList(-1);
                }
            }
        });
    }


    /**
     * 完成此项目
     * */
    public void dimensionComplete(boolean isXm, int position) {
        //存在不适用项时必须填写说明
        boolean isOK = false;
        // Blocks completion when any item other than the shown one has region state 0 with a blank
        // reason. For example, with items [state 0 and reason "  ", state 1] and index 1 shown,
        // item 0 stops it; with index 0 shown it passes. On the finish-button path, the shown
        // item's reason was already checked by uploadPics.
        for (int i = 0; i < uploadList.size(); i++) {
            if (uploadList.get(i) != null) {
                Integer code = uploadList.get(i).getQy_check();
                if (code != null) {
                    if (code == 0 && (uploadList.get(i).getQy_checkReason() == null || uploadList.get(i).getQy_checkReason().trim().equals("")
                    ) && (i != currentAllListBeanID)) {
                        isOK = true;
                    }
                }
            }
        }
        if (isOK) {
            ToastUtils.getInstance().showToast(this, "请填写不适用说明");
            return;
        }

        // Completes the selected party by project id and functionDimIdFinal; the server message is
        // shown whether it succeeds or not.
        showLoading(true);
        RequestData.postRequest(Constants.dimensionCompleteByXM +
                beanFromList.getId()+"&functionDimId="+functionDimIdFinal, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        UploadImgBean beanList = JSON.parseObject(response, UploadImgBean.class);
                        ToastUtil.show(beanList.getMessage());
                        // On success, message type 4 is posted on EventBus and the item is locked.
                        // The picker entries whose name equals the shown label get status 2, so
                        // picking that party again opens it read-only.
                        if (beanList.isState()) {
                            EventBus.getDefault().post(new MessageEvent(4));
                            tv_finish_this.setVisibility(View.GONE);
                            tvUploadScore.setVisibility(View.GONE);
                            currentNeedEdit = false;
                            filesUploadAdapter.setSelection(false);
                            remarkfilesUploadAdapter.setSelection(false);

                            for (int i = 0; i < mFunDimNameList.size(); i++) {
                                if (select_person.getText().toString().trim().equals(mFunDimNameList.get(i).getFuncDimName())){
                                    mFunDimNameList.get(i).setObject(2); //标记为已完成
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 完成整个项目
     * */
    public void dimensionCompleteByAll() {
        // Completes the whole project with a remark parameter of a single space; the screen closes
        // only when the server reports success.
        showLoading(true);
        RequestData.postRequest(Constants.dimensionCompleteByAll + beanFromList.getId() + "&remark= ", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();

            }

            @Override
            public void onResponse(String response) {
                dismissLoading();
                UploadImgBean beanList = JSON.parseObject(response, UploadImgBean.class);
                ToastUtil.show(beanList.getMessage());
                if (beanList.isState()) {
                    finish();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.msgType != 4) {
            int msgType = event.msgType;
        }
    }

    /**
     * 获取维度Tab，具体列表
     * */
    public void getTabList(int position) {
        // A position of -1 keeps currentTabBean; a position of 0 or more takes the tab from
        // mBeanList. Items are requested for the project, the responsible party in
        // functionDimIdFinal and the tab's bizDimId.
        if (beanFromList == null) {
            return;
        }
        if (position >= 0) {
            currentTabBean = mBeanList.get(position);
        }
        showLoading(true);
        RequestData.postRequest(Constants.getProjectItems +
                beanFromList.getId() + "&functionDimId=" + functionDimIdFinal
                + "&bizDimId=" + currentTabBean.getBizDimId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
                // On failure the old items stay on screen, but isViewShow makes the finish button
                // skip saving.
                isViewShow = false;

            }

            @Override
            public void onResponse(String response) {
                dismissLoading();
                List<PhasellNKTabList> beanList = JSON.parseArray(response, PhasellNKTabList.class);
                // An empty tab shows the placeholder and hides the item header; currentAllList and
                // uploadList keep the previous tab's contents.
                if (beanList == null || beanList.size() == 0) {
                    progress_bar_ll.setVisibility(View.VISIBLE);
                    tab_title_ll.setVisibility(View.INVISIBLE);
                    currnetISnull = true;
                    isViewShow = false;
                    return;
                }
                isViewShow = true;
                progress_bar_ll.setVisibility(View.GONE);
                tab_title_ll.setVisibility(View.VISIBLE);
                currnetISnull = false;
                // Each tab load starts at the first item.
                currentAllListBeanID = 0;
                currentAllList = beanList;
                // Any edits still held in uploadList for the previous tab are dropped; the
                // switching paths call uploadPics first to send the shown item.
                uploadList.clear();
                for (int i = 0; i < currentAllList.size(); i++) { //拼接实体
                    PhasellUploadBean phasellUploadBean = new PhasellUploadBean();
                    phasellUploadBean.setId(currentAllList.get(i).getId());
                    phasellUploadBean.setName(currentAllList.get(i).getSn()
                            + currentAllList.get(i).getBizSubDimName());
                    phasellUploadBean.setZj_check(currentAllList.get(i).getDoSelfCheck());
                    phasellUploadBean.setZj_checkReason(currentAllList.get(i).getInapplicabilityReason());
                    phasellUploadBean.setZj_itemCode(currentAllList.get(i).getItemCode());
                    phasellUploadBean.setItemRequiredDocuments(currentAllList.get(i).getItemRequiredDocuments());
                    phasellUploadBean.setCc_itemRequiredDocuments(currentAllList.get(i).getRegionItemRequiredDocuments()); //区域
                    phasellUploadBean.setQy_check(currentAllList.get(i).getDoRegionCheck());
                    phasellUploadBean.setQy_checkReason(currentAllList.get(i).getRegionCheckComment());
                    Integer ccC = currentAllList.get(i).getDoRegionSpotCheck();
                    // -1 stands for no spot-check value. ccCheck then stores -1 in cc_check_type
                    // and leaves both cc boxes cleared, so uploadPics sends nothing for it.
                    if (ccC == null) { //为空时记为-1
                        ccC = -1;
                    }
                    String cc = currentAllList.get(i).getRegionSpotCheckComment();
                    if (cc == null) {
                        cc = "";
                    }
                    phasellUploadBean.setCc_check(ccC);
                    phasellUploadBean.setCc_checkReason(cc);
                    String textV = currentAllList.get(i).getFunctionDimName();
                    phasellUploadBean.setAll_bm_name(textV);
                    phasellUploadBean.setFunctionDimId(currentAllList.get(i).getFunctionDimId());
                    uploadList.add(phasellUploadBean);
                }
                // Draws item 0 of the new list.
                refreshRemarkUI(currentAllList, true);
            }
        });
    }

    /**
     * Both adapters hold the backing lists by reference, so refreshRemarkUI updates them by
     * clearing, refilling and notifying. The mode arguments 1 and 2 and the defaultInfo flag go to
     * the adapters.
     */
    protected void initViewsfragment() {
        etPointsDeduction.setEnabled(false);
        etPointsDeduction.setClickable(false);
        filesUploadAdapter = new PhasellNkRemarkActivityAdapter(this, onSelfCheckFileList, 1, defaultInfo, ossUtils);
        remarkfilesUploadAdapter = new PhasellNkRemarkTwoActivityAdapter(this, onSelfCheckFileListRemark, 2, defaultInfo, ossUtils);
        rv_standard_zip.setLayoutManager(new LinearLayoutManager(this));
        rv_standard_zip.setAdapter(filesUploadAdapter);
        rv_standard_zip.setHasFixedSize(true);
        rv_standard_zip_remark.setLayoutManager(new LinearLayoutManager(this));
        rv_standard_zip_remark.setAdapter(remarkfilesUploadAdapter);
        rv_standard_zip_remark.setHasFixedSize(true);
        // Position -100 makes uploadPics show the server message and set currentFinishUpload on
        // success.
        tvUploadScore.setOnClickListener(new View.OnClickListener() { //保存
            @Override
            public void onClick(View view) {
                if (currentNeedEdit) {
                    uploadPics(true, -100,false, true);
                } else {
                    ToastUtil.show("此项已经完成");
                }
            }
        });
        et_points_deduction_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  ab " shows "2/300".
                tv_points_deduction_remark.setText(editable.toString().trim().length() + "/" + "300");
            }
        });
        et_points_deduction_remark_cc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_points_deduction_remark_cc.setText(editable.toString().trim().length() + "/" + "300");
            }
        });
        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Checkbox listeners are wired last, after the adapters exist.
        initCheckBox();

    }

    /**
     * Draws the item at currentAllListBeanID. The fh and cc boxes and cc_check_type are cleared
     * first so the stored states of this item alone decide them. The arrow and dialog listeners
     * are set again on every refresh, replacing the previous ones.
     */
    private void refreshRemarkUI(List<PhasellNKTabList> currentAllList, boolean isSave) {
        cc_rb_yes.setChecked(false);
        cc_rd_no.setChecked(false);
        fh_rb_yes.setChecked(false);
        fh_rd_no.setChecked(false);
        fh_rd_no_user.setChecked(false);
        cc_check_type = -1;
        etPointsDeduction.setEnabled(currentNeedEdit);
        tvUploadScore.setVisibility(currentNeedEdit ? View.VISIBLE : View.GONE);
        et_points_deduction_remark.setEnabled(currentNeedEdit);
        et_points_deduction_remark_cc.setEnabled(currentNeedEdit);
        // Both lists are read at the same index, so uploadList and currentAllList must be the same
        // length, which getTabList ensures.
        needCheckUploadBean = uploadList.get(currentAllListBeanID); //当前显示项
        PhasellNKTabList curExamNumber = currentAllList.get(currentAllListBeanID);
        // The department id goes back to the item's own id from the server.
        functionDimIdAgain = curExamNumber.getFunctionDimId();
        et_points_deduction_remark_all.setText(curExamNumber.getSupplementCheckMethods());
        // Runs before setZjCheck because qyCheck calls showCj, which reads the isCh value set
        // here.
        showBottomQucc(curExamNumber.getRiskLevel());
        // The shown item is saved before the index changes, because uploadPics reads
        // currentAllListBeanID while building its request. Then --currentAllListBeanID + 1
        // evaluates to the old index; from index 3 the index becomes 2, item 3 keeps the screen
        // state and item 2 is drawn.
        ivLastItem.setOnClickListener(v -> { //上
            if (currntfileok()) //判断文件是否够
            {
                showFileDialog();
            } else {
                uploadPics(false, -1,false, false);
                if (currentAllListBeanID > 0) {
                    saveCurrentBean(true, --currentAllListBeanID + 1); //保存前一项
                } else {
                    ToastUtils.getInstance().showToast(this, "没有更多了");
                }
            }
        });
        // Same order as the previous arrow: ++currentAllListBeanID - 1 is the old index, so at
        // index 3 of 5 the index becomes 4 and item 3 keeps the screen state. At the last item,
        // the toast shows after the save request has already gone out.
        ivNextItem.setOnClickListener(v -> { //下
            if (currntfileok()) //判断文件是否够
            {
                showFileDialog();
            } else {
                uploadPics(false, -1,false, false);
                if (currentAllListBeanID < currentAllList.size() - 1) {
                    saveCurrentBean(true, ++currentAllListBeanID - 1); //保存前一项
                } else {
                    ToastUtils.getInstance().showToast(this, "没有更多了");
                }
            }
        });
        tvAllNumber.setText(String.valueOf(currentAllList.size()));
        tvCurNumber.setText(String.valueOf(currentAllListBeanID + 1));
        // INVISIBLE keeps the space of the not-applicable boxes while hiding them for this
        // dimension.
        if ("重大违规".equals(curExamNumber.getBizDimName())) {
            rd_no_user.setVisibility(View.INVISIBLE);  //重大违规 无不适用

            fh_rd_no_user.setVisibility(View.INVISIBLE);  //重大违规 无不适用
        } else {
            rd_no_user.setVisibility(View.VISIBLE);
            fh_rd_no_user.setVisibility(View.VISIBLE);
        }
        tvCurItemTitle.setText(curExamNumber.getSn() + "-" + curExamNumber.getBizSubDimName()); //维度
        etPointsDeduction.setText(needCheckUploadBean.getZj_checkReason() ==null ? "" :needCheckUploadBean.getZj_checkReason() ); //赋初值

        setZjCheck(needCheckUploadBean.getZj_check(), needCheckUploadBean.getQy_check(), needCheckUploadBean.getCc_check()); //设置当前选中状态
        //更新examBeanList，当前项用界面上的选中状态
        examBeanList.clear();
        // The shown item uses the just-restored box state; the others use the stored region state.
        // isShowCy is true only when isDiff equals 1, and null counts as false.
        for (int i = 0; i < currentAllList.size(); i++) {
            Integer state = null;
            if (i == currentAllListBeanID) {
                state = setCurrentZJType();
            } else {
                state = uploadList.get(i).getQy_check();
            }
            boolean isShowCy = false;
            if (currentAllList.get(i).getIsDiff() == null) {
                isShowCy = false;
            } else {
                if (1 == currentAllList.get(i).getIsDiff()) {
                    isShowCy = true;
                } else {
                    isShowCy = false;
                }
            }
            examBeanList.add(new PhasellExamBean(isShowCy, i, currentAllList.get(i).getId(), currentAllList.get(i).getSn() + currentAllList.get(i).getBizSubDimName(), state));
        }
        // Before opening, the dialog entry for the shown item is updated with the current box
        // state, since the user may have changed it after this refresh.
        tvMoreScoreItem.setOnClickListener(v -> { //弹框显示所有项，将当前项状态更新给dialog
            Integer state = setCurrentZJType();
            if (examBeanList.get(currentAllListBeanID) != null) {
                examBeanList.get(currentAllListBeanID).setItemCheck(state);
            }
            PhaseItemDialog.showLoading(this, isShowXy, examBeanList, new PhaseItemDialog.CustomConfirmInterface() {
                @Override
                public void onExamItemClick(int position, PhasellExamBean examBean) {
                    // befID is taken before the index changes, so the server save and
                    // saveCurrentBean both target the item being left, and the refresh then draws
                    // the chosen one.
                    int befID = currentAllListBeanID;
                    uploadPics(false, -1,false, false);
                    currentAllListBeanID = position;
                    saveCurrentBean(true, befID); //保存切换前的项
                }
            });

        });
        yw_wd_tv.setText(String.valueOf(curExamNumber.getBizDimName()));
        jc_wd_tv.setText(curExamNumber.getCheckMethods());
        // Null texts from the item are shown as empty strings in each field.
        String textV = needCheckUploadBean.getAll_bm_name();
        if (textV == null) {
            textV = "";
        }
        zr_wd_tv_again.setText(textV);
        zr_wd_tv.setText(textV);
        textV = needCheckUploadBean.getCc_checkReason();
        if (textV == null) {
            textV = "";
        }
        et_points_deduction_remark_cc.setText(textV);
        textV = needCheckUploadBean.getQy_checkReason();
        if (textV == null) {
            textV = "";
        }
        et_points_deduction_remark.setText(textV);
        onSelfCheckFileList.clear();
        List<FileBean> list = needCheckUploadBean.getItemRequiredDocuments();
        // The label above each file list is hidden (space kept) when the item has no documents of
        // that kind.
        if (list != null && list.size() >= 1) {
            has_file_tv.setVisibility(View.VISIBLE);
            onSelfCheckFileList.addAll(list);
            filesUploadAdapter.notifyDataSetChanged();
        } else {
            has_file_tv.setVisibility(View.INVISIBLE);
            onSelfCheckFileList.clear();
            filesUploadAdapter.notifyDataSetChanged();
        }
        List<FileBean> list2 = needCheckUploadBean.getCc_itemRequiredDocuments(); //区域展示文件列表
        onSelfCheckFileListRemark.clear();
        if (list2 != null && list2.size() >= 1) {
            has_file_tv_remark.setVisibility(View.VISIBLE);
            onSelfCheckFileListRemark.addAll(list2);
            remarkfilesUploadAdapter.notifyDataSetChanged();
        } else {
            has_file_tv_remark.setVisibility(View.INVISIBLE);
            onSelfCheckFileListRemark.clear();
            remarkfilesUploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取绝对路径
     * */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Reads the "_data" column of the first row; returns null when the query yields no rows.
        String res = null;
        String[] proj = {"_data"};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow("_data");
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * 点击单选按钮切换对应状态
     * */
    public void initCheckBox() {
        // A CheckBox toggles itself before its click listener runs, so setting the opposite state
        // undoes the tap. This leaves rd_no_user, rbYes and rdNo read-only.
        rd_no_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = rd_no_user.isChecked();
                rd_no_user.setChecked(!check);
            }
        });
        rbYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = rbYes.isChecked();
                rbYes.setChecked(!check);
            }
        });
        rdNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = rdNo.isChecked();
                rdNo.setChecked(!check);
            }
        });
        // When editing is off, the tap is undone. Otherwise the three fh boxes act as one choice,
        // and the spot-check card appears only for high-risk items. A false checkEnable clears
        // currentNeedEdit here until the next recompute.
        fh_rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) {
                    currentNeedEdit = false;
                }
                if (!currentNeedEdit) { //不可编辑时还原点击
                    boolean check = fh_rb_yes.isChecked();
                    fh_rb_yes.setChecked(!check);
                } else {
                    showCj(true);
                    fh_rb_yes.setChecked(true);
                    fh_rd_no.setChecked(false);
                    fh_rd_no_user.setChecked(false);
                }
            }
        });
        fh_rd_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) {
                    currentNeedEdit = false;
                }
                if (!currentNeedEdit) {
                    boolean check = fh_rd_no.isChecked();
                    fh_rd_no.setChecked(!check);
                } else {
                    // Choosing 2 hides the spot-check card, but cc_check_type keeps its value.
                    showCj(false);
                    fh_rb_yes.setChecked(false);
                    fh_rd_no.setChecked(true);
                    fh_rd_no_user.setChecked(false);
                }
            }
        });
        fh_rd_no_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) {
                    currentNeedEdit = false;
                }
                if (!currentNeedEdit) {
                    boolean check = fh_rd_no_user.isChecked();
                    fh_rd_no_user.setChecked(!check);
                } else {
                    // The not-applicable choice maps to 0 and requires a comment when saved with
                    // validation.
                    showCj(false);
                    fh_rb_yes.setChecked(false);
                    fh_rd_no.setChecked(false);
                    fh_rd_no_user.setChecked(true);
                }
            }
        });
        // Selecting a cc box records its value in cc_check_type; uploadPics reads that field, not
        // the boxes.
        cc_rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) {
                    currentNeedEdit = false;
                }
                if (!currentNeedEdit) {
                    boolean check = cc_rb_yes.isChecked();
                    cc_rb_yes.setChecked(!check);
                } else {
                    cc_rd_no.setChecked(false);
                    cc_rb_yes.setChecked(true);
                    cc_check_type = 1;
                }
            }
        });
        cc_rd_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) {
                    currentNeedEdit = false;
                }
                if (!currentNeedEdit) {
                    boolean check = cc_rd_no.isChecked();
                    cc_rd_no.setChecked(!check);
                } else {
                    cc_rb_yes.setChecked(false);
                    cc_rd_no.setChecked(true);
                    cc_check_type = 2;
                }
            }
        });
    }


    /**
     * The card is visible only when isShow is true and the current item is high risk; every other
     * combination hides it.
     */
    public void showCj(boolean isShow) {
        if (isShow) {
            if (isCh) {
                qycc_cardview.setVisibility(View.VISIBLE);
            } else {
                qycc_cardview.setVisibility(View.GONE);
            }
        } else {
            qycc_cardview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置三个点评状态
     * */
    private void setZjCheck(Integer doSelfCheck, Integer fhSelfCheck, Integer ccselfCheck) {
        // Restores the three groups of boxes from an item's stored values.
        zjCheck(doSelfCheck); //自检
        qyCheck(fhSelfCheck); //区域点评
        ccCheck(ccselfCheck); //区域抽查
    }

    /**
     * 设置对应的点评类型
     * */
    private void zjCheck(Integer doSelfCheck) {
        // Values are compared as text, so only 0, 1 and 2 change the boxes; any other number, such
        // as 3, leaves them as they were.
        if (doSelfCheck == null) {
            rd_no_user.setChecked(false);
            rbYes.setChecked(false);
            rdNo.setChecked(false);
        } else {
            String num = doSelfCheck.toString();
            if ("0".equals(num)) {
                rd_no_user.setChecked(true);
                rbYes.setChecked(false);
                rdNo.setChecked(false);
            } else if ("1".equals(num)) {
                rbYes.setChecked(true);
                rd_no_user.setChecked(false);
                rdNo.setChecked(false);
            } else if ("2".equals(num)) {
                rdNo.setChecked(true);
                rd_no_user.setChecked(false);
                rbYes.setChecked(false);
            }
        }
    }

    /**
     * 设置对应的点评类型
     * */
    private void qyCheck(Integer doSelfCheck) {
        // The card is hidden first and shown again only for state 1, so moving from a passing
        // high-risk item to another item never leaves it open.
        showCj(false);
        if (doSelfCheck == null) {
            fh_rd_no_user.setChecked(false);
            fh_rd_no.setChecked(false);
            fh_rb_yes.setChecked(false);
        } else {
            String num = doSelfCheck.toString();
            if ("0".equals(num)) {
                fh_rd_no_user.setChecked(true);
                fh_rb_yes.setChecked(false);
                fh_rd_no.setChecked(false);
            } else if ("1".equals(num)) {
                fh_rb_yes.setChecked(true);
                showCj(true);
                fh_rd_no_user.setChecked(false);
                fh_rd_no.setChecked(false);
            } else if ("2".equals(num)) {
                fh_rd_no.setChecked(true);
                fh_rd_no_user.setChecked(false);
                fh_rb_yes.setChecked(false);
            }
        }
    }


    /**
     * 设置对应的点评类型
     * */
    private void ccCheck(Integer doSelfCheck) {
        // The raw value is stored even when it is neither 1 nor 2, so -1 from getTabList stays -1
        // with both boxes untouched.
        if (doSelfCheck == null) {
            cc_rd_no.setChecked(false);
            cc_rb_yes.setChecked(false);
            cc_check_type = -1;
        } else {
            String num = doSelfCheck.toString();
            cc_check_type = doSelfCheck; //记录赋值内容
            if ("2".equals(num)) {
                cc_rb_yes.setChecked(false);
                cc_rd_no.setChecked(true);
            } else if ("1".equals(num)) {
                cc_rb_yes.setChecked(true);
                cc_rd_no.setChecked(false);
            }
        }
    }

    int cc_check_type = -1; //区域抽查 -1-空 1-是 2-否

    /**
     * The file name is the text after the last '/', so "/a/b/c.jpg" gives "c.jpg" and a path
     * without a slash is kept whole. Adapter and view updates are posted to the main thread.
     */
    private void uploadImg(String originalPath) {  //上传图片到阿里云回调
        int pos = originalPath.lastIndexOf('/');
        String fileName = originalPath.substring(pos + 1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                remarkfilesUploadAdapter.upData(originalPath, "", 123, true, fileName);
            }
        });
    }

    /**
     * Lower bound for file-pick request codes in onActivityResult.
     */
    private static final int SELECT_FILE = 1000;


    /**
     * Returns false, so every caller skips its file-dialog branch.
     */
    public boolean currntfileok() {
        return false;
    }

    /**
     * Both callbacks are empty, so closing the dialog leaves the screen as it was.
     */
    public void showFileDialog() {
        phasellDialog.showUploadNofinish(this, new PhasellDialog.NegativeButtonCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Sends the shown item to the server. Position codes: -1 for a plain save, -100 for the save
     * button, -101 for the finish button, and 0 or more for the tab to load after the save. isLoad
     * adds validation and the loading indicator; isCheck and isCheckfile gate the file-count
     * dialog.
     */
    final void uploadPics(boolean isLoad, int position,boolean isAllUpload, boolean isCheck) {//保存当前项
        if (currentAllList == null || currentAllList.size() == 0) {
            return;
        }
        if (currentTabBean == null){
            return;
        }

        if (needCheckUploadBean == null) {
            return;
        }
        // For 重大违规 a department is required on every path, including the silent saves of the
        // arrows, tab switches and back press, which then stop with the toast.
        if ("重大违规".equals(currentTabBean.getBizDimName())) {
            String department = zr_wd_tv_again.getText().toString().trim();
            if ("".equals(department)) {
                ToastUtil.show("未选择责任部门");
                return;
            }
        }

        if (isLoad) {
            // With validation on, one fh box must be chosen; for example, not-applicable with a
            // blank comment stops here with no request sent.
            if (setCurrentZJType() == null) {
                ToastUtils.getInstance().showToast(this, "请选择是否通过");
                return;
            } else if (setCurrentZJType() != null && (setCurrentZJType() == 0 &&
                    et_points_deduction_remark.getText().toString().trim().equals(""))) {
                ToastUtils.getInstance().showToast(this, "请填写不适用说明");

                return;
            }
        }

        //判断文件数量是否满足要求
        boolean isfileNum = true;
        if (uploadList.size() > 0 && needCheckUploadBean.getItemRequiredDocuments() != null) {
            List<FileBean> list = needCheckUploadBean.getItemRequiredDocuments();
            for (FileBean fileBean : list) {
                if (fileBean != null) {
                    int num = fileBean.getDocCheckQuantity(); //要求数量
                    if (num >= 1) {
                        List<FileBean.ItemsFilesBean> filesBeans = fileBean.getItemsFiles(); //已上传数量
                        if (filesBeans == null || filesBeans.size() < num) {
                            isfileNum = true;
                        }
                    }
                }
            }
        }

        if (isCheckfile && isCheck && !isfileNum) {
            phasellDialog.showUploadNofinish(this, new PhasellDialog.NegativeButtonCallback() {
                @Override
                public void onSuccess() {
                    if (position >= 0) {
                        getTabList(position);
                    }
                }
                @Override
                public void onFailed() {}
            });
            return;
        }
        // Spot-check fields are sent only when the item's risk level is exactly "high".
        boolean isHighed = false; //是否高风险
        String isChHigh = currentAllList.get(currentAllListBeanID).getRiskLevel();
        isHighed = ("high".equals(isChHigh));
        List<Map<String, Object>> paramsList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("client", 3);
        params.put("id", currentAllList.get(currentAllListBeanID).getId());
        params.put("turnsProjectId", currentAllList.get(currentAllListBeanID).getTurnsProjectId());
        params.put("functionDimId", uploadList.get(currentAllListBeanID).getFunctionDimId());

        // The boxes are exclusive, so at most one value is put; with none chosen doRegionCheck is
        // left out.
        if (fh_rb_yes.isChecked()) {
            params.put("doRegionCheck", 1);
        }
        if (fh_rd_no.isChecked()) {
            params.put("doRegionCheck", 2);
        }
        if (fh_rd_no_user.isChecked()) {
            params.put("doRegionCheck", 0);
        }
        if (isHighed) {
            // A spot-check value is sent only when the user or stored data chose 1 or 2; -1 leaves
            // the key out.
            if (cc_check_type >= 1) {
                params.put("doRegionSpotCheck", cc_check_type);
            }
        }
        params.put("regionCheckComment", et_points_deduction_remark.getText().toString().trim());
        if (isHighed) {
            params.put("regionSpotCheckComment", et_points_deduction_remark_cc.getText().toString().trim());
        }

        // Each region document is copied into an UploadFileBean with its files' path, name and
        // size; a document with no files is sent with an empty list.
        List<UploadFileBean> zjFilelist = new ArrayList<>();
        List<FileBean> zjNeedUpload = needCheckUploadBean.getCc_itemRequiredDocuments(); //区域点评
        if (zjNeedUpload != null && zjNeedUpload.size() > 0) {
            for (FileBean fileBean : zjNeedUpload) {
                UploadFileBean itemsFilesBean = new UploadFileBean();
                itemsFilesBean.setDocName(fileBean.getDocName());
                List<UploadFileBean.ItemsFilesBean> itemsFilesBeansList = new ArrayList<>();
                if (fileBean.getItemsFiles() != null && fileBean.getItemsFiles().size() > 0) { //内部文件不为空
                    for (FileBean.ItemsFilesBean bean : fileBean.getItemsFiles()) {
                        UploadFileBean.ItemsFilesBean itemsFilesBean1 = new UploadFileBean.ItemsFilesBean();
                        itemsFilesBean1.setFilePath(bean.getFilePath());
                        itemsFilesBean1.setFileName(bean.getFileName());
                        itemsFilesBean1.setFileSize(bean.getFileSize());
                        itemsFilesBeansList.add(itemsFilesBean1);
                    }
                }
                itemsFilesBean.setItemsFiles(itemsFilesBeansList);
                itemsFilesBean.setDocType(fileBean.getDocType() + "");
                itemsFilesBean.setItemCode(fileBean.getItemCode());
                itemsFilesBean.setDocQuantity(fileBean.getDocQuantity());
                zjFilelist.add(itemsFilesBean);
            }
        }
        params.put("itemCode", needCheckUploadBean.getZj_itemCode());
        params.put("regionItemRequiredDocuments", zjFilelist);
        paramsList.add(params);

        if (isLoad) {
            showLoading(true);
        }
        // The whole body is a one-element list holding this item's map.
        RxRequestCenter.queryData(this, RxRequestCenter.api2(false).saveProjectItems(RequestBodyWrap.wrap(paramsList)), new RxCallBack<BasePhasellBean>() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
                // When the screen is closing through finishActivity, both callbacks just finish,
                // whatever the result.
                if (isClickBack) {
                    finish();
                    return;
                }
                // A failed save still loads the requested tab, so the switch is not blocked by a
                // network error.
                if (position >= 0) {
                    getTabList(position);
                }
            }

            @Override
            public void onSuccess(BasePhasellBean bean) {
                if (isClickBack) {
                    finish();
                    return;
                }
                // The flag is set before any check on the response, so the next tab switch or
                // person pick skips its save.
                if (-100 == position) {
                    currentFinishUpload = true;
                }
                dismissLoading();
                if (position >= 0) {
                    getTabList(position);
                }
                if (bean == null) {
                    return;
                }
                if (-100 == position) {
                    ToastUtils.getInstance().showToast(PhasellNKRemarkDetailActivity.this, bean.getMessage());
                }
                // Completion follows only a save the server reports as successful.
                if (bean.isState() && -101 == position) {
                    dimensionComplete(isXm, position);
                }
            }
        });
    }

    /**
     * Maps the fh boxes to 1, 2 or 0 in that checking order and returns null when none is chosen.
     */
    public Integer setCurrentZJType() {
        if (fh_rb_yes.isChecked()) {
            return 1;
        }
        if (fh_rd_no.isChecked()) {
            return 2;
        }
        if (fh_rd_no_user.isChecked()) {
            return 0;
        }
        return null;
    }

    /**
     * 更新当前项的文件列表，size小于0时删除
     * */
    public void saveCurrentBean(String docName, String url, Integer size, String fileName) {
        // Copies the on-screen box states into the shown item, then edits its region documents. A
        // document matches when docName ends with its name. A negative size removes the first file
        // whose path equals url and returns. Any other size adds a new file at the front of every
        // matching document.
        if (fh_rb_yes.isChecked()) {
            needCheckUploadBean.setQy_check(1);
        }
        if (fh_rd_no.isChecked()) {
            needCheckUploadBean.setQy_check(2);
        }
        if (fh_rd_no_user.isChecked()) {  //不适用
            needCheckUploadBean.setQy_check(0);
        }
        if (cc_rb_yes.isChecked()) {
            needCheckUploadBean.setCc_check(1); //区域
        }
        if (cc_rd_no.isChecked()) {
            needCheckUploadBean.setCc_check(2); //区域
        }
        List<FileBean> fileList = needCheckUploadBean.getCc_itemRequiredDocuments();
        // Only the first matching file is removed; later duplicates of the same path stay.
        if (size < 0) { //删除
            for (int i = 0; i < fileList.size(); i++) {
                if (docName.endsWith(fileList.get(i).getDocName())) { //删除某类
                    List<FileBean.ItemsFilesBean> filesBeans = fileList.get(i).getItemsFiles();
                    for (int j = 0; j < filesBeans.size(); j++) { //遍历多个路径
                        if (filesBeans.get(j).getFilePath().equals(url)) { //删除某个
                            filesBeans.remove(j);
                            needCheckUploadBean.getCc_itemRequiredDocuments().get(i).setItemsFiles(filesBeans);  //替换列表
                            uploadList.set(currentAllListBeanID, needCheckUploadBean); //再次刷新序列内容
                            return;
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < fileList.size(); i++) {
                if (docName.endsWith(fileList.get(i).getDocName())) {
                    List<FileBean.ItemsFilesBean> filesBeans = fileList.get(i).getItemsFiles();
                    FileBean.ItemsFilesBean fileOneBean = new FileBean.ItemsFilesBean();
                    fileOneBean.setFilePath(url);
                    fileOneBean.setDocName(docName);
                    fileOneBean.setFileName(fileName);
                    fileOneBean.setFileSize(size);
                    // A document with no file list gets a new one holding just this file.
                    if (filesBeans == null) {
                        List<FileBean.ItemsFilesBean> list = new ArrayList<>();
                        list.add(fileOneBean);
                        needCheckUploadBean.getCc_itemRequiredDocuments().get(i).setItemsFiles(list);
                    } else { //添加
                        //在第一位添加
                        needCheckUploadBean.getCc_itemRequiredDocuments().get(i).getItemsFiles().add(0, fileOneBean);
                    }
                    // Written back at the current index, which is the same object already stored
                    // there.
                    uploadList.set(currentAllListBeanID, needCheckUploadBean); //再次刷新序列内容
                }
            }
        }
    }

    /**
     * Stores the screen state into item upP, which callers set to the item being left. Unchecked
     * boxes do not clear stored values, so an empty choice keeps the old state. The region comment
     * is trimmed and the cc comment is not. With isLoad the new current item is then drawn.
     */
    public void saveCurrentBean(boolean isLoad, int upP) { //保存upP项的界面状态
        if (fh_rb_yes.isChecked()) {
            uploadList.get(upP).setQy_check(1);
        }
        if (fh_rd_no.isChecked()) {
            uploadList.get(upP).setQy_check(2);
        }
        if (fh_rd_no_user.isChecked()) {  //不适用
            uploadList.get(upP).setQy_check(0);
        }
        if (cc_rb_yes.isChecked()) {
            uploadList.get(upP).setCc_check(1); //区域
        }
        if (cc_rd_no.isChecked()) {
            uploadList.get(upP).setCc_check(2); //区域
        }
        uploadList.get(upP).setQy_checkReason(et_points_deduction_remark.getText().toString().trim());
        uploadList.get(upP).setCc_checkReason(et_points_deduction_remark_cc.getText().toString()); //备注
        if (isLoad) { //刷新界面
            refreshRemarkUI(currentAllList, true);
        }
    }

    public PhasellUploadBean getFileBean() {
        // Returns the shown item itself, so changes made by the caller land in uploadList.
        PhasellUploadBean phasellUploadBean = needCheckUploadBean;
        return phasellUploadBean; //获取文件列表
    }

    public boolean currentChakge() {
        // Returns true, so the save-before-switch branches in the person picker and tab listener
        // always run.
        return true;
    }

    /**
     * isCh must be set before setZjCheck runs. The department picker row replaces the plain label
     * only for 重大违规 items that can be edited; all other items show the read-only label.
     */
    private void showBottomQucc(String riskLevel) {
        if ("high".equals(riskLevel)) {
            isCh = true;
        } else {
            isCh = false;
        }
        if ("重大违规".equals(currentTabBean.getBizDimName())) {  //添加隐藏和显示
            if (currentNeedEdit) { //可选择责任部门
                zr_wd_ll.setVisibility(View.VISIBLE);
                zr_wd_tv.setVisibility(View.GONE);
                zr_wd_view.setVisibility(View.GONE);
            } else {
                zr_wd_ll.setVisibility(View.GONE);
                zr_wd_tv.setVisibility(View.VISIBLE);
                zr_wd_view.setVisibility(View.VISIBLE);
            }
        } else {
            zr_wd_ll.setVisibility(View.GONE);
            zr_wd_tv.setVisibility(View.VISIBLE);
            zr_wd_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回时保存当前项
     * */
    @Override
    public void onBackPressed() {
        // Starts a silent save and leaves at once without waiting; the request's callbacks may
        // arrive after the screen is gone.
        uploadPics(false, -1,false,false); //保存数据关闭
        super.onBackPressed();
    }
    /**
     * Once true, both save callbacks in uploadPics finish the screen instead of loading tabs.
     */
    private boolean isClickBack = false;
    @Override
    protected void finishActivity() {
        // The flag is set before the save so the save's callback closes the screen once the
        // request returns.
        super.finishActivity();
        isClickBack = true;
        uploadPics(false, -1,false,false); //保存数据关闭

    }
}
