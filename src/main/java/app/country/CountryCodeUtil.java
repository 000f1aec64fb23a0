package app.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.util.Locale;

/**
 * The country the phone is in, as an upper-case ISO 3166 code.
 */
public final class CountryCodeUtil {

    /**
     * From the network the phone is registered on, else from the SIM, else from the locale.
     */
    public static String getCountryIso() {
        TelephonyManager manager = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = null;
        if (manager != null) {
            iso = manager.getNetworkCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = manager.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }
}
