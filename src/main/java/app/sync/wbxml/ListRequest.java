package app.sync.wbxml;

import java.io.IOException;

import app.dm.session.DmCommandHandler;
import app.fota.FotaUtils;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.sync.auth.ParseState;

/**
 * A Get command: its CmdID, the command Meta and the items (ReplaceItem nodes) whose values the
 * server asks for. ReplaceCommand shares the shape and the decoding.
 */
public class ListRequest {
    public int itemId;
    public AuthCredential meta;
    public RetailSupportHelper items;

    /** Reads a Get element (tag 19) and queues it as "Get". */
    public int decode(WbxmlDecoder decoder) {
        return decodeCommand(decoder, 19, "Get");
    }

    /** Hands a copy of this command to the queued handler under the field its name uses. */
    void attach(DmCommandHandler handler) {
        ListRequest copy = new ListRequest();
        copyInto(copy);
        handler.buffer = copy;
    }

    final void copyInto(ListRequest copy) {
        if (itemId > 0) {
            copy.itemId = itemId;
        }
        if (meta != null) {
            copy.meta = new AuthCredential();
            FotaUtils.copyInfo(copy.meta, meta);
        }
        if (items != null) {
            copy.items = FotaUtils.cloneNodeChain(items);
        }
    }

    /**
     * Reads CmdID, NoResp, Cred, Meta and Items up to the end tag, then queues the command on the
     * session's list (inside the open Atomic or Sequence while one is being read). Returns 0 on
     * success, including an empty element, else the first non-zero status.
     */
    final int decodeCommand(WbxmlDecoder decoder, int tag, String name) {
        int result = decoder.expectTag(tag);
        if (result != 0) {
            return result;
        }
        result = decoder.checkZeroBitTag();
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            Logger2.log("not WBXML_ERR_OK");
            return result;
        }
        do {
            int token;
            try {
                token = decoder.peekToken();
            } catch (IOException e) {
                Logger2.log(e.toString());
                return 2;
            }
            switch (token) {
                case 1: {
                    decoder.readTagToken();
                    ParseState parseState = (ParseState) decoder.syncContext;
                    DmCommandHandler handler = new DmCommandHandler();
                    attach(handler);
                    handler.serverUrl = name;
                    if (parseState.gzip || parseState.keepAlive) {
                        FotaUtils.insertAtomicNode(parseState.trailers, handler);
                    } else {
                        FotaUtils.appendNode(parseState.trailers, handler);
                    }
                    return 0;
                }
                case 0:
                    decoder.readTagToken();
                    decoder.currentTag = decoder.readTagToken();
                    break;
                case 11:
                    result = decoder.readStringElement(token);
                    itemId = Integer.parseInt(decoder.currentText.trim());
                    break;
                case 26:
                    result = new AuthCredential().decode(decoder);
                    meta = decoder.parsedChild;
                    break;
                case 20:
                    items = decoder.readItems(items);
                    if (items == null) result = 2;
                    break;
                case 29:
                    decoder.readOptionalElement(token);
                    break;
                case 14:
                    // The command's own credentials are read past.
                    decoder.skipElement();
                    break;
                default:
                    result = 2;
                    break;
            }
        } while (result == 0);
        return result;
    }
}
