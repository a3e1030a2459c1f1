/*
 * Room queries over the app_menu table, whose name comes from AppBaseDao.APP_MENU. Rows map to
 * AppDefaultBean and are read as Flowables that follow changes to the table.
 */
package com.ck.internalcontrol.database.appdao;

import static com.ck.internalcontrol.database.appdao.AppBaseDao.APP_MENU;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.internalcontrol.bean.AppDefaultBean;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface AppObjectAuditDao {

    /**
     * Emits the whole menu again after every write to app_menu.
     */
    @Query("SELECT * FROM " + APP_MENU)
    Flowable<List<AppDefaultBean>> getAll();

    @Query("SELECT * FROM " + APP_MENU + " WHERE alias = :alias")
    Flowable<AppDefaultBean> selectAlias(String alias);

    /**
     * Both saveData overloads overwrite a conflicting row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(List<AppDefaultBean> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(AppDefaultBean bean);

    /**
     * Clears every menu row; it takes no filter.
     */
    @Query("DELETE FROM " + APP_MENU)
    void deleteAll();
}
