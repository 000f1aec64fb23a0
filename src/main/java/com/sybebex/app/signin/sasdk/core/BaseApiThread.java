/*
 * Base thread for SDK requests that carries a request id, a parameter Bundle and a response
 * callback. It keeps the Context and Activity only through weak references, so a running thread
 * does not keep them alive. Subclasses can call isMissingContextOrActivity before using either
 * one, to see whether it has already been cleared.
 */
package com.sybebex.app.signin.sasdk.core;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import java.lang.ref.WeakReference;

public class BaseApiThread extends Thread {
    public final WeakReference contextRef;
    public final WeakReference activityRef;
    public final int mRequestId;
    public final Bundle mParams;
    public final ISaSDKResponse mCallback;

    public BaseApiThread(int requestId, Activity activity, Context context, Bundle params, ISaSDKResponse callback) {
        this.contextRef = new WeakReference(context);
        this.activityRef = new WeakReference(activity);
        this.mRequestId = requestId;
        this.mParams = params;
        this.mCallback = callback;
    }

    /**
     * The context is checked first, so if both are gone only the context message is logged.
     * Returns true if either reference is cleared, and false only when both are still reachable.
     */
    public final boolean isMissingContextOrActivity() {
        if (this.contextRef.get() != null) {
            if (this.activityRef.get() == null) {
                SDKLog.i(getClass().getSimpleName(), "activity is null.");
                return true;
            }
            return false;
        }
        SDKLog.i(getClass().getSimpleName(), "context is null.");
        return true;
    }
}
