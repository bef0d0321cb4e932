/*
 * A dialog for choosing which news keywords are saved for filtering. Keywords arrive as LiveData
 * from the app DAO. Each delivery rebuilds one checkable Chip per keyword in updateChip: the
 * chip's tag holds its NewsKeyword, and its checked state comes from the comma-joined
 * PREF_NEWS_SAVE_KEYWORDS preference. Any toggle, deletion or later delivery reveals a save
 * button, which writes the checked chip texts back to that preference. Preset buttons bulk-check
 * chips by exchange or type, two switches store their own boolean prefs at once, and an add dialog
 * inserts new keywords after a duplicate check.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.FragmentNewsFilterBinding;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.utils.Dlog;

import carbon.dialog.ProgressDialog;
import carbon.widget.EditText;
import carbon.widget.FrameLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsFilterDialogFragment extends DialogFragment implements Constant {



    FragmentNewsFilterBinding binding;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; the progress calls and the delayed keyboard request go through it.
     */
    Handler handler = new Handler();

    /**
     * Mirrors the chip group's children; updateChip rebuilds it and a chip's close icon removes
     * its entry; the preset buttons and save iterate it.
     */
    List<Chip> chips = new ArrayList<>();
    /**
     * Kept so the observer can be removed before re-registering, and so checkKeywordsExist can
     * read the current list.
     */
    LiveData<List<NewsKeyword>> keywords;

    /**
     * Every call returns the same instance, so all callers share its chips, listener and init
     * state across shows.
     */
    public static NewsFilterDialogFragment newInstance() {

        return NewsFilterDialogFragment.LazyHolder.INSTANCE;
    }

    /**
     * INSTANCE is created on the first access to this holder class, and JVM class initialization
     * runs only once.
     */
    private static class LazyHolder {
        private static final NewsFilterDialogFragment INSTANCE = new NewsFilterDialogFragment();

    }

    ProgressDialog progressDialog;

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());

    }


    /**
     * False until the first observer delivery for the current view, which is treated as the
     * initial load.
     */
    boolean init;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentNewsFilterBinding.inflate(inflater, container, false);
        // Reset so that a recreated view's first delivery does not reveal the save button.
        init = false;


        binding.keywordAdd.setOnClickListener( (v) -> {

            showKeywordAddDialog();

        });


        initProgressDialog();

        // Registered after binding is set, because onChanged calls updateChip, which uses binding.
        initNewsKeywordsObserver();

        binding.selectAll.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                chip.setChecked(true);
            }
        });

        binding.selectNone.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                chip.setChecked(false);
            }
        });

        // Only checks chips whose exchange list contains exactly "upbit" and never unchecks
        // others; each real change reaches showSaveButton through the chip's listener.
        binding.selectUpbit.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                NewsKeyword keyword = (NewsKeyword) chip.getTag();
                if(keyword.exchange!=null) {
                    for (String exch : keyword.exchange) {
                        if(exch.equals("upbit"))
                            chip.setChecked(true);
                    }
                }
            }
        });

        // These switches are stored on every toggle and do not go through the save button.
        binding.tokenPostEnable.setChecked( (boolean) App.getApp().getPref("token_post_enable", false));
        binding.tokenPostEnable.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("token_post_enable", isChecked);
            }
        });

        binding.lawissueEnable.setChecked( (boolean) App.getApp().getPref("lawissue_enable", false));
        binding.lawissueEnable.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.getApp().setPref("lawissue_enable", isChecked);
            }
        });

        binding.selectBithumb.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                NewsKeyword keyword = (NewsKeyword) chip.getTag();
                if(keyword.exchange!=null) {
                    for (String exch : keyword.exchange) {
                        if(exch.equals("bithumb"))
                            chip.setChecked(true);
                    }
                }
            }
        });

        // Checks type 1 chips, adding to whatever is already checked.
        binding.selectCrypto.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                NewsKeyword keyword = (NewsKeyword) chip.getTag();
                if(keyword.type == 1) {
                    chip.setChecked(true);

                }
            }
        });
        binding.selectCustom.setOnClickListener( (v) -> {
            for(Chip chip : chips) {
                NewsKeyword keyword = (NewsKeyword) chip.getTag();
                if(keyword.type == 2) {
                    chip.setChecked(true);

                }
            }
        });

        return binding.getRoot();
    }



    public void initNewsKeywordsObserver() {
        // Removing this fragment's earlier observers stops a second onCreateView from stacking
        // duplicate callbacks on the old LiveData.
        if (keywords != null) {
            keywords.removeObservers(this);
        }
        keywords = App.getApp().getMyDao().selectNewsKeywords();

        keywords
                .observe(this, new Observer<List<NewsKeyword>>() {
                    @Override
                    public void onChanged( List<NewsKeyword> newsKeywords) {


                        updateChip(newsKeywords);

                        // The first delivery is the initial load; later ones mean unsaved changes
                        if(init) {
                            showSaveButton();
                        }
                        init=true;
                    }
                });

    }


    /**
     * Reveals the button and rebinds its click each time. A click hides it again and stores the
     * checked chip texts in chip order, comma-joined; checked "BTC" and "ETH" give "BTC,ETH", and
     * no checked chips gives an empty string.
     */
    public void showSaveButton() {


        binding.save.setVisibility(View.VISIBLE);

        binding.save.setOnClickListener( (v) -> {
            binding.save.setVisibility(View.GONE);

            List<String> selectKeywords = new ArrayList<>();
            for(Chip chip : chips) {
                if(chip.isChecked())
                    selectKeywords.add(chip.getText().toString());

            }

            Dlog.e("selectKeywords " + TextUtils.join(",", selectKeywords));
            // updateChip reads this same key back and splits it on commas.
            App.getApp().setPref("PREF_NEWS_SAVE_KEYWORDS", TextUtils.join(",", selectKeywords));

        });

    }
    DialogInterface.OnDismissListener listener;



    /**
     * The optional listener runs after the DialogFragment's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener!=null)
            listener.onDismiss(dialog);
    }

    public DialogInterface.OnDismissListener getListener() {
        return listener;
    }

    public void setListener(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog only if it is not already showing, so a repeat call neither restarts it nor
     * changes its text; before onCreateView the dialog is null and nothing happens.
     */
    public void progressON(String message) {


        handler.post(new Runnable() {
            @Override
            public void run() {

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.setText(message);
                    progressDialog.show();
                }
            }
        });

    }

    public void progressOFF() {

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds everything from scratch, so all check states come from the saved preference and any
     * unsaved toggles are lost.
     */
    public void updateChip(List<NewsKeyword> keywords) {
        binding.chipGroup.removeAllViews();
        chips.clear();



        // "BTC,ETH" becomes {BTC, ETH}; matching below is exact and case-sensitive.
        Set<String> selectKeywords = new HashSet<String>(Arrays.asList( ( App.getApp().getPref("PREF_NEWS_SAVE_KEYWORDS", "") ).split(",") ) );

        for(int i=0; i< keywords.size(); i++) {

            Chip chip = new Chip(getContext());

            // Stops Material from padding each chip out to the minimum touch-target size, so chips
            // pack tightly.
            chip.setEnsureMinTouchTargetSize(false);
            NewsKeyword newsKeyword = keywords.get(i);
            chip.setText(newsKeyword.keyword);
            chip.setCheckable(true);

            // The state is restored before the change listener is attached further down, so
            // restoring does not reveal the save button.
            chip.setChecked(selectKeywords.contains(newsKeyword.keyword));
            chip.setTag(newsKeyword);

            // Only user-added keywords (type 2) can be removed
            if(keywords.get(i).type == 2) {
                chip.setCloseIconVisible(true);

                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chip leaves both the group and the list before its keyword is
                        // deleted through the DAO.
                        binding.chipGroup.removeView(v);
                        chips.remove(chip);

                        binding.chipGroup.invalidate();

                        App.getApp().getMyDao().delete(newsKeyword);
                        App.showMessage(newsKeyword.keyword + " 키워드 삭제.");
                        showSaveButton();

                    }
                });
            }
            else {
                chip.setCloseIconVisible(false);
            }



            binding.chipGroup.addView(chip);

            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // Fires for user taps and for preset-button changes alike.
                    showSaveButton();
                }
            });

            chips.add(chip);



        }
    }



    /**
     * A linear scan of the LiveData's current value with exact, case-sensitive comparison.
     */
    public boolean checkKeywordsExist(String keyword) {
        boolean exist = false;
        for(NewsKeyword newsKeyword : keywords.getValue()) {
            if(newsKeyword.keyword.equals(keyword)) {
                exist = true;
                break;

            }
        }
        return exist;
    }




    /**
     * Shows an input dialog. Its add button rejects empty input and duplicates with a message, and
     * otherwise inserts a new NewsKeyword through the DAO.
     */
    public void showKeywordAddDialog() {

        EditText new_keyword = new EditText(getActivity());
        FrameLayout container = new FrameLayout(getActivity());

        FrameLayout.LayoutParams params;

        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


        // LayoutParams margins are raw pixels, so the spacing varies with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;

        new_keyword.setLayoutParams(params);
        new_keyword.setSelectAllOnFocus(true);

        container.addView(new_keyword);


        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder
                .setTitle("Add Save Keyword")
                .setView(container)
                .setPositiveButton(App.str(R.string.add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                        String inputKeyword = new_keyword.getText().toString();


                        // Only the exact empty string is rejected; whitespace is not trimmed, so "
                        // " is accepted.
                        if (!inputKeyword.equals("")) {
                            if(!checkKeywordsExist(inputKeyword)) {
                                App.getApp().getMyDao().insert(new NewsKeyword(inputKeyword));

                            }
                            else {
                                App.showMessage("동일 키워드가 존재 합니다");
                            }
                        } else {
                            App.showMessage("preset name is empty");
                        }

                    }
                });

        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The 200 ms delay lets the dialog window appear before focus and the keyboard are
                // requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new_keyword.requestFocus();
                        App.showKeyboard(getActivity(), new_keyword);
                    }
                },200);
            }
        });


        alertDialog.show();


    }


    public void addKeyword() {



    }
}
