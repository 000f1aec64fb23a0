package app.search2;

/** The screen that shows search results (the search result activity). */
public interface SearchResultView {
}
