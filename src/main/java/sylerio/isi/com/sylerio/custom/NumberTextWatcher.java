package sylerio.isi.com.sylerio.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the digits of the EditText's whole number by thousands with commas while typing, e.g.
 * "1234567" becomes "1,234,567". Callers strip the commas again before parsing.
 */
public class NumberTextWatcher implements TextWatcher {
    private final DecimalFormat dc = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
    private final EditText editText;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while it rewrites the text, so the rewrite does not call it again.
        editText.removeTextChangedListener(this);
        try {
            String text = s.toString();
            String digits = text.replace(",", "");
            if (!digits.isEmpty()) {
                String formatted = dc.format(Long.parseLong(digits));
                if (!formatted.equals(text)) {
                    // The cursor keeps its distance from the end of the text.
                    int fromEnd = text.length() - editText.getSelectionEnd();
                    editText.setText(formatted);
                    int selection = formatted.length() - fromEnd;
                    editText.setSelection(Math.max(0, Math.min(selection, formatted.length())));
                }
            }
        } catch (NumberFormatException e) {
            // Text that is not a whole number is left as typed.
        }
        editText.addTextChangedListener(this);
    }
}
