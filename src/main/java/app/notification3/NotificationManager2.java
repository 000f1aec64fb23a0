package app.notification3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.delegate.DelegateHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The list of apps whose notifications may be read aloud, one TtsRequest each (tag the package,
 * text the app name, enabled its switch), and the read-aloud engine they share. One instance per
 * process, made and cleared under lock.
 */
public final class NotificationManager2 {
    public static final Object lock = new Object();
    public static NotificationManager2 instance;

    /** Set once the app list has been loaded. */
    public volatile boolean initialized;
    private boolean loading;
    public final NotificationTtsCore ttsCore;
    /** Told once through finishRetrieve() when a list load it waited for has finished. */
    public DelegateHolder listener;
    private final ArrayList<TtsRequest> items = new ArrayList<>();

    private NotificationManager2(Context context) {
        ttsCore = new NotificationTtsCore(context);
    }

    public static NotificationManager2 getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new NotificationManager2(context.getApplicationContext());
            }
            return instance;
        }
    }

    public static boolean hasInstance() {
        synchronized (lock) {
            return instance != null;
        }
    }

    public static boolean isInitialized() {
        synchronized (lock) {
            return instance != null && instance.initialized;
        }
    }

    /**
     * Loads the special entries and every launchable app, each with its stored switch. Apps of
     * TtsUtils' excluded packages are left out.
     */
    public void updateList(Context context) {
        ArrayList<TtsRequest> list = new ArrayList<>();
        for (String tag : TtsUtils.tags) {
            list.add(new TtsRequest(tag, tag, TokenTask.isEnabled(tag), true));
        }
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
        for (ResolveInfo info : apps) {
            String pkg = info.activityInfo.packageName;
            if (!seen.add(pkg) || TtsUtils.excludedPackage1.equals(pkg) || TtsUtils.excludedPackage2.equals(pkg)) {
                continue;
            }
            list.add(new TtsRequest(labelOf(pm, pkg), pkg, TokenTask.isEnabled(pkg), false));
        }
        synchronized (items) {
            items.clear();
            items.addAll(list);
        }
        initialized = true;
        DelegateHolder waiting = listener;
        if (waiting != null) {
            waiting.finishRetrieve();
        }
    }

    /** Loads the list on a worker thread unless a load is running; the listener is told when it ends. */
    public void init(Context context) {
        synchronized (this) {
            if (loading) {
                return;
            }
            loading = true;
        }
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                updateList(appContext);
            } finally {
                synchronized (this) {
                    loading = false;
                }
            }
        }).start();
    }

    /** Reloads the app names, e.g. after the locale changed. */
    public void updateAppNames(Context context) {
        PackageManager pm = context.getPackageManager();
        synchronized (items) {
            for (TtsRequest item : items) {
                if (!item.urgent) {
                    item.text = labelOf(pm, item.tag);
                }
            }
        }
    }

    /** Switches one app on or off and stores the choice. */
    public void setAppEnabled(String appName, String packageName, boolean enabled) {
        synchronized (items) {
            for (TtsRequest item : items) {
                if (item.tag.equals(packageName)) {
                    item.enabled = enabled;
                }
            }
        }
        TokenTask.setAppNotificationState(packageName, enabled ? "on" : "off");
    }

    public ArrayList<TtsRequest> getAllItems() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    /** The items whose switch is in the given state. */
    public ArrayList<TtsRequest> getFilteredItems(boolean enabled) {
        ArrayList<TtsRequest> result = new ArrayList<>();
        synchronized (items) {
            for (TtsRequest item : items) {
                if (item.enabled == enabled) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    private static String labelOf(PackageManager pm, String pkg) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }
}
