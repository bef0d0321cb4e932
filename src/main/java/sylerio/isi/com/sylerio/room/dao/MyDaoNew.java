/*
 * Declares storage operations for TwitterHistory, NoticeHistory, ProNoticeHistory and
 * TelegramHistory rows, TelegramConfig rows and trade options, with insert, update and delete
 * overloaded by entity type. History reads take a market and return LiveData, and every group
 * except trade options has a matching delete-all.
 */
package sylerio.isi.com.sylerio.room.dao;

import androidx.lifecycle.LiveData;

import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.room.entity.ProNoticeHistory;
import sylerio.isi.com.sylerio.room.entity.TelegramConfig;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.room.entity.TwitterHistory;

import java.util.List;

/**
 * Notice system Dao
 */
public interface MyDaoNew {

    //twitter
    public long insert(TwitterHistory news);

    public void update(TwitterHistory news);

    public void delete(TwitterHistory news);

    public LiveData<List<TwitterHistory>> selectTwitterHistory(String market, int limit);

    public void deleteAllTwitterHistory();

    //notice
    public long insert(NoticeHistory news);

    public void update(NoticeHistory news);

    public void delete(NoticeHistory news);

    /**
     * Two overloads that differ only in the second parameter: a String category or an int limit.
     */
    public LiveData<List<NoticeHistory>> selectNoticeHistory(String market, String category);

    public LiveData<List<NoticeHistory>> selectNoticeHistory(String market, int limit);

    public void deleteAllNoticeHistory();

    //pro_notice
    public long insert(ProNoticeHistory news);

    public void update(ProNoticeHistory news);

    public void delete(ProNoticeHistory news);

    public LiveData<List<ProNoticeHistory>> selectProNoticeHistory(String market, int limit);

    public void deleteAllProNoticeHistory();

    //telegram_history
    public long insert(TelegramHistory news);

    public void update(TelegramHistory news);

    public void delete(TelegramHistory news);

    public LiveData<List<TelegramHistory>> selectTelegramHistory(String market, int limit);

    public void deleteAllTelegramHistory();

    //telegram_config
    public long insert(TelegramConfig config);

    public void update(TelegramConfig config);

    public void delete(TelegramConfig config);

    /**
     * Only TelegramConfig has a batch insert and a synchronous list read here; the history groups
     * are read only through LiveData.
     */
    public List<Long> insertAll(List<TelegramConfig> config);

    public List<TelegramConfig> selectTelegramConfig();

    public void deleteAllTelegramConfig();

    //trade option
    public long insert(TradeOption option);

    public void update(TradeOption option);

    /**
     * Same signatures as the trade option getters in MyDao.
     */
    public TradeOption getUpbitTradeOption();

    public TradeOption getBithumbTradeOption();

}
