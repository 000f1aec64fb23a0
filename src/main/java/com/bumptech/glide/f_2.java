/*
 * A context wrapper that holds shared components together with an integer level. It always wraps
 * the application context, so it keeps no shorter-lived context alive. The j_2 instance is not
 * built in the constructor; it comes from a supplier over the task queue when a() is called.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import app.availability.DeviceInfoProvider;

import collection.CompactMap;

import app.dispatch2.ActionDispatcher;

import app.injection.Response;

import java.util.List;
import java.util.Map;

import link.LinkHelper;

import loader.ImageLoader;

import options.RequestDefaults;

import supplier.MemoizedSupplier;

import tasks.TaskQueue;

import transition.TransitionDefaults;

public final class f_2 extends ContextWrapper {
    /**
     * Shared a_2 defaults whose transition is set to NONE once, at class load.
     */
    public static final a_2 k;
    /**
     * Unlike the other fields, this one is mutable and not set by the constructor, so it stays
     * null until assigned.
     */
    public RequestDefaults j;
    public final Response a;
    public final LinkHelper c;
    public final DeviceInfoProvider d;
    public final List e;
    public final Map f;
    public final ImageLoader g;
    public final ActionDispatcher h;
    public final int i;
    public final MemoizedSupplier b;

    static {
        a_2 defaults = new a_2();
        defaults.i = TransitionDefaults.NONE;
        k = defaults;
    }

    public f_2(Context context, Response response, TaskQueue taskQueue, LinkHelper linkHelper, DeviceInfoProvider deviceInfoProvider, CompactMap map, List list, ImageLoader imageLoader, ActionDispatcher actionDispatcher, int level) {
        super(context.getApplicationContext());
        this.a = response;
        this.c = linkHelper;
        this.d = deviceInfoProvider;
        this.e = list;
        this.f = map;
        this.g = imageLoader;
        this.h = actionDispatcher;
        this.i = level;
        this.b = new MemoizedSupplier(taskQueue);
    }

    public final j_2 a() {
        // Returns whatever the supplier yields, cast to j_2; a value of another type throws
        // ClassCastException.
        return (j_2) this.b.get();
    }
}
