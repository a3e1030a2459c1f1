/*
 * Empty view and presenter interfaces for the complaint container page, carrying only what
 * BaseView and BasePresenter define.
 */
package com.example.shimaostaff.kehuts;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户投诉页（各状态列表的容器）的界面与主持者约定，列表请求由各列表页自己发起。
 */
public class KeHuTSContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
