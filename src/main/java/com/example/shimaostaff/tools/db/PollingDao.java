/*
 * Declares the Room statements over polling_order, mostly keyed by task_id. They cover an insert,
 * LiveData reads that re-emit whenever the table changes, synchronous updates, a single lookup,
 * and deletes. Because task_id has no unique index, every by-task statement affects all rows
 * sharing that id.
 */
package com.example.shimaostaff.tools.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PollingDao {
    /**
     * IGNORE only skips a row whose id already exists. A second row with the same task_id is still
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPollingData(PollingDbBean pollingDbBean);

    @Query("select " +
            "*" +
            " from " + MaoDatabase.TABLE_POLLING_ORDER_NAME)
    LiveData<List<PollingDbBean>> queryPollingDataAll();

    @Query("select " +
            "task_id" +
            " from " + MaoDatabase.TABLE_POLLING_ORDER_NAME)
    LiveData<List<String>> queryTaskIdAll();

    /**
     * If several rows share the task id, the first row's value is emitted. If none match, the
     * value is null.
     */
    @Query("select " +
            "response" +
            " from " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " where " + "task_id = :taskId")
    LiveData<String> queryResponseByTaskId(String taskId);

    @Query("update " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " set response = :response where task_id = :taskId")
    void updateResponseByTaskId(String taskId, String response);

    @Query("update " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " set submit_val = :submit_val,val_type = :val_type where task_id = :taskId")
    void updateSubmitValAndValTypeByTaskId(String taskId, String submit_val, String val_type);

    @Query("update " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " set upload_val = :upload_val,val_type = :val_type where task_id = :taskId")
    void updateUploadValAndValTypeByTaskId(String taskId, String upload_val, String val_type);

    @Query("update " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " set val_type = :val_type where task_id = :taskId")
    void updateValTypeByTaskId(String taskId, String val_type);

    /**
     * Runs synchronously, and the database builder does not allow main-thread queries, so call it
     * off the main thread. Returns null when no row matches.
     */
    @Query("select " +
            "val1" +
            " from " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " where " + "task_id = :taskId")
    String queryVal1ByTaskId(String taskId);

    @Query("delete from " + MaoDatabase.TABLE_POLLING_ORDER_NAME + " where task_id = :taskId")
    void deletePollingDataByTaskId(String taskId);

    @Query("delete from " + MaoDatabase.TABLE_POLLING_ORDER_NAME)
    void deletePollingDataAll();
}
