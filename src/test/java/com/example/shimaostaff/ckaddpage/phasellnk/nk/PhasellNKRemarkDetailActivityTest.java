/*
 * Drives the region's check of a self-checked project from start to finish. An AuditServer stub
 * answers the list, item-initialisation, dimension, item and save endpoints. The list activity is
 * built from the shared entry intent, and the row's first action yields the intent for the
 * remark-detail activity, which is then built on its own. The test checks that saving is refused
 * until a verdict is picked, and that the saved item carries the region's verdict and comment. The
 * stub is started before and stopped after each test, so every test sees only these canned
 * answers.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.internalcontrol.ui.AuditServer;
import com.example.shimaostaff.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The region's check of a self-checked project (PhasellNKRemarkDetailActivity), from the list's 评分 action. */
@RunWith(RobolectricTestRunner.class)
public class PhasellNKRemarkDetailActivityTest {

    /**
     * The single list row. Its id TP7 must come back as turnsProjectId in the saved item. Its
     * turnsId TN2 is the last path segment of the biz-dimension endpoint answered below. Its
     * selfCheckScore 96 is what the row shows as "96分".
     */
    static final String REGION_ROW = "{\"id\":\"TP7\",\"projectId\":\"P7\",\"projectName\":\"七号项目\",\"turnsId\":\"TN2\",\"turnsNo\":\"02\","
            + "\"targetYear\":2024,\"checkStatus\":3,\"finalStatus\":8,\"regionFlag\":\"1\",\"selfCheckScore\":\"96\"}";

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        // Each answer binds a path to a fixed body. The item's functionDimId F1 matches the only
        // dimension returned, and doSelfCheck 1 is the project's own answer that the detail screen
        // shows as already ticked.
        server = new AuditServer().start()
                .answer("internal/projects/v2/queryParam", PhasellNKListActivityTest.QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":1,\"rows\":[" + REGION_ROW + "]}")
                .answer("projectItem/initProjectItem", "{\"state\":true}")
                .answer("projectItem/getProjectDimensions", "[{\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\",\"status\":1}]")
                .answer("setting/v2/getTurnsBizDimensions/TN2", "[{\"bizDimId\":\"B1\",\"bizDimName\":\"资金管理\"}]")
                .answer("projectItem/getProjectItems", "[{\"id\":\"IT1\",\"turnsProjectId\":\"TP7\",\"itemCode\":\"C1\",\"sn\":\"1.1\","
                        + "\"bizDimName\":\"资金管理\",\"bizSubDimName\":\"备用金管理\",\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\","
                        + "\"doSelfCheck\":1,\"checkMethods\":\"查看备用金台账\"}]")
                .answer("projectItem/saveProjectItems", "{\"state\":true,\"message\":\"保存成功\"}");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void regionChecksASelfCheckedItemAndSavesItsVerdict() throws Exception {
        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class,
                PhasellNKListActivityTest.listFromEntry(server)).setup().get();
        // The page request is asynchronous, so the test polls until the adapter holds the one row;
        // reading the row earlier would find an empty list.
        assertTrue(AuditServer.await(() -> PhasellNKListActivityTest.rows(list).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(PhasellNKListActivityTest.rows(list), 0);
        assertEquals("96分", ((TextView) row.findViewById(R.id.tv_check_date)).getText().toString());
        // The row's first action panel is the scoring action. awaitStarted returns the intent the
        // list asked to start rather than a running activity, so the detail is built from it
        // separately.
        row.findViewById(R.id.action_panel_1).performClick();
        Intent opened = AuditServer.awaitStarted(list);
        assertEquals(PhasellNKRemarkDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is read with a default of true, so the assertion only passes if the list put
        // defaultInfo as false explicitly.
        assertEquals(false, opened.getBooleanExtra("defaultInfo", true));

        PhasellNKRemarkDetailActivity detail = Robolectric.buildActivity(PhasellNKRemarkDetailActivity.class, opened).setup().get();
        TextView title = detail.findViewById(R.id.tv_cur_item_title);
        // The title ends with the sub-dimension name only once the item list has arrived, so this
        // wait marks the detail as loaded.
        assertTrue(AuditServer.await(() -> title.getText().toString().endsWith("备用金管理")));
        // the project's own answer is shown, the region's is asked for
        assertTrue(((android.widget.CheckBox) detail.findViewById(R.id.rb_yes)).isChecked());
        detail.findViewById(R.id.tv_upload_score).performClick();
        // With no region verdict chosen, submitting only shows the "please choose whether it
        // passes" toast.
        assertTrue(ShadowToast.showedToast("请选择是否通过"));

        // Choosing the failing option is what makes the saved item carry doRegionCheck 2 below.
        detail.findViewById(R.id.fh_rd_no).performClick();
        ((EditText) detail.findViewById(R.id.et_points_deduction_remark)).setText("台账缺两个月");
        detail.findViewById(R.id.tv_upload_score).performClick();
        // The save body is a JSON array; the test reads its first element as the one edited item.
        JSONObject saved = new JSONArray(server.awaitRequest("projectItem/saveProjectItems").getBody().readUtf8()).getJSONObject(0);
        assertEquals("IT1", saved.getString("id"));
        assertEquals("TP7", saved.getString("turnsProjectId"));
        assertEquals(2, saved.getInt("doRegionCheck"));
        assertEquals("台账缺两个月", saved.getString("regionCheckComment"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("保存成功")));
    }
}
