/*
 * An Android screen for self-assessing internal-control items of one project: the user picks a
 * function dimension, then a business-dimension tab, then steps through that tab's items, marking
 * each pass, fail or not applicable and attaching required documents. getDataList loads the
 * function dimensions and picks the first one. getProjectItems then builds the tabs, and
 * getTabList loads the items of the chosen tab into the parallel lists currentAllList and
 * uploadList. refreshRemarkUI draws the item at currentAllListBeanID. Before any tab switch, item
 * move or back press, uploadPics posts the current item to the server while it is still editable.
 * dimensionComplete and dimensionCompleteByAll then mark the dimension or the whole project as
 * finished.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.content.Intent;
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
import com.example.shimaostaff.adapter.PhasellNkistActivityAdapter;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabLayout;
import com.example.shimaostaff.ckaddpage.ui.TabItemClickListener;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhasellNKDetailActivity extends BaseActivity {

        /**
         * Opens this screen with the list row under "bean" and the flag under "defaultInfo".
         * initViews reads the flag with a default of true, and true puts the screen in read-only
         * mode through setdefaultInfo.
         */
        public static void goTo(Context context, PhasellListBean.RowsBean bean, boolean isReadFile) {
        Intent intent = new Intent(context, PhasellNKDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("defaultInfo", isReadFile);
        context.startActivity(intent);
    }

    /**
     * Picker entries for the function dimensions. Each entry's object slot holds its status, where
     * 0 means still editable; dimensionComplete sets it to 1 once that dimension is finished.
     */
    private List<FuncDimBean> mFunDimNameList = new ArrayList<>();
    /**
     * Business-dimension tabs of the current turn, refilled by getProjectItems; getTabList indexes
     * it when given a position of 0 or more.
     */
    private List<PhasellNKTabNameList> mBeanList = new ArrayList<>();

    /**
     * Backing list of the document adapter, refilled by refreshRemarkUI with the current item's
     * required documents.
     */
    private ArrayList<FileBean> onSelfCheckFileList = new ArrayList<>();
    /**
     * Editable state of each item of the current tab, index-aligned with currentAllList. Checkbox
     * choices, reasons, files and the responsible department are kept here between item moves.
     */
    private List<PhasellUploadBean> uploadList = new ArrayList<>();
    /**
     * Rows for the item-jump dialog, rebuilt on each refreshRemarkUI from uploadList plus the live
     * checkbox state of the current item.
     */
    private List<PhasellExamBean> examBeanList = new ArrayList<>();


    /**
     * Row passed in by goTo; its id, turnsId and names feed every request URL, so most methods
     * return or fail when it is null.
     */
    private PhasellListBean.RowsBean beanFromList;

    /**
     * The uploadList entry at currentAllListBeanID, reassigned by refreshRemarkUI and cleared when
     * a tab has no items, which makes uploadPics return without saving.
     */
    private PhasellUploadBean needCheckUploadBean;
    private PhasellNkistActivityAdapter filesUploadAdapter;

    /**
     * Tab whose items are shown; the tab click handler sets it before calling getTabList(-1), and
     * getTabList overrides it only for positions of 0 or more.
     */
    private PhasellNKTabNameList currentTabBean;
    /**
     * Items of the current tab as returned by the server, or null when the tab is empty.
     */
    private List<PhasellNKTabList> currentAllList;
    /**
     * Lowest request code treated as a file pick in onActivityResult, which accepts any code of
     * 1000 or more.
     */
    private final int SELECT_FILE = 1000;

    private AliyunOSSUtils ossUtils;

    @BindView(R.id.rv_standard_zip)
    RecyclerView rv_standard_zip;


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.select_person)
    TextView select_person;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.jc_wd_tv)
    TextView jc_wd_tv;
    @BindView(R.id.yw_wd_tv)
    TextView yw_wd_tv;
    @BindView(R.id.has_file_tv)
    TextView has_file_tv;
    @BindView(R.id.zr_wd_tv_again)
    TextView zr_wd_tv_again;
    @BindView(R.id.zr_wd_tv)
    TextView zr_wd_tv;
    @BindView(R.id.zr_wd_view)
    View zr_wd_view;
    @BindView(R.id.tvAllNumber)
    TextView tvAllNumber;
    @BindView(R.id.tvCurNumber)
    TextView tvCurNumber;
    @BindView(R.id.tvCurItemTitle)
    TextView tvCurItemTitle;
    @BindView(R.id.iv_last_item)
    ImageView ivLastItem;
    @BindView(R.id.iv_next_item)
    ImageView ivNextItem;
    @BindView(R.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    @BindView(R.id.dash_view)
    View dashView;
    @BindView(R.id.et_points_deduction)
    InnerScollEditText etPointsDeduction;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;

    @BindView(R.id.rd_no_user)
    CheckBox rd_no_user;
    @BindView(R.id.rb_yes)
    CheckBox rbYes;
    @BindView(R.id.rd_no)
    CheckBox rdNo;


    @BindView(R.id.tv_finish_all)
    TextView tvFinishAll;
    @BindView(R.id.progress_bar_ll)
    LinearLayout progress_bar_ll;
    @BindView(R.id.tv_finish_this)
    TextView tv_finish_this;
    @BindView(R.id.tab_title_ll)
    LinearLayout tab_title_ll;
    @BindView(R.id.tv_upload_score)
    TextView tvUploadScore;

    @BindView(R.id.horizonTabLayout)
    HorizontalTabLayout horizonTabLayout;

    @BindView(R.id.zr_wd_ll)
    LinearLayout zr_wd_ll;

    /**
     * Flag of the current item copied from getProFlag; "1" on a "重大违规" tab makes the responsible
     * department mandatory and editable.
     */
    private String proflag;
    private PhasellDialog phasellDialog;
    /**
     * Set true after a save triggered by the score button (position -100) succeeds, and reset to
     * false whenever the function dimension picker opens or a tab is switched.
     */
    public boolean currentFinishUpload = false;
    /**
     * Function dimension id of the last getProjectItems call; it goes into the item, completion
     * and save requests.
     */
    private String functionDimIdFinal = "";
    /**
     * True until a tab returns items, and again whenever one returns none. While true, switching
     * tabs or dimensions skips the save of the current item.
     */
    private boolean currnetISnull = true;
    /**
     * Read-only flag from the intent; when true, currentNeedEdit is forced to false after every
     * status change.
     */
    private boolean defaultInfo = true;
    /**
     * Whether the current item may be changed: true only when the chosen dimension's status is 0
     * and defaultInfo is false.
     */
    private boolean currentNeedEdit = true;
    /**
     * Cleared by setdefaultInfo; while false, the finish and score buttons stay invisible and
     * checkbox clicks are reverted.
     */
    public boolean checkEnable = true;
    /**
     * Status of the selected function dimension, taken from the server list or from the picker
     * entry's object slot.
     */
    private int currentStatus = 0 ;
    /**
     * Index of the shown item in currentAllList and uploadList; reset to 0 each time a tab loads.
     */
    int currentAllListBeanID;
    /**
     * Whether the current tab loaded items. The finish button uses it to choose between
     * save-then-complete and complete alone.
     */
    private boolean isViewShow = true;

    private boolean isXm =true;


    @Override
    protected int setContentId() {
        return R.layout.activity_phasell_detail;
    }

    /**
     * Read-only mode: hides the three action buttons and locks the reason field. isOnselfBack is
     * set to true, and checkEnable and currentNeedEdit are cleared, so later status updates keep
     * the screen locked.
     */
    private void setdefaultInfo() {
        this.isOnselfBack=true;
        this.checkEnable=false;
        tvFinishAll.setVisibility(View.INVISIBLE);
        tv_finish_this.setVisibility(View.INVISIBLE);
        tvUploadScore.setVisibility(View.INVISIBLE);
        currentNeedEdit =false;
        etPointsDeduction.setEnabled(false);
        etPointsDeduction.setClickable(false);
        etPointsDeduction.setFocusable(false);
    }

    @Override
    protected void initViews() {

        // When a picked file finishes uploading to OSS, its resulting path is passed to uploadImg,
        // which hands it to the document adapter.
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {

            @Override
            public void onUpLoadComplete(String url) {
                uploadImg(url);
            }
        });
        phasellDialog = new PhasellDialog();
        createLoading();
        // Guarded so that running initViews again does not register this activity with EventBus
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (null != getIntent()) {
            beanFromList = (PhasellListBean.RowsBean) getIntent().getSerializableExtra("bean");
            defaultInfo = getIntent().getBooleanExtra("defaultInfo", true);
            // Without a list row no request URL can be built, so the rest of the setup is skipped.
            if (null == beanFromList) {
                return;
            }
        }
        // Joins the target year, turn number and project name with no separator between them.
        tvProjectName.setText(beanFromList.getTargetYear() + beanFromList.getTurnsNo() + beanFromList.getProjectName());

        initHeader();
        headerTitle.setText("内控评分");
        tvFinishAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimensionCompleteByAll();
            }
        });
        select_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFinishUpload = false;
                // The dimension list is filled by getDataList, so it stays empty until that
                // request succeeds or when the server returns no dimensions.
                if (mFunDimNameList.size() == 0) {
                    ToastUtil.show("暂无项目责任人");
                    return;
                }
                // When the current tab has no items there is nothing to save, so the picker opens
                // at once. currentFinishUpload was just set false, so the second half of the test
                // is always true here.
                if (currnetISnull && !currentFinishUpload) {
                    BottomPicker.buildBottomPicker(PhasellNKDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            select_person.setText(label);
                            // The object slot holds a boxed Integer status (set in getDataList or
                            // dimensionComplete); the cast unboxes it. Status 0 shows the finish
                            // and score buttons, but only while checkEnable is true.
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                            if (checkEnable) {
                                tv_finish_this.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                                tvUploadScore.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                tv_finish_this.setVisibility(View.INVISIBLE);
                                tvUploadScore.setVisibility(View.INVISIBLE);
                            }
                            if (currentStatus == 0) {
                                currentNeedEdit = true;
                            } else {
                                currentNeedEdit = false;
                            }
                            // Read-only mode overrides the status, so a status-0 dimension still
                            // cannot be edited.
                            if (defaultInfo) currentNeedEdit = false;
                            filesUploadAdapter.setSelection(currentNeedEdit);
                            // Loading the chosen dimension's tabs also reloads the first tab's
                            // items, discarding any unsaved local state.
                            getProjectItems(id);
                        }
                    });
                    return;
                }
                currentFinishUpload = false;    //为当前tab末尾有没有条目 第一次进是true
                // currentChakge returns false, so this path opens the picker directly without the
                // save in the first branch.
                if (currentChakge()) {
                    uploadPics(false, -1, false, false);
                    BottomPicker.buildBottomPicker(PhasellNKDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            select_person.setText(label);
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                            if (checkEnable) {
                                tv_finish_this.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                                tvUploadScore.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                tv_finish_this.setVisibility(View.INVISIBLE);
                                tvUploadScore.setVisibility(View.INVISIBLE);
                            }
                            if (currentStatus == 0) {
                                currentNeedEdit = true;
                            } else {
                                currentNeedEdit = false;
                            }
                            if (defaultInfo) currentNeedEdit = false;
                            filesUploadAdapter.setSelection(currentNeedEdit);
                            getProjectItems(id);
                        }
                    });


                } else {
                    BottomPicker.buildBottomPicker(PhasellNKDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            select_person.setText(label);
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                            if (checkEnable) {
                                tv_finish_this.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                                tvUploadScore.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                tv_finish_this.setVisibility(View.INVISIBLE);
                                tvUploadScore.setVisibility(View.INVISIBLE);
                            }
                            if (currentStatus == 0) {
                                currentNeedEdit = true;
                            } else {
                                currentNeedEdit = false;
                            }
                            if (defaultInfo) currentNeedEdit = false;
                            filesUploadAdapter.setSelection(currentNeedEdit);
                            getProjectItems(id);
                        }
                    });
                }
            }
        });
        tv_finish_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With items loaded, the current item is validated and saved first, and
                // dimensionComplete runs only after a successful save. With no items, the
                // dimension is completed at once.
                if (isViewShow) {
                    uploadPics(true, -2, true, true);
                } else {
                    dimensionComplete(false);
                }
            }
        });

        getDataList();
        initViewsfragment();
        // Runs after the adapter exists, because setdefaultInfo and the later picker callbacks
        // rely on the views and the adapter being ready.
        if (defaultInfo) {
            setdefaultInfo();
        }
        zr_wd_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isVis;  //完成当前条目状态
                // The department picker opens only while the item is editable and the finish
                // button is visible, the same condition under which uploadPics saves.
                if (tv_finish_this.getVisibility() == View.VISIBLE) isVis = true;
                else isVis = false;

                //责任部门
                if (currentNeedEdit && isVis) {
                    // The pick is written into uploadList at the current index.
                    // needCheckUploadBean refers to that entry, so the next uploadPics sends the
                    // picked department id.
                    BottomPicker.buildBottomPicker(PhasellNKDetailActivity.this, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String label, String id) {
                            zr_wd_tv_again.setText(label);
                            uploadList.get(currentAllListBeanID).setAll_bm_name(label);
                            uploadList.get(currentAllListBeanID).setFunctionDimId(mFunDimNameList.get(position).getFunctionDimId());
                            currentStatus = (int) mFunDimNameList.get(position).getObject();
                        }
                    });
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Any request code from SELECT_FILE upward counts as a file pick, so several pickers can
        // use codes 1000, 1001 and so on.
        if (requestCode >= SELECT_FILE) {
            if (data.getData() == null) return;

            Uri uri = data.getData();
            // Only on API levels above KITKAT is the URI turned into a file path and uploaded. The
            // loading dialog shown here is dismissed in uploadImg once the upload listener fires.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(this, uri);
                showLoading(true);
                ossUtils.upLoadMultipleFile(path);
            }
        }
    }

    public void getDataList() {
        // Loads the project's function dimensions. The first one sets the initial status and edit
        // mode and triggers getProjectItems, and all of them are added to the picker list with
        // their status in the object slot.
        RxRequestCenter.queryData(this,RxRequestCenter.api2(false).getProjectDimensions(beanFromList.getId()), new RxCallBack<List<PhasellNKPrincipalList>>() {
            @Override
            public void onFailed(String errorMsg) {
                ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this, "网络异常");
            }

            @Override
            public void onSuccess(List<PhasellNKPrincipalList> cktest1Bean) {
                mFunDimNameList.clear();
                // The picker list has already been cleared, so a null body leaves the
                // responsible-person picker empty and the select_person click shows the no-person
                // toast.
                if(cktest1Bean==null) return;
                if(!cktest1Bean.isEmpty() && cktest1Bean.get(0)!=null){
                    currentStatus = cktest1Bean.get(0).getStatus();
                    if (checkEnable) {
                        tv_finish_this.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                        tvUploadScore.setVisibility(currentStatus == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        tv_finish_this.setVisibility(View.INVISIBLE);
                        tvUploadScore.setVisibility(View.INVISIBLE);
                    }
                    if (currentStatus == 0) {
                        currentNeedEdit = true;
                    } else {
                        currentNeedEdit = false;
                    }
                    if (defaultInfo) currentNeedEdit = false;
                    // Runs before the loop below fills mFunDimNameList, which is fine because the
                    // loop finishes within this same callback.
                    getProjectItems(cktest1Bean.get(0).getFunctionDimId());
                    select_person.setText(cktest1Bean.get(0).getFunctionDimName());

                }
                for (int i = 0; i < cktest1Bean.size(); i++) {
                    FuncDimBean dimBean = new FuncDimBean(cktest1Bean.get(i).getFunctionDimName(), cktest1Bean.get(i).getFunctionDimId());
                    dimBean.setObject(cktest1Bean.get(i).getStatus());
                    mFunDimNameList.add(dimBean);
                }
            }
        });
    }


    /**
     * Fetches the business dimensions of the turn and turns their names into tabs. It then loads
     * the items of the first tab. The dimension id is stored first so that getTabList and
     * uploadPics use it.
     */
    public void getProjectItems(String functionDimId) {
        this.functionDimIdFinal = functionDimId;
        RequestData.getData(Constants.getTurnsBizDimensions + beanFromList.getTurnsId(),
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        final List<PhasellNKTabNameList> beanList = JSON.parseArray(response, PhasellNKTabNameList.class);
                        // A null result leaves the old tabs in mBeanList, while an empty list
                        // replaces them. In both cases the toast below stops before the tabs are
                        // rebuilt.
                        if (null != beanList) {
                            mBeanList.clear();
                            mBeanList.addAll(beanList);
                        }
                        if(beanList == null || beanList.isEmpty()){
                            ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this,"维度基础数据为空");
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        for (PhasellNKTabNameList valueBean : beanList) {
                            list.add(valueBean.getBizDimName());
                        }

                        horizonTabLayout.setTabItemList(list).setItemClickListener(new TabItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                // When the current tab has items, the shown item is saved before
                                // switching. getTabList(-1) keeps the currentTabBean set here
                                // instead of reading mBeanList.
                                if (currnetISnull) {
                                    currentTabBean = beanList.get(position);
                                    getTabList(-1);
                                } else {
                                    uploadPics(false, -1, false, false);
                                    currentFinishUpload = false;
                                    currentTabBean = beanList.get(position);
                                    getTabList(-1);
                                }

                            }
                        }).build();

                        // Always true past the empty check above; the first tab becomes current
                        // and is loaded by index.
                        if (null != beanList && beanList.size() > 0) {
                            horizonTabLayout.build();
                            currentTabBean = beanList.get(0);
                            getTabList(0);
                        }

                    }
                });

    }

    /**
     * Refuses completion when any other item is marked not applicable (0) with a blank reason. The
     * current index is skipped because uploadPics has already checked the live field. On success,
     * notifies EventBus subscribers, locks editing and marks the matching picker entry as
     * finished.
     */
    public void dimensionComplete(boolean isXm) {
        boolean isOK = false;
        for (int i = 0; i < uploadList.size(); i++) {
            if (uploadList.get(i) == null) {
                continue;
            }
            Integer code = uploadList.get(i).getZj_check();
            if (code == null) {
                continue;
            }
            if (code == 0 && (uploadList.get(i).getZj_checkReason() == null || uploadList.get(i).getZj_checkReason().trim().equals(""))) {
                // Example: with items 0 and 2 both marked 0 and blank, and item 0 shown, item 2
                // still sets isOK and blocks completion.
                if (i != currentAllListBeanID) isOK = true;
            }

        }
        if (isOK) {
            ToastUtils.getInstance().showToast(this, "请填写不适用说明");
            return;
        }
        showLoading(true);
        // Request for completing one function dimension: the project id followed by the stored
        // functionDimIdFinal.
        RequestData.postRequest(Constants.dimensionCompleteByXM + beanFromList.getId() + "&functionDimId=" + functionDimIdFinal,
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        final UploadImgBean beanList = JSON.parseObject(response, UploadImgBean.class);
                        ToastUtil.show(beanList.getMessage());
                        if (beanList.isState()) {
                            EventBus.getDefault().post(new MessageEvent(4));
                            tv_finish_this.setVisibility(View.GONE);
                            tvUploadScore.setVisibility(View.INVISIBLE);
                            currentNeedEdit = false;
                            filesUploadAdapter.setSelection(false);
                            // Entries are matched by display name against the picker label. Every
                            // entry whose name equals it gets status 1, so reopening that
                            // dimension from the picker shows it read-only.
                            for (int i = 0; i < mFunDimNameList.size(); i++) {
                                if (select_person.getText().toString().trim().equals(mFunDimNameList.get(i).getFuncDimName())) {
                                    mFunDimNameList.get(i).setObject(1);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Completes every dimension of the project, sending a remark of a single space, and closes the
     * screen on success.
     */
    public void dimensionCompleteByAll() {
        showLoading(true);
        RequestData.postRequest(Constants.dimensionCompleteByAll + beanFromList.getId() + "&remark= ",
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        final UploadImgBean beanList = JSON.parseObject(response, UploadImgBean.class);
                        ToastUtil.show(beanList.getMessage());
                        //全部完成点击后 跳转app列表
                        if (beanList.isState()) {
                            finish();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int what = event.msgType;
        if (4 != what) return;
    }


    /**
     * Loads the items of the current tab for the stored function dimension. An empty result resets
     * all per-item state, while a non-empty one rebuilds uploadList from the server values and
     * shows item 0. A position of 0 or more selects that tab from mBeanList; -1 keeps
     * currentTabBean.
     */
    public void getTabList(int position) {
        if (null == beanFromList) {
            return;
        }
        // Example: getTabList(0) after getProjectItems picks mBeanList's first tab. A negative
        // position, or an empty mBeanList, uses whatever currentTabBean already holds.
        if (position >= 0&& mBeanList.size()>=1) {
            currentTabBean = mBeanList.get(position);
        }
        showLoading(true);

        RequestData.postRequest(Constants.getProjectItems + beanFromList.getId() + "&functionDimId="
                        + functionDimIdFinal + "&bizDimId=" + currentTabBean.getBizDimId(),
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                        isViewShow = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        final List<PhasellNKTabList> beanList = JSON.parseArray(response, PhasellNKTabList.class);
                        // With no items, the progress area replaces the item panel.
                        // needCheckUploadBean and currentAllList are nulled, so uploadPics returns
                        // early until another tab loads items.
                        if (beanList == null || beanList.size() == 0) {
                            //无条目
                            progress_bar_ll.setVisibility(View.VISIBLE);
                            tab_title_ll.setVisibility(View.GONE);
                            currnetISnull = true;
                            isViewShow = false;
                            currentAllListBeanID = 0;
                            currentAllList = null;
                            needCheckUploadBean = null;
                            uploadList.clear();
                            return;
                        }
                        //存在条目
                        isViewShow = true;
                        progress_bar_ll.setVisibility(View.GONE);
                        tab_title_ll.setVisibility(View.VISIBLE);
                        currnetISnull = false;


                        // Loading a tab always starts at the first item and drops any unsaved
                        // edits from the previous tab.
                        currentAllListBeanID = 0;
                        currentAllList = beanList;
                        uploadList.clear();
                        // One upload entry per item, seeded with the server's check value, reason,
                        // required documents and responsible department, so item moves can restore
                        // them.
                        for (int i = 0; i < currentAllList.size(); i++) {
                            PhasellUploadBean phasellUploadBean = new PhasellUploadBean();
                            phasellUploadBean.setId(currentAllList.get(i).getId());
                            phasellUploadBean.setName(currentAllList.get(i).getSn() + currentAllList.get(i).getBizSubDimName());
                            phasellUploadBean.setZj_check(currentAllList.get(i).getDoSelfCheck());
                            phasellUploadBean.setZj_checkReason(currentAllList.get(i).getInapplicabilityReason());
                            phasellUploadBean.setZj_itemCode(currentAllList.get(i).getItemCode());
                            phasellUploadBean.setItemRequiredDocuments(currentAllList.get(i).getItemRequiredDocuments());
                            phasellUploadBean.setCc_itemRequiredDocuments(currentAllList.get(i).getRegionItemRequiredDocuments());
                            phasellUploadBean.setAll_bm_name(currentAllList.get(i).getFunctionDimName());
                            phasellUploadBean.setFunctionDimId(currentAllList.get(i).getFunctionDimId());
                            uploadList.add(phasellUploadBean);

                        }
                        refreshRemarkUI(currentAllList, true);

                    }
                });
    }


    /**
     * Wires the document list to onSelfCheckFileList with the read-only flag, the score button,
     * the reason counter and the checkbox rules. Must run before anything calls refreshRemarkUI,
     * which notifies this adapter.
     */
    protected void initViewsfragment() {
        filesUploadAdapter = new PhasellNkistActivityAdapter(PhasellNKDetailActivity.this, onSelfCheckFileList, defaultInfo, ossUtils);
        rv_standard_zip.setLayoutManager(new LinearLayoutManager(this));
        rv_standard_zip.setAdapter(filesUploadAdapter);
        rv_standard_zip.setHasFixedSize(true);

        tvUploadScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score button saves the current item with validation and the file check,
                // using position -100 so the save callback flags currentFinishUpload and shows the
                // server message.
                if (currentNeedEdit) {
                    uploadPics(true, -100, false, true);
                } else {
                    ToastUtil.show("此项已经完成");
                }
            }
        });

        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so leading and trailing spaces are not counted
                // against the 300 shown.
                tvTextNum.setText(s.toString().trim().length() + "/300");
            }
        });


        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        initCheckBox();

    }

    /**
     * Shows the item at currentAllListBeanID: restores its checkbox and reason from uploadList,
     * rebuilds the jump dialog rows and fills the document list. The navigation listeners are
     * replaced on every call and capture the list passed in. currentAllListBeanID must be a valid
     * index into both lists before the call.
     */
    private void refreshRemarkUI(List<PhasellNKTabList> curExamNumberList, boolean isSave) {
        etPointsDeduction.setEnabled(currentNeedEdit);
        // Binds needCheckUploadBean to the shown entry; the file overload of saveCurrentBean and
        // uploadPics both act on this reference.
        needCheckUploadBean = uploadList.get(currentAllListBeanID);
        PhasellNKTabList curExamNumber = curExamNumberList.get(currentAllListBeanID);
        proflag = curExamNumber.getProFlag();
        showBottomQucc();
        // uploadPics reads the index and bean synchronously, so it runs before the index moves.
        // Example: at index 3, --currentAllListBeanID makes it 2 and passes 3, storing the
        // checkboxes into item 3 and then drawing item 2.
        ivLastItem.setOnClickListener(v -> {
            //上一条
            uploadPics(false, -1, false, false);
            if (currentAllListBeanID > 0) {
                saveCurrentBean(true, --currentAllListBeanID + 1);
            } else {
                ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this, "没有更多了");
            }
        });
        ivNextItem.setOnClickListener(v -> {
            //下一条
            uploadPics(false, -1, false, false);
            if (currentAllListBeanID < curExamNumberList.size() - 1) {
                // Example: at index 1 of 5, ++currentAllListBeanID makes it 2 and passes 1. At
                // index 4 the last item is reached and only the toast shows.
                saveCurrentBean(true, ++currentAllListBeanID - 1);
            } else {
                ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this, "没有更多了");
            }
        });
        tvAllNumber.setText(String.valueOf(currentAllList.size()));
        tvCurNumber.setText(String.valueOf(currentAllListBeanID + 1));
        tvCurItemTitle.setText(curExamNumber.getSn() + "-" + curExamNumber.getBizSubDimName());
        etPointsDeduction.setText(needCheckUploadBean.getZj_checkReason() == null ? "" : needCheckUploadBean.getZj_checkReason());
        setZjCheck(needCheckUploadBean.getZj_check());
        examBeanList.clear();
        for (int i = 0; i < curExamNumberList.size(); i++) {
            Integer state;
            // The current row takes its state from the checkboxes, which setZjCheck has just set
            // from the saved value; the other rows use their stored checks.
            if (i == currentAllListBeanID) {
                state = setCurrentZJType();
            } else {
                state = uploadList.get(i).getZj_check();
            }
            examBeanList.add(new PhasellExamBean(false, i, curExamNumberList.get(i).getId(), curExamNumberList.get(i).getSn() + curExamNumberList.get(i).getBizSubDimName(), state));
        }

        tvMoreScoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkboxes may have changed since the rows were built, so the current row is
                // refreshed before the dialog opens.
                Integer state = setCurrentZJType();
                if (examBeanList.get(currentAllListBeanID) != null) {
                    examBeanList.get(currentAllListBeanID).setItemCheck(state);
                }

                PhaseItemDialog.showLoading(PhasellNKDetailActivity.this, false, examBeanList, new PhaseItemDialog.CustomConfirmInterface() {
                    @Override
                    public void onExamItemClick(int position, PhasellExamBean examBean) {
                        // The old index is kept because currentAllListBeanID is overwritten with
                        // the picked position before saveCurrentBean copies the checkboxes into
                        // the old item.
                        int befID = currentAllListBeanID;
                        uploadPics(false, -1, false, false);
                        currentAllListBeanID = position;
                        //点击时 先把之前的存起来
                        saveCurrentBean(true, befID);
                    }
                });
            }
        });

        yw_wd_tv.setText(String.valueOf(curExamNumber.getBizDimName()));
        jc_wd_tv.setText(curExamNumber.getCheckMethods());

        // On the "重大违规" business dimension, the not-applicable option is hidden.
        if ("重大违规".equals(curExamNumber.getBizDimName())) {
            rd_no_user.setVisibility(View.INVISIBLE);
        } else {
            rd_no_user.setVisibility(View.VISIBLE);
        }
        // A null department name is shown as blank; for the mandatory-department case, uploadPics
        // treats a blank picker text as not chosen.
        String dimName = needCheckUploadBean.getAll_bm_name();
        if (dimName == null) {
            dimName = "";
        }
        zr_wd_tv_again.setText(dimName);
        zr_wd_tv.setText(dimName);


        onSelfCheckFileList.clear();
        List<FileBean> list = curExamNumber.getItemRequiredDocuments();
        // Documents come from the server item in currentAllList, and the adapter is refreshed in
        // both branches so a previous item's documents never stay on screen.
        if (null == list || list.size() < 1) {
            has_file_tv.setVisibility(View.INVISIBLE);
            onSelfCheckFileList.clear();
            filesUploadAdapter.notifyDataSetChanged();
        } else {
            has_file_tv.setVisibility(View.VISIBLE);
            onSelfCheckFileList.addAll(list);
            filesUploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the three boxes act as one exclusive choice. CheckBox toggles itself before onClick
     * runs, so when editing is off the handler flips it back, leaving the old state unchanged.
     */
    public void initCheckBox() {
        rd_no_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In read-only mode, a click also forces currentNeedEdit off, so a status change
                // made after setdefaultInfo cannot re-enable editing through the boxes.
                if (!checkEnable) currentNeedEdit = false;
                if (!currentNeedEdit) {
                    boolean check = rd_no_user.isChecked();
                    rd_no_user.setChecked(!check);
                    return;
                }
                // The clicked box is forced checked, so clicking a checked box does not clear the
                // choice.
                rd_no_user.setChecked(true);
                rbYes.setChecked(false);
                rdNo.setChecked(false);
            }
        });
        rbYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) currentNeedEdit = false;
                if (!currentNeedEdit) {
                    boolean check = rbYes.isChecked();
                    rbYes.setChecked(!check);
                    return;
                }
                rd_no_user.setChecked(false);
                rbYes.setChecked(true);
                rdNo.setChecked(false);
            }
        });
        rdNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkEnable) currentNeedEdit = false;
                if (!currentNeedEdit) {
                    boolean check = rdNo.isChecked();
                    rdNo.setChecked(!check);
                    return;
                }
                rd_no_user.setChecked(false);
                rbYes.setChecked(false);
                rdNo.setChecked(true);
            }
        });

    }

    /**
     * Maps a stored check value to the boxes: 0 not applicable, 1 pass, 2 fail, null clears all
     * three.
     */
    private void setZjCheck(Integer doSelfCheck) {
        if (doSelfCheck == null) {
            rd_no_user.setChecked(false);
            rbYes.setChecked(false);
            rdNo.setChecked(false);
            return;
        }
        // Any value other than 0, 1 or 2 matches no branch and leaves the boxes as they were.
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

    /**
     * Called from the OSS upload listener. It switches to the UI thread to dismiss the loading
     * dialog and adds the uploaded file to the document adapter.
     */
    private void uploadImg(final String originalPath) {

        // Example: "a/b/c.jpg" gives "c.jpg". A path without '/' gives -1 + 1 = 0, so the whole
        // string is used.
        int pos = originalPath.lastIndexOf('/');
        final String fileName = originalPath.substring(pos + 1);

        // The upload listener may fire off the main thread, and views and the adapter may only be
        // touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                filesUploadAdapter.upData(originalPath, "", 123, true, fileName);
            }
        });

    }

    /**
     * 完整证明未上传 是否上传
     */
    final void uploadPics(boolean showToast, int position, boolean isAllUpload, boolean isCheck) {
        // Parameters: showToast turns on the pass-choice and reason checks and the loading dialog.
        // A position of 0 or more reloads that tab afterwards; -1 means no reload, -2 comes from
        // the finish button, and -100 from the score button. isAllUpload completes the dimension
        // after a successful save. isCheck enforces the required file counts.
        boolean isVis;  //完成当前条目状态
        if (tv_finish_this.getVisibility() == View.VISIBLE) isVis = true;
        else isVis = false;

        // The finish button is visible only for an editable dimension outside read-only mode, so
        // every silent save on navigation is skipped otherwise.
        if (!isVis)
            return;

        if (currentAllList == null || currentAllList.size() == 0) {
            return;
        }
        if (currentTabBean == null) {
            return;
        }
        if (needCheckUploadBean == null) {
            return;
        }
        // On the "重大违规" tab with flag "1", a blank department stops the save even on silent
        // navigation saves, so the move continues without the item being saved.
        if ("重大违规".equals(currentTabBean.getBizDimName()) && ("1".equals(proflag)) && "".equals(zr_wd_tv_again.getText().toString().trim())) {
            ToastUtil.show("未选择责任部门");
            return;
        }

        if (showToast) {
            //检测当前类型为空判断
            Integer zjTypes = setCurrentZJType();
            if (zjTypes == null) {
                ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this, "请选择是否通过");
                return;
            }
            if (showToast) {
                // "".endsWith(s) is true only when s is empty, so this rejects not applicable with
                // an untouched reason field. A lone space is not empty and passes.
                if (setCurrentZJType() == 0 && "".endsWith(etPointsDeduction.getText().toString())) {
                    ToastUtils.getInstance().showToast(this, "请填写不适用说明");
                    return;
                }
            }
        }
        // Example: a document with docCheckQuantity 2 and one attached file sets isfileNum false.
        // A quantity of 0 never blocks.
        boolean isfileNum = true;

        if (needCheckUploadBean.getItemRequiredDocuments() != null) {
            for (int i = 0; i < needCheckUploadBean.getItemRequiredDocuments().size(); i++) {
                FileBean fileBean = needCheckUploadBean.getItemRequiredDocuments().get(i);
                if (fileBean == null) continue;
                int num = fileBean.getDocCheckQuantity();
                if (num >= 1) {
                    List<FileBean.ItemsFilesBean> filesBeans = fileBean.getItemsFiles();
                    if (filesBeans == null || filesBeans.size() < num) {
                        isfileNum = false;
                    }
                }
            }

        }
        // Missing files block only a pass answer with isCheck on; the dialog then replaces the
        // save, and either button just reloads the requested tab.
        if (isCheck && (!isfileNum) && rbYes.isChecked()) {
            phasellDialog.showUploadNofinish(this, new PhasellDialog.NegativeButtonCallback() {
                @Override
                public void onSuccess() {
                    if (position >= 0) {
                        getTabList(position);
                    }
                }

                @Override
                public void onFailed() {
                    if (position >= 0) {
                        getTabList(position);
                    }
                }
            });
            return;
        }


        List<Map<String, Object>> paramsList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();

        // Server body: one map for the current item, with the client code 3, the item and
        // turns-project ids, the check choice, the reason and all documents with their files.
        params.put("client", 3);
        params.put("id", currentAllList.get(currentAllListBeanID).getId());
        String turnid = currentAllList.get(currentAllListBeanID).getTurnsProjectId();
        params.put("turnsProjectId", turnid);
        params.put("functionDimId", uploadList.get(currentAllListBeanID).getFunctionDimId());
        // Applied in pass, fail, not-applicable order, so a later checked box would win; with no
        // box checked, doSelfCheck is left out.
        if (rbYes.isChecked()) {
            params.put("doSelfCheck", 1);
        }
        if (rdNo.isChecked()) {
            params.put("doSelfCheck", 2);
        }
        if (rd_no_user.isChecked()) {
            params.put("doSelfCheck", 0);
        }
        params.put("inapplicabilityReason", etPointsDeduction.getText().toString().trim());

        /*****文件列表******/
        List<UploadFileBean> zjFilelist = new ArrayList<>();
        List<FileBean> zjNeedUpload = needCheckUploadBean.getItemRequiredDocuments();

        if (zjNeedUpload != null && zjNeedUpload.size() > 0) {

            for (FileBean fileBean : zjNeedUpload) {

                UploadFileBean itemsFilesBean = new UploadFileBean();
                itemsFilesBean.setDocName(fileBean.getDocName());

                List<UploadFileBean.ItemsFilesBean> itemsFilesBeansList = new ArrayList<>();
                if (fileBean.getItemsFiles() != null && fileBean.getItemsFiles().size() > 0) {
                    for (FileBean.ItemsFilesBean filesBean : fileBean.getItemsFiles()) {
                        UploadFileBean.ItemsFilesBean uploadItem = new UploadFileBean.ItemsFilesBean();
                        uploadItem.setFilePath(filesBean.getFilePath());
                        uploadItem.setFileName(filesBean.getFileName());
                        uploadItem.setFileSize(filesBean.getFileSize());
                        itemsFilesBeansList.add(uploadItem);
                    }
                }
                itemsFilesBean.setItemsFiles(itemsFilesBeansList);
                itemsFilesBean.setDocType("" + fileBean.getDocType());
                itemsFilesBean.setItemCode(fileBean.getItemCode());
                itemsFilesBean.setDocQuantity(fileBean.getDocQuantity());
                zjFilelist.add(itemsFilesBean);
            }
        }


        params.put("itemCode", needCheckUploadBean.getZj_itemCode());
        params.put("itemRequiredDocuments", zjFilelist);
        String turnids = needCheckUploadBean.getFunctionDimId();
        // Overwrites the functionDimId put above. Only an editable "重大违规" item with flag "1" sends
        // its own picked department, falling back to functionDimIdFinal when none is set.
        if (currentNeedEdit && "重大违规".equals(currentTabBean.getBizDimName()) && ("1".equals(proflag))) {
            if (turnids == null || "".equals(turnids)) {
                params.put("functionDimId", functionDimIdFinal);
            } else {
                params.put("functionDimId", turnids);
            }

        } else {
            params.put("functionDimId", functionDimIdFinal);
        }
        paramsList.add(params);

        // Silent saves on navigation show no loading dialog; dismissLoading in the callbacks then
        // closes any dialog still open.
        if (showToast) {
            showLoading(true);
        }

        // The save runs after the caller has already moved the index or switched tabs, so the
        // callbacks use position rather than the current index.
        RxRequestCenter.queryData(this,RxRequestCenter.api2(false).saveProjectItems(RequestBodyWrap.wrap(paramsList)), new RxCallBack<BasePhasellBean>() {
            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                // A back press sets isClickBack before saving, so success or failure closes the
                // screen instead of reloading.
                if (isClickBack) {
                    finish();
                    return;
                }
                if (position >= 0) {
                    getTabList(position);
                }
            }

            @Override
            public void onSuccess(BasePhasellBean cktest1Bean) {
                if (isClickBack) {
                    finish();
                    return;
                }
                // Marks a score-button save as done before the dialog closes; select_person and
                // tab switches reset the flag.
                if (-100 == position) {
                    currentFinishUpload = true;
                }
                dismissLoading();
                if (position >= 0) {
                    getTabList(position);
                }
                if(cktest1Bean==null) return;
                if (position == -100) {
                    ToastUtils.getInstance().showToast(PhasellNKDetailActivity.this, cktest1Bean.getMessage());
                }
                // Only a successful save requested by the finish button goes on to complete the
                // dimension; the reload at position 0 or more has already been requested above.
                if (cktest1Bean.isState() && isAllUpload) {
                    dimensionComplete(isXm);
                }
            }
        });
    }


    /**
     * 当前状态
     *
     * @return null = 未选择
     */
    public Integer setCurrentZJType() {
        // Reads the boxes in pass, fail, not-applicable order, returning 1, 2 or 0, and null when
        // none is checked. The callers use null to demand a choice before saving.
        if (rbYes.isChecked()) {
            return 1;
        } else if (rdNo.isChecked()) {
            return 2;
        } else if (rd_no_user.isChecked()) {
            return 0;
        } else {
            return null;
        }
    }

    /**
     * 记录或移除当前条目的上传文件（size 小于 0 时移除）
     */
    public void saveCurrentBean(String docName, String url, Integer size, String fileName) {
        // Updates the shown item's check in place, copying the reason only for not applicable.
        // Then it edits the file list of each required document whose name is a suffix of docName.
        // A negative size removes the first file whose path equals url; otherwise a new file entry
        // is put first.
        if (rbYes.isChecked()) {
            needCheckUploadBean.setZj_check(1);
        }
        if (rdNo.isChecked()) {
            needCheckUploadBean.setZj_check(2);
        }
        if (rd_no_user.isChecked()) {
            needCheckUploadBean.setZj_check(0);
            needCheckUploadBean.setZj_checkReason(etPointsDeduction.getText().toString());
        }

        List<FileBean> fileList = needCheckUploadBean.getItemRequiredDocuments();

        // Removal stops at the first matching path; if no document or path matches, nothing
        // changes and the checkbox state is still stored.
        if (size < 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // Matching is by suffix: a docName of "signed-contract" matches a document named
                // "contract", and also any document whose name is empty.
                if (docName.endsWith(fileList.get(i).getDocName())) {

                    List<FileBean.ItemsFilesBean> filesBeans = fileList.get(i).getItemsFiles();
                    for (int j = 0; j < filesBeans.size(); j++) {
                        if (filesBeans.get(j).getFilePath().equals(url)) {
                            filesBeans.remove(j);
                            needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(filesBeans);
                            uploadList.set(currentAllListBeanID, needCheckUploadBean);
                            return;
                        }
                    }
                }
            }
        } else {

            // No early return in this branch, so every document whose name is a suffix of docName
            // receives the new entry.
            for (int i = 0; i < fileList.size(); i++) {
                if (docName.endsWith(fileList.get(i).getDocName())) {
                    List<FileBean.ItemsFilesBean> filesBeans = fileList.get(i).getItemsFiles();
                    FileBean.ItemsFilesBean fileOneBean = new FileBean.ItemsFilesBean();
                    fileOneBean.setFilePath(url);
                    fileOneBean.setDocName(docName);
                    fileOneBean.setFileName(fileName);
                    fileOneBean.setFileSize(size);

                    if (filesBeans == null) {
                        List<FileBean.ItemsFilesBean> empty = new ArrayList<>();
                        empty.add(fileOneBean);
                        needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(empty);
                    } else {
                        // The newest file goes to the front of the list, at index 0.
                        needCheckUploadBean.getItemRequiredDocuments().get(i).getItemsFiles().add(0, fileOneBean);
                    }
                    uploadList.set(currentAllListBeanID, needCheckUploadBean);
                }

            }
        }
    }


    /**
     * Copies the checkboxes and reason field into uploadList at upP, normally the index being
     * left. When no box is checked, the stored check keeps its old value. isLoad then redraws the
     * item now at currentAllListBeanID.
     */
    public void saveCurrentBean(boolean isLoad, int upP) {
        if (rbYes.isChecked()) {
            uploadList.get(upP).setZj_check(1);
        }
        if (rdNo.isChecked()) {
            uploadList.get(upP).setZj_check(2);
        }
        if (rd_no_user.isChecked()) {
            uploadList.get(upP).setZj_check(0);
        }
        // Unlike the file overload, this stores the reason for every check value, so text typed
        // under pass or fail is kept too.
        uploadList.get(upP).setZj_checkReason(etPointsDeduction.getText().toString());
        if (isLoad) {
            refreshRemarkUI(currentAllList, true);
        }
    }

    /**
     * Exposes the shown item's upload entry, which is null while the current tab has no items.
     */
    public PhasellUploadBean getFileBean() {
        return needCheckUploadBean;
    }

    /**
     * Always false, so select_person never saves the shown item before switching dimensions.
     */
    public boolean currentChakge() {
        return false;
    }

    //重大违规
    private void showBottomQucc() {
        //重大违规可编辑时 才显示隐藏（责任部门）
        if (currentNeedEdit && "重大违规".equals(currentTabBean.getBizDimName()) && ("1".equals(proflag))) {
            // The department picker row shows only for an editable "重大违规" item with flag "1";
            // otherwise the read-only department text and its divider show instead.
            zr_wd_ll.setVisibility(View.VISIBLE);
            zr_wd_tv.setVisibility(View.GONE);
            zr_wd_view.setVisibility(View.GONE);
        } else {
            zr_wd_ll.setVisibility(View.GONE);
            zr_wd_tv.setVisibility(View.VISIBLE);
            zr_wd_view.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the unfinished-upload dialog with callbacks that take no action.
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

    @Override
    protected void finishActivity() {
        super.finishActivity();
        // The flag is set before the save so its callbacks finish the screen. If uploadPics
        // returns early, no callback runs.
        isClickBack = true;
        uploadPics(false, -1, false, false);
    }

    /**
     * Set only by finishActivity; while true, the save callbacks close the screen.
     */
    private boolean isClickBack = false;
}
