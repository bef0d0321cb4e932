/*
 * Declares storage operations for bot configurations, bot history and auto-trade entries. Insert,
 * update and delete are overloaded by entity type, and reads come back either as observable
 * LiveData or as plain lists.
 */
package sylerio.isi.com.sylerio.room.dao;

import androidx.lifecycle.LiveData;

import sylerio.isi.com.sylerio.room.entity.AutoTrade;
import sylerio.isi.com.sylerio.room.entity.BotConfig;
import sylerio.isi.com.sylerio.room.entity.BotHistory;

import java.util.List;

public interface MyBotDao {

    //Bot Config
    public long insert(BotConfig bot);

    public void update(BotConfig bot);

    public void delete(BotConfig bot);

    public BotConfig getBotConfig(String name);

    public LiveData<List<BotConfig>> getAllBotConfig();

    //bot history
    public void insert(BotHistory history);

    public void delete(BotHistory history);

    public LiveData<List<BotHistory>> selectHistory(int type);

    public void deleteAll(int type);

    public long insert(AutoTrade auto);

    public void update(AutoTrade auto);

    public void delete(AutoTrade auto);

    public LiveData<List<AutoTrade>> selectAutoTrades();

    /**
     * Unlike the no-argument LiveData form above, this overload takes a market string and returns
     * its rows directly, giving the caller a one-time result rather than updates.
     */
    public List<AutoTrade> selectAutoTrades(String market);

    public int tradeOptionCount(int market);

}
