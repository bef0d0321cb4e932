/*
 * Defines the app's Room database: it builds the SQLite open helper whose callback creates, drops,
 * validates and opens eight tables, registers those tables with an invalidation tracker, empties
 * them on request, and hands out one lazily built DAO. The Room base class calls createOpenHelper
 * and createInvalidationTracker while it initialises. RoomOpenHelper then drives the delegate:
 * createAllTables and onCreate on a new file, onPreMigrate, onValidateSchema and onPostMigrate
 * around migrations, and onOpen once a connection is ready. Five places list the same eight table
 * names independently: createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables. They must stay in step.
 */
package sylerio.isi.com.sylerio.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sylerio.isi.com.sylerio.room.dao.MyDao;
import sylerio.isi.com.sylerio.room.dao.MyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends AppDatabase, so mCallbacks, mDatabase, the transaction helpers and assertNotMainThread
 * used below come from the Room base class. Being final, none of these hooks can be overridden
 * again.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until myDao first runs. It is volatile so that a thread taking the unlocked
   * fast path in myDao sees an instance fully published by the thread that built it inside the
   * lock.
   */
  private volatile MyDao _myDao;

  /**
   * Only wires objects together. It wraps the schema delegate in a RoomOpenHelper callback and
   * asks the configured factory for a helper, so no database file is opened here. The
   * configuration supplies the context, the file name and the factory.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 27. The first hash string after the delegate is the
    // identity hash, and it must equal the one createAllTables writes into room_master_table; the
    // second is passed as the legacy hash. When the stored hash matches neither, RoomOpenHelper
    // refuses to open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      // Runs on a new database, and after RoomOpenHelper has dropped the tables. IF NOT EXISTS
      // turns each statement into a no-op for a table that is already there, so this method never
      // changes the columns of an existing table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // volume carries DEFAULT 0, which matches the "0" default that onValidateSchema expects
        // for this column; changing one without the other makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `indicator_config` TEXT, `volume` INTEGER NOT NULL DEFAULT 0, `enable` INTEGER NOT NULL)");
        // Only id and enable are NOT NULL. The favoriteCoins default here is the same SQL literal
        // text that the validation below expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_coin_preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presetName` TEXT, `exchange` TEXT, `favoriteCoins` TEXT DEFAULT '', `enable` INTEGER NOT NULL)");
        // Has 34 columns, and NOT NULL is set only on id and the INTEGER and REAL columns; every
        // TEXT column accepts null. trade_price is TEXT here but REAL in trade_history, and
        // timestamp is INTEGER here but TEXT in news and trade_history, so code that copies values
        // between these tables must convert them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pump_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_type` INTEGER NOT NULL, `exchange` TEXT, `market` TEXT, `market_name` TEXT, `symbol` TEXT, `candle_acc_trade_volume` TEXT, `close_price` REAL NOT NULL, `update_time` TEXT, `clip_time` TEXT, `krw_volume_raw` INTEGER NOT NULL, `trade_price` TEXT, `krw_price` TEXT, `pump_trade_volume` TEXT, `pump_change_rate` REAL NOT NULL, `change` TEXT, `change_rate` TEXT, `change_price` TEXT, `indicator_config` TEXT, `indicator_value` TEXT, `chgRate` TEXT, `chgAmt` TEXT, `buyVolume` TEXT, `sellVolume` TEXT, `volumePower` REAL NOT NULL, `name` TEXT, `c` TEXT, `v` TEXT, `n` TEXT, `c_krw` TEXT, `q_krw` TEXT, `qq_krw` TEXT, `alarm_count` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // history_id is a plain NOT NULL integer with no foreign key or index. SQLite therefore
        // does not check that it points to a pump_history row, and deleting a history row leaves
        // its chart rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pump_history_chart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chart_data` TEXT, `history_id` INTEGER NOT NULL)");
        // Has 38 columns: id, option_type, 16 krw_ columns and 20 btc_ columns, where the btc_ set
        // adds the five auto_bid columns. Every column is NOT NULL and none has a DEFAULT, so any
        // INSERT must supply all 37 columns other than id. The _0_ volumes are INTEGER and the _1_
        // volumes are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `option_type` INTEGER NOT NULL, `krw_enable` INTEGER NOT NULL, `krw_type` INTEGER NOT NULL, `krw_type_0_bid_volume` INTEGER NOT NULL, `krw_type_1_bid_volume` REAL NOT NULL, `krw_bid_ord_type` INTEGER NOT NULL, `krw_bid_price_flag` INTEGER NOT NULL, `krw_bid_price_ratio` REAL NOT NULL, `krw_bid_auto_cancel_enable` INTEGER NOT NULL, `krw_bid_auto_cancel_delay` INTEGER NOT NULL, `krw_auto_ask` INTEGER NOT NULL, `krw_ask_volume_ratio` REAL NOT NULL, `krw_ask_ord_type` INTEGER NOT NULL, `krw_ask_price_ratio` REAL NOT NULL, `krw_ask_delay` INTEGER NOT NULL, `krw_ask_auto_cancel_enable` INTEGER NOT NULL, `krw_ask_auto_cancel_delay` INTEGER NOT NULL, `btc_enable` INTEGER NOT NULL, `btc_auto_bid_enable` INTEGER NOT NULL, `btc_auto_bid_type` INTEGER NOT NULL, `btc_auto_bid_0_volume` INTEGER NOT NULL, `btc_auto_bid_1_volume` REAL NOT NULL, `btc_type` INTEGER NOT NULL, `btc_type_0_bid_volume` INTEGER NOT NULL, `btc_type_1_bid_volume` REAL NOT NULL, `btc_bid_ord_type` INTEGER NOT NULL, `btc_bid_price_flag` INTEGER NOT NULL, `btc_bid_price_ratio` REAL NOT NULL, `btc_bid_auto_cancel_enable` INTEGER NOT NULL, `btc_bid_auto_cancel_delay` INTEGER NOT NULL, `btc_auto_ask` INTEGER NOT NULL, `btc_ask_volume_ratio` REAL NOT NULL, `btc_ask_ord_type` INTEGER NOT NULL, `btc_ask_price_ratio` REAL NOT NULL, `btc_ask_delay` INTEGER NOT NULL, `btc_ask_auto_cancel_enable` INTEGER NOT NULL, `btc_ask_auto_cancel_delay` INTEGER NOT NULL)");
        // Apart from id, every column is nullable TEXT, including timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo` TEXT, `title` TEXT, `content` TEXT, `url` TEXT, `writing` TEXT, `timestamp` TEXT)");
        // This is the only table keyed by a text column rather than an autoincrement id. keyword
        // is the NOT NULL primary key, so a second row with the same keyword conflicts, and the
        // outcome depends on the conflict strategy of the DAO method that inserts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keywords` (`keyword` TEXT NOT NULL, `type` INTEGER NOT NULL, `symbol` TEXT, `exchange` TEXT, PRIMARY KEY(`keyword`))");
        // The three numeric columns are REAL NOT NULL, while exchange, timestamp, market and
        // ask_bid are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exchange` TEXT, `timestamp` TEXT, `market` TEXT, `price_change_rate` REAL NOT NULL, `volume` REAL NOT NULL, `ask_bid` TEXT, `trade_price` REAL NOT NULL)");
        // room_master_table is Room's bookkeeping table and is not an entity. It is absent from
        // the drop, validation, tracker and clear lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id overwrites a single row, so the table always holds one
        // identity hash, and that hash must equal the first hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5b2f1a6ea78e9f8158c91678ed9cf44')");
      }

      // Drops the eight entity tables but leaves room_master_table alone. Because the schema
      // declares no foreign keys, the drop order does not matter. Registered callbacks then
      // receive onDestructiveMigration on the same connection, after the data is already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `indicators`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_coin_preset`");
        _db.execSQL("DROP TABLE IF EXISTS `pump_history`");
        _db.execSQL("DROP TABLE IF EXISTS `pump_history_chart`");
        _db.execSQL("DROP TABLE IF EXISTS `trade_option`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `trade_history`");
        // mCallbacks is null when no callbacks were added to the builder. The loop indexes the
        // list and caches its size instead of using an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new database. It only forwards to the
      // registered callbacks, which can seed the new tables with rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Publishes the connection to the base class and sets up the invalidation tracker on it
      // before any user callback runs. A callback that queries or writes during onOpen therefore
      // already has a live connection and an initialised tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes FTS content-sync triggers so that migrations can alter
      // tables; none of the tables declared here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because the schema has no FTS tables or views to rebuild after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each of the eight tables, in the same order as createAllTables, this builds the
      // expected TableInfo, reads the actual layout with TableInfo.read and compares the two. It
      // returns on the first mismatch with a message naming the table, its entity class, and the
      // expected and found layouts; that text appears in the error Room raises. For example, if a
      // migration left pump_history with 33 columns, indicators and favorite_coin_preset pass, the
      // result names pump_history, and the later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are the name, the type affinity, notNull, the primary key position
        // (1 for the key column, 0 otherwise), the default SQL and where the definition comes
        // from. The map capacity equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsIndicatorSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsIndicatorSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorSetting.put("indicator_config", new TableInfo.Column("indicator_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" corresponds to DEFAULT 0 in the CREATE statement; validation
        // compares these defaults.
        _columnsIndicatorSetting.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIndicatorSetting.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key set is empty, so a table that carries a foreign key not declared here
        // fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorSetting = new TableInfo("indicators", _columnsIndicatorSetting, _foreignKeysIndicatorSetting, _indicesIndicatorSetting);
        final TableInfo _existingIndicatorSetting = TableInfo.read(_db, "indicators");
        // A null or differing layout from TableInfo.read, for example a table that was never
        // created, makes equals false, and validation stops here.
        if (! _infoIndicatorSetting.equals(_existingIndicatorSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "indicators(sylerio.isi.com.sylerio.room.entity.IndicatorSetting).\n"
                  + " Expected:\n" + _infoIndicatorSetting + "\n"
                  + " Found:\n" + _existingIndicatorSetting);
        }
        // favoriteCoins is the only column in this table with an expected default, given as the
        // exact SQL literal text from the CREATE statement, quotes included.
        final HashMap<String, TableInfo.Column> _columnsFavoriteCoinPreset = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteCoinPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoinPreset.put("presetName", new TableInfo.Column("presetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoinPreset.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoinPreset.put("favoriteCoins", new TableInfo.Column("favoriteCoins", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCoinPreset.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCoinPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteCoinPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteCoinPreset = new TableInfo("favorite_coin_preset", _columnsFavoriteCoinPreset, _foreignKeysFavoriteCoinPreset, _indicesFavoriteCoinPreset);
        final TableInfo _existingFavoriteCoinPreset = TableInfo.read(_db, "favorite_coin_preset");
        if (! _infoFavoriteCoinPreset.equals(_existingFavoriteCoinPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_coin_preset(sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset).\n"
                  + " Expected:\n" + _infoFavoriteCoinPreset + "\n"
                  + " Found:\n" + _existingFavoriteCoinPreset);
        }
        // There are 34 entries, matching the CREATE statement. notNull is true exactly for id and
        // the INTEGER and REAL columns, mirroring where NOT NULL appears in the SQL.
        final HashMap<String, TableInfo.Column> _columnsPumpHistory = new HashMap<String, TableInfo.Column>(34);
        _columnsPumpHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("history_type", new TableInfo.Column("history_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("market", new TableInfo.Column("market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("market_name", new TableInfo.Column("market_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("candle_acc_trade_volume", new TableInfo.Column("candle_acc_trade_volume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("close_price", new TableInfo.Column("close_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("clip_time", new TableInfo.Column("clip_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("krw_volume_raw", new TableInfo.Column("krw_volume_raw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("trade_price", new TableInfo.Column("trade_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("krw_price", new TableInfo.Column("krw_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("pump_trade_volume", new TableInfo.Column("pump_trade_volume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("pump_change_rate", new TableInfo.Column("pump_change_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("change", new TableInfo.Column("change", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("change_rate", new TableInfo.Column("change_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("change_price", new TableInfo.Column("change_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("indicator_config", new TableInfo.Column("indicator_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("indicator_value", new TableInfo.Column("indicator_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("chgRate", new TableInfo.Column("chgRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("chgAmt", new TableInfo.Column("chgAmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("buyVolume", new TableInfo.Column("buyVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("sellVolume", new TableInfo.Column("sellVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("volumePower", new TableInfo.Column("volumePower", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("v", new TableInfo.Column("v", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("n", new TableInfo.Column("n", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("c_krw", new TableInfo.Column("c_krw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("q_krw", new TableInfo.Column("q_krw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("qq_krw", new TableInfo.Column("qq_krw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistory.put("alarm_count", new TableInfo.Column("alarm_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as INTEGER here; news and trade_history expect their timestamp columns as TEXT.
        _columnsPumpHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPumpHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPumpHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPumpHistory = new TableInfo("pump_history", _columnsPumpHistory, _foreignKeysPumpHistory, _indicesPumpHistory);
        final TableInfo _existingPumpHistory = TableInfo.read(_db, "pump_history");
        if (! _infoPumpHistory.equals(_existingPumpHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "pump_history(sylerio.isi.com.sylerio.room.entity.PumpHistory).\n"
                  + " Expected:\n" + _infoPumpHistory + "\n"
                  + " Found:\n" + _existingPumpHistory);
        }
        // history_id is NOT NULL but has no foreign key, matching the empty set below, so
        // validation accepts chart rows whatever their history_id.
        final HashMap<String, TableInfo.Column> _columnsPumpHistoryChart = new HashMap<String, TableInfo.Column>(3);
        _columnsPumpHistoryChart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistoryChart.put("chart_data", new TableInfo.Column("chart_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPumpHistoryChart.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPumpHistoryChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPumpHistoryChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPumpHistoryChart = new TableInfo("pump_history_chart", _columnsPumpHistoryChart, _foreignKeysPumpHistoryChart, _indicesPumpHistoryChart);
        final TableInfo _existingPumpHistoryChart = TableInfo.read(_db, "pump_history_chart");
        if (! _infoPumpHistoryChart.equals(_existingPumpHistoryChart)) {
          return new RoomOpenHelper.ValidationResult(false, "pump_history_chart(sylerio.isi.com.sylerio.room.entity.PumpHistoryChart).\n"
                  + " Expected:\n" + _infoPumpHistoryChart + "\n"
                  + " Found:\n" + _existingPumpHistoryChart);
        }
        // There are 38 entries, all notNull with no default. Adding a column to the table without
        // listing it here, or the reverse, makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsTradeOption = new HashMap<String, TableInfo.Column>(38);
        _columnsTradeOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("option_type", new TableInfo.Column("option_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_enable", new TableInfo.Column("krw_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_type", new TableInfo.Column("krw_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_type_0_bid_volume", new TableInfo.Column("krw_type_0_bid_volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_type_1_bid_volume", new TableInfo.Column("krw_type_1_bid_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_bid_ord_type", new TableInfo.Column("krw_bid_ord_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_bid_price_flag", new TableInfo.Column("krw_bid_price_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_bid_price_ratio", new TableInfo.Column("krw_bid_price_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_bid_auto_cancel_enable", new TableInfo.Column("krw_bid_auto_cancel_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_bid_auto_cancel_delay", new TableInfo.Column("krw_bid_auto_cancel_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_auto_ask", new TableInfo.Column("krw_auto_ask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_volume_ratio", new TableInfo.Column("krw_ask_volume_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_ord_type", new TableInfo.Column("krw_ask_ord_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_price_ratio", new TableInfo.Column("krw_ask_price_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_delay", new TableInfo.Column("krw_ask_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_auto_cancel_enable", new TableInfo.Column("krw_ask_auto_cancel_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("krw_ask_auto_cancel_delay", new TableInfo.Column("krw_ask_auto_cancel_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_enable", new TableInfo.Column("btc_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_auto_bid_enable", new TableInfo.Column("btc_auto_bid_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_auto_bid_type", new TableInfo.Column("btc_auto_bid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_auto_bid_0_volume", new TableInfo.Column("btc_auto_bid_0_volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_auto_bid_1_volume", new TableInfo.Column("btc_auto_bid_1_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_type", new TableInfo.Column("btc_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_type_0_bid_volume", new TableInfo.Column("btc_type_0_bid_volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_type_1_bid_volume", new TableInfo.Column("btc_type_1_bid_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_bid_ord_type", new TableInfo.Column("btc_bid_ord_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_bid_price_flag", new TableInfo.Column("btc_bid_price_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_bid_price_ratio", new TableInfo.Column("btc_bid_price_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_bid_auto_cancel_enable", new TableInfo.Column("btc_bid_auto_cancel_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_bid_auto_cancel_delay", new TableInfo.Column("btc_bid_auto_cancel_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_auto_ask", new TableInfo.Column("btc_auto_ask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_volume_ratio", new TableInfo.Column("btc_ask_volume_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_ord_type", new TableInfo.Column("btc_ask_ord_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_price_ratio", new TableInfo.Column("btc_ask_price_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_delay", new TableInfo.Column("btc_ask_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_auto_cancel_enable", new TableInfo.Column("btc_ask_auto_cancel_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOption.put("btc_ask_auto_cancel_delay", new TableInfo.Column("btc_ask_auto_cancel_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeOption = new TableInfo("trade_option", _columnsTradeOption, _foreignKeysTradeOption, _indicesTradeOption);
        final TableInfo _existingTradeOption = TableInfo.read(_db, "trade_option");
        if (! _infoTradeOption.equals(_existingTradeOption)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_option(sylerio.isi.com.sylerio.room.entity.TradeOption).\n"
                  + " Expected:\n" + _infoTradeOption + "\n"
                  + " Found:\n" + _existingTradeOption);
        }
        // Every column except id is expected nullable, timestamp included as TEXT.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(7);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("writing", new TableInfo.Column("writing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(sylerio.isi.com.sylerio.room.entity.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // The primary key position is 1 on keyword rather than on an id column, mirroring PRIMARY
        // KEY(`keyword`) in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNewsKeyword = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsKeyword.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsKeyword.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsKeyword.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsKeyword = new TableInfo("keywords", _columnsNewsKeyword, _foreignKeysNewsKeyword, _indicesNewsKeyword);
        final TableInfo _existingNewsKeyword = TableInfo.read(_db, "keywords");
        if (! _infoNewsKeyword.equals(_existingNewsKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "keywords(sylerio.isi.com.sylerio.room.entity.NewsKeyword).\n"
                  + " Expected:\n" + _infoNewsKeyword + "\n"
                  + " Found:\n" + _existingNewsKeyword);
        }
        // price_change_rate, volume and trade_price are expected as REAL NOT NULL, and the other
        // columns as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTradeHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsTradeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("market", new TableInfo.Column("market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("price_change_rate", new TableInfo.Column("price_change_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("ask_bid", new TableInfo.Column("ask_bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeHistory.put("trade_price", new TableInfo.Column("trade_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeHistory = new TableInfo("trade_history", _columnsTradeHistory, _foreignKeysTradeHistory, _indicesTradeHistory);
        final TableInfo _existingTradeHistory = TableInfo.read(_db, "trade_history");
        if (! _infoTradeHistory.equals(_existingTradeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_history(sylerio.isi.com.sylerio.room.entity.TradeHistory).\n"
                  + " Expected:\n" + _infoTradeHistory + "\n"
                  + " Found:\n" + _existingTradeHistory);
        }
        // This point is reached only when all eight tables match; the null message means there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5b2f1a6ea78e9f8158c91678ed9cf44", "8bbc5a2946413810c88ba7d302c773d7");
    // Carries over the context and file name from the Room configuration and attaches the callback
    // above. With a null name, as Room uses for in-memory databases, the database has no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration. The returned helper opens the database only
    // when a readable or writable database is first requested, and that is when the callback's
    // create, migrate and open steps run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the same eight tables so that observers learn of writes to them. A table left out of
   * this list would change without notifying any observer. Both maps are empty because there are
   * no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "indicators","favorite_coin_preset","pump_history","pump_history_chart","trade_option","news","keywords","trade_history");
  }

  /**
   * Deletes every row but keeps the tables and room_master_table. DELETE does not reset
   * AUTOINCREMENT counters, so if pump_history held ids up to 500, the next insert after clearing
   * gets 501.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db so that Room's own transaction bookkeeping,
      // including the invalidation tracker, runs as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `indicators`");
      _db.execSQL("DELETE FROM `favorite_coin_preset`");
      _db.execSQL("DELETE FROM `pump_history`");
      _db.execSQL("DELETE FROM `pump_history_chart`");
      _db.execSQL("DELETE FROM `trade_option`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `keywords`");
      _db.execSQL("DELETE FROM `trade_history`");
      // Reached only if all eight deletes succeed. An exception skips it, so endTransaction rolls
      // back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the transaction. The checkpoint and VACUUM below run in either case,
      // even when a delete threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above ended only the nested one, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. The unlocked read serves every call after the first, and the
   * second null check inside the lock stops two racing threads from each building a MyDao_Impl, so
   * each database instance hands out one DAO.
   */
  @Override
  public MyDao myDao() {
    if (_myDao != null) {
      return _myDao;
    } else {
      synchronized(this) {
        if(_myDao == null) {
          _myDao = new MyDao_Impl(this);
        }
        return _myDao;
      }
    }
  }
}
