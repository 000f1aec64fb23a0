/*
 * A named, growable list of search result entries that checks each added entry against a stored
 * element type and keeps a position starting at -1.
 */
package app.util.typed;

import java.util.ArrayList;

import search.SearchResultEntry;

public abstract class TypedList {

    public final Class type;
    public final String name;
    public final ArrayList items;
    public int position;

    public TypedList(String name) {
        this.position = -1;
        this.items = new ArrayList();
        this.name = name;
        // The type is fixed to SearchResultEntry, so the check in addItem always passes here.
        this.type = SearchResultEntry.class;
    }

    public final void addItem(SearchResultEntry entry) {
        // Entries must be convertible to the list's element type
        if (this.type.isAssignableFrom(SearchResultEntry.class)) {
            this.items.add(entry);
        } else {
            throw new ClassCastException(
                    "Class '" + SearchResultEntry.class.getSimpleName() + "' cannot be converted to '" + this.type.getSimpleName() + "'.");
        }
    }
}
