/*
 * Declares Room queries on turns_remark_items that map rows to ItemsBean, and Room generates their
 * implementation. Every query and the delete filter by turnsId.
 */
package com.ck.internalcontrol.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.internalcontrol.bean.OfflineTurnsItemsBean.ValueBean.ItemsBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * saveList replaces rows that clash on a key. The two group by queries use select *, so SQLite
 * returns one row per funDimId or per id, with the other columns taken from one row of that group.
 * Flowable methods re-emit on table changes, while Single methods emit once.
 */
@Dao
public interface TurnsRemarkItemsDao {
    //保存题目数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveList(List<ItemsBean> list);

    //查询题目
    @Query("select * from turns_remark_items where turnsId =:turnsId and funDimId =:id")
    Flowable<List<ItemsBean>> selectById(String turnsId, String id);

    //查询题目
    @Query("select * from turns_remark_items where turnsId =:turnsId and funDimId in (:dimIds)")
    Single<List<ItemsBean>> selectByDimIds(String turnsId, List<String> dimIds);

    //查询某个工程下的所有的考评维度
    @Query("select * from turns_remark_items where turnsId =:turnsId group by funDimId")
    Flowable<List<ItemsBean>> selectFunDim(String turnsId);

    //查询所有的题目数据
    @Query("select * from turns_remark_items where turnsId =:turnsId group by id")
    Single<List<ItemsBean>> selectAllExamItems(String turnsId);

    //按照工程id删除所有的数据
    @Query("delete from turns_remark_items where turnsId =:turnId")
    void deleteAllByTurnsId(String turnId);
}
