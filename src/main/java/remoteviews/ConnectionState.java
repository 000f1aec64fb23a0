/*
 * Each method sets one text view of the given RemoteViews to a colour resource through
 * RemoteViews.setColor, which exists only from API 31. The four methods differ only in the target
 * view id.
 */
package remoteviews;

import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.R;

/**
 * Colours the cover widget's texts by connection state (API 31+, colour resources).
 */
public class ConnectionState {
    public static void applyPrimaryColor(RemoteViews remoteViews, int colorRes) {
        remoteViews.setColor(R.id.NAPDIA_TIEO, "setTextColor", colorRes);
    }

    public static void applySecondaryColor(RemoteViews remoteViews, int colorRes) {
        remoteViews.setColor(R.id.NAPDIA_TIES, "setTextColor", colorRes);
    }

    public static void applyAccentColor(RemoteViews remoteViews, int colorRes) {
        remoteViews.setColor(R.id.NAPDIA_TIET, "setTextColor", colorRes);
    }

    public static void applyStatusColor(RemoteViews remoteViews, int colorRes) {
        remoteViews.setColor(2131232038, "setTextColor", colorRes);
    }
}
