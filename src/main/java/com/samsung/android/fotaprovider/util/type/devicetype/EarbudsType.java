/*
 * Earbuds accessory type: supplies earbud strings and turns on last-update info for the no-update
 * screen, keeping every other base default.
 */
package com.samsung.android.fotaprovider.util.type.devicetype;

import com.samsung.android.fotaprovider.util.type.devicetype.text.EarbudsText;

class EarbudsType extends AbstractDeviceType {

    EarbudsType() {
        super(new EarbudsText());
    }

    @Override
    public boolean isSupportLastUpdateInfoForNoUpdatableActivity() {
        return true;
    }
}
