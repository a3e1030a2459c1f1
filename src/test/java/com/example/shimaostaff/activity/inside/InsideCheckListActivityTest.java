/*
 * Tests the internal self-check list reached from the quality entry's 内部检查 tile. Each test answers
 * the two dictionaries, the page list and the action endpoints by path. It also stores the menu
 * rights string the list reads to decide which row buttons appear. A row's check status chooses
 * its actions: scoring for status 0, confirm and appeal for status 2. The static helpers let the
 * detail test open the list and tap a row's action the same way.
 */
package com.example.shimaostaff.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.ckaddpage.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The internal self-check list (内部检查 / 评分), opening scoring, confirmation and appeal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InsideCheckListActivityTest {

    /**
     * Audit-type dictionary, answered for typeKey=audit_jclx.
     */
    static final String JCLX = "[{\"key\":\"1\",\"name\":\"内控品质检查\"},{\"key\":\"2\",\"name\":\"设备检查\"}]";
    /**
     * Survey-method dictionary; the list passes it on to the detail screen as billType entries.
     */
    static final String DCFS = "[{\"key\":\"1\",\"name\":\"现场查验\"},{\"key\":\"2\",\"name\":\"资料抽查\"}]";
    /** A divide waiting for scoring (check status 0). */
    static final String TO_SCORE = "{\"id\":\"dt1\",\"turnsId\":\"t1\",\"divideName\":\"滨江一期\",\"targetYear\":\"2024\",\"turnsNo\":\"3\","
            + "\"auditType\":\"1\",\"checkStatus\":0,\"complainStatus\":0,\"confirmStatus\":0,\"reviewStatus\":0}";
    /** A divide scored and waiting for the project's confirmation (check status 2). */
    static final String TO_CONFIRM = "{\"id\":\"dt2\",\"turnsId\":\"t1\",\"divideName\":\"滨江二期\",\"targetYear\":\"2024\",\"turnsNo\":\"3\","
            + "\"auditType\":\"2\",\"checkStatus\":2,\"complainStatus\":0,\"confirmStatus\":0,\"reviewStatus\":0,\"finalScore\":92.125}";

    private final CheckScreens.Server server = new CheckScreens.Server();
    private Activity list;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("typeKey=audit_jclx", JCLX);
        server.answer("typeKey=audit_dcfs", DCFS);
        // Rights are a comma-separated list stored under PLOTQUALITYCHECKAPPEAL; each test here
        // starts with all three granted.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTQUALITYCHECKAPPEAL",
                "qualityCheckCheck,qualityCheckConfirm,qualityCheckAppeal");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Wraps a single row as page 1 of the list answer.
     */
    static String page(String row) {
        return "{\"page\":1,\"rows\":[" + row + "]}";
    }

    /** The entry screen's 内部检查 tile opens the list. */
    static Activity listFromEntry() {
        return CheckScreens.openFromText(CheckScreens.open(CheckScreens.checkEntry()), "内部检查");
    }

    /** Opens the list from the entry with this one divide, taps the row's action and builds the screen it starts. */
    static Activity openFromRow(CheckScreens.Server server, String row, int action) {
        // Answers the dictionaries and stores the rights again because callers from other test
        // classes, such as the detail test, set up only their own endpoints.
        server.answer("typeKey=audit_jclx", JCLX).answer("typeKey=audit_dcfs", DCFS)
                .answer("quality/divide/v1/pageList", page(row))
                .answer("divide/v1/initProjectItem", "{\"state\":true,\"message\":\"ok\"}");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTQUALITYCHECKAPPEAL",
                "qualityCheckCheck,qualityCheckConfirm,qualityCheckAppeal");
        Activity list = listFromEntry();
        // Rows arrive asynchronously, and the action exists only once a row is bound and shown.
        CheckScreens.waitFor("row action", () -> list.findViewById(action) != null && list.findViewById(action).isShown());
        return CheckScreens.openFrom(list, action);
    }

    /**
     * Opens the list with one row and waits for its name so the row's views exist before
     * assertions.
     */
    private View openListWith(String row, String name) {
        server.answer("quality/divide/v1/pageList", page(row));
        list = listFromEntry();
        CheckScreens.waitForText(list, name);
        return list.findViewById(R.id.container);
    }

    @Test
    public void entryTileListsDividesAndScoringOpensTheDetail() {
        server.answer("quality/divide/v1/pageList", page(TO_SCORE));
        server.answer("divide/v1/initProjectItem", "{\"state\":true,\"message\":\"ok\"}");
        list = listFromEntry();
        CheckScreens.waitForText(list, "滨江一期");
        // The first tab asks for appStatus "1".
        assertEquals("1", JSON.parseObject(server.body("quality/divide/v1/pageList", 1)).getJSONObject("params").getString("appStatus"));

        CheckScreens.click(list, R.id.action_check);
        // Scoring first posts initProjectItem for the row's id, then starts the detail screen.
        assertEquals("dt1", JSON.parseObject(server.body("divide/v1/initProjectItem", 1)).getString("divideTurnsId"));
        Intent detail = CheckScreens.next(list);
        assertEquals(InsideCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("dt1", ((InsideCheckOtherBean.RowsBean) detail.getSerializableExtra("bean")).getId());
        // The default passed is true, so the extra must be present and false for an editable
        // detail.
        assertFalse(detail.getBooleanExtra("onlyShow", true));
        // Each billType entry joins the dictionary key and name, for example "1" and 现场查验 give
        // "1现场查验".
        assertEquals("1现场查验", detail.getStringArrayListExtra("billType").get(0));
    }

    @Test
    public void scoredDivideOffersConfirmAndAppeal() {
        View row = openListWith(TO_CONFIRM, "滨江二期");
        // finalScore 92.125 is shown rounded to two places as 92.13.
        CheckScreens.waitForText(list, "92.13");
        // A row at check status 2 offers no scoring.
        assertEquals(View.GONE, row.getRootView().findViewById(R.id.action_check).getVisibility());
        // Counts loads so far so the reload after confirming can be told apart from earlier loads.
        int loads = server.sent("quality/divide/v1/pageList").size();

        server.answer("divide/v1/scoreTrue", "{\"state\":true,\"message\":\"确认成功\"}");
        CheckScreens.click(list, R.id.action_sure);
        // Confirming needs the dialog's sure button; the request only goes out after it.
        CheckScreens.clickInDialog(R.id.sureButton);
        assertEquals("dt2", JSON.parseObject(server.body("divide/v1/scoreTrue", 1)).getString("divideTurnsId"));
        CheckScreens.waitFor("toast", () -> "确认成功".equals(CheckScreens.lastToast()));
        // A successful confirm reloads the list.
        CheckScreens.waitFor("reload", () -> server.sent("quality/divide/v1/pageList").size() > loads);

        // The reload rebuilds the rows, so the row is awaited again before tapping appeal.
        CheckScreens.waitForText(list, "滨江二期");
        CheckScreens.click(list, R.id.action_apply);
        Intent appeal = CheckScreens.next(list);
        assertEquals(InsideSpCheckListActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("dt2", ((InsideCheckOtherBean.RowsBean) appeal.getSerializableExtra("bean")).getId());
    }

    @Test
    public void withoutMenuRightsRowsOfferNoActions() {
        // Empty rights leave the row with no action buttons.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTQUALITYCHECKAPPEAL", "");
        openListWith(TO_SCORE, "滨江一期");
        assertEquals(View.GONE, list.findViewById(R.id.button_all).getVisibility());
    }

    @Test
    public void doneTabAsksForFinishedDivides() {
        openListWith(TO_SCORE, "滨江一期");
        int before = server.sent("quality/divide/v1/pageList").size();
        CheckScreens.click(list, R.id.tv_tab_2);
        // Switching to the second tab sends appStatus "2" in the very next list request.
        assertEquals("2", JSON.parseObject(server.body("quality/divide/v1/pageList", before + 1)).getJSONObject("params").getString("appStatus"));
        // Checks for null first because the done rows may not be bound yet when this runs.
        CheckScreens.waitFor("done rows without actions", () -> list.findViewById(R.id.button_all) != null
                && list.findViewById(R.id.button_all).getVisibility() == View.GONE);
    }
}
