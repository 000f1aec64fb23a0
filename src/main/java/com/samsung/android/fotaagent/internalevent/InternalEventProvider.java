/*
 * Exposes a content provider whose only working entry point is call, which maps a method name to
 * an internal action object and then either resets that action's state or flushes its pending
 * work, depending on whether registration is complete. The data-access methods (query, insert,
 * update, delete, getType) do nothing and return null or zero. Callers get nothing meaningful back
 * from call; its effect lies in the action it runs, and its return value is whatever the base
 * class call yields.
 */
package com.samsung.android.fotaagent.internalevent;

import action.InternalEventAction;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.fota.FotaUtils;
import app.log2.Logger2;

import action.DeviceAction;
import action.UpdateCheckAction;

public class InternalEventProvider extends ContentProvider {

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        return false;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String str, String[] sArgs, String sortedString) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String s, String[] args) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues cv, String str, String[] data) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues str) {
        return null;
    }

    /**
     * A null or empty method, or any name not listed below, returns null before anything is logged
     * or run. The message argument matters only for deviceConnection, where it is a flag, and
     * updateChecker, where it is passed on with the bundle.
     */
    @Override // android.content.ContentProvider
    public final Bundle call(String method, String message, Bundle bundle) {
        InternalEventAction action;
        if (TextUtils.isEmpty(method)) {
            return null;
        }

        // 65535, the largest char value, marks "no match". The switch selects on hashCode and then
        // confirms with equals, so a different string that happens to share a hash still falls
        // through to 65535.
        char actionIndex = 65535;
        switch(method.hashCode()) {
            case -2130180652:
                if (method.equals("deviceConnection")) {
                    actionIndex = 0;
                    break;
                }
                actionIndex = 65535;
                break;
            case -753636692:
                if (method.equals("updateChecker")) {
                    actionIndex = 1;
                    break;
                }
                actionIndex = 65535;
                break;
            case -563319472:
                if (method.equals("softwareUpdate")) {
                    actionIndex = 2;
                    break;
                }
                actionIndex = 65535;
                break;
            case -75265875:
                if (method.equals("executeAutoUpdate")) {
                    actionIndex = 3;
                    break;
                }
                actionIndex = 65535;
                break;
            case 615950241:
                if (method.equals("setupWizardComplete")) {
                    actionIndex = 4;
                    break;
                }
                actionIndex = 65535;
                break;
            case 1992879871:
                if (method.equals("lastUpdate")) {
                    actionIndex = 5;
                    break;
                }
                actionIndex = 65535;
                break;
            case 2023470749:
                if (method.equals("resetInfo")) {
                    actionIndex = 6;
                    break;
                }
                actionIndex = 65535;
                break;
            default:
                actionIndex = 65535;
                break;
        }

        // Turns the index into an action. For example, "deviceConnection" with message "true"
        // gives DeviceAction(0), while any other message, including null, gives DeviceAction(1).
        // "softwareUpdate" gives DeviceAction(6).
        switch(actionIndex) {
            case 0:
                action = "true".equals(message) ? new DeviceAction(0) : new DeviceAction(1);
                break;
            case 1:
                action = new UpdateCheckAction(bundle, message);
                break;
            case 2:
                action = new DeviceAction(6);
                break;
            case 3:
                action = new DeviceAction(2);
                break;
            case 4:
                action = new DeviceAction(5);
                break;
            case 5:
                action = new DeviceAction(3);
                break;
            case 6:
                action = new DeviceAction(4);
                break;
            default:
                action = null;
                break;
        }

        if (action == null) {
            return null;
        }

        Logger2.debug(action.getClass().getName());

        // Only IllegalArgumentException and IllegalStateException are caught and logged with the
        // action's simple class name. Any other exception propagates to the provider's caller.
        try {
            if (!FotaUtils.isRegistrationComplete()) {
                Logger2.debug("Device is not registered...");
                action.resetState();
            } else {
                Logger2.debug("Device is registered...");
                action.flushPending();
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            Logger2.error(action.getClass().getSimpleName() + ": " + e.getMessage());
        }

        // Reached whether or not the action threw one of the caught exceptions.
        return super.call(method, message, bundle);
    }
}
