/*
 * Lists door-access devices for the selected land block on two tabs, community gates and building
 * unit doors, and opens them either remotely through supplier-specific HTTP calls or over
 * Bluetooth through the LibDevModel SDK. The chosen block's name, id and code are kept in shared
 * preferences and in static fields, which the static view holders also read. checkService must set
 * menjinServiceDivide before buildings and devices are fetched, because each fetch and each
 * remote-open call picks its endpoint from that flag. Online results are cached in
 * SharedPreferences and DeviceDatabase, and while BaseState.NET_ENBLE is false those caches are
 * read instead. A Thinmoo scan marks which listed devices are within Bluetooth range.
 */
package com.example.shimaostaff.opendoor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.bluetoothopendoor.OnThinmooScanCallBack;
import com.example.shimaostaff.bluetoothopendoor.ThinmooApp;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.device.DeviceDatabase;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.opendoor.been.Building;
import com.example.shimaostaff.opendoor.been.GetDevicesReq;
import com.example.shimaostaff.tools.DialogUtils;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

/**
 * Both tabs share the single RecyclerView rv_door; Swichstate swaps its adapter, so each list
 * update must go through the adapter of the tab currently shown.
 */
public class OpenDoorListActivity extends BaseActivity  {
    @BindView(R.id.rv_door)
    RecyclerView rv_door;
    @BindView(R.id.tv_divide_name)
    TextView tv_divide_name;
    @BindView(R.id.tv_danyuanmen)
    TextView tv_danyuanmen;
    @BindView(R.id.tv_xiaoqumen)
    TextView tv_xiaoqumen;
    @BindView(R.id.back_parent)
    RelativeLayout backParent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    /**
     * Devices shown on the community tab. Before a scan it holds the remote-openable devices;
     * after a scan it also holds the BC100 devices the scan found. It is copied into devices for
     * display.
     */
    private List<GetDevicesReq.Device> dataList = new ArrayList<>();
    /** thimoo蓝牙门禁设备单独处理**/
    private List<GetDevicesReq.Device> thimooBLList = new ArrayList<>();

    /**
     * Static so the static holders and opendoor can read it. True selects the ...ForMenjin
     * endpoints and the enter-guard building API; false selects the older ones. Offline,
     * checkService forces it to true.
     */
    public static boolean menjinServiceDivide = false;//服务门禁的地块

    private CommonAdapter<Building, BuildingHolder> buildAdapter;//单元门适配器
    private CommonAdapter<GetDevicesReq.Device, AreaDeviceHolder> deviceAdapter;//小区门适配器
    /**
     * Copy of the block label text, which is the placeholder "地块" when no block is chosen;
     * getDeviceData uses it as a database key and skips the query on the placeholder.
     */
    public static String selectdeviceName = "";
    public static String divideName = "";
    /**
     * divideId and code are read by the static holders and by saveDeviceUnit, so they must be set
     * before a building row is expanded.
     */
    public static String divideId = "";
    public static String code = "";
    private Context context;
    public Activity activity;
    /**
     * Static because the static holders check it before a Bluetooth open; initViews and onDestroy
     * reset it so each new screen checks the permission again.
     */
    private static boolean isEnableBT = false;//是否已授予蓝牙开门所需权限
    private static final int XIAOQUMEN = 0x0;//小区门
    private static final int DANYUANMEN = 0x1;//单元门
    /**
     * Static and shared across instances; scan callbacks compare against it to drop results meant
     * for the other tab.
     */
    private static int m_state = XIAOQUMEN;
    /**
     * Set by onResume and cleared by the first setData that starts a scan, so only that scan is
     * asked to search.
     */
    private boolean isCanSearch = false; //是否可以搜索蓝牙
    private List<Building> buildingList = new ArrayList<>();
    private List<GetDevicesReq.Device> devices = new ArrayList<>();//小区门设备列表
    /**
     * Raw parsed response; setData replaces it with a new list on each call.
     */
    private List<GetDevicesReq.Device> devicesEmpty = new ArrayList<>();//接口返回的设备列表
    /**
     * Becomes true once a community scan reports any device; until then each onResume reloads the
     * device list.
     */
    private boolean searchList = false;//是否已搜索到蓝牙设备

    @Override
    protected int setContentId() {
        return R.layout.activity_opendoor_list;
    }

