package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J53 patrol: dispatch from a patrol (no screen of the code opens it; started with the extra it reads). */
@RunWith(RobolectricTestRunner.class)
public class PollingPaiActivityTest {

    private static final String BASIC = "{\"divideId\":\"d1\",\"divideName\":\"一期\",\"tiaoxianName\":\"工程\",\"gongdanType\":\"维修\","
            + "\"resourceName\":\"1号水泵\",\"resourcePos\":\"B1泵房\",\"resourceType\":\"engineering_classification\"}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsThePatrolsResourceAndPicksPrincipalForItsBlockAndLine() {
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));
        assertTrue(WorkOrderServer.shows(screen, "一期") && WorkOrderServer.shows(screen, "1号水泵") && WorkOrderServer.shows(screen, "B1泵房"));

        screen.findViewById(R.id.create_ll_fuzeren).performClick();
        Intent principal = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), principal.getComponent().getClassName());
        assertTrue(principal.getStringExtra("webUrl").endsWith("h5-mobile/url/choosePrincipal?userToken=tok1&orgId=d1&dimCode=engineering_classification&lineName=工程"));
    }

    @Test
    public void timeoutLevelIsPicked() {
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));
        screen.findViewById(R.id.create_ll_chaoshijibie).performClick();
        WorkOrderServer.confirmPicker();
        assertEquals("普通", ((TextView) screen.findViewById(R.id.create_tv_chaoshijibie)).getText().toString());
    }

    @Test
    public void submitSendsTheDispatchOrderAndCloses() {
        server.answer("distribute/new", "{\"state\":true,\"message\":\"\"}");
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));
        WorkOrderServer.clickLater(screen.findViewById(R.id.create_ll_fuzeren));
        shadowOf(screen).receiveResult(WorkOrderServer.nextStarted(screen), 1, new Intent().putExtra("pgd_fzr", "{\"userId\":\"p9\",\"userName\":\"钱十\"}"));
        WorkOrderServer.clickLater(screen.findViewById(R.id.create_ll_chaoshijibie));
        WorkOrderServer.confirmPicker();
        ((EditText) screen.findViewById(R.id.et_wentimiaoshu)).setText("水泵漏水");
        WorkOrderServer.clickLater(screen.findViewById(R.id.create_tv_tijiao));

        JSONObject sent = JSON.parseObject(server.body("distribute/new", "F_DESC"));
        assertEquals("d1", sent.getString("F_DIVIDE_ID"));
        assertEquals("p9", sent.getString("F_PROC_ID"));
        assertEquals("engineering_classification", sent.getString("F_TX_CODE"));
        assertEquals("1号水泵", sent.getString("F_RES_NAME"));
        assertEquals("B1泵房", sent.getString("F_LOCATION"));
        assertEquals("1", sent.getString("F_OT_LEVEL"));
        assertEquals("水泵漏水", sent.getString("F_DESC"));
        assertTrue(WorkOrderServer.waitFor(screen::isFinishing));
        assertEquals("派工单创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPatrolInfoItRefusesAndCloses() {
        Activity screen = server.open(PollingPaiActivity.class, new Intent());
        assertEquals("暂时无法派工单", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
