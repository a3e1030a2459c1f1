/*
 * Declares the contract between the resource work-order list screen and its presenter: the
 * presenter fetches pending or history pages with the same paging and filter arguments, and
 * reports back through a matching success or failed callback on the view.
 */
package com.example.shimaostaff.ResourceInformationOrderList;

import com.example.shimaostaff.bean.ResourceWaitListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class ResourceInformationOrderListContract {
    interface View extends BaseView {
        void getResourceWaitListSuccess(ResourceWaitListBean resourceWaitListBean);

        void getResourceWaitListFailed();

        void getResourceHistoryListSuccess(ResourceWaitListBean resourceWaitListBean);

        void getResourceHistoryListFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getResourceWaitList(String userId, String resId,int page,int pageSize,String lineId, String workOrderType, String orderOverTime,String orderStatus);

        void getResourceHistoryList(String userId, String resId,int page,int pageSize,String lineId, String workOrderType, String orderOverTime,String orderStatus);
    }
}
