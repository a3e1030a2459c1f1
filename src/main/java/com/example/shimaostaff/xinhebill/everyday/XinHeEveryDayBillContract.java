/*
 * Pairs the Xinhe everyday list screen with its presenter. Besides the paged DGJ and BJ lists, it
 * loads pending and done totals through getData. Those come back through setDataPending and
 * setDataDone, and setTabError reports a failure. The list loads also carry tabName.
 */
package com.example.shimaostaff.xinhebill.everyday;

import com.example.shimaostaff.bean.HexinEveryDayBean;
import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 享和日常工单列表的界面与主持者约定；失败回调带回请求的页码，getData 取待办/已办数量。
 */
public class XinHeEveryDayBillContract {

    public interface View extends BaseView {

        void getPaiGongDanDGJListSuccess(HexinEveryDayListBean bean);

        void getPaiGongDanDGJListFailed(int page);

        void getPaiGongDanBJListSuccess(HexinEveryDayListBean bean);

        void getPaiGongDanBJListFailed(int page);

        /**
         * Carries no details, unlike the list failures, which carry a page number.
         */
        void setTabError();

        /**
         * refresh tells the view whether this answer belongs to a refresh.
         */
        void setDataPending(HexinEveryDayBean listbean, boolean refresh);

        void setDataDone(HexinEveryDayBean listbean, boolean refresh);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * tabName is placed before type and type2.
         */
        void getPaiGongDanDGJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String tabName, String type, String type2);

        void getPaiGongDanBJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String tabName, String type, String type2);

        /**
         * isAgain is the presenter's flag for a repeated request.
         */
        void getData(String type, String divideId, boolean isAgain);
    }
}
