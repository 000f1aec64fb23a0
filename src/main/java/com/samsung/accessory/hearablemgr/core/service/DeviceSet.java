/*
 * A final subclass of raw HashSet that declares no members of its own.
 */
package com.samsung.accessory.hearablemgr.core.service;

import java.util.HashSet;

public final class DeviceSet extends HashSet {
}
