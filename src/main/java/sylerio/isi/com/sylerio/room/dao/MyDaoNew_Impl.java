/*
 * Stores and reads six SQLite tables through Room as the MyDaoNew implementation: notice_history,
 * pro_notice_history, twitter_history, telegram_history, telegram_config and trade_option. The
 * constructor builds each statement adapter once: insert-or-replace, delete-by-id and update-by-id
 * adapters that copy entity fields into numbered placeholders, plus shared whole-table DELETE
 * statements. Each write method wraps its adapter or statement in its own transaction on the
 * shared RoomDatabase, so an exception rolls that write back. The history selects return LiveData
 * that reruns its query when Room's invalidation tracker reports a change to the named table. The
 * telegram_config and trade_option reads run at once on the calling thread and return plain
 * values.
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

import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.room.entity.ProNoticeHistory;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.room.entity.TwitterHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and the adapters built against it. The adapters and shared statements are
 * reused across calls, so the only per-call state is the statements and cursors that each method
 * acquires, closes or releases itself.
 */
@SuppressWarnings("unchecked")
public final class MyDaoNew_Impl implements MyDaoNew {
  /**
   * The database that every adapter, shared statement and query below runs against. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls frame each write method,
   * and its invalidation tracker drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per entity type. Each pairs an INSERT OR REPLACE string with a bind
   * method, and the placeholder numbers used in bind must follow the order of the column list in
   * that string, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<NoticeHistory> __insertionAdapterOfNoticeHistory;

  private final EntityInsertionAdapter<ProNoticeHistory> __insertionAdapterOfProNoticeHistory;

  private final EntityInsertionAdapter<TwitterHistory> __insertionAdapterOfTwitterHistory;

  private final EntityInsertionAdapter<TelegramHistory> __insertionAdapterOfTelegramHistory;

  private final EntityInsertionAdapter<TelegramConfig> __insertionAdapterOfTelegramConfig;

  private final EntityInsertionAdapter<TradeOption> __insertionAdapterOfTradeOption;

  /**
   * Delete adapters bind only the entity's id. Deletion therefore matches on the key alone, and
   * the other field values of the entity passed in play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeHistory> __deletionAdapterOfNoticeHistory;

  private final EntityDeletionOrUpdateAdapter<ProNoticeHistory> __deletionAdapterOfProNoticeHistory;

  private final EntityDeletionOrUpdateAdapter<TwitterHistory> __deletionAdapterOfTwitterHistory;

  private final EntityDeletionOrUpdateAdapter<TelegramHistory> __deletionAdapterOfTelegramHistory;

  private final EntityDeletionOrUpdateAdapter<TelegramConfig> __deletionAdapterOfTelegramConfig;

  /**
   * Update adapters rewrite every column of the row whose id equals the entity's id. The id is
   * bound twice, once as the SET value and once in the WHERE clause, so the row keeps its key.
   */
  private final EntityDeletionOrUpdateAdapter<NoticeHistory> __updateAdapterOfNoticeHistory;

  private final EntityDeletionOrUpdateAdapter<ProNoticeHistory> __updateAdapterOfProNoticeHistory;

  private final EntityDeletionOrUpdateAdapter<TwitterHistory> __updateAdapterOfTwitterHistory;

  private final EntityDeletionOrUpdateAdapter<TelegramHistory> __updateAdapterOfTelegramHistory;

  private final EntityDeletionOrUpdateAdapter<TelegramConfig> __updateAdapterOfTelegramConfig;

  private final EntityDeletionOrUpdateAdapter<TradeOption> __updateAdapterOfTradeOption;

