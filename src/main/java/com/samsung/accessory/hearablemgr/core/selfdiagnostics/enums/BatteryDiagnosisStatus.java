/*
 * Outcomes of a battery diagnosis: one success value, followed by error kinds for the battery,
 * placement, cable, heat, cold and cradle health.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums;

public enum BatteryDiagnosisStatus {
    BATTERY_DIAGNOSIS_OK, BATTERY_DIAGNOSIS_ERR_BATTERY, BATTERY_DIAGNOSIS_ERR_PLACEMENT, BATTERY_DIAGNOSIS_ERR_ABNORMAL_CABLE, BATTERY_DIAGNOSIS_ERR_HEALTH_OVERHEAT,
    BATTERY_DIAGNOSIS_ERR_HEALTH_COLD, BATTERY_DIAGNOSIS_ERR_ABNORMAL_CRADLE_HEALTH
}
