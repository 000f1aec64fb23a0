/*
 * Holds the one shared request record, and checks a returned state against the stored state by
 * exact equality.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview;

import java.util.Objects;

public class SaMetaDataManager {
    static SaWebSdkData metaData = new SaWebSdkData("", 0, "", "", "", null);

    public static Boolean isValidState(String state) {
        return Objects.equals(metaData.state, state);
    }
}
