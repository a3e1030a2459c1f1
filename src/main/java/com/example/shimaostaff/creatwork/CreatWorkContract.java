/*
 * Pairs an empty view interface with an empty presenter interface, so the screen gets only the
 * base MVP behaviour.
 */
package com.example.shimaostaff.creatwork;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 新建工单入口页的界面与主持者约定（入口页只做跳转，没有接口调用）。
 */
public class CreatWorkContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
