/*
 * Declares the callbacks and requests between an after-sales order detail screen and its
 * presenter. Each request the presenter makes is matched by a success callback that carries the
 * loaded data and an error callback with no arguments.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Context;

import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;

import java.util.List;

/**
 * 售后工单详情（指派、响应、处理、取消/退回、历史）的界面回调与主持者接口。
 */
public class AfterSalesDetailContract {

    /**
     * Public and extending CkBaseView, so a screen in any package can implement it.
     */
    public interface View extends CkBaseView {

        /**
         * Takes only the list, with no dictionary key. A view that asks for more than one
         * dictionary cannot tell the replies apart through this callback.
         */
        void RentAndSaleKeySuccess(List<ComplaintMethodBean> list);

        void RentAndSaleKeyError();

        void getDetailCheckSuccess(AfterSaleDetailBean bean);

        void getDetailCheckError();

        /**
         * 工单操作（completeOrder）成功
         */
        void onResponseSuccess();

        void onResponseError();

        void getPersonListSuccess(List<AfterSaleSendlBean> list);

        void getPersonListError();

        void getQuestionDelSuccess(QuestionDetailBean bean);

        void getQuestionDelError();
    }

    /**
     * Package-private, so only classes in this package can refer to the presenter type. It is
     * parameterised with View so the base presenter knows which callbacks it drives.
     */
    interface Presenter extends CkBasePresenter<View> {

        void getRentAndSaleKey(Context context, String name);

        void getDetailCheck(Context context, String key);

        /**
         * Takes the dealer id and a name, so the person list can be narrowed by both.
         */
        void getPersonList(Context context, String dealerId, String name);

        void getQuestionDel(Context context, String workNum);
    }
}
