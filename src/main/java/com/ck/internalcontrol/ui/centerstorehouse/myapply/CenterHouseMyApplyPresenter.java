/*
 * Supplies the my-apply screen with list data. One method builds a JSON request body from paging
 * and filter arguments along with six sample rows. Another overload sends a single CenterHouseBean
 * to the view.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CenterHouseMyApplyPresenter extends CkBasePresenterImpl<CenterHouseMyApplyContract.View> implements CenterHouseMyApplyContract.Presenter {

    @Override
    public void getJiHuaGongDanDBList(String userId, int pageNo, int pageSize, String period, String status, String F_DIVIDE_ID) {
    }

    @Override
    public void getJiHuaGongDanYBList(String userId, int pageNo, int pageSize, String period, String status, String token, String F_DIVIDE_ID) {
        JsonObject map = new JsonObject();
        map.addProperty("userId", userId);
        map.addProperty("page", pageNo);
        map.addProperty("pageSize", pageSize);
        map.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        map.addProperty("showTotal", false);
        // period and status must be non-null; empty strings leave their keys out, so period ""
        // with status "1" yields F_OT_STATUS "1" and no period key.
        if (!period.isEmpty()) {
            map.addProperty("period", period);
        }
        if (!status.isEmpty()) {
            map.addProperty("F_OT_STATUS", status);
        }
        List<CKDBJHGDListBean.ValueBean.RowsBean> list = new ArrayList<>();
        // Six rows are built, named "2name0" through "2name5".
        for (int i = 0; i < 6; i++) {
            CKDBJHGDListBean.ValueBean.RowsBean workOrder = new CKDBJHGDListBean.ValueBean.RowsBean();
            workOrder.setF_TX_NAME("2name" + i);
            list.add(workOrder);

        }

    }

    /**
     * Sends a one-item list holding a CenterHouseBean named "name" to the view through
     * getJiHuaGongDanYBListSuccess.
     */
    public void getJiHuaGongDanDBList(String userId, int pageNo, int pageSize, String period, String status) {
        List<CenterHouseBean> bean = new ArrayList<>();
        bean.add(new CenterHouseBean("name"));
        mView.getJiHuaGongDanYBListSuccess(bean);
    }

}
