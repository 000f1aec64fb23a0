package app.dm.session;

import android.text.TextUtils;

import app.broadcast.BroadcastSender;
import app.container.HeaderMap;
import app.dispatch2.ResponseHolder;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.queue.ItemQueue;
import app.sync.auth.ParseState;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;

import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;

import fota.FotaConstants;
import fota.FotaSettings;

/**
 * Handles the server commands of a device management session. parseState and itemQueue are static,
 * so every instance shares one session state. The instance fields describe a single command, and
 * serverUrl holds its name.
 */
public class DmCommandHandler {

    public static String currentText = "";
    public static int firstCount;
    public static int secondCount;
    public static ParseState parseState;
    public static ItemQueue itemQueue;
    public String serverUrl;
    public boolean enabled;
    public ListRequest listRequest;
    public Reply response;
    public ReplaceCommand replaceCommand;
    public CommandTarget commandTarget;
    public SyncItemCommand itemCommand;
    public SyncAlertCommand alertCommand;
    public SyncItemCommand otherItemCommand;
    public SyncCommandBlock atomic;
    public SyncCommandBlock bodyNode;
    public ResponseHolder responseHolder;

    /**
     * Answers an Exec command. Each item in the linked list (first is the item, second the next
     * link) queues one status reply in parseState.cookies. Checks run in this order: priority,
     * empty URI 404, missing node 404, isNonceMismatch false 405, leaf node 405, permission 4
     * denied 425, path walk 425, URI name 406.
     */
    public final void handleExec(SyncItemCommand aExecCommand) {

        ReplaceItem replaceItem;
        String temp;

        TreeContext omci = parseState.context;
        TreeNode dpNode, dnExistingNode;

        RetailSupportHelper target = aExecCommand.meta;
        nextItem:
        while (target != null) {
            replaceItem = (ReplaceItem) target.first;

            // When priority is not 1 the item is not run, and the reply status is taken from
            // parseState.realm.
            if (parseState.priority != 1) {
                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                Reply reply;
                if (!TextUtils.isEmpty(replaceItem.locUri)) {
                    reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, parseState.realm);
                } else {
                    reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, null, parseState.realm);
                }
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            if (TextUtils.isEmpty(replaceItem.locUri)) {
                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                String szStatusCode = "404";
                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, null, szStatusCode);
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            // find node
            temp = (replaceItem.locUri);
            dpNode = ObjectHolder.findNode(omci.store, temp);
            if (dpNode == null) {

                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                String szStatusCode = "404";
                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }


            if (!isNonceMismatch(replaceItem.locUri)) {
                String szStatusCode = "405";
                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            if (isLeafNode(replaceItem.locUri, omci)) {
                String szStatusCode = "405";
                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            // execute permission needed
            if (!TreeUtils.checkPermission(omci, dpNode, 4)) {
                String szStatusCode = "425";
                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                HeaderMap.add(parseState.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;

            }

            if (!TextUtils.isEmpty(replaceItem.locUri)) {
                Logger2.debug(replaceItem.locUri);

                {
                    String uri = (replaceItem.locUri);

                    dnExistingNode = (TreeNode) omci.store.primary;
                    String foundNodeName;
                    String strpath;

                    String temp2 = uri;
                    String triplet = omci.label;
                    int pos;
                    // Only the first slash splits here. A URI with no slash leaves strpath null,
                    // so the walk below is skipped and the URI goes straight to the name checks.
                    if ((pos = temp2.indexOf("/")) >= 0) {
                        foundNodeName = temp2.substring(0, pos);
                        strpath = temp2.substring(pos + 1);
                    } else {
                        foundNodeName = null;
                        strpath = null;
                    }
                    Logger2.debug("strnodename :" + foundNodeName + ", ptr :" + strpath);

                    String nodeTemp = foundNodeName;
                    String strptr = strpath;

                    // Walk example: "./FUMO/Update" splits into "." and "FUMO/Update". The "."
                    // restarts at the root, then "FUMO" is looked up as its child. The walk stops
                    // once the remainder "Update" has no slash, so the last segment is never
                    // looked up here; findNode above already matched the whole URI.
                    int pos2;
                    boolean bSlashNodeSeen = false;
                    // walk the path segment by segment from the root node
                    while ((!TextUtils.isEmpty(strptr))) {

                        // An empty segment comes from a leading or doubled slash and is replaced
                        // by the next segment. The first time the remainder starts with '/' or
                        // '.', the empty name falls through instead, and the slash is marked as
                        // seen.
                        if ((TextUtils.isEmpty(nodeTemp))) {
                            if (bSlashNodeSeen || strptr.charAt(0) != '/' && strptr.charAt(0) != '.') {
                                if ((pos2 = strptr.indexOf("/")) >= 0) {
                                    nodeTemp = strptr.substring(0, pos2);
                                    strptr = strptr.substring(pos2 + 1);
                                    Logger2.debug("strnodename :" + nodeTemp + ", ptr :" + strptr);
                                }
                                continue;
                            }
                            bSlashNodeSeen = true;
                        }

                        if ((TextUtils.isEmpty(strptr))) {
                            foundNodeName = nodeTemp;
                            strpath = strptr;
                        }

                        // Leaving this block, either by a failed child lookup or by a failed
                        // permission check, falls through to the 425 reply. Only the break and
                        // continue statements skip that reply.
                        checkNode:
                        {
                            if (!nodeTemp.equals(".")) {
                                dnExistingNode = ObjectHolder.findChild(omci.store, nodeTemp, dnExistingNode);
                                if ((dnExistingNode) == null) break checkNode;
                            } else {
                                dnExistingNode = (TreeNode) omci.store.primary;
                            }

                            if (!TextUtils.isEmpty(strptr) || TreeUtils.checkPermissionRecursive(dnExistingNode, 4, triplet)) {
                                if ((pos2 = strptr.indexOf("/")) >= 0) {
                                    nodeTemp = strptr.substring(0, pos2);
                                    strptr = strptr.substring(pos2 + 1);
                                    Logger2.debug("strnodename :" + nodeTemp + ", ptr :" + strptr);
                                    continue;
                                }
                                break;
                            }
                        }

                        // missing node or no permission on the path
                        String szStatusCode = "425";
                        Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                        HeaderMap.add(parseState.cookies, reply);
                        target = (RetailSupportHelper) target.second;
                        continue nextItem;
                    }


                    // The URI must contain /Download, /DownloadAndUpdate or /Update. Anything else
                    // is answered 406 with progress and result reset.
                    if (!replaceItem.locUri.contains("/DownloadAndUpdate")) {
                        if ((!replaceItem.locUri.contains("/Download"))) {
                            if ((!replaceItem.locUri.contains("/Update"))) {
                                Logger2.debug("Node is not existed");

                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);
                                String szStatusCode = "406";
                                Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                                HeaderMap.add(parseState.cookies, reply);
                                target = (RetailSupportHelper) target.second;
                                continue;
                            }
                        }
                    }


                    if ((replaceItem.locUri.contains("/Update"))) {
                        FotaConstants.setAction(1);

                    } else if ((replaceItem.locUri.contains("/DownloadAndUpdate"))) {
                        FotaConstants.setAction(1);

                    } else if ((replaceItem.locUri.contains("/Download"))) {
                        FotaConstants.setAction(1);
                    } else {
                        FotaConstants.setAction(0);
                    }

                    // The correlator is saved only when the command data is non-empty. A failed
                    // save is logged and the Exec continues.
                    if (!TextUtils.isEmpty((String) aExecCommand.data)) {
                        String tecCorr = (String) aExecCommand.data;
                        try {
                            FotaSettings configFile = FotaConstants.getSettings();
                            configFile.correlator = tecCorr;
                            FotaConstants.saveSettings(configFile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                        Logger2.info("szCorrelator = " + tecCorr);
                    }

                    // The flag is set only when the item data is the single character O in either
                    // case. Missing data or content clears it.
                    if (replaceItem.itemData != null) {
                        if (replaceItem.itemData.content != null) {
                            if ("O".equals(String.valueOf((char[]) (replaceItem.itemData.content))) || "o".equals(String.valueOf((char[]) (replaceItem.itemData.content)))) {
                                FotaConstants.setFlag(true);
                            } else {
                                FotaConstants.setFlag(false);
                            }
                        } else {
                            FotaConstants.setFlag(false);
                        }
                    } else {
                        FotaConstants.setFlag(false);
                    }

                    // With any update state other than 1, only the state is logged and no reply is
                    // queued for this item.
                    int updateState = FotaConstants.getUpdateState();
                    if (updateState == 1) {
                        Logger2.debug("Set UpdateFWVer : ");
                        try {
                            FotaSettings configFile = FotaConstants.getSettings();
                            // fwVersion is cleared before the separator is checked, even when the
                            // reply ends up 406 or 500.
                            configFile.fwVersion = "";
                            FotaConstants.saveSettings(configFile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }

                        // reply depends on the update mechanism
                        switch (parseState.separator) {

                            // The separator picks the status: 0, 2 and 3 give 202, 1 gives 406,
                            // and any other value gives 500. Cases 3 and 2 save the URI in the
                            // settings before replying.
                            case 0:
                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);
                                String szStatusCode = "202";
                                // response keeps the last reply queued in this switch, while the
                                // other branches of this method use locals.
                                response = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode);
                                HeaderMap.add(parseState.cookies, response);
                                Logger2.debug("Mechanism is XDM_FOTA_MECHANISM_NONE");
                                break;

                            case 3:
                                String locUri = (replaceItem.locUri);
                                try {
                                    FotaSettings configFile = FotaConstants.getSettings();
                                    configFile.locUri = locUri;
                                    FotaConstants.saveSettings(configFile);
                                } catch (Exception e) {
                                    Logger2.error(e.toString());
                                }
                                int nStatus = FotaConstants.getNStatus();
                                BroadcastSender.send(nStatus, "nStatus");

                                // The status is broadcast before it is checked. A status of 251
                                // starts progress at 50, and any other value starts it at 10.
                                if (nStatus == 251) {
                                    FotaConstants.setProgress(50);
                                } else {
                                    FotaConstants.setProgress(10);
                                }
                                Logger2.debug("Mechanism is XDM_FOTA_MECHANISM_ALTERNATIVE_DOWNLOAD");

                                response = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, "202");
                                HeaderMap.add(parseState.cookies, response);
                                break;

                            case 2:
                                FotaConstants.setProgress(10);

                                String locUriStr = (replaceItem.locUri);
                                try {
                                    FotaSettings configFile = FotaConstants.getSettings();
                                    configFile.locUri = locUriStr;
                                    FotaConstants.saveSettings(configFile);
                                } catch (Exception e) {
                                    Logger2.error(e.toString());
                                }
                                Logger2.debug("Mechanism is XDM_FOTA_MECHANISM_ALTERNATIVE");

                                response = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, "202");
                                HeaderMap.add(parseState.cookies, response);

                                break;
                            case 1:
                                FotaConstants.setResult(0);
                                FotaConstants.setProgress(0);
                                String szStatusCode2 = "406";
                                response = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, szStatusCode2);
                                HeaderMap.add(parseState.cookies, response);
                                break;
                            default:
                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);

                                String sStatusCode3 = "500";
                                response = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, replaceItem.locUri, sStatusCode3);
                                HeaderMap.add(parseState.cookies, response);
                                Logger2.debug("Mechanism is");
                                break;
                        }
                    } else {
                        String svalue = String.valueOf(updateState);

                        Logger2.debug(svalue);
                    }
                }

