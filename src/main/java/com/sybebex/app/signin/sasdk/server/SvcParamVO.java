package com.sybebex.app.signin.sasdk.server;

import app.annotation.NameAlias;

public class SvcParamVO
{
    @NameAlias("clientId")
    private String clientId;
    
    @NameAlias("replaceableClientId")
    private String replaceableClientId;
    
    @NameAlias("state")
    private String state;
    
    @NameAlias("scope")
    private String scope;
    
    @NameAlias("deviceType")
    private String deviceType;
    
    @NameAlias("deviceModelID")
    private String deviceModelId;
    
    @NameAlias("deviceUniqueID")
    private String deviceUniqueId;
    
    @NameAlias("devicePhysicalAddressText")
    private String devicePhysicalAddressText;
    
    @NameAlias("replaceableDevicePhysicalAddressText")
    private String replaceableDevicePhysicalAddressText;
    
    @NameAlias("deviceOSVersion")
    private String deviceOsVersion;
    
    @NameAlias("competitorDeviceYNFlag")
    private String competitorDeviceYnFlag;
    
    @NameAlias("svcIptLgnID")
    private String svcIptLoginId;
    
    @NameAlias("birthDate")
    private String birthDate;
    
    @NameAlias("firstName")
    private String firstName;
    
    @NameAlias("lastName")
    private String lastName;
    
    /**
     * These aliases use snake case, unlike the camel-case keys around them; the key text must stay
     * exactly as written.
     */
    @NameAlias("redirect_uri")
    private String redirectUri;
    
    @NameAlias("countryCode")
    private String countryCode;
    
    @NameAlias("responseEncryptionYNFlag")
    private String responseEncryptionYnFlag;
    
    @NameAlias("responseEncryptionType")
    private String responseEncryptionType;
    
    @NameAlias("code_challenge")
    private String codeChallenge;
    
    @NameAlias("code_challenge_method")
    private String codeChallengeMethod;
    
    @NameAlias("replaceableClientConnectYN")
    private String replaceableClientConnectYn;
    
    @NameAlias("deviceInfo")
    private String deviceInfo;
    
    @NameAlias("deviceName")
    private String deviceName;
    
    /**
     * Plain setters store the value as given, including null or empty; a field never set stays
     * null.
     */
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
     * The method is fixed to "S256" because the challenge is always derived as an unpadded
     * URL-safe Base64 SHA-256 digest of the verifier.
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
     * Fixed-value setters take no argument, so these fields can only hold the constant shown or
     * stay null.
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
    
    public final void setResponseEncryptionType1()
    {
        this.responseEncryptionType = "1";
    }
    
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
