package com.samsung.android.fotaprovider.util.type.devicetype;

import android.content.Context;

import com.samsung.android.fotaprovider.TorriTixInitializer;
import com.samsung.android.fotaprovider.appstate.FotaProviderState;
import com.samsung.android.fotaprovider.log.Log;

public class DeviceTypeFactory {

    /**
     * Built once when the class loads, so the context from TorriTixInitializer must already be
     * available by then; reloadType must be called to pick up a changed accessory type.
     */
    private static AbstractDeviceType type = create();

    public static AbstractDeviceType get() {
        return type;
    }

    public static void reloadType() {
        type = create();

        Log.I("reloaded type: " + type);
    }

    private static AbstractDeviceType create() {
        switch (FotaProviderState.getAccessoryType(getContext())) {
            case BAND:
                return new BandType();
            case RING:
                return new RingType();
            // Any accessory type other than BAND or RING falls back to the earbuds type.
            default:
                return new EarbudsType();
        }
    }

    private static Context getContext() {
        return TorriTixInitializer.getContext();
    }
}
