/*
 * Pairs each Presenter request with a success and a failure callback on View.
 * getPollingTodoDetails and getPollingDoneDetails both answer through getPollingDetailsSuccess
 * with the raw response string and an int type. processPollingItem, uploadForCheck, getHistory and
 * endProcess each answer through their like-named pair. Only processPollingItemFailed carries a
 * message; the other failures give no detail.
 */
package com.example.shimaostaff.ProjectPolling;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;
import java.util.List;

/**
 * 工程巡检处理页的界面与主持者约定：取详情、提交设备巡检项、查历史、结束巡检。
 */
public class PollingDetailsContract {

    public interface View extends BaseView {

        void getPollingDetailsSuccess(String response, int type);

        void getPollingDetailsFailed();

        void processPollingItemSuccess(PollingProcessResponseBean bean);

        void processPollingItemFailed(String msg);

        void uploadForCheckSucceed(PollingProcessResponseBean bean);

        void uploadForCheckFailed();

        void getHistorySucceed(PollingHistoryBean bean);

        void getHistoryFailed();

        void endProcessSucceed(PollingEndProcessResponseBean bean);

        void endProcessFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getPollingTodoDetails(String taskId);

        void getPollingDoneDetails(String taskId);

        void uploadForCheck();

        void processPollingItem(List<PollingProcessRequestBean> process);

        void getHistory(String resCode, String proId);

        void endProcess(String submitData);
    }
}
