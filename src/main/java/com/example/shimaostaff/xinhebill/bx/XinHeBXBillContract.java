/*
 * Pairs the Xinhe repair list screen with its presenter. The DGJ and BJ lists each load separately
 * and report through their own callbacks. Both loads add fromType to the shared paging, url and
 * filter arguments.
 */
package com.example.shimaostaff.xinhebill.bx;

import com.example.shimaostaff.bean.HexinBXListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 享和报修工单列表的界面与主持者约定；失败回调带回请求的页码。
 */
public class XinHeBXBillContract {

    public interface View extends BaseView {

        /**
         * Each result arrives as a HexinBXListBean.
         */
        void getPaiGongDanDGJListSuccess(HexinBXListBean bean);

        void getPaiGongDanDGJListFailed(int page);

        void getPaiGongDanBJListSuccess(HexinBXListBean bean);

        void getPaiGongDanBJListFailed(int page);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * fromType is the last argument, after divideId.
         */
        void getPaiGongDanDGJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);

        /**
         * The same arguments as the DGJ load, with answers sent to the BJ callbacks.
         */
        void getPaiGongDanBJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType);
    }
}
