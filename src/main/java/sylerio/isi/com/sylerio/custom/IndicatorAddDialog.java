/*
 * Form dialog that builds a new indicator alert and stores it as an IndicatorSetting row. Spinner
 * listeners record the chosen indicator type, conditions and period in fields and toggle which
 * option layouts are visible. The add button validates the visible fields, packs the values into a
 * JSONObject and inserts it with a volume on a background thread, then dismisses. Spinner
 * positions are stored directly as codes, so the order of spinner entries must match the
 * INDICATOR_TYPE_ and INDICATOR_PERIOD_ constants.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogIndicatorAddBinding;
import sylerio.isi.com.sylerio.room.entity.IndicatorSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorAddDialog extends DialogFragment implements Constant {

	DialogIndicatorAddBinding binding;

	/**
	 * These hold spinner positions and stay at 0 until a listener fires.
	 */
	int indicator_type = 0;
	int indicator_condition = 0;
	int indicator2_condition = 0;
	int indicator_period = 0;

	/**
	 * Added to the JSON only when non-null.
	 */
	String ringtone_uri_path;

	Handler handler = new Handler();

	/**
	 * Hides all four optional layouts, then shows the period-and-value layouts for RSI, CCI, MFI
	 * and WILLR, or the MACD layouts for MACD. Any other type leaves all four hidden.
	 */
	public void updateView (int indicator_type) {
		binding.conditionLayout.setVisibility(View.GONE);
		binding.condition2Layout.setVisibility(View.GONE);

		binding.indicatorOptionLayout.setVisibility(View.GONE);
		binding.indicator2OptionLayout.setVisibility(View.GONE);

		switch (indicator_type) {
			case INDICATOR_TYPE_RSI:
			case INDICATOR_TYPE_CCI:
			case INDICATOR_TYPE_MFI:
			case INDICATOR_TYPE_WILLR:
				binding.conditionLayout.setVisibility(View.VISIBLE);
				binding.indicatorOptionLayout.setVisibility(View.VISIBLE);
				break;
			case INDICATOR_TYPE_MACD:
				binding.condition2Layout.setVisibility(View.VISIBLE);
				binding.indicator2OptionLayout.setVisibility(View.VISIBLE);
				break;
				default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);

		binding = DialogIndicatorAddBinding.inflate(inflater, container, false);

		binding.close.setOnClickListener(view -> {
			dismiss();
		});

		binding.indicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// The spinner position is used directly as the type code. For example, the
				// position equal to INDICATOR_TYPE_MACD brings up the MACD options.
				indicator_type = i;

				updateView(indicator_type);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		binding.conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				indicator_condition = i;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		binding.condition2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				indicator2_condition = i;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		binding.periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				indicator_period = i;
				// The minute field is shown only for the per-minute period, and the add button
				// checks it only in that case.
				if (indicator_period == INDICATOR_PERIOD_PER_MINUTE) {
					binding.periodMinuteValue.setVisibility(View.VISIBLE);
				} else {
					binding.periodMinuteValue.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		binding.add.setOnClickListener(view -> {
			// Validation follows updateView: only the fields visible for the current type are
			// required, and other types need no options. A failed check shows a prompt and returns
			// without saving.
			switch (indicator_type) {

				case INDICATOR_TYPE_RSI:
				case INDICATOR_TYPE_CCI:
				case INDICATOR_TYPE_MFI:
				case INDICATOR_TYPE_WILLR: {
					// These blank checks protect the Integer.parseInt calls further down from
					// empty text.
					if (binding.indicatorOptionPeriod.getText().toString().trim().equals("")) {
						App.showMessage("기간 값을 입력해주세요");
						return;
					}

					if (binding.conditionValue.getText().toString().trim().equals("")) {
						App.showMessage("알림조건 값(Value)을 입력해주세요");
						return;
					}
				}

				break;
				case INDICATOR_TYPE_MACD: {
					if (binding.indicatorOptionShort.getText().toString().trim().equals("")) {
						App.showMessage("단기 값을 입력해주세요");
						return;
					}
					if (binding.indicatorOptionLong.getText().toString().trim().equals("")) {
						App.showMessage("장기 값을 입력해주세요");
						return;
					}
					if (binding.indicatorOptionSignal.getText().toString().trim().equals("")) {
						App.showMessage("신호 값을 입력해주세요");
						return;
					}
					break;
				}

				default:
					break;
			}

			if (indicator_period == INDICATOR_PERIOD_PER_MINUTE) {
				if (binding.periodMinuteValue.getText().toString().trim().equals("")) {
					App.showMessage("알림주기 값(Value)을 입력해주세요");
					return;
				}
			}

			// For RSI with period 14, condition position 1 and value 70, the object holds
			// indicator_type, indicator_option_period 14, condition 1, condition_value 70 and
			// period_type. MACD instead stores short, long and signal plus indicator2_condition,
			// with no condition_value.
			JSONObject object = new JSONObject();
			try {
				object.put("indicator_type", indicator_type);
				if (ringtone_uri_path != null) {
					object.put("ringtone_uri_path", ringtone_uri_path);
				}
				switch (indicator_type) {
					case INDICATOR_TYPE_RSI:
					case INDICATOR_TYPE_CCI:
					case INDICATOR_TYPE_MFI:
					case INDICATOR_TYPE_WILLR: {
						object.put("indicator_option_period", Integer.parseInt(binding.indicatorOptionPeriod.getText().toString()));
						object.put("condition", indicator_condition);
						object.put("condition_value", Integer.parseInt(binding.conditionValue.getText().toString()));
					}
					break;
					case INDICATOR_TYPE_MACD: {
						object.put("indicator_option_short", Integer.parseInt(binding.indicatorOptionShort.getText().toString()));
						object.put("indicator_option_long", Integer.parseInt(binding.indicatorOptionLong.getText().toString()));
						object.put("indicator_option_signal", Integer.parseInt(binding.indicatorOptionSignal.getText().toString()));
						object.put("condition", indicator2_condition);
						break;
					}

					default:
						break;
				}

				object.put("period_type", indicator_period);
				if (indicator_period == INDICATOR_PERIOD_PER_MINUTE) {
					// period_minute is stored as trimmed text, unlike the integer option values.
					object.put("period_minute", binding.periodMinuteValue.getText().toString().trim());
				}

				// The Room insert runs off the main thread. The volume field is read here as well,
				// and a blank volume defaults to 0.
				new Thread() {
					@Override
					public void run() {
						super.run();

						int volume = 0;
						if (!binding.volume.getText().toString().equals("")) {
							volume = Integer.parseInt(binding.volume.getText().toString());
						}

						App.getApp().getMyDao().insert(new IndicatorSetting(object.toString(), volume));
						dismiss();
					}
				}.start();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		});

		return binding.getRoot();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
	}
}
