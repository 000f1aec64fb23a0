package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * A cover widget's state for one update: the three quick-control options (icon, on/off, label,
 * spoken description), the toast shown on it, and the click broadcasts to its provider.
 */
public final class PendingBroadcastBuilder {
    public String label1;
    public String label2;
    public String label3;
    public String description1;
    public String description2;
    public String description3;
    public String toastMessage;
    public boolean option1On;
    public boolean option2On;
    public boolean option3On;
    public int icon1 = 2131165805;
    public int icon2 = 2131165805;
    public int icon3 = 2131165805;
    public final Class receiverClass;
    public final int requestCode;

    /**
     * The context is not stored; only requestCode and receiverClass are kept.
     */
    public PendingBroadcastBuilder(Context context, int requestCode, Class receiverClass) {
        this.receiverClass = receiverClass;
        this.requestCode = requestCode;
    }

    public final PendingIntent createBroadcast(Context context, String action) {
        Intent intent = new Intent(context, this.receiverClass);
        intent.setAction(action);
        // 0x4000000 is FLAG_IMMUTABLE. Calls with the same requestCode, receiver and action match
        // the same PendingIntent, so such calls do not create separate ones.
        return PendingIntent.getBroadcast(context, this.requestCode, intent, 0x4000000);
    }
}
