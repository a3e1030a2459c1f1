/*
 * Holds the state for a charge-bill screen: a CommonApi service, optional status and building-id
 * filters, and maps of grid data. getSyncData queries buildings with owed bills using whichever
 * filters are set. It stores each returned grid's building list in dataItemMap under its grid id
 * and then refreshes the adapter.
 */
package com.example.shimaostaff.ckaddpage.pos;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.CommonApi;
import com.example.shimaostaff.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 收费账单
 */
public class SelectPosPayTypeListActivity extends BaseActivity {

    /**
     * Optional status filter; when non-null it is sent as a JSON array string under "status".
     */
    private ArrayList<String> mFilterArreas;

    private CommonApi api;

    private List<BuildingListBean.ListBean> dataList = new ArrayList<>();
    private CommonAdapter<BuildingListBean.ListBean> adapter;

    /**
     * LinkedHashMap keeps grids in the order the server returns them. A repeated grid id replaces
     * that grid's list. Entries from earlier syncs are never removed here.
     */
    private Map<String, List<BuildingListBean.BuildingDtoListBean>> dataItemMap = new LinkedHashMap<>();
    private Map<String, GridOwnNumBean> gridOwnNumMap = new LinkedHashMap<>();
    private List<BuildingListBean.BuildDataListBean> allBuildingList = new ArrayList<>();

    /**
     * Optional building filter, sent as a JSON array string under "buildingIds" when non-null.
     */
    private List<String> mFilterBuildingIds;

    @Override
    protected int setContentId() {
        return R.layout.activity_select_type_list;
    }

    @Override
    protected void initViews() {
        // Must run before getSyncData, which calls api without checking it.
        api = AppHttpClient.getInstance(false).getService(CommonApi.class);
    }

    /**
     * 同步欠费账单
     */
    private void getSyncData() {
        // A filter that is null is left out of the request entirely. For example, ids ["a","b"]
        // are sent as the single string value "[\"a\",\"b\"]".
        Map<String, Object> params = new HashMap<>();
        if (mFilterArreas != null) {
            params.put("status", GsonHelper.toJson(mFilterArreas));
        }

        if (mFilterBuildingIds != null) {
            params.put("buildingIds", GsonHelper.toJson(mFilterBuildingIds));
        }
        RxRequestCenter.queryData(this, api.getSyncOweBuilding(params), new RxCallBack<BuildingListBean>() {
            @Override
            public void onSuccess(BuildingListBean buildingListBean) {
                if (!buildingListBean.isState()) {
                    ToastUtil.show(buildingListBean.getMessage());
                    return;
                }
                // Walks every grid in value.gridData.list and maps its gridId to its
                // buildingDtoList.
                for (BuildingListBean.ListBean bean : buildingListBean.getValue().getGridData().getList()) {
                    dataItemMap.put(bean.getGridId(), bean.getBuildingDtoList());
                }
                // adapter must already be assigned when a successful response arrives.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

}
