package app.dm.session;

import app.data.ItemData;
import app.queue.HeaderMap;
import app.chain.ListNode;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import fota.FotaConstants;
import fota.FotaManager;

import app.fota.FotaUtils;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.protocol.ProtoEncoder;
import app.solver.StringUtils;
import app.sync.auth.AuthUtils;
import app.sync.auth.FotaEventTask;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.sync.wbxml.AlertItem;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;
import app.res.browser.Redactor;
import app.dispatch2.ResponseHolder;

/**
 * Builds one outgoing CalneZo DM message for the static session into its sendBuffer. All writes go
 * through the static ProtoEncoder.buffer, so only one message can be built at a time.
 */
public class DmCommandHandler {
    public static String lastMessage = "";
    public static int pendingCount;
    public static boolean started;
    public static int stateValue;
    public static int eventCode;
    public static FotaEventTask session;
    public String serverName;
    public boolean active;
    public CommandTarget header;
    public Reply status;
    public SyncItemCommand command;
    public SyncCommandBlock currentBlock;
    public ReplaceCommand replace;
    public SyncCommandBlock previousBlock;
    public SyncCommandBlock pendingBlock;
    public ListRequest currentList;
    public ListRequest pendingList;
    public ResponseHolder responseHolder;

    public static int runStateMachine() {
        int javaStatus;
        ProtoEncoder sessionEncoder;
        FotaEventTask sd = session;
        sessionEncoder = sd.encoder;

        // State 2 reloads the auth settings and moves to 5 when an init type is set, otherwise to
        // 3. States 6 and 7 reload the settings without a move. A load failure returns -1 before
        // anything is encoded.
        if (sd.state == 2) {
            javaStatus = loadAuthSettings();
            if (FotaConstants.getInitType() != 0) {
                sd.state = 5;
            } else {
                sd.state = 3;
            }
        } else if (sd.state == 6 || sd.state == 7) {
            javaStatus = loadAuthSettings();
        } else {
            javaStatus = 0;
        }

        if (javaStatus != 0) {
            Logger2.error("xdmAgentCreatePackage failed");
            return -1;
        }

        // The buffer is cleared and then handed to the encoder, so every write below appends to
        // this message only.
        sd.sendBuffer.reset();

        // Write WBXML header
        ProtoEncoder.buffer = sd.sendBuffer;

        ProtoEncoder.writeByte(2); // WBXML version 1.2
        ProtoEncoder.writeVarint(0); // public identifier taken from the string table
        ProtoEncoder.writeVarint(0); // its index in the string table
        ProtoEncoder.writeVarint(106); // charset UTF-8
        // 29 is the byte length of the public identifier written just below. Changing that string
        // means changing this count.
        ProtoEncoder.writeVarint(29); // string table length

        try {
            // string table holding the public identifier
            ProtoEncoder.buffer.write("-//CALNEZO//DTD CalneZo 1.2//EN".getBytes(Charset.defaultCharset()));
        } catch (IOException e) {
            Logger2.error(e.toString());
        }

        ProtoEncoder.writeTag(45, true);
        // The header is built once per session. Later messages only update msgId, and re-derive
        // serverUrl and port when the target URI has changed.
        if (sd.syncHeader == null) {
            sd.syncHeader = new CommandTarget();
            sd.targetUri = sd.serverUrl;
            sd.syncHeader.verDtd = "1.2";
            sd.syncHeader.verProto = "DM/1.2";
            sd.syncHeader.sessionId = sd.sessionId;
            sd.syncHeader.msgId = sd.msgId;
            sd.syncHeader.targetUri = sd.targetUri;
            sd.syncHeader.sourceUri = sd.sourceUri;
            sd.syncHeader.sourceName = sd.userName;
            AuthCredential cred = new AuthCredential();
            cred.maxMsgSize = sd.maxMsgSize;
            cred.maxObjSize = sd.maxObjSize;
            sd.syncHeader.meta = cred;
        } else {
            sd.syncHeader.msgId = sd.msgId;
            if (sd.targetUri.compareTo(sd.syncHeader.targetUri) != 0) {
                sd.syncHeader.targetUri = sd.targetUri;

                try {
                    if (sd.syncHeader.targetUri.substring(0, 5).compareTo("https") == 0) {
                        String szNew = sd.syncHeader.targetUri.substring(8);
                        Logger2.verbose("target.substring " + szNew);
                        int idx1 = szNew.indexOf(':');
                        int idx2 = szNew.indexOf('?');
                        if (idx2 > 0) {
                            String szNew2 = szNew.substring(0, idx2);
                            sd.serverUrl = "https://" + szNew2;
                        } else {
                            sd.serverUrl = "https://" + szNew;
                        }

                        Logger2.verbose("ws.hostname=> " + sd.serverUrl);
                        String szPort = szNew.substring(idx1 + 1, szNew.indexOf('/'));

                        try {
                            sd.port = Integer.parseInt(szPort);
                        } catch (NumberFormatException e) {
                            sd.port = 443;
                        }

                        Logger2.verbose("ws.port" + sd.port);
                    } else {
                        String szNew = sd.syncHeader.targetUri.substring(7);
                        Logger2.verbose("target.substring " + szNew);
                        int idx1 = szNew.indexOf(':');
                        int idx2 = szNew.indexOf('?');
                        if (idx2 > 0) {
                            String szNew2 = szNew.substring(0, idx2);
                            sd.serverUrl = "http://" + szNew2;
                        } else {
                            sd.serverUrl = "http://" + szNew;
                        }

                        Logger2.verbose("ws.hostname => " + sd.serverUrl);
                        String szPort = szNew.substring(idx1 + 1, szNew.indexOf('/'));

                        try {
                            sd.port = Integer.parseInt(szPort);
                        } catch (NumberFormatException e) {
                            sd.port = 80;
                        }

                        Logger2.verbose("ws.port => " + sd.port);
                    }
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
            }
        }

        // Cred is cleared on every message so that it is present only when the check below
        // rebuilds it.
        if (sd.syncHeader.cred != null) {
            sd.syncHeader.cred = null;
        }

        // Credentials are attached unless authState is 0 or 1 and authResult is 1. An empty type
        // name, credType 2, or an empty user name together with an empty password all leave the
        // header without Cred.
        if ((sd.authState != 1 && sd.authState != 0) || sd.authResult != 1) {
            if (!TextUtils.isEmpty(AuthUtils.credTypeName(sd.credType))) {
                ObjectHolder holder = null;
                if (sd.userName.length() != 0 || sd.password.length() != 0) {
                    if (sd.credType != 2) {
                        Logger2.verbose("1: " + Redactor.mask(sd.userName));
                        Logger2.verbose("2: " + Redactor.mask(sd.password));
                        AuthCredential cred = new AuthCredential();
                        cred.type = AuthUtils.credTypeName(sd.credType);
                        cred.format = "b64";
                        holder = new ObjectHolder(27, false);
                        holder.primary = cred;
                        holder.secondary = AuthUtils.buildCredential(sd.credType, sd.userName, sd.password, sd.nonce, sd.nonce.length, null, 0L);
                        if (!TextUtils.isEmpty((CharSequence) holder.secondary)) {
                            Logger2.verbose("cred data = " + Redactor.mask((String) holder.secondary) + "credType = " + sd.credType);
                        }
                    }
                }

                sd.syncHeader.cred = holder;
            } else {
                sd.syncHeader.cred = null;
            }
        }

        CommandTarget xt = sd.syncHeader;
        // SyncHdr children are written in the order the CalneZo header defines. MsgID is left out
        // while msgId is 0 or less.
        ProtoEncoder.writeTag(44, true);
        if (!TextUtils.isEmpty(xt.verDtd)) {
            ProtoEncoder.writeString(49, xt.verDtd);
        }

        if (!TextUtils.isEmpty(xt.verProto)) {
            ProtoEncoder.writeString(50, xt.verProto);
        }

        if (!TextUtils.isEmpty(xt.sessionId)) {
            ProtoEncoder.writeString(37, xt.sessionId);
        }

        if (xt.msgId > 0) {
            ProtoEncoder.writeString(27, String.valueOf(xt.msgId));
        }

        if (!TextUtils.isEmpty(xt.respUri)) {
            ProtoEncoder.writeString(33, xt.respUri);
        }

        // target, source, credentials and meta of the header; an encoding error skips the rest
        done:
        {
            if (!TextUtils.isEmpty(xt.targetUri)) {
                String target = xt.targetUri;
                if (TextUtils.isEmpty(target)) {
                    break done;
                }
                ProtoEncoder.writeTag(46, true);
                ProtoEncoder.writeString(23, target);
                // WBXML END token, closing Target. Each writeByte(1) below closes the element most
                // recently opened.
                ProtoEncoder.writeByte(1);
            }

            if (!TextUtils.isEmpty(xt.sourceUri)) {
                if (TextUtils.isEmpty(xt.sourceName)) {
                    String source = xt.sourceUri;
                    if (TextUtils.isEmpty(source)) {
                        break done;
                    }
                    ProtoEncoder.writeTag(39, true);
                    ProtoEncoder.writeString(23, source);
                    ProtoEncoder.writeByte(1);
                } else {
                    String source = xt.sourceUri;
                    String sourceName = xt.sourceName;
                    if (TextUtils.isEmpty(source) || TextUtils.isEmpty(sourceName)) {
                        break done;
                    }
                    ProtoEncoder.writeTag(39, true);
                    ProtoEncoder.writeString(23, source);
                    ProtoEncoder.writeString(22, sourceName);
                    ProtoEncoder.writeByte(1);
                }
            }

            // writeBlock and writeDetails return 0 on success. A non-zero result skips the SyncHdr
            // end byte.
            if (xt.cred == null || (AuthCredential) xt.cred.primary == null && TextUtils.isEmpty((String) xt.cred.secondary) || ProtoEncoder.writeBlock(xt.cred) == 0) {
                if (xt.meta == null || ProtoEncoder.writeDetails(xt.meta) == 0) {
                    ProtoEncoder.writeByte(1);
                }
            }
        }

        // Write CalneZo Body
        ProtoEncoder.writeTag(43, true);

        // The cases switch on StringUtils.ordinal of the state, not on the raw state value.
        switch (StringUtils.ordinal(sd.state)) {
            case 2:
                Logger2.debug("XDM_STATE_CLIENT_INIT_MGMT");
                sessionSend(sessionEncoder);
                break;
            case 3: {
                Logger2.debug("XDM_STATE_PROCESSING");
                FotaEventTask current = session;
                if (current.moreMessages) {
                    // Alert 1222 asks the server for the next message while more messages are
                    // pending. It goes out ahead of the status commands.
                    sendAlert("1222");
                }

                writeStatusCommands(sessionEncoder);
                int result = processPendingItems();
                if (result != 0) {
                    if (result == -3) {
                        // -3 means the message filled up. Final is left out so the remaining
                        // results go in the next message.
                        current.isFinal = false;
                    } else {
                        Logger2.error("failed = " + result);
                    }
                } else {
                    current.isFinal = true;
                }
                break;
            }
            case 4: {
                Logger2.debug("XDM_STATE_GENERIC_ALERT");
                int sendResult = sessionSend(sessionEncoder);
                if (sendResult != 0) {
                    if (sendResult == -3) {
                        sd.isFinal = false;
                    } else {
                        Logger2.error("failed(%d)" + sendResult);
                    }

                    return -1;
                }

                FotaEventTask current = session;
                Logger2.debug("");
                SyncAlertCommand alt = new SyncAlertCommand();
                // Post-increment: each command takes the current id and advances the session
                // counter, so ids stay distinct within the session.
                alt.cmdId = current.cmdId++;
                alt.code = "1226";
                ReplaceItem ri = new ReplaceItem();
                ri.meta = new AuthCredential();
                ri.data = new ItemData();
                ri.source = FotaConstants.getFumoPath();
                int initType = FotaConstants.getInitType();
                // Init type 1 marks a user request and 2 a device request. Any other value sends
                // the generic alert without a meta type.
                if (initType == 1) {
                    ri.meta.format = "chr";
                    ri.meta.type = "org.openmobilealliance.dm.firmwareupdate.userrequest";
                    Logger2.debug("ALERT_TYPE_USER_INIT");
                } else if (initType == 2) {
                    ri.meta.format = "chr";
                    ri.meta.type = "org.openmobilealliance.dm.firmwareupdate.devicerequest";
                    Logger2.debug("ALERT_TYPE_DEV_INIT");
                } else {
                    Logger2.debug("Init no flag");
                }

                ri.data.value = "0".toCharArray();
                ri.data.type = 0;
                alt.items = ListNode.append(null, ri);
                ProtoEncoder.writeRequest(alt);
                FotaUtils.freeAlert(alt);
                sd.isFinal = true;
                javaStatus = 0;
                break;
            }
            case 5: {
                Logger2.debug("XDM_STATE_GENERIC_ALERT_REPORT");
                int sendResult = sessionSend(sessionEncoder);
                if (sendResult != 0) {
                    if (sendResult == -3) {
                        sd.isFinal = false;
                    } else {
                        Logger2.error("failed(%d)" + sendResult);
                    }

                    return -1;
                }

                FotaEventTask current = session;
                SyncAlertCommand alt = new SyncAlertCommand();
                alt.cmdId = current.cmdId++;
                alt.code = "1226";
                String szCorrelator = "";

                try {
                    szCorrelator = FotaConstants.getFumoInfo().correlator;
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }

                Logger2.verbose("szCorrelator = " + szCorrelator);
                // The correlator is set only when non-empty.
                if (!TextUtils.isEmpty(szCorrelator)) {
                    if (szCorrelator.length() != 0) {
                        alt.correlator = szCorrelator;
                    }
                }

                ReplaceItem ri = new ReplaceItem();
                ri.data = new ItemData();
                ri.data.type = 0;
                int nAgentType = FotaConstants.getAgentType();
                // For agent types other than 1 the item carries no source, meta or value.
                if (nAgentType == 1) {
                    ri.source = FotaConstants.getFumoPath();
                    ri.meta = new AuthCredential();
                    if (TextUtils.isEmpty(ri.source)) {
                        Logger2.error("Item.source is null");
                    } else if (ri.source.contains("/Update")) {
                        ri.meta.type = "org.openmobilealliance.dm.firmwareupdate.update";
                    } else if (ri.source.contains("/DownloadAndUpdate")) {
                        ri.meta.type = "org.openmobilealliance.dm.firmwareupdate.downloadandupdate";
                    } else if (ri.source.contains("/Download")) {
                        ri.meta.type = "org.openmobilealliance.dm.firmwareupdate.download";
                    }

                    String result = FotaConstants.getResultCode();
                    // An empty result code or "0" is reported as "400".
                    if (TextUtils.isEmpty(result)) {
                        ri.data.value = "400".toCharArray();
                    } else if (result.equals("0")) {
                        ri.data.value = "400".toCharArray();
                    } else {
                        ri.data.value = result.toCharArray();
                    }
                } else {
                    Logger2.error("nAgentType : " + nAgentType);
                }

                alt.items = ListNode.append(null, ri);

                ProtoEncoder.writeRequest(alt);
                FotaUtils.freeAlert(alt);
                sd.isFinal = true;
                javaStatus = 0;
                break;
            }
            case 6:
                Logger2.debug("XDM_STATE_ABORT_ALERT");
                // A server-initiated session is answered with 1200, otherwise 1201. Alert 1223
                // then ends the session.
                if (FotaConstants.getServerInitiated() > 0) {
                    sendAlert("1200");
                } else {
                    sendAlert("1201");
                }

                sendAlert("1223");
                sd.isFinal = true;
                javaStatus = 0;
                break;
        }
        // Pending messages override any final flag set above.
        if (sd.moreMessages) {
            sd.isFinal = false;
        }

        if (sd.isFinal) {
            // Final is written as an empty element, and only on the last message.
            ProtoEncoder.writeTag(18, false);
        }

        ProtoEncoder.writeByte(1); // Write SyncBody end tag

        ProtoEncoder.writeByte(1); // Write CalneZo end tag
        return javaStatus;
    }


    public static void sendAlert(String code) {
        FotaEventTask sd = session;
        SyncAlertCommand alt = new SyncAlertCommand();
        alt.cmdId = sd.cmdId++;
        alt.code = code;
        ProtoEncoder.writeRequest(alt);
        FotaUtils.freeAlert(alt);
    }

    public static int processPendingItems() {
        FotaEventTask sd = session;
        TreeContext t = sd.tree;
        AlertItem ai;
        AlertItem next;
        HeaderMap.rewind(sd.resultQueue);

        ai = (AlertItem) HeaderMap.next(sd.resultQueue);
        // An empty queue counts as done only outside state 3 and once endOfResults is set.
        if (ai == null && sd.state != 3 && sd.endOfResults) {
            HeaderMap.clear(sd.resultQueue);
            return 0;
        }
        while (true) {
            if (ai != null) {
                ReplaceItem itemData = (ReplaceItem) ai.item.data;

                nodeLoop:
                {
                    int requiredTotalSize = 0;
                    if (itemData.meta != null && itemData.meta.size > 0) {
                        requiredTotalSize = itemData.meta.size;
                    }

                    String szNodePath = itemData.source;
                    TreeNode nodes = ObjectHolder.findNode(t.root, szNodePath);
                    int lSendSize = ProtoEncoder.buffer.size();
                    int requiredBuffer = requiredTotalSize + 128;
                    int minRequiredBuffer = sd.maxMsgSize - lSendSize;
                    // Below 128 bytes of room under maxMsgSize, stop with -3. Items already
                    // written have been removed from the queue, and the rest stay queued for the
                    // next message. Example: maxMsgSize 10000 with 9900 bytes written leaves 100,
                    // so -3 is returned.
                    if (minRequiredBuffer < 128) {
                        return -3;
                    }

                    // Data is loaded here only when the item declares a size and that size plus
                    // 128 bytes does not fit in the remaining room. Example: size 5000 with 3000
                    // bytes of room loads 5000 chars, while size 500 with 3000 bytes of room loads
                    // nothing and the item is written as it stands.
                    if (requiredTotalSize <= 0 || minRequiredBuffer >= requiredBuffer) {
                        requiredTotalSize = 0;
                    }

                    if (requiredTotalSize > 0) {
                        char[] szValue = new char[requiredTotalSize];
                        // TNDS objects are read through FotaManager instead of from the tree node.
                        if (itemData.meta != null && !TextUtils.isEmpty(itemData.meta.type)
                                && "application/vnd.calnezo.dmtnds+xml".compareTo(itemData.meta.type) == 0) {
                            byte[] temBuffs = new byte[requiredTotalSize];
                            FotaManager.verifyFile(temBuffs, 0x105, requiredTotalSize);
                            String szData = new String(temBuffs, Charset.defaultCharset());
                            char[] szBuffer = szData.toCharArray();
                            itemData.data = FotaUtils.toItemData(szBuffer);
                            break nodeLoop;
                        }

                        TreeUtils.readNodeData(t, itemData.source, szValue, requiredTotalSize);
                        // Nodes with format 2 are copied raw as type 1 with an explicit length.
                        // Other nodes are converted by toItemData.
                        if (nodes != null && nodes.format == 2) {
                            itemData.data = new ItemData();
                            itemData.data.type = 1;
                            itemData.data.value = new char[requiredTotalSize];
                            System.arraycopy(szValue, 0, itemData.data.value, 0, requiredTotalSize);
                            itemData.data.length = requiredTotalSize;
                            break nodeLoop;
                        }

                        itemData.data = FotaUtils.toItemData(szValue);
                    }
                }

                ProtoEncoder.writeInfo(ai);
                // next is read before the head is removed and freed, since the loop continues from
                // it.
                next = (AlertItem) HeaderMap.next(sd.resultQueue);
                HeaderMap.removeHead(sd.resultQueue);
                FotaUtils.freeResult(ai);
                ai = next;
                continue;
            }

            HeaderMap.clear(sd.resultQueue);
            break;
        }

        return 0;
    }

    public static void writeStatusCommands(ProtoEncoder encoder) {
        FotaEventTask sd = session;
        HeaderMap.rewind(sd.statusQueue);

        Reply next;
        for (Reply status = (Reply) HeaderMap.next(sd.statusQueue); status != null; status = next) {
            Logger2.debug("xdmEncAddStatus cmd.cmdid = " + status.cmdId);
            Logger2.debug("xdmEncAddStatus cmd.msgref = " + status.msgRef);
            Logger2.debug("xdmEncAddStatus cmd.cmd = " + status.cmd);
            Logger2.verbose("xdmEncAddStatus cmd.data = " + status.data);

            // an encoding error in the challenge skips the rest of this status
            statusBlock:
            {
                // A status is encoded only when cmdId is 0 or more and both msgRef and data are
                // set. Statuses that are not encoded are still removed and cleared below. CmdID
                // itself is written only when above 0.
                if (status.cmdId >= 0 && !TextUtils.isEmpty(status.msgRef) && !TextUtils.isEmpty(status.data)) {
                    ProtoEncoder.writeTag(41, true);
                    if (status.cmdId > 0) {
                        ProtoEncoder.writeString(11, String.valueOf(status.cmdId));
                    }

                    if (!TextUtils.isEmpty(status.msgRef)) {
                        ProtoEncoder.writeString(28, status.msgRef);
                    }

                    if (!TextUtils.isEmpty(status.cmdRef)) {
                        ProtoEncoder.writeString(12, status.cmdRef);
                    }

                    if (!TextUtils.isEmpty(status.cmd)) {
                        ProtoEncoder.writeString(10, status.cmd);
                    }

                    if (status.targetRefs != null) {
                        ProtoEncoder.writeChain(47, status.targetRefs);
                    }

                    if (status.sourceRefs != null) {
                        ProtoEncoder.writeChain(40, status.sourceRefs);
                    }

                    // A failure while writing Cred or Chal skips Data, Items and the Status end
                    // byte.
                    if (status.cred == null || ProtoEncoder.writeBlock(status.cred) == 0) {
                        if (status.challenge != null) {
                            ProtoEncoder.writeTag(9, true);
                            if (ProtoEncoder.writeDetails(status.challenge) != 0) {
                                break statusBlock;
                            }
                            ProtoEncoder.writeByte(1);
                        }

                        if (!TextUtils.isEmpty(status.data)) {
                            ProtoEncoder.writeString(15, status.data);
                        }

                        if (status.items == null || ProtoEncoder.writeEntries(status.items) == 0) {
                            ProtoEncoder.writeByte(1);
                        }
                    }
                }
            }

            next = (Reply) HeaderMap.next(sd.statusQueue);
            HeaderMap.removeHead(sd.statusQueue);
            if (status.challenge != null) {
                FotaUtils.freeMeta(status.challenge);
            }

            if (status.items != null) {
                FotaUtils.freeList(status.items);
            }

            if (status.cred != null) {
                status.cred.secondary = null;
                if ((AuthCredential) status.cred.primary != null) {
                    FotaUtils.freeMeta((AuthCredential) status.cred.primary);
                }
            }

            // Each status is emptied after it is written, and the data of its reference nodes is
            // dropped, whether or not it was encoded.
            status.cmd = null;
            status.cmdId = 0;
            status.cmdRef = null;
            status.data = null;
            status.msgRef = null;

            ListNode prev;
            ListNode following;
            if (status.sourceRefs != null) {
                prev = status.sourceRefs;
                for (; prev != null; prev = following) {
                    following = (ListNode) prev.next;
                    prev.data = null;
                }
            }

            if (status.targetRefs != null) {
                prev = status.targetRefs;
                for (; prev != null; prev = following) {
                    following = (ListNode) prev.next;
                    prev.data = null;
                }
            }
        }

        HeaderMap.clear(sd.statusQueue);
    }
}
