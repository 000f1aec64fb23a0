package status;

/** The download status codes reported to the server for a package download (OMA download status). */
public final class FotaStatus {
    /** Success, insufficient memory, user cancelled, loss of service, attribute mismatch, invalid descriptor, invalid DD version, device aborted, non-acceptable content, loader error. */
    public static final String[] CODES = {"900", "901", "902", "903", "905", "906", "951", "952", "953", "954"};

    private FotaStatus() {
    }
}
