/*
 * Declares the storage calls for table_xcbill_listitem: saveData writes a list of CxBillIDListBean
 * rows, replacing conflicting ones, and selectAll returns every row with a given procInstId.
 */
package com.ck.internalcontrol.database.xcbill;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CxBillIDListAuditDao {

    /**
     * 存储数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] saveData(List<CxBillIDListBean> roleBeans);

    //查询列表
    @Query("SELECT * FROM table_xcbill_listitem WHERE procInstId = :procInstId")
    List<CxBillIDListBean> selectAll(String procInstId );
}
