/*
 * Builds list requests for the approve screen and reports to the view stored in the base class.
 * The seven-argument list method assembles a JSON body and adds period and status only when they
 * are non-empty. The five-argument overload sends a one-row list to the view's success callback.
 */
package com.ck.internalcontrol.ui.centerstorehouse.approve;

import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CenterHouseMyApprovePresenter extends CkBasePresenterImpl<CenterHouseMyApproveContract.View> implements CenterHouseMyApproveContract.Presenter {


    @Override
    public void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status, String F_DIVIDE_ID) {

    }

    @Override
    public void getJiHuaGongDanYBList(String userId, int page, int pageSize, String period, String status, String token, String F_DIVIDE_ID) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        jsonObject.addProperty("showTotal", false);
        // period and status must be non-null, because isEmpty is called on them. An empty string
        // leaves the key out, for example period "" gives a body with no "period" entry.
        if (!period.isEmpty()) {
            jsonObject.addProperty("period", period);
        }
        if (!status.isEmpty()) {
            jsonObject.addProperty("F_OT_STATUS", status);
        }

        List<CKDBJHGDListBean.ValueBean.RowsBean> ppp = new ArrayList<CKDBJHGDListBean.ValueBean.RowsBean>();
        for (int i = 0; i < 6; i++) {

            CKDBJHGDListBean.ValueBean.RowsBean rowsBean = new CKDBJHGDListBean.ValueBean.RowsBean();
            rowsBean.setF_TX_NAME("2name" + i);
            ppp.add(rowsBean);
        }

    }



    /**
     * This is an overload with five parameters, not the contract method. It calls the view at once
     * with a single row named "name".
     */
    public void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status) {


        List<CenterHouseBean> ppp = new ArrayList<CenterHouseBean>();

        ppp.add(new CenterHouseBean("name"));
        mView.getJiHuaGongDanYBListSuccess(ppp);


    }
}
