package app.sync.wbxml;

import app.data.ItemData;

/**
 * One Item element of a command, a status or a result: the target and source LocURIs, the item's
 * Meta, its Data and whether MoreData follows (above 0 when it does).
 */
public class ReplaceItem {
    public String target;
    public String source;
    public AuthCredential meta;
    public ItemData data;
    public int moreData;
}
