package com.example.shimaostaff.ckaddpage.Rectification;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 整改单列表的主持者。
 */
public class RectificationListPresenter extends BasePresenterImpl<RectificationContract.View> implements RectificationContract.Presenter {
}
