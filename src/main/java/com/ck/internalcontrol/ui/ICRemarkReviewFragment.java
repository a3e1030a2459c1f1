/*
 * Shows one review tab of an internal-control audit turn, where a reviewer pages through scoring
 * items, records whether each item takes part, a deduction, a comment, photos and (for the "重大违规"
 * tab) a responsible department, then uploads them. onLazyLoad loads the department list and the
 * tab's base items from the local database, then getUserData overlays the stored check/review data
 * and any edits cached earlier, and refreshRemarkUI renders the current item. Four structures
 * share the state: itemsBeanMap (base items), itemsUserDataMap (stored audit rows),
 * itemsDataChangedMap (pending edits keyed by item id) and examBeanList (navigation order plus
 * finished/canExam flags). Submitting goes uploadPics, then submitScore, then
 * updateRemoteUserData; a failed upload or submit goes to saveUserDataToLocal, which marks rows so
 * the next getUserData turns them back into pending edits.
 */
package com.ck.internalcontrol.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.adapter.ICPhotoSelectAdapter;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.base.BaseLazyFragment;
import com.ck.internalcontrol.bean.ExamBean;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.ICRemarkBean;
import com.ck.internalcontrol.bean.NKSelectedImgBean;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;
import com.ck.internalcontrol.bean.SubmitDataReq;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.ProjectUserDataUpdate;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.ModuleUserInfo;
import com.ck.internalcontrol.utils.PicSelectUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.EditAndSubmitDialog;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.MinusAddView;
import com.ck.internalcontrol.wedgit.PhotoDetailAdapter;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.SelExamItemDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 内控评审-打分界面
 */
