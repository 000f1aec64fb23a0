package app.dm.session;

import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import app.core.AppState;
import app.device.ClientInfo;
import app.dispatch2.ResponseHolder;
import app.config.ItemQueue;
import dmcommand.InstallationHandler;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.sync.auth.AuthUtils;
import app.sync.auth.ParseState;
import app.sync.auth.ProtocolSizeUtil;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.sync.wbxml.SyncBody;
import app.sync.wbxml.SyncElement;
import app.sync.wbxml.SyncItem;
import app.sync.wbxml.SyncResults;
import app.util.LogFormat;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import fota.AccessoryInfo;
import fota.FotaManager;
import fota.ProfileInfo;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;

import app.security.Authenticator;
import fota.FotaConstants;
import app.fota.FotaUtils;
import app.net.HeaderMap;
import app.util.StringHelper;
import app.sync.auth.CountedString;
import app.solver.StringUtils;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncItemCommand;
import fota.ConnectionSettings;
import app.main.RetailSupportHelper;
import app.protocol.ProtoEncoder;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.auth.BrowserCallback;
import java.io.IOException;
import app.sync.wbxml.AlertItem;
import app.data.ItemData;
import app.res.browser.Redactor;
import app.sync.auth.HeaderParser;
import request.RequestBody;
import format.TextJoiner;
import app.broadcast.BroadcastSender;
import fota.FumoInfo;
import java.io.ByteArrayOutputStream;
import app.dm.extra.SessionExtras;
import app.sync.EventType;
import app.attic.util.AtticUtil;
import app.noise.UhmFwUtil;
import app.sync.DlUiEvent;
import app.sync.DmUiEvent;
import app.devicemanager.DmExecuteStarter;
import app.shape.ProfileConfig;
import fota.NotificationInfo;
import fota.ParsedUrl;

/**
 * The static fields hold session state shared by the static methods. loadAuthSettings and
 * makeDefaultTree both read session and activeConfig.
 */
public class DmCommandHandler {
    public static String sLastErrors = "";
    public static int sSessionId;
    public static boolean sCancelSession;
    public static int sLastFuotaType;
    public static int sLastFuotaResultCode;
    /**
     * Shared by every handler and every instance. It must be set before any handler runs, because
     * each one reads its fields without a null check.
     */
    public static ParseState session;
    public static ItemQueue sAckStatusprocessed;
    public String sessionId;
    public boolean isFinal;
    public CommandTarget header;
    public Reply status;
    public SyncBody body;
    public SyncElement currentElement;
    public SyncItemCommand command;
    public SyncElement previousElement;
    public SyncResults results;
    public SyncElement lastElement;
    public SyncElement nextElement;
    public SyncItem sourceItem;
    public SyncItem targetItem;
    public AgentContext agentContext;
    public ResponseHolder dataItem;
    public InstallationHandler installationHandler;
    /** The configuration this handler's session works on; its installation handler shares it. */
    public ItemQueue config;

    /**
     * Set when configureRequest returns 2; cleared by the next call that gets any other result.
     */
	public static boolean aborted;
	public Reply response;
	public ListRequest buffer;
	
	public static int pendingCount;

	public static ItemQueue activeConfig;
    /**
     * Must hold all six path roots before loadConfig; loadConfig sets it to null when done.
     */
	public static ItemQueue altUriPaths;
	public static int flags;
	
	public String serverUrl;
	public static int errorCode;

	public SyncAlertCommand alert;
	public SyncItemCommand alert2;

	public boolean pending;
    public static String currentText = "";
    public static int firstCount;
    public static int secondCount;
    public boolean enabled;
    public ListRequest listRequest;
    public ReplaceCommand replaceCommand;
    public CommandTarget commandTarget;
    public SyncItemCommand itemCommand;
    public SyncAlertCommand alertCommand;
    public SyncItemCommand otherItemCommand;
    public SyncCommandBlock atomic;
    public SyncItemCommand addCmd;
    public SyncItemCommand authRequest;
    public static String lastMessage = "";
    public static boolean started;
    public static int stateValue;
    public static int eventCode;
    public String serverName;
    public boolean active;
    public SyncCommandBlock currentBlock;
    public ReplaceCommand replace;
    public SyncCommandBlock previousBlock;
    public SyncCommandBlock pendingBlock;
    public ListRequest currentList;
    public ListRequest pendingList;
    public ResponseHolder responseHolder;
    public static String statusText = "";
    public SyncCommandBlock bodyNode;
    public ReplaceCommand dataTree;
    public SyncItemCommand deleteCmd;

    /**
     * dataItem has no initializer, so this check always passes and each instance gets its own
     * ResponseHolder(1).
     */
    public DmCommandHandler() {
        if (dataItem == null) {
            dataItem = new ResponseHolder(1);
        }
    }

    /**
     * Returns false when substringFrom yields a non-empty result for "/AAuthSecret" or
     * "/AAuthData". Returns true when profile value 10 is empty. Otherwise the argument is
     * compared with profile value 10.
     */
    public static boolean isNonceMismatch(String nonce) {
        String substringFrom = AuthUtils.substringFrom(nonce, "/AAuthSecret");
        if (!TextUtils.isEmpty(substringFrom)) {
            return false;
        }

        String substringFrom2 = AuthUtils.substringFrom(nonce, "/AAuthData");
        if (!TextUtils.isEmpty(substringFrom2)) {
            return false;
        }

        String accountPath = ProtocolSizeUtil.getProfileValue(10);
        if (TextUtils.isEmpty(accountPath)) {
            return true;
        }

        // Only the leading part of the argument as long as the profile path is compared, so a
        // longer argument that starts with the path matches. For example, path "./A" and argument
        // "./A/B" compare equal and give false. An argument shorter than the path never matches.
        if (accountPath.length() < nonce.length()) {
            nonce = nonce.substring(0, accountPath.length());
        }
        return nonce.compareTo(accountPath) != 0;
    }

    /**
     * True only when the node exists and its state is 1. A missing node gives false.
     */
    public static boolean isLeafNode(String str, TreeContext xDMOmTree) {
        TreeNode node = ObjectHolder.findNode(xDMOmTree.store, str);
        return node != null && node.state == 1;
    }

    /**
     * The id is the minute followed by the second, each in hex with no separator. For example, 45
     * minutes and 7 seconds give "2d7". It is 2 to 4 hex digits long and repeats every hour.
     */
    public static String makeSessionId() {
        Object[] args = new Object[2];
        Calendar instance = Calendar.getInstance();
        String minute = String.valueOf(instance.get(12));
        int second = instance.get(13);
        args[0] = Integer.valueOf(minute);
        args[1] = second;
        String newSessionId = String.format("%x%x", args);
        Logger2.info("Make sessionid =".concat(newSessionId));
        return newSessionId;
    }

    /**
     * Returns -1 when there is no session or any required node is missing, and 0 once every value
     * is read. Fields read before a missing node stay set on the session. Requires
     * activeConfig to be non-null.
     */
    public static int loadAuthSettings() {
        ParseState current = DmCommandHandler.session;
        if (current == null) {
            return -1;
        }
        TreeContext context = current.context;
        String namePath = activeConfig.clientAuth.concat("/AAuthName");
        TreeNode nameNode = ObjectHolder.findNode(context.store, namePath);
        if (nameNode == null) {
            return -1;
        }
        int nameSize = nameNode.dataLength;
        char[] nameBuf = new char[nameSize];
        TreeUtils.readNodeData(context, namePath, nameBuf, nameSize);
        current.host = String.valueOf(nameBuf);
        String secretPath = activeConfig.clientAuth.concat("/AAuthSecret");
        ObjectHolder store = context.store;
        TreeNode secretNode = ObjectHolder.findNode(store, secretPath);
        if (secretNode == null) {
            return -1;
        }
        int secretSize = secretNode.dataLength;
        char[] secretBuf = new char[secretSize];
        TreeUtils.readNodeData(context, secretPath, secretBuf, secretSize);
        current.opaque = String.valueOf(secretBuf);
        String typePath = activeConfig.clientAuth.concat("/AAuthType");
        TreeNode typeNode = ObjectHolder.findNode(store, typePath);
        if (typeNode == null) {
            return -1;
        }
        int typeSize = typeNode.dataLength;
        char[] typeBuf = new char[typeSize];
        TreeUtils.readNodeData(context, typePath, typeBuf, typeSize);
        // If the auth settings cannot be read, the mode falls back to 0, so the stored auth types
        // are used.
        int authMode;
        try {
            authMode = ConnectionSettings.getFumoInfo().authType;
        } catch (Exception e) {
            Logger2.error(e.toString());
            authMode = 0;
        }
        if (authMode == 1) {
            current.size = AuthUtils.parseAuthType("DIGEST");
        } else {
            current.size = AuthUtils.parseAuthType(String.valueOf(typeBuf));
        }
        String serverTypePath = activeConfig.serverAuth.concat("/AAuthType");
        TreeNode serverTypeNode = ObjectHolder.findNode(store, serverTypePath);
        if (serverTypeNode == null) {
            return -1;
        }
        int serverTypeSize = serverTypeNode.dataLength;
        char[] serverTypeBuf = new char[serverTypeSize];
        TreeUtils.readNodeData(context, serverTypePath, serverTypeBuf, serverTypeSize);
        if (authMode == 1) {
            current.capacity = AuthUtils.parseAuthType("DIGEST");
        } else if ((current.capacity = AuthUtils.parseAuthType(String.valueOf(serverTypeBuf))) == -1) {
            // an unknown server auth type falls back to the client's
            current.capacity = current.size;
        }
        String serverIdPath = activeConfig.account.concat("/ServerID");
        TreeNode serverIdNode = ObjectHolder.findNode(store, serverIdPath);
        if (serverIdNode == null) {
            return -1;
        }
        int serverIdSize = serverIdNode.dataLength;
        char[] serverIdBuf = new char[serverIdSize];
        TreeUtils.readNodeData(context, serverIdPath, serverIdBuf, serverIdSize);
        current.nonce = String.valueOf(serverIdBuf);
        String serverSecretPath = activeConfig.serverAuth.concat("/AAuthSecret");
        TreeNode serverSecretNode = ObjectHolder.findNode(store, serverSecretPath);
        if (serverSecretNode == null) {
            return -1;
        }
        int serverSecretSize = serverSecretNode.dataLength;
        char[] serverSecretBuf = new char[serverSecretSize];
        TreeUtils.readNodeData(context, serverSecretPath, serverSecretBuf, serverSecretSize);
        current.cnonce = String.valueOf(serverSecretBuf);
        char[] serverNonceBuf = null;
        // Auth mode 1 forces DIGEST for both sides and clears the first four bytes of clientNonce
        // instead of reading the client AAuthData. clientNonce must already hold at least four
        // bytes.
        if (authMode == 1) {
            byte[] nonce = current.sendBuffer;
            nonce[0] = 0;
            nonce[1] = 0;
            nonce[2] = 0;
            nonce[3] = 0;
        } else {
            String clientDataPath = activeConfig.clientAuth.concat("/AAuthData");
            TreeNode clientDataNode = ObjectHolder.findNode(store, clientDataPath);
            if (clientDataNode == null) {
                return -1;
            }
            int clientDataSize = clientDataNode.dataLength;
            char[] clientNonceBuf;
            // A zero-size client AAuthData node leaves clientNonce unchanged.
            if (clientDataSize > 0) {
                clientNonceBuf = new char[clientDataSize];
                TreeUtils.readNodeData(context, clientDataPath, clientNonceBuf, clientDataSize);
            } else {
                clientNonceBuf = null;
            }
            if (clientNonceBuf != null) {
                // For formats other than 1, each char is narrowed to a byte in the existing
                // clientNonce array, which must be at least the node size. Format 1 is decoded
                // with decodeData and replaces the array with one of exactly the decoded length.
                if (clientDataNode.flags != 1) {
                    for (int i = 0; i < clientDataNode.dataLength; i++) {
                        current.sendBuffer[i] = (byte) clientNonceBuf[i];
                    }
                    Logger2.debug("node->size = " + clientDataNode.dataLength);
                } else {
                    byte[] decoded = AuthUtils.decodeBase64(new String(clientNonceBuf));
                    System.arraycopy(decoded, 0, current.sendBuffer = new byte[decoded.length], 0, decoded.length);
                }
            }
        }
        String serverDataPath = activeConfig.serverAuth.concat("/AAuthData");
        Logger2.info("Server szAccBuf) :" + serverDataPath);
        TreeNode serverDataNode = ObjectHolder.findNode(store, serverDataPath);
        // The address, port and device id are read only when the server AAuthData node exists.
        // Without that node the method ends with -1 after the nonces are set.
        if (serverDataNode != null) {
            int serverDataSize = serverDataNode.dataLength;
            if (serverDataSize > 0) {
                serverNonceBuf = new char[serverDataSize];
                TreeUtils.readNodeData(context, serverDataPath, serverNonceBuf, serverDataSize);
            }
            if (serverNonceBuf != null) {
                if (serverDataNode.flags != 1) {
                    for (int i = 0; i < serverDataNode.dataLength; i++) {
                        current.recvBuffer[i] = (byte) serverNonceBuf[i];
                    }
                } else {
                    Logger2.info("Server Next Noncenew String(buf) :".concat(new String(serverNonceBuf)));
                    byte[] decoded = AuthUtils.decodeBase64(new String(serverNonceBuf));
                    System.arraycopy(decoded, 0, current.recvBuffer = new byte[decoded.length], 0, decoded.length);
                }
            }
            String addrPath = activeConfig.appAddr.concat("/Addr");
            TreeNode addrNode = ObjectHolder.findNode(store, addrPath);
            if (addrNode == null) {
                return -1;
            }
            int addrSize = addrNode.dataLength;
            char[] addrBuf = new char[addrSize];
            TreeUtils.readNodeData(context, addrPath, addrBuf, addrSize);
            current.serverUrl = String.valueOf(addrBuf);
            String portPath = activeConfig.port.concat("/PortNbr");
            TreeNode portNode = ObjectHolder.findNode(store, portPath);
            if (portNode == null) {
                return -1;
            }
            int portSize = portNode.dataLength;
            char[] portBuf = new char[portSize];
            TreeUtils.readNodeData(context, portPath, portBuf, portSize);
            // A port that does not parse is only logged, and serverPort keeps its earlier value.
            try {
                current.serverPort = Integer.valueOf(String.valueOf(portBuf));
            } catch (NumberFormatException e) {
                Logger2.error(e.toString());
            }
            TreeNode devIdNode = ObjectHolder.findNode(store, "./DevInfo/DevId");
            if (devIdNode == null) {
                return -1;
            }
            int devIdSize = devIdNode.dataLength;
            char[] devIdBuf = new char[devIdSize];
            TreeUtils.readNodeData(context, "./DevInfo/DevId", devIdBuf, devIdSize);
            current.deviceId = String.valueOf(devIdBuf);
            return 0;
        }
        return -1;
    }

    /**
     * A missing node is only logged. An acl of 0 leaves the existing flags unchanged, but scope is
     * always written to the node's state.
     */
    public static void setNodeAcl(TreeContext context, String path, int acl, int scope) {
        TreeNode node = ObjectHolder.findNode(context.store, path);
        if (node != null) {
            if (acl != 0) {
                ((CountedString) node.firstChild.secondary).length = acl;
            } else {
                Logger2.debug("ACL is XDM_OMACL_NONE");
            }
            node.state = scope;
        } else {
            Logger2.debug("Not Exist");
        }
    }

