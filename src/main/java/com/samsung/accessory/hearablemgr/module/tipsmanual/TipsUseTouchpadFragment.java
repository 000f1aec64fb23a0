/*
 * Uses the touchpad tip behaviour of TipsUseTouchpadBasicFragment with nothing added or changed.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

public class TipsUseTouchpadFragment extends TipsUseTouchpadBasicFragment {
}
