package app.dm.session;

import android.text.TextUtils;
import collection.HeaderMap;
import app.dispatch2.ResponseHolder;
import fota.ConnectionSettings;
import fota.FotaManager;
import app.fota.FotaUtils;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.protocol.ProtoEncoder;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;
import app.sync.auth.AuthUtils;
import app.sync.auth.BrowserCallback;
import app.sync.auth.ParseState;
import app.sync.auth.ProtocolSizeUtil;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.galteto.util.ObjectHolder;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * All methods are static and work on the shared session. session must be set before runSync or
 * processCommands, which read it without a null check.
 */
public class DmCommandHandler {
    public SyncCommandBlock bodyNode;
    public ReplaceCommand dataTree;
    public SyncItemCommand alert2;
    public SyncItemCommand deleteCmd;
    public Reply response;
    public boolean pending;
    public CommandTarget header;
    public ListRequest buffer;
    public String serverUrl;
    public static ParseState session;
    public static int pendingCount;
    public static boolean aborted;
    public static int errorCode;

    /**
     * Writes one outgoing message: pending status commands first, then pending items, an alert,
     * and the DevInfo values found in the tree. Returns 0 on success, -1 on failure.
     */
    public static int runSync(ProtoEncoder processAndWriteCallback) {
        ParseState parseState;
        int pairCount;
        RetailSupportHelper chPairNode = null;
        ReplaceItem status;
        HeaderMap headerMap;
        BrowserCallback head, cur;
        Logger2.debug("");

        parseState = DmCommandHandler.session;

        writeStatusCommands(processAndWriteCallback);
        int result = processPendingItems();
        // Any nonzero result makes runSync return -1. Only -3 also clears aborted, and it is not
        // logged.
        if (result != 0) {
            if (result == -3) {
                parseState.aborted = false;
            } else {
                Logger2.error("failed(" + result + ")");
            }
            return -1;
        }
        // The alert code depends on whether a server-initiated session was counted.
        if (ConnectionSettings.getServerInitCount() > 0) {
            sendAlert("1200");
        } else {
            sendAlert("1201");
        }
        ParseState current = DmCommandHandler.session;
        TreeContext context = current.context;
        headerMap = HeaderMap.create();
        ObjectHolder holder = context.store;
        // Each DevInfo node is optional and skipped when absent. The read order fixes the order of
        // the items written.
        TreeNode node = ObjectHolder.findNode(holder, "./DevInfo/Lang");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Lang", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/DmV");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/DmV", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Mod");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Mod", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Man");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Man", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/DevId");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/DevId", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/TelephonyMcc");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/TelephonyMcc", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/TelephonyMnc");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/TelephonyMnc", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/FotaClientVer");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/FotaClientVer", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/DMClientVer");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/DMClientVer", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/DevNetworkConnType");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/DevNetworkConnType", node.dataLength);
        }
        node = ObjectHolder.findNode(holder, "./DevInfo/Ext/ModemZeroBilling");
        if (node != null) {
            readNodeToItem(context, headerMap, "./DevInfo/Ext/ModemZeroBilling", node.dataLength);
        }
        // pairCount is the value before the increment. On the first call it is 0, so field 11 is
        // not written; the next call writes "1".
        pairCount = current.contentLength;
        current.contentLength = pairCount + 1;

        HeaderMap.rewind(headerMap);
        status = (ReplaceItem) HeaderMap.next(headerMap);

        // Copy the collected items into a new chain.
        while (status != null) {
            ReplaceItem tempItem = new ReplaceItem();
            FotaUtils.copyItem(tempItem, status);
            // append returns the new chain only when starting from null; later calls extend that
            // chain in place.
            if (chPairNode == null) {
                chPairNode = RetailSupportHelper.append(chPairNode, tempItem);
            } else {
                RetailSupportHelper.append(chPairNode, tempItem);
            }
            status = (ReplaceItem) HeaderMap.next(headerMap);
        }
        // Walks the list once without changing it.
        head = (BrowserCallback) headerMap.head;
        // The list is circular with head as sentinel; the loop ends on coming back to head. head
        // must not be null.
        for (cur = (BrowserCallback) head.next; cur != head; ) {
            BrowserCallback next = (BrowserCallback) cur.next;
            cur = next;
        }

        ProtoEncoder.writeTag(32, true);

        if (pairCount > 0)
            ProtoEncoder.writeString(11, String.valueOf(pairCount));
        // writeEntries is not called when the chain is empty. A zero result from it is treated the
        // same as an empty chain.
        if (chPairNode == null || ProtoEncoder.writeEntries(chPairNode) == 0) {
            ProtoEncoder.writeByte(1);
        }
        if (chPairNode != null) {
            // The chain holds copies, so clearing it leaves the items in headerMap untouched.
            FotaUtils.clearNodeChain(chPairNode);
        }
        // aborted is set only when the whole message has been written.
        parseState.aborted = true;
        return 0;
    }

    /**
     * Does nothing unless a sync is counted as running. With aborted set, the tree root is deleted
     * instead of saved, so pending status is not persisted.
     */
    public static void finishSync() {
        ParseState parseState;
        parseState = DmCommandHandler.session;
        Logger2.debug("inDMSync = " + pendingCount);
        if (pendingCount > 0) {
            if (parseState != null) {
                if (aborted) {
                    Logger2.debug("Pending Status don't save");
                    ObjectHolder.deleteRoot(parseState.context.store);
                } else {
                    Logger2.debug("workspace save");
                    TreeContext context = parseState.context;
                    if (context != null) {
                        try {
                            // saveTree may throw IOException without declaring it.
                            if (false) {
                                throw (IOException) null;
                            }
                            ObjectHolder.saveTree(context.store);
                        } catch (IOException e) {
                            Logger2.error(e.toString());
                        }
                    }
                }
                // cookies holds the status replies queued by processCommands, so any reply not yet
                // sent is dropped here.
                if (parseState.requestHeaders != null) {
                    parseState.requestHeaders = null;
                }
                if (parseState.responseHeaders != null) {
                    parseState.responseHeaders = null;
                }
                if (parseState.trailers != null) {
                    parseState.trailers = null;
                }
                if (parseState.cookies != null) {
                    parseState.cookies = null;
                }
                if (parseState.authHeaders != null) {
                    parseState.authHeaders = null;
                }
                if (parseState.extraHeaders != null) {
                    parseState.extraHeaders = null;
                }
                // After this, session is null until set again.
                DmCommandHandler.session = null;
            }
            setSyncValue(0);
        }
    }

    /**
     * Handles the items of an Add command. Every path that moves to the next item queues one
     * status reply in parseState.cookies. Returns -1 only when a TNDS document fails to apply,
     * otherwise 0, even if single items failed.
     */
    public static int processCommands(SyncItemCommand cmdItem, boolean isAlert, Reply resetReply) throws TreeException {
        ParseState parseState;
        int mPathType;
        int rc;
        String node;
        String child;
        String target;
        String temp;
        String mimeType;
        Reply request;
        byte isState;
        int dataLen = 0;
        char[] buf = new char[256];

        RetailSupportHelper cur;
        ReplaceItem item;

        parseState = DmCommandHandler.session;
        TreeContext context = parseState.context;
        // Called before the loop. Its result decides whether items are applied at all when
        // priority is 1.
        boolean isDownloadDataExisted = sendPendingAlert();
        cur = cmdItem.meta;
        String dataToSearch = null;
        while (cur != null) {
            item = (ReplaceItem) cur.first;

            // When the item has no meta it shares the command's meta object, so later writes to
            // item.meta also change cmdItem.extra. An item's own type and format win; only empty
            // ones are filled in.
            if (item.meta == null) {
                if (cmdItem.extra != null)
                    item.meta = cmdItem.extra;
            } else {
                if (cmdItem.extra != null) {
                    if (TextUtils.isEmpty(item.meta.type) && !TextUtils.isEmpty(cmdItem.extra.type))
                        item.meta.type = cmdItem.extra.type;
                    if (TextUtils.isEmpty(item.meta.format) && !TextUtils.isEmpty(cmdItem.extra.format))
                        item.meta.format = cmdItem.extra.format;
                }
            }

            // For priority other than 1, every item only gets a status carrying parseState.realm;
            // the tree is not touched.
            if (parseState.priority != 1) {
                if (!TextUtils.isEmpty(item.target)) {
                    request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                            item.target, parseState.realm);
                } else {
                    request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                            null, parseState.realm);
                }
                HeaderMap.add(parseState.cookies, request);
            } else {
                if (!isDownloadDataExisted) {
                    if (item.moreData > 0) {
                        parseState.dirty = true;
                    }
                    if (!TextUtils.isEmpty(item.target)) {
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                item.target, "215");
                    } else {
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                null, "215");
                    }
                    HeaderMap.add(parseState.cookies, request);
                } else {
                    // For alerts outside redirectCount 1, the item is answered with 215
                    // (redirectCount 3) or 216 and not applied.
                    if (isAlert && parseState.redirectCount != 1) {
                        if (parseState.redirectCount == 3) {
                            if (!TextUtils.isEmpty(item.target)) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "215");
                            } else {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, null, "215");
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.target)) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "216");
                            } else {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, null, "216");
                            }
                        }
                        HeaderMap.add(parseState.cookies, request);
                        cur = (RetailSupportHelper) cur.second;
                        continue;
                    }
                    /*
                     * A target is required.
                     */
                    if (TextUtils.isEmpty(item.target)) {
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                null, "403");
                        HeaderMap.add(parseState.cookies, request);
                        if (isAlert && resetReply != null) {
                            resetReply.statusCode = "507";
                        }
                        cur = (RetailSupportHelper) cur.second;
                        continue;
                    }
                    Logger2.debug(item.target);

                    /*
                     * Check whether the target node already exists (418).
                     */
                    if (getSyncMode() != 3) {
                        node = item.target;
                        TreeNode nodeCheck = ObjectHolder.findNode(context.store, node);
                        // A chunk that continues a transfer (moreData or dirty) may target a node
                        // that already exists, so only a fresh, complete item is refused.
                        if (nodeCheck != null && item.moreData == 0 && !parseState.dirty) {
                            child = ProtocolSizeUtil.getNodePath(10);
                            if (TextUtils.isEmpty(child)) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                if (isAlert && resetReply != null) {
                                    resetReply.statusCode = "507";
                                }
                                continue;
                            }
                            target = item.target;
                            // Every branch here answers 418 and skips the item, setting 507 on
                            // resetReply for alerts; they differ only in logging.
                            if (target.substring(0, target.length()).compareTo(
                                    child) != 0) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                if (isAlert && resetReply != null) {
                                    resetReply.statusCode = "507";
                                }
                                continue;
                            } else {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                Logger2.debug("node already Existed[418]");
                                if (isAlert && resetReply != null)
                                    resetReply.statusCode = "507";
                                continue;
                            }
                        }
                    } else {
                        // In mode 3 the existence check is skipped. The parent path goes to
                        // updateServerConfig and then through the same parent checks below,
                        // reusing buf.
                        TreeUtils.copyParentPath(item.target, buf);
                        target = AuthUtils.charsToString(buf);
                        updateServerConfig(target, item.target, false);
                    }

                    /*
                     * Check the write acl of the parent node in the workspace.
                     */
                    TreeUtils.copyParentPath(item.target, buf);
                    target = AuthUtils.charsToString(buf);
                    node = target;
                    TreeNode aclNode = ObjectHolder.findNode(context.store, node);
                    /* If no parent existed. */
                    if (aclNode == null) {
                        /* Create Node. */
                        if (!TreeUtils.insertPath(context, target, 27, 1)) {
                            if (item.moreData > 0) {
                                parseState.dirty = true;
                            }
                            request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                    null, item.target, "500");
                            HeaderMap.add(parseState.cookies, request);
                            cur = (RetailSupportHelper) cur.second;
                            Logger2.error("Node depth is over 15  Command failed 500");
                            if (isAlert && resetReply != null) {
                                resetReply.statusCode = "507";
                            }
                        }
                        // After the parent is created the same item is handled again.
                        continue;
                    } else {
                        // Write permission on the parent is required, otherwise 425.
                        if (!TreeUtils.checkPermission(context, aclNode, 1)) {
                            if (item.moreData > 0) {
                                parseState.dirty = true;
                            }
                            request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                    null, item.target, "425");
                            HeaderMap.add(parseState.cookies, request);
                            cur = (RetailSupportHelper) cur.second;
                            if (isAlert && resetReply != null) {
                                resetReply.statusCode = "507";
                            }
                            continue;
                        }
                    }

                    mimeType = null;
                    // Format "node" means an interior node: no data, position 0, type 6.
                    if (item.meta != null && !TextUtils.isEmpty(item.meta.format)
                            && "node".compareTo(item.meta.format) == 0) {
                        parseState.position = 0;
                        mPathType = 6;
                        if (!TextUtils.isEmpty(item.meta.type)) {
                            mimeType = item.meta.type;
                        }
                        dataLen = 0;
                        dataToSearch = null;
                    } else if (item.meta != null) {
                        // When the converted text is empty, the raw char array and the declared
                        // length are used instead.
                        if (item.data != null && (char[]) item.data.value != null) {
                            dataToSearch = FotaUtils.dataToString(item.data);
                            if (TextUtils.isEmpty(dataToSearch)) {
                                dataLen = item.data.length;
                                dataToSearch = String.valueOf((char[]) item.data.value);
                            } else {
                                dataLen = dataToSearch.length();
                            }
                        }
                        // A declared size restarts the transfer by zeroing limit. Without one,
                        // position is taken from this chunk only while no chunk has been written
                        // yet (limit 0).
                        if (item.meta.size > 0) {
                            parseState.position = item.meta.size;
                            parseState.limit = 0;
                        } else if (parseState.limit == 0) {
                            if (item.data != null) {
                                if (item.data.length > 0) {
                                    parseState.position = item.data.length;
                                } else {
                                    parseState.position = dataLen;
                                }
                            } else {
                                parseState.position = dataLen;
                            }
                        }
                        if (!TextUtils.isEmpty(item.meta.type)) {
                            mimeType = item.meta.type;
                        }
                        if (!TextUtils.isEmpty(item.meta.format)) {
                            mPathType = ResponseHolder.typeToCode(item.meta.format);
                        } else {
                            mPathType = 12;
                        }
                    } else if (item.data != null && (char[]) item.data.value != null) {
                        dataToSearch = FotaUtils.dataToString(item.data);
                        if (TextUtils.isEmpty(dataToSearch)) {
                            dataLen = item.data.length;
                            char[] dataBuffer = (char[]) item.data.value;
                            if (dataBuffer != null)
                                dataToSearch = String.valueOf(dataBuffer);
                            else
                                dataToSearch = null;
                        } else {
                            dataLen = dataToSearch.length();
                        }
                        // Without meta, position is taken from the data only outside a chunked
                        // transfer.
                        if (!parseState.dirty) {
                            parseState.position = dataLen;
                        }
                        mPathType = 12;
                    } else {
                        dataToSearch = null;
                        dataLen = 0;
                        parseState.position = 0;
                        mPathType = 12;
                    }

                    // Set while a TNDS document is being collected in file 261 across chunks.
                    // Later chunks land here and are appended. The final one is parsed from the
                    // file, but only when the chunk still carries a mime type and data; otherwise
                    // it falls through to the plain write path.
                    if (parseState.verbose) {
                        if (!TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(dataToSearch)) {
                            if (mimeType.equals("application/vnd.calnezo.dmtnds+xml")) {
                                FotaManager.saveFileSafely(dataToSearch
                                        .getBytes(Charset.defaultCharset()));
                                if (item.moreData == 0) {
                                    int nodeCount;
                                    parseState.limit = 0;
                                    parseState.dirty = false;
                                    parseState.position = 0;
                                    parseState.verbose = false;
                                    nodeCount = ProtocolSizeUtil.loadProvisioningFile(context);
                                    if (nodeCount > 0) {
                                        request = ReplyFactory.createStatus(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "200");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        dataToSearch = null;
                                        continue;
                                    } else {
                                        request = ReplyFactory.createStatus(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "500");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        dataToSearch = null;
                                        continue;
                                    }
                                } else {
                                    request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                            "Add", null, item.target, "213");
                                    HeaderMap.add(parseState.cookies, request);
                                    cur = (RetailSupportHelper) cur.second;
                                    dataToSearch = null;
                                    continue;
                                }
                            } else if (mimeType.equals("application/vnd.calnezo.dmtnds+wbxml")) {
                                Logger2.debug("### CALNEZO_MIME_TYPE_TNDS_WBXML ###");
                                FotaManager.saveFileSafely(dataToSearch
                                        .getBytes(Charset.defaultCharset()));
                                // State is cleared before parsing, so a failed parse still ends
                                // the chunked transfer.
                                if (item.moreData == 0) {
                                    parseState.limit = 0;
                                    parseState.dirty = false;
                                    parseState.position = 0;
                                    parseState.verbose = false;
                                    // The whole file is read into one buffer sized from its
                                    // length, cast to int.
                                    int length1 = (int) FotaManager.getFileSize(261);
                                    byte[] buffer = new byte[length1];
                                    FotaManager.verifyFile(buffer, 261, length1);
                                    String fileData = new String(buffer, Charset.defaultCharset());
                                    temp = ProtocolSizeUtil.decodeWbxml(fileData.length(),
                                            fileData);
                                    int nodeCount = ProtocolSizeUtil.applyProvisioning(temp, context);
                                    // Clears the static provisioning buffers so the next
                                    // provisioning run starts empty.
                                    ProtocolSizeUtil.provBuffer = null;
                                    ProtocolSizeUtil.provData = null;
                                    if (nodeCount > 0) {
                                        request = ReplyFactory.createStatus(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "200");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        continue;
                                    } else {
                                        request = ReplyFactory.createStatus(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "500");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        continue;
                                    }
                                } else {
                                    request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                            "Add", null, item.target, "213");
                                    HeaderMap.add(parseState.cookies, request);
                                    cur = (RetailSupportHelper) cur.second;
                                    continue;
                                }
                            }
                        }
                    }

                    // 1 marks TNDS XML, 2 TNDS WBXML, 0 any other content.
                    isState = 0;
                    if (!TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(dataToSearch)) {
                        if ("application/vnd.calnezo.dmtnds+xml".compareTo(mimeType) == 0) {
                            isState = 1;
                        } else if ("application/vnd.calnezo.dmtnds+wbxml".compareTo(mimeType) == 0) {
                            isState = 2;
                        }
                    }

                    /* Check TNDS type for provisioning */
                    if (isState != 0) {
                        if (isState == 1) {
                            // The first chunk of a new document clears file 261 before appending.
                            // verbose then routes later chunks through the block above.
                            if (item.moreData > 0) {
                                parseState.limit += dataLen;
                                parseState.dirty = true;
                                if (!parseState.verbose) {
                                    parseState.verbose = true;
                                    FotaManager.removeFile(261);
                                }
                                FotaManager.saveFileSafely(dataToSearch
                                        .getBytes(Charset.defaultCharset()));
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "213");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                continue;
                            }
                            // A single-chunk document is applied straight from the string. A
                            // failure queues 500 and returns -1, leaving the remaining items
                            // unprocessed.
                            if (ProtocolSizeUtil.applyProvisioning(dataToSearch, context) > 0) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "200");
                                HeaderMap.add(parseState.cookies,
                                        request);

                                cur = (RetailSupportHelper) cur.second;
                                loadConfig(context);
                                continue;
                            } else {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "500");
                                HeaderMap.add(parseState.cookies,
                                        request);
                                Logger2.error("Fail");
                                return -1;
                            }
                        } else if (isState == 2) {
                            Logger2.debug("### CALNEZO_MIME_TYPE_TNDS_WBXML ###\n");
                            /*
                             * append data
                             */
                            if (item.moreData > 0) {
                                parseState.limit += dataLen;
                                parseState.dirty = true;
                                if (!parseState.verbose) {
                                    parseState.verbose = true;
                                    FotaManager.removeFile(261);
                                }
                                FotaManager.saveFileSafely(dataToSearch
                                        .getBytes(Charset.defaultCharset()));
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "213");
                                HeaderMap.add(parseState.cookies,
                                        request);
                                cur = (RetailSupportHelper) cur.second;
                                continue;
                            }
                            temp = ProtocolSizeUtil.decodeWbxml(dataLen, dataToSearch);
                            int nodeCount = ProtocolSizeUtil.applyProvisioning(temp, context);
                            ProtocolSizeUtil.provBuffer = null;
                            ProtocolSizeUtil.provData = null;
                            if (nodeCount <= 0) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "500");
                                HeaderMap.add(parseState.cookies,
                                        request);
                                Logger2.error("xdmAgentBuildCmdStatus : Warning!!!. Fail");
                                return -1;
                            } else {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "200");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                // For WBXML the config reload is skipped in sync mode 3; the XML
                                // path always reloads.
                                if (getSyncMode() != 3)
                                    loadConfig(context);
                            }
                            continue;
                        }
                    }

                    // Position 0 means no data to store: the node is created empty and gets a
                    // path-based ACL.
                    int position = parseState.position;
                    ObjectHolder store = context.store;
                    if (position == 0) {

                        rc = TreeUtils.writeNodeData(context, item.target, position, 0, dataToSearch, dataLen);

                        node = item.target;

                        Logger2.debug("target path[" + node + "]");
                        // First match wins, so order matters: a path like .../Update/PkgData gets
                        // the /Update value 12, not 16, and .../Download/PkgURL gets 25 before
                        // /Download is tested. /DownloadAndUpdate is tested ahead of /Update and
                        // /Download because it contains both.
                        if (node.contains("/PkgName")) {
                            setAcl(context, node, 24, 2);
                        } else if (node.contains("/PkgVersion")) {
                            setAcl(context, node, 24, 2);
                        } else if (node.contains("/PkgURL")) {
                            setAcl(context, node, 25, 2);
                        } else if (node.contains("/DownloadAndUpdate")) {
                            setAcl(context, node, 13, 2);
                        } else if (node.contains("/Update")) {
                            setAcl(context, node, 12, 2);
                        } else if (node.contains("/PkgData")) {
                            setAcl(context, node, 16, 2);
                        } else if (node.contains("/Download")) {
                            setAcl(context, node, 13, 2);
                        } else if (node.contains("/State")) {
                            setAcl(context, node, 8, 2);
                        } else if (node.contains("/Ext")) {
                            setAcl(context, node, 8, 2);
                        }
                        Logger2.debug("ADD (NO DATA)");
                        TreeNode neoNode = ObjectHolder.findNode(store, item.target);
                        if (neoNode != null) {
                            // Type 12 means no format was given, so the node keeps its default
                            // flags.
                            if (mPathType != 12) {
                                neoNode.flags = mPathType;
                            }
                        }
                    } else { /* Need to update data */
                        /*
                         * Check the free space before the first chunk.
                         */
                        if (parseState.limit == 0) {
                            int freeSpace;
                            if ("/Update/PkgData".compareTo(item.target) != 0)
                                freeSpace = ObjectHolder.findFreeSpace(parseState.context.store, parseState.position);
                            else
                                freeSpace = 0;
                            if (freeSpace < 0) {
                                request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "420");
                                HeaderMap.add(parseState.cookies, request);
                                Logger2.debug("ADD STATUS_DEVICE_FULL");
                                cur = (RetailSupportHelper) cur.second;
                                if (item.moreData > 0) {
                                    parseState.dirty = true;
                                }
                                if (isAlert && resetReply != null) {
                                    resetReply.statusCode = "507";
                                }
                                continue;
                            }
                        }

                        rc = TreeUtils.writeNodeData(context, item.target, parseState.position, parseState.limit,
                                dataToSearch, dataLen);
                    }

                    // dirty is set and then cleared, so a failed write always ends any chunked
                    // transfer. limit and position are left as they were.
                    if (rc < 0) {
                        Logger2.error(String.valueOf(rc));
                        if (item.moreData > 0) {
                            parseState.dirty = true;
                        }
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                item.target, "500");
                        HeaderMap.add(parseState.cookies,
                                request);
                        parseState.dirty = false;
                        cur = (RetailSupportHelper) cur.second;
                        if (isAlert && resetReply != null) {
                            resetReply.statusCode = "507";
                        }
                        dataToSearch = null;
                        continue;
                    }

                    /* Set the format type. */
                    TreeNode mPathSpec = ObjectHolder.findNode(store, item.target);
                    // Any earlier mime-type holder is released before being replaced.
                    if (mPathSpec != null) {
                        if (!TextUtils.isEmpty(mimeType)) {
                            if (mPathSpec.lastChild != null) {
                                ObjectHolder.releaseHolder(mPathSpec.lastChild);
                            }
                            mPathSpec.lastChild = new ResponseHolder(24, false);
                            mPathSpec.lastChild.secondary = mimeType;
                            mPathSpec.lastChild.primary = null;
                        }
                        if (mPathType != 12) { /* 12: no format given. */
                            mPathSpec.flags = mPathType;
                        }
                    }
                    // Chunk bookkeeping: limit is the offset of the next chunk and position the
                    // total size. For 150 bytes sent as 100 then 50, the first chunk sets position
                    // 150 and writes at 0, then limit becomes 100 and 213 is sent. The second
                    // chunk, without a size, writes at 100 and resets all three fields.
                    if (item.moreData == 0) {
                        parseState.limit = 0;
                        parseState.dirty = false;
                        parseState.position = 0;
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                item.target, "200");
                    } else {
                        parseState.limit += dataLen;
                        parseState.dirty = true;
                        request = ReplyFactory.createStatus(parseState, cmdItem.itemId, "Add", null,
                                item.target, "213");
                    }
                    HeaderMap.add(parseState.cookies, request);
                    dataToSearch = null;
                }
            }
            // Normal advance; every early exit above advances before continue.
            cur = (RetailSupportHelper) cur.second;
        }

        return 0;
    }
}
