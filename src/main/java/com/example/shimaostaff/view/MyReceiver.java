/*
 * Receives push broadcasts and acts only on notifications that arrive or are tapped. An arriving
 * notification starts a video call at once if the app is in the foreground, then plays a sound
 * chosen from its title or text. A tapped notification starts the call only when the app is not in
 * the foreground. Both paths read the room and user from a JSON string nested inside the
 * notification extras, parse it with getMap, and pass them to VedioCallHelper. The notification
 * manager is fetched lazily and kept in a field so openRtc can cancel the notification that was
 * just shown.
 */
package com.example.shimaostaff.view;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.VedioCall.VedioCallHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "onReceive";

    /**
     * Fetched on the first onReceive of this instance and reused afterwards; openRtc depends on it
     * being set before it cancels a notification.
     */
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        // The registration and custom-message actions are matched but do nothing, and any other
        // action is ignored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            //获取注册广播
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //接受自定义消息
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //接受推送通知消息
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //用户点击通知以后的动作
            openNotification(context, bundle);
        }
    }

    //接受推送通知
    private void receivingNotification(Context context, Bundle bundle) {

        /** app运行中：拨打视频 */
        if (isOnForground(context)) {
            // Passing false makes openRtc cancel the notification that was just shown before it
            // starts the call.
            openRtc(context, bundle, false);
        }

        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String text = bundle.getString("cn.jpush.android.ALERT");

        bundle.getString("cn.jpush.android.EXTRA");

        // The sound is chosen whether or not a call was started above.
        setNotification(title,text);
    }

    //打开推送通知
    private void openNotification(Context context, Bundle bundle) {

        /** app未运行：拨打视频 */
        if (!isOnForground(context)) {
            // Passing true skips the cancel. In the foreground case receivingNotification has
            // already started the call, so tapping does nothing more here.
            openRtc(context, bundle, true);
        }
    }

    /**
     * Parses the extras JSON and takes the object under "androidNotification extras key". From
     * that object, "type" becomes the room and "token" becomes the user. For example,
     * {"androidNotification extras key": {"type":"12","token":"u1"}} leads to go(context, "u1",
     * "12"). Missing keys or unparseable JSON end the method without starting a call.
     */
    private void openRtc(Context context, Bundle bundle, Boolean fromclick) {
        String roomid = null;
        String userid = null;
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (extras != null) {
            Map<String, Object> jmap = getMap(extras);
            if (jmap != null && jmap.containsKey("androidNotification extras key")) {
                // The nested value is turned back into text and parsed again. This works whether
                // it arrived as a JSON object or as a JSON string.
                jmap = getMap(jmap.get("androidNotification extras key").toString());
                if (jmap != null && jmap.containsKey("type"))
                    roomid = jmap.get("type").toString();
                if (jmap != null && jmap.containsKey("token"))
                    userid = jmap.get("token").toString();
                if (roomid != null && userid != null) {
                    if (!fromclick) {
                        // The ID is read from the same bundle, so only the notification that
                        // carried this call is removed.
                        nm.cancel(bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                    }
                    VedioCallHelper vedioCallHelper = new VedioCallHelper();
                    vedioCallHelper.go(context, userid,roomid);
                }
            }
        }

    }

    /**
     * 将json字符串转为键值map集合
     * @param jsonStr json字符串
     * @return 键值map，解析失败时为空map
     */
    public static Map<String, Object> getMap(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value ;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            // Only top-level keys are copied. Nested objects stay as JSONObject values, which
            // openRtc re-parses through toString.
            while( keyIter.hasNext()){
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new HashMap<String, Object>();
    }

    /**
     * Returns true only if a running process named exactly like the package has foreground
     * importance. A null process list counts as background, and processes whose names differ from
     * the package name are not checked.
     */
    private boolean isOnForground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        if (appProcessInfoList == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (appProcessInfo.processName.equals(packageName) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a raw sound resource from the title prefix. When the title matches neither prefix
     * group, it falls back to keywords in the alert text; zero means no sound. Within each group
     * the first matching branch wins, so a text containing both "尽快抢单" and "问询" plays repair_grap.
     */
    private void setNotification(String title,String text) {
        int voice = 0;

        if (StringUtil.isNotEmpty(title) && title.startsWith("您有一条售后工单")) {
            if (title.startsWith("您有一条售后工单被驳回")) {
                 voice = R.raw.rentsale_bh;
            } else if (title.startsWith("您有一条售后工单等待处理")) {
                 voice = R.raw.rentsale_dcl;
            } else if (title.startsWith("您有一条售后工单已超时")) {
                 voice = R.raw.rentsale_out;
            } else if (title.startsWith("您有一条售后工单等待响应")) {
                 voice = R.raw.rentsale_dxy;
            } else if (title.startsWith("您有一条售后工单等待派单")) {
                 voice = R.raw.rentsale_dpd;
            }
        } else if (StringUtil.isNotEmpty(title) && title.startsWith("智能化工单")) {
            if (title.startsWith("智能化工单待响应")) {
                 voice = R.raw.iot_dxy;
            } else if (title.startsWith("智能化工单待处理") || title.startsWith("智能化工单待处理提醒")) {
                voice = R.raw.iot_dcl;
            } else if (title.startsWith("智能化工单待验收")) {
                voice = R.raw.iot_dys;
            } else if (title.startsWith("智能化工单响应超时") || title.startsWith("智能化工单超时")) {
                voice = R.raw.iot_outtime;
            }else if (title.startsWith("智能化工单处理一级超时")) {
                voice = R.raw.iot_one_outtime;
            }else if (title.startsWith("智能化工单处理二级超时")) {
                voice = R.raw.iot_two_outtime;
            }else if (title.startsWith("智能化工单处理三级超时")) {
                voice = R.raw.iot_three_outtime;
            }
        } else {
            // Text containing "车主" plays no sound. Instead it posts a MessageEvent with code 3 on
            // the default EventBus for subscribers to handle.
            if (text.contains("车主")){
                MessageEvent event = new MessageEvent(3, text);
                EventBus.getDefault().post(event);
            } else if (text.contains("尽快抢单")) {
                voice = R.raw.repair_grap;
            } else if (text.contains("问询")) {
                voice = R.raw.query_transaction;
            } else if (text.contains("投诉") && text.contains("及时响应")) {
                voice = R.raw.complaint_response;
            }
        }

        if (0 != voice) {

            // The sound is played through the application context, and setVolume(1, 1) sets both
            // channels to full volume after playback starts.
            MediaPlayer mPlayer = MediaPlayer.create(MyApplication.get(), voice);
            mPlayer.start();
            mPlayer.setVolume(1, 1);
        }
    }
}
