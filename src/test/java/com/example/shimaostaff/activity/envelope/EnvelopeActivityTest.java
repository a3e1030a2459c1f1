/*
 * Tests the 站内信 inbox opened from the work tab's envelope icon, against canned notification
 * endpoints. The list is loaded as a paged POST, and rows show an unread dot from readStatus.
 * Tapping a row marks it read and opens its link in the web screen with the user's token appended.
 * The tests also cover read-all, which reloads page 1, and paging with refresh, where more pages
 * are asked for only while the server's total exceeds the rows already shown. Counting the
 * recorded /list requests is how they see whether a load happened.
 */
package com.example.shimaostaff.activity.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.WorkFragment2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/** 站内信: the inbox opened from the work tab's envelope icon. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeActivityTest {

    private static final String NOTE = "user-center/api/usercenter/v1/notification/";
    /**
     * Two rows. Id 7 is unread and has a link starting with a slash. Id 9 is read and its link
     * already has a query. A total of 2 equals the rows sent, so there is no next page.
     */
    private static final String PAGE = "{\"page\":1,\"total\":2,\"rows\":["
            + "{\"id\":\"7\",\"notificationType\":\"工单提醒\",\"content\":\"您有新的派工单\",\"pushTime\":1605087079000,\"readStatus\":0,\"targetLink\":\"/h5-ext/order.html\"},"
            + "{\"id\":\"9\",\"notificationType\":\"系统公告\",\"content\":\"系统将于今晚升级\",\"pushTime\":1605087079000,\"readStatus\":1,\"targetLink\":\"h5-ext/notice.html?n=9\"}]}";

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Same route as a user: tap the envelope on the work fragment, then build the inbox from the
     * intent the tab started.
     */
    private EnvelopeActivity openFromWorkTab() {
        TabActivity tab = MainScreenSupport.tabs();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment2) {
                shadowOf(tab).clearNextStartedActivities();
                f.getView().findViewById(R.id.iv_envelope).performClick();
            }
        }
        return Robolectric.buildActivity(EnvelopeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out at a
     * 1080×1920 size before its children exist. Returns null when fewer rows than index+1 are laid
     * out.
     */
    private static View row(EnvelopeActivity envelope, int index) {
        RecyclerView list = envelope.findViewById(R.id.xrv_envelope);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts every list load made since the server started, across first load, paging, refresh and
     * reload.
     */
    private long lists() {
        return api.requests.stream().filter(r -> r.getPath().endsWith("/list")).count();
    }

    /**
     * The most recent list request, or null if none was made.
     */
    private RecordedRequest lastList() {
        RecordedRequest last = null;
        for (RecordedRequest r : api.requests) {
            if (r.getPath().endsWith("/list")) {
                last = r;
            }
        }
        return last;
    }

    @Test
    public void listsMessagesAndOpensOneMarkedRead() {
        api.answer(NOTE + "list", PAGE).answer(NOTE + "read", "{\"state\":true,\"message\":\"成功\"}");
        EnvelopeActivity envelope = openFromWorkTab();
        assertTrue(MainScreenSupport.waitUntil(() -> row(envelope, 1) != null));
        JSONObject sent = JSON.parseObject(api.request(NOTE + "list").getBody().readUtf8());
        // The list asks for the APP channel, page 1 and 20 rows per page.
        assertEquals("APP", sent.getJSONArray("querys").getJSONObject(0).getString("value"));
        assertEquals(1, sent.getJSONObject("pageBean").getIntValue("page"));
        assertEquals(20, sent.getJSONObject("pageBean").getIntValue("pageSize"));

        View first = row(envelope, 0);
        assertEquals("工单提醒", text(first, R.id.item_envelope_list_title));
        // The message content is shown in the view with id item_envelope_list_time.
        assertEquals("您有新的派工单", text(first, R.id.item_envelope_list_time));
        // The red dot shows for readStatus 0 and is gone for readStatus 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_envelope_list_circle_red).getVisibility());
        assertEquals(View.GONE, row(envelope, 1).findViewById(R.id.item_envelope_list_circle_red).getVisibility());

        first.performClick();
        assertTrue(MainScreenSupport.waitUntil(() -> shadowOf(envelope).peekNextStartedActivity() != null));
        // Marking read is a POST with the id as a query parameter, not in a body.
        assertEquals("POST", api.request(NOTE + "read?id=7").getMethod());
        Intent web = shadowOf(envelope).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The link's leading slash is dropped before joining it to baseUrl, and the token is added
        // as the first query. For example, "/h5-ext/order.html" becomes baseUrl +
        // "h5-ext/order.html?token=tok-1".
        assertEquals(System.getProperty("baseUrl") + "h5-ext/order.html?token=tok-1", web.getStringExtra("webUrl"));
        // The row's dot is cleared after the tap.
        assertEquals(View.GONE, row(envelope, 0).findViewById(R.id.item_envelope_list_circle_red).getVisibility());
    }

    @Test
    public void readFailureStillOpensLinkWithTokenAfterQuery() {
        // The read call fails with HTTP 500, yet the link must still open.
        api.answer(NOTE + "list", PAGE).answer(NOTE + "read", 500, "{}");
        EnvelopeActivity envelope = openFromWorkTab();
        MainScreenSupport.waitUntil(() -> row(envelope, 1) != null);
        row(envelope, 1).performClick();
        assertTrue(MainScreenSupport.waitUntil(() -> shadowOf(envelope).peekNextStartedActivity() != null));
        // The link already has "?n=9", so the token is joined with "&" instead of "?".
        assertEquals(System.getProperty("baseUrl") + "h5-ext/notice.html?n=9&token=tok-1",
                shadowOf(envelope).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void readAllSendsUnreadIdsAndReloadsFirstPage() {
        api.answer(NOTE + "list", PAGE).answer(NOTE + "readAll", "{\"state\":true}");
        EnvelopeActivity envelope = openFromWorkTab();
        MainScreenSupport.waitUntil(() -> row(envelope, 1) != null);
        envelope.findViewById(R.id.read_all).performClick();
        // Only the unread row's id is sent; id 9 was already read.
        assertEquals("POST", api.request(NOTE + "readAll?ids=7").getMethod());
        MainScreenSupport.waitUntil(() -> lists() == 2);
        // The reload after read-all asks for page 1 again, not the next page.
        assertEquals(1, JSON.parseObject(lastList().getBody().readUtf8()).getJSONObject("pageBean").getIntValue("page"));
    }

    @Test
    public void loadsNextPageOnlyWhileTotalExceedsLoadedRows() {
        // A total of 45 with 2 rows shown leaves more to load, so load-more must ask for page 2.
        api.answer(NOTE + "list", PAGE.replace("\"total\":2", "\"total\":45"));
        EnvelopeActivity envelope = openFromWorkTab();
        MainScreenSupport.waitUntil(() -> row(envelope, 1) != null);
        SmartRefreshLayout layout = envelope.findViewById(R.id.srf_list);
        api.answer(NOTE + "list", PAGE.replace("\"total\":2", "\"total\":45").replace("\"page\":1", "\"page\":2")
                .replace("您有新的派工单", "第二页"));
        envelope.onLoadMore(layout);
        // The page-2 rows are appended after the first two, so the third row holds the new text.
        assertTrue(MainScreenSupport.waitUntil(() -> row(envelope, 2) != null && text(row(envelope, 2), R.id.item_envelope_list_time).equals("第二页")));
        assertEquals(2, JSON.parseObject(lastList().getBody().readUtf8()).getJSONObject("pageBean").getIntValue("page"));

        // A refresh answered with total 2 resets the list to two rows. That leaves nothing more to
        // load.
        api.answer(NOTE + "list", PAGE.replace("您有新的派工单", "已刷新"));
        envelope.onRefresh(layout);
        assertTrue(MainScreenSupport.waitUntil(() -> text(row(envelope, 0), R.id.item_envelope_list_time).equals("已刷新")));
        envelope.onLoadMore(layout);
        // Loads so far are the initial page, page 2 and the refresh; the final load-more sends no
        // request, so the count stays 3.
        assertEquals(3, lists());
    }

    @Test
    public void emptyInboxShowsHint() {
        api.answer(NOTE + "list", "{\"page\":1,\"total\":0,\"rows\":[]}");
        EnvelopeActivity envelope = openFromWorkTab();
        // An empty page shows the no-data hint and lays out no rows.
        assertTrue(MainScreenSupport.waitUntil(() -> envelope.findViewById(R.id.ll_listwsj).getVisibility() == View.VISIBLE));
        assertEquals(null, row(envelope, 0));
    }
}
