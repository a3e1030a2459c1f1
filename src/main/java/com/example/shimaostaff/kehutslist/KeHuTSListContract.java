/*
 * Declares the list screen's contract: the view receives a parsed CustomerTicketBean or a failure
 * signal, and the presenter loads one page given paging, tab, filter and house-flag arguments.
 */
package com.example.shimaostaff.kehutslist;

import com.example.shimaostaff.bean.CustomerTicketBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class KeHuTSListContract {

    interface View extends BaseView {

        void getKHTSDGJListFailed();
        void getKHTSDGJListSuccess(CustomerTicketBean res);

    }

    interface Presenter extends BasePresenter<View> {

        void getKHTSDGJList(int page, int pageSize, int tabId, String property, String cate, String state, String divideId,int houseFlag);
    }
}
