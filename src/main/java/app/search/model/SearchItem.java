package app.search.model;

/**
 * One settings entry read from assets/search_db.xml before it is written to the search index
 * (prefs_index and tag_table rows).
 */
public class SearchItem {
    public String title = "";
    public String subTitle = "";
    public String path;
    public String depth;
    public String fragment;
    public String iconPath;
    public boolean valid;
    public int menuType;
    public int menuId;
    public int state;
    public String clickId;
    public int controlState;
    public String controlStateValue;

    @Override
    public String toString() {
        return "SearchItem{title=" + title + ", subTitle=" + subTitle + ", path=" + path + ", fragment=" + fragment
                + ", menuId=" + menuId + ", controlState=" + controlState + "}";
    }
}
