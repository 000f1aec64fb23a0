package status;

/**
 * The statuses the earbuds report for an update request, coded 1 to 10 (StringUtils.values(10)).
 * The earbuds send them as 10 to 100: status 5 (50) is ready to install, status 1 (10) is none.
 */
public final class AccessoryStatus {

    private AccessoryStatus() {
    }

    /** The value the earbuds report for the status. */
    public static int code(int status) {
        return status * 10;
    }
}
