package config;

/**
 * What the analytics senders are set up with: the tracking id, the user version and auth type sent
 * with the common data, and the dispatcher that answers whether the user agreed to error logs.
 */
public class HitConfig {
    public String tid;
    public String userVersion;
    public int authType;
    public Object dispatcher;
}
