package app.res.browser;

import android.content.pm.Signature;

/**
 * Hides secrets (user names, passwords, credential data) in log lines: only the first two chars
 * stay, the rest become '*'.
 */
public final class Redactor {
    /** The app's signing signature, once read; null until then. */
    public static Signature signature;

    private Redactor() {
    }

    public static String mask(String secret) {
        if (secret == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(secret.length());
        for (int i = 0; i < secret.length(); i++) {
            sb.append(i < 2 ? secret.charAt(i) : '*');
        }
        return sb.toString();
    }
}
