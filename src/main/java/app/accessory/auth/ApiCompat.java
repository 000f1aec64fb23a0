/*
 * Gathers one-line static wrappers around Android platform and picker-widget calls in one abstract
 * holder. Callers use it for job constraints, notification channels, content queries, audio focus,
 * configuration, widget pinning, foreground services and canvas clipping. The methods share no
 * state and need no call order.
 */
package app.accessory.auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.net.Uri;
import android.os.Bundle;

import androidx.picker.widget.SeslNumberPicker;
import androidx.picker.widget.SeslSpinningDatePickerSpinner;

public abstract class ApiCompat {
    public static void disableSpinnerFocusHighlight(SeslSpinningDatePickerSpinner spinner){
        spinner.setDefaultFocusHighlightEnabled(false);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean require) {
        builder.setRequiresStorageNotLow(require);
    }

    /**
     * Looks up the same channel id that createAvailabilityChannel builds with, so it finds that
     * channel only after it has been registered; otherwise the manager returns null.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Only builds the channel object; it must be passed to
     * NotificationManager.createNotificationChannel before getAvailabilityChannel can find it.
     */
    public static NotificationChannel createAvailabilityChannel(final String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    /**
     * Uses the overload that takes a Bundle of query arguments; all-null arguments ask for every
     * column and row with no cancellation signal.
     */
    public static Cursor queryContent(ContentResolver resolver, Uri uri) {
        return resolver.query(uri, null, null, null);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int gain) {
        return new AudioFocusRequest.Builder(gain);
    }

    /**
     * Writes straight into the passed Configuration, so the caller's object is changed in place.
     */
    public static void setColorMode(int mode, Configuration config) {
        config.colorMode = mode;
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean require) {
        builder.setRequiresBatteryNotLow(require);
    }

    /**
     * The null success callback means the caller gets no notice when the user accepts the pin.
     */
    public static void requestPinWidget(AppWidgetManager widgetManager, ComponentName provider, Bundle extras) {
        widgetManager.requestPinAppWidget(provider, extras, null);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void disablePickerFocusHighlight(SeslNumberPicker picker){
        picker.setDefaultFocusHighlightEnabled(false);
    }
}
