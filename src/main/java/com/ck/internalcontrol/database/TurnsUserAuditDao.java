/*
 * Room queries for the t_table_turns_user_audit_dimetions table, whose rows map to DimetionsBean.
 * Reads are scoped by billid and projectid, while the delete and both updates target a row by id
 * alone. saveData writes a whole batch.
 */
package com.ck.internalcontrol.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TurnsUserAuditDao {

    /**
     * Single emits once with every match, or with an empty list when the bill and project have no
     * rows.
     */
    @Query("SELECT * FROM t_table_turns_user_audit_dimetions WHERE billid = :billId AND projectid = :projectid")
    Single<List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>> selectAll(String billId, String projectid);

    //获取billid 与 项目id 下 lastUpdate 最新的一条
    @Query("SELECT * FROM t_table_turns_user_audit_dimetions WHERE billid = :billId AND projectid = :projectid ORDER BY lastUpdate DESC LIMIT 1")
    Flowable<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> selectLastUpdate(String billId,String projectid);

    /**
     * Blocks the calling thread and returns the entity directly, not a stream; Room returns null
     * when no row matches all three keys.
     */
    @Query("SELECT * FROM t_table_turns_user_audit_dimetions WHERE billid = :billId AND projectid = :projectId AND id = :id ")
    OfflineTurnsAuditDataBean.ValueBean.DimetionsBean selectById(String billId, String projectId, String id);

    /**
     * REPLACE: a row whose key collides with an existing one deletes the old row and inserts the
     * new one, so earlier values of that row are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> data);

    /**
     * Filters only by id, so it removes that id whatever bill or project the row belongs to.
     */
    @Query("DELETE FROM t_table_turns_user_audit_dimetions WHERE id = :id")
    void deleteById(String id);

    //更新检测数量、检测总数与检测状态
    @Query("UPDATE t_table_turns_user_audit_dimetions SET check_number = :checkNumber, check_sum = :checkSum, check_status = :status WHERE id = :id")
    void updateCheckData(String id, int checkNumber, int checkSum, int status);

    /**
     * Room stores the boolean as an integer, 1 for true and 0 for false.
     */
    @Query("UPDATE t_table_turns_user_audit_dimetions SET cached = :cached WHERE id = :id")
    void updateLocalCacheState(String id, boolean cached);
}
