package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PendingBroadcastBuilder {
    public String title;
    public String text;
    public String subText;
    public String ticker;
    public String channelId;
    public String channelName;
    public String groupKey;
    public boolean ongoing;
    public boolean autoCancel;
    public boolean silent;
    public int smallIconRes = 2131165805;
    public int largeIconRes = 2131165805;
    public int actionIconRes = 2131165805;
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
