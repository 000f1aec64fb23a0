/*
 * Empty final class with no fields or methods.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

public final class SaDeviceSecurityCodeUtil$$ExternalSyntheticBackport0 {
}
