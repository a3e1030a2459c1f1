/*
 * Sends share requests to the WeChat client through one lazily created static IWXAPI handle. Each
 * share method first calls checkValid, which creates and registers that handle on first use, then
 * stops with a toast when WeChat is missing. The mini-program share always targets a chat session,
 * while the web-page share takes the scene from the caller; both return what sendReq reports.
 */
package com.telriza.shimapstaff.wxapi;

import android.content.Context;

import com.ck.internalcontrol.AppConfig;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.tools.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtil {

    /**
     * Stays null until the first checkValid and is reused afterwards, even when a later call
     * passes a different Context.
     */
    public static IWXAPI wxApi;

    /**
     * The install check runs on every call, not only on the first, and a false result means
     * nothing was sent.
     */
    public static boolean checkValid(Context context) {
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        //判断是否安装了微信客户端
        boolean isWXAppInstalled = wxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }

        return true;
    }

    /* *
     * 分享小程序到微信会话
     * @param title   小程序消息title及desc
     * @param bmp     小程序消息封面图片
     * @param path    小程序页面路径
     * @param orderId 支付单id
     * @return
     */
    public static boolean shareT0WXMini(Context context, String title, String webPageUrl, byte[] bmp, String path, String orderId) {
        if (!checkValid(context)) {
            return false;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Consts.baseUrl +"pages/ensure-pay-forapp/ensure-pay-forapp?payId="+orderId; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = changeDebugTag();// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = AppConfig.WXMiniId;     // 小程序原始id
        miniProgramObj.path = path;            // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = title;                       // 小程序消息desc
        msg.thumbData = bmp;                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxApi.sendReq(req);
    }

    /**
     * Same message shape as the mini-program share, but with a plain web-page object.
     */
    public static boolean shareToQuan(Context context, String url, String title, byte[] bmp, int scene) {
        if (!checkValid(context)) {
            return false;
        }
        //初始化WXWebpageObject对象
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = title;
        msg.description = title;
        msg.thumbData = bmp;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // Passed through unchecked, so the caller decides between a chat, moments or another
        // target.
        req.scene = scene;
        return wxApi.sendReq(req);
    }


    /**
     * Chooses the mini-program build from the base URL: a URL containing "test" or "uat" yields 2,
     * and any other yields 0, so the value 1 is never returned.
     */
    private static int changeDebugTag(){
        int miniprogramType = 0;
        if (Consts.commonBaseUrl.contains("test")){
            miniprogramType = 2;
        }else if (Consts.commonBaseUrl.contains("uat")){
            miniprogramType = 2;
        }else {
            miniprogramType = 0;
        }
        return miniprogramType;
    }
}
