package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import app.annotation.NameAlias;

public class SaUserInfoResponse {
    @NameAlias("birthdate")
    public String birthdate = null;

    @NameAlias("country_code")
    public String countryCode = null;

    @NameAlias("email")
    public String email = null;

    /**
     * A missing key reads as not verified, the same as an explicit false.
     */
    @NameAlias("email_verified")
    public boolean isEmailVerified = false;

    @NameAlias("family_name")
    public String familyName = null;

    @NameAlias("given_name")
    public String givenName = null;

    @NameAlias("locale")
    public String locale = null;

    @NameAlias("phone_number")
    public String phoneNumber = null;

    @NameAlias("phone_number_verified")
    public boolean isPhoneNumberVerified = false;

    @NameAlias("picture")
    public String picture = null;

    @NameAlias("preferred_username")
    public String preferredUsername = null;

    @NameAlias("sub")
    public String sub = null;

    @NameAlias("nickname")
    public String nickname = null;

    @NameAlias("user_type_code")
    public String userTypeCode = null;

    @NameAlias("user_status_code")
    public String userStatusCode = null;
}
