/*
 * Serves the P02 regions' notice; lookupNotice isn't overridden, so every locale falls back to the
 * English file below.
 */
package wearable.privacynotice;

import java.util.Locale;

/** The privacy notice of the P02 regions. */
public final class RegionHandlerP02 extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        return "[P02] Galaxy Wearable Privacy Notice English.txt";
    }

    public RegionHandlerP02(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
