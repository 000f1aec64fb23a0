/*
 * Supplies notice text file names: a static table keyed by language tag for lookups, and a fixed
 * English file name as the default, both as overrides of base-class hooks.
 */
package wearable.privacynotice;

import java.util.HashMap;
import java.util.Locale;

public final class WearableNoticeP03 extends PrivacyNoticeBase {
    public static final HashMap noticeByLocale;

    static {
        HashMap hashMap = new HashMap();
        noticeByLocale = hashMap;

        hashMap.put("en-rUS", "[P03] Galaxy Wearable Privacy Notice P03.03.03 English_US.txt");
        hashMap.put("es-Latn", "[P03] Galaxy Wearable Privacy Notice P03.03.03 Spanish_Latin.txt");
    }

    @Override
    public final String lookupNotice(String language) {
        // Keys must match exactly, so "en-US" finds nothing and null is returned.
        return (String)noticeByLocale.get(language);
    }

    @Override
    public final String defaultNotice() {
        return "[P03] Galaxy Wearable Privacy Notice P03.03.03 English_US.txt";
    }

    public WearableNoticeP03(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
