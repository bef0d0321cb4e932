/*
 * Shows the stored auto-trade rows as removable chips and lets the user add, edit and delete rows
 * and edit a shared exclude-symbol preference. onCreateView wires the buttons and subscribes to
 * the DAO's LiveData, and each emission rebuilds every chip through updateChip. Tapping a chip
 * opens an edit dialog whose controls change the AutoTrade object in place, and the row is written
 * only when the user saves. Dismissing that dialog subscribes again, so the chips are redrawn from
 * the stored rows. In the edit dialog a list of keyword chips is shared: AddKeyword checks it to
 * skip duplicates, and getKeywords reads it back on save.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogAutoTradeAddLayoutBinding;
import sylerio.isi.com.sylerio.databinding.FragmentAutoTradeSettingBinding;
import sylerio.isi.com.sylerio.room.entity.AutoTrade;
import sylerio.isi.com.sylerio.room.entity.TradeOption;
import sylerio.isi.com.sylerio.utils.Dlog;

import carbon.widget.EditText;
import carbon.widget.FrameLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

public class AutoTradeSettingDialogFragment extends DialogFragment implements Constant {
    /**
     * Returns a new fragment on each call, so every caller gets its own object and its own
     * binding field.
     */
    public static AutoTradeSettingDialogFragment newInstance() {
        return new AutoTradeSettingDialogFragment();
    }

    /**
     * Set in onCreateView; every method that touches views through it must run after the view has
     * been created.
     */
    FragmentAutoTradeSettingBinding binding;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the runnables posted through it run there.
     */
    Handler handler = new Handler();
    /**
     * Mirrors the chips in binding.chipGroup. updateChip clears and refills it, and a chip's close
     * icon removes that chip from both.
     */
    List<Chip> chips = new ArrayList<>();

    /**
     * Posts the refresh instead of running it inline. The read falls back to the default list, so
     * the grey "not set" branch appears only when the stored value is an empty string. For
     * example, saving an empty selection joins to "" and then shows that branch.
     */
    public void updateCommonExcludeSymbolText(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(App.getApp().getPref("PREF_COMMON_EXCLUDE_SYMBOL","BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD").equals("")){
                    binding.commonExcludeSymbolText.setTextColor(getResources().getColor(R.color.carbon_grey_400));
                    binding.commonExcludeSymbolText.setText("공통 매수 금지 심볼이 설정되지 않았습니다.");
                }else{
                    binding.commonExcludeSymbolText.setTextColor(getResources().getColor(R.color.carbon_red_600));
                    binding.commonExcludeSymbolText.setText(App.getApp().getPref("PREF_COMMON_EXCLUDE_SYMBOL","BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD"));
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAutoTradeSettingBinding.inflate(inflater,container,false);
        binding.autoTradeAdd.setOnClickListener(view -> autoTradeAddDialog());
        binding.recommendCommonExcludeSymbols.setOnClickListener(view -> {
            // The recommend button overwrites any stored value with the default list, then redraws
            // the label.
            App.getApp().setPref("PREF_COMMON_EXCLUDE_SYMBOL","BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD");
            updateCommonExcludeSymbolText();
        });

        updateCommonExcludeSymbolText();
        binding.commonExcludeSymbolSetting.setOnClickListener(view -> {
            // Like the display code, this read falls back to the default symbols, so an unset
            // preference opens the editor with that list.
            String temp = App.getApp().getPref("PREF_COMMON_EXCLUDE_SYMBOL", "BTC,ADA,LUNA,XRP,SOL,DOT,AVAX,MATIC,CRO,NEAR,LTC,ATOM,LINK,UNI,TRX,BCH,ATOM,ALGO,ETC,XLM,TRX,USDP,TUSD,BNB,MANA,SAND,THETA,AXS,WAVES,KLAY,XTZ,AAVE,CAKE,EOS,BTT,BSV,DAI,HBD");
            // Splits the stored string on commas, so "BTC,ADA" gives [BTC, ADA]. The copy into an
            // ArrayList makes it resizable. An empty stored string gives a single empty entry.
            ArrayList<String> symbols = new ArrayList<>(Arrays.asList(temp.split(",")));
            new SymbolsSelectDialog("COMMON_EXCLUDE",symbols,new SymbolsSelectDialog.OnSaveListener() {
                @Override
                public void onSave(ArrayList<String> exclude_upbit_symbols) {
                    // Joins the selection with commas and strips spaces, so [BTC, " ETH"] is
                    // stored as "BTC,ETH".
                    App.getApp().setPref("PREF_COMMON_EXCLUDE_SYMBOL",TextUtils.join(",",exclude_upbit_symbols).replaceAll(" ",""));
                    updateCommonExcludeSymbolText();
                }
            }).show(getChildFragmentManager(),"SymbolsSelectDialog");
        });
        // Runs on every view creation. initAutoTradesObserver removes the previous subscription
        // first, so only one observer rebuilds the chips.
        initAutoTradesObserver();
        return binding.getRoot();
    }
    /**
     * Holds the current query so that the next subscription can remove its observers.
     */
    LiveData<List<AutoTrade>> autoTrades;
    /**
     * Called both from onCreateView and after the edit dialog closes. Each call fetches a fresh
     * LiveData, and its first emission rebuilds the chips from the stored rows.
     */
    public void initAutoTradesObserver(){
        // Without this, the old and new LiveData would both call updateChip. The fragment itself,
        // not its view, is the lifecycle owner here.
        if(autoTrades!=null) autoTrades.removeObservers(this);
        autoTrades = App.getApp().getMyBotDao().selectAutoTrades();
        autoTrades.observe(this, new Observer<List<AutoTrade>>() {
            @Override
            public void onChanged(List<AutoTrade> autotrades) {
                updateChip(autotrades);
            }
        });
    }
    /**
     * Rebuilds every chip from scratch. The label reads "[exchange] title (ON, N<keyword>,OR|AND)"
     * or "[exchange] title (OFF)". For example, an enabled row with 3 keywords and the OR option
     * shows "(ON, 3<keyword>,OR)".
     */
    public void updateChip(List<AutoTrade> autotrades){
        binding.chipGroup.removeAllViews();
        chips.clear();
        for (int i=0;i<autotrades.size();i++) {
            Chip chip = new Chip(getContext());
            chip.setEnsureMinTouchTargetSize(false);
            AutoTrade autotrade = autotrades.get(i);

            String title = autotrade.title;
            int keyword_size = autotrade.keywords.size();
            Spanner spanner = new Spanner();

            spanner.append("[");
            // An exchange string that matches no case appends no label, so the chip starts with
            // "[] ".
            switch (autotrade.exchange){
                case "upbit":
                    spanner.append("업비트", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_blue_800)));
                    break;
                case "elonmusk_main":
                    spanner.append("머스크(메인)", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_cyan_700)));
                    break;
                case "elonmusk_reply":
                    spanner.append("머스크(댓글)", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_cyan_200)));
                    break;
                case "bithumb":
                    spanner.append("빗썸", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_deepOrange_600)));
                    break;
                case "binance":
                    spanner.append("바이낸스", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_amber_800)));
                    break;
                case "coinbase_status":
                    spanner.append("CoinbaseStatus", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_purple_500)));
                    break;
                case "coinbase_assets":
                    spanner.append("CoinbaseAssets", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_purple_700)));
                    break;
                case "coinbase_exch":
                    spanner.append("CoinbaseExch", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_purple_200)));
                    break;
            }
            spanner.append("] ");
            spanner.append(title+" (");
            if(autotrade.enable) {
                spanner.append("ON, ", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
                spanner.append(keyword_size+App.str(R.string.keyword), Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_pink_600)));
                // Only AutoTrade.OR renders ",OR"; any other option value renders ",AND".
                if(autotrade.option == AutoTrade.OR){
                    spanner.append(",OR", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_grey_600)));
                }else{
                    spanner.append(",AND", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_purple_600)));
                }
            }
            else spanner.append("OFF", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_red_600)));
            spanner.append(")");
            chip.setText(spanner);
            chip.setCloseIconVisible(true);
            // Removes the chip from the view and from the list at once, then deletes the row
            // captured for this chip.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.chipGroup.removeView(view);
                    chips.remove(chip);
                    binding.chipGroup.invalidate();
                    App.getApp().getMyBotDao().delete(autotrade);
                }
            });
            binding.chipGroup.addView(chip);
            // Opens the edit dialog on the same AutoTrade object that came from the emitted list.
            chip.setOnClickListener(view -> {
                showNotifyKeywordAddDialog(autotrade);
            });
            chips.add(chip);
        }
    }
    /**
     * dialog and addDialogBinding belong to the edit dialog that is open; the save, close and
     * dismiss listeners all read them. Opening another edit dialog overwrites both.
     */
    Dialog dialog;
    DialogAutoTradeAddLayoutBinding addDialogBinding;
    /**
     * Every control writes straight into the passed autotrade object as the user changes it. Only
     * the save button calls update, which is what persists the row; on dismiss the chips are
     * rebuilt from the stored rows, so unsaved changes are dropped.
     */
    public void showNotifyKeywordAddDialog(AutoTrade autotrade) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // binding.container is passed only so the inflater can build layout params; the view is
        // not attached to it.
        addDialogBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.dialog_auto_trade_add_layout,binding.container,false);

        // Keyword chips for this dialog session only, seeded from the row's keywords. The add,
        // suggested-keyword and save actions all share this list.
        List<Chip> keyword_chips = new ArrayList<>();
        if(autotrade.keywords.size()>0){
            for (String keyword:autotrade.keywords) {
                AddKeyword(keyword_chips,addDialogBinding.chipGroup,keyword);
            }
        }

        addDialogBinding.enable.setChecked(autotrade.enable);
        // The switch only toggles the container's visibility here; autotrade.enable is copied from
        // the switch at save time, unlike the other switches, which write immediately.
        addDialogBinding.enableContainer.setVisibility(autotrade.enable?View.VISIBLE:View.GONE);
        addDialogBinding.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                addDialogBinding.enableContainer.setVisibility(b?View.VISIBLE:View.GONE);
            }
        });
        addDialogBinding.title.setText(autotrade.title);

        addDialogBinding.upbitEnable.setChecked(autotrade.upbit_enable);
        addDialogBinding.upbitTradeOption.setOnClickListener(view -> {
            // The chosen option is written into the object at once, but it reaches storage only if
            // the user later presses save.
            TradeOptionSettingDialog dialog = new TradeOptionSettingDialog(autotrade.getUpbitTradeOption(),new TradeOptionSettingDialog.SaveListener() {
                @Override
                public void onSave(TradeOption tradeOption) {
                    autotrade.setUpbitTradeOption(tradeOption);
                }
            });
            dialog.show(getChildFragmentManager(),"PassiveTradeOptionSettingDialog");
        });
        addDialogBinding.upbitEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                autotrade.upbit_enable = b;
            }
        });
        addDialogBinding.bithumbEnable.setChecked(autotrade.bithumb_enable);
        addDialogBinding.bithumbTradeOption.setOnClickListener(view -> new TradeOptionSettingDialog(autotrade.getBithumbTradeOption(),new TradeOptionSettingDialog.SaveListener() {
            @Override
            public void onSave(TradeOption tradeOption) {
                autotrade.setBithumbTradeOption(tradeOption);
            }
        }).show(getChildFragmentManager(),"PassiveTradeOptionSettingDialog"));
        addDialogBinding.bithumbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                autotrade.bithumb_enable = b;
            }
        });

        final String[] exchanges = {"upbit","bithumb","binance","coinbase_status","coinbase_assets","coinbase_exch","elonmusk_main","elonmusk_reply"};
        ArrayAdapter<String> exchange_adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,exchanges);
        addDialogBinding.exchangeSpinner.setAdapter(exchange_adapter);


        // The bound 8 must equal exchanges.length. If nothing matches, the spinner keeps its
        // initial selection.
        for (int i = 0; i < 8; i++) {
            if(autotrade.exchange.equals(exchanges[i])){
                addDialogBinding.exchangeSpinner.setSelection(i);
            }
        }

        addDialogBinding.exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The position indexes exchanges directly, which works because the adapter was
                // built from the same array.
                autotrade.exchange = exchanges[position];
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        final String[] options = {"OR","AND"};
        ArrayAdapter<String> option_adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,options);
        addDialogBinding.optionSpinner.setAdapter(option_adapter);
        // The stored option is used as the spinner position and the picked position is stored
        // back, so option values must be 0 and 1 in the order of the options array.
        addDialogBinding.optionSpinner.setSelection(autotrade.option);
        addDialogBinding.optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                autotrade.option = position;
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addDialogBinding.addKeywords.setOnClickListener(view -> {
            showKeywordAddDialog(keyword_chips,addDialogBinding.chipGroup);
        });
        addDialogBinding.suggestedKeywords.setOnClickListener(view -> {
            sugestedKeywordsDialog(keyword_chips,addDialogBinding.chipGroup);
        });

        addDialogBinding.walletPauseEnable.setChecked(autotrade.wallet_pause_enable);
        addDialogBinding.walletPauseEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                autotrade.wallet_pause_enable = checked;
            }
        });


        // The label shows how many symbols are excluded, and it is refreshed after each save from
        // the selector.
        addDialogBinding.excludeUpbitSymbols.setText("매수 제외 심볼("+autotrade.exclude_upbit_symobls.size()+")");
        addDialogBinding.excludeUpbitSymbols.setOnClickListener(view -> {
            // Passes the current list; the saved result replaces the field, and the label count is
            // refreshed.
            new SymbolsSelectDialog("upbit",autotrade.exclude_upbit_symobls,new SymbolsSelectDialog.OnSaveListener() {
                @Override
                public void onSave(ArrayList<String> exclude_upbit_symbols) {
                    autotrade.exclude_upbit_symobls = exclude_upbit_symbols;
                    addDialogBinding.excludeUpbitSymbols.setText("매수 제외 심볼("+autotrade.exclude_upbit_symobls.size()+")");
                }
            }).show(getChildFragmentManager(),"SymbolsSelectDialog");
        });

        addDialogBinding.excludeBithumbSymbols.setText("매수 제외 심볼("+autotrade.exclude_bithumb_symobls.size()+")");
        addDialogBinding.excludeBithumbSymbols.setOnClickListener(view -> {
            new SymbolsSelectDialog("bithumb",autotrade.exclude_bithumb_symobls,new SymbolsSelectDialog.OnSaveListener() {
                @Override
                public void onSave(ArrayList<String> exclude_bithumb_symbols) {
                    autotrade.exclude_bithumb_symobls = exclude_bithumb_symbols;
                    addDialogBinding.excludeBithumbSymbols.setText("매수 제외 심볼("+autotrade.exclude_bithumb_symobls.size()+")");
                }
            }).show(getChildFragmentManager(),"SymbolsSelectDialog");
        });

        addDialogBinding.save.setOnClickListener(view -> {
            // The emptiness check trims, but the title is stored untrimmed, so "  A " is saved
            // with its spaces.
            if(addDialogBinding.title.getText().toString().trim().equals("")){
                App.showMessage("Title is Empty");
            }else{
                autotrade.title = addDialogBinding.title.getText().toString();
                autotrade.enable = addDialogBinding.enable.isChecked();
                // Keywords are rebuilt from the chip labels in list order, so removals and
                // additions made in this session take effect only here.
                autotrade.keywords = getKeywords(keyword_chips);
                // This is the only call in the edit flow that persists the row; every earlier
                // change lives only in the object.
                App.getApp().getMyBotDao().update(autotrade);
                App.showMessage("저장완료");
                // The lambda reads the dialog field when clicked, after it was assigned below, so
                // the check finds the dialog that is open.
                if(dialog!=null&&dialog.isShowing()) dialog.dismiss();
            }

        });
        addDialogBinding.close.setOnClickListener(view -> {
            if(dialog!=null&&dialog.isShowing()) dialog.dismiss();
        });

        alertDialog.setView(addDialogBinding.getRoot());
        // Assigned after the listeners were set; they work because they read the field only when
        // clicked.
        dialog = alertDialog.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the binding and subscribing again makes the chips redraw from stored
                // rows, which drops any unsaved edits in the list view.
                addDialogBinding = null;
                initAutoTradesObserver();
            }
        });
        dialog.show();
    }
    /**
     * Reads chip labels in list order. An empty list yields an empty keyword list.
     */
    public ArrayList<String> getKeywords(List<Chip> chips){
        ArrayList<String> keywords = new ArrayList<>();
        for(Chip chip:chips){
            keywords.add(chip.getText().toString());
        }
        return keywords;
    }
    // SUGGESTED_ITEMS and SUGGESTED_KEYWORDS are parallel arrays. The tapped index "which" selects the keyword
    // row, so a new entry needs a row at the same index in both.
    static final String[] SUGGESTED_ITEMS = {
            "업비트 상장 키워드",
            "업비트 지갑 정지 키워드",
            "업비트 에어드랍 키워드",
            "업비트 이벤트 키워드",
            "빗썸 상장 키워드",
            "빗썸 지갑 정지 키워드",
            "빗썸 에어드랍 키워드",
            "빗썸 이벤트 안내 키워드",
            "바이낸스 상장 키워드",
            "바이낸스 에어드랍 키워드",
            "바이낸스 트레이딩 페어 추가 키워드",
            "코인베이스 상장 키워드"
    };

    // keyword sets, indexed the same as items
    static final String[][] SUGGESTED_KEYWORDS = {
            {"마켓 디지털 자산 추가", "마켓 신규 상장", "마켓 신규 거래 지원", "마켓 코인 추가"},
            {"입출금 일시 중단", "거래 지원 일시 중단"},
            {"[디지털 자산]", "보유 회원 대상", "에어드랍 지원 안내"},
            {"에어드랍 이벤트", "트레이딩 이벤트"},
            {"원화 마켓 추가", "원화/BTC 마켓 상장", "원화/BTC 마켓 추가", "BTC 마켓 코인 추가", "BTC 마켓 상장"},
            {"입출금 일시 중지 안내", "입출금 일시 중단 안내"},
            {"[안내]", "보유자 대상", "에어드랍 지원 안내"},
            {"런칭 기념 이벤트 안내", "거래 에어드랍 이벤트 안내", "기념 이벤트 안내", "기념 거래기여도 이벤트 안내"},
            {"Binance Will List"},
            {"Binance Will Support", "Airdrop Program", "Holders"},
            {"Binance Adds", "Trading Pairs", "/USDT"},
            {"trading is supported", "Markets Open"},
    };

    /**
     * Each tap adds every keyword of the chosen row through AddKeyword, so keywords already shown
     * are skipped. Picking index 8, for example, adds a single chip.
     */
    public void sugestedKeywordsDialog(List<Chip> keyword_chips,ChipGroup group){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setItems(SUGGESTED_ITEMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (String keyword:SUGGESTED_KEYWORDS[which]) {
                    AddKeyword(keyword_chips,group,keyword);
                }
            }
        });

        builder.show();
    }
    /**
     * Inserts a new AutoTrade built from the trimmed input. Nothing here redraws the chips,
     * because the observed query is relied on to show the new row. An empty input only shows a
     * message, and the dialog still closes.
     */
    public void autoTradeAddDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        final EditText et = new EditText(getActivity());
        et.setHint("ex) 업비트 상장 매수 설정");
        LinearLayout container = new LinearLayout(App.getApp());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout margins are in raw pixels, so the visual gap varies with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 100;
        params.bottomMargin = 100;

        et.setLayoutParams(params);

        container.addView(et);

        alert.setView(container);

        alert.setTitle("자동 매수 설정 등록");
        alert.setPositiveButton(App.str(R.string.save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if(et.getText().toString().trim().equals("")){
                    App.showMessage("message is empty");
                }else{
                   // Trimmed here, unlike the title saved from the edit dialog.
                   App.getApp().getMyBotDao().insert(new AutoTrade(et.getText().toString().trim()));
                }
            }
        });
        alert.setNegativeButton(App.str(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.create().show();
    }
    /**
     * Duplicate check uses exact, case-sensitive string equality, so "binance adds" and "Binance
     * Adds" both get chips. The loop does not stop at a match, but the result is the same.
     */
    public void AddKeyword(List<Chip> keyword_chips,ChipGroup group,String keyword){
        // skip keywords that already have a chip
        boolean is_possible = true;
        for (Chip chip:keyword_chips) {
            Dlog.e("keywordkeyword "+keyword);
            if(chip.getText().toString().equals(keyword)){
                is_possible = false;
            }
        }

        if(is_possible){
            Chip chip = new Chip(getContext());
            chip.setEnsureMinTouchTargetSize(false);
            chip.setText(keyword);
            chip.setCloseIconVisible(true);
            // The view passed in is the chip itself, so it is removed from the group and from the
            // tracking list together. That keeps getKeywords consistent with what is shown.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyword_chips.remove(chip);
                    group.removeView(view);
                    group.invalidate();
                }
            });
            keyword_chips.add(chip);
            group.addView(chip);
        }
    }
    /**
     * Prompts for one keyword. The emptiness check trims, but the untrimmed text is added, so "
     * abc" and "abc" become separate chips.
     */
    public void showKeywordAddDialog(List<Chip> keyword_chips,ChipGroup group) {
        final EditText new_keyword = new EditText(getActivity());

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;

        new_keyword.setLayoutParams(params);
        new_keyword.setSelectAllOnFocus(true);
        container.addView(new_keyword);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Save Keyword")
                .setView(container)
                .setPositiveButton(App.str(R.string.add), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String keyword = new_keyword.getText().toString();
                        if(keyword.trim().equals("")){
                            App.showMessage("keyword is empty");
                        }else{
                            AddKeyword(keyword_chips,group,keyword);
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focus and the keyboard are requested 200 ms after the dialog is shown, not
                // inside onShow.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new_keyword.requestFocus();
                        App.showKeyboard(getActivity(), new_keyword);
                    }
                },200);
            }
        });

        dialog.show();
    }
}
