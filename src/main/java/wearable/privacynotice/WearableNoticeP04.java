/*
 * Chooses the default notice file name between two Korean files, with no per-language table.
 */
package wearable.privacynotice;

import app.accessory.auth.ErrorLogger;

import java.util.Locale;

public final class WearableNoticeP04 extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        // The older file is returned while shouldUseLegacyNotice reports true.
        return ErrorLogger.shouldUseLegacyNotice() ? "[P04] Galaxy Wearable Privacy Notice P04.04.03 Korean.txt" : "[P04][Consent] Galaxy Wearable Privacy Notice P04.04.04 Korean.txt";
    }

    public WearableNoticeP04(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
