/*
 * Gson fills these public fields from a user-profile JSON reply, matching the keys named in
 * @SerializedName; keys the reply omits keep their initial null or false.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

public class SaUserInfoResponse {
    @SerializedName("birthdate")
    public String birthdate = null;

    @SerializedName("country_code")
    public String countryCode = null;

    @SerializedName("email")
    public String email = null;

    /**
     * A missing email_verified key reads as false, so it cannot be told apart here from an
     * explicit false.
     */
    @SerializedName("email_verified")
    public boolean isEmailVerified = false;

    @SerializedName("family_name")
    public String familyName = null;

    @SerializedName("given_name")
    public String givenName = null;

    @SerializedName("locale")
    public String locale = null;

    @SerializedName("phone_number")
    public String phoneNumber = null;

    /**
     * Same default as isEmailVerified: an absent phone_number_verified key leaves false.
     */
    @SerializedName("phone_number_verified")
    public boolean isPhoneNumberVerified = false;

    @SerializedName("picture")
    public String picture = null;

    @SerializedName("preferred_username")
    public String preferredUsername = null;

    @SerializedName("sub")
    public String sub = null;

    @SerializedName("nickname")
    public String nickname = null;

    @SerializedName("user_type_code")
    public String userTypeCode = null;

    @SerializedName("user_status_code")
    public String userStatusCode = null;
}
