/*
 * Declares the two sides of the quality-check list screen. The presenter side loads a filtered
 * page, requests a score by id, fetches check types and downloads attachments. The view side
 * receives the results of those calls.
 */
package com.example.shimaostaff.sendworkorderlist;

import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.GetByTypeKeyBean;
import com.example.shimaostaff.bean.QualityCheckOtherBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

import java.util.List;

/**
 * 品质检查-列表
 */
public class QualityCheckListContract {
    /**
     * Package-private, so only code in this package can implement it; QualityCheckListPresenter
     * does.
     */
    interface Presenter extends BasePresenter<View> {
        void getList(String listStatus, int page, int pageSize, String divideId, String applyDept, String year, String round, String headStatus, String reviewStatus, String complainStatus);
        void qualitytrueScore(String objectId);
        void thirdCheckType();
        //下载附件
        void downloadFile(String outFileName, String outFilePath, String mUrl);
    }
    public interface View extends BaseView {
        void getPaiGongDanDGJListSuccess(QualityCheckOtherBean pgdListBean);

        void getPaiGongDanDGJListFailed();

        /**
         * The type list has only a success callback; no failure method is declared for it.
         */
        void getThirdCheckTypeSuccess(List<GetByTypeKeyBean> getByTypeKeyBeanList);

        void qualitytrueScoreSuccess(BaseResponseBean pgdListBean);

        void qualitytrueScoreFailed();

        void downloadFileSuccess(String path);
        void downloadFileFailed();
    }
}
