/*
 * Stores the account profile field by field in the same preference file as the tokens, one key per
 * field, with string reads defaulting to an empty string.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.preference;

import android.content.Context;

/**
 * The profile of the signed-in account, as the user info endpoint gave it.
 */
public class SaUserInfoPref extends SaBasePref {
    public SaUserInfoPref(Context context) {
        super(context);
    }

    public String getGivenName() { return getString("given_name", ""); }
    public void setGivenName(String value) { setString("given_name", value); }

    public String getFamilyName() { return getString("family_name", ""); }
    public void setFamilyName(String value) { setString("family_name", value); }

    public String getProfilePicture() { return getString("picture", ""); }
    public void setProfilePicture(String value) { setString("picture", value); }

    /**
     * The birth date is kept as the string it was given, with no parsing.
     */
    public String getBirthDate() { return getString("birthdate", ""); }
    public void setBirthDate(String value) { setString("birthdate", value); }
    /**
     * From here on several fields have setters only; nothing in this class reads them back.
     */
    public void setLocale(String value) { setString("locale", value); }
    public void setSub(String value) { setString("sub", value); }
    public void setUserStatusCode(String value) { setString("user_status_code", value); }
    public void setCountryCode(String value) { setString("country_code", value); }
    public String getPreferredUserName() { return getString("preferred_username", ""); }
    public void setPreferredUserName(String value) { setString("preferred_username", value); }
    public void setEmail(String value) { setString("email", value); }
    /**
     * This field is stored as a boolean, unlike every other field here, so it must be read back
     * with a boolean getter.
     */
    public void setEmailVerification(boolean value) { setBoolean("email_verified", value); }
    public void setNickName(String value) { setString("nickname", value); }
    public void setUserTypeCode(String value) { setString("user_type_code", value); }
}
