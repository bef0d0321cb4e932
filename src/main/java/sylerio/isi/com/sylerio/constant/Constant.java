/*
 * Holds the program's shared constants: integer codes for events, markets, candle intervals, sort
 * and filter modes, indicator types and conditions, notification ids and user levels, plus strings
 * used as keys, message topics, exchange identifiers, order types, product ids, notification
 * channel labels and web addresses. Every field of an interface is implicitly public, static and
 * final, and each one here is a primitive or String compile-time constant, so javac copies its
 * value into every class that reads it; after editing a value, recompile all users or stale copies
 * keep the old value. Classes reach the names by implementing the interface or by writing
 * Constant.NAME. No state changes and no call order applies.
 */
package sylerio.isi.com.sylerio.constant;

public interface Constant {

    /**
     * Because this is a constant false, javac drops the body of any if (DEBUG) block; turning it
     * on needs a rebuild, not a runtime switch.
     */
    boolean DEBUG = false;

    /**
     * Event codes: the content events run 1 to 7 while EVENT_UPDATE_SERVICE sits apart at 100, so
     * a switch on the code can tell the service update from the content events by value alone.
     */
    int EVENT_UPDATE_SERVICE = 100;
    int EVENT_NOTICE = 1;
    int EVENT_TWITTER = 2;
    int EVENT_PRONOTICE = 3;
    int EVENT_BTC_QUOTE = 4;
    int EVENT_HISTORY_ADD = 5;

    /**
     * These continue the same sequence at 6 and 7, so every event code below 100 is a distinct
     * content event.
     */
    int EVENT_EXCHANGE_QUOTE = 6;
    int EVENT_EXCHANGE_CHANGE = 7;

    /**
     * Market codes run 0 to 5 without gaps; MARKET_ALL is 0, so an int field that was never
     * assigned defaults to it.
     */
    int MARKET_ALL = 0;
    int MARKET_KRW = 1;
    int MARKET_BTC = 2;
    int MARKET_USDT = 3;
    int MARKET_BNB = 4;
    int MARKET_USD = 5;

    /**
     * MARKET_OPT_KRW and MARKET_OPT_BTC hold the same numbers as MARKET_KRW and MARKET_BTC, so
     * those two values carry across unchanged; this set has no USDT, BNB or USD entries, and NONE
     * is 0 like MARKET_ALL.
     */
    int MARKET_OPT_NONE = 0;
    int MARKET_OPT_KRW = 1;
    int MARKET_OPT_BTC = 2;

    /**
     * Two display modes, BIG at 0 and SMALL at 1; an unset int defaults to BIG.
     */
    int VIEW_TYPE_BIG = 0;
    int VIEW_TYPE_SMALL = 1;

    /**
     * For every key string below, lookups match on the value, not the constant name: renaming a
     * constant is harmless, but editing its string means anything saved under the old string is no
     * longer found.
     */
    String PREF_SYMBOL = "symbol";
    String PREF_USER_NAME = "userName";
    String PREF_FCM_TOKEN = "fcm_token";
    String PREF_VIEW_TYPE = "view_type";
    /**
     * The value ends with two underscores; keep it exactly, since a key with one underscore is a
     * different key.
     */
    String PREF_THEME = "theme__";

    String PREF_VIP_TWITTER_LIST = "vip_twitter_list";
    String PREF_ONE_CLICK_ENABLE = "one_click";
    String PREF_WIFI_ENABLE = "wifi";

    String PREF_DISTURB_ENABLE = "disturb";
    String PREF_START_TIME = "start_time";
    String PREF_END_TIME = "end_time";
    /**
     * Notice type strings that pair with the subtype strings below; for market, medium, xangle and
     * wallet, the subtype values begin with the type value plus an underscore (market_add,
     * wallet_change), but btc_change and kp_change do not, so a prefix test cannot map those two
     * back to a type.
     */
    String PRO_NOTICE_TYPE_MARKET = "market";
    String PRO_NOTICE_TYPE_MEDIUM = "medium";
    String PRO_NOTICE_TYPE_XANGLE = "xangle";
    String PRO_NOTICE_TYPE_PRICES = "prices";
    String PREF_USD_TO_KRW = "usd2krw";
    String PREF_BINANCE_US_FAVORITE_COIN = "binance_US_favorite_coin";

    String PRO_NOTICE_SUBTYPE_MARKET_ADD = "market_add";
    String PRO_NOTICE_SUBTYPE_MARKET_CHANGE = "market_change";
    String PRO_NOTICE_SUBTYPE_MEDIUM_NOTICE = "medium_notice";
    String PRO_NOTICE_SUBTYPE_XANGLE_NOTICE = "xangle_notice";
    String PRO_NOTICE_SUBTYPE_BTC_CHANGE = "btc_change";
    String PRO_NOTICE_SUBTYPE_KP_CHANGE = "kp_change";

    String PRO_NOTICE_TYPE_WALLET = "wallet";

    String PRO_NOTICE_SUBTYPE_WALLET_ADD ="wallet_add";
    String PRO_NOTICE_SUBTYPE_WALLET_CHANGE = "wallet_change";

    /**
     * Type and subtype share the value influencer, so that string alone does not show which field
     * it came from.
     */
    String PRO_NOTICE_TYPE_INFLUENCER = "influencer";
    String PRO_NOTICE_SUBTYPE_INFLUENCER = "influencer";
    String PRO_NOTICE_SUBTYPE_WALLET_BLOCK_CHANGE = "wallet_block_change";



    /**
     * Here and in several keys below, the value repeats the constant name in capitals, while
     * others use lower-case snake case; both styles are in use, so copy an existing value exactly
     * rather than rebuilding it from the name.
     */
    String PREF_TITLE_CHANGE_ENABLE = "PREF_TITLE_CHANGE_ENABLE";
    /**
     * This holds the same string as SKU_SUB_ONE_CLICK's neighbour SKU_REMOVE_AD, so a comparison
     * against either constant gives the same result.
     */
    String PREF_AD_REMOVE = "ad_remove";
    String PREF_SHORTUT = "shortcut";

    String PREF_PUMP_HISTORY_SHOW_ENABLE = "pump_history_show_enable";

    String PREF_BITHUMB_ACCESS_KEY = "bithumb_access_key";
    String PREF_BITHUMB_SECRET_KEY = "bithumb_secret_key";

