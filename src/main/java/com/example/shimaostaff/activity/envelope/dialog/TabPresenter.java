/*
 * Asks the server for the current user's popup announcement, parses the reply with Gson into an
 * EnvelopeDialogBean and hands it to the view through onEnvelopeDialog. The user id is read from
 * SPUtil under "UserId", using the view's context.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 首页弹窗公告：isOpen 为 "1" 表示已有弹窗在显示，此时不再请求
 */
public class TabPresenter extends BasePresenterImpl<TabContract.View> implements TabContract.Presenter {
    @Override
    public void getEnvelopeDialog(String isOpen) {
        // Putting the literal first means a null isOpen does not throw; it simply lets the request
        // go ahead.
        if ("1".equals(isOpen)) {
            return;
        }
        RequestData.getLetterByUserId(SPUtil.getString(mView.getContext(), "UserId", ""), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                EnvelopeDialogBean bean = new Gson().fromJson(response, EnvelopeDialogBean.class);
                // 没有待弹出的公告时 value 为空
                if (mView != null && bean != null && bean.getValue() != null) {
                    mView.onEnvelopeDialog(bean);
                }
            }
        });
    }
}
