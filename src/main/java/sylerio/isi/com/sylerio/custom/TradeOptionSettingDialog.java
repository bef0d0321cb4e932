/*
 * Builds a two-tab editor over one TradeOption object and saves the result on a background thread.
 * Tab 0 shows the KRW settings group and any other tab shows the BTC group. onCreateView inflates
 * the binding, wires the tab switch, then runs initKrwLayout and initBtcLayout; these copy each
 * field into its widget and attach a listener that writes the widget's changes straight back into
 * the same TradeOption. Typed values go through showEditTextDialog, which hands the raw text to a
 * ValueChangeListener and turns a NumberFormatException into a message. On save, a SaveListener
 * given to the constructor receives the object; otherwise it is written through the bot DAO when a
 * BotConfig was given, or through getMyDaoNew.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogTradeOptionSettingBinding;
import sylerio.isi.com.sylerio.room.entity.BotConfig;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

import carbon.widget.EditText;

import com.google.android.material.tabs.TabLayout;

/**
 * Implementing Constant lets the code use CONFIG_ORD_TYPE_LIMIT unqualified. The constructors
 * store their inputs only in fields, so an instance rebuilt with the no-argument constructor has
 * none of them.
 */
public class TradeOptionSettingDialog extends DialogFragment implements Constant {
    /**
     * When true, every volume-type spinner refuses position 1 and every typed bid total above
     * VOLUME_LIMIT is refused. With false, as set here, these checks do nothing.
     */
    boolean beta_test = false;
    /**
     * Used only together with beta_test. The test is strictly greater than, so a typed total of
     * 150 is refused while 100 passes.
     */
    int VOLUME_LIMIT = 100;
    /**
     * Set in onCreateView. Every init method and listener reaches its widgets through it, so
     * initKrwLayout and initBtcLayout must not run before inflation.
     */
    DialogTradeOptionSettingBinding binding;
    /**
     * Non-null only through the BotConfig constructor. On save it selects the bot DAO path.
     */
    BotConfig botConfig;
    /**
     * The single object that all widgets read from and write into. Listeners change it in place as
     * the user edits, before any save happens.
     */
    TradeOption tradeOption;
    /**
     * Invoked from onDestroy, not from a dialog dismiss callback.
     */
    DialogInterface.OnDismissListener dismissListener;

    /**
     * Leaves tradeOption, botConfig and listener null, so onCreateView shows a message and
     * dismisses at once.
     */
    public TradeOptionSettingDialog() {
    }

    /**
     * Takes the option from the config. The save path stores it back with setTradeOption before
     * updating the bot record.
     */
    public TradeOptionSettingDialog(BotConfig botConfig) {
        this.botConfig = botConfig;
        tradeOption = botConfig.getTradeOption();
    }

