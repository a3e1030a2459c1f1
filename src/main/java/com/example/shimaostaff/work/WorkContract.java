/*
 * Declares the view and presenter interfaces for one screen. Each of the presenter's three
 * id-based requests has a pair on View: a success callback carrying a string or bean, and a failed
 * callback with no arguments.
 */
package com.example.shimaostaff.work;

import com.example.shimaostaff.bean.JHXCPGDNumBean;
import com.example.shimaostaff.bean.SYYYSJLBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class WorkContract {
    interface View extends BaseView {
        void getCurrentUserMenuSuccess(String menu);

        void getCurrentUserMenuFailed();

        void getJHXCPGDNumSuccess(JHXCPGDNumBean data);

        void getJHXCPGDNumFailed();

        void getSYYYSJLSuccess(SYYYSJLBean data);

        void getSYYYSJLFailed();

        /**
         * Unlike the pairs above, these display methods have no failure counterpart and take plain
         * counts.
         */
        void showHeXin(int total, int yesterdayCount, int count, int count2, int monthCount);

        void showKeHuWenXunCount(int size);

        void showKeHuTouSuCount(int size);

        void showKeHuBaoXiuCount(int size);
    }

    interface Presenter extends BasePresenter<View> {
        void getCurrentUserMenu(String userId);
        void getJHXCPGDNum(String orgId, String empNo);
        void getSYYYSJL(String orgId, String empNo);

        void fetchCount();
    }
}
