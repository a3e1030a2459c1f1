/*
 * Declares the planned work order list's view callbacks, one for success with a GDLB_JHGDListBean
 * and one for failure, and the presenter request that takes the page, page size, plot id and three
 * more filter values.
 */
package com.example.shimaostaff.jihugongdanlist;

import com.example.shimaostaff.bean.GDLB_JHGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 计划工单列表的界面与主持者约定。
 */
public class JiHuGongDanListContract {

    public interface View extends BaseView {

        void getGDByidListSuccess(GDLB_JHGDListBean bean);

        void getGDByidListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getGDByidList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fStatus, String fOtStatus);
    }
}
