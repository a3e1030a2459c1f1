/*
 * Declares the view and presenter for a paged check list screen. The presenter requests the list,
 * sets up a row's project items, looks up dictionary values and fetches a true score. The view
 * gets back one success or failed callback for each request.
 */
package com.example.shimaostaff.activity.inside;

import com.ck.internalcontrol.bean.DefaultTypeBean;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

import java.util.List;

/**
 * @explain: 自检列表
 */
public class InsideCheckListContract {
    /**
     * This view interface is public, while Presenter below has package access, so only classes in
     * this package can implement the presenter side.
     */
    public interface View extends BaseView {
        void getPaiGongDanDGJListSuccess(InsideCheckOtherBean pgdList);

        void getPaiGongDanDGJListFailed();

        /**
         * The row and both flags are the values given to initProjectItem, handed back so the view
         * acts on the row it asked about.
         */
        void initProjectItemSuccess(InsideCheckOtherBean.RowsBean rowsBean, BaseResponseBean baseResponse, boolean onlyShow, boolean reviewCheck);

        void initProjectItemFailed();

        /**
         * The type string is the caller's own argument echoed back, which lets one callback serve
         * more than one dictionary lookup.
         */
        void getDefaultDataSuccess(List<DefaultTypeBean> methodBeans, String type);

        void getDefaultDataFailed();

        void insideTrueScoreSuccess(BaseResponseBean baseResponse);

        void insideTrueScoreFailed();

        void downloadFileSuccess(String url);

        void downloadFileFailed();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The implementation names the eighth argument as a status filter and sends it under the
         * "status" key.
         */
        void getList(String tabPosition, int type_page, int type_pagesize, String type_third_check_comply_ss, String type_third_check_type, String type_third_check_year, String type_third_check_rounds, String divideTurnsId, String type_third_check_turn_return, String type_third_check_turn_apply);

        void initProjectItem(InsideCheckOtherBean.RowsBean rowsBean, boolean onlyShow, boolean reviewCheck);

        void getDefaultData(String type);

        void insideTrueScore(String divideTurnItemId);
    }
}
