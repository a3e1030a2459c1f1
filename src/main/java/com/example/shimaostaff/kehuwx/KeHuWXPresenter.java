package com.example.shimaostaff.kehuwx;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 客户问询页的主持者。
 */
public class KeHuWXPresenter extends BasePresenterImpl<KeHuWXContract.View> implements KeHuWXContract.Presenter {
}
