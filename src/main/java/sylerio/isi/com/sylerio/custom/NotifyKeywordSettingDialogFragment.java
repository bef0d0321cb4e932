/*
 * Lists, creates, edits and deletes keyword alarm rows of type 0 through the DAO, and shows each
 * row as a chip. onCreateView inflates the layout, wires the add and test buttons, and starts
 * observing the rows; every emission rebuilds the chips through updateChip. Tapping a chip or the
 * add button opens one editor dialog, whose keyword chips, title, switches and sound are saved by
 * insert or update. That editor shares fields with the fragment: notifyKeywordAddBinding,
 * alarm_path, alarm_name, ringtone and dialog. The ringtone picker result and the sound test read
 * those fields, and the editor's dismiss listener clears them. The test button launches
 * NoticePopupActivity with a notice built from a typed title.
 */
package sylerio.isi.com.sylerio.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.NoticePopupActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.notice.UrlNotice;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogNotifyKeywordAddLayoutBinding;
import sylerio.isi.com.sylerio.databinding.FragmentNotifyKeywordSettingBinding;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import lt.neworld.spanner.Spanner;

import static lt.neworld.spanner.Spans.foreground;

/**
 * Exchange-notice keyword alarms: NotifyKeyword rows of type 0, each with a title, keywords, an
 * optional alarm sound and vibration. NoticePopupActivity checks a notice title against them.
 */
public class NotifyKeywordSettingDialogFragment extends DialogFragment implements Constant {

    /**
     * The root binding, set in onCreateView. updateChip and the editor's inflate call both need it
     * set before they run.
     */
    FragmentNotifyKeywordSettingBinding binding;

    /**
     * The editor opened most recently; save and close dismiss whatever this points at.
     */
    Dialog dialog;
    /**
     * Posts the delayed focus request in showKeywordAddDialog. The no-arg Handler binds to the
     * looper of the thread that builds the fragment.
     */
    Handler handler = new Handler();
    /**
     * Mirrors the chips on the main list; updateChip clears and refills it.
     */
    List<Chip> chips = new ArrayList<Chip>();

    /**
     * Request code that onActivityResult matches to pick out the ringtone picker's result.
     */
    static final int RINGTONE_REQUEST = 1001;
    /**
     * URI string of the chosen sound, where null means the default notification sound. It is set
     * when an editor opens or a sound is picked, and cleared on dismiss.
     */
    String alarm_path;
    String alarm_name;
    /**
     * The sound-test ringtone, kept so stopRingtone can stop it before a new test or on dismiss.
     */
    Ringtone ringtone;
    /**
     * The LiveData being observed, kept so a second initNotifyKeywordsObserver call can detach its
     * observers.
     */
    LiveData<List<NotifyKeyword>> keywords;
    /**
     * Used both to query and to stamp saved rows, so every saved row shows up in this list.
     */
    final int TYPE = 0;
    /**
     * Binding of the open editor, or null when none is open. onActivityResult checks it before
     * writing a picked sound.
     */
    DialogNotifyKeywordAddLayoutBinding notifyKeywordAddBinding;

    /**
     * Fragments need a public no-arg constructor so the framework can recreate them.
     */
    public NotifyKeywordSettingDialogFragment() {

    }

    /**
     * Returns a new instance on each call.
     */
    public static NotifyKeywordSettingDialogFragment newInstance() {
        return new NotifyKeywordSettingDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentNotifyKeywordSettingBinding.inflate(inflater, container, false);

        // Passing null opens the editor in create mode.
        binding.keywordAdd.setOnClickListener(v->{
            showNotifyKeywordAddDialog(null);
        });

        binding.noticeTest.setOnClickListener(v->{
            showNoticeTestDialog();
        });

        // The fragment is the lifecycle owner, so rows are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        initNotifyKeywordsObserver();

        return binding.getRoot();
    }

