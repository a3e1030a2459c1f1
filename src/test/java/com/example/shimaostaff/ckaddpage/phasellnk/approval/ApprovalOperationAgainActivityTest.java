/*
 * Launches ApprovalOperationAgainActivity with an appeal id of "ap-7", waits for the details,
 * enters a comment and presses refuse. It then checks the status in the body sent to
 * auditTurnsProjectAppeal/approve and that the screen closes. It shares the DETAIL reply with
 * ApprovalOperationActivityTest.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.approval.ApprovalOperationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the older appeal decision screen, started with the appeal id it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ApprovalOperationAgainActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The details path ends with the same id passed in the intent, so the screen must build it
        // from the id extra.
        server.answer("auditTurnsProjectAppeal/getDetails/ap-7", ApprovalOperationActivityTest.DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void approverRejectsWithAComment() {
        Activity detail = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), ApprovalOperationAgainActivity.class).putExtra("id", "ap-7"));
        TextView project = detail.findViewById(R.id.tv_project);
        // The project name "滨江一期" comes from DETAIL. Waiting for it ensures the details are loaded
        // before the comment is typed.
        CheckScreens.waitFor("detail", () -> "滨江一期".contentEquals(project.getText()));
        ((TextView) detail.findViewById(R.id.et_des)).setText("材料不全");
        // The approve reply is given only after the details have loaded and just before the click
        // that sends it.
        server.answer("auditTurnsProjectAppeal/approve", "{\"state\":true,\"message\":\"已驳回\"}");
        CheckScreens.click(detail, R.id.approval_tv_refuse);
        // The refuse button must send status 2 in the approve body.
        assertEquals(2, JSON.parseObject(server.body("auditTurnsProjectAppeal/approve", 1)).getIntValue("status"));
        // After the refusal reply the screen is expected to close, and this waits until it is
        // finishing.
        CheckScreens.waitFor("closed", detail::isFinishing);
    }
}
