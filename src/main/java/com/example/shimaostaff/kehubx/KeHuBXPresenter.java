package com.example.shimaostaff.kehubx;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 客户报修页的主持者。
 */
public class KeHuBXPresenter extends BasePresenterImpl<KeHuBXContract.View> implements KeHuBXContract.Presenter {
}
