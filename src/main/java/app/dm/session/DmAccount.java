package app.dm.session;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

import app.config.ItemQueue;
import app.dispatch2.ResponseHolder;
import app.dm.extra.SessionExtras;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.net.HeaderMap;
import app.protocol.ProtoEncoder;
import app.sync.EventType;
import app.sync.auth.AuthUtils;
import app.sync.auth.ParseState;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.SyncItemCommand;
import app.broadcast.BroadcastSender;
import fota.ConnectionSettings;
import fota.FotaManager;
import fota.NotificationInfo;
import fota.ParsedUrl;
import fota.ProfileSettings;

// This file shows one part of the DmAccount class: it loads the account settings
// from the device management tree, builds the session state and runs the
// management exchange. The other parts hold the remaining members.
public class DmAccount {
    public static void loadConfig(TreeContext treeContext) throws TreeException {
        ProfileSettings profileSettings = new ProfileSettings();
        // All six path roots must be set; if any is empty the sync is finished and nothing is read
        // or saved.
        if (TextUtils.isEmpty(altUriPaths.rootPath)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.addrRoot)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.portRoot)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.auth1Root)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.auth2Root)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.extRoot)) {
            finishSync();
            return;
        }
        String path = altUriPaths.rootPath + "/AppID";
        TreeNode treeNodeFindNode = ObjectHolder.findNode(treeContext.store, path);
        // A missing node gives a zero-length buffer, so the read copies nothing and the field
        // becomes an empty string, never null.
        char[] cArr = new char[treeNodeFindNode != null ? treeNodeFindNode.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path, cArr, cArr.length);
        profileSettings.appId = String.valueOf(cArr);
        String path2 = altUriPaths.rootPath + "/ServerID";
        TreeNode treeNodeFindNode2 = ObjectHolder.findNode(treeContext.store, path2);
        char[] cArr2 = new char[treeNodeFindNode2 != null ? treeNodeFindNode2.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path2, cArr2, cArr2.length);
        profileSettings.serverName = String.valueOf(cArr2);
        Logger2.info("get DM informations from OM...ServerId : " + String.valueOf(cArr2));
        String path3 = altUriPaths.rootPath + "/Name";
        TreeNode treeNodeFindNode3 = ObjectHolder.findNode(treeContext.store, path3);
        // Only Name has a fallback: when absent it takes the server ID and is written back to the
        // tree.
        if (treeNodeFindNode3 != null) {
            char[] cArr3 = new char[treeNodeFindNode3.dataLength];
            TreeUtils.readNodeData(treeContext, path3, cArr3, cArr3.length);
            profileSettings.name = String.valueOf(cArr3);
        } else {
            profileSettings.name = profileSettings.serverName;
            writeNodeValue(treeContext, path3, profileSettings.name, 27, 2);
        }
        String path4 = altUriPaths.rootPath + "/PrefConRef";
        TreeNode treeNodeFindNode4 = ObjectHolder.findNode(treeContext.store, path4);
        char[] cArr4 = new char[treeNodeFindNode4 != null ? treeNodeFindNode4.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path4, cArr4, cArr4.length);
        profileSettings.prefConRef = String.valueOf(cArr4);
        String path5 = altUriPaths.addrRoot + "/Addr";
        TreeNode treeNodeFindNode5 = ObjectHolder.findNode(treeContext.store, path5);
        char[] cArr5 = new char[treeNodeFindNode5 != null ? treeNodeFindNode5.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path5, cArr5, cArr5.length);
        String strValueOf = String.valueOf(cArr5);
        Logger2.info("get DM informations from OM...AddURI : " + strValueOf);
        String path6 = altUriPaths.portRoot + "/PortNbr";
        TreeNode treeNodeFindNode6 = ObjectHolder.findNode(treeContext.store, path6);
        char[] cArr6 = new char[treeNodeFindNode6 != null ? treeNodeFindNode6.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path6, cArr6, cArr6.length);
        profileSettings.addr = strValueOf;
        // The address is split into host, path, protocol, port and query. Each part is stored
        // twice, and the plain address set just above is replaced by the host.
        ParsedUrl parsedUrlParseUrl = com.bumptech.glide.c.R(strValueOf);
        profileSettings.addr = parsedUrlParseUrl.host;
        profileSettings.path = parsedUrlParseUrl.path;
        profileSettings.protocol = parsedUrlParseUrl.protocol;
        profileSettings.portNumber = parsedUrlParseUrl.port;
        profileSettings.queryString = parsedUrlParseUrl.query;
        profileSettings.host = parsedUrlParseUrl.host;
        profileSettings.serverPath = parsedUrlParseUrl.path;
        profileSettings.serverProtocol = parsedUrlParseUrl.protocol;
        profileSettings.queryInfo = parsedUrlParseUrl.query;
        profileSettings.serverPort = parsedUrlParseUrl.port;
        // The profile is marked not secure whatever protocol the address carries.
        profileSettings.secure = false;
        String path7 = altUriPaths.auth1Root + "/AAuthLevel";
        TreeNode treeNodeFindNode7 = ObjectHolder.findNode(treeContext.store, path7);
        char[] cArr7 = new char[treeNodeFindNode7 != null ? treeNodeFindNode7.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path7, cArr7, cArr7.length);
        profileSettings.authLevel1 = String.valueOf(cArr7);
        String path8 = altUriPaths.auth1Root + "/AAuthType";
        TreeNode treeNodeFindNode8 = ObjectHolder.findNode(treeContext.store, path8);
        char[] cArr8 = new char[treeNodeFindNode8 != null ? treeNodeFindNode8.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path8, cArr8, cArr8.length);
        // BASIC = 0, DIGEST = 1, HMAC = 2; anything else falls back to BASIC
        int i = "DIGEST".compareTo(String.valueOf(cArr8)) == 0 ? 1 : 0;
        if ("BASIC".compareTo(String.valueOf(cArr8)) == 0) {
            i = 0;
        }
        if ("HMAC".compareTo(String.valueOf(cArr8)) == 0) {
            i = 2;
        }
        if ("DIGEST".compareTo(String.valueOf(cArr8)) == 0) {
            i = 1;
        }
        profileSettings.authType1 = i;
        String path9 = altUriPaths.auth1Root + "/AAuthName";
        TreeNode treeNodeFindNode9 = ObjectHolder.findNode(treeContext.store, path9);
        char[] cArr9 = new char[treeNodeFindNode9 != null ? treeNodeFindNode9.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path9, cArr9, cArr9.length);
        profileSettings.authName1 = String.valueOf(cArr9);
        String path10 = altUriPaths.auth1Root + "/AAuthSecret";
        TreeNode treeNodeFindNode10 = ObjectHolder.findNode(treeContext.store, path10);
        char[] cArr10 = new char[treeNodeFindNode10 != null ? treeNodeFindNode10.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path10, cArr10, cArr10.length);
        profileSettings.authSecret1 = String.valueOf(cArr10);
        String path11 = altUriPaths.auth1Root + "/AAuthData";
        TreeNode treeNodeFindNode11 = ObjectHolder.findNode(treeContext.store, path11);
        char[] cArr11 = new char[treeNodeFindNode11 != null ? treeNodeFindNode11.dataLength : 0];
        // When AAuthData is missing, the flags default to 12 and the data to an empty string.
        int i2 = treeNodeFindNode11 != null ? treeNodeFindNode11.flags : 12;
        TreeUtils.readNodeData(treeContext, path11, cArr11, cArr11.length);
        profileSettings.authData1 = String.valueOf(cArr11);
        profileSettings.authDataFlags1 = i2;
        String path12 = altUriPaths.auth2Root + "/AAuthLevel";
        TreeNode treeNodeFindNode12 = ObjectHolder.findNode(treeContext.store, path12);
        char[] cArr12 = new char[treeNodeFindNode12 != null ? treeNodeFindNode12.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path12, cArr12, cArr12.length);
        profileSettings.authLevel2 = String.valueOf(cArr12);
        String path13 = altUriPaths.auth2Root + "/AAuthType";
        TreeNode treeNodeFindNode13 = ObjectHolder.findNode(treeContext.store, path13);
        char[] cArr13 = new char[treeNodeFindNode13 != null ? treeNodeFindNode13.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path13, cArr13, cArr13.length);
        // Same type mapping as for the first auth set.
        int i3 = "DIGEST".compareTo(String.valueOf(cArr13)) == 0 ? 1 : 0;
        if ("BASIC".compareTo(String.valueOf(cArr13)) == 0) {
            i3 = 0;
        }
        if ("HMAC".compareTo(String.valueOf(cArr13)) == 0) {
            i3 = 2;
        }
        if ("DIGEST".compareTo(String.valueOf(cArr13)) == 0) {
            i3 = 1;
        }
        profileSettings.authType2 = i3;
        String path14 = altUriPaths.auth2Root + "/AAuthName";
        TreeNode treeNodeFindNode14 = ObjectHolder.findNode(treeContext.store, path14);
        char[] cArr14 = new char[treeNodeFindNode14 != null ? treeNodeFindNode14.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path14, cArr14, cArr14.length);
        profileSettings.serverName = String.valueOf(cArr14);
        String path15 = altUriPaths.auth2Root + "/AAuthSecret";
        TreeNode treeNodeFindNode15 = ObjectHolder.findNode(treeContext.store, path15);
        char[] cArr15 = new char[treeNodeFindNode15 != null ? treeNodeFindNode15.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path15, cArr15, cArr15.length);
        profileSettings.authSecret2 = String.valueOf(cArr15);
        String path16 = altUriPaths.auth2Root + "/AAuthData";
        TreeNode treeNodeFindNode16 = ObjectHolder.findNode(treeContext.store, path16);
        char[] cArr16 = new char[treeNodeFindNode16 != null ? treeNodeFindNode16.dataLength : 0];
        int i4 = treeNodeFindNode16 != null ? treeNodeFindNode16.flags : 12;
        TreeUtils.readNodeData(treeContext, path16, cArr16, cArr16.length);
        profileSettings.authData2 = String.valueOf(cArr16);
        profileSettings.authDataFlags2 = i4;
        ObjectHolder.findNode(treeContext.store, altUriPaths.rootPath + "/Ext");
        // The server index chosen here picks which notification slot receives the profile name.
        int iSelectServer = FotaManager.selectServer(profileSettings.serverName);
        ConnectionSettings.saveProfile(profileSettings);
        String str = profileSettings.name;
        // A failure here is logged only; the profile saved above stays saved.
        try {
            NotificationInfo notificationInfo = ConnectionSettings.getNotificationInfo();
            notificationInfo.values[iSelectServer] = str;
            ConnectionSettings.saveNotificationInfo(notificationInfo);
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        // The paths are used once and must be set again before the next call.
        altUriPaths = null;
    }

    public static String buildNodePath(TreeContext treeContext, TreeNode treeNode) {
        String strConcat = "./";
        // Holds at most ten ancestor names; a node nested deeper than that overflows the array.
        String[] strArr = new String[10];
        // collect the ancestor names up to the tree root, nearest first
        TreeNode treeNodeFindParent = ObjectHolder.findParent((TreeNode) treeContext.store.primary, treeNode);
        int i = 0;
        while (treeNodeFindParent != null && treeNodeFindParent != ((TreeNode) treeContext.store.primary)) {
            strArr[i] = treeNodeFindParent.key;
            i++;
            treeNodeFindParent = ObjectHolder.findParent((TreeNode) treeContext.store.primary, treeNodeFindParent);
        }
        // The parent chain ended without reaching the root, so the node is not under this tree and
        // "." is returned.
        if (treeNodeFindParent == null) {
            return ".";
        }
        int i2 = i - 1;
        // Names were collected nearest first, so they are joined in reverse. Example: ancestors
        // [X, FUMO] for node State give "./FUMO/X/State".
        while (i2 >= 0) {
            strConcat = strConcat.concat(strArr[i2]).concat("/");
            i2--;
        }
        // The node's own key is appended to the parent path.
        return (strConcat.compareTo("/") != 0 || strConcat.compareTo("./") != 0) ? strConcat.concat(treeNode.key) : strConcat;
    }

    public static int getSyncMode() {
        // Logs only when a sync mode is set; zero is returned without logging.
        if (nSync != 0) {
            Logger2.debug("nSync = " + nSync);
        }
        return nSync;
    }
    public static void initSession() {
        ParseState parseState = new ParseState();
        parseState.tag = "";
        parseState.host = "";
        parseState.realm = "";
        parseState.nonce = "";
        parseState.cnonce = "";
        parseState.opaque = "";
        // The full 128-byte length of the send buffer is passed to the credential computation in
        // sendMessage.
        parseState.sendBuffer = new byte[128];
        parseState.recvBuffer = new byte[128];
        parseState.method = "";
        parseState.uri = "";
        parseState.version = "";
        parseState.contentType = "";
        parseState.charset = "";
        parseState.fileVersion = -8;
        parseState.priority = -8;
        parseState.size = -1;
        parseState.reserved = -1;
        parseState.closed = false;
        parseState.gzip = false;
        parseState.headers = HeaderMap.create();
        parseState.chunked = false;
        parseState.extraHeaders = null;
        parseState.context = new TreeContext();
        ProtoEncoder protoEncoder = new ProtoEncoder(16);
        new ByteArrayOutputStream();
        new ByteArrayOutputStream();
        parseState.listener = protoEncoder;
        parseState.cookieJar = HeaderMap.create();
        parseState.responseHeaders = HeaderMap.create();
        parseState.trailers = HeaderMap.create();
        parseState.requestHeaders = HeaderMap.create();
        parseState.sessionHeaders = HeaderMap.create();
        parseState.bodyBuffer = new ByteArrayOutputStream();
        // Limits: messages up to 5120 bytes, objects and buffers up to 1048576 bytes (1024 ×
        // 1024).
        parseState.maxMsgSize = 5120;
        parseState.maxObjSize = 1048576;
        parseState.maxBufferSize = 1048576;
        parseState.sent = false;
        parseState.bodyReader = null;
        // Starts at 2; startSession sets it to 6 before runSession.
        parseState.bytesRead = 2;
        parseState.messageId = 1;
        parseState.sessionId = 1;
        parseState.commandId = 0;
        parseState.opened = false;
        parseState.finished = false;
        parseState.lastChar = '\0';
        parseState.extras = new SessionExtras();
        parseState.mode = 1;
        // Replaces any earlier session and config queue; a caller that needs the old session must
        // read it first, as startSession does.
        session = parseState;
        activeConfig = new ItemQueue();
    }

    public CommandTarget header;
    public ListRequest buffer;
    public SyncItemCommand addCmd;
    public ReplaceCommand dataTree;
    public SyncItemCommand deleteCmd;

    public SyncItemCommand alert2;
    public ResponseHolder dataItem;
    public boolean pending;

    public final int sendMessage() {
        int iConfigureRequest;
        // Any size other than 0 or 1 takes this signed path, including the -1 that initSession
        // sets; only 0 and 1 send with an empty credential header.
        if (session.size != 0 && session.size != 1) {
            Logger2.info("1: " + session.host);
            // The second value is masked in the log.
            Logger2.info("1: " + "****");
            int size = ProtoEncoder.buffer.size();
            int i = session.size;
            String str = session.host;
            String str2 = session.opaque;
            byte[] bArr = session.sendBuffer;
            String strComputeCredential = AuthUtils.computeCredential(i, str, str2, bArr, bArr.length, session.bodyBuffer.toByteArray(), size);
            // Header form: algorithm=MD5, username="<host>", mac=<credential>.
            String str3 = "algorithm=MD5, username=\"" + session.host + "\", mac=" + strComputeCredential;
            try {
                iConfigureRequest = ResponseHolder.configureRequest(session.version, str3, "", "POST", 0);
            } catch (NullPointerException e) {
                Logger2.error(e.toString());
                AuthUtils.sendDmMessage(EventType.XEVENT_DM_SENDFAIL, null);
                return -3;
            }
            // A result of 2 marks the exchange aborted and returns before anything is sent; any
            // other result clears an earlier abort.
            if (iConfigureRequest == 2) {
                aborted = true;
                return iConfigureRequest;
            }
            if (aborted) {
                aborted = false;
            }
            try {
                iConfigureRequest = this.dataItem.sendPackage(session.bodyBuffer.toByteArray(), ProtoEncoder.buffer.size(), 0);
            } catch (Exception e3) {
                Logger2.error(e3.toString());
                iConfigureRequest = -3;
            }
            // Send results map to events: 0 continues, -2 reports a connect failure, anything
            // else, including -3 from an exception, reports a send failure. The code is returned
            // in every case.
            if (iConfigureRequest == 0) {
                AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONTINUE, null);
                return iConfigureRequest;
            }
            if (iConfigureRequest == -2) {
                AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECTFAIL, null);
                return iConfigureRequest;
            }
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_SENDFAIL, null);
            return iConfigureRequest;
        }
        // Unsigned path: same flow as above, with an empty credential and the body buffer's own
        // length.
        try {
            iConfigureRequest = ResponseHolder.configureRequest(session.version, "", "", "POST", 0);
        } catch (NullPointerException e2) {
            Logger2.error(e2.toString());
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_SENDFAIL, null);
            return -3;
        }
        if (iConfigureRequest == 2) {
            aborted = true;
            return iConfigureRequest;
        }
        if (aborted) {
            aborted = false;
        }
        try {
            iConfigureRequest = this.dataItem.sendPackage(session.bodyBuffer.toByteArray(), session.bodyBuffer.size(), 0);
        } catch (Exception e3) {
            Logger2.error(e3.toString());
            iConfigureRequest = -3;
        }
        if (iConfigureRequest == 0) {
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONTINUE, null);
            return iConfigureRequest;
        }
        if (iConfigureRequest == -2) {
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECTFAIL, null);
            return iConfigureRequest;
        }
        AuthUtils.sendDmMessage(EventType.XEVENT_DM_SENDFAIL, null);
        return iConfigureRequest;
    }
    public String serverUrl;

    public final int startSession() {
        // the session that was active before initSession() replaces it
        ParseState previousSession = session;
        int iOpenSession;
        String strConcat = "";
        Logger2.debug("");
        // initSession replaces the static session, so the earlier one is captured first; the tree
        // error handlers below delete the tree of that earlier session, not the new one.
        initSession();
        // With servers configured the server name is used; otherwise a generated session ID.
        if (ConnectionSettings.countServers() > 0) {
            session.contentType = ConnectionSettings.getServerName();
        } else {
            session.contentType = makeSessionId();
        }
        try {
            if (buildDmTree() != 0) {
                return -1;
            }
        } catch (TreeException e) {
            // A tree error is logged and the earlier tree is deleted, but the session still goes
            // on to the agent check and runSession.
            Logger2.error(e.toString());
            Logger2.error("OmTree Delete");
            ObjectHolder.deleteRoot(previousSession.context.store);
            ObjectHolder store = previousSession.context.store;
            ObjectHolder.nodeCount = 0;
            store.current = null;
            ObjectHolder.clearAll();
        } catch (Exception e2) {
            Logger2.error(e2.toString());
        }
        int agentType = ConnectionSettings.getAgentType();
        BroadcastSender.sendValue(agentType, "nAgentType : ");
        // Only agent type 1 records the firmware update state, and an empty node name skips it.
        // Example path: "./FUMO/<name>/State".
        if (agentType == 1) {
            TreeContext treeContext = session.context;
            try {
                strConcat = ConnectionSettings.getNodeInfo().nodeName;
            } catch (Exception e3) {
                Logger2.error(e3.toString());
            }
            Logger2.debug("pNodeName = " + strConcat);
            if (!TextUtils.isEmpty(strConcat)) {
                String strConcat2 = "./FUMO".concat("/").concat(strConcat).concat("/State");
                String strValueOf = String.valueOf(ConnectionSettings.getState());
                Logger2.debug("node[" + strConcat2 + "] value[" + strValueOf + "]");
                try {
                    writeNodeValue(treeContext, strConcat2, strValueOf, 8, 2);
                } catch (TreeException e4) {
                    Logger2.error(e4.toString());
                    Logger2.error("OmTree Delete");
                    ObjectHolder.deleteRoot(previousSession.context.store);
                    ObjectHolder store = previousSession.context.store;
                    ObjectHolder.nodeCount = 0;
                    store.current = null;
                    ObjectHolder.clearAll();
                } catch (Exception e5) {
                    Logger2.error(e5.toString());
                }
            }
        }
        session.bytesRead = 6;
        if (runSession() != 0) {
            return -1;
        }
        try {
            iOpenSession = ResponseHolder.openSession(0);
        } catch (Exception e6) {
            Logger2.error(e6.toString());
            iOpenSession = -2;
        }
        // Any open failure, including an exception, becomes -2; sendMessage runs only after a
        // successful open.
        if (iOpenSession != 0) {
            return -2;
        }
        return sendMessage();
    }

    public static ParseState session;
    public static String statusText = "";
    public static int nSync;
    /**
     * Set when configureRequest returns 2; cleared by the next call that gets any other result.
     */
    public static boolean aborted;
    public static int flags;
    public static int errorCode;
    public static ItemQueue activeConfig;
    /**
     * Must hold all six path roots before loadConfig; loadConfig sets it to null when done.
     */
    public static ItemQueue altUriPaths;
}
