package app.res.browser;

/**
 * Hides secrets (user names, passwords, credential data) in log lines: only the first two chars
 * stay, the rest become '*'.
 */
public final class Redactor {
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
