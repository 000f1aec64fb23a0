package app.version;

public abstract class AndroidSdk {
    /** Reads android.os.Build.VERSION.SDK_INT using reflection. Returns null if not on Android, unavailable or not positive. */
    private static Integer tryReadSdkInt() {
        // Catching Throwable keeps reflection failures from breaking class initialization.
        try {
            Class<?> build = Class.forName("android.os.Build$VERSION");
            java.lang.reflect.Field f = build.getField("SDK_INT");
            Object v = f.get(null);
            if (v instanceof Integer) {
                Integer i = (Integer) v;
                if (i.intValue() > 0) {
                    return i;
                }
            }
        } catch (Throwable t) {
            // Not on Android or unable to read; return null below
        }
        return null;
    }

    /**
     * Read once at class load; callers must handle null before comparing versions.
     */
    public static final Integer sdkIntOrNull = tryReadSdkInt();
}
