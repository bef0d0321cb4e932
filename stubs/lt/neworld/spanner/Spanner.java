// Stand-in for Spanner's Spanner: a SpannableStringBuilder whose append styles the appended text
// and returns the Spanner, so appends chain.
package lt.neworld.spanner;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

public class Spanner extends SpannableStringBuilder {
    @Override
    public Spanner append(CharSequence text) {
        super.append(text);
        return this;
    }

    public Spanner append(CharSequence text, Span... spans) {
        int start = length();
        super.append(text);
        for (Span span : spans) {
            setSpan(span.build(), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
