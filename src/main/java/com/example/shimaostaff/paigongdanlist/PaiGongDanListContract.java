/*
 * Declares the single paged list query, which takes seven filter strings, and the two callbacks
 * the view receives: one with a GDLB_PGDListBean and one for failure. Both interfaces are public,
 * so they can be implemented from other packages.
 */
package com.example.shimaostaff.paigongdanlist;

import com.example.shimaostaff.bean.GDLB_PGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 派工单列表的界面与主持者约定；空串表示不按该条件筛选。
 */
public class PaiGongDanListContract {

    public interface View extends BaseView {

        void getlistByResourceListSuccess(GDLB_PGDListBean bean);

        void getlistByResourceListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fType, String fStatus, String fOtStatus, String PGDUserId);
    }
}
