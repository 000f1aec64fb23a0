package app.dm.session;

import android.text.TextUtils;
import java.nio.charset.Charset;

import fota.FotaManager;
import files.FotaReader;
import app.fota.FotaUtils;
import app.dispatch2.ResponseHolder;
import app.log2.Logger2;
import app.galteto.util.ObjectHolder;
import payload.ItemData;
import queue.HeaderMap;
import app.sync.wbxml.AlertItem;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import tree.AclEntry;
import app.sync.auth.AuthUtils;
import app.sync.auth.ParseState;
import app.sync.auth.ProtocolSizeUtil;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;

// Handles Get and Replace requests on node properties, addressed as a node path followed by '?'.
public class DmCommandHandler {
    public static ParseState session;

    public CommandTarget header;
    public ListRequest buffer;
    public Reply response;

    public static int pendingCount;
    public static String statusText = "";
    public ResponseHolder dataItem;
    public String serverUrl;
    public boolean pending;

    public static void processCommand(String commandName, ReplaceItem request, Object context) {
        // Separate branches for Get (which is read-like) and Replace (write-like).

        ParseState currentSession = session;
        String rawPath = request.path;

        // Local result holders reused across command types.
        ResponseHolder planHead;
        Reply reply;

        if ("Get".compareTo(commandName) == 0) {
            ListRequest listRequest = (ListRequest) context;

            if (TextUtils.isEmpty(rawPath)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + rawPath);
            char[] pathBuf = new char[rawPath.length()];
            char separatorIdx = '?';
            String capabilityPart = AuthUtils.splitOnChar(rawPath.toCharArray(), separatorIdx, pathBuf);

            if (TextUtils.isEmpty(capabilityPart)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + capabilityPart);
            separatorIdx = '=';
            char[] operationBuf = new char[capabilityPart.length()];
            String operationPart = AuthUtils.splitOnChar(capabilityPart.toCharArray(), separatorIdx, operationBuf);

            if (TextUtils.isEmpty(operationPart)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + operationPart);
            TreeContext treeContext = currentSession.context;
            String nodePathWithOp = AuthUtils.bufferToString(pathBuf);
            TreeNode foundNode = ObjectHolder.findNode(treeContext.store, nodePathWithOp);

            if (foundNode == null) {
                reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "404");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            String subCommand = AuthUtils.bufferToString(operationBuf);
            if (subCommand != null && "list".compareTo(subCommand) == 0) {
                // List-mode Get: structure, structure with data, or a TNDS dump of the subtree.
                if (!isNonceMismatch(request.path)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "405");
                    HeaderMap.add(currentSession.cookies, reply);
                    return;
                }

                if (!TreeUtils.checkPermission(treeContext, foundNode, 8)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "425");
                    HeaderMap.add(currentSession.cookies, reply);
                    return;
                }

                if ("Struct".compareTo(operationPart) == 0) {
                    applyReplaceTree(listRequest, foundNode, false);
                } else if ("StructData".compareTo(operationPart) == 0) {
                    applyReplaceTree(listRequest, foundNode, true);
                } else if (operationPart.contains("TNDS")) {
                    // TNDS: write the subtree as XML to a temporary file, then read it back as the result.
                    ParseState refSession = session;
                    Logger2.debug("");

                    if (foundNode.prev == null) {
                        FotaManager.removeFile(261);
                        reply = ReplyFactory.createReply(session, listRequest.messageId, "Get", null, request.path, "404");
                        HeaderMap.add(session.cookies, reply);
                        return;
                    }

                    String[] tokens = operationPart.split("\\+");
                    int accessMask = 0;
                    String firstToken = tokens[0];
                    Logger2.debug("token : " + firstToken);

                    if (tokens.length > 1) {
                        for (int idx = 1; idx < (tokens.length); ++idx) {
                            // Bitfield: ACL=1, Format=2, Type=4, Value=8.
                            if ("ACL".compareTo(firstToken) == 0) {
                                accessMask |= 1;
                            } else if ("Format".compareTo(firstToken) == 0) {
                                accessMask |= 2;
                            } else if ("Type".compareTo(firstToken) == 0) {
                                accessMask |= 4;
                            } else if ("Value".compareTo(firstToken) == 0) {
                                accessMask |= 8;
                            }

                            firstToken = tokens[idx];
                        }
                    } else {
                        // No '+' list: the mask comes from the first '-' separated token.
                        String singleToken;
                        String[] singleArr = operationPart.split("-");
                        if (singleArr == null) {
                            accessMask = 15;
                        } else {
                            singleToken = singleArr[0];
                            Logger2.debug("token : " + singleToken);
                            if ("ACL".compareTo(singleToken) == 0) {
                                accessMask = 14;
                            } else if ("Format".compareTo(singleToken) == 0) {
                                accessMask = 13;
                            } else if ("Type".compareTo(singleToken) == 0) {
                                accessMask = 11;
                            } else if ("Value".compareTo(singleToken) == 0) {
                                accessMask = 7;
                            } else {
                                accessMask = 15;
                            }
                        }
                    }

                    FotaManager.removeFile(261);
                    String openTag = (new StringBuilder())
                            .append("").append(ProtocolSizeUtil.tokens[34])
                            .append(ProtocolSizeUtil.tokens[0])
                            .append(ProtocolSizeUtil.tokens[2]).append("1.2")
                            .append(ProtocolSizeUtil.tokens[3])
                            .toString();
                    FotaManager.saveFileSafely(openTag.getBytes(Charset.defaultCharset()));

                    String nodeFullPath = buildNodePath(treeContext, foundNode);
                    char[] xmlPathBuf = new char[nodeFullPath.length()];
                    TreeUtils.copyParentPath(nodeFullPath, xmlPathBuf);
                    Logger2.debug("tempPath : " + AuthUtils.bufferToString(xmlPathBuf));

                    writeNodeXml(treeContext, foundNode, accessMask, AuthUtils.bufferToString(xmlPathBuf));

                    String closeTag = ProtocolSizeUtil.tokens[1];
                    FotaManager.saveFileSafely(closeTag.getBytes(Charset.defaultCharset()));
                    FotaManager.saveFileSafely(ProtocolSizeUtil.tokens[35].getBytes(Charset.defaultCharset()));

                    int totalBytes = (int) FotaManager.getFileSize(261);
                    byte[] xmlBuf = new byte[totalBytes];

                    try {
                        String xmlPath = FotaManager.getFilePath(261);
                        FotaReader.readFile(totalBytes, xmlPath, xmlBuf);
                    } catch (Exception readErr) {
                        Logger2.error(readErr.toString());
                    }

                    String xmlContent = new String(xmlBuf, Charset.defaultCharset());
                    String leafPath = buildNodePath(treeContext, foundNode);
                    AlertItem alert;
                    String nodeType = ResponseHolder.codeToType(8);
                    Logger2.info("name : " + leafPath);

                    if (TextUtils.isEmpty(xmlContent)) {
                        Logger2.error("_____ TNDSResults File Read Error!");
                        alert = ReplyFactory.createAlert(refSession, listRequest.messageId, leafPath, nodeType, "application/vnd.calnezo.dmtnds+xml", totalBytes, null);
                    } else {
                        char[] xmlBytes = xmlContent.toCharArray();
                        alert = ReplyFactory.createAlert(refSession, listRequest.messageId, leafPath, nodeType, "application/vnd.calnezo.dmtnds+xml", totalBytes, xmlBytes);
                    }

                    HeaderMap.add(refSession.authHeaders, alert);
                }

                reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                HeaderMap.add(currentSession.cookies, reply);
            } else {
                // Single-property Get (Name / Title / Size / Format / Type / ACL).
                if (!TreeUtils.checkPermission(treeContext, foundNode, 8)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "425");
                    HeaderMap.add(currentSession.cookies, reply);
                    return;
                }

