/*
 * Shows stored news from the Room DAO as a searchable list with day headers, swipe-to-delete and a
 * page size that grows. Two LiveData sources drive the adapter: the news list, queried by search
 * text and a row limit, and the keyword list handed to the adapter. Each re-query removes the old
 * observer before observing the new LiveData, so only one query updates the list at a time. Every
 * delivered list is marked by initHeader before submitList. The auto_scroll flag, kept by the
 * scroll listener and the top button, decides whether the list returns to the top afterwards.
 */
package sylerio.isi.com.sylerio.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import sylerio.isi.com.sylerio.adapter.NewsAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentNewsBinding;
import sylerio.isi.com.sylerio.room.entity.News;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.utils.Dlog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NewsFragment extends Fragment implements Constant {
  FragmentNewsBinding binding;


  NewsAdapter adapter;

  /**
   * Returns the same instance on every call, created on first access through the holder class.
   */
  public static NewsFragment newInstance() {
    return NewsFragment.LazyHolder.INSTANCE;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  LiveData<List<News>> news;
  LiveData<List<NewsKeyword>> keywords;

  /**
   * The old LiveData's observers are removed before it is replaced, so only one keyword source
   * feeds the adapter; each keyword change rebinds all rows through notifyDataSetChanged.
   */
  public void initNewsKeywordsObserver() {
    if (keywords != null) {
      keywords.removeObservers(this);
    }
    keywords = App.getApp().getMyDao().selectNewsKeywords();
    keywords.observe(this, new Observer<List<NewsKeyword>>() {
      @Override
      public void onChanged(List<NewsKeyword> newsKeywords) {
        adapter.setKeywords(newsKeywords);
        adapter.notifyDataSetChanged();
      }
    });
  }
  /**
   * This marks the first item of each day as a header. The calendar date is compared with the
   * previous parsed item. A title reads month.day, for example "3.7", or "오늘" for today.
   * Unparseable timestamps are skipped and leave pre_date unchanged.
   */
  public void initHeader(List<News> list) {
    int pre_date = -1;
    for (int i=0; i<list.size(); i++) {
      News item = list.get(i);

      Calendar cal = Calendar.getInstance();
      try {
        cal.setTime(sdf.parse(item.timestamp));
        int lDate = cal.get(Calendar.MONTH)+1;
        int sDate = cal.get(Calendar.DATE);
        // Packs year, month and day into one number, e.g. year Y, month 3, day 7 gives
        // Y*10000+307, so the same month and day in different years still count as a new day.
        int dayKey = cal.get(Calendar.YEAR) * 10000 + lDate * 100 + sDate;
        if (pre_date != dayKey) { // 날짜 변경되면 날짜 설정
          if (DateUtils.isToday(cal.getTimeInMillis()) ) {
            item.headerTitle = "오늘";
          } else {
            String dateText = "" + (lDate + "." + sDate);
            item.headerTitle = "" + dateText;
          }
          item.isHeader = true;
        }
        pre_date = dayKey;
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Row limit for the news query; it starts at 50 and grows by 50 whenever the scroll listener
   * finds the list at its bottom.
   */
  int news_history_limit = 50;
  boolean auto_scroll = true;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = FragmentNewsBinding.inflate(inflater, container, false);

    binding.setting.setOnClickListener((view) -> {
      Intent intent = new Intent(getContext(), SettingActivity.class);
      // Opens settings with the news section chosen through the "setting" extra.
      intent.putExtra("setting", SettingActivity.SettingConfig.NEWS);
      startActivity(intent);
    });
    binding.info.setOnClickListener((view) -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("INFO");
      builder.setMessage(App.str(R.string.news_description));
      builder.setPositiveButton(App.str(R.string.close), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      // The negative button opens the user manual page in whichever app handles ACTION_VIEW.
      builder.setNegativeButton(App.str(R.string.user_manual), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://manual.example/user-guide"));
          startActivity(myIntent);
        }
      });
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    });

    binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        // 변경된 문자열 즉시 실행
        initPumpHistoryObserver(s);
        // Returning false keeps the search view's default handling; each keystroke re-queries with
        // the current limit, which is not reset.
        return false;
      }
    });
    binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((MainActivity) getActivity()).showDialog(
            App.str(R.string.delete_all_history) // title
            , App.str(R.string.delete_message) // message
            , new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button deletes; the news observer then gets an empty list and
                // hides the delete button.
                App.getApp().getMyDao().deleteAllNewsHistory();
              }
            }
            , new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            }, null);
      }
    });

    binding.moveToTop.setOnClickListener(view -> {
      binding.recycler.scrollToPosition(0);
      binding.moveToTop.setVisibility(View.GONE);
      auto_scroll = true;
    });


    // The adapter must exist before the observers are set up, because their callbacks use it.
    initAdapter();
    initNewsKeywordsObserver();

    // history 데이터 셋
    initPumpHistoryObserver("");

    return binding.getRoot();
  }


  /**
   * Re-queries with the given text and the current limit. The previous observer is removed first,
   * so results of an older query cannot overwrite the new ones.
   */
  public void initPumpHistoryObserver(String searchText) {
    if (news != null) {
      news.removeObservers(this);
    }
    news = App.getApp().getMyDao().selectNewsList(searchText, news_history_limit);
    news.observe(this, new Observer<List<News>>() {
      @Override
      public void onChanged(List<News> newsList) {
        // db 변경 즉시 처리
        if (newsList.size() == 0) {
          // The delete-all button shows only while the current query returns at least one item.
          binding.deleteHistory.setVisibility(View.GONE);
        } else {
          binding.deleteHistory.setVisibility(View.VISIBLE);
        }
        // Header flags and titles are written onto the list objects before submission, so the
        // adapter binds them.
        initHeader(newsList);
        // The callback runs once the list has been applied, so the jump to the top happens after
        // the new rows are in place, and only while auto_scroll is true.
        adapter.submitList(newsList, new Runnable() {
          @Override
          public void run() {
            if (auto_scroll)
              binding.recycler.scrollToPosition(0);
          }
        });
      }
    });
  }


  /**
   * Parses news timestamps for initHeader; a timestamp in any other format throws ParseException
   * and gets no header.
   */
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



  public void initAdapter() {
    adapter = new NewsAdapter(getActivity());
    binding.recycler.setHasFixedSize(true);
    binding.recycler.setNestedScrollingEnabled(false);
    ((SimpleItemAnimator) binding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
    binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    binding.recycler.setAdapter(adapter);
    binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Runs on every scroll-state change while the list cannot scroll further down: each such
        // change adds 50 to the limit, e.g. 50 becomes 100, and re-queries with the current search
        // text.
        if (!recyclerView.canScrollVertically(1)) {
          news_history_limit = news_history_limit + 50;
          Dlog.e("news_history_limit " + news_history_limit);
          // 새로운 데이터셋
          initPumpHistoryObserver(binding.searchView.getQuery().toString());
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (!recyclerView.canScrollVertically(-1)) {
            binding.moveToTop.setVisibility(View.GONE);
            auto_scroll = true;
          } else {
            binding.moveToTop.setVisibility(View.VISIBLE);
            auto_scroll = false;
          }
        }
      }
    });

    // Swipes in either horizontal direction delete a row; returning false from onMove disables
    // dragging.
    new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
        ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
      @Override
      public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // A holder that is no longer bound to an adapter position is ignored.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        // Deletes only from the database; the row leaves the screen when the news LiveData
        // delivers the updated list.
        App.getApp().getMyDao().delete(adapter.getCurrentList().get(position));
      }

    }).attachToRecyclerView(binding.recycler);
  }


  private static class LazyHolder {
    private static final NewsFragment INSTANCE = new NewsFragment();
  }
}
