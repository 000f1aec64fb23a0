/*
 * Process-wide holder of sign-in session state: domain and entry-point server responses, the
 * current request code and the active custom tab browser. The single instance is created lazily
 * through the nested holder class, whose class initialization the JVM runs once and thread-safely
 * on the first getInstance call. The fields themselves are plain and unsynchronized, so writers
 * and readers on different threads get no visibility guarantee. Encryption.encrypt reads the
 * entry-point data from here, so setEntryPointResponseData must run before any encryption.
 */
package com.sybebex.app.signin.sasdk.common;

import android.content.Context;

import app.browser.CustomTabBrowser;
import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

public class MetaManager {

    private static final String TAG = MetaManager.class.getSimpleName();

    private DomainResponseData mDomainResponseData;
    private EntryPointResponseData mEntryPointResponseData;
    private int mActualRequest;
    private CustomTabBrowser mCurrentCustomTabBrowser;

    /**
     * Holds the lazily created singleton; its constructor throws, so the class only ever serves as
     * an initialization trigger.
     */
    private static class InstanceHolder {
        private static final MetaManager INSTANCE = new MetaManager();

        private InstanceHolder() throws IllegalAccessException {
            throw new IllegalAccessException(
                    InstanceHolder.class.getSimpleName() + " cannot be instantiated");
        }
    }

    public static MetaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public DomainResponseData getDomainResponseData() {
        return mDomainResponseData;
    }

    /**
     * Stores the data first and then calls setupSpecificDomainUrlIfNeeded on it, so a null
     * argument is stored and then throws NullPointerException.
     */
    public void setDomainResponseData(Context context, DomainResponseData mDomainResponseData) {
        SDKLog.i(TAG, "setDomainResponseData");
        this.mDomainResponseData = mDomainResponseData;
        mDomainResponseData.setupSpecificDomainUrlIfNeeded(context);
    }

    public EntryPointResponseData getEntryPointResponseData() {
        return mEntryPointResponseData;
    }

    public void setEntryPointResponseData(EntryPointResponseData mEntryPointResponseData) {
        SDKLog.i(TAG, "setEntryPointResponseData");
        this.mEntryPointResponseData = mEntryPointResponseData;
    }

    public int getActualRequest() {
        return mActualRequest;
    }

    public void setActualRequest(int mActualRequest) {
        this.mActualRequest = mActualRequest;
    }

    /**
     * Maps a request code to the matching entry-point URI; 103 and 104 both give the sign-up URI.
     * Missing entry-point data and unknown codes both return an empty string, so callers must
     * check for "". For example, 105 returns getSignInURI() and 109 returns "".
     */
    public String getEntryPointApiBaseUrl(int requestCode) {
        String entryPointApiBaseUrl = "";
        if (mEntryPointResponseData == null) {
            SDKLog.e(TAG, "EntryPointResponaseData is null");
            return entryPointApiBaseUrl;
        }

        switch (requestCode) {
            case 103:
            case 104:
                entryPointApiBaseUrl = mEntryPointResponseData.getSignUpURI();
                break;

            case 105:
                entryPointApiBaseUrl = mEntryPointResponseData.getSignInURI();
                break;

            case 106:
                entryPointApiBaseUrl = mEntryPointResponseData.getConfirmPasswordURI();
                break;

            case 107:
                entryPointApiBaseUrl = mEntryPointResponseData.getSignOutURI();
                break;

            case 108:
                entryPointApiBaseUrl = mEntryPointResponseData.getChangePasswordURI();
                break;

            default :
                break;
        }
        return entryPointApiBaseUrl;
    }

    public void setCustomTabBrowser(CustomTabBrowser customTabBrowser) {
        this.mCurrentCustomTabBrowser = customTabBrowser;
    }

    public CustomTabBrowser getCustomTabBrowser() {
        return this.mCurrentCustomTabBrowser;
    }

    /**
     * mActualRequest is not reset here, so it keeps its last value after clear.
     */
    public void clear() {
        mDomainResponseData = null;
        mEntryPointResponseData = null;
        mCurrentCustomTabBrowser = null;
    }
}
