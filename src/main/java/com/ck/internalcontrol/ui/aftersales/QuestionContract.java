/*
 * Defines how an after-sales question list screen and its presenter talk to each other. The
 * presenter loads a filtered page of items and looks up dictionary values by type. The view is
 * told of each result through paired success and error callbacks.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Context;

import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;
import com.ck.internalcontrol.bean.AfterSaleQuestionBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;

import java.util.List;

public class QuestionContract {


    interface Presenter extends CkBasePresenter<View> {

        void getList(Context context, int type, int pageSize, String billNo, String roomNo,
                     String customerName, String customerPhone, String workNodeflag, String prodlinename);

        void getRentAndSaleKey(Context context, String dictType);
    }


    public interface View extends CkBaseView {

        void getListSuccess(AfterSaleQuestionBean bean);

        void getListError();

        /**
         * dictType is passed back so that a view which requests several dictionaries can tell
         * which lookup finished.
         */
        void getRentAndSaleKeySuccess(List<ComplaintMethodBean> list, String dictType);

        void getRentAndSaleKeyError();

    }
}
