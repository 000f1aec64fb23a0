/*
 * Access-token result stub; inherited onTransact routes transaction code 2 to onSuccess and code 1
 * to onFailure.
 */
package com.samsung.android.sdk.mobileservice.auth;

class AuthApi$2 extends IAccessTokenResultCallback.Stub {
        @Override
        public final void onSuccess() {
            throw null;
        }
        
        @Override
        public final void onFailure(final String code, final String message) {
            new StringBuilder("requestAccessTokenForAccount onFailure : code=[").append(code).append("], message=[")
                    .append(message).append("] ");
            throw null;
        }
    }
