package com.samsung.android.sdk.bixby2.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Stand-in for the voice assistant's capsule SDK base provider, which no registry serves. The
 * assistant calls call(method, actionName, params); the provider waits up to three seconds for the
 * action's handler to be registered (the app registers handlers in m under the lock p and
 * notifies when the awaited action q arrives), then runs the action and returns its JSON result
 * under "result".
 */
public abstract class CapsuleProvider extends ContentProvider {
    public static final Object p = new Object();
    public static final HashMap m = new HashMap();
    public static String q;

    /** Runs the action with its registered handler and returns the JSON result. */
    public abstract String runAction(Object handler, String action, Bundle params);

    @Override
    public Bundle call(String method, String action, Bundle params) {
        Object handler;
        synchronized (p) {
            handler = m.get(action);
            if (handler == null) {
                q = action;
                try {
                    p.wait(3000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                q = null;
                handler = m.get(action);
            }
        }
        Bundle reply = new Bundle();
        if (handler != null) {
            reply.putString("result", runAction(handler, action, params));
        }
        return reply;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
