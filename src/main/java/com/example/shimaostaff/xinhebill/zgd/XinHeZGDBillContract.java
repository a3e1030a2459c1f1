/*
 * Pairs the Xinhe rectification-order list screen with its presenter. The DGJ and BJ lists load
 * separately and report through their own callbacks. As with the temporary list, the loads take no
 * url argument.
 */
package com.example.shimaostaff.xinhebill.zgd;

import com.example.shimaostaff.bean.ZGGDBillListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 享和整改工单列表的界面与主持者约定；失败回调带回请求的页码。
 */
public class XinHeZGDBillContract {

    public interface View extends BaseView {

        /**
         * Results arrive as ZGGDBillListBean.
         */
        void getPaiGongDanDGJListSuccess(ZGGDBillListBean bean);

        void getPaiGongDanDGJListFailed(int page);

        void getPaiGongDanBJListSuccess(ZGGDBillListBean bean);

        void getPaiGongDanBJListFailed(int page);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * fromType comes last, after divideId.
         */
        void getPaiGongDanDGJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);

        /**
         * Takes the same arguments as the DGJ load.
         */
        void getPaiGongDanBJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);
    }
}
