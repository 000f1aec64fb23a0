/*
 * Loads typefaces by name through a font provider and keeps up to 16 successes in a cache.
 * loadFont checks the cache, fetches font info, maps the provider status and per-font codes to one
 * result code, then builds the typeface and caches it only on success. The static executor, lock
 * and pendingCallbacks map are shared state for running loads off the caller's thread and for
 * grouping callbacks that wait on the same name.
 */
package app.util;

import fontfamily.FontFamilyResult;
import fontrequest.FontRequest;
import graphics.compat.FontManager;
import collection.BoundedCache;
import collection.MenuMap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontProvider {
    public static final BoundedCache typefaceCache = new BoundedCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final MenuMap pendingCallbacks;

    static {
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory();
        priorityThreadFactory.threadName = "fonts-androidx";
        priorityThreadFactory.threadPriority = 10;
        // At most one worker and no core threads; an idle thread exits after 10 s, and tasks wait
        // in an unbounded queue in arrival order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), priorityThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingCallbacks = new MenuMap();
    }

    public static FontResult loadFont(String str, Context context, FontRequest fontRequest, int style) {
        BoundedCache cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(str);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        FontFamilyResult providerSync;
        try {
            providerSync = AppToaster.fetchFonts(context, fontRequest);
        } catch (PackageManager.NameNotFoundException unused) {
            return new FontResult(-1);
        }
        FontInfo[] fontInfoArr = (FontInfo[]) providerSync.fonts;
        int statusCode = providerSync.statusCode;
        int result;
        if (statusCode == 0) {
            // 1 when the provider returned no fonts, else the first non-zero font result
            result = 1;
            if (fontInfoArr != null && fontInfoArr.length != 0) {
                result = 0;
                for (FontInfo fontInfo : fontInfoArr) {
                    int code = fontInfo.resultCode;
                    if (code != 0) {
                        // Negative per-font codes collapse to -3 and positive ones pass through
                        // unchanged; for codes {0, 2, -5} the loop stops at 2.
                        result = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        } else {
            // Provider status 1 maps to -2, and any other non-zero status maps to -3.
            result = statusCode != 1 ? -3 : -2;
        }
        if (result != 0) {
            return new FontResult(result);
        }
        Typeface created = FontManager.impl.createTypeface(context, fontInfoArr, style);
        if (created != null) {
            cache.put(str, created);
            return new FontResult(created);
        }
        return new FontResult(-3);
    }
}