    @Override
    protected void initViews() {
        // The layout is inflated here before ButterKnife.bind, so the bound views exist for the
        // listeners and adapters below.
        setContentView(R.layout.activity_opendoor_list);
        ButterKnife.bind(this);
        // Tab clicks only change m_state and redraw; they fetch nothing, so each tab shows
        // whatever its list last held.
        tv_xiaoqumen.setOnClickListener((view -> {
            m_state = XIAOQUMEN;
            Swichstate();
        }));
        tv_danyuanmen.setOnClickListener((view -> {
            m_state = DANYUANMEN;
            Swichstate();
        }));
        backParent.setOnClickListener((view -> finish()));

        // The Thinmoo scanner must be initialised before setData or unitItemList ask it to refresh
        // its scan list.
        ThinmooApp.getInstance().init(this);
        context = this;
        buildAdapter = new CommonAdapter<>(this, BuildingHolder.class);
        deviceAdapter = new CommonAdapter<>(this, AreaDeviceHolder.class);
        rv_door.setLayoutManager(new LinearLayoutManager(this));
        // The community tab is the initial adapter, matching the default m_state.
        rv_door.setAdapter(deviceAdapter);
        init();
        activity = this;
        // Cleared here so requestPermisssion decides it again for this screen.
        isEnableBT = false;

        headerTitle.setText("开门");
        createLoading();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The last chosen block is restored from shared preferences under the plot_select_* keys,
        // which onActivityResult writes.
        divideId = ShareUtils.getShareString(this, "plot_select_id");
        divideName = ShareUtils.getShareString(this, "plot_select_name");
        code = ShareUtils.getShareString(this, "plot_select_code");
        // With no saved block the picker opens with request code 10, and nothing loads until
        // onActivityResult receives the choice.
        if (TextUtils.isEmpty(divideName)) {
            Intent intent = new Intent(this, BlockChooseActivity.class);
            intent.putExtra("flag", "all");
            intent.putExtra("menjin", true);
            startActivityForResult(intent, 10);
        } else {
            checkService();
            onRefresh();
            // Offline, the building list can only come from DeviceDatabase; the device list is
            // filled by the offline branch of getDevices.
            if (!BaseState.NET_ENBLE){
                getUnitData();

            }
        }
    }

