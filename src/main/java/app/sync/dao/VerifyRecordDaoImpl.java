/*
 * Maps VerifyRecord objects to rows of the verifyRecord table and back through Room. Inserts and
 * updates hand a record to an adapter whose bind method writes its 35 fields into fixed parameter
 * positions, and deletes run shared compiled statements. Each write runs inside its own begin,
 * mark-successful, end transaction, so a throw rolls it back. Reads acquire a pooled query, bind
 * any arguments, resolve each column index by name and copy every row into a new VerifyRecord,
 * closing the cursor and releasing the query in a finally block. The database handle and four
 * statement holders built in the constructor are the only state, and all calls share them.
 */
package app.sync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritator.face_dh.bean.VerifyRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VerifyRecordDao against the RoomDatabase passed to the constructor. Apart from the
 * final fields set there it keeps no state, so every method works only through that database and
 * the four statement holders, and one instance can serve any number of calls.
 */
public final class VerifyRecordDaoImpl implements VerifyRecordDao {
  /**
   * Database that owns the connection. Every method checks it with assertNotSuspendingTransaction,
   * then either opens a transaction on it or queries through it. The adapters and shared
   * statements below are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one record with INSERT OR REPLACE, using the SQL and bind order defined in the
   * constructor; only insertRecord uses it.
   */
  private final EntityInsertionAdapter<VerifyRecord> __insertionAdapterOfVerifyRecord;

  /**
   * Runs the UPDATE keyed on id for updateRecord and reports how many rows it changed. That count
   * is 0 when no stored row has the record's id.
   */
  private final EntityDeletionOrUpdateAdapter<VerifyRecord> __updateAdapterOfVerifyRecord;

