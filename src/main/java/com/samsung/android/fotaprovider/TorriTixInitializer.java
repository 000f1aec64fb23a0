package com.samsung.android.fotaprovider;

import android.content.Context;

import app.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * Created at the application's start (the manifest names it in the application's meta-data):
 * keeps the application context for the update provider classes.
 */
public final class TorriTixInitializer implements Initializer {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public Object create(Context ctx) {
        context = ctx.getApplicationContext();
        return context;
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
