/*
 * Collects the project manager name, checker name, check date and a remark for a finished audit
 * round, then submits the pending audit request held by TempDataManager. Submitting first
 * validates the form, then splits each item's picture list into already-uploaded entries and local
 * paths. Only the local paths are uploaded; the results are merged back and written into each item
 * as JSON before the whole request is posted. A reply with code 0 is saved to the local database
 * under the current turns and project ids, and the screen closes. Any upload or submit failure
 * instead caches the request's items locally, flagged as not uploaded, and the isCheckOrReview
 * flag decides throughout whether check or review fields are read and written.
 */
package com.ck.internalcontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.BaseActivity;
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
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.SelDateDialog;
import com.ck.project.utilmodule.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllFinishedActivity extends BaseActivity {


    /**
     * True for a check pass, false for a review pass; it picks the check or review picture fields,
     * and in review mode it also sets the review status on submit. It defaults to true when the
     * intent lacks the extra.
     */
    private boolean isCheckOrReview;
    /**
     * Project id from the intent; it is appended to the current turns id to form the key of the
     * project's update-state record, e.g. turns "T1" and project "P9" give "T1P9".
     */
    private String mCurProjectId;

    /**
     * Starts this screen; the extra keys written here must match the ones read in initViews.
     */
    public static void goTo(Context context, boolean isCheckOrReview, String mCurProjectId) {
        Intent intent = new Intent(context, AllFinishedActivity.class);
        intent.putExtra("isCheckOrReview", isCheckOrReview);
        intent.putExtra("curProjectId", mCurProjectId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_checker_name)
    EditText etCheckerName;
    @BindView(R.id.tv_sel_date)
    TextView tvSelDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @Override
    protected int setContentId() {
        return R.layout.activity_all_finished;
    }


    @Override
    protected void initViews() {
        if (getIntent() != null) {
            isCheckOrReview = getIntent().getBooleanExtra("isCheckOrReview", true);
            mCurProjectId = getIntent().getStringExtra("curProjectId");
        }
        headerTitle.setText("全部完成");
        // The date dialog opens with the label's current text; the chosen date goes into mDate,
        // which the submit checks require, and the label only mirrors it.
        tvSelDate.setOnClickListener(v -> SelDateDialog.showLoading(AllFinishedActivity.this, tvSelDate.getText().toString().trim(), new SelDateDialog.CustomConfirmInterface() {
            @Override
            public void onDateSelect(String date) {
                mDate = date;
                tvSelDate.setText(mDate);
            }
        }, 2));

        tvSubmit.setOnClickListener(v -> uploadPics());

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length over 300, e.g. a 12-character remark reads 12/300;
                // nothing here stops longer input.
                tvTextNum.setText(s.toString().length() + "/300");
            }
        });

    }

    /**
     * Check date chosen in the dialog; it stays null until a date is picked, which blocks
     * submission.
     */
    String mDate;

    /**
     * First submit step: validates the three required fields, opens the progress dialog, then
     * sorts every picture of every item into two lists tagged with item id and position. Only the
     * local list is sent to RxRequestCenter.uploadPics. On success the already-uploaded entries
     * are appended and submitScore continues; on failure the request is cached locally.
     */
    private void uploadPics() {
        String manager = etManager.getText().toString().trim();
        String checkersName = etCheckerName.getText().toString().trim();
        if (TextUtils.isEmpty(manager)) {
            ToastUtils.getInstance().showToast(this, "项目经理不能为空");
            return;
        }

        if (TextUtils.isEmpty(checkersName)) {
            ToastUtils.getInstance().showToast(this, "请输入检查人员姓名");
            return;
        }

        if (TextUtils.isEmpty(mDate)) {
            ToastUtils.getInstance().showToast(this, "请选择检查日期");
            return;
        }

        ProgressDialog.showLoading(this, "上传图片中...");

        List<NKSelectedImgBean> needUpdatePicList = new ArrayList<>();
        List<NKSelectedImgBean> originHttpPicList = new ArrayList<>();
        // The shared request is read without a null check, so one must already be stored in
        // TempDataManager before this screen submits.
        SubmitDataReq submitDataReq = TempDataManager.getInstance().getSubmitDataReq();
        if (submitDataReq.getItems() != null) {
            Iterator<SubmitDataReq.ItemsBean> iterator = submitDataReq.getItems().iterator();
            while (iterator.hasNext()) {
                SubmitDataReq.ItemsBean itemsBean = iterator.next();
                String pics;
                if (isCheckOrReview) {
                    pics = itemsBean.getCheckPictures();
                } else {
                    pics = itemsBean.getReviewPictures();
                }
                // The item's picture field is parsed as a JSON array of strings; a null or empty
                // result skips the item.
                List<String> pathList = GsonHelper.fromJson(pics, List.class);
                if (pathList != null && !pathList.isEmpty()) {
                    int size = pathList.size();
                    for (int i = 0; i < size; i++) {
                        // entries wrapped in braces are already uploaded pictures
                        if (pathList.get(i).startsWith("{") &&
                                pathList.get(i).endsWith("}")) {
                            // Example: ["{...}", "/sdcard/a.jpg"] for item X yields (X,0) kept as
                            // is and (X,1) queued for upload, so each picture keeps its original
                            // index.
                            originHttpPicList.add(new NKSelectedImgBean(itemsBean.getItemId(), i, pathList.get(i)));
                        } else {
                            needUpdatePicList.add(new NKSelectedImgBean(itemsBean.getItemId(), i, pathList.get(i)));
                        }
                    }
                }
            }
        }

        RxRequestCenter.uploadPics(this, needUpdatePicList, new RxRequestCenter.OnPicUploadListener() {
            @Override
            public void onPicUploadFailed(String message) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(AllFinishedActivity.this, "网络异常");
                saveUserDataToLocal();
            }

            @Override
            public void onPicUploadSuccess(List<NKSelectedImgBean> picList) {
                // The uploaded pictures are merged with the untouched entries, so submitScore can
                // rebuild each item's full picture list.
                picList.addAll(originHttpPicList);
                submitScore(picList);
            }
        });

    }

    /**
     * Second submit step: repeats the form checks, then stamps every project of the shared request
     * with the form values, status 9 and the current user id, plus review status 1 in review mode.
     * It then rebuilds each item's picture JSON from the merged list and posts the request. A
     * reply with code 0 leads to updateRemoteUserData; any other code only shows the server
     * message and keeps the screen open, and a network failure caches the data locally.
     */
    private void submitScore(List<NKSelectedImgBean> uploadedImgList) {
        String manager = etManager.getText().toString().trim();
        String checkersName = etCheckerName.getText().toString().trim();
        if (TextUtils.isEmpty(manager)) {
            ToastUtils.getInstance().showToast(AllFinishedActivity.this, "项目经理不能为空");
            return;
        }

        if (TextUtils.isEmpty(checkersName)) {
            ToastUtils.getInstance().showToast(AllFinishedActivity.this, "请输入检查人员姓名");
            return;
        }

        if (TextUtils.isEmpty(mDate)) {
            ToastUtils.getInstance().showToast(AllFinishedActivity.this, "请选择检查日期");
            return;
        }

        // Only the message changes here; the dialog opened in uploadPics stays up until a reply
        // arrives.
        ProgressDialog.setMessage("上传数据中...");

        SubmitDataReq submitDataReq = TempDataManager.getInstance().getSubmitDataReq();
        List<SubmitDataReq.ProjectsBean> projectsBeanList = submitDataReq.getProjects();

        for (SubmitDataReq.ProjectsBean projectsBean : projectsBeanList) {
            projectsBean.setPmName(manager);
            projectsBean.setAuditorsName(checkersName);
            projectsBean.setCheckComment(etRemark.getText().toString().trim());
            projectsBean.setCheckDate(mDate);
            projectsBean.setCheckStatus(9);
            if (!isCheckOrReview) {
                projectsBean.setReviewStatus(1);
            }
            projectsBean.setCheckBy(ModuleUserInfo.getInstance().getUserId());
        }

        // Sorting uses NKSelectedImgBean's natural ordering before pictures are grouped per item,
        // so each item's list follows that order rather than the order in which uploads completed.
        Collections.sort(uploadedImgList);
        // Each item scans the whole merged list and matches pictures on item id.
        for (SubmitDataReq.ItemsBean itemsBean : submitDataReq.getItems()) {
            List<String> curItemPicList = new ArrayList<>();
            for (NKSelectedImgBean imgBean : uploadedImgList) {
                if (TextUtils.equals(imgBean.getItemId(), itemsBean.getItemId())) {
                    curItemPicList.add(imgBean.getPicPath());
                }
            }

            // An item with no pictures gets an empty string, not "[]". The uploaded pictures go back
            // into the field uploadPics read: check pictures in check mode, review pictures in review.
            String jsonPics = curItemPicList.isEmpty() ? "" : GsonHelper.toJson(curItemPicList);
            if (isCheckOrReview) {
                itemsBean.setCheckPictures(jsonPics);
            } else {
                itemsBean.setReviewPictures(jsonPics);
            }
        }

        RxRequestCenter.queryData(this, RxRequestCenter.api().submitOfflineTurnsAuditData(RequestBodyWrap.wrap(submitDataReq)), new RxCallBack<OfflineTurnsAuditDataBean>() {
            @Override
            public void onFailed(String message) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(AllFinishedActivity.this, "网络异常");
                saveUserDataToLocal();
            }

            @Override
            public void onSuccess(OfflineTurnsAuditDataBean bean) {
                ProgressDialog.stopLoading();
                // Code 0 is the only success case; the sticky post lets subscribers that register
                // later still receive the event.
                if (bean.getCode() == 0) {
                    updateRemoteUserData(bean);
                    ToastUtils.getInstance().showToast(AllFinishedActivity.this, "提交成功");
                    EventBus.getDefault().postSticky(new MessageEvent(1));
                } else {
                    ToastUtils.getInstance().showToast(AllFinishedActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * On the io scheduler, stores the server's dimensions, items and common issues with the
     * current turns and project ids attached, then clears the project's pending flag. A null reply
     * just closes the screen. On success the shared submit request is emptied; on a database error
     * a toast appears. Either way the screen finishes.
     */
    private void updateRemoteUserData(OfflineTurnsAuditDataBean auditData) {
        if (auditData == null) {
            finish();
            return;
        }

        // The turns id is read on the main thread before the background work starts and is
        // captured by it.
        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> dimetionsBeanList = auditData.getValue().getDimetions();
                // Each of the three lists is saved only when it is non-empty.
                if (!dimetionsBeanList.isEmpty()) {
                    for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean bean : dimetionsBeanList) {
                        bean.setAuditTurnsId(mCurTurnsId);
                        bean.setAuditTurnsPrjId(mCurProjectId);
                    }
                    //保存新的数据到数据库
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

                List<CommonIssuesData> commonIssuesList = auditData.getValue().getCommonIssues();
                if (!commonIssuesList.isEmpty()) {
                    for (CommonIssuesData bean : commonIssuesList) {
                        bean.setAuditTurnsId(mCurTurnsId);
                        bean.setAuditTurnsPrjId(mCurProjectId);
                    }
                    CommonDatabase.getInstance().commonIssuesDao().saveList(commonIssuesList);
                }

                // False marks the project as having no locally pending data, the counterpart of
                // the true set in saveUserDataToLocal.
                CommonDatabase.getInstance().projectUserDataUpdateDao().updateState(mCurTurnsId + mCurProjectId, false);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        TempDataManager.getInstance().emptySubmitReq();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.getInstance().showToast(AllFinishedActivity.this, "更新数据库失败");
                        finish();
                    }
                });
        addSubscribe(disposable);
    }


    /**
     * Fallback after an upload or submit failure: copies each request item into a database item
     * bean with only the check or only the review fields, flags it as not uploaded and saves it.
     * Common issues get the current turns and project ids. The project's update-state record is
     * then created, or updated, with the pending flag set to true. On success a dialog says the
     * data was saved locally, the shared request is set to null and a non-sticky MessageEvent(1)
     * is posted; the screen stays open.
     */
    private void saveUserDataToLocal() {
        SubmitDataReq submitDataReq = TempDataManager.getInstance().getSubmitDataReq();
        addSubscribe(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<SubmitDataReq.ItemsBean> subItemList = submitDataReq.getItems();
                List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeanList = new ArrayList<>();
                for (SubmitDataReq.ItemsBean bean : subItemList) {
                    OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
                    // Check mode fills the check fields, review mode the review fields.
                    if (isCheckOrReview) {
                        itemsBean.setAppId(bean.getAppId());
                        itemsBean.auditTurnsId = bean.getAuditTurnsId();
                        itemsBean.auditTurnsPrjId = bean.getAuditTurnsPrjId();
                        itemsBean.bizDimId = bean.getBizDimId();
                        itemsBean.setSettingScore(bean.getSettingScore());
                        itemsBean.setItemId(bean.getItemId());
                        itemsBean.setItemCode(bean.getItemCode());
                        itemsBean.setDoCheck(bean.getDoCheck());
                        itemsBean.setNoCheckScore(bean.getNoCheckScore().intValue());
                        itemsBean.setCheckDeductScore(bean.getCheckDeductScore().intValue());
                        itemsBean.setCheckPictures(bean.getCheckPictures());
                        itemsBean.setCheckComment(bean.getCheckComment());

                        //设置数据没有上传的标志
                        itemsBean.setLocalCacheNoUpload(true);

                        itemsBeanList.add(itemsBean);
                    } else {
                        itemsBean.setAppId(bean.getAppId());
                        itemsBean.auditTurnsId = bean.getAuditTurnsId();
                        itemsBean.auditTurnsPrjId = bean.getAuditTurnsPrjId();
                        itemsBean.bizDimId = bean.getBizDimId();
                        itemsBean.setSettingScore(bean.getSettingScore());
                        itemsBean.setItemId(bean.getItemId());
                        itemsBean.setItemCode(bean.getItemCode());
                        itemsBean.setDoReviewCheck(bean.getDoReviewCheck());
                        itemsBean.setNoReviewScore(bean.getNoReviewScore().intValue());
                        itemsBean.setReviewDeductScore(bean.getReviewDeductScore().intValue());
                        itemsBean.setReviewPictures(bean.getReviewPictures());
                        itemsBean.setReviewComment(bean.getReviewComment());

                        //设置数据没有上传的标志
                        itemsBean.setLocalCacheNoUpload(true);

                        itemsBeanList.add(itemsBean);
                    }
                }
                CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(itemsBeanList);
                String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                List<CommonIssuesData> data = submitDataReq.getCommonIssues();
                if (data != null && !data.isEmpty()) {
                    for (CommonIssuesData issuesData : data) {
                        issuesData.setAuditTurnsId(TempDataManager.getInstance().getCurTurnsId());
                        issuesData.setAuditTurnsPrjId(mCurProjectId);
                    }
                    CommonDatabase.getInstance().commonIssuesDao().saveList(data);
                }
                ProjectUserDataUpdate dataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + mCurProjectId);
                if (dataUpdate == null) {
                    // A new record is keyed by the concatenated ids and carries both ids
                    // separately, 0L and the pending flag true.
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
                CommonDialog.showLoading(AllFinishedActivity.this, null, "网络不好，已保存至本地！");
                CommonDialog.showCommonKnowMsg("我知道了");
                // Unlike the remote path, which calls emptySubmitReq, this path drops the shared
                // request by setting it to null.
                TempDataManager.getInstance().setSubmitDataReq(null);
                EventBus.getDefault().post(new MessageEvent(1));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.getInstance().showToast(AllFinishedActivity.this, "更新数据库失败");
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Dismisses any open date dialog before the activity is torn down.
        SelDateDialog.stopLoading();
        super.onDestroy();
    }
}
