package app.sync.wbxml;

import app.dm.session.DmCommandHandler;

/** A Replace command: the new values of the items' nodes. */
public class ReplaceCommand extends ListRequest {

    /** Reads a Replace element (tag 32) and queues it as "Replace". */
    @Override
    public int decode(WbxmlDecoder decoder) {
        return decodeCommand(decoder, 32, "Replace");
    }

    @Override
    void attach(DmCommandHandler handler) {
        ReplaceCommand copy = new ReplaceCommand();
        copyInto(copy);
        handler.dataTree = copy;
    }
}