    String PREF_LAWISSUE_ENALBE = "lawissue_enable";
    /**
     * The value contains US, which the constant name lacks; lookups use the value as written.
     */
    String PREF_ALL_PUMP_SCROLL_ENABLE = "PREF_ALL_US_PUMP_SCROLL_ENABLE";
    String PREF_BINANCE_PUMP_SCROLL_ENABLE = "PREF_BINANCE_PUMP_SCROLL_ENABLE";
    String PREF_BINANCE_US_PUMP_SCROLL_ENABLE = "PREF_BINANCE_US_PUMP_SCROLL_ENABLE";

    String PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE = "PREF_BINANCE_FUTURE_PUMP_SCROLL_ENABLE";
    String PREF_UPBIT_PUMP_SCROLL_ENABLE = "PREF_UPBIT_PUMP_SCROLL_ENABLE";
    String PREF_UPBIT_AUTO_TRADE_NEW_LISTING_ENABLE = "upbit_auto_trade_new_listing_enable";

    String PREF_BITHUMB_PUMP_SCROLL_ENABLE = "PREF_BITHUMB_PUMP_SCROLL_ENABLE";
    String PREF_PUMP_POPUP_ENABLE = "pump_popup_enable";
    String PREF_BINANCE_PUMP_POPUP_ENABLE = "binance_pump_popup_enable";
    String PREF_BINANCE_US_PUMP_POPUP_ENABLE = "binance_us_pump_popup_enable";

    String PREF_BINANCE_FUTURE_PUMP_POPUP_ENABLE = "binance_future_pump_popup_enable";
    String PREF_KUCOIN_PUMP_SCROLL_ENABLE = "PREF_KUCOIN_PUMP_SCROLL_ENABLE";

    String PREF_KUCOIN_PUMP_POPUP_ENABLE = "kucoin_pump_popup_enable";

    String PREF_UPBIT_PUMP_POPUP_ENABLE = "upbit_pump_popup_enable";
    String PREF_NEWS_SAVE_KEYWORDS = "PREF_NEWS_SAVE_KEYWORDS";


    String PREF_BITHUMB_PUMP_POPUP_ENABLE = "bithumb_pump_popup_enable";


    String PREF_UPBIT_ACCESS_KEY = "upbit_access_key";
    String PREF_UPBIT_SECRET_KEY = "upbit_secret_key";
    String PREF_KAKAO_OPEN_CHAT_LINK = "kakao_open_chat_link";
    String PREF_KAKAO_OPEN_CHAT_CODE = "kakao_open_chat_code";

    /**
     * Unlike the favourite-coin keys for the other exchanges, this value ends in an underscore, so
     * any key built by appending to it keeps that character.
     */
    String PREF_BITHUMB_FAVORITE_COIN = "bithumb_favorite_coin_";
    String PREF_UPBIT_FAVORITE_COIN = "upbit_favorite_coin";
    String PREF_UPBIT_TWITTER_LIST = "upbit_twitter_list";

    String PREF_UPBIT_CANDLE_TIME = "upbit_candle_time";
    String PREF_UPBIT_PUMP_VOLUME = "upbit_pump_volume";

    String PREF_UPBIT_PUMP_RATE = "upbit_pump_rate";

    String PREF_KUCOIN_PUMP_VOLUME = "kucoin_pump_volume";
    String PREF_KUCOIN_PUMP_RATE = "kucoin_pump_rate";

    String PREF_KUCOIN_CANDLE_TIME = "kucoin_candle_time";
    String PREF_KUCOIN_PUMP_RATE_ENABLE = "kucoin_pump_rate_enable";
    String PREF_KUCOIN_PUMP_UPDATE_ENABLE = "kucoin_pump_update_enable";
    String PREF_KUCOIN_COIN_OPT = "kucoin_coin_opt";
    String PREF_KUCOIN_FAVORITE_COIN = "kucoin_favorite_coin";

    String PREF_KUCOIN_SERVICE_ENABLE = "kucoin_service_enable";
    String PREF_KUCOIN_DOWN_PUMP_RATE_ENABLE = "kucoin_down_pump_rate_enable";
    String PREF_KUCOIN_DOWN_PUMP_RATE = "kucoin_down_pump_rate";
    String PREF_KUCOIN_DOWN_PUMP_VOLUME = "kucoin_down_pump_volume";

    String PREF_UPBIT_PUMP_RATE_ENABLE = "upbit_pump_rate_enable";
    String PREF_UPBIT_PUMP_UPDATE_ENABLE = "upbit_pump_update_enable";

    String PREF_UPBIT_SPEECH_VOLUME = "upbit_speech_volume";
    String PREF_UPBIT_SPEECH_PRICE = "upbit_speech_price";
    String PREF_UPBIT_SPEECH_CHANGE_RATE = "upbit_speech_change_rate";
    String PREF_UPBIT_SPEECH_ENABLE = "upbit_speech_enable";
    String PREF_UPBIT_TTS_SPEED = "upbit_tts_speed";
    String PREF_UPBIT_TTS_TON = "upbit_tts_ton";

    String PREF_KUCOIN_SPEECH_VOLUME = "kucoin_speech_volume";
    String PREF_KUCOIN_SPEECH_PRICE = "kucoin_speech_price";
    String PREF_KUCOIN_SPEECH_CHANGE_RATE = "kucoin_speech_change_rate";
    String PREF_KUCOIN_SPEECH_ENABLE = "kucoin_speech_enable";

    String PREF_KUCOIN_TTS_SPEED = "kucoin_tts_speed";
    String PREF_KUCOIN_TTS_TON = "kucoin_tts_ton";


    /**
     * Two separate keys, one per exchange; each market-name map is stored and read on its own.
     */
    String PREF_UPBIT_MARKET_NAME_MAP = "upbit_market_name_map";
    String PREF_BITHUMB_MARKET_NAME_MAP = "bithumb_market_name_map";

    /**
     * Topic names; TOPIC_OLD_EXCHANGE and TOPIC_EXCHANGE_NOT_TOKEN are numbered variants of the
     * exchange value, so each one is its own topic and never equals TOPIC_EXCHANGE.
     */
    String TOPIC_NOTICE = "notice";
    String TOPIC_TWITTER = "twitter";
    String TOPIC_TWITTER2 = "twitter2";
    String TOPIC_EXCHANGE = "exchange";
    String TOPIC_OLD_EXCHANGE = "exchange3";
    String TOPIC_EXCHANGE_NOT_TOKEN = "exchange4";
    String TOPIC_EXCHANGENOTICE = "exchangeNotice";
    String TOPIC_PERMISSION = "permission";
    String TOPIC_CHAT = "chat";
    String TOPIC_PRONOTICE = "proNotice";

