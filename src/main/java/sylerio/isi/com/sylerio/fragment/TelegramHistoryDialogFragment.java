/*
 * Shows a searchable, growing list of stored Telegram history rows with date headers,
 * swipe-to-delete, delete-all and a jump-to-top button. onCreateView wires the views and adapter,
 * then calls initNoticeHistoryObserver. That method swaps in a fresh LiveData query for the
 * current search text and history_limit. Each emission runs initHeader, hands the list to the
 * adapter and may scroll to the top. The scroll listener and search box feed back into that query
 * path by changing the limit or text, while swipe and delete-all change the database rows it
 * watches; history_limit and auto_scroll are the state they share.
 */
package sylerio.isi.com.sylerio.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import sylerio.isi.com.sylerio.adapter.TelegramHistoryAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogTelegramHistoryLayoutBinding;
import sylerio.isi.com.sylerio.room.entity.TelegramHistory;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TelegramHistoryDialogFragment extends Fragment implements Constant {

    /**
     * Holds the one live fragment; onDestroy clears it only while it still points to the object
     * being destroyed, so an older fragment cannot wipe a newer one.
     */
    public static TelegramHistoryDialogFragment instance;

    /**
     * Every call after the first returns the same fragment object until it is destroyed, so fields
     * such as history_limit and auto_scroll keep their values while it lives.
     */
    public static TelegramHistoryDialogFragment newInstance() {
        // The outer test skips the lock once the fragment exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null){
            synchronized (TelegramHistoryDialogFragment.class) {
                if (instance == null) {
                    instance = new TelegramHistoryDialogFragment();
                }
            }
        }
        return instance;
    }

    DialogTelegramHistoryLayoutBinding binding;

    /**
     * Row count asked of the DAO: starts at 50 and grows by 50 on each reach of the list's end
     * (50, 100, 150), and a new search text does not reset it.
     */
    int history_limit = 50;
    LiveData<List<TelegramHistory>> history;

    /**
     * While true, each submitted list is followed by a scroll to position 0 so new rows stay in
     * view; it turns false when scrolling settles away from the top.
     */
    boolean auto_scroll = true;

    TelegramHistoryAdapter adapter;
    /**
     * Timestamps must match this pattern; a row that fails to parse gets no header.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Marks the first item of each day as a date header ("today" or "month.day")
    public void initHeader(List<TelegramHistory> telegramHistories){
        // The -1 starting values match no parsed month or day, so the first parsed row always
        // becomes a header.
        int pre_day = -1;
        int pre_month = -1;
        for (int i = 0; i < telegramHistories.size(); i++) {
            TelegramHistory telegramHistory = telegramHistories.get(i);
            Calendar cal = Calendar.getInstance();
            try {
                // On ParseException the rest of this block is skipped, so that row gets no header
                // and the previous row's day stays the comparison point for the next one.
                cal.setTime(sdf.parse(telegramHistory.getTimestamp()));
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // Each row is compared only with the row before it, by month and day: rows dated
                // 3.5, 3.5, 3.4 get headers on the first and third.
                if (pre_day != day || pre_month != month)
                {
                    if(DateUtils.isToday(cal.getTimeInMillis())){
                        telegramHistory.headerTitle = "오늘";
                    } else{
                        String date = month + "." + day;
                        telegramHistory.headerTitle = date + "";
                    }
                    // isHeader is only ever set to true here, never cleared.
                    telegramHistory.isHeader = true;
                }
                pre_day = day;
                pre_month = month;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTelegramHistoryLayoutBinding.inflate(inflater, container, false);
        binding.setting.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("setting", SettingActivity.SettingConfig.TELEGRAM);
            startActivity(intent);
        });

        // Setting auto_scroll here means the next data change also keeps the list pinned to
        // position 0.
        binding.moveToTop.setOnClickListener(v -> {
            binding.noticeHistoryRecycler.scrollToPosition(0);
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
        });

        adapter = new TelegramHistoryAdapter(getActivity(), new TelegramHistoryAdapter.OnItemClickListener(){
            @Override
            public void onSymbolClick(String symbol) {
                App.getApp().coinShortcut(getActivity(), symbol);
            }
        });

        // The host must be a MainActivity or this cast fails; only the positive button deletes
        // every Telegram row, and the resulting empty emission hides this button.
        binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showDialog(
                        App.str(R.string.delete_all_history),
                        App.str(R.string.delete_message),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                App.getApp().getMyDaoNew().deleteAllTelegramHistory();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        },null);
            }
        });

        // Swiping left or right deletes a row, while drag moves are refused by returning false
        // from onMove.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        int position = viewHolder.getAdapterPosition();
                        // NO_POSITION means the holder is no longer bound to an adapter row, so
                        // there is nothing to delete.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Only the database row is deleted here; the list shrinks when the
                        // observed query emits the new result.
                        App.getApp().getMyDaoNew().delete(adapter.getCurrentList().get(position));
                    }

                });
        itemTouchHelper.attachToRecyclerView(binding.noticeHistoryRecycler);

        binding.noticeHistoryRecycler.setAdapter(adapter);
        binding.noticeHistoryRecycler.setHasFixedSize(false);
        ((SimpleItemAnimator)binding.noticeHistoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.noticeHistoryRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.noticeHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reached the bottom: load more items
                if(!recyclerView.canScrollVertically(1))
                {
                    // Raising the limit and re-querying with the current search text asks for up
                    // to 50 more rows; this end-of-list check runs on every scroll state change,
                    // not only when idle.
                    history_limit += 50;
                    initNoticeHistoryObserver(binding.searchView.getQuery().toString());
                }

                // Once scrolling settles, being at the top hides moveToTop and re-enables
                // auto-scroll; anywhere else shows it and disables auto-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1))
                    {
                        binding.moveToTop.setVisibility(View.GONE);
                        auto_scroll = true;
                    }
                    else
                    {
                        binding.moveToTop.setVisibility(View.VISIBLE);
                        auto_scroll = false;
                    }
                }
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke replaces the query with the new text at the current
                // history_limit.
                initNoticeHistoryObserver(newText);
                return false;
            }
        });

        initNoticeHistoryObserver(binding.searchView.getQuery().toString());

        return binding.getRoot();
    }

    /**
     * Must run while the fragment has a view, because getViewLifecycleOwner throws otherwise;
     * observing with the view's owner stops delivery when the view is destroyed.
     */
    public  void initNoticeHistoryObserver(String query){
        // Removing the old observers stops a previous query or limit from still submitting lists
        // after the new one takes over.
        if(history != null){history.removeObservers(getViewLifecycleOwner());}
        history = App.getApp().getMyDaoNew().selectTelegramHistory(query, history_limit);
        history.observe(getViewLifecycleOwner(), new Observer<List<TelegramHistory>>() {
            @Override
            public void onChanged(List<TelegramHistory> telegramHistories) {
                if (telegramHistories.size() == 0){
                    binding.deleteHistory.setVisibility(View.GONE);
                }else{
                    binding.deleteHistory.setVisibility(View.VISIBLE);
                }
                // The adapter receives the search box text as read at emission time, not the query
                // string this LiveData was built from.
                adapter.setSearch(binding.searchView.getQuery().toString());
                // Headers are set on the row objects before submitList, so the adapter sees them
                // when it binds.
                initHeader(telegramHistories);
                // The callback runs once the list is committed, so scrolling to 0 lands on the new
                // first row.
                adapter.submitList(telegramHistories, new Runnable() {
                    @Override
                    public void run() {
                        if (auto_scroll) {
                            binding.noticeHistoryRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
