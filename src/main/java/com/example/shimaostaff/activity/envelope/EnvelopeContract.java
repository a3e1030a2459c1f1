/*
 * Declares the two halves of the notification screen's contract: the requests EnvelopeActivity
 * makes to its presenter (a page of notifications, mark all, mark one), and the callbacks through
 * which the presenter delivers each result or failure back to the activity.
 */
package com.example.shimaostaff.activity.envelope;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

import java.util.List;

public class EnvelopeContract {
    interface View extends BaseView {
        void onEnvelopeListFailed();
        void onEnvelopeList(EnvelopeListBean envelopeBean);
        void onAllRead();
        /**
         * position and url come back unchanged from getRead, so the view can update that row and
         * open its link.
         */
        void onReadSuccess(String msg, int position,String url);
        void onReadFailed(String msg,String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getEnvelopeList(int page,int pageSize);
        void getAllRead(List<EnvelopeListBean.RowsBean> dataList);
        void getRead(String id, int position,String targetLink);
    }
}
