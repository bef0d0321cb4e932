/*
 * Implements the MyDao interface over a Room database, storing indicator settings, favorite-coin
 * presets, pump history rows and their chart data, trade history, trade options, news and news
 * keywords in SQLite tables. The constructor builds, once per instance, an insertion adapter for
 * each entity, delete and update adapters for a subset of them, and shared statements for bulk
 * deletes. Every write method wraps its adapter or statement in a begin / set-successful / end
 * transaction, so an exception before the success mark rolls the change back. Reads come in two
 * forms: blocking methods that query, map the cursor and release the pooled query at once, and
 * LiveData methods that give a Callable to the invalidation tracker, which reruns it while
 * observed whenever a listed table changes. All methods go through the single RoomDatabase passed
 * to the constructor and share its connections, transactions and change tracking.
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

import sylerio.isi.com.sylerio.room.converter.RoomTypeConverter;
import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.PumpHistoryChart;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the prebuilt adapters and statements, so one instance
 * can serve every caller of the database it was built with; the adapters themselves are bound and
 * executed per call.
 */
public final class MyDao_Impl implements MyDao {
  /**
   * The one database every adapter, shared statement and query below is tied to; its transactions
   * make each write atomic and its invalidation tracker drives every LiveData result.
   */
  private final RoomDatabase __db;

  /**
   * Inserts or replaces rows of the indicators table; used only by insert(IndicatorSetting), which
   * discards the new row id.
   */
  private final EntityInsertionAdapter<IndicatorSetting> __insertionAdapterOfIndicatorSetting;

  /**
   * Inserts or replaces favorite_coin_preset rows and, through insertAndReturnId, reports the row
   * id SQLite assigned or reused.
   */
  private final EntityInsertionAdapter<FavoriteCoinPreset> __insertionAdapterOfFavoriteCoinPreset;

  /**
   * Writes one pump_history row of 34 columns; the column order in its SQL must stay aligned with
   * the bind indexes below.
   */
  private final EntityInsertionAdapter<PumpHistory> __insertionAdapterOfPumpHistory;

  /**
   * Writes pump_history_chart rows, each linked to a pump history row through history_id.
   */
  private final EntityInsertionAdapter<PumpHistoryChart> __insertionAdapterOfPumpHistoryChart;

  /**
   * Writes trade_history rows; there is no delete or update adapter for this table, only the bulk
   * delete by exchange.
   */
  private final EntityInsertionAdapter<TradeHistory> __insertionAdapterOfTradeHistory;

  /**
   * Writes trade_option rows; rows are later read back by option_type 0 or 1 in the two
   * trade-option getters.
   */
  private final EntityInsertionAdapter<TradeOption> __insertionAdapterOfTradeOption;

  /**
   * Writes news rows; used together with checkExistTitle and selectNewsList on the same table.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Writes keywords rows, shared by insert(NewsKeyword) and insertAll; keyword acts as the row key
   * in delete and update.
   */
  private final EntityInsertionAdapter<NewsKeyword> __insertionAdapterOfNewsKeyword;

  /**
   * Delete adapters match only on the key column, so every other field of the passed object is
   * ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<IndicatorSetting> __deletionAdapterOfIndicatorSetting;

  private final EntityDeletionOrUpdateAdapter<FavoriteCoinPreset> __deletionAdapterOfFavoriteCoinPreset;

  private final EntityDeletionOrUpdateAdapter<PumpHistory> __deletionAdapterOfPumpHistory;

  /**
   * Deletes a news row by its id alone.
   */
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  /**
   * Deletes keywords rows by the keyword string rather than by a numeric id.
   */
  private final EntityDeletionOrUpdateAdapter<NewsKeyword> __deletionAdapterOfNewsKeyword;

  /**
   * Update adapters rewrite every column of the row whose key matches the passed object; an object
   * whose key matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<IndicatorSetting> __updateAdapterOfIndicatorSetting;

  private final EntityDeletionOrUpdateAdapter<FavoriteCoinPreset> __updateAdapterOfFavoriteCoinPreset;

  private final EntityDeletionOrUpdateAdapter<PumpHistory> __updateAdapterOfPumpHistory;

  /**
   * The only write path for trade_option besides insert-or-replace; there is no delete adapter for
   * this table.
   */
  private final EntityDeletionOrUpdateAdapter<TradeOption> __updateAdapterOfTradeOption;

  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<NewsKeyword> __updateAdapterOfNewsKeyword;

