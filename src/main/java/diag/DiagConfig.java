package diag;

/**
 * The diagnostic reporting configuration: the app's context, service and device ids, the
 * agreement code, whether it counts as agreed, and the agent's own agreement record when the
 * agent tracks it.
 */
public final class DiagConfig {
    public Object context;
    public Object serviceId;
    public String deviceId;
    public Object agreement;
    public boolean agreed;
    public Object agreementInfo;
}
