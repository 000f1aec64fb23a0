package app.util;

/**
 * A counted item and whether it is enabled.
 */
public final class ItemInfo {
    public int count;
    public boolean enabled;
}
