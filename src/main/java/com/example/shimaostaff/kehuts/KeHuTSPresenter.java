package com.example.shimaostaff.kehuts;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 客户投诉页的主持者。
 */
public class KeHuTSPresenter extends BasePresenterImpl<KeHuTSContract.View> implements KeHuTSContract.Presenter {
}