    String TOPIC_REPLY = "reply";
    String TOPIC_NEWS = "news";

    String TOPIC_TELEGRAM = "telegram";
    String TOPIC_TEST = "test";

    /**
     * Holds pro, the same string as SKU_SUB_PRO, so the key and the product id compare equal.
     */
    String PREF_PRO_ENABLE = "pro";
    String PREF_PRO_NOTICE_ENABLE = "pro_notice_enable";

    String PREF_TWITTER_SETTING = "twitterSetting";
    String PREF_PRO_EXCHANGES = "pro_exchanges";
    String PREF_PRO_SUBTYPES = "pro_subTypes";
    String PREF_TWITTER_ENABLE = "twitter_enable";
    String PREF_NEWS_ENABLE = "PREF_NEWS_ENABLE";
    String PREF_PRO_POPUP_ENABLE = "pro_popup";
    String PREF_TWITTER_POPUP_ENABLE = "twitter_popup";
    String PREF_REPLY_ENABLE = "reply_enable";
    String PREF_RETWEET_ENABLE = "PREF_RETWEET_ENABLE";
    String PREF_TOKEN_POST_ENALBE = "token_post_enable";

    String PREF_EXCHANGE_SHORTCUT = "exchange_shortcut";
    String PREF_MARKET_SHORTCUT = "market_shortcut";

    String PREF_EXCHANGE_NOTICE_ENABLE = "exchange_notice_enable";
    String PREF_EXCHANGE_NOTICE_POPUP_ENABLE = "pref_exchange_popup";
    String PREF_TELEGRAM_NOTICE_POPUP_ENABLE = "pref_telegram_popup";

    String PREF_POPUP_AUTO_CLOSE_DELAY = "popup_atuo_close_delay";
    String PREF_EXPIRED_NOTICE = "PREF_EXPIRED_NOTICE";
    /**
     * Alert words joined by |, so a find() over text succeeds when any one alternative appears. In
     * the source, \\b becomes the word boundary \b, so \bbig\w* needs big at the start of a word
     * (bigger matches, ambig does not) and \bMOU\b needs MOU as a whole word. The other
     * alternatives have no boundary and match inside longer words: partner\w* hits partnership and
     * fund\w* hits refund. With no case flag, matching is case-sensitive, so the breaking branch
     * does not match Breaking unless the pattern is compiled with CASE_INSENSITIVE.
     */
    String TWIITER_REGEX = "\\bbig\\w*|news|excit\\w*|announce\\w*|breaking|\\bMOU\\b|mainnet|(listing|listed)|contract|success|coming soon|(\\w*)?coming|soon|(re|new)?brand(.?(new|ing))?|partner\\w*|airdrop\\w*|burn\\w*|(re)?launch\\w*|\\bD-\\w*|countdown|samsung\\w*|disney\\w*|kakao\\w*|fund\\w*|billion|million|google\\w*|amazon\\w*";

    /**
     * Two type codes, 1 and 2; 0 is neither, so an unset int matches no type.
     */
    int TWITTER_TYPE_COIN = 1;
    int TWITTER_TYPE_VIP = 2;

    String TELEGRAM_CHANNEL_URL = "https://channel.example/listing";

    String AD_BANNER_WEBVIEW_HEADER = "AD_PLACEMENT_ID_WEBVIEW_HEADER";
    String AD_BANNER_WEBVIEW_FOTTER = "AD_PLACEMENT_ID_WEBVIEW_FOOTER";
    String AD_BANNER_TWITTER_POPUP = "AD_PLACEMENT_ID_TWITTER_POPUP";
    String AD_BANNER_NOTICE_POPUP = "AD_PLACEMENT_ID_NOTICE_POPUP";
    String AD_INNER = "AD_PLACEMENT_ID_INNER";
    String AD_START_INNER = "AD_PLACEMENT_ID_START_INNER";

    String AD_BANNER_MAIN = "AD_PLACEMENT_ID_MAIN";

    String PREF_TWITTER_MAP = "twitter_map";

    String OPEN_KAKAO_URL = "https://chat.example/open";
    String USER_MANUAL_URL = "https://blog.example/user-manual";
    String PAPAGO_MANUAL_URL = "https://blog.example/papago-manual";
    String NAVER_CAFE_URL = "https://cafe.example/app";
    String PATCH_NOTE_URL = "https://cafe.example/app/patch-notes";

    /**
     * Exchange identifier strings are compared by value; AUTO_TRADE_UPBIT, _BITHUMB, _BINANCE and
     * _COINBASE reuse four of these exact strings, so an exchange id equals the matching
     * auto-trade id.
     */
    String EXCHANGE_UPBIT = "upbit";
    String EXCHANGE_BITHUMB = "bithumb";
    String EXCHANGE_COINONE = "coinone";
    String EXCHANGE_COINZEST = "coinzest";
    String EXCHANGE_COINBIT = "coinbit";
    String EXCHANGE_COINLIST = "coinlist";
    String EXCHANGE_KORBIT = "korbit";
    String EXCHANGE_UPBIT_INDO = "upbit_indo";
    String EXCHANGE_BINANCE = "binance";
    String EXCHANGE_BINANCE_US = "binance_us";

    String EXCHANGE_BINANCE_FUTURE = "binance_future";

    String EXCHANGE_HUOBI = "huobi";
    String EXCHANGE_HUOBI_KR = "huobi_kr";

    String EXCHANGE_OKCOIN = "okcoin";
    String EXCHANGE_OKCOIN_JP = "okcoin_jp";
    String EXCHANGE_COINBASE = "coinbase";
    /**
     * Four more ids share the coinbase_ prefix, so a startsWith test on EXCHANGE_COINBASE matches
     * all five.
     */
    String EXCHANGE_COINBASE_STATUS = "coinbase_status";
    String EXCHANGE_COINBASE_EXCH = "coinbase_exch";
    String EXCHANGE_COINBASE_ASSETS = "coinbase_assets";
    String EXCHANGE_COINBASE_PRO = "coinbase_pro";
    String EXCHANGE_FTX = "ftx";
    String EXCHANGE_CASHIEREST = "cashierest";
    String EXCHANGE_BITMEX = "bitmex";
    String EXCHANGE_BIBOX = "bibox";
    String EXCHANGE_KUCOIN = "kucoin";
    String EXCHANGE_ELONMUSK_MAIN = "elonmusk_main";
    String EXCHANGE_ELONMUSK_REPLY = "elonmusk_reply";
    String EXCHANGE_ALL = "all";

