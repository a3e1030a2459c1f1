/*
 * Persists ZyxcgdBean records in the SQLite table table_xcbill_listinfo and reads them back as
 * RxJava streams through Room. The constructor builds one insertion adapter that pairs an INSERT
 * OR REPLACE statement with a binder for the 35 columns. saveData runs that adapter inside a
 * transaction. selectBean and selectAll each acquire a query statement and wrap it in a Flowable
 * from RxRoom, which runs the mapping Callable again whenever the observed table is invalidated
 * and copies cursor columns into beans through their setters. All three paths share the one
 * RoomDatabase held in db, and each query statement is returned to Room's pool only in its
 * Callable's finalize.
 */
package com.ck.internalcontrol.database.xcbill;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter field is declared with a raw type, so calling insert on it is an unchecked call; the
 * suppression keeps that from warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CxBillIInfoAuditDao_Impl implements CxBillIInfoAuditDao {
  // The single database handle used for the transaction in saveData, for the cursor queries in
  // both select methods, and as the invalidation source that the Flowables observe.
  private final RoomDatabase db;

  // Raw-typed adapter that compiles the SQL from createQuery and calls bind to fill it for each
  // entity passed to insert; saveData is its only caller here.
  private final EntityInsertionAdapter insertionAdapterOfZyxcgdBean;

  // The adapter is created here rather than inline because it has to capture the db passed to the
  // constructor.
  public CxBillIInfoAuditDao_Impl(RoomDatabase db) {
    this.db = db;
    // Anonymous EntityInsertionAdapter specialised for ZyxcgdBean; its two overrides must agree on
    // column order, or values land in the wrong columns without any error.
    this.insertionAdapterOfZyxcgdBean = new EntityInsertionAdapter<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>(db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 35 in order, and bind uses exactly
        // these positions, e.g. F_plan_work_order_state is the 22nd name so it is bound at index
        // 22. With OR REPLACE, a row that collides with an existing row on a primary key or unique
        // constraint deletes the old row and stores the new one instead of failing, so saving the
        // same record twice leaves one row.
        return "INSERT OR REPLACE INTO `table_xcbill_listinfo`(`F_actual_completion_time`,`F_massif_name`,`F_line_name`,`F_processing_instructions`,`F_project_name`,`F_type_name`,`F_processing_time`,`proc_inst_id_`,`F_tit_name`,`F_config_type`,`F_principal_name`,`F_processing_person_id`,`F_processing_person_name`,`REF_ID_`,`F_project_id`,`F_line_id`,`F_inspection_work_plan_name`,`F_grid_id`,`F_hang_status`,`F_inspection_work_guidance_name`,`F_files`,`F_plan_work_order_state`,`F_principal_id`,`id_`,`F_creation_date`,`F_type_id`,`F_line_code`,`F_massif_id`,`F_inspection_work_plan_id`,`F_grid_name`,`F_inspection_work_guidance_id`,`F_ot_hours`,`F_completion_deadline`,`F_plan_work_order_code`,`F_is_time_out`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean value) {
        // Position 1 matches the first column name, F_actual_completion_time; each following block
        // moves one position along the same list.
        if (value.getF_actual_completion_time() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getF_actual_completion_time());
        }
        if (value.getF_massif_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getF_massif_name());
        }
        if (value.getF_line_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getF_line_name());
        }
        if (value.getF_processing_instructions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getF_processing_instructions());
        }
        if (value.getF_project_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getF_project_name());
        }
        if (value.getF_type_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getF_type_name());
        }
        if (value.getF_processing_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getF_processing_time());
        }
        // Position 8 is proc_inst_id_, the column selectBean filters on; a bean saved with a null
        // value here can never be found by selectBean, because SQL equality with NULL is never
        // true.
        if (value.getProc_inst_id_() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProc_inst_id_());
        }
        if (value.getF_tit_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getF_tit_name());
        }
        if (value.getF_config_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getF_config_type());
        }
        if (value.getF_principal_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getF_principal_name());
        }
        if (value.getF_processing_person_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getF_processing_person_id());
        }
        if (value.getF_processing_person_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getF_processing_person_name());
        }
        if (value.getREF_ID_() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getREF_ID_());
        }
        if (value.getF_project_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getF_project_id());
        }
        if (value.getF_line_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getF_line_id());
        }
        if (value.getF_inspection_work_plan_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getF_inspection_work_plan_name());
        }
        if (value.getF_grid_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getF_grid_id());
        }
        if (value.getF_hang_status() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getF_hang_status());
        }
        if (value.getF_inspection_work_guidance_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getF_inspection_work_guidance_name());
        }
        if (value.getF_files() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getF_files());
        }
        // Position 22 is bound as an integer; bindLong widens the value, and selectBean and
        // selectAll read it back with getInt.
        stmt.bindLong(22, value.getF_plan_work_order_state());
        if (value.getF_principal_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getF_principal_id());
        }
        // Position 24 holds id_; like the other string columns it may be stored as NULL.
        if (value.getId_() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId_());
        }
        if (value.getF_creation_date() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getF_creation_date());
        }
        if (value.getF_type_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getF_type_id());
        }
        if (value.getF_line_code() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getF_line_code());
        }
        if (value.getF_massif_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getF_massif_id());
        }
        if (value.getF_inspection_work_plan_id() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getF_inspection_work_plan_id());
        }
        if (value.getF_grid_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getF_grid_name());
        }
        if (value.getF_inspection_work_guidance_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getF_inspection_work_guidance_id());
        }
        // Position 32, the second integer column, bound the same unconditional way as position 22.
        stmt.bindLong(32, value.getF_ot_hours());
        if (value.getF_completion_deadline() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getF_completion_deadline());
        }
        if (value.getF_plan_work_order_code() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getF_plan_work_order_code());
        }
        // Position 35 is the last placeholder; adding a column requires extending the SQL list,
        // this binder and the cursor mapping in both select methods together.
        stmt.bindLong(35, value.getF_is_time_out());
      }
    };
  }

  // Writes one bean as an insert-or-replace. The caller must not pass null, since bind
  // dereferences the bean for every column.
  @Override
  public void saveData(CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean zyxcgdBean) {
    // Opening a transaction makes the insert a single atomic unit; Room also notifies observers of
    // table_xcbill_listinfo once the transaction ends, so open Flowables re-query.
    db.beginTransaction();
    try {
      // If insert throws, control skips setTransactionSuccessful and goes straight to the finally
      // block.
      insertionAdapterOfZyxcgdBean.insert(zyxcgdBean);
      // Marks the work to be committed; without this call endTransaction would roll the insert
      // back.
      db.setTransactionSuccessful();
    } finally {
      // Always runs, committing when marked successful and rolling back otherwise, so a failed
      // insert leaves the table unchanged and the transaction is never left open.
      db.endTransaction();
    }
  }

  // Streams the row whose proc_inst_id_ equals the argument, re-reading it each time the table
  // changes. When no row matches, call returns null, and Room's Flowable emits nothing for that
  // run rather than a null item.
  @Override
  public Flowable<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> selectBean(
      String proc_inst_id_) {
    // The single ? is the only bind slot and receives proc_inst_id_.
    final String _sql = "SELECT * FROM table_xcbill_listinfo WHERE proc_inst_id_ = ?";
    // Borrows a pooled statement sized for 1 argument; it is bound once here and reused by every
    // re-run of call until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument positions start at 1, so the first and only placeholder is index 1.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; because proc_inst_id_ = NULL never matches, this
    // always yields no row and call returns null.
    if (proc_inst_id_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proc_inst_id_);
    }
    // The table-name array tells RxRoom which invalidations trigger a fresh call; a change to any
    // other table does not re-run this query.
    return RxRoom.createFlowable(db, new String[]{"table_xcbill_listinfo"}, new Callable<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>() {
      @Override
      public CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean call() throws Exception {
        // Runs the already-bound statement and returns a new cursor on each emission.
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query instead of per row;
          // getColumnIndexOrThrow throws if the table lacks the column, so a schema without any of
          // these 35 names makes call fail and the Flowable error out.
          final int _cursorIndexOfFActualCompletionTime = _cursor.getColumnIndexOrThrow("F_actual_completion_time");
          final int _cursorIndexOfFMassifName = _cursor.getColumnIndexOrThrow("F_massif_name");
          final int _cursorIndexOfFLineName = _cursor.getColumnIndexOrThrow("F_line_name");
          final int _cursorIndexOfFProcessingInstructions = _cursor.getColumnIndexOrThrow("F_processing_instructions");
          final int _cursorIndexOfFProjectName = _cursor.getColumnIndexOrThrow("F_project_name");
          final int _cursorIndexOfFTypeName = _cursor.getColumnIndexOrThrow("F_type_name");
          final int _cursorIndexOfFProcessingTime = _cursor.getColumnIndexOrThrow("F_processing_time");
          final int _cursorIndexOfProcInstId = _cursor.getColumnIndexOrThrow("proc_inst_id_");
          final int _cursorIndexOfFTitName = _cursor.getColumnIndexOrThrow("F_tit_name");
          final int _cursorIndexOfFConfigType = _cursor.getColumnIndexOrThrow("F_config_type");
          final int _cursorIndexOfFPrincipalName = _cursor.getColumnIndexOrThrow("F_principal_name");
          final int _cursorIndexOfFProcessingPersonId = _cursor.getColumnIndexOrThrow("F_processing_person_id");
          final int _cursorIndexOfFProcessingPersonName = _cursor.getColumnIndexOrThrow("F_processing_person_name");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("REF_ID_");
          final int _cursorIndexOfFProjectId = _cursor.getColumnIndexOrThrow("F_project_id");
          final int _cursorIndexOfFLineId = _cursor.getColumnIndexOrThrow("F_line_id");
          final int _cursorIndexOfFInspectionWorkPlanName = _cursor.getColumnIndexOrThrow("F_inspection_work_plan_name");
          final int _cursorIndexOfFGridId = _cursor.getColumnIndexOrThrow("F_grid_id");
          final int _cursorIndexOfFHangStatus = _cursor.getColumnIndexOrThrow("F_hang_status");
          final int _cursorIndexOfFInspectionWorkGuidanceName = _cursor.getColumnIndexOrThrow("F_inspection_work_guidance_name");
          final int _cursorIndexOfFFiles = _cursor.getColumnIndexOrThrow("F_files");
          final int _cursorIndexOfFPlanWorkOrderState = _cursor.getColumnIndexOrThrow("F_plan_work_order_state");
          final int _cursorIndexOfFPrincipalId = _cursor.getColumnIndexOrThrow("F_principal_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
          final int _cursorIndexOfFCreationDate = _cursor.getColumnIndexOrThrow("F_creation_date");
          final int _cursorIndexOfFTypeId = _cursor.getColumnIndexOrThrow("F_type_id");
          final int _cursorIndexOfFLineCode = _cursor.getColumnIndexOrThrow("F_line_code");
          final int _cursorIndexOfFMassifId = _cursor.getColumnIndexOrThrow("F_massif_id");
          final int _cursorIndexOfFInspectionWorkPlanId = _cursor.getColumnIndexOrThrow("F_inspection_work_plan_id");
          final int _cursorIndexOfFGridName = _cursor.getColumnIndexOrThrow("F_grid_name");
          final int _cursorIndexOfFInspectionWorkGuidanceId = _cursor.getColumnIndexOrThrow("F_inspection_work_guidance_id");
          final int _cursorIndexOfFOtHours = _cursor.getColumnIndexOrThrow("F_ot_hours");
          final int _cursorIndexOfFCompletionDeadline = _cursor.getColumnIndexOrThrow("F_completion_deadline");
          final int _cursorIndexOfFPlanWorkOrderCode = _cursor.getColumnIndexOrThrow("F_plan_work_order_code");
          final int _cursorIndexOfFIsTimeOut = _cursor.getColumnIndexOrThrow("F_is_time_out");
          // Declared final and assigned in both branches below, so every path returns either a
          // filled bean or null.
          final CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean _result;
          // Only the first row is mapped; if several rows share the same proc_inst_id_, the rest
          // are ignored, and with no ORDER BY which one comes first is not fixed.
          if(_cursor.moveToFirst()) {
            // A new bean is built on every emission, so callers never receive the same instance
            // twice.
            _result = new CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean();
            final String _tmpF_actual_completion_time;
            // getString returns null for a NULL column, so a string stored through bindNull comes
            // back as null on the bean.
            _tmpF_actual_completion_time = _cursor.getString(_cursorIndexOfFActualCompletionTime);
            _result.setF_actual_completion_time(_tmpF_actual_completion_time);
            final String _tmpF_massif_name;
            _tmpF_massif_name = _cursor.getString(_cursorIndexOfFMassifName);
            _result.setF_massif_name(_tmpF_massif_name);
            final String _tmpF_line_name;
            _tmpF_line_name = _cursor.getString(_cursorIndexOfFLineName);
            _result.setF_line_name(_tmpF_line_name);
            final String _tmpF_processing_instructions;
            _tmpF_processing_instructions = _cursor.getString(_cursorIndexOfFProcessingInstructions);
            _result.setF_processing_instructions(_tmpF_processing_instructions);
            final String _tmpF_project_name;
            _tmpF_project_name = _cursor.getString(_cursorIndexOfFProjectName);
            _result.setF_project_name(_tmpF_project_name);
            final String _tmpF_type_name;
            _tmpF_type_name = _cursor.getString(_cursorIndexOfFTypeName);
            _result.setF_type_name(_tmpF_type_name);
            final String _tmpF_processing_time;
            _tmpF_processing_time = _cursor.getString(_cursorIndexOfFProcessingTime);
            _result.setF_processing_time(_tmpF_processing_time);
            final String _tmpProc_inst_id_;
            // Copies back the proc_inst_id_ column, which on a match equals the queried argument.
            _tmpProc_inst_id_ = _cursor.getString(_cursorIndexOfProcInstId);
            _result.setProc_inst_id_(_tmpProc_inst_id_);
            final String _tmpF_tit_name;
            _tmpF_tit_name = _cursor.getString(_cursorIndexOfFTitName);
            _result.setF_tit_name(_tmpF_tit_name);
            final String _tmpF_config_type;
            _tmpF_config_type = _cursor.getString(_cursorIndexOfFConfigType);
            _result.setF_config_type(_tmpF_config_type);
            final String _tmpF_principal_name;
            _tmpF_principal_name = _cursor.getString(_cursorIndexOfFPrincipalName);
            _result.setF_principal_name(_tmpF_principal_name);
            final String _tmpF_processing_person_id;
            _tmpF_processing_person_id = _cursor.getString(_cursorIndexOfFProcessingPersonId);
            _result.setF_processing_person_id(_tmpF_processing_person_id);
            final String _tmpF_processing_person_name;
            _tmpF_processing_person_name = _cursor.getString(_cursorIndexOfFProcessingPersonName);
            _result.setF_processing_person_name(_tmpF_processing_person_name);
            final String _tmpREF_ID_;
            _tmpREF_ID_ = _cursor.getString(_cursorIndexOfRefId);
            _result.setREF_ID_(_tmpREF_ID_);
            final String _tmpF_project_id;
            _tmpF_project_id = _cursor.getString(_cursorIndexOfFProjectId);
            _result.setF_project_id(_tmpF_project_id);
            final String _tmpF_line_id;
            _tmpF_line_id = _cursor.getString(_cursorIndexOfFLineId);
            _result.setF_line_id(_tmpF_line_id);
            final String _tmpF_inspection_work_plan_name;
            _tmpF_inspection_work_plan_name = _cursor.getString(_cursorIndexOfFInspectionWorkPlanName);
            _result.setF_inspection_work_plan_name(_tmpF_inspection_work_plan_name);
            final String _tmpF_grid_id;
            _tmpF_grid_id = _cursor.getString(_cursorIndexOfFGridId);
            _result.setF_grid_id(_tmpF_grid_id);
            final String _tmpF_hang_status;
            _tmpF_hang_status = _cursor.getString(_cursorIndexOfFHangStatus);
            _result.setF_hang_status(_tmpF_hang_status);
            final String _tmpF_inspection_work_guidance_name;
            _tmpF_inspection_work_guidance_name = _cursor.getString(_cursorIndexOfFInspectionWorkGuidanceName);
            _result.setF_inspection_work_guidance_name(_tmpF_inspection_work_guidance_name);
            final String _tmpF_files;
            _tmpF_files = _cursor.getString(_cursorIndexOfFFiles);
            _result.setF_files(_tmpF_files);
            final int _tmpF_plan_work_order_state;
            // Integer columns are read with getInt to match the int setters and the bindLong
            // writes at positions 22, 32 and 35.
            _tmpF_plan_work_order_state = _cursor.getInt(_cursorIndexOfFPlanWorkOrderState);
            _result.setF_plan_work_order_state(_tmpF_plan_work_order_state);
            final String _tmpF_principal_id;
            _tmpF_principal_id = _cursor.getString(_cursorIndexOfFPrincipalId);
            _result.setF_principal_id(_tmpF_principal_id);
            final String _tmpId_;
            _tmpId_ = _cursor.getString(_cursorIndexOfId);
            _result.setId_(_tmpId_);
            final String _tmpF_creation_date;
            _tmpF_creation_date = _cursor.getString(_cursorIndexOfFCreationDate);
            _result.setF_creation_date(_tmpF_creation_date);
            final String _tmpF_type_id;
            _tmpF_type_id = _cursor.getString(_cursorIndexOfFTypeId);
            _result.setF_type_id(_tmpF_type_id);
            final String _tmpF_line_code;
            _tmpF_line_code = _cursor.getString(_cursorIndexOfFLineCode);
            _result.setF_line_code(_tmpF_line_code);
            final String _tmpF_massif_id;
            _tmpF_massif_id = _cursor.getString(_cursorIndexOfFMassifId);
            _result.setF_massif_id(_tmpF_massif_id);
            final String _tmpF_inspection_work_plan_id;
            _tmpF_inspection_work_plan_id = _cursor.getString(_cursorIndexOfFInspectionWorkPlanId);
            _result.setF_inspection_work_plan_id(_tmpF_inspection_work_plan_id);
            final String _tmpF_grid_name;
            _tmpF_grid_name = _cursor.getString(_cursorIndexOfFGridName);
            _result.setF_grid_name(_tmpF_grid_name);
            final String _tmpF_inspection_work_guidance_id;
            _tmpF_inspection_work_guidance_id = _cursor.getString(_cursorIndexOfFInspectionWorkGuidanceId);
            _result.setF_inspection_work_guidance_id(_tmpF_inspection_work_guidance_id);
            final int _tmpF_ot_hours;
            // Reads position 32 with getInt, in the same way as position 22.
            _tmpF_ot_hours = _cursor.getInt(_cursorIndexOfFOtHours);
            _result.setF_ot_hours(_tmpF_ot_hours);
            final String _tmpF_completion_deadline;
            _tmpF_completion_deadline = _cursor.getString(_cursorIndexOfFCompletionDeadline);
            _result.setF_completion_deadline(_tmpF_completion_deadline);
            final String _tmpF_plan_work_order_code;
            _tmpF_plan_work_order_code = _cursor.getString(_cursorIndexOfFPlanWorkOrderCode);
            _result.setF_plan_work_order_code(_tmpF_plan_work_order_code);
            final int _tmpF_is_time_out;
            // Last column mapped; its position must stay in step with index 35 of the insert.
            _tmpF_is_time_out = _cursor.getInt(_cursorIndexOfFIsTimeOut);
            _result.setF_is_time_out(_tmpF_is_time_out);
          } else {
            // Reached when the cursor is empty, that is when nothing matches, including every call
            // made with a null argument.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor in finally so neither a mapping exception nor a normal return leaves
          // it open between re-runs.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected; the statement is held for the Callable's
      // whole life because every re-query reuses it.
      @Override
      protected void finalize() {
        // Returns the borrowed statement to Room's pool; this is the only place it is given back.
        _statement.release();
      }
    });
  }

  // Streams every row of the table as a list, producing a fresh full list after each change to the
  // table. An empty table gives an empty list, not null, so unlike selectBean something is emitted
  // even when there is no data.
  @Override
  public Flowable<List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>> selectAll() {
    // No WHERE and no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM table_xcbill_listinfo";
    // Acquired with 0 argument slots because the SQL has no placeholders; nothing is bound before
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same single table as selectBean, so a saveData call triggers both streams.
    return RxRoom.createFlowable(db, new String[]{"table_xcbill_listinfo"}, new Callable<List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>>() {
      @Override
      public List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> call() throws Exception {
        // A new cursor is opened on each re-run, while the pooled statement stays the same.
        final Cursor _cursor = db.query(_statement);
        try {
          // The 35 index lookups repeat those in selectBean; both methods must be updated together
          // if a column is added, renamed or removed.
          final int _cursorIndexOfFActualCompletionTime = _cursor.getColumnIndexOrThrow("F_actual_completion_time");
          final int _cursorIndexOfFMassifName = _cursor.getColumnIndexOrThrow("F_massif_name");
          final int _cursorIndexOfFLineName = _cursor.getColumnIndexOrThrow("F_line_name");
          final int _cursorIndexOfFProcessingInstructions = _cursor.getColumnIndexOrThrow("F_processing_instructions");
          final int _cursorIndexOfFProjectName = _cursor.getColumnIndexOrThrow("F_project_name");
          final int _cursorIndexOfFTypeName = _cursor.getColumnIndexOrThrow("F_type_name");
          final int _cursorIndexOfFProcessingTime = _cursor.getColumnIndexOrThrow("F_processing_time");
          final int _cursorIndexOfProcInstId = _cursor.getColumnIndexOrThrow("proc_inst_id_");
          final int _cursorIndexOfFTitName = _cursor.getColumnIndexOrThrow("F_tit_name");
          final int _cursorIndexOfFConfigType = _cursor.getColumnIndexOrThrow("F_config_type");
          final int _cursorIndexOfFPrincipalName = _cursor.getColumnIndexOrThrow("F_principal_name");
          final int _cursorIndexOfFProcessingPersonId = _cursor.getColumnIndexOrThrow("F_processing_person_id");
          final int _cursorIndexOfFProcessingPersonName = _cursor.getColumnIndexOrThrow("F_processing_person_name");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("REF_ID_");
          final int _cursorIndexOfFProjectId = _cursor.getColumnIndexOrThrow("F_project_id");
          final int _cursorIndexOfFLineId = _cursor.getColumnIndexOrThrow("F_line_id");
          final int _cursorIndexOfFInspectionWorkPlanName = _cursor.getColumnIndexOrThrow("F_inspection_work_plan_name");
          final int _cursorIndexOfFGridId = _cursor.getColumnIndexOrThrow("F_grid_id");
          final int _cursorIndexOfFHangStatus = _cursor.getColumnIndexOrThrow("F_hang_status");
          final int _cursorIndexOfFInspectionWorkGuidanceName = _cursor.getColumnIndexOrThrow("F_inspection_work_guidance_name");
          final int _cursorIndexOfFFiles = _cursor.getColumnIndexOrThrow("F_files");
          final int _cursorIndexOfFPlanWorkOrderState = _cursor.getColumnIndexOrThrow("F_plan_work_order_state");
          final int _cursorIndexOfFPrincipalId = _cursor.getColumnIndexOrThrow("F_principal_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
          final int _cursorIndexOfFCreationDate = _cursor.getColumnIndexOrThrow("F_creation_date");
          final int _cursorIndexOfFTypeId = _cursor.getColumnIndexOrThrow("F_type_id");
          final int _cursorIndexOfFLineCode = _cursor.getColumnIndexOrThrow("F_line_code");
          final int _cursorIndexOfFMassifId = _cursor.getColumnIndexOrThrow("F_massif_id");
          final int _cursorIndexOfFInspectionWorkPlanId = _cursor.getColumnIndexOrThrow("F_inspection_work_plan_id");
          final int _cursorIndexOfFGridName = _cursor.getColumnIndexOrThrow("F_grid_name");
          final int _cursorIndexOfFInspectionWorkGuidanceId = _cursor.getColumnIndexOrThrow("F_inspection_work_guidance_id");
          final int _cursorIndexOfFOtHours = _cursor.getColumnIndexOrThrow("F_ot_hours");
          final int _cursorIndexOfFCompletionDeadline = _cursor.getColumnIndexOrThrow("F_completion_deadline");
          final int _cursorIndexOfFPlanWorkOrderCode = _cursor.getColumnIndexOrThrow("F_plan_work_order_code");
          final int _cursorIndexOfFIsTimeOut = _cursor.getColumnIndexOrThrow("F_is_time_out");
          // Presizing with getCount avoids growing the list, e.g. a 40-row table allocates
          // capacity 40 up front.
          final List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> _result = new ArrayList<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits each row exactly once
          // and the loop body never runs for an empty table.
          while(_cursor.moveToNext()) {
            final CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean _item;
            // Each row gets its own bean instance, so items in the list never share state.
            _item = new CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean();
            final String _tmpF_actual_completion_time;
            // The mapping from here to the add call is column for column the same as in
            // selectBean.
            _tmpF_actual_completion_time = _cursor.getString(_cursorIndexOfFActualCompletionTime);
            _item.setF_actual_completion_time(_tmpF_actual_completion_time);
            final String _tmpF_massif_name;
            _tmpF_massif_name = _cursor.getString(_cursorIndexOfFMassifName);
            _item.setF_massif_name(_tmpF_massif_name);
            final String _tmpF_line_name;
            _tmpF_line_name = _cursor.getString(_cursorIndexOfFLineName);
            _item.setF_line_name(_tmpF_line_name);
            final String _tmpF_processing_instructions;
            _tmpF_processing_instructions = _cursor.getString(_cursorIndexOfFProcessingInstructions);
            _item.setF_processing_instructions(_tmpF_processing_instructions);
            final String _tmpF_project_name;
            _tmpF_project_name = _cursor.getString(_cursorIndexOfFProjectName);
            _item.setF_project_name(_tmpF_project_name);
            final String _tmpF_type_name;
            _tmpF_type_name = _cursor.getString(_cursorIndexOfFTypeName);
            _item.setF_type_name(_tmpF_type_name);
            final String _tmpF_processing_time;
            _tmpF_processing_time = _cursor.getString(_cursorIndexOfFProcessingTime);
            _item.setF_processing_time(_tmpF_processing_time);
            final String _tmpProc_inst_id_;
            _tmpProc_inst_id_ = _cursor.getString(_cursorIndexOfProcInstId);
            _item.setProc_inst_id_(_tmpProc_inst_id_);
            final String _tmpF_tit_name;
            _tmpF_tit_name = _cursor.getString(_cursorIndexOfFTitName);
            _item.setF_tit_name(_tmpF_tit_name);
            final String _tmpF_config_type;
            _tmpF_config_type = _cursor.getString(_cursorIndexOfFConfigType);
            _item.setF_config_type(_tmpF_config_type);
            final String _tmpF_principal_name;
            _tmpF_principal_name = _cursor.getString(_cursorIndexOfFPrincipalName);
            _item.setF_principal_name(_tmpF_principal_name);
            final String _tmpF_processing_person_id;
            _tmpF_processing_person_id = _cursor.getString(_cursorIndexOfFProcessingPersonId);
            _item.setF_processing_person_id(_tmpF_processing_person_id);
            final String _tmpF_processing_person_name;
            _tmpF_processing_person_name = _cursor.getString(_cursorIndexOfFProcessingPersonName);
            _item.setF_processing_person_name(_tmpF_processing_person_name);
            final String _tmpREF_ID_;
            _tmpREF_ID_ = _cursor.getString(_cursorIndexOfRefId);
            _item.setREF_ID_(_tmpREF_ID_);
            final String _tmpF_project_id;
            _tmpF_project_id = _cursor.getString(_cursorIndexOfFProjectId);
            _item.setF_project_id(_tmpF_project_id);
            final String _tmpF_line_id;
            _tmpF_line_id = _cursor.getString(_cursorIndexOfFLineId);
            _item.setF_line_id(_tmpF_line_id);
            final String _tmpF_inspection_work_plan_name;
            _tmpF_inspection_work_plan_name = _cursor.getString(_cursorIndexOfFInspectionWorkPlanName);
            _item.setF_inspection_work_plan_name(_tmpF_inspection_work_plan_name);
            final String _tmpF_grid_id;
            _tmpF_grid_id = _cursor.getString(_cursorIndexOfFGridId);
            _item.setF_grid_id(_tmpF_grid_id);
            final String _tmpF_hang_status;
            _tmpF_hang_status = _cursor.getString(_cursorIndexOfFHangStatus);
            _item.setF_hang_status(_tmpF_hang_status);
            final String _tmpF_inspection_work_guidance_name;
            _tmpF_inspection_work_guidance_name = _cursor.getString(_cursorIndexOfFInspectionWorkGuidanceName);
            _item.setF_inspection_work_guidance_name(_tmpF_inspection_work_guidance_name);
            final String _tmpF_files;
            _tmpF_files = _cursor.getString(_cursorIndexOfFFiles);
            _item.setF_files(_tmpF_files);
            final int _tmpF_plan_work_order_state;
            // Position 22 read as an int, matching the bindLong write in bind.
            _tmpF_plan_work_order_state = _cursor.getInt(_cursorIndexOfFPlanWorkOrderState);
            _item.setF_plan_work_order_state(_tmpF_plan_work_order_state);
            final String _tmpF_principal_id;
            _tmpF_principal_id = _cursor.getString(_cursorIndexOfFPrincipalId);
            _item.setF_principal_id(_tmpF_principal_id);
            final String _tmpId_;
            _tmpId_ = _cursor.getString(_cursorIndexOfId);
            _item.setId_(_tmpId_);
            final String _tmpF_creation_date;
            _tmpF_creation_date = _cursor.getString(_cursorIndexOfFCreationDate);
            _item.setF_creation_date(_tmpF_creation_date);
            final String _tmpF_type_id;
            _tmpF_type_id = _cursor.getString(_cursorIndexOfFTypeId);
            _item.setF_type_id(_tmpF_type_id);
            final String _tmpF_line_code;
            _tmpF_line_code = _cursor.getString(_cursorIndexOfFLineCode);
            _item.setF_line_code(_tmpF_line_code);
            final String _tmpF_massif_id;
            _tmpF_massif_id = _cursor.getString(_cursorIndexOfFMassifId);
            _item.setF_massif_id(_tmpF_massif_id);
            final String _tmpF_inspection_work_plan_id;
            _tmpF_inspection_work_plan_id = _cursor.getString(_cursorIndexOfFInspectionWorkPlanId);
            _item.setF_inspection_work_plan_id(_tmpF_inspection_work_plan_id);
            final String _tmpF_grid_name;
            _tmpF_grid_name = _cursor.getString(_cursorIndexOfFGridName);
            _item.setF_grid_name(_tmpF_grid_name);
            final String _tmpF_inspection_work_guidance_id;
            _tmpF_inspection_work_guidance_id = _cursor.getString(_cursorIndexOfFInspectionWorkGuidanceId);
            _item.setF_inspection_work_guidance_id(_tmpF_inspection_work_guidance_id);
            final int _tmpF_ot_hours;
            // Position 32 read as an int, the same as in selectBean.
            _tmpF_ot_hours = _cursor.getInt(_cursorIndexOfFOtHours);
            _item.setF_ot_hours(_tmpF_ot_hours);
            final String _tmpF_completion_deadline;
            _tmpF_completion_deadline = _cursor.getString(_cursorIndexOfFCompletionDeadline);
            _item.setF_completion_deadline(_tmpF_completion_deadline);
            final String _tmpF_plan_work_order_code;
            _tmpF_plan_work_order_code = _cursor.getString(_cursorIndexOfFPlanWorkOrderCode);
            _item.setF_plan_work_order_code(_tmpF_plan_work_order_code);
            final int _tmpF_is_time_out;
            // Position 35, the last column, read as an int.
            _tmpF_is_time_out = _cursor.getInt(_cursorIndexOfFIsTimeOut);
            _item.setF_is_time_out(_tmpF_is_time_out);
            // Rows are appended in cursor order, so list index i holds the i-th returned row.
            _result.add(_item);
          }
          // Returns the list built on this run; later re-runs build and emit new lists rather than
          // changing this one.
          return _result;
        } finally {
          // Closed in finally for the same reason as in selectBean, so a failure while mapping a
          // row does not leak the cursor.
          _cursor.close();
        }
      }

      // Same lifecycle as selectBean's finalize: the statement stays borrowed until the Callable
      // is collected.
      @Override
      protected void finalize() {
        // Returns the zero-argument statement to Room's pool once the Callable is collected.
        _statement.release();
      }
    });
  }
}
