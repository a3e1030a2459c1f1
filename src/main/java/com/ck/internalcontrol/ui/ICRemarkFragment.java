/*
 * Shows and edits the scores of one dimension tab for the current audit turn and project, one
 * assessment item at a time. onLazyLoad reads the tab's base items from the local database, then
 * getUserData overlays the stored user scores and chooses between edit mode and read-only mode.
 * refreshRemarkUI draws an item and, when the user leaves one, saves the form into
 * itemsDataChangedMap, the shared map of pending edits keyed by item id. uploadPics checks the
 * input, adds the current form, uploads local photos and hands off to submitScore. A server
 * success writes the response to the database and clears the pending map, while a network failure
 * stores the pending items locally, flagged as not uploaded, so getUserData can restore them
 * later.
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
import androidx.fragment.app.Fragment;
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
 * 每个维度的评分模块，对应Adapter中每个Item
 */

public class ICRemarkFragment extends BaseLazyFragment {
    /**
     * Argument keys written by newInstance and read in onCreate. Only three have constants;
     * "bizDimCode", "curProjectId" and "isEditOrDetail" are string literals in both methods and
     * must stay identical there.
     */
    private static final String TAB_INDEX = "tab_index";
    private static final String TAB_ID = "tab_id";
    private static final String TAB_TITLE = "tab_title";


    /**
     * Dimension id of this tab. It is the tab filter in every database query and is sent as
     * bizDimId on each submitted item.
     */
    private String mTabId;
    /**
     * Compared against "重大违规" throughout; on that tab the deduction cap becomes 100 and a
     * responsibility department must be chosen for each item.
     */
    private String mTabTitle;
    /**
     * Zero-based tab position, used only to build exam numbers: tab index 1 with item sn "4" gives
     * "2.4".
     */
    int mTabIndex;
    /**
     * Joined to the project id to form the default bizDimAppId; for project "P1" and code "D2"
     * that is "P1D2".
     */
    String mBizDimCode;

    /**
     * Renders the detail rows of the current item; refreshRemarkUI refills standardList in place
     * and then calls notifyDataSetChanged, so the list object itself must never be replaced.
     */
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    private ICRemarkBean icRemarkBean;

    /**
     * One ExamBean per base item in load order, whose index matches its position. Its finished and
     * canExam flags drive the marks shown in SelExamItemDialog.
     */
    List<ExamBean> examBeanList = new ArrayList<>();

    List<String> itemIdList = new ArrayList<>();

    /**
     * Base item definitions keyed by item id. Its size is the "all" counter, and an empty map
     * makes uploadPics refuse to run.
     */
    Map<String, OfflineTurnsItemsBean.ValueBean.ItemsBean> itemsBeanMap = new HashMap<>();
    /**
     * 当前数据
     */
    private String mCurTurnsId;
    /**
     * Project being scored. Together with mCurTurnsId it scopes every database read and write and
     * forms the key of the not-uploaded marker.
     */
    String mCurProjectId;

    /**
     * Dimension app id sent in submitScore. It starts as project id plus biz dim code and is
     * replaced by the stored dimension's app id when getUserData finds one.
     */
    String bizDimAppId;
    /**
     * 维度检查状态，9 为已完成
     */
    private int mBizDimCheckStatus;
    /**
     * The four mCur fields form a cursor on the displayed item. refreshRemarkUI sets them
     * together, and they still point at the previous item while its form is being saved.
     */
    String mCurItemId;
    String mCurItemCode;
    String mCurExamNumber;
    int mCurExamIndex;

    /**
     * 重大违规功能维度带过来的
     */
    String mCurFunDimName;
    /**
     * Department chosen in the picker, or found by name while binding rows. refreshRemarkUI clears
     * it after copying it into a saved item, so the next item starts without a choice.
     */
    String mCurFunDimId;

    /**
     * Pending edits keyed by item id, each a ready-to-submit bean. Entries come from navigation,
     * addLastExamData and unsent local cache rows; a later put for the same item replaces the
     * earlier one, and the map is emptied only after a successful submit is written to the
     * database.
     */
    private Map<String, SubmitDataReq.ItemsBean> itemsDataChangedMap = new HashMap<>();

    /**
     * 本地保存的用户评分数据
     */
    private Map<String, OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsUserDataMap = new HashMap<>();
    /**
     * Holds the single dimension bean of the latest submit. It is exposed live through
     * getDimensDataSubmitList and emptied once a finish succeeds.
     */
    private List<SubmitDataReq.DimensionsBean> dimensDataSubmitList = new ArrayList<>();


    /**
     * 是否已经提交过了
     */
    boolean isCommitted;