    String AUTO_TRADE_UPBIT = "upbit";
    String AUTO_TRADE_BITHUMB = "bithumb";
    String AUTO_TRADE_BINANCE = "binance";
    String AUTO_TRADE_COINBASE = "coinbase";
    /**
     * Unlike the four auto-trade ids above, this value matches no EXCHANGE_ string.
     */
    String AUTO_TRADE_UPBIT_WALLET_PAUSED = "upbit_krw_wallet_paused";

    /**
     * Upper-case values; String.equals is case-sensitive, so MAIN matches but main does not.
     */
    String TWEET_TYPE_MAIN = "MAIN";
    String TWEET_TYPE_REPLY = "REPLY";
    String TWEET_TYPE_RETWEET = "RETWEET";

    /**
     * Package identifier strings; three of them line up by name with the *_POS indices 0 to 2
     * below, and COINPAN_PACKAGE_NAME has no POS entry.
     */
    String UPBIT_PACKAGE_NAME = "com.dunamu.exchange";
    String BITHUMB_PACKAGE_NAME = "com.btckorea.bithumb";
    String COINPAN_PACKAGE_NAME = "com.coinpan.coinpan";
    String BINANCE_PACKAGE_NAME = "com.binance.dev";
    /**
     * Positions 0, 1 and 2 with no gaps, suited to indexing a three-entry list in this order;
     * EXCHANGE_OPT_UPBIT and EXCHANGE_OPT_BITHUMB use the same 0 and 1.
     */
    int UPBIT_POS = 0;
    int BITHUMB_POS = 1;
    int BINANCE_POS = 2;

    /**
     * Each HOME_ value is a full address with scheme; HOME_KUCOIN and HOME_BITMEX also carry query
     * strings, and HOME_KUCOIN's asks for the first page of ten items, so whatever loads it gets a
     * paged result.
     */
    String HOME_UPBIT_INDO = "https://id.upbit.com/service_center/notice";
    String HOME_UPBIT = "https://www.upbit.com/service_center/notice";
    String HOME_BITSONIC = "https://bitsonic.co.kr/front/cs/notice";
    String HOME_CASHIEREST = "https://m.cashierest.com/Notice/List";
    String HOME_COINBIT = "https://www.coinbit.co.kr/announcements/";
    String HOME_COINZEST = "https://www.coinzest.co.kr/app/cxweb/cs/CS1501.jsp";
    String HOME_COINLIST = "https://blog.coinlist.co/tag/announcements/";
    String HOME_COINONE = "https://coinone.co.kr/talk/notice";
    String HOME_KORBIT = "https://www.korbit.co.kr/notice/";
    String HOME_BITHUMB = "https://cafe.bithumb.com/view/boards/43";
    String HOME_BINANCE = "https://www.binance.com/en/support";
    String HOME_COINBASE_STATUS = "https://status.exchange.coinbase.com/";
    String HOME_COINBASE = "https://twitter.com/CoinbaseExch";
    String HOME_COINBASE_PRO = "https://twitter.com/CoinbaseAssets";
    String HOME_FTX = "https://help.ftx.com/hc/en-us/sections/360011389572-New-Listing-Announcements";
    String HOME_HUOBI_KR = "https://support.huobi.co.kr/hc/ko";
    String HOME_HUOBI = "https://huobiglobal.zendesk.com/hc/en-us";

    String HOME_OKCOIN = "https://okcoinkr.zendesk.com/hc/ko/categories/115000384872";
    String HOME_OKCOIN_JP = "https://support.okcoin.jp/hc/ja/categories/360002138653";
    String HOME_KUCOIN = "https://www.kucoin.com/_api/cms/articles?page=1&pageSize=10&category=listing&lang=en_US";
    String HOME_BITMEX = "https://blog.bitmex.com/category/platform-updates/?lang=ko_kr";
    String HOME_BIBOX = "https://bibox.zendesk.com/hc/ko/categories/115000449314";

    /**
     * Two child names that split chat into separate free and pro branches; each is a plain string
     * joined onto some parent path elsewhere.
     */
    String CHAT_CHILD_NAME_FREE = "chat1";
    String CHAT_CHILD_NAME_PRO = "chat2";

    String PREF_CHAT_DB = "chat_db";
    String PREF_CHAT_TERM_AGREE = "PREF_CHAT_TERM_AGREE";
    String PREF_CHAT_FREE_RECENT_SEND_TIME = "free_user_chat_send_time";

    String PREF_CHAT_BLOCK_USERS = "chat_block_users";
    /**
     * Key names only; the client id and secret themselves are stored under these keys, not here.
     */
    String PREF_CLIENT_ID = "clientId";
    String PREF_CLIENT_SECRET = "clientSecret";

    /**
     * Three tokens joined by |, the same alternation form as TWIITER_REGEX, so it can be added to
     * another pattern with one more |; it has no boundaries, so each token also matches inside
     * longer text.
     */
    String ADDITION_NEWS_KEYWORDS = "코인|과|와";

    /**
     * Notification ids grouped by role: service ids 1 to 3 and the notice id 100.
     */
    int NOTIFICATION_SERVICE_ID = 1;
    int NOTIFICATION_BOT_SERVICE_ID = 2;
    int NOTIFICAITON_NOTICE_ID = 100;
    int NOTIFICATION_NEWS_SERVICE_ID = 3;

    /**
     * Each channel's id, name and description hold the same string; they are separate constants so
     * a name or description can change without changing the id.
     */
    String NOTIFICATION_TELEGRAM_CHANNEL_ID = "TELEGRAM";
    String NOTIFICATION_TELEGRAM_CHANNEL_NAME = "TELEGRAM";
    String NOTIFICATION_TELEGRAM_CHANNEL_DESCRIPTION = "TELEGRAM";

    String NOTIFICATION_PUMP_CHANNEL_ID = "PUMPING";
    String NOTIFICATION_PUMP_CHANNEL_NAME = "PUMPING";
    String NOTIFICATION_PUMP_CHANNEL_DESCRIPTION = "PUMPING";

    String NOTIFICATION_PUMP_DOWN_CHANNEL_ID = "PUMPING_DOWN";
    String NOTIFICATION_PUMP_DOWN_CHANNEL_NAME = "PUMPING_DOWN";
    String NOTIFICATION_PUMP_DOWN_CHANNEL_DESCRIPTION = "PUMPING_DOWN";

    String NOTIFICATION_NOTICE_CHANNEL_ID = "NOTICE";
    String NOTIFICATION_NOTICE_CHANNEL_NAME ="NOTICE";
    String NOTIFICATION_NOTICE_CHANNEL_DESCRIPTION ="NOTICE";

