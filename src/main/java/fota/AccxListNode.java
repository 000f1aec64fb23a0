package fota;

/**
 * A row of the accxlistnode table: one application access entry of the DM account.
 */
public class AccxListNode {
    public String account;
    public String appAddr;
    public String appAddrPort;
    public String clientAppAuth;
    public String serverAppAuth;
    public String toconRef;
}
