/*
 * Implements FaceDao over a RoomDatabase for the 28-column face table, whose feature column is a
 * blob. Inserts and updates share __bindColumns, so both statements must list their columns in the
 * order it binds them. Deletes use an adapter that binds only the id, or shared statements. Each
 * write runs in a transaction begun and ended in try/finally. Each read acquires a
 * RoomSQLiteQuery, maps rows through __entityCursorConverter, and releases the cursor and query in
 * finally. countFaces delegates to countAllFaces, so the two always agree.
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

import com.pritator.face_dh.bean.FaceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Face library rows (table `face`), in the shape of the other DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaceDaoImpl implements FaceDao {
  private final RoomDatabase __db;

  // This is the insert adapter; its bind delegates to __bindColumns for positions 1 to 28.
  private final EntityInsertionAdapter<FaceBean> __insertionAdapterOfFaceBean;

  // Deletes by primary key only, binding the id to the single placeholder.
  private final EntityDeletionOrUpdateAdapter<FaceBean> __deletionAdapterOfFaceBean;

  // In the update adapter, SET lists all 28 columns, including id. Positions 1 to 28 come from
  // __bindColumns and position 29 is the WHERE key. Since the same id fills both, the key stays
  // unchanged.
  private final EntityDeletionOrUpdateAdapter<FaceBean> __updateAdapterOfFaceBean;

  // This is a shared compiled statement; deleteFaceById matches its acquire with a release in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFaceById;

  // Deletes every face in one statement; deleteAll returns how many rows it removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FaceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceBean = new EntityInsertionAdapter<FaceBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL through nullif, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `face` (`id`,`name`,`sex`,`dept`,`idCard`,`empNumber`,`visitorNum`,`employeeId`,`personType`,`cardNum`,`passAuthor`,`passStartTime`,`passEndTime`,`passWeek`,`passTime`,`permissionGroup`,`facePath`,`born`,`joinDate`,`createTime`,`personId`,`faceUUID`,`qrCode`,`dataType`,`feature`,`tenant`,`uuid`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceBean value) {
        // Reusing __bindColumns keeps the insert and update positions in step. A new column must
        // be added to the bind helper and to both column lists.
        __bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfFaceBean = new EntityDeletionOrUpdateAdapter<FaceBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `face` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceBean value) {
        // Only the id is bound, so a bean whose other fields differ still deletes the stored row
        // with that id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFaceBean = new EntityDeletionOrUpdateAdapter<FaceBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `face` SET `id` = ?,`name` = ?,`sex` = ?,`dept` = ?,`idCard` = ?,`empNumber` = ?,`visitorNum` = ?,`employeeId` = ?,`personType` = ?,`cardNum` = ?,`passAuthor` = ?,`passStartTime` = ?,`passEndTime` = ?,`passWeek` = ?,`passTime` = ?,`permissionGroup` = ?,`facePath` = ?,`born` = ?,`joinDate` = ?,`createTime` = ?,`personId` = ?,`faceUUID` = ?,`qrCode` = ?,`dataType` = ?,`feature` = ?,`tenant` = ?,`uuid` = ?,`phone` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceBean value) {
        // The update writes every field, so any property left null in the bean becomes NULL in the
        // row.
        __bindColumns(stmt, value);
        // Position 29 fills the WHERE id placeholder.
        stmt.bindLong(29, value.getId());
      }
    };
    // The id-only delete runs as a shared statement, so deleteFaceById works without first loading
    // the bean.
    this.__preparedStmtOfDeleteFaceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from face where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from face";
        return _query;
      }
    };
  }

  @Override
  public void deleteFaceById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound after acquire and before the transaction begins. Release in finally returns
    // the statement for reuse, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaceById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // The row count is discarded, so an id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFaceById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many faces were removed, for example 300 for a library of 300 rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. The statement is released
      // afterwards so the next call can reuse it.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Long insertFace(final FaceBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row's rowid, boxed to Long. On a constraint clash, INSERT OR ABORT
      // throws, so no row is added and the transaction is not marked successful.
      final long _result = __insertionAdapterOfFaceBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFace(final FaceBean entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns 1 when a row had the bean's id, and 0 otherwise.
      _total += __deletionAdapterOfFaceBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFace(final FaceBean entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows updated, which is 0 when no row has the bean's id; an UPDATE
      // never creates a row.
      _total += __updateAdapterOfFaceBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FaceBean> findAllFaces() {
    // There is no order by, so rows come back in whatever order SQLite scans them; findAllSorted
    // gives id order.
    final String _sql = "SELECT * FROM face";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null to DBUtil.query means no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every row, feature blobs included, is loaded at once. An empty table gives an empty list.
      final List<FaceBean> _result = new ArrayList<FaceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FaceBean findFaceById(final int id) {
    final String _sql = "SELECT * FROM face where id=?";
    // acquire with 1 reserves one bind slot, and that count must match the number of ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing id yields null rather than an exception.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FaceBean findByUserName(final String userName) {
    // This is an exact match on name. With duplicates, only one row is returned. A null name
    // matches nothing, since name = NULL is never true.
    final String _sql = "SELECT * FROM face where name=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches the text anywhere in the name or the person id, as the record search does.
   */
  @Override
  public List<FaceBean> searchByKeyword(final String keyword) {
    // The same keyword fills both placeholders, so a row matches when either field contains it.
    // For the keyword 12, both a name like A12 and a person id like 0012 match. LIKE is
    // case-insensitive for ASCII and treats % and _ in the keyword as wildcards.
    final String _sql = "SELECT * FROM face WHERE (name LIKE '%' || ? || '%' or personId LIKE '%' || ? || '%' ) order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null keyword binds NULL to both slots, which makes each pattern NULL and the result empty.
    if (keyword == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyword);
    }
    if (keyword == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Results ascend by createTime, oldest first, unlike the newest-first order of findFacePage.
      final List<FaceBean> _result = new ArrayList<FaceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The platform's person code is kept in personId.
   */
  @Override
  public FaceBean findByPersonId(final String personId) {
    // This is an exact match; limit 1 returns a single row even if two faces share a person id.
    final String _sql = "SELECT * FROM face where personId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (personId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, personId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FaceBean> findAllSorted() {
    // Returns the same rows as findAllFaces, but in ascending id order, so repeated calls list the
    // faces in the same order.
    final String _sql = "SELECT * FROM face order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FaceBean> _result = new ArrayList<FaceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllFaces() {
    // Counts every row, with or without a feature; countValidFaces counts only those with one.
    final String _sql = "select count(*) from face";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the 0 fallback covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countFaces() {
    // Boxes the int from countAllFaces, so the two counts cannot differ.
    return countAllFaces();
  }

  /**
   * Faces that carry a feature, the ones recognition can match.
   */
  @Override
  public Integer countValidFaces() {
    // A row with an empty but non-null feature blob still counts.
    final String _sql = "select count(*) from face where feature is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Uses the same single-row count pattern as countAllFaces, and returns 0 for an empty table.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * page is the row offset, as in the record pages.
   */
  @Override
  public List<FaceBean> findFacePage(final int page, final int pageSize) {
    // Page 40 with pageSize 20 returns rows 41 to 60 in descending createTime order, and a page
    // past the end gives an empty list. In SQLite, a negative limit means no upper bound.
    final String _sql = "select * from face order by createTime desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, page);
    _statement.bindLong(2, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FaceBean> _result = new ArrayList<FaceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Binds the 28 columns in table order, as both the insert and the update statement list them. */
  private static void __bindColumns(SupportSQLiteStatement stmt, FaceBean value) {
    // Position 1 is the id. The insert statement wraps it in nullif, while the update binds it as
    // it is.
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getSex() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSex());
    }
    if (value.getDept() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDept());
    }
    if (value.getIdCard() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getIdCard());
    }
    if (value.getEmpNumber() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getEmpNumber());
    }
    if (value.getVisitorNum() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getVisitorNum());
    }
    if (value.getEmployeeId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getEmployeeId());
    }
    // personType is bound as a number with no null branch, so this path never writes NULL to that
    // column.
    stmt.bindLong(9, value.getPersonType());
    if (value.getCardNum() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCardNum());
    }
    if (value.getPassAuthor() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getPassAuthor());
    }
    if (value.getPassStartTime() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPassStartTime());
    }
    if (value.getPassEndTime() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getPassEndTime());
    }
    if (value.getPassWeek() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getPassWeek());
    }
    if (value.getPassTime() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getPassTime());
    }
    if (value.getPermissionGroup() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getPermissionGroup());
    }
    if (value.getFacePath() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getFacePath());
    }
    if (value.getBorn() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getBorn());
    }
    if (value.getJoinDate() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getJoinDate());
    }
    if (value.getCreateTime() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getCreateTime());
    }
    if (value.getPersonId() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getPersonId());
    }
    if (value.getFaceUUID() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getFaceUUID());
    }
    if (value.getQrCode() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getQrCode());
    }
    if (value.getDataType() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getDataType());
    }
    if (value.getFeature() == null) {
      stmt.bindNull(25);
    } else {
      // feature is the only blob column. countValidFaces relies on it being NULL when the bean has
      // no feature.
      stmt.bindBlob(25, value.getFeature());
    }
    if (value.getTenant() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getTenant());
    }
    if (value.getUuid() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getUuid());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getPhone());
    }
  }

  // Builds one FaceBean from the cursor's current row. The caller positions the cursor first, with
  // moveToFirst or moveToNext.
  private FaceBean __entityCursorConverter(Cursor _cursor) {
    final FaceBean _entity = new FaceBean();
    // Columns are found by name, so the column order of SELECT * does not matter, and a missing
    // column throws IllegalArgumentException.
    _entity.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    _entity.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
    _entity.setSex(_cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex));
    final int _cursorIndexOfDept = CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
    _entity.setDept(_cursor.isNull(_cursorIndexOfDept) ? null : _cursor.getString(_cursorIndexOfDept));
    final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
    _entity.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
    final int _cursorIndexOfEmpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empNumber");
    _entity.setEmpNumber(_cursor.isNull(_cursorIndexOfEmpNumber) ? null : _cursor.getString(_cursorIndexOfEmpNumber));
    final int _cursorIndexOfVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNum");
    _entity.setVisitorNum(_cursor.isNull(_cursorIndexOfVisitorNum) ? null : _cursor.getString(_cursorIndexOfVisitorNum));
    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
    _entity.setEmployeeId(_cursor.isNull(_cursorIndexOfEmployeeId) ? null : _cursor.getString(_cursorIndexOfEmployeeId));
    _entity.setPersonType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "personType")));
    final int _cursorIndexOfCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNum");
    _entity.setCardNum(_cursor.isNull(_cursorIndexOfCardNum) ? null : _cursor.getString(_cursorIndexOfCardNum));
    final int _cursorIndexOfPassAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "passAuthor");
    _entity.setPassAuthor(_cursor.isNull(_cursorIndexOfPassAuthor) ? null : _cursor.getString(_cursorIndexOfPassAuthor));
    final int _cursorIndexOfPassStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passStartTime");
    _entity.setPassStartTime(_cursor.isNull(_cursorIndexOfPassStartTime) ? null : _cursor.getString(_cursorIndexOfPassStartTime));
    final int _cursorIndexOfPassEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passEndTime");
    _entity.setPassEndTime(_cursor.isNull(_cursorIndexOfPassEndTime) ? null : _cursor.getString(_cursorIndexOfPassEndTime));
    final int _cursorIndexOfPassWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "passWeek");
    _entity.setPassWeek(_cursor.isNull(_cursorIndexOfPassWeek) ? null : _cursor.getString(_cursorIndexOfPassWeek));
    final int _cursorIndexOfPassTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passTime");
    _entity.setPassTime(_cursor.isNull(_cursorIndexOfPassTime) ? null : _cursor.getString(_cursorIndexOfPassTime));
    final int _cursorIndexOfPermissionGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionGroup");
    _entity.setPermissionGroup(_cursor.isNull(_cursorIndexOfPermissionGroup) ? null : _cursor.getString(_cursorIndexOfPermissionGroup));
    final int _cursorIndexOfFacePath = CursorUtil.getColumnIndexOrThrow(_cursor, "facePath");
    _entity.setFacePath(_cursor.isNull(_cursorIndexOfFacePath) ? null : _cursor.getString(_cursorIndexOfFacePath));
    final int _cursorIndexOfBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "born");
    _entity.setBorn(_cursor.isNull(_cursorIndexOfBorn) ? null : _cursor.getString(_cursorIndexOfBorn));
    final int _cursorIndexOfJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinDate");
    _entity.setJoinDate(_cursor.isNull(_cursorIndexOfJoinDate) ? null : _cursor.getString(_cursorIndexOfJoinDate));
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    _entity.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
    final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
    _entity.setPersonId(_cursor.isNull(_cursorIndexOfPersonId) ? null : _cursor.getString(_cursorIndexOfPersonId));
    final int _cursorIndexOfFaceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUUID");
    _entity.setFaceUUID(_cursor.isNull(_cursorIndexOfFaceUUID) ? null : _cursor.getString(_cursorIndexOfFaceUUID));
    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
    _entity.setQrCode(_cursor.isNull(_cursorIndexOfQrCode) ? null : _cursor.getString(_cursorIndexOfQrCode));
    final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
    _entity.setDataType(_cursor.isNull(_cursorIndexOfDataType) ? null : _cursor.getString(_cursorIndexOfDataType));
    final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
    // The blob is read whole with getBlob. NULL stays null, so the bean can tell a face without a
    // feature apart from one with a feature.
    _entity.setFeature(_cursor.isNull(_cursorIndexOfFeature) ? null : _cursor.getBlob(_cursorIndexOfFeature));
    final int _cursorIndexOfTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant");
    _entity.setTenant(_cursor.isNull(_cursorIndexOfTenant) ? null : _cursor.getString(_cursorIndexOfTenant));
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    _entity.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
    _entity.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
    return _entity;
  }

  // Reports no converter classes, since every column maps to a number, a String or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
