// Stand-in for the phone maker's analytics SDK (sdk.*), which no registry serves: the settings
// the app hands it.
package sdk;

public class AnalyticsConfig {
    public int mode;
    public String trackingId;
    public String version;
    public boolean enableLogging;
}
