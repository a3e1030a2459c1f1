/*
 * Declares Room access to ItemListBean rows: single and batch saves that replace any row with the
 * same id_id, and a lookup of rows matching both instId and checkId.
 */
package com.ck.internalcontrol.database.xcbill;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CxBillIDListCheckAuditDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(CxBillIDListBean.ItemListBean data);


    /**
     * The batch save returns one row id per list element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] saveData(List<CxBillIDListBean.ItemListBean> data);


    @Query("SELECT * FROM table_xcbill_listitem_check WHERE  instId = :instId AND checkId = :checkId ")
    List<CxBillIDListBean.ItemListBean> selectAll(String instId , String checkId);

}
