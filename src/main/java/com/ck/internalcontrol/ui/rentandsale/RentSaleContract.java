/*
 * Sets the contract between the rent and sale screens and their presenter. The presenter takes
 * requests for the key list, for a page of results and for adding a recommendation. It reports
 * back through the View's success and error callbacks.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.content.Context;

import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;

import java.util.List;
import java.util.Map;

public class RentSaleContract {
    public interface View extends CkBaseView {

        void RentAndSaleKeySuccess(List<ComplaintMethodBean> cmb);

        void RentAndSaleKeyError();

        void getListSuccess(int pageNum, RentAndSaleListBean bean);

        void getListError(String msg);

        void AddRecommendSuccess(BaseRentAndSaleBean list);

        void AddRecommendError();
    }


    /**
     * Package-private, so only classes in this package can refer to the Presenter type.
     */
    interface Presenter extends CkBasePresenter<View> {

        void getRentAndSaleKey(Context context);

        void getList(Context context, int pageNum, int pageSize, String startDate, String endDate, Integer speed, String works, Integer needs);

        void addRecommend(Context context, Map<String, Object> map);

    }
}
