package spatial;

import android.bluetooth.BluetoothA2dp;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import app.callback.ActionReceiver;
import app.callback.MultiCallback;
import audio.spatial.BluetoothA2dpListener;

/**
 * Watches whether the earbuds carry the phone's audio, which head tracking needs: the A2DP active
 * device (message 5) and dual play (message 6) reach its handler, and checkAudioPath (message 3)
 * tells the callback the path: proper when the active A2DP device is the earbuds of the SPP link
 * and no second device plays along; improper otherwise, with another device active or none.
 */
public final class AudioPathHelper {
    /** Paths as audioPath holds them; 0 is not checked yet. */
    public static final int PATH_PROPER = 1;
    public static final int PATH_OTHER_DEVICE = 2;
    public static final int PATH_NONE = 3;
    /** Between two checks while running. */
    public static final long CHECK_INTERVAL_MS = 1000L;

    public boolean running;
    public boolean dualPlayMode;
    public String sppAddress;
    public int audioPath;
    public String a2dpAddress;
    public int checkCount;
    public boolean pathChanged;
    public AudioManager audioManager;
    public Context context;
    public Handler handler;
    public MultiCallback callback;
    public BluetoothA2dp a2dpProxy;
    public BluetoothA2dpListener a2dpListener;
    public ActionReceiver receiver;

    /** Works out the path, tells the callback when it differs from the last one, and checks again later. */
    public static void checkAudioPath(AudioPathHelper manager) {
        manager.checkCount++;
        int path;
        if (manager.a2dpAddress == null) {
            path = PATH_NONE;
        } else if (manager.a2dpAddress.equalsIgnoreCase(manager.sppAddress) && !manager.dualPlayMode) {
            path = PATH_PROPER;
        } else {
            path = PATH_OTHER_DEVICE;
        }
        if (path != manager.audioPath || manager.pathChanged) {
            manager.audioPath = path;
            manager.pathChanged = false;
            MultiCallback callback = manager.callback;
            if (callback != null) {
                if (path == PATH_PROPER) {
                    callback.notifyProperAudioPath();
                } else {
                    callback.notifyImproperAudioPath(path == PATH_OTHER_DEVICE);
                }
            }
        }
        if (manager.running && manager.handler != null) {
            manager.handler.sendEmptyMessageDelayed(3, CHECK_INTERVAL_MS);
        }
    }
}
