/*
 * Result block nested under "testResult" in a test reply, where each test fills only its own
 * fields. For example, the battery reply sets testStatus and capacity, and the mic reply sets
 * testStatus and operation. caseInfo is written to JSON as "case", because case is a Java keyword.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

public class ClientTestResultFormat {

    @SerializedName("testStatus")
    private String testStatus;
    @SerializedName("selection")
    private String selection;
    @SerializedName("testDetail")
    private String testDetail;
    @SerializedName("operation")
    private String operation;
    @SerializedName("buds")
    private String buds;
    @SerializedName("case")
    private String caseInfo;
    @SerializedName("capacity")
    private Integer capacity;

    /**
     * The boxed capacity starts as null, so a result that never calls setCapacity carries no
     * number instead of 0.
     */
    public ClientTestResultFormat() {
        this.capacity = null;
    }

    public final void setBuds(String str) {
        this.buds = str;
    }

    public final void setCapacity(Integer num) {
        this.capacity = num;
    }

    public final void setCaseInfo(String str) {
        this.caseInfo = str;
    }

    public final void setOperation(String str) {
        this.operation = str;
    }

    public final void setSelection(String str) {
        this.selection = str;
    }

    public final void setTestDetail(String str) {
        this.testDetail = str;
    }

    public final void setTestStatus(String str) {
        this.testStatus = str;
    }
}
