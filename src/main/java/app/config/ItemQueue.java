package app.config;

/**
 * The tree paths of one DM account (DMAcc): the account node, its ToConRef, AppAddr and Port, and
 * the client and server AppAuth nodes.
 */
public class ItemQueue {
    public String account;
    public String toConRef;
    public String appAddr;
    public String port;
    public String clientAuth;
    public String serverAuth;
}
