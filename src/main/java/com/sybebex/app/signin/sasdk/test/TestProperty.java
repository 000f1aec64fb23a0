/*
 * Holds server, locale and country overrides in static fields, filled from a Bundle and read back
 * through static getters.
 */
package com.sybebex.app.signin.sasdk.test;

import android.os.Bundle;

public class TestProperty {
    private static String sTestApiServer;
    private static String sTestAuthServer;
    private static String sTestIdmServer;
    private static String sTestLocale;
    private static String sTestCountryCode;

    /**
     * Throws even when reached through reflection, so the class stays static-only.
     */
    private TestProperty() {
        throw new IllegalStateException("TestProperty class can not be instantiated");
    }

    /**
     * Every field is overwritten on each call; a key absent from the bundle leaves that field
     * null, so the getters return null until values are supplied.
     */
    public static void setTestProperty(Bundle bundle) {
        sTestApiServer          = bundle.getString("test_api_server");
        sTestAuthServer         = bundle.getString("test_auth_server");
        sTestIdmServer          = bundle.getString("test_idm_server");
        sTestLocale             = bundle.getString("test_locale");
        sTestCountryCode        = bundle.getString("test_country_code");
    }

    public static String getTestApiServer() {
        return sTestApiServer;
    }

    public static String getTestAuthServer() {
        return sTestAuthServer;
    }

    public static String getTestIdmServer() {
        return sTestIdmServer;
    }

    public static String getTestLocale() {
        return sTestLocale;
    }

    public static String getTestCountryCode() {
        return sTestCountryCode;
    }

}
