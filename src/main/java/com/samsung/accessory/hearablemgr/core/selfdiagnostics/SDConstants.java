/*
 * Declares an empty nested class, BATTERY_DIAGNOSIS_STATUS, inside SDConstants.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

public class SDConstants {

    public static class BATTERY_DIAGNOSIS_STATUS {
    }
}
