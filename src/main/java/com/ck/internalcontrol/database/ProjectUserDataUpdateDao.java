/*
 * Room DAO contract for the project-user update table. It offers a replacing insert and two
 * updates of the local-only upload flag: one for every row of an audit turn, one for a single id.
 * Reads come either as a deferred Single or as blocking calls. selectById's Single fails when no
 * row matches, while selectById2 and selectTimeStamp return null instead.
 */
package com.ck.internalcontrol.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ProjectUserDataUpdateDao {
    /**写入*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(ProjectUserDataUpdate projectUserDatas);

    /**更新auditTurn 上传状态*/
    @Query("UPDATE table_project_user_data_update SET localCacheNoUpload = :localCacheNoUpload  WHERE auditTurnsId = :auditTurnsId" )
    void updateListState(String auditTurnsId,boolean localCacheNoUpload);
    /**更新当前的状态*/
    @Query("UPDATE table_project_user_data_update SET localCacheNoUpload = :localCacheNoUpload  WHERE id = :id" )
    void updateState(String id,boolean localCacheNoUpload);

    /**获取数据*/
    @Query("SELECT * FROM table_project_user_data_update")
    Single<List<ProjectUserDataUpdate>> selectAll();
    /**根据ID查询数据*/
    @Query("SELECT * FROM table_project_user_data_update WHERE id = :id")
    Single<ProjectUserDataUpdate> selectById(String id);

    /**根据ID同步查询数据，无结果时返回null*/
    @Query("SELECT * FROM table_project_user_data_update WHERE id = :id")
    ProjectUserDataUpdate selectById2(String id);
    /**查询时间戳*/
    @Query("SELECT timestamp FROM table_project_user_data_update WHERE id = :id")
    Long selectTimeStamp(String id);

}
