/*
 * Chooses the shared default request from the accessory type stored in preferences, evaluated once
 * when the class is initialised.
 */
package app.request;

import com.bumptech.glide.d_2;

import accessory.link.AppHelper;
import app.availability.DeviceInfoProvider;
import app.fota.FotaUtils;
import app.protocol.ProtoEncoder;
import app.solver.StringUtils;

public abstract class RequestFactory {
    public static BaseRequest current = createDefault();

    public static BaseRequest createDefault() {
        // Ordinal 1 gives variant 0 with a DeviceInfoProvider, ordinal 2 gives variant 2 with a
        // ProtoEncoder, and any other value gives variant 1 with an AppHelper.
        int i = StringUtils.ordinalOf(FotaUtils.getAccessoryTypeFromPrefs(d_2.f));
        if (i != 1) {
            return i != 2 ? new ModeRequest(new AppHelper(1), 1) : new ModeRequest(new ProtoEncoder(1), 2);
        }
        return new ModeRequest(new DeviceInfoProvider(1), 0);
    }
}
