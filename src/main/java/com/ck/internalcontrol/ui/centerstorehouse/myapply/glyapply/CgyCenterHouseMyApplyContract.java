/*
 * Defines the contract between the stock-keeper list screen and its presenter. The presenter loads
 * the DB and YB lists by user, page, page size, period, status and F_DIVIDE_ID, with a token added
 * for YB, and answers through a success callback and a failure callback for each list.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkBasePresenter;
import com.ck.internalcontrol.base.CkBaseView;
import com.ck.internalcontrol.bean.CenterHouseBean;

import java.util.List;

/**
 * 仓管员出入库审核列表的界面回调与主持者接口。
 */
public class CgyCenterHouseMyApplyContract {

    public interface View extends CkBaseView {

        void getJiHuaGongDanDBListSuccess(List<CKDBJHGDListBean.ValueBean.RowsBean> bean);

        void getJiHuaGongDanDBListFailed();

        void getJiHuaGongDanYBListSuccess(List<CenterHouseBean> bean);

        void getJiHuaGongDanYBListFailed();
    }

    interface Presenter extends CkBasePresenter<View> {

        void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status, String F_DIVIDE_ID);

        void getJiHuaGongDanYBList(String userId, int page, int pageSize, String period, String status, String token, String F_DIVIDE_ID);
    }
}
