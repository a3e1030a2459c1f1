/*
 * Tests TabActivity, the main screen: getting there by logging in, tiles on the work tab that
 * follow the returned menu, tab switching, recreation, the session check on the mine tab, and the
 * EnvelopeDialog announcement. Each test starts a fresh ApiServer that answers the menu and two
 * user-center lists, and seeds SP_PEOPLE with user 7, token tk and account zs so that screens
 * built directly have a session. The popup tests pull the requests the app sent off the mock
 * server with drain to check which calls went out and with what bodies. nextScreen, clickable and
 * find are static helpers that walk Robolectric's started-intent queue and the view tree.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.GrabSheetActivity;
import com.example.shimaostaff.activity.envelope.dialog.EnvelopeDialog;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.work.WorkFragment2;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after login, its work tab driven by the user's menu, the announcement popup. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    /**
     * The menu grants the gzt workbench with two children, qd (抢单) and gdlbck (工单列表). The work-tab
     * test expects only these tiles, no 创建工单, and getUserMenu returning this exact string.
     */
    private static final String MENU = "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[{\"alias\":\"qd\",\"name\":\"抢单\"},{\"alias\":\"gdlbck\",\"name\":\"工单列表\"}]}]}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start()
                .answer("/portal/sys/sysMenu/v1/getCurrentUserMenu", MENU)
                .answer("/user-center/api/usercenter/v1/ucOrg/userList", "[]")
                .answer("/user-center/api/Satisfaction", "[]");
        // commit() writes synchronously, so the session is stored before any activity in a test
        // reads it.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .edit().putString("UserId", "7").putString("UserToken", "tk").putString("UserAccount", "zs").commit();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** Logs in as the user does; the main screen is built from the intent the login screen starts. */
    private TabActivity logIn() throws Exception {
        // The login reply carries account zs, user 7 and token tk, matching the seeded
        // preferences; /uc/api answers an empty list.
        api.answer("/user-center/auth", "{\"account\":\"zs\",\"username\":\"张三\",\"userId\":\"7\",\"token\":\"tk\"}").answer("/uc/api", "[]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText("zs");
        ((EditText) login.findViewById(R.id.et_password)).setText("pw");
        login.findViewById(R.id.bt_login).performClick();
        // Login completes asynchronously, so the test waits until the screen finishes before
        // taking the intent it started. TabActivity is then built from that intent, as the system
        // would build it.
        ApiServer.waitUntil(login::isFinishing);
        return Robolectric.buildActivity(TabActivity.class, nextScreen(login)).setup().get();
    }

    @Test
    public void workTabShowsTheTilesTheMenuGrantsAndOpensThem() throws Exception {
        TabActivity tab = logIn();
        // Tiles appear only after the menu reply arrives, so the test waits for a shown 抢单 text
        // before asserting.
        ApiServer.waitUntil(() -> find(tab.getWindow().getDecorView(), "抢单") != null);

        assertEquals(MENU, tab.getUserMenu());
        assertNull(find(tab.getWindow().getDecorView(), "创建工单"));
        assertTrue(find(tab.getWindow().getDecorView(), "工单列表") != null);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_sjl).getVisibility());

        // A tile's text view may have no listener of its own, so clickable() climbs to the
        // ancestor a real tap would reach.
        clickable(find(tab.getWindow().getDecorView(), "抢单")).performClick();
        assertEquals(GrabSheetActivity.class.getName(), nextScreen(tab).getComponent().getClassName());
    }

    @Test
    public void tabsSwitchBetweenTheFourPages() throws Exception {
        // Fragments are picked out by type rather than by list position. Tapping tv_tab_mine must
        // show MineFragment, hide WorkFragment2 and mark the tab as selected.
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_mine).performClick();

        Fragment work = null;
        Fragment mine = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment2) work = f;
            if (f instanceof MineFragment) mine = f;
        }
        assertTrue(mine.isVisible());
        assertTrue(work.isHidden());
        assertTrue(tab.findViewById(R.id.tv_tab_mine).isSelected());
    }

    @Test
    public void aRecreatedMainScreenShowsOneWorkPage() throws Exception {
        // Built with an empty from_h5_url extra and then recreated. Counting the visible
        // WorkFragment2 instances catches a restored page and a newly added one showing together.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TabActivity.class)
                .putExtra("from_h5_url", "")).setup().recreate().get();
        int workPages = 0;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment2 && f.isVisible()) workPages++;
        }
        assertEquals(1, workPages);
    }

    @Test
    public void switchingToTheMineTabChecksTheSessionAndAnExpiredOneLeavesForLowPower() throws Exception {
        // When on-blacklist answers state false, switching to the mine tab finishes the main
        // screen and starts LowPowerActivity.
        api.answer("/user-center/api/on-blacklist", "{\"state\":false}");
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_mine).performClick();
        ApiServer.waitUntil(tab::isFinishing);
        assertEquals(com.example.shimaostaff.activity.LowPowerActivity.class.getName(), nextScreen(tab).getComponent().getClassName());
    }

    @Test
    public void announcementPopsUpOnceAndOpensItsPageReportingRead() throws Exception {
        // The announcement reply carries count_down 3, task_id 5, and picture_url as a JSON array
        // string with one path. The next test sends the same field as a single object.
        api.answer("/customer/appConf/api/appLetterTask/getLetterByUserId",
                "{\"value\":{\"count_down\":3,\"task_id\":5,\"picture_url\":\"[{\\\"path\\\":\\\"a.png\\\"}]\"}}");
        TabActivity tab = MainScreenSupport.tabs();
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EnvelopeDialog);
        EnvelopeDialog dialog = (EnvelopeDialog) ShadowDialog.getLatestDialog();

        tab.getEnvelopeDialog(); // a popup is open: no second request, no second dialog
        // Tapping the picture opens PaiGongDanDBWebActivity on rich.html with taskId=5 and the
        // token.
        dialog.findViewById(R.id.iv_pic).performClick();
        Intent page = nextScreen(tab);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").contains("h5-ext/rich.html?taskId=5&token="));

        // sent gathers requests across polls, because each drain appends everything the server has
        // received so far. The wait ends once updateReadPop is among them, and the same list then
        // shows that getLetterByUserId was sent exactly once.
        List<RecordedRequest> sent = new ArrayList<>();
        ApiServer.waitUntil(() -> {
            return drain(sent).stream().anyMatch(q -> q.getPath().contains("updateReadPop"));
        });
        assertEquals(1, sent.stream().filter(q -> q.getPath().contains("getLetterByUserId")).count());
        RecordedRequest read = sent.stream().filter(q -> q.getPath().contains("updateReadPop")).findFirst().get();
        assertEquals("{\"taskId\":5,\"isRead\":1,\"isPop\":1}", read.getBody().readUtf8());
    }

    @Test
    public void announcementCanBeClosedOnlyAfterItsCountdownAndReportsUnread() throws Exception {
        api.answer("/customer/appConf/api/appLetterTask/getLetterByUserId",
                "{\"value\":{\"count_down\":4,\"task_id\":5,\"picture_url\":\"{\\\"path\\\":\\\"a.png\\\"}\"}}");
        MainScreenSupport.tabs();
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EnvelopeDialog);
        EnvelopeDialog dialog = (EnvelopeDialog) ShadowDialog.getLatestDialog();
        View close = dialog.findViewById(R.id.iv_close);
        // The close button stays hidden while the countdown of 4 runs. The wait ends when it
        // becomes visible, and by then tv_count_down must be gone.
        assertEquals(View.GONE, close.getVisibility());
        ApiServer.waitUntil(() -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_count_down).getVisibility());

        // Closing without tapping the picture reports isRead 0 with isPop 1, compared with 1 and 1
        // after the picture was opened.
        close.performClick();
        assertTrue(!dialog.isShowing());
        List<RecordedRequest> sent = new ArrayList<>();
        ApiServer.waitUntil(() -> drain(sent).stream().anyMatch(q -> q.getPath().contains("updateReadPop")));
        RecordedRequest read = sent.stream().filter(q -> q.getPath().contains("updateReadPop")).findFirst().get();
        assertEquals("{\"taskId\":5,\"isRead\":0,\"isPop\":1}", read.getBody().readUtf8());
    }

    /**
     * Takes recorded requests with a zero timeout until takeRequest returns null, appending them
     * to the caller's list and returning that list. Taken requests leave the server's queue, so
     * only the list keeps them. An interruption turns into an AssertionError and fails the test.
     */
    private List<RecordedRequest> drain(List<RecordedRequest> sent) {
        try {
            RecordedRequest r;
            while ((r = api.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
                sent.add(r);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return sent;
    }

    /**
     * Skips started intents that have no component and returns the first one with a component, or
     * null once the queue is empty.
     */
    static Intent nextScreen(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) {
            // permission requests
        }
        return next;
    }

    /**
     * Walks up the parents until a view has a click listener. Callers must pass a view that has
     * such an ancestor.
     */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the string exactly, or
     * null if there is none. Hidden matches are skipped, so both the presence and the absence
     * checks reflect what the user can see.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
