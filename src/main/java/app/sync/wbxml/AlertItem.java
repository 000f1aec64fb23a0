package app.sync.wbxml;

import app.main.RetailSupportHelper;

/**
 * One Results element the client sends for a Get: its CmdID, the message and command it answers
 * (MsgRef, CmdRef), the target and source references and the items (ReplaceItem nodes).
 */
public class AlertItem {
    public int id;
    public String title;
    public String text;
    public String summary;
    public String footer;
    public RetailSupportHelper extras;
}
