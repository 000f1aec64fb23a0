package T1;

/**
 * Checks that a key of the pending calls is a pending result; this app makes none, so any key
 * other than null is refused.
 */
public final class b_2 {

    public static void u(Object pendingResult) {
        if (pendingResult != null) {
            throw new ClassCastException(pendingResult.getClass().getName() + " is no pending result");
        }
    }
}
