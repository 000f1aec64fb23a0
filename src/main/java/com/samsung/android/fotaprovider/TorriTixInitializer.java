package com.samsung.android.fotaprovider;

import android.content.Context;

import app.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * Started through the app's startup initializer (named in the manifest's meta-data) when the
 * application starts: keeps the application context for the update provider classes.
 */
public final class TorriTixInitializer implements Initializer {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public Context create(Context ctx) {
        context = ctx.getApplicationContext();
        return context;
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
