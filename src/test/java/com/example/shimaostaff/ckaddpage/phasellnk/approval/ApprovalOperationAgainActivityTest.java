package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.P5Screens;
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

    private final P5Screens.Server server = new P5Screens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("auditTurnsProjectAppeal/getDetails/ap-7", ApprovalOperationActivityTest.DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void approverRejectsWithAComment() {
        Activity detail = P5Screens.open(new Intent(ApplicationProvider.getApplicationContext(), ApprovalOperationAgainActivity.class).putExtra("id", "ap-7"));
        TextView project = detail.findViewById(R.id.tv_project);
        P5Screens.waitFor("detail", () -> "滨江一期".contentEquals(project.getText()));
        ((TextView) detail.findViewById(R.id.et_des)).setText("材料不全");
        server.answer("auditTurnsProjectAppeal/approve", "{\"state\":true,\"message\":\"已驳回\"}");
        P5Screens.click(detail, R.id.approval_tv_refuse);
        assertEquals(2, JSON.parseObject(server.body("auditTurnsProjectAppeal/approve", 1)).getIntValue("status"));
        P5Screens.waitFor("closed", detail::isFinishing);
    }
}
