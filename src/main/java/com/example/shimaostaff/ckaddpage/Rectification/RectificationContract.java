/*
 * Empty View and Presenter interfaces that only tie a rectification list screen and its presenter
 * to the base MVP types.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 整改单列表（整改单、满意度整改单、二期整改单）的界面与主持者约定；列表请求由各列表页自己发出。
 */
public class RectificationContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
