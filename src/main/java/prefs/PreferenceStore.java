package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's stored values (server addresses, tokens), in the private preferences that the
 * account code reads ("samsung_account_prefs").
 */
public final class PreferenceStore {
    public final Object preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("samsung_account_prefs", 0);
    }

    public void putString(String key, String value) {
        ((SharedPreferences) preferences).edit().putString(key, value).apply();
    }
}
