/*
 * Persists per-widget style settings in the "preference_widget" shared preferences, one key per
 * field built from the field name, a prefix and the widget id. loadSettings reads with defaults,
 * migrates records not at version 3 and writes them back through saveSettings, so the first load
 * of any widget id stores a version 3 record.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

import app.solver.StringUtils;

public final class WidgetPrefs {
    public final Context context;
    public final String prefix;

    public WidgetPrefs(Context context) {
        this.context = context;
        // Fixed prefix rather than a class's simple name.
        this.prefix = "image_manager_disk_cache";
    }

    public WidgetPrefs(Context context, Class cls) {
        this.context = context;
        this.prefix = cls.getSimpleName();
    }

    public String buildKey(int i, String str) {
        // The name and a dot come from beginBuilder; the prefix, a dot and the widget id follow.
        return StringUtils.beginBuilder(str, ".").append(this.prefix).append(".").append(i).toString();
    }

    public WidgetSettings loadSettings(int i) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("preference_widget", 4);
        WidgetSettings widgetSettings = new WidgetSettings();
        widgetSettings.alpha = 0;
        widgetSettings.color = 10;
        widgetSettings.darkMode = false;
        widgetSettings.version = 3;
        // Absent keys give alpha 100, color 10, darkMode true and version 0; the defaults set just
        // above are all overwritten.
        widgetSettings.alpha = sharedPreferences.getInt(buildKey(i, "preference_widget.widget_style_alpha"), 100);
        widgetSettings.color = sharedPreferences.getInt(buildKey(i, "preference_widget.widget_style_color"), 10);
        widgetSettings.darkMode = sharedPreferences.getBoolean(buildKey(i, "preference_widget.widget_style_dark_mode"), true);
        int i2 = sharedPreferences.getInt(buildKey(i, "preference_widget.widget_version"), 0);
        widgetSettings.version = i2;
        // Any version other than 3, older or newer, is rewritten as 3; only older versions also
        // map the two raw colour values to codes 10 and 20.
        if (i2 != 3) {
            // Migrate colors stored as raw ARGB values by older widget versions
            if (i2 < 3) {
                DeviceUtils.logDebugOrInfo("Attic_WidgetInfoManager", "updateOneUI4_0()");
                if (widgetSettings.color == -328966) {
                    widgetSettings.color = 10;
                }
                if (widgetSettings.color == -16711423) {
                    widgetSettings.color = 20;
                }
            }
            widgetSettings.version = 3;
            saveSettings(i, widgetSettings);
        }
        return widgetSettings;
    }

    public void saveSettings(int i, WidgetSettings widgetSettings) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("preference_widget", 4).edit();
        edit.putInt(buildKey(i, "preference_widget.widget_style_alpha"), widgetSettings.alpha);
        edit.putInt(buildKey(i, "preference_widget.widget_style_color"), widgetSettings.color);
        edit.putBoolean(buildKey(i, "preference_widget.widget_style_dark_mode"), widgetSettings.darkMode);
        edit.putInt(buildKey(i, "preference_widget.widget_version"), widgetSettings.version);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }
}
