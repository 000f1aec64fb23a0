/*
 * Supplies notice text file names for English and Vietnamese from a static table keyed by
 * two-letter language code, and a fixed English file name as the default.
 */
package wearable.privacynotice;

import java.util.HashMap;
import java.util.Locale;

public final class WearableNoticeP10 extends PrivacyNoticeBase {
    public static final HashMap noticeByLocale;

    static {
        HashMap hashMap = new HashMap();
        noticeByLocale = hashMap;

        hashMap.put("en", "[P10] Galaxy Wearable Privacy Notice P10.03.01 English.txt");
        hashMap.put("vi", "[P10] Galaxy Wearable Privacy Notice P10.03.01 Vietnamese.txt");
    }

    @Override
    public final String lookupNotice(String language) {
        // HashMap.get returns null for any code outside the two keys, for example "fr".
        return (String)noticeByLocale.get(language);
    }

    @Override
    public final String defaultNotice() {
        return "[P10] Galaxy Wearable Privacy Notice P10.03.01 English.txt";
    }

    public WearableNoticeP10(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
