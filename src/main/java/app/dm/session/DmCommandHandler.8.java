package app.dm.session;

import android.text.TextUtils;
import app.fota.FotaUtils;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.sync.auth.AuthUtils;
import app.sync.auth.HeaderParser;
import app.sync.auth.ParseState;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;
import data.ItemData;
import fota.ConnectionSettings;
import fota.ProfileConfig;
import nodes.HeaderMap;
import queue.ItemQueue;
import request.RequestBody;
import strings.StringConcat;

import java.nio.charset.Charset;

/**
 * Holds one parsed command, named by serverUrl, and runs it against the shared static parseState.
 * Each branch reads only the field that matches its command name.
 */
public class DmCommandHandler {
    public static int errorCode;
    public static int pendingCount;
    public static ParseState parseState;
    public static ItemQueue itemQueue;
    public CommandTarget header;
    public SyncAlertCommand alert;
    public SyncCommandBlock atomic;
    public ListRequest buffer;
    public Reply response;
    public SyncItemCommand addCmd;
    public ReplaceCommand dataTree;
    public SyncItemCommand deleteCmd;
    public SyncItemCommand authRequest;
    public SyncItemCommand alert2;
    public SyncCommandBlock bodyNode;
    public String serverUrl;
    public boolean pending;

    /**
     * Returns 0 on success, -1 by default, -4 for a pending UI alert, 1 for alert 1223 and -6 for
     * an unknown name. Add and Replace pass their own results through. serverUrl must be non-null,
     * because each compareTo call takes it as the argument.
     */
    public final int commandDispatcher(DmCommandHandler command, boolean inAtomic) throws TreeException {
        ParseState state = parseState;
        int compareTo = "SyncHdr".compareTo(command.serverUrl);
        int result = -1;
        int code = 0;
        if (compareTo == 0) {
            CommandTarget target = command.header;
            ParseState session = parseState;
            session.charset = String.valueOf(target.msgId);
            if (!TextUtils.isEmpty(target.authString)) {
                session.version = target.authString;
            }
            AuthCredential credential = target.auth;
            if (credential != null) {
                // offset is always between 1 and 1048576. A missing credential or a non-positive
                // maxSize gives 1048576, 500 stays 500, and 2000000 is capped to 1048576.
                int maxSize = credential.maxSize;
                if (maxSize > 0) {
                    session.offset = maxSize;
                    if (maxSize <= 0) {
                        session.offset = 1048576;
                    } else if (maxSize > 1048576) {
                        session.offset = 1048576;
                    }
                } else {
                    session.offset = 1048576;
                }
            } else {
                session.offset = 1048576;
            }
            // Once priority is 1, the header is not checked again for the rest of the session.
            // With capacity 2, checkServerAuth runs even when there is no challenge.
            if (session.priority != 1) {
                if (session.capacity != 2) {
                    if (target.challenge != null) {
                        session.priority = checkServerAuth(target);
                    } else {
                        Logger2.info("Not Used Server Authentication");
                        int priority = session.priority;
                        // A header without a challenge moves priority to -9. If priority was
                        // already -7 or -9, it moves to -1 instead, so a repeat answers "401"
                        // rather than "407".
                        if (priority != -7 && priority != -9) {
                            session.priority = -9;
                        } else {
                            session.priority = -1;
                        }
                    }
                } else {
                    session.priority = checkServerAuth(target);
                }
            }
            // The header status follows priority: 1 gives "200" when capacity is 2 and "212"
            // otherwise, -9 gives "407" and anything else gives "401". Only the success path saves
            // capacity to the profile, and a failed save is only logged.
            int priority = session.priority;
            if (priority == 1) {
                int capacity = session.capacity;
                if (capacity == 2) {
                    session.realm = "200";
                } else {
                    session.realm = "212";
                }
                try {
                    ProfileConfig profile = ConnectionSettings.createProfile();
                    profile.value = capacity;
                    ConnectionSettings.saveProfile(profile);
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
            } else if (priority == -9) {
                session.realm = "407";
            } else {
                session.realm = "401";
            }
            // The header status uses command ID 0 and is queued in session.cookies with the other
            // replies.
            Reply reply = ReplyFactory.createReply(session, 0, "SyncHdr", session.method, session.uri, session.realm);
            HeaderMap.add(session.cookies, reply);
        } else if ("Status".compareTo(command.serverUrl) == 0) {
            Reply reply = command.response;
            ParseState session = parseState;
            if ("401".compareTo(reply.code) == 0) {
                // bytesRead records the client-side auth result: -7 after a 401 and 1 after an
                // accepted 212 or 200. index is set to 3 only when the 401 is for SyncHdr and has
                // no challenge.
                session.bytesRead = -7;
                Logger2.error("Client invalid credential(401)");
                if ("SyncHdr".compareTo(reply.cmdName) == 0 && reply.auth == null) {
                    Logger2.error("SyncHdr Status 401. and No Chal");
                    session.index = 3;
                }
            } else if ("212".compareTo(reply.code) == 0) {
                session.bytesRead = 1;
            } else if ("200".compareTo(reply.code) == 0 && "SyncHdr".compareTo(reply.cmdName) == 0) {
                // session.size still holds the auth type from an earlier challenge, because this
                // reply's challenge is applied only further down. Under MAC auth (size 2), a 200
                // counts as accepted only when the reply itself carries a challenge.
                if (session.size == 2) {
                    if (reply.auth != null) {
                        session.bytesRead = 1;
                    }
                } else {
                    session.bytesRead = 1;
                }
                Logger2.debug("Client Authorization Accepted (Catch 200)");
            } else if ("213".compareTo(reply.code) == 0) {
                Logger2.debug("received Status 'buffered' cmd " + reply.cmdId);
                Logger2.error("can't find cached results can't send multi-messaged");
            }
            // A challenge in any Status reply switches the auth type: md5 sets size 1, MAC sets
            // size 2 and basic sets size 0. The nonce is stored in AAuthData and the type in
            // AAuthPref. A challenge of any other type changes nothing.
            AuthCredential challenge = reply.auth;
            if (challenge != null) {
                // challenge.type must be non-null, since compareTo is called on the literal with
                // it as the argument.
                if ("calnezo:auth-md5".compareTo(challenge.type) == 0) {
                    session.size = 1;
                    ConnectionSettings.setAuthType(1);
                    if ("b64".compareTo(reply.auth.encoding) == 0) {
                        String path = itemQueue.dataDir.concat("/AAuthData");
                        writeNodeData(reply.auth.nonce, path);
                        // With "b64" encoding, sendBuffer holds the decoded bytes. Otherwise it
                        // holds the nonce text in the platform default charset, so the nonce must
                        // be non-null on that path.
                        byte[] decoded = AuthUtils.decodeBase64(reply.auth.nonce);
                        session.sendBuffer = new byte[decoded.length];
                        System.arraycopy(decoded, 0, session.sendBuffer, 0, decoded.length);
                        String decodedText = new String(session.sendBuffer, Charset.defaultCharset());
                        Logger2.info("receive nextNonce:" + reply.auth.nonce + "B64 decode String(ws.nextNonce):" + decodedText);
                    } else {
                        Logger2.debug("!B64");
                        writeStringNode(itemQueue.dataDir.concat("/AAuthData"), reply.auth.nonce);
                        session.sendBuffer = reply.auth.nonce.getBytes(Charset.defaultCharset());
                    }
                    String nonce = reply.auth.nonce;
                    // The profile keeps the raw nonce as received, before decoding. An empty nonce
                    // leaves the stored profile nonce unchanged.
                    if (!TextUtils.isEmpty(nonce)) {
                        try {
                            ProfileConfig profile = ConnectionSettings.createProfile();
                            profile.nonce = nonce;
                            ConnectionSettings.saveProfile(profile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                    }
                    writeStringNode(itemQueue.prefDir.concat("/AAuthPref"), reply.auth.type);
                } else if ("calnezo:auth-MAC".compareTo(reply.auth.type) == 0) {
                    session.size = 2;
                    ConnectionSettings.setAuthType(2);
                    if ("b64".compareTo(reply.auth.encoding) == 0) {
                        String path = itemQueue.dataDir.concat("/AAuthData");
                        writeNodeData(reply.auth.nonce, path);
                        byte[] decoded = AuthUtils.decodeBase64(reply.auth.nonce);
                        session.sendBuffer = new byte[decoded.length];
                        System.arraycopy(decoded, 0, session.sendBuffer, 0, decoded.length);
                        Logger2.info("B64 decode nextNonce".concat(new String(session.sendBuffer, Charset.defaultCharset())));
                    } else {
                        writeStringNode(itemQueue.dataDir.concat("/AAuthData"), reply.auth.nonce);
                        session.sendBuffer = reply.auth.nonce.getBytes(Charset.defaultCharset());
                    }
                    String nonce = reply.auth.nonce;
                    if (!TextUtils.isEmpty(nonce)) {
                        try {
                            ProfileConfig profile = ConnectionSettings.createProfile();
                            profile.nonce = nonce;
                            ConnectionSettings.saveProfile(profile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                    }
                    writeStringNode(itemQueue.prefDir.concat("/AAuthPref"), reply.auth.type);
                } else if ("calnezo:auth-basic".compareTo(reply.auth.type) == 0) {
                    session.size = 0;
                    ConnectionSettings.setAuthType(0);
                    writeStringNode(itemQueue.prefDir.concat("/AAuthPref"), reply.auth.type);
                }
            }
        } else if ("Get".compareTo(command.serverUrl) == 0) {
            handleGet(command.buffer, inAtomic);
        } else if ("Exec".compareTo(command.serverUrl) == 0) {
            handleExec(command.authRequest);
        } else {
            int compareTo1 = "Alert".compareTo(command.serverUrl);
            String text = null;
            if (compareTo1 == 0) {
                SyncAlertCommand alertCommand = command.alert;
                ParseState session = parseState;
                // pendingCount stays 3 for 1223 and for the UI alerts, and becomes 1 when the
                // alert is answered immediately. An empty label leaves result at -1.
                session.pendingCount = 3;
                if (!TextUtils.isEmpty(alertCommand.label)) {
                    Logger2.debug("Code " + alertCommand.label);
                    // While the server is not authenticated, every alert is answered with the
                    // header's auth status. Inside an Atomic block it gets "215" instead of being
                    // run.
                    if (session.priority != 1) {
                        Reply reply = ReplyFactory.createReply(session, alertCommand.sourceId, "Alert", null, null, session.realm);
                        HeaderMap.add(session.cookies, reply);
                        session.pendingCount = 1;
                        result = 0;
                    } else if (inAtomic) {
                        Reply reply = ReplyFactory.createReply(session, alertCommand.sourceId, "Alert", null, null, "215");
                        HeaderMap.add(session.cookies, reply);
                        session.pendingCount = 1;
                        result = 0;
                    } else if ("1222".compareTo(alertCommand.label) == 0) {
                        session.finished = true;
                        Reply reply = ReplyFactory.createReply(session, alertCommand.sourceId, "Alert", null, null, "200");
                        HeaderMap.add(session.cookies, reply);
                        session.pendingCount = 1;
                        result = 0;
                    } else if ("1100".compareTo(alertCommand.label) == 0 || "1101".compareTo(alertCommand.label) == 0 || "1102".compareTo(alertCommand.label) == 0
                            || "1103".compareTo(alertCommand.label) == 0 || "1104".compareTo(alertCommand.label) == 0) {
                        // Any previous request body is cleared and replaced, so each UI alert
                        // starts with empty text and 32 empty item slots.
                        RequestBody oldBody = session.requestBody;
                        if (oldBody != null) {
                            oldBody.first = null;
                            oldBody.second = null;
                            for (int n = 0; n < oldBody.count; n++) {
                                ((String[]) oldBody.items)[n] = null;
                            }
                            session.requestBody = null;
                        }
                        if (session.requestBody == null) {
                            RequestBody newBody = new RequestBody(0);
                            newBody.items = new String[32];
                            newBody.first = new HeaderParser();
                            newBody.second = new HeaderParser();
                            newBody.first = RetailSupportHelper.createDefaultConfig();
                            newBody.second = RetailSupportHelper.createDefaultConfig();
                            session.requestBody = newBody;
                        }
                        String alertType = alertCommand.label;
                        Logger2.debug("pType " + alertType);
                        if ("1100".compareTo(alertType) != 0 && "1101".compareTo(alertType) != 0 && "1102".compareTo(alertType) != 0
                                && "1103".compareTo(alertType) != 0) {
                            "1104".compareTo(alertType);
                        }
                        RetailSupportHelper extras = alertCommand.extras;
                        ReplaceItem item = (ReplaceItem) extras.first;
                        ItemData itemData = item.item;
                        if (itemData != null) {
                            text = FotaUtils.charsToString(itemData);
                            Logger2.info("str = " + text);
                        } else {
                            Logger2.debug("str = NULL");
                        }
                        // In this branch the label is always one of 1100 to 1104, so an empty
                        // first item falls back to "MINDT=30".
                        if (TextUtils.isEmpty(text)) {
                            if ("1100".compareTo(alertCommand.label) != 0 && "1101".compareTo(alertCommand.label) != 0 && "1102".compareTo(alertCommand.label) != 0
                                    && "1103".compareTo(alertCommand.label) != 0 && "1104".compareTo(alertCommand.label) != 0) {
                                ItemData fallback = item.item;
                                if (fallback != null) {
                                    char[] chars = (char[]) fallback.chars;
                                    if (chars != null) {
                                        text = String.valueOf(chars);
                                    }
                                }
                            } else {
                                text = "MINDT=30";
                            }
                        }
                        String option = AuthUtils.parseUicOption(text, session.requestBody);
                        // When there is no second item, item still refers to the first one. In
                        // that case its text replaces what parseUicOption returned.
                        RetailSupportHelper next = (RetailSupportHelper) extras.second;
                        if (next != null) {
                            item = (ReplaceItem) next.first;
                        }
                        ItemData nextData = item.item;
                        if (nextData != null) {
                            option = FotaUtils.charsToString(nextData);
                        }
                        if (TextUtils.isEmpty(option)) {
                            ItemData fallback = item.item;
                            if (fallback != null) {
                                char[] chars = (char[]) fallback.chars;
                                if (chars != null) {
                                    option = String.valueOf(chars);
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(option)) {
                            RequestBody body = session.requestBody;
                            HeaderParser parser = (HeaderParser) body.first;
                            int length = option.length();
                            // The recorded capacity grows to fit the appended text. For example,
                            // count 5 plus "abc" raises length to at least 8, and count becomes 8.
                            int required = parser.count + length;
                            if (parser.length < required) {
                                String previous = parser.text;
                                parser.length = required;
                                parser.text = previous;
                            }
                            parser.text = StringConcat.join(new StringBuilder(), parser.text, option);
                            parser.count += length;
                            body.first = parser;
                        }
                        // Only 1103 and 1104 collect the items after the second one as choices.
                        // Empty values are skipped, and anything beyond the 32 slots is dropped.
                        // code is used here as the slot counter and is overwritten by result
                        // afterwards.
                        if ("1103".compareTo(alertCommand.label) == 0 || "1104".compareTo(alertCommand.label) == 0) {
                            if (next != null) {
                                for (RetailSupportHelper node = (RetailSupportHelper) next.second; node != null; node = (RetailSupportHelper) node.second) {
                                    ReplaceItem nodeItem = (ReplaceItem) node.first;
                                    ItemData nodeData = nodeItem.item;
                                    if (nodeData != null) {
                                        option = FotaUtils.charsToString(nodeData);
                                    }
                                    if (TextUtils.isEmpty(option)) {
                                        ItemData fallback = nodeItem.item;
                                        if (fallback != null) {
                                            char[] chars = (char[]) fallback.chars;
                                            if (chars != null) {
                                                option = String.valueOf(chars);
                                            }
                                        }
                                    }
                                    String[] items = (String[]) session.requestBody.items;
                                    if (!TextUtils.isEmpty(option) && code < items.length) {
                                        items[code] = option;
                                        code++;
                                    }
                                }
                            }
                            session.requestBody.count = code;
                        }
                        // Only one UI alert is kept at a time. The earlier copy is released before
                        // the new one is stored, and -4 tells the caller that a UI alert is
                        // pending.
                        SyncAlertCommand previousAlert = session.codec;
                        if (previousAlert != null) {
                            FotaUtils.releaseAlert(previousAlert);
                        }
                        session.codec = new SyncAlertCommand();
                        FotaUtils.copyMessage(session.codec, alertCommand);
                        result = -4;
                    } else if ("1223".compareTo(alertCommand.label) == 0) {
                        result = 1;
                    } else {
                        session.pendingCount = 1;
                        result = 0;
                    }
                } else {
                    Logger2.debug("alert->data is NULL");
                }
            } else {
                if ("Add".compareTo(command.serverUrl) == 0) {
                    return handleAdd(command.addCmd, inAtomic, null);
                }
                if ("Replace".compareTo(command.serverUrl) == 0) {
                    return handleReplace(command.dataTree, inAtomic, null);
                }
                if ("Copy".compareTo(command.serverUrl) == 0) {
                    handleCopy(command.alert2, inAtomic, null);
                    // code is still 0 here, so Copy and Delete always report success whatever
                    // their handlers did.
                    return code;
                }
                if ("Delete".compareTo(command.serverUrl) == 0) {
                    handleDelete(command.deleteCmd, inAtomic, null);
                    return code;
                }
                if ("Atomic_Start".compareTo(command.serverUrl) != 0) {
                    if ("Sequence_Start".compareTo(command.serverUrl) == 0) {
                        // keepAlive stays true for the whole sequence. If the sequence returns -4
                        // (a pending UI alert), keepAlive is left set.
                        state.keepAlive = true;
                        code = processSequence(command.bodyNode);
                        if (code == -4) {
                            return code;
                        }
                        state.keepAlive = false;
                        return code;
                    }
                    Logger2.error("Unknown Command" + command.serverUrl);
                    return -6;
                }
                // gzip marks that an Atomic block is in progress, and eof is cleared so it reports
                // only failures from this block. The tree is saved first so the restore below has
                // something to load. A failed save is only logged.
                state.gzip = true;
                state.eof = false;
                try {
                    ObjectHolder.saveTree(state.context.store);
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
                SyncCommandBlock atomicBlock = command.atomic;
                ParseState session = parseState;
                if (atomicBlock != null) {
                    HeaderMap commands = atomicBlock.settings;
                    if (commands != null) {
                        int processed = processAtomic(atomicBlock, commands);
                        if (processed >= 0) {
                            // The processed count is added to errorCode. A result of -1 from
                            // processAtomic leaves result at -1 and does not touch errorCode.
                            session.errorCode += processed;
                            result = 0;
                        }
                    }
                }
                // A failed atomic block restores the saved tree
                if (state.eof) {
                    // The whole context is replaced before loading, so nothing written by the
                    // failed block survives.
                    state.context = null;
                    state.context = new TreeContext();
                    ObjectHolder.loadTree(state.context.store);
                }
                state.gzip = false;
            }
            code = result;
        }
        return code;
    }

    /**
     * Runs one Atomic block in two passes. The first pass only decides the block's status. The
     * second pass executes or rejects each command. It returns 1 plus the number of commands
     * actually handled, so two successful Adds give 3. It returns -1 as soon as an Add or Replace
     * fails, and in that case block.settings is not released.
     */
    public final int processAtomic(SyncCommandBlock block, HeaderMap commands) throws TreeException {
        ParseState state = parseState;
        HeaderMap.rewind(commands);
        DmCommandHandler entry = (DmCommandHandler) HeaderMap.next(commands);
        // A nested Atomic_Start, or a command named exactly "GET" in upper case, makes the whole
        // block answer "507" with bodyMarker 2. "Get" in mixed case does not trip this check.
        int allowed = 1;
        for (; entry != null; entry = (DmCommandHandler) HeaderMap.next(commands)) {
            if ("Atomic_Start".compareTo(entry.serverUrl) == 0 || "GET".compareTo(entry.serverUrl) == 0) {
                allowed = 0;
            } else {
                Logger2.debug("");
            }
        }
        Reply reply;
        if (allowed != 0) {
            reply = ReplyFactory.createReply(state, block.count, "Atomic", null, null, "200");
            state.bodyMarker = 1;
        } else {
            reply = ReplyFactory.createReply(state, block.count, "Atomic", null, null, "507");
            state.bodyMarker = 2;
        }
        HeaderMap.add(state.cookies, reply);
        HeaderMap.rewind(commands);
        DmCommandHandler current = (DmCommandHandler) HeaderMap.next(commands);
        int processed = 1;
        for (; current != null; current = (DmCommandHandler) HeaderMap.next(commands)) {
            // Once eof is set, no later command in the block runs. Each one gets "215" with its
            // target URI, or "404" when it has no URI, and none of them adds to the processed
            // count.
            if (state.eof) {
                if ("Get".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.buffer.target.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.buffer.itemId, "Get", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.buffer.itemId, "Get", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Exec".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.authRequest.meta.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.authRequest.itemId, "Exec", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.authRequest.itemId, "Exec", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Add".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.addCmd.meta.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.addCmd.itemId, "Add", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.addCmd.itemId, "Add", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Delete".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.deleteCmd.meta.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.deleteCmd.itemId, "Delete", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.deleteCmd.itemId, "Delete", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Replace".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.dataTree.meta.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.dataTree.itemId, "Replace", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.dataTree.itemId, "Replace", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Copy".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.alert2.meta.first;
                    if (!TextUtils.isEmpty(item.uri)) {
                        reply = ReplyFactory.createReply(state, current.alert2.itemId, "Copy", null, item.uri, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.alert2.itemId, "Copy", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else {
                    Logger2.debug("unknown command");
                }
            } else {
                if ("Get".compareTo(current.serverUrl) == 0) {
                    handleGet(current.buffer, true);
                } else if ("Exec".compareTo(current.serverUrl) == 0) {
                    handleExec(current.authRequest);
                    // The block's own reply is passed to the handlers and checked for "507" after
                    // each one. A "507" there sets eof, so every remaining command is rejected and
                    // the caller restores the saved tree.
                    if ("507".compareTo(reply.code) == 0) {
                        state.eof = true;
                    }
                } else if ("Add".compareTo(current.serverUrl) == 0) {
                    int addResult = handleAdd(current.addCmd, true, reply);
                    if ("507".compareTo(reply.code) == 0) {
                        state.eof = true;
                    }
                    if (addResult != 0) {
                        Logger2.error("Add failed");
                        return -1;
                    }
                } else if ("Delete".compareTo(current.serverUrl) == 0) {
                    handleDelete(current.deleteCmd, true, reply);
                    if ("507".compareTo(reply.code) == 0) {
                        state.eof = true;
                    }
                } else if ("Replace".compareTo(current.serverUrl) == 0) {
                    int replaceResult = handleReplace(current.dataTree, true, reply);
                    if ("507".compareTo(reply.code) == 0) {
                        state.eof = true;
                    }
                    if (replaceResult != 0) {
                        Logger2.error("Replace failed");
                        return -1;
                    }
                } else {
                    if ("Copy".compareTo(current.serverUrl) != 0) {
                        if ("Atomic_Start".compareTo(current.serverUrl) == 0) {
                            // eof is set before the nested block is processed. Every command
                            // inside the nested block therefore gets a 215/404 reply, and the
                            // nested block is not counted.
                            state.eof = true;
                            SyncCommandBlock nested = current.atomic;
                            processAtomic(nested, nested.settings);
                            continue;
                        }
                        Logger2.error("unknown command");
                        continue;
                    }
                    handleCopy(current.alert2, true, reply);
                    if ("507".compareTo(reply.code) == 0) {
                        state.eof = true;
                    }
                }
                processed++;
            }
        }
        HeaderMap.release(block.settings);
        return processed;
    }
}
