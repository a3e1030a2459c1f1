/*
 * Drives the review ("复核") page for the common-issue items of one project in the current audit
 * turn. getUserData reads the cached rows from the local database, builds examBeanList (the order
 * used for navigation) and two maps keyed by item id: itemsUserDataMap holds every row and
 * itemsDataChangedMap holds the edited ones. refreshRemarkUI writes the on-screen review of the
 * current item back into its row, then shows the chosen item; it relies on the current-item fields
 * set by getUserData. uploadPics uploads local photos, then submitScore posts the edited rows. If
 * that succeeds, updateRemoteUserData stores the server's rows; on a failure, saveUserDataToLocal
 * stores the edited rows flagged as not uploaded.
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
import com.ck.internalcontrol.bean.SubmitDataReq;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.CommonIssuesData;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:核查复核-> 共性问题核查页
 */
public class CommonIssuesReviewFragment extends BaseLazyFragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_tab_score)
    TextView tvTabScore;
    @BindView(R.id.score_logo)
    ImageView scoreLogo;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.tv_tab_fuhe_score)
    TextView tvTabFuheScore;
    @BindView(R.id.fuhe_score_logo)
    ImageView fuheScoreLogo;
    @BindView(R.id.fuhe_score_text)
    TextView fuheScoreText;
    /**
     * Views from here to the score-deduction text show the original check result of the current
     * item (doCheck, checkDeductScore, checkComment, checkPictures); refreshRemarkUI fills them
     * for every item whatever the page mode.
     */
    @BindView(R.id.detail_tv_is_check)
    TextView detailTvIsCheck;
    @BindView(R.id.detail_tv_deduct_points)
    TextView detailTvDeductPoints;
    @BindView(R.id.detail_tv_deduct_des)
    TextView detailTvDeductDes;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;
    @BindView(R.id.remarked_detail_panel)
    LinearLayout remarkedDetailPanel;
    @BindView(R.id.tv_cur_item_title)
    TextView tvCurItemTitle;
    /**
     * The yes/no radios, minusAddView, etPointsDeduction and rvPhotoSelector make up the editable
     * review input; refreshRemarkUI and addLastExamData read them back into the current item's
     * CommonIssuesData before it is switched or uploaded.
     */
    @BindView(R.id.rb_yes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rd_no)
    AppCompatRadioButton rdNo;
    @BindView(R.id.tv_dim_checker)
    TextView tvDimChecker;
    @BindView(R.id.minusAddView)
    MinusAddView minusAddView;
    @BindView(R.id.et_points_deduction)
    InnerScollEditText etPointsDeduction;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.rv_photo_selector)
    CustomRecyclerView rvPhotoSelector;
    @BindView(R.id.panel01)
    LinearLayout reviewRemarkPanel;
    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    @BindView(R.id.iv_last_item)
    ImageView ivLastItem;
    @BindView(R.id.tv_cur_number)
    TextView tvCurNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.iv_next_item)
    ImageView ivNextItem;
    @BindView(R.id.tv_finish_this)
    TextView tvFinishThis;
    @BindView(R.id.tv_score_tips)
    TextView tvScoreTips;
    @BindView(R.id.tv_upload_score)
    TextView tvUploadScore;
    /**
     * This panel and the views down to review_detail_tv_des show a saved review read-only; they
     * are filled only while isCommitted is true, and getUserData shows them in place of the
     * editable panel.
     */
    @BindView(R.id.remarked_detail_panel02)
    LinearLayout reviewRemarkedDetailPanel;
    @BindView(R.id.review_detail_rv_photo)
    CustomRecyclerView reviewDetailRvPhoto;
    @BindView(R.id.review_detail_tv_points)
    TextView reviewDetailTvDeductPoints;
    @BindView(R.id.review_detail_tv_isCheck)
    TextView reviewDetailTvIsCheck;
    @BindView(R.id.review_detail_tv_des)
    TextView reviewDetailTvDeductDes;
    @BindView(R.id.dashView)
    View dashView;
    @BindView(R.id.dashView2)
    View dashView2;
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;


    private static final String TAB_TITLE = "tab_title";
    private static final String TAB_ID = "tab_id";

    private int mTabIndex;//tab索引
    private String mCurProjectId;//当前项目Id
    /**
     * Edit mode alone does not make the page editable: getUserData also requires
     * mBizDimReviewStatus to differ from 1. updateRemoteUserData sets this to false after a
     * finishing upload, so the reload is read-only.
     */
    boolean mIsEditOrDetail;// true->编辑 false 详情
    private String mCurTurnsId;//当前环节Id
    String mCurItemId;//评分项id
    String mCurItemCode;//评分项编码
    int mCurExamIndex;//考核项序号,当前在第几项
    String mCurExamNumber;//考核项序列
    String mCurFunDimId;//责任部门ID
    String mCurFunDimName;//责任部门名称
    /**
     * getUserData treats the value 1 as an already reviewed dimension and switches the page to
     * read-only, as in detail mode.
     */
    int mBizDimReviewStatus;//维度复核状态

    /**
     * Entry i mirrors the i-th row returned by the database query; mCurExamIndex indexes this
     * list, and the previous/next buttons move within its bounds.
     */
    List<ExamBean> examBeanList = new ArrayList<>();//评分项列表（id和title）
    List<String> itemIdList = new ArrayList<>();//考题id列表
    /**
     * Holds rows edited in this session plus rows saved earlier with localCacheNoUpload set. These
     * values are the same objects as those in itemsUserDataMap, so an edit shows in both maps, and
     * only the rows in this map are uploaded or saved locally.
     */
    Map<String, CommonIssuesData> itemsDataChangedMap = new HashMap<>();//共性问题核查评分项id对应评分项修改数据
    /**
     * Every row loaded for the current turn and project, keyed by item id; its size is the total
     * shown in tvAllNumber, and an empty map makes refreshRemarkUI and uploadPics stop with a
     * toast.
     */
    Map<String, CommonIssuesData> itemsUserDataMap = new HashMap<>();//共性问题核查评分项id对应评分项缓存数据

    private ICPhotoSelectAdapter mICPhotoSelectAdapter;
    private PhotoDetailAdapter photoDetailAdapter;
    private PhotoDetailAdapter reviewPhotoDetailAdapter;
    private ICRemarkBean icRemarkBean;
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    private String mBizDimCode;//当前维度Code
    /**
     * Set when a non-empty load completes or when the load fails; until then isIllegalCheck lets
     * everything pass.
     */
    boolean isReady;//页面是否初始化完毕
    /**
     * Chosen in getUserData from the page mode: true means the review is read-only, so no input is
     * written back, validated or saved.
     */
    boolean isCommitted;//是否已提交 , true->提交 false 为提交
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();//评分标准 列表
    /**
     * Options for the department picker; the bound row's text is matched against getFuncDimName to
     * find mCurFunDimId.
     */
    List<FuncDimBean> mFunDimNameList = new ArrayList<>();//责任部门名称列表

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static CommonIssuesReviewFragment newInstance(int tabIndex, String curProjectId, boolean isEditOrDetail) {
        CommonIssuesReviewFragment fragment = new CommonIssuesReviewFragment();
        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);
        args.putString("curProjectId", curProjectId);
        args.putBoolean("isEditOrDetail", isEditOrDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments the fields keep their defaults: tab 0, a null project id, and detail
        // (read-only) mode.
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt("tab_index");
            mCurProjectId = getArguments().getString("curProjectId");
            mIsEditOrDetail = getArguments().getBoolean("isEditOrDetail");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        // getUserData queries by mCurTurnsId, which initViews sets, so this load must come after
        // initViews.
        getUserData();
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_common_issues_review;
    }

    @Override
    protected void initViews(View view) {
        // The turn id comes from the shared TempDataManager; together with the project id it keys
        // both the database query and the ProjectUserDataUpdate record.
        mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();

        // Renders standardList, which refreshRemarkUI rebuilds as six title/content rows each time
        // the item changes.
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(), R.layout.item_ic_remark_standard_details, standardList) {

            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());

                // The last row hides its divider; the else branch restores it because recycled
                // holders keep their previous visibility.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }

                //责任部门特殊处理
                if (bean.isCanSelect()) {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(v -> {
                        // A selectable row opens a bottom picker over mFunDimNameList; picking an
                        // entry sets the current department name and id and rewrites only this
                        // row's text.
                        BottomPicker.buildBottomPicker(mContext, mFunDimNameList, (pos, label, id) -> {
                            mCurFunDimName = label;
                            mCurFunDimId = id;
                            holder.setText(R.id.tv_content, label);
                        });
                    });
                    // On every bind the row's current text becomes the department name and its id
                    // is looked up by name. If no entry matches, mCurFunDimId keeps whatever value
                    // it had before.
                    mCurFunDimName = holder.getTextView(R.id.tv_content).getText().toString().trim();

                    for (FuncDimBean funcDimBean : mFunDimNameList) {
                        if (TextUtils.equals(mCurFunDimName, funcDimBean.getFuncDimName())) {
                            mCurFunDimId = funcDimBean.getFunctionDimId();
                            break;
                        }
                    }

                } else {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#3F5270"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(null);
                }

                // The grading-standard row gets its own background and text colours. These
                // override the colours set above, so it stays highlighted even if it is
                // selectable.
                if (TextUtils.equals(bean.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {
                    // Recycled holders may still carry the highlight, so the background and both
                    // text colours are set again for every other row.
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(bean.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }


            }
        };
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);

        // Uploads without finishing: isFinish is false, so after success the page is not reloaded
        // and no refresh event is posted.
        tvUploadScore.setOnClickListener(v -> {
            uploadPics(false, null);
        });

        // Finishing first runs the same validation, so a half-filled current item blocks the
        // dialog.
        tvFinishThis.setOnClickListener(v -> {
            if (isIllegalCheck()) {
                return;
            }
            //判断是否已经完成所有评分项,如没完成则弹出退出考核项弹窗
            if (mCurExamIndex <= examBeanList.size() - 1) {
                // The bounds check covers an empty list: with index 0 and size 0 the condition 0
                // <= -1 is false, so nothing is marked.
                examBeanList.get(mCurExamIndex).setFinished(true);
            }
            // Two-step confirm: the dimension-complete dialog supplies auditorsName, and any
            // unfinished item triggers a second dialog before uploading.
            EditAndSubmitDialog.showLoading(getActivity(), new EditAndSubmitDialog.CustomConfirmInterface() {
                @Override
                public void confirmCancalButtonClick() {

                }

                @Override
                public void confirmSureButtonClick(String auditorsName) {
                    // The loop returns right after showing the warning, so each confirmation leads
                    // to at most one uploadPics call.
                    for (ExamBean examBean : examBeanList) {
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
                    // Reached only when every item is finished, so this upload skips the warning.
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
                // Counts the trimmed text, so "  ab " shows "2/300"; this listener only updates
                // the counter.
                tvTextNum.setText(s.toString().trim().length() + "/300");
            }
        });

        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 判断核查参数是否合乎规范
     */
    public boolean isIllegalCheck() {

        // Returns true (blocking) in two cases. The first is yes checked with no deduction
        // entered. The second is any non-zero deduction with an empty trimmed comment, checked
        // regardless of the radio. For example, a deduction of 0 with no comment passes, and a
        // deduction of 2 with the comment "   " is blocked. Before loading finishes, or once
        // committed, it always returns false.
        if (isReady && !isCommitted) {
            if (rbYes.isChecked() && minusAddView.getNumber() == null) {
                ToastUtils.getInstance().showToast(getActivity(), "参与考核时请填写扣分！");
                return true;
            } else if (minusAddView.getNumber() != null && minusAddView.getNumber().intValue() != 0 && TextUtils.isEmpty(etPointsDeduction.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(getActivity(), "请填写复核说明！");
                return true;
            }
        }

        return false;
    }

    /**
     * Swaps the progress bar for the scroll content; it is called on both the success and error
     * paths of getUserData.
     */
    final void showContent() {
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        if (!content.isShown()) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public void getUserData() {
        // The query runs on the io scheduler and the callback on the main thread, where all lists,
        // maps and views are rebuilt. The stored items replace the previous data only when the
        // result is non-empty.
        Disposable disposable = CommonDatabase.getInstance().commonIssuesDao().selectByPrjId(mCurTurnsId, mCurProjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CommonIssuesData>>() {
            @Override
            public void accept(List<CommonIssuesData> commonIssuesDataList) throws Exception {

                // On an empty result the previous lists, maps and listeners stay as they were, and
                // refreshRemarkUI below then shows the "empty" toast if nothing was ever loaded.
                if (!commonIssuesDataList.isEmpty()) {
                    minusAddView.setEnabled(true);
                    itemIdList.clear();
                    examBeanList.clear();
                    for (int i = 0, size = commonIssuesDataList.size(); i < size; i++) {
                        itemIdList.add(commonIssuesDataList.get(i).getItemId());
                        // Each ExamBean gets its list position as index and the 1-based position
                        // as its displayed number; the third row, for example, gets index 2 and
                        // "3".
                        examBeanList.add(new ExamBean(i, commonIssuesDataList.get(i).getItemId(), commonIssuesDataList.get(i).getItemCode(), String.valueOf(i + 1), commonIssuesDataList.get(i).getBizSubDimName(), commonIssuesDataList.get(i).getStandardsOfGrading()));
                    }

                    // Before the item picker opens, the current item's finished and selectable
                    // flags are updated from the live input, unless the page is committed or yes
                    // is checked with no deduction.
                    tvMoreScoreItem.setOnClickListener(v -> {
                        if (isIllegalCheck()) {
                            return;
                        }
                        //判断是否已提交,已提交则不保存数据
                        if (!isCommitted) {
                            //判断是否已参与核查,参与核查则扣减分值不能为空
                            if ((!rbYes.isChecked() || minusAddView.getNumber() != null)) {
                                // Selectable ends up false for "no", and for "yes" with a
                                // deduction of 0; it is true for "yes" with any non-zero
                                // deduction, such as 3.
                                examBeanList.get(mCurExamIndex).setFinished(true);
                                //判断是否已完成,已完成则当前项变为可选,否则当前项不可选
                                if (!rbYes.isChecked()) {
                                    examBeanList.get(mCurExamIndex).setCanExam(false);
                                } else {
                                    if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                                        examBeanList.get(mCurExamIndex).setCanExam(false);
                                    } else {
                                        examBeanList.get(mCurExamIndex).setCanExam(true);
                                    }
                                }

                            }
                        }

                        // Picking an item goes through refreshRemarkUI with isAddData true, so the
                        // current input is stored before switching.
                        SelExamItemDialog.showLoading(getActivity(), examBeanList, new SelExamItemDialog.CustomConfirmInterface() {
                            @Override
                            public void onExamItemClick(ExamBean examBean) {
                                refreshRemarkUI(true, examBean.getIndex(), examBean.getItemId(), examBean.getItemCode(), examBean.getExamNumber());
                            }
                        });
                    });

                    // Previous and next stop at the list ends with a toast. For example, at index
                    // 0 "previous" does not move, and at index size-1 "next" does not move.
                    ivLastItem.setOnClickListener(v -> {
                        int index = mCurExamIndex;
                        if (index > 0) {
                            index--;
                            refreshRemarkUI(true, index, examBeanList.get(index).getItemId(), examBeanList.get(index).getItemCode(), examBeanList.get(index).getExamNumber());
                        } else {
                            ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                        }
                    });
                    ivNextItem.setOnClickListener(v -> {
                        int index = mCurExamIndex;
                        if (index < examBeanList.size() - 1) {
                            index++;
                            refreshRemarkUI(true, index, examBeanList.get(index).getItemId(), examBeanList.get(index).getItemCode(), examBeanList.get(index).getExamNumber());
                        } else {
                            ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                        }
                    });

                    // Every successful load returns to the first item, including the reload after
                    // a finishing upload.
                    mCurExamIndex = 0;//默认第一项

                    mCurItemId = examBeanList.get(mCurExamIndex).getItemId();
                    mCurItemCode = examBeanList.get(mCurExamIndex).getItemCode();
                    mCurExamNumber = examBeanList.get(mCurExamIndex).getExamNumber();
                    // isReady is set only on this non-empty path; the error callback sets it too.
                    isReady = true;

                    // Both maps are rebuilt from scratch so rows removed from the database do not
                    // linger.
                    itemsUserDataMap.clear();
                    itemsDataChangedMap.clear();
                    for (CommonIssuesData bean : commonIssuesDataList) {
                        itemsUserDataMap.put(bean.getItemId(), bean);
                        // Rows saved after a failed upload carry this flag, so they re-enter the
                        // changed map and are sent again on the next upload.
                        if (bean.isLocalCacheNoUpload()) {
                            itemsDataChangedMap.put(bean.getItemId(), bean);
                        }
                    }
                }

                // The page is editable only in edit mode with a review status other than 1; every
                // other case shows the saved review read-only and hides both upload buttons.
                if (mIsEditOrDetail) {
                    if (mBizDimReviewStatus == 1) {
                        reviewRemarkPanel.setVisibility(View.GONE);
                        reviewRemarkedDetailPanel.setVisibility(View.VISIBLE);
                        isCommitted = true;
                        tvFinishThis.setVisibility(View.GONE);
                        tvUploadScore.setVisibility(View.GONE);
                    } else {//编辑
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

                //已复核--->全部考核项需要设置为已完成
                if (isCommitted) {
                    // When committed, every item counts as finished and its selectable flag comes
                    // from the stored review. doReviewCheck 0 gives false, a null deduction gives
                    // false, a non-zero deduction gives true, and 0 gives false; for example
                    // doReviewCheck 1 with a deduction of 3 is selectable.
                    for (ExamBean examBean : examBeanList) {
                        examBean.setFinished(true);
                        if (itemsUserDataMap.containsKey(examBean.getItemId())) {

                            //未参与复核，则不可选
                            if (itemsUserDataMap.get(examBean.getItemId()).getDoReviewCheck() == 0) {
                                examBean.setCanExam(false);
                            } else {
                                //未填写复核扣减分值,则当前项不可选
                                if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() == null) {
                                    examBean.setCanExam(false);
                                    //参与复核，并且复核扣减分值不为0,则可选
                                } else if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() != null && itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() != 0) {
                                    examBean.setCanExam(true);
                                    //参与复核，并且复核扣减分值为0,则不可选
                                } else if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() == 0) {
                                    examBean.setCanExam(false);
                                }
                            }

                        }
                    }
                } else {
                    //未复核--->缓存(本地修改项)的考核项--->设置为已完成
                    for (ExamBean examBean : examBeanList) {
                        //判断修改数据
                        if (itemsDataChangedMap.containsKey(examBean.getItemId())) {
                            // An item counts as finished if it was edited locally or already has a
                            // review deduction stored.
                            examBean.setFinished(true);
                        }
                        if (itemsUserDataMap.get(examBean.getItemId()) != null && itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() != null) {
                            examBean.setFinished(true);
                        }


                        if (itemsUserDataMap.containsKey(examBean.getItemId())) {

                            //未参与复核，则不可选
                            if (itemsUserDataMap.get(examBean.getItemId()).getDoReviewCheck() == 0) {
                                examBean.setCanExam(false);
                            } else {
                                //未填写复核扣减分值,则当前项可选
                                if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() == null) {
                                    // This differs from the committed case: a participating item
                                    // with no deduction yet stays selectable so it can still be
                                    // scored.
                                    examBean.setCanExam(true);
                                    //参与复核，并且复核扣减分值不为0,则可选
                                } else if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() != null && itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() != 0) {
                                    examBean.setCanExam(true);
                                    //参与复核，并且复核扣减分值为0,则不可选
                                } else if (itemsUserDataMap.get(examBean.getItemId()).getReviewDeductScore() == 0) {
                                    examBean.setCanExam(false);
                                }
                            }
                        }
                    }
                }


                // isAddData is false because nothing has been entered for any item yet, so no
                // input is written back before the first item is shown.
                refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);

                showContent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query still reveals the content and sets isReady, so the page is
                // interactive with whatever data it already held.
                throwable.printStackTrace();
                ToastUtils.getInstance().showToast(getActivity(), throwable.getMessage());
                showContent();
                isReady = true;
            }
        });
        ((BaseActivity) getActivity()).addSubscribe(disposable);

    }

    /**
     * The selector adapter and its listener are created on the first call only. Later calls just
     * replace the photos with those of the shown item.
     */
    private void refreshRemarkReviePhoto(String pics) {
        if (mICPhotoSelectAdapter == null) {
            mICPhotoSelectAdapter = new ICPhotoSelectAdapter(getActivity());
            rvPhotoSelector.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvPhotoSelector.setAdapter(mICPhotoSelectAdapter);

            mICPhotoSelectAdapter.setAddListener(new ICPhotoSelectAdapter.AddPhotoClickListener() {
                @Override
                public void onAddClick(int position) {
                    // Offers only the remaining capacity of nine; with 4 photos selected the
                    // picker allows up to 5 more.
                    PicSelectUtil.selectPicture(CommonIssuesReviewFragment.this, 9 - mICPhotoSelectAdapter.getSelectedPhotos().size());
                }

                @Override
                public void onDelClick(String path) {

                }
            }, getActivity());
        }


        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)) {
            // The pictures value is a JSON array string; its entries are either local file paths
            // or JSON objects of already uploaded images, which uploadPics tells apart.
            List<String> piclist = GsonHelper.fromJson(pics, List.class);
            list.addAll(piclist);
        }
        // An empty or null value yields an empty list, so switching to an item without photos
        // clears the previous item's thumbnails.
        mICPhotoSelectAdapter.updatePhotos(list);
    }

    /**
     * Builds the read-only list of saved review photos; the adapter is created lazily, like the
     * one above.
     */
    private void refreshRemarkReviewedPhoto(String pics) {

        if (reviewPhotoDetailAdapter == null) {
            reviewPhotoDetailAdapter = new PhotoDetailAdapter(getActivity());
            reviewDetailRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            reviewDetailRvPhoto.setAdapter(reviewPhotoDetailAdapter);
        }

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)) {
            List<String> piclist = GsonHelper.fromJson(pics, List.class);
            for (String path : piclist) {
                // Each entry must be a JSON object string for an uploaded image; null entries are
                // skipped, and entries that fail to parse are dropped by the catch instead of
                // aborting the whole list.
                if (path == null) continue;
                try {
                    UploadImgBean.ValueBean bean = GsonHelper.fromJson(path, UploadImgBean.ValueBean.class);
                    if (bean == null) {
                        continue;
                    }
                    // The displayed URL is the base from CoreManage.getPicUrl() joined directly to
                    // the stored file path.
                    list.add(CoreManage.getPicUrl() + bean.getFilePath());
                } catch (Exception ignored) {
                }
            }
        }
        reviewPhotoDetailAdapter.updatePhotos(list);
    }

    /**
     * 更新UI
     *
     * @param isAddData      是否缓存上一项数据
     * @param curIndex       分值项位置索引
     * @param curItemId      分值项id
     * @param curItemCode    分值项编码
     * @param curExamNumber  考核项序列
     */
    final void refreshRemarkUI(boolean isAddData, int curIndex, String curItemId, String curItemCode, String curExamNumber) {
        // Runs in three phases: write the previous item's input back into its row, move the
        // current-item fields to the target, then fill the views. An empty map stops it before any
        // field changes.
        if (itemsUserDataMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项数据为空！");
            return;
        }
        //记录上一项的值
        //判断是否需要缓存数据,isCommitted==true 表示已提交,不需要保存数据; rbYes.isChecked()&&扣分项为空,表示参与考核,但是没有填写扣减分值,不满足上传条件
        if (!isCommitted && !(rbYes.isChecked() && minusAddView.getNumber() == null)) {
            // Nothing is written back when the page is committed or yes is checked with no
            // deduction. In that case the current item's unsaved input is not stored when
            // switching.
            if (isAddData) {
                //未提交,则缓存数据
                CommonIssuesData itemsBean = itemsUserDataMap.get(mCurItemId);
                // itemsBean is the same object held in itemsUserDataMap, so these setters change
                // the loaded row directly.
                itemsBean.setDoReviewCheck(rbYes.isChecked() ? 1 : 0);

                // noReviewScore depends on participation. For example, with settingScore 10 and
                // noCheckScore 4, "yes" stores -4 and "no" stores 10 - 4 = 6.
                if (rbYes.isChecked()) {//参与考核
                    if (itemsUserDataMap.get(mCurItemId) != null) {
                        itemsBean.setNoReviewScore(0 - (itemsUserDataMap.get(mCurItemId).getNoCheckScore()));
                    }
                } else {//不参与考核
                    if (itemsUserDataMap.get(mCurItemId) != null) {
                        itemsBean.setNoReviewScore(itemsUserDataMap.get(mCurItemId).getSettingScore() - itemsUserDataMap.get(mCurItemId).getNoCheckScore());
                    }
                }
                // A missing deduction is stored as 0; this happens when "no" is checked with an
                // empty field.
                itemsBean.setReviewDeductScore(minusAddView.getNumber() == null ? 0 : minusAddView.getNumber());
                // Pictures take the selected photos; with none selected they are cleared to "".
                if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                    // The selected photos are stored as a JSON array string, which uploadPics
                    // later splits into local and uploaded entries.
                    itemsBean.setReviewPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
                } else {
                    itemsBean.setReviewPictures("");
                }
                itemsBean.setReviewComment(etPointsDeduction.getText().toString().trim());
                itemsBean.setItemCode(mCurItemCode);
                itemsBean.setSettingScore(itemsUserDataMap.get(mCurItemId).getSettingScore());
                itemsBean.setCommonRate(itemsUserDataMap.get(mCurItemId).getCommonRate());
                // Marks the row as a common issue for the submission request.
                itemsBean.setIsCommonIssue(1);

                //修改考核项状态为已完成
                examBeanList.get(mCurExamIndex).setFinished(true);
                //未复核状态---> 更新当前考核项的可选状态
                for (ExamBean examBean : examBeanList) {
                    // The flags are matched by item id rather than by index. The selectable rule
                    // is the same as in the "more items" handler: false for "no" or a deduction of
                    // 0, true otherwise.
                    if (TextUtils.equals(examBean.getItemId(), mCurItemId)) {
                        if (!rbYes.isChecked()) {
                            examBean.setCanExam(false);
                        } else {
                            if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                                examBean.setCanExam(false);
                            } else {
                                examBean.setCanExam(true);
                            }
                        }


                    }
                }

                // Putting the row into the changed map is what includes it in the next upload or
                // local save.
                itemsDataChangedMap.put(mCurItemId, itemsBean);

            }


        }

        // The current-item fields change only after the write-back, which relies on them still
        // naming the previous item.
        mCurItemId = curItemId;
        mCurItemCode = curItemCode;
        mCurExamIndex = curIndex;
        mCurExamNumber = curExamNumber;

        tvCurNumber.setText(String.valueOf(curIndex + 1));
        // The total is the number of loaded rows, which matches the length of examBeanList after a
        // non-empty load.
        tvAllNumber.setText(String.valueOf(itemsUserDataMap.size()));


        //获取当前考核项数据
        CommonIssuesData item = itemsUserDataMap.get(mCurItemId);
        if (item != null) {
            // Missing check deductions display as 0.
            detailTvIsCheck.setText(item.getDoCheck() == 0 ? "否" : "是");
            detailTvDeductPoints.setText(String.valueOf(item.getCheckDeductScore() == null ? 0 : item.getCheckDeductScore()));
            detailTvDeductDes.setText(item.getCheckComment());
            refreshRemarkedPhoto(item.getCheckPictures());
        }

        //已提交数据
        if (isCommitted) {
            // Read-only mode shows the stored review; a null deduction displays as 0.
            if (item != null) {
                reviewDetailTvIsCheck.setText(item.getDoReviewCheck() == 0 ? "否" : "是");
                reviewDetailTvDeductPoints.setText(String.valueOf(item.getReviewDeductScore() == null ? 0 : item.getReviewDeductScore()));
                reviewDetailTvDeductDes.setText(item.getReviewComment());
                refreshRemarkReviewedPhoto(item.getReviewPictures());
            }
        } else {
            //未提交数据
            if (itemsDataChangedMap.get(mCurItemId) != null) {
                //有缓存
                minusAddView.setNumber(itemsDataChangedMap.get(mCurItemId).getReviewDeductScore() != null ? itemsDataChangedMap.get(mCurItemId).getReviewDeductScore() : null, true);
                // The changed row is preferred over the loaded one; both radios are set
                // explicitly, so exactly one ends up checked.
                rbYes.setChecked(itemsDataChangedMap.get(mCurItemId).getDoReviewCheck() == 1 ? true : false);
                rdNo.setChecked(itemsDataChangedMap.get(mCurItemId).getDoReviewCheck() == 1 ? false : true);
                etPointsDeduction.setText(itemsDataChangedMap.get(mCurItemId).getReviewComment());
                refreshRemarkReviePhoto(itemsDataChangedMap.get(mCurItemId).getReviewPictures());
            } else {
                if (item != null) {
                    //没缓存
                    minusAddView.setNumber(item.getReviewDeductScore(), true);
                    rbYes.setChecked(item.getDoReviewCheck() == 1 ? true : false);
                    rdNo.setChecked(item.getDoReviewCheck() == 1 ? false : true);
                    etPointsDeduction.setText(item.getReviewComment());
                    refreshRemarkReviePhoto(item.getReviewPictures());
                } else {
                    // With no row for the id, the input resets to the defaults: yes checked, no
                    // deduction, no comment and no photos.
                    minusAddView.setNumber(null, true);
                    rbYes.setChecked(true);
                    rdNo.setChecked(false);
                    etPointsDeduction.setText("");
                    refreshRemarkReviePhoto(null);
                }
            }
        }


        // The title is the item's 1-based number joined to its sub-dimension name, for example
        // "3-" followed by the name.
        tvCurItemTitle.setText(mCurExamNumber + "-" + item.getBizSubDimName());

        // Six rows are rebuilt on every switch in a fixed order; the department row is passed as
        // not selectable.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("应得分", String.valueOf(item.getSettingScore())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("抽样标准", item.getSampling()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", item.getTerms()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", item.getCheckMethods()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("评分标准", item.getStandardsOfGrading()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", item.getFuncDimName(), false));
        standardAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the original check photos using the same parsing as the saved review photos: null or
     * unparsable entries are skipped and the rest get the picture base URL prepended.
     */
    private void refreshRemarkedPhoto(String pics) {

        if (photoDetailAdapter == null) {
            photoDetailAdapter = new PhotoDetailAdapter(getActivity());
            detailRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);
        }

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)) {
            List<String> piclist = GsonHelper.fromJson(pics, List.class);
            for (String path : piclist) {
                if (path == null) continue;
                try {
                    UploadImgBean.ValueBean bean = GsonHelper.fromJson(path, UploadImgBean.ValueBean.class);
                    if (bean == null) {
                        continue;
                    }
                    list.add(CoreManage.getPicUrl() + bean.getFilePath());
                } catch (Exception ignored) {
                }
            }
        }
        photoDetailAdapter.updatePhotos(list);
    }

    /**
     * 添加最后一个考核项数据 到buffer
     */
    private void addLastExamData() {
        //判断是否需要缓存数据,isCommitted==true 表示已提交,不需要保存数据
        if (!(isCommitted)) {
            //未提交,则缓存数据
            CommonIssuesData itemsBean = itemsUserDataMap.get(mCurItemId);
            // Stores the current item's input just as refreshRemarkUI does, but without the "yes
            // with no deduction" guard and without touching the exam flags. It assumes mCurItemId
            // is a loaded id and that the photo selector adapter has already been created.
            itemsBean.setDoReviewCheck(rbYes.isChecked() ? 1 : 0);

            if (rbYes.isChecked()) {//参与考核
                if (itemsUserDataMap.get(mCurItemId) != null) {
                    itemsBean.setNoReviewScore(0 - (itemsUserDataMap.get(mCurItemId).getNoCheckScore()));
                }
            } else {//不参与考核
                if (itemsUserDataMap.get(mCurItemId) != null) {
                    itemsBean.setNoReviewScore(itemsUserDataMap.get(mCurItemId).getSettingScore() - itemsUserDataMap.get(mCurItemId).getNoCheckScore());
                }
            }
            // A missing deduction is stored as 0, as in the item switch.
            itemsBean.setReviewDeductScore(minusAddView.getNumber() != null ? minusAddView.getNumber() : 0);
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setReviewPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            } else {
                itemsBean.setReviewPictures("");
            }
            itemsBean.setReviewComment(etPointsDeduction.getText().toString().trim());
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsUserDataMap.get(mCurItemId).getSettingScore());
            itemsBean.setCommonRate(itemsUserDataMap.get(mCurItemId).getCommonRate());
            itemsBean.setIsCommonIssue(1);

            // This stores the last item shown, which no item switch has written back yet.
            itemsDataChangedMap.put(mCurItemId, itemsBean);
        }
    }

    /**
     * Validates, stores the current item, uploads the local photos of every changed row, then
     * merges the results with the already uploaded photos and submits. If the photo upload fails,
     * the rows are saved locally.
     */
    final void uploadPics(boolean isFinish, String auditorsName) {
        if (itemsUserDataMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项数据为空！");
            return;
        }
        // Validation comes before the progress dialog, so a blocked upload leaves no dialog open.
        if (isIllegalCheck()) {
            return;
        }

        ProgressDialog.showLoading(getActivity(), "上传图片中...");
        // Stores the current item's input so it is part of the changed map scanned next.
        addLastExamData();

        List<NKSelectedImgBean> needUpdatePicList = new ArrayList<>();
        List<NKSelectedImgBean> originHttpPicList = new ArrayList<>();

        for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
            // Rows stored with "" as their pictures parse to null or an empty list and are skipped
            // by the next check.
            List<String> picList = GsonHelper.fromJson(map.getValue().getReviewPictures(), List.class);
            if (picList == null || picList.isEmpty()) continue;
            int size = picList.size();
            for (int i = 0; i < size; i++) {
                //JSON形式的为已上传图片,其余为待上传的本地图片
                if (picList.get(i).startsWith("{") && picList.get(i).endsWith("}")) {
                    // An entry wrapped in braces is treated as already uploaded. Each entry keeps
                    // its item id and position, so ["{...}", "/sdcard/a.jpg"] puts index 0 here
                    // and queues index 1 for upload.
                    originHttpPicList.add(new NKSelectedImgBean(map.getKey(), i, picList.get(i)));
                } else {
                    needUpdatePicList.add(new NKSelectedImgBean(map.getKey(), i, picList.get(i)));
                }
            }
        }

        // Only local paths are sent for upload; the success callback receives the uploaded
        // entries, which still carry their item ids.
        RxRequestCenter.uploadPics(getActivity(), needUpdatePicList, new RxRequestCenter.OnPicUploadListener() {
            @Override
            public void onPicUploadFailed(String msg) {

                // On failure the progress dialog closes and every changed row is saved locally,
                // flagged so the next load queues it again.
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                //上传失败,保存数据到本地
                saveUserDataToLocal();


            }

            @Override
            public void onPicUploadSuccess(List<NKSelectedImgBean> picList) {

                //预加载已上传的图片
                Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Loads each uploaded image once into a throwaway ImageView to warm
                        // Glide's cache; this runs on the main thread after a hop through io.
                        for (NKSelectedImgBean bean : picList) {
                            Glide.with(getActivity()).load(CoreManage.getPicUrl() + bean.getPicPath()).into(new ImageView(getActivity()));
                        }
                    }
                });
                ((BaseActivity) getActivity()).addSubscribe(disposable);

                //成功上传图片,接下来传提交分数
                picList.addAll(originHttpPicList);
                // The merged list holds both newly uploaded and previously uploaded entries, so
                // submitScore can rebuild each row's full picture list.
                submitScore(isFinish, auditorsName, picList);
            }
        });
    }

    private void submitScore(boolean isFinish, String auditorsName, List<NKSelectedImgBean> uploadedImgList) {
        // Reuses the progress dialog opened by uploadPics and only changes its text.
        ProgressDialog.setMessage("上传数据中...");

        List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
        SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
        // The project entry is sent with these fixed status codes on every submission.
        projectsBean.setCheckStatus(9);
        projectsBean.setReviewStatus(0);
        projectsBeanList.add(projectsBean);

        List<CommonIssuesData> commonIssuesDataList = new ArrayList<>();
        // The images are sorted by NKSelectedImgBean's own ordering before grouping, and each
        // item's pictures are collected in that sorted order.
        Collections.sort(uploadedImgList);

        // Every changed row's pictures are rebuilt from the server-side entries, replacing the
        // local paths it held before.
        for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
            List<String> curItemPicList = new ArrayList<>();
            for (NKSelectedImgBean imgBean : uploadedImgList) {
                if (TextUtils.equals(imgBean.getItemId(), map.getKey())) {
                    curItemPicList.add(imgBean.getPicPath());
                }
            }
            if (!curItemPicList.isEmpty()) {
                String jsonPics = GsonHelper.toJson(curItemPicList);
                map.getValue().setReviewPictures(jsonPics);
            } else {
                // A row left with no pictures is sent with an empty string, which clears its
                // review pictures.
                map.getValue().setReviewPictures("");
            }

            commonIssuesDataList.add(map.getValue());
        }

        // The request carries only the common-issue rows; the dimension and item lists are set to
        // empty lists below.
        SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, commonIssuesDataList);

        List<SubmitDataReq.DimensionsBean> dimensionsBeans = new ArrayList<>();
        submitDataReq.setDimensions(dimensionsBeans);
        List<SubmitDataReq.ItemsBean> itemsBeans = new ArrayList<>();
        submitDataReq.setItems(itemsBeans);
        // Network failure saves the edited rows locally, just as a failed photo upload does.
        RxRequestCenter.queryData(getActivity(), RxRequestCenter.api2(false).submitOfflineTurnsAuditData(RequestBodyWrap.wrap(submitDataReq)), new RxCallBack<OfflineTurnsAuditDataBean>() {
            @Override
            public void onFailed(String failMsg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                saveUserDataToLocal();
            }

            @Override
            public void onSuccess(OfflineTurnsAuditDataBean auditDataBean) {
                ProgressDialog.stopLoading();

                // Only code 0 counts as success. Any other code shows the server message and
                // leaves the changed map and the local database as they were.
                if (auditDataBean.getCode() == 0) {
                    //更新本地数据
                    updateRemoteUserData(isFinish, auditDataBean);

                    // Only a finishing upload posts a MessageEvent with the value 2.
                    ToastUtils.getInstance().showToast(getActivity(), "上传评分成功");
                    if (isFinish) {
                        //刷新数据
                        EventBus.getDefault().post(new MessageEvent(2));
                    }


                } else {
                    ToastUtils.getInstance().showToast(getActivity(), auditDataBean.getMessage());
                }
            }
        });
    }

    /**
     * 更新本地(将服务器返回的数据本地更新)
     */
    private void updateRemoteUserData(boolean isFinish, OfflineTurnsAuditDataBean auditDataBean) {
        // Runs the database work on io: it stores the server's returned rows with this turn and
        // project attached, then clears the local-cache state. Back on the main thread it clears
        // the changed map.
        if (auditDataBean == null) return;

        Disposable disposable = Observable.create(e -> {
            // The response value is used without a null check; an empty commonIssues list skips
            // the save but still clears the state flag.
            List<CommonIssuesData> itemsBeanList = auditDataBean.getValue().getCommonIssues();
            if (!itemsBeanList.isEmpty()) {
                for (CommonIssuesData bean : itemsBeanList) {
                    bean.setAuditTurnsId(mCurTurnsId);
                    bean.setAuditTurnsPrjId(mCurProjectId);
                }
                CommonDatabase.getInstance().commonIssuesDao().saveList(itemsBeanList);
            }
            //恢复数据状态为云端数据
            CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, false);
            // The state record is keyed by the turn id joined directly to the project id; the same
            // key is used in saveUserDataToLocal.
            e.onNext(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            //恢复标识
            itemsDataChangedMap.clear();
            // After finishing, detail mode is forced and data is reloaded, so getUserData sets
            // isCommitted and shows the saved review read-only.
            if (isFinish) {
                mIsEditOrDetail = false;
                getUserData();
            }

        }, throwable -> ToastUtils.getInstance().showToast(CommonIssuesReviewFragment.this.getActivity(), "更新数据库失败"));
        ((BaseActivity) getActivity()).addSubscribe(disposable);
    }

    /**
     * 将数据保存到本地
     */
    private void saveUserDataToLocal() {
        // Runs on io: each changed row gets the turn and project ids and the not-uploaded flag,
        // the rows are saved, and the per-project update record is inserted or set to the
        // local-cache state. The dialog afterwards tells the user the data was kept locally.
        Disposable disposable = Observable.create(e -> {
            List<CommonIssuesData> commonIssuesList = new ArrayList<>();
            for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
                CommonIssuesData itemsBean = map.getValue();
                itemsBean.setAuditTurnsId(mCurTurnsId);
                itemsBean.setAuditTurnsPrjId(mCurProjectId);
                // This flag makes getUserData put the row back into the changed map on the next
                // load, so it is resent.
                itemsBean.setLocalCacheNoUpload(true);
                commonIssuesList.add(itemsBean);
            }
            CommonDatabase.getInstance().commonIssuesDao().saveList(commonIssuesList);

            // The record is keyed by turn id plus project id; a missing record is created with 0L
            // and the local state true, otherwise only its state is set to true.
            ProjectUserDataUpdate dataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + mCurProjectId);
            //判断是否存储过，没有存储则插入一条新数据
            if (dataUpdate == null) {
                ProjectUserDataUpdate update = new ProjectUserDataUpdate(mCurTurnsId + mCurProjectId, mCurTurnsId, mCurProjectId, 0L, true);
                CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(update);
            } else {
                //更新数据状态为本地缓存
                CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, true);
            }

            e.onNext(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            CommonDialog.showLoading(CommonIssuesReviewFragment.this.getActivity(), null, "网络不好，已保存至本地！");
            CommonDialog.showCommonKnowMsg("我知道了");
        }, throwable -> ToastUtils.getInstance().showToast(CommonIssuesReviewFragment.this.getActivity(), "更新数据库失败"));
        ((BaseActivity) getActivity()).addSubscribe(disposable);
    }


    /**
     * 获取复核数据列表
     */
    public Map<String, CommonIssuesData> getItemsDataChangedList() {
        //将最后一题数据添加到数据列表
        if (!itemsUserDataMap.isEmpty()) {
            // The current item is stored before returning, but only when rows are loaded, because
            // addLastExamData needs a loaded row for mCurItemId.
            addLastExamData();
        }
        // Returns the live map rather than a copy; callers see and can change the same entries
        // this fragment uploads.
        return itemsDataChangedMap;
    }

    /**
     * 获取考核项目列表
     */
    public List<ExamBean> getAllExamList() {
        // Marks the current item finished before returning the live list, with the same bounds
        // check used for an empty list.
        if (mCurExamIndex <= examBeanList.size() - 1) {
            examBeanList.get(mCurExamIndex).setFinished(true);
        }
        return examBeanList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture selector's CHOOSE_REQUEST is handled; any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                List<String> selectedList = new ArrayList<>();
                for (LocalMedia media : localMediaList) {
                    // The compressed path of each picked media item is used; the selector adapter
                    // exists because only its add button opens the picker.
                    selectedList.add(media.getCompressPath());
                }

                mICPhotoSelectAdapter.addPhotos(selectedList);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the item-selection dialog so it does not outlive the fragment.
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }
}
