package app.header;

/**
 * One entry of the earbuds' usage report: its name, its type (1 or 2) and its value items
 * (a CharLongHolder[] once parsed).
 */
public final class HeaderMap {
    /** The kind of record this entry belongs to. */
    public final int kind;
    public String name;
    public int type;
    public Object values;

    public HeaderMap(int kind) {
        this.kind = kind;
    }
}
