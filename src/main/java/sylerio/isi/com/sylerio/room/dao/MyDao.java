/*
 * Declares storage operations for news items, news keywords, trade and pump history, pump history
 * charts, favorite coin presets, indicator settings and trade options. Insert, update and delete
 * are overloaded by entity type, so the argument's static type picks the operation, and a bare
 * null argument would not compile. Most reads return LiveData for observation; the few that return
 * entities, lists or counts directly give the caller a one-time result.
 */
package sylerio.isi.com.sylerio.room.dao;

import androidx.lifecycle.LiveData;

import sylerio.isi.com.sylerio.room.entity.FavoriteCoinPreset;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.PumpHistory;
import sylerio.isi.com.sylerio.room.entity.PumpHistoryChart;
import sylerio.isi.com.sylerio.room.entity.TradeHistory;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

import java.util.List;

public interface MyDao {

    //news
    public long insert(News news);

    public void update(News news);

    public void delete(News news);

    public LiveData<List<News>> selectNewsList(String market, int type);

    public void deleteAllNewsHistory();

    //news_keyword
    public long insert(NewsKeyword key);

    /**
     * Batch counterpart of the single keyword insert above; it returns a List<Long> where the
     * single form returns one long.
     */
    public List<Long> insertAll(List<NewsKeyword> keyword);

    public void update(NewsKeyword key);

    public void delete(NewsKeyword key);

    public void deleteNewsKeywordFromType(int type);

    public LiveData<List<NewsKeyword>> selectNewsKeywords();

    /**
     * Non-observable twin of selectNewsKeywords, for callers that need the keyword list at once
     * rather than through LiveData.
     */
    public List<NewsKeyword> selectNewsKeywordsSync();

    public int checkExistTitle(String search);

    //trade_history
    public long insert(TradeHistory history);

    public LiveData<List<TradeHistory>> selectTradeHistory(String type, int limit);


    public LiveData<List<TradeHistory>> selectTradeHistoryWithMarket(String type, String symbol, int limit);

    public void deleteAllTradeHistory(String type);

    public int getPumpHistoryCount(final String type, final String symbol);

    /**
     * Three overloads share this name and differ only in parameters: type and limit, limit alone,
     * or type, symbol and limit; the argument types alone decide which one runs.
     */
    public LiveData<List<PumpHistory>> selectPumpHistoryList(String type, int limit);

    public LiveData<List<PumpHistory>> selectPumpHistoryList(int limit);

    public LiveData<List<PumpHistory>> selectPumpHistoryListWithSymbol(int limit, String symbol);

    /**
     * Takes the same parameter types as the three-argument selectPumpHistoryList overload, so only
     * the method name separates the two.
     */
    public LiveData<List<PumpHistory>> selectPumpHistoryListWithMarket(String market, String symbol, int limit);

    public LiveData<List<PumpHistory>> selectPumpHistoryList(String type, String symbol, int limit);

    PumpHistory getPumpHistory(long uuid);

    long insert(PumpHistory pumpHistory);

    void delete(PumpHistory pumpHistory);

    void update(PumpHistory pumpHistory);

    void deleteAllPumpHistory(String symbol);

    void deleteAllPumpHistory();

    LiveData<List<PumpHistory>> selectAlarmCount(String market);

    //pump history chart
    long insert(PumpHistoryChart history);

    PumpHistoryChart getPumpHistoryChart(long id);

    public void deleteAllPumpChartHistory();

    //favorite_Symbols
    public long insert(FavoriteCoinPreset fav);

    public void update(FavoriteCoinPreset fav);

    public void delete(FavoriteCoinPreset fav);

    public LiveData<List<FavoriteCoinPreset>> selectAllFavoriteCoinPreset(String market);

    public List<FavoriteCoinPreset> getPreset(String market);

    public int selectAllFavoriteCoinPresetCount(String market);

    //indicator_setting

    public void insert(IndicatorSetting set);

    public void update(IndicatorSetting set);

    public void delete(IndicatorSetting set);

    public LiveData<List<IndicatorSetting>> selectAllIndicators();

    //trade option
    public long insert(TradeOption option);

    public void update(TradeOption option);

    /**
     * MyDaoNew declares these same two trade option getters, along with matching insert and update
     * signatures.
     */
    public TradeOption getUpbitTradeOption();

    public TradeOption getBithumbTradeOption();

}
