package app.dispatch2;

import debug.DebugLog;




import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.service.notification.NotificationListenerService;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.manager.p_2;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import fota.AccessoryInfo;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.VolleyHelper;
import com.samsung.accessory.hearablemgr.module.elsanor.server.request.SaGetUserInfoRequest;
import com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaAuthPref;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity;


import com.android.volley.RequestQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import fota.ConnectionSettings;
import fota.FumoInfo;
import fota.FotaManager;
import fota.ParsedUrl;
import fota.ProtocolSettings;
import fota.ProfileInfo;

import fota.selector.ActionSelectors;





import flags.FlagSource;

import app.log2.Logger2;
import adapter.HttpObject;
import adapter.TransferTimer;
import conn.ConnectionHolder;
import locks.LockManager;
import app.block.BlockingState;
import app.block.NoBlockingState;
import transport.HttpStack;
import errors.CancelledException;
import errors.ConnectFailedException;
import errors.DataException;
import errors.ReadException;
import errors.SendException;
import app.accessory.auth.DebugFlags;
import buffer.StaggeredSpan;
import buffer.DeltaWriter;
import errors.DeltaFileNotFoundException;
import errors.DeltaWriteException;
import errors.StorageUnavailableException;
import app.broadcast.ProgressHolder;
import app.attic.util.AtticUtil;
import app.broadcast.BroadcastSender;
import app.sync.wbxml.WbxmlDecoder;
import app.security.Authenticator;


import account.profile.AtticLog;
import app.accessory.auth.ErrorLogger;
import app.galteto.ui2.CoreActionReceiver;

import loadermanager.LoaderInfo;
import loadermanager.LoaderViewModel;
import loading.Loader;
import media.ContentLoader;
import media.LoaderCallbacks;
import media.QueryLoader;
import collection.IntMap;
import androidx.collection.SimpleArrayMap;
import provider.ModelProvider;
import androidx.core.util.DebugUtils;

import app.log.DeviceUtils;
import links.LinkAction;
import spans.ClickSpan;
import com.airbnb.lottie.value.LottieFrameInfo;

public class ResponseHolder implements FlagSource, ObjectConstructor {
    public static HttpObject[] httpObjects;
    /** Selects which of the roles of this class an instance plays. */
    public final int kind;
    public Object first;
    public Object second;

    public ResponseHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public static int formatToType(String format) {
        if ("b64".compareTo(format) == 0) {
            return 1;
        }
        if ("bin".compareTo(format) == 0) {
            return 2;
        }
        if ("bool".compareTo(format) == 0) {
            return 3;
        }
        if ("chr".compareTo(format) == 0) {
            return 4;
        }
        if ("int".compareTo(format) == 0) {
            return 5;
        }
        if ("node".compareTo(format) == 0) {
            return 6;
        }
        if ("null".compareTo(format) == 0) {
            return 7;
        }
        if ("xml".compareTo(format) == 0) {
            return 8;
        }
        if ("float".compareTo(format) == 0) {
            return 9;
        }
        if ("time".compareTo(format) == 0) {
            return 11;
        }
        if ("date".compareTo(format) == 0) {
            return 10;
        }
        return 12;
    }

    public static String typeToFormat(int type) {
        String format;
        switch (type) {
            case 1:
                format = "b64";
                break;
            case 2:
                format = "bin";
                break;
            case 3:
                format = "bool";
                break;
            case 4:
                format = "chr";
                break;
            case 5:
                format = "int";
                break;
            case 6:
                format = "node";
                break;
            case 7:
                format = "null";
                break;
            case 8:
                format = "xml";
                break;
            case 9:
                format = "float";
                break;
            case 10:
                format = "date";
                break;
            case 11:
                format = "time";
                break;
            default:
                format = null;
                break;
        }
        return format;
    }