    /**
     * Removes the observers on any earlier keywords LiveData first, so one change rebuilds the
     * chips once.
     */
    public void initNotifyKeywordsObserver(){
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
     * Rebuilds every chip on each emission. Title "상장" with 3 keywords, sound and vibration gives
     * "상장 [3 KEYWORD, SOUND, VIBRATE]".
     */
    public void updateChip(List<NotifyKeyword> keywords){
        // Clearing first keeps exactly one chip per row, however often the list is re-emitted.
        binding.chipGroup.removeAllViews();
        chips.clear();

        for(int i =0;i< keywords.size();i++){
            Chip chip = new Chip(getContext());
            chip.setEnsureMinTouchTargetSize(false);
            NotifyKeyword  keyword = keywords.get(i);
            // A null keyword list counts as 0, so the label still reads "0 KEYWORD".
            int main_size = (keyword.main_keywords == null)? 0 : keyword.main_keywords.size();
            final Spanner spanner = new Spanner();
            spanner.append(keyword.title+" [");
            spanner.append(main_size+" KEYWORD", foreground(App.getApp().getResources().getColor(R.color.carbon_deepOrange_600)));
            if(keyword.enable_alarm_sound){
                spanner.append(", SOUND", foreground(App.getApp().getResources().getColor(R.color.carbon_cyan_600)));
            }
            if(keyword.enable_vibrate){
                spanner.append(", VIBRATE", foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
            }
            spanner.append("]");
            chip.setText(spanner);
            chip.setTag(keyword);
            chip.setCloseIconVisible(true);
            // Removes the chip from the group and from chips at once, then deletes the row object
            // captured for this chip through the DAO.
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

            // The editor gets this same row object, so the edits are written into it and saved
            // with update, not insert.
            chip.setOnClickListener(v->{
                showNotifyKeywordAddDialog(keyword);
            });
            chips.add(chip);
        }
    }

    /**
     * A null keyword means create a new row, and a non-null one is edited in place and updated.
     */
    public void showNotifyKeywordAddDialog(NotifyKeyword keyword){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated against binding.container only to get layout params. It is not attached there;
        // it becomes the dialog's view.
        notifyKeywordAddBinding = DataBindingUtil.inflate(getLayoutInflater() ,R.layout.dialog_notify_keyword_add_layout, binding.container, false );

        // Local to this editor. The add, suggest and save listeners all share it, and it goes away
        // with the dialog.
        List<Chip> keyword_chips = new ArrayList<Chip>();

        if(keyword!=null) {
            if(keyword.main_keywords!=null){
                for(String k : keyword.main_keywords){
                    AddKeyword(keyword_chips, notifyKeywordAddBinding.chipGroup, k);
                }
            }
            notifyKeywordAddBinding.title.setText(keyword.title);
            // Both switches are set before their listeners are attached below, so loading a row
            // with vibration on does not play the preview.
            notifyKeywordAddBinding.vibrate.setChecked(keyword.enable_vibrate);
            notifyKeywordAddBinding.sound.setChecked(keyword.enable_alarm_sound);
            alarm_path = keyword.alarm_path;
            alarm_name = keyword.alarm_name;
        }else{
            // Create mode starts from the default sound, not from a choice left over by an earlier
            // editor.
            alarm_path = null;
            alarm_name = null;
        }

        // A null alarm_path stands for the default notification sound, as NoticePopupActivity
        // plays it.
        if(alarm_name == null){
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone defaultRingtone = RingtoneManager.getRingtone(getActivity(), uri);
            if(defaultRingtone != null) alarm_name = defaultRingtone.getTitle(getActivity());
        }
        // If no default ringtone could be resolved, alarm_name stays null and the button shows
        // empty text.
        notifyKeywordAddBinding.ringtoneSelect.setText(alarm_name);
        // The sound settings start out following the loaded switch state, and the listener below
        // keeps them in step.
        notifyKeywordAddBinding.soundSettingLayout.setVisibility(notifyKeywordAddBinding.sound.isChecked()?View.VISIBLE:View.GONE);

        notifyKeywordAddBinding.sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyKeywordAddBinding.soundSettingLayout.setVisibility(isChecked?View.VISIBLE:View.GONE);
            }
        });

