/*
 * Tests the settings screen as reached from the 我的 tab of the signed-in main screen, with server
 * answers keyed by path. The night-push switch mirrors a per-user config record fetched on open.
 * Toggling it updates that record by id, and a missing record is created switched off and then
 * read again. The tests also cover the version row's debug-only jump, cache clearing behind a
 * confirm dialog, and logout. Logout must drop the token but keep other preferences and restart
 * login in a fresh task.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKDetailActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.SwitchView;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** 设置 (from the 我的 tab): night-push switch, message-push row, cache clearing, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Prefix of the user-config endpoints: get/<userId> reads the record, update sends a PUT of
     * the changed record, and add creates one.
     */
    private static final String CONFIG = "user-center/api/UcUserConfig/v1/ucUserConfig/";

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        // The signed-in user is u-1, as the get path and the createBy in the add body show.
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Switches to the 我的 tab and taps its settings row. It then builds SettingActivity from the
     * intent the tab started, so the screen gets the same extras as in the app.
     */
    private SettingActivity openFromMineTab() {
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_mine).performClick();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // Clears earlier starts from the tab so the next started activity read below is
                // the one this tap produced.
                shadowOf(tab).clearNextStartedActivities();
                f.getView().findViewById(R.id.ll_setting).performClick();
            }
        }
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the switch's raw state; a record with isNightPattern 1 shows as state 2.
     */
    private static int switchState(SettingActivity setting) {
        return ((SwitchView) setting.findViewById(R.id.msg_sv)).getState();
    }

    @Test
    public void showsVersionAndServerNightPushAndOpensMessagePush() {
        api.answer(CONFIG + "get/u-1", "{\"id\":\"cfg-1\",\"userId\":\"u-1\",\"isNightPattern\":1}");
        SettingActivity setting = openFromMineTab();
        assertEquals("版本 2.4.9", ((TextView) setting.findViewById(R.id.tv_mine_version)).getText().toString());
        // The config is fetched asynchronously after the screen opens, so the switch only reaches
        // state 2 once the answer arrives.
        assertTrue(MainScreenSupport.waitUntil(() -> switchState(setting) == 2));

        setting.findViewById(R.id.ll_mine_tongzhi).performClick();
        // The click's activity start is posted to the main looper and is not visible until it
        // idles.
        ShadowLooper.idleMainLooper();
        assertEquals(MessagePushActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingOffSendsRecordIdAndNewState() {
        api.answer(CONFIG + "get/u-1", "{\"id\":\"cfg-1\",\"userId\":\"u-1\",\"isNightPattern\":1}")
                .answer(CONFIG + "update", "{\"state\":true}");
        SettingActivity setting = openFromMineTab();
        MainScreenSupport.waitUntil(() -> switchState(setting) == 2);
        // The record loaded as on, so one tap turns it off.
        setting.findViewById(R.id.msg_sv).performClick();
        RecordedRequest update = api.request(CONFIG + "update");
        assertEquals("PUT", update.getMethod());
        JSONObject sent = JSON.parseObject(update.getBody().readUtf8());
        assertEquals("cfg-1", sent.getString("id"));
        // The new state goes out as "0", and the request carries the record id cfg-1 from the get
        // answer so the server updates that record.
        assertEquals("0", sent.getString("isNightPattern"));
        assertEquals("u-1", sent.getString("userId"));
    }

    @Test
    public void withoutRecordAddsOneSwitchedOffThenReadsItBack() {
        // An empty get answer means no record exists, which makes the screen add one before
        // anything else.
        api.answer(CONFIG + "get/u-1", "").answer(CONFIG + "add", "{\"state\":true}");
        SettingActivity setting = openFromMineTab();
        JSONObject added = JSON.parseObject(api.request(CONFIG + "add").getBody().readUtf8());
        // A created record starts switched off and names the signed-in user as creator.
        assertEquals("0", added.getString("isNightPattern"));
        assertEquals("u-1", added.getString("createBy"));
        // After the add, the screen reads the record again. Answering it now as on proves the
        // switch follows that second read rather than the add.
        api.answer(CONFIG + "get/u-1", "{\"id\":\"cfg-2\",\"userId\":\"u-1\",\"isNightPattern\":1}");
        assertTrue(MainScreenSupport.waitUntil(() -> switchState(setting) == 2));
    }

    @Test
    public void versionRowOpensAuditDetailOnlyInDebugBuilds() {
        SettingActivity setting = openFromMineTab();
        // Consts.DEBUG is a shared static flag, so its value is saved and restored in finally to
        // keep other tests unaffected.
        boolean debug = Consts.DEBUG;
        try {
            Consts.DEBUG = false;
            setting.findViewById(R.id.ll_mine_updata).performClick();
            ShadowLooper.idleMainLooper();
            // With DEBUG off, tapping the version row starts nothing.
            assertNull(shadowOf(setting).getNextStartedActivity());
            Consts.DEBUG = true;
            setting.findViewById(R.id.ll_mine_updata).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(PhasellNKDetailActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Consts.DEBUG = debug;
        }
    }

    @Test
    public void clearCacheAfterConfirm() {
        SettingActivity setting = openFromMineTab();
        setting.findViewById(R.id.ll_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The clear only happens after the dialog's confirm button.
        confirm.findViewById(R.id.sureButton).performClick();
        assertTrue(MainScreenSupport.waitUntil(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast())));
        // After clearing, the size label is recomputed and reads 0KB.
        assertEquals("0KB", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());
    }

    @Test
    public void logoutClearsUserAndStartsLoginInNewTask() {
        SharedPreferences sp = ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        // A preference unrelated to the login session is set first to show logout removes only the
        // session data.
        sp.edit().putString("getFistland1", "1").commit();
        SettingActivity setting = openFromMineTab();
        setting.findViewById(R.id.tv_tuichu).performClick();
        assertTrue(MainScreenSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertTrue(MainScreenSupport.waitUntil(setting::isFinishing));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries exactly NEW_TASK and CLEAR_TASK, so the old back stack is
        // dropped and back cannot return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The token is cleared while getFistland1 survives.
        assertEquals("", sp.getString("UserToken", ""));
        assertEquals("1", sp.getString("getFistland1", ""));
    }
}
