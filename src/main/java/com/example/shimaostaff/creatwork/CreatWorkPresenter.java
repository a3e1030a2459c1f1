package com.example.shimaostaff.creatwork;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 新建工单入口页的主持者。
 */
public class CreatWorkPresenter extends BasePresenterImpl<CreatWorkContract.View> implements CreatWorkContract.Presenter {
}
