package A;

/** The logtype column of the analytics log table: "dvc" for device hits (kind 1), "ev" for the others. */
public final class LogTypes {
    private LogTypes() {
    }

    public static String toName(int hitKind) {
        return hitKind == 1 ? "dvc" : "ev";
    }
}
