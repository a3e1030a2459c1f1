/*
 * Stores and reads audit check items in the SQLite table turns_remark_items through Room, mapping
 * each row to and from an OfflineTurnsItemsBean.ValueBean.ItemsBean. Writes go through two helpers
 * built once in the constructor and reused on every call: a batch insert-or-replace and a delete
 * by audit turn. Reads filter by audit turn, and optionally by bizDimId. Two reads return a
 * Flowable that re-queries whenever the table changes, and two return a Single that queries once
 * per subscription. Every read copies all sixteen columns into a fresh bean, and the RoomDatabase
 * held in __db is the only state these methods share.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insert adapter field is declared with a raw type, so calling insert on it is an unchecked
 * call; the annotation keeps such warnings quiet for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TurnsRemarkItemsDao_Impl implements TurnsRemarkItemsDao {
  // The database that runs every insert, delete, transaction and query here, and that the Flowable
  // reads observe for table changes.
  private final RoomDatabase __db;

  // Holds the insert-or-replace SQL and the binding logic for one bean. saveList hands it a whole
  // list, and it binds and executes once per element.
  private final EntityInsertionAdapter __insertionAdapterOfItemsBean;

  // A single reusable DELETE statement. Each deleteAllByTurnsId call acquires it and hands it
  // back, so calls must not keep it past their finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTurnsId;

  // Only SQL text and binding code are supplied here. Nothing touches the database until a DAO
  // method is called.
  public TurnsRemarkItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemsBean = new EntityInsertionAdapter<OfflineTurnsItemsBean.ValueBean.ItemsBean>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list in order, and bind() must use the same
        // positions. For example, localId is the eleventh column, so it is bound at index 11
        // inside nullif. nullif stores a localId of 0 as NULL, which makes SQLite assign the next
        // rowid if that column is an INTEGER PRIMARY KEY. With OR REPLACE, a row that clashes on a
        // key or unique column is deleted and the new one written in its place.
        return "INSERT OR REPLACE INTO `turns_remark_items`(`auditTurnsId`,`bizDimId`,`bizDimName`,`bizSubDimId`,`bizSubDimName`,`checkMethods`,`functionDimId`,`functionDimName`,`itemCode`,`itemId`,`localId`,`sampling`,`settingScore`,`standardsOfGrading`,`terms`,`sn`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTurnsItemsBean.ValueBean.ItemsBean value) {
        if (value.auditTurnsId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.auditTurnsId);
        }
        if (value.bizDimId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bizDimId);
        }
        if (value.bizDimName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bizDimName);
        }
        if (value.bizSubDimId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.bizSubDimId);
        }
        if (value.bizSubDimName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bizSubDimName);
        }
        if (value.checkMethods == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.checkMethods);
        }
        if (value.functionDimId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.functionDimId);
        }
        if (value.functionDimName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.functionDimName);
        }
        if (value.itemCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.itemCode);
        }
        if (value.itemId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.itemId);
        }
        // Bound as a long with no null check. The value 0 is special only because of the nullif in
        // the SQL above.
        stmt.bindLong(11, value.localId);
        if (value.sampling == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sampling);
        }
        // settingScore is a primitive int widened to long. It is always written as given,
        // including 0 and negative values.
        stmt.bindLong(13, value.settingScore);
        if (value.standardsOfGrading == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.standardsOfGrading);
        }
        if (value.terms == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.terms);
        }
        if (value.sn == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.sn);
        }
      }
    };
    // The WHERE clause compares with =, so only rows whose auditTurnsId equals the bound text are
    // removed.
    this.__preparedStmtOfDeleteAllByTurnsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM turns_remark_items WHERE auditTurnsId = ?";
        return _query;
      }
    };
  }

  // Inserts every bean in one transaction, so the batch lands all-or-nothing. If any insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
  // written in this call. An empty list commits an empty transaction and changes nothing.
  @Override
  public void saveList(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> value) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemsBean.insert(value);
      // Marking success must come after the whole insert loop. Once it is marked, endTransaction
      // commits instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so a transaction is never left open on __db after this
      // method returns or throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByTurnsId(String turnsId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTurnsId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null turnsId binds NULL. Because "auditTurnsId = NULL" is never true in SQL, that
      // deletes nothing rather than deleting the rows with a NULL turn.
      if (turnsId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, turnsId);
      }
      // Runs the delete. Its return value, the number of rows removed, is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, inside finally, hands the statement back to the shared
      // holder even when the delete throws, so the next call can acquire it again.
      __preparedStmtOfDeleteAllByTurnsId.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>> selectById(String turnId,
      String bizDimId) {
    final String _sql = "SELECT * FROM turns_remark_items WHERE auditTurnsId = ? AND bizDimId = ?";
    // The 2 is the number of arguments the query will hold. Positions 1 and 2 match the two ? in
    // _sql, left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As with the delete, a null argument binds NULL, which matches no row under =. The result is
    // then an empty list, not an error.
    if (turnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, turnId);
    }
    _argIndex = 2;
    if (bizDimId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizDimId);
    }
    // createFlowable watches the named table as a whole, so any write to turns_remark_items
    // re-runs call(), including writes for other turns or dimensions. Each run emits a new list.
    return RxRoom.createFlowable(__db, new String[]{"turns_remark_items"}, new Callable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsItemsBean.ValueBean.ItemsBean> call() throws Exception {
        // The same bound _statement is reused on every re-query, so the filter values stay the
        // ones passed when selectById was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws
          // IllegalArgumentException if the table has no such column, which ends the Flowable with
          // an error.
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfBizSubDimId = _cursor.getColumnIndexOrThrow("bizSubDimId");
          final int _cursorIndexOfBizSubDimName = _cursor.getColumnIndexOrThrow("bizSubDimName");
          final int _cursorIndexOfCheckMethods = _cursor.getColumnIndexOrThrow("checkMethods");
          final int _cursorIndexOfFunctionDimId = _cursor.getColumnIndexOrThrow("functionDimId");
          final int _cursorIndexOfFunctionDimName = _cursor.getColumnIndexOrThrow("functionDimName");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfSampling = _cursor.getColumnIndexOrThrow("sampling");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfStandardsOfGrading = _cursor.getColumnIndexOrThrow("standardsOfGrading");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          // The list is sized to the row count up front. With no matching rows the loop never
          // runs, and an empty list is emitted.
          final List<OfflineTurnsItemsBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsItemsBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsItemsBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsItemsBean.ValueBean.ItemsBean();
            final String _tmpAuditTurnsId;
            // getString returns null for a NULL column, so String fields come back exactly as
            // bind() wrote them.
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsId = _tmpAuditTurnsId;
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item.bizDimId = _tmpBizDimId;
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item.bizDimName = _tmpBizDimName;
            final String _tmpBizSubDimId;
            _tmpBizSubDimId = _cursor.getString(_cursorIndexOfBizSubDimId);
            _item.bizSubDimId = _tmpBizSubDimId;
            final String _tmpBizSubDimName;
            _tmpBizSubDimName = _cursor.getString(_cursorIndexOfBizSubDimName);
            _item.bizSubDimName = _tmpBizSubDimName;
            final String _tmpCheckMethods;
            _tmpCheckMethods = _cursor.getString(_cursorIndexOfCheckMethods);
            _item.checkMethods = _tmpCheckMethods;
            final String _tmpFunctionDimId;
            _tmpFunctionDimId = _cursor.getString(_cursorIndexOfFunctionDimId);
            _item.functionDimId = _tmpFunctionDimId;
            final String _tmpFunctionDimName;
            _tmpFunctionDimName = _cursor.getString(_cursorIndexOfFunctionDimName);
            _item.functionDimName = _tmpFunctionDimName;
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.itemCode = _tmpItemCode;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.itemId = _tmpItemId;
            final int _tmpLocalId;
            // localId and settingScore are read with getInt into primitive fields, so they never
            // come back null.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            final String _tmpSampling;
            _tmpSampling = _cursor.getString(_cursorIndexOfSampling);
            _item.sampling = _tmpSampling;
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.settingScore = _tmpSettingScore;
            final String _tmpStandardsOfGrading;
            _tmpStandardsOfGrading = _cursor.getString(_cursorIndexOfStandardsOfGrading);
            _item.standardsOfGrading = _tmpStandardsOfGrading;
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item.terms = _tmpTerms;
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.sn = _tmpSn;
            // Rows are added in cursor order. The SQL has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the mapping loop
          // throws.
          _cursor.close();
        }
      }

      // The query object lives as long as this callable, because every re-query needs its bound
      // values. It returns to RoomSQLiteQuery's shared pool only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>> selectFunDim(String auditTurnsId) {
    final String _sql = "SELECT * FROM turns_remark_items WHERE auditTurnsId = ?";
    // One argument slot, for the single ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null auditTurnsId matches no row, so the Flowable emits empty lists.
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    // Observes the whole table. A write for an unrelated turn still triggers a re-query and a
    // fresh, possibly identical, list.
    return RxRoom.createFlowable(__db, new String[]{"turns_remark_items"}, new Callable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsItemsBean.ValueBean.ItemsBean> call() throws Exception {
        // Runs on whatever thread RxRoom schedules for each re-query, reusing the statement bound
        // above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfBizSubDimId = _cursor.getColumnIndexOrThrow("bizSubDimId");
          final int _cursorIndexOfBizSubDimName = _cursor.getColumnIndexOrThrow("bizSubDimName");
          final int _cursorIndexOfCheckMethods = _cursor.getColumnIndexOrThrow("checkMethods");
          final int _cursorIndexOfFunctionDimId = _cursor.getColumnIndexOrThrow("functionDimId");
          final int _cursorIndexOfFunctionDimName = _cursor.getColumnIndexOrThrow("functionDimName");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfSampling = _cursor.getColumnIndexOrThrow("sampling");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfStandardsOfGrading = _cursor.getColumnIndexOrThrow("standardsOfGrading");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          // The mapping matches selectById column for column. A column added to the table must be
          // read in each of the four read methods to reach the bean.
          final List<OfflineTurnsItemsBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsItemsBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsItemsBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsItemsBean.ValueBean.ItemsBean();
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsId = _tmpAuditTurnsId;
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item.bizDimId = _tmpBizDimId;
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item.bizDimName = _tmpBizDimName;
            final String _tmpBizSubDimId;
            _tmpBizSubDimId = _cursor.getString(_cursorIndexOfBizSubDimId);
            _item.bizSubDimId = _tmpBizSubDimId;
            final String _tmpBizSubDimName;
            _tmpBizSubDimName = _cursor.getString(_cursorIndexOfBizSubDimName);
            _item.bizSubDimName = _tmpBizSubDimName;
            final String _tmpCheckMethods;
            _tmpCheckMethods = _cursor.getString(_cursorIndexOfCheckMethods);
            _item.checkMethods = _tmpCheckMethods;
            final String _tmpFunctionDimId;
            _tmpFunctionDimId = _cursor.getString(_cursorIndexOfFunctionDimId);
            _item.functionDimId = _tmpFunctionDimId;
            final String _tmpFunctionDimName;
            _tmpFunctionDimName = _cursor.getString(_cursorIndexOfFunctionDimName);
            _item.functionDimName = _tmpFunctionDimName;
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.itemCode = _tmpItemCode;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.itemId = _tmpItemId;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            final String _tmpSampling;
            _tmpSampling = _cursor.getString(_cursorIndexOfSampling);
            _item.sampling = _tmpSampling;
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.settingScore = _tmpSettingScore;
            final String _tmpStandardsOfGrading;
            _tmpStandardsOfGrading = _cursor.getString(_cursorIndexOfStandardsOfGrading);
            _item.standardsOfGrading = _tmpStandardsOfGrading;
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item.terms = _tmpTerms;
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.sn = _tmpSn;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping finishes or throws, so no cursor is left open between re-queries.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the Flowable's callable is collected. Until then it
      // stays bound to this turn id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>> selectAllExamItems(
      String auditTurnsId) {
    final String _sql = "SELECT * FROM turns_remark_items WHERE auditTurnsId = ?";
    // One argument slot, for the auditTurnsId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    // The query runs when a subscriber subscribes, on the subscribing thread. RoomDatabase.query
    // checks the calling thread, so callers should subscribe on a background scheduler unless the
    // database permits main-thread queries.
    return Single.fromCallable(new Callable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsItemsBean.ValueBean.ItemsBean> call() throws Exception {
        // Subscribing again re-runs this query with the same bound argument, and returns rows as
        // they are at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfBizSubDimId = _cursor.getColumnIndexOrThrow("bizSubDimId");
          final int _cursorIndexOfBizSubDimName = _cursor.getColumnIndexOrThrow("bizSubDimName");
          final int _cursorIndexOfCheckMethods = _cursor.getColumnIndexOrThrow("checkMethods");
          final int _cursorIndexOfFunctionDimId = _cursor.getColumnIndexOrThrow("functionDimId");
          final int _cursorIndexOfFunctionDimName = _cursor.getColumnIndexOrThrow("functionDimName");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfSampling = _cursor.getColumnIndexOrThrow("sampling");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfStandardsOfGrading = _cursor.getColumnIndexOrThrow("standardsOfGrading");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          // With no rows for the turn, the Single succeeds with an empty list, not an error.
          final List<OfflineTurnsItemsBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsItemsBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsItemsBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsItemsBean.ValueBean.ItemsBean();
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsId = _tmpAuditTurnsId;
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item.bizDimId = _tmpBizDimId;
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item.bizDimName = _tmpBizDimName;
            final String _tmpBizSubDimId;
            _tmpBizSubDimId = _cursor.getString(_cursorIndexOfBizSubDimId);
            _item.bizSubDimId = _tmpBizSubDimId;
            final String _tmpBizSubDimName;
            _tmpBizSubDimName = _cursor.getString(_cursorIndexOfBizSubDimName);
            _item.bizSubDimName = _tmpBizSubDimName;
            final String _tmpCheckMethods;
            _tmpCheckMethods = _cursor.getString(_cursorIndexOfCheckMethods);
            _item.checkMethods = _tmpCheckMethods;
            final String _tmpFunctionDimId;
            _tmpFunctionDimId = _cursor.getString(_cursorIndexOfFunctionDimId);
            _item.functionDimId = _tmpFunctionDimId;
            final String _tmpFunctionDimName;
            _tmpFunctionDimName = _cursor.getString(_cursorIndexOfFunctionDimName);
            _item.functionDimName = _tmpFunctionDimName;
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.itemCode = _tmpItemCode;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.itemId = _tmpItemId;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            final String _tmpSampling;
            _tmpSampling = _cursor.getString(_cursorIndexOfSampling);
            _item.sampling = _tmpSampling;
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.settingScore = _tmpSettingScore;
            final String _tmpStandardsOfGrading;
            _tmpStandardsOfGrading = _cursor.getString(_cursorIndexOfStandardsOfGrading);
            _item.standardsOfGrading = _tmpStandardsOfGrading;
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item.terms = _tmpTerms;
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item.sn = _tmpSn;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the Single delivers its list or error.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is collected, so repeated
      // subscriptions can reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>> selectByDimIds(String auditTurnsId,
      List<String> functionId) {
    // The SQL is assembled piece by piece because the IN list needs one ? for each element. Values
    // are never spliced into the text.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM turns_remark_items WHERE auditTurnsId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bizDimId IN (");
    // functionId must not be null: size() is called before anything else. An empty list produces
    // "bizDimId IN ()", which SQLite treats as an empty set, so the Single yields an empty list.
    final int _inputSize = functionId.size();
    // Appends comma-separated placeholders. For three ids the query ends in "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for auditTurnsId plus one per list element. For example, auditTurnsId "T1" with ids
    // ["A","B"] gives 3 slots, bound as T1 at 1, A at 2 and B at 3. The total must stay within
    // SQLite's limit on host parameters per statement.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    // List elements start at position 2, because position 1 holds the auditTurnsId placeholder
    // that comes first in the SQL.
    _argIndex = 2;
    for (String _item : functionId) {
      // A null element binds NULL, which never equals any bizDimId under IN, so it adds no rows. A
      // duplicate id adds no duplicate rows either.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The SQL and arguments are fixed before subscription. Changing the caller's list afterwards
    // does not change what this Single queries.
    return Single.fromCallable(new Callable<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsItemsBean.ValueBean.ItemsBean> call() throws Exception {
        // Each subscription queries with the arguments bound above, on the subscribing thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfBizSubDimId = _cursor.getColumnIndexOrThrow("bizSubDimId");
          final int _cursorIndexOfBizSubDimName = _cursor.getColumnIndexOrThrow("bizSubDimName");
          final int _cursorIndexOfCheckMethods = _cursor.getColumnIndexOrThrow("checkMethods");
          final int _cursorIndexOfFunctionDimId = _cursor.getColumnIndexOrThrow("functionDimId");
          final int _cursorIndexOfFunctionDimName = _cursor.getColumnIndexOrThrow("functionDimName");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfSampling = _cursor.getColumnIndexOrThrow("sampling");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfStandardsOfGrading = _cursor.getColumnIndexOrThrow("standardsOfGrading");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          // Sized to the matched row count. Rows for every listed bizDimId arrive in one list, in
          // SQLite's order, not grouped by the order of the input list.
          final List<OfflineTurnsItemsBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsItemsBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsItemsBean.ValueBean.ItemsBean _item_1;
            _item_1 = new OfflineTurnsItemsBean.ValueBean.ItemsBean();
            final String _tmpAuditTurnsId;
            _tmpAuditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item_1.auditTurnsId = _tmpAuditTurnsId;
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item_1.bizDimId = _tmpBizDimId;
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item_1.bizDimName = _tmpBizDimName;
            final String _tmpBizSubDimId;
            _tmpBizSubDimId = _cursor.getString(_cursorIndexOfBizSubDimId);
            _item_1.bizSubDimId = _tmpBizSubDimId;
            final String _tmpBizSubDimName;
            _tmpBizSubDimName = _cursor.getString(_cursorIndexOfBizSubDimName);
            _item_1.bizSubDimName = _tmpBizSubDimName;
            final String _tmpCheckMethods;
            _tmpCheckMethods = _cursor.getString(_cursorIndexOfCheckMethods);
            _item_1.checkMethods = _tmpCheckMethods;
            final String _tmpFunctionDimId;
            _tmpFunctionDimId = _cursor.getString(_cursorIndexOfFunctionDimId);
            _item_1.functionDimId = _tmpFunctionDimId;
            final String _tmpFunctionDimName;
            _tmpFunctionDimName = _cursor.getString(_cursorIndexOfFunctionDimName);
            _item_1.functionDimName = _tmpFunctionDimName;
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item_1.itemCode = _tmpItemCode;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item_1.itemId = _tmpItemId;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item_1.localId = _tmpLocalId;
            final String _tmpSampling;
            _tmpSampling = _cursor.getString(_cursorIndexOfSampling);
            _item_1.sampling = _tmpSampling;
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item_1.settingScore = _tmpSettingScore;
            final String _tmpStandardsOfGrading;
            _tmpStandardsOfGrading = _cursor.getString(_cursorIndexOfStandardsOfGrading);
            _item_1.standardsOfGrading = _tmpStandardsOfGrading;
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item_1.terms = _tmpTerms;
            final String _tmpSn;
            _tmpSn = _cursor.getString(_cursorIndexOfSn);
            _item_1.sn = _tmpSn;
            // Each cursor row becomes one new bean. Beans from earlier reads are never reused or
            // updated.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing here frees the cursor before the Single delivers its result, even when mapping
          // throws.
          _cursor.close();
        }
      }

      // Releases the per-call query object back to RoomSQLiteQuery's pool once the callable is no
      // longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
