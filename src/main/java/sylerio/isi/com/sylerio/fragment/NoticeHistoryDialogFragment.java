/*
 * Shows a searchable list of stored notice history rows, grouped by date, and lets the user open,
 * delete or jump from them. onCreateView wires the view binding, the adapter callbacks, swipe and
 * bulk deletion, and the scroll and search listeners, then calls initNoticeHistoryObserver. That
 * method swaps the observed DAO query for the current search text and row cap. Each emitted list
 * passes through initHeader to flag date headers and is then submitted to the adapter, which
 * returns to the top only while auto_scroll is set. The scroll listener owns auto_scroll and
 * history_limit, and newInstance and onDestroy keep one shared instance in a static field.
 */
package sylerio.isi.com.sylerio.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.adapter.NoticeHistoryAdapter;
import sylerio.isi.com.sylerio.adapter.SelectExchangeMarketAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogNoticeHistoryLayoutBinding;
import sylerio.isi.com.sylerio.room.entity.NoticeHistory;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeHistoryDialogFragment extends Fragment implements Constant {
    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public NoticeHistoryDialogFragment() {
    }

    /**
     * Shared by newInstance(), so every caller gets the same fragment object and the same field
     * state until it is destroyed.
     */
    public static NoticeHistoryDialogFragment instance = null;

    /**
     * Lazily creates the single instance with double-checked locking; later calls return the first
     * object created until it is destroyed.
     */
    public static NoticeHistoryDialogFragment newInstance() {
        // The unlocked check skips the lock once an instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an object.
        if (NoticeHistoryDialogFragment.instance == null) {
            synchronized (NoticeHistoryDialogFragment.class) {
                if (NoticeHistoryDialogFragment.instance == null) {
                    NoticeHistoryDialogFragment.instance = new NoticeHistoryDialogFragment();
                }
            }
        }
        return NoticeHistoryDialogFragment.instance;
    }

    /**
     * Set in onCreateView; every listener and the observer reach views through it, so they assume
     * the view has been created.
     */
    DialogNoticeHistoryLayoutBinding binding;
    NoticeHistoryAdapter adapter;
    /**
     * The LiveData currently observed, kept so initNoticeHistoryObserver can detach it before
     * observing a new query.
     */
    LiveData<List<NoticeHistory>> history;
    /**
     * Row cap passed to the DAO query. It starts at 50 and grows by 50 each time the scroll
     * listener finds the bottom. It is not reset when the search text changes, so a new query
     * keeps the enlarged cap.
     */
    int history_limit = 50;

    /**
     * All listeners are installed before the first query at the end, because the observer's
     * callback uses both adapter and binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNoticeHistoryLayoutBinding.inflate(inflater, container, false);
        // Jumping to the top also turns auto_scroll back on, so the next submitted list keeps
        // position 0 in view.
        binding.moveToTop.setOnClickListener(view -> {
            binding.noticeHistoryRecycler.scrollToPosition(0);
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
        });

        binding.setting.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(),SettingActivity.class);
            intent.putExtra("setting", sylerio.isi.com.sylerio.activity.SettingActivity.SettingConfig.EXCHANGE_NOTICE);
            startActivity(intent);
        });


        adapter = new NoticeHistoryAdapter(getActivity(), new NoticeHistoryAdapter.OnItemClickListener() {
            @Override
            public void onSymbolClick(String symbol) {
                App.getApp().coinShortcut(getActivity(), symbol);
            }

            @Override
            public void onUpbitProjectClick(String symbol) {
                // market_shortcut selects how a project tap opens Upbit and defaults to 1. Mode 0
                // always asks the user to pick a market, even when there is only one. In any other
                // mode a single market opens directly; with several, 1 picks the KRW market and 2
                // the BTC market.
                int shortcut = App.getApp().getPref("market_shortcut", 1);
                //마켓 리스트 가져옴
                List<String> markets = (List<String>) relativeMarketList(symbol).get("upbit");
                //마켓 설정에 맞게 업비트 앱으로 이동
                if(markets != null && markets.size() > 0) {
                    // A missing or empty Upbit market list skips all of this, so neither a dialog
                    // nor a message appears.
                    if (shortcut == 0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        dialog.setTitle(App.str(R.string.upbit)+" " + App.str(R.string.market_select));
                        // The picked index maps straight back into markets because the item array
                        // keeps the list's order.
                        dialog.setItems(markets.toArray(new String[markets.size()]), (dialogInterface, i) -> {
                            if(!App.getApp().isInstallApp("com.dunamu.exchange")) {
                                App.showMessage(App.str(R.string.upbit)+" "+App.str(R.string.not_install));
                            } else {
                                App.getApp().goUpbitDetailActivity(markets.get(i));
                            }
                            dialogInterface.dismiss();
                        });
                        dialog.show();
                    } else if (markets.size() == 1) {
                        if(!App.getApp().isInstallApp("com.dunamu.exchange")) {
                            App.showMessage(App.str(R.string.upbit)+" "+App.str(R.string.not_install));
                        } else {
                            App.getApp().goUpbitDetailActivity(markets.get(0));
                        }
                    } else {
                        if(!App.getApp().isInstallApp("com.dunamu.exchange")) {
                            App.showMessage(App.str(R.string.upbit)+" "+App.str(R.string.not_install));
                        } else {
                            // Opens the first market whose part before '-' matches the mode's
                            // base; for example, "KRW-BTC" splits to "KRW". If none matches, or
                            // the mode is neither 1 nor 2, nothing opens and no message is shown.
                            for (String market : markets) {
                                String coin = market.split("-")[0];
                                if (shortcut == 1) {
                                    if (coin.equals("KRW")) {
                                        App.getApp().goUpbitDetailActivity(market);
                                        break;
                                    }
                                } else if (shortcut == 2) {
                                    if (coin.equals("BTC")) {
                                        App.getApp().goUpbitDetailActivity(market);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNoticeClick(NoticeHistory h) {
                // The extra identifies the calling app so a browser may reuse one window for links
                // opened from it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h.getUrl()));
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                startActivity(intent);
            }

            @Override
            public void onChipClick(MotionEvent motionEvent) {

                // Freezing the layout while a chip is pressed keeps the list from laying out or
                // scrolling under the finger, and the up event releases it. Other actions leave
                // the frozen state as it is.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.noticeHistoryRecycler.setLayoutFrozen(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.noticeHistoryRecycler.setLayoutFrozen(false);
                        break;
                }
            }

            @Override
            public void onUpbitChipClick(String text) {

                App.showMessage(text);

            }
        });

        // The cast requires MainActivity as host. The positive handler clears all notice history
        // and the negative one does nothing.
        binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity)getActivity()).showDialog(App.str(R.string.delete_all_history),App.str(R.string.delete_message),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        App.getApp().getMyDaoNew().deleteAllNoticeHistory();

                    }
                },new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                }, null);

            }
        });

        // A swipe left or right deletes the row; onMove returning false refuses drag reordering.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // NO_POSITION means the holder has no current adapter position, for example while
                // it is being removed, so the swipe is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the stored row is deleted. The adapter's list is not edited here and
                // changes only when the observed query delivers again.
                NoticeHistory history = adapter.getCurrentList().get(position);
                App.getApp().getMyDaoNew().delete(history);
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.noticeHistoryRecycler);
        binding.noticeHistoryRecycler.setAdapter(adapter);
        binding.noticeHistoryRecycler.setHasFixedSize(false);
        ((SimpleItemAnimator) binding.noticeHistoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.noticeHistoryRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.noticeHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom, and also when the list is too
                // short to scroll. Each state change in that condition adds 50 and re-runs the
                // current query, so 50 becomes 100 and then 150 within one gesture.
                if (!recyclerView.canScrollVertically(1)) {
                    history_limit += 50;
                    initNoticeHistoryObserver(binding.searchView.getQuery().toString());
                }

                // Only once scrolling stops: at the top the jump button hides and auto_scroll
                // resumes. Anywhere else the button shows and auto_scroll stops, so a new list
                // leaves the position alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(!recyclerView.canScrollVertically(-1)) {
                        binding.moveToTop.setVisibility(View.GONE);
                        auto_scroll = true;
                    } else {
                        binding.moveToTop.setVisibility(View.VISIBLE);
                        auto_scroll = false;
                    }
                }
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Each text change re-runs the query with the current cap. Returning false leaves
                // the SearchView's default handling in place.
                initNoticeHistoryObserver(s);

                return false;
            }
        });
        // Initial load, using whatever text the search view holds at this point.
        initNoticeHistoryObserver(binding.searchView.getQuery().toString());
        return binding.getRoot();
    }

    /**
     * Parses row timestamps in the default time zone, and initHeader relies on stored text
     * matching this pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public void initNoticeHistoryObserver(String query) {

        // Detaching the old LiveData first keeps a single query delivering lists, so an older
        // query cannot overwrite a newer one's results.
        if (history != null) {
            history.removeObservers(this);
        }
        history = App.getApp().getMyDaoNew().selectNoticeHistory(query,history_limit);
        // Observed with the fragment itself as owner, so delivery follows the fragment's
        // lifecycle, not the view's.
        history.observe(this, new Observer<List<NoticeHistory>>() {
            @Override
            public void onChanged(List<NoticeHistory> adHistories) {
                // The delete-all button is hidden while the result is empty.
                if (adHistories.size() == 0) {
                    binding.deleteHistory.setVisibility(View.GONE);
                } else {
                    binding.deleteHistory.setVisibility(View.VISIBLE);
                }
                // Headers are flagged on the row objects themselves before submission, so the
                // adapter receives them in the same list.
                initHeader(adHistories);
                adapter.submitList(adHistories, new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the adapter commits the new list, so the scroll targets the
                        // new contents.
                        if(auto_scroll) {
                            binding.noticeHistoryRecycler.scrollToPosition(0);
                        }
                    }
                });

            }
        });
    }
    /**
     * Marks the first row of each run of rows sharing a calendar date as a header, assuming the
     * list arrives in time order. Year, month and day are compared, so adjacent days with the same
     * number in different months get separate headers. Existing isHeader flags are only ever set,
     * never cleared, here.
     */
    public void initHeader(List<NoticeHistory> histories) {
        // -1 never equals a real key, so the first row that parses always becomes a header.
        int headerNum = -1;
        for (int i = 0; i < histories.size(); i++) {

            NoticeHistory h = histories.get(i);
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = sdf.parse(h.timestamp);
                calendar.setTime(date);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Packs year, month and day into one comparable number; for example, month 3 and
                // day 7 add 307 to year × 10000.
                int dateKey = calendar.get(Calendar.YEAR) * 10000 + month * 100 + day;


                // A row that fails to parse leaves headerNum unchanged, so the next row is
                // compared with the last row that parsed.
                if (headerNum != dateKey) {

                    if (DateUtils.isToday(calendar.getTimeInMillis())) {
                        h.headerTitle = "오늘";
                    } else {
                        // The label is month.day without padding, for example "3.7".
                        h.headerTitle = month+"."+   day + "";
                    }
                    h.isHeader = true;

                }
                headerNum = dateKey;

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Collects, per exchange, every market key whose coin part equals coinCode. Upbit keys are
     * split on '-' and compared by the part after it, so "KRW-BTC" gives "BTC". Bithumb keys drop
     * "_KRW" and "_BTC". Both lists are always in the map, empty when nothing matches.
     */
    public Map<String, List<String>> relativeMarketList(String coinCode) {
        Map<String, List<String>> marketList = new HashMap<>();
        List<String> upbit = new ArrayList<>();
        List<String> bithumb = new ArrayList<>();

        for (String key : App.getApp().getUpbit_market_name_map().keySet()) {
            String[] tmp = key.split("-");
            String coinName = tmp[1];
            if (coinCode.equals(coinName)) {
                upbit.add(key);
            }
        }
        for (String key : App.getApp().getBithumb_market_name_map().keySet()) {
            String coinName = key.replace("_KRW","").replace("_BTC","");
            if (coinCode.equals(coinName)) {
                bithumb.add(key);
            }
        }

        marketList.put("upbit", upbit);
        marketList.put("bithumb", bithumb);
        return marketList;
    }
    /**
     * Holds the last dialog built by selectExchangeMarketDialog so its close button can dismiss
     * it.
     */
    AlertDialog dialog;
    public void selectExchangeMarketDialog(String symbol) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_exchange_market, null);
        final RecyclerView market_list_recycler = v.findViewById(R.id.select_exchange_market_recycler);
        market_list_recycler.setHasFixedSize(false);
        market_list_recycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // This local adapter feeds only the dialog's list and shadows the history adapter field.
        SelectExchangeMarketAdapter adapter = new SelectExchangeMarketAdapter(getActivity(), symbol);
        market_list_recycler.setAdapter(adapter);
        builder.setView(v);
        builder.setTitle(getString(R.string.market_select));
        builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The null and showing checks make a repeated close press harmless.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still points at this object, so a newer instance is
        // not dropped.
        if (instance == this) {
            instance = null;
        }
    }



    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * True while the list rests at the top, and only then does submitList's callback scroll to
     * position 0. The jump button and the scroll listener set it.
     */
    boolean auto_scroll = true;

}
