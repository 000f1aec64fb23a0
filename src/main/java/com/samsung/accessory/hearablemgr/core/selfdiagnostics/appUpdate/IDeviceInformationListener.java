/*
 * Declares an empty listener type with no methods to implement.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

public interface IDeviceInformationListener {
}
