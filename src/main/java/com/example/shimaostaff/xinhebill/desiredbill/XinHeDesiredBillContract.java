/*
 * Pairs the Xinhe request-order list screen with its presenter. DGJ and BJ pages load separately
 * and report through matching callbacks. Both loads take the paging, url and filter arguments plus
 * two extra filters, type and type2.
 */
package com.example.shimaostaff.xinhebill.desiredbill;

import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 享和需求工单列表的界面与主持者约定；失败回调带回请求的页码。
 */
public class XinHeDesiredBillContract {

    public interface View extends BaseView {

        /**
         * Results arrive as HexinEveryDayListBean, the same type the everyday list uses.
         */
        void getPaiGongDanDGJListSuccess(HexinEveryDayListBean bean);

        void getPaiGongDanDGJListFailed(int page);

        void getPaiGongDanBJListSuccess(HexinEveryDayListBean bean);

        void getPaiGongDanBJListFailed(int page);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * type and type2 come after divideId, in that order.
         */
        void getPaiGongDanDGJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String type, String type2);

        /**
         * Takes the same arguments as the DGJ load.
         */
        void getPaiGongDanBJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String type, String type2);
    }
}
