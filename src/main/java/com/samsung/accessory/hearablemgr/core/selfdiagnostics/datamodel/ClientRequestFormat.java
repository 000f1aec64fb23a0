/*
 * Top-level client request as Gson parses it from JSON: an id, a type, the test item and
 * capability, and the nested content object. Getters exist only for msgId, testItem and
 * testContent. msgType is a boxed Integer, so a missing key leaves it null rather than 0.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ClientRequestFormat {
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("msgType")
    private Integer msgType;
    @SerializedName("testCapability")
    private String testCapability;
    @SerializedName("testContent")
    private ClientRequestContent testContent;
    @SerializedName("testItem")
    private String testItem;

    public final String getMsgId() {
        return this.msgId;
    }

    public final ClientRequestContent getTestContent() {
        return this.testContent;
    }

    public final String getTestItem() {
        return this.testItem;
    }
}
