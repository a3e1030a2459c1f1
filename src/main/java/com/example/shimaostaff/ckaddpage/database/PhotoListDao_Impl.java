/*
 * Room-backed PhotoListDao over the table named by MyDatabase.TABLE_METER_CHANGE_PHONE, mapping
 * each row to a SavePicture. Writes run on the caller's thread, each in its own transaction, using
 * one reusable insert adapter and two shared delete statements built once in the constructor.
 * Reads bind their arguments at once but query only when the returned Single is subscribed,
 * building a new list from a cursor each time. The three reads share the same column-to-setter
 * mapping and differ only in their WHERE clause.
 */
package com.example.shimaostaff.ckaddpage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PhotoListDao_Impl implements PhotoListDao {
  private final RoomDatabase __db;

  /**
   * Reusable upsert for SavePicture rows, shared by saveData and saveList.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSavePicture;

  /**
   * Reused across calls; each use must pair acquire() with release(), as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same acquire/release rule, used only by deleteBtMeterId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBtMeterId;

  public PhotoListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavePicture = new EntityInsertionAdapter<SavePicture>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary-key or unique column overwrite the
        // stored one instead of failing. The table name is a literal here, unlike in the other
        // queries, so it must be kept in step with MyDatabase.TABLE_METER_CHANGE_PHONE.
        return "INSERT OR REPLACE INTO `table_meter_changee_phone`(`taskIdandresId`,`taskId`,`resId`,`photo`,`name`,`size`,`finish`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavePicture value) {
        // Each string field is bound as SQL NULL when absent; for example a picture with taskId
        // "t1" and no photo stores NULL in column 4 and reads back with getPhoto() returning null.
        if (value.getTaskIdandresId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskIdandresId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getResId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResId());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // size and finish are bound as numbers with no null branch and are read back with getInt.
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getFinish());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM "+MyDatabase.TABLE_METER_CHANGE_PHONE;
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBtMeterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM "+MyDatabase.TABLE_METER_CHANGE_PHONE + " WHERE taskId = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveList(List<SavePicture> savePicture) {
    // One transaction for the whole list makes the insert all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty list writes nothing and still commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavePicture.insert(savePicture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveData(SavePicture valueBean) {
    // Same transaction pattern as saveList for a single row, so a failed bind or insert leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavePicture.insert(valueBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released only after it ends, in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBtMeterId(String taskId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBtMeterId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null taskId binds NULL, and "taskId = NULL" never matches in SQL, so nothing is deleted.
      if (taskId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, taskId);
      }
      // Runs inside the transaction opened above, so the delete commits only if it completes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBtMeterId.release(_stmt);
    }
  }

  @Override
  public Single<List<SavePicture>> selectAll() {
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_CHANGE_PHONE;
    // The query is taken from Room's pool now, when selectAll() is called, not when the Single
    // runs; it is given back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the work: nothing touches the database until subscription, and each
    // subscription reruns the query on whatever thread subscribes, producing a new list.
    return Single.fromCallable(new Callable<List<SavePicture>>() {
      @Override
      public List<SavePicture> call() throws Exception {
        // The cursor is closed in finally, so a failure while mapping rows still frees it; the
        // exception reaches the subscriber as onError.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name once per query rather than per row; a missing column
          // throws IllegalArgumentException, which likewise becomes onError.
          final int _cursorIndexOfTaskIdandresId = _cursor.getColumnIndexOrThrow("taskIdandresId");
          final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
          final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfFinish = _cursor.getColumnIndexOrThrow("finish");
          // Presized from the row count; an empty table yields an empty list, not an error.
          final List<SavePicture> _result = new ArrayList<SavePicture>(_cursor.getCount());
          // One new SavePicture per row; getString returns null for NULL columns, so absent
          // strings round-trip as null.
          while(_cursor.moveToNext()) {
            final SavePicture _item;
            _item = new SavePicture();
            final String _tmpTaskIdandresId;
            _tmpTaskIdandresId = _cursor.getString(_cursorIndexOfTaskIdandresId);
            _item.setTaskIdandresId(_tmpTaskIdandresId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpResId;
            _tmpResId = _cursor.getString(_cursorIndexOfResId);
            _item.setResId(_tmpResId);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _item.setFinish(_tmpFinish);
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
  public Single<List<SavePicture>> selectAll(String taskIdandresId) {
    // Same shape as selectAll() with a single placeholder on taskIdandresId.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_CHANGE_PHONE + " WHERE taskIdandresId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound here, at call time, so every later subscription queries the value passed in; a null
    // binds NULL, which no row matches, giving an empty list.
    int _argIndex = 1;
    if (taskIdandresId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskIdandresId);
    }
    return Single.fromCallable(new Callable<List<SavePicture>>() {
      @Override
      public List<SavePicture> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTaskIdandresId = _cursor.getColumnIndexOrThrow("taskIdandresId");
          final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
          final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfFinish = _cursor.getColumnIndexOrThrow("finish");
          final List<SavePicture> _result = new ArrayList<SavePicture>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavePicture _item;
            _item = new SavePicture();
            final String _tmpTaskIdandresId;
            _tmpTaskIdandresId = _cursor.getString(_cursorIndexOfTaskIdandresId);
            _item.setTaskIdandresId(_tmpTaskIdandresId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpResId;
            _tmpResId = _cursor.getString(_cursorIndexOfResId);
            _item.setResId(_tmpResId);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _item.setFinish(_tmpFinish);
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
  public Single<List<SavePicture>> selectListAll(String taskId) {
    // Filters on taskId, the same column deleteBtMeterId deletes by, so the rows returned here are
    // the rows that call would remove.
    final String _sql = "SELECT * FROM "+MyDatabase.TABLE_METER_CHANGE_PHONE + " WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    return Single.fromCallable(new Callable<List<SavePicture>>() {
      @Override
      public List<SavePicture> call() throws Exception {
        // Each subscription rereads the table, so rows saved after this method was called still
        // appear.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTaskIdandresId = _cursor.getColumnIndexOrThrow("taskIdandresId");
          final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
          final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfFinish = _cursor.getColumnIndexOrThrow("finish");
          // Example: after saveList with two pictures under taskId "t1" and one under "t2",
          // selectListAll("t1") emits a list of two.
          final List<SavePicture> _result = new ArrayList<SavePicture>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavePicture _item;
            _item = new SavePicture();
            final String _tmpTaskIdandresId;
            _tmpTaskIdandresId = _cursor.getString(_cursorIndexOfTaskIdandresId);
            _item.setTaskIdandresId(_tmpTaskIdandresId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpResId;
            _tmpResId = _cursor.getString(_cursorIndexOfResId);
            _item.setResId(_tmpResId);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _item.setFinish(_tmpFinish);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other reads, tying the query's lifetime to this Callable.
        _statement.release();
      }
    });
  }
}
