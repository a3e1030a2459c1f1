/*
 * Drives the manifest's JPush receiver with hand-built NOTIFICATION_RECEIVED and
 * NOTIFICATION_OPENED intents and checks three effects. Sounds are seen through Robolectric's
 * MediaPlayer data-source hook, EventBus MessageEvents through this class as subscriber, and
 * video-call starts through the VedioCallHelper log tag. push resolves the receiver from the
 * manifest, calls onReceive directly, then idles the main looper. inForeground sets the process
 * importance that ActivityManager reports before each push.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.utils.MessageEvent;
import com.example.shimaostaff.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** JPush broadcasts: the manifest receiver plays the order sound and starts the pushed video call. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Extras whose single value is itself JSON text with type R1 and token T1. The tests expect
     * these to reappear as room and user in the call log that called checks.
     */
    private static final String RTC = "{\"androidNotification extras key\":\"{\\\"type\\\":\\\"R1\\\",\\\"token\\\":\\\"T1\\\"}\"}";

    private Application app;
    /**
     * Every data source given to a MediaPlayer, in order.
     */
    private final List<DataSource> played = new ArrayList<>();
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Robolectric asks this provider whenever a shadowed MediaPlayer gets a data source, so
        // played records each sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Registered per test and unregistered in tearDown, because the default bus outlives the
        // test and a leftover subscriber would collect later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private void push(String action, String title, String alert, String extras) {
        // The category and package narrow resolution to this app's receiver. Notification id 7
        // matches the one posted in the video-call test, so cancelling it can be observed.
        Intent intent = new Intent(action).addCategory("com.telriza.shimapstaff").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        if (extras != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extras);
        }
        // delivered as Android does to the receivers the manifest declares for it (sendBroadcast
        // under Robolectric needs Guava's failureaccess, which the test class path lacks)
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must resolve; none or several fail the test.
        assertEquals(1, receivers.size());
        try {
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                    .onReceive(app, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs any work the receiver posted to the main thread before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id);
    }

    private void inForeground(boolean foreground) {
        // A single process entry named after the package with pid 1, so anything asking
        // ActivityManager for running processes sees the app as foreground or cached.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static boolean called(String room, String user) {
        // A call counts as started when the helper logged room and user for it.
        return ShadowLog.getLogsForTag("VedioCallHelper").stream()
                .anyMatch(l -> l.msg.contains("room=" + room + " user=" + user));
    }

    @Test
    public void soundFollowsTitleThenText() {
        inForeground(false);
        // Each of these three plays exactly one sound, giving the three raw resources in order,
        // chosen first by title and otherwise by text.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "智能化工单处理二级超时", "电梯告警", null);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "报修", "有新的报修单，请尽快抢单", null);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "投诉", "客户投诉请及时响应", null);
        assertEquals(List.of(raw(R.raw.iot_two_outtime), raw(R.raw.repair_grap), raw(R.raw.complaint_response)), played);

        played.clear();
        // These two play nothing. The first is posted to EventBus instead, as msgType 3 carrying
        // the alert text; the second has no effect at all.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "车辆", "车主已到达，请尽快抢单", null);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "公告", "系统升级通知", null);
        assertEquals(List.of(), played);
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).msgType);
        assertEquals("车主已到达，请尽快抢单", events.get(0).object);
    }

    @Test
    public void videoCallStartsOnArrivalInForegroundOrOnTapInBackground() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 is posted first so that its removal can be counted.
        nm.notify(7, new Notification());
        inForeground(true);
        // In the foreground, the call starts as soon as the push arrives, and notification 7 is
        // cancelled.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "视频通话", "邀请您视频通话", RTC);
        assertTrue(called("R1", "T1"));
        assertEquals(0, shadowOf(nm).size());

        ShadowLog.clear();
        // Tapping that notification afterwards starts nothing more.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "视频通话", "邀请您视频通话", RTC);
        assertTrue(ShadowLog.getLogsForTag("VedioCallHelper").isEmpty());

        nm.notify(7, new Notification());
        inForeground(false);
        // In the background, arrival alone starts no call.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "视频通话", "邀请您视频通话", RTC);
        assertTrue(ShadowLog.getLogsForTag("VedioCallHelper").isEmpty());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "视频通话", "邀请您视频通话", RTC);
        // The tap starts the call, and this time the notification is left in place.
        assertTrue(called("R1", "T1"));
        assertEquals(1, shadowOf(nm).size());
    }
}
