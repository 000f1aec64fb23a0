/*
 * Plain holder for one widget's stored style values, read and written by WidgetPrefs.
 */
package app.log;

public final class WidgetSettings {
    public boolean darkMode;
    public int version;
    public int alpha;
    public int color;

    public WidgetSettings() {
    }
}
