/*
 * Release stages that SDBudsMessageHandler picks by buds binary revision, using the same bounds of
 * 9 and 12 given here.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums;

public enum SelfDiagnosticsReleaseVersion {
    ZENITH_FIRST_MR(9),
    ZENITH_SECOND_MR(12);

    SelfDiagnosticsReleaseVersion(int revisionNumber) {}
}
