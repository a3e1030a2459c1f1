/*
 * Room DAO for the table_turns rows of OfflineTurnsBean.ValueBean.TurnsBean: a live Flowable of
 * all rows ordered by itemid, a full delete and a replacing bulk insert. Room's Flowable emits the
 * whole list again after each change to the table.
 */
package com.ck.internalcontrol.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.internalcontrol.bean.OfflineTurnsBean;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface TurnsDao {
    /**
     * 查询全部数据
     */
    @Query("SELECT * FROM table_turns  ORDER BY itemid")
    Flowable<List<OfflineTurnsBean.ValueBean.TurnsBean>> selectAlls();

    /**
     * 删除
     */
    @Query("DELETE FROM table_turns")
    void deleteAll();

    /**
     * 写入
     * onConflict: 数据库中已存在重复数据时的处理策略
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveList(List<OfflineTurnsBean.ValueBean.TurnsBean> turnsBean);

}
