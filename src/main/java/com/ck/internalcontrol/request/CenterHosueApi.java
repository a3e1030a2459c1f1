/*
 * Declares the central warehouse endpoints as Retrofit methods. Each method sends one JSON body
 * with PUT and returns an RxJava Observable of the parsed bean. The Observable is cold, so a
 * request runs only when it is subscribed. Because the paths are relative, the proxy must come
 * from the service built on the central warehouse base address.
 */
package com.ck.internalcontrol.request;

import com.ck.internalcontrol.bean.ApplyListBean;
import com.ck.internalcontrol.bean.BillDetailBean;
import com.ck.internalcontrol.bean.BillDetailBeanAgain;
import com.ck.internalcontrol.bean.CKListBean;
import com.ck.internalcontrol.bean.CKListSearchBean;
import com.ck.internalcontrol.bean.CenterHouseBaseBean;
import com.ck.internalcontrol.bean.CenterHouseConfigBean;
import com.ck.internalcontrol.bean.CenterHouseMaterialListBean;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.CenterStoreBeseBean;
import com.ck.internalcontrol.bean.CostCenterList;
import com.ck.internalcontrol.bean.GlListBean;
import com.ck.internalcontrol.bean.SpDetailBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 中央仓库接口，地址相对 CoreManage.getmCenterHouseUrl()（RxRequestCenter.getCenterHouseApi()）。
 * 与 Constants.centerHouseDKList（中央仓库地址 + "branch/list"，PUT，JSON 请求体）同一套接口：
 * 每个方法 PUT 一个 JSON 请求体（RequestBodyWrap.wrap），路径为“对象/动作”。
 */
public interface CenterHosueApi {

    //========仓库===========
    @PUT("branch/list")
    Observable<CKListBean> getBranchList(@Body RequestBody body);

    /**
     * Search results come back as CKListSearchBean, a different bean from the one the plain branch
     * list returns.
     */
    @PUT("branch/search")
    Observable<CKListSearchBean> getBranchListSearch(@Body RequestBody body);

    //========配置、物料、成本中心===========
    @PUT("config/get")
    Observable<CenterHouseConfigBean> getConfig(@Body RequestBody body);

    @PUT("material/list")
    Observable<CenterHouseMaterialListBean> getMaterialList(@Body RequestBody body);

    @PUT("product/list")
    Observable<CenterHouseProductListBean> getProductList(@Body RequestBody body);

    @PUT("costcenter/list")
    Observable<CostCenterList> getCostCenterList(@Body RequestBody body);

    //========草稿===========
    @PUT("drafts/create")
    Observable<CenterHouseSuccessBean> draftsCreate(@Body RequestBody body);

    /**
     * drafts/del answers with CenterStoreBeseBean while drafts/create answers with
     * CenterHouseSuccessBean, so the two responses are read through different types.
     */
    @PUT("drafts/del")
    Observable<CenterStoreBeseBean> draftsDel(@Body RequestBody body);

    //========出库申请===========
    @PUT("out/createBill")
    Observable<CenterHouseSuccessBean> outCreateBill(@Body RequestBody body);

    /**
     * out/list, in/list and operation/log all parse into ApplyListBean.
     */
    @PUT("out/list")
    Observable<ApplyListBean> outList(@Body RequestBody body);

    /**
     * The cancel calls return CenterHouseBaseBean, unlike the create and confirm calls, which
     * return CenterHouseSuccessBean.
     */
    @PUT("out/cancel")
    Observable<CenterHouseBaseBean> outCancel(@Body RequestBody body);

    @PUT("out/approve")
    Observable<CenterHouseSuccessBean> outApprove(@Body RequestBody body);

    //========退库===========
    @PUT("tkout/createBill")
    Observable<CenterHouseSuccessBean> tkoutCreateBill(@Body RequestBody body);

    @PUT("tkout/cancel")
    Observable<CenterHouseBaseBean> tkoutCancel(@Body RequestBody body);

    /**
     * Confirms a return on the tkin path, while creating and cancelling a return use tkout.
     */
    @PUT("tkin/confirm")
    Observable<CenterHouseSuccessBean> tkinConfirm(@Body RequestBody body);

    //========入库===========
    @PUT("in/list")
    Observable<ApplyListBean> inList(@Body RequestBody body);

    @PUT("in/confirm")
    Observable<CenterHouseSuccessBean> inConfirm(@Body RequestBody body);

    @PUT("in/addMemo")
    Observable<CenterHouseSuccessBean> inAddMemo(@Body RequestBody body);

    //========审批===========
    @PUT("sp/detail")
    Observable<SpDetailBean> spDetail(@Body RequestBody body);

    @PUT("sp/outConfirm")
    Observable<CenterHouseSuccessBean> spOutConfirm(@Body RequestBody body);

    @PUT("operation/log")
    Observable<ApplyListBean> operationLog(@Body RequestBody body);

    //========申请单详情（再次申请）===========
    @PUT("apply/returnBill")
    Observable<BillDetailBean> applyReturnBill(@Body RequestBody body);

    /**
     * Same request family as apply/returnBill, but the response is parsed into
     * BillDetailBeanAgain.
     */
    @PUT("apply/returnBillCg")
    Observable<BillDetailBeanAgain> applyReturnBillCg(@Body RequestBody body);

    //========仓管员申请列表===========
    @PUT("cgy/applyOutList")
    Observable<GlListBean> cgyApplyOutList(@Body RequestBody body);

    /**
     * Shares GlListBean with the outgoing list, so both lists are read through the same row type.
     */
    @PUT("cgy/applyInList")
    Observable<GlListBean> cgyApplyInList(@Body RequestBody body);
}
