package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset;

import java.util.Locale;

/**
 * A notice shipped as text assets, one file per language under its own asset folder: the file of
 * the first of the user's locales that has one, else the default file.
 */
public abstract class AssetNotice {
    public final String path;
    public final Locale[] locales;

    public AssetNotice(String path, Locale[] locales) {
        this.path = path;
        this.locales = locales;
    }

    /** The file for a language code, or null when there is none. */
    public abstract String getAssetFilename(String language);

    public abstract String getDefaultAssetFilename();

    /** The asset path of the notice in the user's language. */
    public String getAssetPath() {
        if (locales != null) {
            for (Locale locale : locales) {
                String filename = getAssetFilename(locale.getLanguage());
                if (filename != null) {
                    return path + "/" + filename;
                }
            }
        }
        return path + "/" + getDefaultAssetFilename();
    }
}
