/*
 * Receives WeChat's callbacks for this app. On creation and on each new intent it hands the intent
 * to an IWXAPI handle that it creates and registers itself, and the SDK then reports the share
 * result to onResp, which shows a toast and closes the activity.
 */
package com.telriza.shimapstaff.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.project.utilmodule.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Errors are only printed, so a failure before handleIntent leaves the activity open with
        // no result shown.
        try {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the callback being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String result=null;
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result ="分享被拒绝";
                ToastUtils.getInstance().showToast(this,result);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result ="分享取消";
                ToastUtils.getInstance().showToast(this,result);
                break;
            case BaseResp.ErrCode.ERR_OK:
                result ="分享成功";
                ToastUtils.getInstance().showToast(this,result);
                break;
            default:
                result ="分享返回";
                ToastUtils.getInstance().showToast(this,result);
                break;
        }
        finish();
    }
}
