/*
 * Declares the presenter and view contract: the presenter fetches counts, and the view receives a
 * loading count.
 */
package com.example.shimaostaff.work;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class WebViewContract {


    interface Presenter extends BasePresenter<View> {
        void fetchCount();

    }

    interface View extends BaseView {
        void showLoading(int count);

    }
}
