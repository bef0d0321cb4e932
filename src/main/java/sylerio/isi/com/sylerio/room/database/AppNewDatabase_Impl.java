/*
 * Sets up the SQLite database behind AppNewDatabase. It creates six tables (trade_option plus five
 * history and config tables), checks that the tables on disk match the expected columns, and hands
 * out one shared DAO. Room drives the work: createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop, validate and open the schema, and createInvalidationTracker registers
 * the same six tables for change tracking. clearAllTables empties every table in one transaction
 * and then compacts the file. The create SQL, drop list, validation maps, tracker list and delete
 * list each name the tables separately, so any table change must be made in all of them together.
 */
package sylerio.isi.com.sylerio.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sylerio.isi.com.sylerio.room.dao.MyDaoNew;
import sylerio.isi.com.sylerio.room.dao.MyDaoNew_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that holds all schema knowledge; the column maps below must match the
 * entity classes named in the validation messages, or validation fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppNewDatabase_Impl extends AppNewDatabase {
  // Lazily built DAO shared by all callers. It is volatile so that the unsynchronized null check
  // in myDao sees either null or a fully constructed instance, never a half-built one.
  private volatile MyDaoNew _myDaoNew;

  // Builds the open helper Room uses for all connections. The delegate supplies schema version 12,
  // the create, drop and validate callbacks, and the two hash strings. On each open,
  // RoomOpenHelper decides whether to create, migrate or just verify the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The trailing arguments are the identity hash, which is the same string createAllTables
    // stores in room_master_table, and a legacy hash. On open, RoomOpenHelper compares the stored
    // hash with these, so a schema edit without a version change is detected instead of silently
    // reading mismatched columns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs when RoomOpenHelper finds no database yet, or after dropAllTables during a
      // destructive migration. It creates all six tables, then records the identity hash so later
      // opens can compare against it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the key is NOT NULL, so the matching fields must always hold values.
        // The btc_ group repeats the sixteen krw_ columns and adds four btc_auto_bid columns,
        // giving 1 + 1 + 16 + 20 = 38. Several volumes come as an INTEGER variant (type_0) and a
        // REAL variant (type_1).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `option_type` INTEGER NOT NULL, `krw_enable` INTEGER NOT NULL, `krw_type` INTEGER NOT NULL, `krw_type_0_bid_volume` INTEGER NOT NULL, `krw_type_1_bid_volume` REAL NOT NULL, `krw_bid_ord_type` INTEGER NOT NULL, `krw_bid_price_flag` INTEGER NOT NULL, `krw_bid_price_ratio` REAL NOT NULL, `krw_bid_auto_cancel_enable` INTEGER NOT NULL, `krw_bid_auto_cancel_delay` INTEGER NOT NULL, `krw_auto_ask` INTEGER NOT NULL, `krw_ask_volume_ratio` REAL NOT NULL, `krw_ask_ord_type` INTEGER NOT NULL, `krw_ask_price_ratio` REAL NOT NULL, `krw_ask_delay` INTEGER NOT NULL, `krw_ask_auto_cancel_enable` INTEGER NOT NULL, `krw_ask_auto_cancel_delay` INTEGER NOT NULL, `btc_enable` INTEGER NOT NULL, `btc_auto_bid_enable` INTEGER NOT NULL, `btc_auto_bid_type` INTEGER NOT NULL, `btc_auto_bid_0_volume` INTEGER NOT NULL, `btc_auto_bid_1_volume` REAL NOT NULL, `btc_type` INTEGER NOT NULL, `btc_type_0_bid_volume` INTEGER NOT NULL, `btc_type_1_bid_volume` REAL NOT NULL, `btc_bid_ord_type` INTEGER NOT NULL, `btc_bid_price_flag` INTEGER NOT NULL, `btc_bid_price_ratio` REAL NOT NULL, `btc_bid_auto_cancel_enable` INTEGER NOT NULL, `btc_bid_auto_cancel_delay` INTEGER NOT NULL, `btc_auto_ask` INTEGER NOT NULL, `btc_ask_volume_ratio` REAL NOT NULL, `btc_ask_ord_type` INTEGER NOT NULL, `btc_ask_price_ratio` REAL NOT NULL, `btc_ask_delay` INTEGER NOT NULL, `btc_ask_auto_cancel_enable` INTEGER NOT NULL, `btc_ask_auto_cancel_delay` INTEGER NOT NULL)");
        // All 22 data columns are nullable TEXT, so any of them may be absent. AUTOINCREMENT means
        // ids of deleted rows are never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pro_notice_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `subType` TEXT, `content_title` TEXT, `content` TEXT, `exchange` TEXT, `message` TEXT, `timestamp` TEXT, `currency` TEXT, `quoteCurrency` TEXT, `xingle_title` TEXT, `xingle_symbol` TEXT, `xingle_logo` TEXT, `xingle_url` TEXT, `medium_title` TEXT, `medium_symbol` TEXT, `medium_url` TEXT, `prices` TEXT, `price_content_title` TEXT, `price_content` TEXT, `tweet` TEXT, `tweet_symbol` TEXT, `search` TEXT)");
        // type and title_change are NOT NULL integers, while every text column here may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `market` TEXT, `title` TEXT, `url` TEXT, `timestamp` TEXT, `asset` TEXT, `type` INTEGER NOT NULL, `image_url` TEXT, `title_change` INTEGER NOT NULL)");
        // Follows the same nullable-TEXT pattern as the other history tables, keyed by an
        // auto-incremented id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `telegram_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `username` TEXT, `name` TEXT, `message` TEXT, `url` TEXT, `symbols` TEXT, `title` TEXT, `siteName` TEXT)");
        // Unlike the history tables, the id here is not AUTOINCREMENT. Callers supply it, and a
        // second row with an existing id violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `telegram_config` (`id` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `symbols` TEXT, PRIMARY KEY(`id`))");
        // Eighteen columns. Counts and flags such as followers_count and verified are stored as
        // TEXT, so SQL comparisons on them are string comparisons; for example, '9' sorts after
        // '10'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `twitter_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `screen_name` TEXT, `profile_image` TEXT, `followers_count` TEXT, `verified` TEXT, `full_text` TEXT, `url` TEXT, `media_url` TEXT, `video_url` TEXT, `video_duration` TEXT, `symbols` TEXT, `re_user_name` TEXT, `re_user_screen_name` TEXT, `re_profile_image` TEXT, `re_followers_count` TEXT, `re_verified` TEXT, `timestamp` TEXT)");
        // Room's bookkeeping table. It is absent from dropAllTables, clearAllTables and the
        // invalidation tracker, so it survives destructive migrations and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a14d138d62608a829915157d9f583193')");
      }

      // Used by RoomOpenHelper for destructive migration. It drops the six entity tables and then
      // notifies each registered callback, after which createAllTables rebuilds them empty; all
      // stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order has no effect here because no table declares foreign keys.
        _db.execSQL("DROP TABLE IF EXISTS `trade_option`");
        _db.execSQL("DROP TABLE IF EXISTS `pro_notice_history`");
        _db.execSQL("DROP TABLE IF EXISTS `notice_history`");
        _db.execSQL("DROP TABLE IF EXISTS `telegram_history`");
        _db.execSQL("DROP TABLE IF EXISTS `telegram_config`");
        _db.execSQL("DROP TABLE IF EXISTS `twitter_history`");
        // mCallbacks can be null when no callback was registered, so each notification loop is
        // guarded. Callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created database only, letting registered callbacks
      // act on the fresh schema. It is not repeated on later opens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on each successful open, after any creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection here gives the base class its mDatabase before the tracker or any
        // callback uses it.
        mDatabase = _db;
        // Prepares the invalidation tracker's bookkeeping on this connection. Callbacks run only
        // afterwards, so they see a connection where change tracking is already set up.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search content-sync triggers before migrations run. None of the six
      // tables here is an FTS table, so normally there is nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected shape of each table and compares it with what SQLite reports. It
      // returns at the first mismatch, with both shapes in the message, and RoomOpenHelper then
      // stops the open with that message. Tables are checked in creation order, so a mismatch in
      // trade_option hides any in later tables.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 38 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTradeOption = new HashMap<String, TableInfo.Column>(38);
        // Arguments are the name, declared type, NOT NULL flag, position in the primary key (1 for
        // the sole key column, 0 for every other column), default value (none) and origin.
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
        // Empty sets, because no foreign keys or indices are expected; they still take part in the
        // equals comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeOption = new TableInfo("trade_option", _columnsTradeOption, _foreignKeysTradeOption, _indicesTradeOption);
        final TableInfo _existingTradeOption = TableInfo.read(_db, "trade_option");
        // Column entries are compared one by one, including NOT NULL and primary-key position, so
        // changing either side alone breaks validation.
        if (! _infoTradeOption.equals(_existingTradeOption)) {
          // The message names the table and entity class and prints both shapes, the quickest way
          // to see which column differs.
          return new RoomOpenHelper.ValidationResult(false, "trade_option(sylerio.isi.com.sylerio.room.entity.TradeOption).\n"
                  + " Expected:\n" + _infoTradeOption + "\n"
                  + " Found:\n" + _existingTradeOption);
        }
        // Capacity 23 matches the id plus the 22 nullable TEXT columns added below.
        final HashMap<String, TableInfo.Column> _columnsProNoticeHistory = new HashMap<String, TableInfo.Column>(23);
        _columnsProNoticeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the nullable TEXT in the create statement; editing one without the
        // other fails validation.
        _columnsProNoticeHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("content_title", new TableInfo.Column("content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("quoteCurrency", new TableInfo.Column("quoteCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("xingle_title", new TableInfo.Column("xingle_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("xingle_symbol", new TableInfo.Column("xingle_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("xingle_logo", new TableInfo.Column("xingle_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("xingle_url", new TableInfo.Column("xingle_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("medium_title", new TableInfo.Column("medium_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("medium_symbol", new TableInfo.Column("medium_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("medium_url", new TableInfo.Column("medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("price_content_title", new TableInfo.Column("price_content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("price_content", new TableInfo.Column("price_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("tweet", new TableInfo.Column("tweet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("tweet_symbol", new TableInfo.Column("tweet_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProNoticeHistory.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProNoticeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProNoticeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProNoticeHistory = new TableInfo("pro_notice_history", _columnsProNoticeHistory, _foreignKeysProNoticeHistory, _indicesProNoticeHistory);
        final TableInfo _existingProNoticeHistory = TableInfo.read(_db, "pro_notice_history");
        if (! _infoProNoticeHistory.equals(_existingProNoticeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "pro_notice_history(sylerio.isi.com.sylerio.room.entity.ProNoticeHistory).\n"
                  + " Expected:\n" + _infoProNoticeHistory + "\n"
                  + " Found:\n" + _existingProNoticeHistory);
        }
        // Nine columns, of which only id, type and title_change are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNoticeHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsNoticeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("market", new TableInfo.Column("market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("asset", new TableInfo.Column("asset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Must stay NOT NULL both here and in the create SQL, since nullability is checked per
        // column.
        _columnsNoticeHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHistory.put("title_change", new TableInfo.Column("title_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeHistory = new TableInfo("notice_history", _columnsNoticeHistory, _foreignKeysNoticeHistory, _indicesNoticeHistory);
        final TableInfo _existingNoticeHistory = TableInfo.read(_db, "notice_history");
        if (! _infoNoticeHistory.equals(_existingNoticeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "notice_history(sylerio.isi.com.sylerio.room.entity.NoticeHistory).\n"
                  + " Expected:\n" + _infoNoticeHistory + "\n"
                  + " Found:\n" + _existingNoticeHistory);
        }
        // Nine columns, all nullable TEXT apart from the key.
        final HashMap<String, TableInfo.Column> _columnsTelegramHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsTelegramHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("symbols", new TableInfo.Column("symbols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramHistory.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelegramHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelegramHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelegramHistory = new TableInfo("telegram_history", _columnsTelegramHistory, _foreignKeysTelegramHistory, _indicesTelegramHistory);
        final TableInfo _existingTelegramHistory = TableInfo.read(_db, "telegram_history");
        if (! _infoTelegramHistory.equals(_existingTelegramHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "telegram_history(sylerio.isi.com.sylerio.room.entity.TelegramHistory).\n"
                  + " Expected:\n" + _infoTelegramHistory + "\n"
                  + " Found:\n" + _existingTelegramHistory);
        }
        // Key position 1 with no autoincrement. TableInfo does not record AUTOINCREMENT, so only
        // the create SQL shows how this key differs from the history tables.
        final HashMap<String, TableInfo.Column> _columnsTelegramConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsTelegramConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramConfig.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelegramConfig.put("symbols", new TableInfo.Column("symbols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelegramConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelegramConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelegramConfig = new TableInfo("telegram_config", _columnsTelegramConfig, _foreignKeysTelegramConfig, _indicesTelegramConfig);
        final TableInfo _existingTelegramConfig = TableInfo.read(_db, "telegram_config");
        if (! _infoTelegramConfig.equals(_existingTelegramConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "telegram_config(sylerio.isi.com.sylerio.room.entity.TelegramConfig).\n"
                  + " Expected:\n" + _infoTelegramConfig + "\n"
                  + " Found:\n" + _existingTelegramConfig);
        }
        // Eighteen columns; every one except id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTwitterHistory = new HashMap<String, TableInfo.Column>(18);
        _columnsTwitterHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("followers_count", new TableInfo.Column("followers_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("full_text", new TableInfo.Column("full_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("video_duration", new TableInfo.Column("video_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("symbols", new TableInfo.Column("symbols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("re_user_name", new TableInfo.Column("re_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("re_user_screen_name", new TableInfo.Column("re_user_screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("re_profile_image", new TableInfo.Column("re_profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("re_followers_count", new TableInfo.Column("re_followers_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("re_verified", new TableInfo.Column("re_verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwitterHistory.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwitterHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTwitterHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTwitterHistory = new TableInfo("twitter_history", _columnsTwitterHistory, _foreignKeysTwitterHistory, _indicesTwitterHistory);
        final TableInfo _existingTwitterHistory = TableInfo.read(_db, "twitter_history");
        if (! _infoTwitterHistory.equals(_existingTwitterHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "twitter_history(sylerio.isi.com.sylerio.room.entity.TwitterHistory).\n"
                  + " Expected:\n" + _infoTwitterHistory + "\n"
                  + " Found:\n" + _existingTwitterHistory);
        }
        // Reached only when all six tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is rebuilt after migrations, since no FTS tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a14d138d62608a829915157d9f583193", "6495d1b246cccadd6693bc403e4da5a1");
    // Passes the configured file name through; a null name gives an in-memory database. The
    // RoomOpenHelper callback is what routes create, upgrade and open events to the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the underlying SQLite implementation
    // can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. Both maps are empty because there are no FTS
  // shadow tables or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would not notify observers when written, so it must name the
    // same six tables as the create SQL.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trade_option","pro_notice_history","notice_history","telegram_history","telegram_config","twitter_history");
  }

  // Deletes every row but keeps the tables. Because the history tables and trade_option use
  // AUTOINCREMENT, their new ids continue from the highest one used before rather than restarting
  // at 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction so the invalidation tracker learns about the changes when
      // it ends. Either all six tables are emptied or, if an exception occurs, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trade_option`");
      _db.execSQL("DELETE FROM `pro_notice_history`");
      _db.execSQL("DELETE FROM `notice_history`");
      _db.execSQL("DELETE FROM `telegram_history`");
      _db.execSQL("DELETE FROM `telegram_config`");
      _db.execSQL("DELETE FROM `twitter_history`");
      // Without this call endTransaction rolls back, so it must come after the last DELETE.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw; the exception still propagates after the cleanup below.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main database file before VACUUM;
      // closing right away releases the cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the same DAO instance for the life of this database object.
  @Override
  public MyDaoNew myDao() {
    // Fast path with no locking once the DAO exists.
    if (_myDaoNew != null) {
      return _myDaoNew;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads that both passed the first check still
        // create only one instance.
        if(_myDaoNew == null) {
          _myDaoNew = new MyDaoNew_Impl(this);
        }
        return _myDaoNew;
      }
    }
  }
}
