/*
 * Shows a checklist of symbols in which checked symbols are the ones excluded from alarms, and
 * saves them as one comma-joined preference. onCreateView wires the buttons, then
 * updateSymbolAdapter builds a SymbolAdapter over the full list, backed by a mutable set seeded
 * from the excluded list. Every control (row checkbox, select all, deselect all, preset) changes
 * that one set and then posts a refresh of the list and the count label through the handler. Save
 * writes the preference and calls the listener only when a listener was given, and it dismisses in
 * both cases.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogSymbolSelect2Binding;
import sylerio.isi.com.sylerio.databinding.RecyclerSymbolSelectItemBinding;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SymbolsSelectDialog2 extends DialogFragment implements Constant {
    DialogSymbolSelect2Binding binding;
    /**
     * Created in updateSymbolAdapter. The click lambdas read this field when they run, not when
     * they are built, so they always act on the current adapter.
     */
    SymbolAdapter adapter;
    String exchange;
    /**
     * Bound to the looper of the thread that creates the fragment. UI refreshes are posted through
     * it, so they run after the click handler that requested them has returned.
     */
    Handler handler = new Handler();
    OnSaveListener listener;
    /**
     * all_symbols is the list of rows shown. exclude_symbols only seeds the initial checked set.
     */
    List<String> all_symbols, exclude_symbols;
    public SymbolsSelectDialog2() {
    }

    /**
     * The constructor arguments are kept only in fields, so they are not restored if the system
     * recreates the fragment, and the recreated dialog closes itself. exclude_symbols is copied
     * into a set in onCreateView, so the caller's list is never edited.
     */
    public SymbolsSelectDialog2(String ex, List<String> all_symbols,  List<String> exclude_symbols, OnSaveListener listener) {
        exchange = ex;
        this.all_symbols = all_symbols;
        this.exclude_symbols = exclude_symbols;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the platform light alert-dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSymbolSelect2Binding.inflate(inflater, container, false);
        // Only the four-argument constructor assigns exchange, and nothing else here reads it, so
        // it serves purely as a marker that the constructor ran.
        if (exchange == null) {
            dismiss();
            return null;
        }
        // Opens a one-item chooser. Picking item 0 adds a fixed preset to the selected set;
        // symbols already selected stay selected, and adding a symbol twice has no effect.
        binding.recommendExcludeSymbol.setOnClickListener(view -> {
            AlertDialog.Builder builder =   new AlertDialog.Builder(getActivity());
            String[] ss = new String[]{"업비트 1호가 3% 이상코인"};
            builder.setItems(ss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    App.showMessage(ss[which]);
                    // Preset list of symbols recommended for exclusion
                    if(which == 0)
                    {

                        adapter.getSelected_symbols().add("BTT");
                        adapter.getSelected_symbols().add("DENT");
                        adapter.getSelected_symbols().add("OBSR");
                        adapter.getSelected_symbols().add("BASIC");
                        adapter.getSelected_symbols().add("QTCON");
                        adapter.getSelected_symbols().add("RSR");
                        adapter.getSelected_symbols().add("SUN");
                    }
                    // The list and the label are refreshed in a posted runnable, after the
                    // chooser's click has finished.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                         adapter.notifyDataSetChanged();
                            binding.selectSymbolCount.setText(adapter.getNotExcludeSymbolCount());
                        }
                    });
                }
            });
            builder.show();
        });
        binding.close.setOnClickListener(view -> dismiss());
        binding.save.setOnClickListener(view -> {
            if(listener != null)
            {
                // The set can hold an empty string if exclude_symbols held one. Removing it keeps
                // it out of the joined value: {"", "BTT", "SUN"} becomes "BTT,SUN" (in HashSet
                // iteration order).
                adapter.getSelected_symbols().remove("");
                // Every symbol in the set is written, including symbols that are not in
                // all_symbols.
                App.getApp().setPref("PREF_EXCHANGE_ALARM_EXCLUDE_SYMBOL", TextUtils.join(",", adapter.getSelected_symbols()));
                listener.onSave();
            }
            dismiss();
        });
        // The adapter must exist before the label is set on the next line, because
        // getNotExcludeSymbolCount is an adapter method.
        updateSymbolAdapter(all_symbols, new HashSet<>(exclude_symbols));
        binding.selectSymbolCount.setText(adapter.getNotExcludeSymbolCount());
        return binding.getRoot();
    }


    /**
     * The checked state lives in selected_symbols, not in the row views. Because rows are
     * recycled, each bind sets the checkbox again from the set.
     */
    public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.BindingViewHolder> implements Constant {
        List<String> items;
        Context context;
        Set<String> selected_symbols;
        public SymbolAdapter(Context context, List<String> items, Set<String> set) {
            this.context = context;
            this.items = items;
            this.selected_symbols = set;
        }

        public Set<String> getSelected_symbols() {
            return selected_symbols;
        }
        /**
         * Counts the items that are in the set, so set entries missing from items are not counted.
         * For items [A,B,C] and set {B,X}, the result is 1 / 3. Returns the whole label text, not
         * a number.
         */
        public String getNotExcludeSymbolCount()
        {
            int count = 0;
            for(String s : items)
            {
                if(selected_symbols.contains(s))
                {
                    count++;
                }
            }
            return "알림 제외 심볼 ("+ count + " / " + items.size() + ")";
        }

        public class BindingViewHolder extends RecyclerView.ViewHolder {
            private RecyclerSymbolSelectItemBinding binding;

            public BindingViewHolder(View v) {
                super(v);
                // Binds the inflated row root to its generated binding class, so the row's views
                // are reached through holder.binding.
                binding = DataBindingUtil.bind(v);
            }

            public RecyclerSymbolSelectItemBinding getBinding() {
                return binding;
            }
        }

        @Override
        public SymbolAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.recycler_symbol_select_item, parent, false);
            return new BindingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SymbolAdapter.BindingViewHolder holder, int position) {
            final String symbol = items.get(position);
            // Loads the row image by symbol name from the app's image endpoint, keyed by Glide to
            // this context.
            Glide.with(context).load("https://app-host.example/api/img?symbol="+symbol).into(holder.binding.img);
            holder.binding.symbol.setText(symbol);
            // The checked state is set before the listener is replaced. The listener from an
            // earlier bind of this recycled holder is overwritten below.
            holder.binding.checkbox.setChecked(selected_symbols.contains(symbol));
            holder.binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the checkbox has already toggled, so isChecked
                    // gives the new state.
                    if(holder.binding.checkbox.isChecked())
                    {
                        selected_symbols.add(symbol);
                    }
                    else
                    {
                        selected_symbols.remove(symbol);
                    }
                    // Redraws the bound position and updates the count label after the click
                    // returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                          notifyItemChanged(position);
                            binding.selectSymbolCount.setText(adapter.getNotExcludeSymbolCount());
                        }
                    });
                }
            });
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    /**
     * The set passed in is the same object the adapter holds, so the lambdas below change the
     * adapter's state directly. Calling this again replaces the adapter and rebinds both buttons.
     */
    public void updateSymbolAdapter(List<String> rows, Set<String> set) {
        adapter = new SymbolAdapter(getContext(), rows, set);
        binding.recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // setHasFixedSize tells the RecyclerView that adapter content changes do not change its
        // own size.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setAdapter(adapter);
        binding.selectAll.setOnClickListener(view -> {
            for(String s : rows)
            {
                // Select all adds every row and keeps any extra symbols already in the set.
                set.add(s);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    binding.selectSymbolCount.setText(adapter.getNotExcludeSymbolCount());
                }
            });
        });
        binding.diselectAll.setOnClickListener(view -> {
            // Deselect all empties the whole set, including symbols that are not shown as rows.
            set.clear();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    binding.selectSymbolCount.setText(adapter.getNotExcludeSymbolCount());
                }
            });

        });
    }
    /**
     * Only signals that a save happened. The saved value is in the preference written just before
     * the call.
     */
    public interface OnSaveListener
    {
        public void onSave();
    }
}
