package model;

/**
 * A suggested search word (a tag of the search index) shown as a chip on the search screens.
 */
public class SuggestionItem {
    public final String keyword;

    public SuggestionItem(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
