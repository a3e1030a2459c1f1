/*
 * Room queries for t_table_turns_user_audit_items rows mapped to ItemsBean. Rows are looked up by
 * billid and projectid, narrowed to one dimid or to a set of dimid values.
 */
package com.ck.internalcontrol.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TurnsUserAuditItemDao {
    /**
     * Flowable re-emits the full table each time t_table_turns_user_audit_items is written.
     */
    @Query("SELECT * FROM t_table_turns_user_audit_items")
    Flowable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectAll();

    /**
     * The dimData argument is bound to the dimid column.
     */
    @Query("SELECT * FROM t_table_turns_user_audit_items WHERE billid = :billid AND dimid = :dimData AND projectid = :projectid")
    Observable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectById(String billid, String dimData, String projectid);

    /**
     * Room expands :dimids into one placeholder per list element, so a list of three ids becomes
     * IN (?,?,?).
     */
    @Query("SELECT * FROM t_table_turns_user_audit_items WHERE billid = :billid AND projectid = :projectid AND dimid IN (:dimids)")
    Single<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectByDimIds(String billid, String projectid, List<String> dimids);

    @Query("SELECT * FROM t_table_turns_user_audit_items WHERE billid = :billid AND projectid = :projectid")
    Single<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectProjectItems(String billid, String projectid);

    /**
     * On a key conflict, REPLACE deletes the existing row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> data);

    /**
     * Matches only on id, ignoring billid and projectid.
     */
    @Query("DELETE FROM t_table_turns_user_audit_items WHERE id = :id")
    void deleteById(String id);
}
