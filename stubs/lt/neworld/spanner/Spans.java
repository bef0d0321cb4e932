// Stand-in for Spanner's Spans: the span factories the app uses.
package lt.neworld.spanner;

import android.text.style.ForegroundColorSpan;

public final class Spans {
    private Spans() {
    }

    public static Span foreground(final int color) {
        return new Span() {
            @Override
            public Object build() {
                return new ForegroundColorSpan(color);
            }
        };
    }
}
