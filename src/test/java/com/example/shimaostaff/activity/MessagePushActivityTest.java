/*
 * Opens MessagePushActivity through 我的 → 设置 → 消息通知 and checks its SwitchView against the
 * user-config API. The screen reads the config for user u-1, the switch must show the stored
 * state, and a click must post an update with the config id, the flipped flag and the user as
 * createBy. When the read fails, the screen closes with a toast instead.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 消息通知 (我的 → 设置 → 消息通知): the night-push switch on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagePushActivityTest {

    /**
     * Common prefix of the config API, to which get/u-1 and update are appended.
     */
    private static final String CONFIG = "user-center/api/UcUserConfig/v1/ucUserConfig/";

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        // The returned object is kept to register replies, read requests and shut down afterwards.
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** 我的 → 设置 → 消息通知. */
    private static MessagePushActivity openFromSettings() {
        TabActivity tabs = MainScreenSupport.tabs();
        // The 设置 row of MineFragment starts SettingActivity, which is then built from that started
        // intent.
        MainScreenSupport.tab(tabs, R.id.tv_tab_mine, MineFragment.class).getView().findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.ll_mine_tongzhi).performClick();
        // Runs the click's posted main-looper work before the next started intent is read.
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(MessagePushActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsServerStateAndSendsSwitchedState() {
        // The stored isNightPattern is 1, and the switch must show it as state 2.
        api.answer(CONFIG + "get/u-1", "{\"id\":\"cfg-1\",\"userId\":\"u-1\",\"isNightPattern\":1}")
                .answer(CONFIG + "update", "{\"state\":true}");
        MessagePushActivity push = openFromSettings();
        SwitchView sv = push.findViewById(R.id.msg_sv);
        // The state arrives after the read returns, so the click waits for it.
        assertTrue(MainScreenSupport.waitUntil(() -> sv.getState() == 2));
        sv.performClick();
        // The click flips the flag, so update must carry isNightPattern 0, id cfg-1 from the read,
        // and u-1 as createBy.
        JSONObject sent = JSON.parseObject(api.request(CONFIG + "update").getBody().readUtf8());
        assertEquals("cfg-1", sent.getString("id"));
        assertEquals("0", sent.getString("isNightPattern"));
        assertEquals("u-1", sent.getString("createBy"));
    }

    @Test
    public void serverErrorClosesScreenWithMessage() {
        // An HTTP 500 on the read must make the screen finish and toast 获取推送状态失败.
        api.answer(CONFIG + "get/u-1", 500, "{}");
        MessagePushActivity push = openFromSettings();
        assertTrue(MainScreenSupport.waitUntil(push::isFinishing));
        assertEquals("获取推送状态失败", ShadowToast.getTextOfLatestToast());
    }
}