    /**
     * 从项目操作过来的
     */
    boolean mIsEditOrDetail;
    /**
     * Main scroll content; showContent makes it visible once loading ends, whether loading
     * succeeded or failed.
     */
    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.score_logo)
    ImageView scoreLogo;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.tv_tab_score)
    TextView tvTabScore;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_upload_score)
    TextView tvUploadScore;
    @BindView(R.id.tv_finish_this)
    TextView tvFinishThis;
    @BindView(R.id.dash_view)
    View dashView;
    @BindView(R.id.tv_cur_number)
    TextView tvCurNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    @BindView(R.id.iv_last_item)
    ImageView ivLastItem;
    @BindView(R.id.iv_next_item)
    ImageView ivNextItem;

    @BindView(R.id.tv_cur_item_title)
    TextView tvCurItemTitle;
    @BindView(R.id.rv_standard_details)
    RecyclerView rvStandardDetails;
    @BindView(R.id.rb_yes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rd_no)
    AppCompatRadioButton rdNo;


    /**
     * Deduction input. getNumber returns null until a value is entered, and refreshRemarkUI sets
     * its upper bound for each item.
     */
    @BindView(R.id.minus_add)
    MinusAddView minusAddView;
    @BindView(R.id.rv_photo_selector)
    CustomRecyclerView rvPhotoSelector;

    /**
     * Deduction comment; its trimmed text becomes checkComment and is required whenever the
     * deduction is non-zero.
     */
    @BindView(R.id.et_points_deduction)
    InnerScollEditText etPointsDeduction;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * 编辑评分布局
     */
    @BindView(R.id.remark_panel)
    LinearLayout remarkPanel;


    /**
     * 评分已经提交布局
     */
    @BindView(R.id.remarked_detail_panel)
    LinearLayout remarkedDetailPanel;
    /**
     * Read-only photo strip of the committed panel, filled by refreshDetailPhoto.
     */
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;


    @BindView(R.id.tv_dim_checker)
    TextView tvDimChecker;
    @BindView(R.id.detail_tv_is_check)
    TextView detailTvIsCheck;
    @BindView(R.id.detail_tv_deduct_points)
    TextView detailTvDeductPoints;
    @BindView(R.id.detail_tv_deduct_des)
    TextView detailTvDeductDes;


    /**
     * Shown only when the tab has no base items, in place of the spinner.
     */
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;


    /**
     * Editable photo strip adapter. refreshRemarkPhoto creates it lazily, and refreshRemarkUI and
     * addLastExamData read its selected photos when they save a form.
     */
    private ICPhotoSelectAdapter mICPhotoSelectAdapter;
    /**
     * Created lazily on the first committed-mode render.
     */
    private PhotoDetailAdapter photoDetailAdapter;

    /**
     * 参与考核，不参与考核
     */
    String allScore;
    /**
     * Total setting score of the items not assessed, taken from the stored dimension. It splits
     * the score tips into an assessed part and a non-assessed part.
     */
    int noCheckScore;
    private int checkDeductScore;

    /**
     * 数据是否准备好了
     */
    boolean isReady;

    /**
     * Packs every constructor value into the arguments Bundle so onCreate can restore it when the
     * fragment is re-created.
     */
    public static ICRemarkFragment newInstance(int tabIndex, String tabId, String tavTitle, String bizDimCode, String curProjectId, boolean mIsEditOrDetail) {
        ICRemarkFragment fragment = new ICRemarkFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX, tabIndex);
        args.putString(TAB_ID, tabId);
        args.putString("tab_title", tavTitle);
        args.putString("bizDimCode", bizDimCode);
        args.putString("curProjectId", curProjectId);
        args.putBoolean("isEditOrDetail", mIsEditOrDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当前页面每个维度的检查人
     */
    private String dimChecker;

    /**
     * Arguments are read before super.onCreate, so the fields are set before the base class runs
     * its own creation steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt(TAB_INDEX);
            mTabId = getArguments().getString(TAB_ID);
            mBizDimCode = getArguments().getString("bizDimCode");
            mTabTitle = getArguments().getString(TAB_TITLE);
            mCurProjectId = getArguments().getString("curProjectId");
            mIsEditOrDetail = getArguments().getBoolean("isEditOrDetail");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_icremark;
    }

    /**
     * Starts the department list query and the base item query. Both filter by mCurTurnsId, which
     * initViews sets, and the success path of the base item query drives the rest of the screen
     * setup.
     */
    @Override
    protected void onLazyLoad() {
        getAllFunDimName();
        getTurnsRemarkBaseData();
    }

    /**
     * Reads the current turn id and wires the standard-details list, the upload and finish buttons
     * and the comment counter.
     */
    @Override
    protected void initViews(View view) {
        mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        // Binds one detail row. Because views are recycled, every branch sets both the text colour
        // and the click listener again.
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(), R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());

                // Hides the divider under the last row only.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }

                // Only the department row of an uncommitted "重大违规" item is selectable; tapping it
                // opens a picker over mFunDimNameList.
                if (bean.isCanSelect()) {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(v -> {
                        // A pick updates the department fields and the row text directly, without
                        // rebuilding standardList.
                        BottomPicker.buildBottomPicker(mContext, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String name, String id) {
                                mCurFunDimName = name;
                                mCurFunDimId = id;
                                holder.setText(R.id.tv_content, name);
                            }
                        });
                    });

                    // Binding also syncs the fields from the shown text: a name found in
                    // mFunDimNameList sets its id, while "请选择" or an unknown name leaves
                    // mCurFunDimId as it was.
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

                // The "评分标准" row gets its own background and text colours; this overrides the
                // colour the selectable branch set above.
                if (TextUtils.equals(bean.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {

                    // Resets the background and colours for every other row, keeping the
                    // selectable colour for the department row.
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(bean.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }
            }
        };

        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);

        // A plain upload sends the pending scores with dimension status 1 and no auditor name.
        tvUploadScore.setOnClickListener(v -> uploadPics(false, null));

        // Finish flow: check the input, mark the current item finished, ask for the auditor name,
        // and warn before submitting if any item is still unfinished.
        tvFinishThis.setOnClickListener(v -> {
            if (isIllegalCheck()) {
                return;
            }

            // Guards against an empty examBeanList, where index 0 would not exist.
            if (mCurExamIndex <= examBeanList.size() - 1) {
                examBeanList.get(mCurExamIndex).setFinished(true);
            }

            //审核确认人输入和本维度完成评分
            EditAndSubmitDialog.CustomConfirmInterface onSubmitListener = new EditAndSubmitDialog.CustomConfirmInterface() {
                @Override
                public void confirmCancalButtonClick() {
                }

                @Override
                public void confirmSureButtonClick(String inputContent) {

                    // The first unfinished item opens a second confirmation and stops the loop; a
                    // direct submit happens only when every item is finished.
                    for (ExamBean bean : examBeanList) {
                        if (!bean.isFinished()) {
                            CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                                @Override
                                public void confirmCancalButtonClick() {
                                }

                                @Override
                                public void confirmSureButtonClick() {
                                    // Both confirmation paths end in uploadPics(true, name), which
                                    // sends dimension status 9 with the auditor name.
                                    uploadPics(true, inputContent);
                                }
                            }, "当前有未评分项，是否继续提交？");
                            return;
                        }
                    }
                    uploadPics(true, inputContent);
                }
            };
            // The dialog hands the entered text to confirmSureButtonClick as inputContent.
            EditAndSubmitDialog.showLoading(getActivity(), onSubmitListener, "当前维度评分完成？");
        });

        // Live counter of the trimmed comment length against 300; typing "  ab " shows "2/300".
        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextNum.setText(s.toString().trim().length() + "/300");
            }
        });

        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Distinct responsibility departments of the current turn, the options of the department
     * picker.
     */
    List<FuncDimBean> mFunDimNameList = new ArrayList<>();

    /**
     * 所有功能维度
     */
    public void getAllFunDimName() {
        // Rebuilds the department list from the turn's items. Entries with an empty name are
        // skipped, and duplicates are dropped through FuncDimBean.equals via contains.
        RxRequestCenter.queryData(getActivity(), CommonDatabase.getInstance().turnsRemarkItemsDao().selectFunDim(mCurTurnsId), new RxCallBack<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
            @Override
            public void onSuccess(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> itemsBeans) {
                // Cleared before the empty check, so an empty or null result leaves the picker
                // with no options.
                mFunDimNameList.clear();
                if (itemsBeans == null || itemsBeans.isEmpty()) {
                    return;
                }
                for (OfflineTurnsItemsBean.ValueBean.ItemsBean bean : itemsBeans) {
                    FuncDimBean funcDimBean = new FuncDimBean(bean.getFunctionDimName(), bean.getFunctionDimId());
                    if (!TextUtils.isEmpty(bean.getFunctionDimName()) && !mFunDimNameList.contains(funcDimBean)) {
                        mFunDimNameList.add(funcDimBean);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * 检查当前评分数据是否不合法，不合法时提示并返回 true
     */
    public boolean isIllegalCheck() {

        // Before data is ready, or in read-only mode, there is nothing to check, so the input
        // counts as legal. The current form is checked from the live widgets first, then every
        // other pending item.
        if (!isReady || isCommitted) {
            return false;
        }

        // Choosing "assessed" requires a deduction number, even 0.
        if (rbYes.isChecked() && minusAddView.getNumber() == null) {
            ToastUtils.getInstance().showToast(getActivity(), "参与考核时请填写扣分！");
            return true;
        }

        // Any non-zero deduction needs a comment: a deduction of 2 with a blank comment fails,
        // while 0 or no number passes.
        if (minusAddView.getNumber() != null && minusAddView.getNumber() != 0) {
            if (TextUtils.isEmpty(etPointsDeduction.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(getActivity(), "请填写扣分说明！");
                return true;
            }
        }


        // On "重大违规", a null department or the "请选择" placeholder is rejected.
        if (TextUtils.equals(mTabTitle, "重大违规")) {
            if (mCurFunDimName == null || TextUtils.equals(mCurFunDimName, "请选择")) {
                ToastUtils.getInstance().showToast(getActivity(), "请选择责任部门！");
                return true;
            }
        }

        //判断是否有扣分却没有填写扣分说明的项，有责任部门却没有选择的项
        for (Map.Entry<String, SubmitDataReq.ItemsBean> stringItemsBeanEntry : itemsDataChangedMap.entrySet()) {
            // The current item is skipped because its saved entry may be older than the widgets
            // checked above; another item fails when it is assessed, has a deduction above 0 and
            // has a blank comment.
            if (!TextUtils.equals(stringItemsBeanEntry.getKey(), mCurItemId) && stringItemsBeanEntry.getValue().getDoCheck() == 1 && stringItemsBeanEntry.getValue().getCheckDeductScore() != null && stringItemsBeanEntry.getValue().getCheckDeductScore().intValue() > 0 && TextUtils.isEmpty(stringItemsBeanEntry.getValue().getCheckComment() == null ? null : stringItemsBeanEntry.getValue().getCheckComment().trim())) {
                ToastUtils.getInstance().showToast(getActivity(), "请填写扣分说明！");
                return true;
            }

            // On "重大违规", every other pending item needs a real department, whether or not it is
            // assessed.
            if (TextUtils.equals(mTabTitle, "重大违规")) {
                if (TextUtils.isEmpty(stringItemsBeanEntry.getValue().getFuncDimName()) || TextUtils.equals(stringItemsBeanEntry.getValue().getFuncDimName(), "请选择")) {
                    ToastUtils.getInstance().showToast(getActivity(), "请选择责任部门！");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Loads the tab's base items, builds the item list and navigation, shows the first item and
     * then calls getUserData for the saved scores.
     */
    private void getTurnsRemarkBaseData() {
        RxRequestCenter.queryData(getActivity(), CommonDatabase.getInstance().turnsRemarkItemsDao().selectById(mCurTurnsId, mTabId), new RxCallBack<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
            @Override
            public void onSuccess(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> beanList) {
                // With no items every control is disabled and the empty label is shown. isReady
                // stays false here, and uploadPics stops anyway on the empty itemsBeanMap.
                if (beanList.isEmpty()) {

                    tvUploadScore.setEnabled(false);
                    tvFinishThis.setEnabled(false);
                    minusAddView.setEnabled(false);
                    etPointsDeduction.setEnabled(false);
                    tvMoreScoreItem.setEnabled(false);
                    ivLastItem.setEnabled(false);
                    ivNextItem.setEnabled(false);
                    rbYes.setEnabled(false);
                    rdNo.setEnabled(false);


                    remarkPanel.setVisibility(View.VISIBLE);
                    remarkedDetailPanel.setVisibility(View.GONE);
                    tvCurNumber.setText("0");
                    tvAllNumber.setText("0");

                    progressBar.setVisibility(View.GONE);
                    tvEmptyData.setVisibility(View.VISIBLE);
                    return;
                }

                //给当前评分项设置默认的值
                itemIdList.clear();
                // The id map is rebuilt from scratch; ExamBean i keeps index i so navigation can
                // use list positions.
                itemsBeanMap.clear();
                int beanSize = beanList.size();
                for (int i = 0; i < beanSize; i++) {

                    itemIdList.add(beanList.get(i).getItemId());
                    itemsBeanMap.put(beanList.get(i).getItemId(), beanList.get(i));


                    // Exam number is tab position plus one, then a dot and the item sn: tab 0 and
                    // sn "3" give "1.3".
                    examBeanList.add(new ExamBean(i, beanList.get(i).getItemId(), beanList.get(i).getItemCode(),
                            (mTabIndex + 1) + "." + beanList.get(i).getSn(),
                            beanList.get(i).getBizSubDimName(),
                            beanList.get(i).getStandardsOfGrading()
                    ));
                }

                // Before the picker dialog opens, the current item's flags are set from the live
                // form so the dialog shows its state.
                tvMoreScoreItem.setOnClickListener(v -> {

                    if (!isCommitted) {
                        // Flags change only when the form can be saved, meaning "not assessed" is
                        // chosen or a number was entered; "assessed" with no number leaves them
                        // unchanged.
                        if (!rbYes.isChecked() || minusAddView.getNumber() != null) {
                            examBeanList.get(mCurExamIndex).setFinished(true);
                            // Not assessed means finished and greyed; assessed with 0 resets
                            // finished to false; assessed with a positive deduction means finished
                            // and marked.
                            if (!rbYes.isChecked()) {
                                examBeanList.get(mCurExamIndex).setCanExam(false);
                            } else if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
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

                    // These two checks run in every mode and force the greyed state for a "no"
                    // answer or a zero deduction.
                    if (rdNo.isChecked()) {
                        examBeanList.get(mCurExamIndex).setCanExam(false);
                    }

                    if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                        examBeanList.get(mCurExamIndex).setCanExam(false);
                    }

                    SelExamItemDialog.showLoading(getActivity(), examBeanList, new SelExamItemDialog.CustomConfirmInterface() {
                        @Override
                        public void onExamItemClick(ExamBean examBean) {
                            // Switching items through refreshRemarkUI(true, ...) first saves the
                            // outgoing item's form.
                            refreshRemarkUI(true, examBean.getIndex(), examBean.getItemId(), examBean.getItemCode(), examBean.getExamNumber());
                        }
                    });
                });


                // Previous-item button; at index 0 it only shows a toast.
                ivLastItem.setOnClickListener(v -> {
                    int index = mCurExamIndex;
                    if (index > 0) {
                        index--;
                        refreshRemarkUI(true, index, examBeanList.get(index).getItemId(), examBeanList.get(index).getItemCode(), examBeanList.get(index).getExamNumber());
                    } else {
                        ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                    }
                });

                // Next-item button; at the last index it only shows a toast.
                ivNextItem.setOnClickListener(v -> {
                    int index = mCurExamIndex;
                    if (index < examBeanList.size() - 1) {
                        index++;
                        refreshRemarkUI(true, index, examBeanList.get(index).getItemId(), examBeanList.get(index).getItemCode(), examBeanList.get(index).getExamNumber());
                    } else {
                        ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
                    }
                });

                // Starts at the first item with isAddData false, because no earlier form exists to
                // save.
                mCurExamIndex = 0;
                mCurItemId = examBeanList.get(mCurExamIndex).getItemId();
                mCurItemCode = examBeanList.get(mCurExamIndex).getItemCode();
                mCurExamNumber = examBeanList.get(mCurExamIndex).getExamNumber();
                refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);

                // Placeholder totals until getUserData loads the stored dimension; allScore is
                // still null on a first visit.
                tvTabScore.setText(allScore != null ? allScore : "0");
                tvScoreTips.setText("参与考核：0" + "   不参与考核：" + noCheckScore);

                // Default dimension app id; getUserData overwrites it when a stored dimension
                // exists.
                bizDimAppId = mCurProjectId + mBizDimCode;

                remarkPanel.setVisibility(View.VISIBLE);
                remarkedDetailPanel.setVisibility(View.GONE);
                isCommitted = false;
                // Until getUserData decides, edit mode shows the finish button; otherwise it is
                // INVISIBLE, which keeps its layout space.
                tvFinishThis.setVisibility(mIsEditOrDetail ? View.VISIBLE : View.INVISIBLE);
                tvUploadScore.setVisibility(View.VISIBLE);


                tvUploadScore.setEnabled(true);
                tvFinishThis.setEnabled(true);
                minusAddView.setEnabled(true);
                etPointsDeduction.setEnabled(true);
                tvMoreScoreItem.setEnabled(true);
                ivLastItem.setEnabled(true);
                ivNextItem.setEnabled(true);
                rbYes.setEnabled(true);
                rdNo.setEnabled(true);


                // Input checks apply from here on; getUserData then settles the mode and the
                // flags.
                isReady = true;

                getUserData();
            }

            @Override
            public void onFailed(String msg) {
                // Failure still marks the data ready and reveals the content so the screen is not
                // left on the spinner.
                isReady = true;
                ToastUtils.getInstance().showToast(getActivity(), msg);
                showContent();
            }
        });
    }

    /**
     * Hides the spinner and shows the content; each change happens only when needed.
     */
    final void showContent() {
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }

        if (!content.isShown()) {
            content.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.tv_score_tips)
    TextView tvScoreTips;

    /**
     * Reads the stored dimension summary, then the stored items of this turn, project and tab, on
     * the io scheduler; the results are applied on the main thread.
     */
    public void getUserData() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The field assignments happen on the io thread, and the main-thread consumer
                // reads them after flatMap has run.
                OfflineTurnsAuditDataBean.ValueBean.DimetionsBean dimetionsBean = CommonDatabase.getInstance().turnsUserAuditDao().selectById(mCurTurnsId, mCurProjectId, mTabId);
                if (dimetionsBean != null) {
                    allScore = dimetionsBean.getCheckFinalScore();
                    noCheckScore = dimetionsBean.getNoCheckScore();
                    checkDeductScore = dimetionsBean.getCheckDeductScore();
                    bizDimAppId = dimetionsBean.getAppId();
                    mBizDimCheckStatus = dimetionsBean.getCheckStatus();
                    dimChecker = dimetionsBean.getAuditorsName();
                } else {
                    // Without a stored dimension, allScore, bizDimAppId, the check status and the
                    // checker keep their previous values.
                    noCheckScore = 0;
                    checkDeductScore = 0;
                }
                emitter.onNext(true);
            }
        }).flatMap(new Function<Boolean, ObservableSource<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>>() {
            @Override
            public ObservableSource<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> apply(Boolean flag) throws Exception {
                return CommonDatabase.getInstance().turnsUserAuditItemDao().selectById(mCurTurnsId, mCurProjectId, mTabId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
                    @Override
                    public void accept(List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeans) throws Exception {

                        // An empty item result leaves both maps as they were.
                        if (!itemsBeans.isEmpty()) {
                            itemsUserDataMap.clear();
                            itemsDataChangedMap.clear();
                            for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean bean : itemsBeans) {
                                itemsUserDataMap.put(bean.getItemId(), bean);

                                // Rows saved locally after a failed upload become pending submit
                                // beans again, so the next upload resends them and the form shows
                                // them.
                                if (bean.isLocalCacheNoUpload()) {
                                    SubmitDataReq.ItemsBean submitBean = new SubmitDataReq.ItemsBean(bean.getAppId(), bean.getItemId(), mCurTurnsId, mCurProjectId);
                                    submitBean.setDoCheck(bean.getDoCheck());
                                    // A missing stored deduction is sent as 0.
                                    submitBean.setNoCheckScore(new BigDecimal(bean.getNoCheckScore()));
                                    submitBean.setCheckDeductScore(new BigDecimal(bean.getCheckDeductScore() == null ? 0 : bean.getCheckDeductScore()));
                                    submitBean.setCheckPictures(bean.getCheckPictures());
                                    submitBean.setCheckComment(bean.getCheckComment());
                                    submitBean.setBizDimId(mTabId);
                                    submitBean.setItemCode(bean.getItemCode());
                                    submitBean.setSettingScore(bean.getSettingScore());
                                    // The department is copied only on "重大违规" and only when it is
                                    // not the placeholder.
                                    if (TextUtils.equals(mTabTitle, "重大违规") && !TextUtils.equals(bean.getFuncDimName(), "请选择")) {
                                        submitBean.setFuncDimName(bean.getFuncDimName());
                                        submitBean.setFunctionDimId(bean.getFuncDimId());
                                    }

                                    itemsDataChangedMap.put(bean.getItemId(), submitBean);
                                }
                            }
                        }

                        // Rounds the final score to two places: "87.456" shows "87.46" and "90"
                        // shows "90.0", because the text comes from a double.
                        if (allScore != null) {
                            BigDecimal bigAllCheckScore = new BigDecimal(allScore);
                            tvTabScore.setText(bigAllCheckScore.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
                        }

                        // Sums the item setting scores: items of 10, 20 and 30 with noCheckScore
                        // 10 give "参与考核：50   不参与考核：10".
                        int allSettingScore = 0;
                        for (Map.Entry<String, OfflineTurnsItemsBean.ValueBean.ItemsBean> stringItemsBeanEntry : itemsBeanMap.entrySet()) {
                            allSettingScore = allSettingScore + stringItemsBeanEntry.getValue().settingScore;
                        }
                        tvScoreTips.setText("参与考核：" + (allSettingScore - noCheckScore) + "   不参与考核：" + noCheckScore);

                        // Edit mode stays editable unless the dimension status is 9 (finished);
                        // detail mode is always read-only.
                        if (mIsEditOrDetail) {
                            if (mBizDimCheckStatus == 9) {
                                remarkPanel.setVisibility(View.GONE);
                                remarkedDetailPanel.setVisibility(View.VISIBLE);
                                isCommitted = true;
                                tvFinishThis.setVisibility(View.GONE);
                                tvUploadScore.setVisibility(View.GONE);
                            } else {
                                remarkPanel.setVisibility(View.VISIBLE);
                                remarkedDetailPanel.setVisibility(View.GONE);
                                isCommitted = false;
                                tvFinishThis.setVisibility(View.VISIBLE);
                                tvUploadScore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            remarkPanel.setVisibility(View.GONE);
                            remarkedDetailPanel.setVisibility(View.VISIBLE);
                            isCommitted = true;
                            tvFinishThis.setVisibility(View.GONE);
                            tvUploadScore.setVisibility(View.GONE);
                        }

                        // In read-only mode every item counts as finished; it is marked only when
                        // it was assessed with a stored deduction above 0.
                        if (isCommitted) {
                            for (ExamBean bean : examBeanList) {
                                bean.setFinished(true);
                                if (itemsUserDataMap.containsKey(bean.getItemId())) {
                                    if (itemsUserDataMap.get(bean.getItemId()).getDoCheck() == 0) {
                                        //不参与评分的扣分显示为 0 || 参与
                                        bean.setCanExam(false);
                                    } else if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() == null) {
                                        //有评分为空的bug，现在要让这些评分项显示为 已经评分，但是考核按钮变为灰色
                                        bean.setCanExam(false);
                                    } else if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() > 0) {
                                        bean.setCanExam(true);
                                    } else {
                                        bean.setCanExam(false);
                                    }
                                }
                            }
                        } else {
                            // In edit mode an item is finished when it has a pending edit or a
                            // stored deduction. An assessed item with a null deduction keeps the
                            // mark, and one with a 0 deduction is reset to unfinished.
                            for (ExamBean bean : examBeanList) {
                                if (itemsDataChangedMap.containsKey(bean.getItemId()) || (itemsUserDataMap.get(bean.getItemId()) != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null)) {
                                    bean.setFinished(true);
                                }

                                if (itemsUserDataMap.containsKey(bean.getItemId())) {
                                    if (itemsUserDataMap.get(bean.getItemId()).getDoCheck() == 0) {
                                        //不参与评分的扣分显示为 0 || 参与
                                        bean.setCanExam(false);
                                    } else if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() == null) {
                                        bean.setCanExam(true);
                                    } else if (itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() != null && itemsUserDataMap.get(bean.getItemId()).getCheckDeductScore() > 0) {
                                        bean.setCanExam(true);
                                    } else {
                                        tvFinishThis.setVisibility(mIsEditOrDetail ? View.VISIBLE : View.INVISIBLE);
                                        if (isCommitted) {
                                            bean.setCanExam(false);
                                        } else {
                                            bean.setFinished(false);
                                        }
                                    }
                                }
                            }
                        }

                        // The checker name shows only in read-only mode and only when one is
                        // stored.
                        if (isCommitted && !TextUtils.isEmpty(dimChecker)) {
                            tvDimChecker.setVisibility(View.VISIBLE);
                            tvDimChecker.setText("检查人：" + dimChecker);
                        } else {
                            tvDimChecker.setVisibility(View.GONE);
                        }

                        // Redraws the current item with the loaded data; isAddData false, so
                        // nothing is saved.
                        refreshRemarkUI(false, mCurExamIndex, mCurItemId, mCurItemCode, mCurExamNumber);
                        showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the message is shown and the content revealed, and the mode set
                        // by getTurnsRemarkBaseData stays as it was.
                        throwable.printStackTrace();
                        ToastUtils.getInstance().showToast(getActivity(), throwable.getMessage());
                        showContent();
                    }
                });
        ((BaseActivity) getActivity()).addSubscribe(disposable);
    }

    /**
     * Shows the committed photos: a null or empty string gives an empty strip, and null entries in
     * the JSON array are dropped.
     */
    private void refreshDetailPhoto(String picsJsonArray) {
        if (photoDetailAdapter == null) {
            photoDetailAdapter = new PhotoDetailAdapter(getActivity());
            detailRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);
        }

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(picsJsonArray)) {
            List<String> piclist = GsonHelper.fromJson(picsJsonArray, List.class);
            for (String path : piclist) {
                if (path == null) {
                    continue;
                }
                list.add(path);
            }
        }

        photoDetailAdapter.updatePhotos(list);
    }

    /**
     * Lazily creates the editable strip; the add button lets the user pick 9 minus those already
     * chosen, so with 4 chosen the picker allows 5.
     */
    private void refreshRemarkPhoto(String picsJsonArray) {
        if (mICPhotoSelectAdapter == null) {
            mICPhotoSelectAdapter = new ICPhotoSelectAdapter(getActivity());
            rvPhotoSelector.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvPhotoSelector.setAdapter(mICPhotoSelectAdapter);
            // 最多可选 9 张，减去已经选择的图片个数
            mICPhotoSelectAdapter.setAddListener(new ICPhotoSelectAdapter.AddPhotoClickListener() {
                @Override
                public void onAddClick(int position) {
                    PicSelectUtil.selectPicture(ICRemarkFragment.this, 9 - mICPhotoSelectAdapter.getSelectedPhotos().size());
                }

                public void onDelClick(String path) {

                }
            }, getActivity());
        }

        // Entries are passed as parsed, and the adapter's list is replaced rather than added to.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(picsJsonArray)) {
            List<String> piclist = GsonHelper.fromJson(picsJsonArray, List.class);
            list.addAll(piclist);
        }

        mICPhotoSelectAdapter.updatePhotos(list);

    }

    /**
     * 使用当前index
     */
    final void refreshRemarkUI(boolean isAddData, int curIndex, String curItemId, String curItemCode, String curExamNumber) {

        // Saves the outgoing item only when asked to, only in edit mode and only when the form can
        // be saved, meaning "not assessed" or a number entered. "Assessed" with no number is not
        // stored.
        if (!isCommitted && (!rbYes.isChecked() || minusAddView.getNumber() != null) && isAddData) {
            String appId = "";
            // Reuses the stored app id; otherwise it builds project id plus item code, so "P1" and
            // "A01" give "P1A01".
            if (itemsUserDataMap.get(mCurItemId) == null) {
                appId = mCurProjectId + itemsBeanMap.get(mCurItemId).getItemCode();
            } else {
                appId = itemsUserDataMap.get(mCurItemId).getAppId();
            }
            SubmitDataReq.ItemsBean itemsBean = new SubmitDataReq.ItemsBean(appId, mCurItemId, mCurTurnsId, mCurProjectId);
            itemsBean.setDoCheck(rbYes.isChecked() ? 1 : 0);
            // A not-assessed item gives up its full setting score: setting 5 with "no" gives
            // noCheckScore 5, and an assessed item gives 0.
            itemsBean.setNoCheckScore(new BigDecimal(rbYes.isChecked() ? 0 : itemsBeanMap.get(mCurItemId).getSettingScore()));
            // A missing deduction is stored as 0.
            itemsBean.setCheckDeductScore(new BigDecimal(minusAddView.getNumber() == null ? 0 : minusAddView.getNumber()));
            // Pictures are set only when some are selected; otherwise checkPictures is left unset.
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setCheckPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            }
            itemsBean.setCheckComment(etPointsDeduction.getText().toString().trim());
            itemsBean.setBizDimId(mTabId);
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsBeanMap.get(mCurItemId).getSettingScore());

            // The department is copied only when it is real, then cleared so it cannot carry over
            // to the next item.
            if (TextUtils.equals(mTabTitle, "重大违规") && !TextUtils.isEmpty(mCurFunDimName) && !TextUtils.equals(mCurFunDimName, "请选择")) {
                itemsBean.setFuncDimName(mCurFunDimName);
                itemsBean.setFunctionDimId(mCurFunDimId);
                mCurFunDimName = null;
                mCurFunDimId = null;
            }

            // Marks the saved item finished and updates its mark the same way as the picker dialog
            // path.
            examBeanList.get(mCurExamIndex).setFinished(true);
            for (ExamBean bean : examBeanList) {
                if (TextUtils.equals(bean.getItemId(), mCurItemId)) {
                    if (!rbYes.isChecked()) {
                        //不参与评分的扣分显示为 0 || 参与
                        bean.setCanExam(false);
                    } else if (minusAddView.getNumber() != null && minusAddView.getNumber() == 0) {
                        bean.setCanExam(false);
                    } else {
                        bean.setCanExam(true);
                    }
                }
            }
            itemsDataChangedMap.put(mCurItemId, itemsBean);
        }

        // After saving, the cursor moves to the requested item, and everything below reads from
        // the new mCurItemId.
        mCurItemId = curItemId;
        mCurItemCode = curItemCode;
        mCurExamIndex = curIndex;
        mCurExamNumber = curExamNumber;

        // If the id has no base item the cursor has still moved, but the form is left unchanged.
        OfflineTurnsItemsBean.ValueBean.ItemsBean examBean = itemsBeanMap.get(curItemId);
        if (examBean == null) {
            ToastUtils.getInstance().showToast(getActivity(), "基础评分项数据为空！");
            return;
        }

        // Shows a one-based position: index 0 displays "1".
        tvCurNumber.setText(String.valueOf(curIndex + 1));
        tvAllNumber.setText(String.valueOf(itemsBeanMap.size()));

        //重大违规扣分上限为100，其他为应得分
        if (TextUtils.equals(mTabTitle, "重大违规")) {
            // The deduction cap on "重大违规" is a fixed 100; on other tabs it is the item's setting
            // score.
            minusAddView.setMaxPoint(100);
        } else {
            minusAddView.setMaxPoint(examBean.getSettingScore());
        }

        // Stored record of the newly selected item, or null if it was never saved.
        OfflineTurnsAuditDataBean.ValueBean.ItemsBean userDateMap = itemsUserDataMap.get(mCurItemId);
        // Read-only mode fills only the detail panel, and only when a stored record exists.
        if (isCommitted) {
            if (userDateMap != null) {
                // doCheck 0 shows "否", anything else "是"; a null deduction shows 0.
                detailTvIsCheck.setText(userDateMap.getDoCheck() == 0 ? "否" : "是");
                detailTvDeductPoints.setText(String.valueOf(userDateMap.getCheckDeductScore() == null ? 0 : userDateMap.getCheckDeductScore()));
                detailTvDeductDes.setText(userDateMap.getCheckComment());
                refreshDetailPhoto(userDateMap.getCheckPictures());
            }
        } else {
            // Source order for the editable form is pending edit, then stored record, then
            // defaults (assessed, no number, empty comment, no photos).
            if (itemsDataChangedMap.get(mCurItemId) != null) {
                minusAddView.setNumber(itemsDataChangedMap.get(mCurItemId).getCheckDeductScore() == null ? null : itemsDataChangedMap.get(mCurItemId).getCheckDeductScore().intValue(), false);
                rbYes.setChecked(itemsDataChangedMap.get(mCurItemId).getDoCheck() == 1 ? true : false);
                rdNo.setChecked(itemsDataChangedMap.get(mCurItemId).getDoCheck() == 1 ? false : true);
                etPointsDeduction.setText(itemsDataChangedMap.get(mCurItemId).getCheckComment());
                refreshRemarkPhoto(itemsDataChangedMap.get(mCurItemId).getCheckPictures());
            } else {
                if (userDateMap != null) {
                    minusAddView.setNumber(userDateMap.getCheckDeductScore(), false);
                    rbYes.setChecked(userDateMap.getDoCheck() == 1 ? true : false);
                    rdNo.setChecked(userDateMap.getDoCheck() == 1 ? false : true);
                    etPointsDeduction.setText(userDateMap.getCheckComment());
                    refreshRemarkPhoto(userDateMap.getCheckPictures());
                } else {

                    minusAddView.setNumber(null, false);
                    rbYes.setChecked(true);
                    rdNo.setChecked(false);

                    etPointsDeduction.setText("");
                    refreshRemarkPhoto(null);
                }
            }
        }

        // Title joins exam number and sub-dimension name, for example "1.3-" followed by the name.
        tvCurItemTitle.setText(mCurExamNumber + "-" + examBean.getBizSubDimName());

        // Rebuilds the rows in a fixed order: setting score, sampling, terms, check method,
        // grading standard, then the department row.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("应得分", String.valueOf(examBean.getSettingScore())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("抽样标准", examBean.getSampling()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("对应制度条款", examBean.getTerms()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", examBean.getCheckMethods()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("评分标准", examBean.getStandardsOfGrading()));

        if (TextUtils.equals(mTabTitle, "重大违规")) {
            //判断是否已经提交了
            if (isCommitted) {
                // The committed department is read-only and shows an empty string when none is
                // stored.
                standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", userDateMap != null && userDateMap.getFuncDimName() != null ? userDateMap.getFuncDimName() : "", false));
            } else {
                // The editable department takes the pending edit's name over the stored one, and
                // the stored one over "请选择".
                String deptName = "请选择";
                if (userDateMap != null) {
                    if (!TextUtils.isEmpty(userDateMap.getFuncDimName())) {
                        deptName = userDateMap.getFuncDimName();
                    }
                }
                if (itemsDataChangedMap.get(mCurItemId) != null) {
                    if (!TextUtils.isEmpty(itemsDataChangedMap.get(mCurItemId).getFuncDimName())) {
                        deptName = itemsDataChangedMap.get(mCurItemId).getFuncDimName();
                    }
                }

                standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", deptName, true));
            }
        } else {
            // Other tabs show the item's own function dimension as a plain row.
            standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", examBean.getFunctionDimName(), false));
        }

        standardAdapter.notifyDataSetChanged();
    }

    /**
     * 当评分点击完成或者提交时，自动收集当前评分的数据
     * 用在 finish 和 upload
     */
    private void addLastExamData() {
        // Stores the current form unconditionally in edit mode, unlike refreshRemarkUI, and keeps
        // the department fields. mCurItemId must be in itemsBeanMap and the photo adapter must
        // already exist.
        if (!isCommitted) {
            String appId = "";
            if (itemsUserDataMap.get(mCurItemId) == null) {
                appId = mCurProjectId + itemsBeanMap.get(mCurItemId).getItemCode();
            } else {
                appId = itemsUserDataMap.get(mCurItemId).getAppId();
            }
            SubmitDataReq.ItemsBean itemsBean = new SubmitDataReq.ItemsBean(appId, mCurItemId, mCurTurnsId, mCurProjectId);
            itemsBean.setDoCheck(rbYes.isChecked() ? 1 : 0);
            itemsBean.setNoCheckScore(new BigDecimal(rbYes.isChecked() ? 0 : itemsBeanMap.get(mCurItemId).getSettingScore()));
            itemsBean.setCheckDeductScore(new BigDecimal(minusAddView.getNumber() != null ? minusAddView.getNumber() : 0));
            if (!mICPhotoSelectAdapter.getSelectedPhotos().isEmpty()) {
                itemsBean.setCheckPictures(GsonHelper.toJson(mICPhotoSelectAdapter.getSelectedPhotos()));
            }
            itemsBean.setCheckComment(etPointsDeduction.getText().toString().trim());
            itemsBean.setBizDimId(mTabId);
            itemsBean.setItemCode(mCurItemCode);
            itemsBean.setSettingScore(itemsBeanMap.get(mCurItemId).getSettingScore());
            // The department fields are not cleared here, so repeated calls write the same choice
            // again.
            if (TextUtils.equals(mTabTitle, "重大违规") && !TextUtils.isEmpty(mCurFunDimName) && !TextUtils.equals(mCurFunDimName, "请选择")) {
                itemsBean.setFuncDimName(mCurFunDimName);
                itemsBean.setFunctionDimId(mCurFunDimId);
            }
            // Replaces any earlier pending entry for this item.
            itemsDataChangedMap.put(mCurItemId, itemsBean);

        }
    }

    /**
     * 提交照片到服务器
     */
    final void uploadPics(boolean isFinish, String auditorsName) {

        // Nothing is sent when the tab has no base items.
        if (itemsBeanMap.isEmpty()) {
            ToastUtils.getInstance().showToast(getActivity(), "评分项基础数据为空！");
            return;
        }


        // Invalid input stops the upload before the progress dialog appears.
        if (isIllegalCheck()) {
            return;
        }

        ProgressDialog.showLoading(getActivity(), "上传图片中...");

        // The current form is saved only after it passes the checks, so the submit includes it.
        addLastExamData();

        List<NKSelectedImgBean> needUpdatePicList = new ArrayList<>();
        List<NKSelectedImgBean> originHttpPicList = new ArrayList<>();
        // Splits every pending item's pictures by position. Strings starting with "{" and ending
        // with "}" are kept as already uploaded; all others are uploaded.
        for (Map.Entry<String, SubmitDataReq.ItemsBean> stringItemsBeanEntry : itemsDataChangedMap.entrySet()) {
            // A pending item without pictures parses to null and is skipped.
            List<String> picList = GsonHelper.fromJson(stringItemsBeanEntry.getValue().getCheckPictures(), List.class);

            if (picList != null && !picList.isEmpty()) {
                int picSize = picList.size();
                for (int i = 0; i < picSize; i++) {
                    if (picList.get(i).startsWith("{") && picList.get(i).endsWith("}")) {
                        originHttpPicList.add(new NKSelectedImgBean(stringItemsBeanEntry.getKey(), i, picList.get(i)));
                    } else {
                        needUpdatePicList.add(new NKSelectedImgBean(stringItemsBeanEntry.getKey(), i, picList.get(i)));
                    }
                }
            }
        }

        // A failed upload stops the dialog and saves the pending edits locally instead of
        // submitting.
        RxRequestCenter.uploadPics(getActivity(), needUpdatePicList, new RxRequestCenter.OnPicUploadListener() {

            @Override
            public void onPicUploadFailed(String error) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                saveUserDataToLocal();
            }

            @Override
            public void onPicUploadSuccess(List<NKSelectedImgBean> picList) {
                // Loads each uploaded picture through Glide from CoreManage.getPicUrl() plus its
                // returned path, into a new ImageView that is not attached to any layout.
                Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                for (NKSelectedImgBean nkSelectedImgBean : picList) {
                                    Glide.with(getActivity()).load(CoreManage.getPicUrl() + nkSelectedImgBean.getPicPath()).into(new ImageView(getActivity()));
                                }
                            }
                        });
                ((BaseActivity) getActivity()).addSubscribe(disposable);

                // Merges the kept remote pictures with the new ones before the score submit.
                picList.addAll(originHttpPicList);
                submitScore(isFinish, auditorsName, picList);
            }
        });
    }

    /**
     * 当所有的提交图片数据上传成功之后，上传所有的评分
     * 点击上传评分 || 本轮审核完成，评分都在这
     */
    private void submitScore(boolean isFinish, String auditSure, List<NKSelectedImgBean> uploadedImgList) {

        // Builds one project bean with status 1, one dimension bean and one item bean per pending
        // edit, then posts them together.
        ProgressDialog.setMessage("上传数据中...");
        List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
        SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
        projectsBean.setCheckStatus(1);
        projectsBeanList.add(projectsBean);

        dimensDataSubmitList.clear();
        SubmitDataReq.DimensionsBean dimensionsBean = new SubmitDataReq.DimensionsBean(mCurTurnsId, bizDimAppId, mCurProjectId);

        // Finishing sends status 9 with the auditor name; a plain upload sends status 1.
        if (isFinish) {
            dimensionsBean.setCheckStatus(9);
            dimensionsBean.setAuditorsName(auditSure);
        } else {
            dimensionsBean.setCheckStatus(1);
        }

        dimensDataSubmitList.add(dimensionsBean);

        List<SubmitDataReq.ItemsBean> itemsBeanList = new ArrayList<>();
        // Sorts by NKSelectedImgBean's natural order before the per-item grouping below, so each
        // item's pictures come out in that order.
        Collections.sort(uploadedImgList);

        // Every pending item's pictures are replaced by the grouped paths; an item with none is
        // sent as "".
        for (Map.Entry<String, SubmitDataReq.ItemsBean> stringItemsBeanEntry : itemsDataChangedMap.entrySet()) {

            List<String> curItemPicList = new ArrayList<>();
            for (NKSelectedImgBean nkSelectedImgBean : uploadedImgList) {
                if (TextUtils.equals(nkSelectedImgBean.getItemId(), stringItemsBeanEntry.getKey())) {
                    curItemPicList.add(nkSelectedImgBean.getPicPath());
                }
            }

            if (!curItemPicList.isEmpty()) {
                String jsonPics = GsonHelper.toJson(curItemPicList);
                stringItemsBeanEntry.getValue().setCheckPictures(jsonPics);
            } else {
                stringItemsBeanEntry.getValue().setCheckPictures("");
            }
            itemsBeanList.add(stringItemsBeanEntry.getValue());
        }

        // The request carries the logged-in user id.
        SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, dimensDataSubmitList, itemsBeanList);
        RxRequestCenter.queryData(getActivity(), RxRequestCenter.api2(false).
                submitOfflineTurnsAuditData(RequestBodyWrap.wrap(submitDataReq)), new RxCallBack<OfflineTurnsAuditDataBean>() {
            @Override
            public void onSuccess(OfflineTurnsAuditDataBean bean) {
                ProgressDialog.stopLoading();
                // Only code 0 counts as success; any other code shows the server message and keeps
                // the pending edits.
                if (bean.getCode() == 0) {
                    updateRemoteUserData(isFinish, bean);
                    ToastUtils.getInstance().showToast(getActivity(), "上传评分成功");
                    // After a finish, MessageEvent(2) is posted on the default EventBus.
                    if (isFinish) {
                        EventBus.getDefault().post(new MessageEvent(2));
                    }
                } else {
                    ToastUtils.getInstance().showToast(getActivity(), bean.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A network failure stores the pending edits locally and flags them for a later
                // upload.
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getActivity(), "网络异常");
                saveUserDataToLocal();

            }
        });
    }

    /**
     * Writes the server's returned dimensions and items to the database under this turn and
     * project and clears the not-uploaded flag, then updates the screen on the main thread.
     */
    private void updateRemoteUserData(boolean isFinish, OfflineTurnsAuditDataBean auditData) {
        if (auditData == null) {
            return;
        }

        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> dimetionsBeanList = auditData.getValue().getDimetions();
                if (!dimetionsBeanList.isEmpty()) {
                    for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean bean : dimetionsBeanList) {
                        // Stamps the turn and project ids on each returned row before saving, so
                        // later selectById queries find them.
                        bean.setAuditTurnsId(mCurTurnsId);
                        bean.setAuditTurnsPrjId(mCurProjectId);
                    }
                    CommonDatabase.getInstance().turnsUserAuditDao().saveData(dimetionsBeanList);
                }

                List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeanList = auditData.getValue().getItems();
                if (!itemsBeanList.isEmpty()) {
                    for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean bean : itemsBeanList) {
                        bean.auditTurnsId = mCurTurnsId;
                        bean.auditTurnsPrjId = mCurProjectId;
                    }
                    CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(itemsBeanList);
                }

                /**
                 * 当数据库更新了没有上传的用户数据之后，将DB中的状态修改
                 */
                CommonDatabase.getInstance().
                        projectUserDataUpdateDao().
                        updateState(mCurTurnsId + mCurProjectId, false);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Pending edits are dropped only after the database write succeeds.
                        itemsDataChangedMap.clear();

                        if (isFinish) {
                            dimensDataSubmitList.clear();
                            // Leaving edit mode makes the next getUserData render read-only,
                            // whatever the stored status is.
                            mIsEditOrDetail = false;
                            remarkPanel.setVisibility(View.GONE);
                            remarkedDetailPanel.setVisibility(View.VISIBLE);
                            isCommitted = true;
                            tvFinishThis.setVisibility(View.GONE);
                            tvUploadScore.setVisibility(View.GONE);

                            //更新输入框填写的检查人数据
                            getRemoteTurnsAuditData();
                            // getUserData is not chained after the remote fetch, so it reads
                            // whatever the database holds when it runs.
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
     * 本地保存数据
     */
    private void saveUserDataToLocal() {

        // Converts every pending edit into a stored item row flagged as local and not uploaded,
        // saves the rows, and marks this turn and project as having unsent data.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeanList = new ArrayList<>();
                for (Map.Entry<String, SubmitDataReq.ItemsBean> stringItemsBeanEntry : itemsDataChangedMap.entrySet()) {
                    OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
                    itemsBean.setAppId(stringItemsBeanEntry.getValue().getAppId());
                    itemsBean.auditTurnsId = mCurTurnsId;
                    itemsBean.bizDimId = mTabId;
                    itemsBean.auditTurnsPrjId = mCurProjectId;
                    itemsBean.setSettingScore(stringItemsBeanEntry.getValue().getSettingScore());
                    if (TextUtils.equals(mTabTitle, "重大违规")) {
                        // The department fields are copied only on "重大违规".
                        itemsBean.setFuncDimName(stringItemsBeanEntry.getValue().getFuncDimName() + "");
                        itemsBean.setFuncDimId(stringItemsBeanEntry.getValue().getFunctionDimId());
                    }
                    itemsBean.setItemId(stringItemsBeanEntry.getValue().getItemId());
                    itemsBean.setItemCode(stringItemsBeanEntry.getValue().getItemCode());
                    itemsBean.setDoCheck(stringItemsBeanEntry.getValue().getDoCheck());
                    // Both scores are stored as ints taken from their BigDecimal values.
                    itemsBean.setNoCheckScore(stringItemsBeanEntry.getValue().getNoCheckScore().intValue());
                    itemsBean.setCheckDeductScore(stringItemsBeanEntry.getValue().getCheckDeductScore().intValue());
                    itemsBean.setCheckPictures(stringItemsBeanEntry.getValue().getCheckPictures());
                    itemsBean.setCheckComment(stringItemsBeanEntry.getValue().getCheckComment());
                    /**
                     * 标记为本地缓存、尚未上传
                     */
                    itemsBean.setLocalCacheNoUpload(true);
                    itemsBeanList.add(itemsBean);
                }

                CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(itemsBeanList);

                // The marker key joins turn id and project id, so "T1" and "P1" give "T1P1". A new
                // marker gets timestamp 0 and state true; an existing one is set to true.
                ProjectUserDataUpdate projectUserDataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + mCurProjectId);
                if (projectUserDataUpdate == null) {
                    ProjectUserDataUpdate updateBen = new ProjectUserDataUpdate(mCurTurnsId + mCurProjectId, mCurTurnsId, mCurProjectId, 0L, true);
                    CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(updateBen);
                } else {
                    CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, true);
                }
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // On success a notice with an "我知道了" button tells the user the data was saved
                // locally.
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
     * 拉取后台审核数据并保存到本地
     */
    private void getRemoteTurnsAuditData() {
        // Requests all audit data of this project and turn, with timestamp 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "TurnsAuditData");
        params.put("auditTurnsPrjId", mCurProjectId);
        params.put("auditTurnsId", TempDataManager.getInstance().getCurTurnsId());
        params.put("timestamp", 0);

        Disposable disposable = RxRequestCenter.api().getOfflineTurnsAuditData(RequestBodyWrap.wrap(params))
                .subscribeOn(Schedulers.io()).map(new Function<OfflineTurnsAuditDataBean, Boolean>() {
                    @Override
                    public Boolean apply(OfflineTurnsAuditDataBean offlineTurnsAuditDataBean) throws Exception {
                        // Only the returned items are stored; each gets the turn and project ids,
                        // and a null deduction is saved as 0.
                        if (!offlineTurnsAuditDataBean.getValue().getItems().isEmpty()) {
                            for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean bean : offlineTurnsAuditDataBean.getValue().getItems()) {
                                bean.auditTurnsId = TempDataManager.getInstance().getCurTurnsId();
                                bean.auditTurnsPrjId = mCurProjectId;
                                bean.setCheckDeductScore(bean.getCheckDeductScore() == null ? 0 : bean.getCheckDeductScore());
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
        ((BaseActivity) getActivity()).addSubscribe(disposable);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SubmitDataReq.DimensionsBean> getDimensDataSubmitList() {
        return dimensDataSubmitList;
    }

    /**
     * Saves the current form into the map before returning it, when base items exist. The caller
     * receives the live map.
     */
    public Map<String, SubmitDataReq.ItemsBean> getItemsDataChangedList() {
        if (!itemsBeanMap.isEmpty()) {
            addLastExamData();
        }
        return itemsDataChangedMap;
    }

    /**
     * Marks the current item finished before returning the live list.
     */
    public List<ExamBean> getAllExamList() {
        if (mCurExamIndex <= examBeanList.size() - 1) {
            examBeanList.get(mCurExamIndex).setFinished(true);
        }
        return examBeanList;
    }

    /**
     * Handles only results with RESULT_OK and request code 188, and adds each picked item's
     * compressed path to the editable strip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            List<String> selectedList = new ArrayList<>();
            for (LocalMedia lm : localMedia) {
                selectedList.add(lm.getCompressPath());
            }
            mICPhotoSelectAdapter.addPhotos(selectedList);
        }
    }

    public class ClassFactory<T> {
        T x;

        public ClassFactory(Class<T> kind) {
            try {
                x = kind.newInstance();
            } catch (Fragment.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Closes any open SelExamItemDialog before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }
}
