/*
 * Defines the view and presenter pair for the DB and YB planning work order lists. Each presenter
 * call requests one page with the given filters, and the view hears back only through the matching
 * Success or Failed callback. The YB request also takes a token.
 */
package com.example.shimaostaff.planningworkorderlist;

import com.example.shimaostaff.bean.DBJHGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 计划工单待办/已办列表的界面与主持者约定。
 */
public class PlanningWorkOrderListContract {

    public interface View extends BaseView {

        void getJiHuaGongDanDBListSuccess(DBJHGDListBean bean);

        void getJiHuaGongDanDBListFailed();

        void getJiHuaGongDanYBListSuccess(DBJHGDListBean bean);

        void getJiHuaGongDanYBListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status, String F_DIVIDE_ID);

        void getJiHuaGongDanYBList(String userId, int page, int pageSize, String period, String status, String token, String F_DIVIDE_ID);
    }
}
