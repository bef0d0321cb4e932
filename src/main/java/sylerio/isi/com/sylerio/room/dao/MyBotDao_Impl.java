/*
 * Stores three kinds of records (history entries, per-exchange bot configurations and auto-trade
 * rules) in the Room tables bot_history, bot_config and auto_trades, and maps their rows back to
 * objects. Writes go through insertion, deletion and update adapters built once in the
 * constructor. Each adapter call runs inside its own transaction, which commits only if the call
 * returns normally. Reads either run at once on the caller's thread and return plain results, or
 * return LiveData that the invalidation tracker re-queries whenever the observed table changes.
 * Option objects and string lists are kept as text through the converter, and booleans as 1 or 0.
 */
package sylerio.isi.com.sylerio.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import sylerio.isi.com.sylerio.room.converter.RoomTypeConverter2;
import sylerio.isi.com.sylerio.room.entity.AutoTrade;
import sylerio.isi.com.sylerio.room.entity.BotConfig;
import sylerio.isi.com.sylerio.room.entity.BotHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps one adapter per entity and operation in final fields, so repeated calls reuse the same
 * statement builders instead of recreating SQL each time.
 */
public final class MyBotDao_Impl implements MyBotDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and every write
   * method brackets its work in transactions opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by the void insert of a history entry. The adapter takes its SQL from createQuery and
   * fills the placeholders through bind.
   */
  private final EntityInsertionAdapter<BotHistory> __insertionAdapterOfBotHistory;

  private final EntityInsertionAdapter<BotConfig> __insertionAdapterOfBotConfig;

  private final EntityInsertionAdapter<AutoTrade> __insertionAdapterOfAutoTrade;

  /**
   * Deletion adapters bind only the entity's id, so the other fields of the passed object have no
   * effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BotHistory> __deletionAdapterOfBotHistory;

  private final EntityDeletionOrUpdateAdapter<BotConfig> __deletionAdapterOfBotConfig;

  private final EntityDeletionOrUpdateAdapter<AutoTrade> __deletionAdapterOfAutoTrade;

  /**
   * Update adapters rewrite every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BotConfig> __updateAdapterOfBotConfig;

  private final EntityDeletionOrUpdateAdapter<AutoTrade> __updateAdapterOfAutoTrade;

  /**
   * Reusable statement behind deleteAll. It is acquired and released around each call so that
   * concurrent callers do not share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;


  /**
   * Instance converter for the trade-option fields (from/to). The list fields use its static
   * fromArrayList/fromString helpers instead.
   */
  private final RoomTypeConverter2 __roomTypeConverter2 = new RoomTypeConverter2();

  /**
   * Only builds the adapter and statement objects; no SQL runs here.
   */
  public MyBotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBotHistory = new EntityInsertionAdapter<BotHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entry whose id is still 0 is not
        // written with id 0. A nonzero id is kept, and with OR REPLACE it replaces any row that
        // conflicts with it.
        return "INSERT OR REPLACE INTO `bot_history` (`id`,`timestamp`,`type`,`json_data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BotHistory value) {
        // The id is always bound, even when it is 0, because the nullif in the SQL is what maps 0
        // to NULL.
        stmt.bindLong(1, value.id);
        // Nullable strings are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.timestamp);
        }
        stmt.bindLong(3, value.type);
        if (value.json_data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json_data);
        }
      }
    };
    this.__insertionAdapterOfBotConfig = new EntityInsertionAdapter<BotConfig>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other two inserts there is no nullif here, so a config with id 0 is stored
        // with id 0. A later insert with the same id replaces that row.
        return "INSERT OR REPLACE INTO `bot_config` (`id`,`exchange`,`enable`,`tradeOption`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BotConfig value) {
        stmt.bindLong(1, value.getId());
        if (value.getExchange() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExchange());
        }
        // Booleans are stored as 1 or 0. The readers below turn any nonzero value back into true.
        stmt.bindLong(3, value.isEnable() ? 1L : 0L);
        // The trade option is serialized to text by the instance converter. If the converter
        // yields null, the column gets NULL.
        final String _tmp = __roomTypeConverter2.from(value.getTradeOption());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAutoTrade = new EntityInsertionAdapter<AutoTrade>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns and thirteen placeholders. The id again passes through nullif(?, 0), so
        // an unsaved rule with id 0 is not stored with id 0.
        return "INSERT OR REPLACE INTO `auto_trades` (`id`,`enable`,`title`,`exchange`,`option`,`keywords`,`upbitTradeOption`,`upbit_enable`,`exclude_upbit_symobls`,`bithumbTradeOption`,`bithumb_enable`,`exclude_bithumb_symobls`,`wallet_pause_enable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTrade value) {
        // Bind positions must follow the column order in the SQL above: 1 id, 2 enable, 3 title, 4
        // exchange, 5 option, 6 keywords, then two exchange-specific groups of trade option,
        // enable flag and excluded symbols (7–9 and 10–12), and 13 wallet_pause_enable.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.enable ? 1L : 0L);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.exchange == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.exchange);
        }
        stmt.bindLong(5, value.option);
        // Lists are turned into a single string by the static fromArrayList. A null result is
        // stored as NULL and read back through fromString.
        final String _tmp = RoomTypeConverter2.fromArrayList(value.keywords);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __roomTypeConverter2.from(value.upbitTradeOption);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.upbit_enable ? 1L : 0L);
        final String _tmp_2 = RoomTypeConverter2.fromArrayList(value.exclude_upbit_symobls);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverter2.from(value.bithumbTradeOption);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        stmt.bindLong(11, value.bithumb_enable ? 1L : 0L);
        final String _tmp_4 = RoomTypeConverter2.fromArrayList(value.exclude_bithumb_symobls);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        stmt.bindLong(13, value.wallet_pause_enable ? 1L : 0L);
      }
    };
    this.__deletionAdapterOfBotHistory = new EntityDeletionOrUpdateAdapter<BotHistory>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. Deleting an entity whose id is not in the table changes nothing and
        // raises no error.
        return "DELETE FROM `bot_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BotHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfBotConfig = new EntityDeletionOrUpdateAdapter<BotConfig>(__db) {
      @Override
      public String createQuery() {
        // Same id-only match for configurations; a config read through getBotConfig carries the id
        // needed here.
        return "DELETE FROM `bot_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BotConfig value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfAutoTrade = new EntityDeletionOrUpdateAdapter<AutoTrade>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `auto_trades` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTrade value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBotConfig = new EntityDeletionOrUpdateAdapter<BotConfig>(__db) {
      @Override
      public String createQuery() {
        // The id is set to the same value it is matched by, so the row key never changes. OR ABORT
        // makes a constraint violation fail this statement with an exception, and the surrounding
        // transaction is then not committed.
        return "UPDATE OR ABORT `bot_config` SET `id` = ?,`exchange` = ?,`enable` = ?,`tradeOption` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BotConfig value) {
        stmt.bindLong(1, value.getId());
        if (value.getExchange() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExchange());
        }
        stmt.bindLong(3, value.isEnable() ? 1L : 0L);
        final String _tmp = __roomTypeConverter2.from(value.getTradeOption());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Fifth placeholder is the WHERE key. It comes from the same getId as position 1, so for a
        // config with id 3 both positions bind 3.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfAutoTrade = new EntityDeletionOrUpdateAdapter<AutoTrade>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the config update but with fourteen placeholders: thirteen SET values in
        // insert order, then the WHERE id.
        return "UPDATE OR ABORT `auto_trades` SET `id` = ?,`enable` = ?,`title` = ?,`exchange` = ?,`option` = ?,`keywords` = ?,`upbitTradeOption` = ?,`upbit_enable` = ?,`exclude_upbit_symobls` = ?,`bithumbTradeOption` = ?,`bithumb_enable` = ?,`exclude_bithumb_symobls` = ?,`wallet_pause_enable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTrade value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.enable ? 1L : 0L);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.exchange == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.exchange);
        }
        // option is bound as an integer in both insert and update, and read back with getInt.
        stmt.bindLong(5, value.option);
        final String _tmp = RoomTypeConverter2.fromArrayList(value.keywords);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __roomTypeConverter2.from(value.upbitTradeOption);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.upbit_enable ? 1L : 0L);
        final String _tmp_2 = RoomTypeConverter2.fromArrayList(value.exclude_upbit_symobls);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverter2.from(value.bithumbTradeOption);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        stmt.bindLong(11, value.bithumb_enable ? 1L : 0L);
        final String _tmp_4 = RoomTypeConverter2.fromArrayList(value.exclude_bithumb_symobls);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        stmt.bindLong(13, value.wallet_pause_enable ? 1L : 0L);
        // WHERE key at position 14. If no row has this id, the update affects zero rows without
        // error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every bot_history row whose type equals the bound argument; rows of other types
        // stay.
        final String _query = "DELETE FROM bot_history WHERE type =? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BotHistory addr) {
    // Rejects the call if a suspending transaction is active on this database, because this
    // blocking transaction would not join it.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back. The same begin/mark/end pattern guards every write method below.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBotHistory.insert(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final BotConfig addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id the database reports for the inserted row. With OR
      // REPLACE that is the id of the row now stored.
      long _result = __insertionAdapterOfBotConfig.insertAndReturnId(addr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AutoTrade addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of nullif, a rule inserted with id 0 comes back with the id the database chose,
      // which the caller can copy into the object before a later update or delete.
      long _result = __insertionAdapterOfAutoTrade.insertAndReturnId(addr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BotHistory addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but that count is discarded, so callers cannot
      // tell whether anything was deleted.
      __deletionAdapterOfBotHistory.handle(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BotConfig addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBotConfig.handle(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AutoTrade addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAutoTrade.handle(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BotConfig addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored here too. An update for an id that is not stored
      // silently does nothing and does not insert.
      __updateAdapterOfBotConfig.handle(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AutoTrade addr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAutoTrade.handle(addr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final int type) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement gives this call exclusive use of it until release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The type is bound before the transaction opens. For deleteAll(2) the statement runs DELETE
    // FROM bot_history WHERE type = 2.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is freed even when the delete throws.
      // Without it, later calls would have to build a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BotHistory>> selectHistory(int type) {
    // Newest ids come first. For example, rows with ids 4, 9 and 7 of the requested type are
    // listed as 9, 7, 4.
    final String _sql = "SELECT * FROM bot_history WHERE type =? ORDER BY id DESC";
    // Takes a pooled query object with one argument slot. It is returned to the pool in finalize
    // below, not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is fixed when the LiveData is created. Each re-query reuses this binding, so a
    // different type needs a new call.
    _statement.bindLong(_argIndex, type);
    // Observing bot_history means any committed write to that table, including the ones in this
    // class, makes active observers re-run call. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bot_history"}, false, new Callable<List<BotHistory>>() {
      @Override
      public List<BotHistory> call() throws Exception {
        // Each run opens a new cursor on the database's query executor and closes it in finally,
        // so re-runs do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the query selects *. A missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<BotHistory> _result = new ArrayList<BotHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BotHistory _item;
            _item = new BotHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.json_data = _cursor.getString(_cursorIndexOfJsonData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData may run call many times, so the query object can only be given back once the
      // callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BotConfig>> getAllBotConfig() {
    final String _sql = "SELECT * FROM bot_config";
    // Zero argument slots, since the query has no placeholders and returns every configuration.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"bot_config"}, false, new Callable<List<BotConfig>>() {
      @Override
      public List<BotConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeOption");
          final List<BotConfig> _result = new ArrayList<BotConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BotConfig _item;
            _item = new BotConfig();
            final int _tmpId;
            // The id is read with getInt and passed to setId.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpExchange;
            _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
            _item.setExchange(_tmpExchange);
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            // Any nonzero stored value becomes true; only 0 becomes false.
            _tmpEnable = _tmp != 0;
            _item.setEnable(_tmpEnable);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTradeOption);
            // The instance converter rebuilds the trade option from the stored text, the reverse
            // of the from call used on write.
            _item.setTradeOption(__roomTypeConverter2.to(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BotConfig getBotConfig(String exchangeStr) {
    // Runs synchronously on the caller's thread. A null argument binds NULL, and exchange = NULL
    // matches no row in SQL, so the method then returns null.
    final String _sql = "SELECT * FROM bot_config WHERE exchange = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exchangeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchangeStr);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeOption");
      final BotConfig _result;
      // Only the first row is mapped. If several configs share an exchange, the one the cursor
      // happens to return first wins.
      if(_cursor.moveToFirst()) {
        _result = new BotConfig();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExchange;
        _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
        _result.setExchange(_tmpExchange);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _result.setEnable(_tmpEnable);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTradeOption);
        _result.setTradeOption(__roomTypeConverter2.to(_tmp_1));
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this query runs only once, so the statement is released right
      // after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public int tradeOptionCount(int id) {
    // count(*) always yields exactly one row, so the result is the number of bot_config rows with
    // this id. The 0 fallback below applies only if the cursor is empty.
    final String _sql = "SELECT count(*) FROM bot_config WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public List<AutoTrade> selectAutoTrades(String exchange) {
    // Snapshot read: returns the rules stored now for one exchange and does not update later. A
    // null exchange matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM auto_trades where exchange=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfUpbitTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "upbitTradeOption");
      final int _cursorIndexOfUpbitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "upbit_enable");
      final int _cursorIndexOfExcludeUpbitSymobls = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_upbit_symobls");
      final int _cursorIndexOfBithumbTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "bithumbTradeOption");
      final int _cursorIndexOfBithumbEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "bithumb_enable");
      final int _cursorIndexOfExcludeBithumbSymobls = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_bithumb_symobls");
      final int _cursorIndexOfWalletPauseEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_pause_enable");
      final List<AutoTrade> _result = new ArrayList<AutoTrade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutoTrade _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        // AutoTrade is built through its title constructor, so the title is read before the object
        // exists. The remaining columns are then assigned one by one.
        _item = new AutoTrade(_tmpTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is read with getInt, although it was bound with bindLong on write.
        _item.setId(_tmpId);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _item.enable = _tmpEnable;
        final String _tmpExchange;
        _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
        _item.exchange = _tmpExchange;
        final int _tmpOption;
        _tmpOption = _cursor.getInt(_cursorIndexOfOption);
        _item.option = _tmpOption;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
        // Stored list text goes back through the static fromString, mirroring fromArrayList on
        // write. A NULL column gives whatever fromString returns for null.
        _item.keywords = RoomTypeConverter2.fromString(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpbitTradeOption);
        // The first exchange-specific trade option is rebuilt with the instance converter, like
        // the config's tradeOption.
        _item.upbitTradeOption = __roomTypeConverter2.to(_tmp_2);
        final boolean _tmpUpbit_enable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUpbitEnable);
        _tmpUpbit_enable = _tmp_3 != 0;
        _item.upbit_enable = _tmpUpbit_enable;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExcludeUpbitSymobls);
        _item.exclude_upbit_symobls = RoomTypeConverter2.fromString(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfBithumbTradeOption);
        // The second exchange-specific group is decoded the same way as the first: option via to,
        // flag via != 0, symbols via fromString.
        _item.bithumbTradeOption = __roomTypeConverter2.to(_tmp_5);
        final boolean _tmpBithumb_enable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBithumbEnable);
        _tmpBithumb_enable = _tmp_6 != 0;
        _item.bithumb_enable = _tmpBithumb_enable;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludeBithumbSymobls);
        _item.exclude_bithumb_symobls = RoomTypeConverter2.fromString(_tmp_7);
        final boolean _tmpWallet_pause_enable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfWalletPauseEnable);
        _tmpWallet_pause_enable = _tmp_8 != 0;
        _item.wallet_pause_enable = _tmpWallet_pause_enable;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement and cursor are both freed here because the result is an immediate list rather
      // than LiveData.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AutoTrade>> selectAutoTrades() {
    // Observable variant that returns every rule regardless of exchange, re-queried whenever
    // auto_trades changes.
    final String _sql = "SELECT * FROM auto_trades";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only auto_trades is observed, so changes to the other two tables never trigger this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_trades"}, false, new Callable<List<AutoTrade>>() {
      @Override
      public List<AutoTrade> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfUpbitTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "upbitTradeOption");
          final int _cursorIndexOfUpbitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "upbit_enable");
          final int _cursorIndexOfExcludeUpbitSymobls = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_upbit_symobls");
          final int _cursorIndexOfBithumbTradeOption = CursorUtil.getColumnIndexOrThrow(_cursor, "bithumbTradeOption");
          final int _cursorIndexOfBithumbEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "bithumb_enable");
          final int _cursorIndexOfExcludeBithumbSymobls = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_bithumb_symobls");
          final int _cursorIndexOfWalletPauseEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_pause_enable");
          final List<AutoTrade> _result = new ArrayList<AutoTrade>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoTrade _item;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // Row mapping matches the one-shot selectAutoTrades(String). Any new column has to be
            // added to both mappings and to both SQL statements in the insert and update adapters.
            _item = new AutoTrade(_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp != 0;
            _item.enable = _tmpEnable;
            final String _tmpExchange;
            _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
            _item.exchange = _tmpExchange;
            final int _tmpOption;
            _tmpOption = _cursor.getInt(_cursorIndexOfOption);
            _item.option = _tmpOption;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
            _item.keywords = RoomTypeConverter2.fromString(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpbitTradeOption);
            _item.upbitTradeOption = __roomTypeConverter2.to(_tmp_2);
            final boolean _tmpUpbit_enable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpbitEnable);
            _tmpUpbit_enable = _tmp_3 != 0;
            _item.upbit_enable = _tmpUpbit_enable;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfExcludeUpbitSymobls);
            _item.exclude_upbit_symobls = RoomTypeConverter2.fromString(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfBithumbTradeOption);
            _item.bithumbTradeOption = __roomTypeConverter2.to(_tmp_5);
            final boolean _tmpBithumb_enable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBithumbEnable);
            _tmpBithumb_enable = _tmp_6 != 0;
            _item.bithumb_enable = _tmpBithumb_enable;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExcludeBithumbSymobls);
            _item.exclude_bithumb_symobls = RoomTypeConverter2.fromString(_tmp_7);
            final boolean _tmpWallet_pause_enable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfWalletPauseEnable);
            _tmpWallet_pause_enable = _tmp_8 != 0;
            _item.wallet_pause_enable = _tmpWallet_pause_enable;
            _result.add(_item);
          }
          // An empty table produces an empty list for observers, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is collected, after the LiveData can no
        // longer re-run it.
        _statement.release();
      }
    });
  }
}