    String NOTIFICATION_NEWS_CHANNEL_ID = "NEWS";
    String NOTIFICATION_NEWS_CHANNEL_NAME ="NEWS";
    String NOTIFICATION_NEWS_CHANNEL_DESCRIPTION ="NEWS";

    String NOTIFICATION_RPO_CHANNEL_ID = "PRO";
    String NOTIFICATION_RPO_CHANNEL_NAME = "PRO";
    String NOTIFICATION_RPO_CHANNEL_DESCRIPTION = "PRO";

    String NOTIFICATION_TRADE_CHANNEL_ID = "TRADE";
    String NOTIFICATION_TRADE_CHANNEL_NAME = "TRADE";
    String NOTIFICATION_TRADE_CHANNEL_DESCRIPTION = "TRADE";

    String NOTIFICATION_TWITTER_CHANNEL_ID = "TWITTER";
    String NOTIFICATION_TWITTER_CHANNEL_NAME = "TWITTER";
    String NOTIFICATION_TWITTER_CHANNEL_DESCRIPTION = "TWITTER";

    String NOTIFICATION_INDICATOR_CHANNEL_ID = "INDICATOR";
    String NOTIFICATION_INDICATOR_CHANNEL_NAME = "INDICATOR";
    String NOTIFICATION_INDICATOR_CHANNEL_DESCRIPTION = "INDICATOR";

    String NOTIFICATION_EXCHANGE_TABLE_CHANNEL_ID = "EXCHANGE_KP_ALARM";
    String NOTIFICATION_EXCHANGE_TABLE_CHANNEL_NAME = "EXCHANGE_KP_ALARM";
    String NOTIFICATION_EXCHANGE_TABLE_CHANNEL_DESCRIPTION = "EXCHANGE_KP_ALARM";

    /**
     * Ids 1 to 5 for individual alert kinds.
     */
    int NOTIFICAITON_BITHUMB_PUMPING_ID = 2;
    int NOTIFICAITON_UPBIT_PUMPING_ID = 1;
    int NOTIFICAITON_PRO_MARKET_ID = 3;
    int NOTIFICAITON_PRO_WALLET_ID = 4;
    int NOTIFICAITON_TWITTER_ID = 5;

    /**
     * Per-exchange ids at 100 and 101, above the small ids used for alert kinds.
     */
    int NOTIFICATION_UPBIT = 100;
    int NOTIFICATION_BINANCE = 101;

    int NOTIFICAITON_FILE_DOWN_ID = 101;

    /**
     * Unlike the other channel strings, this value contains a space, and it must be reproduced
     * exactly wherever the id is compared.
     */
    String NOTIFICATION_FOREGROUND_SERVICE_CHANNEL_ID = "FOREGROUND SERVICE";
    String NOTIFICATION_FOREGROUND_SERVICE_CHANNEL_NAME ="FOREGROUND SERVICE";
    String NOTIFICATION_FOREGROUND_SERVICE_CHANNEL_DESCRIPTION ="FOREGROUND SERVICE";

    /**
     * History entries are split by type: 0 for pump entries, 1 for indicator entries.
     */
    int HISTORY_TYPE_PUMP = 0;
    int HISTORY_TYPE_INDICATOR = 1;

    /**
     * Success is 0 and failure is -1, so a caller can test result < 0 for failure.
     */
    int RESULT_SUCCESS = 0;
    int RESULT_FAIL = -1;

    /**
     * Candle intervals as ordinal codes 0 to 10, ascending by duration with no gaps; any table of
     * labels or API units indexed by these codes must keep this order. Example:
     * CANDLE_TIME_15MINUTE is 4, so it reads the fifth entry.
     */
    int CANDLE_TIME_1MINUTE = 0;
    int CANDLE_TIME_3MINUTE = 1;
    int CANDLE_TIME_5MINUTE = 2;
    int CANDLE_TIME_10MINUTE = 3;
    int CANDLE_TIME_15MINUTE = 4;
    int CANDLE_TIME_30MINUTE = 5;
    int CANDLE_TIME_60MINUTE = 6;
    int CANDLE_TIME_240MINUTE = 7;
    int CANDLE_TIME_DAY = 8;
    int CANDLE_TIME_WEEKS = 9;
    int CANDLE_TIME_MONTHS = 10;

    /**
     * Filter codes 0 to 2 with DEFAULT at 0, so an unset int selects the default filter.
     */
    int FILTER_DEFAULT = 0;
    int FILTER_KRW = 1;
    int FILTER_BTC = 2;

    /**
     * Sort codes 0 to 4 with DEFAULT at 0; each value is distinct, so a switch can hold all five
     * labels.
     */
    int SORT_DEFAULT = 0;
    int SORT_FAVORITE = 1;
    int SORT_DAY_BEFORE = 2;
    int SORT_VOLUME = 3;
    int SORT_MARKET_CAP = 4;

    /**
     * Default alarm values; each shares a name ending with one of the PREF_EXCHANGE_ALARM_* keys
     * further down (CHGRATE, VOLUME, PIN_TIME, ENABLE, HIDE_ENABLE, HIDE_VOLUME).
     */
    int DEFAULT_ALARM_CHGRATE = 10;
    int DEFAULT_ALARM_VOLUME = 10000;
    int DEFAULT_ALARM_PIN_TIME = 30;
    boolean DEFAULT_ALARM_ENABLE = false;

    boolean DEFAULT_ALARM_HIDE_ENABLE = false;
    int DEFAULT_ALARM_HIDE_VOLUME = 5;

    /**
     * Error-side event codes sit in the 400s, apart from the content codes 1 to 7 and the service
     * code 100.
     */
    int EVENT_API_ERROR = 400;
    int EVENT_EXPIRED = 401;
    int EVENT_STOP_BOT_SERVICE = 401;
    int EXCHANGE_OPT_UPBIT = 0;
    int EXCHANGE_OPT_BITHUMB = 1;
    /**
     * File type codes start at 1, so 0 names no file type.
     */
    int FILE_TYPE_CSV = 1;
    int FILE_TYPE_TXT = 2;

    String PREF_TELEGRAM_ENABLE = "PREF_TELEGRAM_ENABLE";
    String PREF_UPBIT_TRADE_ENABLE = "upbit_trade_enable";
    String PREF_UPBIT_TRADE_VOLUME = "upbit_trade_volume";
    /**
     * These values carry numeric suffixes (config1, opt2) that the constant names lack; lookups
     * use the suffixed strings.
     */
    String PREF_UPBIT_PASSIVE_TRADE_CONFIG = "upbit_trade_config1";
    String PREF_UPBIT_COIN_OPT = "upbit_coin_opt2";
    String PREF_UPBIT_SERVICE_ENABLE = "upbit_service_enable";

