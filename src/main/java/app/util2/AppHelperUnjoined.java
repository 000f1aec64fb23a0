package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import app.shape.AtticManager;
import java.util.HashMap;
import java.util.Map;
import app.util.FontFile;
import font.FontInfo;
import hash.HashSalt;
import info.ItemQueue;
import request.RequestSpec;
import sdk.AnalyticsConfig;
import sdk.AnalyticsManager;
import app.protocol.ProtoEncoder;

import app.main.ContextSupplier;
import cache.ProxySource;
import http.DefaultClock;
import network.NetworkExecutor;
import pool.PoolMonitor;
import pool.PoolWorker;
import pool.ThreadPool;

/*
 * Left out of the build (exclude line in pom.xml): the optimiser merged this method into
 * AppHelper and nothing calls it. It is a copy of the HTTP library's request-queue start that
 * reaches into the queue's private dispatchers, cache and delivery; the app makes its queues with
 * the real library. Its lines are kept here unchanged.
 * Beside it: the font library's best-match choice and its abstract typeface factories, and the
 * analytics library's policy request; nothing calls them and they name classes that exist nowhere.
 */
public abstract class AppHelperUnjoined {

public static ThreadPool createTaskPool(Context context) {
    NetworkExecutor network = new NetworkExecutor(new DefaultClock());
    Context applicationContext = context.getApplicationContext();
    ContextSupplier supplier = new ContextSupplier(applicationContext, 23);
    ThreadPool pool = new ThreadPool(new ProxySource(supplier), network);

    // Stop any running dispatchers before starting fresh ones
    PoolMonitor monitor = pool.monitor;
    // Old dispatchers are stopped first so they are not left running beside the replacements; each
    // worker is flagged and interrupted.
    if (monitor != null) {
        monitor.quit();
    }
    for (PoolWorker worker : pool.workers) {
        if (worker != null) {
            worker.quit = true;
            worker.interrupt();
        }
    }

    pool.monitor = new PoolMonitor(pool.cacheQueue, pool.networkQueue, pool.cache, pool.delivery);
    pool.monitor.start();
    // Every slot of the workers array gets a newly started worker, after the monitor has started.
    for (int i = 0; i < pool.workers.length; i++) {
        PoolWorker worker = new PoolWorker(pool.networkQueue, pool.network, pool.cache, pool.delivery);
        pool.workers[i] = worker;
        worker.start();
    }
    return pool;
}

    public FontFile findBestFont(int setting, FontFile[] fonts) {
        FontFile match;
        match = (FontFile) selectBestMatch(fonts, setting, new ProtoEncoder(2));
        return match;
    }

    public static <T> T selectBestMatch(T[] families, int setting, ProtoEncoder encoder) {
        // Bit 0 of setting selects 700 over 400 and bit 1 selects italic. Doubling the getCount
        // distance makes it dominate: an italic mismatch adds only 1, so it decides only between
        // equal distances. Example: setting 3 targets 700 italic; 700 upright scores 1, 600 italic
        // scores 200.
        int targetWeight = (setting & 1) == 0 ? 400 : 700;
        boolean targetItalic = (setting & 2) != 0;
        T bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (T family : families) {
            int currentScore = (Math.abs(encoder.getCount(family) - targetWeight) * 2) + (encoder.isItalic(family) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest of equal scores; an empty array returns
            // null.
            if (bestMatch == null || bestScore > currentScore) {
                bestMatch = family;
                bestScore = currentScore;
            }
        }
        return bestMatch;
    }

    public static void sendPolicyRequest(Context _context, AnalyticsConfig c, AtticManager s, ItemQueue p, AnalyticsManager d) {
        // substring(0, 7) throws StringIndexOutOfBoundsException for a tracking id shorter than
        // seven characters; only those seven reach the log.
        com.bumptech.glide.d_2.e("Build policy client, trid: " + ((String) c.trackingId).substring(0, 7) + ", uv: " + (String) c.version);

        SharedPreferences prefs = com.bumptech.glide.e_2.s(_context);
        Map<String, String> map = new HashMap<>();
        map.put("pkn", _context.getPackageName());
        map.put("dm", p.deviceModel);

        // mcc, mnc, csc and cc are left out when empty rather than sent blank.
        if (!TextUtils.isEmpty(p.mcc)) {
            map.put("mcc", p.mcc);
        }
        if (!TextUtils.isEmpty(p.mnc)) {
            map.put("mnc", p.mnc);
        }

        map.put("uv", (String) c.version);
        map.put("sv", "6.05.083");
        map.put("tid", (String) c.trackingId);
        String ts = String.valueOf(System.currentTimeMillis());
        // The same ts goes into "ts" and into the hash input, so the two must stay in step.
        map.put("ts", ts);

        map.put("hc", com.bumptech.glide.c.sha256Hex((String) c.trackingId + ts + HashSalt.salt));

        String v = getSystemProperty("ro.csc.sales_code");
        if (!TextUtils.isEmpty(v)) {
            map.put("csc", v);
        }
        String v2 = getSystemProperty("ro.csc.countryiso_code");
        if (!TextUtils.isEmpty(v2)) {
            map.put("cc", v2);
        }

        RequestSpec req = new RequestSpec(map, prefs, d);
        AtticManager.submitTask(req);
    }

    public abstract Typeface createFromFontInfo(
            Context context,
            FontInfo font,
            Resources resources,
            int setting);

    public abstract Typeface createFromFontFamily(
            Context context,
            FontFile[] fonts,
            int setting);
}
