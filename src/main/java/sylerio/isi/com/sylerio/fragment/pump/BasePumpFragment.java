/*
 * Hosts a full-screen dialog whose body is a single child fragment, picked by the stored
 * "pump_exchange" preference. onCreateView inflates the layout, keeps the binding, then calls
 * replace with the saved key (or the default given to getPref) before asking the app to update its
 * service. Each child gets busInterface, and calling onViewChange on it opens
 * selectExchangeDialog. That dialog saves the picked key to the same preference and calls replace
 * again. replace reads the binding's container id, so it works only after onCreateView has stored
 * the binding.
 */
package sylerio.isi.com.sylerio.fragment.pump;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.AdapterExchangeSelectItemBinding;
import sylerio.isi.com.sylerio.databinding.FragmentBasePumpLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasePumpFragment extends DialogFragment implements Constant {


    /**
     * Set in onCreateView before replace first runs; replace reads its container id to know where
     * to put the child fragment.
     */
    FragmentBasePumpLayoutBinding binding;

    /**
     * Shared by every instance; gives a four-digit year followed by two digits each for month,
     * day, 24-hour hour, minute and second, 14 characters with no separators.
     */
    public static SimpleDateFormat SDF_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Passed to each child fragment made by replace; a child calls onViewChange to reopen the
     * exchange picker on this host.
     */
    BusInterface busInterface = new BusInterface() {
        @Override
        public void onViewChange() {
            BasePumpFragment.this.selectExchangeDialog();
        }
    };

    /**
     * Lets a child fragment call back into its host without holding the host type.
     */
    public interface BusInterface {
        void onViewChange();
    }

    /**
     * One row of the picker: the label shown, the drawable resource id for its icon, and the key
     * that is saved to the preference and matched by replace and by the adapter.
     */
    public class Exchange {
        String name;
        int img;
        String pref_value;

        public Exchange(String name, int img, String pref_value) {
            this.name = name;
            this.img = img;
            this.pref_value = pref_value;
        }
    }

    /**
     * Rows are listed in dialog order, so the which index from the click listener points straight
     * into the list; a new row needs a matching case in replace and, for a status view, in the
     * adapter.
     */
    public void selectExchangeDialog() {
        final List<Exchange> list = new ArrayList<>();
        list.add(new Exchange(App.str(R.string.upbit), R.drawable.upbit, "upbit"));
        list.add(new Exchange(App.str(R.string.bithumb), R.drawable.bithumb, "bithumb"));
        list.add(new Exchange(App.str(R.string.binance), R.drawable.binance, "binance"));
        list.add(new Exchange(App.str(R.string.binance_future), R.drawable.binance, "binance_future"));
        list.add(new Exchange(App.str(R.string.binance_us), R.drawable.binance, "binance_us"));
        list.add(new Exchange(App.str(R.string.kucoin), R.drawable.kucoin, "kucoin"));
        // Aggregate row; it reuses the app logo, and its key selects the combined fragment in
        // replace.
        list.add(new Exchange(App.str(R.string.pumping_all), R.drawable.sylerio_logo2, "all"));
        final ExchangeListArrayAdapter adapter = new ExchangeListArrayAdapter(getActivity(), list);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(App.str(R.string.select_exchange));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The key is saved first and then read back, so replace gets the same key that the
                // next onCreateView will load.
                App.getApp().setPref("pump_exchange", list.get(which).pref_value);
                BasePumpFragment.this.replace(App.getApp().getPref("pump_exchange", "upbit"));
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns a new fragment on each call, so every caller gets its own binding and busInterface.
     */
    public static BasePumpFragment newInstance() {
        return new BasePumpFragment();
    }

    public BasePumpFragment() {
    }


    /**
     * requestFeature only works before the dialog's content is set, so the window is made untitled
     * and full screen here, before the dialog is returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // hide the title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    /**
     * Turns a preference key into a new child fragment wired to busInterface and swaps it into the
     * container through the child fragment manager, so each call replaces whatever child was
     * showing.
     */
    public void replace(String exchange) {
        Fragment fragment = null;
        switch (exchange) {
            case "upbit":
                fragment = UpbitPumpFragment.newInstance(busInterface);
                break;
            case "bithumb":
                fragment = BithumbPumpFragment.newInstance(busInterface);
                break;
            case "binance":
                fragment = BinancePumpFragment.newInstance(busInterface);
                break;
            case "binance_future":
                fragment = BinanceFuturePumpFragment.newInstance(busInterface);
                break;
            case "binance_us":
                fragment = BinanceUsPumpFragment.newInstance(busInterface);
                break;
            case "kucoin":
                fragment = KucoinPumpFragment.newInstance(busInterface);
                break;
            case "all":
                fragment = AllPumpFragment.newInstance(busInterface);
                break;
            default:
                break;
        }

        FragmentTransaction tran = getChildFragmentManager().beginTransaction();
        tran.replace(binding.container.getId(), fragment);
        tran.commit();
    }


    /**
     * Adapter behind the picker dialog; getView draws each row with its icon and label, plus a
     * status view that shows only when that exchange's service-enable preference is true.
     */
    public class ExchangeListArrayAdapter extends ArrayAdapter<Exchange> {
        private final List<Exchange> list;
        /**
         * Holds the last row binding set by getView; getView itself works through its local
         * binding.
         */
        AdapterExchangeSelectItemBinding binding;

        public ExchangeListArrayAdapter(Context context, List<Exchange> list) {
            super(context, R.layout.adapter_exchange_select_item, list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Exchange exchange = list.get(position);
            AdapterExchangeSelectItemBinding binding;
            // New rows are inflated through data binding, so getBinding can recover the binding
            // when the row comes back later as convertView.
            if (convertView == null) {
                binding = AdapterExchangeSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
            } else {
                // recycled row: bind to its own views
                binding = DataBindingUtil.getBinding(convertView);
            }
            this.binding = binding;
            binding.exchangeImg.setImageResource(exchange.img);
            binding.exchange.setText(exchange.name);
            // Hidden first so a recycled row never keeps the previous row's visibility; the
            // aggregate row and any unmatched key stay hidden.
            binding.status.setVisibility(View.GONE);
            switch (exchange.pref_value) {
                case "upbit":
                    // Each exchange has its own enable preference that defaults to false, so a
                    // preference that was never set hides the status view.
                    binding.status.setVisibility(App.getApp().getPref("upbit_service_enable", false) ? View.VISIBLE : View.GONE);
                    break;
                case "bithumb":
                    binding.status.setVisibility(App.getApp().getPref("bithumb_service_enable", false) ?  View.VISIBLE : View.GONE);
                    break;
                case "binance":
                    binding.status.setVisibility(App.getApp().getPref("binance_service_enable", false) ?  View.VISIBLE : View.GONE);
                    break;
                case "binance_us":
                    binding.status.setVisibility(App.getApp().getPref("binance_us_service_enable", false) ? View.VISIBLE : View.GONE);
                    break;
                case "binance_future":
                    binding.status.setVisibility(App.getApp().getPref("binance_future_service_enable", false) ? View.VISIBLE : View.GONE);
                    break;
                case "kucoin":
                    binding.status.setVisibility(App.getApp().getPref("kucoin_service_enable", false) ? View.VISIBLE : View.GONE);
                    break;
                case "all":
                    break;
            }
            return convertView;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The binding is stored before replace runs because replace needs its container id; the
     * committed transaction then fills the container inside the view returned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final FragmentBasePumpLayoutBinding binding = FragmentBasePumpLayoutBinding.inflate(inflater, container, false);
        this.binding = binding;
        replace(App.getApp().getPref("pump_exchange", "upbit"));
        App.getApp().updateSylerioService();
        return binding.getRoot();
    }

    /**
     * Current time as the 14-character string from SDF_FORMAT.
     */
    public String now() {
        return SDF_FORMAT.format(new Date());
    }
}
