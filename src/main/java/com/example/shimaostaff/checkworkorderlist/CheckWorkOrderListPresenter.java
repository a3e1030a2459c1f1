/*
 * Loads the pending and finished inspection work order lists from the server and passes each
 * result to the attached view. It also downloads one order's detail for offline use and drives
 * that row's progress bar, icon and label while the request runs. The downloaded detail is written
 * to the local database in stages on an RxJava io thread, and its pictures are pre-loaded through
 * Glide. Stored orders can be read back and handed to a listener. The view comes from `mView` in
 * the base presenter. Every Rx chain is registered through `addSubscribe`, so the `Activity`
 * passed in must be a `BaseActivity` or the cast fails.
 */
package com.example.shimaostaff.checkworkorderlist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.database.xcbill.CxBillIDListBean;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.XCGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.AlertDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Two request styles are used: the list calls go through `RequestData` with `ResponseCallBack`,
 * and the detail download builds its own OkHttp request with the caller's token.
 */
public class CheckWorkOrderListPresenter extends BasePresenterImpl<CheckWorkOrderListContract.View> implements CheckWorkOrderListContract.Presenter {

    @Override
    public void getXunChaGongDanDBList(int tabFlag, String userId, int page, int pageSize, String period, String timeOut, String gridId, String buildId, String unitId, String divideId, String sorted) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        if (tabFlag == 1) {
            jsonObject.addProperty("defKey", "zyxcgd_sj");
        }
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", false);
        jsonObject.addProperty("F_is_time_out", timeOut);
        jsonObject.addProperty("F_massif_id", divideId);

        if (StringUtil.isNotEmpty(period)) {
            jsonObject.addProperty("period", period);
        }
        if (StringUtil.isNotEmpty(gridId)) {
            jsonObject.addProperty("F_grid_id", gridId);
        }
        if (StringUtil.isNotEmpty(buildId)) {
            jsonObject.addProperty("F_building_id", buildId);
        }
        if (StringUtil.isNotEmpty(unitId)) {
            jsonObject.addProperty("F_unit_id", unitId);
        }
        if (StringUtil.isNotEmpty(sorted)) {
            jsonObject.addProperty("floorSort", sorted);
        }