        notifyKeywordAddBinding.ringtoneSelect.setOnClickListener(v->{
            // The picker lists notification sounds with a Default entry and no Silent entry, and
            // the stored sound is preselected when there is one.
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            if(alarm_path != null)
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(alarm_path));
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, RINGTONE_REQUEST);
        });

        notifyKeywordAddBinding.soundTest.setOnClickListener(v->{
            // Stops any earlier preview first, so only one plays at a time.
            stopRingtone();
            Uri uri = (alarm_path == null)? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : Uri.parse(alarm_path);
            ringtone = RingtoneManager.getRingtone(getActivity(), uri);
            if(ringtone != null) ringtone.play();
        });

        notifyKeywordAddBinding.addKeywords.setOnClickListener(v->{
            showKeywordAddDialog(keyword_chips, notifyKeywordAddBinding.chipGroup);
        });

        notifyKeywordAddBinding.suggestedKeywords.setOnClickListener(v->{
            sugestedKeywordsDialog(keyword_chips, notifyKeywordAddBinding.chipGroup);
        });

        notifyKeywordAddBinding.vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    // The same pattern NoticePopupActivity uses, played once here as a preview.
                    long[] pattern = {100, 300, 100, 300, 100, 1000};
                    // The array alternates wait and vibrate times, starting with a wait, and -1
                    // means no repeat. So it waits 100 ms, then buzzes 300, 300 and 1000 ms with
                    // 100 ms gaps, 1.9 s in all.
                    vibrator.vibrate(pattern, -1);
                }
            }
        });

        notifyKeywordAddBinding.save.setOnClickListener(v->{
            // The blank check trims the title, but the saved title keeps the text exactly as
            // typed.
            if(notifyKeywordAddBinding.title.getText().toString().trim().equals("")){
                App.showMessage("Title is Empty");
                return;
            }

            // A row needs at least one keyword chip before it can be saved.
            if(keyword_chips.size() == 0){
                App.showMessage("1개 이상의 키워드를 추가해주어야 합니다.");
                return;
            }

            if(keyword==null){
                NotifyKeyword notifyKeyword = new NotifyKeyword();
                notifyKeyword.title = notifyKeywordAddBinding.title.getText().toString();
                // Saves the chip texts in the order the chips were added, minus any removed ones.
                notifyKeyword.main_keywords = getKeywords(keyword_chips);
                notifyKeyword.enable_vibrate = notifyKeywordAddBinding.vibrate.isChecked();
                notifyKeyword.enable_alarm_sound = notifyKeywordAddBinding.sound.isChecked();
                notifyKeyword.alarm_path = alarm_path;
                notifyKeyword.alarm_name = alarm_name;
                notifyKeyword.type = TYPE;
                App.getApp().getMySubDao().insert(notifyKeyword);
                App.showMessage("save success");
            }else{
                keyword.title = notifyKeywordAddBinding.title.getText().toString();
                keyword.main_keywords = getKeywords(keyword_chips);
                keyword.enable_vibrate = notifyKeywordAddBinding.vibrate.isChecked();
                keyword.enable_alarm_sound = notifyKeywordAddBinding.sound.isChecked();
                keyword.alarm_path = alarm_path;
                keyword.alarm_name = alarm_name;
                keyword.type = TYPE;
                // Updates the object taken from the chip, so it keeps whatever identity the DAO
                // uses to match the stored row.
                App.getApp().getMySubDao().update(keyword);
                App.showMessage("edit success");
            }

            // Dismissing runs the onDismiss listener, which clears the editor's shared state.
            if (dialog != null && dialog.isShowing() == true) {
                dialog.dismiss();
            }
        });

        notifyKeywordAddBinding.close.setOnClickListener(v->{
            if (dialog != null && dialog.isShowing() == true) {
                dialog.dismiss();
            }
        });

        builder.setView(notifyKeywordAddBinding.getRoot());
        // From here, dialog points at this editor until another one is opened.
        dialog = builder.create();

        // notifyKeywordAddBinding and the sound choice live only while an editor is open.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopRingtone();
                notifyKeywordAddBinding = null;
                alarm_path = null;
                alarm_name = null;
            }
        });
        dialog.show();
    }

    /**
     * Stops the ringtone only while it is playing, but always drops the reference, so a second
     * call does nothing.
     */
    public void stopRingtone(){
        if(ringtone != null && ringtone.isPlaying()){
            ringtone.stop();
        }
        ringtone = null;
    }

    /**
     * The picked sound becomes the open editor's choice. "Default" gives the default notification
     * sound; cancelling keeps the previous choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null binding means the editor was dismissed before the picker returned, so the result
        // is dropped rather than written to a closed editor.
        if(requestCode == RINGTONE_REQUEST && resultCode == Activity.RESULT_OK && data != null && notifyKeywordAddBinding != null){
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A missing picked URI also leaves the current choice unchanged.
            if(uri == null) return;
            alarm_path = uri.toString();
            Ringtone picked = RingtoneManager.getRingtone(getActivity(), uri);
            // When no Ringtone can be built from the URI, the URI string itself becomes the label.
            alarm_name = (picked != null)? picked.getTitle(getActivity()) : alarm_path;
            notifyKeywordAddBinding.ringtoneSelect.setText(alarm_name);
        }
    }

    /**
     * Opens the notice popup with a test notice of the typed title, so the keyword alarms can be
     * tried.
     */
    public void showNoticeTestDialog(){
        final EditText test_title = new EditText(getActivity());

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the visible inset changes with screen density.
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;
        test_title.setLayoutParams(params);
        test_title.setHint("ex) 원화 마켓 추가");
        container.addView(test_title);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Notice Test")
                .setView(container)
                .setPositiveButton(App.str(R.string.check), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String title = test_title.getText().toString();
                        // On a blank title the method returns, and the dialog still closes,
                        // because AlertDialog buttons dismiss it after their handler runs.
                        if(title.trim().equals("")){
                            App.showMessage("title is empty");
                            return;
                        }
                        Intent intent = new Intent(getActivity(), NoticePopupActivity.class);
                        // NoticePopupActivity matches the keyword alarms against this notice,
                        // which is built from the typed title alone and sent with exchange
                        // "bithumb".
                        intent.putExtra("notice", new UrlNotice(title));
                        intent.putExtra("exchange", "bithumb");
                        startActivity(intent);
                    }
                })
                .setNegativeButton(App.str(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sets of exchange-notice title words; picking one adds all its keywords.
     */
    public void sugestedKeywordsDialog(List<Chip> keyword_chips, ChipGroup group){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // which indexes SUGGESTED_KEYWORDS, so the two arrays must have matching order and length.
        builder.setItems(AutoTradeSettingDialogFragment.SUGGESTED_ITEMS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AddKeyword drops duplicates, so picking a set a second time adds only the words
                // still missing.
                for (String keyword : AutoTradeSettingDialogFragment.SUGGESTED_KEYWORDS[which]) {
                    AddKeyword(keyword_chips, group, keyword);
                }
            }
        });

        builder.show();
    }

    /**
     * Adds the typed text untrimmed after rejecting blank input; AddKeyword drops exact
     * duplicates.
     */
    public void showKeywordAddDialog(List<Chip> keyword_chips, ChipGroup group) {
        final EditText new_keyword = new EditText(getActivity());

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        params.topMargin = 10;
        params.bottomMargin = 10;

        new_keyword.setLayoutParams(params);
        new_keyword.setSelectAllOnFocus(true);
        container.addView(new_keyword);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Keyword")
                .setView(container)
                .setPositiveButton(App.str(R.string.add), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String keyword = new_keyword.getText().toString();
                        if(keyword.trim().equals("")){
                            App.showMessage("키워드를 입력해주세요");
                        }else{
                            AddKeyword(keyword_chips, group, keyword);
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs 200 ms after the dialog shows, then focuses the field and asks
                // App.showKeyboard to raise the keyboard for it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new_keyword.requestFocus();
                        App.showKeyboard(getActivity(), new_keyword);
                    }
                },200);
            }
        });

        dialog.show();
    }

    /**
     * Returns the chip texts in list order.
     */
    public ArrayList<String> getKeywords(List<Chip> chips){
        // The result is a fresh list, so callers can store it without it tracking later chip
        // changes.
        ArrayList<String> keywords = new ArrayList<String>();
        for(Chip c : chips){
            keywords.add(c.getText().toString());
        }
        return keywords;
    }

    /**
     * Adds a chip only when no chip in keyword_chips has exactly equal, case-sensitive text.
     */
    public void AddKeyword(List<Chip> keyword_chips, ChipGroup chipGroup, String keyword) {

        boolean isKeyword = true;
        // A full scan with exact equals. With chip "상장" present, adding "상장" is skipped, but "상장 "
        // with a trailing space is added.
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
            // The close icon removes the chip from both keyword_chips, which save reads, and the
            // group, which shows it.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyword_chips.remove(chip);
                    chipGroup.removeView(v);
                    chipGroup.invalidate();
                }
            });

            // The list and the group are kept in step, and list order becomes the saved keyword
            // order.
            keyword_chips.add(chip);

            chipGroup.addView(chip);
        }
    }
}
