/*
 * Tests QuestionListActivity, reached at /center/aftersale/question, and the screens its rows and
 * actions start. setUp stores the UserToken that ends up in the questionnaire URL, and answers the
 * dictionaries and a one-row qualityList with process P9 and task T9. The first test follows the
 * row into InternalControlWebActivity and then its history button. The second switches tabs,
 * checks the tableType sent, and follows the transfer action into SendAfterSalesActivity.
 */
package com.ck.internalcontrol.ui.aftersales;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.clickAfterPause;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.ui.InternalControlWebActivity;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 质检问题单: the question list (/center/aftersale/question) and the questionnaire H5 it opens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListActivityTest {
    /**
     * Prefix of the dictionary endpoint; each typeKey is answered on its full path.
     */
    private static final String DICT = "/portal/sys/dataDict/v1/getByTypeKey?typeKey=";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // The token is written before the list opens and is read into the questionnaire URL.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("UserToken", "tok").commit();
        api = new ApiServer().start()
                .answer(DICT + "sale_orderType", "[{\"key\":\"AZ\",\"name\":\"安装工单\"}]")
                .answer(DICT + "sale_questionType", "[{\"key\":\"Q1\",\"name\":\"安装质量\"}]")
                .answer(DICT + "sale_businessType", "[{\"key\":\"B1\",\"name\":\"家电安装\"}]")
                .answer("/iot-sale/quality/order/v1/qualityList", "{\"total\":1,\"rows\":[{\"ORDER_NO\":\"ZJ001\",\"ORDER_TYPE\":\"AZ\","
                        + "\"QUESTION_ONE_LEVEL\":\"Q1\",\"ORDER_STATUS\":\"wait_respond\",\"PROC_INST_ID_\":\"P9\",\"TASK_ID\":\"T9\","
                        + "\"DEALER_ID\":\"D1\",\"DISPATCH_ROLE\":\"zjy\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    private QuestionListActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/center/aftersale/question").navigation(host);
        QuestionListActivity list = launch(nextStarted(host), QuestionListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Ready once the single quality row is bound.
        ApiServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        return list;
    }

    /**
     * Drains recorded qualityList requests and returns the tableType of the last one; requests
     * read here are consumed, so later calls only see newer queries.
     */
    private String lastTableType() throws Exception {
        String body = null;
        okhttp3.mockwebserver.RecordedRequest next;
        while ((next = api.request("/iot-sale/quality/order/v1/qualityList")) != null) {
            body = next.getBody().readUtf8();
        }
        return JSON.parseObject(body).getString("tableType");
    }

    @Test
    public void rowOpensTheQuestionnaireInTheWebContainer() throws Exception {
        QuestionListActivity list = open();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(List.of("ZJ001"), texts(rows, R.id.tv_order_no));
        assertEquals(List.of("响应"), texts(rows, R.id.tv_action_1));
        // The first tab asks for tableType wait_respond and offers 响应.
        assertEquals("wait_respond", lastTableType());

        clickAfterPause(rows(rows).get(0));
        Intent web = nextStarted(list);
        // The URL is the baseUrl system property plus the questionnaire route, carrying the row's
        // PROC_INST_ID_ as id and the stored token.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/afterWorkOrder.html#/questionnaire?id=P9&token=tok&type=detail",
                web.getStringExtra("webUrl"));
        InternalControlWebActivity page = launch(web, InternalControlWebActivity.class);
        ProgressBarWebView view = page.findViewById(R.id.login_progress_webview);
        // The web view loaded exactly the URL passed in the intent.
        assertEquals(web.getStringExtra("webUrl"), shadowOf(view.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.zr_wd_view).getVisibility());
        // The visible history button starts AfterSaleHistoryApiActivity with the row's process id.
        click(page.findViewById(R.id.zr_wd_view));
        Intent history = nextStarted(page);
        assertEquals(AfterSaleHistoryApiActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("P9", history.getStringExtra("procinstid"));
    }

    @Test
    public void pendingTabOffersHandleAndTransfer() throws Exception {
        QuestionListActivity list = open();
        // Drains the first tab's request so the call after the tab change reads only the new
        // query.
        lastTableType();
        ((TabLayout) list.findViewById(R.id.horizon_tab_layout)).getTabAt(1).select();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits until the list has reloaded with the pending tab's 处理 action.
        ApiServer.waitUntil(() -> "处理".equals(texts(rows, R.id.tv_action_1).get(0)));
        assertEquals("wait_handle", lastTableType());
        assertEquals(List.of("转单"), texts(rows, R.id.tv_action_3));
        click(rows(rows).get(0).findViewById(R.id.action_panel_3));
        Intent send = nextStarted(list);
        assertEquals(SendAfterSalesActivity.class.getName(), send.getComponent().getClassName());
        // The transfer screen gets iszj true and the row's TASK_ID.
        assertTrue(send.getBooleanExtra("iszj", false));
        assertEquals("T9", send.getStringExtra("taskId"));
    }
}
