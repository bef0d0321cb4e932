/*
 * Shows a test dialog where the user picks an exchange and a quote market from two spinners and
 * types a coin symbol, then renders one progress-button chip for that choice. Every change to
 * exchange, market or symbol funnels into updateOneClickChip, which posts work to the handler,
 * rebuilds the exchange-specific market code into the shared market field, and replaces the chip.
 * Filling the chip's progress sends a buy request through App using the stored trade option for
 * the chosen exchange. The exchange listener swaps the market spinner's adapter before asking for
 * a rebuild.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogOneClickTestBinding;
import sylerio.isi.com.sylerio.room.entity.TradeOption;

public class OneClickTestDialog extends DialogFragment implements Constant
{

    DialogOneClickTestBinding binding;
    String device_id;

    /**
     * Posting through this handler defers each rebuild until the current listener or layout pass
     * has returned.
     */
    Handler handler = new Handler();

    /**
     * Exchange-formatted market code written by each rebuild and read when a chip's progress
     * fills; the field, not the same-named local in the rebuild, is what the trade request
     * receives.
     */
    String market= "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DialogOneClickTestBinding.inflate(inflater, container, false);

        binding.close.setOnClickListener(view -> dismiss());

        // The exchange listener switches on the selected position, so the order of this array must
        // match its cases.
        String mExchangeItem[] = {"upbit", "bithumb"};

        binding.exchange.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mExchangeItem));
        binding.exchange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The adapter swap runs from the queue, and updateOneClickChip posts again, so
                    // the chip rebuild runs one message later, after the new market list is in
                    // place.
                    handler.post(new Runnable() {
                        @Override
                        public void run()
                        {
                            String mItem[];

                            switch (position)
                            {
                                // Position 0 offers KRW and BTC markets and position 1 offers only
                                // KRW; setting a new adapter returns the market selection to its
                                // first entry, KRW.
                                case 0:
                                    mItem = new String[]{"KRW", "BTC"};
                                    binding.market.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mItem));
                                    break;
                                case 1:
                                    mItem = new String[]{"KRW"};
                                    binding.market.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mItem));
                                    break;
                            }

                            updateOneClickChip();
                        }
                    });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Matches the list used for exchange position 0, the spinner's starting selection.
        String mMarketItem[] = {"KRW", "BTC"};

        binding.market.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mMarketItem));
        binding.market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                updateOneClickChip();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // Builds a chip before any listener fires; spinner selection callbacks can trigger more
        // rebuilds, but each one clears the container first, so chips never stack.
        updateOneClickChip();

        binding.symbol.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Every keystroke triggers a full rebuild.
                updateOneClickChip();
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        return binding.getRoot();
    }

    /**
     * Selections and text are read when the posted task runs, not when this is called, so several
     * queued calls each render the latest state, and removeAllViews leaves at most one chip in the
     * container.
     */
    public void updateOneClickChip()
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String current_exchange = binding.exchange.getSelectedItem().toString();
                String market = binding.market.getSelectedItem().toString();
                // The symbol is trimmed and upper-cased, so " eth " becomes "ETH".
                String symbol = binding.symbol.getText().toString().trim().toUpperCase();
                binding.container.removeAllViews();

                // Example with symbol "ETH" and market "KRW": the second exchange entry gives
                // "ETH_KRW" and the first gives "KRW-ETH"; an exchange matching neither case
                // leaves the field as it was.
                switch (current_exchange) {
                    case "bithumb":
                        OneClickTestDialog.this.market = symbol + "_" + market;
                        break;
                    case "upbit":
                        OneClickTestDialog.this.market = market + "-" + symbol;
                        break;
                }

                MyProgressButton chip = new MyProgressButton(getActivity());
                chip.setPadding(0, 0, 14, 14);
                chip.setText(symbol);
                chip.setTextColor(App.getApp().getResources().getColor(R.color.carbon_red_300));
                chip.updateExchangeImg(current_exchange);
                chip.setEventListener(new MyProgressButton.EventListener() {
                    @Override
                    public void onProgressFill() {
                        // A request goes out only when one-click is enabled, the symbol is
                        // non-empty and a trade option is saved for the exchange; a disabled
                        // feature or a missing option shows a message instead, and an empty symbol
                        // does nothing.
                        if(App.getApp().isOneClick()) {
                            if(symbol.isEmpty())
                                return;
                            switch(current_exchange)
                            {
                                case "bithumb":
                                    TradeOption bithumbTradeOption = App.getApp().getMyDaoNew().getBithumbTradeOption();

                                    if(bithumbTradeOption != null)
                                        App.getApp().requestBithumbTrade(bithumbTradeOption, OneClickTestDialog.this.market, null);
                                    else
                                        App.showMessage("빗썸 원클릭 매수 설정이 완료되지 않았습니다.");
                                    break;
                                case "upbit":
                                    TradeOption upbitTradeOption = App.getApp().getMyDaoNew().getUpbitTradeOption();

                                    if(upbitTradeOption != null)
                                        App.getApp().requestUpbitTrade(upbitTradeOption, OneClickTestDialog.this.market, null);
                                    else
                                        App.showMessage("업비트 원클릭 매수 설정이 완료되지 않았습니다.");
                                    break;
                            }

                        }
                        else
                            App.showMessage("원클릭 매수 기능을 구매하면 자동으로 매수 합니다.");
                    }

                    @Override
                    public void onClick() {
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMarginEnd(10);

                // BTC-market chips get blue text, overriding the red set earlier; all others stay
                // red.
                if(market.equals("BTC"))
                    chip.setTextColor(App.getApp().getResources().getColor(R.color.carbon_blue_300));
                binding.container.addView(chip, lp);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
