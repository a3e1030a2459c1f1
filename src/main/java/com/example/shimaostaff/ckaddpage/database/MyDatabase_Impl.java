/*
 * Defines the SQLite schema behind MyDatabase for Room: three tables, `table_meter_operate`,
 * `table_meter_changee` and `table_meter_changee_phone`, each keyed by a single TEXT column.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks those tables and
 * passes create and open events on to registered callbacks, then hands that callback to the
 * configured open-helper factory. The invalidation tracker watches the same three table names, so
 * any table added here must be added there and to clearAllTables too. clearAllTables empties all
 * three in one transaction, then checkpoints and vacuums. DAO implementations are built lazily, at
 * most once per database instance, and each receives this database.
 */
package com.example.shimaostaff.ckaddpage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The class is final and implements the abstract DAO accessors of MyDatabase; the suppressed
 * warnings cover the raw and deprecated Room APIs used below, and the SQL strings, TableInfo maps
 * and tracker table list must all describe the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Cached DAO instance, null until meterOperateDao() first runs; volatile so the unsynchronized
  // first check in that method sees a fully built object written by another thread.
  private volatile MeterOperateDao _meterOperateDao;

  // Cached DAO for meterChangeDao(), filled on first call under the same double-checked locking as
  // the other two fields.
  private volatile MeterChangeDao _meterChangeDao;

  // Cached DAO for photoListDao(); once set it is never cleared, so every later caller gets the
  // same instance.
  private volatile PhotoListDao _photoListDao;

  // Called by Room when the database is built; the helper it returns is what getOpenHelper() later
  // yields, and opening it triggers the delegate methods below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; RoomOpenHelper compares the identity hash stored
    // in room_master_table with the first string passed after the delegate, also accepting the
    // second as a legacy hash, and refuses to open a database whose stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a fresh database, and after dropAllTables during a destructive migration, so it
      // must leave every table and the master row in place.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // meterCode is the only NOT NULL column and the sole primary key, so each row of this
        // table is unique by meterCode and inserting a row without one fails; all 107 columns are
        // TEXT, so numeric readings are stored and compared as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_meter_operate` (`divideId` TEXT, `divideName` TEXT, `readMeterType` TEXT, `baseId` TEXT, `bigType` TEXT, `basicBrand` TEXT, `basicCanopyDiameter` TEXT, `basicDbh` TEXT, `basicHeightRange` TEXT, `basicImportanceDegree` TEXT, `basicMeasurementUnit` TEXT, `basicNumber` TEXT, `basicRemark` TEXT, `basicSpecificationType` TEXT, `buildingFloor` TEXT, `buildingName` TEXT, `buildingNumber` TEXT, `buildingUnitNumber` TEXT, `className` TEXT, `createdBy` TEXT, `creationDate` TEXT, `electricCurrent` TEXT, `electricMagnification` TEXT, `electricMaxCurrent` TEXT, `electricPositiveReading` TEXT, `electricPowerFactor` TEXT, `electricRate` TEXT, `electricReverseReading` TEXT, `electricTotalReading` TEXT, `electricVoltage` TEXT, `enabledFlag` TEXT, `isDeleted` TEXT, `massifId` TEXT, `massifName` TEXT, `meterAttribute` TEXT, `meterAttributeName` TEXT, `meterEquipmentCode` TEXT, `meterHouseId` TEXT, `meterHouseNum` TEXT, `meterRange` TEXT, `meterReadingFlat` TEXT, `meterReadingPeak` TEXT, `meterReadingSharp` TEXT, `meterReadingValley` TEXT, `meterType` TEXT, `meterTypeName` TEXT, `meterUpperNumber` TEXT, `propertyAttribute` TEXT, `purpose` TEXT, `purposeType` TEXT, `resourceClassification` TEXT, `resourceClassificationPath` TEXT, `resourceCode` TEXT, `resourceLocationType` TEXT, `resourceLocationTypeName` TEXT, `resourceName` TEXT, `resourceNameKey` TEXT, `resourceProfessional` TEXT, `resourceProfessionalName` TEXT, `resourceSequentialCode` TEXT, `resourceStatus` TEXT, `resourceType` TEXT, `rowTime` TEXT, `rowVersion` TEXT, `spaceName` TEXT, `spaceNames` TEXT, `spaceType` TEXT, `spaceTypeName` TEXT, `specificLocation` TEXT, `sysChildName` TEXT, `sysName` TEXT, `tenantId` TEXT, `typeName` TEXT, `unitName` TEXT, `updatedBy` TEXT, `updationDate` TEXT, `waterMaximumReading` TEXT, `waterMeterGrade` TEXT, `waterMinimumFlow` TEXT, `waterMinimumReading` TEXT, `waterNominalDiameter` TEXT, `meterReadingAll` TEXT, `meterAttrAgain` TEXT, `oldMeterCode` TEXT, `updataerrorMessage` TEXT, `meterAttrName` TEXT, `meterzyd` TEXT, `meterCode` TEXT NOT NULL, `houseNum` TEXT, `readAll` TEXT, `readFlat` TEXT, `readTip` TEXT, `readPeak` TEXT, `readValley` TEXT, `lastReadAll` TEXT, `lastReadFlat` TEXT, `lastReadTip` TEXT, `lastReadPeak` TEXT, `lastReadValley` TEXT, `lastReadTime` TEXT, `accountDate` TEXT, `uploadType` TEXT, `meterNum` TEXT, `readTime` TEXT, `status` TEXT, `approveType` TEXT, `isChangeBill` TEXT, PRIMARY KEY(`meterCode`))");
        // Same key rule as the table above but an independent table with 83 columns, so one
        // meterCode may appear in both tables at once; IF NOT EXISTS means an already present
        // table with a different layout is left as it is and only caught by validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_meter_changee` (`divideId` TEXT, `readMeterType` TEXT, `baseId` TEXT, `meterCode` TEXT NOT NULL, `bigType` TEXT, `basicBrand` TEXT, `basicCanopyDiameter` TEXT, `basicDbh` TEXT, `basicHeightRange` TEXT, `basicImportanceDegree` TEXT, `basicMeasurementUnit` TEXT, `basicNumber` TEXT, `basicRemark` TEXT, `basicSpecificationType` TEXT, `buildingFloor` TEXT, `buildingName` TEXT, `buildingNumber` TEXT, `buildingUnitNumber` TEXT, `className` TEXT, `createdBy` TEXT, `creationDate` TEXT, `electricCurrent` TEXT, `electricMagnification` TEXT, `electricMaxCurrent` TEXT, `electricPositiveReading` TEXT, `electricPowerFactor` TEXT, `electricRate` TEXT, `electricReverseReading` TEXT, `electricTotalReading` TEXT, `electricVoltage` TEXT, `enabledFlag` TEXT, `isDeleted` TEXT, `massifId` TEXT, `massifName` TEXT, `meterAttribute` TEXT, `meterAttributeName` TEXT, `meterEquipmentCode` TEXT, `meterHouseId` TEXT, `meterHouseNum` TEXT, `meterRange` TEXT, `meterReadingFlat` TEXT, `meterReadingPeak` TEXT, `meterReadingSharp` TEXT, `meterReadingValley` TEXT, `meterType` TEXT, `meterTypeName` TEXT, `meterUpperNumber` TEXT, `propertyAttribute` TEXT, `purpose` TEXT, `purposeType` TEXT, `resourceClassification` TEXT, `resourceClassificationPath` TEXT, `resourceCode` TEXT, `resourceLocationType` TEXT, `resourceLocationTypeName` TEXT, `resourceName` TEXT, `resourceNameKey` TEXT, `resourceProfessional` TEXT, `resourceProfessionalName` TEXT, `resourceSequentialCode` TEXT, `resourceStatus` TEXT, `resourceType` TEXT, `rowTime` TEXT, `rowVersion` TEXT, `spaceName` TEXT, `spaceNames` TEXT, `spaceType` TEXT, `spaceTypeName` TEXT, `specificLocation` TEXT, `sysChildName` TEXT, `sysName` TEXT, `tenantId` TEXT, `typeName` TEXT, `unitName` TEXT, `updatedBy` TEXT, `updationDate` TEXT, `waterMaximumReading` TEXT, `waterMeterGrade` TEXT, `waterMinimumFlow` TEXT, `waterMinimumReading` TEXT, `waterNominalDiameter` TEXT, `meterReadingAll` TEXT, `oldMeterCode` TEXT, PRIMARY KEY(`meterCode`))");
        // Rows are keyed by taskIdandresId rather than by taskId or resId alone; size and finish
        // are INTEGER NOT NULL, so every insert must supply both values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_meter_changee_phone` (`taskIdandresId` TEXT NOT NULL, `taskId` TEXT, `resId` TEXT, `photo` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `finish` INTEGER NOT NULL, PRIMARY KEY(`taskIdandresId`))");
        // Room's bookkeeping table; it holds the identity hash that later opens compare against,
        // and dropAllTables leaves it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so recreating the tables
        // overwrites the stored hash instead of adding a second row; the string here must equal
        // the identity hash passed to RoomOpenHelper or the next open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cc39a3f059da91fe2fd6427abe612c7b\")");
      }

      // Used when Room discards the schema instead of migrating it; all user data in the three
      // tables is lost, and createAllTables is expected to run right after.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when a table was never created, for example on a
        // partly built database.
        _db.execSQL("DROP TABLE IF EXISTS `table_meter_operate`");
        _db.execSQL("DROP TABLE IF EXISTS `table_meter_changee`");
        _db.execSQL("DROP TABLE IF EXISTS `table_meter_changee_phone`");
      }

      // RoomOpenHelper calls this after createAllTables, only when the database file is new, so
      // registered callbacks see the finished tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callback was registered on the builder, hence the check
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration has finished, including the first one.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before anything else so the tracker and callbacks below
        // can run queries through the database object.
        mDatabase = _db;
        // Sets up the change-tracking triggers and state on this connection; without it, observers
        // of the tables listed in createInvalidationTracker would not be notified of writes.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after the tracker is ready, so writes they make are tracked like any
        // other.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after running migrations; it rebuilds the expected layout of
      // each table and compares it with the live schema, throwing on the first table that differs
      // so a mismatched database is not opened.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity matches the 107 columns put into the map below; each Column is
        // (name, declared type, not-null flag, position in the primary key), with 0 meaning the
        // column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTableMeterOperate = new HashMap<String, TableInfo.Column>(107);
        _columnsTableMeterOperate.put("divideId", new TableInfo.Column("divideId", "TEXT", false, 0));
        _columnsTableMeterOperate.put("divideName", new TableInfo.Column("divideName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readMeterType", new TableInfo.Column("readMeterType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("baseId", new TableInfo.Column("baseId", "TEXT", false, 0));
        _columnsTableMeterOperate.put("bigType", new TableInfo.Column("bigType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicBrand", new TableInfo.Column("basicBrand", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicCanopyDiameter", new TableInfo.Column("basicCanopyDiameter", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicDbh", new TableInfo.Column("basicDbh", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicHeightRange", new TableInfo.Column("basicHeightRange", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicImportanceDegree", new TableInfo.Column("basicImportanceDegree", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicMeasurementUnit", new TableInfo.Column("basicMeasurementUnit", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicNumber", new TableInfo.Column("basicNumber", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicRemark", new TableInfo.Column("basicRemark", "TEXT", false, 0));
        _columnsTableMeterOperate.put("basicSpecificationType", new TableInfo.Column("basicSpecificationType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("buildingFloor", new TableInfo.Column("buildingFloor", "TEXT", false, 0));
        _columnsTableMeterOperate.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("buildingNumber", new TableInfo.Column("buildingNumber", "TEXT", false, 0));
        _columnsTableMeterOperate.put("buildingUnitNumber", new TableInfo.Column("buildingUnitNumber", "TEXT", false, 0));
        _columnsTableMeterOperate.put("className", new TableInfo.Column("className", "TEXT", false, 0));
        _columnsTableMeterOperate.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0));
        _columnsTableMeterOperate.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricCurrent", new TableInfo.Column("electricCurrent", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricMagnification", new TableInfo.Column("electricMagnification", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricMaxCurrent", new TableInfo.Column("electricMaxCurrent", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricPositiveReading", new TableInfo.Column("electricPositiveReading", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricPowerFactor", new TableInfo.Column("electricPowerFactor", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricRate", new TableInfo.Column("electricRate", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricReverseReading", new TableInfo.Column("electricReverseReading", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricTotalReading", new TableInfo.Column("electricTotalReading", "TEXT", false, 0));
        _columnsTableMeterOperate.put("electricVoltage", new TableInfo.Column("electricVoltage", "TEXT", false, 0));
        _columnsTableMeterOperate.put("enabledFlag", new TableInfo.Column("enabledFlag", "TEXT", false, 0));
        _columnsTableMeterOperate.put("isDeleted", new TableInfo.Column("isDeleted", "TEXT", false, 0));
        _columnsTableMeterOperate.put("massifId", new TableInfo.Column("massifId", "TEXT", false, 0));
        _columnsTableMeterOperate.put("massifName", new TableInfo.Column("massifName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterAttribute", new TableInfo.Column("meterAttribute", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterAttributeName", new TableInfo.Column("meterAttributeName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterEquipmentCode", new TableInfo.Column("meterEquipmentCode", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterHouseId", new TableInfo.Column("meterHouseId", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterHouseNum", new TableInfo.Column("meterHouseNum", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterRange", new TableInfo.Column("meterRange", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterReadingFlat", new TableInfo.Column("meterReadingFlat", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterReadingPeak", new TableInfo.Column("meterReadingPeak", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterReadingSharp", new TableInfo.Column("meterReadingSharp", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterReadingValley", new TableInfo.Column("meterReadingValley", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterType", new TableInfo.Column("meterType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterTypeName", new TableInfo.Column("meterTypeName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterUpperNumber", new TableInfo.Column("meterUpperNumber", "TEXT", false, 0));
        _columnsTableMeterOperate.put("propertyAttribute", new TableInfo.Column("propertyAttribute", "TEXT", false, 0));
        _columnsTableMeterOperate.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
        _columnsTableMeterOperate.put("purposeType", new TableInfo.Column("purposeType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceClassification", new TableInfo.Column("resourceClassification", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceClassificationPath", new TableInfo.Column("resourceClassificationPath", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceCode", new TableInfo.Column("resourceCode", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceLocationType", new TableInfo.Column("resourceLocationType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceLocationTypeName", new TableInfo.Column("resourceLocationTypeName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceName", new TableInfo.Column("resourceName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceNameKey", new TableInfo.Column("resourceNameKey", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceProfessional", new TableInfo.Column("resourceProfessional", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceProfessionalName", new TableInfo.Column("resourceProfessionalName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceSequentialCode", new TableInfo.Column("resourceSequentialCode", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceStatus", new TableInfo.Column("resourceStatus", "TEXT", false, 0));
        _columnsTableMeterOperate.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("rowTime", new TableInfo.Column("rowTime", "TEXT", false, 0));
        _columnsTableMeterOperate.put("rowVersion", new TableInfo.Column("rowVersion", "TEXT", false, 0));
        _columnsTableMeterOperate.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("spaceNames", new TableInfo.Column("spaceNames", "TEXT", false, 0));
        _columnsTableMeterOperate.put("spaceType", new TableInfo.Column("spaceType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("spaceTypeName", new TableInfo.Column("spaceTypeName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("specificLocation", new TableInfo.Column("specificLocation", "TEXT", false, 0));
        _columnsTableMeterOperate.put("sysChildName", new TableInfo.Column("sysChildName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("sysName", new TableInfo.Column("sysName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0));
        _columnsTableMeterOperate.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsTableMeterOperate.put("updationDate", new TableInfo.Column("updationDate", "TEXT", false, 0));
        _columnsTableMeterOperate.put("waterMaximumReading", new TableInfo.Column("waterMaximumReading", "TEXT", false, 0));
        _columnsTableMeterOperate.put("waterMeterGrade", new TableInfo.Column("waterMeterGrade", "TEXT", false, 0));
        _columnsTableMeterOperate.put("waterMinimumFlow", new TableInfo.Column("waterMinimumFlow", "TEXT", false, 0));
        _columnsTableMeterOperate.put("waterMinimumReading", new TableInfo.Column("waterMinimumReading", "TEXT", false, 0));
        _columnsTableMeterOperate.put("waterNominalDiameter", new TableInfo.Column("waterNominalDiameter", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterReadingAll", new TableInfo.Column("meterReadingAll", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterAttrAgain", new TableInfo.Column("meterAttrAgain", "TEXT", false, 0));
        _columnsTableMeterOperate.put("oldMeterCode", new TableInfo.Column("oldMeterCode", "TEXT", false, 0));
        _columnsTableMeterOperate.put("updataerrorMessage", new TableInfo.Column("updataerrorMessage", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterAttrName", new TableInfo.Column("meterAttrName", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterzyd", new TableInfo.Column("meterzyd", "TEXT", false, 0));
        // meterCode is the only entry marked not-null with key position 1, matching NOT NULL and
        // PRIMARY KEY(`meterCode`) in createAllTables; changing one without the other makes every
        // validation fail.
        _columnsTableMeterOperate.put("meterCode", new TableInfo.Column("meterCode", "TEXT", true, 1));
        _columnsTableMeterOperate.put("houseNum", new TableInfo.Column("houseNum", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readAll", new TableInfo.Column("readAll", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readFlat", new TableInfo.Column("readFlat", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readTip", new TableInfo.Column("readTip", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readPeak", new TableInfo.Column("readPeak", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readValley", new TableInfo.Column("readValley", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadAll", new TableInfo.Column("lastReadAll", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadFlat", new TableInfo.Column("lastReadFlat", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadTip", new TableInfo.Column("lastReadTip", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadPeak", new TableInfo.Column("lastReadPeak", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadValley", new TableInfo.Column("lastReadValley", "TEXT", false, 0));
        _columnsTableMeterOperate.put("lastReadTime", new TableInfo.Column("lastReadTime", "TEXT", false, 0));
        _columnsTableMeterOperate.put("accountDate", new TableInfo.Column("accountDate", "TEXT", false, 0));
        _columnsTableMeterOperate.put("uploadType", new TableInfo.Column("uploadType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("meterNum", new TableInfo.Column("meterNum", "TEXT", false, 0));
        _columnsTableMeterOperate.put("readTime", new TableInfo.Column("readTime", "TEXT", false, 0));
        _columnsTableMeterOperate.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTableMeterOperate.put("approveType", new TableInfo.Column("approveType", "TEXT", false, 0));
        _columnsTableMeterOperate.put("isChangeBill", new TableInfo.Column("isChangeBill", "TEXT", false, 0));
        // Both sets are empty because the table declares no foreign keys or indices; the live
        // table must have none either, or the comparison below fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableMeterOperate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableMeterOperate = new HashSet<TableInfo.Index>(0);
        // Expected description of the table, built from the map and sets above.
        final TableInfo _infoTableMeterOperate = new TableInfo("table_meter_operate", _columnsTableMeterOperate, _foreignKeysTableMeterOperate, _indicesTableMeterOperate);
        // Reads what SQLite actually has for the table name; if a migration dropped or renamed it,
        // the result has no columns and cannot equal the expected description.
        final TableInfo _existingTableMeterOperate = TableInfo.read(_db, "table_meter_operate");
        // TableInfo.equals compares table name, columns with type, nullability and key position,
        // foreign keys and indices, so a column left out, retyped or made nullable by a migration
        // lands here.
        if (! _infoTableMeterOperate.equals(_existingTableMeterOperate)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // difference can be read straight from the exception.
          throw new IllegalStateException("Migration didn't properly handle table_meter_operate(com.example.shimaostaff.ckaddpage.bean.MeterInfoBean.ValueBean).\n"
                  + " Expected:\n" + _infoTableMeterOperate + "\n"
                  + " Found:\n" + _existingTableMeterOperate);
        }
        // Capacity matches the 83 columns of `table_meter_changee`, which lacks several columns
        // the operate table has, such as meterAttrAgain and the read and lastRead fields.
        final HashMap<String, TableInfo.Column> _columnsTableMeterChangee = new HashMap<String, TableInfo.Column>(83);
        _columnsTableMeterChangee.put("divideId", new TableInfo.Column("divideId", "TEXT", false, 0));
        _columnsTableMeterChangee.put("readMeterType", new TableInfo.Column("readMeterType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("baseId", new TableInfo.Column("baseId", "TEXT", false, 0));
        // Here meterCode is entered fourth rather than late in the list; order does not matter
        // because columns are keyed by name in the map.
        _columnsTableMeterChangee.put("meterCode", new TableInfo.Column("meterCode", "TEXT", true, 1));
        _columnsTableMeterChangee.put("bigType", new TableInfo.Column("bigType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicBrand", new TableInfo.Column("basicBrand", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicCanopyDiameter", new TableInfo.Column("basicCanopyDiameter", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicDbh", new TableInfo.Column("basicDbh", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicHeightRange", new TableInfo.Column("basicHeightRange", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicImportanceDegree", new TableInfo.Column("basicImportanceDegree", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicMeasurementUnit", new TableInfo.Column("basicMeasurementUnit", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicNumber", new TableInfo.Column("basicNumber", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicRemark", new TableInfo.Column("basicRemark", "TEXT", false, 0));
        _columnsTableMeterChangee.put("basicSpecificationType", new TableInfo.Column("basicSpecificationType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("buildingFloor", new TableInfo.Column("buildingFloor", "TEXT", false, 0));
        _columnsTableMeterChangee.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("buildingNumber", new TableInfo.Column("buildingNumber", "TEXT", false, 0));
        _columnsTableMeterChangee.put("buildingUnitNumber", new TableInfo.Column("buildingUnitNumber", "TEXT", false, 0));
        _columnsTableMeterChangee.put("className", new TableInfo.Column("className", "TEXT", false, 0));
        _columnsTableMeterChangee.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0));
        _columnsTableMeterChangee.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricCurrent", new TableInfo.Column("electricCurrent", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricMagnification", new TableInfo.Column("electricMagnification", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricMaxCurrent", new TableInfo.Column("electricMaxCurrent", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricPositiveReading", new TableInfo.Column("electricPositiveReading", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricPowerFactor", new TableInfo.Column("electricPowerFactor", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricRate", new TableInfo.Column("electricRate", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricReverseReading", new TableInfo.Column("electricReverseReading", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricTotalReading", new TableInfo.Column("electricTotalReading", "TEXT", false, 0));
        _columnsTableMeterChangee.put("electricVoltage", new TableInfo.Column("electricVoltage", "TEXT", false, 0));
        _columnsTableMeterChangee.put("enabledFlag", new TableInfo.Column("enabledFlag", "TEXT", false, 0));
        _columnsTableMeterChangee.put("isDeleted", new TableInfo.Column("isDeleted", "TEXT", false, 0));
        _columnsTableMeterChangee.put("massifId", new TableInfo.Column("massifId", "TEXT", false, 0));
        _columnsTableMeterChangee.put("massifName", new TableInfo.Column("massifName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterAttribute", new TableInfo.Column("meterAttribute", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterAttributeName", new TableInfo.Column("meterAttributeName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterEquipmentCode", new TableInfo.Column("meterEquipmentCode", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterHouseId", new TableInfo.Column("meterHouseId", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterHouseNum", new TableInfo.Column("meterHouseNum", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterRange", new TableInfo.Column("meterRange", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterReadingFlat", new TableInfo.Column("meterReadingFlat", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterReadingPeak", new TableInfo.Column("meterReadingPeak", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterReadingSharp", new TableInfo.Column("meterReadingSharp", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterReadingValley", new TableInfo.Column("meterReadingValley", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterType", new TableInfo.Column("meterType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterTypeName", new TableInfo.Column("meterTypeName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterUpperNumber", new TableInfo.Column("meterUpperNumber", "TEXT", false, 0));
        _columnsTableMeterChangee.put("propertyAttribute", new TableInfo.Column("propertyAttribute", "TEXT", false, 0));
        _columnsTableMeterChangee.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
        _columnsTableMeterChangee.put("purposeType", new TableInfo.Column("purposeType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceClassification", new TableInfo.Column("resourceClassification", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceClassificationPath", new TableInfo.Column("resourceClassificationPath", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceCode", new TableInfo.Column("resourceCode", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceLocationType", new TableInfo.Column("resourceLocationType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceLocationTypeName", new TableInfo.Column("resourceLocationTypeName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceName", new TableInfo.Column("resourceName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceNameKey", new TableInfo.Column("resourceNameKey", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceProfessional", new TableInfo.Column("resourceProfessional", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceProfessionalName", new TableInfo.Column("resourceProfessionalName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceSequentialCode", new TableInfo.Column("resourceSequentialCode", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceStatus", new TableInfo.Column("resourceStatus", "TEXT", false, 0));
        _columnsTableMeterChangee.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("rowTime", new TableInfo.Column("rowTime", "TEXT", false, 0));
        _columnsTableMeterChangee.put("rowVersion", new TableInfo.Column("rowVersion", "TEXT", false, 0));
        _columnsTableMeterChangee.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("spaceNames", new TableInfo.Column("spaceNames", "TEXT", false, 0));
        _columnsTableMeterChangee.put("spaceType", new TableInfo.Column("spaceType", "TEXT", false, 0));
        _columnsTableMeterChangee.put("spaceTypeName", new TableInfo.Column("spaceTypeName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("specificLocation", new TableInfo.Column("specificLocation", "TEXT", false, 0));
        _columnsTableMeterChangee.put("sysChildName", new TableInfo.Column("sysChildName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("sysName", new TableInfo.Column("sysName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0));
        _columnsTableMeterChangee.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0));
        _columnsTableMeterChangee.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0));
        _columnsTableMeterChangee.put("updationDate", new TableInfo.Column("updationDate", "TEXT", false, 0));
        _columnsTableMeterChangee.put("waterMaximumReading", new TableInfo.Column("waterMaximumReading", "TEXT", false, 0));
        _columnsTableMeterChangee.put("waterMeterGrade", new TableInfo.Column("waterMeterGrade", "TEXT", false, 0));
        _columnsTableMeterChangee.put("waterMinimumFlow", new TableInfo.Column("waterMinimumFlow", "TEXT", false, 0));
        _columnsTableMeterChangee.put("waterMinimumReading", new TableInfo.Column("waterMinimumReading", "TEXT", false, 0));
        _columnsTableMeterChangee.put("waterNominalDiameter", new TableInfo.Column("waterNominalDiameter", "TEXT", false, 0));
        _columnsTableMeterChangee.put("meterReadingAll", new TableInfo.Column("meterReadingAll", "TEXT", false, 0));
        _columnsTableMeterChangee.put("oldMeterCode", new TableInfo.Column("oldMeterCode", "TEXT", false, 0));
        // No foreign keys or indices are expected, the same as for the operate table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableMeterChangee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableMeterChangee = new HashSet<TableInfo.Index>(0);
        // Expected description for `table_meter_changee`, checked the same way as the operate
        // table.
        final TableInfo _infoTableMeterChangee = new TableInfo("table_meter_changee", _columnsTableMeterChangee, _foreignKeysTableMeterChangee, _indicesTableMeterChangee);
        // Live layout of the table as SQLite reports it.
        final TableInfo _existingTableMeterChangee = TableInfo.read(_db, "table_meter_changee");
        // Any column difference from a migration, such as a missing oldMeterCode, makes the two
        // descriptions unequal.
        if (! _infoTableMeterChangee.equals(_existingTableMeterChangee)) {
          throw new IllegalStateException("Migration didn't properly handle table_meter_changee(com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean.ValueBean).\n"
                  + " Expected:\n" + _infoTableMeterChangee + "\n"
                  + " Found:\n" + _existingTableMeterChangee);
        }
        // Capacity matches the seven columns of the photo table.
        final HashMap<String, TableInfo.Column> _columnsTableMeterChangeePhone = new HashMap<String, TableInfo.Column>(7);
        // Not-null with key position 1 mirrors the NOT NULL primary key on taskIdandresId in
        // createAllTables.
        _columnsTableMeterChangeePhone.put("taskIdandresId", new TableInfo.Column("taskIdandresId", "TEXT", true, 1));
        _columnsTableMeterChangeePhone.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0));
        _columnsTableMeterChangeePhone.put("resId", new TableInfo.Column("resId", "TEXT", false, 0));
        _columnsTableMeterChangeePhone.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsTableMeterChangeePhone.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // size and finish are the only INTEGER columns and are marked not-null with key position
        // 0, matching `INTEGER NOT NULL` in the create statement.
        _columnsTableMeterChangeePhone.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsTableMeterChangeePhone.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableMeterChangeePhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableMeterChangeePhone = new HashSet<TableInfo.Index>(0);
        // Expected layout for the photo table, with empty foreign key and index sets.
        final TableInfo _infoTableMeterChangeePhone = new TableInfo("table_meter_changee_phone", _columnsTableMeterChangeePhone, _foreignKeysTableMeterChangeePhone, _indicesTableMeterChangeePhone);
        // Reads the live photo table for comparison.
        final TableInfo _existingTableMeterChangeePhone = TableInfo.read(_db, "table_meter_changee_phone");
        // Last of the three checks; reaching the end without throwing means all three tables match
        // the declared schema.
        if (! _infoTableMeterChangeePhone.equals(_existingTableMeterChangeePhone)) {
          throw new IllegalStateException("Migration didn't properly handle table_meter_changee_phone(com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture).\n"
                  + " Expected:\n" + _infoTableMeterChangeePhone + "\n"
                  + " Found:\n" + _existingTableMeterChangeePhone);
        }
      }
    }, "cc39a3f059da91fe2fd6427abe612c7b", "c6666bdbf00500017e31b40be9a0914c");
    // Passes on the context and database name from Room's configuration; the helper's callback is
    // the RoomOpenHelper above, so creation, migration and open all pass through the delegate
    // methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so this class does not fix which SQLite
    // implementation backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker only watches the table names listed here, so a query on a table missing from the
  // list would not be refreshed when that table changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match those in createAllTables exactly, backticks aside.
    return new InvalidationTracker(this, "table_meter_operate","table_meter_changee","table_meter_changee_phone");
  }

  // Removes every row from all three tables but keeps the tables and room_master_table, so the
  // schema stays valid.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes and VACUUM below can block
    // for a long time.
    super.assertNotMainThread();
    // A writable connection is needed for the deletes and for the checkpoint and VACUUM in the
    // finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_meter_operate`");
      _db.execSQL("DELETE FROM `table_meter_changee`");
      _db.execSQL("DELETE FROM `table_meter_changee_phone`");
      // Marked successful only after the last delete; if any execSQL throws, this is skipped and
      // endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back according to whether
      // setTransactionSuccessful ran.
      super.endTransaction();
      // Forces a full WAL checkpoint so deleted pages are written back to the main file before
      // VACUUM; the cursor is closed at once because only the side effect is wanted. This runs
      // even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction, for example one opened around this call; the rows are then gone but
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one shared DAO per database instance, built on first use.
  @Override
  public MeterOperateDao meterOperateDao() {
    // Fast path without locking once the volatile field is set; most calls after the first return
    // here.
    if (_meterOperateDao != null) {
      return _meterOperateDao;
    } else {
      // Locks on the database itself, the same lock the other two accessors use, so creating one
      // DAO can briefly wait on another.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock; without it two instances could be made.
        if(_meterOperateDao == null) {
          _meterOperateDao = new MeterOperateDao_Impl(this);
        }
        return _meterOperateDao;
      }
    }
  }

  // Same lazy, double-checked pattern as meterOperateDao, guarding a separate field.
  @Override
  public MeterChangeDao meterChangeDao() {
    if (_meterChangeDao != null) {
      return _meterChangeDao;
    } else {
      synchronized(this) {
        if(_meterChangeDao == null) {
          _meterChangeDao = new MeterChangeDao_Impl(this);
        }
        return _meterChangeDao;
      }
    }
  }

  // Same pattern again for the photo DAO; the instance is handed this database and kept for the
  // database's lifetime.
  @Override
  public PhotoListDao photoListDao() {
    if (_photoListDao != null) {
      return _photoListDao;
    } else {
      synchronized(this) {
        if(_photoListDao == null) {
          _photoListDao = new PhotoListDao_Impl(this);
        }
        return _photoListDao;
      }
    }
  }
}
