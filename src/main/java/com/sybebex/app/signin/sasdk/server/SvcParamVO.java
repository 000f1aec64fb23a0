/*
 * Holds the sign-in parameters that UrlManager.ChromeUrl.getUrlForCommonServiceType fills in and
 * passes to Encryption.encrypt to build the svcParam query value. Each field carries an
 * @SerializedName key, which is the name Gson uses for it, so a key's spelling can differ from the
 * Java name. The class has only setters and no getters, so from Java the values are written but
 * never read back. Setters without arguments pin a field to one fixed value. Fields that are never
 * set stay null.
 */
package com.sybebex.app.signin.sasdk.server;

import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder with no validation: it accepts null or empty strings as they are, and a
 * later call to the same setter replaces the earlier value.
 */
public class SvcParamVO
{
    @SerializedName("clientId")
    private String clientId;
    
    @SerializedName("replaceableClientId")
    private String replaceableClientId;
    
    @SerializedName("state")
    private String state;
    
    @SerializedName("scope")
    private String scope;
    
    @SerializedName("deviceType")
    private String deviceType;
    
    /**
     * The serialized key is spelled with "ID" in capitals, although the Java field is
     * deviceModelId.
     */
    @SerializedName("deviceModelID")
    private String deviceModelId;
    
    @SerializedName("deviceUniqueID")
    private String deviceUniqueId;
    
    @SerializedName("devicePhysicalAddressText")
    private String devicePhysicalAddressText;
    
    @SerializedName("replaceableDevicePhysicalAddressText")
    private String replaceableDevicePhysicalAddressText;
    
    @SerializedName("deviceOSVersion")
    private String deviceOsVersion;
    
    /**
     * Receives the string returned by Util.isCompetitorDevice as it stands.
     */
    @SerializedName("competitorDeviceYNFlag")
    private String competitorDeviceYnFlag;
    
    /**
     * Serialized under the shorter key "svcIptLgnID", not under the Java name.
     */
    @SerializedName("svcIptLgnID")
    private String svcIptLoginId;
    
    @SerializedName("birthDate")
    private String birthDate;
    
    @SerializedName("firstName")
    private String firstName;
    
    @SerializedName("lastName")
    private String lastName;
    
    /**
     * Uses snake_case keys, unlike most of the other keys here.
     */
    @SerializedName("redirect_uri")
    private String redirectUri;
    
    @SerializedName("countryCode")
    private String countryCode;
    
    @SerializedName("responseEncryptionYNFlag")
    private String responseEncryptionYnFlag;
    
    @SerializedName("responseEncryptionType")
    private String responseEncryptionType;
    
    @SerializedName("code_challenge")
    private String codeChallenge;
    
    @SerializedName("code_challenge_method")
    private String codeChallengeMethod;
    
    /**
     * UrlManager stores "N" here when the bundle value is missing or empty.
     */
    @SerializedName("replaceableClientConnectYN")
    private String replaceableClientConnectYn;
    
    @SerializedName("deviceInfo")
    private String deviceInfo;
    
    @SerializedName("deviceName")
    private String deviceName;
    
    public final void setBirthDate(String birthDate)
    {
        this.birthDate = birthDate;
    }
    
    public final void setClientId(String clientId)
    {
        this.clientId = clientId;
    }
    
    public final void setCodeChallenge(String codeChallenge)
    {
        this.codeChallenge = codeChallenge;
    }
    
    /**
     * Takes no argument, so this field can only ever be "S256" or unset. The caller pairs it with
     * a challenge computed as a SHA-256 digest.
     */
    public final void setCodeChallengeMethodS256()
    {
        this.codeChallengeMethod = "S256";
    }
    
    public final void setCompetitorDeviceYnFlag(String competitorDeviceYnFlag)
    {
        this.competitorDeviceYnFlag = competitorDeviceYnFlag;
    }
    
    public final void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }
    
    public final void setDeviceInfo(String deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }
    
    public final void setDeviceModelId(String deviceModelId)
    {
        this.deviceModelId = deviceModelId;
    }
    
    public final void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    
    public final void setDeviceOsVersion(String deviceOsVersion)
    {
        this.deviceOsVersion = deviceOsVersion;
    }
    
    public final void setDevicePhysicalAddressText(String devicePhysicalAddressText)
    {
        this.devicePhysicalAddressText = devicePhysicalAddressText;
    }
    
    /**
     * deviceType is only ever "APP" or unset.
     */
    public final void setDeviceTypeApp()
    {
        this.deviceType = "APP";
    }
    
    public final void setDeviceUniqueId(String deviceUniqueId)
    {
        this.deviceUniqueId = deviceUniqueId;
    }
    
    public final void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }
    
    public final void setLastName(String lastName)
    {
        this.lastName = lastName;
    }
    
    public final void setRedirectUri(String redirectUri)
    {
        this.redirectUri = redirectUri;
    }
    
    public final void setReplaceableClientConnectYn(String replaceableClientConnectYn)
    {
        this.replaceableClientConnectYn = replaceableClientConnectYn;
    }
    
    public final void setReplaceableClientId(String replaceableClientId)
    {
        this.replaceableClientId = replaceableClientId;
    }
    
    public final void setReplaceableDevicePhysicalAddressText(String replaceableDevicePhysicalAddressText)
    {
        this.replaceableDevicePhysicalAddressText = replaceableDevicePhysicalAddressText;
    }
    
    /**
     * responseEncryptionType is only ever "1" or unset.
     */
    public final void setResponseEncryptionType1()
    {
        this.responseEncryptionType = "1";
    }
    
    /**
     * responseEncryptionYnFlag is only ever "Y" or unset. UrlManager sets it on every request,
     * together with the encryption type.
     */
    public final void setResponseEncryptionYnFlagY()
    {
        this.responseEncryptionYnFlag = "Y";
    }
    
    public final void setScope(String scope)
    {
        this.scope = scope;
    }
    
    public final void setState(String state)
    {
        this.state = state;
    }
    
    public final void setSvcIptLoginId(String svcIptLoginId)
    {
        this.svcIptLoginId = svcIptLoginId;
    }
}
