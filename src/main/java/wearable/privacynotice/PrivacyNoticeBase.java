package wearable.privacynotice;

import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A region's privacy notice: a text file among the app's assets, under the folder named by the
 * region code (P01 ...), picked by the user's locales and read into {@link #content}.
 * handleDefault() reads it again for the device's current languages.
 */
public abstract class PrivacyNoticeBase {
    public final String path;
    public Locale[] locales;
    /** The notice's text, or null when no file could be read. */
    public String content;

    public PrivacyNoticeBase(String path, Locale[] locales) {
        this.path = path;
        this.locales = locales;
        this.content = load();
    }

    /** The file for a language key ("en", "en-rUS", "es-Latn"), or null when there is none. */
    public String lookupNotice(String language) {
        return null;
    }

    public abstract String defaultNotice();

    /** The language changed: pick and read the file again for the new locales. */
    public void handleDefault() {
        Configuration configuration = Application.instance.getResources().getConfiguration();
        LocaleList list = configuration.getLocales();
        Locale[] current = new Locale[list.size()];
        for (int i = 0; i < current.length; i++) {
            current[i] = list.get(i);
        }
        this.locales = current;
        this.content = load();
    }

    /** The first file a locale names, tried as language-rCOUNTRY, language-Script, language. */
    public String fileName() {
        if (locales != null) {
            for (Locale locale : locales) {
                String language = locale.getLanguage();
                String[] keys = {language + "-r" + locale.getCountry(), language + "-" + locale.getScript(), language};
                for (String key : keys) {
                    String name = lookupNotice(key);
                    if (name != null) {
                        return name;
                    }
                }
            }
        }
        return defaultNotice();
    }

    public String load() {
        String name = path + "/" + fileName();
        try (InputStream in = Application.instance.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Log.e("Attic_PrivacyNotice", "load() : " + name + " : " + e);
            return null;
        }
    }
}
