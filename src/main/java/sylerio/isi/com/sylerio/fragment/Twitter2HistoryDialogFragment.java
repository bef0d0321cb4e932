/*
 * Shows a searchable, growing list of stored Twitter history rows with date headers,
 * swipe-to-delete, delete-all and a jump-to-top button. onCreateView wires the buttons and search
 * box, calls initAdapter to set up the list, then starts an empty-text query through
 * initPumpHistoryObserver. That method replaces the LiveData query for the current text and
 * news_history_limit. Each emission marks headers, submits the list and may scroll to the top. The
 * scroll listener grows the limit and toggles auto_scroll; swipe and delete-all change the rows
 * the query watches.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.activity.SettingActivity;
import sylerio.isi.com.sylerio.adapter.Twitter2HistoryAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogTwitterHistoryLayoutBinding;
import sylerio.isi.com.sylerio.room.entity.TwitterHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Twitter2HistoryDialogFragment extends Fragment implements Constant {

    /**
     * Holds the one live fragment; onDestroy clears it only while it still points to the object
     * being destroyed.
     */
    public static Twitter2HistoryDialogFragment instance;

    /**
     * Every call after the first returns the same fragment object until it is destroyed, so
     * news_history_limit and auto_scroll persist while it lives.
     */
    public static Twitter2HistoryDialogFragment newInstance() {
        // The outer test skips the lock once the fragment exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (Twitter2HistoryDialogFragment.class) {
                if (instance == null) {
                    instance = new Twitter2HistoryDialogFragment();
                }
            }
        }
        return instance;
    }

    DialogTwitterHistoryLayoutBinding binding;
    /**
     * Static, set by initAdapter and cleared in onDestroy together with instance.
     */
    public static Twitter2HistoryAdapter adapter;

    LiveData<List<TwitterHistory>> items;

    /**
     * Row count asked of the DAO: starts at 50 and grows by 50 on each reach of the list's end
     * (50, 100, 150), not reset by a new search text.
     */
    int news_history_limit = 50;

    /**
     * While true, each submitted list is followed by a scroll to position 0; it turns false when
     * scrolling settles away from the top.
     */
    boolean auto_scroll = true;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onResume() {
        super.onResume();
    }

    // Marks the first item of each day as a date header ("today" or "month.day")
    public void initHeader(List<TwitterHistory> twitterHistories) {
        // -1 never matches a year-and-day key, so the first parsed item always gets a header.
        int pre_day = -1;
        for (int i = 0; i < twitterHistories.size(); i++) {
            TwitterHistory twitterHistory = twitterHistories.get(i);
            Calendar cal = Calendar.getInstance();
            try {
                // On ParseException the rest of this block is skipped, so the row gets no header
                // and pre_day keeps the previous row's key.
                cal.setTime(sdf.parse(twitterHistory.timestamp));
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // Day of year is at most 366, so year Y day 45 gives Y*1000+45, a key no other day
                // shares; the same month and day in different years still differ.
                int dayKey = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
                if (pre_day != dayKey)
                {
                    if(DateUtils.isToday(cal.getTimeInMillis())){
                        twitterHistory.headerTitle = "오늘";
                    } else{
                        String date = month + "." + day;
                        twitterHistory.headerTitle = date + "";
                    }
                    // isHeader is only ever set to true here, never cleared.
                    twitterHistory.isHeader = true;
                }
                pre_day = dayKey;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTwitterHistoryLayoutBinding.inflate(inflater, container, false);
        binding.setting.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("setting", SettingActivity.SettingConfig.TWITTER_ALARM);
            startActivity(intent);
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke replaces the query with the new text at the current
                // news_history_limit.
                initPumpHistoryObserver(newText);
                return false;
            }
        });

        // The host must be a MainActivity or this cast fails; only the positive button deletes
        // every Twitter row, and the resulting empty emission hides this button.
        binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showDialog(
                        App.str(R.string.delete_all_history),
                        App.str(R.string.delete_message),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.getApp().getMyDaoNew().deleteAllTwitterHistory();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },null);
            }
        });

        // Setting auto_scroll here means the next data change also keeps the list at position 0.
        binding.moveToTop.setOnClickListener(v -> {
            binding.twitterHistoryRecycler.scrollToPosition(0);
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
        });

        // Must come before the first query, because the observer calls adapter.setSearch and
        // submitList.
        initAdapter();

        // The first query uses an empty string rather than the search box text.
        initPumpHistoryObserver("");

        return binding.getRoot();
    }

    public void initPumpHistoryObserver(String query){
        // Removing the old observers stops a previous query or limit from still submitting lists
        // after the new one takes over.
        if(items != null){items.removeObservers(this);}
        items = App.getApp().getMyDaoNew().selectTwitterHistory(query, news_history_limit);
        // The fragment itself, not its view, is the lifecycle owner here, so this observation
        // lasts until the fragment is destroyed or the next call removes it.
        items.observe(this, new Observer<List<TwitterHistory>>() {
            @Override
            public void onChanged(List<TwitterHistory> twitterHistories) {
                // An empty result hides the delete-all button; any rows show it.
                if (twitterHistories.size() == 0){
                    binding.deleteHistory.setVisibility(View.GONE);
                }else{
                    binding.deleteHistory.setVisibility(View.VISIBLE);
                }
                adapter.setSearch(binding.searchView.getQuery().toString());
                // Headers are set on the row objects before submitList, so the adapter sees them
                // when it binds.
                initHeader(twitterHistories);
                // The callback runs once the list is committed, so scrolling to 0 lands on the new
                // first row.
                adapter.submitList(twitterHistories, new Runnable() {
                    @Override
                    public void run() {
                        if (auto_scroll) {
                            binding.twitterHistoryRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }

    public void initAdapter(){
        adapter = new Twitter2HistoryAdapter(getActivity(), getChildFragmentManager());
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // skips re-measuring itself on updates.
        binding.twitterHistoryRecycler.setHasFixedSize(true);
        binding.twitterHistoryRecycler.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator)binding.twitterHistoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.twitterHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.twitterHistoryRecycler.setAdapter(adapter);
        binding.twitterHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reached the bottom: load more items
                if(!recyclerView.canScrollVertically(1))
                {
                    // Raising the limit and re-querying with the current search text asks for up
                    // to 50 more rows; this end-of-list check runs on every scroll state change,
                    // not only when idle.
                    news_history_limit += 50;
                    initPumpHistoryObserver(binding.searchView.getQuery().toString());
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
        itemTouchHelper.attachToRecyclerView(binding.twitterHistoryRecycler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both statics are cleared together, and only by the current singleton, so a newer
        // fragment's adapter is left alone.
        if (instance == this) {
            instance = null;
            adapter = null;
        }
    }
}
