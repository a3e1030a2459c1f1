/*
 * Tests the phase-II order list as the entry activity opens it. listFromEntry saves a menu row
 * with alias internal_issues and the given item-alias string into the app database, opens the
 * entry, and taps its row until the list starts with that alias. The alias string carries rights:
 * the handling segment alone gives handling, and adding the transfer segment gives batch transfer.
 * The stub answers every tab's listForAppNew request with ROW, and helpers find the to-do tab's
 * page by its tabId argument. ROW and listFromEntry are reused by the order-screen tests in this
 * package.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationEntryActivity;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The phase-II rectification order list (内控整改单): tabs, opening an order, batch transfer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationPhasellListActivityTest {

    /**
     * The other tests rely on these fields: taskId, procInstId, itemCode and code. They swap
     * status through its single "await_handle" text. Since the object has one closing brace,
     * appending a field by replacing "}" is exact.
     */
    static final String ROW = "{\"id\":\"o-1\",\"code\":\"NK-ZG-01\",\"taskId\":\"task-9\",\"procInstId\":\"inst-9\",\"itemCode\":\"IC-3\","
            + "\"internalControlTurnsProjectId\":\"tp-1\",\"status\":\"await_handle\",\"checkLevel\":\"ORG_XiangMu\",\"auditType\":\"internal_audit\","
            + "\"projectName\":\"滨江一期\",\"sn\":\"3.2\",\"functionDimName\":\"合同管理\",\"bizDimName\":\"财务\",\"targetYear\":\"2024\","
            + "\"internalControlTurnsNo\":\"1\",\"issueComment\":\"合同未归档\",\"operator\":\"王五\"}";

    private final CheckScreens.Server server = new CheckScreens.Server();
    private FragmentActivity list;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("internalRectificationOrder/listForAppNew", "{\"value\":{\"page\":1,\"total\":1,\"rows\":[" + ROW + "]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // listFromEntry stores a menu row in the shared database, so it is cleared after each test
        // to keep rights from one test out of the next.
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /**
     * Finds the to-do tab by scanning the fragments for tabId 0. If no page is found it throws
     * AssertionError, so a missing page fails the test instead of returning null.
     */
    private View todoPage() {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("tabId") == 0) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no to-do page");
    }

    private RecyclerView todoRows() {
        return todoPage().findViewById(R.id.xrv_planningworkorder_list);
    }

    /** The entry's 内控整改单 row, shown for the stored menu's internal_issues, opens the list with its aliases. */
    static FragmentActivity listFromEntry(String alias) {
        AppDefaultBean menu = new AppDefaultBean();
        menu.setAlias("internal_issues");
        menu.setItemAliasList(alias);
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(menu);
        Activity entry = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationEntryActivity.class));
        // The entry row is tapped until a started intent carries exactly the alias passed in, so
        // an intent started for another alias is never taken as the list.
        return CheckScreens.open(CheckScreens.tapUntil(entry, R.id.ll_nk_phaseLL, started -> alias.equals(started.getStringExtra("alias"))));
    }

    private void open(String alias) {
        list = listFromEntry(alias);
        // The list loads asynchronously; the to-do page showing the order code marks it as ready.
        CheckScreens.waitFor("to-do row", () -> CheckScreens.findText(todoPage(), "NK-ZG-01") != null);
    }

    @Test
    public void listsOrdersPerTabAndOpensOneForHandling() {
        open("整改处理#zgd_deal#");
        CheckScreens.waitForText(list, "待处理(1)");
        CheckScreens.waitForText(list, "3.2合同管理");
        // Indexed by queryType. The array's size of 4 allows values 0 to 3, and the check needs
        // tabs 1, 2 and 3 to have been requested.
        boolean[] asked = new boolean[4];
        CheckScreens.waitFor("all three tabs asked", () -> {
            for (int i = 0; i < server.sent("listForAppNew").size(); i++) {
                // readUtf8 empties the recorded body buffer, so each poll reads a clone and the
                // same request can be read again on the next pass.
                asked[JSON.parseObject(server.sent("listForAppNew").get(i).getBody().clone().readUtf8()).getIntValue("queryType")] = true;
            }
            return asked[1] && asked[2] && asked[3];
        });

        todoRows().getChildAt(0).performClick();
        Intent fix = CheckScreens.next(list);
        assertEquals(RectificationFixAddFileActivity.class.getName(), fix.getComponent().getClassName());
        // The data extra is the row's RowsBean. isreadOnly is read with a default of true, so only
        // an explicit false passes, meaning the order opens for handling.
        assertEquals("task-9", ((RectificationListBeanNew.ValueBean.RowsBean) fix.getSerializableExtra("data")).getTaskId());
        assertFalse(fix.getBooleanExtra("isreadOnly", true));
    }

    @Test
    public void transferRightLetsTheUserPickOrdersAndOpensTheTransferPage() {
        open("整改处理#zgd_deal#整改单转派#zgd_transfer#");
        // Only the transfer right shows this button. Tapping it switches the rows into selection
        // mode, making each row's checkbox visible.
        CheckScreens.click(list, R.id.txt_turn_send);
        CheckScreens.settle();
        CheckBox box = todoRows().getChildAt(0).findViewById(R.id.cb);
        assertTrue(box.isShown());

        CheckScreens.click(list, R.id.txt_send);
        // Sending with no order ticked is refused with a toast and starts nothing.
        assertEquals("请选择要转派的工单!", CheckScreens.lastToast());
        box.setChecked(true);
        CheckScreens.click(list, R.id.txt_send);
        Intent web = CheckScreens.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        // The transfer page URL is built on the baseUrl system property. It must end with the
        // ticked order's code and taskId, both from ROW.
        assertTrue(url, url.startsWith(System.getProperty("baseUrl") + "h5-mobile/url/toTurnSend?"));
        assertTrue(url, url.endsWith("&codes=NK-ZG-01&taskIds=task-9"));
    }

    @Test
    public void withoutTransferRightThereIsNoTransfer() {
        open("整改处理#zgd_deal#");
        // Without the transfer segment in the alias, both the list-level button and the row's
        // transfer control stay hidden.
        assertFalse(list.findViewById(R.id.txt_turn_send).isShown());
        assertFalse(todoRows().getChildAt(0).findViewById(R.id.bill_send_other).isShown());
    }

    @Test
    public void projectSearchNarrowsTheOrders() {
        open("整改处理#zgd_deal#");
        server.answer("internalRectificationOrder/rectification/org/name", "{\"state\":true,\"value\":["
                + "{\"projectId\":\"p-1\",\"projectName\":\"滨江一期\"}]}");
        // The project filter opens the search page, which lists the projects from the org-name
        // answer stubbed just above.
        todoPage().findViewById(R.id.tv_jhgd_divide).performClick();
        Intent search = CheckScreens.next(list);
        assertEquals(PhasellSearchActivity.class.getName(), search.getComponent().getClassName());
        Activity picker = CheckScreens.open(search);
        CheckScreens.clickText(picker, "滨江一期");
        // Robolectric does not route results by itself, so the picker's result intent is handed to
        // the list by hand.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Looks among the list requests for one whose orgId is p-1, the picked project's id.
        server.bodyWhere("listForAppNew", body -> "p-1".equals(JSON.parseObject(body).getString("orgId")));
    }
}
