/*
 * Serves notice text file names from a static table covering English, Japanese and Korean language
 * codes, with the English file as the fixed default; lookup and default both override base-class
 * hooks.
 */
package wearable.privacynotice;

import java.util.HashMap;
import java.util.Locale;

public final class WearableNoticeP08 extends PrivacyNoticeBase {
    public static final HashMap noticeByLocale;

    static {
        HashMap hashMap = new HashMap();
        noticeByLocale = hashMap;

        hashMap.put("en", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice English_US.txt");
        hashMap.put("ja", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice Japanese.txt");
        hashMap.put("ko", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice Korean.txt");
    }

    @Override
    public final String lookupNotice(String language) {
        // A region-qualified tag such as "en-US" misses the table and yields null.
        return (String)noticeByLocale.get(language);
    }

    @Override
    public final String defaultNotice() {
        return "[P08][OneUI5_1] Galaxy Wearable Privacy Notice English_US.txt";
    }

    public WearableNoticeP08(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