    @OnClick({R.id.mc_divide})
    public void onClick(View v) {
        // Tapping the block selector opens the same picker with the same extras and request code
        // as init.
        if (v.getId() == R.id.mc_divide) {
            Intent intent = new Intent(this, BlockChooseActivity.class);
            intent.putExtra("flag", "all");
            intent.putExtra("menjin", true);
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, the block picker, is handled here.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");
                code = data.getStringExtra("DiKuaiCode");
                // Each key is removed and then written again with the new value.
                ShareUtils.romoveShare(this, "plot_select_name");
                ShareUtils.setShareString(this,divideName,"plot_select_name" );
                ShareUtils.romoveShare(this, "plot_select_id");

                ShareUtils.setShareString(this, divideId, "plot_select_id");
                ShareUtils.romoveShare(this, "plot_select_code");
                ShareUtils.setShareString(this,code, "plot_select_code");
                onRefresh();
            } else if (resultCode == -5) {
                divideName = "";
                divideId = "";
                onRefresh();
            }
            // For any other result, including a cancel, the previous divideId is kept, and the
            // service check still runs whenever it is non-empty.
            if (divideId != null && !divideId.equals("")) {
                checkService();
            }
        }
    }

    private void onRefresh() {
        // An empty name shows the placeholder, and selectdeviceName copies whatever text the label
        // ends up with.
        tv_divide_name.setText(divideName.length() > 0 ? divideName : "地块");
        selectdeviceName =tv_divide_name.getText().toString().trim();
    }

    /**
     * 查询地块是否使用门禁服务
     */
    private void checkService() {
        // Offline there is no check; the flag is set to true and no lists are fetched from here.
        if (!BaseState.NET_ENBLE) {
            menjinServiceDivide = true;
            return;
        }
        // The key parameter is sent exactly as written, with the block id appended.
        RequestData.getRequest(Constants.checkService + "?key=" + "mjdl-sfyqxdxq" + "&id=" + divideId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("系统错误");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    try {
                        JsonObject responseJson = gson.fromJson(response, JsonObject.class);
                        // The flag defaults to false when the response has no "state" member.
                        menjinServiceDivide = false;
                        if (responseJson.has("state")){
                            menjinServiceDivide = responseJson.get("state").getAsBoolean();
                        }
                        // Both loads are started only after the flag is known, because getBuilds
                        // and getDevices both choose their endpoint from it. A parse failure shows
                        // the toast and loads neither.
                        getBuilds(divideId);
                        getDevices("");
                    } catch (Exception e) {
                        ToastUtil.show("系统错误");
                    }
                }
            }
        });
    }

    /**
     * 获取设备列表
     *
     * @param buildid
     */
    private void getDevices(String buildid) {
        // Offline, the device list comes from the cached JSON under "pos_door_list"; an empty
        // cache leaves the current list untouched.
        if (!BaseState.NET_ENBLE) {
            String response = SPUtil.getString(this, "pos_door_list", "");
            if (response != null && !response.equals("")) {
                setData(response);
            }
            return;
        }

        // When the block does not use the door-access service, the older endpoint is used through
        // getDevicesOld.
        if (!menjinServiceDivide ) {
            getDevicesOld(buildid);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String userAccount = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserAccount", "");
        jsonObject.put("orgId", divideId);
        jsonObject.put("account", userAccount);
        // An empty building id asks for every device of the block; the community list always
        // passes "".
        if (!TextUtils.isEmpty(buildid))
            jsonObject.put("buildingId", buildid);
        // The progress dialog is shown only while this activity is not destroyed.
        if (!DialogUtils.isDestroy(this)) {
            DialogUtils.showDialog();
        }
        RequestData.getRequest(jsonObject.toString(), Constants.getDevicesByOrgIdForMenjin, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // A response of six characters or fewer counts as empty; for example "[]" (2) or
                // "null" (4) clear the list and show the no-device toast.
                if (response == null || response.equals("") || response.length() <= 6) {
                    ToastUtil.show("该小区无设备");
                    devices.clear();
                    deviceAdapter.clear();
                    deviceAdapter.addAll(devices);
                    rv_door.setAdapter(deviceAdapter);
                    deviceAdapter.notifyDataSetChanged();
                    return;
                }
                // One shared key holds the last response of any block, so the offline path replays
                // whichever block was fetched last.
                SPUtil.putString(activity, "pos_door_list", response);
                setData(response);
            }
        });
    }

    /**
     * Rebuilds the community list from a device-list JSON array: it splits BC100 Bluetooth devices
     * from the rest, shows the rest, and, if location permission is held, merges the result of a
     * Thinmoo scan.
     */
    private void setData(String response) {
        showLoading(true);
        dataList.clear();
        thimooBLList.clear();
        devices.clear();
        devicesEmpty.clear();
        // Gson returns a new list here, so the clear on the line above empties only the previous
        // instance.
        devicesEmpty = new Gson().fromJson(response, new TypeToken<List<GetDevicesReq.Device>>() {
        }.getType());

        // Only online results are written to DeviceDatabase, so replaying the cache offline never
        // rewrites the stored devices.
        if (BaseState.NET_ENBLE)saveDeviceList(devicesEmpty);

        if (devicesEmpty != null && !devicesEmpty.isEmpty()) {
            for (GetDevicesReq.Device dataBean : devicesEmpty) {
                // Supplier "5" devices of type BC100 can only be opened by Bluetooth, so they wait
                // in thimooBLList. All others get the remote lock button through canOpenDoor.
                if (TextUtils.equals(dataBean.getSupplierCode(), "5")
                        && TextUtils.equals(dataBean.getEquipTypeCode(), "BC100")) {
                    thimooBLList.add(dataBean);
                } else {
                    dataBean.setCanOpenDoor(true);
                    dataList.add(dataBean);
                }
            }
        }
        // When both location permissions are already granted this sets isEnableBT before the check
        // below. Otherwise the check sees the old value and the dialog result arrives later.
        requestPermisssion(this);
        if (isEnableBT) {
            // The remote-openable devices are shown at once, before the scan reports.
            devices.addAll(dataList);
            Swichstate();
            // isCanSearch is true only for the first load after onResume and is cleared right
            // after, so later reloads refresh the scan list with false.
            ThinmooApp.getInstance().refreshScanList(new OnThinmooScanCallBack() {
                @Override
                public void onScanSuccess(List<String> devSnList) {
                    // A scan that finishes while the unit tab is shown is dropped, so it cannot
                    // overwrite the building list.
                    if (m_state == DANYUANMEN) return;
                    if (devSnList != null && devSnList.size() > 0){
                        searchList = true;
                    }

                    // Supplier "5" devices already in the list get the Bluetooth button when the
                    // scan reports their equipment number, and they keep the remote button.
                    for (GetDevicesReq.Device dataBean : dataList) {
                        if (TextUtils.equals(dataBean.getSupplierCode(), "5")
                                && devSnList.contains(dataBean.getEquipNo())) {
                            dataBean.setCanBLOpen(true);
                        }
                    }
                    // BC100 devices found in range are added as Bluetooth-only rows. For example,
                    // with A (supplier "3"), B (supplier "5") and C (BC100) and a scan reporting B
                    // and C, the list becomes A, B with both buttons, and C with the Bluetooth
                    // button only.
                    for (GetDevicesReq.Device dataBean : thimooBLList) {
                        if (devSnList.contains(dataBean.getEquipNo())) {
                            dataBean.setCanBLOpen(true);
                            dataBean.setCanOpenDoor(false);
                            dataList.add(dataBean);
                        }
                    }
                    // Offline a remote open cannot work, so only rows the scan marked survive; in
                    // the example above A is removed and B and C remain.
                    if (!BaseState.NET_ENBLE){
                        for (int i = dataList.size()-1;i >= 0;i--){
                            if (!dataList.get(i).isCanBLOpen()){
                                dataList.remove(i);
                            }
                        }
                    }
                    devices.clear();
                    devices.addAll(dataList);
                    Swichstate();

                }
            }, isCanSearch);
            isCanSearch = false;
        } else {
            // Offline and without location permission nothing can be opened, so the list is
            // emptied.
            if (!BaseState.NET_ENBLE){
                dataList.clear();
            }
            devices.addAll(dataList);
            Swichstate();
        }
    }
    /**
     * Same flow as getDevices against the older device endpoint, but with no progress dialog and
     * no toast when the response is empty.
     */
    private void getDevicesOld(String buildid) {
        if (!BaseState.NET_ENBLE) {
            String response = SPUtil.getString(this, "pos_door_list", "");
            if (response != null && !response.equals("")) {
                setData(response);
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String userAccount = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserAccount", "");
        jsonObject.put("orgId", divideId);
        jsonObject.put("account", userAccount);
        if (!TextUtils.isEmpty(buildid))
            jsonObject.put("buildingId", buildid);
        RequestData.getRequest(jsonObject.toString(), Constants.getDevicesByOrgId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Responses of six characters or fewer clear the community list without a message.
                if (response == null || response.equals("") || response.length() <= 6) {
                    devices.clear();
                    deviceAdapter.clear();
                    deviceAdapter.addAll(devices);
                    rv_door.setAdapter(deviceAdapter);
                    deviceAdapter.notifyDataSetChanged();
                    return;
                }
                SPUtil.putString(activity, "pos_door_list", response);
                setData(response);

            }

        });
    }

    /**
     * 获取楼栋列表
     *
     * @param Id
     */
    private void getBuilds(String Id) {
        // Building lists come from the grid service unless the block uses the door-access service,
        // in which case the enter-guard API is used.
        if (!menjinServiceDivide) {
            getBuildsOld(Id);
            return;
        }
        getBuildsCauseEnterGuard(Id);
    }

    private void getBuildsOld(String Id) {
        RequestData.getRequest(Consts.commonBaseUrl + "user-center/grid-api/grid-basic-info/getHouseByCondition?divide=" + Id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {

                // A response shorter than three characters, such as "[]", clears the building list
                // and shows the empty unit tab.
                if (response == null || response.length() < 3) {
                    buildAdapter.clear();
                    buildingList.clear();
                    buildAdapter.addAll(buildingList);
                    rv_door.setAdapter(buildAdapter);
                    buildAdapter.notifyDataSetChanged();
                    return;
                }
                buildingList.clear();
                // The parsed list replaces buildingList; saveDeviceUnit stores it for offline use
                // and Swichstate redraws only if the unit tab is active.
                buildingList = new Gson().fromJson(response, new TypeToken<List<Building>>() {
                }.getType());
                saveDeviceUnit(buildingList);
                Swichstate();

            }

        });
    }

    private void getBuildsCauseEnterGuard(String Id) {
        // This request selects the block by its code, not by its id.
        RequestData.postRequest(Consts.baseEnterGuardUrl + "customer/app/house/getBuildingByDivideId?divideCode=" + code, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {

                if (response == null || response.length() < 3) {
                    buildAdapter.clear();
                    buildingList.clear();
                    buildAdapter.addAll(buildingList);
                    rv_door.setAdapter(buildAdapter);
                    buildAdapter.notifyDataSetChanged();
                    return;
                }
                buildingList.clear();
                buildingList = new Gson().fromJson(response, new TypeToken<List<Building>>() {
                }.getType());
                saveDeviceUnit(buildingList);
                Swichstate();

            }

        });
    }


    /**
     * 小区门 单元门数据
     */
    private void Swichstate() {
        // Redraws whichever tab m_state selects. It reloads that tab's adapter from devices or
        // buildingList, and it dismisses the loading indicator that setData showed.
        dismissLoading();
        switch (m_state) {
            case XIAOQUMEN:
                deviceAdapter.clear();
                deviceAdapter.addAll(devices);
                rv_door.setAdapter(deviceAdapter);
                deviceAdapter.notifyDataSetChanged();
                // The active tab gets the darker colour at 17 and the other the lighter colour at
                // 15.
                tv_xiaoqumen.setTextColor(Color.parseColor("#ff3f5270"));
                tv_xiaoqumen.setTextSize(17);
                tv_danyuanmen.setTextColor(Color.parseColor("#ff9da3b4"));
                tv_danyuanmen.setTextSize(15);
                break;
            case DANYUANMEN:
                buildAdapter.clear();
                buildAdapter.addAll(buildingList);
                rv_door.setAdapter(buildAdapter);
                buildAdapter.notifyDataSetChanged();
                tv_xiaoqumen.setTextColor(Color.parseColor("#ff9da3b4"));
                tv_xiaoqumen.setTextSize(15);
                tv_danyuanmen.setTextColor(Color.parseColor("#ff3f5270"));
                tv_danyuanmen.setTextSize(17);
                break;
        }
    }

    /**
     * 单元门 的holder
     **/
    @LayoutId(R.layout.item_open_door)
    public static class BuildingHolder extends CommonHolder<Building> {

        @ViewId(R.id.rv_unit_list)
        RecyclerView rv_unit_list;

        @ViewId(R.id.tv_build_name)
        TextView tv_build_name;

        @ViewId(R.id.tv_see_unit)
        TextView tv_see_unit;

        /**
         * A new unit adapter is created on every bind, so a recycled row starts with an empty unit
         * list.
         */
        private CommonAdapter<GetDevicesReq.Device, UnitHolder> unitAdapter;
        boolean searchList = true;
        /**
         * Shows one building whose units are loaded only when the row is expanded. The expanded
         * state is kept only in the label text: "查看单元" means collapsed, and each expand fetches
         * the units again.
         */
        @Override
        public void bindData(Building building) {

            tv_build_name.setText(building.getName());
            initlist();
            tv_see_unit.setOnClickListener((v -> {
                if (tv_see_unit.getText().equals("查看单元")) {
                    tv_see_unit.setText("收起单元");
                    rv_unit_list.setVisibility(View.VISIBLE);
                    // Online, units come from the network; offline, from the devices stored by
                    // earlier online fetches.
                    if (BaseState.NET_ENBLE) {
                        getDevices(building.getId(), getItemView().getContext());
                    }else{
                        getDeviceData(building.getId(), getItemView().getContext());
                    }
                } else {
                    tv_see_unit.setText("查看单元");
                    rv_unit_list.setVisibility(View.GONE);
                }

            }));

        }

        private void initlist() {
            // The nested list uses its own adapter, which unitItemList fills.
            unitAdapter = new CommonAdapter<>(getItemView().getContext(), UnitHolder.class);
            rv_unit_list.setLayoutManager(new LinearLayoutManager(getItemView().getContext()));
            rv_unit_list.setAdapter(unitAdapter);
        }

        /**
         * 获取小区下面的单元列表 即门禁设备
         *
         * @param buildid
         */
        private void getDevices(String buildid, Context context) {
            // Builds the same request body as the activity's device fetch, using the static
            // divideId and the building id to limit the result to that building's units.
            JSONObject jsonObject = new JSONObject();
            String userAccount = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserAccount", "");
            jsonObject.put("orgId", divideId);
            jsonObject.put("account", userAccount);
            if (!TextUtils.isEmpty(buildid))
                jsonObject.put("buildingId", buildid);
            // The static service flag picks the endpoint, the same as for the community list.
            if (menjinServiceDivide) {
                RequestData.getRequest(jsonObject.toString(), Constants.getDevicesByOrgIdForMenjin, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // The units are stored in DeviceDatabase so getDeviceData can show them
                        // offline, then rendered through unitItemList.
                        List<GetDevicesReq.Device> units = new Gson().fromJson(response, new TypeToken<List<GetDevicesReq.Device>>() {
                        }.getType());

                        unitAdapter.clear();
                        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                DeviceDatabase.getInstance().deviceLIstDao().saveList(units);
                                return true;
                            }
                        }).compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                        // The disposable is passed to the host activity through addSubscribe, but
                        // only when the row's context is a BaseActivity.
                        if (context!=null&&context instanceof BaseActivity) {
                            ((BaseActivity) context).addSubscribe(disposable);
                        }
                        unitItemList(units);
                    }

                });
            } else {
                RequestData.getRequest(jsonObject.toString(), Constants.getDevicesByOrgId, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // The older endpoint renders before it stores; either order gives the same
                        // list.
                        List<GetDevicesReq.Device> units = new Gson().fromJson(response, new TypeToken<List<GetDevicesReq.Device>>() {
                        }.getType());
                        unitAdapter.clear();
                        unitItemList(units);
                        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                DeviceDatabase.getInstance().deviceLIstDao().saveList(units);
                                return true;
                            }
                        }).compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                        if (context!=null&&context instanceof BaseActivity) {
                            ((BaseActivity) context).addSubscribe(disposable);
                        }

                    }
                });
            }
        }

        /**
         * The unit-tab version of the split in setData, kept in local lists per building.
         * Non-BC100 devices show at once with the remote button, and BC100 devices appear only if
         * the scan reports them.
         */
        public void unitItemList(List<GetDevicesReq.Device> units){
            List<GetDevicesReq.Device> unitsEmpty = new ArrayList<>();
            List<GetDevicesReq.Device> thimooBLList = new ArrayList<>();
            if (units != null && !units.isEmpty()) {
                for (GetDevicesReq.Device dataBean : units) {
                    if (TextUtils.equals(dataBean.getSupplierCode(), "5")
                            && TextUtils.equals(dataBean.getEquipTypeCode(), "BC100")) {
                        thimooBLList.add(dataBean);
                    } else {
                        dataBean.setCanOpenDoor(true);
                        unitsEmpty.add(dataBean);

                    }
                }
            }
            unitAdapter.clear();
            unitAdapter.addAll(unitsEmpty);
            unitAdapter.notifyDataSetChanged();
            // Unlike setData, this scan always passes true and does not check isEnableBT first.
            ThinmooApp.getInstance().refreshScanList(new OnThinmooScanCallBack() {
                @Override
                public void onScanSuccess(List<String> devSnList) {
                    // A result that arrives after switching to the community tab is dropped.
                    if (m_state == XIAOQUMEN) return;
                    // An empty or missing scan result leaves the list as first shown, including
                    // offline, where the remote-only rows stay visible.
                    if (devSnList == null || devSnList.size() == 0) return;

                        searchList = true;
                        for (GetDevicesReq.Device dataBean : unitsEmpty) {
                            if (TextUtils.equals(dataBean.getSupplierCode(), "5")
                                    && devSnList.contains(dataBean.getEquipNo())) {
                                dataBean.setCanBLOpen(true);
                            }
                        }
                        for (GetDevicesReq.Device dataBean : thimooBLList) {
                            if (devSnList.contains(dataBean.getEquipNo())) {
                                dataBean.setCanBLOpen(true);
                                dataBean.setCanOpenDoor(false);
                                unitsEmpty.add(dataBean);
                            }
                        }
                        // Offline, unit rows the scan did not mark are removed, as in setData.
                        if (!BaseState.NET_ENBLE){
                            for (int i = unitsEmpty.size()-1;i >= 0;i--){
                                if (!unitsEmpty.get(i).isCanBLOpen()){
                                    unitsEmpty.remove(i);
                                }
                            }
                        }
                        unitAdapter.clear();
                        unitAdapter.addAll(unitsEmpty);
                        unitAdapter.notifyDataSetChanged();

                }
            },true);
        }
        /**
         * Offline source for a building's units: the devices stored by earlier online fetches,
         * queried by block label, building id and block id.
         */
        public void getDeviceData(String buildingId, Context context){

            String divideName = OpenDoorListActivity.selectdeviceName;
            // Without a real block label, whether null, empty or the placeholder, nothing is
            // queried and the unit list stays empty.
            if (divideName== null||"".equals(divideName)||divideName.equals("地块"))
                return;

            // The query runs on the io scheduler and its result is delivered on the main thread,
            // where unitItemList applies the scan. Errors are ignored.
            Disposable disposable = DeviceDatabase.getInstance().deviceLIstDao()
                    .selectUnitAll(divideName,buildingId,OpenDoorListActivity.divideId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<GetDevicesReq.Device>>() {
                        @Override
                        public void accept(List<GetDevicesReq.Device> valueBeans) throws Exception {
                            unitItemList(valueBeans);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            if (context!=null&&context instanceof BaseActivity) {
                ((BaseActivity) context).addSubscribe(disposable);
            }
        }


    }

    /**
     * 单元门holder
     */
    @LayoutId(R.layout.item_open_door2)
    public static class UnitHolder extends CommonHolder<GetDevicesReq.Device> {

        @ViewId(R.id.tv_build_name)
        TextView tv_build_name;
        @ViewId(R.id.iv_lock)
        ImageView iv_lock;
        @ViewId(R.id.tv_bl_open_door)
        ImageView tv_bl_open_door;

        /**
         * Unit rows show the remote lock when canOpenDoor is set and the Bluetooth icon when
         * canBLOpen is set; INVISIBLE keeps the row layout stable.
         */
        @Override
        public void bindData(GetDevicesReq.Device device) {
            iv_lock.setVisibility(device.isCanOpenDoor() ? View.VISIBLE : View.INVISIBLE);
            tv_bl_open_door.setVisibility(device.isCanBLOpen() ? View.VISIBLE : View.INVISIBLE);
            tv_build_name.setText(device.getEquipName());
            iv_lock.setOnClickListener(v -> {
                opendoor(device, getItemView().getContext());
            });
            tv_bl_open_door.setOnClickListener((v -> {
                // Without known permission, a tap only asks for it; the user has to tap again
                // after granting it.
                if (!isEnableBT) {
                    if (getItemView().getContext() instanceof BaseActivity) {
                        requestPermisssionA((BaseActivity) getItemView().getContext());
                    }
                } else {
                    // open casts this context to OpenDoorListActivity, so these rows work only
                    // inside this screen.
                    open(getItemView().getContext(), device.getEquipNo(), device.getDevMac(),
                            device.getAppEkey());
                }

            }));
        }
    }

    /**
     * 小区门holder
     */
    @LayoutId(R.layout.item_open_door3)
    public static class AreaDeviceHolder extends CommonHolder<GetDevicesReq.Device> {

        @ViewId(R.id.item_view)
        LinearLayout item_view;

        @ViewId(R.id.tv_build_name)
        TextView tv_build_name;

        @ViewId(R.id.iv_lock)
        ImageView iv_lock;

        @ViewId(R.id.tv_bl_open_door)
        ImageView tv_bl_open_door;
        /**
         * Community-gate rows work like UnitHolder rows, except that the remote lock is also
         * hidden offline.
         */
        @Override
        public void bindData(GetDevicesReq.Device device) {

            tv_build_name.setText(device.getEquipName());
            iv_lock.setVisibility(device.isCanOpenDoor() ? View.VISIBLE : View.INVISIBLE);
            //当小区断网时 隐藏开门按钮
            if (!BaseState.NET_ENBLE){
                iv_lock.setVisibility(View.INVISIBLE);
            }
            tv_bl_open_door.setVisibility(device.isCanBLOpen() ? View.VISIBLE : View.INVISIBLE);
            iv_lock.setOnClickListener(v -> {
                opendoor(device, getItemView().getContext());
            });
            tv_bl_open_door.setOnClickListener((v -> {
                if (!isEnableBT) {
                    if (getItemView().getContext() instanceof BaseActivity) {
                        requestPermisssionA((BaseActivity) getItemView().getContext());
                    }
                } else {
                    open(getItemView().getContext(), device.getEquipNo(), device.getDevMac(),
                            device.getAppEkey());
                }

            }));
        }
    }
    /**
     * 开门
     *
     * @param device
     * @param context
     */
    private static void opendoor(GetDevicesReq.Device device, Context context) {
        // Opens a door remotely, with the call chosen by supplier code: "3", "4" and "5" each have
        // their own APIs, and every other code uses the generic remote-open request. Each branch
        // reports the outcome through the success or failure toast layout.
        String supplierCode = device.getSupplierCode();
        if (TextUtils.equals(supplierCode, "3")) {
            // The path is built from the device's equipment code and zone code on the endpoint the
            // service flag selects. Network errors show nothing.
            RequestData.getRequest(((menjinServiceDivide ? Constants.junheOpenDoorForMenjin : Constants.junheOpenDoor) + "/" + device.getEquipCode() + "/" + device.getZoneCode()), new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(response);
                        // A false "state" shows the server's "msg", and a response that cannot be
                        // parsed shows a generic failure.
                        if (object.getBoolean("state")) {
                            ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                        } else {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, object.getString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败");
                    }
                }
            });
        } else if (TextUtils.equals(supplierCode, "4")){
            SharedPreferences sp = context.getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
            // The value stored under "UserId" is sent as the user parameter.
            String mobile = sp.getString("UserId", "");
            // The door-access service uses sfirmOpenDoorNew; other blocks use sfirmOpenDoor with
            // the extra "1" argument.
            if (menjinServiceDivide) {
                Disposable disposable  = MyApplication.get().getMenuJinApi().sfirmOpenDoorNew(mobile, device.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> {
                            if(resp.isState()){
                                ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                            } else {
                                ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, resp.getMessage());
                            }
                        }, throwable -> {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败~");
                        });

                if (context!=null&&context instanceof BaseActivity) {
                    ((BaseActivity) context).addSubscribe(disposable);
                }

            }else {
                Disposable disposable  = MyApplication.get().getCommonApi().sfirmOpenDoor(mobile, device.getId(),"1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> {
                            if(resp.isState()){
                                ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                            } else {
                                ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, resp.getMessage());
                            }
                        }, throwable -> {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败~");
                        });

                if (context!=null&&context instanceof BaseActivity) {
                    ((BaseActivity) context).addSubscribe(disposable);
                }
            }
        }else if (TextUtils.equals(supplierCode, "5")){
            SharedPreferences sp = context.getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
            String mobile = sp.getString("UserId", "");
            // For the door-access service the phone number stored by SPUtil is sent; the common
            // API gets the "UserId" value instead.
            String phone = SPUtil.getString(context, "SP_KEY_USER_MOBILE", "");
            if (menjinServiceDivide) {
                Disposable disposable  = MyApplication.get().getMenuJinApi().thinmooOpenDoor(phone, device.getId(),"1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> {
                            if(resp.isState()){
                                ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                            } else {
                                ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, resp.getMessage());
                            }
                        }, throwable -> {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败~");
                        });

                if (context!=null&&context instanceof BaseActivity) {
                    ((BaseActivity) context).addSubscribe(disposable);
                }

            }else {
                Disposable disposable  = MyApplication.get().getCommonApi().thinmooOpenDoor(mobile, device.getId(),"1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> {
                            if(resp.isState()){
                                ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                            } else {
                                ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, resp.getMessage());
                            }
                        }, throwable -> {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败~");
                        });

                if (context!=null&&context instanceof BaseActivity) {
                    ((BaseActivity) context).addSubscribe(disposable);
                }
            }
        }else {
            // Any other supplier code uses a JSON body with the device's own orgId, the account
            // and the equipment id.
            JSONObject jsonObject = new JSONObject();
            String userAccount = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserAccount", "");
            jsonObject.put("orgId", device.getOrgId());
            jsonObject.put("account", userAccount);
            jsonObject.put("equipId", device.getId());
            RequestData.getRequest(jsonObject.toString(), menjinServiceDivide ? Constants.remoteOpenDoorForMenjin : Constants.remoteOpenDoor, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(response);
                        // Here success means a numeric "code" of 0, not a boolean "state" as in
                        // the supplier "3" branch.
                        if (object.getInt("code") == 0) {
                            ToastUtil.show(context, R.layout.toast_open_door_success, R.id.textView, "开门成功");
                        } else {
                            ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, object.getString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtil.show(context, R.layout.toast_open_door_failed, R.id.textView, "开门失败");
                    }

                }

            });
        }
    }

    /**
     * Permission check used by the static holders. It only updates isEnableBT and never reloads or
     * opens anything, so the Bluetooth tap must be repeated.
     */
    private static void requestPermisssionA(BaseActivity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // Both location permissions must be granted for isEnableBT to be set.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            isEnableBT = true;
            return;
        }
        Disposable disposable = rxPermissions
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe((granted) -> {
                    if (granted) {
                        isEnableBT = true;
                    } else {
                        ToastUtil.show("蓝牙开门请先授予相关权限");
                        isEnableBT = false;
                    }
                });
        if (context instanceof BaseActivity) {
            context.addSubscribe(disposable);
        }
    }

    /**
     * Activity-side permission check called from setData. If the permissions are already granted
     * it sets isEnableBT synchronously; otherwise it asks and reacts in the callback.
     */
    private void requestPermisssion(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            isEnableBT = true;
            return;
        }
        Disposable disposable = rxPermissions
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe((granted) -> {
                    if (granted) {
                        // On the first grant the community list is fetched again, so setData runs
                        // with permission and starts the scan.
                        if (!isEnableBT)
                            getDevices("");
                        isEnableBT = true;
                    } else {
                        ToastUtil.show("蓝牙开门请先授予相关权限");
                        isEnableBT = false;
                    }
                });
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }

    /**
     * Each resume allows one scan search, and until a scan has reported a device the list is
     * reloaded, which also restarts the scan.
     */
    @Override
    public void onResume() {
        super.onResume();
        isCanSearch = true;
        if (!searchList)getDevices("");
        // Any stopSearch flag left set on ThinmooApp is cleared so that scanning can resume.
        if (ThinmooApp.getInstance().stopSearch) {
            ThinmooApp.getInstance().stopSearch = false;
        }
    }


    @Override
    public void onDestroy() {
        // isEnableBT is static and would carry over to the next screen, so it is reset here.
        activity = null;
        isEnableBT = false;
        super.onDestroy();
    }

    /**
     * Static guard so that only one Bluetooth open is in progress across all rows; it is cleared
     * when the SDK reports a result or when openDoor returns non-zero.
     */
    private static boolean pressed = false;

    /**
     * Opens a door over Bluetooth with the device's serial, MAC and key. A second tap while a
     * request is pending only shows a busy toast.
     */
    public static void open(Context context, String devSn, String devMac, String eKey) {
        final OpenDoorListActivity activity = (OpenDoorListActivity) context;

        if (pressed) {
            Toast.makeText(activity, "正在操作中...", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(activity, "开门中...", Toast.LENGTH_SHORT).show();
        }

        LibDevModel libDev = getLibDev(devSn, devMac, eKey);

        // The guard is set only after the model is built, just before the SDK call.
        pressed = true;

        // The SDK reports through setResult, which may run off the main thread, so the guard reset
        // and the toasts run on the UI thread.
        int ret = LibDevModel.openDoor(activity, libDev, new LibInterface.ManagerCallback() {
            @Override
            public void setResult(int result, Bundle bundle) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pressed = false;
                        if (result == 0) {
                            Toast.makeText(activity, "开门成功", Toast.LENGTH_SHORT).show();
                        } else if (result == 0x30) {
                            Toast.makeText(activity, "请求超时，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "开门失败:" + result, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });

        // A non-zero return means the SDK did not start the request, so the guard is cleared here
        // and the return code is shown.
        if (ret != 0) {
            pressed = false;
            Toast.makeText(activity, "RET：" + ret, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Packs the serial, MAC and key into the LibDevModel that open passes to the SDK, with a fixed
     * device type and card number.
     */
    public static LibDevModel getLibDev(String devSn, String devMac, String eKey) {
        LibDevModel device = new LibDevModel();
        device.devSn = devSn;    //设备SN码
        device.devMac = devMac;    //设备MAC地址
        device.eKey = eKey;    //设备加密key
        device.devType = 10;
        device.cardno = "0000000000";        //固定写10个0

        return device;
    }

    /**
     * 保存楼栋单元
     */
    private void saveDeviceUnit(List<Building> buildingList) {
        // Stores the building list for offline use. The work runs through
        // RxUtil.rxSchedulerHelper2, and errors are only printed.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each building is tagged with the current block code, the key getUnitData uses to
                // read it back offline.
                for (Building bean : buildingList){
                    bean.setDivideCode(code);
                }
                DeviceDatabase.getInstance().deviceUnitDao().saveList(buildingList);
                return true;
            }
        }).compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // As elsewhere, the disposable is registered with the activity through addSubscribe when
        // context is a BaseActivity.
        if (context!=null&&context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }
    /**
     * 保存设备列表
     */
    private void saveDeviceList(List<GetDevicesReq.Device> buildingList) {
        // Stores the parsed device list that setData received online, for the offline unit query
        // in getDeviceData.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DeviceDatabase.getInstance().deviceLIstDao().saveList(buildingList);
                return true;
            }
        }).compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        if (context!=null&&context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }
    /**
     * Offline source for the unit tab: it reads the buildings stored under the current block code
     * on the io scheduler and delivers them on the main thread.
     */
    public void getUnitData(){
        Disposable disposable = DeviceDatabase.getInstance().deviceUnitDao()
                .selectAll(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Building>>() {
                    @Override
                    public void accept(List<Building> valueBeans) throws Exception {
                        // An empty result keeps the current building list instead of blanking it,
                        // and errors are ignored.
                        if (valueBeans != null && valueBeans.size() > 0){
                            buildingList = valueBeans;
                            Swichstate();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        if (context!=null&&context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }
}
