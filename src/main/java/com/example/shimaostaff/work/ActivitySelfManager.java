/*
 * Application-wide lifecycle callback that overlays a pair of floating images on each resumed
 * activity's content view, except on the tab, login and guide screens. The static imageShow flag
 * carries the collapsed or expanded state from one activity to the next. Tapping the expanded
 * image collapses it and requests an address from the server, which is then opened in a web page,
 * or else the returned message is shown. The overlay is taken off an activity's content view when
 * that activity pauses.
 */
package com.example.shimaostaff.work;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.MatterNewBean;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.FistGuideActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;

import okhttp3.Call;

public class ActivitySelfManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Overlay of the latest resumed activity; onActivityPaused checks its parent against the
     * pausing activity's content view before removing it.
     */
    private View aiQuestionView;
    private ViewGroup contentView;

    private String meg;

    /**
     * Static, so the expanded or collapsed choice survives moving between activities.
     */
    public static boolean imageShow = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        //设置内容view  android.R.id.content:代表了activity中内容的view
        contentView = activity.findViewById(android.R.id.content);
        // A fresh overlay is inflated on every resume, and aiQuestionView always points to the most
        // recent one.
        aiQuestionView = View.inflate(activity, R.layout.item_ai_question, null);
        // Listeners are attached before the activity-type checks below, so the excluded screens
        // still get an inflated overlay, but it is never added to them.
        ImageView img_ai = aiQuestionView.findViewById(R.id.img_ai);
        ImageView img_ai_show = aiQuestionView.findViewById(R.id.img_ai_show);
        img_ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageShow = true;
                img_ai.setVisibility(View.GONE);
                img_ai_show.setVisibility(View.VISIBLE);
            }
        });
        img_ai_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageShow = false;
                Log.i("TAG", " 公共页面是不是 onClick: "+Consts.isContent);
                img_ai.setVisibility(View.VISIBLE);
                img_ai_show.setVisibility(View.GONE);
                // The request is sent on each tap of the expanded image, after the overlay has
                // already returned to its collapsed state.
                getNewMatter(activity, img_ai, img_ai_show);
            }
        });
        if (activity instanceof TabActivity) {
            return;
        }
        if (activity instanceof LoginActivity) {
            return;
        }
        if (activity instanceof FistGuideActivity) {
            return;
        }
        // The new overlay starts in whichever state was last chosen on any screen.
        if (imageShow) {
            img_ai.setVisibility(View.GONE);
            img_ai_show.setVisibility(View.VISIBLE);
        } else {
            img_ai_show.setVisibility(View.GONE);
            img_ai.setVisibility(View.VISIBLE);
        }
        addView(activity, aiQuestionView);
    }


    @Override
    public void onActivityPaused(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Removal happens only while the overlay is attached to this activity's content, so a
        // pause does not detach a view held by another screen.
        if (aiQuestionView != null && content != null && aiQuestionView.getParent() == content) {
            content.removeView(aiQuestionView);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeContentView(aiQuestionView);
    }

    //添加view布局
    public void addView(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // contentView is the one found in the latest onActivityResumed, so this relies on that
        // method having run for the same activity.
        contentView.addView(view);
    }

    //目前只判断目标view是否为空，不做移除
    public void removeContentView(View view) {
        if (view == null) {
            return;
        }
    }

    /**
     * Replaces each digit with a fixed letter and leaves other characters as they are; for example
     * "120" becomes "OBZ".
     */
    public String encryption(String identity) {
        return identity.replace("1", "O").replace("2", "B").replace("3", "T").replace("4", "F").replace("5", "H").replace("6", "S").replace("7", "E").replace("8", "I").replace("9", "N").replace("0", "Z");
    }

    /**
     * 获取事项地址，成功则打开网页，否则提示返回信息
     */
    private void  getNewMatter(Context activity,ImageView img_ai,ImageView img_ai_show) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("menuUrl", "茂管家");
        RequestData.getRequest(jsonObject1.toString(), Constants.UrlxcgdWorkOrderMatter, new ResponseCallBack() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // Consts.matterNew is cleared on failure, and also before any parsed result is
                // applied, so it never keeps an older value.
                Consts.matterNew = "";
            }

            @Override
            public void onResponse(String response) {
                MatterNewBean  matterNewBean = JSON.parseObject(response, MatterNewBean.class);
                Consts.matterNew = "";
                if (matterNewBean != null ) {
                    // With a true state and a non-empty value, the value is stored and opened as a
                    // web page; with a false state, a non-empty message is stored and shown as a
                    // toast.
                    if (matterNewBean.isState()){
                        if (StringUtil.isNotEmpty(matterNewBean.getValue())) {
                            Consts.matterNew = matterNewBean.getValue();
                            PublicWebActivity.start(activity, matterNewBean.getValue());
                        }
                    }else {
                        if (StringUtil.isNotEmpty(matterNewBean.getMessage())) {
                            Consts.matterNew = matterNewBean.getMessage();
                            ToastUtil.show(matterNewBean.getMessage());
                        }

                    }

                }
            }
        });
    }

}
