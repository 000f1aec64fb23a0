/*
 * Resolves a language code to the text asset holding this privacy notice, with the English file as
 * the fallback. The constructor passes the fixed folder key and the caller's locales to the
 * superclass, and both overrides read one static table keyed by lowercase language code.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PrivacyNoticeJapan extends AssetNotice {
    protected static final String PATH = "P08";
    protected static final Map<String, String> MAP_LANGUAGE_TO_FILENAME = new HashMap<String, String>() {
        {
            put("en", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice English_US.txt");
            put("ja", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice Japanese.txt");
            put("ko", "[P08][OneUI5_1] Galaxy Wearable Privacy Notice Korean.txt");
        }
    };

    public PrivacyNoticeJapan(Locale[] localeArray) {
        super(PATH, localeArray);
    }

    @Override
    public String getAssetFilename(String language) {
        // Returns null for any code outside the table, such as "fr".
        return MAP_LANGUAGE_TO_FILENAME.get(language);
    }

    @Override
    public String getDefaultAssetFilename() {
        return MAP_LANGUAGE_TO_FILENAME.get("en");
    }
}
