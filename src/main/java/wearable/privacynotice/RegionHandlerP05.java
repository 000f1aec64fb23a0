/*
 * Serves the P05 regions' notice; lookupNotice isn't overridden here, so any locale ends at this
 * English file.
 */
package wearable.privacynotice;

import java.util.Locale;

/** The privacy notice of the P05 regions. */
public final class RegionHandlerP05 extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        return "[P05] Galaxy Wearable Privacy Notice English.txt";
    }

    public RegionHandlerP05(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