    /**
     * With neither a BotConfig nor a SaveListener, saving goes to getMyDaoNew().update.
     */
    public TradeOptionSettingDialog(TradeOption tradeOption) {
        this.tradeOption = tradeOption;
    }
    /**
     * A listener given here takes priority on save: the option is handed to onSave, and this class
     * makes no DAO write.
     */
    public TradeOptionSettingDialog(TradeOption tradeOption, SaveListener listener) {
        this.tradeOption = tradeOption;
        this.listener = listener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Passes null for the DialogInterface, so a listener set through setDismissListener must not
     * use its argument. It fires when the fragment is destroyed, not at the moment dismiss() is
     * called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dismissListener != null){
            dismissListener.onDismiss(null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before the null check, so the field is set even on the early
        // return. The null returned there leaves the fragment without a view.
        binding = DialogTradeOptionSettingBinding.inflate(inflater, container, false);
        // Reached through the no-argument constructor or a null option. dismiss() is requested and
        // null is returned so that neither init method dereferences the missing object.
        if(tradeOption == null){
            App.showMessage("tradeOption is null");
            dismiss();
            return null;
        }
        // Starts on the KRW group, matching tab 0. The listener below swaps the two groups on each
        // selection.
        binding.krwLayout.setVisibility(View.VISIBLE);
        binding.btcLayout.setVisibility(View.GONE);
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is KRW; every other position shows BTC, so a third tab would also
                // show the BTC group.
                if (tab.getPosition() == 0) {
                    binding.krwLayout.setVisibility(View.VISIBLE);
                    binding.btcLayout.setVisibility(View.GONE);
                } else {
                    binding.krwLayout.setVisibility(View.GONE);
                    binding.btcLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both init methods assign click listeners to close and save. A View keeps one
        // OnClickListener, so the pair set in initBtcLayout is the one in effect. Their bodies are
        // the same, so the order does not change behaviour.
        initKrwLayout();
        initBtcLayout();

        return binding.getRoot();
    }

    /**
     * Each setting follows one pattern: the widget is first set from tradeOption, and only then is
     * its listener attached, so loading a value does not write it back (for example, a seek bar
     * value truncated to a whole percent). Spinners differ: a Spinner reports its current
     * selection to a new listener after layout, so their handlers also run once with the loaded
     * value.
     */
    public void initKrwLayout() {
        binding.krwEnable.setChecked(tradeOption.krw_enable);
        // The container holding every KRW setting is visible only while KRW trading is enabled.
        binding.krwContainer.setVisibility(tradeOption.krw_enable ? View.VISIBLE : View.GONE);
        binding.krwEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tradeOption.krw_enable = b;
                binding.krwContainer.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        // Both volume layouts are hidden first so that exactly one is shown: layout 0 for krw_type
        // 0, layout 1 for any other value.
        binding.krwBidVolume0Layout.setVisibility(View.GONE);
        binding.krwBidVolume1Layout.setVisibility(View.GONE);
        if (tradeOption.krw_type == 0) {
            binding.krwBidVolume0Layout.setVisibility(View.VISIBLE);
        } else {
            binding.krwBidVolume1Layout.setVisibility(View.VISIBLE);
        }
        binding.krwBidPriceFlag.setChecked(tradeOption.krw_bid_price_flag);
        // The description text follows the flag here and in the listener: checked selects the
        // first label, unchecked the second.
        binding.krwBidPriceDesc.setText(tradeOption.krw_bid_price_flag ? "최근 종가 대비" : "1분전 종가 대비");
        binding.krwBidPriceFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tradeOption.krw_bid_price_flag = b;
                binding.krwBidPriceDesc.setText(b ? "최근 종가 대비" : "1분전 종가 대비");
            }
        });
        // The spinner position is the stored krw_type, and the listener writes the position back
        // unchanged, so the spinner's item order must match the type numbers.
        binding.krwBidVolumeType.setSelection(tradeOption.krw_type);
        binding.krwBidVolumeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Resetting to 0 leads the spinner to report position 0 to this listener, which
                // then shows layout 0 and stores type 0.
                if (beta_test && position == 1) {
                    App.showMessage("Beta 테스트 버전입니다.\n매수 총액 설정만 가능합니다.");
                    binding.krwBidVolumeType.setSelection(0);
                    return;
                }
                if (position == 0) {
                    binding.krwBidVolume0Layout.setVisibility(View.VISIBLE);
                    binding.krwBidVolume1Layout.setVisibility(View.GONE);
                } else {
                    binding.krwBidVolume0Layout.setVisibility(View.GONE);
                    binding.krwBidVolume1Layout.setVisibility(View.VISIBLE);
                }
                tradeOption.krw_type = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.krwBidVolume0.setText("" + tradeOption.krw_type_0_bid_volume);
        binding.krwBidVolume0.setOnClickListener(v -> {
            // The prompt accepts signed whole numbers. Only blank input is filtered before
            // parseInt, so any other text it cannot parse, or a value beyond int range, is refused
            // by the prompt. In beta mode a larger value is refused and the previous one kept.
            showEditTextDialog("매수 총액 (만원)", "" + tradeOption.krw_type_0_bid_volume, InputType.TYPE_NUMBER_FLAG_SIGNED, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    int newValue = Integer.parseInt(value);

                    // The cap bounds only from above. With beta on, 100, or a negative total such
                    // as -5 that the signed prompt allows, is still stored.
                    if (beta_test && newValue > VOLUME_LIMIT) {
                        App.showMessage("Beta 테스트 버전입니다.\n100만원 이상 매수금액을 설정할 수 없습니다.");
                        return;
                    }
                    // The label is rebuilt from the parsed int, so typed "007" is shown back as 7.
                    tradeOption.krw_type_0_bid_volume = newValue;
                    binding.krwBidVolume0.setText("" + newValue);
                }
            });
        });
        // The stored fraction becomes a whole percent by truncation: 0.257 gives progress and
        // label 25, while the field keeps 0.257 until the bar is moved.
        binding.krwBidVolume1.setProgress((int) (tradeOption.krw_type_1_bid_volume * 100));
        binding.krwBidVolume1Text.setText((int) (tradeOption.krw_type_1_bid_volume * 100) + "%");
        binding.krwBidVolume1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.krwBidVolume1Text.setText(i + "%");
                // The division is done in double, so progress 37 stores 0.37 rather than the 0
                // that integer division would give.
                tradeOption.krw_type_1_bid_volume = i / (double) 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.krwBidOrderType.setSelection(tradeOption.krw_bid_ord_type);
        // The limit-price block is first shown only when the stored type equals
        // CONFIG_ORD_TYPE_LIMIT. The listener below instead decides by spinner position 0.
        binding.krwBidLimitSettingLayout.setVisibility(tradeOption.krw_bid_ord_type == CONFIG_ORD_TYPE_LIMIT ? View.VISIBLE : View.GONE);
        binding.krwBidOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 shows the limit settings and any other position hides them. The
                // position is stored unchanged as krw_bid_ord_type.
                if (pos == 0) {
                    binding.krwBidLimitSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.krwBidLimitSettingLayout.setVisibility(View.GONE);
                }
                tradeOption.krw_bid_ord_type = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.krwBidPriceRatio.setText("" + tradeOption.krw_bid_price_ratio);
        binding.krwBidPriceRatio.setOnClickListener(v -> {
            showEditTextDialog("매수요청 가격 (최근종가 대비%)", tradeOption.krw_bid_price_ratio + "", InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    // The decimal and signed flags allow values like -1.5. Double.parseDouble
                    // stores them, and the label shows the text as typed rather than a reformatted
                    // number.
                    tradeOption.krw_bid_price_ratio = Double.parseDouble(value);
                    binding.krwBidPriceRatio.setText(value);
                }
            });
        });

        /**
         * Auto cancel KRW Bid Order
         */
        binding.krwBidAutoCancelEnable.setChecked(tradeOption.krw_bid_auto_cancel_enable);
        // The cancel-delay row is visible only while auto-cancel is enabled, both here and in the
        // listener.
        binding.krwBidAutoCancelLayout.setVisibility(tradeOption.krw_bid_auto_cancel_enable ? View.VISIBLE : View.GONE);
        binding.krwBidAutoCancelEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.krwBidAutoCancelLayout.setVisibility(View.VISIBLE);
                else binding.krwBidAutoCancelLayout.setVisibility(View.GONE);
                tradeOption.krw_bid_auto_cancel_enable = b;
            }
        });
        binding.krwBidAutoCancelDelay.setText("" + tradeOption.krw_bid_auto_cancel_delay);
        // TYPE_CLASS_NUMBER without flags allows only unsigned digits. The value is parsed as a
        // long, and text beyond long range is refused by the prompt.
        binding.krwBidAutoCancelDelay.setOnClickListener(v -> showEditTextDialog("미체결 매수 주문 취소 딜레이", "" + tradeOption.krw_bid_auto_cancel_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.krw_bid_auto_cancel_delay = Long.parseLong(value);
                binding.krwBidAutoCancelDelay.setText(value);
            }
        }));
        /**
         * KRW ASK 자동매도
         */
        binding.krwAutoAsk.setChecked(tradeOption.krw_auto_ask);
        // The auto-ask settings row follows krw_auto_ask, both here and in the listener.
        binding.krwAutoAskLayout.setVisibility(tradeOption.krw_auto_ask ? View.VISIBLE : View.GONE);
        binding.krwAutoAsk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.krwAutoAskLayout.setVisibility(View.VISIBLE);
                else binding.krwAutoAskLayout.setVisibility(View.GONE);
                tradeOption.krw_auto_ask = b;
            }
        });

        binding.krwAskDelay.setText("" + tradeOption.krw_ask_delay);
        // Uses the same unsigned whole-number prompt and long parse as the cancel delay above.
        binding.krwAskDelay.setOnClickListener(v -> showEditTextDialog("매도 요청 딜레이", "" + tradeOption.krw_ask_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.krw_ask_delay = Long.parseLong(value);
                binding.krwAskDelay.setText(value);
            }
        }));

        // Uses the same truncating percent conversion as the bid volume bar: 0.5 shows as 50%.
        binding.krwAskVolumeRatio.setProgress((int) (tradeOption.krw_ask_volume_ratio * 100));
        binding.krwAskVolumeRatioText.setText((int) (tradeOption.krw_ask_volume_ratio * 100) + "%");
        binding.krwAskVolumeRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.krwAskVolumeRatioText.setText(i + "%");
                tradeOption.krw_ask_volume_ratio = i / (double) 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.krwAskOrderType.setSelection(tradeOption.krw_ask_ord_type);
        // Same split as the bid order type: the first visibility compares with
        // CONFIG_ORD_TYPE_LIMIT, and the listener tests position 0.
        binding.krwAskLimitSettingLayout.setVisibility(tradeOption.krw_ask_ord_type == CONFIG_ORD_TYPE_LIMIT ? View.VISIBLE : View.GONE);
        binding.krwAskOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos == 0) {
                    binding.krwAskLimitSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.krwAskLimitSettingLayout.setVisibility(View.GONE);
                }
                tradeOption.krw_ask_ord_type = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.krwAskPriceRatio.setText("" + tradeOption.krw_ask_price_ratio);
        binding.krwAskPriceRatio.setOnClickListener(v -> {
            showEditTextDialog("매도요청 가격 (최근종가 대비%)", tradeOption.krw_ask_price_ratio + "", InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    // A typed -2 is stored as -2.0 and shown as -2. When the dialog is reopened,
                    // the label is built from the double and reads -2.0.
                    tradeOption.krw_ask_price_ratio = Double.parseDouble(value);
                    binding.krwAskPriceRatio.setText(value);
                }
            });
        });

        /**
         * Auto cancel KRW ASK Order
         */
        binding.krwAskAutoCancelEnable.setChecked(tradeOption.krw_ask_auto_cancel_enable);
        // Uses a negated condition but gives the same result as the other auto-cancel rows:
        // visible only when enabled.
        binding.krwAskAutoCancelLayout.setVisibility(!tradeOption.krw_ask_auto_cancel_enable ? View.GONE : View.VISIBLE);
        binding.krwAskAutoCancelEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.krwAskAutoCancelLayout.setVisibility(View.VISIBLE);
                else binding.krwAskAutoCancelLayout.setVisibility(View.GONE);
                tradeOption.krw_ask_auto_cancel_enable = b;
            }
        });
        binding.krwAskAutoCancelDelay.setText("" + tradeOption.krw_ask_auto_cancel_delay);
        binding.krwAskAutoCancelDelay.setOnClickListener(v -> showEditTextDialog("미체결 매도 주문 취소 딜레이", "" + tradeOption.krw_ask_auto_cancel_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.krw_ask_auto_cancel_delay = Long.parseLong(value);
                binding.krwAskAutoCancelDelay.setText(value);
            }
        }));

        /**
         * Save Button
         */
        binding.close.setOnClickListener(v -> dismiss());
        // The write is moved to a new thread because Room refuses database access on the main
        // thread by default. The dialog is dismissed without waiting for the thread to finish.
        binding.save.setOnClickListener(v -> {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A SaveListener takes priority over both DAO paths. onSave is called on this
                    // background thread, not on the main thread.
                    if (listener != null && tradeOption != null) {
                        listener.onSave(tradeOption);
                        return;
                    }
                    // With a BotConfig, the option is stored inside it and the whole bot record is
                    // updated; otherwise the option itself is updated.
                    if (tradeOption != null) {
                        if (botConfig != null) {
                            botConfig.setTradeOption(tradeOption);
                            App.getApp().getMyBotDao().update(botConfig);
                        } else {
                            App.getApp().getMyDaoNew().update(tradeOption);
                        }
                    } else {
                        App.showMessage("autoTradingConfig is null!!");
                    }
                }
            }.start();
            // Runs right after start(), so the dialog closes even if the write later fails, and
            // the dismiss listener in onDestroy may fire before the write completes.
            dismiss();
        });
    }

    /**
     * Mirrors initKrwLayout for the BTC group, with the same load-then-listen order. It adds an
     * auto-bid block with its own enable flag, volume type and two volume inputs.
     */
    public void initBtcLayout() {
        binding.btcEnable.setChecked(tradeOption.btc_enable);
        // The BTC container follows btc_enable in the same way the KRW container follows
        // krw_enable.
        binding.btcContainer.setVisibility(tradeOption.btc_enable ? View.VISIBLE : View.GONE);
        binding.btcEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tradeOption.btc_enable = b;
                binding.btcContainer.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        /**
         * Auto Bid Volume0
         */
        binding.btcAutoBidVolume0Layout.setVisibility(View.GONE);
        binding.btcAutoBidVolume1Layout.setVisibility(View.GONE);
        // Hidden here and then set from btc_auto_bid_enable a few steps later, so the final state
        // depends only on the flag.
        binding.btcAutoBidEnableLayout.setVisibility(View.GONE);

        // Exactly one auto-bid volume layout is shown: layout 0 for type 0, layout 1 for any other
        // type.
        if (tradeOption.btc_auto_bid_type == 0) {
            binding.btcAutoBidVolume0Layout.setVisibility(View.VISIBLE);
        } else {
            binding.btcAutoBidVolume1Layout.setVisibility(View.VISIBLE);
        }
        binding.btcAutoBidEnableLayout.setVisibility(tradeOption.btc_auto_bid_enable ? View.VISIBLE : View.GONE);

        binding.btcAutoBidEnable.setChecked(tradeOption.btc_auto_bid_enable);
        binding.btcAutoBidEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tradeOption.btc_auto_bid_enable = b;
                binding.btcAutoBidEnableLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        // Follows the same spinner rules as the KRW volume type: the position equals
        // btc_auto_bid_type, and beta mode pushes position 1 back to 0.
        binding.btcAutoBidVolumeType.setSelection(tradeOption.btc_auto_bid_type);
        binding.btcAutoBidVolumeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (beta_test && position == 1) {
                    App.showMessage("Beta 테스트 버전입니다.\n매수 총액 설정만 가능합니다.");
                    binding.btcAutoBidVolumeType.setSelection(0);
                    return;
                }
                if (position == 0) {
                    binding.btcAutoBidVolume0Layout.setVisibility(View.VISIBLE);
                    binding.btcAutoBidVolume1Layout.setVisibility(View.GONE);
                } else {
                    binding.btcAutoBidVolume0Layout.setVisibility(View.GONE);
                    binding.btcAutoBidVolume1Layout.setVisibility(View.VISIBLE);
                }
                tradeOption.btc_auto_bid_type = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btcAutoBidVolume0.setText("" + tradeOption.btc_auto_bid_0_volume);
        binding.btcAutoBidVolume0.setOnClickListener(v -> {
            showEditTextDialog("매수 총액 (만원)", "" + tradeOption.btc_auto_bid_0_volume, InputType.TYPE_NUMBER_FLAG_SIGNED, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    // Uses the same signed whole-number prompt and beta cap as the KRW total. A
                    // refused value leaves btc_auto_bid_0_volume and its label unchanged.
                    int newValue = Integer.parseInt(value);

                    if (beta_test && newValue > VOLUME_LIMIT) {
                        App.showMessage("Beta 테스트 버전입니다.\n100만원 이상 매수금액을 설정할 수 없습니다.");
                        return;
                    }

                    tradeOption.btc_auto_bid_0_volume = newValue;
                    binding.btcAutoBidVolume0.setText("" + newValue);
                }
            });
        });
        // Uses the same truncation: a stored 0.999 shows as 99%, and moving the bar to 99 stores
        // 0.99.
        binding.btcAutoBidVolume1.setProgress((int) (tradeOption.btc_auto_bid_1_volume * 100));
        binding.btcAutoBidVolume1Text.setText((int) (tradeOption.btc_auto_bid_1_volume * 100) + "%");
        binding.btcAutoBidVolume1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.btcAutoBidVolume1Text.setText(i + "%");
                tradeOption.btc_auto_bid_1_volume = i / (double) 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /**
         * BTC Bid
         */
        binding.btcBidVolume0Layout.setVisibility(View.GONE);
        binding.btcBidVolume1Layout.setVisibility(View.GONE);
        // The regular BTC bid uses the same two-layout rule, driven by btc_type.
        if (tradeOption.btc_type == 0) {
            binding.btcBidVolume0Layout.setVisibility(View.VISIBLE);
        } else {
            binding.btcBidVolume1Layout.setVisibility(View.VISIBLE);
        }
        // Here the label is set before the switch, the reverse of the KRW order. Both happen
        // before the listener is attached, so the result is the same.
        binding.btcBidPriceDesc.setText(tradeOption.btc_bid_price_flag ? "최근 종가 대비" : "1분전 종가 대비");
        binding.btcBidPriceFlag.setChecked(tradeOption.btc_bid_price_flag);
        binding.btcBidPriceFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tradeOption.btc_bid_price_flag = b;
                binding.btcBidPriceDesc.setText(b ? "최근 종가 대비" : "1분전 종가 대비");
            }
        });
        // The position equals btc_type. In beta mode position 1 is pushed back to 0 before
        // anything is stored.
        binding.btcBidVolumeType.setSelection(tradeOption.btc_type);
        binding.btcBidVolumeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (beta_test && position == 1) {
                    App.showMessage("Beta 테스트 버전입니다.\n매수 총액 설정만 가능합니다.");
                    binding.btcBidVolumeType.setSelection(0);
                    return;
                }

                if (position == 0) {
                    binding.btcBidVolume0Layout.setVisibility(View.VISIBLE);
                    binding.btcBidVolume1Layout.setVisibility(View.GONE);
                } else {
                    binding.btcBidVolume0Layout.setVisibility(View.GONE);
                    binding.btcBidVolume1Layout.setVisibility(View.VISIBLE);
                }
                tradeOption.btc_type = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btcBidVolume0.setText("" + tradeOption.btc_type_0_bid_volume);
        binding.btcBidVolume0.setOnClickListener(v -> {
            showEditTextDialog("매수 총액 (만원)", "" + tradeOption.btc_type_0_bid_volume, InputType.TYPE_NUMBER_FLAG_SIGNED, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    // Shares the cap and parse rules of the other two typed totals; a refused
                    // value keeps btc_type_0_bid_volume unchanged.
                    int newValue = Integer.parseInt(value);
                    if (beta_test && newValue > VOLUME_LIMIT) {
                        App.showMessage("Beta 테스트 버전입니다.\n100만원 이상 매수금액을 설정할 수 없습니다.");
                        return;
                    }

                    tradeOption.btc_type_0_bid_volume = newValue;
                    binding.btcBidVolume0.setText("" + newValue);
                }
            });
        });
        // Uses the same percent mapping: progress 12 stores 0.12, and a stored 0.12 loads as 12.
        binding.btcBidVolume1.setProgress((int) (tradeOption.btc_type_1_bid_volume * 100));
        binding.btcBidVolume1Text.setText((int) (tradeOption.btc_type_1_bid_volume * 100) + "%");
        binding.btcBidVolume1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.btcBidVolume1Text.setText(i + "%");
                tradeOption.btc_type_1_bid_volume = i / (double) 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.btcBidOrderType.setSelection(tradeOption.btc_bid_ord_type);
        // Uses the same pair as the KRW order types: CONFIG_ORD_TYPE_LIMIT for the first
        // visibility, position 0 in the listener.
        binding.btcBidLimitSettingLayout.setVisibility(tradeOption.btc_bid_ord_type == CONFIG_ORD_TYPE_LIMIT ? View.VISIBLE : View.GONE);
        binding.btcBidOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos == 0) {
                    binding.btcBidLimitSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.btcBidLimitSettingLayout.setVisibility(View.GONE);
                }
                tradeOption.btc_bid_ord_type = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btcBidPriceRatio.setText("" + tradeOption.btc_bid_price_ratio);
        binding.btcBidPriceRatio.setOnClickListener(v -> {
            showEditTextDialog("매수요청 가격 (최근종가 대비%)", tradeOption.btc_bid_price_ratio + "", InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    tradeOption.btc_bid_price_ratio = Double.parseDouble(value);
                    binding.btcBidPriceRatio.setText(value);
                }
            });
        });

        binding.btcBidAutoCancelEnable.setChecked(tradeOption.btc_bid_auto_cancel_enable);
        binding.btcBidAutoCancelLayout.setVisibility(tradeOption.btc_bid_auto_cancel_enable ? View.VISIBLE : View.GONE);
        binding.btcBidAutoCancelEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.btcBidAutoCancelLayout.setVisibility(View.VISIBLE);
                else binding.btcBidAutoCancelLayout.setVisibility(View.GONE);
                tradeOption.btc_bid_auto_cancel_enable = b;
            }
        });
        // Uses the same unsigned-digit prompt, parsed as a long, as the KRW delays.
        binding.btcBidAutoCancelDelay.setText("" + tradeOption.btc_bid_auto_cancel_delay);
        binding.btcBidAutoCancelDelay.setOnClickListener(v -> showEditTextDialog("미체결 매수 주문 취소 딜레이", "" + tradeOption.btc_bid_auto_cancel_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.btc_bid_auto_cancel_delay = Long.parseLong(value);
                binding.btcBidAutoCancelDelay.setText(value);
            }
        }));

        /**
         * BTC ASK 자동매도
         */
        binding.btcAutoAsk.setChecked(tradeOption.btc_auto_ask);
        // The BTC auto-ask row follows btc_auto_ask in the same way as the KRW auto-ask row.
        binding.btcAutoAskLayout.setVisibility(tradeOption.btc_auto_ask ? View.VISIBLE : View.GONE);
        binding.btcAutoAsk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.btcAutoAskLayout.setVisibility(View.VISIBLE);
                else binding.btcAutoAskLayout.setVisibility(View.GONE);
                tradeOption.btc_auto_ask = b;
            }
        });

        binding.btcAskDelay.setText("" + tradeOption.btc_ask_delay);
        binding.btcAskDelay.setOnClickListener(v -> showEditTextDialog("매도 요청 딜레이", "" + tradeOption.btc_ask_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.btc_ask_delay = Long.parseLong(value);
                binding.btcAskDelay.setText(value);
            }
        }));

        // Uses the same truncating percent conversion as the other bars: 0.75 shows as 75%.
        binding.btcAskVolumeRatio.setProgress((int) (tradeOption.btc_ask_volume_ratio * 100));
        binding.btcAskVolumeRatioText.setText((int) (tradeOption.btc_ask_volume_ratio * 100) + "%");
        binding.btcAskVolumeRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.btcAskVolumeRatioText.setText(i + "%");
                tradeOption.btc_ask_volume_ratio = i / (double) 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.btcAskOrderType.setSelection(tradeOption.btc_ask_ord_type);
        binding.btcAskLimitSettingLayout.setVisibility(tradeOption.btc_ask_ord_type == CONFIG_ORD_TYPE_LIMIT ? View.VISIBLE : View.GONE);
        binding.btcAskOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos == 0) {
                    binding.btcAskLimitSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.btcAskLimitSettingLayout.setVisibility(View.GONE);
                }
                tradeOption.btc_ask_ord_type = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btcAskPriceRatio.setText("" + tradeOption.btc_ask_price_ratio);
        binding.btcAskPriceRatio.setOnClickListener(v -> {
            showEditTextDialog("매도요청 가격 (최근종가 대비%)", tradeOption.btc_ask_price_ratio + "", InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ValueChangeListener() {
                @Override
                public void valueChanged(String value) {
                    tradeOption.btc_ask_price_ratio = Double.parseDouble(value);
                    binding.btcAskPriceRatio.setText(value);
                }
            });
        });

        /**
         * Auto cancel BTC ASK Order
         */
        binding.btcAskAutoCancelEnable.setChecked(tradeOption.btc_ask_auto_cancel_enable);
        // Uses a negated condition but is visible only when BTC ask auto-cancel is enabled, like
        // the other cancel rows.
        binding.btcAskAutoCancelLayout.setVisibility(!tradeOption.btc_ask_auto_cancel_enable ? View.GONE : View.VISIBLE);
        binding.btcAskAutoCancelEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) binding.btcAskAutoCancelLayout.setVisibility(View.VISIBLE);
                else binding.btcAskAutoCancelLayout.setVisibility(View.GONE);
                tradeOption.btc_ask_auto_cancel_enable = b;
            }
        });
        binding.btcAskAutoCancelDelay.setText("" + tradeOption.btc_ask_auto_cancel_delay);
        binding.btcAskAutoCancelDelay.setOnClickListener(v -> showEditTextDialog("미체결 매도 주문 취소 딜레이", "" + tradeOption.btc_ask_auto_cancel_delay, InputType.TYPE_CLASS_NUMBER, new ValueChangeListener() {
            @Override
            public void valueChanged(String value) {
                tradeOption.btc_ask_auto_cancel_delay = Long.parseLong(value);
                binding.btcAskAutoCancelDelay.setText(value);
            }
        }));
        /**
         * Save Button
         */
        binding.close.setOnClickListener(v -> dismiss());
        // Replaces the save handler set in initKrwLayout on the same button. The bodies match, so
        // a change to one copy must be made to the other.
        binding.save.setOnClickListener(v -> {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (listener != null && tradeOption != null) {
                        listener.onSave(tradeOption);
                        return;
                    }
                    if (tradeOption != null) {
                        if (botConfig != null) {
                            botConfig.setTradeOption(tradeOption);
                            App.getApp().getMyBotDao().update(botConfig);
                        } else {
                            App.getApp().getMyDaoNew().update(tradeOption);
                        }
                    } else {
                        App.showMessage("autoTradingConfig is null!!");
                    }
                }
            }.start();
            dismiss();
        });
    }

    /**
     * Builds a one-field numeric prompt. The confirm button rejects blank or whitespace-only text
     * with a message; otherwise it passes the untrimmed text to the listener and turns a
     * NumberFormatException into an invalid-number message. The cancel button does nothing, and
     * the dialog closes after either button.
     */
    public void showEditTextDialog(String _title, String _value, int _inputType, ValueChangeListener listener) {

        AlertDialog.Builder alertDlg = new AlertDialog.Builder(getActivity());
        EditText et = new EditText(getActivity());
        et.setText(_value);
        // TYPE_CLASS_NUMBER is ORed in because callers pass flags such as TYPE_NUMBER_FLAG_SIGNED,
        // which need a class. A caller passing TYPE_CLASS_NUMBER itself is left unchanged by the
        // OR.
        et.setInputType(_inputType | InputType.TYPE_CLASS_NUMBER);
        LinearLayout layout = new LinearLayout(App.getApp());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so the visible inset varies with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 100;
        params.bottomMargin = 100;
        et.setLayoutParams(params);
        layout.addView(et);
        alertDlg.setView(layout);
        alertDlg.setTitle(_title);
        alertDlg.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this check trims. Text with surrounding spaces passes it, but
                // Integer.parseInt and Long.parseLong receive it untrimmed and fail, which ends in
                // the invalid-number message.
                if (et.getText().toString().trim().equals("")) {
                    App.showMessage("message is empty");
                    return;
                }
                // A null listener makes confirm a no-op after the blank check.
                if (listener != null) {
                    // Only NumberFormatException is caught. Any other exception from the listener
                    // propagates out of the button click on the main thread.
                    try {
                        listener.valueChanged(et.getText().toString());
                    } catch (NumberFormatException e) {
                        App.showMessage("invalid number");
                    }
                }
            }
        });
        alertDlg.setNegativeButton(App.str(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDlg.create().show();
    }

    /**
     * Called on the save thread, not the main thread, with the edited option.
     */
    public static interface SaveListener {
        void onSave(TradeOption tradeOption);
    }

    /**
     * Set only by the two-argument constructor. When non-null it replaces both DAO writes on save.
     */
    SaveListener listener;

    /**
     * Receives the raw prompt text after the blank check. Implementations parse it and may throw
     * NumberFormatException, which showEditTextDialog reports.
     */
    public interface ValueChangeListener {
        void valueChanged(String value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which onCreate precedes. It
        // removes the title bar and applies the platform Material light alert theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

}
