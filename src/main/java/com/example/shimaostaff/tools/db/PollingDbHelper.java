/*
 * Gives the rest of the app access to the polling DAO. A lazily created singleton looks the DAO up
 * from MaoDatabase on every call instead of caching it, and reads pass straight through as
 * LiveData. insertData replaces a task's stored response by deleting and inserting inside one
 * transaction on an Rx pipeline.
 */
package com.example.shimaostaff.tools.db;

import androidx.lifecycle.LiveData;

import com.ck.internalcontrol.framehelper.rxjava.RxUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 离线巡查工单的本地存储（MaoDatabase 的 polling_order 表），每个 taskId 保留一条下载的工单详情。
 * 查询返回 LiveData；insertData 在 io 线程写入，写完在主线程回调；
 * deletePollingDataByTaskId、clearData 同步执行，须在后台线程调用。
 */
public class PollingDbHelper {

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile PollingDbHelper instance;

    public static PollingDbHelper getInstance() {
        if (instance == null) {
            synchronized (PollingDbHelper.class) {
                if (instance == null) {
                    instance = new PollingDbHelper();
                }
            }
        }
        return instance;
    }

    private PollingDao dao() {
        return MaoDatabase.getInstance().pollingDao();
    }

    /**
     * 已下载的全部 taskId
     */
    public LiveData<List<String>> queryAllTaskId() {
        return dao().queryTaskIdAll();
    }

    /**
     * 该 taskId 下载的工单详情，没有时为 null
     */
    public LiveData<String> queryResponseByTaskId(String taskId) {
        return dao().queryResponseByTaskId(taskId);
    }

    /**
     * 保存下载的工单详情。再次下载（更新）时先删去该 taskId 原有的记录，再插入新的。
     * 成功后在主线程以 taskId 回调 onSuccess。
     */
    public void insertData(String response, String taskId, Consumer<String> onSuccess) {
        Observable.fromCallable(() -> {
            PollingDbBean bean = new PollingDbBean();
            bean.setTaskId(taskId);
            bean.setResponse(response);
            // Doing the delete and insert in one transaction means observers never see the task
            // missing between the two steps. A failed insert leaves the old row in place.
            MaoDatabase.getInstance().runInTransaction(() -> {
                dao().deletePollingDataByTaskId(taskId);
                dao().insertPollingData(bean);
            });
            return taskId;
        }).compose(RxUtil.<String>rxSchedulerHelper2())
                .subscribe(onSuccess, Throwable::printStackTrace);
    }

    public void deletePollingDataByTaskId(String taskId) {
        dao().deletePollingDataByTaskId(taskId);
    }

    public void clearData() {
        dao().deletePollingDataAll();
    }
}
