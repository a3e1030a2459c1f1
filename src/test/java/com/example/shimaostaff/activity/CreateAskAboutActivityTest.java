package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create an inquiry order from 创建工单 → 客户问询. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class CreateAskAboutActivityTest {

    static final String START = "customerEnquiry/v1/start";

    private final P1Support s = new P1Support();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer("typeKey=complaint_method", "[{\"key\":\"phone\",\"name\":\"电话\"}]")
                .answer("typeKey=complain_property", "[{\"key\":\"normal\",\"name\":\"一般\"}]")
                .answer("categoryKey=workorder_type_and_line", "[{\"dataKey\":\"zhfw\",\"dataName\":\"综合服务类\",\"majorLine\":{\"key\":\"kf\",\"name\":\"客服\"}}]");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    private CreateAskAboutActivity openAndFill() {
        CreateWorkListsActivity menu = P1Support.launch(P1Support.clickGrid(s.workTab(), "创建工单"));
        CreateAskAboutActivity form = P1Support.launch(P1Support.click(menu, R.id.ll_worklist_fw_wx));
        assertNotNull(s.sent("categoryKey=workorder_type_and_line"));
        P1Support.settle();
        P1Support.type(form, R.id.askabout_tv_phone, "13600005555");
        P1Support.type(form, R.id.askabout_tv_name, "郑十");
        P1Support.type(form, R.id.askabout_et_content, "物业费怎么交");
        P1Support.pick(form, R.id.askabout_ll_way);
        P1Support.pick(form, R.id.askabout_ll_type);
        return form;
    }

    @Test
    public void sendsTheInquiryAndCloses() {
        s.answer(START, "{\"state\":true}");
        CreateAskAboutActivity form = openAndFill();
        form.findViewById(R.id.askabout_tv_submit).performClick();
        String body = s.body(START);
        assertNotNull(P1Support.lastToast(), body);
        assertTrue(body, body.contains("\"flowKey\":\"customer_enquiry_flow\"") && body.contains("\"wx_way_id\":\"phone\"")
                && body.contains("\"wx_cate_id\":\"zhfw\"") && body.contains("\"line_key\":\"kf\"")
                && body.contains("\"wx_content\":\"物业费怎么交\"") && body.contains("\"wx_mobile\":\"13600005555\"")
                && body.contains("\"wx_user\":\"郑十\""));
        assertEquals("问询工单创建成功", P1Support.toast("问询工单创建成功"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesAnEmptyContentThenServerErrorSaysCreationFailed() {
        s.answer(START, 500, "{}");
        CreateAskAboutActivity form = openAndFill();
        P1Support.type(form, R.id.askabout_et_content, "");
        form.findViewById(R.id.askabout_tv_submit).performClick();
        assertEquals("请填写问询内容", P1Support.toast("请填写问询内容"));
        assertEquals(0, s.count(START));

        P1Support.type(form, R.id.askabout_et_content, "物业费怎么交");
        form.findViewById(R.id.askabout_tv_submit).performClick();
        assertEquals("工单创建失败", P1Support.toast("工单创建失败"));
        assertFalse(form.isFinishing());
    }
}
