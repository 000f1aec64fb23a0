package app.dm.session;

import android.text.TextUtils;
import app.dispatch2.ResponseHolder;
import app.fota.FotaUtils;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.sync.auth.ParseState;
import app.sync.auth.ProtocolSizeUtil;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.sync.wbxml.AlertItem;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.CommandTarget;
import headers.HeaderMap;
import list.ItemEnqueue;
import queue.ItemQueue;
import fota.FotaConstants;
import fota.FotaManager;
import java.nio.charset.Charset;

public class DmCommandHandler {
    public static String statusText = "";
    public static int pendingCount;
    public ListRequest buffer;
    public ReplaceCommand dataTree;
    public SyncCommandBlock bodyNode;
    public CommandTarget header;
    public Reply response;
    public ResponseHolder dataItem;
    public boolean pending;
    public String serverUrl;
    public static ParseState parseState;
    public static ItemQueue itemQueue;
    public static ItemQueue altItemQueue;

    // Queues an alert item for this node if its key matches, then walks its child list.
    public static void applyReplaceTree(final ListRequest listRequest, final TreeNode treeNode, final boolean b) {
        // Every method reads the shared static parseState, so it must be assigned before any call;
        // nothing here sets it.
        final ParseState parseState = DmCommandHandler.parseState;
        final TreeContext context = parseState.context;
        // The recursion starts from this node's prev link and then follows next links. Each node
        // reached is handled the same way, including its own prev/next walk.
        final TreeNode nextSibling = treeNode.prev;
        final String buildNodePath = buildNodePath(context, treeNode);
        String s;
        int type;
        char[] array;
        // Node data is read only when b is set and the node holds at least one char at a
        // non-negative offset. Otherwise the alert item carries no data and a length of 0.
        if (b) {
            if (treeNode.dataOffset >= 0 && treeNode.dataLength > 0) {
                // A zero flags value gives an empty type string here. In the other branches the
                // flags are always passed to codeToType.
                if (treeNode.flags > 0) {
                    s = ResponseHolder.codeToType(treeNode.flags);
                } else {
                    s = "";
                }
                array = new char[treeNode.dataLength];
                TreeUtils.readNodeData(context, buildNodePath, array, treeNode.dataLength);
                type = treeNode.dataLength;
            } else {
                s = ResponseHolder.codeToType(treeNode.flags);
                type = 0;
                array = null;
            }
        } else {
            s = ResponseHolder.codeToType(treeNode.flags);
            type = 0;
            array = null;
        }
        if (isNonceMismatch(treeNode.key)) {
            final AlertItem alertItem = CharArrays.createAlertItem(parseState, listRequest.source, buildNodePath, s, "", type, array);
            HeaderMap.enqueue(parseState.authHeaders, alertItem);
        }
        for (TreeNode treeNode2 = nextSibling; treeNode2 != null; treeNode2 = treeNode2.next) {
            applyReplaceTree(listRequest, treeNode2, b);
        }
    }
    public static int processReplaceItems(final ReplaceCommand replaceCommand, final boolean b, final Reply reply) {
        final ParseState parseState = DmCommandHandler.parseState;
        final TreeContext context = parseState.context;
        // Any pending Alert reply is queued before the Replace replies. The returned flag is false
        // unless writeTimeout is 1 or 2, and in that case every item that reaches the tree is
        // answered "215".
        final boolean b2 = sendPendingAlert();
        ItemEnqueue i = replaceCommand.items;
        // The format code and the mime type in s carry over between loop iterations. An item that
        // names no type or mime type reuses the ones from the item before it, and the first item
        // defaults to code 12.
        int typeToCode = 12;
        String s = null;
        String charsToString = null;
        int length = 0;
        while (i != null) {
            final ReplaceItem replaceItem = (ReplaceItem) i.first;
            // The item takes the command-level credential when it has none. When it has its own,
            // only its empty mimeType and type fields are filled from the command's.
            if (replaceItem.credential == null) {
                if (replaceCommand.credential != null) {
                    replaceItem.credential = replaceCommand.credential;
                }
            }
            else if (replaceCommand.credential != null) {
                if (TextUtils.isEmpty(replaceItem.credential.mimeType) && !TextUtils.isEmpty(replaceCommand.credential.mimeType)) {
                    replaceItem.credential.mimeType = replaceCommand.credential.mimeType;
                }
                if (TextUtils.isEmpty(replaceItem.credential.type) && !TextUtils.isEmpty(replaceCommand.credential.type)) {
                    replaceItem.credential.type = replaceCommand.credential.type;
                }
            }
            // Unless priority is 1, every item gets parseState.realm as its status and the tree is
            // left untouched.
            if (parseState.priority != 1) {
                Reply reply2;
                if (!TextUtils.isEmpty(replaceItem.path)) {
                    reply2 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, parseState.realm);
                }
                else {
                    reply2 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, null, parseState.realm);
                }
                HeaderMap.enqueue(parseState.cookies, reply2);
                i = (ItemEnqueue) i.second;
                continue;
            }
            // When b is set and redirectCount is not 1, no item is applied. A count of 3 answers
            // "215" and any other count answers "216".
            if (b && parseState.redirectCount != 1) {
                Reply reply3;
                if (parseState.redirectCount == 3) {
                    if (!TextUtils.isEmpty(replaceItem.path)) {
                        reply3 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "215");
                    }
                    else {
                        reply3 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, null, "215");
                    }
                }
                else if (!TextUtils.isEmpty(replaceItem.path)) {
                    reply3 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "216");
                }
                else {
                    reply3 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, null, "216");
                }
                HeaderMap.enqueue(parseState.cookies, reply3);
                i = (ItemEnqueue) i.second;
                continue;
            }
            if (TextUtils.isEmpty(replaceItem.path)) {
                CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, null, "404");
                i = (ItemEnqueue) i.second;
                continue;
            }
            // Paths with a query part are handed to processCommand instead of being written here.
            if (replaceItem.path.contains("?")) {
                processCommand("Replace", replaceItem, replaceCommand);
                i = (ItemEnqueue) i.second;
                continue;
            }
            // The node is looked up before the alert check. It is null for paths that do not exist
            // yet, which matters for the clean-up after the write.
            final TreeNode node = ObjectHolder.findNode(context.store, replaceItem.path);
            if (!b2) {
                final Reply reply4 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "215");
                // When b is set, any per-item failure also marks the enclosing reply "507". The
                // same rule repeats at each failure below.
                if (b && reply != null) {
                    reply.status = "507";
                }
                HeaderMap.enqueue(parseState.cookies, reply4);
                i = (ItemEnqueue) i.second;
                continue;
            }
            if (node == null) {
                Logger2.debug("node == null(not exist)");
                // A missing node is tolerated only under these package and /Ext paths. Any other
                // missing path is answered "404".
                if (!replaceItem.path.contains("/DownloadAndUpdate/PkgURL") && !replaceItem.path.contains("/Download/PkgURL") && !replaceItem.path.contains("/Update/PkgData") && !replaceItem.path.contains("/Ext")) {
                    final Reply reply5 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "404");
                    if (b && reply != null) {
                        reply.status = "507";
                    }
                    HeaderMap.enqueue(parseState.cookies, reply5);
                    i = (ItemEnqueue) i.second;
                    continue;
                }
                try {
                    writePackageInfo(replaceItem.path, context);
                }
                catch (final TreeException ex) {
                    Logger2.error(ex.toString());
                    Logger2.error("OmTree Delete");
                    ObjectHolder.deleteRoot(parseState.context.store);
                    final ObjectHolder store = parseState.context.store;
                    ObjectHolder.position = 0;
                    store.secondary = null;
                    ObjectHolder.clearStorage();
                    return -1;
                }
                catch (final Exception ex2) {
                    Logger2.error(ex2.toString());
                    return -1;
                }
            }
            else {
                if (isLeafNode(replaceItem.path, context)) {
                    Logger2.debug("Fail");
                    final Reply reply6 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "405");
                    if (b && reply != null) {
                        reply.status = "507";
                    }
                    HeaderMap.enqueue(parseState.cookies, reply6);
                    i = (ItemEnqueue) i.second;
                    continue;
                }
                // This ACL check uses mask 16. If the check fails, the item is refused with "425".
                if (!TreeUtils.checkPermission(context, node, 16)) {
                    Logger2.debug("xdmOmCheckAcl Fail");
                    final Reply reply7 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "425");
                    if (b && reply != null) {
                        reply.status = "507";
                    }
                    HeaderMap.enqueue(parseState.cookies, reply7);
                    i = (ItemEnqueue) i.second;
                    continue;
                }
            }
            Logger2.debug("else");
            Logger2.info(replaceItem.path);
            String charsToString2;
            if (replaceItem.credential != null) {
                if (!TextUtils.isEmpty(replaceItem.credential.mimeType)) {
                    charsToString2 = replaceItem.credential.mimeType;
                }
                else {
                    charsToString2 = s;
                }
                int typeToCode2 = typeToCode;
                if (!TextUtils.isEmpty(replaceItem.credential.type)) {
                    typeToCode2 = ResponseHolder.typeToCode(replaceItem.credential.type);
                }
                // A declared size starts a new transfer. position holds the total size and limit
                // is reset to 0.
                if (replaceItem.credential.size > 0) {
                    // Example: a declared size of 1000 sent in chunks of 400, 400 and 200.
                    // position stays 1000 while limit goes 0, 400, 800 and is reset to 0 after the
                    // last chunk.
                    parseState.position = replaceItem.credential.size;
                    parseState.limit = 0;
                    typeToCode = typeToCode2;
                    s = charsToString2;
                }
                else {
                    typeToCode = typeToCode2;
                    s = charsToString2;
                    // With no declared size and no chunk in progress, the total is this item's own
                    // data length.
                    if (parseState.limit == 0) {
                        if (replaceItem.data != null) {
                            parseState.position = replaceItem.data.length;
                        }
                        else {
                            parseState.position = 0;
                        }
                    }
                }
                if (replaceItem.data == null || replaceItem.data.data == null) {
                    parseState.position = 0;
                    Logger2.debug("REPLACE ( no item->data)");
                    charsToString = null;
                    length = 0;
                }
                else if (!TextUtils.isEmpty(charsToString = FotaUtils.charsToString(replaceItem.data))) {
                    length = charsToString.length();
                }
                else {
                    charsToString = String.valueOf((char[]) replaceItem.data.data);
                    length = replaceItem.data.length;
                }
            }
            else if (replaceItem.data != null && replaceItem.data.data != null) {
                charsToString = FotaUtils.charsToString(replaceItem.data);
                if (!TextUtils.isEmpty(charsToString)) {
                    length = charsToString.length();
                }
                else {
                    charsToString = String.valueOf((char[]) replaceItem.data.data);
                    length = replaceItem.data.length;
                }
                // Without a credential, position is set only when no chunked transfer is in
                // progress. A running transfer keeps its total.
                if (!parseState.dirty) {
                    parseState.position = length;
                }
            }
            // A chunked TNDS transfer is in progress. Each chunk is saved, and the last chunk
            // (flag 0) resets the transfer state before the saved tree is applied.
            if (parseState.verbose) {
                Logger2.debug("REPLACE ws.nTNDSFlag = true");
                if (TextUtils.isEmpty(charsToString)) {
                    charsToString = "";
                }
                FotaManager.saveFileSafely(charsToString.getBytes(Charset.defaultCharset()));
                if (replaceItem.flag == 0) {
                    parseState.limit = 0;
                    parseState.dirty = false;
                    parseState.position = 0;
                    parseState.verbose = false;
                    int n2 = TreeUtils.checkNodeExists(replaceItem.path, context);
                    // A path that exists but whose applied tree reports size 0 still gets "500".
                    if (n2 >= 0) {
                        n2 = ProtocolSizeUtil.computeTotalSize(context);
                    }
                    if (n2 > 0) {
                        final Reply reply8 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "200");
                        HeaderMap.enqueue(parseState.cookies, reply8);
                    }
                    else {
                        final Reply reply9 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "500");
                        HeaderMap.enqueue(parseState.cookies, reply9);
                    }
                }
                else {
                    final Reply reply10 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "213");
                    HeaderMap.enqueue(parseState.cookies, reply10);
                }
            }
            else {
                // Tree data sent in TNDS format
                if (!TextUtils.isEmpty(s)) {
                    // compareTo == 0 means an exact, case-sensitive match of the mime type.
                    if ("application/vnd.calnezo.dmtnds+xml".compareTo(s) == 0) {
                        // On the first chunk of a TNDS transfer, file 261 is removed before
                        // saving, so the saved data starts from this chunk. Later chunks take the
                        // branch above.
                        if (replaceItem.flag > 0) {
                            parseState.limit += length;
                            parseState.dirty = true;
                            if (!parseState.verbose) {
                                parseState.verbose = true;
                                FotaManager.removeFile(261);
                            }
                            if (TextUtils.isEmpty(charsToString)) {
                                charsToString = "";
                            }
                            FotaManager.saveFileSafely(charsToString.getBytes(Charset.defaultCharset()));
                            final Reply reply11 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "213");
                            HeaderMap.enqueue(parseState.cookies, reply11);
                            i = (ItemEnqueue) i.second;
                            continue;
                        }
                        // A TNDS tree sent in one piece is applied at once. If that fails, the
                        // reply is "500" and the whole call stops with -1.
                        if (TreeUtils.checkNodeExists(replaceItem.path, context) >= 0 && ProtocolSizeUtil.computeSize(charsToString, context) > 0) {
                            final Reply reply12 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "200");
                            HeaderMap.enqueue(parseState.cookies, reply12);
                            i = (ItemEnqueue) i.second;
                            continue;
                        }
                        final Reply reply13 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "500");
                        HeaderMap.enqueue(parseState.cookies, reply13);
                        Logger2.error("Delete Fail.\n");
                        return -1;
                    }
                    // A WBXML-encoded TNDS tree is answered "406" and ends the call with -1.
                    if ("application/vnd.calnezo.dmtnds+wbxml".compareTo(s) == 0) {
                        final Reply reply14 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "406");
                        HeaderMap.enqueue(parseState.cookies, reply14);
                        Logger2.error("Not Support TNDS with WBXML Type.\n");
                        return -1;
                    }
                }
                int n3;
                if (replaceItem.path.contains("/Ext")) {
                    final String path = replaceItem.path;
                    Logger2.debug("szPath : " + path + ", szData : " + charsToString);
                    // SvcState is kept both in parseState.tag and in the static statusText. An
                    // empty value is not stored and is answered "500".
                    if (path.endsWith("/SvcState")) {
                        if (!TextUtils.isEmpty(charsToString)) {
                            parseState.tag = charsToString;
                            Logger2.debug("SvcState : " + charsToString);
                            DmCommandHandler.statusText = charsToString;
                            Logger2.debug("SVCSTATE : " + parseState.tag);
                            n3 = 1;
                        }
                        else {
                            n3 = -1;
                        }
                    }
                    else if (path.endsWith("/DownloadConnType")) {
                        if (!TextUtils.isEmpty(charsToString)) {
                            // Only a value ending in "Wifi" turns the Wifi connection type on. An
                            // empty value turns it off and also fails the item.
                            if (charsToString.endsWith("Wifi")) {
                                FotaConstants.setConnTypeWifi(true);
                            }
                            else {
                                FotaConstants.setConnTypeWifi(false);
                            }
                            n3 = 1;
                        }
                        else {
                            FotaConstants.setConnTypeWifi(false);
                            n3 = -1;
                        }
                    }
                    else if (path.endsWith("/DoCheckingRooting")) {
                        Logger2.debug("RootingCheckPath doesn't support");
                        n3 = 1;
                    }
                    else if (path.endsWith("/Postpone")) {
                        Logger2.debug("PostponeCountPath doesn't support");
                        n3 = 1;
                    }
                    else {
                        n3 = 1;
                        if (path.endsWith("/ForceInstall")) {
                            try {
                                // A value that is not a whole number, null included, throws here.
                                // In that case ForceInstall falls back to 0 and the item fails.
                                FotaConstants.setPostponeForce(Integer.valueOf(charsToString));
                                n3 = 1;
                            }
                            catch (final Exception ex3) {
                                Logger2.error(ex3.toString());
                                Logger2.error("Postpone Force - Set default value");
                                FotaConstants.setPostponeForce(0);
                                n3 = -1;
                            }
                        }
                    }
                }
                else {
                    final String path2 = replaceItem.path;
                    // Package data sets download type 1 and update state 10 before the write.
                    // After the write, the state moves to 30 or 40 depending on whether more
                    // chunks follow.
                    if (path2.contains("/Update/PkgData")) {
                        n3 = 1;
                        parseState.separator = 1;
                        FotaConstants.setUpdateState(10);
                        FotaConstants.setDownloadType(parseState.separator);
                    }
                    else {
                        n3 = 1;
                        if (path2.contains("/DownloadAndUpdate/PkgURL")) {
                            // A package URL must be non-empty, at most 256 chars and accepted by
                            // isValidUrl. Otherwise n3 is 0, nothing is written and the reply is
                            // "500".
                            if (!TextUtils.isEmpty(charsToString) && charsToString.length() <= 256) {
                                if (FotaConstants.isValidUrl(charsToString)) {
                                    n3 = 1;
                                    parseState.separator = 2;
                                    FotaConstants.setDownloadType(2);
                                }
                                else {
                                    Logger2.debug("wrong URL");
                                    n3 = 0;
                                }
                            }
                            else {
                                Logger2.debug("D/L Mechanism  Object URL MISMATCH");
                                n3 = 0;
                            }
                        }
                        else {
                            n3 = 1;
                            if (path2.contains("/Download/PkgURL")) {
                                if (!TextUtils.isEmpty(charsToString) && charsToString.length() <= 256) {
                                    if (FotaConstants.isValidUrl(charsToString)) {
                                        n3 = 1;
                                        parseState.separator = 3;
                                        FotaConstants.setDownloadType(3);
                                    }
                                    else {
                                        Logger2.debug("wrong URL");
                                        n3 = 0;
                                    }
                                }
                                else {
                                    Logger2.debug("D/L Mechanism  Object URL MISMATCH");
                                    n3 = 0;
                                }
                            }
                        }
                    }
                }
                int n4;
                if (n3 > 0) {
                    Logger2.info(replaceItem.path);
                    Logger2.debug(String.valueOf(length));
                    Logger2.debug(String.valueOf(parseState.position));
                    // position is the total size and limit is the sum of the chunk lengths already
                    // accepted.
                    n4 = TreeUtils.writeNodeData(context, replaceItem.path, parseState.position, parseState.limit, charsToString, length);
                }
                else {
                    Logger2.info(replaceItem.path);
                    n4 = -1;
                }
                // An empty value clears the node's data reference. This applies only if the node
                // existed before this item.
                if (!TextUtils.isEmpty(charsToString)) {
                    charsToString = null;
                }
                else if (node != null) {
                    node.dataOffset = -1;
                    node.dataLength = 0;
                }
                if (n4 < 0) {
                    final Reply reply15 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "500");
                    if (b && reply != null) {
                        reply.status = "507";
                    }
                    HeaderMap.enqueue(parseState.cookies, reply15);
                }
                else {
                    final String path3 = replaceItem.path;
                    final ObjectHolder store2 = context.store;
                    // The node is looked up again because it may not have existed before the
                    // write.
                    final TreeNode node2 = ObjectHolder.findNode(store2, path3);
                    if (node2 != null) {
                        // A new mime type replaces the node's lastChild holder. The old holder is
                        // released first.
                        if (!TextUtils.isEmpty(s)) {
                            if (node2.lastChild != null) {
                                ObjectHolder.releaseHolder(node2.lastChild);
                            }
                            final ResponseHolder lastChild = new ResponseHolder(24, false);
                            lastChild.secondary = s;
                            lastChild.primary = null;
                            node2.lastChild = lastChild;
                        }
                        if (typeToCode > 0) {
                            node2.flags = typeToCode;
                        }
                    }
                    // Flag 0 marks the last or only chunk, so the transfer state is reset and the
                    // reply is "200". Any other flag adds this length to limit and answers "213".
                    if (replaceItem.flag == 0) {
                        parseState.limit = 0;
                        parseState.dirty = false;
                        parseState.position = 0;
                        if (parseState.separator == 1) {
                            FotaConstants.setUpdateState(40);
                        }
                        final Reply reply16 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "200");
                        HeaderMap.enqueue(parseState.cookies, reply16);
                    }
                    else {
                        parseState.limit += length;
                        parseState.dirty = true;
                        if (parseState.separator == 1) {
                            FotaConstants.setUpdateState(30);
                        }
                        final Reply reply17 = CharArrays.createReply(parseState, replaceCommand.source, "Replace", null, replaceItem.path, "213");
                        HeaderMap.enqueue(parseState.cookies, reply17);
                    }
                }
            }
            i = (ItemEnqueue) i.second;
        }
        // The result is 0 even when items were refused. Only the abort paths above return -1.
        return 0;
    }
    /**
     * Answers a pending Alert exactly once and clears it. Writes 1 or 2 answer "200", 3 answers
     * "304", 4 answers "214" and anything else "215".
     */
    public static boolean sendPendingAlert() {
        final ParseState parseState = DmCommandHandler.parseState;
        if (parseState.codec != null) {
            Reply reply;
            if (parseState.writeTimeout != 2 && parseState.writeTimeout != 1) {
                if (parseState.writeTimeout == 3) {
                    reply = CharArrays.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "304");
                }
                else if (parseState.writeTimeout == 4) {
                    reply = CharArrays.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "214");
                }
                else {
                    reply = CharArrays.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "215");
                }
            }
            else {
                reply = CharArrays.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "200");
            }
            HeaderMap.enqueue(parseState.cookies, reply);
            FotaUtils.clearAlertCommand(parseState.codec);
            parseState.codec = null;
        }
        // This is evaluated even when no Alert was pending. It is true only for the two values
        // that answer "200".
        return parseState.writeTimeout == 2 || parseState.writeTimeout == 1;
    }
}
