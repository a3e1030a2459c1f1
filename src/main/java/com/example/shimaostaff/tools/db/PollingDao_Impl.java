/*
 * Implements PollingDao on the shared RoomDatabase. The constructor prepares one insertion adapter
 * and six reusable write statements. Each write method acquires its statement, binds the
 * arguments, executes it and hands the statement back in a finally block. The three LiveData
 * methods bind their query once and give the invalidation tracker a Callable that reads cursor
 * rows into PollingDbBean objects or strings each time it runs. queryVal1ByTaskId is the only read
 * that runs once, on the caller's thread. Every method depends on its SQL text matching the
 * polling_order columns.
 */
package com.example.shimaostaff.tools.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `polling_order` table (the column names come from PollingDbBean's
 * @ColumnInfo names). Writes run inside a transaction; the LiveData reads re-run after every
 * change to the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PollingDao_Impl implements PollingDao {
  // Shared by the adapter, every statement and every query below. All transactions and
  // invalidation tracking go through it.
  private final RoomDatabase __db;

  // Holds one INSERT statement that is reused across calls to insertPollingData.
  private final EntityInsertionAdapter __insertionAdapterOfPollingDbBean;

  // Each SharedSQLiteStatement is compiled on first acquire() and reused afterwards, so every
  // acquire() must be paired with release().
  private final SharedSQLiteStatement __preparedStmtOfUpdateResponseByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitValAndValTypeByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadValAndValTypeByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateValTypeByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePollingDataByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePollingDataAll;

  public PollingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollingDbBean = new EntityInsertionAdapter<PollingDbBean>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as an existing id, instead of
        // replacing it. nullif(?, 0) turns id 0 into NULL so SQLite assigns the next autoincrement
        // id. For example, a new bean with id 0 becomes a new row, while id 5 collides with row 5
        // if that row exists and is skipped.
        return "INSERT OR IGNORE INTO `polling_order`(`id`,`task_id`,`response`,`submit_val`,`upload_val`,`val_type`,`val1`,`val2`,`val3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollingDbBean value) {
        // Bind indexes follow the column list in createQuery: 1 is id, 2 is task_id, and so on up
        // to 9 for val3. Reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        bindStringOrNull(stmt, 2, value.getTaskId());
        bindStringOrNull(stmt, 3, value.getResponse());
        bindStringOrNull(stmt, 4, value.getSubmitVal());
        bindStringOrNull(stmt, 5, value.getUploadVal());
        bindStringOrNull(stmt, 6, value.getValType());
        bindStringOrNull(stmt, 7, value.getVal1());
        bindStringOrNull(stmt, 8, value.getVal2());
        bindStringOrNull(stmt, 9, value.getVal3());
      }
    };
    this.__preparedStmtOfUpdateResponseByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates every row with this task_id. If the table holds duplicates they all change, and
        // with no match nothing changes.
        final String _query = "update polling_order set response = ? where task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubmitValAndValTypeByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update polling_order set submit_val = ?,val_type = ? where task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadValAndValTypeByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update polling_order set upload_val = ?,val_type = ? where task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValTypeByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update polling_order set val_type = ? where task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePollingDataByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given task_id, not just the first.
        final String _query = "delete from polling_order where task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePollingDataAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table but keeps its schema and the autoincrement state.
        final String _query = "delete from polling_order";
        return _query;
      }
    };
  }

  // A null String is bound as SQL NULL. Because task_id = NULL is never true in SQL, a null taskId
  // makes an update or delete match no rows.
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertPollingData(final PollingDbBean pollingDbBean) {
    // Room check that throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // When an outer transaction is already open, as in PollingDbHelper.insertData, this joins it
    // and commits only when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPollingDbBean.insert(pollingDbBean);
      // Only marks success. If insert throws, this line is skipped and endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResponseByTaskId(final String taskId, final String response) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins because it reads no data.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResponseByTaskId.acquire();
    bindStringOrNull(_stmt, 1, response);
    bindStringOrNull(_stmt, 2, taskId);
    __db.beginTransaction();
    try {
      // The returned count of changed rows is discarded, so an unknown taskId is not reported as
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement is returned only after the
      // transaction has closed, even when the update throws.
      __db.endTransaction();
      __preparedStmtOfUpdateResponseByTaskId.release(_stmt);
    }
  }

  @Override
  public void updateSubmitValAndValTypeByTaskId(final String taskId, final String submit_val,
      final String val_type) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as updateResponseByTaskId. The bind order
    // must match the ? order submit_val, val_type, task_id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitValAndValTypeByTaskId.acquire();
    bindStringOrNull(_stmt, 1, submit_val);
    bindStringOrNull(_stmt, 2, val_type);
    bindStringOrNull(_stmt, 3, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubmitValAndValTypeByTaskId.release(_stmt);
    }
  }

  @Override
  public void updateUploadValAndValTypeByTaskId(final String taskId, final String upload_val,
      final String val_type) {
    __db.assertNotSuspendingTransaction();
    // The bind order upload_val, val_type, task_id mirrors the three ? in the UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadValAndValTypeByTaskId.acquire();
    bindStringOrNull(_stmt, 1, upload_val);
    bindStringOrNull(_stmt, 2, val_type);
    bindStringOrNull(_stmt, 3, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadValAndValTypeByTaskId.release(_stmt);
    }
  }

  @Override
  public void updateValTypeByTaskId(final String taskId, final String val_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValTypeByTaskId.acquire();
    // Index 1 is the new val_type and index 2 is the task_id in the WHERE clause.
    bindStringOrNull(_stmt, 1, val_type);
    bindStringOrNull(_stmt, 2, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValTypeByTaskId.release(_stmt);
    }
  }

  @Override
  public void deletePollingDataByTaskId(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePollingDataByTaskId.acquire();
    // A null taskId binds NULL, which matches no row, so nothing is deleted.
    bindStringOrNull(_stmt, 1, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePollingDataByTaskId.release(_stmt);
    }
  }

  @Override
  public void deletePollingDataAll() {
    __db.assertNotSuspendingTransaction();
    // There are no parameters to bind, so every row is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePollingDataAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePollingDataAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PollingDbBean>> queryPollingDataAll() {
    // Columns are looked up by name below, so their order in the table does not matter.
    final String _sql = "select * from polling_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the tracker watches. false means the Callable is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"polling_order"}, false, new Callable<List<PollingDbBean>>() {
      @Override
      public List<PollingDbBean> call() throws Exception {
        // Runs on the LiveData refresh thread, not the caller's. false means the cursor is read
        // directly instead of being copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so one
          // missing name fails the whole query.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfSubmitVal = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_val");
          final int _cursorIndexOfUploadVal = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_val");
          final int _cursorIndexOfValType = CursorUtil.getColumnIndexOrThrow(_cursor, "val_type");
          final int _cursorIndexOfVal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "val1");
          final int _cursorIndexOfVal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "val2");
          final int _cursorIndexOfVal3 = CursorUtil.getColumnIndexOrThrow(_cursor, "val3");
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<PollingDbBean> _result = new ArrayList<PollingDbBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PollingDbBean _item;
            _item = new PollingDbBean();
            // getString returns null for SQL NULL, so unset columns stay null on the bean.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
            _item.setResponse(_cursor.getString(_cursorIndexOfResponse));
            _item.setSubmitVal(_cursor.getString(_cursorIndexOfSubmitVal));
            _item.setUploadVal(_cursor.getString(_cursorIndexOfUploadVal));
            _item.setValType(_cursor.getString(_cursorIndexOfValType));
            _item.setVal1(_cursor.getString(_cursorIndexOfVal1));
            _item.setVal2(_cursor.getString(_cursorIndexOfVal2));
            _item.setVal3(_cursor.getString(_cursorIndexOfVal3));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a mapping step throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable itself is garbage-collected, because
        // every LiveData refresh reruns the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> queryTaskIdAll() {
    final String _sql = "select task_id from polling_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"polling_order"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is task_id, the only selected column. Duplicate rows appear as duplicate
            // strings.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<String> queryResponseByTaskId(final String taskId) {
    final String _sql = "select response from polling_order where task_id = ?";
    // Holds one bind argument. SQLite bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"polling_order"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // If several rows share the taskId, the first returned row's response is used. No row
          // gives null.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String queryVal1ByTaskId(final String taskId) {
    final String _sql = "select val1 from polling_order where task_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Blocking read on the caller's thread with no transaction. An absent row returns null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single use, because no LiveData keeps this query alive.
      _statement.release();
    }
  }
}
