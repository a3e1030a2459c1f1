/*
 * A lazily loaded scoring tab for the common-issue items of one project in the current audit turn.
 * On first load it reads the saved items from the local database and builds the navigation list
 * and two maps: saved data, and changed data that still has to be sent. It then shows either an
 * editable form or a read-only detail panel. Moving between items goes through refreshRemarkUI,
 * which writes the form back into the current item before showing the next one. Saving or
 * finishing runs uploadPics, then submitScore; on success the server's rows replace the local
 * ones, and on any network failure the changed rows are cached locally with a pending-upload flag.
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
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
 * 通用问题打分--打分tab
 */
public class CommonIssuesRemarkFragment extends BaseLazyFragment {
    private static final String TAB_TITLE = "tab_title";
    private static final String TAB_ID = "tab_id";

    //data
    private int mTabIndex;
    /**
     * Project id from the fragment arguments; the turns id is read in initViews. They are the
     * query key for getUserData, and their concatenation keys the project's pending-upload record.
     */
    private String mCurProjectId;
    private String mCurTurnsId;

    //界面是否准备完成
    boolean isReady;
    //项目是否已最终确认提交
    boolean isCommitted;
    //true:外部编辑跳入   false:最终确认提交后不可编辑  点击详情
    boolean mIsEditOrDetail;
    /**
     * One ExamBean per loaded item in database order, index i and display number i+1; its finished
     * and canExam flags are what SelExamItemDialog shows.
     */
    List<ExamBean> examBeanList = new ArrayList<>();
    List<String> itemIdList = new ArrayList<>();
    //已改变或提交到服务器的评分数据
    Map<String, CommonIssuesData> itemsDataChangedMap = new HashMap<>();
    //用户已保存的数据(用户从数据库中查询)
    Map<String, CommonIssuesData> itemsUserDataMap = new HashMap<>();

    @BindView(3551)
    TextView tvCurItemTitle;
    /**
     * Shows the 1-based position of the current item, while tvAllNumber shows the number of loaded
     * items.
     */
    @BindView(3552)
    TextView tvCurNumber;
    @BindView(3538)
    TextView tvAllNumber;
    @BindView(2985)
    NestedScrollView content;
    @BindView(3340)
    ProgressBar progressBar;
    /**
     * Editable form, shown when mIsEditOrDetail is true; remarkedDetailPanel is the read-only
     * panel, and the code shows only one of the two at a time.
     */
    @BindView(3356)
    LinearLayout remarkPanel;
    /**
     * Holds the deduction; getNumber() returns null when nothing is entered, and a value of 0 is
     * treated as not taking part in the assessment.
     */
    @BindView(3255)
    MinusAddView minusAddView;
    /**
     * rbYes means the item takes part in the assessment; rdNo is always set to its opposite when
     * an item is loaded.
     */
    @BindView(3348)
    AppCompatRadioButton rbYes;
    @BindView(3349)
    AppCompatRadioButton rdNo;
    @BindView(3384)
    CustomRecyclerView rvPhotoSelector;
    @BindView(3385)
    RecyclerView rvStandardDetails;
    @BindView(3035)
    InnerScollEditText etPointsDeduction;
    @BindView(3619)
    TextView tvTextNum;
    @BindView(3634)
    TextView tvUploadScore;
    @BindView(3562)
    TextView tvFinishThis;
    @BindView(3553)
    TextView tvDimChecker;

    /**
     * Read-only detail views, filled by refreshRemarkUI only when isCommitted is true.
     */
    @BindView(3013)
    CustomRecyclerView detailRvPhoto;
    @BindView(3016)
    TextView detailTvIsCheck;
    @BindView(3015)
    TextView detailTvDeductPoints;
    @BindView(3014)
    TextView detailTvDeductDes;
    @BindView(3611)
    TextView tvTabScore;
    @BindView(3000)
    View dashView;
    @BindView(3357)
    LinearLayout remarkedDetailPanel;
    @BindView(3400)
    ImageView scoreLogo;
    @BindView(3403)
    TextView scoreText;
    @BindView(3593)
    TextView tvScoreTips;
    @BindView(3170)
    ImageView ivLastItem;//上一项
    @BindView(3172)
    ImageView ivNextItem;//下一项
    @BindView(3579)
    TextView tvMoreScoreItem;//更多评分项

