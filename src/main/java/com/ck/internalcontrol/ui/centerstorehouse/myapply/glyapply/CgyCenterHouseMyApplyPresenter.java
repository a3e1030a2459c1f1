/*
 * Presenter for CgyCenterHouseMyApplyContract that builds list requests for its view. The
 * five-argument overload is not part of the contract and replies to the view synchronously with a
 * one-item list. getJiHuaGongDanYBList puts the paging and filter parameters into a Gson
 * JsonObject and leaves out any optional filter that is empty.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CgyCenterHouseMyApplyPresenter extends CkBasePresenterImpl<CgyCenterHouseMyApplyContract.View> implements CgyCenterHouseMyApplyContract.Presenter {

    /**
     * Calls mView.getJiHuaGongDanYBListSuccess at once with a single CenterHouseBean built from
     * "name", so mView must already be attached.
     */
    public void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status) {
        List<CenterHouseBean> bean = new ArrayList<>();
        CenterHouseBean bean2 = new CenterHouseBean("name");
        bean.add(bean2);
        mView.getJiHuaGongDanYBListSuccess(bean);
    }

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
        // showTotal is always sent as false.
        jsonObject.addProperty("showTotal", false);
        // period and status must be non-null because isEmpty is called on them; an empty string
        // omits its key, so status "" gives no F_OT_STATUS property while "2" adds it.
        if (!period.isEmpty())
            jsonObject.addProperty("period", period);
        if (!status.isEmpty())
            jsonObject.addProperty("F_OT_STATUS", status);

        List<CKDBJHGDListBean.ValueBean.RowsBean> bean = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CKDBJHGDListBean.ValueBean.RowsBean rowsBean = new CKDBJHGDListBean.ValueBean.RowsBean();
            rowsBean.setF_TX_NAME("2name" + i);
            bean.add(rowsBean);
        }
    }
}
