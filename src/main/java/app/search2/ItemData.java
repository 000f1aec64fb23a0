package app.search2;

import controllers.ToggleController;

/**
 * One entry of the settings search (read from the search index): what is shown (title, subtitle,
 * detail, summary, icon name, path), where a tap leads (class name, fragment, depth, menu type and
 * id, click id) and, for the result lists, the row's view type and its switch controller.
 */
public class ItemData {
    public String title;
    public String subtitle;
    public String detail;
    public String summary;
    public String label;
    public String name;
    public String iconName;
    public String path;
    public String className;
    public String fragment;
    public String depth;
    public String clickId;
    public String layoutName;
    public int menuType;
    public int menuId;
    public int state;
    public int itemType;
    public int kind;
    public int viewType;
    public Object imageData;
    public ToggleController action;
}