  /**
   * Each shared statement compiles its SQL once and is reused; acquire and release must be paired
   * around every use, as the delete methods do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPumpHistory;

  /**
   * Backs the no-argument deleteAllPumpHistory overload, which empties pump_history for every
   * exchange.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPumpHistoryNoArgs;

  /**
   * Empties pump_history_chart entirely; it is not tied to deleteAllPumpHistory, so chart rows
   * stay unless this is called as well.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPumpChartHistory;

  /**
   * Deletes trade_history rows for one exchange value bound at call time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTradeHistory;

  /**
   * Empties the news table in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNewsHistory;

  /**
   * Deletes keywords rows whose type equals the bound integer.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsKeywordFromType;

  /**
   * Builds every adapter and shared statement up front against the given database; none of them
   * runs SQL here, they only prepare query text and binding rules used later.
   */
  public MyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndicatorSetting = new EntityInsertionAdapter<IndicatorSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object still holding the default id 0 is
        // not stored under key 0 and the table supplies the key; any other id is written as given,
        // and OR REPLACE then overwrites the row that conflicts on that key.
        return "INSERT OR REPLACE INTO `indicators` (`id`,`indicator_config`,`volume`,`enable`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndicatorSetting value) {
        // Bind indexes are 1-based and follow the column list of the INSERT above: 1 is id, 2
        // indicator_config, 3 volume, 4 enable.
        stmt.bindLong(1, value.getId());
        // Strings are checked for null because bindString rejects null; a null field is stored as
        // SQL NULL instead.
        if (value.getIndicator_config() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndicator_config());
        }
        stmt.bindLong(3, value.getVolume());
        final int _tmp;
        // SQLite has no boolean type, so enable is stored as 1 or 0; selectAllIndicators reads it
        // back with != 0, so any non-zero value counts as true.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfFavoriteCoinPreset = new EntityInsertionAdapter<FavoriteCoinPreset>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for id as the indicators insert: id 0 lets the table pick the key, a
        // non-zero id replaces the existing preset with that id.
        return "INSERT OR REPLACE INTO `favorite_coin_preset` (`id`,`presetName`,`exchange`,`favoriteCoins`,`enable`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCoinPreset value) {
        // Values come from getters here, while most other entities in this class expose public
        // fields that are read directly.
        stmt.bindLong(1, value.getId());
        if (value.getPresetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresetName());
        }
        if (value.getExchange() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExchange());
        }
        if (value.getFavoriteCoins() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFavoriteCoins());
        }
        // enable goes to bind index 5 as 1 or 0, matching the last column in the INSERT list.
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfPumpHistory = new EntityInsertionAdapter<PumpHistory>(__db) {
      @Override
      public String createQuery() {
        // 34 columns and 34 placeholders; the first placeholder is wrapped in nullif so id 0
        // becomes NULL. Adding or moving a column means changing this string, both PumpHistory
        // bind methods and every cursor reader of pump_history together.
        return "INSERT OR REPLACE INTO `pump_history` (`id`,`history_type`,`exchange`,`market`,`market_name`,`symbol`,`candle_acc_trade_volume`,`close_price`,`update_time`,`clip_time`,`krw_volume_raw`,`trade_price`,`krw_price`,`pump_trade_volume`,`pump_change_rate`,`change`,`change_rate`,`change_price`,`indicator_config`,`indicator_value`,`chgRate`,`chgAmt`,`buyVolume`,`sellVolume`,`volumePower`,`name`,`c`,`v`,`n`,`c_krw`,`q_krw`,`qq_krw`,`alarm_count`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PumpHistory value) {
        // Bind index 1 is the id that nullif inspects; a value of 0 here makes SQLite pick the row
        // key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.history_type);
        if (value.exchange == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.exchange);
        }
        if (value.market == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.market);
        }
        if (value.market_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.market_name);
        }
        if (value.symbol == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.symbol);
        }
        if (value.candle_acc_trade_volume == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.candle_acc_trade_volume);
        }
        // close_price is a primitive double, so it is always bound as a number and never as NULL.
        stmt.bindDouble(8, value.close_price);
        if (value.update_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.update_time);
        }
        if (value.clip_time == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.clip_time);
        }
        // krw_volume_raw is bound as a long at index 11 and read back with getLong by the queries.
        stmt.bindLong(11, value.krw_volume_raw);
        if (value.trade_price == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.trade_price);
        }
        if (value.krw_price == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.krw_price);
        }
        if (value.pump_trade_volume == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.pump_trade_volume);
        }
        // pump_change_rate and volumePower (index 25) are doubles, unlike the neighbouring change
        // and volume fields, which are stored as strings.
        stmt.bindDouble(15, value.pump_change_rate);
        if (value.change == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.change);
        }
        if (value.change_rate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.change_rate);
        }
        if (value.change_price == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.change_price);
        }
        if (value.indicator_config == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.indicator_config);
        }
        if (value.indicator_value == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.indicator_value);
        }
        if (value.chgRate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.chgRate);
        }
        if (value.chgAmt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.chgAmt);
        }
        if (value.buyVolume == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.buyVolume);
        }
        if (value.sellVolume == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.sellVolume);
        }
        stmt.bindDouble(25, value.volumePower);
        if (value.name == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.name);
        }
        if (value.c == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.c);
        }
        if (value.v == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.v);
        }
        if (value.n == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.n);
        }
        if (value.c_krw == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.c_krw);
        }
        if (value.q_krw == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.q_krw);
        }
        // The field Q_krw is written to the column qq_krw, which keeps it apart from q_krw; the
        // readers map qq_krw back to Q_krw.
        if (value.Q_krw == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.Q_krw);
        }
        // alarm_count and timestamp are the last two columns; timestamp in this table is a long,
        // while trade_history and news store timestamp as text.
        stmt.bindLong(33, value.alarm_count);
        stmt.bindLong(34, value.timestamp);
      }
    };
    this.__insertionAdapterOfPumpHistoryChart = new EntityInsertionAdapter<PumpHistoryChart>(__db) {
      @Override
      public String createQuery() {
        // Three columns: nullif on id, the chart payload as text, and history_id pointing at the
        // pump_history row it belongs to.
        return "INSERT OR REPLACE INTO `pump_history_chart` (`id`,`chart_data`,`history_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PumpHistoryChart value) {
        stmt.bindLong(1, value.id);
        if (value.chart_data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chart_data);
        }
        // history_id is the value getPumpHistoryChart filters on, so it must be set to the owning
        // pump history id before insert.
        stmt.bindLong(3, value.history_id);
      }
    };
    this.__insertionAdapterOfTradeHistory = new EntityInsertionAdapter<TradeHistory>(__db) {
      @Override
      public String createQuery() {
        // Eight columns; note the entity field krw_volume is stored in the column named volume.
        return "INSERT OR REPLACE INTO `trade_history` (`id`,`exchange`,`timestamp`,`market`,`price_change_rate`,`volume`,`ask_bid`,`trade_price`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeHistory value) {
        stmt.bindLong(1, value.id);
        if (value.exchange == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.exchange);
        }
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          // timestamp is a nullable string in this table, bound as NULL when absent.
          stmt.bindString(3, value.timestamp);
        }
        if (value.market == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.market);
        }
        stmt.bindDouble(5, value.price_change_rate);
        // Index 6 is the volume column, filled from krw_volume; the readers reverse this mapping.
        stmt.bindDouble(6, value.krw_volume);
        if (value.ask_bid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ask_bid);
        }
        stmt.bindDouble(8, value.trade_price);
      }
    };
    this.__insertionAdapterOfTradeOption = new EntityInsertionAdapter<TradeOption>(__db) {
      @Override
      public String createQuery() {
        // 38 columns covering the krw_ and btc_ option groups; every placeholder position must
        // match the bind index in the method below, and the update adapter repeats the same list.
        return "INSERT OR REPLACE INTO `trade_option` (`id`,`option_type`,`krw_enable`,`krw_type`,`krw_type_0_bid_volume`,`krw_type_1_bid_volume`,`krw_bid_ord_type`,`krw_bid_price_flag`,`krw_bid_price_ratio`,`krw_bid_auto_cancel_enable`,`krw_bid_auto_cancel_delay`,`krw_auto_ask`,`krw_ask_volume_ratio`,`krw_ask_ord_type`,`krw_ask_price_ratio`,`krw_ask_delay`,`krw_ask_auto_cancel_enable`,`krw_ask_auto_cancel_delay`,`btc_enable`,`btc_auto_bid_enable`,`btc_auto_bid_type`,`btc_auto_bid_0_volume`,`btc_auto_bid_1_volume`,`btc_type`,`btc_type_0_bid_volume`,`btc_type_1_bid_volume`,`btc_bid_ord_type`,`btc_bid_price_flag`,`btc_bid_price_ratio`,`btc_bid_auto_cancel_enable`,`btc_bid_auto_cancel_delay`,`btc_auto_ask`,`btc_ask_volume_ratio`,`btc_ask_ord_type`,`btc_ask_price_ratio`,`btc_ask_delay`,`btc_ask_auto_cancel_enable`,`btc_ask_auto_cancel_delay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeOption value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.option_type);
        // Each boolean option is stored as 1 or 0 through a separate temporary; eleven of the 38
        // columns are booleans handled this way.
        final int _tmp;
        _tmp = value.krw_enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.krw_type);
        // Volume pairs differ in type: the _0_ variants are bound with bindLong and the _1_
        // variants with bindDouble, and the readers use getInt and getDouble respectively.
        stmt.bindLong(5, value.krw_type_0_bid_volume);
        stmt.bindDouble(6, value.krw_type_1_bid_volume);
        stmt.bindLong(7, value.krw_bid_ord_type);
        final int _tmp_1;
        _tmp_1 = value.krw_bid_price_flag ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindDouble(9, value.krw_bid_price_ratio);
        final int _tmp_2;
        _tmp_2 = value.krw_bid_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // Delay fields are longs here and are read back with getLong.
        stmt.bindLong(11, value.krw_bid_auto_cancel_delay);
        final int _tmp_3;
        _tmp_3 = value.krw_auto_ask ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindDouble(13, value.krw_ask_volume_ratio);
        stmt.bindLong(14, value.krw_ask_ord_type);
        stmt.bindDouble(15, value.krw_ask_price_ratio);
        stmt.bindLong(16, value.krw_ask_delay);
        final int _tmp_4;
        _tmp_4 = value.krw_ask_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        stmt.bindLong(18, value.krw_ask_auto_cancel_delay);
        final int _tmp_5;
        _tmp_5 = value.btc_enable ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.btc_auto_bid_enable ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        stmt.bindLong(21, value.btc_auto_bid_type);
        stmt.bindLong(22, value.btc_auto_bid_0_volume);
        stmt.bindDouble(23, value.btc_auto_bid_1_volume);
        stmt.bindLong(24, value.btc_type);
        stmt.bindLong(25, value.btc_type_0_bid_volume);
        stmt.bindDouble(26, value.btc_type_1_bid_volume);
        stmt.bindLong(27, value.btc_bid_ord_type);
        final int _tmp_7;
        _tmp_7 = value.btc_bid_price_flag ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        stmt.bindDouble(29, value.btc_bid_price_ratio);
        final int _tmp_8;
        _tmp_8 = value.btc_bid_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        stmt.bindLong(31, value.btc_bid_auto_cancel_delay);
        final int _tmp_9;
        _tmp_9 = value.btc_auto_ask ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        stmt.bindDouble(33, value.btc_ask_volume_ratio);
        stmt.bindLong(34, value.btc_ask_ord_type);
        stmt.bindDouble(35, value.btc_ask_price_ratio);
        stmt.bindLong(36, value.btc_ask_delay);
        final int _tmp_10;
        _tmp_10 = value.btc_ask_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(37, _tmp_10);
        stmt.bindLong(38, value.btc_ask_auto_cancel_delay);
      }
    };
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, all text apart from id; nullif again lets id 0 mean a fresh row.
        return "INSERT OR REPLACE INTO `news` (`id`,`photo`,`title`,`content`,`url`,`writing`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.id);
        if (value.photo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photo);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.writing == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.writing);
        }
        if (value.timestamp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.timestamp);
        }
      }
    };
    this.__insertionAdapterOfNewsKeyword = new EntityInsertionAdapter<NewsKeyword>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: keyword is written as given, so OR REPLACE overwrites any row that
        // conflicts on a key, and inserting the same keyword twice leaves one row holding the
        // later values.
        return "INSERT OR REPLACE INTO `keywords` (`keyword`,`type`,`symbol`,`exchange`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsKeyword value) {
        if (value.keyword == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyword);
        }
        // type is an int column; deleteNewsKeywordFromType deletes by this value.
        stmt.bindLong(2, value.type);
        if (value.symbol == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.symbol);
        }
        final String _tmp;
        // The exchange list is turned into a single string by RoomTypeConverter.fromArrayList
        // before binding; a null result is stored as NULL, and selectNewsKeywords reverses it with
        // fromString.
        _tmp = RoomTypeConverter.fromArrayList(value.exchange);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfIndicatorSetting = new EntityDeletionOrUpdateAdapter<IndicatorSetting>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a stale object with other changed fields still deletes the row
        // with its id; an id with no row deletes nothing.
        return "DELETE FROM `indicators` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndicatorSetting value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfFavoriteCoinPreset = new EntityDeletionOrUpdateAdapter<FavoriteCoinPreset>(__db) {
      @Override
      public String createQuery() {
        // Deletes the preset whose id matches; presetName, exchange and the rest are not
        // consulted.
        return "DELETE FROM `favorite_coin_preset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCoinPreset value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPumpHistory = new EntityDeletionOrUpdateAdapter<PumpHistory>(__db) {
      @Override
      public String createQuery() {
        // Deletes one pump history row by id; its pump_history_chart rows are not touched by this
        // statement.
        return "DELETE FROM `pump_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PumpHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Deletes one news row by id.
        return "DELETE FROM `news` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfNewsKeyword = new EntityDeletionOrUpdateAdapter<NewsKeyword>(__db) {
      @Override
      public String createQuery() {
        // Keywords are removed by the keyword text; a null keyword is bound as NULL, and keyword =
        // NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `keywords` WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsKeyword value) {
        if (value.keyword == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyword);
        }
      }
    };
    this.__updateAdapterOfIndicatorSetting = new EntityDeletionOrUpdateAdapter<IndicatorSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and surface as an exception,
        // which the caller's transaction then rolls back.
        return "UPDATE OR ABORT `indicators` SET `id` = ?,`indicator_config` = ?,`volume` = ?,`enable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndicatorSetting value) {
        stmt.bindLong(1, value.getId());
        if (value.getIndicator_config() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndicator_config());
        }
        stmt.bindLong(3, value.getVolume());
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The id is bound twice, once in SET and once in WHERE; since both are the same value the
        // id itself never changes through update.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfFavoriteCoinPreset = new EntityDeletionOrUpdateAdapter<FavoriteCoinPreset>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the indicators update: every column rewritten, located by id.
        return "UPDATE OR ABORT `favorite_coin_preset` SET `id` = ?,`presetName` = ?,`exchange` = ?,`favoriteCoins` = ?,`enable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCoinPreset value) {
        stmt.bindLong(1, value.getId());
        if (value.getPresetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPresetName());
        }
        if (value.getExchange() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExchange());
        }
        if (value.getFavoriteCoins() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFavoriteCoins());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Index 6 is the WHERE id, the sixth placeholder after the five SET columns.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfPumpHistory = new EntityDeletionOrUpdateAdapter<PumpHistory>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 34 pump_history columns of the row found by id; this SET list must mirror
        // the INSERT column list above.
        return "UPDATE OR ABORT `pump_history` SET `id` = ?,`history_type` = ?,`exchange` = ?,`market` = ?,`market_name` = ?,`symbol` = ?,`candle_acc_trade_volume` = ?,`close_price` = ?,`update_time` = ?,`clip_time` = ?,`krw_volume_raw` = ?,`trade_price` = ?,`krw_price` = ?,`pump_trade_volume` = ?,`pump_change_rate` = ?,`change` = ?,`change_rate` = ?,`change_price` = ?,`indicator_config` = ?,`indicator_value` = ?,`chgRate` = ?,`chgAmt` = ?,`buyVolume` = ?,`sellVolume` = ?,`volumePower` = ?,`name` = ?,`c` = ?,`v` = ?,`n` = ?,`c_krw` = ?,`q_krw` = ?,`qq_krw` = ?,`alarm_count` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PumpHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.history_type);
        if (value.exchange == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.exchange);
        }
        if (value.market == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.market);
        }
        if (value.market_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.market_name);
        }
        if (value.symbol == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.symbol);
        }
        if (value.candle_acc_trade_volume == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.candle_acc_trade_volume);
        }
        stmt.bindDouble(8, value.close_price);
        if (value.update_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.update_time);
        }
        if (value.clip_time == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.clip_time);
        }
        stmt.bindLong(11, value.krw_volume_raw);
        if (value.trade_price == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.trade_price);
        }
        if (value.krw_price == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.krw_price);
        }
        if (value.pump_trade_volume == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.pump_trade_volume);
        }
        stmt.bindDouble(15, value.pump_change_rate);
        if (value.change == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.change);
        }
        if (value.change_rate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.change_rate);
        }
        if (value.change_price == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.change_price);
        }
        if (value.indicator_config == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.indicator_config);
        }
        if (value.indicator_value == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.indicator_value);
        }
        if (value.chgRate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.chgRate);
        }
        if (value.chgAmt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.chgAmt);
        }
        if (value.buyVolume == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.buyVolume);
        }
        if (value.sellVolume == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.sellVolume);
        }
        stmt.bindDouble(25, value.volumePower);
        if (value.name == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.name);
        }
        if (value.c == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.c);
        }
        if (value.v == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.v);
        }
        if (value.n == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.n);
        }
        if (value.c_krw == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.c_krw);
        }
        if (value.q_krw == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.q_krw);
        }
        if (value.Q_krw == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.Q_krw);
        }
        stmt.bindLong(33, value.alarm_count);
        stmt.bindLong(34, value.timestamp);
        // Index 35 is the WHERE id, one past the 34 SET placeholders.
        stmt.bindLong(35, value.id);
      }
    };
    this.__updateAdapterOfTradeOption = new EntityDeletionOrUpdateAdapter<TradeOption>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 38 trade_option columns of the row found by id.
        return "UPDATE OR ABORT `trade_option` SET `id` = ?,`option_type` = ?,`krw_enable` = ?,`krw_type` = ?,`krw_type_0_bid_volume` = ?,`krw_type_1_bid_volume` = ?,`krw_bid_ord_type` = ?,`krw_bid_price_flag` = ?,`krw_bid_price_ratio` = ?,`krw_bid_auto_cancel_enable` = ?,`krw_bid_auto_cancel_delay` = ?,`krw_auto_ask` = ?,`krw_ask_volume_ratio` = ?,`krw_ask_ord_type` = ?,`krw_ask_price_ratio` = ?,`krw_ask_delay` = ?,`krw_ask_auto_cancel_enable` = ?,`krw_ask_auto_cancel_delay` = ?,`btc_enable` = ?,`btc_auto_bid_enable` = ?,`btc_auto_bid_type` = ?,`btc_auto_bid_0_volume` = ?,`btc_auto_bid_1_volume` = ?,`btc_type` = ?,`btc_type_0_bid_volume` = ?,`btc_type_1_bid_volume` = ?,`btc_bid_ord_type` = ?,`btc_bid_price_flag` = ?,`btc_bid_price_ratio` = ?,`btc_bid_auto_cancel_enable` = ?,`btc_bid_auto_cancel_delay` = ?,`btc_auto_ask` = ?,`btc_ask_volume_ratio` = ?,`btc_ask_ord_type` = ?,`btc_ask_price_ratio` = ?,`btc_ask_delay` = ?,`btc_ask_auto_cancel_enable` = ?,`btc_ask_auto_cancel_delay` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeOption value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.option_type);
        final int _tmp;
        _tmp = value.krw_enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.krw_type);
        stmt.bindLong(5, value.krw_type_0_bid_volume);
        stmt.bindDouble(6, value.krw_type_1_bid_volume);
        stmt.bindLong(7, value.krw_bid_ord_type);
        final int _tmp_1;
        _tmp_1 = value.krw_bid_price_flag ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindDouble(9, value.krw_bid_price_ratio);
        final int _tmp_2;
        _tmp_2 = value.krw_bid_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.krw_bid_auto_cancel_delay);
        final int _tmp_3;
        _tmp_3 = value.krw_auto_ask ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindDouble(13, value.krw_ask_volume_ratio);
        stmt.bindLong(14, value.krw_ask_ord_type);
        stmt.bindDouble(15, value.krw_ask_price_ratio);
        stmt.bindLong(16, value.krw_ask_delay);
        final int _tmp_4;
        _tmp_4 = value.krw_ask_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        stmt.bindLong(18, value.krw_ask_auto_cancel_delay);
        final int _tmp_5;
        _tmp_5 = value.btc_enable ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.btc_auto_bid_enable ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        stmt.bindLong(21, value.btc_auto_bid_type);
        stmt.bindLong(22, value.btc_auto_bid_0_volume);
        stmt.bindDouble(23, value.btc_auto_bid_1_volume);
        stmt.bindLong(24, value.btc_type);
        stmt.bindLong(25, value.btc_type_0_bid_volume);
        stmt.bindDouble(26, value.btc_type_1_bid_volume);
        stmt.bindLong(27, value.btc_bid_ord_type);
        final int _tmp_7;
        _tmp_7 = value.btc_bid_price_flag ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        stmt.bindDouble(29, value.btc_bid_price_ratio);
        final int _tmp_8;
        _tmp_8 = value.btc_bid_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        stmt.bindLong(31, value.btc_bid_auto_cancel_delay);
        final int _tmp_9;
        _tmp_9 = value.btc_auto_ask ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        stmt.bindDouble(33, value.btc_ask_volume_ratio);
        stmt.bindLong(34, value.btc_ask_ord_type);
        stmt.bindDouble(35, value.btc_ask_price_ratio);
        stmt.bindLong(36, value.btc_ask_delay);
        final int _tmp_10;
        _tmp_10 = value.btc_ask_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(37, _tmp_10);
        stmt.bindLong(38, value.btc_ask_auto_cancel_delay);
        // Index 39 is the WHERE id, one past the 38 SET placeholders.
        stmt.bindLong(39, value.id);
      }
    };
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Rewrites photo, title, content, url, writing and timestamp of the news row with the same
        // id.
        return "UPDATE OR ABORT `news` SET `id` = ?,`photo` = ?,`title` = ?,`content` = ?,`url` = ?,`writing` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.id);
        if (value.photo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photo);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.writing == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.writing);
        }
        if (value.timestamp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.timestamp);
        }
        // Index 8 is the WHERE id, after the seven SET placeholders.
        stmt.bindLong(8, value.id);
      }
    };
    this.__updateAdapterOfNewsKeyword = new EntityDeletionOrUpdateAdapter<NewsKeyword>(__db) {
      @Override
      public String createQuery() {
        // SET keyword and WHERE keyword receive the same value, so this update can change type,
        // symbol and exchange but cannot rename a keyword; renaming needs a delete followed by an
        // insert.
        return "UPDATE OR ABORT `keywords` SET `keyword` = ?,`type` = ?,`symbol` = ?,`exchange` = ? WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsKeyword value) {
        if (value.keyword == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyword);
        }
        stmt.bindLong(2, value.type);
        if (value.symbol == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.symbol);
        }
        final String _tmp;
        _tmp = RoomTypeConverter.fromArrayList(value.exchange);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Index 5 repeats the keyword for the WHERE clause, with the same null handling as index
        // 1.
        if (value.keyword == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.keyword);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPumpHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every pump_history row of one exchange; the exchange is bound per call in
        // deleteAllPumpHistory(String).
        final String _query = "DELETE FROM pump_history WHERE  exchange=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPumpHistoryNoArgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every pump_history row of every exchange is removed.
        final String _query = "DELETE FROM pump_history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPumpChartHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes all chart rows regardless of history_id.
        final String _query = "DELETE FROM pump_history_chart";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTradeHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all trade_history rows for one exchange.
        final String _query = "DELETE FROM trade_history WHERE exchange=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNewsHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every news row; checkExistTitle then returns 0 for any title until new rows
        // arrive.
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNewsKeywordFromType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all keywords of one type value.
        final String _query = "DELETE FROM keywords WHERE  type=?";
        return _query;
      }
    };
  }

  /**
   * Returns nothing, so a caller that needs the assigned id must read the table again.
   */
  @Override
  public void insert(IndicatorSetting data) {
    // Fails fast if called from inside a coroutine-based suspending transaction, where this
    // blocking call is not allowed; every blocking method in the class starts with this check.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndicatorSetting.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the SQLite row id of the inserted or replacing row; with id 0 on the object that is
   * the id the table picked, which the caller can store back into the object.
   */
  @Override
  public long insert(FavoriteCoinPreset data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is captured before the success mark so it is returned only when the transaction
      // commits.
      long _result = __insertionAdapterOfFavoriteCoinPreset.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the stored pump history; that value is what a PumpHistoryChart needs as
   * history_id and what getPumpHistory looks up.
   */
  @Override
  public long insert(PumpHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPumpHistory.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the stored chart row.
   */
  @Override
  public long insert(PumpHistoryChart data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPumpHistoryChart.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the stored trade record.
   */
  @Override
  public long insert(TradeHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTradeHistory.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the stored option row; a non-zero id replaces the existing row with that
   * id.
   */
  @Override
  public long insert(TradeOption data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTradeOption.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the stored news row.
   */
  @Override
  public long insert(News data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNews.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either all keywords are written or, on an
   * exception, none are; the returned ids follow the order of the input list.
   */
  @Override
  public List<Long> insertAll(List<NewsKeyword> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the same compiled statement; duplicate
      // keywords in the list leave the last one's values in the table.
      List<Long> _result = __insertionAdapterOfNewsKeyword.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-keyword form of insertAll with the same replace-on-conflict behaviour.
   */
  @Override
  public long insert(NewsKeyword data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewsKeyword.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id inside a transaction; deleting an object that is not in the table is not an
   * error.
   */
  @Override
  public void delete(IndicatorSetting data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and executes the DELETE; its count of removed rows is discarded
      // here.
      __deletionAdapterOfIndicatorSetting.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the preset with the object's id.
   */
  @Override
  public void delete(FavoriteCoinPreset data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteCoinPreset.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the pump history row with the object's id; call deleteAllPumpChartHistory or handle
   * charts separately, as this does not touch pump_history_chart.
   */
  @Override
  public void delete(PumpHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPumpHistory.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the news row with the object's id.
   */
  @Override
  public void delete(News data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNews.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the keyword row whose keyword equals the object's keyword.
   */
  @Override
  public void delete(NewsKeyword data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewsKeyword.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row with the object's id; if no such row exists nothing changes and no error is
   * raised, since the affected-row count is ignored.
   */
  @Override
  public void update(IndicatorSetting data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation during UPDATE OR ABORT throws out of handle, skipping
      // setTransactionSuccessful so the finally block rolls back.
      __updateAdapterOfIndicatorSetting.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the preset with the same id.
   */
  @Override
  public void update(FavoriteCoinPreset data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteCoinPreset.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the pump history row with the same id.
   */
  @Override
  public void update(PumpHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPumpHistory.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the trade option row with the same id; options never inserted are
   * not created by this call.
   */
  @Override
  public void update(TradeOption data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTradeOption.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the news row with the same id.
   */
  @Override
  public void update(News data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNews.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates type, symbol and exchange of the keyword row with the same keyword.
   */
  @Override
  public void update(NewsKeyword data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewsKeyword.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all pump history of one exchange; for example, with rows for exchanges A, A and B,
   * passing A leaves the single B row.
   */
  @Override
  public void deleteAllPumpHistory(String exchange) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a new one if it is already in use; the
    // argument is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPumpHistory.acquire();
    int _argIndex = 1;
    // A null exchange is bound as NULL, and exchange = NULL never matches, so nothing is deleted.
    if (exchange == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, exchange);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; its count of removed rows is not returned to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and also on failure, so the shared statement becomes
      // available again in every case.
      __preparedStmtOfDeleteAllPumpHistory.release(_stmt);
    }
  }

  /**
   * Overload without an exchange: empties pump_history completely in one transaction.
   */
  @Override
  public void deleteAllPumpHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPumpHistoryNoArgs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPumpHistoryNoArgs.release(_stmt);
    }
  }

  /**
   * Empties pump_history_chart; pair it with a pump_history delete when both tables should be
   * cleared.
   */
  @Override
  public void deleteAllPumpChartHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPumpChartHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPumpChartHistory.release(_stmt);
    }
  }

  /**
   * Deletes the trade history of one exchange; a null exchange matches nothing.
   */
  @Override
  public void deleteAllTradeHistory(String exchange) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTradeHistory.acquire();
    int _argIndex = 1;
    if (exchange == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, exchange);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTradeHistory.release(_stmt);
    }
  }

  /**
   * Empties the news table inside a transaction.
   */
  @Override
  public void deleteAllNewsHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNewsHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNewsHistory.release(_stmt);
    }
  }

  /**
   * Deletes all keywords whose type equals the argument; a type with no rows deletes nothing.
   */
  @Override
  public void deleteNewsKeywordFromType(int newsTriggerType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsKeywordFromType.acquire();
    int _argIndex = 1;
    // The int argument is widened and bound as a long.
    _stmt.bindLong(_argIndex, newsTriggerType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNewsKeywordFromType.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that reloads every indicator row whenever the indicators table changes
   * while it is observed; the query itself runs in call(), not in this method.
   */
  @Override
  public LiveData<List<IndicatorSetting>> selectAllIndicators() {
    final String _sql = "SELECT * FROM indicators";
    // The 0 is the number of bound arguments, which must equal the ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which tables trigger a rerun; a query reading another
    // table would need it listed here too. The false means the Callable is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"indicators"}, false, new Callable<List<IndicatorSetting>>() {
      @Override
      public List<IndicatorSetting> call() throws Exception {
        // DBUtil.query runs the pooled statement without copying the cursor and with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position, and a missing column throws, so a
          // schema change that renames a column fails here instead of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // The cursor row count only sizes the list; an empty table yields an empty list, never
          // null.
          final List<IndicatorSetting> _result = new ArrayList<IndicatorSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndicatorSetting _item;
            _item = new IndicatorSetting();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpIndicator_config;
            _tmpIndicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.setIndicator_config(_tmpIndicator_config);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            _item.setVolume(_tmpVolume);
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            // Any non-zero stored value becomes true, so 1 written by the insert adapter reads
            // back as true.
            _tmpEnable = _tmp != 0;
            _item.setEnable(_tmpEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive this method because the tracker reruns call() later with the
      // same bound query; it goes back to the pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The exchange is bound once when this method runs, so the returned LiveData always filters by
   * that value; to watch another exchange, call the method again.
   */
  @Override
  public LiveData<List<FavoriteCoinPreset>> selectAllFavoriteCoinPreset(String exchange) {
    final String _sql = "SELECT * FROM favorite_coin_preset WHERE exchange = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_coin_preset"}, false, new Callable<List<FavoriteCoinPreset>>() {
      @Override
      public List<FavoriteCoinPreset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "presetName");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfFavoriteCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCoins");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final List<FavoriteCoinPreset> _result = new ArrayList<FavoriteCoinPreset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteCoinPreset _item;
            final String _tmpPresetName;
            _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            final String _tmpExchange;
            _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
            final String _tmpFavoriteCoins;
            _tmpFavoriteCoins = _cursor.getString(_cursorIndexOfFavoriteCoins);
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp != 0;
            // Presets are built through the four-argument constructor, and the id is set
            // afterwards because it is not a constructor parameter.
            _item = new FavoriteCoinPreset(_tmpPresetName,_tmpExchange,_tmpFavoriteCoins,_tmpEnable);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  /**
   * Blocking form of the same query as selectAllFavoriteCoinPreset; it returns a plain list and
   * must run off the main thread, since Room rejects main-thread queries unless configured
   * otherwise.
   */
  @Override
  public List<FavoriteCoinPreset> getPreset(String exchange) {
    final String _sql = "SELECT * FROM favorite_coin_preset WHERE exchange = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    // Argument binding happens first, then the suspending-transaction check, then the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "presetName");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final int _cursorIndexOfFavoriteCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCoins");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final List<FavoriteCoinPreset> _result = new ArrayList<FavoriteCoinPreset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteCoinPreset _item;
        final String _tmpPresetName;
        _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        final String _tmpExchange;
        _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
        final String _tmpFavoriteCoins;
        _tmpFavoriteCoins = _cursor.getString(_cursorIndexOfFavoriteCoins);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _item = new FavoriteCoinPreset(_tmpPresetName,_tmpExchange,_tmpFavoriteCoins,_tmpEnable);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released right after the cursor closes, since a blocking query is
      // never rerun.
      _statement.release();
    }
  }

  /**
   * Counts presets of one exchange; a null exchange matches nothing and yields 0.
   */
  @Override
  public int selectAllFavoriteCoinPresetCount(String exchange) {
    final String _sql = "SELECT count(*) FROM favorite_coin_preset WHERE exchange = ?";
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
      final int _result;
      // count(*) without GROUP BY always returns exactly one row, so this branch is taken and an
      // exchange with no presets reads 0 from it.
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
   * Newest pump history of one exchange, highest id first, at most limit rows, rerun whenever
   * pump_history changes.
   */
  @Override
  public LiveData<List<PumpHistory>> selectPumpHistoryList(String exchange, int limit) {
    // LIMIT caps the row count: with ids 1 to 10 for the exchange and limit 3, rows 10, 9 and 8
    // are returned. A limit of 0 returns none, and SQLite treats a negative limit as no limit.
    final String _sql = "SELECT * FROM pump_history WHERE exchange=? ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    // The limit is fixed at bind time, as is the exchange; a different page size needs a new
    // LiveData.
    _statement.bindLong(_argIndex, limit);
    // Only pump_history is tracked, which matches the single table the query reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Every mapped field is assigned in the loop, so fields of PumpHistory not backed by a
          // column keep whatever the no-argument constructor sets.
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            // Reads column qq_krw into the field Q_krw, mirroring how the insert and update
            // adapters write it.
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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

  /**
   * Same mapping as the exchange overload but over all exchanges, newest id first, capped by
   * limit.
   */
  @Override
  public LiveData<List<PumpHistory>> selectPumpHistoryList(int limit) {
    // Only one placeholder, so the acquire below asks for one argument.
    final String _sql = "SELECT * FROM pump_history ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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

  /**
   * Filters by a substring of the market column across all exchanges; the limit still applies
   * after sorting by id.
   */
  @Override
  public LiveData<List<PumpHistory>> selectPumpHistoryListWithSymbol(int limit, String symbol) {
    // The pattern is '%' + symbol + '%': for symbol ABC it becomes %ABC% and matches markets X-ABC
    // and ABCD. SQLite's LIKE ignores ASCII case, an empty symbol matches every non-null market, %
    // or _ inside the symbol act as wildcards, and a null symbol makes the pattern NULL so nothing
    // matches.
    final String _sql = "SELECT * FROM pump_history WHERE market LIKE '%' || ? || '%'  ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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

  /**
   * Combines an exact exchange match with a substring match on market, newest id first, at most
   * limit rows.
   */
  @Override
  public LiveData<List<PumpHistory>> selectPumpHistoryListWithMarket(String exchange, String symbol,
      int limit) {
    // Three placeholders in order exchange, symbol, limit, matching the three bind calls and the
    // acquire count of 3.
    final String _sql = "SELECT * FROM pump_history WHERE exchange=? AND market LIKE '%' || ? || '%'  ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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

  /**
   * Groups one exchange's pump history by symbol and orders the groups by how many rows each has,
   * largest first; each item carries its group's count in alarm_count.
   */
  @Override
  public LiveData<List<PumpHistory>> selectAlarmCount(String exchange) {
    // With three rows for symbol A and one for B, two items come back, A first with count 3. Bare
    // columns in a grouped SQLite query take their values from one row of each group, so the other
    // fields describe a single member row.
    final String _sql = "SELECT * , count(symbol) as alarm_count FROM pump_history  WHERE exchange=?   GROUP BY symbol ORDER BY  count(symbol) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The result set has two columns named alarm_count, the table's own and the computed
          // count; the index is looked up a second time here for the value written last.
          final int _cursorIndexOfAlarmCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // alarm_count is assigned twice per row; this second read is the one the returned item
            // keeps.
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount_1);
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

  /**
   * Looks up a chart by history_id, the owning pump history id, not by the chart row's own id.
   */
  @Override
  public PumpHistoryChart getPumpHistoryChart(long id) {
    // Without ORDER BY, if several chart rows share a history_id the one returned first by SQLite
    // is used and the rest are ignored.
    final String _sql = "SELECT * FROM pump_history_chart WHERE history_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChartData = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_data");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final PumpHistoryChart _result;
      // Returns null when no chart row exists for that history id, so callers must handle a
      // missing chart.
      if(_cursor.moveToFirst()) {
        _result = new PumpHistoryChart();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.chart_data = _cursor.getString(_cursorIndexOfChartData);
        _result.history_id = _cursor.getLong(_cursorIndexOfHistoryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one pump history row by its primary id.
   */
  @Override
  public PumpHistory getPumpHistory(long id) {
    final String _sql = "SELECT * FROM pump_history WHERE id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
      final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
      final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
      final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
      final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
      final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
      final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
      final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
      final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
      final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
      final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
      final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
      final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
      final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
      final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
      final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
      final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
      final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
      final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
      final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final PumpHistory _result;
      // Returns null when no row has that id; otherwise every column is mapped exactly as in the
      // list queries.
      if(_cursor.moveToFirst()) {
        _result = new PumpHistory();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
        _result.exchange = _cursor.getString(_cursorIndexOfExchange);
        _result.market = _cursor.getString(_cursorIndexOfMarket);
        _result.market_name = _cursor.getString(_cursorIndexOfMarketName);
        _result.symbol = _cursor.getString(_cursorIndexOfSymbol);
        _result.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
        _result.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
        _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.clip_time = _cursor.getString(_cursorIndexOfClipTime);
        _result.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
        _result.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
        _result.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
        _result.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
        _result.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
        _result.change = _cursor.getString(_cursorIndexOfChange);
        _result.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
        _result.change_price = _cursor.getString(_cursorIndexOfChangePrice);
        _result.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
        _result.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
        _result.chgRate = _cursor.getString(_cursorIndexOfChgRate);
        _result.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
        _result.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
        _result.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
        _result.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.c = _cursor.getString(_cursorIndexOfC);
        _result.v = _cursor.getString(_cursorIndexOfV);
        _result.n = _cursor.getString(_cursorIndexOfN);
        _result.c_krw = _cursor.getString(_cursorIndexOfCKrw);
        _result.q_krw = _cursor.getString(_cursorIndexOfQKrw);
        _result.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
        _result.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many pump history rows one exchange has for an exact market value.
   */
  @Override
  public int getPumpHistoryCount(String exchange, String symbol) {
    // With an exact market filter, GROUP BY market forms at most one group: four matching rows
    // give one row holding 4, and no matches give no row at all.
    final String _sql = "SELECT count(*) FROM pump_history WHERE exchange=? AND market=? GROUP BY market ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The no-row case from the grouping above lands here and yields 0.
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
   * Like selectPumpHistoryListWithMarket but with an exact market match instead of a substring:
   * market X-ABC matches only X-ABC, not ABC.
   */
  @Override
  public LiveData<List<PumpHistory>> selectPumpHistoryList(String exchange, String symbol,
      int limit) {
    // Both exchange and market must equal the bound values; a null for either matches nothing.
    final String _sql = "SELECT * FROM pump_history WHERE exchange=? AND market=?  ORDER BY id  DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pump_history"}, false, new Callable<List<PumpHistory>>() {
      @Override
      public List<PumpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "market_name");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfCandleAccTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "candle_acc_trade_volume");
          final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "close_price");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
          final int _cursorIndexOfKrwVolumeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_volume_raw");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final int _cursorIndexOfKrwPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_price");
          final int _cursorIndexOfPumpTradeVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_trade_volume");
          final int _cursorIndexOfPumpChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_change_rate");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "change_rate");
          final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "change_price");
          final int _cursorIndexOfIndicatorConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_config");
          final int _cursorIndexOfIndicatorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "indicator_value");
          final int _cursorIndexOfChgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chgRate");
          final int _cursorIndexOfChgAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgAmt");
          final int _cursorIndexOfBuyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "buyVolume");
          final int _cursorIndexOfSellVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "sellVolume");
          final int _cursorIndexOfVolumePower = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePower");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfN = CursorUtil.getColumnIndexOrThrow(_cursor, "n");
          final int _cursorIndexOfCKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "c_krw");
          final int _cursorIndexOfQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "q_krw");
          final int _cursorIndexOfQQKrw = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_krw");
          final int _cursorIndexOfAlarmCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PumpHistory> _result = new ArrayList<PumpHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpHistory _item;
            _item = new PumpHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.history_type = _cursor.getInt(_cursorIndexOfHistoryType);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.market_name = _cursor.getString(_cursorIndexOfMarketName);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.candle_acc_trade_volume = _cursor.getString(_cursorIndexOfCandleAccTradeVolume);
            _item.close_price = _cursor.getDouble(_cursorIndexOfClosePrice);
            _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.clip_time = _cursor.getString(_cursorIndexOfClipTime);
            _item.krw_volume_raw = _cursor.getLong(_cursorIndexOfKrwVolumeRaw);
            _item.trade_price = _cursor.getString(_cursorIndexOfTradePrice);
            _item.krw_price = _cursor.getString(_cursorIndexOfKrwPrice);
            _item.pump_trade_volume = _cursor.getString(_cursorIndexOfPumpTradeVolume);
            _item.pump_change_rate = _cursor.getDouble(_cursorIndexOfPumpChangeRate);
            _item.change = _cursor.getString(_cursorIndexOfChange);
            _item.change_rate = _cursor.getString(_cursorIndexOfChangeRate);
            _item.change_price = _cursor.getString(_cursorIndexOfChangePrice);
            _item.indicator_config = _cursor.getString(_cursorIndexOfIndicatorConfig);
            _item.indicator_value = _cursor.getString(_cursorIndexOfIndicatorValue);
            _item.chgRate = _cursor.getString(_cursorIndexOfChgRate);
            _item.chgAmt = _cursor.getString(_cursorIndexOfChgAmt);
            _item.buyVolume = _cursor.getString(_cursorIndexOfBuyVolume);
            _item.sellVolume = _cursor.getString(_cursorIndexOfSellVolume);
            _item.volumePower = _cursor.getDouble(_cursorIndexOfVolumePower);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.c = _cursor.getString(_cursorIndexOfC);
            _item.v = _cursor.getString(_cursorIndexOfV);
            _item.n = _cursor.getString(_cursorIndexOfN);
            _item.c_krw = _cursor.getString(_cursorIndexOfCKrw);
            _item.q_krw = _cursor.getString(_cursorIndexOfQKrw);
            _item.Q_krw = _cursor.getString(_cursorIndexOfQQKrw);
            _item.alarm_count = _cursor.getInt(_cursorIndexOfAlarmCount);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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

  /**
   * Newest trade history rows of one exchange, highest id first, at most limit rows, rerun on any
   * trade_history change.
   */
  @Override
  public LiveData<List<TradeHistory>> selectTradeHistory(String exchange, int limit) {
    final String _sql = "SELECT * FROM trade_history WHERE exchange=? ORDER BY id  DESC LIMIT ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"trade_history"}, false, new Callable<List<TradeHistory>>() {
      @Override
      public List<TradeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfPriceChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "price_change_rate");
          // The column volume is read into the field krw_volume, matching how the insert adapter
          // writes it.
          final int _cursorIndexOfKrwVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfAskBid = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_bid");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final List<TradeHistory> _result = new ArrayList<TradeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TradeHistory _item;
            _item = new TradeHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.price_change_rate = _cursor.getDouble(_cursorIndexOfPriceChangeRate);
            _item.krw_volume = _cursor.getDouble(_cursorIndexOfKrwVolume);
            _item.ask_bid = _cursor.getString(_cursorIndexOfAskBid);
            _item.trade_price = _cursor.getDouble(_cursorIndexOfTradePrice);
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

  /**
   * Trade history of one exchange whose market contains the given text, newest first and capped by
   * limit; the LIKE pattern behaves as in the pump history substring query.
   */
  @Override
  public LiveData<List<TradeHistory>> selectTradeHistoryWithMarket(String exchange, String symbol,
      int limit) {
    final String _sql = "SELECT * FROM trade_history WHERE exchange=? AND market LIKE '%' || ? || '%' ORDER BY id  DESC LIMIT ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (exchange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exchange);
    }
    _argIndex = 2;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"trade_history"}, false, new Callable<List<TradeHistory>>() {
      @Override
      public List<TradeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfPriceChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "price_change_rate");
          final int _cursorIndexOfKrwVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfAskBid = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_bid");
          final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_price");
          final List<TradeHistory> _result = new ArrayList<TradeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TradeHistory _item;
            _item = new TradeHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.price_change_rate = _cursor.getDouble(_cursorIndexOfPriceChangeRate);
            _item.krw_volume = _cursor.getDouble(_cursorIndexOfKrwVolume);
            _item.ask_bid = _cursor.getString(_cursorIndexOfAskBid);
            _item.trade_price = _cursor.getDouble(_cursorIndexOfTradePrice);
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

  /**
   * Blocking read of the trade option row with option_type 0; the value is fixed in the SQL, so no
   * argument is bound.
   */
  @Override
  public TradeOption getUpbitTradeOption() {
    // If several rows carry option_type 0, only the first row SQLite returns is mapped.
    final String _sql = "SELECT * FROM trade_option WHERE option_type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
      final int _cursorIndexOfKrwEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_enable");
      final int _cursorIndexOfKrwType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type");
      final int _cursorIndexOfKrwType0BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type_0_bid_volume");
      final int _cursorIndexOfKrwType1BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type_1_bid_volume");
      final int _cursorIndexOfKrwBidOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_ord_type");
      final int _cursorIndexOfKrwBidPriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_price_flag");
      final int _cursorIndexOfKrwBidPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_price_ratio");
      final int _cursorIndexOfKrwBidAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_auto_cancel_enable");
      final int _cursorIndexOfKrwBidAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_auto_cancel_delay");
      final int _cursorIndexOfKrwAutoAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_auto_ask");
      final int _cursorIndexOfKrwAskVolumeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_volume_ratio");
      final int _cursorIndexOfKrwAskOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_ord_type");
      final int _cursorIndexOfKrwAskPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_price_ratio");
      final int _cursorIndexOfKrwAskDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_delay");
      final int _cursorIndexOfKrwAskAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_auto_cancel_enable");
      final int _cursorIndexOfKrwAskAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_auto_cancel_delay");
      final int _cursorIndexOfBtcEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_enable");
      final int _cursorIndexOfBtcAutoBidEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_enable");
      final int _cursorIndexOfBtcAutoBidType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_type");
      final int _cursorIndexOfBtcAutoBid0Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_0_volume");
      final int _cursorIndexOfBtcAutoBid1Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_1_volume");
      final int _cursorIndexOfBtcType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type");
      final int _cursorIndexOfBtcType0BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type_0_bid_volume");
      final int _cursorIndexOfBtcType1BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type_1_bid_volume");
      final int _cursorIndexOfBtcBidOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_ord_type");
      final int _cursorIndexOfBtcBidPriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_price_flag");
      final int _cursorIndexOfBtcBidPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_price_ratio");
      final int _cursorIndexOfBtcBidAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_auto_cancel_enable");
      final int _cursorIndexOfBtcBidAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_auto_cancel_delay");
      final int _cursorIndexOfBtcAutoAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_ask");
      final int _cursorIndexOfBtcAskVolumeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_volume_ratio");
      final int _cursorIndexOfBtcAskOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_ord_type");
      final int _cursorIndexOfBtcAskPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_price_ratio");
      final int _cursorIndexOfBtcAskDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_delay");
      final int _cursorIndexOfBtcAskAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_auto_cancel_enable");
      final int _cursorIndexOfBtcAskAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_auto_cancel_delay");
      final TradeOption _result;
      // Returns null when no row with option_type 0 exists, so a caller must insert defaults
      // before relying on this value.
      if(_cursor.moveToFirst()) {
        _result = new TradeOption();
        // The id is read with getInt here although the adapters bind it with bindLong.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.option_type = _cursor.getInt(_cursorIndexOfOptionType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKrwEnable);
        // Each of the eleven boolean options is rebuilt from its 0/1 column with != 0, mirroring
        // the binds in the insertion adapter.
        _result.krw_enable = _tmp != 0;
        _result.krw_type = _cursor.getInt(_cursorIndexOfKrwType);
        _result.krw_type_0_bid_volume = _cursor.getInt(_cursorIndexOfKrwType0BidVolume);
        _result.krw_type_1_bid_volume = _cursor.getDouble(_cursorIndexOfKrwType1BidVolume);
        _result.krw_bid_ord_type = _cursor.getInt(_cursorIndexOfKrwBidOrdType);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKrwBidPriceFlag);
        _result.krw_bid_price_flag = _tmp_1 != 0;
        _result.krw_bid_price_ratio = _cursor.getDouble(_cursorIndexOfKrwBidPriceRatio);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfKrwBidAutoCancelEnable);
        _result.krw_bid_auto_cancel_enable = _tmp_2 != 0;
        _result.krw_bid_auto_cancel_delay = _cursor.getLong(_cursorIndexOfKrwBidAutoCancelDelay);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfKrwAutoAsk);
        _result.krw_auto_ask = _tmp_3 != 0;
        _result.krw_ask_volume_ratio = _cursor.getDouble(_cursorIndexOfKrwAskVolumeRatio);
        _result.krw_ask_ord_type = _cursor.getInt(_cursorIndexOfKrwAskOrdType);
        _result.krw_ask_price_ratio = _cursor.getDouble(_cursorIndexOfKrwAskPriceRatio);
        _result.krw_ask_delay = _cursor.getLong(_cursorIndexOfKrwAskDelay);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKrwAskAutoCancelEnable);
        _result.krw_ask_auto_cancel_enable = _tmp_4 != 0;
        _result.krw_ask_auto_cancel_delay = _cursor.getLong(_cursorIndexOfKrwAskAutoCancelDelay);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBtcEnable);
        _result.btc_enable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBtcAutoBidEnable);
        _result.btc_auto_bid_enable = _tmp_6 != 0;
        _result.btc_auto_bid_type = _cursor.getInt(_cursorIndexOfBtcAutoBidType);
        _result.btc_auto_bid_0_volume = _cursor.getInt(_cursorIndexOfBtcAutoBid0Volume);
        _result.btc_auto_bid_1_volume = _cursor.getDouble(_cursorIndexOfBtcAutoBid1Volume);
        _result.btc_type = _cursor.getInt(_cursorIndexOfBtcType);
        _result.btc_type_0_bid_volume = _cursor.getInt(_cursorIndexOfBtcType0BidVolume);
        _result.btc_type_1_bid_volume = _cursor.getDouble(_cursorIndexOfBtcType1BidVolume);
        _result.btc_bid_ord_type = _cursor.getInt(_cursorIndexOfBtcBidOrdType);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBtcBidPriceFlag);
        _result.btc_bid_price_flag = _tmp_7 != 0;
        _result.btc_bid_price_ratio = _cursor.getDouble(_cursorIndexOfBtcBidPriceRatio);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfBtcBidAutoCancelEnable);
        _result.btc_bid_auto_cancel_enable = _tmp_8 != 0;
        _result.btc_bid_auto_cancel_delay = _cursor.getLong(_cursorIndexOfBtcBidAutoCancelDelay);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfBtcAutoAsk);
        _result.btc_auto_ask = _tmp_9 != 0;
        _result.btc_ask_volume_ratio = _cursor.getDouble(_cursorIndexOfBtcAskVolumeRatio);
        _result.btc_ask_ord_type = _cursor.getInt(_cursorIndexOfBtcAskOrdType);
        _result.btc_ask_price_ratio = _cursor.getDouble(_cursorIndexOfBtcAskPriceRatio);
        _result.btc_ask_delay = _cursor.getLong(_cursorIndexOfBtcAskDelay);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfBtcAskAutoCancelEnable);
        _result.btc_ask_auto_cancel_enable = _tmp_10 != 0;
        _result.btc_ask_auto_cancel_delay = _cursor.getLong(_cursorIndexOfBtcAskAutoCancelDelay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as the option_type 0 getter, but for the row with option_type 1; the two rows are
   * independent and each may be missing.
   */
  @Override
  public TradeOption getBithumbTradeOption() {
    // The only difference from the other getter is the literal option_type value in the WHERE
    // clause.
    final String _sql = "SELECT * FROM trade_option WHERE option_type=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
      final int _cursorIndexOfKrwEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_enable");
      final int _cursorIndexOfKrwType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type");
      final int _cursorIndexOfKrwType0BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type_0_bid_volume");
      final int _cursorIndexOfKrwType1BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_type_1_bid_volume");
      final int _cursorIndexOfKrwBidOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_ord_type");
      final int _cursorIndexOfKrwBidPriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_price_flag");
      final int _cursorIndexOfKrwBidPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_price_ratio");
      final int _cursorIndexOfKrwBidAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_auto_cancel_enable");
      final int _cursorIndexOfKrwBidAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_bid_auto_cancel_delay");
      final int _cursorIndexOfKrwAutoAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_auto_ask");
      final int _cursorIndexOfKrwAskVolumeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_volume_ratio");
      final int _cursorIndexOfKrwAskOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_ord_type");
      final int _cursorIndexOfKrwAskPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_price_ratio");
      final int _cursorIndexOfKrwAskDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_delay");
      final int _cursorIndexOfKrwAskAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_auto_cancel_enable");
      final int _cursorIndexOfKrwAskAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "krw_ask_auto_cancel_delay");
      final int _cursorIndexOfBtcEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_enable");
      final int _cursorIndexOfBtcAutoBidEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_enable");
      final int _cursorIndexOfBtcAutoBidType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_type");
      final int _cursorIndexOfBtcAutoBid0Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_0_volume");
      final int _cursorIndexOfBtcAutoBid1Volume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_bid_1_volume");
      final int _cursorIndexOfBtcType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type");
      final int _cursorIndexOfBtcType0BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type_0_bid_volume");
      final int _cursorIndexOfBtcType1BidVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_type_1_bid_volume");
      final int _cursorIndexOfBtcBidOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_ord_type");
      final int _cursorIndexOfBtcBidPriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_price_flag");
      final int _cursorIndexOfBtcBidPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_price_ratio");
      final int _cursorIndexOfBtcBidAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_auto_cancel_enable");
      final int _cursorIndexOfBtcBidAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_bid_auto_cancel_delay");
      final int _cursorIndexOfBtcAutoAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_auto_ask");
      final int _cursorIndexOfBtcAskVolumeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_volume_ratio");
      final int _cursorIndexOfBtcAskOrdType = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_ord_type");
      final int _cursorIndexOfBtcAskPriceRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_price_ratio");
      final int _cursorIndexOfBtcAskDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_delay");
      final int _cursorIndexOfBtcAskAutoCancelEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_auto_cancel_enable");
      final int _cursorIndexOfBtcAskAutoCancelDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "btc_ask_auto_cancel_delay");
      final TradeOption _result;
      // Returns null when no row with option_type 1 exists.
      if(_cursor.moveToFirst()) {
        _result = new TradeOption();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.option_type = _cursor.getInt(_cursorIndexOfOptionType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKrwEnable);
        _result.krw_enable = _tmp != 0;
        _result.krw_type = _cursor.getInt(_cursorIndexOfKrwType);
        _result.krw_type_0_bid_volume = _cursor.getInt(_cursorIndexOfKrwType0BidVolume);
        _result.krw_type_1_bid_volume = _cursor.getDouble(_cursorIndexOfKrwType1BidVolume);
        _result.krw_bid_ord_type = _cursor.getInt(_cursorIndexOfKrwBidOrdType);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKrwBidPriceFlag);
        _result.krw_bid_price_flag = _tmp_1 != 0;
        _result.krw_bid_price_ratio = _cursor.getDouble(_cursorIndexOfKrwBidPriceRatio);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfKrwBidAutoCancelEnable);
        _result.krw_bid_auto_cancel_enable = _tmp_2 != 0;
        _result.krw_bid_auto_cancel_delay = _cursor.getLong(_cursorIndexOfKrwBidAutoCancelDelay);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfKrwAutoAsk);
        _result.krw_auto_ask = _tmp_3 != 0;
        _result.krw_ask_volume_ratio = _cursor.getDouble(_cursorIndexOfKrwAskVolumeRatio);
        _result.krw_ask_ord_type = _cursor.getInt(_cursorIndexOfKrwAskOrdType);
        _result.krw_ask_price_ratio = _cursor.getDouble(_cursorIndexOfKrwAskPriceRatio);
        _result.krw_ask_delay = _cursor.getLong(_cursorIndexOfKrwAskDelay);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKrwAskAutoCancelEnable);
        _result.krw_ask_auto_cancel_enable = _tmp_4 != 0;
        _result.krw_ask_auto_cancel_delay = _cursor.getLong(_cursorIndexOfKrwAskAutoCancelDelay);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBtcEnable);
        _result.btc_enable = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBtcAutoBidEnable);
        _result.btc_auto_bid_enable = _tmp_6 != 0;
        _result.btc_auto_bid_type = _cursor.getInt(_cursorIndexOfBtcAutoBidType);
        _result.btc_auto_bid_0_volume = _cursor.getInt(_cursorIndexOfBtcAutoBid0Volume);
        _result.btc_auto_bid_1_volume = _cursor.getDouble(_cursorIndexOfBtcAutoBid1Volume);
        _result.btc_type = _cursor.getInt(_cursorIndexOfBtcType);
        _result.btc_type_0_bid_volume = _cursor.getInt(_cursorIndexOfBtcType0BidVolume);
        _result.btc_type_1_bid_volume = _cursor.getDouble(_cursorIndexOfBtcType1BidVolume);
        _result.btc_bid_ord_type = _cursor.getInt(_cursorIndexOfBtcBidOrdType);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBtcBidPriceFlag);
        _result.btc_bid_price_flag = _tmp_7 != 0;
        _result.btc_bid_price_ratio = _cursor.getDouble(_cursorIndexOfBtcBidPriceRatio);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfBtcBidAutoCancelEnable);
        _result.btc_bid_auto_cancel_enable = _tmp_8 != 0;
        _result.btc_bid_auto_cancel_delay = _cursor.getLong(_cursorIndexOfBtcBidAutoCancelDelay);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfBtcAutoAsk);
        _result.btc_auto_ask = _tmp_9 != 0;
        _result.btc_ask_volume_ratio = _cursor.getDouble(_cursorIndexOfBtcAskVolumeRatio);
        _result.btc_ask_ord_type = _cursor.getInt(_cursorIndexOfBtcAskOrdType);
        _result.btc_ask_price_ratio = _cursor.getDouble(_cursorIndexOfBtcAskPriceRatio);
        _result.btc_ask_delay = _cursor.getLong(_cursorIndexOfBtcAskDelay);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfBtcAskAutoCancelEnable);
        _result.btc_ask_auto_cancel_enable = _tmp_10 != 0;
        _result.btc_ask_auto_cancel_delay = _cursor.getLong(_cursorIndexOfBtcAskAutoCancelDelay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * News rows whose title contains the given text, newest id first, at most limit rows, rerun
   * whenever news changes.
   */
  @Override
  public LiveData<List<News>> selectNewsList(String title, int limit) {
    // For title ABC the pattern is %ABC%; an empty title returns the newest limit rows of all
    // news, while a null title matches none.
    final String _sql = "SELECT * FROM news WHERE title LIKE '%' || ? || '%' ORDER BY id DESC LIMIT ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfWriting = CursorUtil.getColumnIndexOrThrow(_cursor, "writing");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            // News ids are read with getInt even though the adapters bind them as longs.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.photo = _cursor.getString(_cursorIndexOfPhoto);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.writing = _cursor.getString(_cursorIndexOfWriting);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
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

  /**
   * LiveData of every keyword row, rerun whenever the keywords table changes.
   */
  @Override
  public LiveData<List<NewsKeyword>> selectNewsKeywords() {
    final String _sql = "SELECT * FROM keywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"keywords"}, false, new Callable<List<NewsKeyword>>() {
      @Override
      public List<NewsKeyword> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final List<NewsKeyword> _result = new ArrayList<NewsKeyword>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsKeyword _item;
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            // NewsKeyword is built from its keyword through the constructor; the remaining fields
            // are set afterwards.
            _item = new NewsKeyword(_tmpKeyword);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExchange);
            // fromString rebuilds the exchange list from the stored text, the inverse of the
            // fromArrayList call used when writing.
            _item.exchange = RoomTypeConverter.fromString(_tmp);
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

  /**
   * Blocking form of selectNewsKeywords for callers that need the list immediately; it returns an
   * empty list when the table is empty.
   */
  @Override
  public List<NewsKeyword> selectNewsKeywordsSync() {
    final String _sql = "SELECT * FROM keywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final List<NewsKeyword> _result = new ArrayList<NewsKeyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsKeyword _item;
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item = new NewsKeyword(_tmpKeyword);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExchange);
        _item.exchange = RoomTypeConverter.fromString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts how many of the 20 newest news rows have a title containing the given text; a positive
   * result means a similar title is already among them.
   */
  @Override
  public int checkExistTitle(String title) {
    // The subquery first keeps the 20 highest ids and the LIKE filter applies only to those, so a
    // matching title that is 21st or older is not counted and the result is 0.
    final String _sql = "SELECT count(*) FROM (SELECT * from news ORDER BY id DESC LIMIT 20 ) WHERE title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) over the subquery always yields one row; a null title makes the pattern NULL and
      // the count 0.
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
}
