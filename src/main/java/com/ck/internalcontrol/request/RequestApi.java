/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method pairs an HTTP verb and a
 * relative URL with the RxJava type its reply is parsed into. RequestCenter.api obtains the
 * implementation from AppHttpClient, which supplies the base address. Most methods POST a
 * caller-built RequestBody, while others carry values in the path or the query string, and
 * uploadImg sends a multipart form. Flowable-returning methods fit RequestCenter.queryData, which
 * accepts only Flowable; Observable-returning methods cannot be passed to it as they are.
 */
package com.ck.internalcontrol.request;

import com.ck.internalcontrol.bean.AddressListBean;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleQuestionBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.AuditLevelBean;
import com.ck.internalcontrol.bean.CBCenterBean;
import com.ck.internalcontrol.bean.CheckNeedUpdateBean;
import com.ck.internalcontrol.bean.ComplainBean;
import com.ck.internalcontrol.bean.ComplainCodeBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.bean.CreateSaleNameListBean;
import com.ck.internalcontrol.bean.HeXinDKBean;
import com.ck.internalcontrol.bean.MainListBean;
import com.ck.internalcontrol.bean.MassifIdBean;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.bean.OfflineTurnsBean;
import com.ck.internalcontrol.bean.OfflineTurnsDimenBean;
import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;
import com.ck.internalcontrol.bean.PersonNoBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.bean.RentAndSaleAreaListBean;
import com.ck.internalcontrol.bean.RentAndSaleCityListBean;
import com.ck.internalcontrol.bean.RentAndSaleHouseInfoListBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.bean.TurnsBean;
import com.ck.internalcontrol.bean.TurnsScreenBean;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.bean.UserMenuBean;
import com.ck.internalcontrol.bean.ZgdLevelBean;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.bean.phasell.PhasellNKPrincipalList;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabList;
import com.ck.internalcontrol.bean.phasell.QualityCheckListBean;
import com.ck.internalcontrol.bean.phasell.QueryParamBean;
import com.ck.internalcontrol.data.BaseDataBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RequestApi {

    //========获取菜单===========
    @GET("portal/sys/sysMenu/v1/getCurrentUserMenu?menuType=2")
    Observable<UserMenuBean> getUserMenuType();
    /**
     * 内控审计轮次
     */
    @POST("audit/api/audit/v1/auditTurnsProjects/getTurnsProjects")
    Flowable<MainListBean> getTurnsProjects(@Body RequestBody body);

    /**
     * 根据用户id获取省公司、地区公司
     */
    @GET("user-center/api/usercenter/v1/ucOrg/userListMerge/{userId}")
    Observable<List<QualityCheckListBean>> getUserListMerge(@Path("userId")String userId);

    /**
     * 获取整改单组织名称
     */
    @POST("audit/api/audit/v1/rectificationOrder/rectification/org/name")
    Observable<MainListBean> getZgdSelect(@Body RequestBody body);

    /**
     * getZgdLevel posts the caller's body to the reportController area, the same area
     * getAuditLevel below uses, and parses the reply as ZgdLevelBean. The fields of the body are
     * chosen by the caller, not here.
     */
    @POST("audit/api/audit/v1/reportController/all/column/type")
    Observable<ZgdLevelBean> getZgdLevel(@Body RequestBody body);
    /**
     * 获取省公司等（整改单模块）
     */
    @POST("audit/api/audit/v1/reportController/check/level")
    Observable<AuditLevelBean> getAuditLevel(@Body RequestBody body);

    /**
     * 确认得分
     * @param body
     * @return
     */
    @PATCH("audit/api/audit/v1/auditTurnsProjects/update")
    Observable<BaseDataBean> confirmScore(@Body RequestBody body);

    /**
     * 获取版本信息
     * @return
     */
    @POST("audit/api/audit/v1/appOffline/checkIsNeedUpdate")
    Observable<CheckNeedUpdateBean> checkIsNeedUpdate(@Body RequestBody body);

    /**
     * getTurns targets the same getOfflineTurns URL as getOfflineTurns further down. The two
     * differ only in the bean the reply is parsed into: TurnsBean here and OfflineTurnsBean there.
     * A change to that endpoint's reply therefore affects both methods and both beans.
     */
    @POST("audit/api/audit/v1/appOffline/getOfflineTurns")
    Flowable<TurnsBean> getTurns(@Body RequestBody body);



    //=======离线版API===========
    //内控审计轮次
    @GET("audit/api/audit/v1/auditTurnsSetting/new/getBizDataByCategoryKey?categoryKey=internal_audit_turns")
    Flowable<TurnsScreenBean> getInternalTurnsScreen(@Query("auditType")String auditType);

    //====离线轮次
    @POST("audit/api/audit/v1/appOffline/getOfflineTurns")
    Flowable<OfflineTurnsBean> getOfflineTurns(@Body RequestBody body);

    //====轮次维度
    @POST("audit/api/audit/v1/appOffline/getOfflineTurnsDimension")
    Flowable<OfflineTurnsDimenBean> getOfflineTurnsDimension(@Body RequestBody body);

    //====维度关联审计项信息
    @POST("audit/api/audit/v1/appOffline/getOfflineTurnsItems")
    Flowable<OfflineTurnsItemsBean> getOfflineTurnsItems(@Body RequestBody body);

    /**
     * 线下开展审计项提交
     */
    @POST("audit/api/audit/v1/appOffline/submitOfflineTurnsAuditData")
    Observable<OfflineTurnsAuditDataBean> submitOfflineTurnsAuditData (@Body RequestBody body);

    //====离线审计数据
    @POST("audit/api/audit/v1/appOffline/getOfflineTurnsAuditData")
    Observable<OfflineTurnsAuditDataBean> getOfflineTurnsAuditData (@Body RequestBody body);
//=======离线版API===========

    /**
     * 新增申诉
     * @param body
     * @return
     */
    @POST("audit/api/audit/v1/auditTurnsProjectAppeal/addAppeal")
    Observable<ComplainBean> doComplain(@Body RequestBody body);

    /**
     * 获取申诉编号
     * @return
     */
    @GET("portal/sys/identity/v1/getNextIdByAlias?alias=NKLC_XMSS")
    Observable<ComplainCodeBean> getComplainCode();

    /**
     * 申诉方式
     * @return
     */
    @GET("portal/sys/dataDict/v1/getByTypeKey")
    Observable<List<ComplaintMethodBean>> getRentAndSaleKey(@Query("typeKey")String typeKey);

    /**
     * 上传图片文件
     * @param file
     * @return
     */
    @Multipart
    @POST("portal/system/file/v1/upload")
    Observable<UploadImgBean> uploadImg(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> data);


    /**
     * 阶段列表筛选条件接口
     */
    @POST("audit/api/internal/projects/v2/queryParam")
    Flowable<QueryParamBean> getPhasellQueryParam(@Body RequestBody reqBody);

    /**
     *阶段整改项目列表
     */
    @POST("audit/api/internal/projects/v2/pageList")
    Observable<PhasellListBean> getPhasellPageList(@Body RequestBody reqBody);
    /**
     * 阶段整改确认结果
     */
    @POST("audit/api/internal/projects/v2/sureScore")
    Observable<BasePhasellBean> sureScore(@Body RequestBody reqBody);
    /**
     * 阶段整改申诉
     */
    @POST("audit/api/internal/projects/v2/addAppeal")
    Observable<BasePhasellBean> addAppeal(@Body RequestBody reqBody);

    @GET("appcenter/appMiddle/getMassifIdByUserId")
    Observable<MassifIdBean> getMassifIdByUserId(@Query("userId") String userId);

    /**
     * 获取报障历史
     * @param postBody
     * @return
     */
    @POST("iot-sale/dealer/order/v1/dealerOrderList")
    Observable<AfterSaleListBean> customerOrderList(@Body RequestBody postBody);

    /**
     * 问题处理 获取报障历史
     * @param postBody
     * @return
     */
    @POST("iot-sale/quality/order/v1/qualityList")
    Observable<AfterSaleQuestionBean> qualityList(@Body RequestBody postBody);

    /**
     * 获取订单详情（经销）
     * @param postBody
     * @return
     */
    @POST("iot-sale/quality/order/v1/detailOrder")
    Observable<QuestionDetailBean> detailOrder(@Body RequestBody postBody);

    /**
     * 获取机型
     * @return
     */
    @POST("iot-sale/api/sale/v1/dealerInfo/productAttr")
    Observable<CreateSaleNameListBean> productAttr();

    /**
     * 获取个人经销代理商列表
     * @param postBody
     * @return
     */
    @POST("iot-sale/api/sale/v1/dealerMember/memberList")
    Observable<List<AfterSaleSendlBean>> queryUserByOrgAndJob(@Body RequestBody postBody);


    /**
     * 根据id获取经销代理商
     * @param id
     * @return
     */
    @GET("iot-sale/api/sale/v1/dealerMember/getAuth/{id}")
    Observable<BasePersionBean> getDealerMember(@Path("id") String id);

    /**
     * 根据id经销代理商信息
     * @param id
     * @return
     */
    @GET("iot-sale/api/sale/v1/dealerInfo/get/{id}")
    Observable<CreateFiltrateBean> getFiltrateBean(@Path("id") String id);

    /**
     * getDealerMember and getFiltrateBean above use GET with an id in the path. dealerInfo instead
     * fetches dealer data by posting a body, and its reply is parsed as an AfterSaleDealerBean.
     */
    @POST("iot-sale/api/sale/v1/dealerMember/dealerInfo")
    Observable<AfterSaleDealerBean> dealerInfo(@Body RequestBody postBody);


    /**
     * 创建售后单
     * @param postBody
     * @return
     */
    @POST("iot-sale/dealer/order/v1/insertOrder")
    Observable<BasePhasellBean> createAfterSale(@Body RequestBody postBody);

    //派单
    @POST("iot-sale/dealer/order/v1/delegateOrder")
    Observable<BasePhasellBean> delegateOrder(@Body RequestBody postBody);

    //获取合心登记名称
    @GET("hexing/api/hexing/v1/ucOrg/queryHxGridOrgList")
    Observable<HeXinDKBean> getHeXinQueryHxGridOrgList();

    //获取城市列表
    @GET("appcenter/api/v1/sale/getCityList")
    Observable<RentAndSaleCityListBean> getCityList();

    //根据组织ID查询成本中心
    @GET("appcenter/appMiddle/getCostCenterV2")
    Observable<CBCenterBean> getSapCode(@Query("orgId") String orgId);
    /**
     * 根据城市id查询所属片区
     * @param cityIs
     * @return
     */
    @GET("appcenter/api/v1/sale/getStageList/{cityId}")
    Observable<RentAndSaleAreaListBean> getStageList(@Path("cityId") String cityIs);

    /**
     * 获取房间门牌号
     * @param unitId
     * @return
     */
    @GET("appcenter/api/v1/sale/searchRoom/{unitId}")
    Observable<RentAndSaleHouseInfoListBean> getSearchRoom(@Path("unitId") String unitId);

    /**
     * 获取楼座名称
     * @param buildingId
     * @return
     */
    @GET("appcenter/api/v1/sale/searchUnit/{buildingId}")
    Observable<RentAndSaleHouseInfoListBean> getSearchUnit(@Path("buildingId") String buildingId);

    /**
     * 楼盘名称
     * @param buildingId
     * @return
     */
    @GET("appcenter/api/v1/sale/searchBuild/{stageId}")
    Observable<RentAndSaleHouseInfoListBean> getSearchBuild(@Path("stageId") String buildingId);

    //房屋推荐
    @POST("appcenter/api/v1/sale/addRecommend")
    Observable<BaseRentAndSaleBean> addRecommend(@Body RequestBody body);

    /**
     * recommendList posts the caller's body to the sale list endpoint beside addRecommend and
     * returns a RentAndSaleListBean. addRecommend answers with the plainer BaseRentAndSaleBean.
     */
    @POST("appcenter/api/v1/sale/recommendList")
    Observable<RentAndSaleListBean> recommendList (@Body RequestBody body);

    /**
     * completeOrder sits under dealer/order with insertOrder and delegateOrder and, like them,
     * answers with a BasePhasellBean. delegateOrderZJ below uses the quality/order path instead.
     */
    @POST("iot-sale/dealer/order/v1/completeOrder")
    Observable<BasePhasellBean> completeOrder (@Body RequestBody body);

    //派单(质检)
    @POST("iot-sale/quality/order/v1/delegateOrder")
    Observable<BasePhasellBean> delegateOrderZJ(@Body RequestBody postBody);


    //用户部门人员
    @GET("appcenter/appMiddle/getPersonNoByUserId")
    Observable<PersonNoBean> getPersonNoByUserId(@Query("userId") String userId);

    /**
     * getDetailCheck posts to dealer/order detailCheck and yields an AfterSaleDetailBean.
     * detailOrder above reads from quality/order into a QuestionDetailBean instead.
     */
    @POST("iot-sale/dealer/order/v1/detailCheck")
    Observable<AfterSaleDetailBean> getDetailCheck(@Body RequestBody postBody);

    //阶段审计项目关联查询审计项接口（维度树第二级）
    @GET("audit/api/audit/v2/projectItem/getProjectDimensions")
    Observable<List<PhasellNKPrincipalList>> getProjectDimensions(@Query("turnsProjectId") String turnsProjectId);

    //阶段审计项目审计项列表接口的产品列表接口
    @POST("audit/api/audit/v2/projectItem/getProjectItems")
    Observable<List<PhasellNKTabList>> getProjectItems(@Query("turnsProjectId") String turnsProjectId,
                                                                @Query("functionDimId") String functionDimId,
                                                                @Query("bizDimId") String bizDimId);

    //阶段审计项目审计项列表接口的证据列表接口
    @POST("audit/api/audit/v2/projectItem/getProjectItemFiles")
    Observable<List<FileBean>> getProjectItemFiles(@Body RequestBody body);

    //阶段审计项目审计项列表接口的保存接口
    @POST("audit/api/audit/v2/projectItem/saveProjectItems")
    Observable<BasePhasellBean> saveProjectItems(@Body RequestBody body);

    /**
     * The reply is a JSON array parsed straight into List<AddressListBean>. A null id drops the
     * query parameter entirely.
     */
    @GET("pcm/api/area/v1/area/list")
    Observable<List<AddressListBean>> getAddressList(@Query("id") String id);

}
