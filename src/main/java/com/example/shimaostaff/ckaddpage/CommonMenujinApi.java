/*
 * Declares a second Retrofit service with largely the same POS billing, owing-building,
 * meter-reading, dictionary and door-opening endpoints as CommonApi. Each method returns an RxJava
 * 2 Observable or Flowable that sends its request when subscribed. Some shared method names point
 * at other paths or types here, so the interface the proxy is created from decides which endpoint
 * is hit. For example, getTotalRevenue posts to getTotalRevenue instead of getTotalRevenueV2,
 * immediatePayment posts under member/unionPay instead of member/payInfo/v3, and
 * getMeterChangeInfo returns MeterChangeInfoBean.
 */
package com.example.shimaostaff.ckaddpage;

import com.example.shimaostaff.bean.HomeRevenueBean;
import com.example.shimaostaff.ckaddpage.bean.CommonStateBean;
import com.example.shimaostaff.ckaddpage.bean.InternalMarketBean;
import com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterReadFilterBean;
import com.example.shimaostaff.ckaddpage.bean.MeterReadListBean;
import com.example.shimaostaff.ckaddpage.bean.NKLineCodeBean;
import com.example.shimaostaff.ckaddpage.bean.YXTUrlBean;
import com.example.shimaostaff.ckaddpage.pos.BillCombineList;
import com.example.shimaostaff.ckaddpage.pos.BillDetailsRespV2;
import com.example.shimaostaff.ckaddpage.pos.BillHistoryResp;
import com.example.shimaostaff.ckaddpage.pos.BillList;
import com.example.shimaostaff.ckaddpage.pos.BuildingListBean;
import com.example.shimaostaff.ckaddpage.pos.BuildingUnitListBean;
import com.example.shimaostaff.ckaddpage.pos.HouseholderBean;
import com.example.shimaostaff.ckaddpage.pos.ImmediatePaymentResp;
import com.example.shimaostaff.ckaddpage.pos.OweDetailResp;
import com.example.shimaostaff.ckaddpage.pos.SearchBuildingBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonMenujinApi {


    //获取HomeRevenue的接口
    @POST("appcenter/api/appcenter/v1/insight/getTotalRevenue")
    Flowable<HomeRevenueBean> getTotalRevenue(@Body Map<String, Object> map);

    //empUserId
    @POST("appcenter/api/appcenter/v1/yun/getYunUrl")
    Observable<YXTUrlBean> getYunUrl(@Query("userId") String empUserId);


    /**
     * The response is read as a List rather than a wrapper bean; a null typeKey is dropped from
     * the query string.
     */
    @GET("portal/sys/dataDict/v1/getByTypeKey")
    Observable<List<NKLineCodeBean>> getNKLineCodeByTypeKey(@Query("typeKey") String typeKey);


    /**
     * The Map body is serialized by the Retrofit instance's converter, and the reply is parsed as
     * BillHistoryResp.
     */
    @POST("member/unionPay/payListByGuanjia")
    Observable<BillHistoryResp> getBillHistory(@Body Map<String, Object> map);



    /**
     * Sync variant of getOweBuilding below, with the same Map body and BuildingListBean result.
     */
    @POST("appcenter/api/appcenter/v1/pos/getSyncOweBuilding")
    Flowable<BuildingListBean> getSyncOweBuilding(@Body Map<String, Object> map);






    /**
     * Here the base info is parsed as MeterChangeInfoBean; each QueryMap entry becomes a query
     * parameter, and a null value fails the request.
     */
    @GET("appcenter/api/appcenter/v1/readMeter/getBaseInfo")
    Observable<MeterChangeInfoBean> getMeterChangeInfo(@QueryMap Map<String, Object> map);

    /**
     * The delete goes through a GET that carries meterId as a query parameter.
     */
    @GET("appcenter/api/appcenter/v1/readMeter/delete")
    Observable<CommonStateBean> deleteMeter(@Query("meterId") String meterId);

    /**
     * The RequestBody is sent as the caller built it, with its own media type; no converter is
     * applied.
     */
    @POST("member/unionPay/immediatePayment")
    Observable<ImmediatePaymentResp> immediatePayment(@Body RequestBody body);



    /**
     * Posts with no body; getJingyingReportPath below does the same for the report path.
     */
    @POST("internal-market/app/v1/check/getPath")
    Observable<InternalMarketBean> getInternalMarketPath();


    @POST("internal-market/app/v1/report/getPath")
    Observable<InternalMarketBean> getJingyingReportPath();

    /**
     * 查询账单列表
     *
     * @return
     */
    @POST("")
    Observable<BillCombineList> queryBillListTest(@Body RequestBody body);


    /**
     * 查询账单列表
     *
     * @return
     */
    @POST("")
    Observable<BillCombineList> queryBillList(@Body RequestBody body);

    /**
     * 查询账单列表
     *
     * @return
     */
    @POST("")
    Observable<BillList> queryBill(@Body RequestBody body);

    /**
     * 查询缴费明细
     *
     * @return
     */
    @POST("member/unionPay/payDetail/{id}")
    Observable<BillDetailsRespV2> queryBillDetailsV2(@Path("id") String id);

    /**
     * 查询账单明细
     *
     * @param body
     * @return
     */
    @POST("app/fee/proxy/api/fee/pospay/bill_details")
    Observable<OweDetailResp> queryOweDetail(@Body RequestBody body);

    /**
     * The criteria travel in a prebuilt RequestBody that is sent unchanged.
     */
    @POST("app/fee/proxy/api/fee/house-client-ref/queryHouseClient")
    Observable<HouseholderBean> queryHouseholder(@Body RequestBody body);


    /**
     * 查询欠费楼栋
     *
     * @param map
     * @return
     */
    @POST("appcenter/api/appcenter/v1/pos/getOweBuilding")
    Flowable<BuildingListBean> getOweBuilding(@Body Map<String, Object> map);

    /**
     * divideId and search go in the query string, and either one is omitted when null.
     */
    @GET("appcenter/api/appcenter/v1/pos/syncSearch")
    Flowable<SearchBuildingBean> searchBuilding(@Query("divideId") String divideId, @Query("search") String search);


    /**
     * Unit-level counterpart of getOweBuilding; getSyncOweUnitId below uses the sync endpoint with
     * the same body shape.
     */
    @POST("appcenter/api/appcenter/v1/pos/getOweUnitIdNew")
    Flowable<BuildingUnitListBean> getOweUnitId(@Body Map<String, Object> map);

    @POST("appcenter/api/appcenter/v1/pos/getSyncOweUnitIdNew")
    Flowable<BuildingUnitListBean> getSyncOweUnitId(@Body Map<String, Object> map);


    /**
     * 开门
     *
     * @param userId
     * @param deviceId
     * @param type
     * @return
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/thinmooOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> thinmooOpenDoor(@Path("userId") String userId, @Path("deviceId") String deviceId, @Path("type") String type);

    /**
     * CommonApi has only the three-segment sfirmOpenDoor; this one opens through the
     * sfirmOpenDoorByUserId path with just userId and deviceId, each URL-encoded into its own
     * segment.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/sfirmOpenDoorByUserId/{userId}/{deviceId}")
    Observable<CommonStateBean> sfirmOpenDoorNew(@Path("userId") String userId, @Path("deviceId") String deviceId);

    /**
     * Two-segment thinmooOpenDoor path without type; a null userId or deviceId makes Retrofit fail
     * the request.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/thinmooOpenDoor/{userId}/{deviceId}")
    Observable<CommonStateBean> thinmooOpenDoorNew(@Path("userId") String userId, @Path("deviceId") String deviceId);


    /**
     * Posts with no body and returns the district filter for meter reading.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/getDistrict")
    Observable<MeterReadFilterBean> getMeterFilter();

    @POST("appcenter/api/appcenter/v1/readMeter/getMeterList")
    Observable<MeterReadListBean> getMeterList(@Body Map<String, Object> map);

    @POST("appcenter/api/appcenter/v1/readMeter/getMeterInfo")
    Observable<MeterInfoBean> getMeterInfo(@Body Map<String, Object> map);

    /**
     * Takes a Map<String, String> body, so values must be strings before the call.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/readMeter")
    Observable<CommonStateBean> readMeter(@Body Map<String, String> map);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its content and media type.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/changeMeter")
    Observable<CommonStateBean> changeMeter(@Body RequestBody map);

}
