// Stand-in servers' list: the stand-ins StubServers.start() installs, each registering the hosts it
// answers for (StubServers.register). A new stand-in adds its install() call here.
package stubserver;

class StandIns {

    static void install() throws Exception {
        UpbitPublic.install();
        BithumbPublic.install();
        BinancePublic.install();
        KucoinPublic.install();
        AppServer.install();
        TelegramBotApi.install();
        UpbitTrade.install();
        BithumbTrade.install();
        NoticeServer.install();
        Papago.install();
        UpbitNotices.install();
        CheckIp.install();
        Coinbase.install();
        CoinImages.install();
    }
}
