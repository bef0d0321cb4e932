/*
 * Dialog that lists stored indicator settings from a LiveData query and lets the user add, delete
 * or toggle them. Each time the query emits, initAdapter builds a fresh adapter over the new list.
 * Delete and enable changes from the adapter are written back on new threads, and the resulting
 * table change makes the observer emit again, which refreshes the list. The add button opens
 * IndicatorAddDialog, whose insert reaches this list the same way.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.adapter.IndicatorListAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogIndicatorSettingBinding;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;

import java.util.List;

public class IndicatorSettingDialog extends DialogFragment implements Constant {

	DialogIndicatorSettingBinding binding;
	IndicatorListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);

		binding = DialogIndicatorSettingBinding.inflate(inflater, container, false);

		binding.close.setOnClickListener(view -> {
			dismiss();
		});

		binding.add.setOnClickListener(view -> {
			// Shown through the parent fragment manager, so the add dialog is a sibling of this
			// dialog rather than its child.
			new IndicatorAddDialog().show(getParentFragmentManager(), "IndicatorSettingDialog");
		});

		// Observing with this fragment as owner ties the subscription to the fragment's lifecycle,
		// so updates stop once the fragment is destroyed.
		App.getApp().getMyDao().selectAllIndicators().observe(this, new Observer<List<IndicatorSetting>>() {
			@Override
			public void onChanged(List<IndicatorSetting> indicatorSettings) {
				initAdapter(indicatorSettings);
			}
		});

		return binding.getRoot();
	}

	public void initAdapter (List<IndicatorSetting> indicatorSettings) {
		// A new adapter and listener are built on every emission rather than updating the existing
		// adapter's list.
		adapter = new IndicatorListAdapter(getActivity(), indicatorSettings, new IndicatorListAdapter.IndicatorListener() {
			@Override
			public void onDelete(IndicatorSetting indicatorSetting) {
				// db delete
				new Thread() {
					@Override
					public void run() {
						// Room rejects database access on the main thread by default, so each
						// write runs on its own thread.
						App.getApp().getMyDao().delete(indicatorSetting);
					}
				}.start();
			}

			@Override
			public void onEnableChange(IndicatorSetting indicatorSetting) {
				// db update
				new Thread() {
					@Override
					public void run() {
						App.getApp().getMyDao().update(indicatorSetting);
					}
				}.start();
			}
		});
		binding.indicatorRecycler.setHasFixedSize(false);
		binding.indicatorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
		binding.indicatorRecycler.setAdapter(adapter);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
	}

}