    /**
     * Created on the first refreshRemarkPhoto call, which only the editable branch of
     * refreshRemarkUI makes; it holds the photo list of the item on screen.
     */
    private ICPhotoSelectAdapter mICPhotoSelectAdapter;
    private int noCheckScore;
    private ICRemarkBean icRemarkBean;
    /**
     * Backs rvStandardDetails; standardList is cleared and rebuilt with six fixed rows for each
     * item shown.
     */
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    private PhotoDetailAdapter photoDetailAdapter;
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    /**
     * Options for the responsible-department picker; mCurFunDimId is found by matching a
     * department name against this list.
     */
    List<FuncDimBean> mFunDimNameList = new ArrayList<>();//责任部门

    /**
     * Which item the form is showing. refreshRemarkUI saves the form under these values before it
     * replaces them with the target item's.
     */
    int mCurExamIndex;
    String mCurFunDimId;
    String mCurFunDimName;
    String mCurItemId;
    String mCurItemCode;
    String mCurExamNumber;


    /**
     * Arguments go into a Bundle so they survive fragment re-creation; the keys must match the
     * ones onCreate reads.
     */
    public static CommonIssuesRemarkFragment newInstance(int tabIndex, String curProjectId, boolean isEditOrDetail) {
        CommonIssuesRemarkFragment fragment = new CommonIssuesRemarkFragment();
        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);
        args.putString("curProjectId", curProjectId);
        args.putBoolean("isEditOrDetail", isEditOrDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the arguments before calling super.onCreate; with no arguments the tab index stays
        // 0, the project id null and the mode read-only.
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt("tab_index");
            mCurProjectId = getArguments().getString("curProjectId");
            mIsEditOrDetail = getArguments().getBoolean("isEditOrDetail");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_common_issues_remark;
    }

    /**
     * Loads the item data only when the tab is first lazily loaded, not when the fragment is
     * created.
     */
    @Override
    protected void onLazyLoad() {
        getUserData();
    }

    @Override
    protected void initViews(View view) {
        // The turns id comes from shared temp state and is needed before getUserData runs its
        // database query.
        mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        // Each row shows a title and a value. Rows whose bean can be selected get a clickable
        // value that opens the department picker.
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(), R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());
                // Hides the divider only under the last row, so the list has no trailing line.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }

