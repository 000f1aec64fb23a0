package app.sync.wbxml;

import app.galteto.util.ObjectHolder;
import app.main.RetailSupportHelper;

/**
 * One Status element: the server's status of a command the client sent, as WbxmlDecoder reads it,
 * or the client's status of a server command, as DmCommandHandler.writeStatusCommands encodes it.
 * data is the status code ("200", "401", ...), challenge the Chal meta that asks for credentials.
 */
public class Reply {
    public int cmdId;
    public String msgRef;
    public String cmdRef;
    public String cmd;
    public RetailSupportHelper targetRefs;
    public RetailSupportHelper sourceRefs;
    public ObjectHolder cred;
    public AuthCredential challenge;
    public String data;
    public RetailSupportHelper items;
}
