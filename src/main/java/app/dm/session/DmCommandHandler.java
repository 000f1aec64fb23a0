package app.dm.session;

import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import app.core.AppState;
import app.device.ClientInfo;
import app.dispatch2.ResponseHolder;
import app.dm.account.ItemQueue;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.sync.auth.AuthUtils;
import app.sync.auth.NodeAcl;
import app.sync.auth.ParseState;
import app.sync.auth.ProtocolSizeUtil;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import app.sync.wbxml.SyncBody;
import app.sync.wbxml.SyncCommand;
import app.sync.wbxml.SyncElement;
import app.sync.wbxml.SyncHeader;
import app.sync.wbxml.SyncItem;
import app.sync.wbxml.SyncResults;
import app.sync.wbxml.SyncStatus;
import app.util.LogFormat;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import fota.AccessoryInfo;
import fota.FotaManager;
import fota.OutputBuffer;
import fota.ServerAccount;

import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * The static fields hold session state shared by the static methods. loadAuthSettings and
 * makeDefaultTree both read session and sServerAccountPath.
 */
public class DmCommandHandler {
    public static String sLastErrors = "";
    public static int sSessionId;
    public static boolean sCancelSession;
    public static int sLastFuotaType;
    public static int sLastFuotaResultCode;
    public static ParseState session;
    public static ItemQueue sServerAccountPath;
    public static ItemQueue sAckStatusprocessed;
    public String sessionId;
    public boolean isFinal;
    public SyncHeader header;
    public SyncStatus status;
    public SyncBody body;
    public SyncElement currentElement;
    public SyncCommand command;
    public SyncElement previousElement;
    public SyncResults results;
    public SyncElement lastElement;
    public SyncElement nextElement;
    public SyncItem sourceItem;
    public SyncItem targetItem;
    public AgentContext agentContext;
    public ResponseHolder dataItem;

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
     * sServerAccountPath to be non-null.
     */
    public static int loadAuthSettings() {
        ParseState current = DmCommandHandler.session;
        if (current == null) {
            return -1;
        }
        TreeContext context = current.context;
        String namePath = sServerAccountPath.clientAuthPath.concat("/AAuthName");
        TreeNode nameNode = ObjectHolder.findNode(context.store, namePath);
        if (nameNode == null) {
            return -1;
        }
        int nameSize = nameNode.size;
        char[] nameBuf = new char[nameSize];
        TreeUtils.readValue(context, namePath, nameBuf, nameSize);
        current.clientUserName = String.valueOf(nameBuf);
        String secretPath = sServerAccountPath.clientAuthPath.concat("/AAuthSecret");
        ObjectHolder store = context.store;
        TreeNode secretNode = ObjectHolder.findNode(store, secretPath);
        if (secretNode == null) {
            return -1;
        }
        int secretSize = secretNode.size;
        char[] secretBuf = new char[secretSize];
        TreeUtils.readValue(context, secretPath, secretBuf, secretSize);
        current.clientPassword = String.valueOf(secretBuf);
        String typePath = sServerAccountPath.clientAuthPath.concat("/AAuthType");
        TreeNode typeNode = ObjectHolder.findNode(store, typePath);
        if (typeNode == null) {
            return -1;
        }
        int typeSize = typeNode.size;
        char[] typeBuf = new char[typeSize];
        TreeUtils.readValue(context, typePath, typeBuf, typeSize);
        // If the auth settings cannot be read, the mode falls back to 0, so the stored auth types
        // are used.
        int authMode;
        try {
            authMode = FotaManager.getAuthSettings().authMode;
        } catch (Exception e) {
            Logger2.error(e.toString());
            authMode = 0;
        }
        if (authMode == 1) {
            current.clientAuthType = AuthUtils.parseAuthType("DIGEST");
        } else {
            current.clientAuthType = AuthUtils.parseAuthType(String.valueOf(typeBuf));
        }
        String serverTypePath = sServerAccountPath.serverAuthPath.concat("/AAuthType");
        TreeNode serverTypeNode = ObjectHolder.findNode(store, serverTypePath);
        if (serverTypeNode == null) {
            return -1;
        }
        int serverTypeSize = serverTypeNode.size;
        char[] serverTypeBuf = new char[serverTypeSize];
        TreeUtils.readValue(context, serverTypePath, serverTypeBuf, serverTypeSize);
        if (authMode == 1) {
            current.serverAuthType = AuthUtils.parseAuthType("DIGEST");
        } else if ((current.serverAuthType = AuthUtils.parseAuthType(String.valueOf(serverTypeBuf))) == -1) {
            // an unknown server auth type falls back to the client's
            current.serverAuthType = current.clientAuthType;
        }
        String serverIdPath = sServerAccountPath.accountPath.concat("/ServerID");
        TreeNode serverIdNode = ObjectHolder.findNode(store, serverIdPath);
        if (serverIdNode == null) {
            return -1;
        }
        int serverIdSize = serverIdNode.size;
        char[] serverIdBuf = new char[serverIdSize];
        TreeUtils.readValue(context, serverIdPath, serverIdBuf, serverIdSize);
        current.serverId = String.valueOf(serverIdBuf);
        String serverSecretPath = sServerAccountPath.serverAuthPath.concat("/AAuthSecret");
        TreeNode serverSecretNode = ObjectHolder.findNode(store, serverSecretPath);
        if (serverSecretNode == null) {
            return -1;
        }
        int serverSecretSize = serverSecretNode.size;
        char[] serverSecretBuf = new char[serverSecretSize];
        TreeUtils.readValue(context, serverSecretPath, serverSecretBuf, serverSecretSize);
        current.serverPassword = String.valueOf(serverSecretBuf);
        char[] serverNonceBuf = null;
        // Auth mode 1 forces DIGEST for both sides and clears the first four bytes of clientNonce
        // instead of reading the client AAuthData. clientNonce must already hold at least four
        // bytes.
        if (authMode == 1) {
            byte[] nonce = current.clientNonce;
            nonce[0] = 0;
            nonce[1] = 0;
            nonce[2] = 0;
            nonce[3] = 0;
        } else {
            String clientDataPath = sServerAccountPath.clientAuthPath.concat("/AAuthData");
            TreeNode clientDataNode = ObjectHolder.findNode(store, clientDataPath);
            if (clientDataNode == null) {
                return -1;
            }
            int clientDataSize = clientDataNode.size;
            char[] clientNonceBuf;
            // A zero-size client AAuthData node leaves clientNonce unchanged.
            if (clientDataSize > 0) {
                clientNonceBuf = new char[clientDataSize];
                TreeUtils.readValue(context, clientDataPath, clientNonceBuf, clientDataSize);
            } else {
                clientNonceBuf = null;
            }
            if (clientNonceBuf != null) {
                // For formats other than 1, each char is narrowed to a byte in the existing
                // clientNonce array, which must be at least the node size. Format 1 is decoded
                // with decodeData and replaces the array with one of exactly the decoded length.
                if (clientDataNode.format != 1) {
                    for (int i = 0; i < clientDataNode.size; i++) {
                        current.clientNonce[i] = (byte) clientNonceBuf[i];
                    }
                    Logger2.debug("node->size = " + clientDataNode.size);
                } else {
                    byte[] decoded = AuthUtils.decodeData(new String(clientNonceBuf));
                    System.arraycopy(decoded, 0, current.clientNonce = new byte[decoded.length], 0, decoded.length);
                }
            }
        }
        String serverDataPath = sServerAccountPath.serverAuthPath.concat("/AAuthData");
        Logger2.info("Server szAccBuf) :" + serverDataPath);
        TreeNode serverDataNode = ObjectHolder.findNode(store, serverDataPath);
        // The address, port and device id are read only when the server AAuthData node exists.
        // Without that node the method ends with -1 after the nonces are set.
        if (serverDataNode != null) {
            int serverDataSize = serverDataNode.size;
            if (serverDataSize > 0) {
                serverNonceBuf = new char[serverDataSize];
                TreeUtils.readValue(context, serverDataPath, serverNonceBuf, serverDataSize);
            }
            if (serverNonceBuf != null) {
                if (serverDataNode.format != 1) {
                    for (int i = 0; i < serverDataNode.size; i++) {
                        current.serverNonce[i] = (byte) serverNonceBuf[i];
                    }
                } else {
                    Logger2.info("Server Next Noncenew String(buf) :".concat(new String(serverNonceBuf)));
                    byte[] decoded = AuthUtils.decodeData(new String(serverNonceBuf));
                    System.arraycopy(decoded, 0, current.serverNonce = new byte[decoded.length], 0, decoded.length);
                }
            }
            String addrPath = sServerAccountPath.appAddrPath.concat("/Addr");
            TreeNode addrNode = ObjectHolder.findNode(store, addrPath);
            if (addrNode == null) {
                return -1;
            }
            int addrSize = addrNode.size;
            char[] addrBuf = new char[addrSize];
            TreeUtils.readValue(context, addrPath, addrBuf, addrSize);
            current.serverUrl = String.valueOf(addrBuf);
            String portPath = sServerAccountPath.portPath.concat("/PortNbr");
            TreeNode portNode = ObjectHolder.findNode(store, portPath);
            if (portNode == null) {
                return -1;
            }
            int portSize = portNode.size;
            char[] portBuf = new char[portSize];
            TreeUtils.readValue(context, portPath, portBuf, portSize);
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
            int devIdSize = devIdNode.size;
            char[] devIdBuf = new char[devIdSize];
            TreeUtils.readValue(context, "./DevInfo/DevId", devIdBuf, devIdSize);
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
                ((NodeAcl) node.acl.value).flags = acl;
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
        if (ObjectHolder.initialize(tree.store) == 0) {
            if (!TextUtils.isEmpty("*") && "*".charAt(0) != '\0') {
                tree.aclServer = "*";
            }
            TreeContext accountTree = DmCommandHandler.session.context;
            try {
                ServerAccount account = FotaManager.getServerAccount();
                setNodeAcl(accountTree, ".", 9, 1);
                addInteriorNode(accountTree, "./CalneZo", 27, 1);
                addInteriorNode(accountTree, ".", 27, 1);
                addInteriorNode(accountTree, "./DMAcc", 27, 1);
                addInteriorNode(accountTree, "./CalneZo/Con", 27, 1);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath, 27, 2);
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/AppID"), "w7", 27, 2);
                String serverId = account.serverId;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/ServerID"), serverId, 27, 2);
                String name = account.name;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/Name"), name, 27, 2);
                String prefConRef = account.prefConRef;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/PrefConRef"), prefConRef, 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/ToConRef"), 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.toConRefPath, 27, 2);
                addNode(accountTree, DmCommandHandler.sServerAccountPath.toConRefPath.concat("/ConRef"), "dataProxy", 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/AppAddr"), 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.appAddrPath, 27, 2);
                String serverUrl = account.serverUrl;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.appAddrPath.concat("/Addr"), serverUrl, 27, 2);
                addNode(accountTree, DmCommandHandler.sServerAccountPath.appAddrPath.concat("/AddrType"), "URI", 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.appAddrPath.concat("/Port"), 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.portPath, 27, 2);
                String serverPort = String.valueOf(account.serverPort);
                Logger2.info("ServerPort = " + serverPort);
                addNode(accountTree, DmCommandHandler.sServerAccountPath.portPath.concat("/PortNbr"), serverPort, 27, 2);
                int authPref = account.clientAuthType;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/AAuthPref"), AuthUtils.getAuthTypeName(authPref), 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/AppAuth"), 27, 2);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.clientAuthPath, 27, 2);
                String clientAuthLevel = account.clientAuthLevel;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.clientAuthPath.concat("/AAuthLevel"), clientAuthLevel, 27, 2);
                int clientAuthType = account.clientAuthType;
                String clientTypePath = DmCommandHandler.sServerAccountPath.clientAuthPath.concat("/AAuthType");
                String basicType = "BASIC";
                // Auth type 0 maps to BASIC, 1 to DIGEST and 2 to HMAC. Any other value maps to
                // NONE.
                addNode(accountTree, clientTypePath, clientAuthType != 0 ? clientAuthType != 1 ? clientAuthType != 2 ? "NONE" : "HMAC" : "DIGEST" : "BASIC", 27, 2);
                String clientUserName = account.clientUserName;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.clientAuthPath.concat("/AAuthName"), clientUserName, 27, 2);
                String clientPassword = account.clientPassword;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.clientAuthPath.concat("/AAuthSecret"), clientPassword, 27, 2);
                String clientNonce = account.clientNonce;
                // An empty stored nonce is replaced by a fixed Base64 value. Flag 2 is NO_WRAP, so
                // the text has no line breaks.
                String clientData = TextUtils.isEmpty(clientNonce)
                        ? Base64.encodeToString("ExamplecoNextNonce=".getBytes(Charset.defaultCharset()), 2) : clientNonce;
                addDataNode(accountTree, DmCommandHandler.sServerAccountPath.clientAuthPath.concat("/AAuthData"), clientData);
                addInteriorNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath, 27, 2);
                String serverAuthLevel = account.serverAuthLevel;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath.concat("/AAuthLevel"), serverAuthLevel, 27, 2);
                int serverAuthType = account.serverAuthType;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath.concat("/AAuthType"), serverAuthType != 0 ? serverAuthType != 1 ? serverAuthType != 2 ? "NONE" : "HMAC" : "DIGEST" : basicType, 27,
                        2);
                String serverName = account.serverId;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath.concat("/AAuthName"), serverName, 27, 2);
                String serverPassword = account.serverPassword;
                addNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath.concat("/AAuthSecret"), serverPassword, 27, 2);
                String serverNonce = account.serverNonce;
                String serverData = TextUtils.isEmpty(serverNonce)
                        ? Base64.encodeToString("ExamplecoNextNonce=".getBytes(Charset.defaultCharset()), 2) : serverNonce;
                addDataNode(accountTree, DmCommandHandler.sServerAccountPath.serverAuthPath.concat("/AAuthData"), serverData);
                addNode(accountTree, DmCommandHandler.sServerAccountPath.accountPath.concat("/Ext"), " ", 27, 2);
                // This is the same profile value 10 that isNonceMismatch compares against. It is
                // added only when non-empty.
                String profilePath = ProtocolSizeUtil.getProfileValue(10);
                if (!TextUtils.isEmpty(profilePath)) {
                    addInteriorNode(accountTree, profilePath, 27, 1);
                }
            } catch (Exception e) {
                Logger2.error("XDMOmTreeException : " + e.toString());
                throw new TreeException();
            }
            TreeContext devInfoTree = DmCommandHandler.session.context;
            addInteriorNode(devInfoTree, "./DevInfo", 11, 1);
            addNode(devInfoTree, "./DevInfo/DevId", ((AccessoryInfo) new ServiceCallbacks(10).target).deviceId, 8, 1);
            addNode(devInfoTree, "./DevInfo/Man", "Exampleco", 11, 1);
            addNode(devInfoTree, "./DevInfo/Mod", ((AccessoryInfo) new ServiceCallbacks(10).target).model, 11, 1);
            addNode(devInfoTree, "./DevInfo/DmV", "1.2", 11, 1);
            AppState appState = AppState.instance;
            Configuration configuration = com.bumptech.glide.d_2.f.getResources().getConfiguration();
            String language = configuration.getLocales().get(0).getLanguage() + "-"
                    + configuration.getLocales().get(0).getCountry();
            Logger2.debug("language : ".concat(language));
            addNode(devInfoTree, "./DevInfo/Lang", TextUtils.isEmpty(language) ? "en-us" : language, 11, 1);
            addInteriorNode(devInfoTree, "./DevInfo/Ext", 10, 1);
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
                addNode(devInfoTree, "./DevInfo/Ext/TelephonyMcc", mcc, 11, 1);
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
                addNode(devInfoTree, "./DevInfo/Ext/TelephonyMnc", mnc, 11, 1);
            }
            Object clientInfo3 = ClientInfo.instance;
            String clientVersion = ClientInfo.getVersion();
            if (!TextUtils.isEmpty(clientVersion)) {
                addNode(devInfoTree, "./DevInfo/Ext/FotaClientVer", clientVersion, 11, 1);
                addNode(devInfoTree, "./DevInfo/Ext/DMClientVer", clientVersion, 11, 1);
            }
            String networkType = com.bumptech.glide.c.P();
            String downloadConnType;
            try {
                downloadConnType = FotaManager.getDownloadSettings().connectionType;
            } catch (Exception e) {
                Logger2.error(e.toString());
                downloadConnType = "";
            }
            Logger2.debug("DownloadConnType : " + downloadConnType);
            int agentType = FotaManager.getAgentType();
            LogFormat.printValue(agentType, "nAgentType = ");
            // Agent type 0 reports the value from P(). Any other type reports the download
            // connection type, which is empty when the download settings throw.
            addNode(devInfoTree, "./DevInfo/Ext/DevNetworkConnType", agentType != 0 ? downloadConnType : networkType, 11, 1);
            addNode(devInfoTree, "./DevInfo/Ext/ModemZeroBilling", "0", 11, 1);
            TreeContext devDetailTree = DmCommandHandler.session.context;
            addInteriorNode(devDetailTree, "./DevDetail", 8, 1);
            addNode(devDetailTree, "./DevDetail/FwV", ((AccessoryInfo) new ServiceCallbacks(10).target).firmwareVersion, 8, 1);
            addNode(devDetailTree, "./DevDetail/LrgObj", "false", 8, 1);
            // Format and type are overridden after addNode, so LrgObj carries format 3 and no
            // type.
            TreeNode largeObjectNode = ObjectHolder.findNode(devDetailTree.store, "./DevDetail/LrgObj");
            if (largeObjectNode != null) {
                largeObjectNode.format = 3;
                largeObjectNode.type = null;
            }
            addInteriorNode(devDetailTree, "./DevDetail/Ext", 10, 1);
            TreeContext fumoTree = DmCommandHandler.session.context;
            Logger2.debug("xdmAgentMakeFwUpdateNode Initialize");
            addInteriorNode(fumoTree, "./FUMO", 25, 1);
            String packagePath = "./FUMO".concat("/COMMONPkg");
            Logger2.debug("pFUMOPackageNode :".concat(packagePath));
            addInteriorNode(fumoTree, packagePath, 25, 1);
            addNode(fumoTree, packagePath.concat("/PkgName"), "fota_delta_dp", 25, 2);
            addNode(fumoTree, packagePath.concat("/PkgVersion"), "1.0", 25, 2);
            String downloadPath = packagePath.concat("/Download");
            addInteriorNode(fumoTree, downloadPath, 29, 2);
            addNode(fumoTree, downloadPath.concat("/PkgURL"), " ", 25, 2);
            String updatePath = packagePath.concat("/Update");
            addInteriorNode(fumoTree, updatePath, 29, 2);
            addLeafNode(fumoTree, updatePath.concat("/PkgData"));
            String downloadAndUpdatePath = packagePath.concat("/DownloadAndUpdate");
            addInteriorNode(fumoTree, downloadAndUpdatePath, 29, 2);
            addNode(fumoTree, downloadAndUpdatePath.concat("/PkgURL"), " ", 25, 2);
            String statePath = packagePath.concat("/State");
            String fumoState = String.valueOf(FotaManager.getFumoState());
            Logger2.debug(fumoState);
            // State holds the FUMO state as it was when the tree was built.
            addNode(fumoTree, statePath, fumoState, 8, 2);
            String extPath = packagePath.concat("/Ext");
            addInteriorNode(fumoTree, extPath, 25, 2);
            addNode(fumoTree, extPath.concat("/SvcState"), " ", 25, 2);
            addNode(fumoTree, extPath.concat("/DownloadConnType"), " ", 25, 2);
            addNode(fumoTree, extPath.concat("/DoCheckingRooting"), " ", 25, 2);
            String postponePath = extPath.concat("/Postpone");
            addNode(fumoTree, postponePath, " ", 25, 2);
            addNode(fumoTree, postponePath.concat("/ForceInstall"), " ", 25, 2);
            return 0;
        }
        return -1;
    }

    // Writes the node with its properties, optional value and children to the output buffer.
    public static void writeNodeXml(TreeContext context, TreeNode node, int flags, String path) {
        TreeNode child = node.child;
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
        if (!TextUtils.isEmpty(node.name)) {
            String withName = xml.concat(tags[6]).concat(node.name);
            Logger2.debug("node.name : " + node.name);
            xml = withName.concat(tags[7]);
        }
        String formatName = ResponseHolder.formatName(node.format);
        // The properties wrapper (tags[12] and tags[13]) is written whenever the node has a format
        // name, an ACL holder or a type holder. This holds even when the flags select none of
        // them, in which case the wrapper is empty.
        if (!TextUtils.isEmpty(formatName) || node.acl != null || node.type != null) {
            String properties = xml.concat(tags[12]);
            // Flag bit 2 selects the format, bit 4 the MIME type, bit 1 the ACL and bit 8 the
            // value. Each selected part is written only if the node actually has it.
            if ((flags & 2) == 2 && !TextUtils.isEmpty(formatName)) {
                properties = properties.concat(tags[16]).concat("<").concat(formatName).concat("/>").concat(tags[17]);
            }
            if ((flags & 4) == 4) {
                ResponseHolder type = node.type;
                if (type != null) {
                    String mime = (String) type.value;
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
                ResponseHolder acl = node.acl;
                if (acl != null) {
                    NodeAcl nodeAcl = (NodeAcl) acl.value;
                    if (nodeAcl != null) {
                        int aclFlags = nodeAcl.flags;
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
            if (node.size > 0) {
                OutputBuffer.append(xml.concat(tags[10]).getBytes(Charset.defaultCharset()));
                String nodePath = getNodePath(context, node);
                int size = node.size;
                char[] value = new char[size];
                int read = TreeUtils.readValue(context, nodePath, value, size);
                String valueText = String.valueOf(value);
                // If the read returns 0 or less, the value tags are still written around an empty
                // value.
                if (read > 0) {
                    OutputBuffer.append(valueText.getBytes(Charset.defaultCharset()));
                }
                OutputBuffer.append(tags[11].getBytes(Charset.defaultCharset()));
            } else {
                OutputBuffer.append(xml.getBytes(Charset.defaultCharset()));
            }
        } else {
            OutputBuffer.append(xml.getBytes(Charset.defaultCharset()));
        }
        // Children are called with a null path, so only the top-level element carries a path. The
        // closing tags[5] is written after all children, so child elements nest inside their
        // parent. Recursion depth equals the tree depth.
        for (; child != null; child = child.next) {
            writeNodeXml(context, child, flags, null);
        }
        OutputBuffer.append(tags[5].getBytes(Charset.defaultCharset()));
    }
}
