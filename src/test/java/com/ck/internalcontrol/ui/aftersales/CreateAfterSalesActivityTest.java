/*
 * Tests CreateAfterSalesActivity, opened on /center/aftersale/all with type AZ. setUp stores
 * UserAccount and gives the ApiServer answers for the dealer lookup, the D1 dealer record with its
 * business type and service area, two dictionaries, a product tree and three levels of the area
 * tree keyed by parent ids 0, 32 and 3201. open waits until the business-type name shows, which
 * means the dealer chain has returned. One test walks every submit check in order until the order
 * is created; the other covers a dealer lookup whose answer has no value.
 */
package com.ck.internalcontrol.ui.aftersales;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.clickAfterPause;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 创建安装工单 (/center/aftersale/all): dealer, service area and product pickers, checks, then the order. */
@RunWith(RobolectricTestRunner.class)
public class CreateAfterSalesActivityTest {
    /**
     * Prefix of the dictionary endpoint; each typeKey is answered on its full path.
     */
    private static final String DICT = "/portal/sys/dataDict/v1/getByTypeKey?typeKey=";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // Written with commit so the value is stored before the screen opens.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("UserAccount", "zhangsan").commit();
        api = new ApiServer().start()
                .answer("/iot-sale/api/sale/v1/dealerMember/dealerInfo", "{\"value\":{\"dealerId\":\"D1\",\"companyName\":\"好家电\"}}")
                .answer("/iot-sale/api/sale/v1/dealerInfo/get/D1", "{\"businessType\":\"B1\",\"areaList\":"
                        + "[{\"provinceName\":\"江苏省\",\"cityName\":\"南京市\",\"areaName\":\"鼓楼区\"}]}")
                .answer(DICT + "sale_businessType", "[{\"key\":\"B1\",\"name\":\"家电安装\"}]")
                .answer(DICT + "sale_saleType", "[{\"key\":\"S1\",\"name\":\"保内\"},{\"key\":\"S2\",\"name\":\"保外\"}]")
                .answer("/iot-sale/api/sale/v1/dealerInfo/productAttr", "{\"data\":[{\"key\":\"K1\",\"label\":\"空调\",\"children\":"
                        + "[{\"key\":\"K11\",\"label\":\"挂机\",\"children\":[{\"key\":\"K111\",\"label\":\"1.5匹\"}]}]}]}")
                .answer("/pcm/api/area/v1/area/list?id=0", "[{\"id\":\"32\",\"name\":\"江苏省\"}]")
                .answer("/pcm/api/area/v1/area/list?id=32", "[{\"id\":\"3201\",\"name\":\"南京市\"}]")
                .answer("/pcm/api/area/v1/area/list?id=3201", "[{\"id\":\"320106\",\"name\":\"鼓楼区\"}]");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 售后 → 创建 安装工单: the route with the order-type key. */
    private CreateAfterSalesActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/center/aftersale/all").withString("type", "AZ").navigation(host);
        CreateAfterSalesActivity create = launch(nextStarted(host), CreateAfterSalesActivity.class);
        // Waits for the business-type name looked up in the sale_businessType dictionary.
        ApiServer.waitUntil(() -> "家电安装".equals(text(create, R.id.sp_type_tv)));
        // The first sale-type label is shown with three leading spaces, which this equality
        // depends on.
        assertEquals("   保内", text(create, R.id.cc_rb_yes));
        return create;
    }

    /** Confirms the latest bottom picker on its first entry. */
    private static void pickFirst() {
        Dialog picker = ShadowDialog.getLatestDialog();
        View ok = picker.findViewById(R.id.ok_action);
        // Pickers without an ok_action view are searched for a TextView reading 确定; if neither
        // exists, ok stays null and performClick throws.
        if (ok == null) {
            ok = findText(picker.getWindow().getDecorView(), "确定");
        }
        ok.performClick();
    }

    private static View findText(View view, String text) {
        // contentEquals compares with the CharSequence that getText returns, so spannable text
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void orderIsCheckedThenCreated() throws Exception {
        CreateAfterSalesActivity create = open();
        // Submit runs its checks in a fixed order (sale type, name, phone, province, product,
        // description), each failure showing one toast.
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());
        clickAfterPause(create.findViewById(R.id.cc_rb_yes));
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.name)).setText("王先生");
        ((EditText) create.findViewById(R.id.never)).setText("23800000001");
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        assertEquals("请输入正确的客户联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.never)).setText("13800000001");
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        assertEquals("请选择客户所在省份", ShadowToast.getTextOfLatestToast());
        // The city picker refuses to open until a province has been chosen.
        clickAfterPause(create.findViewById(R.id.rv_work_node_list));
        assertEquals("请先选择客户所在省份", ShadowToast.getTextOfLatestToast());

        // Province, city and district pickers are each confirmed on their first entry.
        clickAfterPause(create.findViewById(R.id.item_zr_tv));
        pickFirst();
        clickAfterPause(create.findViewById(R.id.rv_work_node_list));
        pickFirst();
        clickAfterPause(create.findViewById(R.id.ll_listwsj));
        pickFirst();
        assertEquals("江苏省南京市鼓楼区", text(create, R.id.srf_list) + text(create, R.id.wl_list) + text(create, R.id.select_list));
        clickAfterPause(create.findViewById(R.id.center_house_cgyt));
        pickFirst();
        assertEquals("空调-挂机-1.5匹", text(create, R.id.et_checker_name));
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        assertEquals("请输入需求描述", ShadowToast.getTextOfLatestToast());
        // None of the failed checks posted to insertOrder.
        assertNull(api.request("/iot-sale/dealer/order/v1/insertOrder"));

        // insertOrder is answered only now, once the checks have been shown to block it.
        api.answer("/iot-sale/dealer/order/v1/insertOrder", "{\"state\":true,\"message\":\"创建成功\"}");
        ((EditText) create.findViewById(R.id.center_msg)).setText("新机安装");
        clickAfterPause(create.findViewById(R.id.rv_work_node));
        ApiServer.waitUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The body carries the route's order type, the dictionary keys, the dealer id, the area
        // ids picked along the chain and CREATE_TYPE dealer.
        JSONObject sent = JSON.parseObject(api.request("/iot-sale/dealer/order/v1/insertOrder").getBody().readUtf8());
        assertEquals("AZ", sent.getString("ORDER_TYPE"));
        assertEquals("B1", sent.getString("BUSINESS_TYPE"));
        assertEquals("S1", sent.getString("SALE_TYPE"));
        assertEquals("D1", sent.getString("DEALER_ID"));
        assertEquals("32", sent.getString("PROVINCE_ID"));
        assertEquals("3201", sent.getString("CITY_ID"));
        assertEquals("320106", sent.getString("VILLAGE_ID"));
        assertEquals("13800000001", sent.getString("CUSTOMER_MOBILE"));
        assertEquals("dealer", sent.getString("CREATE_TYPE"));
    }

    @Test
    public void withoutADealerCompanyTheAreaCannotBePicked() throws Exception {
        // The dealer lookup answers an empty object, so no dealer id is available.
        api.answer("/iot-sale/api/sale/v1/dealerMember/dealerInfo", "{}");
        CreateAfterSalesActivity create = openWithoutDealer();
        assertEquals("经销商公司为空", ShadowToast.getTextOfLatestToast());
        clickAfterPause(create.findViewById(R.id.item_zr_tv));
        assertEquals("经销商公司为空", ShadowToast.getTextOfLatestToast());
        // Without a dealer the area picker never asks for the area list.
        assertNull(api.request("/pcm/api/area/v1/area/list"));
    }

    private CreateAfterSalesActivity openWithoutDealer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/center/aftersale/all").withString("type", "AZ").navigation(host);
        CreateAfterSalesActivity create = launch(nextStarted(host), CreateAfterSalesActivity.class);
        // Waits on the toast instead of the business-type name that open() waits for.
        ApiServer.waitUntil(() -> "经销商公司为空".equals(ShadowToast.getTextOfLatestToast()));
        return create;
    }
}
