/*
 * Covers the customer inquiry form opened from 创建工单 through ll_worklist_fw_wx. setUp answers the
 * way, property and category-with-line lookups. openAndFill fills every required field, so each
 * test only changes what it probes. One test checks the posted body and the form closing; the
 * other checks the empty-content refusal and a server failure that leaves the form open.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create an inquiry order from 创建工单 → 客户问询. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateAskAboutActivityTest {

    static final String START = "customerEnquiry/v1/start";

    private final WorkOrderSupport s = new WorkOrderSupport();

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

    /**
     * Waits until the workorder_type_and_line request has been sent and settled before picking the
     * type. The single zhfw entry supplies both wx_cate_id and the kf line key.
     */
    private CreateAskAboutActivity openAndFill() {
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreateAskAboutActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, R.id.ll_worklist_fw_wx));
        assertNotNull(s.sent("categoryKey=workorder_type_and_line"));
        WorkOrderSupport.settle();
        WorkOrderSupport.type(form, R.id.askabout_tv_phone, "13600005555");
        WorkOrderSupport.type(form, R.id.askabout_tv_name, "郑十");
        WorkOrderSupport.type(form, R.id.askabout_et_content, "物业费怎么交");
        WorkOrderSupport.pick(form, R.id.askabout_ll_way);
        WorkOrderSupport.pick(form, R.id.askabout_ll_type);
        return form;
    }

    @Test
    public void sendsTheInquiryAndCloses() {
        s.answer(START, "{\"state\":true}");
        CreateAskAboutActivity form = openAndFill();
        form.findViewById(R.id.askabout_tv_submit).performClick();
        String body = s.body(START);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // line_key kf comes from the majorLine of the chosen category, not from a separate picker.
        assertTrue(body, body.contains("\"flowKey\":\"customer_enquiry_flow\"") && body.contains("\"wx_way_id\":\"phone\"")
                && body.contains("\"wx_cate_id\":\"zhfw\"") && body.contains("\"line_key\":\"kf\"")
                && body.contains("\"wx_content\":\"物业费怎么交\"") && body.contains("\"wx_mobile\":\"13600005555\"")
                && body.contains("\"wx_user\":\"郑十\""));
        assertEquals("问询工单创建成功", WorkOrderSupport.toast("问询工单创建成功"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesAnEmptyContentThenServerErrorSaysCreationFailed() {
        // A 500 reply with an empty object drives the form's failure path.
        s.answer(START, 500, "{}");
        CreateAskAboutActivity form = openAndFill();
        // Clearing the content is enough to block submit even though every other field stays
        // filled.
        WorkOrderSupport.type(form, R.id.askabout_et_content, "");
        form.findViewById(R.id.askabout_tv_submit).performClick();
        assertEquals("请填写问询内容", WorkOrderSupport.toast("请填写问询内容"));
        // The refusal happens before any request is made.
        assertEquals(0, s.count(START));

        WorkOrderSupport.type(form, R.id.askabout_et_content, "物业费怎么交");
        form.findViewById(R.id.askabout_tv_submit).performClick();
        // With content restored, the post reaches the server. The 500 reply produces the generic
        // failure toast.
        assertEquals("工单创建失败", WorkOrderSupport.toast("工单创建失败"));
        // On failure the form stays open, so the user can retry.
        assertFalse(form.isFinishing());
    }
}
