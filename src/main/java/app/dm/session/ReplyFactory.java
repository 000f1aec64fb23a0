package app.dm.session;

import android.text.TextUtils;

import app.data.ItemData;
import app.fota.FotaUtils;
import app.main.RetailSupportHelper;
import app.sync.auth.ParseState;
import app.sync.wbxml.AlertItem;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;

/**
 * Builds what the client answers a server command with: a Status (Reply) or, for a Get, a Results
 * element (AlertItem). Each takes the session's next CmdID (contentLength) and refers to the
 * server's message id, which processCommand keeps in charset.
 */
public final class ReplyFactory {

    private ReplyFactory() {
    }

    /**
     * A Status of command cmdRef (named cmd) with status code data; sourceRef and targetRef, when
     * given, become the SourceRef and TargetRef.
     */
    public static Reply createReply(ParseState state, int cmdRef, String cmd, String sourceRef, String targetRef, String data) {
        Reply reply = new Reply();
        reply.cmdId = state.contentLength++;
        reply.msgRef = state.charset;
        reply.cmdRef = String.valueOf(cmdRef);
        reply.cmd = cmd;
        if (!TextUtils.isEmpty(sourceRef)) {
            reply.sourceRefs = RetailSupportHelper.append(null, sourceRef);
        }
        if (!TextUtils.isEmpty(targetRef)) {
            reply.targetRefs = RetailSupportHelper.append(null, targetRef);
        }
        reply.data = data;
        return reply;
    }

    /**
     * The Results of Get command cmdRef for the node at path: one item whose source is the path,
     * whose Meta gives format, type and size, and whose Data is the node's value (none when data is
     * null).
     */
    public static AlertItem createAlert(ParseState state, int cmdRef, String path, String format, String type, int size, char[] data) {
        AlertItem alert = new AlertItem();
        alert.id = state.contentLength++;
        alert.title = state.charset;
        alert.text = String.valueOf(cmdRef);
        ReplaceItem item = new ReplaceItem();
        item.source = path;
        AuthCredential meta = new AuthCredential();
        meta.format = format;
        meta.type = type;
        meta.size = size;
        item.meta = meta;
        if (data != null) {
            ItemData value = FotaUtils.wrapChars(data);
            item.data = value;
        }
        alert.extras = RetailSupportHelper.append(null, item);
        return alert;
    }
}
