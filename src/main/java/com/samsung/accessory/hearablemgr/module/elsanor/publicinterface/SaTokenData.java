/*
 * Holds one token result as an immutable value. The Builder collects fields through chained
 * setters, and build copies them into a new SaTokenData.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.publicinterface;

/**
 * The result of a token request: the token and account fields on success, the error otherwise.
 */
public class SaTokenData {
    /**
     * Fields left unset on the Builder stay null and isSuccess stays false, so a result built with
     * no setters reads as a failure.
     */
    public final boolean isSuccess;
    public final String accessToken;
    public final String birthdate;
    public final String loginId;
    public final String userId;
    public final String cc;
    public final String mcc;
    public final String errorCode;
    public final String errorMessage;

    /**
     * Private, so build is the only way to make one.
     */
    private SaTokenData(Builder builder) {
        this.isSuccess = builder.isSuccess;
        this.accessToken = builder.accessToken;
        this.birthdate = builder.birthdate;
        this.loginId = builder.loginId;
        this.userId = builder.userId;
        this.cc = builder.cc;
        this.mcc = builder.mcc;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
    }

    public static class Builder {
        private boolean isSuccess;
        private String accessToken;
        private String birthdate;
        private String loginId;
        private String userId;
        private String cc;
        private String mcc;
        private String errorCode;
        private String errorMessage;

        /**
         * Each setter returns the builder for chaining; setting a field twice keeps the last
         * value.
         */
        public Builder isSuccess(boolean value) { this.isSuccess = value; return this; }
        public Builder accessToken(String value) { this.accessToken = value; return this; }
        public Builder birthdate(String value) { this.birthdate = value; return this; }
        public Builder loginId(String value) { this.loginId = value; return this; }
        public Builder userId(String value) { this.userId = value; return this; }
        public Builder cc(String value) { this.cc = value; return this; }
        public Builder mcc(String value) { this.mcc = value; return this; }
        public Builder errorCode(String value) { this.errorCode = value; return this; }
        public Builder errorMessage(String value) { this.errorMessage = value; return this; }

        /**
         * Each call makes a new object from the builder's current values. One builder can
         * therefore yield several results, and later setter calls do not change those already
         * built.
         */
        public SaTokenData build() {
            return new SaTokenData(this);
        }
    }
}
