/*
 * Drives the health-report screen under Robolectric against the mock server owned by the shared
 * DeskAndMineSupport, which is started before and stopped after every test. Setup registers one
 * month-list answer for all tests. Each test then registers the daily status answer and reaches
 * the screen the way a user does, from the Mine tab row. The tests check three things: the bodies
 * the screen sends to the query and month-list endpoints, the status texts shown for each state,
 * and the web page URL the report button starts. One test also checks that resuming keeps the
 * month the user moved to.
 */
package com.example.shimaostaff.health;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Health report: 我的 → 健康上报 shows today's status and opens the report page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class HealthSubmitActivityTest {

    /**
     * Common path prefix; the endpoint names "query" and "queryList" are appended to it both to
     * register answers and to look up recorded requests.
     */
    static final String API = "/customer/api/customer/v1/epidemicPreventionManage/staffHealthInfo/";

    /**
     * Harness holding the mock server, its canned answers and its recorded requests; it must be
     * started before any answer is registered.
     */
    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The month in this answer does not have to match the month on screen, since the tests
        // only inspect what the screen asked for.
        p6.answer(API + "queryList", "[{\"report_date\":\"2024-05-02\"}]");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /**
     * The status answer is registered before the launch because the screen asks for it while
     * starting. The boolean is spliced in as JSON, so false gives {"state":false}.
     */
    private Activity open(boolean reportedToday) throws Exception {
        p6.answer(API + "query", "{\"state\":" + reportedToday + "}");
        Intent intent = DeskAndMineSupport.mineRow(R.id.ll_health);
        // Confirms that the Mine row really targets the health screen before launching it.
        assertEquals(HealthSubmitActivity.class.getName(), intent.getComponent().getClassName());
        Activity health = launch(intent);
        // Waits for the button to be shown instead of asserting at once, because the status
        // arrives asynchronously from the mock server.
        assertTrue(waitFor(() -> health.findViewById(R.id.tv_btn_report).isShown()));
        return health;
    }

    @Test
    public void mineRowShowsTodayNotReportedAndOpensTheReportPage() throws Exception {
        Activity health = open(false);
        // Passing texts() as the failure message prints every visible text when the status line is
        // missing.
        assertTrue(texts(health), texts(health).contains("请及时上报今日健康情况"));
        assertTrue(texts(health).contains("我要上报"));
        RecordedRequest query = p6.request(API + "query");
        assertTrue(query.getBody().readUtf8().contains("\"account\":\"zhangsan\""));
        Calendar now = Calendar.getInstance();
        String month = p6.request(API + "queryList").getBody().readUtf8();
        // Calendar.MONTH is zero-based, so adding one gives the number the request carries; in
        // June, MONTH is 5 and the body must contain "month":6.
        assertTrue(month, month.contains("\"year\":" + now.get(Calendar.YEAR)) && month.contains("\"month\":" + (now.get(Calendar.MONTH) + 1)));

        health.findViewById(R.id.tv_btn_report).performClick();
        Intent web = next(health);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(url, url.contains("h5-ext/myHealthy.html?token=tok-1&account=zhangsan&date=" + today));
        // When today is not reported, the URL carries no visitType, which is the flag that marks
        // the view-and-edit mode tested below.
        assertFalse(url, url.contains("visitType"));
    }

    @Test
    public void returningFromAReportKeepsTheEarlierMonthShown() throws Exception {
        p6.answer(API + "query", "{\"state\":true}");
        // Built with a controller rather than launch() so the same instance can later be paused
        // and resumed.
        ActivityController<HealthSubmitActivity> controller = Robolectric.buildActivity(HealthSubmitActivity.class, DeskAndMineSupport.mineRow(R.id.ll_health)).setup();
        Calendar earlier = Calendar.getInstance();
        // Calendar rolls the year as well, so a run in January gives December of the previous
        // year.
        earlier.add(Calendar.MONTH, -1);
        ((MaterialCalendarView) controller.get().findViewById(R.id.calendarView)).goToPrevious();
        String month = "\"month\":" + (earlier.get(Calendar.MONTH) + 1);
        // Requires that stepping the calendar back made the screen ask for the earlier month's
        // list.
        assertNotNull(p6.bodySentTo(API + "queryList", month));

        controller.pause().resume(); // back from the day's report page
        // Year and month are both compared, so after resuming the list must still be asked for the
        // earlier month, including a January run that rolled back a year.
        JSONObject asked = JSON.parseObject(p6.request(API + "queryList").getBody().readUtf8());
        assertEquals(earlier.get(Calendar.YEAR), asked.getIntValue("year"));
        assertEquals(earlier.get(Calendar.MONTH) + 1, asked.getIntValue("month"));
    }

    @Test
    public void reportedTodayOpensTheReportToViewAndEdit() throws Exception {
        Activity health = open(true);
        assertTrue(texts(health), texts(health).contains("今日健康上报已提交"));
        assertTrue(texts(health).contains("我已上报"));

        health.findViewById(R.id.tv_btn_report).performClick();
        String url = next(health).getStringExtra("webUrl");
        assertNotNull(url);
        // When today is already reported, the URL ends with the view and edit flags instead of
        // opening a blank report.
        assertTrue(url, url.endsWith("&visitType=1&editSign=1"));
    }
}
