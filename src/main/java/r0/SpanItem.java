package r0;

/** An item that spans all columns of a staggered grid, at its adapter position. */
public final class SpanItem {
    public int position;
}
