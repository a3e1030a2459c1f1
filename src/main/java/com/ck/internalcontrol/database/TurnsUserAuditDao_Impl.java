/*
 * Stores and reads audit dimension records in the SQLite table turns_user_audit through Room,
 * mapping each row to and from an OfflineTurnsAuditDataBean.ValueBean.DimetionsBean. The
 * constructor builds one insert adapter and three reusable write statements, all bound to the same
 * RoomDatabase, and every write method runs its statement inside a transaction on that shared
 * database. Reads come in three forms: a Single list query that runs on subscription, a blocking
 * single-row lookup, and a Flowable that re-queries whenever the table changes. All three readers
 * copy the same sixteen columns into a fresh bean and turn the integer localCacheNoUpload column
 * back into a boolean.
 */
package com.ck.internalcontrol.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed because the insertion adapter field below has the raw
 * EntityInsertionAdapter type while the object stored in it is parameterised with the bean type.
 */
@SuppressWarnings("unchecked")
public final class TurnsUserAuditDao_Impl implements TurnsUserAuditDao {
  /**
   * Every statement, transaction and query in this class goes through this one database, so the
   * write methods share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds all sixteen bean fields into it, in column
   * order, for each bean passed to saveData.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDimetionsBean;

  /**
   * Reusable compiled DELETE keyed on auditTurnsId; acquired and released around each deleteById
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled UPDATE of the three check columns for every row with a given appId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckData;

  /**
   * Reusable compiled UPDATE of the localCacheNoUpload flag for every row with a given appId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalCacheState;

  /**
   * Creating these objects does not touch the database; each SQL string is compiled only when its
   * statement is first acquired.
   */
  public TurnsUserAuditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDimetionsBean = new EntityInsertionAdapter<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a primary or unique key is deleted and the new
        // row written, so saving an existing record overwrites it instead of failing. The
        // placeholder order here must match the bind indices in bind below.
        return "INSERT OR REPLACE INTO `turns_user_audit`(`appId`,`auditTurnsId`,`auditTurnsPrjId`,`bizDimCode`,`bizDimId`,`bizDimName`,`checkDeductScore`,`checkFinalScore`,`checkStatus`,`localCacheNoUpload`,`noCheckScore`,`noReviewScore`,`reviewDeductScore`,`reviewFinalScore`,`reviewStatus`,`auditorsName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTurnsAuditDataBean.ValueBean.DimetionsBean value) {
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        // auditTurnsId and auditTurnsPrjId are read as public fields, while the other values go
        // through getters.
        if (value.auditTurnsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auditTurnsId);
        }
        if (value.auditTurnsPrjId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.auditTurnsPrjId);
        }
        if (value.getBizDimCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizDimCode());
        }
        if (value.getBizDimId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBizDimId());
        }
        if (value.getBizDimName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBizDimName());
        }
        // Primitive int scores need no null check and are widened to long for binding.
        stmt.bindLong(7, value.getCheckDeductScore());
        if (value.getCheckFinalScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheckFinalScore());
        }
        stmt.bindLong(9, value.getCheckStatus());
        final int _tmp;
        // The boolean flag is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isLocalCacheNoUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getNoCheckScore());
        stmt.bindLong(12, value.getNoReviewScore());
        stmt.bindLong(13, value.getReviewDeductScore());
        if (value.getReviewFinalScore() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReviewFinalScore());
        }
        stmt.bindLong(15, value.getReviewStatus());
        if (value.getAuditorsName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuditorsName());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder, filled by deleteById; every row sharing that auditTurnsId is
        // removed.
        final String _query = "DELETE FROM turns_user_audit WHERE auditTurnsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 are the new values and placeholder 4 is the appId filter, matching
        // the bind order in updateCheckData.
        final String _query = "UPDATE turns_user_audit SET noCheckScore = ?, checkDeductScore = ?, checkFinalScore = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalCacheState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the 1/0 flag and placeholder 2 is the appId filter.
        final String _query = "UPDATE turns_user_audit SET localCacheNoUpload = ? WHERE appId = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveData(List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> paramList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDimetionsBean.insert(paramList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String auditTurnsId) {
    // Acquiring reuses the compiled statement when it is free; the finally block must release it
    // so later callers can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, and because auditTurnsId = NULL is never true in SQL, such a
      // call deletes no rows.
      if (auditTurnsId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, auditTurnsId);
      }
      // The affected-row count returned here is discarded, so callers cannot tell whether anything
      // was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Updates every row whose appId matches, not just one. For example, updateCheckData("a", 2, 5,
   * 95) sets noCheckScore 2, checkDeductScore 5 and checkFinalScore 95 on each row with appId "a".
   * The readers fetch checkFinalScore with getString, so that 95 comes back as "95".
   */
  @Override
  public void updateCheckData(String appId, int noCheckScore, int checkDeductScore,
      int checkFinalScore) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, noCheckScore);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, checkDeductScore);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, checkFinalScore);
      _argIndex = 4;
      // A null appId binds NULL and matches no rows, so the update changes nothing.
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckData.release(_stmt);
    }
  }

  @Override
  public void updateLocalCacheState(String appId, boolean localCacheNoUpload) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalCacheState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = localCacheNoUpload ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalCacheState.release(_stmt);
    }
  }

  /**
   * Arguments are bound immediately, but the query itself runs only when the returned Single is
   * subscribed, and it runs again with the same arguments on each subscription. The pooled query
   * is released in finalize rather than after the cursor closes, so it stays usable for repeated
   * subscriptions.
   */
  @Override
  public Single<List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>> selectAll(String auditTurnsId,
      String auditTurnsPrjId) {
    final String _sql = "SELECT * FROM turns_user_audit WHERE auditTurnsId = ? AND auditTurnsPrjId = ?";
    // Takes a pooled query object sized for two arguments; the indices bound below must stay
    // within 1 to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    _argIndex = 2;
    if (auditTurnsPrjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsPrjId);
    }
    return Single.fromCallable(new Callable<List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>>() {
      @Override
      public List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> call() throws Exception {
        // The query runs on whatever thread subscribes, so scheduling is left to the caller's
        // subscribeOn.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is looked up once per query, not per row; getColumnIndexOrThrow
          // throws if the table lacks that column, and the error reaches the Single's onError.
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimCode = _cursor.getColumnIndexOrThrow("bizDimCode");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckFinalScore = _cursor.getColumnIndexOrThrow("checkFinalScore");
          final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewFinalScore = _cursor.getColumnIndexOrThrow("reviewFinalScore");
          final int _cursorIndexOfReviewStatus = _cursor.getColumnIndexOrThrow("reviewStatus");
          final int _cursorIndexOfAuditorsName = _cursor.getColumnIndexOrThrow("auditorsName");
          // The list is presized to the row count, and when no rows match it is returned empty
          // rather than null.
          final List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> _result = new ArrayList<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsAuditDataBean.ValueBean.DimetionsBean _item;
            _item = new OfflineTurnsAuditDataBean.ValueBean.DimetionsBean();
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            _item.setAppId(_tmpAppId);
            // These two fields are assigned directly, as in the insert binding, because they are
            // public fields on the bean.
            _item.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            final String _tmpBizDimCode;
            _tmpBizDimCode = _cursor.getString(_cursorIndexOfBizDimCode);
            _item.setBizDimCode(_tmpBizDimCode);
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _item.setBizDimId(_tmpBizDimId);
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _item.setBizDimName(_tmpBizDimName);
            final int _tmpCheckDeductScore;
            _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckFinalScore;
            _tmpCheckFinalScore = _cursor.getString(_cursorIndexOfCheckFinalScore);
            _item.setCheckFinalScore(_tmpCheckFinalScore);
            final int _tmpCheckStatus;
            _tmpCheckStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
            _item.setCheckStatus(_tmpCheckStatus);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            // Any nonzero value reads as true, so 1 gives true and 0 gives false; a NULL in this
            // column reads as 0 and so as false.
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _item.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _item.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpReviewDeductScore;
            _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewFinalScore;
            _tmpReviewFinalScore = _cursor.getString(_cursorIndexOfReviewFinalScore);
            _item.setReviewFinalScore(_tmpReviewFinalScore);
            final int _tmpReviewStatus;
            _tmpReviewStatus = _cursor.getInt(_cursorIndexOfReviewStatus);
            _item.setReviewStatus(_tmpReviewStatus);
            final String _tmpAuditorsName;
            _tmpAuditorsName = _cursor.getString(_cursorIndexOfAuditorsName);
            _item.setAuditorsName(_tmpAuditorsName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws partway through a row.
          _cursor.close();
        }
      }

      // Releasing the pooled query here ties its lifetime to this callable, which the Single keeps
      // for as long as it can be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread. Unless main-thread queries are enabled on the
   * database, Room throws when this is called from the main thread.
   */
  @Override
  public OfflineTurnsAuditDataBean.ValueBean.DimetionsBean selectById(String auditTurnsId,
      String auditTurnsPrjId, String bizDimId) {
    final String _sql = "SELECT * FROM turns_user_audit WHERE auditTurnsId = ? AND auditTurnsPrjId = ? AND bizDimId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    _argIndex = 2;
    if (auditTurnsPrjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsPrjId);
    }
    _argIndex = 3;
    // As with the other arguments, a null bizDimId binds NULL and makes the query match no rows,
    // so the method returns null.
    if (bizDimId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizDimId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
      final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
      final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
      final int _cursorIndexOfBizDimCode = _cursor.getColumnIndexOrThrow("bizDimCode");
      final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
      final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
      final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
      final int _cursorIndexOfCheckFinalScore = _cursor.getColumnIndexOrThrow("checkFinalScore");
      final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
      final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
      final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
      final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
      final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
      final int _cursorIndexOfReviewFinalScore = _cursor.getColumnIndexOrThrow("reviewFinalScore");
      final int _cursorIndexOfReviewStatus = _cursor.getColumnIndexOrThrow("reviewStatus");
      final int _cursorIndexOfAuditorsName = _cursor.getColumnIndexOrThrow("auditorsName");
      final OfflineTurnsAuditDataBean.ValueBean.DimetionsBean _result;
      // Only the first matching row is mapped; any further rows with the same three keys are
      // ignored, and when nothing matches the result is null.
      if(_cursor.moveToFirst()) {
        _result = new OfflineTurnsAuditDataBean.ValueBean.DimetionsBean();
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _result.setAppId(_tmpAppId);
        _result.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
        _result.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
        final String _tmpBizDimCode;
        _tmpBizDimCode = _cursor.getString(_cursorIndexOfBizDimCode);
        _result.setBizDimCode(_tmpBizDimCode);
        final String _tmpBizDimId;
        _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
        _result.setBizDimId(_tmpBizDimId);
        final String _tmpBizDimName;
        _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
        _result.setBizDimName(_tmpBizDimName);
        final int _tmpCheckDeductScore;
        _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
        _result.setCheckDeductScore(_tmpCheckDeductScore);
        final String _tmpCheckFinalScore;
        _tmpCheckFinalScore = _cursor.getString(_cursorIndexOfCheckFinalScore);
        _result.setCheckFinalScore(_tmpCheckFinalScore);
        final int _tmpCheckStatus;
        _tmpCheckStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
        _result.setCheckStatus(_tmpCheckStatus);
        final boolean _tmpLocalCacheNoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
        _tmpLocalCacheNoUpload = _tmp != 0;
        _result.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
        final int _tmpNoCheckScore;
        _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
        _result.setNoCheckScore(_tmpNoCheckScore);
        final int _tmpNoReviewScore;
        _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
        _result.setNoReviewScore(_tmpNoReviewScore);
        final int _tmpReviewDeductScore;
        _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
        _result.setReviewDeductScore(_tmpReviewDeductScore);
        final String _tmpReviewFinalScore;
        _tmpReviewFinalScore = _cursor.getString(_cursorIndexOfReviewFinalScore);
        _result.setReviewFinalScore(_tmpReviewFinalScore);
        final int _tmpReviewStatus;
        _tmpReviewStatus = _cursor.getInt(_cursorIndexOfReviewStatus);
        _result.setReviewStatus(_tmpReviewStatus);
        final String _tmpAuditorsName;
        _tmpAuditorsName = _cursor.getString(_cursorIndexOfAuditorsName);
        _result.setAuditorsName(_tmpAuditorsName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it is returned to the pool straight after the cursor is
      // closed.
      _statement.release();
    }
  }

  /**
   * The first argument is bound to the appId placeholder and the second to auditTurnsPrjId. The
   * returned Flowable queries once on subscription and again each time turns_user_audit is
   * invalidated, for example by saveData or either update method.
   */
  @Override
  public Flowable<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> selectLastUpdate(String auditTurnsId,
      String auditTurnsPrjId) {
    final String _sql = "SELECT * FROM turns_user_audit WHERE appId = ? AND auditTurnsPrjId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (auditTurnsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsId);
    }
    _argIndex = 2;
    if (auditTurnsPrjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, auditTurnsPrjId);
    }
    // Listing turns_user_audit makes any write to that table through this database trigger a fresh
    // query. A null result makes that round emit nothing, so the stream stays silent while no row
    // matches.
    return RxRoom.createFlowable(__db, new String[]{"turns_user_audit"}, new Callable<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>() {
      @Override
      public OfflineTurnsAuditDataBean.ValueBean.DimetionsBean call() throws Exception {
        // Each re-query reuses the same bound statement, so every emission uses the arguments
        // given when the Flowable was created.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimCode = _cursor.getColumnIndexOrThrow("bizDimCode");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfBizDimName = _cursor.getColumnIndexOrThrow("bizDimName");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckFinalScore = _cursor.getColumnIndexOrThrow("checkFinalScore");
          final int _cursorIndexOfCheckStatus = _cursor.getColumnIndexOrThrow("checkStatus");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewFinalScore = _cursor.getColumnIndexOrThrow("reviewFinalScore");
          final int _cursorIndexOfReviewStatus = _cursor.getColumnIndexOrThrow("reviewStatus");
          final int _cursorIndexOfAuditorsName = _cursor.getColumnIndexOrThrow("auditorsName");
          final OfflineTurnsAuditDataBean.ValueBean.DimetionsBean _result;
          // Only the first matching row is emitted; more rows for the same appId and
          // auditTurnsPrjId are not read.
          if(_cursor.moveToFirst()) {
            _result = new OfflineTurnsAuditDataBean.ValueBean.DimetionsBean();
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            _result.setAppId(_tmpAppId);
            _result.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _result.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            final String _tmpBizDimCode;
            _tmpBizDimCode = _cursor.getString(_cursorIndexOfBizDimCode);
            _result.setBizDimCode(_tmpBizDimCode);
            final String _tmpBizDimId;
            _tmpBizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            _result.setBizDimId(_tmpBizDimId);
            final String _tmpBizDimName;
            _tmpBizDimName = _cursor.getString(_cursorIndexOfBizDimName);
            _result.setBizDimName(_tmpBizDimName);
            final int _tmpCheckDeductScore;
            _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            _result.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckFinalScore;
            _tmpCheckFinalScore = _cursor.getString(_cursorIndexOfCheckFinalScore);
            _result.setCheckFinalScore(_tmpCheckFinalScore);
            final int _tmpCheckStatus;
            _tmpCheckStatus = _cursor.getInt(_cursorIndexOfCheckStatus);
            _result.setCheckStatus(_tmpCheckStatus);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            _tmpLocalCacheNoUpload = _tmp != 0;
            _result.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _result.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _result.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpReviewDeductScore;
            _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            _result.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewFinalScore;
            _tmpReviewFinalScore = _cursor.getString(_cursorIndexOfReviewFinalScore);
            _result.setReviewFinalScore(_tmpReviewFinalScore);
            final int _tmpReviewStatus;
            _tmpReviewStatus = _cursor.getInt(_cursorIndexOfReviewStatus);
            _result.setReviewStatus(_tmpReviewStatus);
            final String _tmpAuditorsName;
            _tmpAuditorsName = _cursor.getString(_cursorIndexOfAuditorsName);
            _result.setAuditorsName(_tmpAuditorsName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each query, but the statement stays open so that later
          // invalidations can run it again.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, since the Flowable may
      // run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
