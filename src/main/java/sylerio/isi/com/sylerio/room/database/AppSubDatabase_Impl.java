/*
 * Wires the notify_keyword table into SQLite for AppSubDatabase. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema, then hands that
 * callback to the builder's open-helper factory. createInvalidationTracker registers the one table
 * so tracker observers hear of writes to it, and clearAllTables empties it in a transaction. myDao
 * builds a single MySubDao_Impl on first use and returns that same instance on every later call.
 * onOpen stores the opened connection and starts change tracking, so both are ready once the first
 * connection exists.
 */
package sylerio.isi.com.sylerio.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sylerio.isi.com.sylerio.room.dao.MySubDao;
import sylerio.isi.com.sylerio.room.dao.MySubDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Binds the notify_keyword table and MySubDao to SQLite at schema version 1. The table list, the
 * CREATE statement, the validation block and the delete lists must all name the same columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubDatabase_Impl extends AppSubDatabase {
  // Volatile so that a thread reading this field outside the lock sees a fully built DAO.
  private volatile MySubDao _mySubDao;

  // RoomDatabase calls this during setup with the builder's configuration. The helper returned
  // here opens the named file and sends create, upgrade and open events through the RoomOpenHelper
  // callback built below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. With no migrations and destructive fallback, a file at
    // another version is rebuilt through dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row. The INTEGER NOT
        // NULL columns reject nulls, while the TEXT columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notify_keyword` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enable` INTEGER NOT NULL, `title` TEXT, `main_keywords` TEXT, `sub_keywords` TEXT, `type` INTEGER NOT NULL, `enable_vibrate` INTEGER NOT NULL, `enable_alarm_sound` INTEGER NOT NULL, `alarm_path` TEXT, `alarm_name` TEXT, `infinite` INTEGER NOT NULL)");
        // Room keeps the schema identity hash in this table and compares it on each open with the
        // hash given to RoomOpenHelper, which is how a changed schema is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cba6235d34cfa4e65e04407bd5dcb842')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table and leaves room_master_table in place; createAllTables runs
        // afterwards to rebuild it.
        _db.execSQL("DROP TABLE IF EXISTS `notify_keyword`");
        // mCallbacks is null when the builder registered no callbacks, hence the guard before each
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and passes the event on
        // to each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before internalInitInvalidationTracker, which installs its
        // tracking on this connection. Callbacks run last, so they see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration. This schema has no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table shape with what TableInfo.read finds in the file. On a
      // mismatch it returns a failed result whose message shows both shapes, and Room does not go
      // on to use the table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must agree with the CREATE statement above: name, declared type, not-null
        // flag, position in the primary key (0 when not part of it) and no default value.
        final HashMap<String, TableInfo.Column> _columnsNotifyKeyword = new HashMap<String, TableInfo.Column>(11);
        // Only id has primary-key position 1; every other column uses 0.
        _columnsNotifyKeyword.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns are marked nullable (false), because the CREATE statement gives them no NOT
        // NULL.
        _columnsNotifyKeyword.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("main_keywords", new TableInfo.Column("main_keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("sub_keywords", new TableInfo.Column("sub_keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("enable_vibrate", new TableInfo.Column("enable_vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("enable_alarm_sound", new TableInfo.Column("enable_alarm_sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("alarm_path", new TableInfo.Column("alarm_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("alarm_name", new TableInfo.Column("alarm_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyKeyword.put("infinite", new TableInfo.Column("infinite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, because the CREATE statement declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyKeyword = new TableInfo("notify_keyword", _columnsNotifyKeyword, _foreignKeysNotifyKeyword, _indicesNotifyKeyword);
        final TableInfo _existingNotifyKeyword = TableInfo.read(_db, "notify_keyword");
        // Equality covers column names, types, not-null flags and key positions. For example, a
        // file whose title column was declared NOT NULL would fail here.
        if (! _infoNotifyKeyword.equals(_existingNotifyKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_keyword(sylerio.isi.com.sylerio.room.entity.NotifyKeyword).\n"
                  + " Expected:\n" + _infoNotifyKeyword + "\n"
                  + " Found:\n" + _existingNotifyKeyword);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after a migration; with none defined, only the destructive path runs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "cba6235d34cfa4e65e04407bd5dcb842", "f2596972f17285d84a0bd53a10f68036");
    // Reuses the builder's database name, "app_sub_database" per getInstance, so the same file is
    // opened each time.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // getInstance sets no factory, so Room's default framework-backed factory creates the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table whose writes should reach tracker observers must appear here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notify_keyword");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread returns early when the builder allowed main-thread queries, as
    // getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction and is committed only if it succeeds.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notify_keyword`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies logged pages into the main
      // file, and VACUUM then compacts it. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MySubDao myDao() {
    // Returns without locking once the DAO exists; the volatile field makes this unlocked read
    // valid.
    if (_mySubDao != null) {
      return _mySubDao;
    } else {
      // Locks on this database and checks again, so two threads that both pass the first check
      // still build only one MySubDao_Impl.
      synchronized(this) {
        if(_mySubDao == null) {
          _mySubDao = new MySubDao_Impl(this);
        }
        return _mySubDao;
      }
    }
  }
}