    /**
     * Needs a non-null session. Returns -1 if the store does not initialize to 0. Any exception
     * while building the account subtree is rethrown as a TreeException, with no DevInfo,
     * DevDetail or FUMO nodes added.
     */
    public static int makeDefaultTree() throws TreeException {
        TreeContext tree = DmCommandHandler.session.context;
        if (ObjectHolder.loadTree(tree.store) == 0) {
            if (!TextUtils.isEmpty("*") && "*".charAt(0) != '\0') {
                tree.label = "*";
            }
            TreeContext accountTree = DmCommandHandler.session.context;
            try {
                ProfileInfo account = ConnectionSettings.getCurrentProfile();
                setNodeAcl(accountTree, ".", 9, 1);
                createNodeIfMissing(accountTree, "./CalneZo", 27, 1);
                createNodeIfMissing(accountTree, ".", 27, 1);
                createNodeIfMissing(accountTree, "./DMAcc", 27, 1);
                createNodeIfMissing(accountTree, "./CalneZo/Con", 27, 1);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.account, 27, 2);
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/AppID"), "w7", 27, 2);
                String serverId = account.serverId;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/ServerID"), serverId, 27, 2);
                String name = account.profileName;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/Name"), name, 27, 2);
                String prefConRef = account.prefConRef;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/PrefConRef"), prefConRef, 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.account.concat("/ToConRef"), 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.toConRef, 27, 2);
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.toConRef.concat("/ConRef"), "dataProxy", 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.account.concat("/AppAddr"), 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.appAddr, 27, 2);
                String serverUrl = account.serverUrl;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.appAddr.concat("/Addr"), serverUrl, 27, 2);
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.appAddr.concat("/AddrType"), "URI", 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.appAddr.concat("/Port"), 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.port, 27, 2);
                String serverPort = String.valueOf(account.serverPort);
                Logger2.info("ServerPort = " + serverPort);
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.port.concat("/PortNbr"), serverPort, 27, 2);
                int authPref = account.authType;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/AAuthPref"), AuthUtils.authTypeToString(authPref), 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.account.concat("/AppAuth"), 27, 2);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.clientAuth, 27, 2);
                String clientAuthLevel = account.authLevel;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.clientAuth.concat("/AAuthLevel"), clientAuthLevel, 27, 2);
                int clientAuthType = account.authType;
                String clientTypePath = DmCommandHandler.activeConfig.clientAuth.concat("/AAuthType");
                String basicType = "BASIC";
                // Auth type 0 maps to BASIC, 1 to DIGEST and 2 to HMAC. Any other value maps to
                // NONE.
                writeNodeValue(accountTree, clientTypePath, clientAuthType != 0 ? clientAuthType != 1 ? clientAuthType != 2 ? "NONE" : "HMAC" : "DIGEST" : "BASIC", 27, 2);
                String clientUserName = account.username;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.clientAuth.concat("/AAuthName"), clientUserName, 27, 2);
                String clientPassword = account.password;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.clientAuth.concat("/AAuthSecret"), clientPassword, 27, 2);
                String clientNonce = account.clientNonce;
                // An empty stored nonce is replaced by a fixed Base64 value. Flag 2 is NO_WRAP, so
                // the text has no line breaks.
                String clientData = TextUtils.isEmpty(clientNonce)
                        ? Base64.encodeToString("ExamplecoNextNonce=".getBytes(Charset.defaultCharset()), 2) : clientNonce;
                updateNodeValue(accountTree, DmCommandHandler.activeConfig.clientAuth.concat("/AAuthData"), clientData);
                createNodeIfMissing(accountTree, DmCommandHandler.activeConfig.serverAuth, 27, 2);
                String serverAuthLevel = account.serverAuthLevel;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.serverAuth.concat("/AAuthLevel"), serverAuthLevel, 27, 2);
                int serverAuthType = account.serverAuthType;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.serverAuth.concat("/AAuthType"), serverAuthType != 0 ? serverAuthType != 1 ? serverAuthType != 2 ? "NONE" : "HMAC" : "DIGEST" : basicType, 27,
                        2);
                String serverName = account.serverId;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.serverAuth.concat("/AAuthName"), serverName, 27, 2);
                String serverPassword = account.serverPwd;
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.serverAuth.concat("/AAuthSecret"), serverPassword, 27, 2);
                String serverNonce = account.serverNonce;
                String serverData = TextUtils.isEmpty(serverNonce)
                        ? Base64.encodeToString("ExamplecoNextNonce=".getBytes(Charset.defaultCharset()), 2) : serverNonce;
                updateNodeValue(accountTree, DmCommandHandler.activeConfig.serverAuth.concat("/AAuthData"), serverData);
                writeNodeValue(accountTree, DmCommandHandler.activeConfig.account.concat("/Ext"), " ", 27, 2);
                // This is the same profile value 10 that isNonceMismatch compares against. It is
                // added only when non-empty.
                String profilePath = ProtocolSizeUtil.getProfileValue(10);
                if (!TextUtils.isEmpty(profilePath)) {
                    createNodeIfMissing(accountTree, profilePath, 27, 1);
                }
            } catch (Exception e) {
                Logger2.error("XDMOmTreeException : " + e.toString());
                throw new TreeException();
            }
            TreeContext devInfoTree = DmCommandHandler.session.context;
            createNodeIfMissing(devInfoTree, "./DevInfo", 11, 1);
            writeNodeValue(devInfoTree, "./DevInfo/DevId", ((AccessoryInfo) new ServiceCallbacks(10).target).deviceId, 8, 1);
            writeNodeValue(devInfoTree, "./DevInfo/Man", "Exampleco", 11, 1);
            writeNodeValue(devInfoTree, "./DevInfo/Mod", ((AccessoryInfo) new ServiceCallbacks(10).target).model, 11, 1);
            writeNodeValue(devInfoTree, "./DevInfo/DmV", "1.2", 11, 1);
            AppState appState = AppState.instance;
            Configuration configuration = com.bumptech.glide.d_2.f.getResources().getConfiguration();
            String language = configuration.getLocales().get(0).getLanguage() + "-"
                    + configuration.getLocales().get(0).getCountry();
            Logger2.debug("language : ".concat(language));
            writeNodeValue(devInfoTree, "./DevInfo/Lang", TextUtils.isEmpty(language) ? "en-us" : language, 11, 1);
            createNodeIfMissing(devInfoTree, "./DevInfo/Ext", 10, 1);
            Object clientInfo = ClientInfo.instance;
            String mcc = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) com.bumptech.glide.d_2.f.getSystemService("phone");
                // An operator string shorter than three chars throws on substring and leaves the
                // MCC empty, so its node is skipped.
                mcc = (telephonyManager != null ? telephonyManager.getNetworkOperator() : "").substring(0, 3);
            } catch (Exception e) {
                // the MCC stays empty when no operator is known
            }
            Logger2.info("Network MCC: " + mcc);
            if (!TextUtils.isEmpty(mcc)) {
                writeNodeValue(devInfoTree, "./DevInfo/Ext/TelephonyMcc", mcc, 11, 1);
            }
            Object clientInfo2 = ClientInfo.instance;
            String mnc = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) com.bumptech.glide.d_2.f.getSystemService("phone");
                // A three-char operator string yields an empty MNC and no node. A shorter one
                // throws.
                mnc = (telephonyManager != null ? telephonyManager.getNetworkOperator() : "").substring(3);
            } catch (Exception e) {
                // the MNC stays empty when no operator is known
            }
            Logger2.info("Network MNC: " + mnc);
            if (!TextUtils.isEmpty(mnc)) {
                writeNodeValue(devInfoTree, "./DevInfo/Ext/TelephonyMnc", mnc, 11, 1);
            }
            Object clientInfo3 = ClientInfo.instance;
            String clientVersion = ClientInfo.getVersion();
            if (!TextUtils.isEmpty(clientVersion)) {
                writeNodeValue(devInfoTree, "./DevInfo/Ext/FotaClientVer", clientVersion, 11, 1);
                writeNodeValue(devInfoTree, "./DevInfo/Ext/DMClientVer", clientVersion, 11, 1);
            }
            String networkType = com.bumptech.glide.c.getBearerType();
            String downloadConnType;
            try {
                downloadConnType = ConnectionSettings.getFumoInfo().networkConnType;
            } catch (Exception e) {
                Logger2.error(e.toString());
                downloadConnType = "";
            }
            Logger2.debug("DownloadConnType : " + downloadConnType);
            int agentType = ConnectionSettings.getAgentType();
            LogFormat.printValue(agentType, "nAgentType = ");
            // Agent type 0 reports the value from P(). Any other type reports the download
            // connection type, which is empty when the download settings throw.
            writeNodeValue(devInfoTree, "./DevInfo/Ext/DevNetworkConnType", agentType != 0 ? downloadConnType : networkType, 11, 1);
            writeNodeValue(devInfoTree, "./DevInfo/Ext/ModemZeroBilling", "0", 11, 1);
            TreeContext devDetailTree = DmCommandHandler.session.context;
            createNodeIfMissing(devDetailTree, "./DevDetail", 8, 1);
            writeNodeValue(devDetailTree, "./DevDetail/FwV", ((AccessoryInfo) new ServiceCallbacks(10).target).firmwareVersion, 8, 1);
            writeNodeValue(devDetailTree, "./DevDetail/LrgObj", "false", 8, 1);
            // Format and type are overridden after addNode, so LrgObj carries format 3 and no
            // type.
            TreeNode largeObjectNode = ObjectHolder.findNode(devDetailTree.store, "./DevDetail/LrgObj");
            if (largeObjectNode != null) {
                largeObjectNode.flags = 3;
                largeObjectNode.lastChild = null;
            }
            createNodeIfMissing(devDetailTree, "./DevDetail/Ext", 10, 1);
            TreeContext fumoTree = DmCommandHandler.session.context;
            Logger2.debug("xdmAgentMakeFwUpdateNode Initialize");
            createNodeIfMissing(fumoTree, "./FUMO", 25, 1);
            String packagePath = "./FUMO".concat("/COMMONPkg");
            Logger2.debug("pFUMOPackageNode :".concat(packagePath));
            createNodeIfMissing(fumoTree, packagePath, 25, 1);
            writeNodeValue(fumoTree, packagePath.concat("/PkgName"), "fota_delta_dp", 25, 2);
            writeNodeValue(fumoTree, packagePath.concat("/PkgVersion"), "1.0", 25, 2);
            String downloadPath = packagePath.concat("/Download");
            createNodeIfMissing(fumoTree, downloadPath, 29, 2);
            writeNodeValue(fumoTree, downloadPath.concat("/PkgURL"), " ", 25, 2);
            String updatePath = packagePath.concat("/Update");
            createNodeIfMissing(fumoTree, updatePath, 29, 2);
            ensureNodeEmpty(fumoTree, updatePath.concat("/PkgData"));
            String downloadAndUpdatePath = packagePath.concat("/DownloadAndUpdate");
            createNodeIfMissing(fumoTree, downloadAndUpdatePath, 29, 2);
            writeNodeValue(fumoTree, downloadAndUpdatePath.concat("/PkgURL"), " ", 25, 2);
            String statePath = packagePath.concat("/State");
            String fumoState = String.valueOf(ConnectionSettings.getFumoStatus());
            Logger2.debug(fumoState);
            // State holds the FUMO state as it was when the tree was built.
            writeNodeValue(fumoTree, statePath, fumoState, 8, 2);
            String extPath = packagePath.concat("/Ext");
            createNodeIfMissing(fumoTree, extPath, 25, 2);
            writeNodeValue(fumoTree, extPath.concat("/SvcState"), " ", 25, 2);
            writeNodeValue(fumoTree, extPath.concat("/DownloadConnType"), " ", 25, 2);
            writeNodeValue(fumoTree, extPath.concat("/DoCheckingRooting"), " ", 25, 2);
            String postponePath = extPath.concat("/Postpone");
            writeNodeValue(fumoTree, postponePath, " ", 25, 2);
            writeNodeValue(fumoTree, postponePath.concat("/ForceInstall"), " ", 25, 2);
            return 0;
        }
        return -1;
    }

    // Writes the node with its properties, optional value and children to the output buffer.
    public static void writeNodeXml(TreeContext context, TreeNode node, int flags, String path) {
        TreeNode child = node.prev;
        String[] tags = ProtocolSizeUtil.xmlTags;
        String xml = tags[4];
        if (!TextUtils.isEmpty(path)) {
            String pathTag = tags[8];
            Logger2.debug("szTag : " + pathTag);
            String withTag = xml.concat(pathTag);
            Logger2.debug("szPath : " + path);
            String withPath = withTag.concat(path);
            String pathEndTag = tags[9];
            Logger2.debug("szTag" + pathEndTag);
            xml = withPath.concat(pathEndTag);
        }
        if (!TextUtils.isEmpty(node.key)) {
            String withName = xml.concat(tags[6]).concat(node.key);
            Logger2.debug("node.name : " + node.key);
            xml = withName.concat(tags[7]);
        }
        String formatName = ResponseHolder.typeToFormat(node.flags);
        // The properties wrapper (tags[12] and tags[13]) is written whenever the node has a format
        // name, an ACL holder or a type holder. This holds even when the flags select none of
        // them, in which case the wrapper is empty.
        if (!TextUtils.isEmpty(formatName) || node.firstChild != null || node.lastChild != null) {
            String properties = xml.concat(tags[12]);
            // Flag bit 2 selects the format, bit 4 the MIME type, bit 1 the ACL and bit 8 the
            // value. Each selected part is written only if the node actually has it.
            if ((flags & 2) == 2 && !TextUtils.isEmpty(formatName)) {
                properties = properties.concat(tags[16]).concat("<").concat(formatName).concat("/>").concat(tags[17]);
            }
            if ((flags & 4) == 4) {
                ObjectHolder type = node.lastChild;
                if (type != null) {
                    String mime = (String) type.secondary;
                    if (!TextUtils.isEmpty(mime)) {
                        properties = properties.concat(tags[18]).concat("<MIME>").concat(mime).concat("</MIME>").concat(tags[19]);
                    }
                }
            }
            // hasEntry starts at 1 because reaching the Replace check with Get written always
            // means an earlier entry exists. When Get is absent, hasEntry takes the running count
            // from Add, Delete and Exec instead.
            int hasEntry = 1;
            if ((flags & 1) == 1) {
                ObjectHolder acl = node.firstChild;
                if (acl != null) {
                    CountedString nodeAcl = (CountedString) acl.secondary;
                    if (nodeAcl != null) {
                        int aclFlags = nodeAcl.length;
                        // An ACL whose flags are 0 writes no ACL element at all, not an empty one.
                        if (aclFlags != 0) {
                            String aclXml = properties.concat(tags[14]);
                            int written;
                            if ((aclFlags & 1) == 1) {
                                aclXml = aclXml.concat("Add=*");
                                written = 1;
                            } else {
                                written = 0;
                            }
                            if ((aclFlags & 2) == 2) {
                                if (written != 0) {
                                    aclXml = aclXml.concat("&amp;Delete=*");
                                } else {
                                    aclXml = aclXml.concat("Delete=*");
                                    written = 1;
                                }
                            }
                            if ((aclFlags & 4) == 4) {
                                if (written != 0) {
                                    aclXml = aclXml.concat("&amp;Exec=*");
                                } else {
                                    aclXml = aclXml.concat("Exec=*");
                                    written = 1;
                                }
                            }
                            if ((aclFlags & 8) == 8) {
                                if (written == 0) {
                                    aclXml = aclXml.concat("Get=*");
                                } else {
                                    aclXml = aclXml.concat("&amp;Get=*");
                                    hasEntry = written;
                                }
                            } else {
                                hasEntry = written;
                            }
                            // The ACL text joins the entries with "&amp;", and only the first
                            // entry written has no separator before it. For example, flags 0x19
                            // (1, 8 and 16) give "Add=*&amp;Get=*&amp;Replace=*", and flags 0x10
                            // alone give "Replace=*".
                            if ((aclFlags & 0x10) == 16) {
                                if (hasEntry != 0) {
                                    aclXml = aclXml.concat("&amp;Replace=*");
                                } else {
                                    aclXml = aclXml.concat("Replace=*");
                                }
                            }
                            properties = aclXml.concat(tags[15]);
                        }
                    }
                }
            }
            xml = properties.concat(tags[13]);
        }
        // The value element is written only when bit 8 is set and the node size is positive.
        // Otherwise the open tag is written with no value.
        if ((flags & 8) == 8) {
            if (node.dataLength > 0) {
                FotaManager.appendFile(xml.concat(tags[10]).getBytes(Charset.defaultCharset()));
                String nodePath = buildNodePath(context, node);
                int size = node.dataLength;
                char[] value = new char[size];
                int read = TreeUtils.readNodeData(context, nodePath, value, size);
                String valueText = String.valueOf(value);
                // If the read returns 0 or less, the value tags are still written around an empty
                // value.
                if (read > 0) {
                    FotaManager.appendFile(valueText.getBytes(Charset.defaultCharset()));
                }
                FotaManager.appendFile(tags[11].getBytes(Charset.defaultCharset()));
            } else {
                FotaManager.appendFile(xml.getBytes(Charset.defaultCharset()));
            }
        } else {
            FotaManager.appendFile(xml.getBytes(Charset.defaultCharset()));
        }
        // Children are called with a null path, so only the top-level element carries a path. The
        // closing tags[5] is written after all children, so child elements nest inside their
        // parent. Recursion depth equals the tree depth.
        for (; child != null; child = child.next) {
            writeNodeXml(context, child, flags, null);
        }
        FotaManager.appendFile(tags[5].getBytes(Charset.defaultCharset()));
    }
	/**
	 * OMNode 초기화
	 * 
	 * @param path
	 * @param context
	 * @throws TreeException
	 */
	public static void initFumoNodes(String path, TreeContext context) throws TreeException {
		char[] buffer = new char[path.length()];
		// walk up to the first ancestor that is not one of the FUMO sub nodes
		while (true) {
			TreeUtils.copyParentPath(path, buffer);
			path = AuthUtils.charsToString(buffer);
			if (TextUtils.isEmpty(path)) {
				Logger2.debug("szTmpbuf null!");
				break;
			} else {
				Logger2.debug(path);
				if (path.contains("/Update") ||
						path.contains("/DownloadAndUpdate") ||
						path.contains("/Download") ||
						path.contains("/Ext")) {
					continue;
				}
				TreeNode pNode = ObjectHolder.findNode(context.store, path);
				if (pNode == null) {
					TreeUtils.insertPath(context, path, 24, 1);
				}
				break;
			}
		}
		
		if (TextUtils.isEmpty(path)) {
			path = "";
		}
		
		String szNodeName;
		//PkgName
		szNodeName = StringUtils.concat(path, "/PkgName");
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//PkgVersion
		szNodeName = path + "/PkgVersion";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//Download
		String szfumodownloadpath = path + "/Download";
		createNodeIfMissing(context, szfumodownloadpath, 13, 2);
		szNodeName = szfumodownloadpath + "/PkgURL";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//Update
		String pFUMOupdatenode = path + "/Update";
		createNodeIfMissing(context, pFUMOupdatenode, 29, 2);
		ensureNodeEmpty(context, pFUMOupdatenode + "/PkgData");
		
		//DownloadAndUpdate
		String pFUMODownAndUpdatenode = path + "/DownloadAndUpdate";
		createNodeIfMissing(context, pFUMODownAndUpdatenode, 29, 2);
		szNodeName = pFUMODownAndUpdatenode + "/PkgURL";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//State
		szNodeName = path + "/State";
		writeNodeValue(context, szNodeName, String.valueOf(ConnectionSettings.getFumoStatus()), 8, 2);
		
		//Ext
		String pFUMOExtnode = path + "/Ext";
		createNodeIfMissing(context, pFUMOExtnode, 25, 2);
		szNodeName = pFUMOExtnode + "/SvcState";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/DownloadConnType";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/DoCheckingRooting";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/Postpone";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		String pFUMOForceInstall = szNodeName + "/ForceInstall";
		writeNodeValue(context, pFUMOForceInstall, " ", 25, 2);
		Logger2.debug("pFUMONode:" + pFUMOForceInstall);
	}

	public static void writeStringNode(String path, String text) {
		ParseState ps = session;
		if (text == null) {
			return;
		}
		int length = text.getBytes(Charset.defaultCharset()).length;

		if (length <= 0) {
			TreeUtils.checkNodeExists(path, ps.context);
		}

		TreeUtils.writeNodeData(ps.context, path, length, 0, text, length);

		TreeNode node = ObjectHolder.findNode(ps.context.store, path);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.clearEntries(node.lastChild);
			}
			node.lastChild = new ObjectHolder(24, false);
			node.lastChild.secondary = "text/plain";
			node.lastChild.primary = null;
			node.flags = 4;
		}
	}

	public static void updateNodeValue(
			TreeContext context, String path, String newValue) {
		TreeNode node = ObjectHolder.findNode(context.store, path);
		if (node == null) {
			writeNodeData(newValue, path);
			setNodeAcl(context, path, 27, 2);
		} else {
			char[] szData = new char[node.dataLength];
			String currentData;
			TreeUtils.readNodeData(context, path, szData, node.dataLength);
			currentData = String.valueOf(szData);

			if (newValue.length() != node.dataLength) {
				writeNodeData(newValue, path);
			} else if (currentData.compareTo(newValue) != 0) {
				writeNodeData(newValue, path);
			}
		}
	}

	public static void ensureNodeEmpty(Object context, String nodePath) {
		TreeContext ctx = (TreeContext) context;
		TreeNode node = ObjectHolder.findNode(ctx.store, nodePath);
		String currentData;
		if (node == null) {
			clearNode(nodePath);
			setNodeAcl(ctx, nodePath, 16, 2);
		} else {
			char[] szData = new char[node.dataLength];
			TreeUtils.readNodeData(ctx, nodePath, szData, node.dataLength);
			currentData = String.valueOf(szData);

			if (node.dataLength != 0) {
				clearNode(nodePath);
			} else if (currentData.compareTo("") != 0) {
				clearNode(nodePath);
			}
		}
	}

	public static void writeNodeValue(
			Object contextObj, String nodePath, String value, int mode, int level) throws TreeException {
		TreeContext context = (TreeContext) contextObj;
		try {
			TreeNode node = ObjectHolder.findNode(context.store, nodePath);
			String currentData;
			if (TextUtils.isEmpty(value)) {
				value = "";
			}
			if (node == null) {
				writeStringNode(nodePath, value);
				setNodeAcl(context, nodePath, mode, level);
			} else {
				char[] szData = new char[node.dataLength];
				TreeUtils.readNodeData(context, nodePath, szData, node.dataLength);
				currentData = String.valueOf(szData);

				if (node.dataLength != value.length()) {
					writeStringNode(nodePath, value);
				} else if (currentData.compareTo(value) != 0) {
					writeStringNode(nodePath, value);
				}
			}
		} catch (Exception e) {
			Logger2.error("XDMOmTreeException : " + e.toString());
			throw new TreeException();
		}
	}

	public static void writeNodeData(Object context,
			String nodePath) {
		ParseState ps = session;
		if (context == null) {
			Logger2.error("data is NULL");
			return;
		}
		String text = String.valueOf(context);
		int length = text.getBytes(Charset.defaultCharset()).length;

		if (length <= 0) {
			TreeUtils.checkNodeExists(nodePath, ps.context);
			Logger2.debug("The [" + nodePath + "] node is 0 length");
		}

		TreeUtils.writeNodeData(ps.context, nodePath, length, 0, context, length);

		TreeNode node = ObjectHolder.findNode(ps.context.store, nodePath);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.clearEntries(node.lastChild);
			}
			node.lastChild = new ObjectHolder(24, false);
			node.lastChild.secondary = "text/plain";
			node.lastChild.primary = null;
			node.flags = 1;
		}
	}

	public static void clearNode(String nodePath) {
		ParseState ps = session;
		TreeUtils.writeNodeData(ps.context, nodePath, 0, 0, "", 0);

		TreeNode node = ObjectHolder.findNode(ps.context.store, nodePath);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.clearEntries(node.lastChild);
			}
			node.lastChild = null;
			node.flags = 2;
		}
	}

	public static void setSyncValue(int value) {
		StringHelper.logValue(value, "nSync = ");
		pendingCount = value;
	}

	public static void updateServerConfig(String parent, String target,
			boolean readOnly) {
		Logger2.debug("target[" + target + "]parent[" + parent + "]");
		if (getSyncMode() != 3) {
			altUriPaths = new ItemQueue();
			if (".".compareTo(parent) == 0 || "./DMAcc".compareTo(parent) == 0) {
				altUriPaths.account = parent ;
				altUriPaths.account += "/" ;
				altUriPaths.account = altUriPaths.account.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/ToConRef")) == 0) {
				altUriPaths.toConRef = parent ;
				altUriPaths.toConRef += "/" ;
				altUriPaths.toConRef = altUriPaths.toConRef.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/AppAddr")) == 0) {
				altUriPaths.appAddr = parent ;
				altUriPaths.appAddr += "/" ;
				altUriPaths.appAddr = altUriPaths.appAddr.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.appAddr.concat("/Port")) == 0) {
				altUriPaths.port = parent ;
				altUriPaths.port += "/" ;
				altUriPaths.port = altUriPaths.port.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/AppAuth")) == 0) {
				if (target.compareTo("ClientSide") == 0) {

					altUriPaths.clientAuth = parent ;
					altUriPaths.clientAuth += "/" ;
					altUriPaths.clientAuth = altUriPaths.clientAuth.concat(target) ;
				} else {

					altUriPaths.serverAuth = parent ;
					altUriPaths.serverAuth += "/" ;
					altUriPaths.serverAuth = altUriPaths.serverAuth.concat(target) ;
				}
			}
		} else {
			if (readOnly) {
				if (".".compareTo(parent) == 0
						|| "./DMAcc".compareTo(parent) == 0) {
				
					activeConfig.account = parent ;
				
					activeConfig.account += "/" ;
				
					activeConfig.account = activeConfig.account.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/ToConRef")) == 0) {
				
					activeConfig.toConRef = parent ;
				
					activeConfig.toConRef += "/" ;
				
					activeConfig.toConRef = activeConfig.toConRef.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAddr")) == 0) {
		
					activeConfig.appAddr = parent ;
			
					activeConfig.appAddr += "/" ;
			
					activeConfig.appAddr = activeConfig.appAddr.concat(target) ;
				}
				if (parent.compareTo(activeConfig.appAddr.concat("/Port")) == 0) {
		
					activeConfig.port = parent ;
			
					activeConfig.port += "/" ;
			
					activeConfig.port = activeConfig.port.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAuth")) == 0) {
					if ("ClientSide".compareTo(target) == 0) {
		
						activeConfig.clientAuth = parent ;
				
						activeConfig.clientAuth += "/" ;
				
						activeConfig.clientAuth = activeConfig.clientAuth.concat(target) ;
					} else {
		
						activeConfig.serverAuth = parent ;
				
						activeConfig.serverAuth += "/" ;
				
						activeConfig.serverAuth = activeConfig.serverAuth.concat(target) ;
					}
				}
			} else {
				if (".".compareTo(parent) == 0
						|| "./DMAcc".compareTo(parent) == 0) {
				
					activeConfig.account = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/ToConRef")) == 0) {
				
					activeConfig.toConRef = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAddr")) == 0) {
				
					activeConfig.appAddr = target ;
				}
				if (parent.compareTo(activeConfig.appAddr.concat("/Port")) == 0) {
		
					activeConfig.port = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAuth")) == 0) {
					if ("ClientSide".compareTo(target) == 0) {
		
						activeConfig.clientAuth = target ;
					} else {
		
						activeConfig.serverAuth = target ;
					}
				}
			}
		}
	}

	/**
	 * 
	 * @return 0 on success, -1 on failure
	 */
	public static int runSync() {
		int returnValue = -1;
		Logger2.debug("");
		initSession();
		ParseState ps = session;
		if (FotaConstants.getSavedSessionCount() <= 0 || aborted) {
			ps.contentType = makeSessionId();
		} else {
			ps.contentType = FotaConstants.getSavedSessionId();
		}

		try {
			returnValue = makeDefaultTree() == 0 ? 0 : -1;
		} catch (TreeException e) {
			Logger2.error(e.toString());
			Logger2.error("OmTree Delete");
			ObjectHolder.deleteRoot(ps.context.store);
			ObjectHolder holder = ps.context.store;
			ObjectHolder.position = 0;
			holder.secondary = null;
			ObjectHolder.clearStorage();
		} catch (Exception e) {
			Logger2.error(e.toString());
		}

		return returnValue;
	}

	public static int checkServerAuth(CommandTarget ch) {
		ParseState ps = session;
		ObjectHolder serverCred = ch.cred;
		Authenticator auth = ps.authenticator;
		int serverCredType = 2;

		Logger2.debug("");

		if (TextUtils.isEmpty(ps.nonce)) {
			Logger2.info("ServerID is null");
			switch (ps.priority) {
			case -7:
			case -9:
				return -1;
			default:
				return -9;
			}
		}

		if (ps.capacity != 2) {
			AuthCredential pCred = (AuthCredential) serverCred.primary;
			if (pCred == null) {
				return -9;
			}

			String type = pCred.type;
			if ("calnezo:auth-basic".compareTo(type) == 0) {
				serverCredType = 0;
			} else if ("calnezo:auth-md5".compareTo(type) == 0) {
				serverCredType = 1;
			} else if ("calnezo:auth-MAC".compareTo(type) != 0) {
				serverCredType = -1;
			}

			if (serverCredType == ps.capacity) {

				type = ((AuthCredential) serverCred.primary).type;
				if ("calnezo:auth-md5".compareTo(type) == 0) {
					String key;
					Logger2.info("CRED_TYPE_MD5 ws.serverCredType : "
							+ ps.capacity);
					key = AuthUtils.computeCredential(ps.capacity, ps.nonce,
							ps.cnonce, ps.recvBuffer, ps.recvBuffer.length,
							null, 0L);

					if (TextUtils.isEmpty(key)) {
						Logger2.info("key is null");
					} else {
						Logger2.debug("CRED_TYPE_MD5 key.compareTo(cred.data) != 0");
						if (key.compareTo((String) serverCred.secondary) == 0) {
							return 1;
						} else {
							Logger2.info("key.compareTo(cred.data) != 0");
							Logger2.debug("key and cred.data not equal");
						}
					}
				} else if ("calnezo:auth-basic".compareTo(((AuthCredential) serverCred.primary).type) == 0) {
					String key;
					key = AuthUtils.computeCredential(ps.capacity, ps.nonce, ps.cnonce,
							"".getBytes(Charset.defaultCharset()), 0, null, 0L);
					if (TextUtils.isEmpty(key)) {
						Logger2.info("key is null");
					} else {
						if (key.compareTo((String) serverCred.secondary) == 0) {
							return 1;
						} else {
							Logger2.info("key.compareTo(cred.data) != 0");
							Logger2.debug("key and cred.data not equal");
						}
					}
				} else {
					return 1;
				}
			} else {
				Logger2.info("server auth type is mismatch");
			}

			return -1;
		} else {
            if (auth == null) {
                Logger2.info("HMAC is null");
                return -9;
            }
            Logger2.info("algorithm : " + (String) auth.algorithm);
            Logger2.info("digest : " + (String) auth.digest);
            if (TextUtils.isEmpty((String) auth.algorithm) ||
                    TextUtils.isEmpty((String) auth.username) ||
                    TextUtils.isEmpty((String) auth.digest)) {
                Logger2.info("Any of MAC data is empty");
                return -9;
            }
            if ("MD5".compareTo((String) auth.algorithm) == 0) {

                Logger2.info("credtype:" + ps.capacity + ", nextNonce:" + new String(ps.recvBuffer, Charset.defaultCharset()));
                Logger2.info("httpContentLength:" + auth.contentLength);
                String key;
                key = AuthUtils.computeCredential(ps.capacity, ps.nonce, ps.cnonce,
                        ps.recvBuffer, ps.recvBuffer.length, ps.bodyBuffer.toByteArray(), auth.contentLength);
                if (TextUtils.isEmpty(key)) {
                    Logger2.info("key is null");
                    return -1;
                } else {
                    if (key.compareTo((String) auth.digest) == 0) {
                        return 1;
                    } else {
                        Logger2.info("key and pHMAC.m_szHmacDigest not equal");
                        return -1;
                    }
                }
            } else {
                Logger2.info("State No Credential");
                return -9;
            }
        }
	}

	public static void readNodeToItem(TreeContext context,
			HeaderMap response, String nodePath, int nodeDataLength) {
		char[] szData = new char[nodeDataLength];
		if (TreeUtils.readNodeData(context, nodePath, szData, nodeDataLength) < 0) {
			Logger2.debug("xdmOmRead failed");
		}

		ReplaceItem item = new ReplaceItem();
		item.target = nodePath;
		item.data = FotaUtils.wrapChars(szData);
		HeaderMap.add(response, item);
	}

	public static void createNodeIfMissing(TreeContext context,
			String nodePath, int mode, int level) throws TreeException {
		try {
			TreeNode node = ObjectHolder.findNode(context.store, nodePath);
			if (node == null) {
				TreeUtils.writeNodeData(context, nodePath, 0, 0, "", 0);
				setNodeAcl(context, nodePath, mode, level);
			}
		} catch (Exception e) {
			Logger2.error("XDMOmTreeException : " + e.toString());
			throw new TreeException();
		}
	}

	/**
	 * Adds the flag to every entry whose name matches one of the '+'-separated
	 * names, or appends a new entry when none matched.
	 */
	public static ObjectHolder addOrMergeNode(
			ObjectHolder root, String nodePath, int flag) {
		char[] tmp = new char[nodePath.length() + 1];
		char[] source = nodePath.toCharArray();

		boolean found = false;
		ObjectHolder current;

		if (nodePath.contains("*")) {
			tmp[0] = '*';
			tmp[1] = '\0';
		} else {
			nodePath = AuthUtils.splitOnChar(source, '+', tmp);
		}

		while (!TextUtils.isEmpty(nodePath)) {
			for (current = root; current != null;
					current = (ObjectHolder) current.primary) {
				if (current.secondary == null) {
					break;
				}

				CountedString cs = (CountedString) current.secondary;
				if (cs.text.compareTo(String.valueOf(tmp)) == 0) {
					cs.length |= flag;
					found = true;
				}
			}

			if (!found) {
				char[] nodeName = new char[40];
				CountedString cs = new CountedString();

				if (!String.valueOf(tmp).contains("*")) {
					String.valueOf(tmp).getChars(0, Math.min(39, tmp.length), nodeName, 0);
				} else {
					nodeName[0] = '*';
					nodeName[1] = '\0';
				}
				cs.text = AuthUtils.charsToString(nodeName);

				cs.length |= flag;

				current = new ObjectHolder(24, false);
				current.secondary = cs;
				current.primary = null;

				if (root != null) {
					for (ObjectHolder last = root;; last = (ObjectHolder) last.primary) {
						if (last.primary == null) {
							current.primary = null;
							last.primary = current;
							break;
						}
					}
				} else {
					root = current;
					current.primary = null;
				}
			}

			source = nodePath.toCharArray();
			tmp = new char[source.length];
			nodePath = AuthUtils.splitOnChar(source, '+', tmp);

		}

		return root;
	}

	public static boolean allowProtocolChange() {
		boolean changeAllowed = true;
		errorCode++;

		Logger2.debug("ChangeProtocolCount " + errorCode);
		if (errorCode >= 5) {
			errorCode = 0;
			changeAllowed = false;
		} else {
			changeAllowed = true;
		}
		return changeAllowed;
	}

    /**
     * All methods are static and work on the shared session. session must be set before runSync or
     * handleAdd, which read it without a null check.
     */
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
    public static int handleAdd(SyncItemCommand cmdItem, boolean isAlert, Reply resetReply) throws TreeException {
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
                    request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                            item.target, parseState.realm);
                } else {
                    request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                            null, parseState.realm);
                }
                HeaderMap.add(parseState.cookies, request);
            } else {
                if (!isDownloadDataExisted) {
                    if (item.moreData > 0) {
                        parseState.dirty = true;
                    }
                    if (!TextUtils.isEmpty(item.target)) {
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                                item.target, "215");
                    } else {
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                                null, "215");
                    }
                    HeaderMap.add(parseState.cookies, request);
                } else {
                    // For alerts outside redirectCount 1, the item is answered with 215
                    // (redirectCount 3) or 216 and not applied.
                    if (isAlert && parseState.redirectCount != 1) {
                        if (parseState.redirectCount == 3) {
                            if (!TextUtils.isEmpty(item.target)) {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "215");
                            } else {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, null, "215");
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.target)) {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "216");
                            } else {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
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
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                                null, "403");
                        HeaderMap.add(parseState.cookies, request);
                        if (isAlert && resetReply != null) {
                            resetReply.data = "507";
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
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                if (isAlert && resetReply != null) {
                                    resetReply.data = "507";
                                }
                                continue;
                            }
                            target = item.target;
                            // Every branch here answers 418 and skips the item, setting 507 on
                            // resetReply for alerts; they differ only in logging.
                            if (target.substring(0, target.length()).compareTo(
                                    child) != 0) {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                if (isAlert && resetReply != null) {
                                    resetReply.data = "507";
                                }
                                continue;
                            } else {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "418");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                Logger2.debug("node already Existed[418]");
                                if (isAlert && resetReply != null)
                                    resetReply.data = "507";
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
                            request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                    null, item.target, "500");
                            HeaderMap.add(parseState.cookies, request);
                            cur = (RetailSupportHelper) cur.second;
                            Logger2.error("Node depth is over 15  Command failed 500");
                            if (isAlert && resetReply != null) {
                                resetReply.data = "507";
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
                            request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                    null, item.target, "425");
                            HeaderMap.add(parseState.cookies, request);
                            cur = (RetailSupportHelper) cur.second;
                            if (isAlert && resetReply != null) {
                                resetReply.data = "507";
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
                            dataToSearch = FotaUtils.charsToString(item.data);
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
                            mPathType = ResponseHolder.formatToType(item.meta.format);
                        } else {
                            mPathType = 12;
                        }
                    } else if (item.data != null && (char[]) item.data.value != null) {
                        dataToSearch = FotaUtils.charsToString(item.data);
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
                                        request = ReplyFactory.createReply(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "200");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        dataToSearch = null;
                                        continue;
                                    } else {
                                        request = ReplyFactory.createReply(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "500");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        dataToSearch = null;
                                        continue;
                                    }
                                } else {
                                    request = ReplyFactory.createReply(parseState, cmdItem.itemId,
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
                                        request = ReplyFactory.createReply(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "200");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        continue;
                                    } else {
                                        request = ReplyFactory.createReply(parseState,
                                                cmdItem.itemId, "Add", null, item.target, "500");
                                        HeaderMap.add(parseState.cookies,
                                                request);
                                        cur = (RetailSupportHelper) cur.second;
                                        continue;
                                    }
                                } else {
                                    request = ReplyFactory.createReply(parseState, cmdItem.itemId,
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
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "213");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                continue;
                            }
                            // A single-chunk document is applied straight from the string. A
                            // failure queues 500 and returns -1, leaving the remaining items
                            // unprocessed.
                            if (ProtocolSizeUtil.applyProvisioning(dataToSearch, context) > 0) {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "200");
                                HeaderMap.add(parseState.cookies,
                                        request);

                                cur = (RetailSupportHelper) cur.second;
                                if (getSyncMode() != 3)
                                    loadConfig(context);
                                continue;
                            } else {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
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
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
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
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "500");
                                HeaderMap.add(parseState.cookies,
                                        request);
                                Logger2.error("xdmAgentBuildCmdStatus : Warning!!!. Fail");
                                return -1;
                            } else {
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId,
                                        "Add", null, item.target, "200");
                                HeaderMap.add(parseState.cookies, request);
                                cur = (RetailSupportHelper) cur.second;
                                // As on the XML path, the config reload is skipped in sync mode 3.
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
                            setNodeAcl(context, node, 24, 2);
                        } else if (node.contains("/PkgVersion")) {
                            setNodeAcl(context, node, 24, 2);
                        } else if (node.contains("/PkgURL")) {
                            setNodeAcl(context, node, 25, 2);
                        } else if (node.contains("/DownloadAndUpdate")) {
                            setNodeAcl(context, node, 13, 2);
                        } else if (node.contains("/Update")) {
                            setNodeAcl(context, node, 12, 2);
                        } else if (node.contains("/PkgData")) {
                            setNodeAcl(context, node, 16, 2);
                        } else if (node.contains("/Download")) {
                            setNodeAcl(context, node, 13, 2);
                        } else if (node.contains("/State")) {
                            setNodeAcl(context, node, 8, 2);
                        } else if (node.contains("/Ext")) {
                            setNodeAcl(context, node, 8, 2);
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
                                request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add",
                                        null, item.target, "420");
                                HeaderMap.add(parseState.cookies, request);
                                Logger2.debug("ADD STATUS_DEVICE_FULL");
                                cur = (RetailSupportHelper) cur.second;
                                if (item.moreData > 0) {
                                    parseState.dirty = true;
                                }
                                if (isAlert && resetReply != null) {
                                    resetReply.data = "507";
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
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                                item.target, "500");
                        HeaderMap.add(parseState.cookies,
                                request);
                        parseState.dirty = false;
                        cur = (RetailSupportHelper) cur.second;
                        if (isAlert && resetReply != null) {
                            resetReply.data = "507";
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
                                ObjectHolder.clearEntries(mPathSpec.lastChild);
                            }
                            mPathSpec.lastChild = new ObjectHolder(24, false);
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
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
                                item.target, "200");
                    } else {
                        parseState.limit += dataLen;
                        parseState.dirty = true;
                        request = ReplyFactory.createReply(parseState, cmdItem.itemId, "Add", null,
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

    /**
     * Runs the Copy, Delete and Get commands against the tree in session.context. Each handler walks a
     * linked list of items (first is the item, second is the next entry). Items are handled one at a
     * time, so one failing item never stops the rest. Each item usually appends one status to
     * state.cookies, in list order.
     */
    /**
     * The checks run in a fixed order: priority, feature switch, atomic redirect state, path,
     * source, then target. The first check that fails decides the status. When inAtomic is set,
     * some failures also set the enclosing reply to "507", while a plain rejection of the item
     * does not.
     */
    public static void handleCopy(SyncItemCommand command, boolean inAtomic, Reply reply) {
        ParseState state = session;
        TreeContext context = state.context;
        // One 80-char buffer serves all items. getParentPath writes into it for each item that
        // reaches the create branch.
        char[] parentPath = new char[80];
        boolean enabled = sendPendingAlert();
        RetailSupportHelper entry = command.meta;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            // When priority is not 1, every item is answered with state.realm as its code and
            // nothing is read or written.
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, state.realm)
                        : ReplyFactory.createReply(state, command.itemId, "Copy", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!enabled) {
                // A rejected item with a nonzero size still sets dirty. While dirty stays set,
                // later items cannot take the in-place overwrite branch below.
                if (item.moreData > 0) {
                    state.dirty = true;
                }
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "215")
                        : ReplyFactory.createReply(state, command.itemId, "Copy", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (inAtomic) {
                int redirectCount = state.redirectCount;
                // Inside an atomic block, a redirectCount of 3 gives "215" and any other value
                // except 1 gives "216". Neither case touches reply.
                if (redirectCount != 1) {
                    Reply status = redirectCount == 3
                            ? !TextUtils.isEmpty(item.target)
                            ? ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "215")
                            : ReplyFactory.createReply(state, command.itemId, "Copy", null, null, "215")
                            : !TextUtils.isEmpty(item.target)
                            ? ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "216")
                            : ReplyFactory.createReply(state, command.itemId, "Copy", null, null, "216");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
            }

            if (TextUtils.isEmpty(item.target)) {
                Reply status = ReplyFactory.createReply(state, command.itemId, "Copy", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (TextUtils.isEmpty(item.target)) {
                Reply status = ReplyFactory.createReply(state, command.itemId, "Copy", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // sourcePath is what gets copied and item.path is where it goes. A missing source is
            // reported with sourcePath, not the target path.
            String sourcePath = item.source;
            TreeNode source = ObjectHolder.findNode(context.store, sourcePath);
            if (source == null) {
                Reply status = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.source, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                if (inAtomic && reply != null) {
                    reply.data = "507";
                }
                continue;
            }

            int length = source.dataLength;
            char[] data = new char[length];
            ObjectHolder store = context.store;
            if (length > 0) {
                int offset = source.dataOffset;
                if (offset >= 0) {
                    for (int i = 0; i < length; i++) {
                        data[i] = (char) ((byte[]) store.secondary)[offset + i];
                    }
                }
            }

            ObjectHolder meta = source.lastChild;
            if (meta != null) {
                Object value = meta.secondary;
                if (value != null) {
                    String.valueOf(value);
                }
            }

            // Captured here so a newly created target can inherit the source's flags.
            int flags = source.flags;
            TreeNode target = ObjectHolder.findNode(store, item.target);
            Reply status;
            // The overwrite branch needs an existing target, a size of 0 and a clean state. In
            // every other case the item takes the create branch, even when the target already
            // exists.
            if (target != null && item.moreData == 0 && !state.dirty) {
                // Target exists: overwrite its data in place
                int targetLength = target.dataLength;
                char[] copy;
                // The buffer is as large as the larger of source and target. For example, with a
                // target of 10 and a source of 4, copy holds 10 chars and the last 6 are '\0'.
                // Only `length` chars are written back.
                if (targetLength < length) {
                    copy = new char[length];
                    targetLength = length;
                } else {
                    copy = new char[targetLength];
                }

                // A target with flags 6 is never overwritten. It is answered with "215" and the
                // source path.
                if (target.flags == 6) {
                    Reply failed = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.source, "215");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                    continue;
                }

                System.arraycopy(data, 0, copy, 0, length);
                String text = new String(copy);
                // If no free space is found (negative offset), the node keeps its old offset and
                // length. The status below is still built either way.
                int offset = ObjectHolder.findFreeSpace(store, length);
                if (offset >= 0) {
                    target.dataOffset = offset;
                    target.dataLength = length;
                    ObjectHolder.writeBytes(store, offset, text, length);
                }

                if (item.moreData == 0) {
                    state.limit = 0;
                    state.dirty = false;
                    state.position = 0;
                    status = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "200");
                } else {
                    // Uses targetLength, which was raised to the source length when the target was
                    // shorter.
                    state.limit += targetLength;
                    state.dirty = true;
                    status = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "213");
                }
            } else {
                // Target missing: create it under its parent node
                TreeUtils.copyParentPath(item.target, parentPath);
                TreeNode parent = ObjectHolder.findNode(store, AuthUtils.charsToString(parentPath));
                if (parent == null) {
                    if (item.moreData > 0) {
                        state.dirty = true;
                    }
                    Reply failed = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "500");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                    continue;
                }

                // Creating needs permission bit 1 on the parent, deleting needs bit 2 on the node,
                // and reading needs bit 8.
                if (!TreeUtils.checkPermission(context, parent, 1)) {
                    if (item.moreData > 0) {
                        state.dirty = true;
                    }
                    Reply failed = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "425");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }

                // Set before the write so that position reflects the copied length.
                state.position = length;
                if (TreeUtils.writeNodeData(context, item.target, length, 0, String.valueOf(data), length) < 0) {
                    if (item.moreData > 0) {
                        state.dirty = true;
                    }
                    Reply failed = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "500");
                    HeaderMap.add(state.cookies, failed);
                    state.dirty = false;
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                    continue;
                }

                TreeNode created = ObjectHolder.findNode(store, item.target);
                if (created != null) {
                    if (!TextUtils.isEmpty(null)) {
                        ObjectHolder old = created.lastChild;
                        if (old != null) {
                            ObjectHolder.clearEntries(old);
                        }
                        ObjectHolder fresh = new ObjectHolder(24, false);
                        created.lastChild = fresh;
                        fresh.secondary = null;
                        fresh.primary = null;
                    }
                    // The created node takes the source's flags rather than any default from
                    // writeNodeData.
                    created.flags = flags;
                }

                if (item.moreData == 0) {
                    state.limit = 0;
                    state.dirty = false;
                    state.position = 0;
                    status = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "200");
                } else {
                    state.limit += length;
                    state.dirty = true;
                    status = ReplyFactory.createReply(state, command.itemId, "Copy", null, item.target, "213");
                }
            }
            HeaderMap.add(state.cookies, status);
            entry = (RetailSupportHelper) entry.second;
        }
    }

    /**
     * The checks follow the same ordering rule as in handleCopy. Here a disabled feature also sets
     * reply to "507" when inAtomic is set.
     */
    public static void handleDelete(SyncItemCommand command, boolean inAtomic, Reply reply) {
        ParseState state = session;
        TreeContext context = state.context;
        boolean enabled = sendPendingAlert();
        RetailSupportHelper entry = command.meta;
        TreeNode node = null;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, state.realm)
                        : ReplyFactory.createReply(state, command.itemId, "Delete", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!TextUtils.isEmpty(item.target)) {
                String path = item.target;
                node = ObjectHolder.findNode(context.store, path);
            }

            Reply status;
            if (!enabled) {
                status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "215")
                        : ReplyFactory.createReply(state, command.itemId, "Delete", null, null, "215");
                if (inAtomic && reply != null) {
                    reply.data = "507";
                }
            } else {
                int redirectCount;
                if (inAtomic && (redirectCount = state.redirectCount) != 1) {
                    status = redirectCount == 3
                            ? !TextUtils.isEmpty(item.target)
                            ? ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "215")
                            : ReplyFactory.createReply(state, command.itemId, "Delete", null, null, "215")
                            : !TextUtils.isEmpty(item.target)
                            ? ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "216")
                            : ReplyFactory.createReply(state, command.itemId, "Delete", null, null, "216");
                } else if (node == null) {
                    status = !TextUtils.isEmpty(item.target)
                            ? ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "404")
                            : ReplyFactory.createReply(state, command.itemId, "Delete", null, null, "404");
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                } else if (isLeafNode(item.target, context)) {
                    status = ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "405");
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                } else if (!TreeUtils.checkPermission(context, node, 2)) {
                    status = ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "425");
                    if (inAtomic && reply != null) {
                        reply.data = "507";
                    }
                } else {
                    ObjectHolder store = context.store;
                    // The root node cannot be deleted
                    if (node == (TreeNode) store.primary) {
                        status = ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "405");
                        if (inAtomic && reply != null) {
                            reply.data = "507";
                        }
                    } else {
                        Logger2.log(item.target);
                        // The node is looked up and checked for permission again right before
                        // removal. removeNode returning anything other than 0 counts as a failure
                        // and gives "405".
                        TreeNode target = ObjectHolder.findNode(store, item.target);
                        if (target == null || !TreeUtils.checkPermission(context, target, 2)
                                || ObjectHolder.removeNode(store, target) != 0) {
                            status = ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "405");
                            if (inAtomic && reply != null) {
                                reply.data = "507";
                            }
                        } else {
                            status = ReplyFactory.createReply(state, command.itemId, "Delete", null, item.target, "200");
                        }
                    }
                }
            }
            HeaderMap.add(state.cookies, status);
            entry = (RetailSupportHelper) entry.second;
        }
    }

    /**
     * names is sized for the 100 child names the listing below will collect.
     */
    public static void handleGet(ListRequest request, boolean inAtomic) {
        ParseState state = session;
        TreeContext context = state.context;
        String[] names = new String[100];
        boolean enabled = sendPendingAlert();
        RetailSupportHelper entry = request.items;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, state.realm)
                        : ReplyFactory.createReply(state, request.itemId, "Get", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (TextUtils.isEmpty(item.target)) {
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!enabled) {
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "215")
                        : ReplyFactory.createReply(state, request.itemId, "Get", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // Inside an atomic block, every Get is answered with "215" and nothing is read.
            if (inAtomic) {
                Reply status = !TextUtils.isEmpty(item.target)
                        ? ReplyFactory.createReply(state, request.itemId, "Get", item.target, null, "215")
                        : ReplyFactory.createReply(state, request.itemId, "Get", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // Targets carrying a query part are handled separately
            if (!TextUtils.isEmpty(AuthUtils.substringFrom(item.target, "?"))) {
                // processCommand handles the item, and nothing is appended here for it.
                processCommand("Get", item, request);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            String path = item.target;
            TreeNode node = ObjectHolder.findNode(context.store, path);
            if (node == null) {
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // An item is refused with "405" when isNonceMismatch returns false.
            if (!isNonceMismatch(item.target)) {
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "405");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!TreeUtils.checkPermission(context, node, 8)) {
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "425");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // A node with no offset and no data is answered with a listing of its children instead
            // of data.
            if (node.dataOffset < 0 && node.dataLength <= 0) {
                // Node without data: reply with its child names joined by "/"
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "200");
                HeaderMap.add(state.cookies, status);
                String nodePath = item.target;
                TreeNode parent = ObjectHolder.findNode(context.store, nodePath);
                int count;
                if (parent != null) {
                    // Children are reached through prev and then chained through next. The walk
                    // stops at 100 names. A child with an empty key sets count to -3 and a missing
                    // node sets it to -6. Any count of 0 or less yields an empty list.
                    TreeNode child = parent.prev;
                    count = 0;
                    while (child != null) {
                        if (count >= 100) {
                            count = 100;
                            break;
                        }
                        if (TextUtils.isEmpty(child.key)) {
                            count = -3;
                            break;
                        }
                        names[count] = child.key;
                        child = child.next;
                        count++;
                    }
                } else {
                    count = -6;
                }
                String type = ResponseHolder.typeToFormat(node.flags);
                ObjectHolder meta = node.lastChild;
                Object value;
                String format;
                if (meta != null && (value = meta.secondary) != null) {
                    format = String.valueOf(value);
                } else {
                    format = null;
                }
                String list;
                // For example, children "a", "b" and "c" give "a/b/c".
                if (count > 0) {
                    list = names[0];
                    for (int i = 1; i < count; i++) {
                        list = list.concat("/").concat(names[i]);
                    }
                } else {
                    list = "";
                }
                // The size is always 0 for a listing, whatever the list's length.
                AlertItem result = ReplyFactory.createAlert(state, request.itemId, item.target, type, format, 0, list.toCharArray());
                HeaderMap.add(state.authHeaders, result);
            } else {
                int length = node.dataLength;
                // Nodes larger than maxObjectSize are refused with "413" before anything is read.
                if (length > state.maxObjSize) {
                    Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "413");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
                String type = ResponseHolder.typeToFormat(node.flags);
                int dataLength = node.dataLength;
                char[] data = new char[dataLength];
                // A node with a valid offset but zero length is answered with "215" and no result.
                if (dataLength == 0) {
                    Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "215");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
                Reply status = ReplyFactory.createReply(state, request.itemId, "Get", null, item.target, "200");
                HeaderMap.add(state.cookies, status);
                ObjectHolder meta = node.lastChild;
                Object value;
                String format;
                if (meta != null && (value = meta.secondary) != null) {
                    format = String.valueOf(value);
                } else {
                    format = null;
                }
                // Fills data with exactly dataLength chars, so the buffer must be allocated at
                // that size first.
                TreeUtils.readNodeData(context, item.target, data, node.dataLength);
                AlertItem result = ReplyFactory.createAlert(state, request.itemId, item.target, type, format, length, data);
                HeaderMap.add(state.authHeaders, result);
                Logger2.log("item.target = " + item.target);
                Logger2.log("item.data length = " + data.length);
            }
            entry = (RetailSupportHelper) entry.second;
        }
    }
    // Handles Get and Replace requests on node properties, addressed as a node path followed by '?'.
    public static void processCommand(String commandName, ReplaceItem request, Object context) {
        // Separate branches for Get (which is read-like) and Replace (write-like).

        ParseState currentSession = session;
        String rawPath = request.target;

        // Local result holders reused across command types.
        ObjectHolder planHead;
        Reply reply;

        if ("Get".compareTo(commandName) == 0) {
            ListRequest listRequest = (ListRequest) context;

            if (TextUtils.isEmpty(rawPath)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + rawPath);
            char[] pathBuf = new char[rawPath.length()];
            char separatorIdx = '?';
            String capabilityPart = AuthUtils.splitOnChar(rawPath.toCharArray(), separatorIdx, pathBuf);

            if (TextUtils.isEmpty(capabilityPart)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + capabilityPart);
            separatorIdx = '=';
            char[] operationBuf = new char[capabilityPart.length()];
            String operationPart = AuthUtils.splitOnChar(capabilityPart.toCharArray(), separatorIdx, operationBuf);

            if (TextUtils.isEmpty(operationPart)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, listRequest.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + operationPart);
            TreeContext treeContext = currentSession.context;
            String nodePathWithOp = AuthUtils.charsToString(pathBuf);
            TreeNode foundNode = ObjectHolder.findNode(treeContext.store, nodePathWithOp);

            if (foundNode == null) {
                reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "404");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            String subCommand = AuthUtils.charsToString(operationBuf);
            if (subCommand != null && "list".compareTo(subCommand) == 0) {
                // List-mode Get: structure, structure with data, or a TNDS dump of the subtree.
                if (!isNonceMismatch(request.target)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "405");
                    HeaderMap.add(currentSession.cookies, reply);
                    return;
                }

                if (!TreeUtils.checkPermission(treeContext, foundNode, 8)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "425");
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
                        reply = ReplyFactory.createReply(session, listRequest.itemId, "Get", null, request.target, "404");
                        HeaderMap.add(session.cookies, reply);
                        return;
                    }

                    String[] tokens = operationPart.split("\\+");
                    int accessMask = 0;
                    String firstToken = tokens[0];
                    Logger2.debug("token : " + firstToken);

                    if (tokens.length > 1) {
                        for (int idx = 1; idx < (tokens.length); ++idx) {
                            firstToken = tokens[idx];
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
                    Logger2.debug("tempPath : " + AuthUtils.charsToString(xmlPathBuf));

                    writeNodeXml(treeContext, foundNode, accessMask, AuthUtils.charsToString(xmlPathBuf));

                    String closeTag = ProtocolSizeUtil.tokens[1];
                    FotaManager.saveFileSafely(closeTag.getBytes(Charset.defaultCharset()));
                    FotaManager.saveFileSafely(ProtocolSizeUtil.tokens[35].getBytes(Charset.defaultCharset()));

                    int totalBytes = (int) FotaManager.getFileSize(261);
                    byte[] xmlBuf = new byte[totalBytes];

                    try {
                        String xmlPath = FotaManager.getFilePath(261);
                        FotaManager.verifyFile(xmlBuf, 261, totalBytes);
                    } catch (Exception readErr) {
                        Logger2.error(readErr.toString());
                    }

                    String xmlContent = new String(xmlBuf, Charset.defaultCharset());
                    String leafPath = buildNodePath(treeContext, foundNode);
                    AlertItem alert;
                    String nodeType = ResponseHolder.typeToFormat(8);
                    Logger2.info("name : " + leafPath);

                    if (TextUtils.isEmpty(xmlContent)) {
                        Logger2.error("_____ TNDSResults File Read Error!");
                        alert = ReplyFactory.createAlert(refSession, listRequest.itemId, leafPath, nodeType, "application/vnd.calnezo.dmtnds+xml", totalBytes, null);
                    } else {
                        char[] xmlBytes = xmlContent.toCharArray();
                        alert = ReplyFactory.createAlert(refSession, listRequest.itemId, leafPath, nodeType, "application/vnd.calnezo.dmtnds+xml", totalBytes, xmlBytes);
                    }

                    HeaderMap.add(refSession.authHeaders, alert);
                }

                reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                HeaderMap.add(currentSession.cookies, reply);
            } else {
                // Single-property Get (Name / Title / Size / Format / Type / ACL).
                if (!TreeUtils.checkPermission(treeContext, foundNode, 8)) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "425");
                    HeaderMap.add(currentSession.cookies, reply);
                    return;
                }

                if ("ACL".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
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
                        for (; planHead != null; planHead = (ObjectHolder) planHead.primary) {
                            CountedString ri = (CountedString) planHead.secondary;
                            if ((ri.length & 1) > 0) {
                                if (aclNames[0].charAt(0) == 0) {
                                    aclNames[0] = ri.text;
                                } else {
                                    aclNames[0] = aclNames[0].concat(ri.text);
                                }
                            }
                            if ((ri.length & 2) > 0) {
                                if (aclNames[1].charAt(0) == 0) {
                                    aclNames[1] = ri.text;
                                } else {
                                    aclNames[1] = aclNames[1].concat(ri.text);
                                }
                            }
                            if ((ri.length & 4) > 0) {
                                if (aclNames[2].charAt(0) == 0) {
                                    aclNames[2] = ri.text;
                                } else {
                                    aclNames[2] = aclNames[2].concat(ri.text);
                                }
                            }
                            if ((ri.length & 8) > 0) {
                                if (aclNames[3].charAt(0) == 0) {
                                    aclNames[3] = ri.text;
                                } else {
                                    aclNames[3] = aclNames[3].concat(ri.text);
                                }
                            }
                            if ((ri.length & 16) > 0) {
                                if (aclNames[4].charAt(0) == 0) {
                                    aclNames[4] = ri.text;
                                } else {
                                    aclNames[4] = aclNames[4].concat(ri.text);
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

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", "text/plain", 0, aclChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Format".compareTo(operationPart) == 0) {
                    int formatCode = foundNode.flags;
                    String format = ResponseHolder.typeToFormat(formatCode);
                    char[] formatChars;
                    if (!TextUtils.isEmpty(format)) {
                        formatChars = format.toCharArray();
                    } else {
                        formatChars = null;
                    }

                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", "text/plain", 0, formatChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Type".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    planHead = foundNode.lastChild;
                    Object typeRaw = null;
                    if (planHead != null) {
                        typeRaw = planHead.secondary;
                    }

                    if (typeRaw == null) {
                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "", null, 0, null);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    } else {
                        String typeStr = String.valueOf(typeRaw);
                        char[] typeChars;
                        if (!TextUtils.isEmpty(typeStr)) {
                            typeChars = typeStr.toCharArray();
                        } else {
                            typeChars = null;
                        }

                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", typeStr, 0, typeChars);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    }
                } else if ("Size".compareTo(operationPart) == 0) {
                    if (foundNode.dataOffset >= 0 && foundNode.dataLength > 0) {
                        reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                        HeaderMap.add(currentSession.cookies, reply);
                        String size = String.valueOf(foundNode.dataLength);
                        char[] sizeChars;
                        if (!TextUtils.isEmpty(size)) {
                            sizeChars = size.toCharArray();
                        } else {
                            sizeChars = null;
                        }

                        AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", "text/plain", 0, sizeChars);
                        HeaderMap.add(currentSession.authHeaders, alert);
                    } else {
                        reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "406");
                        HeaderMap.add(currentSession.cookies, reply);
                    }
                } else if ("Name".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    String nodeKey = foundNode.key;
                    char[] nameChars;
                    if (!TextUtils.isEmpty(nodeKey)) {
                        nameChars = nodeKey.toCharArray();
                    } else {
                        nameChars = null;
                    }

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", "text/plain", 0, nameChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else if ("Title".compareTo(operationPart) == 0) {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "200");
                    HeaderMap.add(currentSession.cookies, reply);
                    String versionText = foundNode.alias;
                    char[] titleChars;
                    if (!TextUtils.isEmpty(versionText)) {
                        titleChars = versionText.toCharArray();
                    } else {
                        titleChars = null;
                    }

                    AlertItem alert = ReplyFactory.createAlert(currentSession, listRequest.itemId, request.target, "chr", "text/plain", 0, titleChars);
                    HeaderMap.add(currentSession.authHeaders, alert);
                } else {
                    reply = ReplyFactory.createReply(currentSession, listRequest.itemId, "Get", null, request.target, "405");
                    HeaderMap.add(currentSession.cookies, reply);
                }
            }
        } else {
            if ("Replace".compareTo(commandName) != 0) {
                ListRequest defaultReq = (ListRequest) context;
                reply = ReplyFactory.createReply(currentSession, defaultReq.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            // Replace command: only the ACL and Title properties can be written.
            ReplaceCommand replaceRequest = (ReplaceCommand) context;

            if (TextUtils.isEmpty(rawPath)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + rawPath);
            char[] pathCopy = new char[rawPath.length()];
            char question = '?';
            String tail = AuthUtils.splitOnChar(rawPath.toCharArray(), question, pathCopy);

            if (TextUtils.isEmpty(tail)) {
                Logger2.debug("ptr is null");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, commandName, null, request.target, "405");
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
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, commandName, null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            Logger2.debug("ptr = " + attrName);
            TreeContext replaceTree = currentSession.context;
            String replacePath = AuthUtils.charsToString(pathCopy);
            TreeNode replaceNode = ObjectHolder.findNode(replaceTree.store, replacePath);

            if (replaceNode == null) {
                Logger2.debug("!node");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "404");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            // Nodes matched by isLeafNode are rejected with 405.
            if (isLeafNode(replacePath, replaceTree)) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            if (!TreeUtils.checkPermission(replaceTree, replaceNode, 16)) {
                Logger2.debug("!XDM_OMACL_REPLACE");
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "425");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            }

            if ("ACL".compareTo(attrName) == 0) {
                Logger2.debug("ACL");
                if (replaceNode.flags != 6 && !TreeUtils.checkPermission(replaceTree, replaceNode.parent, 16)) {
                    reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "425");
                    HeaderMap.add(currentSession.cookies, reply);
                    Logger2.debug("STATUS_COMMAND_NOT_ALLOWED=" + String.valueOf(pathCopy));
                    return;
                }

                String aclValue = FotaUtils.charsToString(request.data);
                if (TextUtils.isEmpty(aclValue)) {
                    aclValue = String.valueOf((char[]) request.data.value);
                }

                char[] pathCopy2 = new char[aclValue.length() + 1];
                String remainder = AuthUtils.splitOnChar(aclValue.toCharArray(), '&', pathCopy2);

                String op = null;
                ObjectHolder updatedAcl = null;
                while (true) {
                    if (TextUtils.isEmpty(remainder) && pathCopy2.length > 0) {
                        pathCopy2[pathCopy2.length - 1] = 0;
                    }
                    String operation = AuthUtils.charsToString(pathCopy2);
                    if (operation != null) {
                        char[] buf = new char[operation.length()];
                        operation = AuthUtils.splitOnChar(operation.toCharArray(), '=', buf);
                        op = AuthUtils.charsToString(buf);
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

                        reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "200");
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
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Type".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Size".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Name".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
                return;
            } else if ("Title".compareTo(attrName) == 0) {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "200");
                HeaderMap.add(currentSession.cookies, reply);
                replaceNode.alias = null;
                replaceNode.alias = FotaUtils.charsToString(request.data);
                if (TextUtils.isEmpty(replaceNode.alias)) {
                    ItemData dataBlob = request.data;
                    if (dataBlob != null) {
                        char[] data = (char[]) dataBlob.value;
                        if (data != null) {
                            replaceNode.alias = String.valueOf(data);
                        }
                    }
                }
            } else {
                reply = ReplyFactory.createReply(currentSession, replaceRequest.itemId, "Replace", null, request.target, "405");
                HeaderMap.add(currentSession.cookies, reply);
            }
        }
    }

    // Queues an alert item for this node if its key matches, then walks its child list.
    public static void applyReplaceTree(final ListRequest listRequest, final TreeNode treeNode, final boolean b) {
        // Every method reads the shared static parseState, so it must be assigned before any call;
        // nothing here sets it.
        final ParseState parseState = DmCommandHandler.session;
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
                    s = ResponseHolder.typeToFormat(treeNode.flags);
                } else {
                    s = "";
                }
                array = new char[treeNode.dataLength];
                TreeUtils.readNodeData(context, buildNodePath, array, treeNode.dataLength);
                type = treeNode.dataLength;
            } else {
                s = ResponseHolder.typeToFormat(treeNode.flags);
                type = 0;
                array = null;
            }
        } else {
            s = ResponseHolder.typeToFormat(treeNode.flags);
            type = 0;
            array = null;
        }
        if (isNonceMismatch(treeNode.key)) {
            final AlertItem alertItem = ReplyFactory.createAlert(parseState, listRequest.itemId, buildNodePath, s, "", type, array);
            HeaderMap.add(parseState.authHeaders, alertItem);
        }
        for (TreeNode treeNode2 = nextSibling; treeNode2 != null; treeNode2 = treeNode2.next) {
            applyReplaceTree(listRequest, treeNode2, b);
        }
    }
    public static int processReplaceItems(final ReplaceCommand replaceCommand, final boolean b, final Reply reply) {
        final ParseState parseState = DmCommandHandler.session;
        final TreeContext context = parseState.context;
        // Any pending Alert reply is queued before the Replace replies. The returned flag is false
        // unless writeTimeout is 1 or 2, and in that case every item that reaches the tree is
        // answered "215".
        final boolean b2 = sendPendingAlert();
        RetailSupportHelper i = replaceCommand.items;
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
            // only its empty type and format fields are filled from the command's.
            if (replaceItem.meta == null) {
                if (replaceCommand.meta != null) {
                    replaceItem.meta = replaceCommand.meta;
                }
            }
            else if (replaceCommand.meta != null) {
                if (TextUtils.isEmpty(replaceItem.meta.type) && !TextUtils.isEmpty(replaceCommand.meta.type)) {
                    replaceItem.meta.type = replaceCommand.meta.type;
                }
                if (TextUtils.isEmpty(replaceItem.meta.format) && !TextUtils.isEmpty(replaceCommand.meta.format)) {
                    replaceItem.meta.format = replaceCommand.meta.format;
                }
            }
            // Unless priority is 1, every item gets parseState.realm as its status and the tree is
            // left untouched.
            if (parseState.priority != 1) {
                Reply reply2;
                if (!TextUtils.isEmpty(replaceItem.target)) {
                    reply2 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, parseState.realm);
                }
                else {
                    reply2 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, null, parseState.realm);
                }
                HeaderMap.add(parseState.cookies, reply2);
                i = (RetailSupportHelper) i.second;
                continue;
            }
            // When b is set and redirectCount is not 1, no item is applied. A count of 3 answers
            // "215" and any other count answers "216".
            if (b && parseState.redirectCount != 1) {
                Reply reply3;
                if (parseState.redirectCount == 3) {
                    if (!TextUtils.isEmpty(replaceItem.target)) {
                        reply3 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "215");
                    }
                    else {
                        reply3 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, null, "215");
                    }
                }
                else if (!TextUtils.isEmpty(replaceItem.target)) {
                    reply3 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "216");
                }
                else {
                    reply3 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, null, "216");
                }
                HeaderMap.add(parseState.cookies, reply3);
                i = (RetailSupportHelper) i.second;
                continue;
            }
            if (TextUtils.isEmpty(replaceItem.target)) {
                HeaderMap.add(parseState.cookies, ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, null, "404"));
                i = (RetailSupportHelper) i.second;
                continue;
            }
            // Paths with a query part are handed to processCommand instead of being written here.
            if (replaceItem.target.contains("?")) {
                processCommand("Replace", replaceItem, replaceCommand);
                i = (RetailSupportHelper) i.second;
                continue;
            }
            // The node is looked up before the alert check. It is null for paths that do not exist
            // yet, which matters for the clean-up after the write.
            final TreeNode node = ObjectHolder.findNode(context.store, replaceItem.target);
            if (!b2) {
                final Reply reply4 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "215");
                // When b is set, any per-item failure also marks the enclosing reply "507". The
                // same rule repeats at each failure below.
                if (b && reply != null) {
                    reply.data = "507";
                }
                HeaderMap.add(parseState.cookies, reply4);
                i = (RetailSupportHelper) i.second;
                continue;
            }
            if (node == null) {
                Logger2.debug("node == null(not exist)");
                // A missing node is tolerated only under these package and /Ext paths. Any other
                // missing path is answered "404".
                if (!replaceItem.target.contains("/DownloadAndUpdate/PkgURL") && !replaceItem.target.contains("/Download/PkgURL") && !replaceItem.target.contains("/Update/PkgData") && !replaceItem.target.contains("/Ext")) {
                    final Reply reply5 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "404");
                    if (b && reply != null) {
                        reply.data = "507";
                    }
                    HeaderMap.add(parseState.cookies, reply5);
                    i = (RetailSupportHelper) i.second;
                    continue;
                }
                try {
                    createNodeIfMissing(context, replaceItem.target, 25, 2);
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
                if (isLeafNode(replaceItem.target, context)) {
                    Logger2.debug("Fail");
                    final Reply reply6 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "405");
                    if (b && reply != null) {
                        reply.data = "507";
                    }
                    HeaderMap.add(parseState.cookies, reply6);
                    i = (RetailSupportHelper) i.second;
                    continue;
                }
                // This ACL check uses mask 16. If the check fails, the item is refused with "425".
                if (!TreeUtils.checkPermission(context, node, 16)) {
                    Logger2.debug("xdmOmCheckAcl Fail");
                    final Reply reply7 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "425");
                    if (b && reply != null) {
                        reply.data = "507";
                    }
                    HeaderMap.add(parseState.cookies, reply7);
                    i = (RetailSupportHelper) i.second;
                    continue;
                }
            }
            Logger2.debug("else");
            Logger2.info(replaceItem.target);
            String charsToString2;
            if (replaceItem.meta != null) {
                if (!TextUtils.isEmpty(replaceItem.meta.type)) {
                    charsToString2 = replaceItem.meta.type;
                }
                else {
                    charsToString2 = s;
                }
                int typeToCode2 = typeToCode;
                if (!TextUtils.isEmpty(replaceItem.meta.format)) {
                    typeToCode2 = ResponseHolder.formatToType(replaceItem.meta.format);
                }
                // A declared size starts a new transfer. position holds the total size and limit
                // is reset to 0.
                if (replaceItem.meta.size > 0) {
                    // Example: a declared size of 1000 sent in chunks of 400, 400 and 200.
                    // position stays 1000 while limit goes 0, 400, 800 and is reset to 0 after the
                    // last chunk.
                    parseState.position = replaceItem.meta.size;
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
                if (replaceItem.data == null || replaceItem.data.value == null) {
                    parseState.position = 0;
                    Logger2.debug("REPLACE ( no item->data)");
                    charsToString = null;
                    length = 0;
                }
                else if (!TextUtils.isEmpty(charsToString = FotaUtils.charsToString(replaceItem.data))) {
                    length = charsToString.length();
                }
                else {
                    charsToString = String.valueOf((char[]) replaceItem.data.value);
                    length = replaceItem.data.length;
                }
            }
            else if (replaceItem.data != null && replaceItem.data.value != null) {
                charsToString = FotaUtils.charsToString(replaceItem.data);
                if (!TextUtils.isEmpty(charsToString)) {
                    length = charsToString.length();
                }
                else {
                    charsToString = String.valueOf((char[]) replaceItem.data.value);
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
                if (replaceItem.moreData == 0) {
                    parseState.limit = 0;
                    parseState.dirty = false;
                    parseState.position = 0;
                    parseState.verbose = false;
                    int n2 = TreeUtils.checkNodeExists(replaceItem.target, context);
                    // A path that exists but whose applied tree reports size 0 still gets "500".
                    if (n2 >= 0) {
                        n2 = ProtocolSizeUtil.computeTotalSize(context);
                    }
                    if (n2 > 0) {
                        final Reply reply8 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "200");
                        HeaderMap.add(parseState.cookies, reply8);
                    }
                    else {
                        final Reply reply9 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "500");
                        HeaderMap.add(parseState.cookies, reply9);
                    }
                }
                else {
                    final Reply reply10 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "213");
                    HeaderMap.add(parseState.cookies, reply10);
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
                        if (replaceItem.moreData > 0) {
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
                            final Reply reply11 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "213");
                            HeaderMap.add(parseState.cookies, reply11);
                            i = (RetailSupportHelper) i.second;
                            continue;
                        }
                        // A TNDS tree sent in one piece is applied at once. If that fails, the
                        // reply is "500" and the whole call stops with -1.
                        if (TreeUtils.checkNodeExists(replaceItem.target, context) >= 0 && ProtocolSizeUtil.computeSize(charsToString, context) > 0) {
                            final Reply reply12 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "200");
                            HeaderMap.add(parseState.cookies, reply12);
                            i = (RetailSupportHelper) i.second;
                            continue;
                        }
                        final Reply reply13 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "500");
                        HeaderMap.add(parseState.cookies, reply13);
                        Logger2.error("Delete Fail.\n");
                        return -1;
                    }
                    // A WBXML-encoded TNDS tree is answered "406" and ends the call with -1.
                    if ("application/vnd.calnezo.dmtnds+wbxml".compareTo(s) == 0) {
                        final Reply reply14 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "406");
                        HeaderMap.add(parseState.cookies, reply14);
                        Logger2.error("Not Support TNDS with WBXML Type.\n");
                        return -1;
                    }
                }
                int n3;
                if (replaceItem.target.contains("/Ext")) {
                    final String path = replaceItem.target;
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
                                ConnectionSettings.setConnectionMode(1);
                            }
                            else {
                                ConnectionSettings.setConnectionMode(2);
                            }
                            n3 = 1;
                        }
                        else {
                            ConnectionSettings.setConnectionMode(2);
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
                    final String path2 = replaceItem.target;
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
                                if (URLUtil.isValidUrl(charsToString)) {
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
                                    if (URLUtil.isValidUrl(charsToString)) {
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
                    Logger2.info(replaceItem.target);
                    Logger2.debug(String.valueOf(length));
                    Logger2.debug(String.valueOf(parseState.position));
                    // position is the total size and limit is the sum of the chunk lengths already
                    // accepted.
                    n4 = TreeUtils.writeNodeData(context, replaceItem.target, parseState.position, parseState.limit, charsToString, length);
                }
                else {
                    Logger2.info(replaceItem.target);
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
                    final Reply reply15 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "500");
                    if (b && reply != null) {
                        reply.data = "507";
                    }
                    HeaderMap.add(parseState.cookies, reply15);
                }
                else {
                    final String path3 = replaceItem.target;
                    final ObjectHolder store2 = context.store;
                    // The node is looked up again because it may not have existed before the
                    // write.
                    final TreeNode node2 = ObjectHolder.findNode(store2, path3);
                    if (node2 != null) {
                        // A new mime type replaces the node's lastChild holder. The old holder is
                        // released first.
                        if (!TextUtils.isEmpty(s)) {
                            if (node2.lastChild != null) {
                                ObjectHolder.clearEntries(node2.lastChild);
                            }
                            final ObjectHolder lastChild = new ObjectHolder(24, false);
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
                    if (replaceItem.moreData == 0) {
                        parseState.limit = 0;
                        parseState.dirty = false;
                        parseState.position = 0;
                        if (parseState.separator == 1) {
                            FotaConstants.setUpdateState(40);
                        }
                        final Reply reply16 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "200");
                        HeaderMap.add(parseState.cookies, reply16);
                    }
                    else {
                        parseState.limit += length;
                        parseState.dirty = true;
                        if (parseState.separator == 1) {
                            FotaConstants.setUpdateState(30);
                        }
                        final Reply reply17 = ReplyFactory.createReply(parseState, replaceCommand.itemId, "Replace", null, replaceItem.target, "213");
                        HeaderMap.add(parseState.cookies, reply17);
                    }
                }
            }
            i = (RetailSupportHelper) i.second;
        }
        // The result is 0 even when items were refused. Only the abort paths above return -1.
        return 0;
    }
    /**
     * Answers a pending Alert exactly once and clears it. Writes 1 or 2 answer "200", 3 answers
     * "304", 4 answers "214" and anything else "215".
     */
    public static boolean sendPendingAlert() {
        final ParseState parseState = DmCommandHandler.session;
        if (parseState.codec != null) {
            Reply reply;
            if (parseState.writeTimeout != 2 && parseState.writeTimeout != 1) {
                if (parseState.writeTimeout == 3) {
                    reply = ReplyFactory.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "304");
                }
                else if (parseState.writeTimeout == 4) {
                    reply = ReplyFactory.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "214");
                }
                else {
                    reply = ReplyFactory.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "215");
                }
            }
            else {
                reply = ReplyFactory.createReply(parseState, parseState.codec.sourceId, "Alert", null, null, "200");
            }
            HeaderMap.add(parseState.cookies, reply);
            FotaUtils.clearAlertCommand(parseState.codec);
            parseState.codec = null;
        }
        // This is evaluated even when no Alert was pending. It is true only for the two values
        // that answer "200".
        return parseState.writeTimeout == 2 || parseState.writeTimeout == 1;
    }
    /**
     * Builds one outgoing CalneZo DM message for the static session into its bodyBuffer. All writes go
     * through the static ProtoEncoder.buffer, so only one message can be built at a time.
     */
    public static int runStateMachine() {
        int javaStatus;
        ProtoEncoder sessionEncoder;
        ParseState sd = session;
        sessionEncoder = sd.listener;

        // State 2 reloads the auth settings and moves to 5 when an init type is set, otherwise to
        // 3. States 6 and 7 reload the settings without a move. A load failure returns -1 before
        // anything is encoded.
        if (sd.state == 2) {
            javaStatus = loadAuthSettings();
            if (ConnectionSettings.getFumoInfo().initiatedType != 0) {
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
        sd.bodyBuffer.reset();

        // Write WBXML header
        ProtoEncoder.buffer = sd.bodyBuffer;

        ProtoEncoder.writeByte(2); // WBXML version 1.2
        ProtoEncoder.writeVarint(0); // public identifier taken from the string table
        ProtoEncoder.writeVarint(0); // its index in the string table
        ProtoEncoder.writeVarint(106); // charset UTF-8
        // 31 is the byte length of the public identifier written just below. Changing that string
        // means changing this count.
        ProtoEncoder.writeVarint(31); // string table length

        try {
            // string table holding the public identifier
            ProtoEncoder.buffer.write("-//CALNEZO//DTD CalneZo 1.2//EN".getBytes(Charset.defaultCharset()));
        } catch (IOException e) {
            Logger2.error(e.toString());
        }

        ProtoEncoder.writeTag(45, true);
        // The header is built once per session. Later messages only update msgId, and re-derive
        // serverUrl and port when the target URI has changed.
        if (sd.transport == null) {
            sd.transport = new CommandTarget();
            sd.targetUri = sd.serverUrl;
            sd.transport.verDtd = "1.2";
            sd.transport.verProto = "DM/1.2";
            sd.transport.sessionId = sd.contentType;
            sd.transport.msgId = sd.msgId;
            sd.transport.targetUri = sd.targetUri;
            sd.transport.sourceUri = sd.deviceId;
            sd.transport.sourceName = sd.host;
            AuthCredential cred = new AuthCredential();
            cred.maxMsgSize = sd.maxMsgSize;
            cred.maxObjSize = sd.maxObjSize;
            sd.transport.meta = cred;
        } else {
            sd.transport.msgId = sd.msgId;
            if (sd.targetUri.compareTo(sd.transport.targetUri) != 0) {
                sd.transport.targetUri = sd.targetUri;

                try {
                    if (sd.transport.targetUri.substring(0, 5).compareTo("https") == 0) {
                        String szNew = sd.transport.targetUri.substring(8);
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
                            sd.serverPort = Integer.parseInt(szPort);
                        } catch (NumberFormatException e) {
                            sd.serverPort = 443;
                        }

                        Logger2.verbose("ws.port" + sd.serverPort);
                    } else {
                        String szNew = sd.transport.targetUri.substring(7);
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
                            sd.serverPort = Integer.parseInt(szPort);
                        } catch (NumberFormatException e) {
                            sd.serverPort = 80;
                        }

                        Logger2.verbose("ws.port => " + sd.serverPort);
                    }
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
            }
        }

        // Cred is cleared on every message so that it is present only when the check below
        // rebuilds it.
        if (sd.transport.cred != null) {
            sd.transport.cred = null;
        }

        // Credentials are attached unless authState is 0 or 1 and the server is authenticated (priority 1). An empty type
        // name, credType 2, or an empty user name together with an empty password all leave the
        // header without Cred.
        if ((sd.authState != 1 && sd.authState != 0) || sd.priority != 1) {
            if (!TextUtils.isEmpty(AuthUtils.authTypeToString(sd.size))) {
                ObjectHolder holder = null;
                if (sd.host.length() != 0 || sd.opaque.length() != 0) {
                    if (sd.size != 2) {
                        Logger2.verbose("1: " + Redactor.mask(sd.host));
                        Logger2.verbose("2: " + Redactor.mask(sd.opaque));
                        AuthCredential cred = new AuthCredential();
                        cred.type = AuthUtils.authTypeToString(sd.size);
                        cred.format = "b64";
                        holder = new ObjectHolder(27, false);
                        holder.primary = cred;
                        holder.secondary = AuthUtils.computeCredential(sd.size, sd.host, sd.opaque, sd.sendBuffer, sd.sendBuffer.length, null, 0L);
                        if (!TextUtils.isEmpty((CharSequence) holder.secondary)) {
                            Logger2.verbose("cred data = " + Redactor.mask((String) holder.secondary) + "credType = " + sd.size);
                        }
                    }
                }

                sd.transport.cred = holder;
            } else {
                sd.transport.cred = null;
            }
        }

        CommandTarget xt = sd.transport;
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
                runSync(sessionEncoder);
                break;
            case 3: {
                Logger2.debug("XDM_STATE_PROCESSING");
                ParseState current = session;
                if (!current.ready) {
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
                int sendResult = runSync(sessionEncoder);
                if (sendResult != 0) {
                    if (sendResult == -3) {
                        sd.isFinal = false;
                    } else {
                        Logger2.error("failed(%d)" + sendResult);
                    }

                    return -1;
                }

                ParseState current = session;
                Logger2.debug("");
                SyncAlertCommand alt = new SyncAlertCommand();
                // Post-increment: each command takes the current id and advances the session
                // counter, so ids stay distinct within the session.
                alt.sourceId = current.contentLength++;
                alt.label = "1226";
                ReplaceItem ri = new ReplaceItem();
                ri.meta = new AuthCredential();
                ri.data = new ItemData();
                ri.source = FotaConstants.getFumoPath();
                int initType = ConnectionSettings.getFumoInfo().initiatedType;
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
                alt.extras = RetailSupportHelper.append(null, ri);
                ProtoEncoder.writeRequest(alt);
                FotaUtils.clearAlertCommand(alt);
                sd.isFinal = true;
                javaStatus = 0;
                break;
            }
            case 5: {
                Logger2.debug("XDM_STATE_GENERIC_ALERT_REPORT");
                int sendResult = runSync(sessionEncoder);
                if (sendResult != 0) {
                    if (sendResult == -3) {
                        sd.isFinal = false;
                    } else {
                        Logger2.error("failed(%d)" + sendResult);
                    }

                    return -1;
                }

                ParseState current = session;
                SyncAlertCommand alt = new SyncAlertCommand();
                alt.sourceId = current.contentLength++;
                alt.label = "1226";
                String szCorrelator = "";

                try {
                    szCorrelator = ConnectionSettings.getFumoInfo().correlator;
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }

                Logger2.verbose("szCorrelator = " + szCorrelator);
                // The correlator is set only when non-empty.
                if (!TextUtils.isEmpty(szCorrelator)) {
                    if (szCorrelator.length() != 0) {
                        alt.tag = szCorrelator;
                    }
                }

                ReplaceItem ri = new ReplaceItem();
                ri.data = new ItemData();
                ri.data.type = 0;
                int nAgentType = ConnectionSettings.getAgentType();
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

                    String result = ConnectionSettings.getLastResultCode();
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

                alt.extras = RetailSupportHelper.append(null, ri);

                ProtoEncoder.writeRequest(alt);
                FotaUtils.clearAlertCommand(alt);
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
        // While the server has more messages (no Final yet), the final flag set above is dropped.
        if (!sd.ready) {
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
        ParseState sd = session;
        SyncAlertCommand alt = new SyncAlertCommand();
        alt.sourceId = sd.contentLength++;
        alt.label = code;
        ProtoEncoder.writeRequest(alt);
        FotaUtils.clearAlertCommand(alt);
    }

    public static int processPendingItems() {
        ParseState sd = session;
        TreeContext t = sd.context;
        AlertItem ai;
        AlertItem next;
        HeaderMap.rewind(sd.authHeaders);

        ai = (AlertItem) HeaderMap.next(sd.authHeaders);
        // An empty queue counts as done only outside state 3 and once endOfResults is set.
        if (ai == null && sd.state != 3 && sd.endOfResults) {
            HeaderMap.clear(sd.authHeaders);
            return 0;
        }
        while (true) {
            if (ai != null) {
                ReplaceItem itemData = (ReplaceItem) ai.extras.first;

                nodeLoop:
                {
                    int requiredTotalSize = 0;
                    if (itemData.meta != null && itemData.meta.size > 0) {
                        requiredTotalSize = itemData.meta.size;
                    }

                    String szNodePath = itemData.source;
                    TreeNode nodes = ObjectHolder.findNode(t.store, szNodePath);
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
                            itemData.data = FotaUtils.wrapChars(szBuffer);
                            break nodeLoop;
                        }

                        TreeUtils.readNodeData(t, itemData.source, szValue, requiredTotalSize);
                        // Nodes with format 2 are copied raw as type 1 with an explicit length.
                        // Other nodes are converted by toItemData.
                        if (nodes != null && nodes.flags == 2) {
                            itemData.data = new ItemData();
                            itemData.data.type = 1;
                            itemData.data.value = new char[requiredTotalSize];
                            System.arraycopy(szValue, 0, itemData.data.value, 0, requiredTotalSize);
                            itemData.data.length = requiredTotalSize;
                            break nodeLoop;
                        }

                        itemData.data = FotaUtils.wrapChars(szValue);
                    }
                }

                ProtoEncoder.writeInfo(ai);
                // next is read before the head is removed and freed, since the loop continues from
                // it.
                next = (AlertItem) HeaderMap.next(sd.authHeaders);
                HeaderMap.removeHead(sd.authHeaders);
                FotaUtils.clearItemFields(ai);
                ai = next;
                continue;
            }

            HeaderMap.clear(sd.authHeaders);
            break;
        }

        return 0;
    }

    public static void writeStatusCommands(ProtoEncoder encoder) {
        ParseState sd = session;
        HeaderMap.rewind(sd.cookies);

        Reply next;
        for (Reply status = (Reply) HeaderMap.next(sd.cookies); status != null; status = next) {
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

            next = (Reply) HeaderMap.next(sd.cookies);
            HeaderMap.removeHead(sd.cookies);
            if (status.challenge != null) {
                FotaUtils.clearNode(status.challenge);
            }

            if (status.items != null) {
                FotaUtils.clearNodeChain(status.items);
            }

            if (status.cred != null) {
                status.cred.secondary = null;
                if ((AuthCredential) status.cred.primary != null) {
                    FotaUtils.clearNode((AuthCredential) status.cred.primary);
                }
            }

            // Each status is emptied after it is written, and the data of its reference nodes is
            // dropped, whether or not it was encoded.
            status.cmd = null;
            status.cmdId = 0;
            status.cmdRef = null;
            status.data = null;
            status.msgRef = null;

            RetailSupportHelper prev;
            RetailSupportHelper following;
            if (status.sourceRefs != null) {
                prev = status.sourceRefs;
                for (; prev != null; prev = following) {
                    following = (RetailSupportHelper) prev.second;
                    prev.first = null;
                }
            }

            if (status.targetRefs != null) {
                prev = status.targetRefs;
                for (; prev != null; prev = following) {
                    following = (RetailSupportHelper) prev.second;
                    prev.first = null;
                }
            }
        }

        HeaderMap.clear(sd.cookies);
    }

    /**
     * Holds one parsed command, named by serverUrl, and runs it against the shared static session.
     * Each branch reads only the field that matches its command name.
     */
    /**
     * Returns 0 on success, -1 by default, -4 for a pending UI alert, 1 for alert 1223 and -6 for
     * an unknown name. Add and Replace pass their own results through. serverUrl must be non-null,
     * because each compareTo call takes it as the argument.
     */
    public final int processCommand(DmCommandHandler command, boolean inAtomic) throws TreeException {
        ParseState state = session;
        int compareTo = "SyncHdr".compareTo(command.serverUrl);
        int result = -1;
        int code = 0;
        if (compareTo == 0) {
            CommandTarget target = command.header;
            ParseState session = DmCommandHandler.session;
            session.charset = String.valueOf(target.msgId);
            if (!TextUtils.isEmpty(target.respUri)) {
                session.version = target.respUri;
            }
            AuthCredential credential = target.meta;
            if (credential != null) {
                // offset is always between 1 and 1048576. A missing credential or a non-positive
                // maxSize gives 1048576, 500 stays 500, and 2000000 is capped to 1048576.
                int maxSize = credential.maxMsgSize;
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
                    if (target.cred != null) {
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
                    ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                    profile.serverAuthType = capacity;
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
            ParseState session = DmCommandHandler.session;
            if ("401".compareTo(reply.data) == 0) {
                // bytesRead records the client-side auth result: -7 after a 401 and 1 after an
                // accepted 212 or 200. index is set to 3 only when the 401 is for SyncHdr and has
                // no challenge.
                session.authState = -7;
                Logger2.error("Client invalid credential(401)");
                if ("SyncHdr".compareTo(reply.cmd) == 0 && reply.challenge == null) {
                    Logger2.error("SyncHdr Status 401. and No Chal");
                    session.index = 3;
                }
            } else if ("212".compareTo(reply.data) == 0) {
                session.authState = 1;
            } else if ("200".compareTo(reply.data) == 0 && "SyncHdr".compareTo(reply.cmd) == 0) {
                // session.size still holds the auth type from an earlier challenge, because this
                // reply's challenge is applied only further down. Under MAC auth (size 2), a 200
                // counts as accepted only when the reply itself carries a challenge.
                if (session.size == 2) {
                    if (reply.challenge != null) {
                        session.authState = 1;
                    }
                } else {
                    session.authState = 1;
                }
                Logger2.debug("Client Authorization Accepted (Catch 200)");
            } else if ("213".compareTo(reply.data) == 0) {
                Logger2.debug("received Status 'buffered' cmd " + reply.cmdId);
                Logger2.error("can't find cached results can't send multi-messaged");
            }
            // A challenge in any Status reply switches the auth type: md5 sets size 1, MAC sets
            // size 2 and basic sets size 0. The nonce is stored in AAuthData and the type in
            // AAuthPref. A challenge of any other type changes nothing.
            AuthCredential challenge = reply.challenge;
            if (challenge != null) {
                // challenge.type must be non-null, since compareTo is called on the literal with
                // it as the argument.
                if ("calnezo:auth-md5".compareTo(challenge.type) == 0) {
                    session.size = 1;
                    ConnectionSettings.setAuthType(1);
                    if ("b64".compareTo(reply.challenge.format) == 0) {
                        String path = activeConfig.clientAuth.concat("/AAuthData");
                        writeNodeData(reply.challenge.nextNonce, path);
                        // With "b64" encoding, sendBuffer holds the decoded bytes. Otherwise it
                        // holds the nonce text in the platform default charset, so the nonce must
                        // be non-null on that path.
                        byte[] decoded = AuthUtils.decodeBase64(reply.challenge.nextNonce);
                        session.sendBuffer = new byte[decoded.length];
                        System.arraycopy(decoded, 0, session.sendBuffer, 0, decoded.length);
                        String decodedText = new String(session.sendBuffer, Charset.defaultCharset());
                        Logger2.info("receive nextNonce:" + reply.challenge.nextNonce + "B64 decode String(ws.nextNonce):" + decodedText);
                    } else {
                        Logger2.debug("!B64");
                        writeStringNode(activeConfig.clientAuth.concat("/AAuthData"), reply.challenge.nextNonce);
                        session.sendBuffer = reply.challenge.nextNonce.getBytes(Charset.defaultCharset());
                    }
                    String nonce = reply.challenge.nextNonce;
                    // The profile keeps the raw nonce as received, before decoding. An empty nonce
                    // leaves the stored profile nonce unchanged.
                    if (!TextUtils.isEmpty(nonce)) {
                        try {
                            ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                            profile.clientNonce = nonce;
                            ConnectionSettings.saveProfile(profile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                    }
                    writeStringNode(activeConfig.account.concat("/AAuthPref"), reply.challenge.type);
                } else if ("calnezo:auth-MAC".compareTo(reply.challenge.type) == 0) {
                    session.size = 2;
                    ConnectionSettings.setAuthType(2);
                    if ("b64".compareTo(reply.challenge.format) == 0) {
                        String path = activeConfig.clientAuth.concat("/AAuthData");
                        writeNodeData(reply.challenge.nextNonce, path);
                        byte[] decoded = AuthUtils.decodeBase64(reply.challenge.nextNonce);
                        session.sendBuffer = new byte[decoded.length];
                        System.arraycopy(decoded, 0, session.sendBuffer, 0, decoded.length);
                        Logger2.info("B64 decode nextNonce".concat(new String(session.sendBuffer, Charset.defaultCharset())));
                    } else {
                        writeStringNode(activeConfig.clientAuth.concat("/AAuthData"), reply.challenge.nextNonce);
                        session.sendBuffer = reply.challenge.nextNonce.getBytes(Charset.defaultCharset());
                    }
                    String nonce = reply.challenge.nextNonce;
                    if (!TextUtils.isEmpty(nonce)) {
                        try {
                            ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                            profile.clientNonce = nonce;
                            ConnectionSettings.saveProfile(profile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                    }
                    writeStringNode(activeConfig.account.concat("/AAuthPref"), reply.challenge.type);
                } else if ("calnezo:auth-basic".compareTo(reply.challenge.type) == 0) {
                    session.size = 0;
                    ConnectionSettings.setAuthType(0);
                    writeStringNode(activeConfig.account.concat("/AAuthPref"), reply.challenge.type);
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
                ParseState session = DmCommandHandler.session;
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
                        ItemData itemData = item.data;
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
                                ItemData fallback = item.data;
                                if (fallback != null) {
                                    char[] chars = (char[]) fallback.value;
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
                        ItemData nextData = item.data;
                        if (nextData != null) {
                            option = FotaUtils.charsToString(nextData);
                        }
                        if (TextUtils.isEmpty(option)) {
                            ItemData fallback = item.data;
                            if (fallback != null) {
                                char[] chars = (char[]) fallback.value;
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
                            parser.text = TextJoiner.join(new StringBuilder(), parser.text, option);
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
                                    ItemData nodeData = nodeItem.data;
                                    if (nodeData != null) {
                                        option = FotaUtils.charsToString(nodeData);
                                    }
                                    if (TextUtils.isEmpty(option)) {
                                        ItemData fallback = nodeItem.data;
                                        if (fallback != null) {
                                            char[] chars = (char[]) fallback.value;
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
                            FotaUtils.clearAlertCommand(previousAlert);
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
                    return processReplaceItems(command.dataTree, inAtomic, null);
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
                ParseState session = DmCommandHandler.session;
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
        ParseState state = session;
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
                    ReplaceItem item = (ReplaceItem) current.buffer.items.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.buffer.itemId, "Get", null, item.target, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.buffer.itemId, "Get", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Exec".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.authRequest.meta.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.authRequest.itemId, "Exec", null, item.target, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.authRequest.itemId, "Exec", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Add".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.addCmd.meta.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.addCmd.itemId, "Add", null, item.target, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.addCmd.itemId, "Add", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Delete".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.deleteCmd.meta.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.deleteCmd.itemId, "Delete", null, item.target, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.deleteCmd.itemId, "Delete", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Replace".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.dataTree.items.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.dataTree.itemId, "Replace", null, item.target, "215");
                    } else {
                        reply = ReplyFactory.createReply(state, current.dataTree.itemId, "Replace", null, null, "404");
                    }
                    HeaderMap.add(state.cookies, reply);
                } else if ("Copy".compareTo(current.serverUrl) == 0) {
                    ReplaceItem item = (ReplaceItem) current.alert2.meta.first;
                    if (!TextUtils.isEmpty(item.target)) {
                        reply = ReplyFactory.createReply(state, current.alert2.itemId, "Copy", null, item.target, "215");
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
                    if ("507".compareTo(reply.data) == 0) {
                        state.eof = true;
                    }
                } else if ("Add".compareTo(current.serverUrl) == 0) {
                    int addResult = handleAdd(current.addCmd, true, reply);
                    if ("507".compareTo(reply.data) == 0) {
                        state.eof = true;
                    }
                    if (addResult != 0) {
                        Logger2.error("Add failed");
                        return -1;
                    }
                } else if ("Delete".compareTo(current.serverUrl) == 0) {
                    handleDelete(current.deleteCmd, true, reply);
                    if ("507".compareTo(reply.data) == 0) {
                        state.eof = true;
                    }
                } else if ("Replace".compareTo(current.serverUrl) == 0) {
                    int replaceResult = processReplaceItems(current.dataTree, true, reply);
                    if ("507".compareTo(reply.data) == 0) {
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
                    if ("507".compareTo(reply.data) == 0) {
                        state.eof = true;
                    }
                }
                processed++;
            }
        }
        HeaderMap.clear(block.settings);
        return processed;
    }

    /**
     * Handles the server commands of a device management session. session and activeConfig are static,
     * so every instance shares one session state. The instance fields describe a single command, and
     * serverUrl holds its name.
     */
    /**
     * Answers an Exec command. Each item in the linked list (first is the item, second the next
     * link) queues one status reply in session.cookies. Checks run in this order: priority,
     * empty URI 404, missing node 404, isNonceMismatch false 405, leaf node 405, permission 4
     * denied 425, path walk 425, URI name 406.
     */
    public final void handleExec(SyncItemCommand aExecCommand) {

        ReplaceItem replaceItem;
        String temp;

        TreeContext omci = session.context;
        TreeNode dpNode, dnExistingNode;

        RetailSupportHelper target = aExecCommand.meta;
        nextItem:
        while (target != null) {
            replaceItem = (ReplaceItem) target.first;

            // When priority is not 1 the item is not run, and the reply status is taken from
            // session.realm.
            if (session.priority != 1) {
                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                Reply reply;
                if (!TextUtils.isEmpty(replaceItem.target)) {
                    reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, session.realm);
                } else {
                    reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, null, session.realm);
                }
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            if (TextUtils.isEmpty(replaceItem.target)) {
                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                String szStatusCode = "404";
                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, null, szStatusCode);
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            // find node
            temp = (replaceItem.target);
            dpNode = ObjectHolder.findNode(omci.store, temp);
            if (dpNode == null) {

                FotaConstants.setProgress(0);
                FotaConstants.setResult(0);
                String szStatusCode = "404";
                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }


            if (!isNonceMismatch(replaceItem.target)) {
                String szStatusCode = "405";
                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            if (isLeafNode(replaceItem.target, omci)) {
                String szStatusCode = "405";
                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;
            }

            // execute permission needed
            if (!TreeUtils.checkPermission(omci, dpNode, 4)) {
                String szStatusCode = "425";
                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                HeaderMap.add(session.cookies, reply);
                target = (RetailSupportHelper) target.second;
                continue;

            }

            if (!TextUtils.isEmpty(replaceItem.target)) {
                Logger2.debug(replaceItem.target);

                {
                    String uri = (replaceItem.target);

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
                        Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                        HeaderMap.add(session.cookies, reply);
                        target = (RetailSupportHelper) target.second;
                        continue nextItem;
                    }


                    // The URI must contain /Download, /DownloadAndUpdate or /Update. Anything else
                    // is answered 406 with progress and result reset.
                    if (!replaceItem.target.contains("/DownloadAndUpdate")) {
                        if ((!replaceItem.target.contains("/Download"))) {
                            if ((!replaceItem.target.contains("/Update"))) {
                                Logger2.debug("Node is not existed");

                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);
                                String szStatusCode = "406";
                                Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                                HeaderMap.add(session.cookies, reply);
                                target = (RetailSupportHelper) target.second;
                                continue;
                            }
                        }
                    }


                    if ((replaceItem.target.contains("/Update"))) {
                        FotaConstants.setAction(1);

                    } else if ((replaceItem.target.contains("/DownloadAndUpdate"))) {
                        FotaConstants.setAction(1);

                    } else if ((replaceItem.target.contains("/Download"))) {
                        FotaConstants.setAction(1);
                    } else {
                        FotaConstants.setAction(0);
                    }

                    // The correlator is saved only when the command data is non-empty. A failed
                    // save is logged and the Exec continues.
                    if (!TextUtils.isEmpty((String) aExecCommand.data)) {
                        String tecCorr = (String) aExecCommand.data;
                        try {
                            FumoInfo configFile = ConnectionSettings.getFumoInfo();
                            configFile.correlator = tecCorr;
                            ConnectionSettings.saveSettings(configFile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }
                        Logger2.info("szCorrelator = " + tecCorr);
                    }

                    // The flag is set only when the item data is the single character O in either
                    // case. Missing data or content clears it.
                    if (replaceItem.data != null) {
                        if (replaceItem.data.value != null) {
                            if ("O".equals(String.valueOf((char[]) (replaceItem.data.value))) || "o".equals(String.valueOf((char[]) (replaceItem.data.value)))) {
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
                            FumoInfo configFile = ConnectionSettings.getFumoInfo();
                            // updateFwVer is cleared before the separator is checked, even when the
                            // reply ends up 406 or 500.
                            configFile.updateFwVer = "";
                            ConnectionSettings.saveSettings(configFile);
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }

                        // reply depends on the update mechanism
                        switch (session.separator) {

                            // The separator picks the status: 0, 2 and 3 give 202, 1 gives 406,
                            // and any other value gives 500. Cases 3 and 2 save the URI in the
                            // settings before replying.
                            case 0:
                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);
                                String szStatusCode = "202";
                                // response keeps the last reply queued in this switch, while the
                                // other branches of this method use locals.
                                response = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode);
                                HeaderMap.add(session.cookies, response);
                                Logger2.debug("Mechanism is XDM_FOTA_MECHANISM_NONE");
                                break;

                            case 3:
                                String locUri = (replaceItem.target);
                                try {
                                    FumoInfo configFile = ConnectionSettings.getFumoInfo();
                                    configFile.statusNodeName = locUri;
                                    ConnectionSettings.saveSettings(configFile);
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
                                setDownloadDescriptor(omci, locUri);

                                response = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, "202");
                                HeaderMap.add(session.cookies, response);
                                break;

                            case 2:
                                FotaConstants.setProgress(10);

                                String locUriStr = (replaceItem.target);
                                try {
                                    FumoInfo configFile = ConnectionSettings.getFumoInfo();
                                    configFile.statusNodeName = locUriStr;
                                    ConnectionSettings.saveSettings(configFile);
                                } catch (Exception e) {
                                    Logger2.error(e.toString());
                                }
                                Logger2.debug("Mechanism is XDM_FOTA_MECHANISM_ALTERNATIVE");
                                setDownloadDescriptor(omci, locUriStr);

                                response = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, "202");
                                HeaderMap.add(session.cookies, response);

                                break;
                            case 1:
                                FotaConstants.setResult(0);
                                FotaConstants.setProgress(0);
                                String szStatusCode2 = "406";
                                response = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, szStatusCode2);
                                HeaderMap.add(session.cookies, response);
                                break;
                            default:
                                FotaConstants.setProgress(0);
                                FotaConstants.setResult(0);

                                String sStatusCode3 = "500";
                                response = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, replaceItem.target, sStatusCode3);
                                HeaderMap.add(session.cookies, response);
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
            Reply reply = ReplyFactory.createReply(session, aExecCommand.itemId, "Exec", null, null, sStatusCode4);
            HeaderMap.add(session.cookies, reply);

            target = (RetailSupportHelper) target.second;
        }
    }


    /**
     * An alternative download of the executed node: its PkgURL (the server's Replace) names the download descriptor,
     * which the download agent fetches in state 10 once the session ends.
     */
    static void setDownloadDescriptor(TreeContext context, String execPath) {
        String path = execPath + "/PkgURL";
        TreeNode node = ObjectHolder.findNode(context.store, path);
        if (node == null) {
            return;
        }
        char[] url = new char[node.dataLength];
        TreeUtils.readNodeData(context, path, url, url.length);
        FumoInfo info = ConnectionSettings.getFumoInfo();
        info.serverUrl = String.valueOf(url);
        info.status = 10;
        ConnectionSettings.saveSettings(info);
    }

    /**
     * Processes a Sequence block and the commands nested in it.
     **/
    public final int processSequence(SyncCommandBlock coBlock) throws TreeException {
        ParseState state = session;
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
        ParseState state = session;
        DmCommandHandler command;
        int result = 0;
        int size;

        HeaderMap.rewind(batch);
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

                    ParseState psm = session;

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
            HeaderMap.removeHead(batch);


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
        HeaderMap.clear(batch);
        state.chunked = false;
        return result;
    }


    // OMA-DM protocol handling
    public final int runCommandLoop() throws TreeException {
        int result;
        boolean gzip = false;
        ParseState state = session;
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
                HeaderMap.rewind(batch);
                command = (DmCommandHandler) HeaderMap.next(batch);

            } else {

                batch = state.extraHeaders;
                command = (DmCommandHandler) HeaderMap.get(batch, 0);
                if (command != null) {
                    processCommands(state.extraHeaders);
                } else {
                    state.chunked = false;  // no nested commands left
                }
                if (!state.chunked) {

                    // Once the nested batch is done, the top-level list restarts from its head,
                    // skips the first entry and continues with the second.
                    batch = state.trailers;
                    HeaderMap.rewind(batch);
                    current = (DmCommandHandler) HeaderMap.next(batch);
                    next = (DmCommandHandler) HeaderMap.next(batch);
                    HeaderMap.removeHead(batch);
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
                    HeaderMap.removeHead(batch);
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
            HeaderMap.clear(batch);
        }

        HeaderMap.clear(state.trailers);

        return 0;


    }  // end  runCommandLoop

    // The DmAccount part: loads the account settings from the device management tree, builds
    // the session state and runs the management exchange.
    public static void loadConfig(TreeContext treeContext) throws TreeException {
        ProfileInfo profileSettings = new ProfileInfo();
        // All six path roots must be set; if any is empty the sync is finished and nothing is read
        // or saved.
        if (TextUtils.isEmpty(altUriPaths.account)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.appAddr)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.port)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.clientAuth)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.serverAuth)) {
            finishSync();
            return;
        }
        if (TextUtils.isEmpty(altUriPaths.toConRef)) {
            finishSync();
            return;
        }
        String path = altUriPaths.account + "/AppID";
        TreeNode treeNodeFindNode = ObjectHolder.findNode(treeContext.store, path);
        // A missing node gives a zero-length buffer, so the read copies nothing and the field
        // becomes an empty string, never null.
        char[] cArr = new char[treeNodeFindNode != null ? treeNodeFindNode.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path, cArr, cArr.length);
        profileSettings.appId = String.valueOf(cArr);
        String path2 = altUriPaths.account + "/ServerID";
        TreeNode treeNodeFindNode2 = ObjectHolder.findNode(treeContext.store, path2);
        char[] cArr2 = new char[treeNodeFindNode2 != null ? treeNodeFindNode2.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path2, cArr2, cArr2.length);
        profileSettings.serverId = String.valueOf(cArr2);
        Logger2.info("get DM informations from OM...ServerId : " + String.valueOf(cArr2));
        String path3 = altUriPaths.account + "/Name";
        TreeNode treeNodeFindNode3 = ObjectHolder.findNode(treeContext.store, path3);
        // Only Name has a fallback: when absent it takes the server ID and is written back to the
        // tree.
        if (treeNodeFindNode3 != null) {
            char[] cArr3 = new char[treeNodeFindNode3.dataLength];
            TreeUtils.readNodeData(treeContext, path3, cArr3, cArr3.length);
            profileSettings.profileName = String.valueOf(cArr3);
        } else {
            profileSettings.profileName = profileSettings.serverId;
            writeNodeValue(treeContext, path3, profileSettings.profileName, 27, 2);
        }
        String path4 = altUriPaths.account + "/PrefConRef";
        TreeNode treeNodeFindNode4 = ObjectHolder.findNode(treeContext.store, path4);
        char[] cArr4 = new char[treeNodeFindNode4 != null ? treeNodeFindNode4.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path4, cArr4, cArr4.length);
        profileSettings.prefConRef = String.valueOf(cArr4);
        String path5 = altUriPaths.appAddr + "/Addr";
        TreeNode treeNodeFindNode5 = ObjectHolder.findNode(treeContext.store, path5);
        char[] cArr5 = new char[treeNodeFindNode5 != null ? treeNodeFindNode5.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path5, cArr5, cArr5.length);
        String strValueOf = String.valueOf(cArr5);
        Logger2.info("get DM informations from OM...AddURI : " + strValueOf);
        String path6 = altUriPaths.port + "/PortNbr";
        TreeNode treeNodeFindNode6 = ObjectHolder.findNode(treeContext.store, path6);
        char[] cArr6 = new char[treeNodeFindNode6 != null ? treeNodeFindNode6.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path6, cArr6, cArr6.length);
        profileSettings.serverUrl = strValueOf;
        // The address is split into host, path, protocol, port and query. Each part is stored
        // twice (the second time as the original address); the whole address is the server URL.
        ParsedUrl parsedUrlParseUrl = com.bumptech.glide.c.parseUrl(strValueOf);
        profileSettings.serverIp = parsedUrlParseUrl.host;
        profileSettings.path = parsedUrlParseUrl.path;
        profileSettings.protocol = parsedUrlParseUrl.protocol;
        profileSettings.serverPort = parsedUrlParseUrl.port;
        profileSettings.query = parsedUrlParseUrl.query;
        profileSettings.serverIpOrg = parsedUrlParseUrl.host;
        profileSettings.pathOrg = parsedUrlParseUrl.path;
        profileSettings.protocolOrg = parsedUrlParseUrl.protocol;
        profileSettings.queryOrg = parsedUrlParseUrl.query;
        profileSettings.serverPortOrg = parsedUrlParseUrl.port;
        // The protocol counts as unchanged, whatever protocol the address carries.
        profileSettings.changedProtocol = false;
        String path7 = altUriPaths.clientAuth + "/AAuthLevel";
        TreeNode treeNodeFindNode7 = ObjectHolder.findNode(treeContext.store, path7);
        char[] cArr7 = new char[treeNodeFindNode7 != null ? treeNodeFindNode7.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path7, cArr7, cArr7.length);
        profileSettings.authLevel = String.valueOf(cArr7);
        String path8 = altUriPaths.clientAuth + "/AAuthType";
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
        profileSettings.authType = i;
        String path9 = altUriPaths.clientAuth + "/AAuthName";
        TreeNode treeNodeFindNode9 = ObjectHolder.findNode(treeContext.store, path9);
        char[] cArr9 = new char[treeNodeFindNode9 != null ? treeNodeFindNode9.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path9, cArr9, cArr9.length);
        profileSettings.username = String.valueOf(cArr9);
        String path10 = altUriPaths.clientAuth + "/AAuthSecret";
        TreeNode treeNodeFindNode10 = ObjectHolder.findNode(treeContext.store, path10);
        char[] cArr10 = new char[treeNodeFindNode10 != null ? treeNodeFindNode10.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path10, cArr10, cArr10.length);
        profileSettings.password = String.valueOf(cArr10);
        String path11 = altUriPaths.clientAuth + "/AAuthData";
        TreeNode treeNodeFindNode11 = ObjectHolder.findNode(treeContext.store, path11);
        char[] cArr11 = new char[treeNodeFindNode11 != null ? treeNodeFindNode11.dataLength : 0];
        // When AAuthData is missing, the flags default to 12 and the data to an empty string.
        int i2 = treeNodeFindNode11 != null ? treeNodeFindNode11.flags : 12;
        TreeUtils.readNodeData(treeContext, path11, cArr11, cArr11.length);
        profileSettings.clientNonce = String.valueOf(cArr11);
        profileSettings.clientNonceFormat = i2;
        String path12 = altUriPaths.serverAuth + "/AAuthLevel";
        TreeNode treeNodeFindNode12 = ObjectHolder.findNode(treeContext.store, path12);
        char[] cArr12 = new char[treeNodeFindNode12 != null ? treeNodeFindNode12.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path12, cArr12, cArr12.length);
        profileSettings.serverAuthLevel = String.valueOf(cArr12);
        String path13 = altUriPaths.serverAuth + "/AAuthType";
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
        profileSettings.serverAuthType = i3;
        String path14 = altUriPaths.serverAuth + "/AAuthName";
        TreeNode treeNodeFindNode14 = ObjectHolder.findNode(treeContext.store, path14);
        char[] cArr14 = new char[treeNodeFindNode14 != null ? treeNodeFindNode14.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path14, cArr14, cArr14.length);
        profileSettings.serverId = String.valueOf(cArr14);
        String path15 = altUriPaths.serverAuth + "/AAuthSecret";
        TreeNode treeNodeFindNode15 = ObjectHolder.findNode(treeContext.store, path15);
        char[] cArr15 = new char[treeNodeFindNode15 != null ? treeNodeFindNode15.dataLength : 0];
        TreeUtils.readNodeData(treeContext, path15, cArr15, cArr15.length);
        profileSettings.serverPwd = String.valueOf(cArr15);
        String path16 = altUriPaths.serverAuth + "/AAuthData";
        TreeNode treeNodeFindNode16 = ObjectHolder.findNode(treeContext.store, path16);
        char[] cArr16 = new char[treeNodeFindNode16 != null ? treeNodeFindNode16.dataLength : 0];
        int i4 = treeNodeFindNode16 != null ? treeNodeFindNode16.flags : 12;
        TreeUtils.readNodeData(treeContext, path16, cArr16, cArr16.length);
        profileSettings.serverNonce = String.valueOf(cArr16);
        profileSettings.serverNonceFormat = i4;
        ObjectHolder.findNode(treeContext.store, altUriPaths.account + "/Ext");
        // The server index chosen here picks which notification slot receives the profile name.
        int iSelectServer = FotaManager.selectServer(profileSettings.serverId);
        ConnectionSettings.saveProfile(profileSettings);
        String str = profileSettings.profileName;
        // A failure here is logged only; the profile saved above stays saved.
        try {
            NotificationInfo notificationInfo = ConnectionSettings.getNotificationInfo();
            notificationInfo.profileNames[iSelectServer] = str;
            ConnectionSettings.saveNotificationInfo(notificationInfo);
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        // The paths are used once and must be set again before the next call.
        altUriPaths = null;
    }

    public static String buildNodePath(TreeContext treeContext, TreeNode treeNode) {
        String strConcat = "./";
        // Starts with room for ten ancestor names and grows when a node is nested deeper.
        String[] strArr = new String[10];
        // collect the ancestor names up to the tree root, nearest first
        TreeNode treeNodeFindParent = ObjectHolder.findParent((TreeNode) treeContext.store.primary, treeNode);
        int i = 0;
        while (treeNodeFindParent != null && treeNodeFindParent != ((TreeNode) treeContext.store.primary)) {
            if (i == strArr.length) {
                strArr = Arrays.copyOf(strArr, i * 2);
            }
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
        if (pendingCount != 0) {
            Logger2.debug("pendingCount = " + pendingCount);
        }
        return pendingCount;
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
        parseState.authHeaders = HeaderMap.create();
        parseState.chunked = false;
        parseState.extraHeaders = null;
        parseState.context = new TreeContext();
        ProtoEncoder protoEncoder = new ProtoEncoder(16);
        new ByteArrayOutputStream();
        new ByteArrayOutputStream();
        parseState.listener = protoEncoder;
        parseState.cookies = HeaderMap.create();
        parseState.responseHeaders = HeaderMap.create();
        parseState.trailers = HeaderMap.create();
        parseState.requestHeaders = HeaderMap.create();
        parseState.proxyHeaders = HeaderMap.create();
        parseState.bodyBuffer = new ByteArrayOutputStream();
        // Limits: messages up to 5120 bytes, objects and buffers up to 1048576 bytes (1024 ×
        // 1024).
        parseState.maxMsgSize = 5120;
        parseState.maxObjSize = 1048576;
        parseState.maxBufferSize = 1048576;
        parseState.sent = false;
        parseState.bodyReader = null;
        // Starts at 2; startSession sets it to 6 (the update report) for agent type 1.
        parseState.state = 2;
        parseState.msgId = 1;
        parseState.sessionId = 1;
        parseState.contentLength = 0;
        parseState.opened = false;
        parseState.finished = false;
        // No server message is pending yet: ready turns false only when one comes without Final.
        parseState.ready = true;
        parseState.lastChar = '\0';
        parseState.extras = new SessionExtras();
        // The UI-alert answer that sendPendingAlert reads: 1 (accepted) until a UI alert is answered otherwise.
        parseState.writeTimeout = 1;
        // Replaces any earlier session and config queue; a caller that needs the old session must
        // read it first, as startSession does.
        session = parseState;
        activeConfig = new ItemQueue();
        // The account's tree paths come from its access entry (accxlistnode)
        android.database.sqlite.SQLiteDatabase database = app.devicemanager.DmExecuteStarter.openReadableDatabase();
        if (database != null) {
            try (android.database.Cursor cursor = database.query("accxlistnode", new String[]{"account", "toconref", "appaddr", "appaddrport", "clientappauth", "serverappauth"}, null, null, null, null, "rowid")) {
                if (cursor.moveToFirst()) {
                    activeConfig.account = cursor.getString(0);
                    activeConfig.toConRef = cursor.getString(1);
                    activeConfig.appAddr = cursor.getString(2);
                    activeConfig.port = cursor.getString(3);
                    activeConfig.clientAuth = cursor.getString(4);
                    activeConfig.serverAuth = cursor.getString(5);
                }
            } finally {
                app.devicemanager.DmExecuteStarter.closeDatabase(database);
            }
        }
    }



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
                iConfigureRequest = ResponseHolder.prepareRequest(session.version, str3, "", "POST", 0);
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
            iConfigureRequest = ResponseHolder.prepareRequest(session.version, "", "", "POST", 0);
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

    public final int startSession() {
        int iOpenSession;
        String strConcat = "";
        Logger2.debug("");
        initSession();
        // With servers configured the server name is used; otherwise a generated session ID.
        if (ConnectionSettings.countServers() > 0) {
            session.contentType = ConnectionSettings.getServerName();
        } else {
            session.contentType = makeSessionId();
        }
        try {
            if (makeDefaultTree() != 0) {
                return -1;
            }
        } catch (TreeException e) {
            // A tree error is logged and the new session's tree is deleted, but the session still
            // goes on to the agent check and runStateMachine.
            Logger2.error(e.toString());
            Logger2.error("OmTree Delete");
            ObjectHolder.deleteRoot(session.context.store);
            ObjectHolder store = session.context.store;
            ObjectHolder.position = 0;
            store.secondary = null;
            ObjectHolder.clearStorage();
        } catch (Exception e2) {
            Logger2.error(e2.toString());
        }
        int agentType = ConnectionSettings.getAgentType();
        BroadcastSender.sendValue(agentType, "nAgentType : ");
        // Only agent type 1 records the firmware update state, and an empty node name skips it.
        // The node name is the executed node (the Exec stores its URI), its package holds the
        // State: "./FUMO/COMMONPkg/Download" gives "./FUMO/COMMONPkg/State".
        if (agentType == 1) {
            TreeContext treeContext = session.context;
            try {
                strConcat = ConnectionSettings.getFumoInfo().statusNodeName;
            } catch (Exception e3) {
                Logger2.error(e3.toString());
            }
            Logger2.debug("pNodeName = " + strConcat);
            if (!TextUtils.isEmpty(strConcat)) {
                String strConcat2 = strConcat.substring(0, strConcat.lastIndexOf('/')).concat("/State");
                String strValueOf = String.valueOf(ConnectionSettings.getFumoStatus());
                Logger2.debug("node[" + strConcat2 + "] value[" + strValueOf + "]");
                try {
                    writeNodeValue(treeContext, strConcat2, strValueOf, 8, 2);
                } catch (TreeException e4) {
                    Logger2.error(e4.toString());
                    Logger2.error("OmTree Delete");
                    ObjectHolder.deleteRoot(session.context.store);
                    ObjectHolder store = session.context.store;
                    ObjectHolder.position = 0;
                    store.secondary = null;
                    ObjectHolder.clearStorage();
                } catch (Exception e5) {
                    Logger2.error(e5.toString());
                }
            }
            // Only the update agent (type 1) opens with the update report; others start at 2.
            session.state = 6;
        }
        if (runStateMachine() != 0) {
            return -1;
        }
        try {
            iOpenSession = ResponseHolder.open(0);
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

    /**
     * The session task's events (AuthUtils.sendDmMessage): connect starts a session on the task's
     * handler; continue receives the server's package, decodes it, runs its commands and sends the
     * answer, until a server package brings no command; a failure or abort ends the session. The
     * download events go to the download agent; the argument is the one sent with the event.
     */
    public static void handleSessionEvent(EventType event, Object argument) {
        if (event == EventType.XEVENT_DL_CONNECT) {
            download();
            return;
        }
        if (event == EventType.XEVENT_DL_USER_CANCEL_DOWNLOAD) {
            // The user's cancel ends the update: its package and state are dropped, the agent is the DM one again
            ConnectionSettings.clearDownload();
            ConnectionSettings.resetState(0);
            FotaConstants.setAction(0);
            return;
        }
        if (event == EventType.XEVENT_DL_DEVICE_FAIL_DOWNLOAD) {
            // The device failed the download (c.reportFailure's reason): the package is dropped, the reason reported
            ConnectionSettings.clearDownload();
            UhmFwUtil.setUpdateResult((String) argument);
            return;
        }
        // The other download events and the accessory events belong to the update agent, not to the DM session.
        if (event.ordinal() > EventType.XEVENT_DM_ABORT.ordinal()) {
            return;
        }
        DmCommandHandler handler = (DmCommandHandler) ((dmtask.DmTask) fota.state.FotaState.INSTANCE.dmTask).handler;
        Logger2.debug("" + event);
        int result = -1;
        try {
            if (event == EventType.XEVENT_DM_CONNECT) {
                setSyncValue(1);
                result = handler.startSession();
            } else if (event == EventType.XEVENT_DM_CONTINUE) {
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                result = handler.dataItem.receivePackage(received, 0);
                handler.dataItem.close(0);
                if (result == 0) {
                    app.sync.wbxml.WbxmlDecoder decoder = new app.sync.wbxml.WbxmlDecoder();
                    decoder.buffer = received.toByteArray();
                    decoder.syncContext = session;
                    // WBXML header: version, public id (0: a string table index follows), charset,
                    // then the string table
                    decoder.position = 1;
                    if (decoder.readMultiByteInt() == 0) {
                        decoder.readMultiByteInt();
                    }
                    decoder.readMultiByteInt();
                    int length = decoder.readMultiByteInt();
                    decoder.stringTable = new String(decoder.buffer, decoder.position, length, Charset.defaultCharset());
                    decoder.position += length;
                    session.errorCode = 0;
                    result = decoder.parseSync();
                    if (result == 0) {
                        result = handler.runCommandLoop();
                    }
                    // A final server package without commands ends the session.
                    if (result == 0 && session.errorCode == 0 && session.ready) {
                        result = 1;
                    } else if (result == 0) {
                        session.msgId++;
                        session.state = 4;
                        result = runStateMachine();
                        if (result == 0) {
                            result = handler.sendMessage();
                            if (result == 0) {
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        if (event == EventType.XEVENT_DM_CONNECT && result == 0) {
            return;
        }
        Logger2.debug("session end: " + event + " " + result);
        handler.dataItem.close(0);
        finishSync();
        // A session that ended well goes on to the download its Exec asked for (state 10), else the UI task closes it
        if (result == 1 && ConnectionSettings.getFumoStatus() == 10) {
            AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
        } else if (result == 1) {
            // A report the server took (the update's result was due: 80, 100, 240, 241) ends the update: back to
            // idle and to the DM agent
            int status = ConnectionSettings.getFumoStatus();
            if (status == 80 || status == 100 || status == 240 || status == 241) {
                FotaConstants.setAction(0);
                ConnectionSettings.resetState(0);
            }
            AuthUtils.sendUiMessage(DmUiEvent.XUI_DM_FINISH, null);
        }
    }

    /**
     * The download agent (XEVENT_DL_CONNECT), over the download transport (application 1, whose URL
     * FotaManager.getServerUrl picks by the state): in state 10 it fetches the download descriptor and
     * has the user confirm the package it describes (200); once confirmed (the storage checked by
     * AtticUtil.resumeDownload), or retried, it fetches the package into the delta file (30) and goes
     * on to copy it to the earbuds (40). A download that failed (20, or 230) is told to the descriptor's
     * notify address with its download status, then reported to the DM server (240). A download that
     * fails to connect is reported to the DM server (UhmFwUtil.onModeChanged).
     */
    static void download() {
        int status = ConnectionSettings.getFumoStatus();
        boolean descriptor = status == 10;
        byte[] notify = status == 20 || status == 230 ? ConnectionSettings.getFumoInfo().downloadResultCode.getBytes(Charset.defaultCharset()) : null;
        if (status == 200 || status == 30) {
            FotaManager.deleteUpdateFile();
            ConnectionSettings.setFumoStatus(30);
        } else if (!descriptor && notify == null) {
            return;
        }
        ResponseHolder transport = new ResponseHolder(1);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        int result = ResponseHolder.open(1);
        if (result == 0) {
            result = ResponseHolder.prepareRequest(FotaManager.getServerUrl(1), null, null, notify == null ? "GET" : "POST", 1);
        }
        if (result == 0) {
            result = transport.sendPackage(notify, notify == null ? 0 : notify.length, 1);
        }
        if (result == 0) {
            result = transport.receivePackage(received, 1);
        }
        transport.close(1);
        if (notify != null) {
            // Told or not, the DM server is told next (240: its report is due, resumed by a DM connect)
            ConnectionSettings.setFumoStatus(240);
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
            AtticUtil.setReportingToServer(true);
            return;
        }
        try {
            if (result == 0 && !descriptor) {
                ConnectionSettings.setFumoStatus(40);
                AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);
                return;
            }
            if (result == 0) {
                ProfileConfig dd = DmExecuteStarter.parseDescriptor(received.toByteArray());
                FumoInfo info = ConnectionSettings.getFumoInfo();
                info.objectDownloadUrl = dd.objectUri;
                info.objectSize = Long.parseLong(dd.size);
                info.statusNotifyUrl = dd.installNotifyUri;
                info.description = dd.description;
                info.status = 200;
                ConnectionSettings.saveSettings(info);
                AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_CONFIRM_CHECK, null);
                return;
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        Logger2.error("download failed: " + result);
        if (result == -2) {
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_DOWNLOAD_FAILED_NETWORK_DISCONNECTED, null);
        } else {
            UhmFwUtil.onModeChanged();
        }
    }
}
