/*
 * Stores and reads device user rows in the device_user table through Room. The constructor builds
 * reusable statement adapters on the given database. insertUser and updateUser each wrap one
 * adapter call in a transaction of their own, and the untyped insert and update entry points cast
 * their argument and forward to them. findById and findByUserName run a one-argument SELECT, map
 * the first matching row onto a new DeviceUserBean and return null when nothing matches, while
 * getCount reads the row count. Each of the three query methods closes its cursor and releases its
 * pooled query in a finally block.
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

import com.pritator.face_dh.bean.DeviceUserBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceUserDaoImpl implements DeviceUserDao {
  // Database that every adapter, statement and query here runs against; it is also the object
  // whose transaction calls wrap insertUser and updateUser.
  private final RoomDatabase __db;

  // Adapter used by insertUser; with INSERT OR IGNORE, a row that would break a table constraint
  // is skipped instead of throwing.
  private final EntityInsertionAdapter<DeviceUserBean> __insertAdapterOfDeviceUserBean;

  private final EntityInsertionAdapter<DeviceUserBean> __insertionAdapterOfDeviceUserBean;

  private final EntityDeletionOrUpdateAdapter<DeviceUserBean> __deletionAdapterOfDeviceUserBean;

  // Adapter used by updateUser; it finds the row by id and rewrites every column.
  private final EntityDeletionOrUpdateAdapter<DeviceUserBean> __updateAdapterOfDeviceUserBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Building the adapters runs no SQL; each one prepares its statement from createQuery when it is
  // first used.
  public DeviceUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDeviceUserBean = new EntityInsertionAdapter<DeviceUserBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so only a nonzero id is written as given.
        return "INSERT OR IGNORE INTO `device_user` (`id`,`userName`,`userPwd`,`userType`,`lastLoginTime`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPwd());
        }
        stmt.bindLong(4, value.getUserType());
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastLoginTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
      }
    };
    this.__insertionAdapterOfDeviceUserBean = new EntityInsertionAdapter<DeviceUserBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `device_user` (`id`,`userName`,`userPwd`,`userType`,`lastLoginTime`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPwd());
        }
        stmt.bindLong(4, value.getUserType());
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastLoginTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
      }
    };
    this.__deletionAdapterOfDeviceUserBean = new EntityDeletionOrUpdateAdapter<DeviceUserBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceUserBean = new EntityDeletionOrUpdateAdapter<DeviceUserBean>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, and the bean's id fills both, so the row is found
        // by its current id and that id is written back unchanged; OR ABORT makes a constraint
        // violation throw and undo the statement.
        return "UPDATE OR ABORT `device_user` SET `id` = ?,`userName` = ?,`userPwd` = ?,`userType` = ?,`lastLoginTime` = ?,`updateTime` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPwd());
        }
        stmt.bindLong(4, value.getUserType());
        if (value.getLastLoginTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastLoginTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        // Position 8 feeds the WHERE clause; if no row has this id, nothing changes and the update
        // count is 0.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device_user where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device_user where userName= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device_user ";
        return _query;
      }
    };
  }

  // Untyped entry point; delegates to the typed insert.
  @Override
  public long insert(Object entity) {
    // An argument that is not a DeviceUserBean fails here with ClassCastException before any
    // database work.
    return insertUser((DeviceUserBean) entity);
  }

  // Untyped entry point; delegates to the typed update.
  @Override
  public int update(Object entity) {
    // Routes through updateUser, so this modifies the matching row and returns the number of rows
    // changed.
    return updateUser((DeviceUserBean) entity);
  }

  // Returns the row whose id equals the text argument, or null. A null id binds NULL, and id =
  // NULL is never true in SQL, so the result is then null.
  @Override
  public DeviceUserBean findById(final String id) {
    // A numeric id passed as text still matches through SQLite type affinity.
    final String _sql = "SELECT * FROM device_user where id=?";
    // acquire takes a query object sized for one argument from a shared pool; release in the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Fails fast when called in the context of a suspending Room transaction, where this blocking
    // read is not allowed.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order from SELECT * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "userPwd");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final DeviceUserBean _result;
      // Only the first row is mapped; with no row the method returns null, not an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new DeviceUserBean();
        // id and userType are read as primitives with no null check, while each string column maps
        // SQL NULL back to a Java null.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.setUserPwd(_cursor.isNull(_cursorIndexOfUserPwd) ? null : _cursor.getString(_cursorIndexOfUserPwd));
        _result.setUserType(_cursor.getInt(_cursorIndexOfUserType));
        _result.setLastLoginTime(_cursor.isNull(_cursorIndexOfLastLoginTime) ? null : _cursor.getString(_cursorIndexOfLastLoginTime));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return and exception; the cursor is closed before the query object goes back
      // to the pool, where another call may reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one user and returns the new row id from insertAndReturnId, or -1 when OR IGNORE
  // skipped the row.
  public long insertUser(final DeviceUserBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfDeviceUserBean.insertAndReturnId(user);
      // Marks the transaction for commit only once the insert has finished; if the adapter throws,
      // this is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing only if it was marked successful.
      __db.endTransaction();
    }
  }

  // Runs the UPDATE adapter; the result is the count of rows updated.
  public int updateUser(final DeviceUserBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and returns how many rows the UPDATE changed, which is 0 when no row
      // has the bean's id.
      int _result = __updateAdapterOfDeviceUserBean.handle(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the table's row count. An empty table gives 0, not null, because count(*) always
  // yields one row holding a number.
  @Override
  public Integer getCount() {
    final String _sql = "select count(*) from device_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose userName equals the argument, or null. There is no ORDER BY, so
  // when user names repeat, SQLite decides which row comes first.
  @Override
  public DeviceUserBean findByUserName(final String userName) {
    // A null argument binds NULL and never matches.
    final String _sql = "SELECT * FROM device_user where userName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "userPwd");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final DeviceUserBean _result;
      // Same mapping as findById: a match builds a fresh bean, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceUserBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.setUserPwd(_cursor.isNull(_cursorIndexOfUserPwd) ? null : _cursor.getString(_cursorIndexOfUserPwd));
        _result.setUserType(_cursor.getInt(_cursorIndexOfUserType));
        _result.setLastLoginTime(_cursor.isNull(_cursorIndexOfLastLoginTime) ? null : _cursor.getString(_cursorIndexOfLastLoginTime));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped field is a long, an int or a String, which SQLite stores directly, so no type
  // converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
