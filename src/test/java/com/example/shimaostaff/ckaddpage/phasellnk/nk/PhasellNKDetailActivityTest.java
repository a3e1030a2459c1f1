/*
 * Exercises the self-check scoring screen against an AuditServer. setUp answers the project's one
 * function dimension F1, the business dimension B1 of turn TN2, and a single item IT1 of project
 * TP9. open() adds the list's answers and taps the row's 评分 action in the list screen. It then
 * builds the detail activity from the started Intent and waits until the title joins sn and
 * bizSubDimName as "1.1-备用金管理". Tests then check the item query's parameters and fill in the
 * self-check answer. They also read back the JSON array posted to saveProjectItems and check the
 * validation toasts, the missing-document warning and the RectificLIstAdapter file list. A test
 * that registers its own answer for a setUp path before calling open() expects that answer to be
 * used instead.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.ui.AuditServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificLIstAdapter;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Self-check scoring of one project (PhasellNKDetailActivity), opened from the list's 评分 action. */
@RunWith(RobolectricTestRunner.class)
public class PhasellNKDetailActivityTest {

    /**
     * Started fresh for each test in startServer and stopped in stopServer.
     */
    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        // answer returns the server, so the three answers chain; F1 and B1 from the first two are
        // later expected as query parameters of the items request.
        server = new AuditServer().start()
                .answer("projectItem/getProjectDimensions", "[{\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\",\"status\":0}]")
                .answer("setting/v2/getTurnsBizDimensions/TN2", "[{\"bizDimId\":\"B1\",\"bizDimName\":\"资金管理\"}]")
                .answer("projectItem/getProjectItems", "[{\"id\":\"IT1\",\"turnsProjectId\":\"TP9\",\"itemCode\":\"C1\",\"sn\":\"1.1\","
                        + "\"bizDimName\":\"资金管理\",\"bizSubDimName\":\"备用金管理\",\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\","
                        + "\"checkMethods\":\"查看备用金台账\"}]");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Opens the list from the entry screen and taps 评分 on its project; builds the screen that starts. */
    private PhasellNKDetailActivity open() {
        // The list answers are added here, after any item or save answers the test registered, and
        // reuse QUERY_PARAM and SCORING_ROW from the list test.
        server.answer("internal/projects/v2/queryParam", PhasellNKListActivityTest.QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":1,\"rows\":[" + PhasellNKListActivityTest.SCORING_ROW + "]}")
                .answer("projectItem/initProjectItem", "{\"state\":true}");
        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class,
                PhasellNKListActivityTest.listFromEntry(server)).setup().get();
        // Polls until the list adapter holds exactly the one row from the page answer.
        assertTrue(AuditServer.await(() -> PhasellNKListActivityTest.rows(list).getAdapter().getItemCount() == 1));
        // action_panel_2 on row 0 is the 评分 action that leads to the detail screen.
        AuditServer.row(PhasellNKListActivityTest.rows(list), 0).findViewById(R.id.action_panel_2).performClick();
        // awaitStarted hands back the Intent the list started, so the detail is built with the
        // row's extras.
        PhasellNKDetailActivity activity = Robolectric.buildActivity(PhasellNKDetailActivity.class, AuditServer.awaitStarted(list)).setup().get();
        TextView title = activity.findViewById(R.id.tv_cur_item_title);
        // Title "1.1-备用金管理" is sn "1.1" joined to bizSubDimName by a hyphen, and shows the item
        // answer has been bound.
        assertTrue(AuditServer.await(() -> "1.1-备用金管理".equals(title.getText().toString())));
        return activity;
    }

    @Test
    public void loadsTheDimensionItemsAndSavesTheSelfCheckAnswer() throws Exception {
        server.answer("projectItem/saveProjectItems", "{\"state\":true,\"message\":\"保存成功\"}");
        PhasellNKDetailActivity activity = open();
        assertEquals("2024" + "02" + "九号项目", ((TextView) activity.findViewById(R.id.tv_project_name)).getText().toString());
        // select_person shows the first dimension's functionDimName.
        assertEquals("财务部", ((TextView) activity.findViewById(R.id.select_person)).getText().toString());
        assertEquals("查看备用金台账", ((TextView) activity.findViewById(R.id.jc_wd_tv)).getText().toString());
        // The items request combines three sources: turnsProjectId from the list row,
        // functionDimId from the dimensions answer and bizDimId from the turn's business
        // dimensions.
        RecordedRequest items = server.awaitRequest("projectItem/getProjectItems");
        assertEquals("TP9", items.getRequestUrl().queryParameter("turnsProjectId"));
        assertEquals("F1", items.getRequestUrl().queryParameter("functionDimId"));
        assertEquals("B1", items.getRequestUrl().queryParameter("bizDimId"));

        // Choosing rb_yes is expected to be sent as doSelfCheck 1.
        activity.findViewById(R.id.rb_yes).performClick();
        activity.findViewById(R.id.tv_upload_score).performClick();

        // The save body is a JSON array whose first element is the current item, echoing its id,
        // project, dimension and itemCode.
        JSONObject saved = new JSONArray(server.awaitRequest("projectItem/saveProjectItems").getBody().readUtf8()).getJSONObject(0);
        assertEquals("IT1", saved.getString("id"));
        assertEquals("TP9", saved.getString("turnsProjectId"));
        assertEquals(1, saved.getInt("doSelfCheck"));
        assertEquals("F1", saved.getString("functionDimId"));
        assertEquals("C1", saved.getString("itemCode"));
        // The toast text is the "message" of the save answer.
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("保存成功")));
    }

    @Test
    public void anAnswerIsRequiredAndNotApplicableNeedsAReason() throws Exception {
        PhasellNKDetailActivity activity = open();
        // With no answer chosen, saving stops at 请选择是否通过.
        activity.findViewById(R.id.tv_upload_score).performClick();
        assertTrue(ShadowToast.showedToast("请选择是否通过"));
        // rd_no_user is the not-applicable choice, which then demands a reason.
        activity.findViewById(R.id.rd_no_user).performClick();
        activity.findViewById(R.id.tv_upload_score).performClick();
        assertTrue(ShadowToast.showedToast("请填写不适用说明"));
        // Neither of the two refused taps may reach the save endpoint.
        assertTrue(server.requests("projectItem/saveProjectItems").isEmpty());
    }

    @Test
    public void finishingTheDimensionSavesTheItemFirstThenCompletesIt() throws Exception {
        server.answer("projectItem/saveProjectItems", "{\"state\":true,\"message\":\"保存成功\"}")
                .answer("projectItem/dimensionComplete", "{\"state\":true,\"message\":\"维度已完成\"}")
                .answer("projectItem/projectComplete", "{\"state\":true,\"message\":\"项目评分完成\"}");
        PhasellNKDetailActivity activity = open();
        // Not applicable with a reason filled in passes validation, unlike the previous test.
        activity.findViewById(R.id.rd_no_user).performClick();
        ((EditText) activity.findViewById(R.id.et_points_deduction)).setText("本项目无备用金");
        // tv_finish_this saves the current item before the dimension is completed.
        activity.findViewById(R.id.tv_finish_this).performClick();

        JSONObject saved = new JSONArray(server.awaitRequest("projectItem/saveProjectItems").getBody().readUtf8()).getJSONObject(0);
        // The not-applicable choice is sent as doSelfCheck 0, with the EditText text as
        // inapplicabilityReason.
        assertEquals(0, saved.getInt("doSelfCheck"));
        assertEquals("本项目无备用金", saved.getString("inapplicabilityReason"));
        // After the save, dimensionComplete is called for project TP9 and dimension F1.
        RecordedRequest complete = server.awaitRequest("projectItem/dimensionComplete");
        assertEquals("TP9", complete.getRequestUrl().queryParameter("turnsProjectId"));
        assertEquals("F1", complete.getRequestUrl().queryParameter("functionDimId"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("维度已完成")));
        // Once the dimension is complete its finish button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_finish_this).getVisibility());

        // tv_finish_all completes the whole project by turnsProjectId, and the screen finishes
        // afterwards.
        activity.findViewById(R.id.tv_finish_all).performClick();
        assertEquals("TP9", server.awaitRequest("projectItem/projectComplete").getRequestUrl().queryParameter("turnsProjectId"));
        assertTrue(AuditServer.await(activity::isFinishing));
    }

    @Test
    public void aPassWithoutTheRequiredDocumentsIsStoppedWithAWarning() throws Exception {
        // The item now requires one document ("备用金台账", docQuantity 1, docCheckQuantity 1) but has
        // an empty itemsFiles list.
        server.answer("projectItem/getProjectItems", "[{\"id\":\"IT1\",\"turnsProjectId\":\"TP9\",\"itemCode\":\"C1\",\"sn\":\"1.1\","
                + "\"bizDimName\":\"资金管理\",\"bizSubDimName\":\"备用金管理\",\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\","
                + "\"itemRequiredDocuments\":[{\"itemCode\":\"C1\",\"docName\":\"备用金台账\",\"docType\":1,\"docQuantity\":1,"
                + "\"docCheckQuantity\":1,\"itemsFiles\":[]}]}]")
                .answer("projectItem/saveProjectItems", "{\"state\":true,\"message\":\"保存成功\"}");
        PhasellNKDetailActivity activity = open();
        // has_file_tv is shown because the item lists a required document.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.has_file_tv).getVisibility());
        androidx.recyclerview.widget.RecyclerView documents = activity.findViewById(R.id.rv_standard_zip);
        // The document list's first row shows the required document's name.
        assertTrue(AuditServer.texts(AuditServer.row(documents, 0)).contains("备用金台账"));

        activity.findViewById(R.id.rb_yes).performClick();
        activity.findViewById(R.id.tv_upload_score).performClick();
        // The missing-document stop is a dialog, not a toast, so the latest dialog is read.
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(AuditServer.texts(warning.getWindow().getDecorView()).contains("请按要求上传相应文档！"));
        // The pass with no uploaded file must not be saved.
        assertTrue(server.requests("projectItem/saveProjectItems").isEmpty());
    }

    @Test
    public void addingAFileToAListOfFilesOnlyKeepsItUnderItsDocument() throws Exception {
        server.answer("projectItem/getProjectItems", "[{\"id\":\"IT1\",\"turnsProjectId\":\"TP9\",\"itemCode\":\"C1\",\"sn\":\"1.1\","
                + "\"bizDimName\":\"资金管理\",\"bizSubDimName\":\"备用金管理\",\"functionDimId\":\"F1\",\"functionDimName\":\"财务部\","
                + "\"itemRequiredDocuments\":[{\"itemCode\":\"C1\",\"docName\":\"备用金台账\",\"docType\":1,\"docQuantity\":1,"
                + "\"docCheckQuantity\":1,\"itemsFiles\":[]}]}]");
        PhasellNKDetailActivity activity = open();
        // A single entry with itemTypeFlag 2 and an existing URL stands in for an already-uploaded
        // file.
        FileBean file = new FileBean();
        file.setItemTypeFlag(2);
        file.setzUrl("http://oss/old.pdf");
        RectificLIstAdapter adapter = new RectificLIstAdapter(activity, new ArrayList<>(Collections.singletonList(file)), false, null);
        // Uploads a new URL for document "备用金台账"; the name matches the required document the item
        // answer declared.
        adapter.upData("http://oss/new.pdf", "备用金台账", 10, true, "new.pdf");
        // The count stays at one, so the new file is not added to this adapter's own list.
        assertEquals(1, adapter.getItemCount());
        // The new path is expected to be stored under the matching required document in the
        // activity's FileBean.
        assertEquals("http://oss/new.pdf", activity.getFileBean().getItemRequiredDocuments().get(0).getItemsFiles().get(0).getFilePath());
    }

    @Test
    public void theRectificationFileListBuildsARowForADocumentEntry() throws Exception {
        PhasellNKDetailActivity activity = open();
        FileBean document = new FileBean();
        // itemTypeFlag 1 is the document-entry kind of row.
        document.setItemTypeFlag(1);
        RectificLIstAdapter adapter = new RectificLIstAdapter(activity, new ArrayList<>(Collections.singletonList(document)), false, null);
        // A bare FrameLayout serves as parent; the test passes if creating and binding row 0
        // throws nothing and yields a view.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertNotNull(row.itemView);
    }
}
