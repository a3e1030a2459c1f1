/*
 * Implements CxBillIDListCheckAuditDao against a RoomDatabase using explicit SQL. An insertion
 * adapter binds all fifteen ItemListBean columns into an INSERT OR REPLACE statement, and
 * selectAll turns query rows back into beans. Each save wraps its insert in a transaction and
 * marks it successful only after the insert returns, so an exception rolls the write back.
 * selectAll binds its two filter values, builds one bean per cursor row, and closes the cursor and
 * releases the pooled query in a finally block.
 */
package com.ck.internalcontrol.database.xcbill;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CxBillIDListCheckAuditDao_Impl implements CxBillIDListCheckAuditDao {
  private final RoomDatabase __db;

  /**
   * Shared by both saveData overloads, so a single row and a batch are bound by the same code and
   * the same column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItemListBean;

  public CxBillIDListCheckAuditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemListBean = new EntityInsertionAdapter<CxBillIDListBean.ItemListBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order. Index 1 is id_id and index 15 is pdId, so
        // the bind method below must use exactly these positions. Adding a field means changing
        // both places together.
        return "INSERT OR REPLACE INTO `table_xcbill_listitem_check`(`id_id`,`id`,`checkId`,`checkName`,`instId`,`itemId`,`result`,`type`,`picUrl`,`content`,`pdType`,`pdStatus`,`pdTaskId`,`pdInstId`,`pdId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CxBillIDListBean.ItemListBean value) {
        // Each column binds SQL NULL when its getter returns null, since bindString cannot take
        // null. This includes id_id, despite its @NonNull mark.
        if (value.getId_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCheckId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckId());
        }
        if (value.getCheckName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckName());
        }
        if (value.getInstId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResult());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPicUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getPdType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPdType());
        }
        if (value.getPdStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPdStatus());
        }
        if (value.getPdTaskId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPdTaskId());
        }
        if (value.getPdInstId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPdInstId());
        }
        if (value.getPdId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPdId());
        }
      }
    };
  }

  @Override
  public Long[] saveData(List<CxBillIDListBean.ItemListBean> data) {
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row fails, the exception skips
      // setTransactionSuccessful, and endTransaction rolls back every row of the batch, not just
      // the failing one.
      Long[] _result = __insertionAdapterOfItemListBean.insertAndReturnIdsArrayBox(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both success and failure; it commits only if
      // setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  @Override
  public void saveData(CxBillIDListBean.ItemListBean data) {
    __db.beginTransaction();
    try {
      // A single row goes through the same adapter and transaction pattern, so a failure leaves
      // the table unchanged.
      __insertionAdapterOfItemListBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CxBillIDListBean.ItemListBean> selectAll(String instId, String checkId) {
    final String _sql = "SELECT * FROM table_xcbill_listitem_check WHERE  instId = ? AND checkId = ? ";
    // The statement is taken from a shared pool sized for two arguments and must be handed back
    // with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null instId binds SQL NULL, and "instId = NULL" is never true, so a null argument always
    // yields an empty list. For example, instId "A" with checkId "B" returns only rows holding
    // both exact values.
    if (instId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instId);
    }
    _argIndex = 2;
    if (checkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkId);
    }
    // The query runs on the calling thread; the cursor is read fully before this method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, which the finally block still follows with cleanup.
      final int _cursorIndexOfIdId = _cursor.getColumnIndexOrThrow("id_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCheckId = _cursor.getColumnIndexOrThrow("checkId");
      final int _cursorIndexOfCheckName = _cursor.getColumnIndexOrThrow("checkName");
      final int _cursorIndexOfInstId = _cursor.getColumnIndexOrThrow("instId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPicUrl = _cursor.getColumnIndexOrThrow("picUrl");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfPdType = _cursor.getColumnIndexOrThrow("pdType");
      final int _cursorIndexOfPdStatus = _cursor.getColumnIndexOrThrow("pdStatus");
      final int _cursorIndexOfPdTaskId = _cursor.getColumnIndexOrThrow("pdTaskId");
      final int _cursorIndexOfPdInstId = _cursor.getColumnIndexOrThrow("pdInstId");
      final int _cursorIndexOfPdId = _cursor.getColumnIndexOrThrow("pdId");
      // The list is pre-sized to the cursor's row count; with no matches the loop never runs and
      // an empty list is returned, never null.
      final List<CxBillIDListBean.ItemListBean> _result = new ArrayList<CxBillIDListBean.ItemListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CxBillIDListBean.ItemListBean _item;
        _item = new CxBillIDListBean.ItemListBean();
        final String _tmpId_id;
        // getString returns null for a NULL column, so every field, id_id included, may come back
        // null into the bean.
        _tmpId_id = _cursor.getString(_cursorIndexOfIdId);
        _item.setId_id(_tmpId_id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCheckId;
        _tmpCheckId = _cursor.getString(_cursorIndexOfCheckId);
        _item.setCheckId(_tmpCheckId);
        final String _tmpCheckName;
        _tmpCheckName = _cursor.getString(_cursorIndexOfCheckName);
        _item.setCheckName(_tmpCheckName);
        final String _tmpInstId;
        _tmpInstId = _cursor.getString(_cursorIndexOfInstId);
        _item.setInstId(_tmpInstId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpResult;
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        _item.setResult(_tmpResult);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPicUrl;
        _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        _item.setPicUrl(_tmpPicUrl);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpPdType;
        _tmpPdType = _cursor.getString(_cursorIndexOfPdType);
        _item.setPdType(_tmpPdType);
        final String _tmpPdStatus;
        _tmpPdStatus = _cursor.getString(_cursorIndexOfPdStatus);
        _item.setPdStatus(_tmpPdStatus);
        final String _tmpPdTaskId;
        _tmpPdTaskId = _cursor.getString(_cursorIndexOfPdTaskId);
        _item.setPdTaskId(_tmpPdTaskId);
        final String _tmpPdInstId;
        _tmpPdInstId = _cursor.getString(_cursorIndexOfPdInstId);
        _item.setPdInstId(_tmpPdInstId);
        final String _tmpPdId;
        _tmpPdId = _cursor.getString(_cursorIndexOfPdId);
        _item.setPdId(_tmpPdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool, and both happen even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
