/*
 * Drives the rows of the main audit list and the download of one turn project's audit data.
 * setState reads a row bean's score, review, complaint, check and confirm fields plus the user's
 * menu aliases from TempDataManager, and decides the score text, which action panels and dividers
 * show, and where each click goes. The update action runs checkLocal, which reads the local
 * ProjectUserDataUpdate record and may ask the user before getRemoteTurnsAuditData fetches the
 * server data, saves it through CommonDatabase DAOs and writes a new update record. The
 * score-confirm action posts through confirmScore and then refreshes the fragment. Every
 * subscription is added to the context cast to BaseActivity, so context must be a BaseActivity.
 */
package com.ck.internalcontrol.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.base.BaseListFragment;
import com.ck.internalcontrol.bean.MainListBean;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.data.BaseDataBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.CommonIssuesData;
import com.ck.internalcontrol.database.ProjectUserDataUpdate;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.framehelper.rxjava.RequestHandler;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.utils.DisplayUtil;
import com.ck.project.utilmodule.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class MainListState {

    /**
     * Holds the one shared instance; the class has no other fields, so every call works only from
     * its arguments, TempDataManager and the database.
     */
    private static volatile MainListState instance;

    /**
     * Builds the instance on the first call and returns the same object afterwards.
     */
    public static MainListState getInstance() {
        if (instance == null) {
            synchronized (MainListState.class) {
                instance = new MainListState();
            }
        }
        return instance;
    }

    /**
     * Sets the left icon, a 12dp icon gap and the label on both action texts in one call, so a
     * recycled row never keeps the previous row's icon or label.
     */
    private void setActionState(Context context, TextView tv_action_1, TextView tv_action_2, int action_1_img, int action_2_img, String action_1_name, String action_2_name) {
        tv_action_1.setCompoundDrawablesWithIntrinsicBounds(action_1_img, 0, 0, 0);
        tv_action_1.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        tv_action_1.setText(action_1_name);

        tv_action_2.setCompoundDrawablesWithIntrinsicBounds(action_2_img, 0, 0, 0);
        tv_action_2.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        tv_action_2.setText(action_2_name);
    }

    /**
     * Single-text form of setActionState, used where the two panels are filled one at a time.
     */
    private void setSingleActionState(Context context, TextView tv_action, int action_img, String action_name) {
        tv_action.setCompoundDrawablesWithIntrinsicBounds(action_img, 0, 0, 0);
        tv_action.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        tv_action.setText(action_name);
    }

    /**
     * 检查本地数据更新情况
     */
    public void checkLocal(BaseListFragment fragment, Context context, String turnProjectId) {

        // Reads the update record on the io thread and acts on it on the main thread. Every path
        // ends in a download with timestamp 0; only the path where local data is still waiting for
        // upload stops first to ask the user.
        Disposable disposable = Observable
                .fromCallable(new Callable<ProjectUserDataUpdate>() {
                    @Override
                    public ProjectUserDataUpdate call() throws Exception {

                        // The record key is the current turns id followed by the project id, e.g.
                        // turns "T1" and project "P9" give "T1P9"; getRemoteTurnsAuditData writes
                        // its record under the same key.
                        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();

                        ProjectUserDataUpdate projectUserDataUpdate = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId + turnProjectId);
                        //本地项目和数据更新记录
                        if (projectUserDataUpdate == null) {
                            // With no saved record, an empty object is returned instead of null,
                            // and its empty id sends the consumer down the direct-download branch.
                            projectUserDataUpdate = new ProjectUserDataUpdate();
                        }
                        return projectUserDataUpdate;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectUserDataUpdate>() {
                    @Override
                    public void accept(ProjectUserDataUpdate projectUserDataUpdate) throws Exception {
                        // An empty id means no download has ever been saved for this turn and
                        // project, so there is no local data to protect.
                        if (TextUtils.isEmpty(projectUserDataUpdate.id)) {
                            //直接下载
                            getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                        } else {
                            // localCacheNoUpload is true when local data has not yet been
                            // submitted; downloading now would overwrite it, so the dialog asks
                            // first and cancel does nothing.
                            boolean isLocalNoUpdate = projectUserDataUpdate.localCacheNoUpload;
                            if (isLocalNoUpdate) {
                                CommonDialog.showLoading(context, new CommonDialog.CustomConfirmInterface() {
                                    @Override
                                    public void confirmCancalButtonClick() {

                                    }

                                    @Override
                                    public void confirmSureButtonClick() {
                                        //本地有未提交的数据，点击确定后更新
                                        getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                                    }
                                }, "本地有待提交数据，更新将覆盖，是否更新？");
                            } else {
                                // A record exists and nothing is waiting for upload, so the
                                // download goes ahead without asking.
                                getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If reading the record fails, the code still downloads, without asking
                        // the user.
                        getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                    }
                });
        ((BaseActivity) context).addSubscribe(disposable);
    }

    /**
     * 获取线上数据
     */
    private void getRemoteTurnsAuditData(BaseListFragment fragment, Context context, String curProjectId, long lastTimeStamp) {

        // Request body for the offline data model. The timestamp is the caller's lastTimeStamp,
        // and checkLocal always passes 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "TurnsAuditData");
        params.put("auditTurnsPrjId", curProjectId);
        params.put("auditTurnsId", TempDataManager.getInstance().getCurTurnsId());
        params.put("timestamp", lastTimeStamp);
        // The request runs on the io thread, and the map that saves to the database runs off the
        // main thread too. An exception in any save, or from a missing value or list, skips the
        // rest of the map and reaches the error consumer, which shows the failure toast.
        Disposable disposable = RxRequestCenter.api().getOfflineTurnsAuditData(RequestBodyWrap.wrap(params))
                .subscribeOn(Schedulers.io())
                .map(new Function<OfflineTurnsAuditDataBean, Boolean>() {
                    @Override
                    public Boolean apply(OfflineTurnsAuditDataBean offlineTurnsAuditDataBean) throws Exception {

                        // 储存维度数据
                        if (!offlineTurnsAuditDataBean.getValue().getDimetions().isEmpty()) {
                            // Each dimension gets the current turns id and this project id before
                            // saving, so the stored rows belong to this turn and project. An empty
                            // list skips the DAO call.
                            for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean itemsBean :
                                    offlineTurnsAuditDataBean.getValue().getDimetions()) {
                                itemsBean.setAuditTurnsId(TempDataManager.getInstance().getCurTurnsId());
                                itemsBean.setAuditTurnsPrjId(curProjectId);
                            }
                            CommonDatabase.getInstance().turnsUserAuditDao().saveData(offlineTurnsAuditDataBean.getValue().getDimetions());
                        }

                        // 存储问题数据
                        if (!offlineTurnsAuditDataBean.getValue().getItems().isEmpty()) {
                            // Issue items are stamped the same way through their public fields,
                            // then saved as one list.
                            for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean :
                                    offlineTurnsAuditDataBean.getValue().getItems()) {
                                itemsBean.auditTurnsId = TempDataManager.getInstance().getCurTurnsId();
                                itemsBean.auditTurnsPrjId = curProjectId;
                            }
                            CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(offlineTurnsAuditDataBean.getValue().getItems());
                        }

                        // 存储 常用问题库
                        if (!offlineTurnsAuditDataBean.getValue().getCommonIssues().isEmpty()) {

                            // Common issues from the response are stamped with turn and project
                            // ids too, then saved in one saveList call.
                            for (CommonIssuesData itemsBean :
                                    offlineTurnsAuditDataBean.getValue().getCommonIssues()) {
                                itemsBean.setAuditTurnsId(TempDataManager.getInstance().getCurTurnsId());
                                itemsBean.setAuditTurnsPrjId(curProjectId);
                            }

                            CommonDatabase.getInstance().commonIssuesDao().saveList(offlineTurnsAuditDataBean.getValue().getCommonIssues());
                        }

                        //更新项目本地更新数据
                        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();

                        // Written only after all three saves have succeeded. It uses the same key
                        // as checkLocal, stores the server's timestamp and sets localCacheNoUpload
                        // to false, so the next checkLocal downloads without the overwrite prompt.
                        ProjectUserDataUpdate projectUserDataUpdate = new ProjectUserDataUpdate(
                                mCurTurnsId + curProjectId,
                                mCurTurnsId,
                                curProjectId,
                                offlineTurnsAuditDataBean.getValue().getTimestamp(),
                                false
                        );
                        CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(projectUserDataUpdate);

                        // The value is not used; it only signals that all saves finished.
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // fragment may be null here. When it is present, getLocalTag is called on
                        // it before the success toast.
                        if (fragment != null) {
                            fragment.getLocalTag();
                        }
                        ToastUtils.getInstance().showToast(context, "更新成功");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error goes to RequestHandler and a generic update-failed toast is
                        // shown.
                        RequestHandler.handleError(throwable);
                        ToastUtils.getInstance().showToast(context, "更新失败");
                    }
                });
        ((BaseActivity) context).addSubscribe(disposable);
    }

    /**
     * Called for each bound row. scoreStatus chooses between the unscored layout (update plus
     * score or review actions) and the scored layout (confirm and complaint actions). The menu
     * aliases check_score, review_score, confirm_score, complain_score and zb_check then hide
     * actions the user may not use. Because holders are recycled, each branch sets every panel's
     * visibility again rather than relying on what the previous row left behind.
     */
    public void setState(Context context, String auditType, String auditTypeName, BaseListFragment fragment, BaseViewHolder holder, MainListBean.ValueBean bean, int currentCornerTabLayout) {

        // Permission keys checked against the user's menus all through this method.
        List<String> userMenuAliasList = TempDataManager.getInstance().getMenuAliasList();

        int scoreStatus = bean.getScoreStatus();  //得分状态. 0:未得分,1:项目已得分
        int goReview = bean.getGoReview();        //当前登录号是否评分后进行复核操作 0:否 1:是
        int reviewStatus = bean.getReviewStatus();   // 复核状态 0:未复核 1:已复核
        int complainStatus = bean.getComplainStatus();
        int checkStatus = bean.getCheckStatus();
        int confirmStatus = bean.getConfirmStatus();//得分确认状态 0:待确认 1:已确认
        // True only when the user lacks "zb_check" and the row's check type is "HQ" or its
        // Chinese-named form. It hides the score or review action and makes a row click show a
        // no-permission toast.
        boolean isHQProCannotClick = !userMenuAliasList.contains("zb_check") && (TextUtils.equals(bean.getCheckType(), "HQ") || TextUtils.equals(bean.getCheckType(), "总部检查"));
        String score = bean.getFinalScore();

        //设置得分
        if (scoreStatus == 0) {
            // Unscored rows hide the score when it is empty, the text "null" or exactly "0".
            // Otherwise it is rounded half up to two places, e.g. "87.456" shows "87.46"; "0.0" is
            // not equal to "0", so it shows "0.00".
            if (TextUtils.isEmpty(score) || "null".equals(score)) {
                holder.getTextView(R.id.tv_score).setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(score, "0")) {
                    holder.getTextView(R.id.tv_score).setVisibility(View.GONE);
                } else {
                    BigDecimal b = new BigDecimal(score);
                    String strScore = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

                    holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_score).setText(strScore);
                }
            }
        } else {
            // Scored rows always show a score. Empty or "null" becomes "0" and shows "0.00"; text
            // that is not a number makes the BigDecimal constructor throw.
            if (TextUtils.isEmpty(score) || "null".equals(score)) {
                score = "0";
            }
            BigDecimal b = new BigDecimal(score);
            String strScore = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_score).setText(strScore);
        }

        // Unscored layout: panels 1 and 2 are shown, panel 3 and divider line_2 are hidden, and
        // the complaint badge is hidden. Panel 1 is always "update", which runs checkLocal.
        if (scoreStatus == 0) {
            holder.getView(R.id.action_panel_3).setVisibility(View.GONE);
            holder.getView(R.id.action_panel_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.line_2).setVisibility(View.GONE);
            holder.getView(R.id.line_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_on_complaining).setVisibility(View.GONE);//申诉中标志
            // goReview 1 means this login reviews after scoring, so panel 2 opens ICRemarkActivity
            // as a review; otherwise it opens as scoring, with different flags.
            if (goReview == 1) {
                //复核
                setActionState(context, (TextView) holder.getView(R.id.tv_action_1), (TextView) holder.getView(R.id.tv_action_2), R.drawable.ic_refresh, R.drawable.ic_review, "更新", "复核");
                holder.getView(R.id.action_panel_1).setOnClickListener(v -> {
                    checkLocal(fragment, context, bean.getTurnsProjectsId());
                });

                holder.getView(R.id.action_panel_2).setOnClickListener(v -> {
                    ICRemarkActivity.goTo(context, auditTypeName, true, bean.getTurnsProjectsId(),
                            bean.getProjectName(), false, true);
                });
                // The headquarters restriction hides panel 2 and its divider whatever review_score
                // says.
                if (isHQProCannotClick) {
                    holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                    holder.getView(R.id.line_1).setVisibility(View.GONE);
                } else {
                    // Without review_score, the review action and its divider line_1 are hidden
                    // and only "update" stays.
                    holder.getView(R.id.action_panel_2).setVisibility(userMenuAliasList.contains("review_score") ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.line_1).setVisibility(userMenuAliasList.contains("review_score") ? View.VISIBLE : View.GONE);
                }

            } else {
                //评分
                setActionState(context, (TextView) holder.getView(R.id.tv_action_1), (TextView) holder.getView(R.id.tv_action_2), R.drawable.ic_refresh, R.drawable.ic_remark, "更新", "评分");
                holder.getView(R.id.action_panel_1).setOnClickListener(v -> {
                    checkLocal(fragment, context, bean.getTurnsProjectsId());
                });
                holder.getView(R.id.action_panel_2).setOnClickListener(v -> {
                    ICRemarkActivity.goTo(context, auditTypeName, false, bean.getTurnsProjectsId(),
                            bean.getProjectName(), true, true);
                });
                // The same restriction as the review case, here applied over check_score.
                if (isHQProCannotClick) {
                    holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                    holder.getView(R.id.line_1).setVisibility(View.GONE);
                } else {
                    //check_score 权限控制是否能评分
                    holder.getView(R.id.action_panel_2).setVisibility(userMenuAliasList.contains("check_score") ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.line_1).setVisibility(userMenuAliasList.contains("check_score") ? View.VISIBLE : View.GONE);
                }
            }

        } else {
            // Scored layout: the complaint badge shows only while complainStatus is 1, and panel 3
            // is never used.
            holder.getView(R.id.iv_on_complaining).setVisibility(complainStatus == 1 ? View.VISIBLE : View.GONE);//申诉中标志
            holder.getView(R.id.action_panel_3).setVisibility(View.GONE);
            // Confirm and complaint actions are offered only when checkStatus is 9, the score is
            // still pending confirmation (confirmStatus 0) and no complaint is open; in every
            // other case the whole action panel is hidden below.
            if (checkStatus == 9 && confirmStatus == 0 && complainStatus == 0) {
                holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
                //得分确认
                setSingleActionState(context, holder.getTextView(R.id.tv_action_1), R.drawable.ic_score_confirm, "得分确认");
                holder.getView(R.id.action_panel_1).setVisibility(View.VISIBLE);
                // Score confirmation first asks in a dialog; only the confirm button calls
                // confirmScore, and cancel does nothing.
                holder.getView(R.id.action_panel_1).setOnClickListener(v -> {
                    CommonDialog.showLoading(context, new CommonDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmCancalButtonClick() {

                        }

                        @Override
                        public void confirmSureButtonClick() {

                            confirmScore(context, fragment, bean.getTurnsProjectsId());

                        }
                    }, "是否确认得分？");

                });

                //申诉
                setSingleActionState(context, holder.getTextView(R.id.tv_action_2), R.drawable.ic_complaint, "申诉");
                holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
                // Opens the complaint screen with the audit type, check level and both project ids
                // from the bean.
                holder.getView(R.id.action_panel_2).setOnClickListener(v -> {
                    ComplainActivity.goTo(context, auditType, auditTypeName, bean.getCheckLevel(), bean.getTurnsProjectsId(), bean.getProjectId());
                });
                holder.getView(R.id.line_2).setVisibility(View.GONE);
                holder.getView(R.id.line_1).setVisibility(View.VISIBLE);

                //得分确认控制
                if (userMenuAliasList.contains("confirm_score")) {
                    if (userMenuAliasList.contains("complain_score")) {
                        //申诉
                        holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.GONE);
                        holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.action_panel_1).setVisibility(View.VISIBLE);
                } else {
                    if (userMenuAliasList.contains("complain_score")) {
                        holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.GONE);
                        holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
                    } else {
                        //全部不能点
                        holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.GONE);
                        holder.getView(R.id.action_panel).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.action_panel_1).setVisibility(View.GONE);
                }

            } else {
                // Rows already confirmed, under complaint or with another check status show no
                // actions.
                holder.getView(R.id.action_panel).setVisibility(View.GONE);
            }
        }

        // Row clicks follow the same permissions as the panels. Instead of hiding anything, a
        // missing permission shows a toast, so the container stays clickable.
        if (scoreStatus == 0) {
            if (goReview == 1) {
                //复核
                holder.getView(R.id.container).setOnClickListener(v -> {
                    if (isHQProCannotClick) {
                        ToastUtils.getInstance().
                                showToast(context, "当前没有总部抽查项目的权限！");
                    } else {
                        // Opens the same review screen as panel 2 but with the third flag false,
                        // whereas the panel passes true.
                        if (userMenuAliasList.contains("review_score")) {
                            ICRemarkActivity.goTo(context, auditTypeName, false,
                                    bean.getTurnsProjectsId(), bean.getProjectName(), false, true);
                        } else {
                            ToastUtils.getInstance().showToast(context, "当前没有复核权限！");
                        }
                    }

                });
            } else {

                holder.getView(R.id.container).setOnClickListener(v -> {
                    if (isHQProCannotClick) {
                        ToastUtils.getInstance().
                                showToast(context, "当前没有总部抽查项目的权限！");
                    } else {
                        // Opens the scoring screen with the same flags as panel 2; without
                        // check_score, only a toast is shown.
                        if (userMenuAliasList.contains("check_score")) {
                            //评分
                            ICRemarkActivity.goTo(context, auditTypeName, false,
                                    bean.getTurnsProjectsId(), bean.getProjectName(), true, true);
                        } else {
                            ToastUtils.getInstance().showToast(context, "当前没有评分权限！");
                        }
                    }
                });
            }
        } else {

            // Scored rows open ICRemarkActivity without any permission check. reviewStatus 0 and 1
            // differ only in the fifth flag passed.
            if (reviewStatus == 0) {
                holder.getView(R.id.container).setOnClickListener(v -> {
                    ICRemarkActivity.goTo(context, auditTypeName, true, bean.getTurnsProjectsId(),
                            bean.getProjectName(), true, false);
                });
            } else {

                holder.getView(R.id.container).setOnClickListener(v -> {
                    ICRemarkActivity.goTo(context, auditTypeName, true, bean.getTurnsProjectsId(),
                            bean.getProjectName(), false, false);
                });
            }
        }
    }

    /**
     * Posts the row's turns-project id with confirmStatus 1. On success it shows the server's
     * message and calls fragment.refresh(), so fragment must not be null here, unlike the update
     * path. On failure it shows the failure message.
     */
    final void confirmScore(Context context, BaseListFragment fragment, String turnsProjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", turnsProjectId);
        params.put("confirmStatus", 1);//0:待确认 1:已确认

        // Runs through RxRequestCenter.queryData with the context, and reports back through
        // RxCallBack's onFailed and onSuccess.
        RxRequestCenter.queryData(context, RxRequestCenter.api().confirmScore(RequestBodyWrap.wrap(params)), new RxCallBack<BaseDataBean>() {
            @Override
            public void onFailed(String message) {
                ToastUtils.getInstance().showToast(context, message);
            }

            @Override
            public void onSuccess(BaseDataBean data) {
                ToastUtils.getInstance().showToast(context, data.getMessage());
                fragment.refresh();
            }
        });
    }
}
