/*
 * Wraps a font load by name as a Callable so it can run on an executor. Mode 0 calls
 * FontProvider.loadFont and lets any exception reach the caller. Every other mode catches any
 * Throwable and turns it into a FontResult with code -3, so the caller always gets a result
 * object.
 */
package app.util;

import fontrequest.FontRequest;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final int mode;
    public final String name;
    public final Context context;
    public final FontRequest request;
    public final int flags;

    public FontLoadCallable(String name, Context context, FontRequest request, int flags, int mode) {
        this.mode = mode;
        this.name = name;
        this.context = context;
        this.request = request;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        FontResult typeface;
        switch (this.mode) {
            case 0:
                return FontProvider.loadFont(this.name, this.context, this.request, this.flags);
            default:
                try {
                    typeface = FontProvider.loadFont(this.name, this.context, this.request, this.flags);
                    return typeface;
                } catch (Throwable th) {
                    typeface = new FontResult(-3);
                    return typeface;
                }
        }
    }
}
