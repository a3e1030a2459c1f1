/*
 * Lets the user drill down from buildings to units to houses within one division and returns the
 * chosen house to the caller. onCreate reads the division id and either calls initDataOld (GET to
 * the grid service) or initData, which goes through getBuildings (POST to the entry-guard
 * service), to load the first level. Each level is shown by a fresh SelectListAdapter whose clicks
 * come back through one of the three OnRecycleItemClick overloads, and each overload fetches and
 * shows the next level. The adapter records the chosen building and unit ids in the static id_1
 * and id_2, and the last overload returns them with the house id and name.
 */
package com.example.shimaostaff.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.SelectListBean;
import com.example.shimaostaff.bean.SelectListBean2;
import com.example.shimaostaff.bean.SelectListBean3;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Implements all three listener overloads, one per level (building, unit, house), so the same
 * activity drives every step of the drill-down.
 */
public class SelectHouseActivity extends AppCompatActivity implements SelectListAdapter.OnRecycleItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read once from the intent and appended to every request URL as is, without URL encoding,
     * unlike the row ids.
     */
    private String divideId;
    @BindView(R.id.recyclerview_house)
    RecyclerView recyclerviewHouse;

    private SelectListAdapter selectListAdapter;
    /**
     * Holds the level-1 list; only the building loaders reassign it, since the unit and house
     * callbacks parse into locals.
     */
    ArrayList<SelectListBean> ListBean = new ArrayList<>();

    /**
     * Defaults to "", so only an extra exactly equal to "shimao" selects initDataOld; anything
     * else goes through initData.
     */
    private String shimao = "";

    /**
     * Static, so the values outlive this activity instance; the adapter writes id_1 on a building
     * click and id_2 on a unit click, and passes both back on a house click.
     */
    public static String id_1= "", id_2 = "";

    /**
     * Uses request code 10, so the caller's onActivityResult receives the id_1, id_2, id_3 and
     * id_name extras set when a house is picked.
     */
    public static void start(Activity activity,String divideId) {
        Intent starter = new Intent(activity, SelectHouseActivity.class);
        starter.putExtra("divideId",divideId);
        activity.startActivityForResult(starter,10);
    }


    /**
     * Same as the other start, but also passes the flag that onCreate compares with "shimao" to
     * pick the loader.
     */
    public static void start(Activity activity,String divideId, String flag) {
        Intent starter = new Intent(activity, SelectHouseActivity.class);
        starter.putExtra("divideId",divideId);
        starter.putExtra("shimao",flag);
        activity.startActivityForResult(starter,10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house);
        // Transparent status and navigation bars with content drawn behind them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(0);
        }

        // Must come after setContentView and before ivBack is used, otherwise the bound views are
        // still null.
        ButterKnife.bind(this);
        // If the extra is missing this is null, and both loaders then throw NullPointerException
        // at divideId.equals.
        divideId = getIntent().getStringExtra("divideId");
        if(getIntent().hasExtra("shimao")){
            shimao = getIntent().getStringExtra("shimao");
        }


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The null check guards against an explicit null "shimao" extra.
        if(shimao != null && shimao.equals("shimao")){
            initDataOld();
        }else{
            initData();
        }
    }

    private void initDataOld() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject3 = new JSONObject();
        jsonObject1.put("property", "isDeleted");
        jsonObject1.put("operation", "EQUAL");
        jsonObject1.put("value", "0");
        jsonObject1.put("relation", "AND");
        jsonObject2.put("property", "enabledFlag");
        jsonObject2.put("operation", "EQUAL");
        jsonObject2.put("value", "1");
        jsonObject2.put("relation", "AND");
        jsonObject3.put("property", "divideId");
        jsonObject3.put("operation", "EQUAL");
        jsonObject3.put("value", divideId);
        jsonObject3.put("relation", "AND");
        jsonArray.add(jsonObject1);
        jsonArray.add(jsonObject2);
        if (divideId.equals("")) {
            jsonArray.add(jsonObject3);
        }
        jsonObject.put("querys", jsonArray);
        // GET with only the division id; the same endpoint with an added id parameter returns the
        // lower levels.
        RequestData.getRequest(Consts.commonBaseUrl+"user-center/grid-api/grid-basic-info/getHouseByCondition?divide="+divideId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response)  {
                // Expects a JSON array; a body of "null" or an empty body makes Gson return null,
                // which leads to the "数据异常" toast.
                ListBean = new Gson().fromJson(response, new TypeToken<ArrayList<SelectListBean>>() {}.getType());
                if(ListBean != null){
                    if(ListBean.size() != 0) {
                        // Layout manager and adapter are replaced on every successful load, so the
                        // screen shows only the newest level. The listener is attached right after
                        // setAdapter, before the next layout pass binds rows, because the adapter
                        // only wires click handlers when a listener is already set at bind time.
                        recyclerviewHouse.setLayoutManager(new LinearLayoutManager(SelectHouseActivity.this));
                        selectListAdapter = new SelectListAdapter(SelectHouseActivity.this,1,ListBean,null,null);
                        recyclerviewHouse.setAdapter(selectListAdapter);
                        selectListAdapter.addRecycleItemListener(SelectHouseActivity.this);
                    }else{
                        ToastUtil.show("目前小区暂无楼栋数据");
                    }
                }else{
                    ToastUtil.show("数据异常");
                }
            }


        });
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject3 = new JSONObject();
        jsonObject1.put("property", "isDeleted");
        jsonObject1.put("operation", "EQUAL");
        jsonObject1.put("value", "0");
        jsonObject1.put("relation", "AND");
        jsonObject2.put("property", "enabledFlag");
        jsonObject2.put("operation", "EQUAL");
        jsonObject2.put("value", "1");
        jsonObject2.put("relation", "AND");
        jsonObject3.put("property", "divideId");
        jsonObject3.put("operation", "EQUAL");
        jsonObject3.put("value", divideId);
        jsonObject3.put("relation", "AND");
        jsonArray.add(jsonObject1);
        jsonArray.add(jsonObject2);
        if (divideId.equals("")) {
            jsonArray.add(jsonObject3);
        }
        jsonObject.put("querys", jsonArray);

        // The first level actually comes from getBuildings.
        getBuildings(divideId);
    }

    private void getBuildings(String divideId) {
        // POST to the entry-guard service with divideId in the query string rather than in a body;
        // the response is handled the same way as in initDataOld.
        RequestData.postRequest(Consts.baseEnterGuardUrl+"customer/app/house/getBuildingByDivideId?divideId="+divideId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response)  {
                ListBean = new Gson().fromJson(response, new TypeToken<ArrayList<SelectListBean>>() {}.getType());
                if(ListBean != null){
                    if(ListBean.size() != 0) {
                        recyclerviewHouse.setLayoutManager(new LinearLayoutManager(SelectHouseActivity.this));
                        selectListAdapter = new SelectListAdapter(SelectHouseActivity.this,1,ListBean,null,null);
                        recyclerviewHouse.setAdapter(selectListAdapter);
                        selectListAdapter.addRecycleItemListener(SelectHouseActivity.this);
                    }else{
                        ToastUtil.show("目前小区暂无楼栋数据");
                    }
                }else{
                    ToastUtil.show("数据异常");
                }
            }


        });
    }

    @Override
    public void OnRecycleItemClick(View view, final SelectListBean rows) {
        // Fetches the units of the clicked building by adding its id, URL-encoded, to the same
        // query used for the building list.
        RequestData.getRequest(Consts.commonBaseUrl+"user-center/grid-api/grid-basic-info/getHouseByCondition?divide="+divideId+"&id="+ URLEncoder.encode(rows.getId()), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response)  {
                // The local ListBean shadows the field, so the field keeps the level-1 list.
                ArrayList<SelectListBean2>  ListBean = new Gson().fromJson(response, new TypeToken<ArrayList<SelectListBean2>>() {}.getType());
                if(ListBean != null){
                    if(ListBean.size() != 0) {
                        recyclerviewHouse.setLayoutManager(new LinearLayoutManager(SelectHouseActivity.this));
                        // Mode 2 makes the adapter read only the unit list; the other two lists
                        // are passed as null.
                        selectListAdapter = new SelectListAdapter(SelectHouseActivity.this,2,null,ListBean,null);
                        recyclerviewHouse.setAdapter(selectListAdapter);
                        selectListAdapter.addRecycleItemListener(SelectHouseActivity.this);
                    }else{
                        ToastUtil.show("目前楼栋暂无单元数据");
                    }
                }else{
                    ToastUtil.show("数据异常");
                }
            }


        });
    }

    @Override
    public void OnRecycleItemClick(View view, final SelectListBean2 rows) {
        // Same request pattern as the building click, but with the clicked unit's id, to get the
        // houses.
        RequestData.getRequest(Consts.commonBaseUrl+"user-center/grid-api/grid-basic-info/getHouseByCondition?divide="+divideId+"&id="+URLEncoder.encode(rows.getId()), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response)  {
                ArrayList<SelectListBean3>  ListBean = new Gson().fromJson(response, new TypeToken<ArrayList<SelectListBean3>>() {}.getType());
                if(ListBean != null){
                    if(ListBean.size() != 0) {
                        recyclerviewHouse.setLayoutManager(new LinearLayoutManager(SelectHouseActivity.this));
                        // Mode 3 shows the house names; a click on one reaches the final overload
                        // along with the stored building and unit ids.
                        selectListAdapter = new SelectListAdapter(SelectHouseActivity.this,3,null,null,ListBean);
                        recyclerviewHouse.setAdapter(selectListAdapter);
                        selectListAdapter.addRecycleItemListener(SelectHouseActivity.this);
                    }else{
                        ToastUtil.show("目前楼栋暂无单元数据");
                    }
                }else{
                    ToastUtil.show("数据异常");
                }
            }


        });
    }

    @Override
    public void OnRecycleItemClick(View view, final SelectListBean3 rows, String id_1, String id_2) {
        Intent intent = new Intent();
        intent.putExtra("id_1",id_1);
        intent.putExtra("id_2",id_2);
        intent.putExtra("id_3",rows.getId());
        intent.putExtra("id_name",rows.getName());
        setResult(RESULT_OK,intent);
        finish();
    }



}
