/*
 * Backs a Room database of six tables, visitor_record, cause, device_user, face, verifyRecord and
 * sync_time, by creating, dropping, validating and clearing them, and hands out six DAOs that are
 * built on first request and then cached. Room's open helper drives the lifecycle. On a new file
 * it calls createAllTables and then onCreate. On an older schema version it runs migrations
 * between onPreMigrate and onPostMigrate, or calls dropAllTables when the migration is
 * destructive. onValidateSchema compares the live tables with the expected column maps, and onOpen
 * finally stores the connection and starts the invalidation tracker. The same six table names
 * appear in the CREATE and DROP statements, clearAllTables, the tracker and the validation maps,
 * so a table change has to be made in all of them together with the identity hash.
 */
package com.pritator.face_dh.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sync.dao.CauseDao;
import app.sync.dao.CauseDaoImpl;
import app.sync.dao.DeviceUserDao;
import app.sync.dao.DeviceUserDaoImpl;
import app.sync.dao.FaceDao;
import app.sync.dao.FaceDaoImpl;
import app.sync.dao.SyncTimeDao;
import app.sync.dao.SyncTimeDaoImpl;
import app.sync.dao.VerifyRecordDao;
import app.sync.dao.VerifyRecordDaoImpl;
import app.sync.dao.VisitorDao;
import app.sync.dao.VisitorRecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO this class creates receives the database object itself, so all of them share its open
 * helper, its transactions and its invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class RoomDataUtils_Impl extends RoomDataUtils {
  /**
   * Each cached DAO field is written once, under the lock in its getter. volatile lets threads on
   * the unlocked fast path see a fully built instance; without it, that path could see a reference
   * before the object is ready.
   */
  private volatile VisitorDao visitorRecordDao;

  private volatile CauseDao causeDao;

  private volatile DeviceUserDao deviceUserDao;

  private volatile FaceDao faceDao;

  private volatile VerifyRecordDao verifyRecordDao;

  private volatile SyncTimeDao syncTimeDao;

  /**
   * Double-checked lazy creation. The unlocked read serves every call after the first. The second
   * null check inside the lock stops two threads that both saw null from each building a
   * VisitorRecordDaoImpl. The field is typed as the VisitorDao interface while the instance is a
   * VisitorRecordDaoImpl, so callers depend only on the interface.
   */
  @Override
  public VisitorDao getVisitorRecordDao() {
    if (visitorRecordDao != null) {
      return visitorRecordDao;
    } else {
      synchronized(this) {
        if(visitorRecordDao == null) {
          visitorRecordDao = new VisitorRecordDaoImpl(this);
        }
        // The field is read again after the locked check, so a thread that lost the race returns
        // the instance the first thread stored.
        return visitorRecordDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the instance created here is a CauseDaoImpl returned as a CauseDao.
   */
  @Override
  public CauseDao getCauseDao() {
    // After the first call this unlocked read returns the cached instance without synchronizing on
    // the database object.
    if (causeDao != null) {
      return causeDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have filled it
        // between the read above and entering the synchronized block.
        if(causeDao == null) {
          causeDao = new CauseDaoImpl(this);
        }
        return causeDao;
      }
    }
  }

  /**
   * The lock is the database object itself, shared by all six getters, so the first-time creation
   * of different DAOs is serialized as well.
   */
  @Override
  public DeviceUserDao getDeviceUserDao() {
    if (deviceUserDao != null) {
      return deviceUserDao;
    } else {
      synchronized(this) {
        if(deviceUserDao == null) {
          deviceUserDao = new DeviceUserDaoImpl(this);
        }
        return deviceUserDao;
      }
    }
  }

  /**
   * Repeated calls on one database object return the same FaceDao instance. Only the first caller,
   * or callers racing with it, enter the synchronized block.
   */
  @Override
  public FaceDao getFaceDao() {
    if (faceDao != null) {
      return faceDao;
    } else {
      synchronized(this) {
        if(faceDao == null) {
          faceDao = new FaceDaoImpl(this);
        }
        return faceDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the instance created here is a VerifyRecordDaoImpl returned as a
   * VerifyRecordDao.
   */
  @Override
  public VerifyRecordDao getVerifyRecordDao() {
    if (verifyRecordDao != null) {
      return verifyRecordDao;
    } else {
      synchronized(this) {
        if(verifyRecordDao == null) {
          // The DAO is built with this database, so its queries run on the same open helper that
          // clearAllTables and the invalidation tracker use.
          verifyRecordDao = new VerifyRecordDaoImpl(this);
        }
        return verifyRecordDao;
      }
    }
  }

  /**
   * The synchronized block is entered only while the field is still null. Once the SyncTimeDaoImpl
   * is stored, every call returns through the fast path.
   */
  @Override
  public SyncTimeDao getSyncTimeDao() {
    if (syncTimeDao != null) {
      return syncTimeDao;
    } else {
      synchronized(this) {
        if(syncTimeDao == null) {
          syncTimeDao = new SyncTimeDaoImpl(this);
        }
        return syncTimeDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, then compacts the file. The tables stay in place.
   * SQLite keeps AUTOINCREMENT counters in sqlite_sequence, which DELETE FROM does not reset, so
   * new rows keep numbering after the highest id ever used.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction, so the invalidation tracker syncs first and
      // observers of these tables are notified after endTransaction. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all six deletes.
      super.beginTransaction();
      // The order of the deletes does not matter, because no table declares foreign keys; the
      // validation maps below use empty foreign-key sets.
      _db.execSQL("DELETE FROM `visitor_record`");
      _db.execSQL("DELETE FROM `cause`");
      _db.execSQL("DELETE FROM `device_user`");
      _db.execSQL("DELETE FROM `face`");
      _db.execSQL("DELETE FROM `verifyRecord`");
      _db.execSQL("DELETE FROM `sync_time`");
      super.setTransactionSuccessful();
    } finally {
      // This block runs even after a failed delete, so the transaction is closed and the
      // checkpoint and VACUUM are still attempted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer transaction
      // around this call, VACUUM is skipped and the freed pages are not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Watches the six entity tables for change notifications. Both maps are empty because no table
   * is a shadow of an FTS table and the schema has no views. A write to a listed table therefore
   * notifies only the observers of that table name.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These strings must match the table names in the CREATE statements, because the tracker
    // watches tables by these exact names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "visitor_record","cause","device_user","face","verifyRecord","sync_time");
  }

  /**
   * Builds the platform open helper. Its callback is a RoomOpenHelper wrapped around a delegate
   * for schema version 2. RoomOpenHelper compares the file's version, and the hash stored in
   * room_master_table, with the values passed here, then chooses create, migrate, destructive
   * rebuild or plain open. The delegate supplies the SQL and the checks for each of those paths.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. A file at a lower version makes Room look for migrations in the
    // builder configuration. When none fit, Room rebuilds through dropAllTables only if
    // destructive fallback is allowed, and otherwise refuses to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so it does nothing when the table is already present.
        // NOT NULL INTEGER and REAL columns must match notNull=true in onValidateSchema, and
        // nullable TEXT columns must match notNull=false. Every id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, which validation expects as primary-key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorName` TEXT, `visitorSex` TEXT, `visitorNation` TEXT, `visitorBorn` TEXT, `visitorDept` TEXT, `visitorPhone` TEXT, `visitorAddress` TEXT, `visitorIdCard` TEXT, `visitorLimitTime` TEXT, `visitorPolice` TEXT, `visitorCardType` TEXT, `visitorReason` TEXT, `visitorPeopleNum` TEXT, `visitorCarNum` TEXT, `visitorBelong` TEXT, `visitorCardNumber` TEXT, `visitorStatus` INTEGER NOT NULL, `inviteCode` TEXT, `visitorType` INTEGER NOT NULL, `signType` INTEGER NOT NULL, `isvId` TEXT, `isvName` TEXT, `isvCode` TEXT, `isvLocation` TEXT, `isvDept` TEXT, `isvDeptId` TEXT, `isvPhone` TEXT, `isvSex` TEXT, `isvCompany` TEXT, `isvBox` TEXT, `isvDuration` TEXT, `isvTime` TEXT, `isvRVTime` TEXT, `isvVLVTime` TEXT, `isvRVLVTime` TEXT, `capturePic` TEXT, `certificatePic` TEXT, `certificateHead` TEXT, `uid` TEXT, `areaIdList` TEXT, `areaNameList` TEXT, `secondVisitorType` TEXT, `upload` INTEGER NOT NULL, `faceResult` INTEGER NOT NULL, `faceScore` TEXT, `visitorId` TEXT, `visitorUserId` TEXT, `visitorCode` TEXT, `readNote` TEXT, `areaTest` TEXT, `testEx` TEXT, `org` TEXT, `updateTime` TEXT, `createTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cause` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `causeName` TEXT, `updateTime` TEXT, `createTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `userPwd` TEXT, `userType` INTEGER NOT NULL, `lastLoginTime` TEXT, `updateTime` TEXT, `createTime` TEXT)");
        // feature is the only BLOB column in the schema, and its validation entry expects the type
        // BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sex` TEXT, `dept` TEXT, `idCard` TEXT, `empNumber` TEXT, `visitorNum` TEXT, `employeeId` TEXT, `personType` INTEGER NOT NULL, `cardNum` TEXT, `passAuthor` TEXT, `passStartTime` TEXT, `passEndTime` TEXT, `passWeek` TEXT, `passTime` TEXT, `permissionGroup` TEXT, `facePath` TEXT, `born` TEXT, `joinDate` TEXT, `createTime` TEXT, `personId` TEXT, `faceUUID` TEXT, `qrCode` TEXT, `dataType` TEXT, `feature` BLOB, `tenant` TEXT, `uuid` TEXT, `phone` TEXT)");
        // faceScore here is REAL NOT NULL, while visitor_record stores a faceScore column as
        // nullable TEXT. Each table's validation map mirrors its own declaration, so a type change
        // to one of them must be made in both its CREATE statement and its map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `verifyRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personId` TEXT, `name` TEXT, `sex` TEXT, `dept` TEXT, `faceScore` REAL NOT NULL, `faceResult` INTEGER NOT NULL, `uploadPlatform` INTEGER NOT NULL, `uploadCallback` INTEGER NOT NULL, `empNumber` TEXT, `faceID` TEXT, `visitorNumber` TEXT, `employeeId` TEXT, `personType` INTEGER NOT NULL, `idCardNum` TEXT, `icCardNum` TEXT, `nation` TEXT, `address` TEXT, `born` TEXT, `phone` TEXT, `facePath` TEXT, `faceCameraPath` TEXT, `cardPath` TEXT, `temperature` TEXT, `createTime` TEXT, `dataType` INTEGER NOT NULL, `tenantId` TEXT, `uuid` TEXT, `securityNum` TEXT, `qrCode` TEXT, `police` TEXT, `startDate` TEXT, `endDate` TEXT, `physicalNo` TEXT, `voucherType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT, `startDate` TEXT, `type` INTEGER NOT NULL, `createTime` TEXT)");
        // room_master_table holds the identity hash that RoomOpenHelper checks on each open. If
        // the stored hash differs from the one in this class and from the second hash string,
        // opening fails even though the version matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running table creation again
        // rewrites the hash instead of adding a second row. The string must equal the first hash
        // argument passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a32059ceb8117e9180746869074f8a22')");
      }

      // Used on a destructive migration. It drops all six tables, and RoomOpenHelper then
      // recreates them through createAllTables. Callbacks are told after the drop, so their
      // onDestructiveMigration sees a database without these tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `visitor_record`");
        _db.execSQL("DROP TABLE IF EXISTS `cause`");
        _db.execSQL("DROP TABLE IF EXISTS `device_user`");
        _db.execSQL("DROP TABLE IF EXISTS `face`");
        _db.execSQL("DROP TABLE IF EXISTS `verifyRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_time`");
        // mCallbacks is null when no callback was added to the builder, which is why each loop
        // over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is recorded first, so that code reached from the tracker setup or from a
        // callback's onOpen finds the database marked open.
        mDatabase = _db;
        // The tracker's bookkeeping is set up on this connection before the callbacks run, so
        // changes the callbacks make can be tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content-sync triggers before any migration SQL runs, so those triggers
        // do not act on tables while they are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each live table with the columns expected from its entity, in the order
      // visitor_record, cause, device_user, face, verifyRecord, sync_time. The first mismatch
      // returns a failed result with the table name, its bean class and both definitions, and Room
      // then refuses to open the database with that message. Because the check stops there, at
      // most one broken table is reported per attempt.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 55 matches the number of columns in visitor_record. Each Column takes the name,
        // the declared type, notNull, the primary-key position, the default value (null, since
        // none is declared) and the origin of the definition.
        final HashMap<String, TableInfo.Column> _columnsVisitorRecord = new HashMap<String, TableInfo.Column>(55);
        // id is notNull with primary-key position 1. Every other column uses position 0.
        _columnsVisitorRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorName", new TableInfo.Column("visitorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorSex", new TableInfo.Column("visitorSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorNation", new TableInfo.Column("visitorNation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorBorn", new TableInfo.Column("visitorBorn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorDept", new TableInfo.Column("visitorDept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorPhone", new TableInfo.Column("visitorPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorAddress", new TableInfo.Column("visitorAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorIdCard", new TableInfo.Column("visitorIdCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorLimitTime", new TableInfo.Column("visitorLimitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorPolice", new TableInfo.Column("visitorPolice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorCardType", new TableInfo.Column("visitorCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorReason", new TableInfo.Column("visitorReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorPeopleNum", new TableInfo.Column("visitorPeopleNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorCarNum", new TableInfo.Column("visitorCarNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorBelong", new TableInfo.Column("visitorBelong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorCardNumber", new TableInfo.Column("visitorCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER columns declared NOT NULL carry notNull=true: visitorStatus, visitorType,
        // signType, upload and faceResult. A live column that allowed NULL would fail the
        // comparison.
        _columnsVisitorRecord.put("visitorStatus", new TableInfo.Column("visitorStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorType", new TableInfo.Column("visitorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("signType", new TableInfo.Column("signType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvId", new TableInfo.Column("isvId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvName", new TableInfo.Column("isvName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvCode", new TableInfo.Column("isvCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvLocation", new TableInfo.Column("isvLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvDept", new TableInfo.Column("isvDept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvDeptId", new TableInfo.Column("isvDeptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvPhone", new TableInfo.Column("isvPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvSex", new TableInfo.Column("isvSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvCompany", new TableInfo.Column("isvCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvBox", new TableInfo.Column("isvBox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvDuration", new TableInfo.Column("isvDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvTime", new TableInfo.Column("isvTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvRVTime", new TableInfo.Column("isvRVTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvVLVTime", new TableInfo.Column("isvVLVTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("isvRVLVTime", new TableInfo.Column("isvRVLVTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("capturePic", new TableInfo.Column("capturePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("certificatePic", new TableInfo.Column("certificatePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("certificateHead", new TableInfo.Column("certificateHead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("areaIdList", new TableInfo.Column("areaIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("areaNameList", new TableInfo.Column("areaNameList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("secondVisitorType", new TableInfo.Column("secondVisitorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("faceResult", new TableInfo.Column("faceResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("faceScore", new TableInfo.Column("faceScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorId", new TableInfo.Column("visitorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorUserId", new TableInfo.Column("visitorUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("visitorCode", new TableInfo.Column("visitorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("readNote", new TableInfo.Column("readNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("areaTest", new TableInfo.Column("areaTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("testEx", new TableInfo.Column("testEx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("org", new TableInfo.Column("org", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitorRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so validation expects empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorRecord = new TableInfo("visitor_record", _columnsVisitorRecord, _foreignKeysVisitorRecord, _indicesVisitorRecord);
        final TableInfo _existingVisitorRecord = TableInfo.read(_db, "visitor_record");
        // Example: if an existing file lacked the createTime column, the two column maps differ,
        // equals returns false, and the result shows both definitions so the gap is visible.
        if (! _infoVisitorRecord.equals(_existingVisitorRecord)) {
          // The message begins with the table name and its bean class, then gives the expected and
          // found definitions that Room includes when it rejects the file.
          return new RoomOpenHelper.ValidationResult(false, "visitor_record(com.pritator.face_dh.bean.VisitorBean).\n"
                  + " Expected:\n" + _infoVisitorRecord + "\n"
                  + " Found:\n" + _existingVisitorRecord);
        }
        // cause has five columns, which matches the capacity. Only id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCause = new HashMap<String, TableInfo.Column>(5);
        _columnsCause.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCause.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCause.put("causeName", new TableInfo.Column("causeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCause.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCause.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCause = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCause = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCause = new TableInfo("cause", _columnsCause, _foreignKeysCause, _indicesCause);
        final TableInfo _existingCause = TableInfo.read(_db, "cause");
        if (! _infoCause.equals(_existingCause)) {
          return new RoomOpenHelper.ValidationResult(false, "cause(com.pritator.face_dh.bean.CauseBean).\n"
                  + " Expected:\n" + _infoCause + "\n"
                  + " Found:\n" + _existingCause);
        }
        // device_user has seven columns. id and userType are the only NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsDeviceUser = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("userPwd", new TableInfo.Column("userPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUser.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceUser = new TableInfo("device_user", _columnsDeviceUser, _foreignKeysDeviceUser, _indicesDeviceUser);
        final TableInfo _existingDeviceUser = TableInfo.read(_db, "device_user");
        if (! _infoDeviceUser.equals(_existingDeviceUser)) {
          return new RoomOpenHelper.ValidationResult(false, "device_user(com.pritator.face_dh.bean.DeviceUserBean).\n"
                  + " Expected:\n" + _infoDeviceUser + "\n"
                  + " Found:\n" + _existingDeviceUser);
        }
        // face has 28 columns, and only id and personType are NOT NULL. dataType is TEXT here,
        // while verifyRecord declares its dataType as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFace = new HashMap<String, TableInfo.Column>(28);
        _columnsFace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("dept", new TableInfo.Column("dept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("empNumber", new TableInfo.Column("empNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("visitorNum", new TableInfo.Column("visitorNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("personType", new TableInfo.Column("personType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("cardNum", new TableInfo.Column("cardNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("passAuthor", new TableInfo.Column("passAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("passStartTime", new TableInfo.Column("passStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("passEndTime", new TableInfo.Column("passEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("passWeek", new TableInfo.Column("passWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("passTime", new TableInfo.Column("passTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("permissionGroup", new TableInfo.Column("permissionGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("facePath", new TableInfo.Column("facePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("born", new TableInfo.Column("born", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("joinDate", new TableInfo.Column("joinDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("faceUUID", new TableInfo.Column("faceUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("feature", new TableInfo.Column("feature", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("tenant", new TableInfo.Column("tenant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFace = new TableInfo("face", _columnsFace, _foreignKeysFace, _indicesFace);
        final TableInfo _existingFace = TableInfo.read(_db, "face");
        if (! _infoFace.equals(_existingFace)) {
          return new RoomOpenHelper.ValidationResult(false, "face(com.pritator.face_dh.bean.FaceBean).\n"
                  + " Expected:\n" + _infoFace + "\n"
                  + " Found:\n" + _existingFace);
        }
        // verifyRecord has 35 columns. Besides id, the NOT NULL ones are faceScore (REAL),
        // faceResult, uploadPlatform, uploadCallback, personType, dataType and voucherType.
        final HashMap<String, TableInfo.Column> _columnsVerifyRecord = new HashMap<String, TableInfo.Column>(35);
        _columnsVerifyRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("dept", new TableInfo.Column("dept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("faceScore", new TableInfo.Column("faceScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("faceResult", new TableInfo.Column("faceResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("uploadPlatform", new TableInfo.Column("uploadPlatform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("uploadCallback", new TableInfo.Column("uploadCallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("empNumber", new TableInfo.Column("empNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("faceID", new TableInfo.Column("faceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("visitorNumber", new TableInfo.Column("visitorNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("personType", new TableInfo.Column("personType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("idCardNum", new TableInfo.Column("idCardNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("icCardNum", new TableInfo.Column("icCardNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("nation", new TableInfo.Column("nation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("born", new TableInfo.Column("born", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("facePath", new TableInfo.Column("facePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("faceCameraPath", new TableInfo.Column("faceCameraPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("cardPath", new TableInfo.Column("cardPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("securityNum", new TableInfo.Column("securityNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("police", new TableInfo.Column("police", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("physicalNo", new TableInfo.Column("physicalNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyRecord.put("voucherType", new TableInfo.Column("voucherType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerifyRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerifyRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerifyRecord = new TableInfo("verifyRecord", _columnsVerifyRecord, _foreignKeysVerifyRecord, _indicesVerifyRecord);
        final TableInfo _existingVerifyRecord = TableInfo.read(_db, "verifyRecord");
        if (! _infoVerifyRecord.equals(_existingVerifyRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "verifyRecord(com.pritator.face_dh.bean.VerifyRecord).\n"
                  + " Expected:\n" + _infoVerifyRecord + "\n"
                  + " Found:\n" + _existingVerifyRecord);
        }
        // sync_time has five columns. id and type are the only NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsSyncTime = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTime.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTime.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTime.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTime.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncTime = new TableInfo("sync_time", _columnsSyncTime, _foreignKeysSyncTime, _indicesSyncTime);
        final TableInfo _existingSyncTime = TableInfo.read(_db, "sync_time");
        if (! _infoSyncTime.equals(_existingSyncTime)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_time(com.pritator.face_dh.bean.SyncTime).\n"
                  + " Expected:\n" + _infoSyncTime + "\n"
                  + " Found:\n" + _existingSyncTime);
        }
        // Reached only when all six tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a32059ceb8117e9180746869074f8a22", "f7847a8f128953ac786ea04a697f9ef6");
    // The file name comes from the Room configuration. For SupportSQLiteOpenHelper, a null name
    // means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual helper, so the builder decides which
    // SQLite implementation is used. Attaching the RoomOpenHelper callback is what routes create,
    // migrate and validate through the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation requires. Room uses
   * this map to match required converters with the converter instances given to the builder. The
   * keys are the interfaces the getters return, including VisitorDao paired with
   * VisitorRecordDaoImpl.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A new DAO needs an entry here as well as its field and getter; otherwise its converter
    // requirements are not reported to Room.
    _typeConvertersMap.put(DeviceUserDao.class, DeviceUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VisitorDao.class, VisitorRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CauseDao.class, CauseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FaceDao.class, FaceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VerifyRecordDao.class, VerifyRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncTimeDao.class, SyncTimeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
