/*
 * Tests the 工作预览 screen, starting from the work tab. openFromWorkTab clicks the tool, checks that
 * WorkLookActivity was started and opens it with that intent. The server answers the inspection
 * and plan preview lists with one-row pages that differ only in their line name, so each tab's
 * content can be told apart. One test checks the query the inspection list sends and its rows; the
 * other switches to the plan tab.
 */
package com.example.shimaostaff.worklook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.worklists.WorkOrderServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 工作预览: inspection and plan work previews. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class WorkLookActivityTest {

    /**
     * One-row page; setUp reuses it for the plan list with 工程巡查 replaced by 季度保养.
     */
    private static final String ROWS = "{\"page\":1,\"rows\":[{\"lineCode\":\"engineering_classification\",\"lineName\":\"工程巡查\","
            + "\"projectName\":\"项目甲\",\"massifName\":\"一期\",\"creationDate\":\"2024-02-01\"}]}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        // Answers are added after start(), which works because the dispatcher reads them per
        // request.
        server = new WorkOrderServer().start()
                .answer("inspectionWorkOrderPreview/list", ROWS)
                .answer("workPlanPreview/list", ROWS.replace("工程巡查", "季度保养"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The work tab's 工作预览 tool opens the screen. */
    private Activity openFromWorkTab() {
        Activity tab = server.openWorkTab();
        // Looks for the tool only inside slideshowview; findViewById returns the first match in
        // that subtree.
        View tool = tab.findViewById(R.id.slideshowview).findViewById(R.id.ll_work_gongzuoyulan);
        tool.performClick();
        Intent next = WorkOrderServer.nextStarted(tab);
        assertEquals(WorkLookActivity.class.getName(), next.getComponent().getClassName());
        return server.open(WorkLookActivity.class, next);
    }

    @Test
    public void workTabToolOpensInspectionPreviewOfThisMonth() {
        Activity screen = openFromWorkTab();
        // Waits for an inspection-list request whose body mentions queryRange and returns that
        // body.
        String body = server.body("inspectionWorkOrderPreview/list", "queryRange");
        // Requires this exact filter object in the body; the body itself serves as the failure
        // message.
        assertTrue(body, body.contains("{\"property\":\"queryRange\",\"operation\":\"EQUAL\",\"value\":\"1\",\"relation\":\"AND\"}"));
        // The row's line name and project name must both be on screen, which proves the answer was
        // bound.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "工程巡查") && WorkOrderServer.shows(screen, "项目甲")));
    }

    @Test
    public void planTabLoadsPlanPreview() {
        Activity screen = openFromWorkTab();
        ((TabLayout) screen.findViewById(R.id.tbl_worklook)).getTabAt(1).select();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "季度保养")));
    }
}
