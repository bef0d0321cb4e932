/*
 * Converts a typed satoshi count into a won value using the current price of the coin chosen in a
 * spinner of Satoshi entries given to the constructor. The spinner listener stores its selection
 * in the satoshi field and recomputes; the text watcher recomputes with whatever entry that field
 * holds. Both compute count × now_price × 0.00000001 and format it with dc_4f.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import sylerio.isi.com.sylerio.adapter.SatoshiSpinnerAdapter;
import sylerio.isi.com.sylerio.beans.Satoshi;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.DialogSatoshiBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SatoshiDialog extends DialogFragment implements Constant
{
    DialogSatoshiBinding binding;

    private SatoshiSpinnerAdapter adapter;

    ArrayList<Satoshi> satoshiList;
    Satoshi satoshi;

    /**
     * Groups thousands and keeps up to four fraction digits with trailing zeros dropped, so
     * 12345.678901 prints as "12,345.6789" and 500.0 as "500".
     */
    DecimalFormat dc_4f = new DecimalFormat("###,###,###,###.####");

    /**
     * Leaves satoshiList null, so onCreateView closes the dialog without showing content.
     */
    public SatoshiDialog()
    {
    }

    public SatoshiDialog(ArrayList<Satoshi> satoshiList)
    {
        this.satoshiList = satoshiList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);

        binding = DialogSatoshiBinding.inflate(inflater, container, false);
        // With no list there is nothing to fill the spinner, so the dialog dismisses itself and
        // returns no view.
        if(satoshiList == null)
        {
            dismiss();
            return null;
        }

        adapter = new SatoshiSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, satoshiList);
        binding.exchangeSpinner.setAdapter(adapter);
        binding.exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Stored before recomputing so later text changes price against this selection.
                satoshi = adapter.getItem(i);

                if(binding.satoshiInput.getText().toString().length() > 0)
                {
                    long satoshi = Long.parseLong(binding.satoshiInput.getText().toString());

                    if(SatoshiDialog.this.satoshi != null)
                    {
                        // One satoshi is 0.00000001 of a coin; with now_price 50,000,000 and input
                        // 1000, exchange is 0.5 and the result shows "500 원".
                        double exchange = SatoshiDialog.this.satoshi.getExchangeItem().getNow_price() * 0.00000001;
                        binding.satoshiResult.setText(dc_4f.format(satoshi * exchange) + " 원");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        binding.satoshiInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Clearing the input leaves the previous result on screen.
                if(charSequence.length() > 0)
                {
                    // This local shadows the field of the same name, which is reached through
                    // SatoshiDialog.this.
                    long satoshi = Long.parseLong(charSequence.toString());

                    if(SatoshiDialog.this.satoshi != null)
                    {
                        double exchange = SatoshiDialog.this.satoshi.getExchangeItem().getNow_price() * 0.00000001;
                        binding.satoshiResult.setText(dc_4f.format(satoshi * exchange) + " 원");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        binding.close.setOnClickListener(view -> dismiss());
        binding.title.setText("Satoshi Calculator");

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the fragment builds its dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert);
    }
}
