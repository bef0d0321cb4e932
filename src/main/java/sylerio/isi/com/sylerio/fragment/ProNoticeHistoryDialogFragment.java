/*
 * Shows a searchable list of stored pro alert history, grouped by date, and opens each row's
 * target according to its type. onCreateView sets up the binding, the typed click handler, swipe
 * and bulk deletion, and the scroll and search listeners, then starts initNoticeHistoryObserver.
 * That method replaces the observed DAO query for the current text and row cap. Each emitted list
 * gets date headers from initHeader before going to the adapter, and the list returns to the top
 * after submission only while auto_scroll is set. One shared instance lives in a static field,
 * created by newInstance and cleared in onDestroy under the same class lock.
 */
package sylerio.isi.com.sylerio.fragment;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import sylerio.isi.com.sylerio.adapter.ProNoticeHistoryAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogProNoticeHistoryLayoutBinding;
import sylerio.isi.com.sylerio.room.entity.ProNoticeHistory;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProNoticeHistoryDialogFragment extends Fragment implements Constant{

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public ProNoticeHistoryDialogFragment() {
    }
    public static ProNoticeHistoryDialogFragment instance = null;

    /**
     * Lazily creates the single shared instance with double-checked locking; every later call
     * returns that same object until it is destroyed.
     */
    public static ProNoticeHistoryDialogFragment newInstance() {
        if (ProNoticeHistoryDialogFragment.instance == null) {
            synchronized (ProNoticeHistoryDialogFragment.class) {
                if (ProNoticeHistoryDialogFragment.instance == null) {
                    ProNoticeHistoryDialogFragment.instance = new ProNoticeHistoryDialogFragment();
                }
            }
        }
        return ProNoticeHistoryDialogFragment.instance;
    }

    DialogProNoticeHistoryLayoutBinding binding;
    ProNoticeHistoryAdapter adapter;
    /**
     * The query currently observed, detached before each new one is observed.
     */
    LiveData<List<ProNoticeHistory>> history;
    Handler handler = new Handler();
    /**
     * Row cap for the query. It grows by 50 whenever the scroll listener sees the bottom and stays
     * raised across search changes.
     */
    int history_limit = 50;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogProNoticeHistoryLayoutBinding.inflate(inflater, container, false);
        // Returning to the top re-enables auto_scroll, so the next submitted list keeps position 0
        // visible.
        binding.moveToTop.setOnClickListener(view -> {
            binding.noticeHistoryRecycler.scrollToPosition(0);
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
        });
        binding.setting.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(),SettingActivity.class);
            intent.putExtra("setting", sylerio.isi.com.sylerio.activity.SettingActivity.SettingConfig.PRO_ALARM);
            startActivity(intent);
        });

        adapter = new ProNoticeHistoryAdapter(getActivity(), new ProNoticeHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProNoticeHistory item) {


                // Dispatch is by the row's type string; a type not listed here does nothing on
                // tap.
                switch (item.getType()) {
                    case "prices": {
                        // Without Upbit a message is shown instead, and break skips the launch.
                        if(!App.getApp().isInstallApp("com.dunamu.exchange")) {
                            App.showMessage(App.str(R.string.upbit)+" "+App.str(R.string.not_install));
                            break;
                        }

                        // Launches Upbit's scheme activity directly by component. The order URI
                        // uses the fixed code CRIX.UPBIT.KRW-BTC, so every prices row opens that
                        // same market.
                        ComponentName name = new ComponentName("com.dunamu.exchange", "com.dunamu.exchange.view.activity.appscheme.UpbitSchemeMediatorActivity");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("upbitex://detail/order?"+"code="+"CRIX.UPBIT.KRW-BTC"+"&exchangeCode=kr"));
                        intent.setComponent(name);
                        startActivity(intent);
                        break;
                    }
                    case "xangle": {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getXingle_url()));
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                        startActivity(intent);
                        break;
                    }
                    case "influencer": {

                        try {
                            // The tweet field holds JSON whose "link" key is the page to open. It
                            // is started from the application context, which needs
                            // FLAG_ACTIVITY_NEW_TASK. A malformed payload or a missing link is
                            // only printed, and nothing opens.
                            JSONObject j = new JSONObject(item.getTweet());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(j.getString("link")));
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getApp().startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                    case "medium": {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMedium_url()));
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, "Sylerio");
                        startActivity(intent);
                        break;
                    }
                }
            }
        },getParentFragmentManager());

        // A swipe left or right deletes the stored row; onMove refuses dragging.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // NO_POSITION means the holder is not bound to a current position, so the swipe is
                // dropped.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list on screen is not edited here; it changes only when the observed query
                // delivers again.
                ProNoticeHistory history = adapter.getCurrentList().get(position);
                App.getApp().getMyDaoNew().delete(history);
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.noticeHistoryRecycler);
        // Needs MainActivity as host for showDialog. Confirming clears all pro history, and
        // cancelling does nothing.
        binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity)getActivity()).showDialog(App.str(R.string.delete_all_history),App.str(R.string.delete_message),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        App.getApp().getMyDaoNew().deleteAllProNoticeHistory();

                    }
                },new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                }, null);

            }
        });

        ((SimpleItemAnimator) binding.noticeHistoryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.noticeHistoryRecycler.setAdapter(adapter);
        binding.noticeHistoryRecycler.setHasFixedSize(false);
        binding.noticeHistoryRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.noticeHistoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the bottom, or when the list is too short to scroll, each state change adds
                // 50 to the cap and re-queries, for example 50 to 100.
                if (!recyclerView.canScrollVertically(1)) {
                    history_limit += 50;
                    initNoticeHistoryObserver(binding.searchView.getQuery().toString());
                }

                // Once scrolling stops, position decides: at the top the jump button hides and
                // auto scroll resumes; elsewhere it shows and auto scroll pauses.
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

                // Every text change re-queries with the same, possibly enlarged, cap.
                initNoticeHistoryObserver(s);

                return false;
            }
        });
        // Initial load, using the search view's current text.
        initNoticeHistoryObserver(binding.searchView.getQuery().toString());
        return binding.getRoot();
    }
    /**
     * Parses row timestamps in the default time zone, and initHeader needs stored text in this
     * pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void initNoticeHistoryObserver(String query) {
        // Detaching first keeps a single query active, so an older query cannot overwrite newer
        // results.
        if (history != null) {
            history.removeObservers(this);
        }
        history = App.getApp().getMyDaoNew().selectProNoticeHistory(query,history_limit);
        history.observe(this, new Observer<List<ProNoticeHistory>>() {
            @Override
            public void onChanged(List<ProNoticeHistory> adProHistories) {
                Dlog.e("###########"+adProHistories.toString());

                // The delete-all button is hidden while the result is empty.
                if (adProHistories.size() == 0) {
                    binding.deleteHistory.setVisibility(View.GONE);
                } else {
                    binding.deleteHistory.setVisibility(View.VISIBLE);
                }
                // Header flags are written into the row objects before the adapter receives the
                // list.
                initHeader(adProHistories);
                adapter.submitList(adProHistories, new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the adapter commits the list, so the scroll lands on the new
                        // contents.
                        if(auto_scroll) {
                            binding.noticeHistoryRecycler.scrollToPosition(0);
                        }
                    }
                });
            }
        });
    }
    /**
     * Flags the first row of each run of rows sharing a calendar date as a header, "오늘" for rows
     * dated today. It relies on rows arriving in time order and compares year and day of year. Rows
     * whose timestamp fails to parse are skipped.
     */
    public void initHeader(List<ProNoticeHistory> histories) {
        // -1 matches no real key, so the first row that parses always gets a header.
        int headerNum = -1;
        for (int i = 0; i < histories.size(); i++) {

            ProNoticeHistory h = histories.get(i);
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = sdf.parse(h.timestamp);
                calendar.setTime(date);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // DAY_OF_YEAR is at most 366, so multiplying the year by 1000 keeps every date
                // distinct; for example, day 45 gives year × 1000 + 45.
                int dayKey = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);


                // A failed parse leaves headerNum unchanged, so the next row is compared with the
                // last row that parsed.
                if (headerNum != dayKey) {

                    if (DateUtils.isToday(calendar.getTimeInMillis())) {
                        h.headerTitle = "오늘";
                    } else {
                        // Other days get month.day without padding, for example "3.7". The today
                        // check uses the device clock.
                        h.headerTitle = month+"."+   day + "";
                    }
                    h.isHeader = true;

                }
                headerNum = dayKey;

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Takes the same class lock as newInstance, so clearing cannot interleave with creation.
        // The field is cleared only while it still points at this object.
        synchronized (ProNoticeHistoryDialogFragment.class) {
            if (ProNoticeHistoryDialogFragment.instance == this) {
                ProNoticeHistoryDialogFragment.instance = null;
            }
        }
    }
    /**
     * True while the list rests at the top, and only then does the submit callback scroll to
     * position 0.
     */
    boolean auto_scroll = true;

}
