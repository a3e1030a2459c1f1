/*
 * Defines the view and presenter pair for the DGJ and BJ send work order lists. Each presenter
 * call requests one page, and the result arrives through the matching Success or Failed view
 * callback. Both requests take the same parameters: user, paging, txId, three type filters, status
 * and divide id.
 */
package com.example.shimaostaff.sendworkorderlist;

import com.example.shimaostaff.bean.PGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 派工单待跟进/已办结列表的界面与主持者约定。
 */
public class SendWorkOrderListContract {

    public interface View extends BaseView {

        void getPaiGongDanDGJListSuccess(PGDListBean bean);

        void getPaiGongDanDGJListFailed();

        void getPaiGongDanBJListSuccess(PGDListBean bean);

        void getPaiGongDanBJListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getPaiGongDanDGJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId);

        void getPaiGongDanBJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId);
    }
}
