/*
 * Defines the after-sales request and callback pair. Each Presenter method starts a piece of work,
 * and by name it matches a Success and an Error method on View through which the result is
 * returned. Both interfaces extend the project's CkBaseView and CkBasePresenter base types.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Context;
import android.widget.TextView;

import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;

import java.util.List;
import java.util.Map;

public class AfterSaleContract {

    public interface View extends CkBaseView {

        void getListSuccess(AfterSaleListBean data);

        void getListError();

        void getAddressSelectSuccess(String dataStr, int level);

        void getAddressSelectError();

        void createAfterSaleSuccess(BasePhasellBean basePhasellBean);

        void createAfterSaleError();

        void getDealerInfoSuccess(AfterSaleDealerBean dealer);

        void getDealerInfoError();

        void getDealerMemberSuccess(BasePersionBean dealer);

        void getDealerMemberError();

        void getPersonListSuccess(List<AfterSaleSendlBean> giveList);

        void getPersonListError();



        /**
         * Unlike the other success callbacks, this one receives a type string along with the list.
         * The matching getRentAndSaleKey request also takes a type.
         */
        void RentAndSaleKeySuccess(List<ComplaintMethodBean> listData, String type);

        void RentAndSaleKeyError();


        void getFiltrateBeanSuccess(CreateFiltrateBean data);

        void getFiltrateBeanError();
    }



    /**
     * Presenter has package-private access, so only classes in this package can name it, while
     * View is public.
     */
    interface Presenter extends CkBasePresenter<View> {
        /**
         * Combines paging values (pageSize, currentPageNum) with several filter strings and a
         * dealer name. The outcome arrives through getListSuccess or getListError.
         */
        void getList(Context context, int pageSize, int currentPageNum, String filterType, String filterSearch, String createOnDateFrom, String createOnDateTo, String filterSelelctType,String dealerName);

        /**
         * Receives the three address TextViews and the filter bean directly, so the presenter
         * works with widgets as well as data. The outcome comes back through
         * getAddressSelectSuccess with a level, or through getAddressSelectError.
         */
        void getAddressSelect(Context context, TextView tvProvince, TextView tvCity, TextView tvArea, String regionCode, int type, CreateFiltrateBean filtrateBean);

        void createAfterSale(Context context, Map<String, String> requestMap);

        void getDealerInfo(Context context,String dealerId);

        void getDealerMember(Context context,String dealerId);

        /**
         * isDealer and dealerId are passed together with the dept and role ids. The result list
         * arrives through getPersonListSuccess.
         */
        void getPersonList(Context context, String deptId, String roleIds, boolean isDealer, String dealerId);


        void getRentAndSaleKey(Context context,String type);

        void getFiltrateBean(Context context, String type);
    }


}
