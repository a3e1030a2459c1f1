/*
 * Gathers the app's HTTP calls as static methods. Each one picks an endpoint from Constants or
 * takes a URL from the caller, then builds a GET, PUT, bodiless POST or JSON-string POST through
 * OkHttpUtils. Most calls then go through a private setBuilder overload. The ResponseCallBack
 * overloads read the saved user token on every call, add it as a Bearer Authorization header, and
 * only then build and run the request; the keyed overload also stamps the callback with a key
 * first. No method returns a value, so results reach callers only through the callback they pass
 * in.
 */
package com.example.shimaostaff.net;

import android.content.Context;

import com.example.shimaostaff.Consts;
import com.example.shimaostaff.net.okhttp.OkHttpUtils;
import com.example.shimaostaff.net.okhttp.builder.OkHttpRequestBuilder;
import com.example.shimaostaff.net.okhttp.builder.PostStringBuilder;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.MyApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestData {
    /**
     * Shared media type for every postString call here, so each JSON POST body is sent as UTF-8
     * JSON; putRequest builds its own equivalent instead of reusing this.
     */
    static MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    //登录
    public static void apiLoginCheck(String name, ResponseCallBack responseCallBack) {
        // The caller's string becomes the raw JSON body.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(name).url(Constants.UrlloginCheck);
        //设置默认请求头
        okHttpRequestBuilder.addHeader("ContentType", "application/json");
        // Login runs the request directly rather than through setBuilder, so it carries only the
        // ContentType header and no Authorization header.
        okHttpRequestBuilder.build().execute(responseCallBack);
    }


    //登出
    public static void UrlloginCheckEd(ResponseCallBack responseCallBack) {
        // Logout posts an empty body; the token header added by setBuilder is sent with it.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON)
                .content("").url(Constants.UrlloginCheckEd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }


    public static void  getDemsByUserAccount( String id,ResponseCallBack responseCallBack) {
        // The id is appended to the query string as is, so it must already be valid inside a URL.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(Constants.UrlDemsByUserAccount+"?account="+id);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }



    /**
     * Posts the content as JSON to one of three endpoints chosen by key and the debug flag.
     */
    public static void  getBlockListOne(String content,ResponseCallBack responseCallBack,String key) {
        String url;
        // A non-null, non-empty key selects the newer endpoint. For example, key "a" with
        // Consts.DEBUG true goes to UrldikuaiTestNew, and with DEBUG false to UrldikuaiNew. A key
        // of null or "" falls through to Urldikuai whatever the debug flag is.
        if(key!=null&&!key.equals("")){
            if (Consts.DEBUG)
                url = Constants.UrldikuaiTestNew;
            else
                url = Constants.UrldikuaiNew;
        }
        else
            url=Constants.Urldikuai;

        // The key only steers the URL; unlike getRequestByFlag, it is not set as a tag or a
        // callback flag.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void  getSYYYSJL(String content,ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.Urlsyyysjl);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void getData(String requestCode, ResponseCallBack responseCallBack) {
        // Despite its name, requestCode is used as the complete GET URL.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(requestCode);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }





    public static void  getJHXCPGDNum( ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(Constants.UrlJHXCPGDNum);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }



    //url为拼接在计数接口地址后的后缀
    public static void fetchComplexCounterApi(String url,String content,ResponseCallBack responseCallBack) {
        // The final URL is the counter base address followed by the caller's suffix. No separator
        // is inserted, so the suffix must carry its own leading path characters.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.UrlTSWXBXNum+url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }








    //获取当前用户的菜单
    public static void getCurrentUserMenu(ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(Constants.Urlquanxian);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //访问后台接口时候调用
    public static void getPost(String url, String str, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(str).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //请求电工间派工单列表
    public static void getPaiGongDanDGJList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urldgjpgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void getPaiGongDanDGJLists(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.hexinCreategetstartWorkFlow);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void   addLsBil(String requestCode, ResponseCallBack responseCallBack) {

        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.hexinLSListBlills);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }


    public static void  addzgBil(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.hexinZGListBlil);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }








    //获取派工单列表
    public static void getPaiGongDanBJList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urlybjpgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取电工间计划工单待办列表
    public static void getJiHuaGongDanDBList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urldbjhgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取电工间计划工单已办列表
    public static void getJiHuaGongDanYBList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urlybjhgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取电工间巡查工单待办列表
    public static void getXunChaGongDanDBList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urldbxcgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取电工间巡查工单已办列表
    public static void getXunChaGongDanYBList(String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(Constants.Urlybxcgd);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //根据接口类型请求相应数据
    public static void getRequest(String requestCode, String url, ResponseCallBack responseCallBack) {
        // Three-argument overload: a JSON POST to any URL. The two-argument getRequest further
        // down is a GET instead.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    /**
     * The flag is used twice. It tags the OkHttp request and is set on the callback, so a callback
     * shared by several requests can tell which one answered.
     */
    public static void getRequestByFlag(String requestCode, String url, String flag, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).tag(flag).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack, flag);
    }

    //根据接口类型提交相应数据
    public static void putRequest(String requestBody, String url, ResponseCallBack responseCallBack) {
        RequestBody body;
        // Builds the JSON body here because put() takes a prepared RequestBody rather than string
        // content.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        body = RequestBody.create(mediaType, requestBody);
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.put().requestBody(body).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //通用GET请求
    public static void getRequest(String url, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    /**
     * Bodiless POST: no content is set on the builder here, only the URL.
     */
    public static void postRequest(String url, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.post().url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    /**
     * Same as getRequest(requestCode, url, cb) except that the URL comes first.
     */
    public static void postRequest(String url, String requestCode, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(requestCode).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }





    //根据接口类型请求文件
    public static void getRequestFile(String url, FileCallBack fileCallBack) {
        // File downloads go through the FileCallBack overload, so they carry no Authorization
        // header.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(url);
        setBuilder(okHttpRequestBuilder, fileCallBack);
    }

    //直接执行请求，不加请求头
    private static void setBuilder(OkHttpRequestBuilder okHttpRequestBuilder, FileCallBack fileCallBack) {
        // Builds and runs the request unchanged, with no headers added.
        okHttpRequestBuilder.build().execute(fileCallBack);
    }

    //添加Token请求头并执行请求
    private static void setBuilder(OkHttpRequestBuilder okHttpRequestBuilder, ResponseCallBack responseCallBack) {
        // The token is read from the SP_PEOPLE preferences on every call rather than cached. A
        // token saved after login is therefore picked up by the next request without any reset. If
        // no token is stored, the default empty string is used and the header is still sent.
        String UserToken =MyApplication.get().getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE).getString("UserToken","");
        // Headers are added before build() so that they are part of the request that execute()
        // sends.
        okHttpRequestBuilder
                .addHeader("Authorization","Bearer "+UserToken)
                .addHeader("ContentType", "application/json");
        okHttpRequestBuilder.build().execute(responseCallBack);
    }

    //添加Token请求头，设置回调标识并执行请求
    private static void setBuilder(OkHttpRequestBuilder okHttpRequestBuilder, ResponseCallBack responseCallBack, String key) {
        // Same token lookup as the two-argument overload, repeated here so that the flag can be
        // set before the request runs.
        String UserToken =MyApplication.get().getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE).getString("UserToken","");
        okHttpRequestBuilder
                .addHeader("Authorization","Bearer "+UserToken)
                .addHeader("ContentType", "application/json");
        // The flag is set before execute so it is already on the callback when the response is
        // delivered.
        responseCallBack.setFlag(key);
        okHttpRequestBuilder.build().execute(responseCallBack);
    }
    /**
     * Posts the caller's JSON to the all-letters endpoint with the token header.
     */
    public static void getAllLetterByUserId(String content,ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.UrlAllLetterByUserId);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }
    public static void getAllUpdateRead(String account,ResponseCallBack responseCallBack) {
        // The account is passed as the userId query parameter, unencoded, so it must already be
        // URL-safe.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(Constants.UrlAllUpdateRead+"?userId="+account);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }



    /**
     * Despite the get prefix, this is a JSON POST; the content body identifies what to mark as
     * read.
     */
    public static void getUpdateRead(String content,ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.UrlUpdateRead);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void getLetterByUserId(String userId,ResponseCallBack responseCallBack) {
        // The userId goes into the query string as is.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.get().url(Constants.UrlLetterByUserId+"?userId="+userId);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    public static void isOpenTianyan( String content,ResponseCallBack responseCallBack) {
        // Posts the caller's JSON to the Tianyan endpoint; the reply comes back only through the
        // callback.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.urlTianyan);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //天眼接口的基础数据
    public static void getTianyanBasicData(String content, ResponseCallBack responseCallBack) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).url(Constants.urlTianyanBasicData);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取相机
    public static void getCameraList(String Content,ResponseCallBack responseCallBack) {
        // Same pattern as the other Tianyan calls: the caller's JSON is posted with the token
        // header added.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(Content).url(Constants.urlTianyanCameraList);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    //获取视频地址
    public static void getVideoUrl(String Content,ResponseCallBack responseCallBack) {
        // Posts the caller's JSON to the video-address endpoint; the address arrives only in the
        // callback's response.
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(Content).url(Constants.urlTianyanVideoUrl);
        setBuilder(okHttpRequestBuilder, responseCallBack);
    }

    /**
     * Behaves exactly like the getRequestByFlag overload above, but takes the key after the
     * callback. Code relying on overload resolution must keep the two argument orders distinct.
     */
    public static void getRequestByFlag(String content, String url, ResponseCallBack responseCallBack, String key) {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils.postString().mediaType(JSON).content(content).tag(key).url(url);
        setBuilder(okHttpRequestBuilder, responseCallBack, key);
    }
}
