package common;

public abstract class DebugLog {
    /**
     * Joins the parts in order, for log lines and keys.
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
