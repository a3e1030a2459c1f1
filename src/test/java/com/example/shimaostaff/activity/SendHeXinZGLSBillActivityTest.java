package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42: 转单 on a 享和 order (opened from a list row with the order's project, task and id) hands it to another person. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class SendHeXinZGLSBillActivityTest {

    static final String TRANSFER = "hxDailyOrder/v1/transferOrder";

    private final P1Support s = new P1Support();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer("ucWorkPost/getPostByOrgId/pj1", "[{\"id\":\"post1\",\"postName\":\"保洁主管\"}]")
                .answer("getAllWorkPostByOrgIdAndPostId/pj1/post1", "[{\"id\":\"wp1\",\"code\":\"WP01\",\"workPostName\":\"楼层保洁\"}]")
                .answer("getAllUserWorkPost/pj1/post1/wp1", "[{\"id\":\"user9\",\"fullname\":\"钱十一\"}]");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    private SendHeXinZGLSBillActivity open() {
        // the extras a 享和 list row passes on 转单
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SendHeXinZGLSBillActivity.class)
                .putExtra("diKuaiId", "pj1").putExtra("taskId", "tz1").putExtra("id", "z1");
        SendHeXinZGLSBillActivity transfer = P1Support.launch(intent);
        assertEquals("转单", P1Support.textOf(transfer, R.id.title));
        assertNotNull(s.sent("ucWorkPost/getPostByOrgId/pj1"));
        P1Support.settle();
        return transfer;
    }

    @Test
    public void handsTheOrderToThePickedPerson() {
        s.answer(TRANSFER, "{\"state\":true,\"message\":\"ok\"}");
        SendHeXinZGLSBillActivity transfer = open();
        P1Support.pick(transfer, R.id.hexin_cyr_ll_gw);
        P1Support.pick(transfer, R.id.hexin_cyr_zy_ll);
        P1Support.pick(transfer, R.id.hexin_cyr_ll);
        P1Support.type(transfer, R.id.repair_et_content, "不在本岗位");
        transfer.findViewById(R.id.repair_tv_submit).performClick();
        String body = s.body(TRANSFER);
        assertNotNull(P1Support.lastToast(), body);
        assertTrue(body, body.contains("\"taskId\":\"tz1\"") && body.contains("\"id\":\"z1\"") && body.contains("\"userId\":\"user9\"")
                && body.contains("\"positionId\":\"post1\"") && body.contains("\"workPostCode\":\"WP01\"")
                && body.contains("\"opinion\":\"不在本岗位\""));
        assertEquals("转单成功", P1Support.toast("转单成功"));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void refusesWithoutPostAndShowsTheServersRefusal() {
        s.answer(TRANSFER, "{\"state\":false,\"message\":\"该工单已处理\"}");
        SendHeXinZGLSBillActivity transfer = open();
        transfer.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("请选择执行人岗位", P1Support.toast("请选择执行人岗位"));
        transfer.findViewById(R.id.hexin_cyr_zy_ll).performClick();
        assertEquals("请选择执行人岗位", P1Support.toast("请选择执行人岗位"));
        assertEquals(0, s.count(TRANSFER));

        P1Support.pick(transfer, R.id.hexin_cyr_ll_gw);
        transfer.findViewById(R.id.hexin_cyr_ll).performClick();
        assertEquals("执行人作业岗位", P1Support.toast("执行人作业岗位"));
        P1Support.pick(transfer, R.id.hexin_cyr_zy_ll);
        P1Support.pick(transfer, R.id.hexin_cyr_ll);
        P1Support.type(transfer, R.id.repair_et_content, "重复派单");
        transfer.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("该工单已处理", P1Support.toast("该工单已处理"));
        assertFalse(transfer.isFinishing());
    }
}
