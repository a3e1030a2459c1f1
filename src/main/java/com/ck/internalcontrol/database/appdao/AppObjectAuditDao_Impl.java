/*
 * Implements AppObjectAuditDao for the app_menu table. Inserts go through one
 * EntityInsertionAdapter that binds the eleven AppDefaultBean columns in a fixed order. deleteAll
 * reuses a single shared prepared statement. Both reads wrap a query in an RxRoom Flowable that
 * runs it again whenever app_menu changes. The INSERT column list, the bind indices and the cursor
 * column names must stay in step with each other and with the table schema.
 */
package com.ck.internalcontrol.database.appdao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.AppDefaultBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppObjectAuditDao_Impl implements AppObjectAuditDao {
  // Every write transaction and every read query goes through this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both saveData overloads.
  private final EntityInsertionAdapter __insertionAdapterOfAppDefaultBean;

  // Compiled once. deleteAll borrows it with acquire and hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppObjectAuditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDefaultBean = new EntityInsertionAdapter<AppDefaultBean>(__db) {
      @Override
      public String createQuery() {
        // The placeholders map by position: the first ? is alias, the fourth is enableMenu and the
        // sixth is open. The bind indices below must follow this order.
        return "INSERT OR REPLACE INTO `app_menu`(`alias`,`name`,`checked`,`enableMenu`,`id`,`open`,`parentId`,`path`,`sn`,`type`,`itemAliasList`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDefaultBean value) {
        // Each nullable String is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getChecked() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecked());
        }
        // enableMenu is a primitive int, so it is bound without a null check.
        stmt.bindLong(4, value.getEnableMenu());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        final int _tmp;
        // The boolean open is stored as 1 for true and 0 for false.
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getSn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSn());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getItemAliasList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemAliasList());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_menu";
        return _query;
      }
    };
  }

  @Override
  public void saveData(List<AppDefaultBean> list) {
    // The whole list commits together; if any row fails, none of them are saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDefaultBean.insert(list);
      // Marked successful only after the insert returns. If the insert throws, this step is
      // skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveData(AppDefaultBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDefaultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction so that the finally block can always
    // release it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete threw, so the shared statement is not
      // held forever.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<AppDefaultBean> selectAlias(String alias) {
    final String _sql = "SELECT * FROM app_menu WHERE alias = ?";
    // Borrows a pooled query object sized for one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null alias is bound as NULL, and alias = NULL is never true in SQL. The query then returns
    // no row and the callable yields null.
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    // Listing app_menu as the observed table makes the callable run again after each write to it.
    return RxRoom.createFlowable(__db, new String[]{"app_menu"}, new Callable<AppDefaultBean>() {
      @Override
      public AppDefaultBean call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, so a schema mismatch fails
          // here rather than reading a wrong column.
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfEnableMenu = _cursor.getColumnIndexOrThrow("enableMenu");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfItemAliasList = _cursor.getColumnIndexOrThrow("itemAliasList");
          final AppDefaultBean _result;
          // Only the first row from the cursor is mapped; any further rows with the same alias are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new AppDefaultBean();
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _result.setAlias(_tmpAlias);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpChecked;
            _tmpChecked = _cursor.getString(_cursorIndexOfChecked);
            _result.setChecked(_tmpChecked);
            final int _tmpEnableMenu;
            _tmpEnableMenu = _cursor.getInt(_cursorIndexOfEnableMenu);
            _result.setEnableMenu(_tmpEnableMenu);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpOpen = _tmp != 0;
            _result.setOpen(_tmpOpen);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _result.setPath(_tmpPath);
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _result.setSn(_tmpSn);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpItemAliasList;
            _tmpItemAliasList = _cursor.getString(_cursorIndexOfItemAliasList);
            _result.setItemAliasList(_tmpItemAliasList);
          } else {
            // When no row matches, the callable returns null instead of an empty bean.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query runs on every emission, so the pooled statement cannot be released after the
        // first run. It is given back only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AppDefaultBean>> getAll() {
    final String _sql = "SELECT * FROM app_menu";
    // Borrows a pooled query object with no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"app_menu"}, new Callable<List<AppDefaultBean>>() {
      @Override
      public List<AppDefaultBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfEnableMenu = _cursor.getColumnIndexOrThrow("enableMenu");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfItemAliasList = _cursor.getColumnIndexOrThrow("itemAliasList");
          // The list is presized to the cursor's row count.
          final List<AppDefaultBean> _result = new ArrayList<AppDefaultBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row. An empty table
          // yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final AppDefaultBean _item;
            _item = new AppDefaultBean();
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _item.setAlias(_tmpAlias);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpChecked;
            _tmpChecked = _cursor.getString(_cursorIndexOfChecked);
            _item.setChecked(_tmpChecked);
            final int _tmpEnableMenu;
            _tmpEnableMenu = _cursor.getInt(_cursorIndexOfEnableMenu);
            _item.setEnableMenu(_tmpEnableMenu);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _tmpOpen = _tmp != 0;
            _item.setOpen(_tmpOpen);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.setSn(_tmpSn);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpItemAliasList;
            _tmpItemAliasList = _cursor.getString(_cursorIndexOfItemAliasList);
            _item.setItemAliasList(_tmpItemAliasList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the callable is collected, for the same reason as in
        // selectAlias.
        _statement.release();
      }
    });
  }
}
