/*
 * Maps this app's layout resource IDs and layout tag strings to binding objects for the androidx
 * data binding library, covering 120 layouts. A layout ID first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 120. The switch in getDataBinder then
 * turns that number into the matching binding class, but only once the root view's tag equals the
 * exact "layout/<name>_0" string expected for that layout. getLayoutId runs the other way, from
 * such a tag string to a layout ID through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding property number into its name through InnerBrLookup. All tables are static, filled once
 * when their class initializes and only read afterwards, and they must list the same layouts under
 * the same tag strings for the two directions to agree.
 */
package sylerio.isi.com.sylerio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.databinding.ActivityBinancePumpHistoryInfoBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityBithumbPumpHistoryInfoBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityBotBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityBotNoticePopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityDetailPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityMainBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityNewsPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityNoticePopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityProPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityRewardChargeBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivitySettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityTelegramPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityTwitter2PopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityUpbitPumpHistoryInfoBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityUpbitWebsocketPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.ActivityWebViewBindingImpl;
import sylerio.isi.com.sylerio.databinding.AdapterExchangePrice2SettingItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.AdapterExchangeSelectItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.CustomProgressButtonBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogAirdropBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogAutoTradeAddLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogAutoTradeConfigSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogBithumbApiSetBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogBithumbTwitterSelectFragmentBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogChatInfoEditBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogChatManageBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogChatTermBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogImageviewBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogIndicatorAddBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogIndicatorSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogKpAlarmSettingLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNewsKeywordAddLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNewsNotifyKeywordAddLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNoticeHistoryLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNoticeHistoryRowBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNoticeSmallHistoryRowBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogNotifyKeywordAddLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogOneClickTestBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeHistoryLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeHistoryRowBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeSettingHelpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeSettingLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogPumpSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogSatoshiBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogSubscribeDescriptionBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogSymbolSelect2BindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogSymbolSelectBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTelegramConfigItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTelegramHistoryLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTelegramSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTextWithImageRowBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTradeConfigSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTradeOptionSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTradeSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTtsSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogTwitterHistoryLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogUpbitTwitterSelectFragmentBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogVideoviewBindingImpl;
import sylerio.isi.com.sylerio.databinding.DialogVipTwitterSelectFragmentBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentAllPumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentAutoTradeSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentBasePumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentBinanceFavoriteCoinBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentBinancePumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentBithumbFavoriteCoinBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentBithumbPumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentChatBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeBubbleBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentExchangeQuoteBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentFavoriteCoinBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentFavoritePresetBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentKucoinPumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentNewsBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentNewsFilterBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentNewsKeywordSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentNotificationSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentNotifyKeywordSettingBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentUpbitFavoriteCoinBindingImpl;
import sylerio.isi.com.sylerio.databinding.FragmentUpbitPumpLayoutBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeBinancePumpBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeBithumbFavoriteBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeBithumbPumpBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeKucoinPumpBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeUpbitFavoriteBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeUpbitPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeUpbitPumpBindingImpl;
import sylerio.isi.com.sylerio.databinding.IncludeUrlPopupBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerAccountItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerAlarmCountItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerAutoTradeConfigListItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerBotHistoryItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerChatItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerEmptyItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangeItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePrice2ItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerExchangePriceItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteBithumbTwitterItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteCoinItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteCoinPresetListItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteUpbitTwitterItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerFavoriteVipTwitterItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerIndicatorListItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerIndicatorOptionItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerKeywordSelectItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerNewsItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerOrderItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerOrderbookItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpHistoryItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpHistorySmallItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerPumpSettingItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerSelectExchangeMarketItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerSettingItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerSymbolSelectItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerTelegramHistoryItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerTradeHistoryItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerTradeItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerTwitter2ItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.RecyclerTwitterSettingItemBindingImpl;
import sylerio.isi.com.sylerio.databinding.ToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper with this module's layouts; every answer comes from
 * static tables, so all instances behave identically and hold no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any result not above 0 as a layout it does not handle; a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBINANCEPUMPHISTORYINFO = 1;

  /**
   * The numbers follow the layout names in character-code order; only being distinct and positive
   * matters to the code, and a duplicate value would stop the switch in getDataBinder from
   * compiling.
   */
  private static final int LAYOUT_ACTIVITYBITHUMBPUMPHISTORYINFO = 2;

  /**
   * Each constant is used exactly twice: once as the value in a put call in the static block and
   * once as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBOT = 3;

  private static final int LAYOUT_ACTIVITYBOTNOTICEPOPUP = 4;

  private static final int LAYOUT_ACTIVITYDETAILPOPUP = 5;

  /**
   * Trace target: getDataBinder with R.layout.activity_main gets 6 from the lookup and lands on
   * the LAYOUT_ACTIVITYMAIN case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNEWSPOPUP = 7;

  private static final int LAYOUT_ACTIVITYNOTICEPOPUP = 8;

  private static final int LAYOUT_ACTIVITYPROPOPUP = 9;

  private static final int LAYOUT_ACTIVITYREWARDCHARGE = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYTELEGRAMPOPUP = 12;

  private static final int LAYOUT_ACTIVITYTWITTER2POPUP = 13;

  private static final int LAYOUT_ACTIVITYUPBITPUMPHISTORYINFO = 14;

  private static final int LAYOUT_ACTIVITYUPBITWEBSOCKETPOPUP = 15;

  /**
   * The sixteen activity_ layouts take 1 to 16; this one closes that run before the adapter_
   * layouts begin.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  /**
   * adapter_exchange_price2_setting_item gets 17 and adapter_exchange_select_item 18, because 'p'
   * sorts before 's'.
   */
  private static final int LAYOUT_ADAPTEREXCHANGEPRICE2SETTINGITEM = 17;

  private static final int LAYOUT_ADAPTEREXCHANGESELECTITEM = 18;

  /**
   * custom_progress_button sits alone at 19, between the adapter_ and dialog_ names in sort order.
   */
  private static final int LAYOUT_CUSTOMPROGRESSBUTTON = 19;

  /**
   * The forty dialog_ layouts run from 20 to 59.
   */
  private static final int LAYOUT_DIALOGAIRDROP = 20;

  private static final int LAYOUT_DIALOGAUTOTRADEADDLAYOUT = 21;

  private static final int LAYOUT_DIALOGAUTOTRADECONFIGSETTING = 22;

  private static final int LAYOUT_DIALOGBITHUMBAPISET = 23;

  private static final int LAYOUT_DIALOGBITHUMBTWITTERSELECTFRAGMENT = 24;

  private static final int LAYOUT_DIALOGCHATINFOEDIT = 25;

  private static final int LAYOUT_DIALOGCHATMANAGE = 26;

  private static final int LAYOUT_DIALOGCHATTERM = 27;

  private static final int LAYOUT_DIALOGIMAGEVIEW = 28;

  private static final int LAYOUT_DIALOGINDICATORADD = 29;

  private static final int LAYOUT_DIALOGINDICATORSETTING = 30;

  private static final int LAYOUT_DIALOGKPALARMSETTINGLAYOUT = 31;

  private static final int LAYOUT_DIALOGNEWSKEYWORDADDLAYOUT = 32;

  private static final int LAYOUT_DIALOGNEWSNOTIFYKEYWORDADDLAYOUT = 33;

  private static final int LAYOUT_DIALOGNOTICEHISTORYLAYOUT = 34;

  private static final int LAYOUT_DIALOGNOTICEHISTORYROW = 35;

  private static final int LAYOUT_DIALOGNOTICESMALLHISTORYROW = 36;

  private static final int LAYOUT_DIALOGNOTIFYKEYWORDADDLAYOUT = 37;

  private static final int LAYOUT_DIALOGONECLICKTEST = 38;

  private static final int LAYOUT_DIALOGPRONOTICEHISTORYLAYOUT = 39;

  private static final int LAYOUT_DIALOGPRONOTICEHISTORYROW = 40;

  private static final int LAYOUT_DIALOGPRONOTICESETTINGHELPLAYOUT = 41;

  private static final int LAYOUT_DIALOGPRONOTICESETTINGLAYOUT = 42;

  private static final int LAYOUT_DIALOGPUMPSETTING = 43;

  private static final int LAYOUT_DIALOGSATOSHI = 44;

  private static final int LAYOUT_DIALOGSUBSCRIBEDESCRIPTION = 45;

  /**
   * dialog_symbol_select takes 46 and dialog_symbol_select2 takes 47, since a name that is a
   * prefix of another sorts first.
   */
  private static final int LAYOUT_DIALOGSYMBOLSELECT = 46;

  /**
   * A separate number is needed for this layout even though its name differs from the one above by
   * a single character, because each layout has its own binding class and tag.
   */
  private static final int LAYOUT_DIALOGSYMBOLSELECT2 = 47;

  private static final int LAYOUT_DIALOGTELEGRAMCONFIGITEM = 48;

  private static final int LAYOUT_DIALOGTELEGRAMHISTORYLAYOUT = 49;

  private static final int LAYOUT_DIALOGTELEGRAMSETTING = 50;

  private static final int LAYOUT_DIALOGTEXTWITHIMAGEROW = 51;

  private static final int LAYOUT_DIALOGTRADECONFIGSETTING = 52;

  private static final int LAYOUT_DIALOGTRADEOPTIONSETTING = 53;

  private static final int LAYOUT_DIALOGTRADESETTING = 54;

  private static final int LAYOUT_DIALOGTTSSETTING = 55;

  private static final int LAYOUT_DIALOGTWITTERHISTORYLAYOUT = 56;

  private static final int LAYOUT_DIALOGUPBITTWITTERSELECTFRAGMENT = 57;

  private static final int LAYOUT_DIALOGVIDEOVIEW = 58;

  /**
   * Last dialog_ constant; the fragment_ layouts continue directly at 60.
   */
  private static final int LAYOUT_DIALOGVIPTWITTERSELECTFRAGMENT = 59;

  /**
   * The twenty-one fragment_ layouts run from 60 to 80.
   */
  private static final int LAYOUT_FRAGMENTALLPUMPLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTAUTOTRADESETTING = 61;

  private static final int LAYOUT_FRAGMENTBASEPUMPLAYOUT = 62;

  private static final int LAYOUT_FRAGMENTBINANCEFAVORITECOIN = 63;

  private static final int LAYOUT_FRAGMENTBINANCEPUMPLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTBITHUMBFAVORITECOIN = 65;

  private static final int LAYOUT_FRAGMENTBITHUMBPUMPLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTCHAT = 67;

  private static final int LAYOUT_FRAGMENTEXCHANGE = 68;

  private static final int LAYOUT_FRAGMENTEXCHANGEBUBBLE = 69;

  private static final int LAYOUT_FRAGMENTEXCHANGEQUOTE = 70;

  private static final int LAYOUT_FRAGMENTFAVORITECOIN = 71;

  private static final int LAYOUT_FRAGMENTFAVORITEPRESET = 72;

  private static final int LAYOUT_FRAGMENTKUCOINPUMPLAYOUT = 73;

  /**
   * fragment_news at 74 precedes fragment_news_filter at 75, again because the shorter name is a
   * prefix of the longer one.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 74;

  private static final int LAYOUT_FRAGMENTNEWSFILTER = 75;

  private static final int LAYOUT_FRAGMENTNEWSKEYWORDSETTING = 76;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 77;

  private static final int LAYOUT_FRAGMENTNOTIFYKEYWORDSETTING = 78;

  private static final int LAYOUT_FRAGMENTUPBITFAVORITECOIN = 79;

  private static final int LAYOUT_FRAGMENTUPBITPUMPLAYOUT = 80;

  /**
   * The eight include_ layouts run from 81 to 88.
   */
  private static final int LAYOUT_INCLUDEBINANCEPUMP = 81;

  private static final int LAYOUT_INCLUDEBITHUMBFAVORITE = 82;

  private static final int LAYOUT_INCLUDEBITHUMBPUMP = 83;

  private static final int LAYOUT_INCLUDEKUCOINPUMP = 84;

  private static final int LAYOUT_INCLUDEUPBITFAVORITE = 85;

  private static final int LAYOUT_INCLUDEUPBITPOPUP = 86;

  private static final int LAYOUT_INCLUDEUPBITPUMP = 87;

  private static final int LAYOUT_INCLUDEURLPOPUP = 88;

  /**
   * The thirty-one recycler_ layouts run from 89 to 119.
   */
  private static final int LAYOUT_RECYCLERACCOUNTITEM = 89;

  private static final int LAYOUT_RECYCLERALARMCOUNTITEM = 90;

  private static final int LAYOUT_RECYCLERAUTOTRADECONFIGLISTITEM = 91;

  private static final int LAYOUT_RECYCLERBOTHISTORYITEM = 92;

  private static final int LAYOUT_RECYCLERCHATITEM = 93;

  private static final int LAYOUT_RECYCLEREMPTYITEM = 94;

  private static final int LAYOUT_RECYCLEREXCHANGEITEM = 95;

  /**
   * recycler_exchange_price2_item gets 96, ahead of recycler_exchange_price_item at 97, because
   * '2' has a lower character code than '_'.
   */
  private static final int LAYOUT_RECYCLEREXCHANGEPRICE2ITEM = 96;

  private static final int LAYOUT_RECYCLEREXCHANGEPRICEITEM = 97;

  private static final int LAYOUT_RECYCLERFAVORITEBITHUMBTWITTERITEM = 98;

  private static final int LAYOUT_RECYCLERFAVORITECOINITEM = 99;

  private static final int LAYOUT_RECYCLERFAVORITECOINPRESETLISTITEM = 100;

  private static final int LAYOUT_RECYCLERFAVORITEUPBITTWITTERITEM = 101;

  private static final int LAYOUT_RECYCLERFAVORITEVIPTWITTERITEM = 102;

  private static final int LAYOUT_RECYCLERINDICATORLISTITEM = 103;

  private static final int LAYOUT_RECYCLERINDICATOROPTIONITEM = 104;

  private static final int LAYOUT_RECYCLERKEYWORDSELECTITEM = 105;

  private static final int LAYOUT_RECYCLERNEWSITEM = 106;

  /**
   * recycler_order_item at 107 precedes recycler_orderbook_item at 108, since '_' sorts before
   * 'b'.
   */
  private static final int LAYOUT_RECYCLERORDERITEM = 107;

  private static final int LAYOUT_RECYCLERORDERBOOKITEM = 108;

  private static final int LAYOUT_RECYCLERPUMPHISTORYITEM = 109;

  private static final int LAYOUT_RECYCLERPUMPHISTORYSMALLITEM = 110;

  private static final int LAYOUT_RECYCLERPUMPSETTINGITEM = 111;

  private static final int LAYOUT_RECYCLERSELECTEXCHANGEMARKETITEM = 112;

  private static final int LAYOUT_RECYCLERSETTINGITEM = 113;

  private static final int LAYOUT_RECYCLERSYMBOLSELECTITEM = 114;

  private static final int LAYOUT_RECYCLERTELEGRAMHISTORYITEM = 115;

  private static final int LAYOUT_RECYCLERTRADEHISTORYITEM = 116;

  private static final int LAYOUT_RECYCLERTRADEITEM = 117;

  /**
   * recycler_twitter2_item at 118 precedes recycler_twitter_setting_item at 119 for the same '2'
   * before '_' reason.
   */
  private static final int LAYOUT_RECYCLERTWITTER2ITEM = 118;

  private static final int LAYOUT_RECYCLERTWITTERSETTINGITEM = 119;

  /**
   * Highest local number; it equals the count of layouts and the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_TOAST = 120;

  /**
   * Maps each R.layout ID of this module to its local number; a SparseIntArray stores int keys
   * sorted and finds them by binary search without boxing, and the capacity 120 matches the 120
   * put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Each put pairs a resource ID with its constant; a layout that had a constant and a switch
    // case but no put here would never be reached, because the lookup would return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_binance_pump_history_info, LAYOUT_ACTIVITYBINANCEPUMPHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_bithumb_pump_history_info, LAYOUT_ACTIVITYBITHUMBPUMPHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_bot, LAYOUT_ACTIVITYBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_bot_notice_popup, LAYOUT_ACTIVITYBOTNOTICEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_detail_popup, LAYOUT_ACTIVITYDETAILPOPUP);
    // R.layout.activity_main is stored with 6 here, which is the value its switch case compares
    // against.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_news_popup, LAYOUT_ACTIVITYNEWSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_notice_popup, LAYOUT_ACTIVITYNOTICEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_pro_popup, LAYOUT_ACTIVITYPROPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_reward_charge, LAYOUT_ACTIVITYREWARDCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_telegram_popup, LAYOUT_ACTIVITYTELEGRAMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_twitter2_popup, LAYOUT_ACTIVITYTWITTER2POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_upbit_pump_history_info, LAYOUT_ACTIVITYUPBITPUMPHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_upbit_websocket_popup, LAYOUT_ACTIVITYUPBITWEBSOCKETPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // The two adapter_ entries map to 17 and 18; the key is the resource ID, so the order of these
    // put calls does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.adapter_exchange_price2_setting_item, LAYOUT_ADAPTEREXCHANGEPRICE2SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.adapter_exchange_select_item, LAYOUT_ADAPTEREXCHANGESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.custom_progress_button, LAYOUT_CUSTOMPROGRESSBUTTON);
    // First dialog_ entry, mapped to 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_airdrop, LAYOUT_DIALOGAIRDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_auto_trade_add_layout, LAYOUT_DIALOGAUTOTRADEADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_auto_trade_config_setting, LAYOUT_DIALOGAUTOTRADECONFIGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_bithumb_api_set, LAYOUT_DIALOGBITHUMBAPISET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_bithumb_twitter_select_fragment, LAYOUT_DIALOGBITHUMBTWITTERSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_chat_info_edit, LAYOUT_DIALOGCHATINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_chat_manage, LAYOUT_DIALOGCHATMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_chat_term, LAYOUT_DIALOGCHATTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_imageview, LAYOUT_DIALOGIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_indicator_add, LAYOUT_DIALOGINDICATORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_indicator_setting, LAYOUT_DIALOGINDICATORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_kp_alarm_setting_layout, LAYOUT_DIALOGKPALARMSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_news_keyword_add_layout, LAYOUT_DIALOGNEWSKEYWORDADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_news_notify_keyword_add_layout, LAYOUT_DIALOGNEWSNOTIFYKEYWORDADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_notice_history_layout, LAYOUT_DIALOGNOTICEHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_notice_history_row, LAYOUT_DIALOGNOTICEHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_notice_small_history_row, LAYOUT_DIALOGNOTICESMALLHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_notify_keyword_add_layout, LAYOUT_DIALOGNOTIFYKEYWORDADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_one_click_test, LAYOUT_DIALOGONECLICKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_history_layout, LAYOUT_DIALOGPRONOTICEHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_history_row, LAYOUT_DIALOGPRONOTICEHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_setting_help_layout, LAYOUT_DIALOGPRONOTICESETTINGHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_setting_layout, LAYOUT_DIALOGPRONOTICESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_pump_setting, LAYOUT_DIALOGPUMPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_satoshi, LAYOUT_DIALOGSATOSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_subscribe_description, LAYOUT_DIALOGSUBSCRIBEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_symbol_select, LAYOUT_DIALOGSYMBOLSELECT);
    // dialog_symbol_select2 is registered under its own resource ID, so it never shares a local
    // number with dialog_symbol_select.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_symbol_select2, LAYOUT_DIALOGSYMBOLSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_telegram_config_item, LAYOUT_DIALOGTELEGRAMCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_telegram_history_layout, LAYOUT_DIALOGTELEGRAMHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_telegram_setting, LAYOUT_DIALOGTELEGRAMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_text_with_image_row, LAYOUT_DIALOGTEXTWITHIMAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_trade_config_setting, LAYOUT_DIALOGTRADECONFIGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_trade_option_setting, LAYOUT_DIALOGTRADEOPTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_trade_setting, LAYOUT_DIALOGTRADESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_tts_setting, LAYOUT_DIALOGTTSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_twitter_history_layout, LAYOUT_DIALOGTWITTERHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_upbit_twitter_select_fragment, LAYOUT_DIALOGUPBITTWITTERSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_videoview, LAYOUT_DIALOGVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.dialog_vip_twitter_select_fragment, LAYOUT_DIALOGVIPTWITTERSELECTFRAGMENT);
    // First fragment_ entry, mapped to 60.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_all_pump_layout, LAYOUT_FRAGMENTALLPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_auto_trade_setting, LAYOUT_FRAGMENTAUTOTRADESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_base_pump_layout, LAYOUT_FRAGMENTBASEPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_binance_favorite_coin, LAYOUT_FRAGMENTBINANCEFAVORITECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_binance_pump_layout, LAYOUT_FRAGMENTBINANCEPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_bithumb_favorite_coin, LAYOUT_FRAGMENTBITHUMBFAVORITECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_bithumb_pump_layout, LAYOUT_FRAGMENTBITHUMBPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_exchange_bubble, LAYOUT_FRAGMENTEXCHANGEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_exchange_quote, LAYOUT_FRAGMENTEXCHANGEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_favorite_coin, LAYOUT_FRAGMENTFAVORITECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_favorite_preset, LAYOUT_FRAGMENTFAVORITEPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_kucoin_pump_layout, LAYOUT_FRAGMENTKUCOINPUMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_news_filter, LAYOUT_FRAGMENTNEWSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_news_keyword_setting, LAYOUT_FRAGMENTNEWSKEYWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_notify_keyword_setting, LAYOUT_FRAGMENTNOTIFYKEYWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_upbit_favorite_coin, LAYOUT_FRAGMENTUPBITFAVORITECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.fragment_upbit_pump_layout, LAYOUT_FRAGMENTUPBITPUMPLAYOUT);
    // First include_ entry, mapped to 81.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_binance_pump, LAYOUT_INCLUDEBINANCEPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_bithumb_favorite, LAYOUT_INCLUDEBITHUMBFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_bithumb_pump, LAYOUT_INCLUDEBITHUMBPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_kucoin_pump, LAYOUT_INCLUDEKUCOINPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_upbit_favorite, LAYOUT_INCLUDEUPBITFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_upbit_popup, LAYOUT_INCLUDEUPBITPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_upbit_pump, LAYOUT_INCLUDEUPBITPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.include_url_popup, LAYOUT_INCLUDEURLPOPUP);
    // First recycler_ entry, mapped to 89.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_account_item, LAYOUT_RECYCLERACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_alarm_count_item, LAYOUT_RECYCLERALARMCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_auto_trade_config_list_item, LAYOUT_RECYCLERAUTOTRADECONFIGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_bot_history_item, LAYOUT_RECYCLERBOTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_chat_item, LAYOUT_RECYCLERCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_empty_item, LAYOUT_RECYCLEREMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_exchange_item, LAYOUT_RECYCLEREXCHANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_exchange_price2_item, LAYOUT_RECYCLEREXCHANGEPRICE2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_exchange_price_item, LAYOUT_RECYCLEREXCHANGEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_favorite_bithumb_twitter_item, LAYOUT_RECYCLERFAVORITEBITHUMBTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_favorite_coin_item, LAYOUT_RECYCLERFAVORITECOINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_favorite_coin_preset_list_item, LAYOUT_RECYCLERFAVORITECOINPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_favorite_upbit_twitter_item, LAYOUT_RECYCLERFAVORITEUPBITTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_favorite_vip_twitter_item, LAYOUT_RECYCLERFAVORITEVIPTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_indicator_list_item, LAYOUT_RECYCLERINDICATORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_indicator_option_item, LAYOUT_RECYCLERINDICATOROPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_keyword_select_item, LAYOUT_RECYCLERKEYWORDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_news_item, LAYOUT_RECYCLERNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_order_item, LAYOUT_RECYCLERORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_orderbook_item, LAYOUT_RECYCLERORDERBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_pump_history_item, LAYOUT_RECYCLERPUMPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_pump_history_small_item, LAYOUT_RECYCLERPUMPHISTORYSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_pump_setting_item, LAYOUT_RECYCLERPUMPSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_select_exchange_market_item, LAYOUT_RECYCLERSELECTEXCHANGEMARKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_setting_item, LAYOUT_RECYCLERSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_symbol_select_item, LAYOUT_RECYCLERSYMBOLSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_telegram_history_item, LAYOUT_RECYCLERTELEGRAMHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_trade_history_item, LAYOUT_RECYCLERTRADEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_trade_item, LAYOUT_RECYCLERTRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_twitter2_item, LAYOUT_RECYCLERTWITTER2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.recycler_twitter_setting_item, LAYOUT_RECYCLERTWITTERSETTINGITEM);
    // Last of the 120 entries; the static block runs once when the class is initialized, so the
    // table is complete before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sylerio.isi.com.sylerio.R.layout.toast, LAYOUT_TOAST);
  }

  /**
   * Turns a root view inflated from one of this module's layouts into its binding object: the
   * layout ID picks the case, then the view's tag must equal the exact string that case expects.
   * Returns null for a layout ID missing from the lookup and throws when the layout is known but
   * the tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID absent from the table, such as one belonging to another module, yields 0 from
    // SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only IDs found in the table, which map to 1 to 120, go on to the tag check; for all others
    // the tag is never read, so a view without a tag but with an unknown layout ID gives null
    // rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local, so every comparison in the switch sees the same
      // value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // with RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles one layout and ends in either a return or a throw, so no case falls
      // through into the next and every number from 1 to 120 has its own block.
      switch(localizedLayoutId) {
        // Local number 1, reached only for R.layout.activity_binance_pump_history_info.
        case  LAYOUT_ACTIVITYBINANCEPUMPHISTORYINFO: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, simply compares false and leads to the throw below rather than a
          // ClassCastException.
          if ("layout/activity_binance_pump_history_info_0".equals(tag)) {
            // A new binding is built on every call; this mapper keeps no reference to it, so two
            // calls with the same view return two distinct objects.
            return new ActivityBinancePumpHistoryInfoBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, so a view from
          // another layout passed with this layout's ID, for example one tagged
          // "layout/activity_main_0", shows both names.
          throw new IllegalArgumentException("The tag for activity_binance_pump_history_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBITHUMBPUMPHISTORYINFO: {
          if ("layout/activity_bithumb_pump_history_info_0".equals(tag)) {
            return new ActivityBithumbPumpHistoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bithumb_pump_history_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOT: {
          if ("layout/activity_bot_0".equals(tag)) {
            return new ActivityBotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTNOTICEPOPUP: {
          if ("layout/activity_bot_notice_popup_0".equals(tag)) {
            return new ActivityBotNoticePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bot_notice_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILPOPUP: {
          if ("layout/activity_detail_popup_0".equals(tag)) {
            return new ActivityDetailPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_popup is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.activity_main) gets 6 from the lookup and
        // enters here; a tag of "layout/activity_main_0" returns an ActivityMainBindingImpl, while
        // "layout/activity_main_1" reaches the throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPOPUP: {
          if ("layout/activity_news_popup_0".equals(tag)) {
            return new ActivityNewsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEPOPUP: {
          if ("layout/activity_notice_popup_0".equals(tag)) {
            return new ActivityNoticePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPOPUP: {
          if ("layout/activity_pro_popup_0".equals(tag)) {
            return new ActivityProPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDCHARGE: {
          if ("layout/activity_reward_charge_0".equals(tag)) {
            return new ActivityRewardChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELEGRAMPOPUP: {
          if ("layout/activity_telegram_popup_0".equals(tag)) {
            return new ActivityTelegramPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_telegram_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWITTER2POPUP: {
          if ("layout/activity_twitter2_popup_0".equals(tag)) {
            return new ActivityTwitter2PopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_twitter2_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPBITPUMPHISTORYINFO: {
          if ("layout/activity_upbit_pump_history_info_0".equals(tag)) {
            return new ActivityUpbitPumpHistoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upbit_pump_history_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPBITWEBSOCKETPOPUP: {
          if ("layout/activity_upbit_websocket_popup_0".equals(tag)) {
            return new ActivityUpbitWebsocketPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upbit_websocket_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXCHANGEPRICE2SETTINGITEM: {
          if ("layout/adapter_exchange_price2_setting_item_0".equals(tag)) {
            return new AdapterExchangePrice2SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_exchange_price2_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXCHANGESELECTITEM: {
          if ("layout/adapter_exchange_select_item_0".equals(tag)) {
            return new AdapterExchangeSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_exchange_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPROGRESSBUTTON: {
          if ("layout/custom_progress_button_0".equals(tag)) {
            return new CustomProgressButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_progress_button is invalid. Received: " + tag);
        }
        // First dialog_ case, local number 20; like every case, it compares the whole tag string,
        // not a prefix.
        case  LAYOUT_DIALOGAIRDROP: {
          if ("layout/dialog_airdrop_0".equals(tag)) {
            return new DialogAirdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_airdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOTRADEADDLAYOUT: {
          if ("layout/dialog_auto_trade_add_layout_0".equals(tag)) {
            return new DialogAutoTradeAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_trade_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOTRADECONFIGSETTING: {
          if ("layout/dialog_auto_trade_config_setting_0".equals(tag)) {
            return new DialogAutoTradeConfigSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_trade_config_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBITHUMBAPISET: {
          if ("layout/dialog_bithumb_api_set_0".equals(tag)) {
            return new DialogBithumbApiSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bithumb_api_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBITHUMBTWITTERSELECTFRAGMENT: {
          if ("layout/dialog_bithumb_twitter_select_fragment_0".equals(tag)) {
            return new DialogBithumbTwitterSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bithumb_twitter_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATINFOEDIT: {
          if ("layout/dialog_chat_info_edit_0".equals(tag)) {
            return new DialogChatInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATMANAGE: {
          if ("layout/dialog_chat_manage_0".equals(tag)) {
            return new DialogChatManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATTERM: {
          if ("layout/dialog_chat_term_0".equals(tag)) {
            return new DialogChatTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_term is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEVIEW: {
          if ("layout/dialog_imageview_0".equals(tag)) {
            return new DialogImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDICATORADD: {
          if ("layout/dialog_indicator_add_0".equals(tag)) {
            return new DialogIndicatorAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_indicator_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDICATORSETTING: {
          if ("layout/dialog_indicator_setting_0".equals(tag)) {
            return new DialogIndicatorSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_indicator_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKPALARMSETTINGLAYOUT: {
          if ("layout/dialog_kp_alarm_setting_layout_0".equals(tag)) {
            return new DialogKpAlarmSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kp_alarm_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSKEYWORDADDLAYOUT: {
          if ("layout/dialog_news_keyword_add_layout_0".equals(tag)) {
            return new DialogNewsKeywordAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_keyword_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSNOTIFYKEYWORDADDLAYOUT: {
          if ("layout/dialog_news_notify_keyword_add_layout_0".equals(tag)) {
            return new DialogNewsNotifyKeywordAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_notify_keyword_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICEHISTORYLAYOUT: {
          if ("layout/dialog_notice_history_layout_0".equals(tag)) {
            return new DialogNoticeHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICEHISTORYROW: {
          if ("layout/dialog_notice_history_row_0".equals(tag)) {
            return new DialogNoticeHistoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_history_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICESMALLHISTORYROW: {
          if ("layout/dialog_notice_small_history_row_0".equals(tag)) {
            return new DialogNoticeSmallHistoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_small_history_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFYKEYWORDADDLAYOUT: {
          if ("layout/dialog_notify_keyword_add_layout_0".equals(tag)) {
            return new DialogNotifyKeywordAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify_keyword_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONECLICKTEST: {
          if ("layout/dialog_one_click_test_0".equals(tag)) {
            return new DialogOneClickTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_click_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRONOTICEHISTORYLAYOUT: {
          if ("layout/dialog_pro_notice_history_layout_0".equals(tag)) {
            return new DialogProNoticeHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro_notice_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRONOTICEHISTORYROW: {
          if ("layout/dialog_pro_notice_history_row_0".equals(tag)) {
            return new DialogProNoticeHistoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro_notice_history_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRONOTICESETTINGHELPLAYOUT: {
          if ("layout/dialog_pro_notice_setting_help_layout_0".equals(tag)) {
            return new DialogProNoticeSettingHelpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro_notice_setting_help_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRONOTICESETTINGLAYOUT: {
          if ("layout/dialog_pro_notice_setting_layout_0".equals(tag)) {
            return new DialogProNoticeSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pro_notice_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUMPSETTING: {
          if ("layout/dialog_pump_setting_0".equals(tag)) {
            return new DialogPumpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pump_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSATOSHI: {
          if ("layout/dialog_satoshi_0".equals(tag)) {
            return new DialogSatoshiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_satoshi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBEDESCRIPTION: {
          if ("layout/dialog_subscribe_description_0".equals(tag)) {
            return new DialogSubscribeDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYMBOLSELECT: {
          if ("layout/dialog_symbol_select_0".equals(tag)) {
            return new DialogSymbolSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_symbol_select is invalid. Received: " + tag);
        }
        // Tags are compared whole, so "layout/dialog_symbol_select_0" does not satisfy this case
        // even though it lacks only the 2; each of the two similar layouts has its own case and
        // its own tag.
        case  LAYOUT_DIALOGSYMBOLSELECT2: {
          if ("layout/dialog_symbol_select2_0".equals(tag)) {
            return new DialogSymbolSelect2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_symbol_select2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTELEGRAMCONFIGITEM: {
          if ("layout/dialog_telegram_config_item_0".equals(tag)) {
            return new DialogTelegramConfigItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_telegram_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTELEGRAMHISTORYLAYOUT: {
          if ("layout/dialog_telegram_history_layout_0".equals(tag)) {
            return new DialogTelegramHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_telegram_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTELEGRAMSETTING: {
          if ("layout/dialog_telegram_setting_0".equals(tag)) {
            return new DialogTelegramSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_telegram_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTWITHIMAGEROW: {
          if ("layout/dialog_text_with_image_row_0".equals(tag)) {
            return new DialogTextWithImageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_with_image_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRADECONFIGSETTING: {
          if ("layout/dialog_trade_config_setting_0".equals(tag)) {
            return new DialogTradeConfigSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_config_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRADEOPTIONSETTING: {
          if ("layout/dialog_trade_option_setting_0".equals(tag)) {
            return new DialogTradeOptionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_option_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRADESETTING: {
          if ("layout/dialog_trade_setting_0".equals(tag)) {
            return new DialogTradeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTTSSETTING: {
          if ("layout/dialog_tts_setting_0".equals(tag)) {
            return new DialogTtsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tts_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWITTERHISTORYLAYOUT: {
          if ("layout/dialog_twitter_history_layout_0".equals(tag)) {
            return new DialogTwitterHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_twitter_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPBITTWITTERSELECTFRAGMENT: {
          if ("layout/dialog_upbit_twitter_select_fragment_0".equals(tag)) {
            return new DialogUpbitTwitterSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upbit_twitter_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOVIEW: {
          if ("layout/dialog_videoview_0".equals(tag)) {
            return new DialogVideoviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_videoview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPTWITTERSELECTFRAGMENT: {
          if ("layout/dialog_vip_twitter_select_fragment_0".equals(tag)) {
            return new DialogVipTwitterSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_twitter_select_fragment is invalid. Received: " + tag);
        }
        // First fragment_ case, local number 60; its layout's root view must carry
        // "layout/fragment_all_pump_layout_0".
        case  LAYOUT_FRAGMENTALLPUMPLAYOUT: {
          if ("layout/fragment_all_pump_layout_0".equals(tag)) {
            return new FragmentAllPumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_pump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOTRADESETTING: {
          if ("layout/fragment_auto_trade_setting_0".equals(tag)) {
            return new FragmentAutoTradeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_trade_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPUMPLAYOUT: {
          if ("layout/fragment_base_pump_layout_0".equals(tag)) {
            return new FragmentBasePumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINANCEFAVORITECOIN: {
          if ("layout/fragment_binance_favorite_coin_0".equals(tag)) {
            return new FragmentBinanceFavoriteCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binance_favorite_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINANCEPUMPLAYOUT: {
          if ("layout/fragment_binance_pump_layout_0".equals(tag)) {
            return new FragmentBinancePumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binance_pump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBITHUMBFAVORITECOIN: {
          if ("layout/fragment_bithumb_favorite_coin_0".equals(tag)) {
            return new FragmentBithumbFavoriteCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bithumb_favorite_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBITHUMBPUMPLAYOUT: {
          if ("layout/fragment_bithumb_pump_layout_0".equals(tag)) {
            return new FragmentBithumbPumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bithumb_pump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEBUBBLE: {
          if ("layout/fragment_exchange_bubble_0".equals(tag)) {
            return new FragmentExchangeBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEQUOTE: {
          if ("layout/fragment_exchange_quote_0".equals(tag)) {
            return new FragmentExchangeQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITECOIN: {
          if ("layout/fragment_favorite_coin_0".equals(tag)) {
            return new FragmentFavoriteCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEPRESET: {
          if ("layout/fragment_favorite_preset_0".equals(tag)) {
            return new FragmentFavoritePresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKUCOINPUMPLAYOUT: {
          if ("layout/fragment_kucoin_pump_layout_0".equals(tag)) {
            return new FragmentKucoinPumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kucoin_pump_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSFILTER: {
          if ("layout/fragment_news_filter_0".equals(tag)) {
            return new FragmentNewsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSKEYWORDSETTING: {
          if ("layout/fragment_news_keyword_setting_0".equals(tag)) {
            return new FragmentNewsKeywordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_keyword_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFYKEYWORDSETTING: {
          if ("layout/fragment_notify_keyword_setting_0".equals(tag)) {
            return new FragmentNotifyKeywordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notify_keyword_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPBITFAVORITECOIN: {
          if ("layout/fragment_upbit_favorite_coin_0".equals(tag)) {
            return new FragmentUpbitFavoriteCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upbit_favorite_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPBITPUMPLAYOUT: {
          if ("layout/fragment_upbit_pump_layout_0".equals(tag)) {
            return new FragmentUpbitPumpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upbit_pump_layout is invalid. Received: " + tag);
        }
        // First include_ case, local number 81; it follows the same rule of building a binding on
        // an exact tag match and throwing otherwise.
        case  LAYOUT_INCLUDEBINANCEPUMP: {
          if ("layout/include_binance_pump_0".equals(tag)) {
            return new IncludeBinancePumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_binance_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBITHUMBFAVORITE: {
          if ("layout/include_bithumb_favorite_0".equals(tag)) {
            return new IncludeBithumbFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bithumb_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBITHUMBPUMP: {
          if ("layout/include_bithumb_pump_0".equals(tag)) {
            return new IncludeBithumbPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bithumb_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEKUCOINPUMP: {
          if ("layout/include_kucoin_pump_0".equals(tag)) {
            return new IncludeKucoinPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_kucoin_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPBITFAVORITE: {
          if ("layout/include_upbit_favorite_0".equals(tag)) {
            return new IncludeUpbitFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_upbit_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPBITPOPUP: {
          if ("layout/include_upbit_popup_0".equals(tag)) {
            return new IncludeUpbitPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_upbit_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPBITPUMP: {
          if ("layout/include_upbit_pump_0".equals(tag)) {
            return new IncludeUpbitPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_upbit_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEURLPOPUP: {
          if ("layout/include_url_popup_0".equals(tag)) {
            return new IncludeUrlPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_url_popup is invalid. Received: " + tag);
        }
        // First recycler_ case, local number 89.
        case  LAYOUT_RECYCLERACCOUNTITEM: {
          if ("layout/recycler_account_item_0".equals(tag)) {
            return new RecyclerAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERALARMCOUNTITEM: {
          if ("layout/recycler_alarm_count_item_0".equals(tag)) {
            return new RecyclerAlarmCountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_alarm_count_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERAUTOTRADECONFIGLISTITEM: {
          if ("layout/recycler_auto_trade_config_list_item_0".equals(tag)) {
            return new RecyclerAutoTradeConfigListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_auto_trade_config_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOTHISTORYITEM: {
          if ("layout/recycler_bot_history_item_0".equals(tag)) {
            return new RecyclerBotHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_bot_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERCHATITEM: {
          if ("layout/recycler_chat_item_0".equals(tag)) {
            return new RecyclerChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEREMPTYITEM: {
          if ("layout/recycler_empty_item_0".equals(tag)) {
            return new RecyclerEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEREXCHANGEITEM: {
          if ("layout/recycler_exchange_item_0".equals(tag)) {
            return new RecyclerExchangeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_exchange_item is invalid. Received: " + tag);
        }
        // Local number 96, kept apart from the case for recycler_exchange_price_item at 97 even
        // though the names differ by one character.
        case  LAYOUT_RECYCLEREXCHANGEPRICE2ITEM: {
          if ("layout/recycler_exchange_price2_item_0".equals(tag)) {
            return new RecyclerExchangePrice2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_exchange_price2_item is invalid. Received: " + tag);
        }
        // Local number 97; a view tagged "layout/recycler_exchange_price2_item_0" passed with this
        // layout's ID throws here rather than building the other binding.
        case  LAYOUT_RECYCLEREXCHANGEPRICEITEM: {
          if ("layout/recycler_exchange_price_item_0".equals(tag)) {
            return new RecyclerExchangePriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_exchange_price_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFAVORITEBITHUMBTWITTERITEM: {
          if ("layout/recycler_favorite_bithumb_twitter_item_0".equals(tag)) {
            return new RecyclerFavoriteBithumbTwitterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_favorite_bithumb_twitter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFAVORITECOINITEM: {
          if ("layout/recycler_favorite_coin_item_0".equals(tag)) {
            return new RecyclerFavoriteCoinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_favorite_coin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFAVORITECOINPRESETLISTITEM: {
          if ("layout/recycler_favorite_coin_preset_list_item_0".equals(tag)) {
            return new RecyclerFavoriteCoinPresetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_favorite_coin_preset_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFAVORITEUPBITTWITTERITEM: {
          if ("layout/recycler_favorite_upbit_twitter_item_0".equals(tag)) {
            return new RecyclerFavoriteUpbitTwitterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_favorite_upbit_twitter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFAVORITEVIPTWITTERITEM: {
          if ("layout/recycler_favorite_vip_twitter_item_0".equals(tag)) {
            return new RecyclerFavoriteVipTwitterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_favorite_vip_twitter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERINDICATORLISTITEM: {
          if ("layout/recycler_indicator_list_item_0".equals(tag)) {
            return new RecyclerIndicatorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_indicator_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERINDICATOROPTIONITEM: {
          if ("layout/recycler_indicator_option_item_0".equals(tag)) {
            return new RecyclerIndicatorOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_indicator_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERKEYWORDSELECTITEM: {
          if ("layout/recycler_keyword_select_item_0".equals(tag)) {
            return new RecyclerKeywordSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_keyword_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERNEWSITEM: {
          if ("layout/recycler_news_item_0".equals(tag)) {
            return new RecyclerNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERORDERITEM: {
          if ("layout/recycler_order_item_0".equals(tag)) {
            return new RecyclerOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERORDERBOOKITEM: {
          if ("layout/recycler_orderbook_item_0".equals(tag)) {
            return new RecyclerOrderbookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_orderbook_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERPUMPHISTORYITEM: {
          if ("layout/recycler_pump_history_item_0".equals(tag)) {
            return new RecyclerPumpHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_pump_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERPUMPHISTORYSMALLITEM: {
          if ("layout/recycler_pump_history_small_item_0".equals(tag)) {
            return new RecyclerPumpHistorySmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_pump_history_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERPUMPSETTINGITEM: {
          if ("layout/recycler_pump_setting_item_0".equals(tag)) {
            return new RecyclerPumpSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_pump_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSELECTEXCHANGEMARKETITEM: {
          if ("layout/recycler_select_exchange_market_item_0".equals(tag)) {
            return new RecyclerSelectExchangeMarketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_select_exchange_market_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSETTINGITEM: {
          if ("layout/recycler_setting_item_0".equals(tag)) {
            return new RecyclerSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSYMBOLSELECTITEM: {
          if ("layout/recycler_symbol_select_item_0".equals(tag)) {
            return new RecyclerSymbolSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_symbol_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTELEGRAMHISTORYITEM: {
          if ("layout/recycler_telegram_history_item_0".equals(tag)) {
            return new RecyclerTelegramHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_telegram_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTRADEHISTORYITEM: {
          if ("layout/recycler_trade_history_item_0".equals(tag)) {
            return new RecyclerTradeHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_trade_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTRADEITEM: {
          if ("layout/recycler_trade_item_0".equals(tag)) {
            return new RecyclerTradeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_trade_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTWITTER2ITEM: {
          if ("layout/recycler_twitter2_item_0".equals(tag)) {
            return new RecyclerTwitter2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_twitter2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTWITTERSETTINGITEM: {
          if ("layout/recycler_twitter_setting_item_0".equals(tag)) {
            return new RecyclerTwitterSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_twitter_setting_item is invalid. Received: " + tag);
        }
        // Highest constant, 120; a new layout needs a constant, a put in the static block, a case
        // here and an entry in InnerLayoutIdLookup, all using the same name and tag string.
        case  LAYOUT_TOAST: {
          if ("layout/toast_0".equals(tag)) {
            return new ToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because the lookup
    // holds only the values 1 to 120 and each of those cases returns or throws.
    return null;
  }

  /**
   * Array form of getDataBinder, for callers that pass several root views at once; it uses the
   * same lookup and tag rules as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 for a layout ID outside the table, which skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later entries of the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view form for a known layout whose first root view has no
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null is the result both for unknown layouts and once the checks above pass.
    return null;
  }

  /**
   * Reverse lookup from a tag string, as stored on a root view, to the layout resource ID, through
   * InnerLayoutIdLookup. Returns 0 for null or unknown tags: getLayoutId("layout/toast_0") gives
   * R.layout.toast, while "layout/toast_1" or plain "toast" give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before touching the map; the early return also means a null tag never
    // triggers initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and fills its 120 entries; later calls
    // only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first, the same "not found" value the layout lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property number into its name through InnerBrLookup, for example 8 gives
   * "data" and 17 gives "model"; a number outside 0 to 25 gives null, since SparseArray.get
   * returns null for a missing key and the value is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any int is accepted, including negative numbers; there is no range check beyond the table
    // lookup itself.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding three more mapper instances, one from
   * androidx.databinding.library.baseAdapters and two from other imported libraries; nothing is
   * cached, so each call allocates the list and all three mappers afresh.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps insertion order, so callers see the base adapters mapper first; nothing here
    // removes duplicates.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the 26 binding properties, numbered 0 to 25; as a nested class it is
   * initialized only on first use by convertBrIdToString, not when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 26 equals the 26 put calls, whose keys run from 0 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Number 0 is "_all", the library's name for notifying every property at once; the other
      // names follow in character-code order.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "background");
      sKeys.put(3, "buttonBackground");
      sKeys.put(4, "buttonDrawableOnly");
      sKeys.put(5, "buttonGravity");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "buttonTextColor");
      // convertBrIdToString(8) returns this entry's "data".
      sKeys.put(8, "data");
      sKeys.put(9, "favorite");
      sKeys.put(10, "imageCountFormat");
      sKeys.put(11, "isAlbumOpened");
      sKeys.put(12, "isOpened");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "items");
      sKeys.put(15, "media");
      sKeys.put(16, "mediaCountText");
      // "model" at 17 is one of the names a layout's variables can use; its number must stay
      // aligned with the property numbers the bindings are built with.
      sKeys.put(17, "model");
      // selectType at 18 sorts before selectedAlbum at 19 because uppercase 'T' has a lower
      // character code than 'e'.
      sKeys.put(18, "selectType");
      sKeys.put(19, "selectedAlbum");
      sKeys.put(20, "selectedNumber");
      sKeys.put(21, "showButton");
      sKeys.put(22, "showZoom");
      sKeys.put(23, "text");
      sKeys.put(24, "textColor");
      // 25 is the highest number; convertBrIdToString(26) finds nothing and returns null.
      sKeys.put(25, "uri");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: maps each expected tag string to its layout
   * resource ID. Every key here must be the same string that the matching case compares against,
   * or getLayoutId and getDataBinder would disagree about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 120 matches the number of entries put below; keys are matched by String
     * equality, so case and every character count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Keys take the form "layout/<layout name>_0", the same literal each getDataBinder case
      // checks.
      sKeys.put("layout/activity_binance_pump_history_info_0", sylerio.isi.com.sylerio.R.layout.activity_binance_pump_history_info);
      sKeys.put("layout/activity_bithumb_pump_history_info_0", sylerio.isi.com.sylerio.R.layout.activity_bithumb_pump_history_info);
      sKeys.put("layout/activity_bot_0", sylerio.isi.com.sylerio.R.layout.activity_bot);
      sKeys.put("layout/activity_bot_notice_popup_0", sylerio.isi.com.sylerio.R.layout.activity_bot_notice_popup);
      sKeys.put("layout/activity_detail_popup_0", sylerio.isi.com.sylerio.R.layout.activity_detail_popup);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main from this entry, and
      // passing that ID back to getDataBinder with a view carrying the same tag yields an
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", sylerio.isi.com.sylerio.R.layout.activity_main);
      sKeys.put("layout/activity_news_popup_0", sylerio.isi.com.sylerio.R.layout.activity_news_popup);
      sKeys.put("layout/activity_notice_popup_0", sylerio.isi.com.sylerio.R.layout.activity_notice_popup);
      sKeys.put("layout/activity_pro_popup_0", sylerio.isi.com.sylerio.R.layout.activity_pro_popup);
      sKeys.put("layout/activity_reward_charge_0", sylerio.isi.com.sylerio.R.layout.activity_reward_charge);
      sKeys.put("layout/activity_setting_0", sylerio.isi.com.sylerio.R.layout.activity_setting);
      sKeys.put("layout/activity_telegram_popup_0", sylerio.isi.com.sylerio.R.layout.activity_telegram_popup);
      sKeys.put("layout/activity_twitter2_popup_0", sylerio.isi.com.sylerio.R.layout.activity_twitter2_popup);
      sKeys.put("layout/activity_upbit_pump_history_info_0", sylerio.isi.com.sylerio.R.layout.activity_upbit_pump_history_info);
      sKeys.put("layout/activity_upbit_websocket_popup_0", sylerio.isi.com.sylerio.R.layout.activity_upbit_websocket_popup);
      sKeys.put("layout/activity_web_view_0", sylerio.isi.com.sylerio.R.layout.activity_web_view);
      sKeys.put("layout/adapter_exchange_price2_setting_item_0", sylerio.isi.com.sylerio.R.layout.adapter_exchange_price2_setting_item);
      sKeys.put("layout/adapter_exchange_select_item_0", sylerio.isi.com.sylerio.R.layout.adapter_exchange_select_item);
      sKeys.put("layout/custom_progress_button_0", sylerio.isi.com.sylerio.R.layout.custom_progress_button);
      sKeys.put("layout/dialog_airdrop_0", sylerio.isi.com.sylerio.R.layout.dialog_airdrop);
      sKeys.put("layout/dialog_auto_trade_add_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_auto_trade_add_layout);
      sKeys.put("layout/dialog_auto_trade_config_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_auto_trade_config_setting);
      sKeys.put("layout/dialog_bithumb_api_set_0", sylerio.isi.com.sylerio.R.layout.dialog_bithumb_api_set);
      sKeys.put("layout/dialog_bithumb_twitter_select_fragment_0", sylerio.isi.com.sylerio.R.layout.dialog_bithumb_twitter_select_fragment);
      sKeys.put("layout/dialog_chat_info_edit_0", sylerio.isi.com.sylerio.R.layout.dialog_chat_info_edit);
      sKeys.put("layout/dialog_chat_manage_0", sylerio.isi.com.sylerio.R.layout.dialog_chat_manage);
      sKeys.put("layout/dialog_chat_term_0", sylerio.isi.com.sylerio.R.layout.dialog_chat_term);
      sKeys.put("layout/dialog_imageview_0", sylerio.isi.com.sylerio.R.layout.dialog_imageview);
      sKeys.put("layout/dialog_indicator_add_0", sylerio.isi.com.sylerio.R.layout.dialog_indicator_add);
      sKeys.put("layout/dialog_indicator_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_indicator_setting);
      sKeys.put("layout/dialog_kp_alarm_setting_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_kp_alarm_setting_layout);
      sKeys.put("layout/dialog_news_keyword_add_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_news_keyword_add_layout);
      sKeys.put("layout/dialog_news_notify_keyword_add_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_news_notify_keyword_add_layout);
      sKeys.put("layout/dialog_notice_history_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_notice_history_layout);
      sKeys.put("layout/dialog_notice_history_row_0", sylerio.isi.com.sylerio.R.layout.dialog_notice_history_row);
      sKeys.put("layout/dialog_notice_small_history_row_0", sylerio.isi.com.sylerio.R.layout.dialog_notice_small_history_row);
      sKeys.put("layout/dialog_notify_keyword_add_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_notify_keyword_add_layout);
      sKeys.put("layout/dialog_one_click_test_0", sylerio.isi.com.sylerio.R.layout.dialog_one_click_test);
      sKeys.put("layout/dialog_pro_notice_history_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_history_layout);
      sKeys.put("layout/dialog_pro_notice_history_row_0", sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_history_row);
      sKeys.put("layout/dialog_pro_notice_setting_help_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_setting_help_layout);
      sKeys.put("layout/dialog_pro_notice_setting_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_pro_notice_setting_layout);
      sKeys.put("layout/dialog_pump_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_pump_setting);
      sKeys.put("layout/dialog_satoshi_0", sylerio.isi.com.sylerio.R.layout.dialog_satoshi);
      sKeys.put("layout/dialog_subscribe_description_0", sylerio.isi.com.sylerio.R.layout.dialog_subscribe_description);
      sKeys.put("layout/dialog_symbol_select_0", sylerio.isi.com.sylerio.R.layout.dialog_symbol_select);
      // The separate keys for dialog_symbol_select and dialog_symbol_select2 keep the two layouts
      // apart, since the map compares whole strings.
      sKeys.put("layout/dialog_symbol_select2_0", sylerio.isi.com.sylerio.R.layout.dialog_symbol_select2);
      sKeys.put("layout/dialog_telegram_config_item_0", sylerio.isi.com.sylerio.R.layout.dialog_telegram_config_item);
      sKeys.put("layout/dialog_telegram_history_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_telegram_history_layout);
      sKeys.put("layout/dialog_telegram_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_telegram_setting);
      sKeys.put("layout/dialog_text_with_image_row_0", sylerio.isi.com.sylerio.R.layout.dialog_text_with_image_row);
      sKeys.put("layout/dialog_trade_config_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_trade_config_setting);
      sKeys.put("layout/dialog_trade_option_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_trade_option_setting);
      sKeys.put("layout/dialog_trade_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_trade_setting);
      sKeys.put("layout/dialog_tts_setting_0", sylerio.isi.com.sylerio.R.layout.dialog_tts_setting);
      sKeys.put("layout/dialog_twitter_history_layout_0", sylerio.isi.com.sylerio.R.layout.dialog_twitter_history_layout);
      sKeys.put("layout/dialog_upbit_twitter_select_fragment_0", sylerio.isi.com.sylerio.R.layout.dialog_upbit_twitter_select_fragment);
      sKeys.put("layout/dialog_videoview_0", sylerio.isi.com.sylerio.R.layout.dialog_videoview);
      sKeys.put("layout/dialog_vip_twitter_select_fragment_0", sylerio.isi.com.sylerio.R.layout.dialog_vip_twitter_select_fragment);
      sKeys.put("layout/fragment_all_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_all_pump_layout);
      sKeys.put("layout/fragment_auto_trade_setting_0", sylerio.isi.com.sylerio.R.layout.fragment_auto_trade_setting);
      sKeys.put("layout/fragment_base_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_base_pump_layout);
      sKeys.put("layout/fragment_binance_favorite_coin_0", sylerio.isi.com.sylerio.R.layout.fragment_binance_favorite_coin);
      sKeys.put("layout/fragment_binance_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_binance_pump_layout);
      sKeys.put("layout/fragment_bithumb_favorite_coin_0", sylerio.isi.com.sylerio.R.layout.fragment_bithumb_favorite_coin);
      sKeys.put("layout/fragment_bithumb_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_bithumb_pump_layout);
      sKeys.put("layout/fragment_chat_0", sylerio.isi.com.sylerio.R.layout.fragment_chat);
      sKeys.put("layout/fragment_exchange_0", sylerio.isi.com.sylerio.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_exchange_bubble_0", sylerio.isi.com.sylerio.R.layout.fragment_exchange_bubble);
      sKeys.put("layout/fragment_exchange_quote_0", sylerio.isi.com.sylerio.R.layout.fragment_exchange_quote);
      sKeys.put("layout/fragment_favorite_coin_0", sylerio.isi.com.sylerio.R.layout.fragment_favorite_coin);
      sKeys.put("layout/fragment_favorite_preset_0", sylerio.isi.com.sylerio.R.layout.fragment_favorite_preset);
      sKeys.put("layout/fragment_kucoin_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_kucoin_pump_layout);
      sKeys.put("layout/fragment_news_0", sylerio.isi.com.sylerio.R.layout.fragment_news);
      sKeys.put("layout/fragment_news_filter_0", sylerio.isi.com.sylerio.R.layout.fragment_news_filter);
      sKeys.put("layout/fragment_news_keyword_setting_0", sylerio.isi.com.sylerio.R.layout.fragment_news_keyword_setting);
      sKeys.put("layout/fragment_notification_setting_0", sylerio.isi.com.sylerio.R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_notify_keyword_setting_0", sylerio.isi.com.sylerio.R.layout.fragment_notify_keyword_setting);
      sKeys.put("layout/fragment_upbit_favorite_coin_0", sylerio.isi.com.sylerio.R.layout.fragment_upbit_favorite_coin);
      sKeys.put("layout/fragment_upbit_pump_layout_0", sylerio.isi.com.sylerio.R.layout.fragment_upbit_pump_layout);
      sKeys.put("layout/include_binance_pump_0", sylerio.isi.com.sylerio.R.layout.include_binance_pump);
      sKeys.put("layout/include_bithumb_favorite_0", sylerio.isi.com.sylerio.R.layout.include_bithumb_favorite);
      sKeys.put("layout/include_bithumb_pump_0", sylerio.isi.com.sylerio.R.layout.include_bithumb_pump);
      sKeys.put("layout/include_kucoin_pump_0", sylerio.isi.com.sylerio.R.layout.include_kucoin_pump);
      sKeys.put("layout/include_upbit_favorite_0", sylerio.isi.com.sylerio.R.layout.include_upbit_favorite);
      sKeys.put("layout/include_upbit_popup_0", sylerio.isi.com.sylerio.R.layout.include_upbit_popup);
      sKeys.put("layout/include_upbit_pump_0", sylerio.isi.com.sylerio.R.layout.include_upbit_pump);
      sKeys.put("layout/include_url_popup_0", sylerio.isi.com.sylerio.R.layout.include_url_popup);
      sKeys.put("layout/recycler_account_item_0", sylerio.isi.com.sylerio.R.layout.recycler_account_item);
      sKeys.put("layout/recycler_alarm_count_item_0", sylerio.isi.com.sylerio.R.layout.recycler_alarm_count_item);
      sKeys.put("layout/recycler_auto_trade_config_list_item_0", sylerio.isi.com.sylerio.R.layout.recycler_auto_trade_config_list_item);
      sKeys.put("layout/recycler_bot_history_item_0", sylerio.isi.com.sylerio.R.layout.recycler_bot_history_item);
      sKeys.put("layout/recycler_chat_item_0", sylerio.isi.com.sylerio.R.layout.recycler_chat_item);
      sKeys.put("layout/recycler_empty_item_0", sylerio.isi.com.sylerio.R.layout.recycler_empty_item);
      sKeys.put("layout/recycler_exchange_item_0", sylerio.isi.com.sylerio.R.layout.recycler_exchange_item);
      // As in the switch, the price2 and price layouts have distinct keys, so each tag resolves to
      // its own resource ID.
      sKeys.put("layout/recycler_exchange_price2_item_0", sylerio.isi.com.sylerio.R.layout.recycler_exchange_price2_item);
      sKeys.put("layout/recycler_exchange_price_item_0", sylerio.isi.com.sylerio.R.layout.recycler_exchange_price_item);
      sKeys.put("layout/recycler_favorite_bithumb_twitter_item_0", sylerio.isi.com.sylerio.R.layout.recycler_favorite_bithumb_twitter_item);
      sKeys.put("layout/recycler_favorite_coin_item_0", sylerio.isi.com.sylerio.R.layout.recycler_favorite_coin_item);
      sKeys.put("layout/recycler_favorite_coin_preset_list_item_0", sylerio.isi.com.sylerio.R.layout.recycler_favorite_coin_preset_list_item);
      sKeys.put("layout/recycler_favorite_upbit_twitter_item_0", sylerio.isi.com.sylerio.R.layout.recycler_favorite_upbit_twitter_item);
      sKeys.put("layout/recycler_favorite_vip_twitter_item_0", sylerio.isi.com.sylerio.R.layout.recycler_favorite_vip_twitter_item);
      sKeys.put("layout/recycler_indicator_list_item_0", sylerio.isi.com.sylerio.R.layout.recycler_indicator_list_item);
      sKeys.put("layout/recycler_indicator_option_item_0", sylerio.isi.com.sylerio.R.layout.recycler_indicator_option_item);
      sKeys.put("layout/recycler_keyword_select_item_0", sylerio.isi.com.sylerio.R.layout.recycler_keyword_select_item);
      sKeys.put("layout/recycler_news_item_0", sylerio.isi.com.sylerio.R.layout.recycler_news_item);
      sKeys.put("layout/recycler_order_item_0", sylerio.isi.com.sylerio.R.layout.recycler_order_item);
      sKeys.put("layout/recycler_orderbook_item_0", sylerio.isi.com.sylerio.R.layout.recycler_orderbook_item);
      sKeys.put("layout/recycler_pump_history_item_0", sylerio.isi.com.sylerio.R.layout.recycler_pump_history_item);
      sKeys.put("layout/recycler_pump_history_small_item_0", sylerio.isi.com.sylerio.R.layout.recycler_pump_history_small_item);
      sKeys.put("layout/recycler_pump_setting_item_0", sylerio.isi.com.sylerio.R.layout.recycler_pump_setting_item);
      sKeys.put("layout/recycler_select_exchange_market_item_0", sylerio.isi.com.sylerio.R.layout.recycler_select_exchange_market_item);
      sKeys.put("layout/recycler_setting_item_0", sylerio.isi.com.sylerio.R.layout.recycler_setting_item);
      sKeys.put("layout/recycler_symbol_select_item_0", sylerio.isi.com.sylerio.R.layout.recycler_symbol_select_item);
      sKeys.put("layout/recycler_telegram_history_item_0", sylerio.isi.com.sylerio.R.layout.recycler_telegram_history_item);
      sKeys.put("layout/recycler_trade_history_item_0", sylerio.isi.com.sylerio.R.layout.recycler_trade_history_item);
      sKeys.put("layout/recycler_trade_item_0", sylerio.isi.com.sylerio.R.layout.recycler_trade_item);
      sKeys.put("layout/recycler_twitter2_item_0", sylerio.isi.com.sylerio.R.layout.recycler_twitter2_item);
      sKeys.put("layout/recycler_twitter_setting_item_0", sylerio.isi.com.sylerio.R.layout.recycler_twitter_setting_item);
      // Last of the 120 keys; a repeated key would overwrite the earlier put and leave one layout
      // unreachable through getLayoutId.
      sKeys.put("layout/toast_0", sylerio.isi.com.sylerio.R.layout.toast);
    }
  }
}
