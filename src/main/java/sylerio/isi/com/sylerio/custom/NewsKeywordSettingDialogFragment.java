/*
 * Shows the notification keyword rules of one fixed type as chips and lets the user create, edit
 * or delete them through two stacked dialogs. Each emission from the DAO's rule query rebuilds the
 * chip group. Tapping a chip, or the add button, opens an edit dialog whose main and sub keyword
 * chips come from a second picker dialog, which takes either a typed word or checked rows from the
 * stored news keyword list. Saving inserts or updates the rule through the DAO. The dialogs share
 * state through fields (dialog, dialog2, their bindings, keywordAdapter, option and
 * news_keywords), so only one of each dialog is expected open at a time.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogNewsKeywordAddLayoutBinding;
import sylerio.isi.com.sylerio.databinding.DialogNewsNotifyKeywordAddLayoutBinding;
import sylerio.isi.com.sylerio.databinding.FragmentNewsKeywordSettingBinding;
import sylerio.isi.com.sylerio.databinding.RecyclerKeywordSelectItemBinding;
import sylerio.isi.com.sylerio.room.entity.NewsKeyword;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.neworld.spanner.Spanner;

import static lt.neworld.spanner.Spans.foreground;

public class NewsKeywordSettingDialogFragment extends DialogFragment implements Constant {

    /**
     * Set in onCreateView; every other method reaches binding.chipGroup or binding.container, so
     * none may run before the view exists.
     */
    FragmentNewsKeywordSettingBinding binding;

    /**
     * dialog is the edit dialog and dialog2 the picker; opening a new one overwrites the field,
     * and save and close always dismiss whichever was stored last.
     */
    Dialog dialog,dialog2;
    /**
     * Created on the thread that builds the fragment; used only to post the picker's adapter
     * refresh.
     */
    Handler handler = new Handler();
    /**
     * Mirrors the rule chips currently in binding.chipGroup; cleared and refilled on every
     * rebuild.
     */
    List<Chip> chips = new ArrayList<Chip>();

    // 권한 설정 요청시 필요
    public static final int MULTIPLE_PERMISSIONS = 1000;
    // 필요한 권한을 적습니다.
    private static String[] permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Replaced each time the picker opens; the search listener and symbol button always act on the
     * current instance.
     */
    KeywordAdapter keywordAdapter;
    /**
     * Copied from the rule being edited and reset to null when the edit dialog closes.
     */
    String alarm_path;
    List<NewsKeyword> news_keywords = new ArrayList<NewsKeyword>();
    /**
     * Kept so initNewsKeywordsObserver can detach the earlier query before subscribing again.
     */
    LiveData<List<NotifyKeyword>> keywords;
    /**
     * Used both to query rules and to stamp saved rules, so everything saved here shows up in this
     * screen's list.
     */
    final int TYPE = 1;
    /**
     * Bindings of the open edit and picker dialogs; each is nulled in its dialog's dismiss
     * listener.
     */
    DialogNewsNotifyKeywordAddLayoutBinding notifyKeywordAddBinding;
    DialogNewsKeywordAddLayoutBinding keywordAddBinding;
    /**
     * 0 means the picker saves the typed keyword, 1 means it saves the checked list rows.
     */
    int option;

    /**
     * Fragments are recreated through a public no-argument constructor, so it must stay.
     */
    public NewsKeywordSettingDialogFragment() {

    }

    /**
     * Returns a new instance on each call, so every screen gets its own fragment.
     */
    public static NewsKeywordSettingDialogFragment newInstance() {
        return new NewsKeywordSettingDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        binding = FragmentNewsKeywordSettingBinding.inflate(inflater, container, false);

        // A null rule makes the edit dialog create a new entry instead of editing one.
        binding.keywordAdd.setOnClickListener(v->{
            showNotifyKeywordAddDialog(null);
        });

        // news_keywords stays an empty list until the first emission. The picker's adapter, its
        // search and the symbol button all read it.
        App.getApp().getMyDao().selectNewsKeywords().observe(this, new Observer<List<NewsKeyword>>() {
            @Override
            public void onChanged(List<NewsKeyword> newsKeywords) {
                news_keywords = newsKeywords;
            }
        });

        initNewsKeywordsObserver();

        return binding.getRoot();
    }

    /**
     * Removing the old observers first stops repeated calls from stacking observers that would
     * each rebuild the chips.
     */
    public void initNewsKeywordsObserver(){
        if(keywords!=null){
            keywords.removeObservers(this);
        }

        keywords = App.getApp().getMySubDao().selectNotifyKeyword(TYPE);

        keywords.observe(this, new Observer<List<NotifyKeyword>>() {
            @Override
            public void onChanged(List<NotifyKeyword> keywords) {
                updateChip(keywords);
            }
        });
    }

    /**
     * Rebuilds the chip group from scratch. Example: title "Fed", enabled, 2 main and 1 sub
     * keyword gives "Fed [ON, 2 MAIN , 1 SUB]"; with 0 sub it gives "Fed [ON, 2 MAIN]"; disabled
     * gives "Fed [OFF]", with no counts.
     */
    public void updateChip(List<NotifyKeyword> keywords){
        binding.chipGroup.removeAllViews();
        chips.clear();

        for(int i =0;i< keywords.size();i++){
            Chip chip = new Chip(getContext());
            // Keeps chips at their drawn size instead of padding them to the minimum touch target.
            chip.setEnsureMinTouchTargetSize(false);
            NotifyKeyword  keyword = keywords.get(i);
            String title = keyword.title ;
            // Sizes are read without a null check, so every emitted rule must carry non-null
            // keyword lists here, unlike the edit dialog, which tolerates null.
            int main_size =keyword.main_keywords.size();
            int sub_size =  keyword.sub_keywords.size();
            final Spanner spanner = new Spanner();
            spanner.append(title+" [")
                    .append( ((keyword.enable == true)?"ON, ":"OFF"),
                            ((keyword.enable == true)?foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)):foreground(App.getApp().getResources().getColor(R.color.carbon_red_600))));
            if(keyword.enable == true){
                if(sub_size > 0){
                    spanner.append(main_size+" MAIN , " , foreground(App.getApp().getResources().getColor(R.color.carbon_deepOrange_600)))
                            .append(sub_size  + " SUB" , foreground(App.getApp().getResources().getColor(R.color.carbon_cyan_600)));
                }else{
                    spanner.append(main_size+" MAIN" , foreground(App.getApp().getResources().getColor(R.color.carbon_deepOrange_600)));
                }

            }
            spanner.append("]");
            chip.setText(spanner);
            chip.setTag(keyword);
            chip.setCloseIconVisible(true);
            // The chip leaves the view at once, and the row is then deleted through the DAO using
            // the rule captured for this chip.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.chipGroup.removeView(v);
                    chips.remove(chip);
                    binding.chipGroup.invalidate();

                    App.getApp().getMySubDao().delete(keyword);
                }
            });
            binding.chipGroup.addView(chip);

            // Opens the edit dialog prefilled from this chip's rule.
            chip.setOnClickListener(v->{
                showNotifyKeywordAddDialog(keyword);
            });
            chips.add(chip);
        }
    }


    /**
     * A null keyword creates a rule; otherwise the given object is edited in place. The two local
     * chip lists are what save reads, through getKeywords, so removing or adding chips in the
     * dialog decides the stored lists.
     */
    public void showNotifyKeywordAddDialog(NotifyKeyword keyword){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // binding.container only supplies layout parameters; the view is attached by the dialog,
        // not the container.
        notifyKeywordAddBinding = DataBindingUtil.inflate(getLayoutInflater() ,R.layout.dialog_news_notify_keyword_add_layout, binding.container, false );


        List<Chip> main_keyword_chips = new ArrayList<Chip>();
        List<Chip> sub_keyword_chips = new ArrayList<Chip>();

        // Prefill goes through AddKeyword, so a word repeated in a stored list appears as one
        // chip.
        if(keyword!=null) {
            if(keyword.main_keywords!=null){
                for(String k : keyword.main_keywords){
                    AddKeyword(main_keyword_chips, notifyKeywordAddBinding.mainKeywordsGroup, k);
                }
            }

            if(keyword.sub_keywords!=null){
                for(String k : keyword.sub_keywords){
                    AddKeyword(sub_keyword_chips, notifyKeywordAddBinding.subKeywordsGroup, k);
                }
            }


            notifyKeywordAddBinding.title.setText(keyword.title);
            notifyKeywordAddBinding.vibrate.setChecked(keyword.enable_vibrate);
            notifyKeywordAddBinding.enable.setChecked(keyword.enable);
            // The section is shown only for enabled rules; the listener below keeps it in step
            // with the switch.
            notifyKeywordAddBinding.enableLayout.setVisibility((keyword.enable == true)?View.VISIBLE:View.GONE);

            alarm_path = keyword.alarm_path;

        }else{
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            String title = RingtoneManager.getRingtone(getActivity(), uri).getTitle(getActivity());
        }

        notifyKeywordAddBinding.enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyKeywordAddBinding.enableLayout.setVisibility((isChecked == true)?View.VISIBLE:View.GONE);
            }
        });

        // The preselection set is filled from the current main chips only when editing a rule
        // whose main list is non-null; for a new rule the picker opens with nothing checked.
        notifyKeywordAddBinding.addMainKeywords.setOnClickListener(v->{
            Set<String> keywords = new HashSet<String>();
            // 기존 등록되어 있는 키워드를 출력해주기 위함 .
            if (keyword!= null && keyword.main_keywords != null) {
                List<Chip> _chips = main_keyword_chips;
                for(Chip c : _chips){
                    keywords.add(c.getText().toString());
                }
            }

            showKeywordAddDialog(keywords, main_keyword_chips , notifyKeywordAddBinding.mainKeywordsGroup);
        });

        // Unlike the main button, this always seeds the picker with the current sub chips.
        notifyKeywordAddBinding.addSubKeywords.setOnClickListener(v->{
            Set<String> keywords = new HashSet<String>();

            List<Chip> _chips = sub_keyword_chips;
            for(Chip c : _chips){
                keywords.add(c.getText().toString());
            }
            showKeywordAddDialog(keywords, sub_keyword_chips , notifyKeywordAddBinding.subKeywordsGroup);
        });

        // Checks run in order: a blank title (after trim) is rejected first, then an enabled rule
        // with no main chip. A disabled rule may be saved with zero main keywords.
        notifyKeywordAddBinding.save.setOnClickListener(v->{
            if(notifyKeywordAddBinding.title.getText().toString().trim().equals("")){
                App.showMessage("Title is Empty");
                return;
            }

            if(notifyKeywordAddBinding.enable.isChecked() == true && main_keyword_chips.size() == 0){
                App.showMessage("1개 이상의 필수 키워드를 추가해주어야 합니다.");
                return;
            }

            if(keyword==null){
                NotifyKeyword notifyKeyword = new NotifyKeyword();
                notifyKeyword.enable = notifyKeywordAddBinding.enable.isChecked();
                // The title is stored untrimmed, so " Fed " passes the check and is saved with its
                // spaces.
                notifyKeyword.title = notifyKeywordAddBinding.title.getText().toString();
                notifyKeyword.enable_vibrate = notifyKeywordAddBinding.vibrate.isChecked();
                notifyKeyword.main_keywords = getKeywords(main_keyword_chips);
                notifyKeyword.sub_keywords = getKeywords(sub_keyword_chips);
                notifyKeyword.type = TYPE;
                App.getApp().getMySubDao().insert(notifyKeyword);
                App.showMessage("save success");
            }else{
                keyword.enable = notifyKeywordAddBinding.enable.isChecked();
                keyword.title = notifyKeywordAddBinding.title.getText().toString();
                keyword.enable_vibrate = notifyKeywordAddBinding.vibrate.isChecked();
                keyword.main_keywords= getKeywords(main_keyword_chips);
                keyword.sub_keywords = getKeywords(sub_keyword_chips);
                // The type is forced so an edited rule stays in this screen's query.
                keyword.type = TYPE;
                App.getApp().getMySubDao().update(keyword);
                App.showMessage("edit success");
            }

            // Dismissal happens only after a successful insert or update; failed checks above
            // return with the dialog still open.
            if (dialog != null && dialog.isShowing() == true) {
                dialog.dismiss();
            }
        });

        // Turning vibration on plays a one-off preview; turning it off does nothing.
        notifyKeywordAddBinding.vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                    // Durations in milliseconds alternate wait and vibrate: wait 100, buzz 300,
                    // wait 100, buzz 300, wait 100, buzz 1000. A repeat index of -1 plays it once.
                    long[] pattern = {100, 300, 100, 300, 100, 1000};

                    vibrator.vibrate(pattern, -1);

                }
            }
        });

        notifyKeywordAddBinding.close.setOnClickListener(v->{
            if (dialog != null && dialog.isShowing() == true) {
                dialog.dismiss();
            }
        });

        builder.setView(notifyKeywordAddBinding.getRoot());
        // The field is assigned before show, so the save and close listeners above find this
        // dialog when clicked.
        dialog = builder.create();

        // Clears the binding and the path so the next edit dialog starts without leftovers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyKeywordAddBinding = null;
                alarm_path = null;
            }
        });
        dialog.show();
    }

    /**
     * The keywords set is shared with the adapter: checkbox clicks write into it, and option 1
     * save adds every entry as a chip. Seeded entries that already have chips are skipped by
     * AddKeyword, and unchecking a seeded word never removes its existing chip.
     */
    public void showKeywordAddDialog(Set<String> keywords, List<Chip> keyword_chips, ChipGroup chipGroup){
        // Reset for each new picker, so save uses the typed keyword until the second radio option
        // is chosen.
        option = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        keywordAddBinding = DataBindingUtil.inflate(getLayoutInflater() ,
                R.layout.dialog_news_keyword_add_layout, binding.container, false );

        keywordAddBinding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.option1:
                        option = 0;
                        keywordAddBinding.option1Keyword.setVisibility(View.VISIBLE);

                        keywordAddBinding.option2KeywordLayout.setVisibility(View.GONE);
                        keywordAddBinding.symbolKeywordSelect.setVisibility(View.GONE);
                        break;
                    case R.id.option2:
                        option = 1;
                        keywordAddBinding.option1Keyword.setVisibility(View.GONE);
                        keywordAddBinding.option2KeywordLayout.setVisibility(View.VISIBLE);
                        keywordAddBinding.symbolKeywordSelect.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // The reverse flag lays items out from the bottom, so the first keyword appears at the
        // bottom of the list.
        keywordAddBinding.option2KeywordRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, true));
        keywordAddBinding.option2KeywordRecycler.setHasFixedSize(true);

        // Marks every stored news keyword with a non-empty symbol as selected, including rows
        // hidden by the current search filter, then posts a refresh so their checkboxes redraw as
        // checked.
        keywordAddBinding.symbolKeywordSelect.setOnClickListener(v->{
            for(NewsKeyword k : news_keywords){
                if(!TextUtils.isEmpty(k.symbol)){
                    keywords.add(k.keyword);
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    keywordAdapter.notifyDataSetChanged();
                }
            });
        });

        // An empty query restores the full list; otherwise rows match by case-sensitive substring
        // on keyword or symbol. Example: "AP" keeps keyword "APPLE" and symbol "AAPL".
        keywordAddBinding.option2SearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(TextUtils.isEmpty(newText)){
                    keywordAdapter.updateItems(news_keywords);
                }else{
                    List<NewsKeyword> _keywords = new ArrayList<NewsKeyword>();

                    for(NewsKeyword keyword : news_keywords){
                        if(keyword.keyword.contains(newText)){
                            _keywords.add(keyword);
                        }else if(!TextUtils.isEmpty(keyword.symbol) && keyword.symbol.contains(newText)){
                            _keywords.add(keyword);
                        }
                        keywordAdapter.updateItems(_keywords);
                    }
                }
                return false;
            }

        });


        // The adapter gets the same set instance, so its selections are the ones save reads.
        keywordAdapter = new KeywordAdapter(getContext(), news_keywords, keywords );
        keywordAddBinding.option2KeywordRecycler.setAdapter(keywordAdapter);

        keywordAddBinding.save.setOnClickListener(v->{

            switch(option){
                case 0:
                    // Only an empty field is rejected; whitespace-only text is added as a keyword
                    // as typed.
                    if(!TextUtils.isEmpty(keywordAddBinding.option1Keyword.getText().toString())){
                        AddKeyword(keyword_chips, chipGroup,keywordAddBinding.option1Keyword.getText().toString());
                        dialog2.dismiss();
                    }else{
                        App.showMessage("키워드를 입력해주세요");
                    }

                    break;
                case 1:
                    // Adds every word in the shared set, then closes; an empty set keeps the
                    // picker open with a message.
                    if(keywords.size()>0){
                        for (String keyword : keywords) {
                            AddKeyword(keyword_chips, chipGroup, keyword);
                        }
                        dialog2.dismiss();
                    }else{
                        App.showMessage("선택된 키워드가 없습니다.") ;
                    }
                    break;
            }
        });

        keywordAddBinding.close.setOnClickListener(v->{
            dialog2.dismiss();
        });
        builder.setView(keywordAddBinding.getRoot());
        // Assigned before show so the save and close handlers above can dismiss it.
        dialog2 = builder.create();

        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                keywordAddBinding = null;
            }
        });

        dialog2.show();
    }

    /**
     * Static, so it holds no fragment reference; each row shows a news keyword and its symbol,
     * with a checkbox tied to membership in the shared set.
     */
    public static  class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.BindingViewHolder> implements Constant{

        // 전체 뉴스 키워드
        List<NewsKeyword> all_items;
        // 선택된 뉴스 키워드
        Set<String> selected_keywords;
        Context context;

        /**
         * Stores references, not copies: toggles in the set are seen by the dialog that passed it
         * in.
         */
        public KeywordAdapter(Context context, List<NewsKeyword> items, Set<String> keywords){
            this.context = context;
            all_items = items;
            selected_keywords = keywords;
        }

        /**
         * Swaps the shown list wholesale; the selection set is untouched, so checks survive
         * filtering.
         */
        public void updateItems(List<NewsKeyword> _items){
            all_items = _items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_keyword_select_item, parent, false);

            return new BindingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            // Check state is read from the set on every bind because row views are recycled and
            // may show an old item's state.
            NewsKeyword newsKeyword = all_items.get(position);
            holder.getBinding().keyword.setText(newsKeyword.keyword);
            holder.getBinding().relationSymbols.setText(newsKeyword.symbol);

            boolean checked = selected_keywords.contains(newsKeyword.keyword);
            holder.getBinding().checkbox.setChecked(checked);
            // A click listener is used instead of a checked-change listener, so setChecked during
            // bind does not alter the set.
            holder.getBinding().checkbox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rows with an empty keyword never enter or leave the set.
                            if(!TextUtils.isEmpty(newsKeyword.keyword)){
                                if (holder.getBinding().checkbox.isChecked()) {
                                    selected_keywords.add(newsKeyword.keyword);
                                } else {
                                    selected_keywords.remove(newsKeyword.keyword);
                                }
                            }
                        }
                    }
            );
        }

        public Set<String> getSelected_keywords(){
            return  selected_keywords;
        }
        @Override
        public int getItemCount() {
            // Follows the current, possibly filtered, list rather than the full one.
            return all_items.size();
        }

        public class BindingViewHolder extends RecyclerView.ViewHolder {

            private RecyclerKeywordSelectItemBinding binding;

            public BindingViewHolder(View itemView) {
                super(itemView);
                // Attaches the generated binding to the inflated row so getBinding returns its
                // views.
                binding = DataBindingUtil.bind(itemView);
            }
            public RecyclerKeywordSelectItemBinding getBinding() {
                return binding;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Dlog.e("onRequestPermissionsResult");
        // PERMISSION_DENIED is -1, so any denial puts "-1" after the opening bracket. Example: [0,
        // -1] becomes "[0, -1]", indexOf gives 4 and the storage message shows; an empty array
        // gives "[]", index -1, and shows "Success".
        if (Arrays.toString(grantResults).indexOf("-1") > 0) {
            App.showMessage("알림소리 변경을 위해 저장소 권한이 필요합니다.");
        } else {
            App.showMessage("Success");
        }
    }


    /**
     * Returns true only when every listed permission is already granted; otherwise it requests the
     * missing ones with code 1000 and returns false at once, and the answer arrives later at the
     * activity's callback.
     */
    public static boolean PermissionCheck(Activity activity){
        boolean isGranted = false;
        // 1.허가 할 권한 부터 리스트에 넣는다.
        List<String> requestPermissions = new ArrayList<String>();
        for (String pm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, pm) != PackageManager.PERMISSION_GRANTED){
                requestPermissions.add(pm);
            }
        }
        // 2.리스트가 비어 있지 않으면 런타임 권한 요청을한다.
        if (!requestPermissions.isEmpty()){
            ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), MULTIPLE_PERMISSIONS);
            isGranted =false;
        }else{
            isGranted =true;
        }
        return isGranted;
    }

    /**
     * Keeps chip order, which is the order keywords were added.
     */
    public ArrayList<String> getKeywords(List<Chip> chips){
        ArrayList<String> keywords = new ArrayList<String>();
        for(Chip c : chips){
            keywords.add(c.getText().toString());
        }
        return keywords;
    }
    /**
     * Duplicates are detected by exact, case-sensitive text, so "Apple" and "apple" both become
     * chips. Removing a chip only changes the dialog's list and view; nothing is stored until the
     * edit dialog is saved.
     */
    public void AddKeyword(List<Chip> keyword_chips, ChipGroup chipGroup, String keyword) {

        boolean isKeyword = true;
        for(Chip c : keyword_chips){
            if(c.getText().toString().equals(keyword)){
                isKeyword = false;
            }
        }
        if(isKeyword == true) {
            Chip chip = new Chip(getContext());
            chip.setEnsureMinTouchTargetSize(false);
            chip.setText(keyword);
            chip.setCloseIconVisible(true);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close-icon callback passes the chip itself as v, so the list and the
                    // group drop the same view.
                    keyword_chips.remove(chip);
                    chipGroup.removeView(v);
                    chipGroup.invalidate();
                }
            });

            keyword_chips.add(chip);

            chipGroup.addView(chip);
        }
    }
}
