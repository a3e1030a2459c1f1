/*
 * Pairs the Xinhe temporary-order list screen with its presenter. The DGJ and BJ lists load
 * separately and report through their own callbacks. Unlike the other Xinhe lists, the loads take
 * no url argument.
 */
package com.example.shimaostaff.xinhebill.lsgz;

import com.example.shimaostaff.bean.LSListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 享和临时工单列表的界面与主持者约定；失败回调带回请求的页码。
 */
public class XinHeLSGZBillContract {

    public interface View extends BaseView {

        /**
         * Results arrive as LSListBean.
         */
        void getPaiGongDanDGJListSuccess(LSListBean bean);

        void getPaiGongDanDGJListFailed(int page);

        void getPaiGongDanBJListSuccess(LSListBean bean);

        void getPaiGongDanBJListFailed(int page);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * There is no url argument here, so the presenter chooses the address itself.
         */
        void getPaiGongDanDGJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);

        /**
         * Takes the same arguments as the DGJ load.
         */
        void getPaiGongDanBJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);
    }
}