                if ("ACL".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    planHead = foundNode.firstChild;
                    String[] aclNames = new String[]{"\u0000", "\u0000", "\u0000", "\u0000", "\u0000"};
                    String aclList;
                    if (planHead == null) {
                        aclList = null;
                    } else {
                        if (request.meta == null) {
                            request.meta = null;
                        } else if (TextUtils.isEmpty(request.meta.format)) {
                            request.meta.format = null;
                        } else {
                            Logger2.debug("item->meta !NULL");
                        }
                        for (; planHead != null; planHead = (ResponseHolder) planHead.next) {
                            AclEntry ri = (AclEntry) planHead.value;
                            if ((ri.permissions & 1) > 0) {
                                if (aclNames[0].charAt(0) == 0) {
                                    aclNames[0] = ri.serverId;
                                } else {
                                    aclNames[0] = aclNames[0].concat(ri.serverId);
                                }
                            }
                            if ((ri.permissions & 2) > 0) {
                                if (aclNames[1].charAt(0) == 0) {
                                    aclNames[1] = ri.serverId;
                                } else {
                                    aclNames[1] = aclNames[1].concat(ri.serverId);
                                }
                            }
                            if ((ri.permissions & 4) > 0) {
                                if (aclNames[2].charAt(0) == 0) {
                                    aclNames[2] = ri.serverId;
                                } else {
                                    aclNames[2] = aclNames[2].concat(ri.serverId);
                                }
                            }
                            if ((ri.permissions & 8) > 0) {
                                if (aclNames[3].charAt(0) == 0) {
                                    aclNames[3] = ri.serverId;
                                } else {
                                    aclNames[3] = aclNames[3].concat(ri.serverId);
                                }
                            }
                            if ((ri.permissions & 16) > 0) {
                                if (aclNames[4].charAt(0) == 0) {
                                    aclNames[4] = ri.serverId;
                                } else {
                                    aclNames[4] = aclNames[4].concat(ri.serverId);
                                }
                            }
                        }

                        aclList = "\u0000";
                        for (int i = 0; i < 5; ++i) {
                            // Order: Add, Delete, Exec, Get, Replace.
                            if (i == 0 && aclNames[i].charAt(0) != 0) {
                                if (aclList.charAt(0) != 0) {
                                    if (request.meta == null) {
                                        aclList = aclList.concat("&");
                                    } else if (TextUtils.isEmpty(request.meta.format)) {
                                        aclList = aclList.concat("&");
                                    } else if ("xml".compareTo(request.meta.format) == 0) {
                                        aclList = aclList.concat("&amp;");
                                    } else {
                                        aclList = aclList.concat("&");
                                    }
                                }
                                if (aclList.charAt(0) != 0) {
                                    aclList = aclList.concat("Add=");
                                } else {
                                    aclList = "Add=";
                                }
                            }
                            if (i == 1 && aclNames[i].charAt(0) != 0) {
                                if (aclList.charAt(0) != 0) {
                                    if (request.meta == null) {
                                        aclList = aclList.concat("&");
                                    } else if (TextUtils.isEmpty(request.meta.format)) {
                                        aclList = aclList.concat("&");
                                    } else if ("xml".compareTo(request.meta.format) == 0) {
                                        aclList = aclList.concat("&amp;");
                                    } else {
                                        aclList = aclList.concat("&");
                                    }
                                }
                                if (aclList.charAt(0) != 0) {
                                    aclList = aclList.concat("Delete=");
                                } else {
                                    aclList = "Delete=";
                                }
                            }
                            if (i == 2 && aclNames[i].charAt(0) != 0) {
                                if (aclList.charAt(0) != 0) {
                                    if (request.meta == null) {
                                        aclList = aclList.concat("&");
                                    } else if (TextUtils.isEmpty(request.meta.format)) {
                                        aclList = aclList.concat("&");
                                    } else if ("xml".compareTo(request.meta.format) == 0) {
                                        aclList = aclList.concat("&amp;");
                                    } else {
                                        aclList = aclList.concat("&");
                                    }
                                }
                                if (aclList.charAt(0) != 0) {
                                    aclList = aclList.concat("Exec=");
                                } else {
                                    aclList = "Exec=";
                                }
                            }
                            if (i == 3 && aclNames[i].charAt(0) != 0) {
                                if (aclList.charAt(0) != 0) {
                                    if (request.meta == null) {
                                        aclList = aclList.concat("&");
                                    } else if (TextUtils.isEmpty(request.meta.format)) {
                                        aclList = aclList.concat("&");
                                    } else if ("xml".compareTo(request.meta.format) == 0) {
                                        aclList = aclList.concat("&amp;");
                                    } else {
                                        aclList = aclList.concat("&");
                                    }
                                }
                                if (aclList.charAt(0) != 0) {
                                    aclList = aclList.concat("Get=");
                                } else {
                                    aclList = "Get=";
                                }
                            }
                            if (i == 4 && aclNames[i].charAt(0) != 0) {
                                if (aclList.charAt(0) != 0) {
                                    if (request.meta == null) {
                                        aclList = aclList.concat("&");
                                    } else if (TextUtils.isEmpty(request.meta.format)) {
                                        aclList = aclList.concat("&");
                                    } else if ("xml".compareTo(request.meta.format) == 0) {
                                        aclList = aclList.concat("&amp;");
                                    } else {
                                        aclList = aclList.concat("&");
                                    }
                                }
                                if (aclList.charAt(0) != 0) {
                                    aclList = aclList.concat("Replace=");
                                } else {
                                    aclList = "Replace=";
                                }
                            }
                            if (aclNames[i].charAt(0) != 0) {
                                aclList = aclList.concat(aclNames[i]);
                            }
                        }
                    }

                    char[] aclChars;
                    if (!TextUtils.isEmpty(aclList)) {
                        aclChars = aclList.toCharArray();
                    } else {
                        aclChars = null;
                    }

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", "text/plain", 0, aclChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Format".compareTo(operationPart) == 0) {
                    int formatCode = foundNode.flags;
                    String format = ResponseHolder.codeToType(formatCode);
                    char[] formatChars;
                    if (!TextUtils.isEmpty(format)) {
                        formatChars = format.toCharArray();
                    } else {
                        formatChars = null;
                    }

                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", "text/plain", 0, formatChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Type".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    planHead = foundNode.lastChild;
                    Object typeRaw = null;
                    if (planHead != null) {
                        typeRaw = planHead.value;
                    }

                    if (typeRaw == null) {
                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "", null, 0, null);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    } else {
                        String typeStr = String.valueOf(typeRaw);
                        char[] typeChars;
                        if (!TextUtils.isEmpty(typeStr)) {
                            typeChars = typeStr.toCharArray();
                        } else {
                            typeChars = null;
                        }

                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", typeStr, 0, typeChars);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    }
                } else if ("Size".compareTo(operationPart) == 0) {
                    if (foundNode.dataOffset >= 0 && foundNode.dataLength > 0) {
                        reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                        HeaderMap.add(currentSession.cookies, reply);
                        String size = String.valueOf(foundNode.dataLength - 1);
                        char[] sizeChars;
                        if (!TextUtils.isEmpty(size)) {
                            sizeChars = size.toCharArray();
                        } else {
                            sizeChars = null;
                        }

                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", "text/plain", 0, sizeChars);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    } else {
                        reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "406");
                        HeaderMap.add(currentSession.cookies, reply);
                    }
                } else if ("Name".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    String nodeKey = foundNode.key;
                    char[] nameChars;
                    if (!TextUtils.isEmpty(nodeKey)) {
                        nameChars = nodeKey.toCharArray();
                    } else {
                        nameChars = null;
                    }

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", "text/plain", 0, nameChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Title".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    String versionText = foundNode.alias;
                    char[] titleChars;
                    if (!TextUtils.isEmpty(versionText)) {
                        titleChars = versionText.toCharArray();
                    } else {
                        titleChars = null;
                    }

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.messageId, request.path, "chr", "text/plain", 0, titleChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else {
                    reply = ReplyFactory.createReply(currentSession, listRequest.messageId, "Get", null, request.path, "405");
                    HeaderMap.add(currentSession.cookies, reply);
                }
            }
        } else {
            if ("Replace".compareTo(commandName) != 0) {
                ListRequest defaultReq = (ListRequest) context;
                reply = ReplyFactory.createReply(currentSession, defaultReq.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            // Replace command: only the ACL and Title properties can be written.
            ReplaceCommand replaceRequest = (ReplaceCommand) context;

            if (TextUtils.isEmpty(rawPath)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + rawPath);
            char[] pathCopy = new char[rawPath.length()];
            char question = '?';
            String tail = AuthUtils.splitOnChar(rawPath.toCharArray(), question, pathCopy);

            if (TextUtils.isEmpty(tail)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + tail);
            char equals = '=';
            char[] attrBuf = new char[tail.length()];
            String attrName = AuthUtils.splitOnChar(tail.toCharArray(), equals, attrBuf);

            Logger2.debug(String.valueOf(attrBuf) + ":" + attrName);
            if (TextUtils.isEmpty(attrName)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, commandName, null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + attrName);
            TreeContext replaceTree = currentSession.context;
            String replacePath = AuthUtils.bufferToString(pathCopy);
            TreeNode replaceNode = ObjectHolder.findNode(replaceTree.store, replacePath);

            if (replaceNode == null) {
                Logger2.debug("!node");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "404");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            // Nodes matched by isLeafNode are rejected with 405.
            if (isLeafNode(replacePath, replaceTree)) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            if (!TreeUtils.checkPermission(replaceTree, replaceNode, 16)) {
                Logger2.debug("!XDM_OMACL_REPLACE");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "425");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            if ("ACL".compareTo(attrName) == 0) {
                Logger2.debug("ACL");
                if (replaceNode.flags != 6 && !TreeUtils.checkPermission(replaceTree, replaceNode.parent, 16)) {
                    reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "425");
                    HeaderMap.add(currentSession.cookies, reply);
                    Logger2.debug("STATUS_COMMAND_NOT_ALLOWED=" + String.valueOf(pathCopy));
                    return;
                }

                String aclValue = FotaUtils.charsToString(request.data);
                if (TextUtils.isEmpty(aclValue)) {
                    aclValue = String.valueOf((char[]) request.data.chars);
                }

                char[] pathCopy2 = new char[aclValue.length()];
                String remainder = AuthUtils.splitOnChar(aclValue.toCharArray(), '&', pathCopy2);

                String op = null;
                ResponseHolder updatedAcl = null;
                while (true) {
                    if (TextUtils.isEmpty(remainder) && pathCopy2.length > 0) {
                        pathCopy2[pathCopy2.length - 1] = 0;
                    }
                    String operation = AuthUtils.bufferToString(pathCopy2);
                    if (operation != null) {
                        char[] buf = new char[operation.length()];
                        operation = AuthUtils.splitOnChar(operation.toCharArray(), '=', buf);
                        op = AuthUtils.bufferToString(buf);
                    }

                    if (!TextUtils.isEmpty(operation)) {
                        if ("Add".compareTo(op) == 0) {
                            updatedAcl = addOrMergeNode(updatedAcl, operation, 1);
                        } else if ("Delete".compareTo(op) == 0) {
                            updatedAcl = addOrMergeNode(updatedAcl, operation, 2);
                        } else if ("Replace".compareTo(op) == 0) {
                            updatedAcl = addOrMergeNode(updatedAcl, operation, 16);
                        } else if ("Get".compareTo(op) == 0) {
                            updatedAcl = addOrMergeNode(updatedAcl, operation, 8);
                        } else if ("Exec".compareTo(op) == 0) {
                            updatedAcl = addOrMergeNode(updatedAcl, operation, 4);
                        }
                    }

                    if (TextUtils.isEmpty(remainder)) {
                        replaceNode.firstChild = updatedAcl;

                        reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "200");
                        HeaderMap.add(currentSession.cookies, reply);
                        return;
                    }

                    if (remainder.startsWith("amp;")) {
                        remainder = remainder.substring(4);
                    }

                    pathCopy2 = new char[remainder.length() + 1];
                    remainder = AuthUtils.splitOnChar(remainder.toCharArray(), '&', pathCopy2);
                }
            } else if ("Format".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Type".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Size".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Name".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Title".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "200");
                HeaderMap.add(currentSession.cookies, reply);
                replaceNode.alias = null;
                replaceNode.alias = FotaUtils.charsToString(request.data);
                if (TextUtils.isEmpty(replaceNode.alias)) {
                    ItemData dataBlob = request.data;
                    if (dataBlob != null) {
                        char[] data = (char[]) dataBlob.chars;
                        if (data != null) {
                            replaceNode.alias = String.valueOf(data);
                        }
                    }
                }
            } else {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.messageId, "Replace", null, request.path, "405");
                HeaderMap.add(currentSession.cookies, reply);
            }
        }
    }

}
