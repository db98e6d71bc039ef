/*
 * Implements CauseDao over a RoomDatabase with SQL written against the cause table. Writes go
 * through Room adapters or a shared statement, inside a transaction that is begun and ended in
 * try/finally, so a thrown error rolls the write back. Reads acquire a RoomSQLiteQuery, run it
 * through DBUtil.query, and map each row with __entityCursorConverter. The cursor and the query
 * are released in finally. Every public method first asserts that it is not inside a suspending
 * transaction.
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

import com.pritator.face_dh.bean.CauseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Visit causes (table `cause`), in the shape of the other DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CauseDaoImpl implements CauseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CauseBean> __insertionAdapterOfCauseBean;

  private final EntityDeletionOrUpdateAdapter<CauseBean> __deletionAdapterOfCauseBean;

  // This is a reused compiled statement, so each acquire must be paired with release, as deleteAll
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CauseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCauseBean = new EntityInsertionAdapter<CauseBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL through nullif, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `cause` (`id`,`uuid`,`causeName`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CauseBean value) {
        // Positions follow the column list in createQuery. Each nullable string binds NULL when it
        // is absent, rather than an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCauseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCauseName());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
      }
    };
    this.__deletionAdapterOfCauseBean = new EntityDeletionOrUpdateAdapter<CauseBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for a delete; every other field of the passed bean is ignored.
        return "DELETE FROM `cause` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CauseBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cause";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, for example 12 when the table held
      // 12 causes.
      final int _result = _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits. If executeUpdateDelete throws, this
      // step is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Long insert(final CauseBean entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the new row, which for an id of 0 is the key SQLite
      // has just assigned.
      final long _result = __insertionAdapterOfCauseBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CauseBean getByName(final String causeName) {
    // limit 1 returns a single row when several causes share a name. Which row comes back is up to
    // SQLite, since there is no order by.
    final String _sql = "SELECT * FROM cause where causeName=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds SQL NULL. causeName = NULL is never true, so the lookup then returns null.
    if (causeName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, causeName);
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
  public List<CauseBean> getPageList(final int offset, final int limit) {
    // limit ?,? takes the offset first, then the count. Offset 20 with limit 10 returns the 21st
    // to 30th rows in descending createTime order.
    final String _sql = "select * from cause order by createTime desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, offset);
    _statement.bindLong(2, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to getCount. A page past the end yields an empty list, never null.
      final List<CauseBean> _result = new ArrayList<CauseBean>(_cursor.getCount());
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
  public Integer getCount() {
    final String _sql = "select count(*) from cause";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row; the 0 branch only guards an empty cursor.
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
  public List<CauseBean> getListByKey(final String key) {
    // The key is bound, then wrapped in % on the SQL side. SQLite LIKE is case-insensitive for
    // ASCII, and % or _ inside the key act as wildcards. A null key makes the whole pattern NULL,
    // so nothing matches.
    final String _sql = "SELECT * FROM cause WHERE causeName LIKE '%' || ? || '%' order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CauseBean> _result = new ArrayList<CauseBean>(_cursor.getCount());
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
  public int delete(final CauseBean entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that id.
      _total += __deletionAdapterOfCauseBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  private CauseBean __entityCursorConverter(Cursor _cursor) {
    final CauseBean _entity = new CauseBean();
    // Columns are looked up by name, so the column order of SELECT * does not matter, and a
    // missing column throws IllegalArgumentException. Text columns map SQL NULL to null.
    _entity.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    _entity.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
    final int _cursorIndexOfCauseName = CursorUtil.getColumnIndexOrThrow(_cursor, "causeName");
    _entity.setCauseName(_cursor.isNull(_cursorIndexOfCauseName) ? null : _cursor.getString(_cursorIndexOfCauseName));
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
    _entity.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    _entity.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
    return _entity;
  }

  // Reports no converter classes, matching columns that bind as plain numbers and strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
