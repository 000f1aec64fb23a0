/*
 * Ring accessory type: supplies ring strings and turns on last-update info for the no-update
 * screen, keeping every other base default.
 */
package com.samsung.android.fotaprovider.util.type.devicetype;

import com.samsung.android.fotaprovider.util.type.devicetype.text.RingText;

class RingType extends AbstractDeviceType {

    RingType() {
        super(new RingText());
    }

    @Override
    public boolean isSupportLastUpdateInfoForNoUpdatableActivity() {
        return true;
    }
}
