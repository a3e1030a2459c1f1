/*
 * Robolectric tests for two phase-II detail fragments: the self-report detail and the review
 * detail. Each is built with its newInstance arguments and added to a bare host activity. show
 * waits until the first item's title appears. assertSavesTab then checks the item query, marks the
 * on-screen item, and inspects the save request sent to an AuditServer stubbed with two items of
 * one tab. Both fragments must produce the same payload, so one assertion helper serves both
 * tests.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabNameList;
import com.ck.internalcontrol.ui.AuditServer;
import com.example.shimaostaff.R;
import com.google.gson.Gson;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The phase-II detail fragments nothing in the app hosts yet — self-report detail
 * (PhasellNKDetailRemarkFragment) and review detail (PhasellReviewDetailFragment) — started with the
 * arguments their newInstance writes, in a plain host screen of the module's base activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PhasellDetailFragmentsTest {

    /** A bare screen of the module's BaseActivity (whose requests the fragments hand to it). */
    public static class Host extends BaseActivity {
        /**
         * Returns a stock platform layout, so the host has no views of its own. The fragment is
         * added to android.R.id.content.
         */
        @Override
        protected int setContentId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        // Two items share turns project TP9 and function dimension F1. Only IT1 has doSelfCheck 1
        // and a required document with one file. IT2 has neither, which lets the save check tell
        // the on-screen item from the items passed through as loaded.
        server = new AuditServer().start()
                .answer("projectItem/getProjectItems", "[{\"id\":\"IT1\",\"turnsProjectId\":\"TP9\",\"itemCode\":\"C1\",\"sn\":\"1.1\","
                        + "\"bizDimName\":\"资金管理\",\"bizSubDimName\":\"备用金管理\",\"functionDimId\":\"F1\",\"doSelfCheck\":1,"
                        + "\"itemRequiredDocuments\":[{\"itemCode\":\"C1\",\"docName\":\"备用金台账\",\"docType\":1,\"docQuantity\":1,"
                        + "\"docCheckQuantity\":1,\"itemsFiles\":[{\"fileName\":\"台账.pdf\",\"filePath\":\"/files/tz.pdf\",\"fileSize\":12}]}]},"
                        + "{\"id\":\"IT2\",\"turnsProjectId\":\"TP9\",\"itemCode\":\"C2\",\"sn\":\"1.2\",\"bizDimName\":\"资金管理\","
                        + "\"bizSubDimName\":\"银行账户\",\"functionDimId\":\"F1\"}]")
                .answer("projectItem/saveProjectItems", "{\"state\":true,\"message\":\"保存成功\"}");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static View show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView title = fragment.getView().findViewById(R.id.tv_cur_item_title);
        // The fragments title the first item "1-备用金管理". The detail activity instead uses the sn,
        // giving "1.1-备用金管理".
        assertTrue(AuditServer.await(() -> "1-备用金管理".equals(title.getText().toString())));
        return fragment.getView();
    }

    private static PhasellNKTabNameList tab() {
        // The tab's bizDimId B1 must show up as a query parameter of the item request.
        return new Gson().fromJson("{\"bizDimId\":\"B1\",\"bizDimName\":\"资金管理\"}", PhasellNKTabNameList.class);
    }

    private static PhasellListBean.RowsBean row() {
        // Reuses the list test's scoring row, whose id TP9 becomes the turnsProjectId of the item
        // query.
        return new Gson().fromJson(PhasellNKListActivityTest.SCORING_ROW, PhasellListBean.RowsBean.class);
    }

    /** Both fragments save the whole tab: the item on screen from the boxes, the others as loaded. */
    private void assertSavesTab(View view) throws Exception {
        RecordedRequest items = server.awaitRequest("projectItem/getProjectItems");
        assertEquals("TP9", items.getRequestUrl().queryParameter("turnsProjectId"));
        assertEquals("B1", items.getRequestUrl().queryParameter("bizDimId"));
        // The total count 2 comes from the two stubbed items.
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_all_number)).getText().toString());

        // Choosing "no" is saved as doSelfCheck 2. The detail activity saves "yes" as 1 and "not
        // applicable" as 0.
        view.findViewById(R.id.rd_no).performClick();
        view.findViewById(R.id.tv_upload_score).performClick();
        JSONArray saved = new JSONArray(server.awaitRequest("projectItem/saveProjectItems").getBody().readUtf8());
        // The save sends every item of the tab, not only the one on screen.
        assertEquals(2, saved.length());
        JSONObject current = saved.getJSONObject(0);
        assertEquals("IT1", current.getString("id"));
        assertEquals(2, current.getInt("doSelfCheck"));
        assertEquals("F1", current.getString("functionDimId"));
        // the item's documents go along with it
        JSONObject document = current.getJSONArray("itemRequiredDocuments").getJSONObject(0);
        assertEquals("备用金台账", document.getString("docName"));
        assertEquals("/files/tz.pdf", document.getJSONArray("itemsFiles").getJSONObject(0).getString("filePath"));
        assertEquals("IT2", saved.getJSONObject(1).getString("id"));
        // IT2 was loaded without an answer and goes back without one.
        assertTrue(saved.getJSONObject(1).isNull("doSelfCheck"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("保存成功")));
    }

    @Test
    public void selfReportDetailLoadsItsTabAndSavesIt() throws Exception {
        // Both fragment tests use identical newInstance arguments, so any difference in the
        // payload comes from the fragment itself.
        View view = show(PhasellNKDetailRemarkFragment.newInstance(0, tab(), row(), true, "F1", 0));
        assertSavesTab(view);
    }

    @Test
    public void reviewDetailLoadsItsTabAndSavesIt() throws Exception {
        View view = show(PhasellReviewDetailFragment.newInstance(0, tab(), row(), true, "F1", 0));
        assertSavesTab(view);
    }

    @Test
    public void notApplicableWithoutAReasonIsRefused() throws Exception {
        View view = show(PhasellNKDetailRemarkFragment.newInstance(0, tab(), row(), true, "F1", 0));
        // "Not applicable" is chosen here without entering an explanation.
        view.findViewById(R.id.rd_no_user).performClick();
        view.findViewById(R.id.tv_upload_score).performClick();
        assertTrue(ShadowToast.showedToast("请填写不适用说明"));
        // Validation fails before any request goes out, so the save endpoint records nothing.
        assertTrue(server.requests("projectItem/saveProjectItems").isEmpty());
    }
}
