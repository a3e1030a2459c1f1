/*
 * Reaches the satisfaction rectification list the way a user does: it builds TabActivity and
 * clicks the work tab's tile. It then checks both tabs and the project filter. setUp answers the
 * to-do and done lists with one row, the done copy marked completed. It also stores the user token
 * through SPUtil, because opening an order builds an H5 link that embeds it. Orders open
 * PublicWebActivity with that link, ending in type=edit from the to-do tab and type=view from the
 * done tab.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.WorkFragment2;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Satisfaction rectification orders (满意度整改) from the work tab, opened as H5 pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SatisfactionRectificationListActivityTest {

    /**
     * One order row. ID_ becomes the link's id and ORDER_NO_ is the text tapped to open it.
     * DIVIDE_ID_ equals the project id handed back in the filter test.
     */
    static final String ROW = "{\"ID_\":\"q-1\",\"ORDER_NO_\":\"MYD-2024-07\",\"SATISFACTION_QUESTIONNAIRE_NAME_\":\"二季度满意度\","
            + "\"SATISFACTION_QUESTIONNAIRE_ROUND_\":\"2\",\"PROCESS_USER_NAME_\":\"王五\",\"STATUS_\":\"dealing\",\"DIVIDE_ID_\":\"d-1\",\"taskId\":\"t-1\"}";

    private final CheckScreens.Server server = new CheckScreens.Server();
    private FragmentActivity list;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("satisfactionQuestionnaireOrder/todoList", "{\"page\":1,\"total\":1,\"rows\":[" + ROW + "]}");
        server.answer("satisfactionQuestionnaireOrder/queryDonePageList", "{\"page\":1,\"total\":1,\"rows\":[" + ROW.replace("dealing", "completed") + "]}");
        // The token must be stored before an order is tapped, since it appears in the link as
        // token=tk-5.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tk-5");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Finds the list of the page whose tabId argument equals tab, without waiting. It throws
     * AssertionError when that page has no view yet, so callers first wait for the page's request.
     * A fragment with arguments but no tabId reads as tab 0, because Bundle.getInt defaults to 0.
     */
    private RecyclerView rows(int tab) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("tabId") == tab && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.xrv_planningworkorder_list);
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** The work tab's 满意度整改 tile opens the list; builds it. */
    private static FragmentActivity listFromWorkTab() {
        // setup() runs the activity through create, start and resume, so the work fragment's view
        // exists before its tile is clicked.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkFragment2) {
                fragment.getView().findViewById(R.id.ll_work_rectification).performClick();
            }
        }
        return CheckScreens.open(CheckScreens.next(tab));
    }

    @Test
    public void workTabTileListsOrdersAndOpensTheEditPage() {
        list = listFromWorkTab();
        CheckScreens.waitForText(list, "MYD-2024-07");
        CheckScreens.waitForText(list, "二季度满意度");

        CheckScreens.clickText(list, "MYD-2024-07");
        Intent web = CheckScreens.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // Expected link, traced: the baseUrl property, then the H5 path, id=q-1 from ID_,
        // token=tk-5 stored in setUp, and type=edit for a to-do order.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/rectification.html#/questionnaireRectification?id=q-1&token=tk-5&type=edit",
                web.getStringExtra("webUrl"));
    }

    @Test
    public void followedUpOrdersOpenForViewing() {
        list = listFromWorkTab();
        ((TabLayout) list.findViewById(R.id.rec_tab)).getTabAt(1).select();
        // Waits for the done list's request so the done page exists before rows(1) looks it up
        // without waiting.
        server.request("queryDonePageList");
        RecyclerView done = rows(1);
        CheckScreens.waitFor("done row", () -> done.getChildCount() == 1);
        done.getChildAt(0).performClick();
        assertTrue(CheckScreens.next(list).getStringExtra("webUrl").endsWith("&type=view"));
    }

    @Test
    public void choosingAProjectFiltersTheList() {
        list = listFromWorkTab();
        CheckScreens.waitForText(list, "MYD-2024-07");
        // Requests sent so far, normally just the first load; the filtered reload is read as
        // request number before + 1.
        int before = server.sent("satisfactionQuestionnaireOrder/todoList").size();
        CheckScreens.clickText(list, "项目");
        Intent choose = CheckScreens.next(list);
        assertEquals(BlockChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Hands back the result BlockChooseActivity would give. DiKuaiID becomes the filter value
        // and DiKuaiValue the label shown on the list.
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("DiKuaiID", "d-1").putExtra("DiKuaiValue", "滨江一期"));
        CheckScreens.waitForText(list, "滨江一期");
        // The filter is the reloaded request's first query: DIVIDE_ID_ equal to d-1.
        JSONObject query = JSON.parseObject(server.body("satisfactionQuestionnaireOrder/todoList", before + 1)).getJSONArray("querys").getJSONObject(0);
        assertEquals("DIVIDE_ID_", query.getString("property"));
        assertEquals("d-1", query.getString("value"));
    }
}