  /**
   * Parameterless DELETE statements that empty a whole table. Each one is acquired, executed and
   * released per call, so the compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoticeHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProNoticeHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTwitterHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTelegramHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTelegramConfig;

  /**
   * Builds every adapter and shared statement against the given database. Only the query strings
   * and bind rules are defined here; no SQL is executed until a DAO method runs.
   */
  public MyDaoNew_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for notice_history. It writes nine columns: the id, six text columns, the
    // numeric type and the title_change flag.
    this.__insertionAdapterOfNoticeHistory = new EntityInsertionAdapter<NoticeHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity never given an id leaves the key
        // to the database. A nonzero id such as 42 is written as 42 and, under OR REPLACE,
        // displaces any existing row that conflicts with it on a unique key.
        return "INSERT OR REPLACE INTO `notice_history` (`id`,`market`,`title`,`url`,`timestamp`,`asset`,`type`,`image_url`,`title_change`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeHistory value) {
        // Slot 1 feeds the nullif expression. Slots 2 to 9 follow the column list in order, so a
        // column added to the string needs its bind inserted at the matching position.
        stmt.bindLong(1, value.id);
        // Each nullable String goes through bindNull when absent, so bindString is only ever
        // handed a real value. A null field is stored as SQL NULL, not as an empty string.
        if (value.market == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.market);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        if (value.asset == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asset);
        }
        // type is a primitive number, so it has no null case and is always bound with bindLong.
        stmt.bindLong(7, value.type);
        if (value.image_url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image_url);
        }
        // title_change is a boolean, and SQLite has no boolean storage type. It is stored as 1 for
        // true and 0 for false, and the select methods map any nonzero value back to true.
        final int _tmp;
        _tmp = value.title_change ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Insert adapter for pro_notice_history, with 23 columns. Every column after the id is a
    // String, so each one gets the null branch, and slot numbers run 1 to 23 in the order of the
    // column list.
    this.__insertionAdapterOfProNoticeHistory = new EntityInsertionAdapter<ProNoticeHistory>(__db) {
      @Override
      public String createQuery() {
        // The same nullif(?, 0) rule applies as for notice_history: an id of 0 lets the database
        // choose the key, and any other id overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `pro_notice_history` (`id`,`type`,`subType`,`content_title`,`content`,`exchange`,`message`,`timestamp`,`currency`,`quoteCurrency`,`xingle_title`,`xingle_symbol`,`xingle_logo`,`xingle_url`,`medium_title`,`medium_symbol`,`medium_url`,`prices`,`price_content_title`,`price_content`,`tweet`,`tweet_symbol`,`search`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProNoticeHistory value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.subType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subType);
        }
        if (value.content_title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content_title);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.exchange == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.exchange);
        }
        if (value.message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.message);
        }
        if (value.timestamp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.timestamp);
        }
        if (value.currency == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.currency);
        }
        if (value.quoteCurrency == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.quoteCurrency);
        }
        if (value.xingle_title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.xingle_title);
        }
        if (value.xingle_symbol == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.xingle_symbol);
        }
        if (value.xingle_logo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.xingle_logo);
        }
        if (value.xingle_url == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.xingle_url);
        }
        if (value.medium_title == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.medium_title);
        }
        if (value.medium_symbol == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.medium_symbol);
        }
        if (value.medium_url == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.medium_url);
        }
        if (value.prices == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.prices);
        }
        if (value.price_content_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.price_content_title);
        }
        if (value.price_content == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.price_content);
        }
        if (value.tweet == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.tweet);
        }
        if (value.tweet_symbol == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.tweet_symbol);
        }
        if (value.search == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.search);
        }
      }
    };
    // Insert adapter for twitter_history, with 18 columns. Every column after the id, including
    // followers_count and verified, is a String on the entity and is bound as text with the usual
    // null branch.
    this.__insertionAdapterOfTwitterHistory = new EntityInsertionAdapter<TwitterHistory>(__db) {
      @Override
      public String createQuery() {
        // The id again goes through nullif, so unsaved entries with id 0 get a database-chosen
        // key. timestamp comes last in the column list and is bound in slot 18.
        return "INSERT OR REPLACE INTO `twitter_history` (`id`,`user_name`,`screen_name`,`profile_image`,`followers_count`,`verified`,`full_text`,`url`,`media_url`,`video_url`,`video_duration`,`symbols`,`re_user_name`,`re_user_screen_name`,`re_profile_image`,`re_followers_count`,`re_verified`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TwitterHistory value) {
        stmt.bindLong(1, value.id);
        if (value.user_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_name);
        }
        if (value.screen_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.screen_name);
        }
        if (value.profile_image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profile_image);
        }
        // followers_count is a String field, so a count is stored exactly as the text it was
        // given; it is not converted to a number before binding.
        if (value.followers_count == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.followers_count);
        }
        if (value.verified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.verified);
        }
        if (value.full_text == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.full_text);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        if (value.media_url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.media_url);
        }
        if (value.video_url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.video_url);
        }
        if (value.video_duration == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.video_duration);
        }
        if (value.symbols == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.symbols);
        }
        if (value.re_user_name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.re_user_name);
        }
        if (value.re_user_screen_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.re_user_screen_name);
        }
        if (value.re_profile_image == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.re_profile_image);
        }
        if (value.re_followers_count == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.re_followers_count);
        }
        if (value.re_verified == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.re_verified);
        }
        if (value.timestamp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.timestamp);
        }
      }
    };
    // Insert adapter for telegram_history. Unlike the other adapters, its text columns are read
    // through getters; only id is accessed directly as a field.
    this.__insertionAdapterOfTelegramHistory = new EntityInsertionAdapter<TelegramHistory>(__db) {
      @Override
      public String createQuery() {
        // nine columns: the id through nullif, then eight text columns in the order timestamp,
        // username, name, message, url, symbols, title, siteName.
        return "INSERT OR REPLACE INTO `telegram_history` (`id`,`timestamp`,`username`,`name`,`message`,`url`,`symbols`,`title`,`siteName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramHistory value) {
        stmt.bindLong(1, value.id);
        // Each getter result is tested for null and then fetched again for binding. The null
        // branch holds only while both calls return the same value.
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimestamp());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getSymbols() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSymbols());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSiteName());
        }
      }
    };
    // Insert adapter for telegram_config, with four columns: id, name, username and symbols.
    this.__insertionAdapterOfTelegramConfig = new EntityInsertionAdapter<TelegramConfig>(__db) {
      @Override
      public String createQuery() {
        // No nullif here, unlike the other inserts, so the id is sent exactly as held. An entity
        // with id 0 is written with key value 0 rather than with NULL.
        return "INSERT OR REPLACE INTO `telegram_config` (`id`,`name`,`username`,`symbols`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramConfig value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.symbols == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.symbols);
        }
      }
    };
    // Insert adapter for trade_option, with 38 columns. After id and option_type, the columns form
    // a krw_ group and a btc_ group of similar shape, mixing flags, integer types, integer and
    // double volumes, ratios and delays.
    this.__insertionAdapterOfTradeOption = new EntityInsertionAdapter<TradeOption>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif, so a new option row with id 0 gets a database-chosen key.
        // option_type in slot 2 is the value the two trade-option reads filter on, using the
        // literals 0 and 1.
        return "INSERT OR REPLACE INTO `trade_option` (`id`,`option_type`,`krw_enable`,`krw_type`,`krw_type_0_bid_volume`,`krw_type_1_bid_volume`,`krw_bid_ord_type`,`krw_bid_price_flag`,`krw_bid_price_ratio`,`krw_bid_auto_cancel_enable`,`krw_bid_auto_cancel_delay`,`krw_auto_ask`,`krw_ask_volume_ratio`,`krw_ask_ord_type`,`krw_ask_price_ratio`,`krw_ask_delay`,`krw_ask_auto_cancel_enable`,`krw_ask_auto_cancel_delay`,`btc_enable`,`btc_auto_bid_enable`,`btc_auto_bid_type`,`btc_auto_bid_0_volume`,`btc_auto_bid_1_volume`,`btc_type`,`btc_type_0_bid_volume`,`btc_type_1_bid_volume`,`btc_bid_ord_type`,`btc_bid_price_flag`,`btc_bid_price_ratio`,`btc_bid_auto_cancel_enable`,`btc_bid_auto_cancel_delay`,`btc_auto_ask`,`btc_ask_volume_ratio`,`btc_ask_ord_type`,`btc_ask_price_ratio`,`btc_ask_delay`,`btc_ask_auto_cancel_enable`,`btc_ask_auto_cancel_delay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeOption value) {
        // The slot numbers below must track the column list exactly. Binding performs no type
        // check, so a shift by one would store, for example, a ratio in a delay column without
        // raising any error.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.option_type);
        // Each boolean flag is stored as 1 or 0 through a temporary int. On read, any nonzero
        // value becomes true.
        final int _tmp;
        _tmp = value.krw_enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.krw_type);
        stmt.bindLong(5, value.krw_type_0_bid_volume);
        // The _0_ volumes are bound as integers, while the _1_ volumes and every ratio are bound
        // as doubles. The two trade-option getters read them back with the matching getInt and
        // getDouble.
        stmt.bindDouble(6, value.krw_type_1_bid_volume);
        stmt.bindLong(7, value.krw_bid_ord_type);
        final int _tmp_1;
        _tmp_1 = value.krw_bid_price_flag ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindDouble(9, value.krw_bid_price_ratio);
        final int _tmp_2;
        _tmp_2 = value.krw_bid_auto_cancel_enable ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // Delay values are bound with bindLong and read back with getLong, so their full long
        // range round-trips.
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
    // Delete adapter for notice_history, keyed on id only. Deleting an entity whose id matches no
    // row changes nothing and raises no error.
    this.__deletionAdapterOfNoticeHistory = new EntityDeletionOrUpdateAdapter<NoticeHistory>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause is the only placeholder, so bind fills slot 1 and nothing else.
        return "DELETE FROM `notice_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeHistory value) {
        // The id is bound as held, without nullif, so an entity with id 0 targets a row keyed 0,
        // if one exists.
        stmt.bindLong(1, value.id);
      }
    };
    // Same id-only delete for pro_notice_history; the remaining fields of the entity are ignored.
    this.__deletionAdapterOfProNoticeHistory = new EntityDeletionOrUpdateAdapter<ProNoticeHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pro_notice_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProNoticeHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Same id-only delete for twitter_history.
    this.__deletionAdapterOfTwitterHistory = new EntityDeletionOrUpdateAdapter<TwitterHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `twitter_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TwitterHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Same id-only delete for telegram_history. The id field is read directly, although the other
    // columns of this entity go through getters.
    this.__deletionAdapterOfTelegramHistory = new EntityDeletionOrUpdateAdapter<TelegramHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `telegram_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Same id-only delete for telegram_config.
    this.__deletionAdapterOfTelegramConfig = new EntityDeletionOrUpdateAdapter<TelegramConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `telegram_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramConfig value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter for notice_history. It rewrites all nine columns of the row whose id matches.
    this.__updateAdapterOfNoticeHistory = new EntityDeletionOrUpdateAdapter<NoticeHistory>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation stops the statement and raises an
        // exception. That exception skips setTransactionSuccessful in the update method, so the
        // transaction ends without committing.
        return "UPDATE OR ABORT `notice_history` SET `id` = ?,`market` = ?,`title` = ?,`url` = ?,`timestamp` = ?,`asset` = ?,`type` = ?,`image_url` = ?,`title_change` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeHistory value) {
        // Slots 1 to 9 mirror the insert binding, except that slot 1 is the raw id with no nullif.
        // An entity with id 0 therefore looks for a row keyed 0 instead of creating one.
        stmt.bindLong(1, value.id);
        if (value.market == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.market);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        if (value.asset == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asset);
        }
        stmt.bindLong(7, value.type);
        if (value.image_url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image_url);
        }
        final int _tmp;
        _tmp = value.title_change ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Slot 10 fills the WHERE clause with the same id as slot 1, so the key is unchanged. For
        // id 7 the statement becomes SET id = 7, … WHERE id = 7.
        stmt.bindLong(10, value.id);
      }
    };
    // Update adapter for pro_notice_history: 23 SET slots in the same order as the insert, plus
    // the WHERE id in slot 24.
    this.__updateAdapterOfProNoticeHistory = new EntityDeletionOrUpdateAdapter<ProNoticeHistory>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, so a null String field on the entity clears the stored
        // value to NULL.
        return "UPDATE OR ABORT `pro_notice_history` SET `id` = ?,`type` = ?,`subType` = ?,`content_title` = ?,`content` = ?,`exchange` = ?,`message` = ?,`timestamp` = ?,`currency` = ?,`quoteCurrency` = ?,`xingle_title` = ?,`xingle_symbol` = ?,`xingle_logo` = ?,`xingle_url` = ?,`medium_title` = ?,`medium_symbol` = ?,`medium_url` = ?,`prices` = ?,`price_content_title` = ?,`price_content` = ?,`tweet` = ?,`tweet_symbol` = ?,`search` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProNoticeHistory value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.subType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subType);
        }
        if (value.content_title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content_title);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.exchange == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.exchange);
        }
        if (value.message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.message);
        }
        if (value.timestamp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.timestamp);
        }
        if (value.currency == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.currency);
        }
        if (value.quoteCurrency == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.quoteCurrency);
        }
        if (value.xingle_title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.xingle_title);
        }
        if (value.xingle_symbol == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.xingle_symbol);
        }
        if (value.xingle_logo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.xingle_logo);
        }
        if (value.xingle_url == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.xingle_url);
        }
        if (value.medium_title == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.medium_title);
        }
        if (value.medium_symbol == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.medium_symbol);
        }
        if (value.medium_url == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.medium_url);
        }
        if (value.prices == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.prices);
        }
        if (value.price_content_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.price_content_title);
        }
        if (value.price_content == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.price_content);
        }
        if (value.tweet == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.tweet);
        }
        if (value.tweet_symbol == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.tweet_symbol);
        }
        if (value.search == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.search);
        }
        // The WHERE id matches slot 1, so the row keeps its key and only the other 22 columns can
        // change.
        stmt.bindLong(24, value.id);
      }
    };
    // Update adapter for twitter_history: 18 SET slots, then the WHERE id in slot 19.
    this.__updateAdapterOfTwitterHistory = new EntityDeletionOrUpdateAdapter<TwitterHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `twitter_history` SET `id` = ?,`user_name` = ?,`screen_name` = ?,`profile_image` = ?,`followers_count` = ?,`verified` = ?,`full_text` = ?,`url` = ?,`media_url` = ?,`video_url` = ?,`video_duration` = ?,`symbols` = ?,`re_user_name` = ?,`re_user_screen_name` = ?,`re_profile_image` = ?,`re_followers_count` = ?,`re_verified` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TwitterHistory value) {
        stmt.bindLong(1, value.id);
        if (value.user_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_name);
        }
        if (value.screen_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.screen_name);
        }
        if (value.profile_image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profile_image);
        }
        if (value.followers_count == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.followers_count);
        }
        if (value.verified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.verified);
        }
        if (value.full_text == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.full_text);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        if (value.media_url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.media_url);
        }
        if (value.video_url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.video_url);
        }
        if (value.video_duration == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.video_duration);
        }
        if (value.symbols == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.symbols);
        }
        if (value.re_user_name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.re_user_name);
        }
        if (value.re_user_screen_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.re_user_screen_name);
        }
        if (value.re_profile_image == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.re_profile_image);
        }
        if (value.re_followers_count == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.re_followers_count);
        }
        if (value.re_verified == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.re_verified);
        }
        if (value.timestamp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.timestamp);
        }
        // Slot 19 repeats the id from slot 1 for the WHERE clause. If no row has that id, the
        // update changes zero rows.
        stmt.bindLong(19, value.id);
      }
    };
    // Update adapter for telegram_history: 9 SET slots read through getters, then the WHERE id in
    // slot 10.
    this.__updateAdapterOfTelegramHistory = new EntityDeletionOrUpdateAdapter<TelegramHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `telegram_history` SET `id` = ?,`timestamp` = ?,`username` = ?,`name` = ?,`message` = ?,`url` = ?,`symbols` = ?,`title` = ?,`siteName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramHistory value) {
        stmt.bindLong(1, value.id);
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimestamp());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getSymbols() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSymbols());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSiteName());
        }
        // The id field, not a getter, fills the WHERE clause, matching the direct id access in
        // slot 1.
        stmt.bindLong(10, value.id);
      }
    };
    // Update adapter for telegram_config: 4 SET slots, then the WHERE id in slot 5.
    this.__updateAdapterOfTelegramConfig = new EntityDeletionOrUpdateAdapter<TelegramConfig>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `telegram_config` SET `id` = ?,`name` = ?,`username` = ?,`symbols` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelegramConfig value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.symbols == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.symbols);
        }
        // Slot 5 repeats the id. The name, username and symbols columns of that row are replaced
        // wholesale, including with NULL where the entity's fields are null.
        stmt.bindLong(5, value.id);
      }
    };
    // Update adapter for trade_option: 38 SET slots in the insert's order, then the WHERE id in
    // slot 39.
    this.__updateAdapterOfTradeOption = new EntityDeletionOrUpdateAdapter<TradeOption>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten. An update built from a partly filled TradeOption stores the
        // entity's current values, such as false or 0, for the fields left untouched.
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
        // Slot 39 is the WHERE id, equal to slot 1. Miscounting the slots above would leave the
        // WHERE clause filled with another field's value.
        stmt.bindLong(39, value.id);
      }
    };
    // Whole-table delete for notice_history, shared across calls.
    this.__preparedStmtOfDeleteAllNoticeHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so the statement removes every row and needs no
        // binding before it runs.
        final String _query = "DELETE FROM notice_history";
        return _query;
      }
    };
    // Whole-table delete for pro_notice_history, with the same shape.
    this.__preparedStmtOfDeleteAllProNoticeHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pro_notice_history";
        return _query;
      }
    };
    // Whole-table delete for twitter_history.
    this.__preparedStmtOfDeleteAllTwitterHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM twitter_history";
        return _query;
      }
    };
    // Whole-table delete for telegram_history.
    this.__preparedStmtOfDeleteAllTelegramHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM telegram_history";
        return _query;
      }
    };
    // Whole-table delete for telegram_config. trade_option has no shared delete statement among
    // these five.
    this.__preparedStmtOfDeleteAllTelegramConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM telegram_config";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one notice_history row and returns the row id reported by the insert. When
   * item.id is 0, this is the key the database assigned.
   */
  @Override
  public long insert(final NoticeHistory item) {
    // Room checks its transaction state here, before any SQL runs, so a disallowed calling context
    // fails without touching the table.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the item through the adapter's bind method, then runs the INSERT
      // OR REPLACE.
      long _result = __insertionAdapterOfNoticeHistory.insertAndReturnId(item);
      // Marking the transaction successful before returning is what lets endTransaction commit.
      // Leaving the try block without this call rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the success and failure paths, so the transaction opened by
      // this call is always closed before the method exits.
      __db.endTransaction();
    }
  }

  /**
   * Transactional insert-or-replace of one pro_notice_history row. It returns the row id,
   * following the same begin, mark-success, end sequence.
   */
  @Override
  public long insert(final ProNoticeHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProNoticeHistory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transactional insert-or-replace of one twitter_history row. It returns the row id.
   */
  @Override
  public long insert(final TwitterHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTwitterHistory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transactional insert-or-replace of one telegram_history row. It returns the row id.
   */
  @Override
  public long insert(final TelegramHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTelegramHistory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transactional insert-or-replace of one telegram_config row. Since its id skips nullif, the
   * returned row id equals the given id when that id is nonzero.
   */
  @Override
  public long insert(final TelegramConfig item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTelegramConfig.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list of telegram_config rows in a single transaction and returns their row ids in
   * the list's order. If any insert throws, the whole batch rolls back and no ids are returned.
   */
  @Override
  public List<Long> insertAll(final List<TelegramConfig> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is bound and inserted through the same adapter in turn. Two items sharing an id
      // both succeed under OR REPLACE, and the later one is the row that remains.
      List<Long> _result = __insertionAdapterOfTelegramConfig.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transactional insert-or-replace of one trade_option row, returning its row id. An id of 0 gets
   * a fresh key, while an existing id replaces that row's settings.
   */
  @Override
  public long insert(final TradeOption item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTradeOption.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the notice_history row whose id matches item.id. The row count returned by handle is
   * discarded, so a delete that matched nothing cannot be told apart from one that removed a row.
   */
  @Override
  public void delete(final NoticeHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds item.id into the DELETE and executes it inside the transaction opened above.
      __deletionAdapterOfNoticeHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Id-keyed delete for pro_notice_history, inside its own transaction; a missing row is not
   * reported.
   */
  @Override
  public void delete(final ProNoticeHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProNoticeHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Id-keyed delete for twitter_history, inside its own transaction.
   */
  @Override
  public void delete(final TwitterHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTwitterHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Id-keyed delete for telegram_history, inside its own transaction.
   */
  @Override
  public void delete(final TelegramHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTelegramHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Id-keyed delete for telegram_config, inside its own transaction.
   */
  @Override
  public void delete(final TelegramConfig item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTelegramConfig.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the notice_history row matching item.id. If no row has that id, zero rows change and
   * the caller is not told, because the count from handle is discarded.
   */
  @Override
  public void update(final NoticeHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under UPDATE OR ABORT throws from handle, which skips
      // setTransactionSuccessful and leaves the row as it was.
      __updateAdapterOfNoticeHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of pro_notice_history by id, inside its own transaction.
   */
  @Override
  public void update(final ProNoticeHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProNoticeHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of twitter_history by id, inside its own transaction.
   */
  @Override
  public void update(final TwitterHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTwitterHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of telegram_history by id, with values taken from the entity's getters.
   */
  @Override
  public void update(final TelegramHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTelegramHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of telegram_config by id, inside its own transaction.
   */
  @Override
  public void update(final TelegramConfig item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTelegramConfig.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of trade_option by id. All 38 columns are replaced from the entity, so the
   * caller must pass a fully populated option.
   */
  @Override
  public void update(final TradeOption item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTradeOption.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties notice_history inside a transaction, using the shared compiled DELETE.
   */
  @Override
  public void deleteAllNoticeHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends. This returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoticeHistory.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the value is not used, so
      // emptying an already empty table looks the same as removing many rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement lets the next acquire reuse the compiled statement. Without the
      // release, each later acquire would have to build a new one.
      __preparedStmtOfDeleteAllNoticeHistory.release(_stmt);
    }
  }

  /**
   * Empties pro_notice_history with the same acquire, transaction, release sequence.
   */
  @Override
  public void deleteAllProNoticeHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProNoticeHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProNoticeHistory.release(_stmt);
    }
  }

  /**
   * Empties twitter_history with the same acquire, transaction, release sequence.
   */
  @Override
  public void deleteAllTwitterHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTwitterHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTwitterHistory.release(_stmt);
    }
  }

  /**
   * Empties telegram_history with the same acquire, transaction, release sequence.
   */
  @Override
  public void deleteAllTelegramHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTelegramHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTelegramHistory.release(_stmt);
    }
  }

  /**
   * Empties telegram_config. All saved config rows are lost, and the operation stays
   * all-or-nothing within the transaction.
   */
  @Override
  public void deleteAllTelegramConfig() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTelegramConfig.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTelegramConfig.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding up to limit notice_history rows whose market or title contains
   * keyword, newest id first. The arguments are bound once here, and Room reruns the same bound
   * query each time notice_history changes while the LiveData is active.
   */
  @Override
  public LiveData<List<NoticeHistory>> selectNoticeHistory(String keyword, int limit) {
    // '%' || ? || '%' builds the pattern inside SQL, so keyword BTC becomes %BTC%. An empty
    // keyword gives %%, which matches any non-null market or title. A null keyword makes both
    // patterns NULL, so neither LIKE is true and the list comes back empty.
    final String _sql = "SELECT * FROM notice_history WHERE  market LIKE '%' || ? || '%'  OR title LIKE '%' || ? || '%'   ORDER BY id  DESC LIMIT ?";
    // Three placeholders are filled. Slots 1 and 2 both take keyword because the same text is
    // tested against market and against title.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Slot 2 is bound with exactly the same null rule as slot 1, so the two halves of the OR
    // always see the same keyword.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    // limit fills LIMIT ?. In SQLite a negative limit such as -1 returns every matching row, and 0
    // returns none.
    _statement.bindLong(_argIndex, limit);
    // Only notice_history is watched, so writes to the other tables do not trigger a rerun. false
    // means the query is not wrapped in a transaction when it runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notice_history"}, false, new Callable<List<NoticeHistory>>() {
      @Override
      public List<NoticeHistory> call() throws Exception {
        // The cursor is read directly, without copying and with no cancellation signal. It is
        // closed in finally once every row has been copied into an entity.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A renamed or dropped column throws here instead of being read from
          // the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "asset");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTitleChange = CursorUtil.getColumnIndexOrThrow(_cursor, "title_change");
          // getCount sets the list's capacity up front. With no matching rows the loop is skipped
          // and an empty list is delivered, not null.
          final List<NoticeHistory> _result = new ArrayList<NoticeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoticeHistory _item;
            _item = new NoticeHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.asset = _cursor.getString(_cursorIndexOfAsset);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTitleChange);
            // Any nonzero stored value reads as true, consistent with the 1 and 0 written by the
            // insert and update adapters.
            _item.title_change = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage-collected, not after call(). Each
      // table change reruns call() with the same bound statement, so an earlier release would
      // leave later runs without their arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Overload returning every notice_history row for one exact market whose upper-cased title
   * contains keyword, newest id first, with no row limit. It is also observed through
   * notice_history invalidations.
   */
  @Override
  public LiveData<List<NoticeHistory>> selectNoticeHistory(String keyword, String market) {
    // UPPER wraps only the title, not keyword. SQLite's LIKE already ignores case for ASCII
    // letters, so btc and BTC match the same titles. market = ? needs an exact match, and a null
    // market makes the comparison NULL, which returns no rows.
    final String _sql = "SELECT * FROM notice_history WHERE  UPPER(title) LIKE '%' || ? || '%'  AND market = ?  ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    // market is bound separately from keyword, so the two placeholders can differ. A null in
    // either one empties the result.
    if (market == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, market);
    }
    // Reruns whenever notice_history changes. New rows for other markets also trigger a rerun,
    // although they do not change this result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notice_history"}, false, new Callable<List<NoticeHistory>>() {
      @Override
      public List<NoticeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "asset");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTitleChange = CursorUtil.getColumnIndexOrThrow(_cursor, "title_change");
          final List<NoticeHistory> _result = new ArrayList<NoticeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoticeHistory _item;
            _item = new NoticeHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.market = _cursor.getString(_cursorIndexOfMarket);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.asset = _cursor.getString(_cursorIndexOfAsset);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTitleChange);
            _item.title_change = _tmp != 0;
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
   * Returns LiveData with up to limit pro_notice_history rows, newest id first, matched only on
   * the search column. Rows are found through whatever text was stored in search, not through
   * their title or content columns.
   */
  @Override
  public LiveData<List<ProNoticeHistory>> selectProNoticeHistory(String keyword, int limit) {
    // Same pattern building as the notice search: keyword ETH becomes %ETH%. Rows whose search
    // column is NULL never match, and a null keyword yields an empty list.
    final String _sql = "SELECT * FROM pro_notice_history WHERE  search LIKE '%' || ? || '%'   ORDER BY id  DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Watches pro_notice_history only. The same bound statement is reused on every rerun until the
    // callable's finalize releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pro_notice_history"}, false, new Callable<List<ProNoticeHistory>>() {
      @Override
      public List<ProNoticeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 23 column positions are resolved once per run. Each row is then filled field by
          // field, with NULL columns arriving as null Strings.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfQuoteCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteCurrency");
          final int _cursorIndexOfXingleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xingle_title");
          final int _cursorIndexOfXingleSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "xingle_symbol");
          final int _cursorIndexOfXingleLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "xingle_logo");
          final int _cursorIndexOfXingleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "xingle_url");
          final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_title");
          final int _cursorIndexOfMediumSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_symbol");
          final int _cursorIndexOfMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_url");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfPriceContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "price_content_title");
          final int _cursorIndexOfPriceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "price_content");
          final int _cursorIndexOfTweet = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet");
          final int _cursorIndexOfTweetSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet_symbol");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final List<ProNoticeHistory> _result = new ArrayList<ProNoticeHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProNoticeHistory _item;
            _item = new ProNoticeHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.subType = _cursor.getString(_cursorIndexOfSubType);
            _item.content_title = _cursor.getString(_cursorIndexOfContentTitle);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.exchange = _cursor.getString(_cursorIndexOfExchange);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.currency = _cursor.getString(_cursorIndexOfCurrency);
            _item.quoteCurrency = _cursor.getString(_cursorIndexOfQuoteCurrency);
            _item.xingle_title = _cursor.getString(_cursorIndexOfXingleTitle);
            _item.xingle_symbol = _cursor.getString(_cursorIndexOfXingleSymbol);
            _item.xingle_logo = _cursor.getString(_cursorIndexOfXingleLogo);
            _item.xingle_url = _cursor.getString(_cursorIndexOfXingleUrl);
            _item.medium_title = _cursor.getString(_cursorIndexOfMediumTitle);
            _item.medium_symbol = _cursor.getString(_cursorIndexOfMediumSymbol);
            _item.medium_url = _cursor.getString(_cursorIndexOfMediumUrl);
            _item.prices = _cursor.getString(_cursorIndexOfPrices);
            _item.price_content_title = _cursor.getString(_cursorIndexOfPriceContentTitle);
            _item.price_content = _cursor.getString(_cursorIndexOfPriceContent);
            _item.tweet = _cursor.getString(_cursorIndexOfTweet);
            _item.tweet_symbol = _cursor.getString(_cursorIndexOfTweetSymbol);
            _item.search = _cursor.getString(_cursorIndexOfSearch);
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
   * Returns LiveData with up to limit twitter_history rows whose user_name contains keyword,
   * newest id first. Other name columns such as screen_name or re_user_name are not searched.
   */
  @Override
  public LiveData<List<TwitterHistory>> selectTwitterHistory(String keyword, int limit) {
    // A null keyword or a NULL user_name gives no match. An empty keyword matches every row whose
    // user_name is not NULL, up to limit.
    final String _sql = "SELECT * FROM twitter_history WHERE  user_name LIKE '%' || ? || '%'  ORDER BY id  DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Watches only twitter_history, so inserts through insert(TwitterHistory) push a fresh list to
    // active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"twitter_history"}, false, new Callable<List<TwitterHistory>>() {
      @Override
      public List<TwitterHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "full_text");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "media_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfSymbols = CursorUtil.getColumnIndexOrThrow(_cursor, "symbols");
          final int _cursorIndexOfReUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "re_user_name");
          final int _cursorIndexOfReUserScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "re_user_screen_name");
          final int _cursorIndexOfReProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "re_profile_image");
          final int _cursorIndexOfReFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "re_followers_count");
          final int _cursorIndexOfReVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "re_verified");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<TwitterHistory> _result = new ArrayList<TwitterHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TwitterHistory _item;
            _item = new TwitterHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.user_name = _cursor.getString(_cursorIndexOfUserName);
            _item.screen_name = _cursor.getString(_cursorIndexOfScreenName);
            _item.profile_image = _cursor.getString(_cursorIndexOfProfileImage);
            _item.followers_count = _cursor.getString(_cursorIndexOfFollowersCount);
            _item.verified = _cursor.getString(_cursorIndexOfVerified);
            _item.full_text = _cursor.getString(_cursorIndexOfFullText);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.media_url = _cursor.getString(_cursorIndexOfMediaUrl);
            _item.video_url = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.video_duration = _cursor.getString(_cursorIndexOfVideoDuration);
            _item.symbols = _cursor.getString(_cursorIndexOfSymbols);
            _item.re_user_name = _cursor.getString(_cursorIndexOfReUserName);
            _item.re_user_screen_name = _cursor.getString(_cursorIndexOfReUserScreenName);
            _item.re_profile_image = _cursor.getString(_cursorIndexOfReProfileImage);
            _item.re_followers_count = _cursor.getString(_cursorIndexOfReFollowersCount);
            _item.re_verified = _cursor.getString(_cursorIndexOfReVerified);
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
   * Returns LiveData with up to limit telegram_history rows whose name column contains keyword,
   * newest id first. The username and message columns are not searched.
   */
  @Override
  public LiveData<List<TelegramHistory>> selectTelegramHistory(String keyword, int limit) {
    // A negative limit returns all matching rows, and a null keyword returns none, following the
    // same SQLite rules as the other history searches.
    final String _sql = "SELECT * FROM telegram_history WHERE  name LIKE '%' || ? || '%'  ORDER BY id  DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"telegram_history"}, false, new Callable<List<TelegramHistory>>() {
      @Override
      public List<TelegramHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSymbols = CursorUtil.getColumnIndexOrThrow(_cursor, "symbols");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final List<TelegramHistory> _result = new ArrayList<TelegramHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TelegramHistory _item;
            _item = new TelegramHistory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // Text columns are passed to setters rather than assigned to fields, mirroring the
            // getters used when binding. A NULL column reaches the setter as null.
            _item.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
            _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _item.setSymbols(_cursor.getString(_cursorIndexOfSymbols));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setSiteName(_cursor.getString(_cursorIndexOfSiteName));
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
   * Reads every telegram_config row synchronously on the calling thread, in ascending symbols
   * order, where SQLite sorts NULL symbols first. An empty table yields an empty list. Because the
   * result is a plain list, later changes are not pushed to the caller.
   */
  @Override
  public List<TelegramConfig> selectTelegramConfig() {
    final String _sql = "SELECT * FROM telegram_config  ORDER BY symbols ";
    // The query takes zero arguments. Unlike the LiveData queries, it is released right after this
    // single use, in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same transaction-state check as the write methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfSymbols = CursorUtil.getColumnIndexOrThrow(_cursor, "symbols");
      final List<TelegramConfig> _result = new ArrayList<TelegramConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TelegramConfig _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpSymbols;
        _tmpSymbols = _cursor.getString(_cursorIndexOfSymbols);
        // TelegramConfig is built through its four-argument constructor, in id, name, username,
        // symbols order, instead of by assigning fields one at a time.
        _item = new TelegramConfig(_tmpId,_tmpName,_tmpUsername,_tmpSymbols);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released in finally, so an exception while reading a
      // row still frees both.
      _statement.release();
    }
  }

  /**
   * Returns the trade_option row whose option_type is 0, or null when there is none. It runs
   * synchronously, so an object already returned does not reflect later writes.
   */
  @Override
  public TradeOption getUpbitTradeOption() {
    // There is no ORDER BY. If several rows share option_type 0, only the first row the cursor
    // yields is mapped, and the query does not fix which one that is.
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
      // moveToFirst is false for an empty result, which leads to the null branch, so callers have
      // to check for null before reading any option.
      if(_cursor.moveToFirst()) {
        _result = new TradeOption();
        // The TradeOption id field is filled with getInt here, while both adapters bind it with
        // bindLong.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.option_type = _cursor.getInt(_cursorIndexOfOptionType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKrwEnable);
        // Each flag column is read as an int and compared with 0, so the 1 written for true reads
        // back as true.
        _result.krw_enable = _tmp != 0;
        _result.krw_type = _cursor.getInt(_cursorIndexOfKrwType);
        // The _0_ volumes come back through getInt and the _1_ volumes through getDouble, matching
        // how the adapters bound them.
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
        // Delays are read with getLong, consistent with the bindLong used when writing.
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
        // No row has option_type 0, so null is returned instead of a TradeOption filled with
        // defaults.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and query are released here whether mapping succeeds or throws.
      _statement.release();
    }
  }

  /**
   * Same synchronous single-row read as the option_type 0 getter, but for option_type 1. It
   * returns null when no such row exists.
   */
  @Override
  public TradeOption getBithumbTradeOption() {
    // Only the literal in the WHERE clause differs from the other getter. With several option_type
    // 1 rows, the first row the cursor yields wins.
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
      // An empty result skips the mapping and falls through to the null branch below.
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
        // No row has option_type 1, so the caller receives null and must fall back on its own
        // defaults.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
