/*
 * Serves the P06 regions' notice; without a lookupNotice override, fileName always returns this
 * English default.
 */
package wearable.privacynotice;

import java.util.Locale;

/** The privacy notice of the P06 regions. */
public final class RegionHandlerP06 extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        return "[P06] Galaxy Wearable Privacy Notice English.txt";
    }

    public RegionHandlerP06(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
