/*
 * Runs the sync_time table's reads and writes on the given Room database. Inserts go through an
 * adapter that binds a SyncTime's five fields, deletes reuse three shared statements, and reads
 * map each row back through __entityCursorConverter. Every write opens a transaction, marks it
 * successful only after its statement runs and ends it in finally, so a statement that throws is
 * rolled back. Rows of type 0 are matched by their startTime instant, other rows by their
 * startDate text.
 */
package app.sync.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritator.face_dh.bean.SyncTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Scheduled sync times (table `sync_time`). startTime and startDate hold millisecond values as
 * text, so the queries cast them to compare.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncTimeDaoImpl implements SyncTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncTime> __insertionAdapterOfSyncTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public SyncTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a duplicate nonzero id throw a constraint error instead of replacing
    // the existing row.
    this.__insertionAdapterOfSyncTime = new EntityInsertionAdapter<SyncTime>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL through nullif, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `sync_time` (`id`,`startTime`,`startDate`,`type`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncTime value) {
        // Indexes 1 to 5 follow the column order in createQuery, so both must change together.
        stmt.bindLong(1, value.getId());
        // Nullable text is bound as an explicit NULL because bindString does not take null.
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        stmt.bindLong(4, value.getType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sync_time where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sync_time";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Multiplication binds tighter, so the cutoff is now minus days times one day in
        // milliseconds: now 1,000,000,000 and days 7 give 395,200,000. A NULL startTime compares
        // as NULL and is kept, while text that is not a number casts to 0 and falls below any
        // positive cutoff.
        final String _query = "delete from sync_time where type = 0 and CAST(startTime AS INTEGER) < ? - ? * 86400000";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, or a new one if it is busy, so values are bound on
    // every call; release in finally lets the next call reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an id with no row is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteExpired(final long now, final int days) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    _stmt.bindLong(1, now);
    _stmt.bindLong(2, days);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public Long insertSyncTime(final SyncTime entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; an entity id of 0 gets the next key through nullif, and a
      // constraint failure throws before setTransactionSuccessful, so the transaction rolls back.
      final long _result = __insertionAdapterOfSyncTime.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Searches the creation time, the one text a time row carries.
   */
  @Override
  public List<SyncTime> searchByKeyword(final String keyword) {
    // Substring match: an empty keyword matches every row whose createTime is not null, a null
    // keyword makes the pattern NULL and matches nothing, and % or _ inside the keyword act as
    // wildcards. Results sort by createTime as text.
    final String _sql = "SELECT * FROM sync_time WHERE createTime LIKE '%' || ? || '%' order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (keyword == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SyncTime> _result = new ArrayList<SyncTime>(_cursor.getCount());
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
  public List<SyncTime> findSyncPage(final int page, final int pageSize) {
    // In SQLite's LIMIT a,b form the first value is the row offset, so page counts rows to skip:
    // page 2 with pageSize 10 returns rows 3 to 12 of the newest-first order.
    final String _sql = "select * from sync_time order by createTime desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, page);
    _statement.bindLong(2, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SyncTime> _result = new ArrayList<SyncTime>(_cursor.getCount());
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
    final String _sql = "select count(*) from sync_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query yields one row; the 0 fallback covers a cursor with none.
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
  public SyncTime findByTime(final long time) {
    // Integer division puts both instants into whole minutes: time 125000 and a stored startTime
    // of 120000 both give 2 and match, while 180000 gives 3 and does not. Without ORDER BY, which
    // of several same-minute rows comes back is not fixed.
    final String _sql = "SELECT * FROM sync_time where type = 0 and CAST(startTime AS INTEGER) / 60000 = ? / 60000 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, time);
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
  public SyncTime getByTime(final long timeOfDay) {
    // The bound long is cast to text and compared as a string, so 3600000 matches only a startDate
    // stored as exactly those digits, not 03600000 or 3600000.0.
    final String _sql = "SELECT * FROM sync_time where type != 0 and startDate = CAST(? AS TEXT) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, timeOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indexes are looked up by name for every row, and getColumnIndexOrThrow throws if a
  // column is absent, which the SELECT * queries here avoid.
  private SyncTime __entityCursorConverter(Cursor _cursor) {
    final SyncTime _entity = new SyncTime();
    _entity.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    _entity.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
    _entity.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
    _entity.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    _entity.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
    return _entity;
  }

  // Empty because every column maps to an int or String field without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
