/*
 * Band accessory type: uses band strings and turns off last-update info only when running inside
 * the neat plugin app.
 */
package com.samsung.android.fotaprovider.util.type.devicetype;

import com.samsung.android.fotaprovider.TorriTixInitializer;
import com.samsung.android.fotaprovider.util.type.AccessoryTypeSupportUtils;
import com.samsung.android.fotaprovider.util.type.devicetype.text.BandText;

class BandType extends AbstractDeviceType {

    BandType() {
        super(new BandText());
    }

    @Override
    public boolean isSupportLastUpdateInfoForNoUpdatableActivity() {
        // Needs the context from TorriTixInitializer to be set, because the package name is read
        // from it.
        return !AccessoryTypeSupportUtils.isNeatPlugin(TorriTixInitializer.getContext());
    }
}
