/*
 * Robolectric tests that drive the inspection work order screens against a local ApiServer. Each
 * test scripts answers by request path, then opens a screen, either through the work tab and the
 * inspection list or by building an activity from an Intent. It clicks views and then checks
 * toasts, started intents, result codes and the request bodies the server received. openBill fills
 * the BILL template through String.format with one item's result, content and picture JSON, so the
 * same detail answer can describe a passed item, a failed item, an item with no picture or an item
 * whose picture never uploaded. Answers are handled off the main thread, so the tests wait on
 * screen conditions with ApiServer.waitUntil instead of asserting right after a click.
 */
package com.example.shimaostaff.checkworkordersdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateSendOrderCheckBillActivity;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CheckBillOfficeDetailActivityTest {
    /**
     * One row of the pending inspection list. Its taskId t1, proInsId p1 and code XC-001 are what
     * later assertions look for on screen and in the process request, and F_plan_work_order_state
     * is 2 here while the close test expects 4 after submit.
     */
    static final String ROW = "{\"ID_\":\"x1\",\"taskId\":\"t1\",\"proInsId\":\"p1\",\"taskNodeId\":\"n1\",\"F_line_code\":\"engineering_classification\","
            + "\"F_line_name\":\"工程\",\"F_plan_work_order_code\":\"XC-001\",\"F_plan_work_order_state\":2,\"F_type_id\":\"public_check\",\"F_massif_id\":\"d1\"}";
    /**
     * The quotes are escaped with backslashes because this text is put inside BILL's picUrl
     * string. Once the outer JSON is parsed, picUrl holds a JSON array with one picture that has a
     * server path.
     */
    static final String PIC = "[{\\\"path\\\":\\\"media/a.jpg\\\",\\\"order\\\":1}]";
    /**
     * Detail answer with one check point (配电房, node n1, check c1) holding one item i1. The three
     * %s placeholders are, in order, the item's result, content and picUrl, and openBill supplies
     * them.
     */
    static final String BILL = "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"proc_inst_id_\":\"p1\",\"id_\":\"x1\",\"F_plan_work_order_code\":\"XC-001\","
            + "\"F_type_id\":\"public_check\",\"F_line_code\":\"engineering_classification\",\"F_line_name\":\"工程\",\"F_line_id\":\"l1\",\"F_massif_id\":\"d1\",\"F_massif_name\":\"一期\","
            + "\"F_project_id\":\"pr1\",\"F_project_name\":\"示例项目\",\"sub_inspection_work_order_flow_node\":[{\"id\":\"n1\",\"procInstId\":\"p1\",\"qualityCheckId\":\"c1\",\"checkName\":\"配电房\","
            + "\"status\":\"1\",\"itemList\":[{\"id\":\"i1\",\"checkId\":\"c1\",\"checkName\":\"柜门关闭\",\"result\":\"%s\",\"content\":\"%s\",\"picUrl\":\"%s\"}]}]}}}}";
    /**
     * Created anew before each test, so the answers scripted in one test are not seen by another.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The server must be running before a test scripts answers or opens a screen that calls
        // it.
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped first so that no late answer arrives while the database step below runs.
        api.stop();
        // Receives the app's AppBaseDao and its clear method after each test, which matters for
        // the test that stores a downloaded copy of an order.
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /** The work tab → inspection list → 处理 on a special inspection: the server says it is open, the bill opens editable. */
    private CheckBillOfficeDetailActivity openBill(String result, String content, String pic) throws Exception {
        // Three answers: the list, the isClosed check, and the detail. The detail takes result,
        // content and pic in that order through the BILL template.
        api.answer("/resource-workorder/res-order/patrol/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + ROW + "]}}")
                .answer("/resource-workorder/res-order/distribute/isClosed", "{\"state\":true}")
                .answer("/resource-workorder/res-order/patrol/waitDetail", String.format(BILL, result, content, pic));
        // Opens the tab screen with "dclgdck" passed as given.
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.ll_work_xunchagongdan).performClick();
        CheckWorkOrdersActivity orders = WorkTab.follow(tab, CheckWorkOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_checkworkorder_list);
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its child rows only during a layout pass, so it is measured and
        // laid out to 1000 by 4000 before getChildAt(0) can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.ll_chuli).performClick();
        // The bill is started only after the click's server round trip, so this waits for the
        // started intent to exist before following it.
        ApiServer.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CheckBillOfficeDetailActivity bill = WorkTab.follow(orders, CheckBillOfficeDetailActivity.class);
        TextView code = bill.findViewById(R.id.tv_ticket_number);
        // The ticket number appears once the detail answer has been applied. Returning earlier
        // would hand callers a bill whose item list may still be empty.
        ApiServer.waitUntil(() -> "XC-001".contentEquals(code.getText()));
        return bill;
    }

    /**
     * Lays out the bill's item list, as openBill does for the order list, and returns its first
     * row, which is the single item i1 from BILL.
     */
    private static View item(CheckBillOfficeDetailActivity bill) {
        RecyclerView items = bill.findViewById(R.id.recyclerview);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 4000);
        return items.getChildAt(0);
    }

    @Test
    public void openInspectionShowsItsCheckPointAndDispatchesAFailedItem() throws Exception {
        // Result "2" with a description and a picture makes i1 a failed item that can be
        // dispatched.
        CheckBillOfficeDetailActivity bill = openBill("2", "柜门未关", PIC);
        assertEquals("配电房", ((TextView) bill.findViewById(R.id.check_bill_cd_name)).getText().toString());
        View row = item(bill);
        // The row title is the item's check name with a leading space, wrapped in 【】.
        assertEquals(" 【柜门关闭】", ((TextView) row.findViewById(R.id.bill_item_title)).getText().toString());

        // The dispatch button starts the form for a result; the intent carries the item id, its
        // description as content and the order code.
        row.findViewById(R.id.bill_zp).performClick();
        Intent dispatch = shadowOf(bill).getNextStartedActivityForResult().intent;
        assertEquals(CreateSendOrderCheckBillActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals("i1", dispatch.getStringExtra("F_ITEM_ID"));
        assertEquals("柜门未关", dispatch.getStringExtra("content"));
        assertEquals("XC-001", dispatch.getStringExtra("F_ORIGINAL_CODE"));

        // The form's three lists plus a successful answer for the new dispatch order, chained
        // because answer returns the server.
        answerDispatchLists()
                .answer("/resource-workorder/res-order/distribute/new", "{\"state\":true}");
        // Robolectric only records a started activity, so the form is built by hand from the
        // captured intent.
        CreateSendOrderCheckBillActivity create = org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup().get();
        TextView line = create.findViewById(R.id.create_tv_tiaoxian);
        ApiServer.waitUntil(() -> "工程".contentEquals(line.getText()));
        // Submitting before any pick must be refused, with the order type as the first field that
        // is checked.
        create.findViewById(R.id.create_tv_tijiao).performClick();
        assertTrue(ShadowToast.showedToast("请选择工单类型"));

        fillDispatchForm(create);
        // Here the submit passes the checks, and the form finishes with result code 201 for the
        // bill.
        WorkOrderServer.clickLater(create.findViewById(R.id.create_tv_tijiao));
        ApiServer.waitUntil(create::isFinishing);
        assertEquals(201, shadowOf(create).getResultCode());
        // awaitRequest waits for the body that reached distribute/new. F_TYPE gc_repair is the
        // first order type in answerDispatchLists, and F_PROC_ID p9 is the person set in
        // fillDispatchForm.
        JSONObject sent = new JSONObject(WorkTab.awaitRequest(api, "/resource-workorder/res-order/distribute/new").getBody().readUtf8());
        assertEquals("XC-001", sent.getString("F_ORIGINAL_CODE"));
        assertEquals("i1", sent.getString("F_ITEM_ID"));
        assertEquals("gc_repair", sent.getString("F_TYPE"));
        assertEquals("p9", sent.getString("F_PROC_ID"));
        assertEquals("柜门未关", sent.getString("F_DESC"));
    }

    @Test
    public void dispatchingAFailedItemWhosePictureDidNotUploadClosesTheSubmitDialog() throws Exception {
        // The picture has only a localPath to a file that does not exist and no server path, so
        // uploading it fails while the form loads.
        CheckBillOfficeDetailActivity bill = openBill("2", "柜门未关", "[{\\\"localPath\\\":\\\"/missing/a.jpg\\\",\\\"order\\\":1}]");
        item(bill).findViewById(R.id.bill_zp).performClick();
        Intent dispatch = shadowOf(bill).getNextStartedActivityForResult().intent;
        answerDispatchLists();
        CreateSendOrderCheckBillActivity create = org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup().get();
        TextView line = create.findViewById(R.id.create_tv_tiaoxian);
        // The line label and the upload-failure toast are awaited together because both come from
        // work the form does on opening.
        ApiServer.waitUntil(() -> "工程".contentEquals(line.getText()) && ShadowToast.showedToast("提交图片失败，请重试"));
        fillDispatchForm(create);

        WorkOrderServer.clickLater(create.findViewById(R.id.create_tv_tijiao));
        // Submit is refused with the upload message, and the progress dialog must already be
        // dismissed rather than left showing.
        assertTrue(ShadowToast.showedToast("不合格必须在转派前上传图片，请重新上传图片"));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickingALineAfterTheLineTypesFailedToLoadKeepsTheFormOpen() throws Exception {
        // The type list answers HTTP 500 while the dictionary still returns the line 工程.
        api.answer("/portal/sys/sysType/v1/getTypesListByKey", new okhttp3.mockwebserver.MockResponse().setResponseCode(500))
                .answer("/portal/sys/dataDict/v1/getByTypeKey", "[{\"id\":\"g1\",\"key\":\"engineering_classification_map\",\"name\":\"工程\",\"parentId\":\"g0\",\"typeId\":\"g0\"}]");
        Intent dispatch = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CreateSendOrderCheckBillActivity.class)
                .putExtra("F_TX_CODE", "engineering_classification");
        CreateSendOrderCheckBillActivity create = org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup().get();
        TextView type = create.findViewById(R.id.gdlx_tv);
        // The order type keeps its placeholder label and no dialog may remain showing, which shows
        // that loading has ended despite the failure.
        ApiServer.waitUntil(() -> "工单类型".contentEquals(type.getText()) && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Picking the line afterwards must still show 工程 from the dictionary answer.
        pick(create, R.id.create_ll_tiaoxian);
        assertEquals("工程", ((TextView) create.findViewById(R.id.create_tv_tiaoxian)).getText().toString());
    }

    @Test
    public void leavingTheDispatchFormBeforeItsListsArriveDoesNotCrash() throws Exception {
        // The dictionary and resource answers are both delayed by one second, so they arrive after
        // the form has been destroyed.
        api.answer("/portal/sys/sysType/v1/getTypesListByKey", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("/portal/sys/dataDict/v1/getByTypeKey", new okhttp3.mockwebserver.MockResponse().setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS)
                        .setBody("[{\"id\":\"g1\",\"key\":\"engineering_classification_map\",\"name\":\"工程\",\"parentId\":\"g0\",\"typeId\":\"g0\"}]"))
                .answer("/resource/resource-api/v1/resource-basic-info/dispatch", new okhttp3.mockwebserver.MockResponse().setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS)
                        .setBody("{\"state\":true,\"value\":[{\"id\":\"s1\",\"name\":\"配电\",\"children\":[]}]}"));
        // F_RES_ID s1 and an empty Sub_jhgdzyb_id are passed as given.
        Intent dispatch = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CreateSendOrderCheckBillActivity.class)
                .putExtra("F_TX_CODE", "engineering_classification").putExtra("F_RES_ID", "s1").putExtra("Sub_jhgdzyb_id", "");
        org.robolectric.android.controller.ActivityController<CreateSendOrderCheckBillActivity> form =
                org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup();
        TextView line = form.get().findViewById(R.id.create_tv_tiaoxian);
        ApiServer.waitUntil(() -> "工程".contentEquals(line.getText()));
        // The order type label is read before teardown, while the delayed answers may still be
        // pending.
        assertEquals("工单类型(一级)", ((TextView) form.get().findViewById(R.id.gdlx_tv)).getText().toString());

        // The form is taken through pause, stop and destroy as a user leaving it would.
        form.pause().stop().destroy();
        // Waiting three seconds passes both one-second delays. The test makes no assertion after
        // this and fails only if handling the late answers throws.
        long later = System.currentTimeMillis() + 3000;
        ApiServer.waitUntil(() -> System.currentTimeMillis() > later);
    }

    @Test
    public void aPhotoPickedOnTheDispatchFormGoesWithTheFailedItem() throws Exception {
        // The upload answer's value is a JSON string holding escaped JSON with the file's path,
        // and that path must later appear in the result.
        answerDispatchLists()
                .answer("/portal/system/file/v1/upload", "{\"state\":true,\"value\":\"{\\\"success\\\":true,\\\"fileId\\\":\\\"f1\\\",\\\"filePath\\\":\\\"2024/a.jpg\\\",\\\"fileName\\\":\\\"a.jpg\\\"}\"}")
                .answer("/resource-workorder/res-order/distribute/new", "{\"state\":true}");
        // a failed item dispatched from the check bill, which sends no pictures along
        Intent dispatch = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CreateSendOrderCheckBillActivity.class)
                .putExtra("F_TX_CODE", "engineering_classification").putExtra("content", "柜门未关").putExtra("F_ITEM_ID", "i1");
        CreateSendOrderCheckBillActivity create = org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup().get();
        TextView line = create.findViewById(R.id.create_tv_tiaoxian);
        ApiServer.waitUntil(() -> "工程".contentEquals(line.getText()));

        // Camera permission is granted up front so that tapping the add cell goes on to start the
        // picker.
        shadowOf(create.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RecyclerView photos = create.findViewById(R.id.rv_imglist);
        // With no photos yet, row 0 of the photo list is the add cell.
        WorkTab.row(photos, 0).findViewById(R.id.layout_add).performClick();
        // A small file is written so that the Uri handed back points at a file that exists.
        java.io.File photo = new java.io.File(create.getCacheDir(), "a.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The picker's result is delivered as a Matisse selection holding that one Uri.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(java.util.Collections.singletonList(android.net.Uri.fromFile(photo)))));
        // Two rows means the picked photo plus the add cell.
        ApiServer.waitUntil(() -> photos.getAdapter().getItemCount() == 2);

        fillDispatchForm(create);
        WorkOrderServer.clickLater(create.findViewById(R.id.create_tv_tijiao));
        ApiServer.waitUntil(create::isFinishing);
        // The result intent's url extra must include the path from the upload answer, so the photo
        // travels with the failed item.
        assertTrue(shadowOf(create).getResultIntent().getStringExtra("url").contains("2024/a.jpg"));
    }

    @Test
    public void aCheckItemUpdateLostOnSubmitClosesTheDialogAndSaysSo() throws Exception {
        // uploadCheck drops the connection after reading the request, so the call fails at the
        // network level rather than with an error answer.
        answerDispatchLists()
                .answer("/resource-workorder/res-order/patrol/uploadCheck", new okhttp3.mockwebserver.MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST));
        // The zp_result extra "1" is what makes this submit also send the check item update.
        Intent dispatch = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CreateSendOrderCheckBillActivity.class)
                .putExtra("F_TX_CODE", "engineering_classification").putExtra("content", "柜门未关").putExtra("zp_result", "1");
        CreateSendOrderCheckBillActivity create = org.robolectric.Robolectric.buildActivity(CreateSendOrderCheckBillActivity.class, dispatch).setup().get();
        TextView line = create.findViewById(R.id.create_tv_tiaoxian);
        ApiServer.waitUntil(() -> "工程".contentEquals(line.getText()));
        fillDispatchForm(create);

        WorkOrderServer.clickLater(create.findViewById(R.id.create_tv_tijiao));
        // The network error toast is awaited, and then the dialog must be closed and the form left
        // open for another try.
        ApiServer.waitUntil(() -> "网络错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(create.isFinishing());
    }

    /** Answers the dispatch form's lists: the line 工程, its order type 维修 and no resources. */
    private ApiServer answerDispatchLists() {
        // Returns the server so callers can chain further answers. The dictionary entry g2
        // (gc_repair, 维修) has g1 as its parentId, so it is the order type listed under the line
        // g1.
        return api.answer("/portal/sys/sysType/v1/getTypesListByKey", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("/portal/sys/dataDict/v1/getByTypeKey", "[{\"id\":\"g1\",\"key\":\"engineering_classification_map\",\"name\":\"工程\",\"parentId\":\"g0\",\"typeId\":\"g0\"},"
                        + "{\"id\":\"g2\",\"key\":\"gc_repair\",\"name\":\"维修\",\"parentId\":\"g1\",\"typeId\":\"g0\"}]")
                .answer("/resource/resource-api/v1/resource-basic-info/dispatch", "{\"state\":true,\"value\":[]}");
    }

    /** Picks the order type, the person in charge (p9) and the overtime level. */
    private static void fillDispatchForm(CreateSendOrderCheckBillActivity create) {
        // The order is order type, person in charge, then overtime level. The person is a result
        // from PaiGongDanDBWebActivity with result code 1 and a pgd_fzr JSON carrying userId p9.
        pick(create, R.id.create_ll_gongdanleixing);
        WorkOrderServer.clickLater(create.findViewById(R.id.create_ll_fuzeren));
        shadowOf(create).receiveResult(WorkTab.nextIntent(create, com.example.shimaostaff.view.PaiGongDanDBWebActivity.class), 1, new Intent().putExtra("pgd_fzr", "{\"userId\":\"p9\",\"userName\":\"钱十\"}"));
        pick(create, R.id.create_ll_chaoshijibie);
    }

    /** Opens a bottom picker and takes the item it shows first. */
    private static void pick(CreateSendOrderCheckBillActivity form, int field) {
        // The click is made through WorkOrderServer.clickLater, and confirmPicker then accepts
        // whatever the bottom picker shows first.
        WorkOrderServer.clickLater(form.findViewById(field));
        WorkOrderServer.confirmPicker();
    }

    @Test
    public void submittingAFinishedCheckPointUploadsItsItemsAndClosesTheOrder() throws Exception {
        // Answers for the three calls a submit makes in order: upload the items, submit the check
        // (allType "2") and process the order.
        api.answer("/resource-workorder/res-order/patrol/uploadCheck", "{\"state\":true}")
                .answer("/resource-workorder/res-order/patrol/submitCheck", "{\"state\":true,\"value\":{\"allType\":\"2\"}}")
                .answer("/resource-workorder/res-order/patrol/process", "{\"state\":true,\"message\":\"提交成功\"}");
        // A passed result with a picture and no description meets the submit rule.
        CheckBillOfficeDetailActivity bill = openBill("1", "", PIC);
        // The close depends on each of the three answers above.
        bill.findViewById(R.id.tv_submit).performClick();
        // the answer's thread closes the screen and posts the toast to the main thread
        ApiServer.waitUntil(() -> bill.isFinishing() && ShadowToast.showedToast("提交成功"));

        // The uploadCheck body is a JSON array of items, and the first one must be i1 marked
        // passed.
        JSONObject item = new JSONArray(api.request("/resource-workorder/res-order/patrol/uploadCheck").getBody().readUtf8()).getJSONObject(0);
        assertEquals("i1", item.getString("id"));
        assertEquals("1", item.getString("result"));
        // submitCheck carries the process instance p1 as the instId query parameter.
        assertEquals("/resource-workorder/res-order/patrol/submitCheck?instId=p1", api.request("/resource-workorder/res-order/patrol/submitCheck").getPath());
        JSONObject sent = new JSONObject(api.request("/resource-workorder/res-order/patrol/process").getBody().readUtf8());
        assertEquals("t1", sent.getString("taskId"));
        assertEquals("agree", sent.getString("actionName"));
        // data is the Base64 of the order JSON, whose zyxcgd must now have state 4.
        JSONObject order = new JSONObject(new String(Base64.decode(sent.getString("data"), Base64.DEFAULT), "UTF-8")).getJSONObject("zyxcgd");
        assertEquals(4, order.getInt("F_plan_work_order_state"));
    }

    @Test
    public void closingAnOrderWithTwoSameNamedCheckPointsSendsEachItemOnce() throws Exception {
        // Two check points share the name 配电房 but have different procInstId values (p1 and p2),
        // and each holds one item (i1 and i2).
        api.answer("/resource-workorder/res-order/patrol/waitDetail", "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"proc_inst_id_\":\"p1\",\"id_\":\"x1\","
                        + "\"F_plan_work_order_code\":\"XC-001\",\"F_plan_work_order_state\":2,\"F_type_id\":\"public_check\",\"F_line_code\":\"engineering_classification\",\"F_line_name\":\"工程\","
                        + "\"sub_inspection_work_order_flow_node\":[{\"procInstId\":\"p1\",\"checkName\":\"配电房\",\"status\":\"1\",\"itemList\":[{\"id\":\"i1\",\"result\":\"1\"}]},"
                        + "{\"procInstId\":\"p2\",\"checkName\":\"配电房\",\"status\":\"1\",\"itemList\":[{\"id\":\"i2\",\"result\":\"1\"}]}]}}}}")
                .answer("/resource-workorder/res-order/patrol/uploadCheck", "{\"state\":true,\"value\":{\"type\":\"3\"}}")
                .answer("/resource-workorder/res-order/patrol/submitCheck", "{\"state\":true,\"value\":{\"allType\":\"2\"}}")
                .answer("/resource-workorder/res-order/patrol/process", "{\"state\":true,\"message\":\"提交成功\"}");
        // CheckBillDetailActivity is built straight from an intent for a waiting order in state
        // "2", without going through the list.
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CheckBillDetailActivity.class)
                .putExtra("taskId", "t1").putExtra("isWait", true).putExtra("order_state", "2").putExtra("line_code", "engineering_classification");
        CheckBillDetailActivity bill = org.robolectric.Robolectric.buildActivity(CheckBillDetailActivity.class, open).setup().get();
        TextView code = bill.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-001".contentEquals(code.getText()));
        bill.findViewById(R.id.tv_submit).performClick();

        JSONObject sent = new JSONObject(WorkTab.awaitRequest(api, "/resource-workorder/res-order/patrol/process").getBody().readUtf8());
        JSONArray nodes = new JSONObject(new String(Base64.decode(sent.getString("data"), Base64.DEFAULT), "UTF-8"))
                .getJSONObject("zyxcgd").getJSONArray("sub_inspection_work_order_flow_node");
        // Each node keeps only its own item: the first has exactly one, and the second holds i2,
        // not a copy of i1.
        assertEquals(1, nodes.getJSONObject(0).getJSONArray("itemList").length());
        assertEquals("i2", nodes.getJSONObject(1).getJSONArray("itemList").getJSONObject(0).getString("id"));
    }

    @Test
    public void aFailedItemWithoutAPictureIsNeitherDispatchedNorSubmitted() throws Exception {
        // The empty picUrl leaves the failed item with no picture.
        CheckBillOfficeDetailActivity bill = openBill("2", "柜门未关", "");
        item(bill).findViewById(R.id.bill_zp).performClick();
        assertTrue(ShadowToast.showedToast("请选择先上传图片"));
        // Without a picture the dispatch button only shows a toast and starts nothing.
        assertNull(shadowOf(bill).getNextStartedActivity());

        bill.findViewById(R.id.tv_submit).performClick();
        // Submit is refused by the same picture rule, and no uploadCheck request is made, so
        // request returns null.
        assertTrue(ShadowToast.showedToast("合格需上传图片，不合格需上传图片和填写问题描述，请检查内容后再提交"));
        assertNull(api.request("/resource-workorder/res-order/patrol/uploadCheck"));
    }

    @Test
    public void aDownloadedInspectionOpensFromTheLocalCopyWhenOffline() throws Exception {
        // Only the list and the detail are answered, since opening happens offline after the
        // download.
        api.answer("/resource-workorder/res-order/patrol/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + ROW + "]}}")
                .answer("/resource-workorder/res-order/patrol/waitDetail", String.format(BILL, "1", "", ""));
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.ll_work_xunchagongdan).performClick();
        CheckWorkOrdersActivity orders = WorkTab.follow(tab, CheckWorkOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_checkworkorder_list);
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = WorkTab.row(list, 0);
        // The download button stores a local copy of the order's detail.
        row.findViewById(R.id.ll_download).performClick();
        AppBaseDao dao = AppBaseDao.getInstance(orders);
        // The database is read off the main thread through onDbThread, and the wait ends when
        // exactly one item row exists for p1 and check c1.
        ApiServer.waitUntil(() -> onDbThread(() -> dao.listCheckAuditDao().selectAll("p1", "c1").size()) == 1);
        // The download's detail request is consumed here, so the final null check concerns only
        // requests made after going offline.
        WorkTab.awaitRequest(api, "/resource-workorder/res-order/patrol/waitDetail");

        // the network goes away: the flag the app's connectivity receiver keeps (delivering the
        // broadcast itself needs guava's failureaccess, which the build leaves out)
        BaseState.NET_ENBLE = false;
        row.findViewById(R.id.ll_chuli).performClick();
        CheckBillOfficeDetailActivity bill = WorkTab.follow(orders, CheckBillOfficeDetailActivity.class);
        TextView code = bill.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-001".contentEquals(code.getText()));
        // Opening offline shows the offline-mode toast, and the item row is drawn from the stored
        // copy.
        assertTrue(ShadowToast.showedToast("当前处于无网络操作模式，操作完成后，请在有网络时上传已操作数据"));
        assertEquals(" 【柜门关闭】", ((TextView) item(bill).findViewById(R.id.bill_item_title)).getText().toString());
        // No detail request reached the server after the flag was cleared.
        assertNull(api.request("/resource-workorder/res-order/patrol/waitDetail"));
    }

    /**
     * Runs the read on a new single-thread executor and blocks for its value. Any failure,
     * including one thrown by the read itself, becomes an AssertionError so that waitUntil
     * conditions stay free of checked exceptions.
     */
    static <T> T onDbThread(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
