package provider;

import torritix.res.StringIds;

/**
 * The plug-in packages the firmware update module serves, each with its own Firebase
 * application id and API key (the suffixed google_app_id / google_api_key strings).
 */
public enum FotaProvider {
    TORRITIX("com.samsung.android.torritix", StringIds.google_app_id_torritix, StringIds.google_api_key_torritix),
    ATTICMGR("com.samsung.accessory.atticmgr", StringIds.google_app_id_atticmgr, StringIds.google_api_key_atticmgr),
    NEATPLUGIN("com.samsung.android.neatplugin", StringIds.google_app_id_neatplugin, StringIds.google_api_key_neatplugin),
    NEOBEANMGR("com.samsung.accessory.neobeanmgr", StringIds.google_app_id_neobeanmgr, StringIds.google_api_key_neobeanmgr);

    public final String packageName;
    public final int applicationIdRes;
    public final int apiKeyRes;

    FotaProvider(String packageName, int applicationIdRes, int apiKeyRes) {
        this.packageName = packageName;
        this.applicationIdRes = applicationIdRes;
        this.apiKeyRes = apiKeyRes;
    }
}
