/*
 * Gson-mapped holder for entry-point data: nine String fields filled from the JSON keys in the
 * annotations, each returned as-is by its getter, with no validation or defaults. A key missing
 * from the JSON leaves its field null, and its getter then returns null.
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

public class EntryPointResponseData {

    /**
     * The JSON key comes from the annotation, not the field name, so renaming a field keeps the
     * mapping, but editing an annotation changes which key is read.
     */
    @SerializedName("acsChnl")
    private String mAcsChnl;

    @SerializedName("changePasswordURI")
    private String mChangePasswordURI;

    @SerializedName("chkDoNum")
    private String mChkDoNum;

    @SerializedName("confirmPasswordURI")
    private String mConfirmPasswordURI;

    /**
     * Stored as a String, so it is returned exactly as the JSON gave it, with no conversion.
     */
    @SerializedName("pbeKySpcIters")
    private String mPbeKySpcIters;

    @SerializedName("pkiPublicKey")
    private String mPkiPublicKey;

    @SerializedName("signInURI")
    private String mSignInURI;

    @SerializedName("signOutURI")
    private String mSignOutURI;

    @SerializedName("signUpURI")
    private String mSignUpURI;

    public String getAcsChnl() {
        return this.mAcsChnl;
    }

    public String getChangePasswordURI() {
        return this.mChangePasswordURI;
    }

    public String getChkDoNum() {
        return this.mChkDoNum;
    }

    public String getConfirmPasswordURI() {
        return this.mConfirmPasswordURI;
    }

    public String getPbeKySpcIters() {
        return this.mPbeKySpcIters;
    }

    public String getPkiPublicKey() {
        return this.mPkiPublicKey;
    }

    public String getSignInURI() {
        return this.mSignInURI;
    }

    public String getSignOutURI() {
        return this.mSignOutURI;
    }

    public String getSignUpURI() {
        return this.mSignUpURI;
    }

    /**
     * Lists all nine fields in an order that differs from their declaration, as "key : value"
     * pairs separated by spaces. Absent values print as null, and the pkiPublicKey value is
     * included in full.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("signOutURI : ");
        sb.append(this.mSignOutURI);
        sb.append(" chkDoNum : ");
        sb.append(this.mChkDoNum);
        sb.append(" signInURI : ");
        sb.append(this.mSignInURI);
        sb.append(" acsChnl : ");
        sb.append(this.mAcsChnl);
        sb.append(" confirmPasswordURI : ");
        sb.append(this.mConfirmPasswordURI);
        sb.append(" signUpURI : ");
        sb.append(this.mSignUpURI);
        sb.append(" pkiPublicKey : ");
        sb.append(this.mPkiPublicKey);
        sb.append(" changePasswordURI : ");
        sb.append(this.mChangePasswordURI);
        sb.append(" pbeKySpcIters : ");
        sb.append(this.mPbeKySpcIters);
        return sb.toString();
    }
}
