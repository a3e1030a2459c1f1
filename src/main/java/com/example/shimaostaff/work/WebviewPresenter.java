/*
 * Presenter for the web-page fragments that requests flow counts. fetchCount gathers nine fixed
 * flow keys. fetchComplexCounterApi joins them with commas, builds a fixed condition body and
 * passes both to RequestData.fetchComplexCounterApi with callbacks that leave the view untouched.
 */
package com.example.shimaostaff.work;

import android.content.Context;
import android.content.Intent;

import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WebviewPresenter extends BasePresenterImpl<WebViewContract.View> implements WebViewContract.Presenter {

    private ChartHelper chartHelper;
    @Override
    public void fetchCount() {
        List<String> countKeys = new ArrayList<>();

        countKeys.add("customer_complain_flow");
        countKeys.add("customer_repair_flow");
        countKeys.add("customer_enquiry_flow");
        countKeys.add("daliy_order_flow");
        countKeys.add("demand_order_flow");
        countKeys.add("hx_ext_customer_repair_flow");
        countKeys.add("hx_rectification_order_flow");
        countKeys.add("hx_temporary_flow");
        countKeys.add("customer_complain_flow_fz");
        fetchComplexCounterApi(countKeys);
    }
    private void fetchComplexCounterApi(List<String> countKeys) {

        // The body serializes to a map whose "querys" list holds one condition with operation LIKE
        // and relation AND, and no field or value.
        Map<String, Object> conditionMap = new HashMap<>();
        List<Object> querys = new ArrayList<>();
        Map<String, String> query = new HashMap<>();

        query.put("operation", "LIKE");
        query.put("relation", "AND");

        querys.add(query);
        conditionMap.put("querys", querys);

        String jsonBody = HttpUtilApp.toJson(conditionMap);
        // Keys are joined with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one key
        // gives just that key, and an empty list gives "".
        StringBuilder countKey = new StringBuilder();
        for (int i = 0; i < countKeys.size(); i++) {
            String key = countKeys.get(i);
            countKey.append(key);
            if (i < countKeys.size() - 1) {
                countKey.append(",");
            }
        }
        RequestData.fetchComplexCounterApi(countKey.toString(), jsonBody, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {

            }
        });
    }
    /**
     * Starts cls from the given context with a bare intent that carries no extras.
     */
    protected void readyGo(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
