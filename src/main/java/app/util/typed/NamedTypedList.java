/*
 * A concrete TypedList that adds nothing, so callers can create a named list of search result
 * entries.
 */
package app.util.typed;

public final class NamedTypedList extends TypedList {
    public NamedTypedList(String name) {
        super(name);
    }
}