                target = (RetailSupportHelper) target.second;
                continue;
            }

            Logger2.debug("Error item->target->pLocURI is NULL");
            FotaConstants.setResult(0);
            FotaConstants.setProgress(0);
            String sStatusCode4 = "403";
            Reply reply = ReplyFactory.createReply(parseState, aExecCommand.itemId, "Exec", null, null, sStatusCode4);
            HeaderMap.add(parseState.cookies, reply);

            target = (RetailSupportHelper) target.second;
        }
    }


    /**
     * Processes a Sequence block and the commands nested in it.
     **/
    public final int processSequence(SyncCommandBlock coBlock) throws TreeException {
        ParseState state = parseState;
        int result;

        if (coBlock == null) {
            return -1;
        }

        // Inside a nested batch no Sequence reply is queued here. At top level, a 200 reply is
        // queued before the nested commands run.
        if (!state.chunked) {
            Reply command = ReplyFactory.createReply(state, coBlock.count,
                    "Sequence", null, null, "200");
            HeaderMap.add(state.cookies, command);
        }

        HeaderMap nestedCommandsOid = coBlock.settings;
        if (nestedCommandsOid != null) {
            result = processCommands(nestedCommandsOid);

            // A result of -4 means paused and is passed through unchanged. Any other negative
            // result becomes -1, and zero or above is returned as is.
            if (result == -4) {
                return -4;

            } else if (result < 0) {
                return -1;
            }
        } else {
            return -1;
        }
        return result;
    }


    /**
     * Processes the commands of a nested batch.
     *
     * @param batch
     * @return
     */
    public final int processCommands(HeaderMap batch) throws TreeException {
        ParseState state = parseState;
        DmCommandHandler command;
        int result = 0;
        int size;

        HeaderMap.reset(batch);
        command = (DmCommandHandler) HeaderMap.next(batch);

        if (command != null) {
            // chunked marks a nested batch in progress. While it is set, processSequence queues no
            // Sequence reply of its own, and runCommandLoop resumes from extraHeaders instead of
            // trailers.
            state.chunked = true;
        }


        while (command != null) {
            // Plain commands add one to errorCode. An atomic block adds the count returned by
            // processAtomic instead.
            if (("Get".compareTo(command.serverUrl)) == 0 ||
                    ("Exec".compareTo(command.serverUrl)) == 0 ||
                    ("Alert".compareTo(command.serverUrl)) == 0 ||
                    ("Add".compareTo(command.serverUrl)) == 0 ||
                    ("Replace".compareTo(command.serverUrl)) == 0 ||
                    ("Copy".compareTo(command.serverUrl)) == 0 ||
                    ("Delete".compareTo(command.serverUrl)) == 0) {
                state.errorCode++;
            }

            if (("Atomic_Start").compareTo(command.serverUrl) == 0) {
                Logger2.debug("Atomic_Start");
                // With gzip set by runCommandLoop, the atomic block is run here. Otherwise it goes
                // through processCommand with the atomic flag true.
                if (state.gzip) {

                    SyncCommandBlock atomicCommand = command.atomic;

                    ParseState psm = parseState;

                    if (atomicCommand != null) {
                        HeaderMap nestedCommandsOid = atomicCommand.settings;
                        if (nestedCommandsOid != null) {
                            size = processAtomic(atomicCommand, nestedCommandsOid);
                            if (size >= 0) {
                                psm.errorCode += size;
                                result = 0;
                            } else {
                                result = -1;
                            }
                        } else {
                            result = -1;
                        }
                    } else {
                        result = -1;
                    }

                } else {
                    result = processCommand(command, true);
                }
            } else if (("Sequence_Start").compareTo(command.serverUrl) == 0) {

                Logger2.debug("Sequence_Start");
                // With keepAlive set by runCommandLoop, the sequence body is run here. Otherwise
                // it goes through processCommand.
                if (state.keepAlive) {

                    result = processSequence(command.bodyNode);

                } else {
                    result = processCommand(command, false);
                }
            } else {
                result = processCommand(command, false);
            }

            command = (DmCommandHandler) HeaderMap.next(batch);
            HeaderMap.remove(batch);


            if (result == -4) {
                // A paused command keeps the rest of this batch in extraHeaders with chunked still
                // true. runCommandLoop then resumes this batch before it returns to the top-level
                // list.
                state.extraHeaders = batch; // Save for resume
                return -4;
            }
            else if (result == 1) {
                return result;
            }
            else if (result != 0) {
                Logger2.error("Processing failed");
                return -1;
            }
        }

        // Only a fully processed batch is closed and clears chunked.
        HeaderMap.close(batch);
        state.chunked = false;
        return result;
    }


    // OMA-DM protocol handling
    public final int runCommandLoop() throws TreeException {
        int result;
        boolean gzip = false;
        ParseState state = parseState;
        DmCommandHandler command, current, next;
        HeaderMap batch;

        // Setting flags to 0 guarantees the outer loop runs, since it only stops at 3.
        if (state.pendingCount == 1) {
            state.flags = 0;
            state.contentLength = 1;
        }

        // Process each server command in turn until finished or paused
        while (state.flags != 3) {

            if (!state.chunked) {

                batch = state.trailers;
                HeaderMap.reset(batch);
                command = (DmCommandHandler) HeaderMap.next(batch);

            } else {

                batch = state.extraHeaders;
                command = (DmCommandHandler) HeaderMap.peek(batch, 0);
                if (command != null) {
                    processCommands(state.extraHeaders);
                } else {
                    state.chunked = false;  // no nested commands left
                }
                if (!state.chunked) {

                    // Once the nested batch is done, the top-level list restarts from its head,
                    // skips the first entry and continues with the second.
                    batch = state.trailers;
                    HeaderMap.reset(batch);
                    current = (DmCommandHandler) HeaderMap.next(batch);
                    next = (DmCommandHandler) HeaderMap.next(batch);
                    HeaderMap.remove(batch);
                    command = next;

                }

            }


            // With no command left, the loop ends only when no codec is set. Otherwise a pending
            // alert is sent and the outer loop runs again.
            if (command == null) {
                if (state.codec == null) {
                    break;
                } else {
                    sendPendingAlert();
                }
            }


            while (command != null) // Loop while more server commands.
            {
                // Every top-level command, including Atomic_Start and Sequence_Start, adds one to
                // errorCode.
                if (("Get".compareTo(command.serverUrl)) == 0 ||
                        ("Exec".compareTo(command.serverUrl)) == 0 ||
                        ("Alert".compareTo(command.serverUrl)) == 0 ||
                        ("Add".compareTo(command.serverUrl)) == 0 ||
                        ("Replace".compareTo(command.serverUrl)) == 0 ||
                        ("Copy".compareTo(command.serverUrl)) == 0 ||
                        ("Delete".compareTo(command.serverUrl)) == 0 ||
                        ("Atomic_Start".compareTo(command.serverUrl)) == 0 ||
                        ("Sequence_Start".compareTo(command.serverUrl)) == 0) {
                    state.errorCode++;
                }

                Logger2.debug(command.serverUrl);

                if (command.atomic != null) {
                    state.gzip = true;
                    // The local gzip flag is not cleared below. Once an atomic command is seen,
                    // every later command in this call is processed with true.
                    gzip = true;
                } else if (command.bodyNode != null) {
                    state.keepAlive = true;
                }

                result = processCommand(command, gzip);
                // While a nested batch is still in progress, the top-level list is not advanced;
                // the next outer pass resumes the nested batch first.
                if (!state.chunked) {

                    command = (DmCommandHandler) HeaderMap.next(batch);
                    HeaderMap.remove(batch);
                }

                if (result == -4) {
                    Logger2.debug("XDM_RET_PAUSED_BECAUSE_UIC_COMMAND");
                    return -4;
                }

                // These per-command flags are cleared after every command, so the next one starts
                // outside atomic and sequence mode.
                state.eof = false;
                state.gzip = false;
                state.keepAlive = false;


                // Results 4 and 5 end the session. Setting flags to 3 stops the outer loop, and
                // the command count restarts at 0.
                if (result == 5 || result == 4) {
                    state.flags = 3;
                    state.errorCode = 0;
                    return result;
                }

                else if (result == 1) {
                    return result;
                } else if (result != 0) {
                    Logger2.error("Processing failed");
                    return -1;
                }
            }
            HeaderMap.close(batch);
        }

        HeaderMap.close(state.trailers);

        return 0;


    }  // end  runCommandLoop

};
