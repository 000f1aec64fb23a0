/*
 * Uses the same lookup scheme for a second privacy notice: a fixed folder key and the locales go
 * to the superclass, and a static table maps "en" and "vi" to asset filenames.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PrivacyNoticeVietnam extends AssetNotice {
    protected static final String PATH = "P10";
    protected static final Map<String, String> MAP_LANGUAGE_TO_FILENAME = new HashMap<String, String>() {
        {
            put("en", "[P10] Galaxy Wearable Privacy Notice P10.03.01 English.txt");
            put("vi", "[P10] Galaxy Wearable Privacy Notice P10.03.01 Vietnamese.txt");
        }
    };

    public PrivacyNoticeVietnam(Locale[] localeArray) {
        super(PATH, localeArray);
    }

    @Override
    public String getAssetFilename(String language) {
        // Any other code, including "ja", returns null here; getDefaultAssetFilename supplies the
        // English file instead.
        return MAP_LANGUAGE_TO_FILENAME.get(language);
    }

    @Override
    public String getDefaultAssetFilename() {
        return MAP_LANGUAGE_TO_FILENAME.get("en");
    }
}