    String PREF_UPBIT_DOWN_PUMP_RATE_ENABLE = "upbit_down_pump_rate_enable";
    String PREF_UPBIT_DOWN_PUMP_RATE= "upbit_down_pump_rate";
    String PREF_UPBIT_DOWN_PUMP_VOLUME= "upbit_down_pump_volume";

    /**
     * Product id strings; SKU_REMOVE_AD, SKU_SUB_PRO and SKU_SUB_ONE_CLICK hold the same values as
     * PREF_AD_REMOVE, PREF_PRO_ENABLE and PREF_ONE_CLICK_ENABLE.
     */
    String SKU_REMOVE_AD = "ad_remove";
    String SKU_DONATE = "donation";
    String SKU_SUB_PRO = "pro";
    String SKU_SUB_ONE_CLICK = "one_click";

    String SKU_TEST = "test";
    String PREF_OLD_PRO_PURCHASE_DATE = "pro_old_date2";

    /**
     * Key names for a bot token and per-feed chat ids; each feed's chat id is stored under its own
     * key, so feeds can point at different chats.
     */
    String PREF_TELEGRAM_BOT_TOKEN = "telegram_bot_token";
    String PREF_TELEGRAM_UPBIT_PUMP_CHAT_ID = "telegram_upbit_chat_id";
    String PREF_TELEGRAM_BINANCE_PUMP_CHAT_ID = "telegram_bianace_chat_id";
    String PREF_TELEGRAM_BINANCE_US_PUMP_CHAT_ID = "telegram_bianace_us_chat_id";
    String PREF_TELEGRAM_BINANCE_FUTURE_PUMP_CHAT_ID = "telegram_bianace_future_chat_id";


    String PREF_TELEGRAM_BITHUMB_PUMP_CHAT_ID = "telegram_bithumb_chat_id";

    String PREF_TELEGRAM_PRO_CHAT_ID = "telegram_pro_chat_id";

    String PREF_TELEGRAM_TWITTER_CHAT_ID = "telegram_twitter_chat_id";

    String PREF_TELEGRAM_NOTICE_CHAT_ID = "telegram_notice_chat_id";
    String PREF_TELEGRAM_LIST = "telegram_list";
    String PREF_TELEGRAM_NOTICE_ENABLE = "telegram_notice_enable";

    /**
     * Config type and order type each use 0 for the default or limit case and 1 for the other.
     */
    int CONFIG_TYPE_DEFAULT = 0;
    int CONFIG_TYPE_AUTO = 1;
    int CONFIG_ORD_TYPE_LIMIT = 0;
    int CONFIG_ORD_TYPE_MARKET = 1;

    String UPBIT_BTC_WALLET_ADDRESS = "BTC_WALLET_ADDRESS_PLACEHOLDER";
    String UPBIT_ETH_WALLET_ADDRESS = "ETH_WALLET_ADDRESS_PLACEHOLDER";

    /**
     * Order type strings: a limit order uses limit on either side, while a market order uses price
     * for ORD_TYPE_BID_MARKET and market for ORD_TYPE_ASK_MARKET, so the market string depends on
     * the side.
     */
    String ORD_TYPE_LIMIT = "limit";
    String ORD_TYPE_BID_MARKET = "price";
    String ORD_TYPE_ASK_MARKET = "market";
    String PREF_AUTO_TRADE_ENABLE = "upbit_auto_trade_enable";

    String PREF_PUMP_EXCHANGE = "pump_exchange";

    /**
     * This value is PREF_NEWS_SAVE_KEYWORDS's value plus _ALARM, so a prefix search for that key
     * also finds this one.
     */
    String PREF_NEWS_KEYWORDS_ALARM = "PREF_NEWS_SAVE_KEYWORDS_ALARM";

    /**
     * Default history sizes in entries: 20 for scroll additions and pump history, 30 for trades,
     * 50 for news; PUMP_HISTORY_TIKER_ITEM_LIMIT caps items at 200.
     */
    int DEFAULT_SCROLL_ADD_HISTORY_SIZE = 20;
    int DEFAULT_PUMP_HISTORY_SIZE = 20;
    int DEFAULT_TRADE_HISTORY_SIZE = 30;
    int DEFAULT_NEWS_HISTORY_SIZE = 50;
    int PUMP_HISTORY_TIKER_ITEM_LIMIT = 200;

    String PREF_UPBIT_HISTORY_SIZE = "upbit_history_size";
    String PREF_UPBIT_MARKET_LIST = "upbit_market_list";
    String PREF_BINANCE_MARKET_LIST = "binance_market_list";
    String PREF_BINANCE_US_MARKET_LIST ="binance_us_market_list";
    String PREF_BINANCE_FUTURE_MARKET_LIST ="binance_future_market_list";

    String PREF_KUCOIN_MARKET_LIST ="kucoin_market_list";
    String PREF_KUCOIN_HISTORY_SIZE = "kucoin_history_size";

    String PREF_BINANCE_SERVICE_ENABLE = "binance_service_enable";
    String PREF_BINANCE_HISTORY_SIZE = "binance_history_size";
    String PREF_BINANCE_CANDLE_TIME = "binance_candle_time";
    String PREF_BINANCE_PUMP_RATE = "binance_pump_rate";
    String PREF_BINANCE_PUMP_VOLUME = "binance_pump_volume";

    String PREF_BINANCE_PUMP_RATE_ENABLE = "binance_pump_rate_enable";
    String PREF_BINANCE_PUMP_UPDATE_ENABLE = "binance_pump_update_enable";

    String PREF_BINANCE_SPEECH_VOLUME = "binance_speech_volume";
    String PREF_BINANCE_SPEECH_PRICE = "binance_speech_price";
    String PREF_BINANCE_SPEECH_CHANGE_RATE = "binance_speech_change_rate";
    String PREF_BINANCE_SPEECH_ENABLE = "binance_speech_enable";

    String PREF_BINANCE_TTS_SPEED = "binance_tts_speed";
    String PREF_BINANCE_TTS_TON = "binance_tts_ton";

