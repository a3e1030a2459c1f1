/*
 * Pairs a public View, which the approve subpackage also implements, with a package-private
 * Presenter whose single operation takes the page size as a string.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;

/**
 * 中央仓库各界面共用的界面回调与主持者接口。
 */
public class CenterHouseContract {

    public interface View extends CkBaseView {

        void showingLoad();

        void dismissLoad();
    }

    interface Presenter extends CkBasePresenter<View> {

        void getEnvelopeList(String pageSize);
    }
}
