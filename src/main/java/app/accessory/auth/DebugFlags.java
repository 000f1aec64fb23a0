/*
 * Reads Application.debugMode once, when this class is first loaded, for debug-only logging.
 */
package app.accessory.auth;

import com.samsung.accessory.hearablemgr.Application;

public abstract class DebugFlags {
    public static final boolean DEBUG = Application.debugMode;
}
