package app.broadcast;

import app.log2.Logger2;

/**
 * Progress of the package download: the size expected and how far it got.
 */
public final class ProgressReporter {

    /** Bytes of the whole package, 0 while unknown. */
    public long totalSize;
    public int percent;
    public long bytes;

    public void onProgress(int percent, long bytes) {
        if (percent != this.percent) {
            Logger2.debug("download progress: " + percent + "%");
        }
        this.percent = percent;
        this.bytes = bytes;
    }
}
