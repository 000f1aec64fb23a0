package com.samsung.android.fotaprovider;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * Started by androidx.startup (manifest) before the application runs: keeps the application
 * context for the update provider classes.
 */
public final class TorriTixInitializer implements Initializer<Context> {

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
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