                if (bean.isCanSelect()) {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener((View v) -> {
                        // Picking a department stores its label and id as the current choice and
                        // writes the label into the row at once.
                        BottomPicker.buildBottomPicker(mContext, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int index, String label, String id) {
                                mCurFunDimName = label;
                                mCurFunDimId = id;
                                holder.setText(R.id.tv_content, label);
                            }
                        });
                    });
                    //刷新 mCurFunDimId
                    mCurFunDimName = holder.getTextView(R.id.tv_content).getText().toString().trim();
                    // Re-derives the department id from the text the row shows, taking the first
                    // name that matches; if nothing matches, the previous id stays.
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

                // The grading-standard row gets its own background and text colors, which override
                // the colors set just above.
                if (TextUtils.equals(bean.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {
                    // Other rows set the background and colors explicitly, because recycled views
                    // may still carry the highlighted row's style.
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(bean.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }

            }

        };
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);


        // Saves progress without finishing: same upload path, with isFinish false and no auditor
        // name.
        tvUploadScore.setOnClickListener(v -> {
            uploadPics(false, null);
        });
        tvFinishThis.setOnClickListener(v -> {
            // Stops before any dialog if the current form fails validation.
            if (isIllegalCheck()) {//不合法判断
                return;
            }

            //当前项为最后一项时，不点击更多时，最后一项的状态无法更改为"已评分"，这里进行状态更改
            if (mCurExamIndex <= examBeanList.size() - 1) {
                // Marks the item on screen as scored. The guard skips this when the list is empty,
                // since then size-1 is -1 and index 0 fails the check.
                examBeanList.get(mCurExamIndex).setFinished(true);
            }

            // The confirm dialog returns the entered auditor name, which is passed through to
            // uploadPics.
            EditAndSubmitDialog.showLoading(getActivity(), new EditAndSubmitDialog.CustomConfirmInterface() {
                @Override
                public void confirmCancalButtonClick() {

                }

                @Override
                public void confirmSureButtonClick(String auditorsName) {

                    // At the first unscored item, asks a second time and returns, so uploadPics
                    // runs once either way; if every item is finished it uploads directly.
                    for (ExamBean bean : examBeanList) {
                        if (bean.isFinished()) {
                            continue;
                        }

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

                    uploadPics(true, auditorsName);

                }
            }, "当前维度评分完成？");

        });

        // Only afterTextChanged does work: it updates the character counter.
        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Counts the trimmed text, so "  abc " shows 3/300.
                tvTextNum.setText(text.length() + "/300");
            }
        });

        // Draws the dashed divider with a software layer instead of the hardware layer.
        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    /**
     * 不合法判断
     *
     * @return
     */
    public boolean isIllegalCheck() {
        // Runs only after loading and while still editable; in read-only mode it always passes.
        if (isReady && !isCommitted) {
            // Rule one: an item that takes part needs a deduction number; for example rbYes
            // checked with an empty number shows a toast and blocks.
            if (rbYes.isChecked()) {
                if (minusAddView.getNumber() == null) {
                    ToastUtils.getInstance().showToast(getActivity(), "参与考核时请填写扣分！");
                    return true;
                }
            }
            // Rule two: any non-zero deduction needs a comment; for example a deduction of 2 with
            // a blank comment blocks, while 0 or an empty number passes.
            if (minusAddView.getNumber() != null && minusAddView.getNumber() != 0) {
                if (TextUtils.isEmpty(etPointsDeduction.getText().toString().trim())) {

                    ToastUtils.getInstance().showToast(getActivity(), "请填写扣分说明！");
                    return true;
                }
            }
        }
        return false;
    }

    final void showContent() {
        // Swaps the loading spinner for the content; it is called on both success and error, so
        // the spinner never stays up.
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        if (!content.isShown()) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据
     */
    public void getUserData() {
        // Queries the items of this turn and project on the IO scheduler and handles them on the
        // main thread. The subscription is registered with the host activity so it can be disposed
        // there.
        Disposable disposable = CommonDatabase.getInstance().commonIssuesDao().selectByPrjId(mCurTurnsId, mCurProjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CommonIssuesData>>() {
                    @Override
                    public void accept(List<CommonIssuesData> itemsBeans) throws Exception {
                        // An empty result leaves the lists, maps and current index as they were,
                        // and still applies the mode and refresh below.
                        if (!itemsBeans.isEmpty()) {
                            minusAddView.setEnabled(true);

                            // Clears all four collections so a reload, such as the one after a
                            // final submit, does not keep stale items.
                            itemIdList.clear();
                            examBeanList.clear();
                            itemsUserDataMap.clear();
                            itemsDataChangedMap.clear();

                            int size = itemsBeans.size();
                            for (int i = 0; i < size; i++) {
                                itemIdList.add(itemsBeans.get(i).getItemId());
                                // For example, the third row becomes index 2 with display number
                                // "3".
                                examBeanList.add(new ExamBean(i, itemsBeans.get(i).getItemId(), itemsBeans.get(i).getItemCode(), String.valueOf(i + 1), itemsBeans.get(i).getBizSubDimName(), itemsBeans.get(i).getStandardsOfGrading()));
                                itemsUserDataMap.put(itemsBeans.get(i).getItemId(), itemsBeans.get(i));

                                // Rows cached after a failed upload go straight back into the
                                // changed map, so the next upload sends them again.
                                if (itemsBeans.get(i).isLocalCacheNoUpload()) {//本地缓存未上传的数据
                                    itemsDataChangedMap.put(itemsBeans.get(i).getItemId(), itemsBeans.get(i));
                                }
                            }

                            // Before the list dialog opens, the form's state is copied into the
                            // current item's flags when the form is complete: rbYes unchecked, or
                            // a number entered.
                            tvMoreScoreItem.setOnClickListener(v -> {

                                if (!isCommitted) {
                                    if (!rbYes.isChecked() || minusAddView.getNumber() != null) {

                                        //手动更改当前评分项状态
                                        examBeanList.get(mCurExamIndex).setFinished(true);
                                        //未勾选"参与考核"
                                        if (!rbYes.isChecked()) {
                                            // Not taking part, or taking part with a deduction of
                                            // 0, both count as not examined; any other entered
                                            // number counts as examined.
                                            examBeanList.get(mCurExamIndex).setCanExam(false);
                                        } else {//勾选
                                            if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                                                examBeanList.get(mCurExamIndex).setCanExam(false);
                                            } else {
                                                examBeanList.get(mCurExamIndex).setCanExam(true);
                                            }
                                        }
                                    }
                                }

                                // Choosing an item calls refreshRemarkUI with saving on, so the
                                // current form is stored first.
                                SelExamItemDialog.showLoading(getActivity(), examBeanList, new SelExamItemDialog.CustomConfirmInterface() {
                                    @Override
                                    public void onExamItemClick(ExamBean examBean) {
                                        refreshRemarkUI(true, examBean.getIndex(), examBean.getItemId(), examBean.getItemCode(), examBean.getExamNumber());
                                    }
                                });


                            });

                            // Steps back one item and saves the current form on the way; at index
                            // 0 it only shows a toast.
                            ivLastItem.setOnClickListener(v -> {
                                int toIndex = mCurExamIndex;//目标index
                                if (toIndex > 0) {
                                    toIndex--;
                                    refreshRemarkUI(true, toIndex, examBeanList.get(toIndex).getItemId(), examBeanList.get(toIndex).getItemCode(), examBeanList.get(toIndex).getExamNumber());
                                } else {
                                    ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                                }
                            });
                            // Steps forward one item, saving the current form; at the last index
                            // it only shows a toast.
                            ivNextItem.setOnClickListener(v -> {
                                int toIndex = mCurExamIndex;//目标index
                                if (toIndex < examBeanList.size() - 1) {
                                    toIndex++;
                                    refreshRemarkUI(true, toIndex, examBeanList.get(toIndex).getItemId(), examBeanList.get(toIndex).getItemCode(), examBeanList.get(toIndex).getExamNumber());
                                } else {
                                    ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                                }
                            });

                            // Starts on the first item; when items are loaded, the current index
                            // is reset on every reload.
                            mCurExamIndex = 0;//默认第一项
                            mCurItemId = examBeanList.get(mCurExamIndex).getItemId();
                            mCurItemCode = examBeanList.get(mCurExamIndex).getItemCode();
                            mCurExamNumber = examBeanList.get(mCurExamIndex).getExamNumber();
                            isReady = true;
                        }

                        // The mode decides both which panel shows and isCommitted, which the rest
                        // of the class uses to allow or block editing and saving.
                        if (mIsEditOrDetail) {
                            remarkPanel.setVisibility(View.VISIBLE);
                            remarkedDetailPanel.setVisibility(View.GONE);

                            isCommitted = false;
                            tvFinishThis.setVisibility(View.VISIBLE);
                            tvUploadScore.setVisibility(View.VISIBLE);

                        } else {
                            remarkPanel.setVisibility(View.GONE);
                            remarkedDetailPanel.setVisibility(View.VISIBLE);

                            isCommitted = true;
                            tvFinishThis.setVisibility(View.GONE);
                            tvUploadScore.setVisibility(View.GONE);
                        }
                        // 重置状态
                        if (isCommitted) {
                            // Read-only mode marks every item as scored. An item is examined only
                            // if doCheck is non-zero and the saved deduction is above 0, so
                            // doCheck 1 with deduction null counts as not examined.
                            for (ExamBean bean : examBeanList) {
                                bean.setFinished(true);//用户已提交的每个评分项状态默认为已评分
                                if (itemsUserDataMap.containsKey(bean.getItemId())) {
                                    if (itemsUserDataMap.get(bean.getItemId()).getDoCheck() == 0) {
                                        bean.setCanExam(false);
                                    } else {
                                        if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() == null) {
                                            bean.setCanExam(false);
                                        } else {
                                            if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() > 0) {
                                                bean.setCanExam(true);
                                            } else {
                                                bean.setCanExam(false);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            for (ExamBean bean : examBeanList) {
                                // Editable mode marks an item finished if it has unsent changes or
                                // a saved deduction.
                                if (itemsDataChangedMap.containsKey(bean.getItemId())
                                        || (itemsUserDataMap.get(bean.getItemId()) != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null)) {
                                    bean.setFinished(true);
                                }
                                if (itemsUserDataMap.containsKey(bean.getItemId())) {
                                    if (itemsUserDataMap.get(bean.getItemId()).getDoCheck() == 0) {
                                        bean.setCanExam(false);
                                    } else {
                                        if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() == null) {
                                            // Unlike read-only mode, an item that takes part but
                                            // has no deduction yet counts as examined; a deduction
                                            // of 0 or less counts as not examined.
                                            bean.setCanExam(true);
                                        } else {
                                            if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() > 0) {
                                                bean.setCanExam(true);
                                            } else {
                                                bean.setCanExam(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Shows the current item without saving, because the form does not hold
                        // any item's data yet.
                        refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);
                        showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a query error the message is shown and the content revealed; isReady
                        // is still set, so validation runs on whatever the form holds.
                        throwable.printStackTrace();
                        ToastUtils.getInstance().showToast(getActivity(), throwable.getMessage());
                        showContent();
                        isReady = true;
                    }
                });

        ((BaseActivity) getActivity()).addSubscribe(disposable);

    }


    /**
     * The adapter and its horizontal layout are created on first use only. The pictures value is a
     * JSON array; an empty value shows no photos, and null entries are skipped.
     */
    private void refreshDetailPhoto(String pics) {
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
                list.add(path);
            }
        }
        photoDetailAdapter.updatePhotos(list);
    }

    /**
     * The editable photo list is also created once. Its add button opens the picker, limited to
     * the slots left out of nine.
     */
    private void refreshRemarkPhoto(String pics) {
        if (mICPhotoSelectAdapter == null) {
            mICPhotoSelectAdapter = new ICPhotoSelectAdapter(getActivity());
            rvPhotoSelector.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvPhotoSelector.setAdapter(mICPhotoSelectAdapter);
            mICPhotoSelectAdapter.setAddListener(new ICPhotoSelectAdapter.AddPhotoClickListener() {
                @Override
                public void onAddClick(int position) {
                    // For example, with 3 photos already selected the picker allows up to 6 more.
                    PicSelectUtil.selectPicture(CommonIssuesRemarkFragment.this, 9 - mICPhotoSelectAdapter.getSelectedPhotos().size());
                }

                @Override
                public void onDelClick(String photo) {

                }
            }, getActivity());
        }
        // Unlike the detail list, entries here are passed through unfiltered, so the adapter gets
        // exactly the stored array.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)) {
            List<String> piclist = GsonHelper.fromJson(pics, List.class);
            list.addAll(piclist);
        }
        mICPhotoSelectAdapter.updatePhotos(list);

    }

    /**
     * @param isAddData  true:保存当前项数据   false:不保存当前项数据
     */
    final void refreshRemarkUI(boolean isAddData, int curIndex, String curItemId, String curItemCode, String curExamNumber) {

        // Nothing to show or save when no items were loaded; navigation does nothing in that case.
        if (itemsUserDataMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项数据为空！");
            return;
        }
        // Saves only when editable, when saving is asked for, and when the form is complete. For
        // example, taking part with an empty number skips the save, but the move to the target
        // item still happens.
        if (!isCommitted && (!rbYes.isChecked() || minusAddView.getNumber() != null) && isAddData) {
            //保存当前项数据
            CommonIssuesData itemsBean = itemsUserDataMap.get(mCurItemId);
            itemsBean.setDoCheck(rbYes.isChecked() ? 1 : 0);
            itemsBean.setDoReviewCheck(null);
            // The not-checked score is 0 when the item takes part, else its full setting score;
            // for example setting 5 with rbYes unchecked stores 5.
            itemsBean.setNoCheckScore(rbYes.isChecked() ? 0 : itemsUserDataMap.get(mCurItemId).getSettingScore());
            // An empty deduction is stored as 0.
            itemsBean.setCheckDeductScore(minusAddView.getNumber() == null ? 0 : minusAddView.getNumber());
            // checkPictures takes the selected photos; removing every photo clears it to "".
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setCheckPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            } else {
                itemsBean.setCheckPictures("");
            }
            itemsBean.setCheckComment(etPointsDeduction.getText().toString().trim());
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsUserDataMap.get(mCurItemId).getSettingScore());
            itemsBean.setCommonRate(itemsUserDataMap.get(mCurItemId).getCommonRate());
            itemsBean.setIsCommonIssue(1);
            // Marks the item that was on screen as scored, and sets its examined flag by the same
            // rule the list dialog uses.
            examBeanList.get(mCurExamIndex).setFinished(true);
            for (ExamBean bean : examBeanList) {
                if (TextUtils.equals(bean.getItemId(), mCurItemId)) {
                    if (!rbYes.isChecked()) {
                        bean.setCanExam(false);
                    } else {
                        if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {//扣分0 视为不参与考核
                            bean.setCanExam(false);
                        } else {
                            bean.setCanExam(true);
                        }
                    }
                }
            }
            // Recording it here is what makes uploadPics and saveUserDataToLocal include this
            // item.
            itemsDataChangedMap.put(mCurItemId, itemsBean);
        }

        // From here on the current-item fields point at the target item.
        mCurItemId = curItemId;
        mCurItemCode = curItemCode;
        mCurExamIndex = curIndex;
        mCurExamNumber = curExamNumber;
        tvCurNumber.setText(String.valueOf(curIndex + 1));
        tvAllNumber.setText(String.valueOf(itemsUserDataMap.size()));
        CommonIssuesData userDataMap = itemsUserDataMap.get(mCurItemId);//用户保存的数据
        // Read-only mode shows saved values only; a missing deduction is shown as 0.
        if (isCommitted) {
            if (userDataMap != null) {
                detailTvIsCheck.setText(userDataMap.getDoCheck() == 0 ? "否" : "是");
                detailTvDeductPoints.setText(String.valueOf(userDataMap.getCheckDeductScore() == null ? 0 : userDataMap.getCheckDeductScore()));
                detailTvDeductDes.setText(userDataMap.getCheckComment());
                refreshDetailPhoto(userDataMap.getCheckPictures());
            }

        } else {
            // Editable mode loads unsent changes first, then saved data; with neither, it falls
            // back to taking part, an empty number, an empty comment and no photos.
            if (itemsDataChangedMap.get(mCurItemId) != null) {
                minusAddView.setNumber(itemsDataChangedMap.get(mCurItemId).getCheckDeductScore() != null ? itemsDataChangedMap.get(mCurItemId).getCheckDeductScore() : null, false);
                rbYes.setChecked(itemsDataChangedMap.get(mCurItemId).getDoCheck() == 1);
                rdNo.setChecked(itemsDataChangedMap.get(mCurItemId).getDoCheck() == 1 ? false : true);
                etPointsDeduction.setText(itemsDataChangedMap.get(mCurItemId).getCheckComment());
                //是否保存了提交的图片
                refreshRemarkPhoto(itemsDataChangedMap.get(mCurItemId).getCheckPictures());
            } else {
                if (userDataMap != null) {
                    minusAddView.setNumber(userDataMap.getCheckDeductScore(), false);
                    rbYes.setChecked(userDataMap.getDoCheck() == 1);
                    rdNo.setChecked(userDataMap.getDoCheck() == 1 ? false : true);
                    etPointsDeduction.setText(userDataMap.getCheckComment());
                    //是否保存了提交的图片
                    refreshRemarkPhoto(userDataMap.getCheckPictures());
                } else {
                    minusAddView.setNumber(null, false);
                    rbYes.setChecked(true);
                    rdNo.setChecked(false);
                    etPointsDeduction.setText("");
                    //是否保存了提交的图片
                    refreshRemarkPhoto(null);
                }
            }
        }

        // The title is the display number, a dash, and the sub-dimension name, for example "3-"
        // followed by the name.
        tvCurItemTitle.setText(mCurExamNumber + "-" + userDataMap.getBizSubDimName());

        // Rebuilds the six detail rows of the item being shown: expected score, sampling, clause,
        // check method, grading standard and department.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("应得分", String.valueOf(userDataMap.getSettingScore())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("抽样标准", userDataMap.getSampling()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", userDataMap.getTerms()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", userDataMap.getCheckMethods()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("评分标准", userDataMap.getStandardsOfGrading()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", userDataMap.getFuncDimName(), false));

        standardAdapter.notifyDataSetChanged();

    }

    /**
     * Writes the form into the current item the same way refreshRemarkUI does, but without the
     * completeness check and without touching ExamBean flags. Callers use it so the item on screen
     * is included in what they send or read.
     */
    private void addLastExamData() {
        if (!isCommitted) {
            //保存当前项数据
            CommonIssuesData itemsBean = itemsUserDataMap.get(mCurItemId);
            itemsBean.setDoCheck(rbYes.isChecked() ? 1 : 0);
            itemsBean.setDoReviewCheck(null);
            itemsBean.setNoCheckScore(rbYes.isChecked() ? 0 : itemsUserDataMap.get(mCurItemId).getSettingScore());
            itemsBean.setCheckDeductScore(minusAddView.getNumber() != null ? minusAddView.getNumber() : 0);
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setCheckPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            } else {
                itemsBean.setCheckPictures("");
            }
            itemsBean.setCheckComment(etPointsDeduction.getText().toString().trim());
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsUserDataMap.get(mCurItemId).getSettingScore());
            itemsBean.setCommonRate(itemsUserDataMap.get(mCurItemId).getCommonRate());
            itemsBean.setIsCommonIssue(1);
            itemsDataChangedMap.put(mCurItemId, itemsBean);
        }
    }

    final void uploadPics(boolean isFinish, String auditorsName) {

        // An empty item set has nothing to upload and only shows a toast.
        if (itemsUserDataMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项数据为空！");
            return;
        }
        //不合法判断
        if (isIllegalCheck()) {
            return;
        }

        ProgressDialog.showLoading(getActivity(), "上传图片中...");

        //添加最后一项评分数据
        addLastExamData();

        List<NKSelectedImgBean> needUpdatePicList = new ArrayList<>();
        List<NKSelectedImgBean> originHttpPicList = new ArrayList<>();

        //所有有改动的评分项
        for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
            List<String> picList = GsonHelper.fromJson(map.getValue().getCheckPictures(), List.class);
            // An item with no stored pictures adds nothing to either list.
            if (picList != null && !picList.isEmpty()) {
                int size = picList.size();
                for (int i = 0; i < size; i++) {
                    if (picList.get(i).startsWith("{") && picList.get(i).endsWith("}")) {
                        originHttpPicList.add(new NKSelectedImgBean(map.getKey(), i, picList.get(i)));
                    } else {
                        needUpdatePicList.add(new NKSelectedImgBean(map.getKey(), i, picList.get(i)));
                    }
                }
            }

        }

        // On upload failure nothing is submitted, and the changed items are cached locally
        // instead.
        RxRequestCenter.uploadPics(getActivity(), needUpdatePicList, new RxRequestCenter.OnPicUploadListener() {
            @Override
            public void onPicUploadFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                saveUserDataToLocal();
            }

            @Override
            public void onPicUploadSuccess(final List<NKSelectedImgBean> picList) {
                // Loads each uploaded picture into a throwaway ImageView on the main thread to
                // warm Glide's cache.
                Disposable disposable = Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                //图片预加载
                                for (NKSelectedImgBean bean : picList) {
                                    Glide.with(getActivity()).load(CoreManage.getPicUrl() + (bean).getPicPath()).into(new ImageView(getActivity()));
                                }
                            }
                        });
                ((BaseActivity) getActivity()).addSubscribe(disposable);
                // Adds the kept entries to the uploaded ones, so submitScore sees every picture of
                // every changed item.
                picList.addAll(originHttpPicList);
                submitScore(isFinish, auditorsName, picList);
            }
        });

    }


    private void submitScore(boolean isFinish, String auditorsName, List<NKSelectedImgBean> uploadedImgList) {

        // Reuses the dialog opened in uploadPics, which stays up until the request ends.
        ProgressDialog.setMessage("上传数据中...");


        List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
        // Sends one project entry for this project and turn with check status 1, plus the changed
        // common-issue rows; the dimension and item lists are sent empty.
        SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
        projectsBean.setCheckStatus(1);
        projectsBeanList.add(projectsBean);

        //通用问题表
        List<CommonIssuesData> commonIssuesDataList = new ArrayList<>();
        // Sorted with NKSelectedImgBean's own ordering before grouping, so each item's pictures
        // come out in that order.
        Collections.sort(uploadedImgList);
        //改变了值的评分项数据
        for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
            List<String> curItemPicList = new ArrayList<>();
            // Gathers the picture paths of this item; an item with none is sent with an empty
            // string, which clears its pictures.
            for (NKSelectedImgBean imgBean : uploadedImgList) {
                if (TextUtils.equals(imgBean.getItemId(), map.getKey())) {
                    curItemPicList.add(imgBean.getPicPath());
                }
            }

            if (!curItemPicList.isEmpty()) {
                String jsonPics = GsonHelper.toJson(curItemPicList);
                map.getValue().setCheckPictures(jsonPics);
            } else {
                map.getValue().setCheckPictures("");
            }

            // The request holds the same objects that are in the maps, so the picture JSON
            // rewritten above also changes the local copies.
            commonIssuesDataList.add(map.getValue());
        }

        SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, commonIssuesDataList);

        List<SubmitDataReq.DimensionsBean> dimensionsBeanList = new ArrayList<>();
        submitDataReq.setDimensions(dimensionsBeanList);

        List<SubmitDataReq.ItemsBean> itemsBeanList = new ArrayList<>();
        submitDataReq.setItems(itemsBeanList);


        RxRequestCenter.queryData(getActivity(),
                RxRequestCenter.api2(false).submitOfflineTurnsAuditData(RequestBodyWrap.wrap(submitDataReq)),
                new RxCallBack<OfflineTurnsAuditDataBean>() {
                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                        // A network failure caches the changed rows locally; itemsDataChangedMap
                        // is not cleared, so a later upload sends them again.
                        ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                        saveUserDataToLocal();
                    }

                    @Override
                    public void onSuccess(OfflineTurnsAuditDataBean bean) {
                        ProgressDialog.stopLoading();
                        // Only code 0 stores the result and clears the changes; any other code
                        // shows the server message and keeps the changes in memory.
                        if (bean.getCode() == 0) {
                            updateRemoteUserData(isFinish, bean);
                            ToastUtils.getInstance().showToast(getActivity(), "上传评分成功");
                            if (isFinish) {
                                // A finished submit also posts MessageEvent(2) on EventBus for
                                // other screens.
                                EventBus.getDefault().post(new MessageEvent(2));
                            }
                        } else {
                            ToastUtils.getInstance().showToast(getActivity(), bean.getMessage());
                        }
                    }
                });

    }


    /**
     * 保存远程数据到数据库
     *
     * @param auditDataBean
     */
    private void updateRemoteUserData(boolean isFinish, OfflineTurnsAuditDataBean auditDataBean) {
        if (auditDataBean == null) {
            return;
        }
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // On the IO scheduler, stamps the server's rows with this turn and project and
                // saves them, then clears the project's pending-upload flag.
                List<CommonIssuesData> commonIssuesList = auditDataBean.getValue().getCommonIssues();
                if (!commonIssuesList.isEmpty()) {
                    for (CommonIssuesData bean : commonIssuesList) {
                        bean.setAuditTurnsId(mCurTurnsId);
                        bean.setAuditTurnsPrjId(mCurProjectId);
                    }
                    //保存到数据库
                    CommonDatabase.getInstance().commonIssuesDao().saveList(commonIssuesList);
                }
                //修改标志位"有未上传数据"
                CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, false);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Back on the main thread the unsent changes are dropped, since the server now
                // holds them.
                itemsDataChangedMap.clear();

                // After a final submit the tab switches to read-only and reloads. getUserData then
                // reads mIsEditOrDetail as false and rebuilds in read-only mode.
                if (isFinish) {
                    mIsEditOrDetail = false;
                    remarkPanel.setVisibility(View.GONE);
                    remarkedDetailPanel.setVisibility(View.VISIBLE);
                    isCommitted = true;
                    tvFinishThis.setVisibility(View.GONE);
                    tvUploadScore.setVisibility(View.GONE);
                    getUserData();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.getInstance().showToast(getActivity(), "更新数据库失败");
            }
        });
        ((BaseActivity) getActivity()).addSubscribe(disposable);


    }

    /**
     * 保存本地数据到数据库
     */
    private void saveUserDataToLocal() {

        // Runs on the IO scheduler after a failed upload or submit. Each changed row is stamped
        // and flagged as not uploaded, so getUserData puts it back in the changed map on the next
        // load.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<CommonIssuesData> commonIssuesList = new ArrayList<>();

                for (Map.Entry<String, CommonIssuesData> map : itemsDataChangedMap.entrySet()) {
                    CommonIssuesData itemsBean = map.getValue();
                    itemsBean.setAuditTurnsId(mCurTurnsId);
                    itemsBean.setAuditTurnsPrjId(mCurProjectId);
                    itemsBean.setLocalCacheNoUpload(true);
                    commonIssuesList.add(itemsBean);
                }
                //保存到数据库
                CommonDatabase.getInstance().commonIssuesDao().saveList(commonIssuesList);

                //处理有无本地未上传数据状态
                ProjectUserDataUpdate dataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + mCurProjectId);
                if (dataUpdate == null) {
                    ProjectUserDataUpdate update = new ProjectUserDataUpdate(mCurTurnsId + mCurProjectId, mCurTurnsId, mCurProjectId, 0L, true);
                    CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(update);
                } else {
                    CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, true);
                }

                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Tells the user the data was kept locally, with a single acknowledge button.
                CommonDialog.showLoading(getActivity(), null, "网络不好，已保存至本地！");
                CommonDialog.showCommonKnowMsg("我知道了");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.getInstance().showToast(getActivity(), "更新数据库失败");
            }
        });

        ((BaseActivity) getActivity()).addSubscribe(disposable);

    }

    /**
     * 获取所有有更改数据的评分选项
     *
     * @return
     */
    public Map<String, CommonIssuesData> getItemsDataChangedList() {

        // Saves the form into the current item first, if items were loaded, so the caller also
        // gets the item on screen. It returns the fragment's own map rather than a new one.
        if (!itemsUserDataMap.isEmpty()) {
            //添加当前项的评分项数据
            addLastExamData();
        }

        return itemsDataChangedMap;
    }

    /**
     * 获取所有评分列表
     *
     * @return
     */
    public List<ExamBean> getAllExamList() {

        //当前项为最后一项时，不点击更多时，最后一项的状态无法更改为"已评分"，这里进行状态更改
        if (mCurExamIndex <= examBeanList.size() - 1) {
            examBeanList.get(mCurExamIndex).setFinished(true);
        }

        return examBeanList;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful multi-select from the picture picker, adding the compressed
        // paths of the chosen media to the current item's photos.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://多选
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    List<String> selectedList = new ArrayList<>();
                    for (LocalMedia media : localMediaList) {
                        selectedList.add(media.getCompressPath());
                    }

                    mICPhotoSelectAdapter.addPhotos(selectedList);

                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the item-list dialog if it is still open, before the fragment is destroyed.
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }
}
