/*
 * Stores door-access data in a Room database and reads it back. Single Building rows go into
 * device_unit_list. Lists of GetDevicesReq.Device rows go into device_detail_list, and are queried
 * by organisation, optionally narrowed to one building. The constructor builds three reusable
 * statements on the shared RoomDatabase: two insert-or-replace adapters and one bulk delete. Each
 * write method wraps its statement in begin, mark-successful and end transaction calls, so a throw
 * rolls the write back. The two reads bind their filter values at once but run the query only when
 * the returned Single is subscribed, then copy each cursor row field by field into a new Device.
 */
package com.example.shimaostaff.device;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.shimaostaff.opendoor.been.Building;
import com.example.shimaostaff.opendoor.been.GetDevicesReq;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed because the two adapter fields are declared with the raw
 * EntityInsertionAdapter type while holding typed instances.
 */
@SuppressWarnings("unchecked")
public final class DeviceLIstDao_Impl implements DeviceLIstDao {
  /**
   * The one database handle shared by every adapter, statement and query below; all transactions
   * and cursors come from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes Building objects into device_unit_list; only saveData uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBuilding;

  /**
   * Writes Device objects into device_detail_list; only saveList uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDevice;

  /**
   * Reusable DELETE for device_detail_list, acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  /**
   * The three statement holders are built once per DAO instance, so later calls only bind values
   * instead of rebuilding SQL text.
   */
  public DeviceLIstDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuilding = new EntityInsertionAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a Building that clashes on a key or unique column overwrites the stored
        // row instead of failing. The ten placeholders are filled by bind in exactly this column
        // order.
        return "INSERT OR REPLACE INTO `device_unit_list`(`chkDisabled`,`parentName`,`code`,`level`,`parentCode`,`name`,`checked`,`id`,`parentId`,`divideCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        // Every nullable String column takes this branch shape: SQL NULL is bound when the getter
        // returns null, because bindString does not accept a null value.
        if (value.getChkDisabled() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChkDisabled());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // level, checked and parentId are bound as numbers with no null branch, so their getters
        // must yield non-null values.
        stmt.bindLong(4, value.getLevel());
        if (value.getParentCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getChecked());
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        stmt.bindLong(9, value.getParentId());
        if (value.getDivideCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDivideCode());
        }
      }
    };
    // Adapter for device rows; each Device in the list passed to saveList goes through bind once.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<GetDevicesReq.Device>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns. The placeholder order must match the bind indexes 1 to 20 used below;
        // for example, devMac is the 17th column and is bound at index 17.
        return "INSERT OR REPLACE INTO `device_detail_list`(`id`,`equipName`,`equipCode`,`equipStatusCode`,`equipStatusName`,`orgId`,`orgName`,`buildingId`,`buildingName`,`unitId`,`unitCode`,`activationCode`,`supplierCode`,`zoneCode`,`equipTypeCode`,`equipNo`,`devMac`,`appEkey`,`isCanBLOpen`,`isCanOpenDoor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetDevicesReq.Device value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEquipName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipName());
        }
        if (value.getEquipCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEquipCode());
        }
        if (value.getEquipStatusCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquipStatusCode());
        }
        if (value.getEquipStatusName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEquipStatusName());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgName());
        }
        if (value.getBuildingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBuildingId());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuildingName());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnitId());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitCode());
        }
        if (value.getActivationCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActivationCode());
        }
        if (value.getSupplierCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSupplierCode());
        }
        if (value.getZoneCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getZoneCode());
        }
        if (value.getEquipTypeCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEquipTypeCode());
        }
        if (value.getEquipNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEquipNo());
        }
        if (value.getDevMac() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDevMac());
        }
        if (value.getAppEkey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppEkey());
        }
        final int _tmp;
        // SQLite has no boolean type, so both flags are stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.isCanBLOpen() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanOpenDoor() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
      }
    };
    // Removes every row of device_detail_list; device_unit_list is not touched by this DAO's
    // delete.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_detail_list";
        return _query;
      }
    };
  }

  @Override
  public void saveData(Building data) {
    // The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuilding.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveList(List<GetDevicesReq.Device> list) {
    // All devices in the list are written in one transaction, so either every row lands or, if any
    // insert throws, none do.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction begins and handed back in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<GetDevicesReq.Device>> selectAll(final String orgName, final String orgId) {
    final String _sql = "SELECT * FROM device_detail_list WHERE orgName = ? AND orgId = ?";
    // Two bind slots are reserved; this count must match the question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since orgName = NULL is never true in SQL, passing null for
    // either filter yields an empty list rather than rows whose column is null.
    if (orgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgName);
    }
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    // Arguments are bound now, at call time, but the query runs only when the Single is
    // subscribed, on the subscriber's thread. Each subscription re-reads the current table
    // contents.
    return Single.fromCallable(new Callable<List<GetDevicesReq.Device>>() {
      @Override
      public List<GetDevicesReq.Device> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // missing column throws IllegalArgumentException, which the Single delivers as an error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEquipName = _cursor.getColumnIndexOrThrow("equipName");
          final int _cursorIndexOfEquipCode = _cursor.getColumnIndexOrThrow("equipCode");
          final int _cursorIndexOfEquipStatusCode = _cursor.getColumnIndexOrThrow("equipStatusCode");
          final int _cursorIndexOfEquipStatusName = _cursor.getColumnIndexOrThrow("equipStatusName");
          final int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
          final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
          final int _cursorIndexOfBuildingId = _cursor.getColumnIndexOrThrow("buildingId");
          final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
          final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
          final int _cursorIndexOfUnitCode = _cursor.getColumnIndexOrThrow("unitCode");
          final int _cursorIndexOfActivationCode = _cursor.getColumnIndexOrThrow("activationCode");
          final int _cursorIndexOfSupplierCode = _cursor.getColumnIndexOrThrow("supplierCode");
          final int _cursorIndexOfZoneCode = _cursor.getColumnIndexOrThrow("zoneCode");
          final int _cursorIndexOfEquipTypeCode = _cursor.getColumnIndexOrThrow("equipTypeCode");
          final int _cursorIndexOfEquipNo = _cursor.getColumnIndexOrThrow("equipNo");
          final int _cursorIndexOfDevMac = _cursor.getColumnIndexOrThrow("devMac");
          final int _cursorIndexOfAppEkey = _cursor.getColumnIndexOrThrow("appEkey");
          final int _cursorIndexOfCanBLOpen = _cursor.getColumnIndexOrThrow("isCanBLOpen");
          final int _cursorIndexOfCanOpenDoor = _cursor.getColumnIndexOrThrow("isCanOpenDoor");
          // The list is presized to the row count. With no matching rows the loop never runs and
          // an empty list, not null, is emitted.
          final List<GetDevicesReq.Device> _result = new ArrayList<GetDevicesReq.Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GetDevicesReq.Device _item;
            _item = new GetDevicesReq.Device();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpEquipName;
            _tmpEquipName = _cursor.getString(_cursorIndexOfEquipName);
            _item.setEquipName(_tmpEquipName);
            final String _tmpEquipCode;
            _tmpEquipCode = _cursor.getString(_cursorIndexOfEquipCode);
            _item.setEquipCode(_tmpEquipCode);
            final String _tmpEquipStatusCode;
            _tmpEquipStatusCode = _cursor.getString(_cursorIndexOfEquipStatusCode);
            _item.setEquipStatusCode(_tmpEquipStatusCode);
            final String _tmpEquipStatusName;
            _tmpEquipStatusName = _cursor.getString(_cursorIndexOfEquipStatusName);
            _item.setEquipStatusName(_tmpEquipStatusName);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final String _tmpOrgName;
            _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            _item.setOrgName(_tmpOrgName);
            final String _tmpBuildingId;
            _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            _item.setBuildingId(_tmpBuildingId);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item.setUnitId(_tmpUnitId);
            final String _tmpUnitCode;
            _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
            _item.setUnitCode(_tmpUnitCode);
            final String _tmpActivationCode;
            _tmpActivationCode = _cursor.getString(_cursorIndexOfActivationCode);
            _item.setActivationCode(_tmpActivationCode);
            final String _tmpSupplierCode;
            _tmpSupplierCode = _cursor.getString(_cursorIndexOfSupplierCode);
            _item.setSupplierCode(_tmpSupplierCode);
            final String _tmpZoneCode;
            _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode);
            _item.setZoneCode(_tmpZoneCode);
            final String _tmpEquipTypeCode;
            _tmpEquipTypeCode = _cursor.getString(_cursorIndexOfEquipTypeCode);
            _item.setEquipTypeCode(_tmpEquipTypeCode);
            final String _tmpEquipNo;
            _tmpEquipNo = _cursor.getString(_cursorIndexOfEquipNo);
            _item.setEquipNo(_tmpEquipNo);
            final String _tmpDevMac;
            _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
            _item.setDevMac(_tmpDevMac);
            final String _tmpAppEkey;
            _tmpAppEkey = _cursor.getString(_cursorIndexOfAppEkey);
            _item.setAppEkey(_tmpAppEkey);
            final boolean _tmpIsCanBLOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBLOpen);
            // Nonzero means true, matching the 1 written for true by the device adapter.
            _tmpIsCanBLOpen = _tmp != 0;
            _item.setCanBLOpen(_tmpIsCanBLOpen);
            final boolean _tmpIsCanOpenDoor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanOpenDoor);
            _tmpIsCanOpenDoor = _tmp_1 != 0;
            _item.setCanOpenDoor(_tmpIsCanOpenDoor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when this callable is finalized, not
        // after each run. This keeps its bindings intact for repeated subscriptions to the same
        // Single.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GetDevicesReq.Device>> selectUnitAll(final String orgName,
      final String buildingId, final String orgId) {
    // Same row mapping as selectAll, with an extra buildingId filter. Arguments bind in the order
    // orgName, buildingId, orgId to match the placeholders. For example, selectUnitAll("A", "B7",
    // "9") returns only rows whose orgName is A, buildingId is B7 and orgId is 9.
    final String _sql = "SELECT * FROM device_detail_list WHERE orgName = ? AND buildingId = ? AND orgId = ?";
    // Three bind slots, one per question mark.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgName);
    }
    _argIndex = 2;
    // A null buildingId, like a null value for the other two filters, binds NULL and so makes the
    // WHERE clause match nothing.
    if (buildingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingId);
    }
    _argIndex = 3;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    // Deferred like selectAll: the database is touched only on subscription, and each subscription
    // runs the query again.
    return Single.fromCallable(new Callable<List<GetDevicesReq.Device>>() {
      @Override
      public List<GetDevicesReq.Device> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Looked up by name once per query; a missing column fails the Single with
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEquipName = _cursor.getColumnIndexOrThrow("equipName");
          final int _cursorIndexOfEquipCode = _cursor.getColumnIndexOrThrow("equipCode");
          final int _cursorIndexOfEquipStatusCode = _cursor.getColumnIndexOrThrow("equipStatusCode");
          final int _cursorIndexOfEquipStatusName = _cursor.getColumnIndexOrThrow("equipStatusName");
          final int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
          final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
          final int _cursorIndexOfBuildingId = _cursor.getColumnIndexOrThrow("buildingId");
          final int _cursorIndexOfBuildingName = _cursor.getColumnIndexOrThrow("buildingName");
          final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
          final int _cursorIndexOfUnitCode = _cursor.getColumnIndexOrThrow("unitCode");
          final int _cursorIndexOfActivationCode = _cursor.getColumnIndexOrThrow("activationCode");
          final int _cursorIndexOfSupplierCode = _cursor.getColumnIndexOrThrow("supplierCode");
          final int _cursorIndexOfZoneCode = _cursor.getColumnIndexOrThrow("zoneCode");
          final int _cursorIndexOfEquipTypeCode = _cursor.getColumnIndexOrThrow("equipTypeCode");
          final int _cursorIndexOfEquipNo = _cursor.getColumnIndexOrThrow("equipNo");
          final int _cursorIndexOfDevMac = _cursor.getColumnIndexOrThrow("devMac");
          final int _cursorIndexOfAppEkey = _cursor.getColumnIndexOrThrow("appEkey");
          final int _cursorIndexOfCanBLOpen = _cursor.getColumnIndexOrThrow("isCanBLOpen");
          final int _cursorIndexOfCanOpenDoor = _cursor.getColumnIndexOrThrow("isCanOpenDoor");
          // Presized to the cursor's row count; an empty result emits an empty list.
          final List<GetDevicesReq.Device> _result = new ArrayList<GetDevicesReq.Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GetDevicesReq.Device _item;
            _item = new GetDevicesReq.Device();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpEquipName;
            _tmpEquipName = _cursor.getString(_cursorIndexOfEquipName);
            _item.setEquipName(_tmpEquipName);
            final String _tmpEquipCode;
            _tmpEquipCode = _cursor.getString(_cursorIndexOfEquipCode);
            _item.setEquipCode(_tmpEquipCode);
            final String _tmpEquipStatusCode;
            _tmpEquipStatusCode = _cursor.getString(_cursorIndexOfEquipStatusCode);
            _item.setEquipStatusCode(_tmpEquipStatusCode);
            final String _tmpEquipStatusName;
            _tmpEquipStatusName = _cursor.getString(_cursorIndexOfEquipStatusName);
            _item.setEquipStatusName(_tmpEquipStatusName);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final String _tmpOrgName;
            _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            _item.setOrgName(_tmpOrgName);
            final String _tmpBuildingId;
            _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            _item.setBuildingId(_tmpBuildingId);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item.setUnitId(_tmpUnitId);
            final String _tmpUnitCode;
            _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
            _item.setUnitCode(_tmpUnitCode);
            final String _tmpActivationCode;
            _tmpActivationCode = _cursor.getString(_cursorIndexOfActivationCode);
            _item.setActivationCode(_tmpActivationCode);
            final String _tmpSupplierCode;
            _tmpSupplierCode = _cursor.getString(_cursorIndexOfSupplierCode);
            _item.setSupplierCode(_tmpSupplierCode);
            final String _tmpZoneCode;
            _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode);
            _item.setZoneCode(_tmpZoneCode);
            final String _tmpEquipTypeCode;
            _tmpEquipTypeCode = _cursor.getString(_cursorIndexOfEquipTypeCode);
            _item.setEquipTypeCode(_tmpEquipTypeCode);
            final String _tmpEquipNo;
            _tmpEquipNo = _cursor.getString(_cursorIndexOfEquipNo);
            _item.setEquipNo(_tmpEquipNo);
            final String _tmpDevMac;
            _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
            _item.setDevMac(_tmpDevMac);
            final String _tmpAppEkey;
            _tmpAppEkey = _cursor.getString(_cursorIndexOfAppEkey);
            _item.setAppEkey(_tmpAppEkey);
            final boolean _tmpIsCanBLOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBLOpen);
            // Any nonzero stored value becomes true, the inverse of the 1/0 written on insert.
            _tmpIsCanBLOpen = _tmp != 0;
            _item.setCanBLOpen(_tmpIsCanBLOpen);
            final boolean _tmpIsCanOpenDoor;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanOpenDoor);
            _tmpIsCanOpenDoor = _tmp_1 != 0;
            _item.setCanOpenDoor(_tmpIsCanOpenDoor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is returned to Room's pool only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