    String PREF_BINANCE_US_SERVICE_ENABLE = "binance_us_service_enable";
    String PREF_BINANCE_US_HISTORY_SIZE = "binance_us_history_size";
    /**
     * Its value begins binance_futureus rather than binance_us, so it does not collide with
     * PREF_BINANCE_FUTURE_CANDLE_TIME's value binance_future_candle_time.
     */
    String PREF_BINANCE_US_CANDLE_TIME = "binance_futureus_candle_time";
    String PREF_BINANCE_US_COIN_OPT = "binance_us_coin_opt";

    String PREF_BINANCE_US_PUMP_RATE = "binance_us_pump_rate";
    String PREF_BINANCE_US_PUMP_VOLUME = "binance_us__pump_volume";

    String PREF_BINANCE_US_PUMP_RATE_ENABLE = "binance_us_pump_rate_enable";
    String PREF_BINANCE_US_PUMP_UPDATE_ENABLE = "binance_us_pump_update_enable";

    String PREF_BINANCE_US_SPEECH_ENABLE = "binance_us_speech_enable";
    String PREF_BINANCE_US_SPEECH_PRICE = "binance_us_speech_price";
    String PREF_BINANCE_US_SPEECH_CHANGE_RATE = "binance_us_speech_change_rate";
    String PREF_BINANCE_US_SPEECH_VOLUME = "binance_us_speech_volume";
    String PREF_BINANCE_US_TTS_SPEED = "binance_us_tts_speed";
    String PREF_BINANCE_US_TTS_TON = "binance_us_tts_ton";

    String PREF_BINANCE_US_DOWN_PUMP_RATE_ENABLE = "binance_us_down_pump_rate_enable";
    String PREF_BINANCE_US_DOWN_PUMP_RATE = "binance_us_down_pump_rate";
    String PREF_BINANCE_US_DOWN_PUMP_VOLUME = "binance_us_down_pump_volume";


    String PREF_BINANCE_FUTURE_CANDLE_TIME = "binance_future_candle_time";
    String PREF_BINANCE_FUTURE_COIN_OPT = "binance_future_coin_opt";

    String PREF_BINANCE_FUTURE_PUMP_RATE = "binance_futuer_pump_rate";
    String PREF_BINANCE_FUTURE_PUMP_VOLUME = "binance_future__pump_volume";

    String PREF_BINANCE_FUTURE_PUMP_RATE_ENABLE = "binance_future_pump_rate_enable";
    String PREF_BINANCE_FUTURE_PUMP_UPDATE_ENABLE= "binance_future_pump_update_enable";

    String PREF_BINANCE_FUTURE_SPEECH_ENABLE = "binance_future_speech_enable";
    String PREF_BINANCE_FUTURE_SPEECH_PRICE = "binance_future_speech_price";
    String PREF_BINANCE_FUTURE_SPEECH_CHANGE_RATE = "binance_future_speech_change_rate";
    String PREF_BINANCE_FUTURE_SPEECH_VOLUME = "binance_future_speech_volume";
    String PREF_BINANCE_FUTURE_TTS_SPEED = "binance_future_tts_speed";
    String PREF_BINANCE_FUTURE_TTS_TON = "binance_future_tts_ton";

    String PREF_BINANCE_FUTURE_SERVICE_ENABLE = "binance_future_service_enable";
    String PREF_BINANCE_FUTURE_DOWN_PUMP_RATE_ENABLE = "binance_future_down_pump_rate_enable";
    String PREF_BINANCE_FUTURE_DOWN_PUMP_RATE = "binance_future_down_pump_rate";
    String PREF_BINANCE_FUTURE_DOWN_PUMP_VOLUME = "binance_future_down_pump_volume";

    String PREF_BINANCE_FUTURE_FAVORITE_COIN = "binance_future_favorite_coin";

    String PREF_BINANCE_FUTURE_HISTORY_SIZE = "binance_futuer_history_size";

    /**
     * Comma-separated symbols with no spaces, so splitting on a comma gives tokens ready to
     * compare against upper-case symbols without trimming.
     */
    String RECOMMEND_COMMON_EXCLUDE_DEFAULT_SYMBOLS = "BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD";
    String PREF_BINANCE_COIN_OPT = "binance_coin_opt";

    String PREF_BINANCE_FAVORITE_COIN = "binance_favorite_coin";

    String PREF_BINANCE_DOWN_PUMP_RATE_ENABLE = "binance_down_pump_rate_enable";
    String PREF_BINANCE_DOWN_PUMP_RATE= "binance_down_pump_rate";
    String PREF_BINANCE_DOWN_PUMP_VOLUME= "binance_down_pump_volume";

    String PREF_BITHUMB_DOWN_PUMP_RATE_ENABLE = "bithumb_down_pump_rate_enable";
    String PREF_BITHUMB_DOWN_PUMP_RATE= "bithumb_down_pump_rate";
    String PREF_BITHUMB_DOWN_PUMP_VOLUME= "bithumb_down_pump_volume";


    /**
     * A float default of 1.0f, written with the f suffix so it stays a float constant.
     */
    float DEFAULT_PRICES_SET = 1.0f;

    String PREF_PRICES_CHANGE_INFO = "prices_change";
    /**
     * The value prices_ is a prefix of PREF_PRICES_CHANGE_INFO's prices_change, so a prefix scan
     * on this key also returns that one.
     */
    String PREF_PRICES_INFO = "prices_";
    String PREF_PRICES_BTC_CHANGE_RATE_SET = "btc_change_rate_set";
    String PREF_PRICES_BTC_KP_SET = "btc_kp_alarm_set";

    String PREF_BITHUMB_SPEECH_VOLUME = "bithumb_speech_volume";
    String PREF_BITHUMB_SPEECH_PRICE = "bithumb_speech_price";
    String PREF_BITHUMB_SPEECH_CHANGE_RATE = "bithumb_speech_change_rate";
    String PREF_BITHUMB_SPEECH_ENABLE = "bithumb_speech_enable";

    String PREF_BITHUMB_TTS_SPEED = "bithumb_tts_speed";
    String PREF_BITHUMB_TTS_TON = "bithumb_tts_ton";

    /**
     * Cross conditions as 0 and 1; these share numbers with INDICATOR_CONDITION_UP_PASS and
     * DOWN_PASS, so the type of indicator decides which set a value belongs to.
     */
    int INDICATOR2_CONDITION_GOLDEN_CROSS = 0;
    int INDICATOR2_CONDITION_DEATH_CROSS = 1;

