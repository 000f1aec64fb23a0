package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import app.annotation.NameAlias;

public class SaAuthInfoResponse {
    @NameAlias("access_token")
    public String accessToken = null;

    @NameAlias("token_type")
    public String tokenType = null;

    @NameAlias("access_token_expires_in")
    public long accessTokenExpiresIn = 0;

    @NameAlias("expires_in")
    public long expiresIn = 0;

    @NameAlias("refresh_token")
    public String refreshToken = null;

    @NameAlias("refresh_token_expires_in")
    public long refreshTokenExpiresIn = 0;

    @NameAlias("userId")
    public String userId = null;
}
