/*
 * Wires the bot_history, bot_config and auto_trades tables into SQLite for BotAppDatabase.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens all
 * three tables, then passes it to the builder's open-helper factory. createInvalidationTracker and
 * clearAllTables each name the same three tables. myDao builds one MyBotDao_Impl on first call and
 * returns that instance afterwards. onOpen stores the connection and starts change tracking.
 */
package sylerio.isi.com.sylerio.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sylerio.isi.com.sylerio.room.dao.MyBotDao;
import sylerio.isi.com.sylerio.room.dao.MyBotDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Binds the bot_history, bot_config and auto_trades tables and MyBotDao to SQLite at schema version
 * 1. bot_config keeps its fixed per-exchange ids, so its key has no AUTOINCREMENT. The table list,
 * the CREATE statements, the validation blocks and the delete lists must all name the same columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BotAppDatabase_Impl extends BotAppDatabase {
  // Volatile so that a thread reading this field outside the lock sees a fully built DAO.
  private volatile MyBotDao _myBotDao;

  // RoomDatabase calls this during setup; the helper returned opens the named file and routes
  // create, upgrade and open events through the callback built below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. With no migrations and destructive fallback, a file at
    // another version is rebuilt through dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // timestamp is stored as TEXT, so any ORDER BY on it compares strings rather than numbers.
        // id is AUTOINCREMENT, so deleted ids are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bot_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `type` INTEGER NOT NULL, `json_data` TEXT)");
        // The key is declared in a separate PRIMARY KEY clause with no AUTOINCREMENT. The
        // validation block still expects id at primary-key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bot_config` (`id` INTEGER NOT NULL, `exchange` TEXT, `enable` INTEGER NOT NULL, `tradeOption` TEXT, PRIMARY KEY(`id`))");
        // The column names exclude_upbit_symobls and exclude_bithumb_symobls are spelled as
        // stored. A rename here must be repeated in the auto_trades validation block, or the
        // schema check fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_trades` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enable` INTEGER NOT NULL, `title` TEXT, `exchange` TEXT, `option` INTEGER NOT NULL, `keywords` TEXT, `upbitTradeOption` TEXT, `upbit_enable` INTEGER NOT NULL, `exclude_upbit_symobls` TEXT, `bithumbTradeOption` TEXT, `bithumb_enable` INTEGER NOT NULL, `exclude_bithumb_symobls` TEXT, `wallet_pause_enable` INTEGER NOT NULL)");
        // On each open, Room compares the hash stored in this table with the one handed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c967f9e13faeb8ccd6290f2211bc8f5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three data tables. No table references another, so the order has no effect.
        // room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `bot_history`");
        _db.execSQL("DROP TABLE IF EXISTS `bot_config`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_trades`");
        // When the builder registered callbacks, each one hears of the destructive rebuild after
        // the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and forwards the event
        // to each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker uses this connection, and
        // callbacks run last on a fully set-up database.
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
        // Clears any full-text-search sync triggers before a migration. None of these tables is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the three tables in turn and returns at the first mismatch. A failure message
      // therefore names one table even when several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must agree with the CREATE statement above: name, declared type, not-null
        // flag, position in the primary key (0 when not part of it) and no default value.
        final HashMap<String, TableInfo.Column> _columnsBotHistory = new HashMap<String, TableInfo.Column>(4);
        // Four columns match the CREATE statement; id and type are not-null INTEGER, timestamp and
        // json_data nullable TEXT.
        _columnsBotHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotHistory.put("json_data", new TableInfo.Column("json_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBotHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBotHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBotHistory = new TableInfo("bot_history", _columnsBotHistory, _foreignKeysBotHistory, _indicesBotHistory);
        final TableInfo _existingBotHistory = TableInfo.read(_db, "bot_history");
        // The equality check covers names, types, not-null flags and key positions. For example, a
        // json_data column declared NOT NULL in the file would fail here.
        if (! _infoBotHistory.equals(_existingBotHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "bot_history(sylerio.isi.com.sylerio.room.entity.BotHistory).\n"
                  + " Expected:\n" + _infoBotHistory + "\n"
                  + " Found:\n" + _existingBotHistory);
        }
        // TableInfo records id at key position 1 whether the key is declared inline or, as here,
        // in a separate clause, so both forms compare equal.
        final HashMap<String, TableInfo.Column> _columnsBotConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsBotConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotConfig.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotConfig.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBotConfig.put("tradeOption", new TableInfo.Column("tradeOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBotConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBotConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBotConfig = new TableInfo("bot_config", _columnsBotConfig, _foreignKeysBotConfig, _indicesBotConfig);
        final TableInfo _existingBotConfig = TableInfo.read(_db, "bot_config");
        if (! _infoBotConfig.equals(_existingBotConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "bot_config(sylerio.isi.com.sylerio.room.entity.BotConfig).\n"
                  + " Expected:\n" + _infoBotConfig + "\n"
                  + " Found:\n" + _existingBotConfig);
        }
        // Thirteen columns. id, enable, option, upbit_enable, bithumb_enable and
        // wallet_pause_enable are not-null INTEGER; the other seven are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAutoTrade = new HashMap<String, TableInfo.Column>(13);
        _columnsAutoTrade.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("upbitTradeOption", new TableInfo.Column("upbitTradeOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("upbit_enable", new TableInfo.Column("upbit_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("exclude_upbit_symobls", new TableInfo.Column("exclude_upbit_symobls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("bithumbTradeOption", new TableInfo.Column("bithumbTradeOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("bithumb_enable", new TableInfo.Column("bithumb_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("exclude_bithumb_symobls", new TableInfo.Column("exclude_bithumb_symobls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTrade.put("wallet_pause_enable", new TableInfo.Column("wallet_pause_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, as the CREATE statements declare none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoTrade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoTrade = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoTrade = new TableInfo("auto_trades", _columnsAutoTrade, _foreignKeysAutoTrade, _indicesAutoTrade);
        final TableInfo _existingAutoTrade = TableInfo.read(_db, "auto_trades");
        if (! _infoAutoTrade.equals(_existingAutoTrade)) {
          // The message names the table and its entity class, then lists the expected and the
          // found shape.
          return new RoomOpenHelper.ValidationResult(false, "auto_trades(sylerio.isi.com.sylerio.room.entity.AutoTrade).\n"
                  + " Expected:\n" + _infoAutoTrade + "\n"
                  + " Found:\n" + _existingAutoTrade);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after a migration; with no migrations defined, only the destructive path
      // runs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "1c967f9e13faeb8ccd6290f2211bc8f5", "15372579965baef418d7c46b719e14f4");
    // Reuses the builder's name, "bot_app_database" per getInstance, so each open targets the same
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // No factory is set in getInstance, so Room's default framework-backed factory creates the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All three tables are registered, so a write to any of them reaches tracker observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bot_history","bot_config","auto_trades");
  }

  @Override
  public void clearAllTables() {
    // Returns early when the builder allowed main-thread queries, which getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction and are committed together or rolled back
      // together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bot_history`");
      _db.execSQL("DELETE FROM `bot_config`");
      _db.execSQL("DELETE FROM `auto_trades`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file, then VACUUM compacts it.
      // VACUUM is skipped while an outer transaction remains open, since it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MyBotDao myDao() {
    // This unlocked read is valid because the field is volatile; once the DAO exists, no lock is
    // taken.
    if (_myBotDao != null) {
      return _myBotDao;
    } else {
      // The second check under the lock means threads racing past the first check still create
      // only one MyBotDao_Impl.
      synchronized(this) {
        if(_myBotDao == null) {
          _myBotDao = new MyBotDao_Impl(this);
        }
        return _myBotDao;
      }
    }
  }
}
