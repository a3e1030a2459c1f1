/*
 * Declares the Retrofit service for staff back-office calls: POS bill queries and payment, owing
 * buildings and units, revenue and report insight, meter reading, data-dictionary lookup and door
 * opening. Each method maps to one HTTP endpoint whose relative path is resolved against the base
 * URL of the Retrofit instance that creates the proxy. Each returns an RxJava 2 Observable or
 * Flowable that sends its request when it is subscribed. Input travels as a Map serialized by that
 * instance's converter, as a caller-built okhttp3 RequestBody, or as query and path values.
 */
package com.example.shimaostaff.ckaddpage;

import com.ck.internalcontrol.bean.CKListBean;
import com.example.shimaostaff.bean.HomeRevenueBean;
import com.example.shimaostaff.bean.KeyBean;
import com.example.shimaostaff.bean.WilliamBean;
import com.example.shimaostaff.ckaddpage.bean.CommonCBStateBean;
import com.example.shimaostaff.ckaddpage.bean.CommonStateBean;
import com.example.shimaostaff.ckaddpage.bean.InternalMarketBean;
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
import com.example.shimaostaff.ckaddpage.pos.PaymentBaseBean;
import com.example.shimaostaff.ckaddpage.pos.PaymentBillList;
import com.example.shimaostaff.ckaddpage.pos.SearchBuildingBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonApi {



    /**
     * 批量添加缴费账单
     * @param body
     * @return
     */
    @POST("pospay/payment-bill/addBatch")
    Observable<BillCombineList> addBatch(@Body RequestBody body);

    //获取HomeRevenue的接口
    @POST("appcenter/api/appcenter/v1/insight/getTotalRevenueV2")
    Flowable<HomeRevenueBean> getTotalRevenue(@Body Map<String,Object> map);

    /**
     * Sends the same kind of Map body as getTotalRevenue, but to the getReport endpoint, and
     * parses the reply as WilliamBean; recommendList below shares this response type.
     */
    @POST("appcenter/api/appcenter/v1/insight/getReport")
    Flowable<WilliamBean> getWilliamList(@Body Map<String,Object> map);

    @POST("appcenter/api/appcenter/v1/sale/recommendList")
    Flowable<WilliamBean> recommendList(@Body Map<String,Object> map);

    //empUserId
    @POST("appcenter/api/appcenter/v1/yun/getYunUrl")
    Observable<YXTUrlBean> getYunUrl(@Query("userId") String empUserId);


    /**
     * The response is read as a List rather than a wrapper bean; typeKey picks the dictionary type
     * and is left out of the query string when null.
     */
    @GET("portal/sys/dataDict/v1/getByTypeKey")
    Observable<List<NKLineCodeBean>> getNKLineCodeByTypeKey(@Query("typeKey") String typeKey);


    @POST("member/unionPay/payListByGuanjia")
    Observable<BillHistoryResp> getBillHistory(@Body Map<String, Object> map);



    /**
     * Sync variant of getOweBuilding further down: same Map body and BuildingListBean result on a
     * different endpoint.
     */
    @POST("appcenter/api/appcenter/v1/pos/getSyncOweBuilding")
    Flowable<BuildingListBean> getSyncOweBuilding(@Body Map<String, Object> map);


    @GET("appcenter/appMiddle/getBranch")
    Observable<CKListBean> getBranch(@Query("orgId") String orgId);






    /**
     * Each QueryMap entry becomes its own query parameter on the GET; a null key or value in the
     * map makes Retrofit fail the request with IllegalArgumentException.
     */
    @GET("appcenter/api/appcenter/v1/readMeter/getBaseInfo")
    Observable<MeterInfoBean> getMeterChangeInfo(@QueryMap Map<String, Object> map);

    /**
     * The delete is requested through a GET with meterId in the query string, and the reply is a
     * CommonStateBean status.
     */
    @GET("appcenter/api/appcenter/v1/readMeter/delete")
    Observable<CommonStateBean> deleteMeter(@Query("meterId") String meterId);

    /**
     * Payment posts to the v3 payInfo endpoint; the caller-built RequestBody is sent as it is,
     * with its own media type, and no converter is applied.
     */
    @POST("member/payInfo/v3/immediatePayment")
    Observable<ImmediatePaymentResp> immediatePayment(@Body RequestBody body);


    /**
     * {id} is replaced by the URL-encoded id argument; a null id makes Retrofit fail the request
     * with IllegalArgumentException.
     */
    @DELETE("member/payInfo/pospay/payment-bill/delete/{id}")
    Observable<PaymentBaseBean> deleteTypeBill(@Path("id") String id);

    /**
     * List query under the same pospay/payment-bill path as deleteTypeBill; the filter is carried
     * in a prebuilt RequestBody.
     */
    @POST("member/payInfo/pospay/payment-bill/list")
    Observable<PaymentBillList> queryPayTypeBill(@Body RequestBody body);


    /**
     * Posts with no body and returns the internal-market check path; getJingyingReportPath below
     * does the same for the report path.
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
    @POST("app/fee/proxy/api/fee/pospay/billV3")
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
     * Looks up householders through the fee proxy, with the criteria in a prebuilt RequestBody
     * that is sent unchanged.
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
     * divideId and search are both sent as query parameters, and either one is left out of the URL
     * when null.
     */
    @GET("appcenter/api/appcenter/v1/pos/syncSearch")
    Flowable<SearchBuildingBean> searchBuilding(@Query("divideId") String divideId, @Query("search") String search);


    /**
     * Unit-level counterpart of getOweBuilding; getSyncOweUnitId below sends the same Map body to
     * the sync endpoint.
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
     * Two-segment form of thinmooOpenDoor without the type segment; userId and deviceId must both
     * be non-null, or Retrofit fails the request.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/thinmooOpenDoor/{userId}/{deviceId}")
    Observable<CommonStateBean> thinmooOpenDoorNew(@Path("userId") String userId, @Path("deviceId") String deviceId);

    /**
     * Same path shape as thinmooOpenDoor, with userId, deviceId and type as URL-encoded path
     * segments, but under sfirmOpenDoor.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/sfirmOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> sfirmOpenDoor(@Path("userId") String userId, @Path("deviceId") String deviceId, @Path("type") String type);


    /**
     * Posts with no body and returns the district filter data for meter reading.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/getDistrict")
    Observable<MeterReadFilterBean> getMeterFilter();

    @POST("appcenter/api/appcenter/v1/readMeter/getMeterList")
    Observable<MeterReadListBean> getMeterList(@Body Map<String, Object> map);

    @POST("appcenter/api/appcenter/v1/readMeter/getMeterInfo")
    Observable<MeterInfoBean> getMeterInfo(@Body Map<String, Object> map);

    /**
     * Unlike the Object-valued maps elsewhere, readMeter and approve take Map<String, String>, so
     * every value must already be a string before the call.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/readMeter")
    Observable<CommonStateBean> readMeter(@Body Map<String, String> map);

    @POST("appcenter/api/appcenter/v1/readMeter/approve")
    Observable<CommonStateBean> approve(@Body Map<String, String> map);


    /**
     * Despite the parameter name, the body is a prebuilt RequestBody rather than a Map, so the
     * caller sets its content and media type.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/changeMeter")
    Observable<CommonStateBean> changeMeter(@Body RequestBody map);

    /**
     * Posts with no body and returns a CommonCBStateBean, the same type getStatus below returns
     * for a single meterCode.
     */
    @POST("appcenter/api/appcenter/v1/readMeter/meterConfig")
    Observable<CommonCBStateBean> meterConfig();

    @GET("appcenter/api/appcenter/v1/readMeter/getStatus")
    Observable<CommonCBStateBean> getStatus(@Query("meterCode") String meterCode);


    /**
     * 批量抄表
     *
     * @param temp_na
     * @return
     */

    @POST("appcenter/api/appcenter/v1/readMeter/batchReadMeter")
    Observable<KeyBean> batchReadMeter(@Body RequestBody temp_na);


}
