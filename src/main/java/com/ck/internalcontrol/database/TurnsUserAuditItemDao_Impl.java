/*
 * Stores and reads audit items of type OfflineTurnsAuditDataBean.ValueBean.ItemsBean in the SQLite
 * table table_turns_user_audit_item through Room. Writes use an insertion adapter that runs INSERT
 * OR REPLACE over 30 columns and a shared DELETE statement, and each write runs inside a
 * transaction on the single RoomDatabase the class holds. Each read builds a RoomSQLiteQuery,
 * binds its filter values when the method is called, and hands RxJava a Callable that maps cursor
 * columns by name onto a fresh bean per row. selectAll and selectById re-run their query whenever
 * the table changes, while selectProjectItems and selectByDimIds query once per subscription.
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

import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TurnsUserAuditItemDao. Every statement it runs is prepared against the database
 * passed to the constructor, so all reads and writes through one instance go to that single
 * database.
 */
@SuppressWarnings("unchecked")
public final class TurnsUserAuditItemDao_Impl implements TurnsUserAuditItemDao {
  /**
   * Database that owns the transactions, query execution and change notifications for every method
   * here. The Flowable and Observable readers rely on its change notifications to know when to
   * query again.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every saveData call. It compiles the INSERT
   * statement from createQuery and calls bind once for each entity it inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItemsBean;

  /**
   * Single compiled DELETE statement shared across calls. acquire hands it out and release returns
   * it for reuse, which is why deleteById releases it in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only wires the insertion adapter and the delete statement to the database. No SQL runs until
   * one of the DAO methods is called.
   */
  public TurnsUserAuditItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemsBean = new EntityInsertionAdapter<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that collides with an existing row on a unique or
        // primary key constraint replaces that row instead of failing, so saving the same item
        // twice leaves one row. The 30 placeholders map one to one, in order, onto the column
        // list, and bind must use the same positions.
        return "INSERT OR REPLACE INTO `table_turns_user_audit_item`(`appId`,`auditTurnsId`,`auditTurnsPrjId`,`bizDimId`,`checkBy`,`checkComment`,`checkDate`,`checkDeductScore`,`checkPictures`,`commonRate`,`doCheck`,`doReviewCheck`,`isCommonIssue`,`itemCode`,`itemId`,`localCacheNoUpload`,`noCheckScore`,`noReviewScore`,`oldDeductScore`,`oldNoCheckScore`,`reviewBy`,`reviewComment`,`reviewDate`,`reviewDeductScore`,`reviewPictures`,`settingScore`,`timeStamp`,`turnsFlag`,`funcDimName`,`funcDimId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTurnsAuditDataBean.ValueBean.ItemsBean value) {
        // The first four columns come from public fields rather than getters. The readers write
        // them back the same way, through direct field assignment.
        if (value.appId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.appId);
        }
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
        if (value.bizDimId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.bizDimId);
        }
        if (value.getCheckBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckBy());
        }
        if (value.getCheckComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckComment());
        }
        if (value.getCheckDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCheckDate());
        }
        // checkDeductScore is an Integer, so an unset score is stored as NULL rather than as a
        // number. The readers keep that distinction by testing isNull before calling getInt.
        if (value.getCheckDeductScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCheckDeductScore());
        }
        if (value.getCheckPictures() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCheckPictures());
        }
        // These four values are bound without a null test, so their getters yield primitives. The
        // int is widened to long for bindLong, and the readers narrow it back with getInt.
        stmt.bindLong(10, value.getCommonRate());
        stmt.bindLong(11, value.getDoCheck());
        stmt.bindLong(12, value.getDoReviewCheck());
        stmt.bindLong(13, value.getIsCommonIssue());
        if (value.getItemCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getItemCode());
        }
        // itemId is stored like any other nullable text column. Nothing in this class requires it
        // to be set before an insert.
        if (value.getItemId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers turn any
        // non-zero value back into true.
        stmt.bindLong(16, value.isLocalCacheNoUpload() ? 1L : 0L);
        stmt.bindLong(17, value.getNoCheckScore());
        stmt.bindLong(18, value.getNoReviewScore());
        stmt.bindLong(19, value.getOldDeductScore());
        stmt.bindLong(20, value.getOldNoCheckScore());
        if (value.getReviewBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReviewBy());
        }
        if (value.getReviewComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReviewComment());
        }
        if (value.getReviewDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReviewDate());
        }
        // This is the second nullable score column, and it follows the same rule as placeholder 8:
        // an unset value is stored as NULL, not as a number.
        if (value.getReviewDeductScore() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getReviewDeductScore());
        }
        if (value.getReviewPictures() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReviewPictures());
        }
        stmt.bindLong(26, value.getSettingScore());
        // timeStamp goes in with bindLong and comes back with getLong, so the full 64-bit value
        // survives the round trip.
        stmt.bindLong(27, value.getTimeStamp());
        stmt.bindLong(28, value.getTurnsFlag());
        // Placeholders 29 and 30 are the last two columns of the INSERT list. Adding a column
        // means extending the list, the placeholder count and these bind positions together, or
        // values land in the wrong columns.
        if (value.getFuncDimName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFuncDimName());
        }
        if (value.getFuncDimId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFuncDimId());
        }
      }
    };
    // Removes every row of one audit round, whatever its project or dimension, because only
    // auditTurnsId is matched.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_turns_user_audit_item WHERE auditTurnsId = ?";
      }
    };
  }

  @Override
  public void saveData(List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> obj) {
    __db.beginTransaction();
    try {
      // insert binds and executes once per element, in list order. When two elements of the list
      // collide on a unique key, the later element is the row that remains.
      __insertionAdapterOfItemsBean.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String auditTurnsId) {
    // Acquired before the try block so that the finally block can always release it. Release
    // happens after endTransaction, so the statement returns to the pool only once it is no longer
    // in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL. Because auditTurnsId = NULL is never true in SQL, such a call
      // deletes nothing.
      if (auditTurnsId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, auditTurnsId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectAll() {
    final String _sql = "SELECT * FROM table_turns_user_audit_item";
    // The query object is created once here and reused by every re-run of the callable below. It
    // goes back to Room's pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells RxRoom which changes trigger a new query. A write through
    // saveData or deleteById therefore makes every live selectAll stream emit again.
    return RxRoom.createFlowable(__db, new String[]{"table_turns_user_audit_item"}, new Callable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> call() throws Exception {
        // The query runs on whatever thread executes the callable. The cursor is closed in the
        // finally block even when a column lookup or row mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, so the order in which SELECT *
          // returns columns does not matter. getColumnIndexOrThrow throws IllegalArgumentException
          // when a column is absent from the result.
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfCheckBy = _cursor.getColumnIndexOrThrow("checkBy");
          final int _cursorIndexOfCheckComment = _cursor.getColumnIndexOrThrow("checkComment");
          final int _cursorIndexOfCheckDate = _cursor.getColumnIndexOrThrow("checkDate");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckPictures = _cursor.getColumnIndexOrThrow("checkPictures");
          final int _cursorIndexOfCommonRate = _cursor.getColumnIndexOrThrow("commonRate");
          final int _cursorIndexOfDoCheck = _cursor.getColumnIndexOrThrow("doCheck");
          final int _cursorIndexOfDoReviewCheck = _cursor.getColumnIndexOrThrow("doReviewCheck");
          final int _cursorIndexOfIsCommonIssue = _cursor.getColumnIndexOrThrow("isCommonIssue");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfOldDeductScore = _cursor.getColumnIndexOrThrow("oldDeductScore");
          final int _cursorIndexOfOldNoCheckScore = _cursor.getColumnIndexOrThrow("oldNoCheckScore");
          final int _cursorIndexOfReviewBy = _cursor.getColumnIndexOrThrow("reviewBy");
          final int _cursorIndexOfReviewComment = _cursor.getColumnIndexOrThrow("reviewComment");
          final int _cursorIndexOfReviewDate = _cursor.getColumnIndexOrThrow("reviewDate");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewPictures = _cursor.getColumnIndexOrThrow("reviewPictures");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final int _cursorIndexOfTurnsFlag = _cursor.getColumnIndexOrThrow("turnsFlag");
          final int _cursorIndexOfFuncDimName = _cursor.getColumnIndexOrThrow("funcDimName");
          final int _cursorIndexOfFuncDimId = _cursor.getColumnIndexOrThrow("funcDimId");
          // Sized in advance with the row count. An empty table yields an empty list, never null.
          final List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>(_cursor.getCount());
          // Each row becomes a new bean, so a list emitted after a change shares no objects with
          // lists emitted earlier.
          while(_cursor.moveToNext()) {
            final OfflineTurnsAuditDataBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
            // getString returns null for a NULL cell, so the text columns need no isNull test.
            _item.appId = _cursor.getString(_cursorIndexOfAppId);
            _item.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            _item.bizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            final String _tmpCheckBy;
            _tmpCheckBy = _cursor.getString(_cursorIndexOfCheckBy);
            _item.setCheckBy(_tmpCheckBy);
            final String _tmpCheckComment;
            _tmpCheckComment = _cursor.getString(_cursorIndexOfCheckComment);
            _item.setCheckComment(_tmpCheckComment);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            _item.setCheckDate(_tmpCheckDate);
            final Integer _tmpCheckDeductScore;
            // Unlike the text columns, this Integer needs an explicit isNull check. Without it,
            // getInt would be asked for a number from a NULL cell and the unset state written by
            // bind would be lost.
            if (_cursor.isNull(_cursorIndexOfCheckDeductScore)) {
              _tmpCheckDeductScore = null;
            } else {
              _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            }
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckPictures;
            _tmpCheckPictures = _cursor.getString(_cursorIndexOfCheckPictures);
            _item.setCheckPictures(_tmpCheckPictures);
            // Columns bound from primitive getters are read straight back with getInt, with no
            // null handling.
            final int _tmpCommonRate;
            _tmpCommonRate = _cursor.getInt(_cursorIndexOfCommonRate);
            _item.setCommonRate(_tmpCommonRate);
            final int _tmpDoCheck;
            _tmpDoCheck = _cursor.getInt(_cursorIndexOfDoCheck);
            _item.setDoCheck(_tmpDoCheck);
            final int _tmpDoReviewCheck;
            _tmpDoReviewCheck = _cursor.getInt(_cursorIndexOfDoReviewCheck);
            _item.setDoReviewCheck(_tmpDoReviewCheck);
            final int _tmpIsCommonIssue;
            _tmpIsCommonIssue = _cursor.getInt(_cursorIndexOfIsCommonIssue);
            _item.setIsCommonIssue(_tmpIsCommonIssue);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.setItemCode(_tmpItemCode);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            // For example, a stored 1 gives true and 0 gives false; any other non-zero value, such
            // as 2, also gives true.
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _item.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _item.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpOldDeductScore;
            _tmpOldDeductScore = _cursor.getInt(_cursorIndexOfOldDeductScore);
            _item.setOldDeductScore(_tmpOldDeductScore);
            final int _tmpOldNoCheckScore;
            _tmpOldNoCheckScore = _cursor.getInt(_cursorIndexOfOldNoCheckScore);
            _item.setOldNoCheckScore(_tmpOldNoCheckScore);
            final String _tmpReviewBy;
            _tmpReviewBy = _cursor.getString(_cursorIndexOfReviewBy);
            _item.setReviewBy(_tmpReviewBy);
            final String _tmpReviewComment;
            _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
            _item.setReviewComment(_tmpReviewComment);
            final String _tmpReviewDate;
            _tmpReviewDate = _cursor.getString(_cursorIndexOfReviewDate);
            _item.setReviewDate(_tmpReviewDate);
            final Integer _tmpReviewDeductScore;
            // Same NULL-preserving read as checkDeductScore, applied to the review score.
            if (_cursor.isNull(_cursorIndexOfReviewDeductScore)) {
              _tmpReviewDeductScore = null;
            } else {
              _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            }
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewPictures;
            _tmpReviewPictures = _cursor.getString(_cursorIndexOfReviewPictures);
            _item.setReviewPictures(_tmpReviewPictures);
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.setSettingScore(_tmpSettingScore);
            final long _tmpTimeStamp;
            // Read as a long to match the bindLong write, so no narrowing to int happens here.
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTurnsFlag;
            _tmpTurnsFlag = _cursor.getInt(_cursorIndexOfTurnsFlag);
            _item.setTurnsFlag(_tmpTurnsFlag);
            final String _tmpFuncDimName;
            _tmpFuncDimName = _cursor.getString(_cursorIndexOfFuncDimName);
            _item.setFuncDimName(_tmpFuncDimName);
            final String _tmpFuncDimId;
            _tmpFuncDimId = _cursor.getString(_cursorIndexOfFuncDimId);
            _item.setFuncDimId(_tmpFuncDimId);
            // Rows are added in cursor order. The query has no ORDER BY, so callers get whatever
            // order SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool when the callable is garbage-collected, which can only
      // happen after the stream that holds it is gone. Until then, each re-run reuses the same
      // query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectById(
      String auditTurnsId, String auditTurnsPrjId, String bizDimId) {
    final String _sql = "SELECT * FROM table_turns_user_audit_item WHERE auditTurnsId = ? AND auditTurnsPrjId = ? AND bizDimId = ?";
    // 3 is the number of ? placeholders in _sql, and the bind positions below must stay between 1
    // and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Any null argument is bound as NULL. Because col = NULL is never true in SQL, a call with a
    // null argument emits only empty lists.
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
    if (bizDimId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizDimId);
    }
    // createObservable watches the same table as selectAll, so each write re-runs this filtered
    // query with the values bound above.
    return RxRoom.createObservable(__db, new String[]{"table_turns_user_audit_item"}, new Callable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> call() throws Exception {
        // Runs the bound three-filter query; the cursor is closed in the finally block below
        // whether mapping succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same name-based column lookup as selectAll. The row mapping below is kept identical
          // across all four readers, so every method returns beans filled in the same way.
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfCheckBy = _cursor.getColumnIndexOrThrow("checkBy");
          final int _cursorIndexOfCheckComment = _cursor.getColumnIndexOrThrow("checkComment");
          final int _cursorIndexOfCheckDate = _cursor.getColumnIndexOrThrow("checkDate");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckPictures = _cursor.getColumnIndexOrThrow("checkPictures");
          final int _cursorIndexOfCommonRate = _cursor.getColumnIndexOrThrow("commonRate");
          final int _cursorIndexOfDoCheck = _cursor.getColumnIndexOrThrow("doCheck");
          final int _cursorIndexOfDoReviewCheck = _cursor.getColumnIndexOrThrow("doReviewCheck");
          final int _cursorIndexOfIsCommonIssue = _cursor.getColumnIndexOrThrow("isCommonIssue");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfOldDeductScore = _cursor.getColumnIndexOrThrow("oldDeductScore");
          final int _cursorIndexOfOldNoCheckScore = _cursor.getColumnIndexOrThrow("oldNoCheckScore");
          final int _cursorIndexOfReviewBy = _cursor.getColumnIndexOrThrow("reviewBy");
          final int _cursorIndexOfReviewComment = _cursor.getColumnIndexOrThrow("reviewComment");
          final int _cursorIndexOfReviewDate = _cursor.getColumnIndexOrThrow("reviewDate");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewPictures = _cursor.getColumnIndexOrThrow("reviewPictures");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final int _cursorIndexOfTurnsFlag = _cursor.getColumnIndexOrThrow("turnsFlag");
          final int _cursorIndexOfFuncDimName = _cursor.getColumnIndexOrThrow("funcDimName");
          final int _cursorIndexOfFuncDimId = _cursor.getColumnIndexOrThrow("funcDimId");
          // When no row matches, the list is empty and the stream still emits it.
          final List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsAuditDataBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
            _item.appId = _cursor.getString(_cursorIndexOfAppId);
            _item.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            _item.bizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            final String _tmpCheckBy;
            _tmpCheckBy = _cursor.getString(_cursorIndexOfCheckBy);
            _item.setCheckBy(_tmpCheckBy);
            final String _tmpCheckComment;
            _tmpCheckComment = _cursor.getString(_cursorIndexOfCheckComment);
            _item.setCheckComment(_tmpCheckComment);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            _item.setCheckDate(_tmpCheckDate);
            final Integer _tmpCheckDeductScore;
            // A NULL checkDeductScore stays null on the bean rather than becoming a number.
            if (_cursor.isNull(_cursorIndexOfCheckDeductScore)) {
              _tmpCheckDeductScore = null;
            } else {
              _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            }
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckPictures;
            _tmpCheckPictures = _cursor.getString(_cursorIndexOfCheckPictures);
            _item.setCheckPictures(_tmpCheckPictures);
            final int _tmpCommonRate;
            _tmpCommonRate = _cursor.getInt(_cursorIndexOfCommonRate);
            _item.setCommonRate(_tmpCommonRate);
            final int _tmpDoCheck;
            _tmpDoCheck = _cursor.getInt(_cursorIndexOfDoCheck);
            _item.setDoCheck(_tmpDoCheck);
            final int _tmpDoReviewCheck;
            _tmpDoReviewCheck = _cursor.getInt(_cursorIndexOfDoReviewCheck);
            _item.setDoReviewCheck(_tmpDoReviewCheck);
            final int _tmpIsCommonIssue;
            _tmpIsCommonIssue = _cursor.getInt(_cursorIndexOfIsCommonIssue);
            _item.setIsCommonIssue(_tmpIsCommonIssue);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.setItemCode(_tmpItemCode);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            // Any non-zero stored value maps to true, so a row written with 1 reads back as true.
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _item.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _item.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpOldDeductScore;
            _tmpOldDeductScore = _cursor.getInt(_cursorIndexOfOldDeductScore);
            _item.setOldDeductScore(_tmpOldDeductScore);
            final int _tmpOldNoCheckScore;
            _tmpOldNoCheckScore = _cursor.getInt(_cursorIndexOfOldNoCheckScore);
            _item.setOldNoCheckScore(_tmpOldNoCheckScore);
            final String _tmpReviewBy;
            _tmpReviewBy = _cursor.getString(_cursorIndexOfReviewBy);
            _item.setReviewBy(_tmpReviewBy);
            final String _tmpReviewComment;
            _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
            _item.setReviewComment(_tmpReviewComment);
            final String _tmpReviewDate;
            _tmpReviewDate = _cursor.getString(_cursorIndexOfReviewDate);
            _item.setReviewDate(_tmpReviewDate);
            final Integer _tmpReviewDeductScore;
            // The review score keeps its NULL state the same way as the check score above.
            if (_cursor.isNull(_cursorIndexOfReviewDeductScore)) {
              _tmpReviewDeductScore = null;
            } else {
              _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            }
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewPictures;
            _tmpReviewPictures = _cursor.getString(_cursorIndexOfReviewPictures);
            _item.setReviewPictures(_tmpReviewPictures);
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.setSettingScore(_tmpSettingScore);
            final long _tmpTimeStamp;
            // Read with getLong, matching the 64-bit bindLong write.
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTurnsFlag;
            _tmpTurnsFlag = _cursor.getInt(_cursorIndexOfTurnsFlag);
            _item.setTurnsFlag(_tmpTurnsFlag);
            final String _tmpFuncDimName;
            _tmpFuncDimName = _cursor.getString(_cursorIndexOfFuncDimName);
            _item.setFuncDimName(_tmpFuncDimName);
            final String _tmpFuncDimId;
            _tmpFuncDimId = _cursor.getString(_cursorIndexOfFuncDimId);
            _item.setFuncDimId(_tmpFuncDimId);
            // Each matching row adds exactly one bean, so the list size equals the number of
            // matching rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the three-argument query when the callable is collected. Every re-run before that
      // reuses the values bound at call time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectProjectItems(
      String auditTurnsId, String auditTurnsPrjId) {
    final String _sql = "SELECT * FROM table_turns_user_audit_item WHERE auditTurnsId = ? AND auditTurnsPrjId = ?";
    // Two placeholders, filled by the two binds that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the other readers, a null id is bound as NULL and matches no row, so the Single
    // succeeds with an empty list.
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
    // Single.fromCallable runs call() on each subscription. Subscribing twice queries twice with
    // the same bound statement and produces two independent lists.
    return Single.fromCallable(new Callable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> call() throws Exception {
        // Executes the query when the Single is subscribed, not when selectProjectItems is called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Lookup by column name, as in the other readers. A missing column makes the Single fail
          // with the thrown exception instead of emitting a list.
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfCheckBy = _cursor.getColumnIndexOrThrow("checkBy");
          final int _cursorIndexOfCheckComment = _cursor.getColumnIndexOrThrow("checkComment");
          final int _cursorIndexOfCheckDate = _cursor.getColumnIndexOrThrow("checkDate");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckPictures = _cursor.getColumnIndexOrThrow("checkPictures");
          final int _cursorIndexOfCommonRate = _cursor.getColumnIndexOrThrow("commonRate");
          final int _cursorIndexOfDoCheck = _cursor.getColumnIndexOrThrow("doCheck");
          final int _cursorIndexOfDoReviewCheck = _cursor.getColumnIndexOrThrow("doReviewCheck");
          final int _cursorIndexOfIsCommonIssue = _cursor.getColumnIndexOrThrow("isCommonIssue");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfOldDeductScore = _cursor.getColumnIndexOrThrow("oldDeductScore");
          final int _cursorIndexOfOldNoCheckScore = _cursor.getColumnIndexOrThrow("oldNoCheckScore");
          final int _cursorIndexOfReviewBy = _cursor.getColumnIndexOrThrow("reviewBy");
          final int _cursorIndexOfReviewComment = _cursor.getColumnIndexOrThrow("reviewComment");
          final int _cursorIndexOfReviewDate = _cursor.getColumnIndexOrThrow("reviewDate");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewPictures = _cursor.getColumnIndexOrThrow("reviewPictures");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final int _cursorIndexOfTurnsFlag = _cursor.getColumnIndexOrThrow("turnsFlag");
          final int _cursorIndexOfFuncDimName = _cursor.getColumnIndexOrThrow("funcDimName");
          final int _cursorIndexOfFuncDimId = _cursor.getColumnIndexOrThrow("funcDimId");
          // Pre-sized to the row count. With no matching rows the Single succeeds with an empty
          // list rather than failing.
          final List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsAuditDataBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
            _item.appId = _cursor.getString(_cursorIndexOfAppId);
            _item.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            _item.bizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            final String _tmpCheckBy;
            _tmpCheckBy = _cursor.getString(_cursorIndexOfCheckBy);
            _item.setCheckBy(_tmpCheckBy);
            final String _tmpCheckComment;
            _tmpCheckComment = _cursor.getString(_cursorIndexOfCheckComment);
            _item.setCheckComment(_tmpCheckComment);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            _item.setCheckDate(_tmpCheckDate);
            final Integer _tmpCheckDeductScore;
            // A NULL check score remains null here too, so callers can tell "not scored" from any
            // numeric score.
            if (_cursor.isNull(_cursorIndexOfCheckDeductScore)) {
              _tmpCheckDeductScore = null;
            } else {
              _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            }
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckPictures;
            _tmpCheckPictures = _cursor.getString(_cursorIndexOfCheckPictures);
            _item.setCheckPictures(_tmpCheckPictures);
            final int _tmpCommonRate;
            _tmpCommonRate = _cursor.getInt(_cursorIndexOfCommonRate);
            _item.setCommonRate(_tmpCommonRate);
            final int _tmpDoCheck;
            _tmpDoCheck = _cursor.getInt(_cursorIndexOfDoCheck);
            _item.setDoCheck(_tmpDoCheck);
            final int _tmpDoReviewCheck;
            _tmpDoReviewCheck = _cursor.getInt(_cursorIndexOfDoReviewCheck);
            _item.setDoReviewCheck(_tmpDoReviewCheck);
            final int _tmpIsCommonIssue;
            _tmpIsCommonIssue = _cursor.getInt(_cursorIndexOfIsCommonIssue);
            _item.setIsCommonIssue(_tmpIsCommonIssue);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.setItemCode(_tmpItemCode);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            // Non-zero means true, mirroring the 1 or 0 written by bind.
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _item.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _item.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpOldDeductScore;
            _tmpOldDeductScore = _cursor.getInt(_cursorIndexOfOldDeductScore);
            _item.setOldDeductScore(_tmpOldDeductScore);
            final int _tmpOldNoCheckScore;
            _tmpOldNoCheckScore = _cursor.getInt(_cursorIndexOfOldNoCheckScore);
            _item.setOldNoCheckScore(_tmpOldNoCheckScore);
            final String _tmpReviewBy;
            _tmpReviewBy = _cursor.getString(_cursorIndexOfReviewBy);
            _item.setReviewBy(_tmpReviewBy);
            final String _tmpReviewComment;
            _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
            _item.setReviewComment(_tmpReviewComment);
            final String _tmpReviewDate;
            _tmpReviewDate = _cursor.getString(_cursorIndexOfReviewDate);
            _item.setReviewDate(_tmpReviewDate);
            final Integer _tmpReviewDeductScore;
            // Same explicit NULL test for the review score.
            if (_cursor.isNull(_cursorIndexOfReviewDeductScore)) {
              _tmpReviewDeductScore = null;
            } else {
              _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            }
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewPictures;
            _tmpReviewPictures = _cursor.getString(_cursorIndexOfReviewPictures);
            _item.setReviewPictures(_tmpReviewPictures);
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.setSettingScore(_tmpSettingScore);
            final long _tmpTimeStamp;
            // 64-bit read matching the bindLong write.
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTurnsFlag;
            _tmpTurnsFlag = _cursor.getInt(_cursorIndexOfTurnsFlag);
            _item.setTurnsFlag(_tmpTurnsFlag);
            final String _tmpFuncDimName;
            _tmpFuncDimName = _cursor.getString(_cursorIndexOfFuncDimName);
            _item.setFuncDimName(_tmpFuncDimName);
            final String _tmpFuncDimId;
            _tmpFuncDimId = _cursor.getString(_cursorIndexOfFuncDimId);
            _item.setFuncDimId(_tmpFuncDimId);
            // Beans are appended in cursor order. No sort is applied.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-collection as the other readers. The statement remains usable for repeat
      // subscriptions until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> selectByDimIds(
      String auditTurnsId, String auditTurnsPrjId, List<String> bizDimIds) {
    // Starts from a fresh builder, so the SQL text differs from call to call with the list length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM table_turns_user_audit_item WHERE auditTurnsId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND auditTurnsPrjId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bizDimId IN (");
    // The list size is read before any statement is acquired, so a null list throws
    // NullPointerException here. An empty list produces IN (), which SQLite accepts and which
    // matches no row.
    final int _inputSize = bizDimIds.size();
    // Appends _inputSize placeholders separated by commas, for example ?,?,? for three ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal the number of placeholders in _sql: the two fixed ones plus one per
    // list element. Acquiring with a different count would misalign the binds below.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    // The list values start at position 3, right after the two fixed filters.
    _argIndex = 3;
    // Binds each id in list order. A duplicate id just repeats a value inside the IN list and
    // returns no extra rows.
    for (String _item : bizDimIds) {
      // A null element is bound as NULL. bizDimId IN (NULL) is never true, so that element selects
      // nothing while the other elements still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs once per subscription and does not watch the table, like selectProjectItems.
    return Single.fromCallable(new Callable<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>>() {
      @Override
      public List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> call() throws Exception {
        // The statement already holds all 2 + n bound values, so the callable only executes it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same column lookup by name. It works for any length of the IN list, because the
          // selected columns do not depend on it.
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfAuditTurnsId = _cursor.getColumnIndexOrThrow("auditTurnsId");
          final int _cursorIndexOfAuditTurnsPrjId = _cursor.getColumnIndexOrThrow("auditTurnsPrjId");
          final int _cursorIndexOfBizDimId = _cursor.getColumnIndexOrThrow("bizDimId");
          final int _cursorIndexOfCheckBy = _cursor.getColumnIndexOrThrow("checkBy");
          final int _cursorIndexOfCheckComment = _cursor.getColumnIndexOrThrow("checkComment");
          final int _cursorIndexOfCheckDate = _cursor.getColumnIndexOrThrow("checkDate");
          final int _cursorIndexOfCheckDeductScore = _cursor.getColumnIndexOrThrow("checkDeductScore");
          final int _cursorIndexOfCheckPictures = _cursor.getColumnIndexOrThrow("checkPictures");
          final int _cursorIndexOfCommonRate = _cursor.getColumnIndexOrThrow("commonRate");
          final int _cursorIndexOfDoCheck = _cursor.getColumnIndexOrThrow("doCheck");
          final int _cursorIndexOfDoReviewCheck = _cursor.getColumnIndexOrThrow("doReviewCheck");
          final int _cursorIndexOfIsCommonIssue = _cursor.getColumnIndexOrThrow("isCommonIssue");
          final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemCode");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfLocalCacheNoUpload = _cursor.getColumnIndexOrThrow("localCacheNoUpload");
          final int _cursorIndexOfNoCheckScore = _cursor.getColumnIndexOrThrow("noCheckScore");
          final int _cursorIndexOfNoReviewScore = _cursor.getColumnIndexOrThrow("noReviewScore");
          final int _cursorIndexOfOldDeductScore = _cursor.getColumnIndexOrThrow("oldDeductScore");
          final int _cursorIndexOfOldNoCheckScore = _cursor.getColumnIndexOrThrow("oldNoCheckScore");
          final int _cursorIndexOfReviewBy = _cursor.getColumnIndexOrThrow("reviewBy");
          final int _cursorIndexOfReviewComment = _cursor.getColumnIndexOrThrow("reviewComment");
          final int _cursorIndexOfReviewDate = _cursor.getColumnIndexOrThrow("reviewDate");
          final int _cursorIndexOfReviewDeductScore = _cursor.getColumnIndexOrThrow("reviewDeductScore");
          final int _cursorIndexOfReviewPictures = _cursor.getColumnIndexOrThrow("reviewPictures");
          final int _cursorIndexOfSettingScore = _cursor.getColumnIndexOrThrow("settingScore");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final int _cursorIndexOfTurnsFlag = _cursor.getColumnIndexOrThrow("turnsFlag");
          final int _cursorIndexOfFuncDimName = _cursor.getColumnIndexOrThrow("funcDimName");
          final int _cursorIndexOfFuncDimId = _cursor.getColumnIndexOrThrow("funcDimId");
          // An empty result, for instance from an empty id list, yields an empty list.
          final List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> _result = new ArrayList<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTurnsAuditDataBean.ValueBean.ItemsBean _item;
            _item = new OfflineTurnsAuditDataBean.ValueBean.ItemsBean();
            _item.appId = _cursor.getString(_cursorIndexOfAppId);
            _item.auditTurnsId = _cursor.getString(_cursorIndexOfAuditTurnsId);
            _item.auditTurnsPrjId = _cursor.getString(_cursorIndexOfAuditTurnsPrjId);
            _item.bizDimId = _cursor.getString(_cursorIndexOfBizDimId);
            final String _tmpCheckBy;
            _tmpCheckBy = _cursor.getString(_cursorIndexOfCheckBy);
            _item.setCheckBy(_tmpCheckBy);
            final String _tmpCheckComment;
            _tmpCheckComment = _cursor.getString(_cursorIndexOfCheckComment);
            _item.setCheckComment(_tmpCheckComment);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            _item.setCheckDate(_tmpCheckDate);
            final Integer _tmpCheckDeductScore;
            // The check score keeps NULL as null, matching the other readers.
            if (_cursor.isNull(_cursorIndexOfCheckDeductScore)) {
              _tmpCheckDeductScore = null;
            } else {
              _tmpCheckDeductScore = _cursor.getInt(_cursorIndexOfCheckDeductScore);
            }
            _item.setCheckDeductScore(_tmpCheckDeductScore);
            final String _tmpCheckPictures;
            _tmpCheckPictures = _cursor.getString(_cursorIndexOfCheckPictures);
            _item.setCheckPictures(_tmpCheckPictures);
            final int _tmpCommonRate;
            _tmpCommonRate = _cursor.getInt(_cursorIndexOfCommonRate);
            _item.setCommonRate(_tmpCommonRate);
            final int _tmpDoCheck;
            _tmpDoCheck = _cursor.getInt(_cursorIndexOfDoCheck);
            _item.setDoCheck(_tmpDoCheck);
            final int _tmpDoReviewCheck;
            _tmpDoReviewCheck = _cursor.getInt(_cursorIndexOfDoReviewCheck);
            _item.setDoReviewCheck(_tmpDoReviewCheck);
            final int _tmpIsCommonIssue;
            _tmpIsCommonIssue = _cursor.getInt(_cursorIndexOfIsCommonIssue);
            _item.setIsCommonIssue(_tmpIsCommonIssue);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            _item.setItemCode(_tmpItemCode);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final boolean _tmpLocalCacheNoUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCacheNoUpload);
            // Stored 1 or 0 is turned back into a boolean; any non-zero value counts as true.
            _tmpLocalCacheNoUpload = _tmp != 0;
            _item.setLocalCacheNoUpload(_tmpLocalCacheNoUpload);
            final int _tmpNoCheckScore;
            _tmpNoCheckScore = _cursor.getInt(_cursorIndexOfNoCheckScore);
            _item.setNoCheckScore(_tmpNoCheckScore);
            final int _tmpNoReviewScore;
            _tmpNoReviewScore = _cursor.getInt(_cursorIndexOfNoReviewScore);
            _item.setNoReviewScore(_tmpNoReviewScore);
            final int _tmpOldDeductScore;
            _tmpOldDeductScore = _cursor.getInt(_cursorIndexOfOldDeductScore);
            _item.setOldDeductScore(_tmpOldDeductScore);
            final int _tmpOldNoCheckScore;
            _tmpOldNoCheckScore = _cursor.getInt(_cursorIndexOfOldNoCheckScore);
            _item.setOldNoCheckScore(_tmpOldNoCheckScore);
            final String _tmpReviewBy;
            _tmpReviewBy = _cursor.getString(_cursorIndexOfReviewBy);
            _item.setReviewBy(_tmpReviewBy);
            final String _tmpReviewComment;
            _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
            _item.setReviewComment(_tmpReviewComment);
            final String _tmpReviewDate;
            _tmpReviewDate = _cursor.getString(_cursorIndexOfReviewDate);
            _item.setReviewDate(_tmpReviewDate);
            final Integer _tmpReviewDeductScore;
            // The review score gets the same NULL test as the check score.
            if (_cursor.isNull(_cursorIndexOfReviewDeductScore)) {
              _tmpReviewDeductScore = null;
            } else {
              _tmpReviewDeductScore = _cursor.getInt(_cursorIndexOfReviewDeductScore);
            }
            _item.setReviewDeductScore(_tmpReviewDeductScore);
            final String _tmpReviewPictures;
            _tmpReviewPictures = _cursor.getString(_cursorIndexOfReviewPictures);
            _item.setReviewPictures(_tmpReviewPictures);
            final int _tmpSettingScore;
            _tmpSettingScore = _cursor.getInt(_cursorIndexOfSettingScore);
            _item.setSettingScore(_tmpSettingScore);
            final long _tmpTimeStamp;
            // Read as a long to keep the full timestamp value.
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final int _tmpTurnsFlag;
            _tmpTurnsFlag = _cursor.getInt(_cursorIndexOfTurnsFlag);
            _item.setTurnsFlag(_tmpTurnsFlag);
            final String _tmpFuncDimName;
            _tmpFuncDimName = _cursor.getString(_cursorIndexOfFuncDimName);
            _item.setFuncDimName(_tmpFuncDimName);
            final String _tmpFuncDimId;
            _tmpFuncDimId = _cursor.getString(_cursorIndexOfFuncDimId);
            _item.setFuncDimId(_tmpFuncDimId);
            // Rows for all requested dimensions are collected into one list. Their order is
            // whatever SQLite returns, not the order of bizDimIds.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the variable-length query to the pool once the callable is collected. Until then,
      // repeat subscriptions reuse the same bound ids.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