    public static int compare(String url, String otherUrl) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(otherUrl)) {
            ParsedUrl parsed = com.bumptech.glide.c.parseUrl(url);
            ParsedUrl otherParsed = com.bumptech.glide.c.parseUrl(otherUrl);
            int result;
            if (parsed.protocol.equals(otherParsed.protocol) && parsed.host.equals(otherParsed.host) && parsed.port == otherParsed.port) {
                result = 0;
            } else {
                Logger2.info("different response url!!");
                result = 2;
            }
            return result;
        }
        Logger2.error("Input Uri is NULL");
        return -5;
    }

    public static Authenticator parseDigestAuth(long id, String header) {
        Authenticator auth = new Authenticator();
        if (TextUtils.isEmpty(header)) {
            return null;
        }
        int algorithmIndex = header.indexOf("algorithm=");
        if (algorithmIndex >= 0) {
            String algorithmPart = header.substring(algorithmIndex);
            int algorithmEnd = algorithmPart.indexOf(44);
            auth.algorithm = algorithmEnd >= 0 ? algorithmPart.substring(10, algorithmEnd) : algorithmPart.substring(10);
        }
        Logger2.secure("algorithm:" + auth.algorithm);
        String userPart = header.substring(header.indexOf("username=\"") + 10);
        auth.username = userPart.substring(0, userPart.indexOf(34));
        auth.digest = header.substring(header.indexOf("mac=")).substring(4);
        Logger2.secure("startMac:" + auth.digest);
        auth.contentLength = id;
        return auth;
    }

    public static int initAdapter(int appId) {
        Logger2.info("xtpAdpInit");
        HttpObject[] objects = httpObjects;
        HttpObject existing = objects[appId];
        int result = 0;
        if (existing == null) {
            HttpObject created = new HttpObject();
            created.host = "";
            created.method = "";
            created.httpVersion = 0;
            created.connection = "";
            created.contentType = "";
            created.userAgent = "";
            created.accept = "";
            created.extraHeader = "";
            created.responseCode = 0;
            created.contentLength = 0L;
            created.transferState = 0;
            objects[appId] = created;
        }
        HttpObject object = objects[appId];
        int status = -1;
        if (object == null) {
            Logger2.error("g_HttpObj[appId] is null");
        } else {
            object.contentLength = -1L;
            object.responseCode = 0;
            object.authorization = null;
            object.method = "POST";
            object.extraHeader = null;
            object.transferState = -1;
            ProtocolSettings.getProtocol(appId);
            if (appId == 0) {
                HttpObject target = httpObjects[appId];
                target.httpVersion = 2;
                target.connection = "Keep-Alive";
                target.contentType = "application/vnd.calnezo.dm+wbxml";
                target.accept = "application/vnd.calnezo.dm+wbxml";
            } else if (appId == 1) {
                HttpObject target = httpObjects[appId];
                target.httpVersion = 2;
                target.connection = "Keep-Alive";
                target.contentType = "application/vnd.oma.dd+xml";
                target.accept = "application/vnd.oma.dd+xml";
            }
            httpObjects[appId].userAgent = DebugLog.concat("Acme ", ((AccessoryInfo) new ServiceCallbacks(10).target).model,
                    " CalneZo_DM Client");
            HttpObject[] current = httpObjects;
            if (current != null) {
                String serverUrl = FotaManager.getServerUrl(appId);
                if (TextUtils.isEmpty(serverUrl)) {
                    Logger2.error("ServerURL is null!!");
                    if (appId != 0) {
                        result = -7;
                    } else {
                        result = -1;
                    }
                } else {
                    try {
                        ParsedUrl url = com.bumptech.glide.c.parseUrl(serverUrl);
                        HttpObject target = httpObjects[appId];
                        target.host = url.host;
                        target.port = url.port;
                        String scheme = serverUrl.substring(0, 5);
                        if (!scheme.equals("http:")) {
                            scheme.equals("https");
                        }
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                        result = -1;
                    }
                }
            } else {
                result = -1;
            }
            status = result;
        }
        if (status != 0) {
            Logger2.error("xtpAdpHttpInit Fail!!");
        }
        return status;
    }

    public static int open(int appId) {
        if (httpObjects[appId] == null) {
            int result = initAdapter(appId);
            if (result != 0) {
                Logger2.error("xtpAdpInit Fail!!");
                return result;
            }
        }
        LockManager manager = LockManager.instance;
        Logger2.info("");
        try {
            if (manager.wakeLock == null) {
                Logger2.info("m_WakeLock is acquire!!");
                PowerManager powerManager = (PowerManager) LockManager.getSystemService("power");
                if (powerManager == null) {
                    Logger2.error("PowerManager is null!!");
                } else {
                    (manager.wakeLock = powerManager.newWakeLock(1, "TP_OPEN_WAKE_LOCK")).setReferenceCounted(false);
                    manager.wakeLock.acquire(5000L);
                }
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        LockManager lockManager = LockManager.instance;
        if (lockManager.wifiLock == null) {
            WifiManager wifiManager = (WifiManager) LockManager.getSystemService("wifi");
            if (wifiManager == null) {
                Logger2.error("WifiManager is null!!");
            } else {
                (lockManager.wifiLock = wifiManager.createWifiLock("TP_OPEN_WIFI_LOCK")).setReferenceCounted(false);
                lockManager.wifiLock.acquire();
            }
        }
        try {
            BlockingState blockType = ActionSelectors.checkNetworkBlocking(ActionSelectors.getNetworkCheckerType());
            if (!(blockType instanceof NoBlockingState)) {
                Logger2.info("Can not go to DL Session - blockedType is " + blockType);
                return -2;
            }
            return 0;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return -2;
        }
    }

    public static int prepareRequest(String serverUrl, String authorization, String extraHeader, String method, int appId) {
        if (httpObjects == null) {
            return -1;
        }
        boolean empty = TextUtils.isEmpty(serverUrl);
        String acceptType = "";
        if (!empty) {
            if (appId == 0) {
                ParsedUrl url = com.bumptech.glide.c.parseUrl(serverUrl);
                int protocol = ProtocolSettings.getProtocol(appId);
                int urlProtocol = com.bumptech.glide.c.getSchemeCode(url.protocol);
                String address;
                if (appId != 1) {
                    try {
                        address = ConnectionSettings.getCurrentProfile().serverIp;
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                        address = "";
                    }
                } else {
                    FumoInfo info = ConnectionSettings.getFumoInfo();
                    if (info != null) {
                        int status = info.status;
                        if (status != 40 && status != 20 && status != 230) {
                            if (status == 10) {
                                address = info.serverIp;
                            } else {
                                address = info.objectDownloadIp;
                            }
                        } else {
                            address = info.statusNotifyIp;
                        }
                    } else {
                        address = "";
                    }
                }
                int port;
                if (appId != 1) {
                    try {
                        port = ConnectionSettings.getCurrentProfile().serverPort;
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                        port = 0;
                    }
                } else {
                    FumoInfo info = ConnectionSettings.getFumoInfo();
                    if (info != null) {
                        int status = info.status;
                        port = status != 40 && status != 20 && status != 230 ? status == 10 ? info.serverPort : info.objectDownloadPort : info.statusNotifyPort;
                    } else {
                        port = 0;
                    }
                }
                if (TextUtils.isEmpty(address)) {
                    Logger2.info("AddressOrg is null");
                    return -1;
                }
                if (serverUrl.length() > 0) {
                    try {
                        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                        profile.serverUrl = serverUrl;
                        ConnectionSettings.saveProfile(profile);
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                }
                if (protocol != urlProtocol || address.compareTo(url.host) != 0 || port != url.port) {
                    String host = url.host;
                    try {
                        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                        profile.serverIp = host;
                        ConnectionSettings.saveProfile(profile);
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                    int newPort = url.port;
                    try {
                        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                        profile.serverPort = newPort;
                        ConnectionSettings.saveProfile(profile);
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                    String newProtocol = url.protocol;
                    try {
                        ProfileInfo profile = ConnectionSettings.getCurrentProfile();
                        profile.protocol = newProtocol;
                        ConnectionSettings.saveProfile(profile);
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                    return 2;
                }
            }
            int schemeEnd = serverUrl.indexOf("://");
            serverUrl.substring(serverUrl.substring(schemeEnd + 3).indexOf(47) + schemeEnd + 3);
        }
        if (!TextUtils.isEmpty(authorization)) {
            httpObjects[appId].authorization = authorization;
        } else {
            httpObjects[appId].authorization = null;
        }
        if (!TextUtils.isEmpty(method)) {
            httpObjects[appId].method = method;
        } else {
            httpObjects[appId].method = null;
        }
        if (!TextUtils.isEmpty(extraHeader)) {
            httpObjects[appId].extraHeader = extraHeader;
        } else {
            httpObjects[appId].extraHeader = null;
        }
        if (appId == 1) {
            HttpObject object = httpObjects[appId];
            object.contentType = null;
            object.accept = null;
            String contentType;
            try {
                FumoInfo info = ConnectionSettings.getFumoInfo();
                int status = info.status;
                if (status == 200 || status == 30) {
                    contentType = info.contentType;
                } else {
                    contentType = "";
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
                contentType = "";
            }
            object.contentType = contentType;
            HttpObject target = httpObjects[appId];
            try {
                FumoInfo info = ConnectionSettings.getFumoInfo();
                int status = info.status;
                if (status == 200 || status == 30) {
                    acceptType = info.acceptType;
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
            target.accept = acceptType;
            if (TextUtils.isEmpty(httpObjects[appId].contentType)) {
                httpObjects[appId].contentType = "application/vnd.oma.dd+xml";
            }
            if (TextUtils.isEmpty(httpObjects[appId].accept)) {
                httpObjects[appId].accept = "application/vnd.oma.dd+xml";
            }
        }
        return 0;
    }

    public static void deactivateService() {
        DeviceUtils.logDebugOrInfo("Attic_NotificationListenerBindManagerV2", "deactivateService()");
        if (NotificationListener.isConnected()) {
            DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "tryToRequestUnbind()");
            try {
                NotificationListenerService listener;
                synchronized (NotificationListener.class) {
                    listener = NotificationListener.instance;
                }
                listener.requestUnbind();
            } catch (Throwable e) {
                Log.e("Attic_NotificationListener", "tryToRequestUnbind() : Exception : " + e.getMessage());
            }
        } else {
            Log.e("Attic_NotificationListener", "tryToRequestUnbind() : isConnected() == false");
        }
    }

    public static ResponseHolder create(LifecycleOwner owner) {
        return new ResponseHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public static int checkResponseCode(int appId) {
        int responseCode = httpObjects[appId].responseCode;
        if (responseCode >= 200 && responseCode < 300) {
            return 0;
        }
        if (appId == 1) {
            if (responseCode != 403) {
                if (responseCode != 503) {
                    if (responseCode >= 300 && responseCode < 400) {
                        return -12;
                    }
                    return -6;
                }
                return -13;
            }
            return -11;
        }
        return -6;
    }

    public static void receiveBodyData(ByteArrayOutputStream output, HttpStack stack, InputStream input)
            throws CancelledException, ReadException, DataException {
        Logger2.info("");
        byte[] data;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[5120];
            try {
                while (true) {
                    int read = input.read(chunk);
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
            } catch (IOException e) {
                throw new DataException("getDataStream Fail");
            }
            data = buffer.toByteArray();
        } catch (DataException e) {
            throw new DataException("httpUrlReceiveBodyData Fail");
        }
        output.reset();
        if (data.length > 0) {
            output.write(data, 0, data.length);
            boolean debugEnabled = DebugFlags.DEBUG;
        }
    }

    public static int receiveDeltaFile(InputStream input) {
        Logger2.info("");
        long totalSize = ConnectionSettings.getPackageSize();
        DeltaWriter writer = new DeltaWriter();
        writer.totalBytes = 0L;
        StaggeredSpan config = new StaggeredSpan();
        config.offset = 131072;
        config.spanIndex = 50176;
        writer.buffer = config;
        ProgressHolder.reporter.totalSize = totalSize;
        try {
            writer.openFile();
            Logger2.debug("set to m_bDrawingPercentageStates: true");
            AtticUtil.drawingPercentageStates = true;
            while (totalSize != writer.totalBytes) {
                byte[] chunk = HttpStack.readChunk(input);
                if (chunk == null || chunk.length == 0) {
                    Logger2.info("receiveDeltaFile is null");
                    return -4;
                }
                writer.writeBytes(totalSize, chunk);
            }
        } catch (StorageUnavailableException e) {
            Logger2.error(e.toString());
            return -8;
        } catch (DeltaFileNotFoundException | DeltaWriteException e) {
            Logger2.error(e.toString());
            return -9;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return -4;
        } finally {
            writer.clearBuffer();
            writer.closeFile();
        }
        return 0;
    }

    public void onAccessTokenError(SaJsonErrorResponse response) {
        AtticLog.error("SaWebViewRelayActivity",
                "requestAccessToken error : " + response.errorDescription + " " + response.errorCode);
        boolean clearData = response.errorCode.equals("AUT_1803");
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) second;
        if (clearData) {
            SaDataHelper helper = activity.saDataHelper;
            helper.authPref.clear();
            helper.userInfoPref.clear();
        }
        SaWebViewRelayActivity.setResultAndFinish(activity, 0);
    }

    public void onTokenInfoUpdated(SaAuthInfoResponse response) {
        AtticLog.info("SaWebViewRelayActivity", "GetAccessTokenRequest: onTokenInfoUpdated");
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) second;
        SaAuthPref store = activity.saDataHelper.authPref;
        AtticLog.info("SaDataHelper", "setAuthInfo()");
        if (response == null) {
            AtticLog.info("SaDataHelper", "setAuthInfo() auth info is null");
        } else {
            try {
                long accessTokenExpiresIn = response.accessTokenExpiresIn;
                long refreshTokenExpiresIn = response.refreshTokenExpiresIn;
                store.putString("access_token", response.accessToken);
                store.putString("refresh_token", response.refreshToken);
                store.putLong(accessTokenExpiresIn, "access_token_expires_in");
                store.putLong(refreshTokenExpiresIn, "refresh_token_expires_in");
                store.putString("userId", response.userId);
                long accessCreation = accessTokenExpiresIn != -1L ? System.currentTimeMillis() : -1L;
                long accessExpiry = accessTokenExpiresIn != -1L ? accessTokenExpiresIn * 1000L : -1L;
                long refreshCreation = refreshTokenExpiresIn != -1L ? System.currentTimeMillis() : -1L;
                long refreshExpiry = refreshTokenExpiresIn != -1L ? refreshTokenExpiresIn * 1000L : -1L;
                store.putLong(accessCreation, "access_token_creation_time");
                store.putLong(accessExpiry, "access_token_expiry_time");
                store.putLong(refreshCreation, "refresh_token_creation_time");
                store.putLong(refreshExpiry, "refresh_token_expiry_time");
            } catch (Exception e) {
                AtticLog.error("SaDataHelper", "setAuthInfo() Exception: " + e);
            }
        }
        AtticLog.info("SaWebViewRelayActivity", "requestUserProfileInfo");
        Uri.Builder builder = new Uri.Builder().scheme("https");
        Context context = (Context) this.first;
        SharedPreferences sharedPreferences = context.getSharedPreferences("samsung_account_prefs", 0);
        context.getSharedPreferences("samsung_account_prefs", 0);
        Uri.Builder userInfoBuilder = builder.authority(sharedPreferences.getString("auth_server_url", "")).appendPath("v2")
                .appendPath("profile").appendPath("user").appendPath("userinfo");
        AtticLog.debug("SaUrlManager", "getUrlForUserInfo " + userInfoBuilder.build().toString());
        String url = userInfoBuilder.build().toString();
        SaGetUserInfoRequest.IUserInfoRequestListener callback = activity.getProfileListener();
        AtticLog.info("SaGetUserInfoRequest", "requestUserInfo");
        SaDataHelper helper = new SaDataHelper(context);
        RequestQueue queue = VolleyHelper.getRequestQueue();
        helper.authPref.getAccessToken();
        if (queue != null) {
            new SaGetUserInfoRequest().requestUserInfo(context, url, callback);
        }
    }

    @Override
    public Object construct() {
        Class type = (Class) second;
        try {
            return ((UnsafeAllocator) first).newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e);
        }
    }

    public Loader restartLoader(int id, Bundle args, LoaderCallbacks callbacks) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        if (viewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("restartLoader must be called on the main thread");
        }
        IntMap loaders = viewModel.loaders;
        Loader loader = null;
        LoaderInfo existing = (LoaderInfo) loaders.get(id, null);
        Loader previous = existing != null ? existing.destroy(false) : null;
        LoaderInfo info;
        try {
            viewModel.creatingLoader = true;
            Context context = callbacks.context;
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5) {
                            String removeQuery = args.getString("remove_query");
                            QueryLoader queryLoader = new QueryLoader(context);
                            loader = queryLoader;
                            queryLoader.removeQuery = removeQuery;
                        }
                    } else {
                        loader = new ContentLoader(context);
                    }
                } else {
                    QueryLoader queryLoader = new QueryLoader(context);
                    queryLoader.removeQuery = null;
                    loader = queryLoader;
                }
            } else {
                String removeQuery = args.getString("remove_query");
                loader = new QueryLoader(context, removeQuery);
            }
            if (loader == null) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
            }
            if (loader.getClass().isMemberClass() && !Modifier.isStatic(loader.getClass().getModifiers())) {
                String message = "Object returned from onCreateLoader must not be a non-static inner member class: " + loader;
                throw new IllegalArgumentException(message);
            }
            info = new LoaderInfo(id, args, loader, previous);
            viewModel.loaders.put(id, info);
        } finally {
            viewModel.creatingLoader = false;
        }
        Loader created = info.loader;
        p_2 observer = new p_2(created, callbacks);
        LifecycleOwner owner = (LifecycleOwner) this.first;
        info.d(owner, observer);
        p_2 oldObserver = info.callbacks;
        if (oldObserver != null) {
            info.i(oldObserver);
        }
        info.owner = owner;
        info.callbacks = observer;
        return created;
    }

    public int parseAnchor(WbxmlDecoder parser) {
        Logger2.info("xdmParParseAnchor");
        int result = parser.expectTag(5);
        if (result != 0) {
            return result;
        }
        int flag = parser.checkZeroBitTag();
        int status = 0;
        if (flag == 8) {
            return 0;
        }
        if (flag != 0) {
            Logger2.error("not WBXML_ERR_OK");
            return flag;
        }
        parser.skipUntilEnd();
        int token = -1;
        do {
            try {
                token = parser.peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
            if (token == 1) {
                parser.expectTag(1);
                return status;
            }
            if (token != 10) {
                if (token != 15) {
                    status = 2;
                } else {
                    status = parser.readStringElement(token);
                    second = parser.currentText;
                }
            } else {
                status = parser.readStringElement(token);
                first = parser.currentText;
            }
        } while (status == 0);
        return status;
    }

    public void close(int appId) {
        Logger2.info("");
        LockManager manager = LockManager.instance;
        Logger2.info("");
        try {
            if (manager.wakeLock != null) {
                Logger2.info("m_WakeLock is release!!");
                manager.wakeLock.release();
                manager.wakeLock = null;
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        LockManager lockManager = LockManager.instance;
        Logger2.info("");
        try {
            if (lockManager.wifiLock != null) {
                Logger2.info("m_WifiLock is release!!");
                lockManager.wifiLock.release();
                lockManager.wifiLock = null;
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        HttpObject[] objects = httpObjects;
        if (objects != null && objects[appId] != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) this.first;
                if (connection != null) {
                    connection.disconnect();
                    this.first = null;
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
        }
    }

    public int receivePackage(ByteArrayOutputStream output, int appId) {
        try {
            Logger2.info("");
            HttpURLConnection connection = ConnectionHolder.instance.connection;
            if (connection == null) {
                Logger2.info("xtpReceivePackage URLConnect is null");
                return -2;
            }
            HttpStack stack = new HttpStack();
            TransferTimer timer = new TransferTimer(appId, 1);
            second = timer;
            InputStream input = null;
            Throwable unexpected;
            rethrow: {
                Exception failure;
                failed: {
                    int responseResult;
                    badResponse: {
                        Exception lateFailure;
                        cancelledLate: {
                            cancelled: {
                                Exception readFailure;
                                readFailed: {
                                    connectFailed: {
                                        noStream: {
                                            int result;
                                            received: {
                                                cancelledWhileReading: {
                                                    try {
                                                        try {
                                                            HttpStack.readResponse(connection, httpObjects[appId], timer);
                                                            responseResult = checkResponseCode(appId);
                                                            if (responseResult != 0) {
                                                                Logger2.info("responseCode Fail : " + responseResult);
                                                                break badResponse;
                                                            }
                                                            input = connection.getInputStream();
                                                        } catch (CancelledException e) {
                                                            break cancelled;
                                                        } catch (ReadException | DataException e) {
                                                            break connectFailed;
                                                        } catch (Exception e) {
                                                            failure = e;
                                                            break failed;
                                                        }
                                                        try {
                                                            if (input == null) {
                                                                Logger2.error("receiveInputStream is null");
                                                                break noStream;
                                                            }
                                                            if (ConnectionSettings.getFumoStatus() != 30) {
                                                                receiveBodyData(output, stack, input);
                                                                result = 0;
                                                                break received;
                                                            }
                                                            result = receiveDeltaFile(input);
                                                            break received;
                                                        } catch (CancelledException e) {
                                                            break cancelledWhileReading;
                                                        } catch (ReadException | DataException e) {
                                                        } catch (Exception e) {
                                                            failure = e;
                                                            break failed;
                                                        }
                                                    } catch (Throwable e) {
                                                        unexpected = e;
                                                        break rethrow;
                                                    }
                                                    try {
                                                        break readFailed;
                                                    } catch (Exception e) {
                                                        readFailure = e;
                                                        Logger2.error(readFailure.toString());
                                                        return -4;
                                                    }
                                                }
                                                try {
                                                    break cancelledLate;
                                                } catch (Exception e) {
                                                    lateFailure = e;
                                                    Logger2.error(lateFailure.toString());
                                                    return -10;
                                                }
                                            }
                                            try {
                                                input.close();
                                                TransferTimer active = (TransferTimer) second;
                                                if (active != null) {
                                                    active.stop();
                                                    second = null;
                                                }
                                            } catch (Exception e) {
                                                Logger2.error(e.toString());
                                            }
                                            BroadcastSender.logResult(result, "xtpReceivePackage Result : ");
                                            return result;
                                        }
                                        try {
                                            if (input != null) {
                                                input.close();
                                            }
                                            TransferTimer active = (TransferTimer) second;
                                            if (active != null) {
                                                active.stop();
                                                second = null;
                                            }
                                        } catch (Exception e) {
                                            Logger2.error(e.toString());
                                        }
                                        return -4;
                                    }
                                }
                                try {
                                    if (input != null) {
                                        input.close();
                                    }
                                    TransferTimer active = (TransferTimer) second;
                                    if (active != null) {
                                        active.stop();
                                        second = null;
                                    }
                                    return -4;
                                } catch (Exception e) {
                                    readFailure = e;
                                }
                                Logger2.error(readFailure.toString());
                                return -4;
                            }
                        }
                        try {
                            if (input != null) {
                                input.close();
                            }
                            TransferTimer active = (TransferTimer) second;
                            if (active != null) {
                                active.stop();
                                second = null;
                            }
                            return -10;
                        } catch (Exception e) {
                            lateFailure = e;
                        }
                        Logger2.error(lateFailure.toString());
                        return -10;
                    }
                    try {
                        TransferTimer active = (TransferTimer) second;
                        if (active != null) {
                            active.stop();
                            second = null;
                        }
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                    return responseResult;
                }
                try {
                    Logger2.error(failure.toString());
                } catch (Throwable e) {
                    unexpected = e;
                    break rethrow;
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                    TransferTimer active = (TransferTimer) second;
                    if (active != null) {
                        active.stop();
                        second = null;
                    }
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
                return -4;
            }
            try {
                if (input != null) {
                    input.close();
                }
                TransferTimer active = (TransferTimer) second;
                if (active != null) {
                    active.stop();
                    second = null;
                }
            } catch (Exception e) {
                Logger2.error(e.toString());
            }
            throw unexpected;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int sendPackage(byte[] data, int length, int appId) {
        Logger2.info("");
        if (httpObjects[appId] == null) {
            return -2;
        }
        int result;
        try {
            HttpURLConnection connection = HttpStack.openConnection(appId);
            this.first = connection;
            result = HttpStack.applyHeaders(httpObjects[appId], connection, length);
            if (result != 0) {
                return -3;
            }
            HttpStack.prepare((HttpURLConnection) this.first);
            TransferTimer timer = new TransferTimer(appId, 2);
            second = timer;
            if (length > 0) {
                HttpStack.writeBody((HttpURLConnection) this.first, data, timer);
            } else {
                URLConnection urlConnection = (HttpURLConnection) this.first;
                try {
                    urlConnection.connect();
                    timer.stop();
                } catch (IOException e) {
                    throw new ConnectFailedException("connectHttpUrlConnection Connect Fail");
                }
            }
            boolean debugEnabled = DebugFlags.DEBUG;
        } catch (ConnectFailedException | SendException e) {
            TransferTimer active = (TransferTimer) second;
            if (active != null) {
                active.stop();
                second = null;
            }
            HttpURLConnection connection = (HttpURLConnection) this.first;
            if (connection != null) {
                connection.disconnect();
            }
            return -3;
        }
        ConnectionHolder.instance.connection = (HttpURLConnection) this.first;
        return result;
    }

    public void activateService() {
        DeviceUtils.logDebugOrInfo("Attic_NotificationListenerBindManagerV2", "activateService()");
        Context context = (Context) this.first;
        if (!NotificationListener.isConnected()) {
            DeviceUtils.logDebugOrInfo("Attic_NotificationListener", "tryToRequestRebind()");
            try {
                NotificationListenerService.requestRebind(new ComponentName(context, NotificationListener.class));
            } catch (Throwable e) {
                Log.e("Attic_NotificationListener", "tryToRequestRebind() : Exception : " + e.getMessage());
            }
        } else {
            Log.e("Attic_NotificationListener", "tryToRequestRebind() : isConnected() == true");
        }
    }

    public void setBoldLink(int index, LinkAction action) {
        setSpan(index, new StyleSpan(1));
        setSpan(index, new ClickSpan(1, action));
    }

    public void setSpan(int index, CharacterStyle style) {
        SpannableString text = (SpannableString) this.first;
        Object[] spans = text.getSpans(0, text.length(), Object.class);
        if (spans != null && index < spans.length) {
            Object span = spans[index];
            text.setSpan(style, text.getSpanStart(span), text.getSpanEnd(span), 33);
        }
    }

    @Override
    public int getFlags() {
        return 0;
    }

    public String getSpanText(int index) {
        String[] texts = (String[]) second;
        if (index > texts.length - 1) {
            return null;
        }
        return texts[index];
    }

    @Override
    public String toString() {
        switch (kind) {
            case 22:
                {
                    StringBuilder builder = new StringBuilder(128);
                    builder.append("LoaderManager{");
                    builder.append(Integer.toHexString(System.identityHashCode(this)));
                    builder.append(" in ");
                    DebugUtils.buildShortClassTag((LifecycleOwner) first, builder);
                    return builder.append("}}").toString();
                }
            default:
                return super.toString();
        }
    }

    public ResponseHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ResponseHolder(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public ResponseHolder(ThreadPoolExecutor executor) {
        kind = 20;
        second = new SimpleArrayMap();
        this.first = executor;
    }

    public ResponseHolder(String format, int count) {
        kind = 12;
        int tagCount = count * 2;
        Object[] tags = new Object[tagCount];
        int index = 0;
        for (int tag = 0; tag < tagCount; tag++) {
            tags[tag] = tag % 2 == 0 ? "<u>" : "</u>";
        }
        SpannableString text = new SpannableString(Html.fromHtml(String.format(format, tags)));
        first = text;
        Object[] spans = text.getSpans(0, text.length(), Object.class);
        String[] texts;
        if (spans != null) {
            texts = new String[spans.length];
            for (; index < spans.length; index++) {
                texts[index] = text.subSequence(text.getSpanStart(spans[index]), text.getSpanEnd(spans[index])).toString();
            }
        } else {
            texts = new String[0];
        }
        second = texts;
    }

    public ResponseHolder(Context context) {
        kind = 18;
        CoreActionReceiver listener = new CoreActionReceiver(8, this);
        second = listener;
        this.first = context;
        ErrorLogger.register(context, listener, 4);
    }

    public ResponseHolder(LifecycleOwner owner, ViewModelStore store) {
        kind = 22;
        this.first = owner;
        second = (LoaderViewModel) new ModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    public ResponseHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                first = new AtomicReference<>();
                second = new SimpleArrayMap();
                return;
            case 19:
                first = new LottieFrameInfo();
                second = null;
                return;
            default:
                first = null;
                second = null;
                if (httpObjects == null) {
                    httpObjects = new HttpObject[2];
                }
                return;
        }
    }

    public ResponseHolder(Animation animation) {
        kind = 11;
        this.first = animation;
        second = null;
    }

    public ResponseHolder(Animator animator) {
        kind = 11;
        first = null;
        second = animator;
    }

    public ResponseHolder(ArrayList colors, ArrayList positions) {
        kind = 3;
        int size = colors.size();
        first = new int[size];
        second = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) first)[index] = (Integer) colors.get(index);
            ((float[]) second)[index] = (Float) positions.get(index);
        }
    }

    public ResponseHolder(int startColor, int endColor) {
        kind = 3;
        first = new int[]{startColor, endColor};
        second = new float[]{0.0F, 1.0F};
    }

    public ResponseHolder(int startColor, int centerColor, int endColor) {
        kind = 3;
        first = new int[]{startColor, centerColor, endColor};
        second = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ResponseHolder(CardView cardView) {
        kind = 29;
        second = cardView;
    }

    public ResponseHolder(ViewPager pager) {
        kind = 6;
        second = pager;
        first = new Rect();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
