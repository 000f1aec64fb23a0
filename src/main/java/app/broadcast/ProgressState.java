package app.broadcast;

import java.util.ArrayList;
import java.util.List;

import app.indexing.IndexedValues;
import app.request.RequestFactory;
import app.util3.AppUtils;

import com.bumptech.glide.d_2;

import torritix.res.StringIds;

/**
 * Progress of the update shown by the progress screen and the notification: the percent, the time
 * since it started, and its type (2 download, 3 copy to the earbuds). Each change reaches the
 * registered listeners.
 */
public final class ProgressState extends AppUtils {
    /** Told of each change of the progress. */
    public interface Listener {
        void onProgressChanged(ProgressState state);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public int progress;
    public long elapsedTime;
    public int state;
    private long startTime;

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void setType(int type) {
        state = type;
        notifyListeners();
    }

    /** Sets the percent; the time since the first step of this run is kept as elapsedTime. */
    public synchronized void setProgress(int percent) {
        long now = System.currentTimeMillis();
        if (progress <= 0 || startTime == 0) {
            startTime = now;
        }
        progress = percent;
        elapsedTime = now - startTime;
        notifyListeners();
    }

    public synchronized void reset() {
        progress = 0;
        elapsedTime = 0L;
        startTime = 0;
        notifyListeners();
    }

    /** Milliseconds left at the pace so far, or -1 while unknown. */
    public synchronized long getTimeLeft() {
        if (progress <= 0 || progress >= 100) {
            return -1;
        }
        return elapsedTime * (100 - progress) / progress;
    }

    private void notifyListeners() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onProgressChanged(this);
        }
    }

    /** The header line: downloading or copying to the earbuds. */
    public String getStatusText() {
        if (state == 3) {
            return d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getCopyProgressResId());
        }
        return d_2.f.getString(StringIds.STR_ACCESSORY_DOWNLOAD_PROGRESS);
    }

    public String getTitle() {
        return getStatusText();
    }
}
