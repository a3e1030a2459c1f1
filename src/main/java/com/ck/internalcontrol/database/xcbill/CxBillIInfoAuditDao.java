/*
 * Declares Room access to ZyxcgdBean rows in table_xcbill_info: a save that replaces rows on
 * conflict, and two queries returning RxJava Flowables, one for all rows and one for the row with
 * a given instId.
 */
package com.ck.internalcontrol.database.xcbill;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface CxBillIInfoAuditDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean data);


    @Query("SELECT * FROM table_xcbill_info")
    Flowable<List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>> selectAll();

    @Query("SELECT * FROM table_xcbill_info WHERE instId = :instId")
    Flowable<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> selectBean(String instId);
}
