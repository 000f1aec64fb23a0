/*
 * Supplies one fixed English notice file name as the default for the base class, passing
 * constructor arguments straight to it.
 */
package wearable.privacynotice;

import java.util.HashMap;
import java.util.Locale;

public final class WearableNoticeP07 extends PrivacyNoticeBase {
    static {
        // The map is built here but never kept or read.
        HashMap hashMap = new HashMap();

        hashMap.put("en", "[P07] Galaxy Wearable Privacy Notice P07.03.00 English.txt");
        hashMap.put("tr", "[P07] Galaxy Wearable Privacy Notice P07.03.00 Turkish.txt");
    }

    @Override
    public final String defaultNotice() {
        // Same file as the "en" entry in the static block.
        return "[P07] Galaxy Wearable Privacy Notice P07.03.00 English.txt";
    }

    public WearableNoticeP07(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
