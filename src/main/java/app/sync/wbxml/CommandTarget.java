package app.sync.wbxml;

import app.galteto.util.ObjectHolder;

/**
 * The SyncHdr of a message: DTD and protocol versions, session and message ids, target and source
 * (LocURI, LocName), the RespURI the server asks the next message to go to, the credentials and
 * the Meta with the sizes the sender accepts.
 */
public class CommandTarget {
    public String verDtd;
    public String verProto;
    public String sessionId;
    public int msgId;
    public String targetUri;
    public String sourceUri;
    public String sourceName;
    public String respUri;
    public ObjectHolder cred;
    public AuthCredential meta;
}
