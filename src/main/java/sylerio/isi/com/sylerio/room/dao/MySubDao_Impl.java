/*
 * Implements MySubDao on a Room database for the notify_keyword table. The constructor builds
 * three statement adapters that map each NotifyKeyword field to a SQL parameter; insert, update
 * and delete each run one adapter inside its own transaction. The two reads run the same
 * type-filtered query and map each cursor row back to a NotifyKeyword, turning 0/1 integers into
 * booleans and keyword strings into lists through RoomTypeConverter. One wraps that work in
 * LiveData that re-runs when the table changes; the other runs it once on the calling thread.
 */
package sylerio.isi.com.sylerio.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import sylerio.isi.com.sylerio.room.converter.RoomTypeConverter;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MySubDao_Impl implements MySubDao {
  // Database shared by every adapter and query here; all writes and reads go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotifyKeyword> __insertionAdapterOfNotifyKeyword;

  // Delete and update use separate adapters because their SQL and bound parameters differ: delete
  // binds only the id, while update binds every column plus the id again.
  private final EntityDeletionOrUpdateAdapter<NotifyKeyword> __deletionAdapterOfNotifyKeyword;

  private final EntityDeletionOrUpdateAdapter<NotifyKeyword> __updateAdapterOfNotifyKeyword;

  public MySubDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyKeyword = new EntityInsertionAdapter<NotifyKeyword>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an id left at 0 is written as NULL rather than 0;
        // on a conflict with an existing row, OR REPLACE drops that row and writes this one.
        return "INSERT OR REPLACE INTO `notify_keyword` (`id`,`enable`,`title`,`main_keywords`,`sub_keywords`,`type`,`enable_vibrate`,`enable_alarm_sound`,`alarm_path`,`alarm_name`,`infinite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyKeyword value) {
        // Parameters are bound by position, 1 to 11, in the same order as the column list above,
        // so adding a column means changing both.
        stmt.bindLong(1, value.id);
        final int _tmp;
        // Booleans are stored as 1 or 0; the reads below treat any nonzero value as true.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        final String _tmp_1;
        // Each keyword list is serialized to one string; a null result is bound as SQL NULL
        // instead of being passed to bindString.
        _tmp_1 = RoomTypeConverter.fromArrayList(value.main_keywords);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverter.fromArrayList(value.sub_keywords);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.type);
        final int _tmp_3;
        _tmp_3 = value.enable_vibrate ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.enable_alarm_sound ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        if (value.alarm_path == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.alarm_path);
        }
        if (value.alarm_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.alarm_name);
        }
        final int _tmp_5;
        _tmp_5 = value.infinite ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
      }
    };
    // Deletion matches on id alone, so the other fields of the passed object do not affect which
    // row is removed.
    this.__deletionAdapterOfNotifyKeyword = new EntityDeletionOrUpdateAdapter<NotifyKeyword>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notify_keyword` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyKeyword value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfNotifyKeyword = new EntityDeletionOrUpdateAdapter<NotifyKeyword>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose id matches; the id appears both
        // in SET and in WHERE, so parameter 12 is the id again.
        return "UPDATE OR ABORT `notify_keyword` SET `id` = ?,`enable` = ?,`title` = ?,`main_keywords` = ?,`sub_keywords` = ?,`type` = ?,`enable_vibrate` = ?,`enable_alarm_sound` = ?,`alarm_path` = ?,`alarm_name` = ?,`infinite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyKeyword value) {
        stmt.bindLong(1, value.id);
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverter.fromArrayList(value.main_keywords);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverter.fromArrayList(value.sub_keywords);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.type);
        final int _tmp_3;
        _tmp_3 = value.enable_vibrate ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.enable_alarm_sound ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        if (value.alarm_path == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.alarm_path);
        }
        if (value.alarm_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.alarm_name);
        }
        final int _tmp_5;
        _tmp_5 = value.infinite ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        // Binds the WHERE id; because position 1 carries the same id, the row keeps its key, and
        // an object whose id matches no row changes nothing.
        stmt.bindLong(12, value.id);
      }
    };
  }

  @Override
  public long insert(final NotifyKeyword key) {
    // Rejects calls made inside a suspending transaction before this blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the value from insertAndReturnId, the row id SQLite reports for this insert.
      long _result = __insertionAdapterOfNotifyKeyword.insertAndReturnId(key);
      // Marking success before endTransaction commits the write; if the adapter throws, this line
      // is skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotifyKeyword key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; a key whose id matches no row leaves the table
      // unchanged.
      __deletionAdapterOfNotifyKeyword.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotifyKeyword key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insert: a failure, such as an OR ABORT constraint
      // violation, skips the success mark and the change is rolled back.
      __updateAdapterOfNotifyKeyword.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NotifyKeyword>> selectNotifyKeyword(int type) {
    final String _sql = "select * from notify_keyword where type = ?";
    // Acquires a pooled query with one argument slot for type; the slot count must match the
    // single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The LiveData watches only notify_keyword, so any write to that table, including the insert,
    // update and delete above, invalidates it and re-runs the Callable. The false flag means the
    // query runs without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notify_keyword"}, false, new Callable<List<NotifyKeyword>>() {
      @Override
      public List<NotifyKeyword> call() throws Exception {
        // Runs on every invalidation, not just once, so the same bound statement is reused each
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "main_keywords");
          final int _cursorIndexOfSubKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_keywords");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnableVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_vibrate");
          final int _cursorIndexOfEnableAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_alarm_sound");
          final int _cursorIndexOfAlarmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_path");
          final int _cursorIndexOfAlarmName = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_name");
          final int _cursorIndexOfInfinite = CursorUtil.getColumnIndexOrThrow(_cursor, "infinite");
          // Sized to the row count; a type with no rows yields an empty list, never null.
          final List<NotifyKeyword> _result = new ArrayList<NotifyKeyword>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotifyKeyword _item;
            _item = new NotifyKeyword();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _item.enable = _tmp != 0;
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            // A NULL column comes back from getString as null and is passed to the converter as
            // is.
            _item.main_keywords = RoomTypeConverter.fromString(_cursor.getString(_cursorIndexOfMainKeywords));
            _item.sub_keywords = RoomTypeConverter.fromString(_cursor.getString(_cursorIndexOfSubKeywords));
            _item.type = _cursor.getInt(_cursorIndexOfType);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnableVibrate);
            _item.enable_vibrate = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnableAlarmSound);
            _item.enable_alarm_sound = _tmp_2 != 0;
            _item.alarm_path = _cursor.getString(_cursorIndexOfAlarmPath);
            _item.alarm_name = _cursor.getString(_cursorIndexOfAlarmName);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInfinite);
            _item.infinite = _tmp_3 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage-collected, because the
      // LiveData may re-run the query at any later time; releasing it after the first run would
      // break those re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query as selectNotifyKeyword once, on the calling thread, and returns the mapped
  // rows directly.
  @Override
  public List<NotifyKeyword> selectNotifyKeywords(int type) {
    final String _sql = "select * from notify_keyword where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Unlike the LiveData read, this one runs synchronously, so it guards against being called
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMainKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "main_keywords");
      final int _cursorIndexOfSubKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_keywords");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnableVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_vibrate");
      final int _cursorIndexOfEnableAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_alarm_sound");
      final int _cursorIndexOfAlarmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_path");
      final int _cursorIndexOfAlarmName = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_name");
      final int _cursorIndexOfInfinite = CursorUtil.getColumnIndexOrThrow(_cursor, "infinite");
      final List<NotifyKeyword> _result = new ArrayList<NotifyKeyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotifyKeyword _item;
        _item = new NotifyKeyword();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _item.enable = _tmp != 0;
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.main_keywords = RoomTypeConverter.fromString(_cursor.getString(_cursorIndexOfMainKeywords));
        _item.sub_keywords = RoomTypeConverter.fromString(_cursor.getString(_cursorIndexOfSubKeywords));
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableVibrate);
        _item.enable_vibrate = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableAlarmSound);
        _item.enable_alarm_sound = _tmp_2 != 0;
        _item.alarm_path = _cursor.getString(_cursorIndexOfAlarmPath);
        _item.alarm_name = _cursor.getString(_cursorIndexOfAlarmName);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfInfinite);
        _item.infinite = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement can go back to the pool right after the cursor closes, since nothing
      // will run it again.
      _statement.release();
    }
  }
}