        RequestData.getXunChaGongDanDBList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the view has detached; with `mView` null the
                // result is dropped instead of calling into a missing view.
                if (mView == null) {
                    return;
                }
                mView.getXunChaGongDanDBListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) {
                    return;
                }
                // The body is parsed with fastjson, and only a true `state` flag counts as
                // success; a `false` state reports failure just like a network error.
                XCGDListBean dbjhgdListBean = JSON.parseObject(response, XCGDListBean.class);
                if (dbjhgdListBean.isState()) {
                    mView.getXunChaGongDanDBListSuccess(dbjhgdListBean);
                } else {
                    mView.getXunChaGongDanDBListFailed();
                }
            }
        });
    }

    @Override
    public void getXunChaGongDanYBList(int tabFlag, String userId, int page, int pageSize, String period, String timeOut, String gridId, String buildId, String unitId, String divideId, String sorted) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", false);
        jsonObject.addProperty("F_is_time_out", timeOut);
        jsonObject.addProperty("F_massif_id", divideId);
        if (tabFlag == 1) {
            jsonObject.addProperty("defKey", "zyxcgd_sj");
        }

        if (StringUtil.isNotEmpty(period)) {
            jsonObject.addProperty("period", period);
        }
        if (StringUtil.isNotEmpty(gridId)) {
            jsonObject.addProperty("F_grid_id", gridId);
        }
        if (StringUtil.isNotEmpty(buildId)) {
            jsonObject.addProperty("F_building_id", buildId);
        }
        if (StringUtil.isNotEmpty(unitId)) {
            jsonObject.addProperty("F_unit_id", unitId);
        }
        if (StringUtil.isNotEmpty(sorted)) {
            jsonObject.addProperty("floorSort", sorted);
        }

        RequestData.getXunChaGongDanYBList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) {
                    return;
                }
                mView.getXunChaGongDanYBListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) {
                    return;
                }
                XCGDListBean dbjhgdListBean = JSON.parseObject(response, XCGDListBean.class);
                if (dbjhgdListBean.isState()) {
                    mView.getXunChaGongDanYBListSuccess(dbjhgdListBean);
                } else {
                    mView.getXunChaGongDanYBListFailed();
                }
            }
        });
    }

    /**
     * Downloads one order's detail for offline work and updates that row's views. The row label
     * decides the mode: "更新" means local data already exists and needs confirmation before
     * overwriting, and any other label is a first download. The three views belong to a possibly
     * recycled list row.
     */
    public void saveListItemInfo(final int position, final Activity activity, String userToken, final XCGDListBean.ValueBean.RowsBean rowsBean,
                                 final TextView txtDownload, final ProgressBar progressBar, final ImageView imgDownload) {
        final String taskId = rowsBean.getTaskId();
        // Without a task id there is nothing to request, so the mode-specific failure toast is
        // shown and no request is made.
        if (TextUtils.isEmpty(taskId)) {
            ToastUtil.show(TextUtils.equals("更新", txtDownload.getText()) ? "更新失败" : "下载失败");
            return;
        }

        // The progress bar's tag must already hold an Integer row position, or the cast fails. The
        // bar is shown only if the tag still matches this position, so a recycled row that now
        // shows another item is not marked busy.
        int tag = (int) progressBar.getTag();
        if (tag == position) {//拿当前tag看看是我的吗
            progressBar.setVisibility(View.VISIBLE);
        }
        imgDownload.setVisibility(View.GONE);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        // The detail request bypasses `RequestData` and posts `{"taskId": ...}` directly with a
        // Bearer token header.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String s = jsonObject.toString();
        RequestBody body = RequestBody.create(JSON, s);
        Request request = new Request.Builder()
                .url(Constants.Urlxcgddbxq)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        // OkHttp runs `enqueue` callbacks on a background thread, so every view change below is
        // posted through `runOnUiThread`.
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(TextUtils.equals("更新", txtDownload.getText()) ? "更新失败" : "下载失败");
                        progressBar.setVisibility(View.GONE);
                        imgDownload.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // `string()` consumes the response body, so it is read exactly once here and
                // parsed into the offline bean.
                final CheckBillOfflineBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillOfflineBean.class,
                        response.body().string());
                // Only a parsed body whose message equals the success text continues. Any other
                // result shows the failure toast and restores the row.
                if (xcgd_detailBean != null
                        && "获取成功".equals(xcgd_detailBean.getMessage())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // In update mode, a non-cancelable dialog asks before overwriting.
                            // Confirming hides the progress bar and stores the detail. Cancelling
                            // restores the update icon and label without saving.
                            if (TextUtils.equals("更新", txtDownload.getText())) {
                                AlertDialog alertDialog = new AlertDialog(txtDownload.getContext())
                                        .builder()
                                        .setTitle("")
                                        .setMsg("本地有待提交的数据，更新将覆盖，是否更新？")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                progressBar.setVisibility(View.GONE);
                                                checkAndGet(activity, xcgd_detailBean);
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                progressBar.setVisibility(View.GONE);
                                                imgDownload.setVisibility(View.VISIBLE);//更新
                                                imgDownload.setBackgroundResource(R.drawable.data_update);
                                                txtDownload.setText("更新");
                                            }
                                        });
                                alertDialog.setCancelable(false);
                                alertDialog.show();
                            } else {
                                // On a first download, the row is marked `downType` "1" and
                                // switched to the update icon and label before storing, so the
                                // next tap on this row takes the overwrite-confirmation path.
                                rowsBean.setDownType("1");
                                txtDownload.setText("更新");
                                progressBar.setVisibility(View.GONE);
                                imgDownload.setVisibility(View.VISIBLE);//更新
                                imgDownload.setBackgroundResource(R.drawable.data_update);
                                checkAndGet(activity, xcgd_detailBean);
                            }
                        }
                    });
                } else {
                    // An unparsable body or an unexpected message reuses the network-failure path
                    // with a null exception, which shows the toast and brings back the download
                    // icon.
                    onFailure(call, null);
                }

            }
        });

    }

    /**
     * Stores a downloaded detail in three stages on an io thread: the main order record, then its
     * flow-node list, then every check item from all nodes combined. The process-instance id is
     * read up front on the calling thread, so a missing level in the detail fails here before any
     * write.
     */
    private void checkAndGet(final Activity activity, final CheckBillOfflineBean detailBean) {
        final String inst_id = detailBean.getValue().getData().getZyxcgd().getProc_inst_id_();
//获取详情存储一份
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<CxBillIDListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CxBillIDListBean>> emitter) throws Exception {
                // The main record is saved first, and its flow-node list is then emitted to the
                // next stage.
                AppBaseDao.getInstance(activity).infoAuditDao().saveData(detailBean.getValue().getData().getZyxcgd());
                emitter.onNext(detailBean.getValue().getData().getZyxcgd().getSub_inspection_work_order_flow_node());
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Function<List<CxBillIDListBean>, List<CxBillIDListBean.ItemListBean>>() {
                    @Override
                    public List<CxBillIDListBean.ItemListBean> apply(List<CxBillIDListBean> billIDListBean) throws Exception {
                        // Flattens the check items of every node into one list. For example, nodes
                        // with 2 and 3 items give a list of 5.
                        List<CxBillIDListBean.ItemListBean> itemListAll = new ArrayList<>();

                        AppBaseDao.getInstance(activity).listAuditDao().saveData(billIDListBean);

                        for (CxBillIDListBean listBean : billIDListBean) {
                            itemListAll.addAll(listBean.getItemList());
                        }
                        return itemListAll;
                    }
                })
                .subscribe(new Consumer<List<CxBillIDListBean.ItemListBean>>() {
                    @Override
                    public void accept(final List<CxBillIDListBean.ItemListBean> list) throws Exception {
                        // Picture pre-loading only reads `picUrl`, so it can start before the ids
                        // below are assigned.
                        setLocalImg(activity, list);

                        for (CxBillIDListBean.ItemListBean itemListBean : list) {
                            itemListBean.setInstId(inst_id);
                            // Each item is keyed by the concatenation of its id, check id and
                            // instance id. For example, id "a", check id "b" and instance "c" give
                            // "abc", which keeps the same check item apart across different order
                            // instances.
                            itemListBean.setId_id(itemListBean.getId() + itemListBean.getCheckId() + inst_id);
                        }

                        // There is no `observeOn`, so this stage also runs on the io thread.
                        AppBaseDao.getInstance(activity).listCheckAuditDao().saveData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        ((BaseActivity) activity).addSubscribe(disposable);
    }

    /**
     * Reads every stored order on an io thread and passes the list to the listener's `setList` on
     * the main thread. A read error is swallowed, so the listener simply receives nothing.
     */
    public void checkAndSubmit(final Activity activity, final OnListClickListener clickListener) {
        List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> list = new ArrayList<>();

        Disposable disposable = AppBaseDao.getInstance(activity).infoAuditDao().selectAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>>() {
                    @Override
                    public void accept(List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> list) throws Exception {
                        clickListener.setList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        ((BaseActivity) activity).addSubscribe(disposable);
    }

    /**
     * Warms Glide's cache for every picture referenced by the items. `Observable.just` here only
     * moves the loop onto the main thread. Each `picUrl` is a JSON array of picture entries, and
     * each entry's path is appended to the `CoreManage` picture base URL. The length check above 3
     * skips very short strings, such as an empty array. Every load targets a new throwaway
     * `ImageView` that is never shown.
     */
    private void setLocalImg(final Activity activity, final List<CxBillIDListBean.ItemListBean> list) {
        Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        for (CxBillIDListBean.ItemListBean bean : list) {
                            if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                                ArrayList<CheckBillPicOfflineBean> picList = JSON.parseObject(bean.getPicUrl(), new TypeToken<ArrayList<CheckBillPicOfflineBean>>() {
                                }.getType());
                                if (picList != null && !picList.isEmpty()) {
                                    for (CheckBillPicOfflineBean offlineBean : picList) {
                                        if (offlineBean.getPath() != null && offlineBean.getPath().length() > 3) {
                                            Glide.with(activity).load(CoreManage.getPicUrl() + offlineBean.getPath()).into(new ImageView(activity));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        ((BaseActivity) activity).addSubscribe(disposable);
    }

}