  /**
   * Compiled delete-by-id statement shared by deleteById and deleteRecord. Each caller acquires
   * it, binds its id to parameter 1, runs it inside a transaction and releases it after the
   * transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Compiled statement that empties the whole table, used only by deleteAll. It has no
   * placeholders, so nothing is bound between acquire and execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the two entity adapters and the two shared statements against the given database. Each
   * one here only supplies its SQL text and, for the adapters, a bind method. No statement is
   * executed here; work starts only when a DAO method acquires one.
   */
  public VerifyRecordDaoImpl(RoomDatabase __db) {
    // The handle is stored first. The adapters and statements created after it receive the same
    // database, so all of them share its connections and transaction state.
    this.__db = __db;
    // The anonymous subclass supplies both the SQL and the mapping from a VerifyRecord to its 35
    // parameters. The adapter base class acquires the statement, calls bind, executes the insert
    // and releases the statement again.
    this.__insertionAdapterOfVerifyRecord = new EntityInsertionAdapter<VerifyRecord>(__db) {
      // createQuery returns constant SQL, so the compiled statement can be kept and reused for
      // every insert instead of being rebuilt per record.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a stored row that clashes on a unique key before inserting, so
        // writing a record whose key already exists replaces that row instead of failing.
        // nullif(?, 0) sends NULL in place of an id of 0. For example, a record with id 0 is
        // inserted without 0 as its key, while a record with id 7 is written with key 7 and
        // replaces any row already stored under it.
        return "INSERT OR REPLACE INTO `verifyRecord` (`id`,`personId`,`name`,`sex`,`dept`,`faceScore`,`faceResult`,`uploadPlatform`,`uploadCallback`,`empNumber`,`faceID`,`visitorNumber`,`employeeId`,`personType`,`idCardNum`,`icCardNum`,`nation`,`address`,`born`,`phone`,`facePath`,`faceCameraPath`,`cardPath`,`temperature`,`createTime`,`dataType`,`tenantId`,`uuid`,`securityNum`,`qrCode`,`police`,`startDate`,`endDate`,`physicalNo`,`voucherType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      // Parameter positions follow the column list in createQuery: 1 is id, 2 is personId and so
      // on up to 35 for voucherType. Adding, removing or reordering a column means changing the
      // SQL, every index after it here, and the matching lines in the update adapter together.
      // Otherwise values land in the wrong columns.
      @Override

      public void bind(SupportSQLiteStatement stmt, VerifyRecord value) {

          // id goes to position 1 with no null check; through nullif in the SQL, a 0 here reaches
          // the table as NULL.
          stmt.bindLong(1, value.getId());
          // Each String field is sent as SQL NULL when it is null, because bindString on the
          // Android statement does not accept a null value. The stored row then holds NULL, which
          // every reader below turns back into a null field.
          if (value.getPersonId() == null) {
              stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getPersonId());
          }
          if (value.getName() == null) {
              stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getName());
          }
          if (value.getSex() == null) {
              stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getSex());
          }
          if (value.getDept() == null) {
              stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getDept());
          }
          // faceScore is written with bindDouble, and faceResult, uploadPlatform and
          // uploadCallback with bindLong, straight from their getters with no null branch. This
          // method therefore never writes NULL into these four columns.
          stmt.bindDouble(6, value.getFaceScore());
          stmt.bindLong(7, value.getFaceResult());
          stmt.bindLong(8, value.getUploadPlatform());
          stmt.bindLong(9, value.getUploadCallback());
          // empNumber at position 10 starts the second group of text fields, positions 10 to 13.
          // They are bound the same way: null becomes SQL NULL, and any other value is stored
          // exactly as given.
          if (value.getEmpNumber() == null) {
              stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getEmpNumber());
          }
          if (value.getFaceID() == null) {
              stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.getFaceID());
          }
          if (value.getVisitorNumber() == null) {
              stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.getVisitorNumber());
          }
          if (value.getEmployeeId() == null) {
              stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.getEmployeeId());
          }
          // personType at position 14 is bound as a number like the four before the text group.
          // Its index must stay equal to its place in the SQL column list, fourteenth.
          stmt.bindLong(14, value.getPersonType());
          // Positions 15 to 25, from idCardNum to createTime, are all text fields that follow the
          // same null rule as the earlier strings.
          if (value.getIdCardNum() == null) {
              stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getIdCardNum());
          }
          if (value.getIcCardNum() == null) {
              stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getIcCardNum());
          }
          if (value.getNation() == null) {
              stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getNation());
          }
          if (value.getAddress() == null) {
              stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.getAddress());
          }
          if (value.getBorn() == null) {
              stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.getBorn());
          }
          if (value.getPhone() == null) {
              stmt.bindNull(20);
          } else {
            stmt.bindString(20, value.getPhone());
          }
          if (value.getFacePath() == null) {
              stmt.bindNull(21);
          } else {
            stmt.bindString(21, value.getFacePath());
          }
          if (value.getFaceCameraPath() == null) {
              stmt.bindNull(22);
          } else {
            stmt.bindString(22, value.getFaceCameraPath());
          }
          if (value.getCardPath() == null) {
              stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.getCardPath());
          }
          if (value.getTemperature() == null) {
              stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.getTemperature());
          }
          // createTime is stored as text exactly as the record holds it. Every ordered reader
          // sorts on this text, so the format callers put here decides the order they later see.
          if (value.getCreateTime() == null) {
              stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.getCreateTime());
          }
          // dataType at position 26 is the only number between createTime and tenantId. Binding it
          // here, and not elsewhere, keeps the text positions 27 to 34 aligned with the SQL.
          stmt.bindLong(26, value.getDataType());
          if (value.getTenantId() == null) {
              stmt.bindNull(27);
          } else {
            stmt.bindString(27, value.getTenantId());
          }
          if (value.getUuid() == null) {
              stmt.bindNull(28);
          } else {
            stmt.bindString(28, value.getUuid());
          }
          if (value.getSecurityNum() == null) {
              stmt.bindNull(29);
          } else {
            stmt.bindString(29, value.getSecurityNum());
          }
          if (value.getQrCode() == null) {
              stmt.bindNull(30);
          } else {
            stmt.bindString(30, value.getQrCode());
          }
          if (value.getPolice() == null) {
              stmt.bindNull(31);
          } else {
            stmt.bindString(31, value.getPolice());
          }
          // startDate and endDate are stored as text too. This method makes no check on their
          // format or on their order relative to each other.
          if (value.getStartDate() == null) {
              stmt.bindNull(32);
          } else {
            stmt.bindString(32, value.getStartDate());
          }
          if (value.getEndDate() == null) {
              stmt.bindNull(33);
          } else {
            stmt.bindString(33, value.getEndDate());
          }
          if (value.getPhysicalNo() == null) {
              stmt.bindNull(34);
          } else {
            stmt.bindString(34, value.getPhysicalNo());
          }
          // voucherType closes the insert at position 35. The update adapter that follows reuses
          // the same 35 positions for its SET list and adds a 36th for the WHERE clause. UPDATE OR
          // ABORT makes a constraint failure stop the statement and undo its own changes; the
          // error then skips setTransactionSuccessful in updateRecord, so that transaction rolls
          // back as well.
          stmt.bindLong(35, value.getVoucherType()); } }; this.__updateAdapterOfVerifyRecord = new EntityDeletionOrUpdateAdapter<VerifyRecord>

                                                                                                                                                                (__db) { @Override public String createQuery() { return

"UPDATE OR ABORT `verifyRecord` SET `id` = ?,`personId` = ?,`name` = ?,`sex` = ?,`dept` = ?,`faceScore` = ?,`faceResult` = ?,`uploadPlatform` = ?,`uploadCallback` = ?,`empNumber` = ?,`faceID` = ?,`visitorNumber` = ?,`employeeId` = ?,`personType` = ?,`idCardNum` = ?,`icCardNum` = ?,`nation` = ?,`address` = ?,`born` = ?,`phone` = ?,`facePath` = ?,`faceCameraPath` = ?,`cardPath` = ?,`temperature` = ?,`createTime` = ?,`dataType` = ?,`tenantId` = ?,`uuid` = ?,`securityNum` = ?,`qrCode` = ?,`police` = ?,`startDate` = ?,`endDate` = ?,`physicalNo` = ?,`voucherType` = ? WHERE `id` = ?"; } @Override public void bind(SupportSQLiteStatement stmt, VerifyRecord value) {

          // The update binds positions 1 to 35 exactly as the insert does, so any column change
          // must be mirrored here too. Every column of the matched row is replaced with the
          // record's current values, including id, which is set to the same value the WHERE clause
          // matches.
          stmt.bindLong(1, value.getId());
          // A null String in the record clears the stored column to NULL. The update never keeps
          // an old value for a field the caller left unset, so a partly filled record overwrites
          // the full row.
          if (value.getPersonId() == null) {
              stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getPersonId());
          }
          if (value.getName() == null) {
              stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getName());
          }
          if (value.getSex() == null) {
              stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getSex());
          }
          if (value.getDept() == null) {
              stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getDept());
          }
          // As in the insert, faceScore and the three numbers after it are always given a value
          // from the record. Updating a record built only to change one text field still rewrites
          // these numbers with whatever the record holds.
          stmt.bindDouble(6, value.getFaceScore());
          stmt.bindLong(7, value.getFaceResult());
          stmt.bindLong(8, value.getUploadPlatform());
          stmt.bindLong(9, value.getUploadCallback());
          if (value.getEmpNumber() == null) {
              stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getEmpNumber());
          }
          if (value.getFaceID() == null) {
              stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.getFaceID());
          }
          if (value.getVisitorNumber() == null) {
              stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.getVisitorNumber());
          }
          if (value.getEmployeeId() == null) {
              stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.getEmployeeId());
          }
          stmt.bindLong(14, value.getPersonType());
          if (value.getIdCardNum() == null) {
              stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getIdCardNum());
          }
          if (value.getIcCardNum() == null) {
              stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getIcCardNum());
          }
          if (value.getNation() == null) {
              stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getNation());
          }
          if (value.getAddress() == null) {
              stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.getAddress());
          }
          if (value.getBorn() == null) {
              stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.getBorn());
          }
          if (value.getPhone() == null) {
              stmt.bindNull(20);
          } else {
            stmt.bindString(20, value.getPhone());
          }
          if (value.getFacePath() == null) {
              stmt.bindNull(21);
          } else {
            stmt.bindString(21, value.getFacePath());
          }
          if (value.getFaceCameraPath() == null) {
              stmt.bindNull(22);
          } else {
            stmt.bindString(22, value.getFaceCameraPath());
          }
          if (value.getCardPath() == null) {
              stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.getCardPath());
          }
          if (value.getTemperature() == null) {
              stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.getTemperature());
          }
          // Changing createTime through an update moves the row within every createTime-ordered
          // reader: findAllRecords, findRecordPage, searchByKeyword, findFirst and findLatest.
          if (value.getCreateTime() == null) {
              stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.getCreateTime());
          }
          stmt.bindLong(26, value.getDataType());
          if (value.getTenantId() == null) {
              stmt.bindNull(27);
          } else {
            stmt.bindString(27, value.getTenantId());
          }
          if (value.getUuid() == null) {
              stmt.bindNull(28);
          } else {
            stmt.bindString(28, value.getUuid());
          }
          if (value.getSecurityNum() == null) {
              stmt.bindNull(29);
          } else {
            stmt.bindString(29, value.getSecurityNum());
          }
          if (value.getQrCode() == null) {
              stmt.bindNull(30);
          } else {
            stmt.bindString(30, value.getQrCode());
          }
          if (value.getPolice() == null) {
              stmt.bindNull(31);
          } else {
            stmt.bindString(31, value.getPolice());
          }
          if (value.getStartDate() == null) {
              stmt.bindNull(32);
          } else {
            stmt.bindString(32, value.getStartDate());
          }
          if (value.getEndDate() == null) {
              stmt.bindNull(33);
          } else {
            stmt.bindString(33, value.getEndDate());
          }
          if (value.getPhysicalNo() == null) {
              stmt.bindNull(34);
          } else {
            stmt.bindString(34, value.getPhysicalNo());
          }
          stmt.bindLong(35, value.getVoucherType());
          // Position 36 feeds WHERE `id` = ?, so only rows whose id equals the record's own id
          // change. A record with no stored match changes nothing, and handle reports 0. The two
          // SharedSQLiteStatement holders created next carry only SQL text: the first needs one
          // bound id, the second none.
          stmt.bindLong(36, value.getId()); } }; this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) { @Override
                                   public String createQuery() { final String _query = "delete from verifyRecord where id= ?"; return _query; } }; this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) { @Override public

                                                        String createQuery() { final String _query = "delete from verifyRecord"; return _query; } }; }

  /**
   * Returns an empty list: every column written or read here is handled directly by bindString,
   * bindLong, bindDouble or the cursor getters, so no type converters take part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one record and returns the row id the adapter reports for the new row. When the id was
   * 0, the SQL leaves the key to the database, and this return value is the only place the new key
   * appears. The method does not write it back into the record.
   */
  @Override
  public Long insertRecord(VerifyRecord record) {
    // Room check that throws when this blocking call is made from within a suspending transaction.
    // Every method in this class runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter runs, and setTransactionSuccessful is reached
    // only if the insert returns normally. If insertAndReturnId throws, endTransaction in the
    // finally block rolls the insert back, and the exception reaches the caller.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVerifyRecord.insertAndReturnId(record);
      // Must come after the write and before endTransaction. Marking success earlier would commit
      // even if a later step failed, and leaving it out would make endTransaction roll back every
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, success or throw, so the transaction opened above never stays open on
      // this connection.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose id matches record.getId() and returns how many rows the UPDATE
   * changed, so 0 means nothing was stored under that id. Unlike insertRecord, it never creates a
   * missing row.
   */
  @Override
  public int updateRecord(VerifyRecord record) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the single handle result. handle returns the number of rows
    // the UPDATE changed, so the return value equals that count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfVerifyRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the table in one transaction and returns how many rows were deleted; an
   * already empty table gives 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and goes back to its holder
    // only after endTransaction, so it is held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the DELETE removed. For example, a table
      // holding 12 rows gives 12 and is left empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to its holder. Without it, the next
      // acquire could not reuse the cached statement and would have to build a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row with the given id, if there is one, inside a transaction. It reports nothing
   * back; deleteRecord shares the same statement and returns the count for callers who need it.
   */
  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound to parameter 1 before the transaction opens. The int widens to a long for
    // bindLong, so every int id, negative ones included, is matched exactly as given.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. An id with no matching row simply deletes nothing and
      // raises no exception.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes the row with the record's id and returns how many rows went, 0 or 1.
   */
  @Override
  public int deleteRecord(VerifyRecord verifyRecord) {
    // Follows the same flow as deleteById, except that the id comes from the record and the
    // deleted-row count is returned.
    __db.assertNotSuspendingTransaction();
    // Uses the holder that deleteById also uses. Binding parameter 1 afresh on each call
    // overwrites whatever id the previous call left bound, so no argument carries over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // getId is called on verifyRecord directly, before any transaction starts, so the record
    // itself must not be null.
    _stmt.bindLong(1, verifyRecord.getId());
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the table's row count as a primitive int and maps a null from countAll to 0, so
   * callers never unbox a null Integer.
   */
  @Override
  public int countRecords() {
    final Integer _count = countAll();
    return _count == null ? 0 : _count;
  }

  /**
   * Counts all rows with a read-only query outside any transaction. It returns the count, or null
   * if the cursor yields no row or a NULL in its only column.
   */
  @Override
  public Integer countAll() {
    final String _sql = "select count(*) from verifyRecord";
    // The query has no placeholders, so it is acquired with an argument count of 0. The pooled
    // object must be released, and the finally block does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. Rows are therefore read straight from the database cursor, which must be closed
    // after use.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      Integer _result;
      // count(*) yields exactly one row even for an empty table, holding the count in column 0.
      // For example, an empty table gives 0 and a table of 250 rows gives 250.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, newest first by createTime, as a new list of new VerifyRecord objects. An
   * empty table gives an empty list, never null.
   */
  @Override
  public List<VerifyRecord> findAllRecords() {
    // Each column carries an alias equal to its own name, so the name lookups below see the same
    // names as in the select * readers. The order by compares createTime as text: in this
    // descending order a value "9" comes before "10", and rows with a NULL createTime come last.
    final String _sql = "select `verifyRecord`.`id` AS `id`, `verifyRecord`.`personId` AS `personId`, `verifyRecord`.`name` AS `name`, `verifyRecord`.`sex` AS `sex`, `verifyRecord`.`dept` AS `dept`, `verifyRecord`.`faceScore` AS `faceScore`, `verifyRecord`.`faceResult` AS `faceResult`, `verifyRecord`.`uploadPlatform` AS `uploadPlatform`, `verifyRecord`.`uploadCallback` AS `uploadCallback`, `verifyRecord`.`empNumber` AS `empNumber`, `verifyRecord`.`faceID` AS `faceID`, `verifyRecord`.`visitorNumber` AS `visitorNumber`, `verifyRecord`.`employeeId` AS `employeeId`, `verifyRecord`.`personType` AS `personType`, `verifyRecord`.`idCardNum` AS `idCardNum`, `verifyRecord`.`icCardNum` AS `icCardNum`, `verifyRecord`.`nation` AS `nation`, `verifyRecord`.`address` AS `address`, `verifyRecord`.`born` AS `born`, `verifyRecord`.`phone` AS `phone`, `verifyRecord`.`facePath` AS `facePath`, `verifyRecord`.`faceCameraPath` AS `faceCameraPath`, `verifyRecord`.`cardPath` AS `cardPath`, `verifyRecord`.`temperature` AS `temperature`, `verifyRecord`.`createTime` AS `createTime`, `verifyRecord`.`dataType` AS `dataType`, `verifyRecord`.`tenantId` AS `tenantId`, `verifyRecord`.`uuid` AS `uuid`, `verifyRecord`.`securityNum` AS `securityNum`, `verifyRecord`.`qrCode` AS `qrCode`, `verifyRecord`.`police` AS `police`, `verifyRecord`.`startDate` AS `startDate`, `verifyRecord`.`endDate` AS `endDate`, `verifyRecord`.`physicalNo` AS `physicalNo`, `verifyRecord`.`voucherType` AS `voucherType` from verifyRecord  order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws
      // when the cursor lacks a column, so a renamed or dropped column fails here instead of
      // yielding records with missing values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      // The list is sized to the cursor's row count, so adding every row never makes it grow.
      final List<VerifyRecord> _result = new ArrayList<VerifyRecord>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row. An empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final VerifyRecord _item;
        _item = new VerifyRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Each text column is tested with isNull and set to null explicitly when the row holds
        // NULL, so the record mirrors the row's NULLs field for field.
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _item.setPersonId(null);
        } else {
          _item.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.setSex(null);
        } else {
          _item.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _item.setDept(null);
        } else {
          _item.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        // Numeric columns are read without a null test: faceScore with getFloat, and faceResult,
        // uploadPlatform and uploadCallback with getInt. These fields always receive whatever
        // number the cursor returns.
        _item.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _item.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        _item.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _item.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _item.setEmpNumber(null);
        } else {
          _item.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _item.setFaceID(null);
        } else {
          _item.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _item.setVisitorNumber(null);
        } else {
          _item.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _item.setEmployeeId(null);
        } else {
          _item.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _item.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _item.setIdCardNum(null);
        } else {
          _item.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _item.setIcCardNum(null);
        } else {
          _item.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item.setNation(null);
        } else {
          _item.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.setAddress(null);
        } else {
          _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _item.setBorn(null);
        } else {
          _item.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _item.setFacePath(null);
        } else {
          _item.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _item.setFaceCameraPath(null);
        } else {
          _item.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _item.setCardPath(null);
        } else {
          _item.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _item.setTemperature(null);
        } else {
          _item.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          // createTime comes back as the same text the writers stored, which is also the text this
          // query sorted on.
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _item.setTenantId(null);
        } else {
          _item.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _item.setSecurityNum(null);
        } else {
          _item.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _item.setQrCode(null);
        } else {
          _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _item.setPolice(null);
        } else {
          _item.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.setStartDate(null);
        } else {
          _item.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.setEndDate(null);
        } else {
          _item.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _item.setPhysicalNo(null);
        } else {
          _item.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _item.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
        // Each row becomes a separate new object. Callers may change the returned records freely;
        // the table changes only when a record is passed back to updateRecord or insertRecord.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows, newest first by createTime. pageOffset is the number of rows to
   * skip, not a page number.
   */
  @Override
  public List<VerifyRecord> findRecordPage(int pageOffset, int pageSize) {
    // SQLite reads limit ?,? as offset first, then count. The first placeholder skips rows and the
    // second caps how many come back. For example, offset 20 with size 10 returns the 21st to 30th
    // newest rows, and an offset past the last row returns an empty list.
    final String _sql = "select * from verifyRecord   order by createTime desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // To read page n counting from 0, the offset to pass is n times the page size; page 2 with
    // size 10 needs 20. SQLite treats a negative count in the second slot as no cap, so pageSize
    // -1 returns every row after the offset.
    _statement.bindLong(_argIndex, pageOffset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      // select * returns the table's own column names, so the lookups above find them directly.
      // The row mapping that follows is the same as in findAllRecords.
      final List<VerifyRecord> _result = new ArrayList<VerifyRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerifyRecord _item;
        _item = new VerifyRecord();
        // As in every reader, id is taken with getInt and passed to setId unchanged.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _item.setPersonId(null);
        } else {
          _item.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.setSex(null);
        } else {
          _item.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _item.setDept(null);
        } else {
          _item.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        _item.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _item.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        _item.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _item.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _item.setEmpNumber(null);
        } else {
          _item.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _item.setFaceID(null);
        } else {
          _item.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _item.setVisitorNumber(null);
        } else {
          _item.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _item.setEmployeeId(null);
        } else {
          _item.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _item.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _item.setIdCardNum(null);
        } else {
          _item.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _item.setIcCardNum(null);
        } else {
          _item.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item.setNation(null);
        } else {
          _item.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.setAddress(null);
        } else {
          _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _item.setBorn(null);
        } else {
          _item.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _item.setFacePath(null);
        } else {
          _item.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _item.setFaceCameraPath(null);
        } else {
          _item.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _item.setCardPath(null);
        } else {
          _item.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _item.setTemperature(null);
        } else {
          _item.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _item.setTenantId(null);
        } else {
          _item.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _item.setSecurityNum(null);
        } else {
          _item.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _item.setQrCode(null);
        } else {
          _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _item.setPolice(null);
        } else {
          _item.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.setStartDate(null);
        } else {
          _item.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.setEndDate(null);
        } else {
          _item.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _item.setPhysicalNo(null);
        } else {
          _item.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _item.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record whose id equals the argument, or null when no row has it.
   */
  @Override
  public VerifyRecord findRecordById(int id) {
    // select * returns full rows, which are read through the same name lookups as the other
    // readers. The single placeholder is bound with the int id widened to a long.
    final String _sql = "select * from verifyRecord where id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      final VerifyRecord _result;
      // Only the first row is read; if several rows matched, the rest would be ignored. With no
      // match moveToFirst returns false, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new VerifyRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _result.setPersonId(null);
        } else {
          _result.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _result.setDept(null);
        } else {
          _result.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        // faceScore goes through getFloat here as in the list readers, so every reader delivers it
        // at float precision.
        _result.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _result.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        _result.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _result.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _result.setEmpNumber(null);
        } else {
          _result.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _result.setFaceID(null);
        } else {
          _result.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _result.setVisitorNumber(null);
        } else {
          _result.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _result.setEmployeeId(null);
        } else {
          _result.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _result.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _result.setIdCardNum(null);
        } else {
          _result.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _result.setIcCardNum(null);
        } else {
          _result.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _result.setNation(null);
        } else {
          _result.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _result.setBorn(null);
        } else {
          _result.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _result.setFacePath(null);
        } else {
          _result.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _result.setFaceCameraPath(null);
        } else {
          _result.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _result.setCardPath(null);
        } else {
          _result.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _result.setTemperature(null);
        } else {
          _result.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _result.setTenantId(null);
        } else {
          _result.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _result.setSecurityNum(null);
        } else {
          _result.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _result.setQrCode(null);
        } else {
          _result.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _result.setPolice(null);
        } else {
          _result.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.setStartDate(null);
        } else {
          _result.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _result.setEndDate(null);
        } else {
          _result.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _result.setPhysicalNo(null);
        } else {
          _result.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _result.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
      } else {
        // null, not an empty record, marks that nothing was found, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns records whose name or personId contains keyword anywhere, oldest first by
   * createTime text.
   */
  @Override
  public List<VerifyRecord> searchByKeyword(String keyword) {
    // The % on both sides lets the keyword match anywhere in either column, and SQLite's LIKE
    // ignores case for ASCII letters. For example, keyword "ab" becomes "%ab%" and matches a name
    // "Tabby" or a personId "XAB1". A % or _ inside keyword acts as a wildcard, and an empty
    // keyword gives "%%", which matches every row whose name or personId is not NULL.
    final String _sql = "SELECT * FROM verifyRecord WHERE    (name LIKE '%' || ? || '%' or personId LIKE '%' || ? || '%' ) order by createTime";
    // Two placeholders, one per LIKE, so the query is acquired with an argument count of 2, and
    // both must be bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same text is bound to both placeholders, one for name and one for personId. If
    // keyword is null, '%' || NULL || '%' is NULL, no row matches, and an empty list comes
    // back.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      // The list holds only matching rows; a keyword that matches nothing leaves it empty, never
      // null.
      final List<VerifyRecord> _result = new ArrayList<VerifyRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerifyRecord _item;
        _item = new VerifyRecord();
        // Matching rows are mapped exactly as in the other list readers, so a search result and a
        // page result for the same row carry the same field values.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _item.setPersonId(null);
        } else {
          _item.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _item.setSex(null);
        } else {
          _item.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _item.setDept(null);
        } else {
          _item.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        _item.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _item.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        _item.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _item.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _item.setEmpNumber(null);
        } else {
          _item.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _item.setFaceID(null);
        } else {
          _item.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _item.setVisitorNumber(null);
        } else {
          _item.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _item.setEmployeeId(null);
        } else {
          _item.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _item.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _item.setIdCardNum(null);
        } else {
          _item.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _item.setIcCardNum(null);
        } else {
          _item.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item.setNation(null);
        } else {
          _item.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.setAddress(null);
        } else {
          _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _item.setBorn(null);
        } else {
          _item.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _item.setFacePath(null);
        } else {
          _item.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _item.setFaceCameraPath(null);
        } else {
          _item.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _item.setCardPath(null);
        } else {
          _item.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _item.setTemperature(null);
        } else {
          _item.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _item.setTenantId(null);
        } else {
          _item.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _item.setSecurityNum(null);
        } else {
          _item.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _item.setQrCode(null);
        } else {
          _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _item.setPolice(null);
        } else {
          _item.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.setStartDate(null);
        } else {
          _item.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.setEndDate(null);
        } else {
          _item.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _item.setPhysicalNo(null);
        } else {
          _item.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _item.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single oldest record by createTime text across the whole table, or null when the
   * table is empty.
   */
  @Override
  public VerifyRecord findFirst() {
    // limit 0,1 skips nothing and keeps one row. In ascending order SQLite places NULL createTime
    // values first, so a row without a createTime is returned ahead of any with one. Unlike
    // findLatest, no uploadPlatform filter applies.
    final String _sql = "SELECT `verifyRecord`.`id` AS `id`, `verifyRecord`.`personId` AS `personId`, `verifyRecord`.`name` AS `name`, `verifyRecord`.`sex` AS `sex`, `verifyRecord`.`dept` AS `dept`, `verifyRecord`.`faceScore` AS `faceScore`, `verifyRecord`.`faceResult` AS `faceResult`, `verifyRecord`.`uploadPlatform` AS `uploadPlatform`, `verifyRecord`.`uploadCallback` AS `uploadCallback`, `verifyRecord`.`empNumber` AS `empNumber`, `verifyRecord`.`faceID` AS `faceID`, `verifyRecord`.`visitorNumber` AS `visitorNumber`, `verifyRecord`.`employeeId` AS `employeeId`, `verifyRecord`.`personType` AS `personType`, `verifyRecord`.`idCardNum` AS `idCardNum`, `verifyRecord`.`icCardNum` AS `icCardNum`, `verifyRecord`.`nation` AS `nation`, `verifyRecord`.`address` AS `address`, `verifyRecord`.`born` AS `born`, `verifyRecord`.`phone` AS `phone`, `verifyRecord`.`facePath` AS `facePath`, `verifyRecord`.`faceCameraPath` AS `faceCameraPath`, `verifyRecord`.`cardPath` AS `cardPath`, `verifyRecord`.`temperature` AS `temperature`, `verifyRecord`.`createTime` AS `createTime`, `verifyRecord`.`dataType` AS `dataType`, `verifyRecord`.`tenantId` AS `tenantId`, `verifyRecord`.`uuid` AS `uuid`, `verifyRecord`.`securityNum` AS `securityNum`, `verifyRecord`.`qrCode` AS `qrCode`, `verifyRecord`.`police` AS `police`, `verifyRecord`.`startDate` AS `startDate`, `verifyRecord`.`endDate` AS `endDate`, `verifyRecord`.`physicalNo` AS `physicalNo`, `verifyRecord`.`voucherType` AS `voucherType` FROM verifyRecord  order by createTime asc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      final VerifyRecord _result;
      // moveToFirst fails only when the table has no rows, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new VerifyRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _result.setPersonId(null);
        } else {
          _result.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _result.setDept(null);
        } else {
          _result.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        _result.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _result.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        _result.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _result.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _result.setEmpNumber(null);
        } else {
          _result.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _result.setFaceID(null);
        } else {
          _result.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _result.setVisitorNumber(null);
        } else {
          _result.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _result.setEmployeeId(null);
        } else {
          _result.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _result.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _result.setIdCardNum(null);
        } else {
          _result.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _result.setIcCardNum(null);
        } else {
          _result.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _result.setNation(null);
        } else {
          _result.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _result.setBorn(null);
        } else {
          _result.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _result.setFacePath(null);
        } else {
          _result.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _result.setFaceCameraPath(null);
        } else {
          _result.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _result.setCardPath(null);
        } else {
          _result.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _result.setTemperature(null);
        } else {
          _result.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _result.setTenantId(null);
        } else {
          _result.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _result.setSecurityNum(null);
        } else {
          _result.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _result.setQrCode(null);
        } else {
          _result.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _result.setPolice(null);
        } else {
          _result.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.setStartDate(null);
        } else {
          _result.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _result.setEndDate(null);
        } else {
          _result.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _result.setPhysicalNo(null);
        } else {
          _result.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _result.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
      } else {
        _result = null;
      }
      // The record, or null, is returned only after the finally block has closed the cursor and
      // released the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest record by createTime among rows whose uploadPlatform is 0, or null when no
   * row has that value.
   */
  @Override
  public VerifyRecord findLatest() {
    // uploadPlatform=0 keeps only rows storing exactly 0; a row holding NULL there does not match.
    // Descending order puts NULL createTime values last, so a row with a createTime wins whenever
    // one matches.
    final String _sql = "SELECT `verifyRecord`.`id` AS `id`, `verifyRecord`.`personId` AS `personId`, `verifyRecord`.`name` AS `name`, `verifyRecord`.`sex` AS `sex`, `verifyRecord`.`dept` AS `dept`, `verifyRecord`.`faceScore` AS `faceScore`, `verifyRecord`.`faceResult` AS `faceResult`, `verifyRecord`.`uploadPlatform` AS `uploadPlatform`, `verifyRecord`.`uploadCallback` AS `uploadCallback`, `verifyRecord`.`empNumber` AS `empNumber`, `verifyRecord`.`faceID` AS `faceID`, `verifyRecord`.`visitorNumber` AS `visitorNumber`, `verifyRecord`.`employeeId` AS `employeeId`, `verifyRecord`.`personType` AS `personType`, `verifyRecord`.`idCardNum` AS `idCardNum`, `verifyRecord`.`icCardNum` AS `icCardNum`, `verifyRecord`.`nation` AS `nation`, `verifyRecord`.`address` AS `address`, `verifyRecord`.`born` AS `born`, `verifyRecord`.`phone` AS `phone`, `verifyRecord`.`facePath` AS `facePath`, `verifyRecord`.`faceCameraPath` AS `faceCameraPath`, `verifyRecord`.`cardPath` AS `cardPath`, `verifyRecord`.`temperature` AS `temperature`, `verifyRecord`.`createTime` AS `createTime`, `verifyRecord`.`dataType` AS `dataType`, `verifyRecord`.`tenantId` AS `tenantId`, `verifyRecord`.`uuid` AS `uuid`, `verifyRecord`.`securityNum` AS `securityNum`, `verifyRecord`.`qrCode` AS `qrCode`, `verifyRecord`.`police` AS `police`, `verifyRecord`.`startDate` AS `startDate`, `verifyRecord`.`endDate` AS `endDate`, `verifyRecord`.`physicalNo` AS `physicalNo`, `verifyRecord`.`voucherType` AS `voucherType` FROM verifyRecord where uploadPlatform=0 order by createTime desc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
      final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
      final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
      final int _cursorIndexOfUploadPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPlatform");
      final int _cursorIndexOfUploadCallback = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCallback");
      final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
      final int _cursorIndexOfFaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceID");
      final int _cursorIndexOfVisitorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNumber");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPersonType = CursorUtil.getColumnIndexOrThrow(_cursor, "personType");
      final int _cursorIndexOfIdCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNum");
      final int _cursorIndexOfIcCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "icCardNum");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
      final int _cursorIndexOfFaceCameraPath = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCameraPath");
      final int _cursorIndexOfCardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPath");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNum");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "police");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPhysicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalNo");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
      final VerifyRecord _result;
      // A record is built only when at least one row has uploadPlatform 0. Once updateRecord
      // stores a different value for a row, that row drops out of this query.
      if(_cursor.moveToFirst()) {
        _result = new VerifyRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _result.setPersonId(null);
        } else {
          _result.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _result.setSex(null);
        } else {
          _result.setSex(_cursor.getString(_cursorIndexOfSex));
        }
        if (_cursor.isNull(_cursorIndexOfDept)) {
          _result.setDept(null);
        } else {
          _result.setDept(_cursor.getString(_cursorIndexOfDept));
        }
        _result.setFaceScore(_cursor.getFloat(_cursorIndexOfFaceScore));
        _result.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
        // uploadPlatform is read back as stored, and in this query it is always 0 because the
        // WHERE clause admits no other value.
        _result.setUploadPlatform(_cursor.getInt(_cursorIndexOfUploadPlatform));
        _result.setUploadCallback(_cursor.getInt(_cursorIndexOfUploadCallback));
        if (_cursor.isNull(_cursorIndexOfEmpNumber)) {
          _result.setEmpNumber(null);
        } else {
          _result.setEmpNumber(_cursor.getString(_cursorIndexOfEmpNumber));
        }
        if (_cursor.isNull(_cursorIndexOfFaceID)) {
          _result.setFaceID(null);
        } else {
          _result.setFaceID(_cursor.getString(_cursorIndexOfFaceID));
        }
        if (_cursor.isNull(_cursorIndexOfVisitorNumber)) {
          _result.setVisitorNumber(null);
        } else {
          _result.setVisitorNumber(_cursor.getString(_cursorIndexOfVisitorNumber));
        }
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _result.setEmployeeId(null);
        } else {
          _result.setEmployeeId(_cursor.getString(_cursorIndexOfEmployeeId));
        }
        _result.setPersonType(_cursor.getInt(_cursorIndexOfPersonType));
        if (_cursor.isNull(_cursorIndexOfIdCardNum)) {
          _result.setIdCardNum(null);
        } else {
          _result.setIdCardNum(_cursor.getString(_cursorIndexOfIdCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfIcCardNum)) {
          _result.setIcCardNum(null);
        } else {
          _result.setIcCardNum(_cursor.getString(_cursorIndexOfIcCardNum));
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _result.setNation(null);
        } else {
          _result.setNation(_cursor.getString(_cursorIndexOfNation));
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.setAddress(null);
        } else {
          _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        }
        if (_cursor.isNull(_cursorIndexOfBorn)) {
          _result.setBorn(null);
        } else {
          _result.setBorn(_cursor.getString(_cursorIndexOfBorn));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfFacePath)) {
          _result.setFacePath(null);
        } else {
          _result.setFacePath(_cursor.getString(_cursorIndexOfFacePath));
        }
        if (_cursor.isNull(_cursorIndexOfFaceCameraPath)) {
          _result.setFaceCameraPath(null);
        } else {
          _result.setFaceCameraPath(_cursor.getString(_cursorIndexOfFaceCameraPath));
        }
        if (_cursor.isNull(_cursorIndexOfCardPath)) {
          _result.setCardPath(null);
        } else {
          _result.setCardPath(_cursor.getString(_cursorIndexOfCardPath));
        }
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _result.setTemperature(null);
        } else {
          _result.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _result.setTenantId(null);
        } else {
          _result.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurityNum)) {
          _result.setSecurityNum(null);
        } else {
          _result.setSecurityNum(_cursor.getString(_cursorIndexOfSecurityNum));
        }
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _result.setQrCode(null);
        } else {
          _result.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        }
        if (_cursor.isNull(_cursorIndexOfPolice)) {
          _result.setPolice(null);
        } else {
          _result.setPolice(_cursor.getString(_cursorIndexOfPolice));
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.setStartDate(null);
        } else {
          _result.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _result.setEndDate(null);
        } else {
          _result.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
        }
        if (_cursor.isNull(_cursorIndexOfPhysicalNo)) {
          _result.setPhysicalNo(null);
        } else {
          _result.setPhysicalNo(_cursor.getString(_cursorIndexOfPhysicalNo));
        }
        _result.setVoucherType(_cursor.getInt(_cursorIndexOfVoucherType));
      } else {
        // null here means no row with uploadPlatform 0 exists, even when the table holds other
        // rows, as it can for findFirst.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
