/*
 * Drives one row of an audit project list: it sets the row's score text, action buttons, divider
 * lines and click targets, and runs the network work those buttons start. setState reads the row's
 * status fields and the user's menu alias list, then wires the buttons to checkLocal,
 * ICRemarkActivity, ComplainActivity or confirmScore. The update path runs in order: checkLocal
 * reads the local sync record on an IO thread, may ask before overwriting unuploaded data, and
 * then getRemoteTurnsAuditData downloads, stores and stamps the data. Every Rx subscription is
 * handed to the host activity, so context must be a BaseActivity.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.ck.internalcontrol.ui.ComplainActivity;
import com.ck.internalcontrol.ui.ICRemarkActivity;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.utils.DisplayUtil;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;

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

public class PhasellNkListState {
    private volatile static PhasellNkListState instance;

    /**
     * Lazily creates the single shared instance. The class holds no other fields, so all per-row
     * data travels through method parameters and lambdas, not shared state.
     */
    public static PhasellNkListState getInstance() {
        if (instance == null) {
            synchronized (PhasellNkListState.class) {
                instance = new PhasellNkListState();
            }
        }
        return instance;
    }

    /**
     * Puts each icon on the left of its label with a 12dp gap. The zeros for top, right and bottom
     * clear any drawable a recycled row view may still carry.
     */
    private void setActionState(Context context, TextView textView1, TextView textView2, int drawableRes1, int drawableRes2, String text1, String text2) {
//设置左边的图片
        textView1.setCompoundDrawablesWithIntrinsicBounds(drawableRes1, 0, 0, 0);
        textView1.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        textView1.setText(text1);

        textView2.setCompoundDrawablesWithIntrinsicBounds(drawableRes2, 0, 0, 0);
        textView2.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        textView2.setText(text2);
    }

    /**
     * One-label version of setActionState, used where the confirm and complain buttons are set up
     * separately.
     */
    private void setSingleActionState(Context context, TextView textView1, int drawableRes, String text1) {
        //设置左边的图片
        textView1.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        textView1.setCompoundDrawablePadding(DisplayUtil.dp2px(context, 12));
        textView1.setText(text1);
    }

    public void checkLocal(BaseListFragment fragment, Context context, String turnProjectId) {
        Disposable disposable = Observable.fromCallable(new Callable<ProjectUserDataUpdate>() {
            @Override
            public ProjectUserDataUpdate call() throws Exception {
                String mCurTurnsId= TempDataManager.getInstance().getCurTurnsId();
                // The sync record key is the current turns id joined directly to the project id,
                // so turns "T1" and project "P9" give "T1P9". getRemoteTurnsAuditData saves under
                // the same joined key, so both places must build it the same way.
                ProjectUserDataUpdate data = CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2(mCurTurnsId+turnProjectId);
                // RxJava 2 turns a null from fromCallable into an error, so a blank record is
                // emitted instead. The subscriber's id check then picks the path.
                if (data == null) {
                    data = new ProjectUserDataUpdate();
                }
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectUserDataUpdate>() {
                    @Override
                    public void accept(ProjectUserDataUpdate projectUserDataUpdate) throws Exception {
                        // There are three outcomes. An empty id downloads at once. A record
                        // flagged localCacheNoUpload asks first, and choosing cancel does nothing.
                        // Any other record downloads directly. Each path passes timestamp 0, so
                        // the request is never limited by the stored timestamp.
                        if (TextUtils.isEmpty(projectUserDataUpdate.id)) {//未获取过数据
                            getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                        } else {
                            boolean islocalNoUpdate = projectUserDataUpdate.localCacheNoUpload;
                            if (islocalNoUpdate) {
                                CommonDialog.showLoading(context, new CommonDialog.CustomConfirmInterface() {
                                    @Override
                                    public void confirmCancalButtonClick() {

                                    }

                                    @Override
                                    public void confirmSureButtonClick() {
                                        //直接获取
                                        getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                                    }
                                }, "本地有待提交数据，更新将覆盖，是否更新？");
                            } else {
                                //直接获取
                                getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed local lookup does not block the update. It falls back to
                    // downloading, just as if no record existed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //异常下载
                        getRemoteTurnsAuditData(fragment, context, turnProjectId, 0);
                    }
                });
        ((BaseActivity) context).addSubscribe(disposable);
    }

    /**
     * Requests the turn's audit data for one project. Each caller in this class passes 0 for
     * lastTimeStamp.
     */
    private void getRemoteTurnsAuditData(BaseListFragment fragment, Context context, String curProjectId, long lastTimeStamp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "TurnsAuditData");
        params.put("auditTurnsPrjId", curProjectId);
        params.put("auditTurnsId", TempDataManager.getInstance().getCurTurnsId());
        params.put("timestamp", lastTimeStamp);
        // The body holds the model name, the project id, the current turns id and the timestamp.
        // The map runs on an IO thread, so the database writes below stay off the main thread.
        Disposable disposable = RxRequestCenter.api().getOfflineTurnsAuditData(RequestBodyWrap.wrap(params))
                .subscribeOn(Schedulers.io())
                .map(new Function<OfflineTurnsAuditDataBean, Boolean>() {
                    @Override
                    public Boolean apply(OfflineTurnsAuditDataBean turnsAuditData) throws Exception {
                        // Each non-empty list is stamped with the current turns id and project id
                        // before it is saved, so the stored rows can be looked up per turn and
                        // project. An empty list skips its save call.
                        if (!turnsAuditData.getValue().getDimetions().isEmpty()) {
                            for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean bean : turnsAuditData.getValue().getDimetions()) {
                                bean.setAuditTurnsId(TempDataManager.getInstance().getCurTurnsId());
                                bean.setAuditTurnsPrjId(curProjectId);
                            }
                            CommonDatabase.getInstance().turnsUserAuditDao().saveData(turnsAuditData.getValue().getDimetions());
                        }
                        if (!turnsAuditData.getValue().getItems().isEmpty()) {
                            for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean bean : turnsAuditData.getValue().getItems()) {
                                bean.auditTurnsId = TempDataManager.getInstance().getCurTurnsId();
                                bean.auditTurnsPrjId = curProjectId;
                            }
                            CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(turnsAuditData.getValue().getItems());
                        }
                        if (!turnsAuditData.getValue().getCommonIssues().isEmpty()) {
                            for (CommonIssuesData bean : turnsAuditData.getValue().getCommonIssues()) {
                                bean.setAuditTurnsId(TempDataManager.getInstance().getCurTurnsId());
                                bean.setAuditTurnsPrjId(curProjectId);
                            }
                            CommonDatabase.getInstance().commonIssuesDao().saveList(turnsAuditData.getValue().getCommonIssues());
                        }
                        //成功插入，保存时间戳
                        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                        // The sync record is written only after all three saves have returned,
                        // with the server timestamp and localCacheNoUpload false. That clears the
                        // prompt checkLocal would show. If any save throws, this line is skipped
                        // and the error branch shows the failure toast.
                        ProjectUserDataUpdate projectUserDataUpdate = new ProjectUserDataUpdate(mCurTurnsId + curProjectId, mCurTurnsId, curProjectId, turnsAuditData.getValue().getTimestamp(), false);
                        CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(projectUserDataUpdate);
                        return true;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The fragment is optional on this path. When it is present, getLocalTag runs
                    // before the success toast.
                    if (fragment != null) {
                        fragment.getLocalTag();
                    }
                    ToastUtils.getInstance().showToast(context, "更新成功");
                }, throwable -> {
                    // Network failures and exceptions from any of the database writes in map both
                    // end here.
                    RequestHandler.handleError(throwable);
                    ToastUtils.getInstance().showToast(context, "更新失败");
                });
        ((BaseActivity) context).addSubscribe(disposable);
    }


    /**
     * Sets up one row. Deduction mode is scoreStatus 0 and scoring mode is any other value. Both
     * the buttons and the whole-row click change with the mode and with the menu aliases the user
     * holds.
     */
    public void setState(Context context, String auditType, String auditTypeName, BaseListFragment fragment, BaseViewHolder holder, MainListBean.ValueBean valueBean, int cornerTabLayout) {
        List<String> mMenuAliasList = TempDataManager.getInstance().getMenuAliasList();
        int scoreStatus = valueBean.getScoreStatus();//0 扣分  1 评分
        int goReview = valueBean.getGoReview();
        int reviewStatus = valueBean.getReviewStatus();
        int complainStatus = valueBean.getComplainStatus();//0 未申述 1 申述中
        int checkStatus = valueBean.getCheckStatus();//9 已检查
        int confirmStatus = valueBean.getConfirmStatus();//0 未确认
        // True only when the user lacks the "zb_check" alias and the check type is "HQ" or the
        // second listed label. In deduction mode it hides the second action and turns the row
        // click into a toast.
        boolean isHQProCannotClick = !mMenuAliasList.contains("zb_check") && (TextUtils.equals(valueBean.getCheckType(), "HQ") || TextUtils.equals(valueBean.getCheckType(), "总部检查"));
        String score = valueBean.getFinalScore();

        // Deduction mode hides the score when it is empty, the literal "null", or exactly "0". The
        // test is a string match, so "0.0" still shows as "0.00". The score must be a decimal
        // string, or the BigDecimal constructor throws NumberFormatException.
        if (scoreStatus == 0) {
            if (!TextUtils.isEmpty(score) && !"null".equals(score)) {
                if (TextUtils.equals(score, "0")) {
                    holder.getTextView(R.id.tv_score).setVisibility(View.GONE);
                } else {
                    BigDecimal bNum = new BigDecimal(score);
                    // Rounds half up to two places. For example, "87.456" becomes "87.46" and "90"
                    // becomes "90.00".
                    String strScore = bNum.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_score).setText(strScore);
                }
            } else {
                holder.getTextView(R.id.tv_score).setVisibility(View.GONE);
            }
        } else {
            // Scoring mode always shows a score. A missing value becomes "0" and is displayed as
            // "0.00".
            if (TextUtils.isEmpty(score) || "null".equals(score)) {
                score = "0";
            }
            BigDecimal bNum = new BigDecimal(score);
            String strScore = bNum.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            holder.getTextView(R.id.tv_score).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_score).setText(strScore);
        }

        // Deduction mode shows panels 1 and 2 with line_1 between them, and hides panel 3, line_2
        // and the complaint icon. The branches below may hide panel 2 again.
        if (scoreStatus == 0) {//扣分，顺检，复检
            holder.getView(R.id.action_panel_3).setVisibility(View.GONE);
            holder.getView(R.id.action_panel_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.line_2).setVisibility(View.GONE);
            holder.getView(R.id.line_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_on_complaining).setVisibility(View.GONE);

            // With goReview 1 the second button is review, opening ICRemarkActivity with flags
            // (true, …, false, true). Otherwise it is scoring, with flags (false, …, true, true).
            // The first button always runs checkLocal for this row's project.
            if (goReview == 1) {//顺检判断是否需要复检
                setActionState(context, (TextView) holder.getView(R.id.tv_action_1), (TextView) holder.getView(R.id.tv_action_2), R.drawable.ic_refresh, R.drawable.ic_review, "更新", "复核");
                holder.getView(R.id.action_panel_1).setOnClickListener(view -> checkLocal(fragment, context, valueBean.getTurnsProjectsId()));
                holder.getView(R.id.action_panel_2).setOnClickListener(view -> ICRemarkActivity.goTo(context, auditTypeName, true, valueBean.getTurnsProjectsId(), valueBean.getProjectName(), false, true));
                //如果当前为HQ发起的抽查项目，并且当前用户没有总部抽查权限，则无法复核和评分
                if (isHQProCannotClick) {
                    holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                    holder.getView(R.id.line_1).setVisibility(View.GONE);
                } else {
                    // line_1 follows panel 2's visibility, so the divider never shows next to a
                    // hidden button. Review needs "review_score".
                    holder.getView(R.id.action_panel_2).setVisibility(mMenuAliasList.contains("review_score") ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.line_1).setVisibility(mMenuAliasList.contains("review_score") ? View.VISIBLE : View.GONE);
                }

            } else {
                setActionState(context, (TextView) holder.getView(R.id.tv_action_1), (TextView) holder.getView(R.id.tv_action_2), R.drawable.ic_refresh, R.drawable.ic_remark, "更新", "评分");
                holder.getView(R.id.action_panel_1).setOnClickListener(view -> checkLocal(fragment, context, valueBean.getTurnsProjectsId()));
                holder.getView(R.id.action_panel_2).setOnClickListener(view -> ICRemarkActivity.goTo(context, auditTypeName, false, valueBean.getTurnsProjectsId(), valueBean.getProjectName(),
                        true, true));
                //如果当前为HQ发起的抽查项目，并且当前用户没有总部抽查权限，则无法复核和评分
                if (isHQProCannotClick) {
                    holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                    holder.getView(R.id.line_1).setVisibility(View.GONE);
                } else {
                    // Scoring needs "check_score".
                    holder.getView(R.id.action_panel_2).setVisibility(mMenuAliasList.contains("check_score") ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.line_1).setVisibility(mMenuAliasList.contains("check_score") ? View.VISIBLE : View.GONE);
                }

            }
        } else {//评分 ，抽查,申述
            // In scoring mode the complaint icon shows only while complainStatus is 1.
            if (complainStatus == 1) {
                holder.getView(R.id.iv_on_complaining).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_on_complaining).setVisibility(View.GONE);
            }
            //只有已检查并且未确认得分才能申述
            holder.getView(R.id.action_panel_3).setVisibility(View.GONE);
            // Confirm and complain are offered only for checked rows (checkStatus 9) with the
            // score unconfirmed and no complaint filed. Any other combination hides the whole
            // action panel.
            if (checkStatus == 9 && confirmStatus == 0 && complainStatus == 0) {
                holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);//展示操作面板,即(确认申述)
                setSingleActionState(context, holder.getTextView(R.id.tv_action_1), R.drawable.ic_score_confirm, "得分确认");//确认
                holder.getView(R.id.action_panel_1).setVisibility(View.VISIBLE);
                // Confirming asks first. Cancel does nothing, and sure calls confirmScore for this
                // row.
                holder.getView(R.id.action_panel_1).setOnClickListener(view ->
                        //确认得分
                        CommonDialog.showLoading(context, new CommonDialog.CustomConfirmInterface() {
                            @Override
                            public void confirmCancalButtonClick() {

                            }

                            @Override
                            public void confirmSureButtonClick() {
                                confirmScore(context, fragment, valueBean.getTurnsProjectsId());
                            }
                        }, "是否确认得分？")
                );
                setSingleActionState(context, holder.getTextView(R.id.tv_action_2), R.drawable.ic_complaint, "申诉");//申诉
                holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
                // The complaint screen gets the audit type, its name, the check level, and the
                // turn-project and project ids.
                holder.getView(R.id.action_panel_2).setOnClickListener(view ->
                        ComplainActivity.goTo(context, auditType, auditTypeName, valueBean.getCheckLevel(), valueBean.getTurnsProjectsId(), valueBean.getProjectId())
                );
                holder.getView(R.id.line_2).setVisibility(View.GONE);
                holder.getView(R.id.line_1).setVisibility(View.VISIBLE);

                // The visibility set above is then overridden by permissions. With "confirm_score"
                // and "complain_score", both buttons show with line_1. With "confirm_score" only,
                // panel 1 shows alone. With "complain_score" only, panel 2 shows alone. With
                // neither, the whole panel is hidden.
                if (mMenuAliasList.contains("confirm_score")) {//确认得分
                    if (mMenuAliasList.contains("complain_score")) {//申诉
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
                } else {//无确认得分权限
                    if (mMenuAliasList.contains("complain_score")) {//申诉
                        holder.getView(R.id.action_panel_2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.GONE);
                        holder.getView(R.id.action_panel).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.action_panel_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_2).setVisibility(View.GONE);
                        holder.getView(R.id.line_1).setVisibility(View.GONE);
                        holder.getView(R.id.action_panel).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.action_panel_1).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.action_panel).setVisibility(View.GONE);
            }

        }

        // The whole-row click follows the same mode split. In deduction mode with review needed it
        // goes through handleReviewContainerClick. In deduction mode without review it checks the
        // "HQ" flag, then "check_score". In scoring mode it opens ICRemarkActivity without any
        // alias check.
        if (scoreStatus == 0) {//扣分
            if (goReview == 1) {//是否需要复检
                // Unlike the review button, which passes true as its first flag, this row click
                // passes false for both the first and the fifth flag.
                holder.getView(R.id.container).setOnClickListener(view -> handleReviewContainerClick(isHQProCannotClick, context, mMenuAliasList, auditTypeName, valueBean, view));
            } else {
                holder.getView(R.id.container).setOnClickListener(view -> {
                    //如果当前为HQ发起的抽查项目，并且当前用户没有总部抽查权限，则无法评分
                    if (isHQProCannotClick) {
                        ToastUtils.getInstance().showToast(context, "当前没有总部抽查项目的权限！");
                    } else if (mMenuAliasList.contains("check_score")) {
                        ICRemarkActivity.goTo(context, auditTypeName, false, valueBean.getTurnsProjectsId(), valueBean.getProjectName(), true,
                                true);
                    } else {
                        ToastUtils.getInstance().showToast(context, "当前没有评分权限！");
                    }
                });
            }
        } else if (reviewStatus == 0) {//评分
            // reviewStatus 0 passes (true, …, true, false). Any other reviewStatus passes (true,
            // …, false, false).
            holder.getView(R.id.container).setOnClickListener(view -> ICRemarkActivity.goTo(context, auditTypeName, true, valueBean.getTurnsProjectsId(), valueBean.getProjectName(),
                    true, false));
        } else {
            holder.getView(R.id.container).setOnClickListener(view -> ICRemarkActivity.goTo(context, auditTypeName, true, valueBean.getTurnsProjectsId(), valueBean.getProjectName(),
                    false, false));
        }
    }

    /**
     * Row-click handler for deduction rows that need review. The "HQ" block is checked first, then
     * the "review_score" alias, and each failed check shows its own permission toast.
     */
    static void handleReviewContainerClick(boolean isHQProCannotClick, Context context, List userMenuAliasList, String auditTypeName, MainListBean.ValueBean valueBean, View view) {
        if (isHQProCannotClick) {
            ToastUtils.getInstance().showToast(context, "当前没有总部抽查项目的权限！");
        } else if (userMenuAliasList.contains("review_score")) {
            ICRemarkActivity.goTo(context, auditTypeName, false, valueBean.getTurnsProjectsId(), valueBean.getProjectName(),
                    false, true);
        } else {
            ToastUtils.getInstance().showToast(context, "当前没有复核权限！");
        }
    }

    /**
     * Posts the row id with confirmStatus 1. On success it shows the server's message and calls
     * fragment.refresh(), so the fragment must be non-null here, unlike the null-checked download
     * path. On failure it shows the reason the callback passes in.
     */
    final void confirmScore(Context context, BaseListFragment fragment, String turnsProjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", turnsProjectId);
        params.put("confirmStatus", 1);

        RxRequestCenter.queryData(context, RxRequestCenter.api().confirmScore(RequestBodyWrap.wrap(params)), new RxCallBack<BaseDataBean>() {
            @Override
            public void onFailed(String reason) {
                ToastUtils.getInstance().showToast(context, reason);
            }

            @Override
            public void onSuccess(BaseDataBean data) {
                ToastUtils.getInstance().showToast(context, data.getMessage());
                fragment.refresh();
            }
        });
    }

}
