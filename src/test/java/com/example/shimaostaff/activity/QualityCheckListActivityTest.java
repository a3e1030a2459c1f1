/*
 * Tests the third-party check list through the CheckScreens helpers, which open screens, click by
 * id or text, wait for text and record requests on a local server. Setup answers the check types
 * and one page of divides; openList opens the entry screen and taps its 第三方检查 tile. The tests
 * check the first page request, loading without check types, the tab filters, score confirmation
 * reached through the work tab's menu, and the plot picker's result narrowing the list. Teardown
 * stops the server and closes and clears the AppBaseDao database.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The third-party check list (第三方检查) and its score confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class QualityCheckListActivityTest {

    /**
     * Two check types; one test replaces them with an empty array.
     */
    static final String TYPES = "[{\"key\":\"1\",\"name\":\"第三方品质检查\"},{\"key\":\"2\",\"name\":\"工程检查\"}]";
    /**
     * One divide d1 of round t1 with score 88.5; the list shows its year and turn joined as
     * 2024-2.
     */
    static final String PAGE = "{\"state\":true,\"value\":{\"page\":1,\"rows\":[{\"id\":\"d1\",\"turnsId\":\"t1\","
            + "\"divideName\":\"滨江一期\",\"targetYear\":\"2024\",\"turnsNo\":\"2\",\"finalScore\":\"88.5\","
            + "\"confirmEndTime\":\"2024-06-30\",\"auditType\":\"1\",\"complainStatus\":0}]}}";

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("getByTypeKey?typeKey=third_check_type", TYPES);
        server.answer("audit/thirdCheck/divides/v1/pageList", PAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /** The entry screen's 第三方检查 tile opens the list. */
    private static Activity openList(Intent entry) {
        return CheckScreens.openFromText(CheckScreens.open(entry), "第三方检查");
    }

    @Test
    public void entryTileOpensListOfDividesToBeAccepted() {
        Activity list = openList(CheckScreens.checkEntry());

        CheckScreens.waitForText(list, "滨江一期");
        CheckScreens.waitForText(list, "2024-2");
        CheckScreens.waitForText(list, "88.5");
        // Index 1 is the first pageList request, as the later before + 1 counts on: it holds
        // confirmStatus 1 for the opening tab and page 1.
        JSONObject body = JSON.parseObject(server.body("divides/v1/pageList", 1));
        assertEquals(1, body.getJSONObject("params").getIntValue("confirmStatus"));
        assertEquals(1, body.getJSONObject("pageBean").getIntValue("page"));
    }

    @Test
    public void listLoadsWhenNoCheckTypesComeBack() {
        // With no check types, the list must still load its divides.
        server.answer("getByTypeKey?typeKey=third_check_type", "[]");
        Activity list = openList(CheckScreens.checkEntry());

        CheckScreens.waitForText(list, "滨江一期");
    }

    @Test
    public void tabsAskForAcceptedAndAllDivides() {
        Activity list = openList(CheckScreens.checkEntry());
        // the list loads again once the check types arrive; a tab tapped while a load runs is not taken
        server.request("third_check_type");
        CheckScreens.settle();
        // Settles twice after the types request so the reload they start has finished before the
        // tab is tapped.
        CheckScreens.settle();

        CheckScreens.click(list, R.id.tv_tab_2);
        // Waits for a page request whose params carry confirmStatus 2.
        server.bodyWhere("divides/v1/pageList", body -> JSON.parseObject(body).getJSONObject("params").getIntValue("confirmStatus") == 2);
        CheckScreens.settle();

        CheckScreens.click(list, R.id.tv_tab_3);
        // The third tab asks for all divides by leaving confirmStatus out.
        server.bodyWhere("divides/v1/pageList", body -> !JSON.parseObject(body).getJSONObject("params").containsKey("confirmStatus"));
    }

    @Test
    public void confirmingScoreSendsDivideAndShowsServerMessage() {
        // A refused confirmation: state false with a message the list must show.
        server.answer("divides/v1/trueScore", "{\"state\":false,\"message\":\"已过确认期限\"}");
        // the work tab stores the user's menu; the 工作台 tile's entry passes on the confirm right it grants
        String menu = "{\"value\":[{\"alias\":\"gzt\",\"children\":[{\"alias\":\"thirdCheckDivides\",\"name\":\"第三方检查\","
                + "\"children\":[{\"alias\":\"thirdCheckConfirm\",\"name\":\"确认三审\"}]}]}]}";
        server.answer("getCurrentUserMenu", menu);
        // Opens the entry through the work tab's desk jump with the stored menu and the
        // appQualityInspection key.
        Activity entry = CheckScreens.open(CheckScreens.next(CheckScreens.deskJump(menu, "{\"key\":\"appQualityInspection\"}")));
        Intent[] started = new Intent[1];
        // The menu arrives asynchronously, so the tile is tapped again until the started intent
        // carries thirdCheckConfirm; each try takes that click's intent.
        CheckScreens.waitFor("the confirm right", () -> {
            CheckScreens.clickText(entry, "第三方检查");
            started[0] = shadowOf(entry).getNextStartedActivity();
            return started[0] != null && started[0].hasExtra("thirdCheckConfirm");
        });
        Activity list = CheckScreens.open(started[0]);
        CheckScreens.waitForText(list, "滨江一期");

        // The confirm action sends divide id d1 to trueScore.
        CheckScreens.click(list, R.id.action_panel_3);
        assertEquals("d1", JSON.parseObject(server.body("divides/v1/trueScore", 1)).getString("id"));
        CheckScreens.waitFor("toast", () -> "已过确认期限".equals(CheckScreens.lastToast()));
    }

    @Test
    public void plotPickerOffersTheUsersPlotsAndNarrowsTheList() {
        // One plot (ORG_DiKuai) and one project (ORG_XiangMu); the picker lists only the plot.
        server.answer("ucOrg/userListMerge/", "[{\"id\":\"dk-1\",\"name\":\"滨江一期地块\",\"grade\":\"ORG_DiKuai\"},"
                + "{\"id\":\"xm-1\",\"name\":\"滨江项目\",\"grade\":\"ORG_XiangMu\"}]");
        Activity list = openList(CheckScreens.checkEntry());
        CheckScreens.waitForText(list, "滨江一期");
        CheckScreens.click(list, R.id.tv_sel_project);
        Intent pick = CheckScreens.next(list);
        Activity picker = CheckScreens.open(pick);
        CheckScreens.waitForText(picker, "滨江一期地块");
        assertTrue(CheckScreens.findText(picker, "滨江项目") == null);

        CheckScreens.clickText(picker, "滨江一期地块");
        // The picker finishes with result code 99.
        assertEquals(99, shadowOf(picker).getResultCode());
        int before = server.sent("divides/v1/pageList").size();
        // Hands the picker's result to the list's onActivityResult, as the system would between
        // two running screens.
        shadowOf(list).receiveResult(pick, 99, shadowOf(picker).getResultIntent());
        CheckScreens.waitForText(list, "滨江一期地块");
        // Counting the requests first means before + 1 is the first page request sent after the
        // pick, which filters by the plot's id dk-1.
        JSONObject params = JSON.parseObject(server.body("divides/v1/pageList", before + 1)).getJSONObject("params");
        assertEquals("dk-1", params.getJSONArray("orgIds").getString(0));
    }
}
