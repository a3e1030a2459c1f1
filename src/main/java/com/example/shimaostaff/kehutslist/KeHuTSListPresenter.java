/*
 * Builds a paged, filtered and sorted JSON query for one list of records, sends it through
 * RequestData and reports the parsed result back to the attached view. getKHTSDGJList assembles
 * the body, and getUrl picks the endpoint from the tab id and the house flag. Both callbacks
 * return early when mView is null, so a response arriving after the view detaches is dropped.
 */
package com.example.shimaostaff.kehutslist;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.CustomerTicketBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class KeHuTSListPresenter extends BasePresenterImpl<KeHuTSListContract.View> implements KeHuTSListContract.Presenter {

    private Handler handler = new Handler(Looper.getMainLooper());

    public KeHuTSListPresenter() {
    }

        /**
         * Each filter string must be non-null because isEmpty is called on it; an empty string
         * omits that filter. Example: (1, 10, 0, "A", "", "", "", 0) sends page 1, pageSize 10,
         * one query F_ts_property_id EQUAL A, and uses Constants.Urlkhtsdgj.
         */
        public void getKHTSDGJList(int pageIndex, int pageSize, int tabid,String tsProperty,String tsCate,String tsState,String tsDivide,int housFlag) {

        JsonObject object=new JsonObject();
        JsonObject pageBean=new JsonObject();
        pageBean.addProperty("page",pageIndex);
        pageBean.addProperty("pageSize",pageSize);
        pageBean.addProperty("showTotal",false);
        JsonArray querys=new JsonArray();
        JsonObject name1=new JsonObject();
        name1.addProperty("property","F_ts_dk_id");
        name1.addProperty("operation","EQUAL");
        name1.addProperty("value",tsDivide);
        name1.addProperty("relation","AND");
        JsonObject name2=new JsonObject();
        name2.addProperty("property","F_ts_property_id");
        name2.addProperty("operation","EQUAL");
        name2.addProperty("value",tsProperty);
        name2.addProperty("relation","AND");
        JsonObject name3=new JsonObject();
        name3.addProperty("property","F_ts_cate_id");
        name3.addProperty("operation","EQUAL");
        name3.addProperty("value",tsCate);
        name3.addProperty("relation","AND");
        JsonObject name4=new JsonObject();
        name4.addProperty("property","F_state");
        name4.addProperty("operation","EQUAL");
        name4.addProperty("value",tsState);
        name4.addProperty("relation","AND");
        // A single sort entry orders results newest first by F_ts_time.
        JsonArray sort=new JsonArray();
        JsonObject name5=new JsonObject();
        name5.addProperty("property","F_ts_time");
        name5.addProperty("direction","DESC");

        sort.add(name5);

        object.add("pageBean",pageBean);
        // Only non-empty filters are appended, so with all four empty the querys array is empty
        // and the body carries just paging and sorting.
        if(!tsDivide.isEmpty()){
            querys.add(name1);
        }
        if(!tsProperty.isEmpty()){
            querys.add(name2);
        }
        if(!tsCate.isEmpty()){
            querys.add(name3);
        }
        if(!tsState.isEmpty()){
            querys.add(name4);
        }
        object.add("querys",querys);
        object.add("sorter",sort);
        //筛选数据
        RequestData.getRequest(object.toString(), getUrl(tabid,housFlag), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getKHTSDGJListFailed();
            }

            @Override
            public void onResponse(String json) {
                if (mView == null) return;
                CustomerTicketBean res = null;
                try {
                    // Parse errors are caught and handled the same way as a missing result.
                    res = JSON.parseObject(json, CustomerTicketBean.class);
                } catch (Exception e) {
                    res = null;
                }
                // Success needs both a parsed object and a non-null rows list; any other outcome
                // reports failure to the view.
                if (res != null && res.rows != null) {
                    mView.getKHTSDGJListSuccess(res);
                }else{
                    mView.getKHTSDGJListFailed();
                }
            }
        });
    }

    /**
     * Tab ids 0 to 4 each select a pair of endpoints; houseFlag 0 takes the first and any other
     * value the _fz one, while an unknown id falls back to the id 0 pair. Example: tabid 3 with
     * houseFlag 1 gives Constants.Urlkhtsybj_fz.
     */
    private String getUrl(int tabid,int houseFlag) {
        String url = "";
        switch (tabid) {
            case 0:
                url = houseFlag==0?Constants.Urlkhtsdgj:Constants.Urlkhtsdgj_fz;
                break;
            case 1:
                url = houseFlag==0?Constants.Urlkhtsdfk:Constants.Urlkhtsdfk_fz;
                break;
            case 2:
                url = houseFlag==0?Constants.Urlkhtsygj:Constants.Urlkhtsygj_fz;
                break;
            case 3:
                url = houseFlag==0?Constants.Urlkhtsybj:Constants.Urlkhtsybj_fz;
                break;
            case 4:
                url = houseFlag==0?Constants.Urlkhtscswd:Constants.Urlkhtscswd_fz;
                break;
            default:
                url = houseFlag==0?Constants.Urlkhtsdgj:Constants.Urlkhtsdgj_fz;
                break;
        }
        return url;
    }
}
