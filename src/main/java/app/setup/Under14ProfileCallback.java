/*
 * Profile API callback for the under-14 check. setToken takes an error string, null meaning
 * success, and reads the profile from the request payload. It requires status code 1, builds a
 * birth-date string from the birthday's year, month and day, and computes the age from it. An age
 * under 14 posts a dispatch runnable on the target activity's UI thread. An error, a different
 * status, an age of 14 or more, or any other exception instead runs the fallback runnable stored
 * in the registrar's data, when one is set.
 */
package app.setup;

import android.app.Activity;

import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import app.attic.net.AccessoryRegistrar;

import app.dispatch.DispatchRunnable;

import app.log.DeviceUtils;

import app.request.BaseRequest;

import logging.LogHelper;

public final class Under14ProfileCallback extends BaseRequest {
    public final AccessoryRegistrar callbackHolder;

    public Under14ProfileCallback(AccessoryRegistrar accessoryRegistrar) {
        super(4);
        this.callbackHolder = accessoryRegistrar;
    }

    @Override
    public final void setToken(String str) {
        AccessoryRegistrar accessoryRegistrar = this.callbackHolder;
        try {
            DeviceUtils.logDebugOrInfo("Attic_Under14YearsOldProcess", "mGetProfileApiCallback.onResponse() : " + str);
            if (str != null) {
                throw new Exception("failureReason=".concat(str));
            }
            ProfileApi profileApi = (ProfileApi) this.payload;
            if (profileApi.getProfile().status.a != 1) {
                throw new Exception("profileApi.getProfile().getStatus().getCode() != SUCCESS");
            }
            Profile.AccountBirthday accountBirthday = profileApi.getProfile().profile.getAccountBirthdayInstance();
            String birthDate = accountBirthday.getYear() + accountBirthday.getMonth() + accountBirthday.getDay();
            AccessoryRegistrar.calcAmericanAge2(birthDate);
            if (AccessoryRegistrar.calcAmericanAge2(birthDate) >= 14) {
                // Throwing here sends the older-user case down the same fallback path as a
                // failure.
                throw new Exception("N/A");
            }
            ((Activity) accessoryRegistrar.target).runOnUiThread(new DispatchRunnable(7, this));
        } catch (Throwable th) {
            LogHelper.logWithException("mGetProfileApiCallback.onResponse() : Exception : ", "Attic_Under14YearsOldProcess", th);
            Runnable runnable = (Runnable) accessoryRegistrar.data;
            // A null fallback means nothing runs after a failure beyond the log line.
            if (runnable != null) {
                ((Activity) accessoryRegistrar.target).runOnUiThread(runnable);
            }
        }
    }
}
