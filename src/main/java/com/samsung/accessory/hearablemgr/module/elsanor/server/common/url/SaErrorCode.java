/*
 * Groups the string and numeric error codes used to recognise account-client failures, HTTP
 * statuses treated as token errors, and a refresh-token error code.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.common.url;

public class SaErrorCode {

    public static class SacErrorCode {
        public static final String NO_SAMSUNG_ACCOUNT = "SAC_0102";
        public static final String TOO_MANY_REQUEST = "SAC_0501";
        public static final String NO_SAMSUNG_ACCOUNT_DESCRIPTION = "Samsung account does not exist";
    }

    /**
     * SaErrorUtil logs these three statuses as invalid-token responses.
     */
    public static class HttpStatusCode {
        public static final int BAD_REQUEST = 400;
        public static final int UNAUTHORIZED = 401;
        public static final int FORBIDDEN = 403;
    }

    public static class AutErrorCode {
        public static final String REFRESH_TOKEN_ERROR = "AUT_1803";
    }
}