    /**
     * Condition codes 0 to 7 without gaps: two crossing codes, two direction codes, then four
     * channel codes.
     */
    int INDICATOR_CONDITION_UP_PASS = 0;
    int INDICATOR_CONDITION_DOWN_PASS = 1;
    int INDICATOR_CONDITION_UP= 2;
    int INDICATOR_CONDITION_DOWN= 3;
    int INDICATOR_CONDITION_CHANNEL_IN = 4;
    int INDICATOR_CONDITION_CHANNEL_OUT= 5;
    int INDICATOR_CONDITION_CHANNEL_IN_COMMING = 6;
    int INDICATOR_CONDITION_CHANNEL_OUT_GOIING = 7;

    /**
     * Types 0 to 5 are contiguous, while ATR and BBAND sit at 100 and 101, outside that range, so
     * an array sized for 0 to 5 cannot be indexed by them.
     */
    int INDICATOR_TYPE_RSI = 0;
    int INDICATOR_TYPE_CCI = 1;
    int INDICATOR_TYPE_MFI = 2;
    int INDICATOR_TYPE_MACD = 3;
    int INDICATOR_TYPE_WILLR = 4;
    int INDICATOR_TYPE_STOCHASTIC_FAST = 5;
    int INDICATOR_TYPE_ATR = 100;
    int INDICATOR_TYPE_BBAND = 101;

    /**
     * The value ends in 2, which the constant name does not show; lookups use that suffixed
     * string.
     */
    String PREF_UPBIT_INDICATOR_ENABLE = "upbit_indicator_enable2";

    /**
     * Period modes 0 to 2; ONCE at 2 is the only mode whose name is not a repeat rate.
     */
    int INDICATOR_PERIOD_PER_MINUTE = 0;
    int INDICATOR_PERIOD_PER_CANDLE = 1;
    int INDICATOR_PERIOD_ONCE = 2;

    /**
     * User levels start at 1, so 0 matches none of them and an unset int field holds no level.
     */
    int ADMIN = 1;
    int USER = 2;
    int PRO_USER = 3;

    /**
     * PREF_BITHUMB_MARKET_LIST's value ends in an underscore, unlike the market-list keys for the
     * other exchanges.
     */
    String PREF_BITHUMB_HISTORY_SIZE = "bithumb_history_size";
    String PREF_BITHUMB_CANDLE_TIME = "bithumb_candle_time";
    String PREF_BITHUMB_COIN_OPT = "bithumb_coin_opt";
    String PREF_BITHUMB_PUMP_RATE = "bithumb_pump_rate";
    String PREF_BITHUMB_PUMP_VOLUME = "bithumb_pump_volume";

    String PREF_BITHUMB_PUMP_RATE_ENABLE = "bithumb_pump_rate_enable";
    String PREF_BITHUMB_SERVICE_ENABLE = "bithumb_service_enable";
    String PREF_BITHUMB_MARKET_LIST = "bithumb_market_list_";
    String PREF_BITHUMB_TWITTER_LIST = "bithumb_twitter_list";
    /**
     * Values for ENABLE and HIDE_ENABLE carry spellings and a suffix 2 that differ from the
     * constant names; lookups use the values as written.
     */
    String PREF_EXCHANGE_ALARM_ENABLE = "PREF_EXCHANGE_ALARM_EANBLE2";
    String PREF_EXCHANGE_ALARM_VOLUME = "PREF_EXCHANGE_ALARM_VOLUME";
    String PREF_EXCHANGE_ALARM_HIDE_ENABLE = "PREF_EXCHANGE_ALARM_HIDE_EANBLE";
    String PREF_EXCHANGE_ALARM_HIDE_VOLUME = "PREF_EXCHANGE_ALARM_HIDE_VOLUME";

    String PREF_EXCHANGE_ALARM_CHGRATE = "PREF_EXCHANGE_ALARM_CHGRATE";


    String PREF_EXCHANGE_ALARM_PIN_TIME = "PREF_EXCHANGE_ALARM_PIN_TIME";

    String PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL = "PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL";
    String PREF_COMMON_EXCLUDE_SYMBOLS = "PREF_COMMON_EXCLUDE_SYMBOL";
    String PREF_EXCHANGE_NOTICE_LIST = "notice_list";

    String PREF_EXCHANGE_FAVORITE_SYMBOLS = "PREF_EXCHANGE_FAVORITE_SYMBOLS2";

    /**
     * TTS_TON_MIN is written as the int literal 0, which Java widens to 0.0f on assignment to the
     * float field.
     */
    float TTS_SPEED_MIN = 0.6f;
    float TTS_TON_MIN = 0;

    String PREF_EXCHANGE_NOTICE_KEYWORD_SETTING = "PREF_EXCHANGE_NOTICE_KEYWORD_SETTING";

    String PREF_DISTURB_SETTING = "PREF_DISTURB_SETTING";
    String PREF_EXCHANGE_UPDATE_ENABLE = "PREF_EXCHANGE_UPDATE_ENABLE";
    String PREF_EXCHANGE_QUOTE_FILTER = "PREF_EXCHANGE_QUOTE_FILTER";
    String PREF_EXCHANGE_PRICE_SORT = "PREF_EXCHANGE_PRICE_SORT";

    String PREF_PERMISSION = "PREF_PERMISSION";

    String PREF_END_NOTICE_TIME = "PREF_END_NOTICE_TIME";

    String PREF_DAILY_AIRDROP_TIME = "PREF_DAILY_AIRDROP_TIME";

    String PREF_SYLERIO_COIN = "PREF_SYLERIO_COIN";
    /**
     * Its value PREF_END_TIME is a different string from PREF_END_TIME's own value end_time, so
     * the two constants name two separate keys.
     */
    String PREF_FREE_OFFER_END_TIME = "PREF_END_TIME";

    /**
     * Two presets, each with its own access-key and secret-key names, kept apart from
     * PREF_BITHUMB_ACCESS_KEY and PREF_BITHUMB_SECRET_KEY; PREF_BITHUMB_PRESET_SELECTION is a
     * further separate key.
     */
    String PREF_BITHUMB_PRESET1_ACCESS_KEY = "PREF_BITHUMB_PRESET1_ACCESS_KEY";
    String PREF_BITHUMB_PRESET2_ACCESS_KEY = "PREF_BITHUMB_PRESET2_ACCESS_KEY";
    String PREF_BITHUMB_PRESET1_SECRET_KEY = "PREF_BITHUMB_PRESET1_SECRET_KEY";
    String PREF_BITHUMB_PRESET2_SECRET_KEY  = "PREF_BITHUMB_PRESET2_SECRET_KEY";

    String PREF_BITHUMB_PRESET_SELECTION = "PREF_BITHUMB_PRESET_SELECTION";
}