public class ICRemarkReviewFragment extends BaseLazyFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; the other three arguments use literal keys
     * that must match in both places.
     */
    private static final String TAB_INDEX = "tab_index";
    private static final String TAB_ID = "tab_id";
    private static final String TAB_TITLE = "tab_title";

    @BindView(R.id.iv_last_item)
    ImageView ivLastItem;
    @BindView(R.id.iv_next_item)
    ImageView ivNextItem;
    @BindView(R.id.tv_cur_item_title)
    TextView tvCurItemTitle;
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;
    @BindView(R.id.minusAddView)
    MinusAddView minusAddView;
    @BindView(R.id.dash_view)
    View dashView;
    @BindView(R.id.dash_view2)
    View dashView2;
    @BindView(R.id.rb_Yes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rd_No)
    AppCompatRadioButton rdNo;
    @BindView(R.id.rv_photo_selector)
    CustomRecyclerView rvPhotoSelector;
    @BindView(R.id.et_points_deduction)
    InnerScollEditText etPointsDeduction;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.detail_tv_isCheck)
    TextView detailTvIsCheck;
    @BindView(R.id.detail_tv_deduct_points)
    TextView detailTvDeductPoints;
    @BindView(R.id.detail_tv_deduct_des)
    TextView detailTvDeductDes;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;
    @BindView(R.id.review_detail_tv_isCheck)
    TextView reviewDetailTvIsCheck;
    @BindView(R.id.review_detail_tv_deduct_points)
    TextView reviewDetailTvDeductPoints;
    @BindView(R.id.review_detail_tv_deduct_des)
    TextView reviewDetailTvDeductDes;
    @BindView(R.id.review_detail_rv_photo)
    CustomRecyclerView reviewDetailRvPhoto;
    @BindView(R.id.remarked_detail_panel)
    LinearLayout remarkedDetailPanel;
    @BindView(R.id.tv_dim_checker)
    TextView tvDimChecker;
    @BindView(R.id.tv_score_tips)
    TextView tvScoreTips;

    @BindView(R.id.tv_cur_number)
    TextView tvCurNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    @BindView(R.id.tv_upload_score)
    TextView tvUploadScore;
    @BindView(R.id.tv_finish_this)
    TextView tvFinishThis;

    @BindView(R.id.review_remark_panel)
    LinearLayout reviewRemarkPanel;
    @BindView(R.id.review_remarked_detail_panel)
    LinearLayout reviewRemarkedDetailPanel;

    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;

    @BindView(R.id.score_logo)
    ImageView scoreLogo;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.tv_tab_score)
    TextView tvTabScore;

    @BindView(R.id.fuhe_score_logo)
    ImageView fuheScoreLogo;
    @BindView(R.id.fuhe_score_text)
    TextView fuheScoreText;
    @BindView(R.id.tv_tab_fuhe_score)
    TextView tvTabFuheScore;

    /**
     * Zero-based tab position; refreshes of the item number use it plus one as the prefix, so tab
     * index 1 with item sn 4 gives "2.4".
     */
    int mTabIndex;
    private String mTabId;
    private String mTabTitle;
    /**
     * Joined with mCurProjectId to form the default bizDimAppId once base items have loaded.
     */
    String mBizDimCode;
    String mCurProjectId;
    private String mCurTurnsId;
    /**
     * Dimension app id sent in submitScore; starts as mCurProjectId + mBizDimCode and is replaced
     * by the stored dimension's appId when getUserData finds a dimension row.
     */
    String bizDimAppId;
    private String dimChecker;

    /**
     * 是否可编辑或评审或详情
     */
    boolean mIsEditOrDetail;
    /**
     * Review status of the stored dimension row; in edit mode a value of 1 switches the tab to the
     * committed, read-only view.
     */
    private int mBizDimReviewStatus;

    /**
     * Rebuilt with exactly one dimension entry on each submitScore call; exposed live through
     * getDimensDataSubmitList.
     */
    private List<SubmitDataReq.DimensionsBean> dimensDataSubmitList = new ArrayList<>();

    /**
     * One entry per base item in database order, so an entry's index equals mCurExamIndex; its
     * finished and canExam flags are what SelExamItemDialog shows.
     */
    List<ExamBean> examBeanList = new ArrayList<>();

    /**
     * Item ids in the same order as examBeanList; itemsBeanMap holds the base item for each id,
     * its size is the total count shown, and its emptiness means base data has not loaded.
     */
    List<String> itemIdList = new ArrayList<>();
    Map<String, OfflineTurnsItemsBean.ValueBean.ItemsBean> itemsBeanMap = new HashMap<>();

    /**
     * Stored dimension totals of non-participating score for review and for check; getUserData
     * adds them into the "参与考核/不参与考核" tip.
     */
    int noReviewScore;
    //复核扣分
    private int reviewDeductScore;
    /**
     * Stored check-phase non-participating total; subtracted from the summed setting scores for
     * the participating figure.
     */
    private int noCheckScore;

    /**
     * 规定总打分数
     */
    private int reviewAllScore;

    /**
     * 复核总得分
     */
    String allReviewScore;

    /**
     * 检查项总得分
     */
    String allCheckScore;

    /**
     * Pointer to the item on screen; refreshRemarkUI saves edits under the old values before
     * overwriting these, so the order of those steps matters.
     */
    int mCurExamIndex;
    String mCurItemId;
    String mCurItemCode;
    String mCurExamNumber;
    /**
     * Department picked in the standard list for the current item; copied into the pending edit
     * and then set back to null so the next item does not inherit it.
     */
    String mCurFunDimId;
    String mCurFunDimName;

    /**
     * 临时已编辑的数据
     */
    private Map<String, SubmitDataReq.ItemsBean> itemsDataChangedMap = new HashMap<>();
    /**
     * 本地数据库中的用户数据
     */
    private Map<String, OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsUserDataMap = new HashMap<>();


    /**
     * Renders the fixed label/content rows that refreshRemarkUI rebuilds for each item.
     */
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    /**
     * Backing list of standardAdapter; cleared and refilled with six rows on every
     * refreshRemarkUI.
     */
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    /**
     * Check-phase photos (read-only), created on first use by refreshRemarkedPhoto.
     */
    private PhotoDetailAdapter photoDetailAdapter;
    /**
     * Review photos shown once the dimension is committed, created on first use by
     * refreshRemarkReviewedPhoto.
     */
    private PhotoDetailAdapter reviewPhotoDetailAdapter;
    /**
     * Editable review photo picker, created on first use by refreshRemarkReviePhoto;
     * addLastExamData and refreshRemarkUI read its selection.
     */
    private ICPhotoSelectAdapter mICPhotoSelectAdapter;

    /**
     * Distinct named departments for the turn, used by the BottomPicker and to map a displayed
     * name back to its id.
     */
    List<FuncDimBean> mFunDimNameList = new ArrayList<>();


    /**
     * 是否评审提交到后台
     */
    boolean isCommitted;

    /**
     * Set once the base item query ends, whether it failed or returned items; isIllegalCheck only
     * validates after this point.
     */
    boolean isReady;


    /**
     * Packs every constructor argument into the Bundle so the values survive fragment re-creation
     * and are read back in onCreate.
     */
    public static ICRemarkReviewFragment newInstance(int tabIndex, String tabId, String tabTitle, String bizDimCode, String curProjectId, boolean isEditOrDetail) {

        ICRemarkReviewFragment tabFragment = new ICRemarkReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_INDEX, tabIndex);
        bundle.putString(TAB_ID, tabId);
        bundle.putString(TAB_TITLE, tabTitle);
        bundle.putString("bizDimCode", bizDimCode);
        bundle.putString("curProjectId", curProjectId);
        bundle.putBoolean("isEditOrDetail", isEditOrDetail);
        tabFragment.setArguments(bundle);

        return tabFragment;
    }

    /**
     * Reads the arguments before calling super so the fields are set before any base-class setup
     * that might reach this fragment's code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt(TAB_INDEX);
            mTabId = getArguments().getString(TAB_ID);
            mTabTitle = getArguments().getString(TAB_TITLE);
            mBizDimCode = getArguments().getString("bizDimCode");
            mCurProjectId = getArguments().getString("curProjectId");
            mIsEditOrDetail = getArguments().getBoolean("isEditOrDetail");
        }

        super.onCreate(savedInstanceState);

    }

    /**
     * Starts the department-list load and the base-item load; both read mCurTurnsId, which
     * initViews fills from TempDataManager.
     */
    @Override
    protected void onLazyLoad() {
        getAllFunDimName();
        getTurnsRemarkBaseData();
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_icremark_review;
    }

    @Override
    protected void initViews(View view) {

        // The current turn id comes from the shared TempDataManager rather than the arguments, so
        // every tab in the turn uses the same value.
        mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();

        // Each row shows a title and content; a row marked selectable turns into a department
        // picker.
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(), R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {

                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());

                // Hides the divider under the last row only; the else branch is needed because
                // holders are reused for other positions.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }


                // Selectable rows (the "重大违规" department while not committed) show blue text and
                // open a BottomPicker; a pick stores its label and id as the current department
                // and updates the row text.
                if (bean.isCanSelect()) {
                    ((TextView)holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView)holder.getView(R.id.tv_content)).setOnClickListener(v -> {
                        BottomPicker.buildBottomPicker(mContext, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label, String id) {
                                mCurFunDimName = label;
                                mCurFunDimId = id;
                                holder.setText(R.id.tv_content, label);
                            }
                        });
                    });

                    //取出关联的ID
                    mCurFunDimName = holder.getTextView(R.id.tv_content).getText().toString().trim();
                    // On every bind, the current department is re-derived from the displayed text
                    // by matching the name in mFunDimNameList; a "请选择" text or unknown name sets
                    // the name but leaves mCurFunDimId as it was.
                    for (FuncDimBean funcDimBean : mFunDimNameList) {
                        if (TextUtils.equals(mCurFunDimName, funcDimBean.getFuncDimName())) {
                            mCurFunDimId = funcDimBean.getFunctionDimId();
                            break;
                        }
                    }

                } else {
                    ((TextView)holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#3F5270"));
                    ((TextView)holder.getView(R.id.tv_content)).setOnClickListener(null);
                }

                // The "评分标准" row gets an orange highlight that overrides the colours set above;
                // every other row resets background and colours because a reused holder may still
                // carry the highlight.
                if (TextUtils.equals(bean.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(bean.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }


            }
        };
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);

        // Saves progress without finishing: uploadPics(false) submits the dimension with review
        // status 0.
        tvUploadScore.setOnClickListener(v -> uploadPics(false, null));
        // Finish flow: validate the current inputs, mark the current item done, ask for
        // confirmation and the auditor name, then warn if any item is still unfinished before
        // submitting with isFinish true.
        tvFinishThis.setOnClickListener(v -> {

            // Stops here with a toast when the current item's inputs are incomplete; see
            // isIllegalCheck for the rules.
            if (isIllegalCheck()) {
                return;
            }

            // Guards the empty list; the current item counts as finished because its inputs are
            // saved by addLastExamData at submit time.
            if (mCurExamIndex <= examBeanList.size() - 1) {
                examBeanList.get(mCurExamIndex).setFinished(true);
            }

            // The dialog's confirm callback supplies auditorsName, which submitScore puts on the
            // dimension.
            EditAndSubmitDialog.showLoading(getActivity(), new EditAndSubmitDialog.CustomConfirmInterface() {
                @Override
                public void confirmCancalButtonClick() {

                }

                @Override
                public void confirmSureButtonClick(String auditorsName) {

                    //检测是否所有项都已复核完成
                    for (ExamBean examBean : examBeanList) {
                        // Only the first unfinished item matters: one extra confirmation dialog is
                        // shown and return prevents the direct submit below, so uploadPics runs
                        // once, from whichever path the user confirms.
                        if (!examBean.isFinished()) {
                            CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                                @Override
                                public void confirmCancalButtonClick() {

                                }

                                @Override
                                public void confirmSureButtonClick() {
                                    uploadPics(true, auditorsName);
                                }

                            }, "当前有未评分项，是否继续提交？");
                            return;
                        }
                    }

                    // Reached only when every item is finished.
                    uploadPics(true, auditorsName);
                }

            }, "当前维度复核完成？");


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
                // Counts the trimmed length, so "  ab " shows "2/300".
                tvTextNum.setText(s.toString().trim().length() + "/300");
            }
        });

        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Loads the turn's departments; items with an empty name are skipped and duplicates are
     * dropped through FuncDimBean equality via contains.
     */
    public void getAllFunDimName() {
        RxRequestCenter.queryData(getActivity(), CommonDatabase.getInstance().turnsRemarkItemsDao().selectFunDim(mCurTurnsId), new RxCallBack<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
            @Override
            public void onSuccess(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> items) {
                mFunDimNameList.clear();

                // Null or empty results leave the list cleared, so the picker then has no entries;
                // a failed query leaves the previous list untouched.
                if (items == null || items.isEmpty()) {
                    return;
                }

                for (OfflineTurnsItemsBean.ValueBean.ItemsBean itemsBean : items) {

                    FuncDimBean funcDimBean = new FuncDimBean(itemsBean.getFunctionDimName(), itemsBean.getFunctionDimId());

                    if (!TextUtils.isEmpty(itemsBean.getFunctionDimName()) && !mFunDimNameList.contains(funcDimBean)) {
                        mFunDimNameList.add(funcDimBean);
                    }
                }

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Returns true (after a toast) when the current inputs cannot be saved: taking part requires
     * an entered deduction (null means nothing entered), and a non-zero deduction requires a
     * comment. For example, yes with 0 passes without a comment, yes with 3 and an empty comment
     * is blocked. No check is done before base data is ready or once committed.
     */
    public boolean isIllegalCheck() {
        if (isReady && !isCommitted) {

            if (rbYes.isChecked() && minusAddView.getNumber() == null) {
                ToastUtils.getInstance().showToast(getActivity(), "参与考核时请填写扣分！");
                return true;
            }

            if (minusAddView.getNumber() != null && minusAddView.getNumber() != 0 && TextUtils.isEmpty(etPointsDeduction.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(getActivity(), "请填写复核说明！");
                return true;
            }
        }
        return false;
    }

    /**
     * 获取本地数据库的复核考核项
     */
    private void getTurnsRemarkBaseData() {

        // Base scoring items for this turn and tab; their order defines examBeanList and the item
        // numbering.
        RxRequestCenter.queryData(getActivity(), CommonDatabase.getInstance().turnsRemarkItemsDao().selectById(mCurTurnsId, mTabId), new RxCallBack<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
            @Override
            public void onFailed(String message) {
                ToastUtils.getInstance().showToast(getActivity(), message);
                isReady = true;
                showContent();
            }

            @Override
            public void onSuccess(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> itemsBeans) {

                // No items: every input is disabled, counters show 0 and the empty view replaces
                // the spinner; returning here leaves isReady unset, so isIllegalCheck keeps
                // skipping validation.
                if (itemsBeans.isEmpty()) {

                    tvUploadScore.setEnabled(false);
                    tvFinishThis.setEnabled(false);
                    minusAddView.setEnabled(false);
                    etPointsDeduction.setEnabled(false);
                    tvMoreScoreItem.setEnabled(false);
                    ivLastItem.setEnabled(false);
                    ivNextItem.setEnabled(false);
                    rbYes.setEnabled(false);
                    rdNo.setEnabled(false);

                    remarkedDetailPanel.setVisibility(View.VISIBLE);
                    reviewRemarkPanel.setVisibility(View.VISIBLE);
                    reviewRemarkedDetailPanel.setVisibility(View.GONE);

                    tvCurNumber.setText("0");
                    tvAllNumber.setText("0");

                    progressBar.setVisibility(View.GONE);
                    tvEmptyData.setVisibility(View.VISIBLE);

                    return;
                }

                // Cleared first so a reload does not append to the previous tab data.
                itemIdList.clear();
                itemsBeanMap.clear();
                examBeanList.clear();

                int size = itemsBeans.size();

                for (int i = 0; i < size; i++) {
                    itemIdList.add(itemsBeans.get(i).getItemId());
                    itemsBeanMap.put(itemsBeans.get(i).getItemId(), itemsBeans.get(i));
                    // Exam number is the one-based tab index, a dot and the item sn; the int
                    // addition runs before string concatenation, so tab index 0 with sn 3 gives
                    // "1.3".
                    examBeanList.add(new ExamBean(i, itemsBeans.get(i).getItemId(), itemsBeans.get(i).getItemCode(), mTabIndex + 1 + "." + itemsBeans.get(i).getSn(), itemsBeans.get(i).getBizSubDimName(), itemsBeans.get(i).getStandardsOfGrading()));
                }

                // Before opening the item list, records the current item's state from the controls
                // when not committed. Not taking part marks it finished with canExam false; taking
                // part with a non-zero deduction marks it finished with canExam true; a zero
                // deduction ends up unfinished; taking part with no deduction leaves the flags
                // unchanged.
                tvMoreScoreItem.setOnClickListener(v -> {

                    if (!isCommitted) {
                        if (!rbYes.isChecked() || (rbYes.isChecked() && minusAddView.getNumber() != null) ) {
                            examBeanList.get(mCurExamIndex).setFinished(true);
                            if (!rbYes.isChecked()) {
                                examBeanList.get(mCurExamIndex).setCanExam(false);
                            } else {
                                if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {

                                    if (isCommitted) {
                                        examBeanList.get(mCurExamIndex).setCanExam(false);
                                    } else {
                                        examBeanList.get(mCurExamIndex).setFinished(false);
                                    }

                                } else {
                                    examBeanList.get(mCurExamIndex).setCanExam(true);
                                }
                            }
                        }
                    }

                    // Picking an item calls refreshRemarkUI with isAddData true, which first saves
                    // the current item's inputs and then shows the chosen one.
                    SelExamItemDialog.showLoading(getActivity(), examBeanList, new SelExamItemDialog.CustomConfirmInterface() {
                        @Override
                        public void onExamItemClick(ExamBean item) {
                            refreshRemarkUI(true, item.getIndex(), item.getItemId(), item.getItemCode(), item.getExamNumber());

                        }
                    });

                });

                // Previous and next both go through refreshRemarkUI with isAddData true, so moving
                // saves the current item; at either end only a toast is shown.
                ivLastItem.setOnClickListener(v -> {

                    if (mCurExamIndex > 0) {
                        int newIndex = mCurExamIndex - 1;
                        refreshRemarkUI(true, newIndex, examBeanList.get(newIndex).getItemId(), examBeanList.get(newIndex).getItemCode(), examBeanList.get(newIndex).getExamNumber());
                    } else {
                        ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                    }

                });
                ivNextItem.setOnClickListener(v -> {

                    if (mCurExamIndex < examBeanList.size() - 1) {
                        int newIndex = mCurExamIndex + 1;
                        refreshRemarkUI(true, newIndex, examBeanList.get(newIndex).getItemId(), examBeanList.get(newIndex).getItemCode(), examBeanList.get(newIndex).getExamNumber());
                    } else {
                        ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                    }

                });

                // Starts at the first item; isAddData is false because nothing has been entered
                // yet and the controls still hold defaults.
                mCurExamIndex = 0;
                mCurItemId = examBeanList.get(mCurExamIndex).getItemId();
                mCurItemCode = examBeanList.get(mCurExamIndex).getItemCode();
                mCurExamNumber = examBeanList.get(mCurExamIndex).getExamNumber();

                refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);

                // Shows totals left from an earlier getUserData, or "0" on first load; getUserData
                // recomputes them afterwards.
                tvTabScore.setText(allCheckScore == null ? "0" : allCheckScore);
                tvTabFuheScore.setText(allReviewScore == null ? "0" : allReviewScore);
                // Placeholder tip until getUserData recomputes it from the stored totals.
                tvScoreTips.setText("参与考核：0   不参与考核：" + noReviewScore);
                bizDimAppId = mCurProjectId + mBizDimCode;

                // INVISIBLE rather than GONE keeps the finish button's space in detail mode.
                tvFinishThis.setVisibility(mIsEditOrDetail ? View.VISIBLE : View.INVISIBLE);
                tvUploadScore.setVisibility(View.VISIBLE);

                remarkedDetailPanel.setVisibility(View.VISIBLE);

                reviewRemarkPanel.setVisibility(View.VISIBLE);
                reviewRemarkedDetailPanel.setVisibility(View.GONE);

                // Re-enables every control in case an earlier empty result disabled them.
                tvUploadScore.setEnabled(true);
                tvFinishThis.setEnabled(true);
                minusAddView.setEnabled(true);
                etPointsDeduction.setEnabled(true);
                tvMoreScoreItem.setEnabled(true);
                ivLastItem.setEnabled(true);
                ivNextItem.setEnabled(true);
                rbYes.setEnabled(true);
                rdNo.setEnabled(true);

                // Ready for validation; treated as not committed until getUserData reads the
                // stored review status.
                isReady = true;
                isCommitted = false;

                // Stored user data must load after base items because it is matched against
                // examBeanList and itemsBeanMap.
                getUserData();
            }

        });

    }


    /**
     * Hides the spinner and shows the content, each only when needed; called on both success and
     * failure paths.
     */
    final void showContent() {
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }

        if (!content.isShown()) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取检测数据数据或复核数据
     */
    public void getUserData() {

        // Two database reads on the io thread: the dimension summary fills the score and status
        // fields, then flatMap switches to the stored item rows. The results are applied on the
        // main thread, which reads the fields written during the first step.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                OfflineTurnsAuditDataBean.ValueBean.DimetionsBean dimetionsBean = CommonDatabase.getInstance().turnsUserAuditDao().selectById(mCurTurnsId, mCurProjectId, mTabId);
                // With no dimension row the score fields, status and checker keep their previous
                // values.
                if (dimetionsBean != null) {
                    allCheckScore = dimetionsBean.getCheckFinalScore();
                    allReviewScore = dimetionsBean.getReviewFinalScore();

                    noReviewScore = dimetionsBean.getNoReviewScore();
                    noCheckScore = dimetionsBean.getNoCheckScore();

                    reviewDeductScore = dimetionsBean.getReviewDeductScore();

                    bizDimAppId = dimetionsBean.getAppId();
                    mBizDimReviewStatus = dimetionsBean.getReviewStatus();

                    dimChecker = dimetionsBean.getAuditorsName();
                }

                emitter.onNext(true);


            }
        }).flatMap(new Function<Boolean, ObservableSource<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>>() {
            @Override
            public ObservableSource<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> apply(Boolean aBoolean) throws Exception {

                // Stored audit rows for this turn, project and tab, including rows written locally
                // after a failed upload.
                return CommonDatabase.getInstance().turnsUserAuditItemDao().selectById(mCurTurnsId, mCurProjectId, mTabId);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
            @Override
            public void accept(List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> userDataList) throws Exception {

                // An empty result leaves both maps as they were, so pending edits survive a reload
                // that finds no stored rows.
                if (!userDataList.isEmpty()) {
                    itemsUserDataMap.clear();
                    itemsDataChangedMap.clear();

                    for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean : userDataList) {

                        itemsUserDataMap.put(itemsBean.getItemId(), itemsBean);

                        // Rows saved by saveUserDataToLocal carry the local-cache flag; they are
                        // rebuilt into pending edits so the next submit sends them again. A null
                        // stored deduction becomes 0.
                        if (itemsBean.isLocalCacheNoUpload()) {

                            SubmitDataReq.ItemsBean newEditData = new SubmitDataReq.ItemsBean(itemsBean.getAppId(), itemsBean.getItemId(), mCurTurnsId, mCurProjectId);
                            newEditData.setDoReviewCheck(itemsBean.getDoReviewCheck());

                            newEditData.setNoReviewScore(new BigDecimal(itemsBean.getNoReviewScore()));//打分项不能为NULL
                            newEditData.setReviewDeductScore(new BigDecimal(itemsBean.getReviewDeductScore() == null ? 0 : itemsBean.getReviewDeductScore()));//打分项不能为NULL

                            newEditData.setReviewPictures(itemsBean.getReviewPictures());
                            newEditData.setReviewComment(itemsBean.getReviewComment());
                            newEditData.setBizDimId(mTabId);

                            newEditData.setItemCode(itemsBean.getItemCode());
                            newEditData.setSettingScore(itemsBean.getSettingScore());

                            // The department is copied only for the "重大违规" tab and only when it is
                            // not the "请选择" placeholder.
                            if (TextUtils.equals(mTabTitle, "重大违规") && !TextUtils.equals(itemsBean.getFuncDimName(), "请选择")) {
                                newEditData.setFuncDimName(itemsBean.getFuncDimName());
                                newEditData.setFunctionDimId(itemsBean.getFuncDimId());
                            }

                            itemsDataChangedMap.put(itemsBean.getItemId(), newEditData);

                        }
                    }
                }

                // Totals are rounded half up to two places and shown through double, so "85.456"
                // shows 85.46 and "90.50" shows 90.5.
                if (allCheckScore != null) {
                    BigDecimal bigAllCheckScore = new BigDecimal(allCheckScore);
                    tvTabScore.setText("" + bigAllCheckScore.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }

                if (allReviewScore != null) {
                    BigDecimal bigAllReviewScore = new BigDecimal(allReviewScore);
                    tvTabFuheScore.setText("" + bigAllReviewScore.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }

                // Mode decision: in edit mode a review status of 1 shows the committed read-only
                // panels, any other status shows the editable panel; detail mode is read-only
                // whatever the status.
                if (mIsEditOrDetail) {
                    if (mBizDimReviewStatus == 1) {
                        reviewRemarkPanel.setVisibility(View.GONE);
                        reviewRemarkedDetailPanel.setVisibility(View.VISIBLE);
                        isCommitted = true;

                        tvFinishThis.setVisibility(View.GONE);
                        tvUploadScore.setVisibility(View.GONE);

                    } else {
                        reviewRemarkPanel.setVisibility(View.VISIBLE);
                        reviewRemarkedDetailPanel.setVisibility(View.GONE);
                        isCommitted = false;

                        tvFinishThis.setVisibility(View.VISIBLE);
                        tvUploadScore.setVisibility(View.VISIBLE);

                    }
                } else {
                    reviewRemarkPanel.setVisibility(View.GONE);
                    reviewRemarkedDetailPanel.setVisibility(View.VISIBLE);
                    isCommitted = true;

                    tvFinishThis.setVisibility(View.GONE);
                    tvUploadScore.setVisibility(View.GONE);

                }

                // Committed view: every item is finished, and canExam is true only for items that
                // took part with a non-null, non-zero review deduction.
                if (isCommitted) {
                    for (ExamBean item : examBeanList) {
                        item.setFinished(true);

                        if (itemsUserDataMap.containsKey(item.getItemId())) {

                            if (itemsUserDataMap.get(item.getItemId()).getDoReviewCheck() == 0) {
                                item.setCanExam(false);
                            } else if (itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() == null) {
                                item.setCanExam(false);
                            } else if (itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() != null && itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() == 0) {
                                item.setCanExam(false);
                            } else {
                                item.setCanExam(true);
                            }
                        }
                    }

                } else {
                    // Editable view: an item counts as finished when it has a pending edit or a
                    // stored review deduction. Items not taking part get canExam false, a null or
                    // non-zero deduction gives true, and a stored zero deduction resets the item
                    // to unfinished.
                    for (ExamBean item : examBeanList) {

                        if (itemsDataChangedMap.containsKey(item.getItemId())
                                || (itemsUserDataMap.get(item.getItemId()) != null && itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() != null)) {
                            item.setFinished(true);
                        }

                        if (itemsUserDataMap.containsKey(item.getItemId())) {

                            if (itemsUserDataMap.get(item.getItemId()).getDoReviewCheck() == 0) {
                                item.setCanExam(false);
                            } else if (itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() == null) {
                                item.setCanExam(true);
                            } else if (itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() != null && itemsUserDataMap.get(item.getItemId()).getReviewDeductScore() != 0) {
                                item.setCanExam(true);
                            } else {
                                tvFinishThis.setVisibility(mIsEditOrDetail ? View.VISIBLE : View.INVISIBLE);

                                if (isCommitted) {
                                    item.setCanExam(false);
                                } else {
                                    item.setFinished(false);
                                }
                            }
                        }
                    }
                }

                //已复核且有检查人信息时显示检查人
                if (isCommitted && !TextUtils.isEmpty(dimChecker)) {
                    tvDimChecker.setVisibility(View.VISIBLE);
                    tvDimChecker.setText("检查人：" + dimChecker);
                } else {
                    tvDimChecker.setVisibility(View.GONE);
                }

                // Sum of setting scores over all base items; with settings 10, 20 and 30,
                // noCheckScore 5 and noReviewScore 10, a committed tab shows 45 taking part and 15
                // not, an editable one 55 and 5.
                int allSettingScore = 0;

                for (Map.Entry<String, OfflineTurnsItemsBean.ValueBean.ItemsBean> item : itemsBeanMap.entrySet()) {
                    allSettingScore += item.getValue().settingScore;
                }

                if (isCommitted) {
                    tvScoreTips.setText("参与考核：" + (allSettingScore - (noCheckScore + noReviewScore)) + "   不参与考核：" + (noCheckScore + noReviewScore));
                } else {
                    tvScoreTips.setText("参与考核：" + (allSettingScore - noCheckScore) + "   不参与考核：" + noCheckScore);
                }

                // Redraws the current item with isAddData false so the default control values are
                // not saved over the data just loaded.
                refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);

                showContent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the content is still shown, with whatever state had been loaded before.
                throwable.printStackTrace();
                ToastUtils.getInstance().showToast(getActivity(), throwable.getMessage());
                showContent();
            }
        });

        ((BaseActivity)getActivity()).addSubscribe(disposable);

    }

    /**
     * Fills the editable review photo list from a JSON array of strings, which may be local paths
     * or uploaded-picture JSON objects; null or empty data clears it.
     */
    private void refreshRemarkReviePhoto(String data) {

        if (mICPhotoSelectAdapter == null) {
            mICPhotoSelectAdapter = new ICPhotoSelectAdapter(getActivity());
            rvPhotoSelector.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvPhotoSelector.setAdapter(mICPhotoSelectAdapter);

            mICPhotoSelectAdapter.setAddListener(new ICPhotoSelectAdapter.AddPhotoClickListener() {
                @Override
                public void onAddClick(int position) {
                    // Lets the picker return only as many photos as remain up to nine, so four
                    // selected allows five more; results arrive in onActivityResult.
                    PicSelectUtil.selectPicture(ICRemarkReviewFragment.this, 9 - mICPhotoSelectAdapter.getSelectedPhotos().size());
                }

                public void onDelClick(String path) {

                }
            }, getActivity());
        }

        List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            // Strings are passed through unchanged; the picker adapter receives whatever the JSON
            // array holds.
            List allPathList = GsonHelper.fromJson(data, List.class);
            list.addAll(allPathList);
        }

        mICPhotoSelectAdapter.updatePhotos(list);

    }

    /**
     * Fills the committed review photos: each entry is a JSON object string whose filePath is
     * prefixed with CoreManage.getPicUrl().
     */
    private void refreshRemarkReviewedPhoto(String data) {

        if (reviewPhotoDetailAdapter == null) {

            reviewPhotoDetailAdapter = new PhotoDetailAdapter(getActivity());

            reviewDetailRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            reviewDetailRvPhoto.setAdapter(reviewPhotoDetailAdapter);

        }

        List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            List<String> allPathList = GsonHelper.fromJson(data, List.class);

            // Null entries and entries that fail to parse are skipped, so one bad entry only drops
            // that picture.
            for (String filePath : allPathList) {
                if (filePath == null) {
                    continue;
                }

                try {
                    UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(filePath, UploadImgBean.ValueBean.class);
                    list.add(CoreManage.getPicUrl() + valueBean.getFilePath());
                } catch (Exception e) {
                }

            }
        }

        reviewPhotoDetailAdapter.updatePhotos(list);

    }

    /**
     * Two phases: when isAddData is set and the inputs are saveable, the current item's controls
     * are saved as a pending edit and its list flags updated; then the pointer moves to the given
     * item and every panel is redrawn from pending, stored or default data.
     */
    final void refreshRemarkUI(boolean isAddData, int curIndex, String curItemId, String curItemCode, String curExamNumber) {

        // Taking part with no deduction entered skips the save, but the switch below still
        // happens, so those inputs are discarded.
        if (!isCommitted && (!rbYes.isChecked() || (rbYes.isChecked() && minusAddView.getNumber() != null) )) {

            if (isAddData) {

                String remoteAppId;

                // Uses the stored row's appId when one exists, otherwise project id plus item
                // code, the same rule addLastExamData uses.
                if (itemsUserDataMap.get(mCurItemId) == null) {
                    remoteAppId = mCurProjectId + itemsBeanMap.get(mCurItemId).getItemCode();
                } else {
                    remoteAppId = itemsUserDataMap.get(mCurItemId).getAppId();
                }

                SubmitDataReq.ItemsBean itemsBean = new SubmitDataReq.ItemsBean(remoteAppId, mCurItemId, mCurTurnsId, mCurProjectId);
                itemsBean.setDoReviewCheck(rbYes.isChecked() ? 1 : 0);


                // Non-participating review score is the negative stored check score when taking
                // part, otherwise setting minus check score; setting 10 and check 4 gives -4 or 6.
                // It is set only when a stored row exists.
                if (rbYes.isChecked()) {
                    if (itemsUserDataMap.get(mCurItemId) != null) {
                        itemsBean.setNoReviewScore(new BigDecimal(0 - itemsUserDataMap.get(mCurItemId).getNoCheckScore()));//打分项不能为NULL
                    }
                } else {
                    if (itemsUserDataMap.get(mCurItemId) != null) {
                        itemsBean.setNoReviewScore(new BigDecimal(itemsUserDataMap.get(mCurItemId).getSettingScore() - itemsUserDataMap.get(mCurItemId).getNoCheckScore()));//打分项不能为NULL
                    }
                }

                // An empty deduction is saved as 0, and the photo list only when at least one
                // photo is selected.
                itemsBean.setReviewDeductScore(new BigDecimal(minusAddView.getNumber() == null ? 0 : minusAddView.getNumber()));//打分项不能为NULL
                if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                    itemsBean.setReviewPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
                }

                itemsBean.setReviewComment(etPointsDeduction.getText().toString().trim());

                itemsBean.setBizDimId(mTabId);
                itemsBean.setItemCode(mCurItemCode);
                itemsBean.setSettingScore(itemsBeanMap.get(mCurItemId).getSettingScore());

                // Stores a real department pick for the "重大违规" tab, then clears the pick so the
                // next item starts without one; unlike addLastExamData there is no fallback to an
                // earlier pending department.
                if (TextUtils.equals(mTabTitle, "重大违规")  && !TextUtils.isEmpty(mCurFunDimName) && !TextUtils.equals(mCurFunDimName, "请选择")) {
                    itemsBean.setFuncDimName(mCurFunDimName);
                    itemsBean.setFunctionDimId(mCurFunDimId);
                    mCurFunDimName = null;
                    mCurFunDimId = null;
                }

                // Matches the rule used by the item list: not taking part or a zero deduction
                // gives canExam false.
                examBeanList.get(mCurExamIndex).setFinished(true);

                for (ExamBean item : examBeanList) {
                    if (TextUtils.equals(item.getItemId(), mCurItemId)) {

                        if (!rbYes.isChecked()) {
                            item.setCanExam(false);
                        } else if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                            item.setCanExam(false);
                        } else {
                            item.setCanExam(true);
                        }

                    }
                }

                // Replaces any earlier pending edit for the item, so only the latest inputs are
                // submitted.
                itemsDataChangedMap.put(mCurItemId, itemsBean);

            }

        }

        // Moved only after the save above, which wrote under the previous mCurItemId.
        this.mCurItemId = curItemId;
        this.mCurItemCode = curItemCode;
        this.mCurExamIndex = curIndex;
        this.mCurExamNumber = curExamNumber;

        OfflineTurnsItemsBean.ValueBean.ItemsBean item = itemsBeanMap.get(curItemId);

        // The pointer already points at the missing item, so the UI keeps showing the previous
        // item's values.
        if (item == null) {
            ToastUtils.getInstance().showToast(getActivity(), "基础评分项数据为空！");
            return;
        }

        //重大违规上限 100
        if (TextUtils.equals(mTabTitle, "重大违规")) {
            minusAddView.setMaxPoint(100);
        } else {
            // Other tabs cap the deduction at the item's setting score, such as 10 for a 10-point
            // item.
            minusAddView.setMaxPoint(item.getSettingScore());
        }

        // Position is one-based; the total is the number of base items.
        tvCurNumber.setText(String.valueOf(curIndex + 1));
        tvAllNumber.setText(String.valueOf(itemsBeanMap.size()));

        // Check-phase fields come only from the stored row; with no row the check panel keeps the
        // previous item's text.
        OfflineTurnsAuditDataBean.ValueBean.ItemsBean curItem = itemsUserDataMap.get(mCurItemId);

        if (curItem != null) {
            // A doCheck of 0 reads "否", anything else "是"; a null check deduction shows 0.
            detailTvIsCheck.setText(curItem.getDoCheck() == 0 ? "否" : "是");
            detailTvDeductPoints.setText(String.valueOf(curItem.getCheckDeductScore() == null ? 0 : curItem.getCheckDeductScore()));
            detailTvDeductDes.setText(curItem.getCheckComment());

            refreshRemarkedPhoto(curItem.getCheckPictures());
        }

        //已复核的话
        if (isCommitted) {
            // Committed view shows stored review data read-only; with no stored row the panel
            // keeps its previous contents.
            if (curItem != null) {
                reviewDetailTvIsCheck.setText(curItem.getDoReviewCheck() == 0 ? "否" : "是");
                reviewDetailTvDeductPoints.setText(String.valueOf(curItem.getReviewDeductScore() == null ? 0 : curItem.getReviewDeductScore()));
                reviewDetailTvDeductDes.setText(curItem.getReviewComment());

                refreshRemarkReviewedPhoto(curItem.getReviewPictures());
            }
        } else {
            //如果保存了新的前端数据的话
            if (itemsDataChangedMap.get(mCurItemId) != null) {
                // Editable inputs come from the pending edit first, then the stored row, then
                // defaults (taking part, no deduction, empty comment, no photos).
                Integer score = null;
                if (itemsDataChangedMap.get(mCurItemId).getReviewDeductScore() != null) {
                    score = itemsDataChangedMap.get(mCurItemId).getReviewDeductScore().intValue();
                }
                minusAddView.setNumber(score, true);
                rbYes.setChecked(itemsDataChangedMap.get(mCurItemId).getDoReviewCheck() == 1);
                rdNo.setChecked(itemsDataChangedMap.get(mCurItemId).getDoReviewCheck() != 1);
                etPointsDeduction.setText(itemsDataChangedMap.get(mCurItemId).getReviewComment());
                refreshRemarkReviePhoto(itemsDataChangedMap.get(mCurItemId).getReviewPictures());
            } else
            //如果有已保存的复核数据的话
            if (curItem != null) {
                minusAddView.setNumber(curItem.getReviewDeductScore(), true);
                rbYes.setChecked(curItem.getDoReviewCheck() == 1);
                rdNo.setChecked(curItem.getDoReviewCheck() != 1);
                etPointsDeduction.setText(curItem.getReviewComment());
                refreshRemarkReviePhoto(curItem.getReviewPictures());
            } else {
                minusAddView.setNumber(null, true);
                rbYes.setChecked(true);
                rdNo.setChecked(false);
                etPointsDeduction.setText("");
                refreshRemarkReviePhoto(null);
            }
        }

        // Title is the exam number, a dash and the sub-dimension name, such as "2.4-" followed by
        // that name.
        tvCurItemTitle.setText(mCurExamNumber + "-" + item.getBizSubDimName());

        // Five fixed rows plus a department row; the "评分标准" title here triggers the highlight in
        // the adapter.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("应得分", String.valueOf(item.getSettingScore())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("抽样标准", item.getSampling()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", item.getTerms()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", item.getCheckMethods()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("评分标准", item.getStandardsOfGrading()));

        // For the "重大违规" tab the department row is read-only with the stored name (or empty) once
        // committed; otherwise it is selectable, showing the pending pick, else the stored name,
        // else "请选择".
        if (TextUtils.equals(mTabTitle, "重大违规")) {
            if (isCommitted) {
                String res = "";
                if (curItem != null && curItem.getFuncDimName() != null) {
                    res = curItem.getFuncDimName();
                }

                standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", res, false));
            } else {
                String res = "请选择";
                if (curItem != null && !TextUtils.isEmpty(curItem.getFuncDimName())) {
                    res = curItem.getFuncDimName();
                }

                if (itemsDataChangedMap.get(mCurItemId) != null && !TextUtils.isEmpty(itemsDataChangedMap.get(mCurItemId).getFuncDimName())) {
                    res = itemsDataChangedMap.get(mCurItemId).getFuncDimName();
                }

                standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", res, true));
            }

        } else {
            // Other tabs show the base item's department, not selectable.
            standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", item.getFunctionDimName(), false));
        }

        standardAdapter.notifyDataSetChanged();

    }

    /**
     * Check-phase photos, parsed the same way as committed review photos: JSON object strings
     * turned into URLs, with bad entries skipped.
     */
    private void refreshRemarkedPhoto(String data) {

        if (photoDetailAdapter == null) {
            photoDetailAdapter = new PhotoDetailAdapter(getActivity());

            detailRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);

        }

        List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            List<String> allPathList = GsonHelper.fromJson(data, List.class);

            for (String filePath : allPathList) {
                if (filePath == null) {
                    continue;
                }

                try {
                    UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(filePath, UploadImgBean.ValueBean.class);
                    list.add(CoreManage.getPicUrl() + valueBean.getFilePath());
                } catch (Exception e) {
                }

            }
        }

        photoDetailAdapter.updatePhotos(list);

    }

    /**
     * 保存当前打分项的编辑数据
     */
    private void addLastExamData() {

        // Same save as in refreshRemarkUI but without the deduction check and without touching the
        // list flags; it runs before every submit and from getItemsDataChangedList so the item on
        // screen is included.
        if (!isCommitted) {

            String remoteAppId;

            if (itemsUserDataMap.get(mCurItemId) == null) {
                remoteAppId = mCurProjectId + itemsBeanMap.get(mCurItemId).getItemCode();
            } else {
                remoteAppId = itemsUserDataMap.get(mCurItemId).getAppId();
            }

            SubmitDataReq.ItemsBean itemsBean = new SubmitDataReq.ItemsBean(remoteAppId, mCurItemId, mCurTurnsId, mCurProjectId);
            itemsBean.setDoReviewCheck(rbYes.isChecked() ? 1 : 0);


            if (rbYes.isChecked()) {
                if (itemsUserDataMap.get(mCurItemId) != null) {
                    itemsBean.setNoReviewScore(new BigDecimal(0 - itemsUserDataMap.get(mCurItemId).getNoCheckScore()));//打分项不能为NULL
                }
            } else {
                if (itemsUserDataMap.get(mCurItemId) != null) {
                    itemsBean.setNoReviewScore(new BigDecimal(itemsUserDataMap.get(mCurItemId).getSettingScore() - itemsUserDataMap.get(mCurItemId).getNoCheckScore()));//打分项不能为NULL
                }
            }

            itemsBean.setReviewDeductScore(new BigDecimal(minusAddView.getNumber() != null ? minusAddView.getNumber() : 0));//打分项不能为NULL
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setReviewPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            }

            itemsBean.setReviewComment(etPointsDeduction.getText().toString().trim());

            itemsBean.setBizDimId(mTabId);
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsBeanMap.get(mCurItemId).getSettingScore());

            if (TextUtils.equals(mTabTitle, "重大违规")  && !TextUtils.isEmpty(mCurFunDimName) && !TextUtils.equals(mCurFunDimName, "请选择")) {
                itemsBean.setFuncDimName(mCurFunDimName);
                itemsBean.setFunctionDimId(mCurFunDimId);
                mCurFunDimName = null;
                mCurFunDimId = null;
            } else if (TextUtils.equals(mTabTitle, "重大违规") && itemsDataChangedMap.get(mCurItemId) != null) {
                itemsBean.setFuncDimName(itemsDataChangedMap.get(mCurItemId).getFuncDimName());
                itemsBean.setFunctionDimId(itemsDataChangedMap.get(mCurItemId).getFunctionDimId());
            }


            itemsDataChangedMap.put(mCurItemId, itemsBean);

        }

    }



    /**
     * 上传打分项图片
     */
    final void uploadPics(boolean isFinish, String auditorsName) {

        // Submit entry point: save current inputs, check departments and inputs, upload new local
        // photos, then submitScore with all picture paths; isFinish and auditorsName pass straight
        // through.
        if (itemsBeanMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项基础数据为空！");
            return;
        }

        // Must run before the loop below so the item on screen is among the pending edits.
        addLastExamData();

        List<NKSelectedImgBean> allPathList = new ArrayList<>();
        List<NKSelectedImgBean> originHttpPicList = new ArrayList<>();

        // Splits every pending item's pictures: strings wrapped in braces are already-uploaded
        // records kept as they are, the rest are local paths to upload; each keeps its item id and
        // index for regrouping later.
        for (Map.Entry<String, SubmitDataReq.ItemsBean> item : itemsDataChangedMap.entrySet()) {

            List<String> pics = GsonHelper.fromJson(item.getValue().getReviewPictures(), List.class);

            if (pics != null && !pics.isEmpty()) {
                int size = pics.size();
                for (int i = 0; i < size; i++) {
                    if (pics.get(i).startsWith("{") && pics.get(i).endsWith("}")) {
                        originHttpPicList.add(new NKSelectedImgBean(item.getKey(), i, pics.get(i)));
                    } else {
                        allPathList.add(new NKSelectedImgBean(item.getKey(), i, pics.get(i)));
                    }

                }
            }

            // For the "重大违规" tab any pending item without a real department aborts the whole
            // upload at once; the current inputs have already been saved.
            if ((item.getValue().getFuncDimName() == null || item.getValue().getFuncDimName().equals("") || item.getValue().getFuncDimName().equals("请选择"))
                    && TextUtils.equals(mTabTitle, "重大违规")) {
                ToastUtils.getInstance().showToast(getActivity(), "请选择责任部门！");
                return;
            }

        }

        if (isIllegalCheck()) {
            return;
        }

        // The dialog stays open across submitScore, which changes its message and stops it.
        ProgressDialog.showLoading(getActivity(), "上传图片中...");

        RxRequestCenter.uploadPics(getActivity(), allPathList, new RxRequestCenter.OnPicUploadListener() {
            @Override
            public void onPicUploadFailed(String result) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                // Upload failure keeps the work by caching every pending edit locally.
                saveUserDataToLocal();
            }

            @Override
            public void onPicUploadSuccess(List<NKSelectedImgBean> picList) {

                // Starts a Glide load of each uploaded picture's URL into a detached ImageView,
                // fetching it without displaying it.
                Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        for (NKSelectedImgBean nkSelectedImgBean : picList) {

                            Glide.with(getActivity())
                                    .load(CoreManage.getPicUrl() + nkSelectedImgBean.getPicPath())
                                    .into(new ImageView(getActivity()));

                        }


                    }
                });

                ((BaseActivity)getActivity()).addSubscribe(disposable);

                // Merges the kept records with the new upload results so submitScore sees every
                // picture.
                picList.addAll(originHttpPicList);

                submitScore(isFinish, auditorsName, picList);
            }
        });

    }

    /**
     * Builds one request holding one project, one dimension and every pending item, then posts it;
     * isFinish sets the dimension's review status to 1 and attaches the auditor name, otherwise
     * the status is 0.
     */
    private void submitScore(boolean isFinish, String auditorsName, List<NKSelectedImgBean> list) {

        ProgressDialog.setMessage("上传数据中...");

        List<SubmitDataReq.ProjectsBean> projects = new ArrayList<>();

        SubmitDataReq.ProjectsBean p = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
        p.setCheckStatus(9);
        p.setReviewStatus(0);
        projects.add(p);

        dimensDataSubmitList.clear();

        SubmitDataReq.DimensionsBean dimensionsBean = new SubmitDataReq.DimensionsBean(mCurTurnsId, bizDimAppId, mCurProjectId);
        if (isFinish) {
            dimensionsBean.setCheckStatus(9);
            dimensionsBean.setReviewStatus(1);
            dimensionsBean.setAuditorsName(auditorsName);
        } else {
            dimensionsBean.setCheckStatus(9);
            dimensionsBean.setReviewStatus(0);
        }
        dimensDataSubmitList.add(dimensionsBean);
        List<SubmitDataReq.ItemsBean> items = new ArrayList<>();

        // Sorted by NKSelectedImgBean's natural order so each item's pictures are regrouped in
        // that order below.
        Collections.sort(list);

        // Each pending item's pictures are replaced by the paths collected for its id, or by an
        // empty string when none remain.
        for (Map.Entry<String, SubmitDataReq.ItemsBean> item : itemsDataChangedMap.entrySet()) {

            List<String> picList = new ArrayList<>();

            for (NKSelectedImgBean nkSelectedImgBean : list) {
                if (TextUtils.equals(nkSelectedImgBean.getItemId(), item.getKey())) {
                    picList.add(nkSelectedImgBean.getPicPath());
                }
            }

            if (!picList.isEmpty()) {
                String json = GsonHelper.toJson(picList);
                item.getValue().setReviewPictures(json);
            } else {
                item.getValue().setReviewPictures("");
            }
            items.add(item.getValue());
        }

        SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projects, dimensDataSubmitList, items);

        RxRequestCenter.queryData(getActivity(), RxRequestCenter.api2(false).submitOfflineTurnsAuditData(RequestBodyWrap.wrap(submitDataReq)), new RxCallBack<OfflineTurnsAuditDataBean>() {
            @Override
            public void onFailed(String message) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                // Submit failure also falls back to the local cache; a non-zero response code
                // below only shows the server message and caches nothing.
                saveUserDataToLocal();
            }

            @Override
            public void onSuccess(OfflineTurnsAuditDataBean offlineTurnsAuditDataBean) {
                ProgressDialog.stopLoading();

                if (offlineTurnsAuditDataBean.getCode() == 0) {

                    updateRemoteUserData(isFinish, offlineTurnsAuditDataBean);

                    ToastUtils.getInstance().showToast(getActivity(), "上传评分成功");

                    if (isFinish) {
                        // Event code 2 is posted only after a finishing submit succeeds.
                        EventBus.getDefault().post(new MessageEvent(2));
                    }

                } else {
                    ToastUtils.getInstance().showToast(getActivity(), offlineTurnsAuditDataBean.getMessage());
                }

            }
        });

    }

    /**
     * Saves the server's returned dimensions and items to the database tagged with this turn and
     * project, clears the unsent-data flag, then on the main thread drops the pending edits; a
     * finishing submit also switches to detail mode and reloads.
     */
    private void updateRemoteUserData(boolean isFinish, OfflineTurnsAuditDataBean offlineTurnsAuditDataBean) {
        if (offlineTurnsAuditDataBean == null) {
            return;
        }


        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {


                List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> dimetionsBeanList = offlineTurnsAuditDataBean.getValue().getDimetions();

                if (!dimetionsBeanList.isEmpty()) {
                    for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean dimetionsBean : dimetionsBeanList) {
                        dimetionsBean.setAuditTurnsId(mCurTurnsId);
                        dimetionsBean.setAuditTurnsPrjId(mCurProjectId);
                    }

                    CommonDatabase.getInstance().turnsUserAuditDao().saveData(dimetionsBeanList);
                }

                List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> items = offlineTurnsAuditDataBean.getValue().getItems();

                if (!items.isEmpty()) {
                    for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean : items) {
                        itemsBean.auditTurnsId = mCurTurnsId;
                        itemsBean.auditTurnsPrjId = mCurProjectId;
                    }

                    CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(items);
                }

                // Key is turn id plus project id, the same key saveUserDataToLocal sets to true.
                CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, false);

                emitter.onNext(true);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

                itemsDataChangedMap.clear();

                // mIsEditOrDetail is set false before getUserData so the reload renders the
                // read-only panels; the remote fetch and the local reload are started back to
                // back.
                if (isFinish) {
                    dimensDataSubmitList.clear();
                    mIsEditOrDetail = false;

                    getRemoteTurnsAuditData();

                    getUserData();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.getInstance().showToast(getActivity(), "更新数据库失败");
            }
        });

        ((BaseActivity)getActivity()).addSubscribe(disposable);

    }

    /**
     * Fetches the full audit data for this project and turn with timestamp 0 and stores its items
     * locally, with null review deductions saved as 0; the result and any error are ignored.
     */
    private void getRemoteTurnsAuditData() {

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("model", "TurnsAuditData");
        requestMap.put("auditTurnsPrjId", mCurProjectId);
        requestMap.put("auditTurnsId", TempDataManager.getInstance().getCurTurnsId());
        requestMap.put("timestamp", 0);

        Disposable tempDisposable = RxRequestCenter.api().getOfflineTurnsAuditData(RequestBodyWrap.wrap(requestMap)).subscribeOn(Schedulers.io()).map(new Function<OfflineTurnsAuditDataBean, Boolean>() {
            @Override
            public Boolean apply(OfflineTurnsAuditDataBean offlineTurnsAuditDataBean) throws Exception {
                if (!offlineTurnsAuditDataBean.getValue().getItems().isEmpty()) {

                    List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeanList = offlineTurnsAuditDataBean.getValue().getItems();

                    for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean item : itemsBeanList) {
                        item.auditTurnsId = TempDataManager.getInstance().getCurTurnsId();
                        item.auditTurnsPrjId = mCurProjectId;

                        item.setReviewDeductScore(item.getReviewDeductScore() == null ? 0 : item.getReviewDeductScore());
                    }

                    CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(offlineTurnsAuditDataBean.getValue().getItems());
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        ((BaseActivity)getActivity()).addSubscribe(tempDisposable);

    }


    /**
     * Writes each pending edit as a local audit row flagged as not uploaded, which getUserData
     * later turns back into a pending edit, then marks turn plus project as having unsent data,
     * creating that row with a 0 timestamp when missing.
     */
    private void saveUserDataToLocal() {

        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> items = new ArrayList<>();

                for (Map.Entry<String, SubmitDataReq.ItemsBean> item : itemsDataChangedMap.entrySet()) {

                    OfflineTurnsAuditDataBean.ValueBean.ItemsBean localItem = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();

                    localItem.setAppId(item.getValue().getAppId());

                    localItem.auditTurnsId = mCurTurnsId;
                    localItem.bizDimId = mTabId;
                    localItem.auditTurnsPrjId = mCurProjectId;

                    localItem.setSettingScore(item.getValue().getSettingScore());

                    if (TextUtils.equals(mTabTitle, "重大违规")) {
                        localItem.setFuncDimName("" + item.getValue().getFuncDimName());
                        localItem.setFuncDimId(item.getValue().getFunctionDimId());
                    }

                    localItem.setItemId(item.getValue().getItemId());
                    localItem.setItemCode(item.getValue().getItemCode());
                    localItem.setDoReviewCheck(item.getValue().getDoReviewCheck());

                    // intValue drops any fractional part of the BigDecimal scores.
                    localItem.setNoReviewScore(item.getValue().getNoReviewScore().intValue());//打分项不能为NULL
                    localItem.setReviewDeductScore(item.getValue().getReviewDeductScore().intValue());//打分项不能为NULL
                    localItem.setReviewPictures(item.getValue().getReviewPictures());
                    localItem.setReviewComment(item.getValue().getReviewComment());

                    localItem.setLocalCacheNoUpload(true);

                    items.add(localItem);

                }

                CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(items);
                ProjectUserDataUpdate projectUserDataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + mCurProjectId);
                if (projectUserDataUpdate == null) {
                    ProjectUserDataUpdate cacheTag = new ProjectUserDataUpdate(mCurTurnsId + mCurProjectId, mCurTurnsId, mCurProjectId, 0L, true);
                    CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(cacheTag);
                } else {
                    CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, true);
                }

                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A notice dialog with a single acknowledge button confirms the local save.
                CommonDialog.showLoading(getActivity(), null, "网络不好，已保存至本地！");

                CommonDialog.showCommonKnowMsg("我知道了");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.getInstance().showToast(getActivity(), "更新数据库失败");
            }
        });


        ((BaseActivity)getActivity()).addSubscribe(disposable);

    }

    /**
     * Returns the live list, filled only after a submit.
     */
    public List<SubmitDataReq.DimensionsBean> getDimensDataSubmitList() {
        return dimensDataSubmitList;
    }

    /**
     * Saves the on-screen item first, only when base items exist, because addLastExamData reads
     * the current base item; the map returned is live.
     */
    public Map<String, SubmitDataReq.ItemsBean> getItemsDataChangedList() {
        //基础数据初始化后才保存当前项
        if (!itemsBeanMap.isEmpty()) {
            addLastExamData();
        }

        return itemsDataChangedMap;
    }

    /**
     * Marks the current item finished before handing out the live list, guarding the empty case.
     */
    public List<ExamBean> getAllExamList() {

        if (mCurExamIndex <= examBeanList.size() - 1) {
            examBeanList.get(mCurExamIndex).setFinished(true);
        }

        return examBeanList;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selected photos are added by their compressed paths, so those paths are what the upload
        // later sends.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择的请求码
            if (requestCode == 188) {
                    List<LocalMedia> lmList = PictureSelector.obtainMultipleResult(data);

                    List<String> list = new ArrayList<>();

                    for (LocalMedia localMedia : lmList) {
                        list.add(localMedia.getCompressPath());

                    }

                    mICPhotoSelectAdapter.addPhotos(list);
            }
        }
    }

    /**
     * Dismisses any open item-list dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }



}
