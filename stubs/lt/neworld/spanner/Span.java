// Stand-in for Spanner's Span: makes a fresh span object each time one is attached.
package lt.neworld.spanner;

public abstract class Span {
    public abstract Object build();
}
