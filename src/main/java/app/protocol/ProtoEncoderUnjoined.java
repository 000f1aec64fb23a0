/*
 * Gives fixed answers to the callbacks it implements and does real work in three places.
 * openConnection2 opens an HTTP GET connection. setDataSource and setRetrieverSource point media
 * readers at a region of an asset file. getNotificationId returns one fixed notification slot.
 */
package app.protocol;

import com.bumptech.glide.manager.m_2;
import app.dispatch2.ConnectionWrapper;
import cache.CacheKey;
import media.EventCallbacks;
import menu.MenuKey;
import menu.ProgressObserver;
import com.welveza.ui.notification.manager.NotificationId;
import notification.NotificationInfo;
import storage.FileCache;
import task.CopyTaskCallbacks;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.net.HttpURLConnection;
import java.net.URL;
import app.sync.auth.BrowserCallback;
import java.io.File;
import java.io.IOException;

/**
 * Stays out of the build. These members of ProtoEncoder were merged in from library code (an HTTP
 * connection wrapper, a disk cache's file lookup, media data sources, progress, menu and copy task
 * callbacks, a notification slot); they implement interfaces that exist nowhere, and nothing calls
 * them. Their lines are kept here unchanged.
 */
abstract class ProtoEncoderUnjoined implements CopyTaskCallbacks, NotificationInfo, m_2,
    ProgressObserver, FileCache, EventCallbacks {

    /**
     * The URL constructor throws MalformedURLException, a subclass of IOException, so a bad
     * address and a failed connect both leave through the declared throws.
     */
    public static ConnectionWrapper openConnection2(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        // connect() runs before wrapping, so the ConnectionWrapper gets a connection that is
        // already open.
        httpURLConnection.connect();
        return new ConnectionWrapper(httpURLConnection);
    }

    @Override
    public void onStart(CacheKey key, BrowserCallback callback) {
    }

    /**
     * Returning false means no menu key is ever skipped.
     */
    @Override
    public boolean shouldSkip(MenuKey menuKey) {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * Progress, retry, data and range changes, and menu events, are all ignored.
     */
    @Override
    public void onProgress(int first, int second) {
    }

    @Override
    public void onRetry(int first, int second) {
    }

    @Override
    public void onDataChanged(int first, int second) {
    }

    @Override
    public void onRangeChanged(int first, int second) {
    }

    @Override
    public void onEvent(MenuKey menuKey, boolean flag) {
    }

    /**
     * No cache file is ever found, so callers always get null.
     */
    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    @Override
    public void setDataSource(MediaExtractor mediaExtractor, Object afd) throws IOException {
        // The afd parameter must be an AssetFileDescriptor; any other object throws
        // ClassCastException.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) afd;
        // An AssetFileDescriptor can point into a larger file, so the start offset and length
        // limit reading to the asset's own bytes.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object afd) {
        // The same cast and offset-and-length rule apply to the metadata retriever.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) afd;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public NotificationId getNotificationId() {
        return NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
    }
}
