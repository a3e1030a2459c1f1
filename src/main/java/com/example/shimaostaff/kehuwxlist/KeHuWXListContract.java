/*
 * Declares the per-tab inquiry list contract. The presenter requests one page using a user token,
 * the tab, category, state and plot id, and the view is told of success with a
 * CustomerWXTicketBean or of failure.
 */
package com.example.shimaostaff.kehuwxlist;

import com.example.shimaostaff.bean.CustomerWXTicketBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户问询各状态列表的界面与主持者约定。
 */
public class KeHuWXListContract {

    public interface View extends BaseView {

        void RequestListSucceed(CustomerWXTicketBean ticketBean);

        void RequestListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * tabId 决定接口地址（0 待跟进、1 待反馈、2 已跟进、3 已办结）；空串表示不按该条件筛选
         */
        void RequestTodoList(int page, int pageSize, String userToken, int tabId, String cate, String state, String divideId);
    }
}
