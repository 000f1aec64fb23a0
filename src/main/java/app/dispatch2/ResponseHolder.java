package app.dispatch2;

import debug.DebugLog;

import text.layout.RelativePadding;

import compat.InsetsBuilder29;
import compat.InsetsBuilder30;
import compat.InsetsBuilderBase;
import compat.InsetsBuilderImpl;
import compat.InsetsCompat;
import compat.InsetsImpl;
import compat.InsetsListener;
import compat.RetryPolicy;
import compat.ViewInsets;

import animation.CompositionFactory;
import animation.LoadResult;
import animation.ValueHolder;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.manager.p_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.r_2;
import com.samsung.accessory.atticmgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.ServiceData;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.view.webview.SaWebViewRelayActivity;

import service.Components;

import volley.CacheEntry;
import volley.ClientError;
import volley.NoConnectionError;
import volley.RequestFailure;
import volley.RequestQueue;
import volley.VolleyError;
import volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipInputStream;

import fota.DeviceInfo;
import fota.DownloadInfo;
import fota.FotaManager;
import fota.FotaStore;
import fota.ParsedUrl;
import fota.ProtocolSettings;
import fota.ServerProfile;

import session.SessionState;

import engine.CacheKey;
import engine.DiskStrategy;
import engine.FetcherCallback;
import engine.SourceGenerator;

import app.loader.LoadData;
import keys.Key;

import bounds.BoundFlags;
import bounds.BoundsCallback;

import tasks.Task;
import tasks.TaskKey;
import tasks.TaskListener;

import work.WorkItem;
import inject.Factory;
import flags.FlagSource;
import provide.Provider;
import scheduler.Scheduler;
import scheduler.SchedulerConfig;

import logging.DmLog;
import adapter.HttpObject;
import adapter.TransferTimer;
import conn.ConnectionHolder;
import locks.LockManager;
import block.BlockType;
import block.NotBlocked;
import transport.HttpStack;
import errors.CancelledException;
import errors.ConnectFailedException;
import errors.DataException;
import errors.ReadException;
import errors.SendException;
import debug.DebugFlags;
import delta.BufferConfig;
import buffer.DeltaWriter;
import errors.DeltaReadException;
import errors.DeltaWriteException;
import errors.NoSpaceException;
import progress.Progress;
import progress.ResultLog;
import common.Shared;
import wbxml.WbxmlParser;
import auth.DigestAuth;

import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;
import emoji.InitCallback;
import emojihelper.EmojiEditHelper;
import holder.Holder;

import salog.SaLog;
import saprefs.SaPreferences;
import prefs.PreferenceStore;
import handlers.ResponseHandlers;
import activitycb.ActivityCallback;
import userinfo.UserInfoListener;
import requests.Receivers;
import requests.UserInfoRequest;
import listeners.Listener;
import factory.Factories;
import netresult.NetworkResponse;
import netstack.HttpResponse;
import netstack.Request;

import loadermanager.LoaderInfo;
import loadermanager.LoaderViewModel;
import loading.Loader;
import media.ContentLoader;
import media.LoaderCallbacks;
import media.QueryLoader;
import collection.IntArrays;
import collection.IntMap;
import collection.SimpleMap;
import provider.ModelProvider;
import textutil.Strings;
import misc.Misc;

import checks.Checks;
import attic.Common;
import sheet.InsetsHandler;
import graphics.InsetValues;
import links.LinkAction;
import spans.ClickSpan;
import frame.FrameInfo;
import animlog.AnimLog;
import db.Database;
import db.Query;
import analytics.LogSender;
import props.PropertyUtil;
import appcompat.Styleable;
import ipc.MessengerCompat;
import telemetry.TelemetryOptions;
import dao.EntityAdapter;

public class ResponseHolder implements WorkItem, InsetsListener, Factory, FlagSource, ObjectConstructor, TaskListener, DataFetcher.DataCallback {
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
                DmLog.info("different response url!!");
                result = 2;
            }
            return result;
        }
        DmLog.error("Input Uri is NULL");
        return -5;
    }

    public static DigestAuth parseDigestAuth(long id, String header) {
        DigestAuth auth = new DigestAuth();
        if (TextUtils.isEmpty(header)) {
            return null;
        }
        String algorithmPart = header.substring(header.indexOf("algorithm="));
        auth.algorithm = algorithmPart.substring(10, algorithmPart.indexOf(44));
        DmLog.secure("algorithm:" + auth.algorithm);
        String userPart = header.substring(header.indexOf("username=\"") + 10);
        auth.username = userPart.substring(0, userPart.indexOf(34));
        auth.mac = header.substring(header.indexOf("mac=")).substring(4);
        DmLog.secure("startMac:" + auth.mac);
        auth.id = id;
        return auth;
    }

    public static int initAdapter(int appId) {
        DmLog.info("xtpAdpInit");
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
            DmLog.error("g_HttpObj[appId] is null");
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
            httpObjects[appId].userAgent = DebugLog.concat("Acme ", ((DeviceInfo) new ServiceData(10).value).model,
                    " CalneZo_DM Client");
            HttpObject[] current = httpObjects;
            if (current != null) {
                String serverUrl = FotaManager.getServerUrl(appId);
                if (TextUtils.isEmpty(serverUrl)) {
                    DmLog.error("ServerURL is null!!");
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
                        DmLog.error(e.toString());
                        result = -1;
                    }
                }
            } else {
                result = -1;
            }
            status = result;
        }
        if (status != 0) {
            DmLog.error("xtpAdpHttpInit Fail!!");
        }
        return status;
    }

    public static int open(int appId) {
        if (httpObjects[appId] == null) {
            int result = initAdapter(appId);
            if (result != 0) {
                DmLog.error("xtpAdpInit Fail!!");
                return result;
            }
        }
        LockManager manager = LockManager.instance;
        DmLog.info("");
        try {
            if (manager.wakeLock == null) {
                DmLog.info("m_WakeLock is acquire!!");
                PowerManager powerManager = (PowerManager) LockManager.getSystemService("power");
                if (powerManager == null) {
                    DmLog.error("PowerManager is null!!");
                } else {
                    (manager.wakeLock = powerManager.newWakeLock(1, "TP_OPEN_WAKE_LOCK")).setReferenceCounted(false);
                    manager.wakeLock.acquire(5000L);
                }
            }
        } catch (Exception e) {
            DmLog.error(e.toString());
        }
        LockManager lockManager = LockManager.instance;
        if (lockManager.wifiLock == null) {
            WifiManager wifiManager = (WifiManager) LockManager.getSystemService("wifi");
            if (wifiManager == null) {
                DmLog.error("WifiManager is null!!");
            } else {
                (lockManager.wifiLock = wifiManager.createWifiLock("TP_OPEN_WIFI_LOCK")).setReferenceCounted(false);
                lockManager.wifiLock.acquire();
            }
        }
        try {
            BlockType blockType = SessionState.blockTypeOf(SessionState.current());
            if (!(blockType instanceof NotBlocked)) {
                DmLog.info("Can not go to DL Session - blockedType is " + blockType);
                return -2;
            }
            return 0;
        } catch (Exception e) {
            DmLog.error(e.toString());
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
                        address = FotaStore.getServerProfile().address;
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                        address = "";
                    }
                } else {
                    DownloadInfo info = FotaStore.getDownloadInfo();
                    if (info != null) {
                        int status = info.status;
                        if (status != 40 && status != 20 && status != 230) {
                            if (status == 10) {
                                address = info.descriptorAddress;
                            } else {
                                address = info.objectAddress;
                            }
                        } else {
                            address = info.reportAddress;
                        }
                    } else {
                        address = "";
                    }
                }
                int port;
                if (appId != 1) {
                    try {
                        port = FotaStore.getServerProfile().port;
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                        port = 0;
                    }
                } else {
                    DownloadInfo info = FotaStore.getDownloadInfo();
                    if (info != null) {
                        int status = info.status;
                        port = status != 40 && status != 20 && status != 230 ? status == 10 ? info.descriptorPort : info.objectPort : info.reportPort;
                    } else {
                        port = 0;
                    }
                }
                if (TextUtils.isEmpty(address)) {
                    DmLog.info("AddressOrg is null");
                    return -1;
                }
                if (serverUrl.length() > 0) {
                    try {
                        ServerProfile profile = FotaStore.getServerProfile();
                        profile.serverUrl = serverUrl;
                        FotaStore.saveServerProfile(profile);
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                    }
                }
                if (protocol != urlProtocol || address.compareTo(url.host) != 0 || port != url.port) {
                    String host = url.host;
                    try {
                        ServerProfile profile = FotaStore.getServerProfile();
                        profile.address = host;
                        FotaStore.saveServerProfile(profile);
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                    }
                    int newPort = url.port;
                    try {
                        ServerProfile profile = FotaStore.getServerProfile();
                        profile.port = newPort;
                        FotaStore.saveServerProfile(profile);
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                    }
                    String newProtocol = url.protocol;
                    try {
                        ServerProfile profile = FotaStore.getServerProfile();
                        profile.protocol = newProtocol;
                        FotaStore.saveServerProfile(profile);
                    } catch (Exception e) {
                        DmLog.error(e.toString());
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
                DownloadInfo info = FotaStore.getDownloadInfo();
                int status = info.status;
                if (status == 200 || status == 30) {
                    contentType = info.contentType;
                } else {
                    contentType = "";
                }
            } catch (Exception e) {
                DmLog.error(e.toString());
                contentType = "";
            }
            object.contentType = contentType;
            HttpObject target = httpObjects[appId];
            try {
                DownloadInfo info = FotaStore.getDownloadInfo();
                int status = info.status;
                if (status == 200 || status == 30) {
                    acceptType = info.acceptType;
                }
            } catch (Exception e) {
                DmLog.error(e.toString());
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
        Common.log("Attic_NotificationListenerBindManagerV2", "deactivateService()");
        if (NotificationListener.isConnected()) {
            Common.log("Attic_NotificationListener", "tryToRequestUnbind()");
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

    public static void receiveBodyData(ByteArrayOutputStream output, HttpStack stack, InputStream input) {
        DmLog.info("");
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
            boolean debugEnabled = DebugFlags.enabled;
        }
    }

    public static int receiveDeltaFile(InputStream input) {
        DmLog.info("");
        long totalSize = FotaStore.getDeltaSize();
        DeltaWriter writer = new DeltaWriter();
        writer.written = 0L;
        BufferConfig config = new BufferConfig();
        config.bufferSize = 131072;
        config.chunkSize = 50176;
        writer.bufferConfig = config;
        Progress.INSTANCE.setTotal(totalSize);
        try {
            writer.open();
            writer.setTarget(FotaManager.getPath(258));
            DmLog.debug("set to m_bDrawingPercentageStates: true");
            Shared.drawingPercentage = true;
            while (totalSize != writer.written) {
                byte[] chunk = HttpStack.readChunk(input);
                if (chunk == null || chunk.length == 0) {
                    DmLog.info("receiveDeltaFile is null");
                    return -4;
                }
                writer.write(totalSize, chunk);
            }
        } catch (NoSpaceException e) {
            DmLog.error(e.toString());
            return -8;
        } catch (DeltaReadException | DeltaWriteException e) {
            DmLog.error(e.toString());
            return -9;
        } catch (Exception e) {
            DmLog.error(e.toString());
            return -4;
        } finally {
            writer.finish();
            writer.release();
        }
        return 0;
    }

    public EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditHelper helper = (EmojiEditHelper) second;
        if (connection == null) {
            connection = null;
        } else {
            Holder impl = (Holder) helper.impl;
            if (!(connection instanceof EmojiInputConnection)) {
                connection = new EmojiInputConnection((EditText) impl.first, connection, info);
            }
        }
        return (EmojiInputConnection) connection;
    }

    public void onAccessTokenError(SaJsonErrorResponse response) {
        SaLog.error("SaWebViewRelayActivity",
                "requestAccessToken error : " + response.errorDescription + " " + response.errorCode);
        boolean clearData = response.errorCode.equals("AUT_1803");
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) second;
        if (clearData) {
            Holder helper = activity.dataHelper;
            ((SharedPreferences) ((SaPreferences) helper.first).preferences).edit().clear().apply();
            ((SharedPreferences) ((SaPreferences) helper.second).preferences).edit().clear().apply();
        }
        SaWebViewRelayActivity.finishWithResult(activity, 0);
    }

    public void onTokenInfoUpdated(SaAuthInfoResponse response) {
        SaLog.info("SaWebViewRelayActivity", "GetAccessTokenRequest: onTokenInfoUpdated");
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) second;
        PreferenceStore store = (SaPreferences) activity.dataHelper.first;
        SaLog.info("SaDataHelper", "setAuthInfo()");
        if (response == null) {
            SaLog.info("SaDataHelper", "setAuthInfo() auth info is null");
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
                SaLog.error("SaDataHelper", "setAuthInfo() Exception: " + e);
            }
        }
        SaLog.info("SaWebViewRelayActivity", "requestUserProfileInfo");
        ResponseHandlers handlers = new ResponseHandlers(4);
        Uri.Builder builder = new Uri.Builder().scheme("https");
        Context context = (Context) this.first;
        SharedPreferences sharedPreferences = context.getSharedPreferences("samsung_account_prefs", 0);
        context.getSharedPreferences("samsung_account_prefs", 0);
        Uri.Builder userInfoBuilder = builder.authority(sharedPreferences.getString("auth_server_url", "")).appendPath("v2")
                .appendPath("profile").appendPath("user").appendPath("userinfo");
        SaLog.debug("SaUrlManager", "getUrlForUserInfo " + userInfoBuilder.build().toString());
        String url = userInfoBuilder.build().toString();
        ActivityCallback callback = new ActivityCallback(12, activity);
        SaLog.info("SaGetUserInfoRequest", "requestUserInfo");
        Holder helper = new Holder(context, 7);
        if (Shared.requestQueue == null) {
            SaLog.info("VolleyHelper", "Volley request queue created.");
            Shared.requestQueue = Factories.newRequestQueue(Application.instance);
        }
        RequestQueue queue = Shared.requestQueue;
        ((SharedPreferences) ((SaPreferences) helper.first).preferences).getString("access_token", "");
        if (queue != null) {
            queue.add(new UserInfoRequest(url, new UserInfoListener(handlers, callback), new UserInfoListener(handlers, callback), helper));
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

    public NetworkResponse performRequest(Request request) {
        try {
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                Collections.emptyList();
                HttpResponse response = null;
                byte[] body = null;
                IOException error;
                retry: {
                    noBody: {
                        CacheEntry entry;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            entry = request.cacheEntry;
                        } catch (IOException e) {
                            error = e;
                            break noBody;
                        }
                        Map headers;
                        if (entry == null) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                headers = Collections.emptyMap();
                            } catch (IOException e) {
                                error = e;
                                break retry;
                            }
                        } else {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                HashMap cacheHeaders = new HashMap<>();
                                String etag = entry.etag;
                                if (etag != null) {
                                    cacheHeaders.put("If-None-Match", etag);
                                }
                                long lastModified = entry.lastModified;
                                if (lastModified > 0L) {
                                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                                            Locale.US);
                                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                                }
                                headers = cacheHeaders;
                            } catch (IOException e) {
                                error = e;
                                break retry;
                            }
                        }
                        try {
                            response = ((HttpStack) this.first).execute(request, headers);
                        } catch (IOException e) {
                            error = e;
                            break noBody;
                        }
                        failure: {
                            int statusCode;
                            List responseHeaders;
                            logged: {
                                Long lifetime;
                                Object size;
                                Integer code;
                                RetryPolicy policy;
                                Object[] args;
                                try {
                                    statusCode = response.statusCode;
                                    responseHeaders = Collections.unmodifiableList(response.headers);
                                    if (statusCode == 304) {
                                        return Shared.notModified(request, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                                    }
                                    InputStream content = (InputStream) response.content;
                                    if (content == null) {
                                        content = null;
                                    }
                                    if (content != null) {
                                        body = Shared.readFully(content, response.contentLength, (HttpResponse) second);
                                    } else {
                                        body = new byte[0];
                                    }
                                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                                    if (!VolleyLog.enabled && elapsed <= 3000L) {
                                        break logged;
                                    }
                                    lifetime = elapsed;
                                    if (body != null) {
                                        size = body.length;
                                    } else {
                                        size = "null";
                                    }
                                    args = new Object[5];
                                    code = statusCode;
                                    policy = request.retryPolicy;
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                                args[0] = request;
                                args[1] = lifetime;
                                args[2] = size;
                                args[3] = code;
                                Integer retryCount;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    retryCount = policy.retryCount;
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                                args[4] = retryCount;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    VolleyLog.verbose("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                            args);
                                } catch (IOException e) {
                                    error = e;
                                    break failure;
                                }
                            }
                            try {
                                if (statusCode < 200 || statusCode > 299) {
                                    throw new IOException();
                                }
                                return new NetworkResponse(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                            } catch (IOException e) {
                                error = e;
                            }
                        }
                        break retry;
                    }
                    body = null;
                }
                Holder retryInfo;
                if (error instanceof SocketTimeoutException) {
                    retryInfo = new Holder("socket", 22, new RequestFailure(3));
                } else {
                    boolean malformed = error instanceof MalformedURLException;
                    String url = request.url;
                    if (malformed) {
                        throw new RuntimeException("Bad URL " + url, error);
                    }
                    if (response == null) {
                        throw new NoConnectionError(error);
                    }
                    Object[] args = new Object[2];
                    int statusCode = response.statusCode;
                    args[0] = statusCode;
                    args[1] = url;
                    VolleyLog.error("Unexpected response code %d for %s", args);
                    if (body != null) {
                        List responseHeaders = Collections.unmodifiableList(response.headers);
                        NetworkResponse networkResponse = new NetworkResponse(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientError(networkResponse, 2);
                            }
                            throw new RequestFailure(networkResponse, 2);
                        }
                        retryInfo = new Holder("auth", 22, new RequestFailure(networkResponse, 0));
                    } else {
                        retryInfo = new Holder("network", 22, new RequestFailure(1));
                    }
                }
                String reason = (String) retryInfo.first;
                RetryPolicy policy = request.retryPolicy;
                int timeout = policy.timeoutMs;
                try {
                    VolleyError failure = (VolleyError) retryInfo.second;
                    int attempt = ++policy.retryCount;
                    policy.timeoutMs = (int) (timeout * 1.0F) + timeout;
                    if (attempt > 1) {
                        throw failure;
                    }
                } catch (VolleyError e) {
                    request.addMarker(reason + "-timeout-giveup [timeout=" + timeout + "]");
                    throw e;
                }
                request.addMarker(reason + "-retry [timeout=" + timeout + "]");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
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

    public void setEmojiEnabled(boolean enabled) {
        EmojiTextWatcher watcher = (EmojiTextWatcher) ((Holder) ((EmojiEditHelper) second).impl).second;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                InitCallback callback = watcher.initCallback;
                Checks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emojiCompat.a;
                lock.writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                int loadState = EmojiCompat.get().getLoadState();
                EmojiTextWatcher.processText(watcher.editText, loadState);
            }
        }
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) second;
        cardView.l.set(left, top, right, bottom);
        Rect contentPadding = cardView.k;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public int parseAnchor(WbxmlParser parser) {
        DmLog.info("xdmParParseAnchor");
        int result = parser.readStartTag(5);
        if (result != 0) {
            return result;
        }
        int flag = parser.readContentFlag();
        int status = 0;
        if (flag == 8) {
            return 0;
        }
        if (flag != 0) {
            DmLog.error("not WBXML_ERR_OK");
            return flag;
        }
        parser.skipToContent();
        int token = -1;
        do {
            try {
                token = parser.nextToken();
            } catch (IOException e) {
                DmLog.error(e.toString());
            }
            if (token == 1) {
                parser.readEndTag();
                return status;
            }
            if (token != 10) {
                if (token != 15) {
                    status = 2;
                } else {
                    status = parser.readValue(token);
                    second = parser.value;
                }
            } else {
                status = parser.readValue(token);
                first = parser.value;
            }
        } while (status == 0);
        return status;
    }

    public void close(int appId) {
        DmLog.info("");
        LockManager manager = LockManager.instance;
        DmLog.info("");
        try {
            if (manager.wakeLock != null) {
                DmLog.info("m_WakeLock is release!!");
                manager.wakeLock.release();
                manager.wakeLock = null;
            }
        } catch (Exception e) {
            DmLog.error(e.toString());
        }
        LockManager lockManager = LockManager.instance;
        DmLog.info("");
        try {
            if (lockManager.wifiLock != null) {
                DmLog.info("m_WifiLock is release!!");
                lockManager.wifiLock.release();
                lockManager.wifiLock = null;
            }
        } catch (Exception e) {
            DmLog.error(e.toString());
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
                DmLog.error(e.toString());
            }
        }
    }

    public int receivePackage(ByteArrayOutputStream output, int appId) {
        try {
            DmLog.info("");
            HttpURLConnection connection = ConnectionHolder.instance.connection;
            if (connection == null) {
                DmLog.info("xtpReceivePackage URLConnect is null");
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
                                                                DmLog.info("responseCode Fail : " + responseResult);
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
                                                                DmLog.error("receiveInputStream is null");
                                                                break noStream;
                                                            }
                                                            if (FotaStore.getState() != 30) {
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
                                                        DmLog.error(readFailure.toString());
                                                        return -4;
                                                    }
                                                }
                                                try {
                                                    break cancelledLate;
                                                } catch (Exception e) {
                                                    lateFailure = e;
                                                    DmLog.error(lateFailure.toString());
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
                                                DmLog.error(e.toString());
                                            }
                                            ResultLog.log(result, "xtpReceivePackage Result : ");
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
                                            DmLog.error(e.toString());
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
                                DmLog.error(readFailure.toString());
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
                        DmLog.error(lateFailure.toString());
                        return -10;
                    }
                    try {
                        TransferTimer active = (TransferTimer) second;
                        if (active != null) {
                            active.stop();
                            second = null;
                        }
                    } catch (Exception e) {
                        DmLog.error(e.toString());
                    }
                    return responseResult;
                }
                try {
                    DmLog.error(failure.toString());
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
                    DmLog.error(e.toString());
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
                DmLog.error(e.toString());
            }
            throw unexpected;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int sendPackage(byte[] data, int length, int appId) {
        DmLog.info("");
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
            boolean debugEnabled = DebugFlags.enabled;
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
        Common.log("Attic_NotificationListenerBindManagerV2", "activateService()");
        Context context = (Context) this.first;
        if (!NotificationListener.isConnected()) {
            Common.log("Attic_NotificationListener", "tryToRequestRebind()");
            try {
                NotificationListenerService.requestRebind(new ComponentName(context, Components.listenerServiceClass()));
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
    public void onLoadFailed(Exception e) {
        SourceGenerator generator = (SourceGenerator) second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            SourceGenerator target = (SourceGenerator) second;
            LoadData failed = (LoadData) this.first;
            FetcherCallback callback = target.callback;
            CacheKey originalKey = target.originalKey;
            DataFetcher fetcher = failed.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void onComplete(Task task) {
        ((Map) ((Holder) second).second).remove((TaskKey) first);
    }

    @Override
    public Object get() {
        Context context = (Context) ((Provider) first).get();
        Object config = ((Provider) second).get();
        return new Scheduler(context, (SchedulerConfig) config);
    }

    @Override
    public void onDataReady(Object data) {
        SourceGenerator generator = (SourceGenerator) second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            SourceGenerator target = (SourceGenerator) second;
            LoadData ready = (LoadData) this.first;
            DiskStrategy strategy = target.helper.diskStrategy;
            if (data != null && strategy.isCacheable(ready.fetcher.getDataSource())) {
                target.dataToCache = data;
                target.callback.reschedule();
            } else {
                FetcherCallback callback = target.callback;
                Key sourceKey = ready.sourceKey;
                DataFetcher fetcher = ready.fetcher;
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), target.originalKey);
            }
        }
    }

    public void destroyLoader(int id) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        if (viewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("destroyLoader must be called on the main thread");
        }
        LoaderInfo info = (LoaderInfo) viewModel.loaders.get(id, null);
        if (info != null) {
            info.destroy(true);
            IntMap loaders = viewModel.loaders;
            int[] keys = loaders.keys;
            int index = IntArrays.binarySearch(loaders.count, id, keys);
            if (index >= 0) {
                Object[] values = loaders.values;
                Object value = values[index];
                Object deleted = IntMap.DELETED;
                if (value != deleted) {
                    values[index] = deleted;
                    loaders.garbage = true;
                }
            }
        }
    }

    public void dump(String prefix, PrintWriter writer) {
        LoaderViewModel viewModel = (LoaderViewModel) second;
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int index = 0; index < viewModel.loaders.size(); index++) {
                LoaderInfo info = (LoaderInfo) viewModel.loaders.valueAt(index);
                writer.print(prefix);
                writer.print("  #");
                IntMap loaders = viewModel.loaders;
                if (loaders.garbage) {
                    loaders.gc();
                }
                writer.print(loaders.keys[index]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(info.id);
                writer.print(" mArgs=");
                writer.println(info.args);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                Loader loader = info.loader;
                String loaderPrefix = Strings.concat(innerPrefix, "  ");
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(loader.id);
                writer.print(" mListener=");
                writer.println(loader.listener);
                if (loader.started || loader.contentChanged || loader.processingChange) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(loader.processingChange);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (info.callbacks != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.callbacks);
                    p_2 observer = info.callbacks;
                    String observerPrefix = innerPrefix + "  ";
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(observer.k);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object data = info.e;
                if (data == LiveData.k) {
                    data = null;
                }
                StringBuilder builder = new StringBuilder(64);
                Misc.appendTag(data, builder);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.c > 0);
            }
        }
    }

    public View findView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.getChildAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundFlags flags = (BoundFlags) second;
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredFlags != 0) {
                flags.flags = preferredFlags;
                if (flags.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags;
                if (flags.matches()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    public LoadResult fromInputStream(Context context, String url, InputStream input, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean zip = contentType.contains("application/zip");
        FileCache cache = (FileCache) this.first;
        FileExtension extension;
        LoadResult result;
        if (!zip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            AnimLog.debug();
            extension = FileExtension.JSON;
            if (cacheKey != null && cache != null) {
                File file = cache.writeTempFile(url, input, extension);
                result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonStream(input, null);
            }
        } else {
            AnimLog.debug();
            extension = FileExtension.ZIP;
            if (cacheKey != null && cache != null) {
                File file = cache.writeTempFile(url, input, extension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(input), null);
            }
        }
        if (cacheKey != null && result.value != null && cache != null) {
            String fileName = FileCache.fileNameFor(url, extension, true);
            File file = new File(cache.getCacheDir(), fileName);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            AnimLog.debug();
            if (!renamed) {
                AnimLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    public ArrayList getDependentWorkIds(String id) {
        Query query = Query.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (!(listener instanceof EmojiKeyListener)) {
                if (listener == null) {
                    listener = null;
                } else if (!(listener instanceof NumberKeyListener)) {
                    listener = new EmojiKeyListener(listener);
                }
            }
        }
        return listener;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (kind) {
            case 4:
                {
                    RelativePadding padding = (RelativePadding) second;
                    int start = padding.start;
                    InsetsHandler handler = (InsetsHandler) this.first;
                    InsetsImpl impl = insets.impl;
                    InsetValues systemBars = impl.getInsets(7);
                    InsetValues mandatoryGestures = impl.getInsets(32);
                    int topInset = systemBars.top;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
                    behavior.v = topInset;
                    boolean rtl = Common.isRtl(view);
                    int paddingBottom = view.getPaddingBottom();
                    int paddingLeft = view.getPaddingLeft();
                    int paddingRight = view.getPaddingRight();
                    boolean applyBottom = behavior.n;
                    if (applyBottom) {
                        paddingBottom = (behavior.u = insets.getBottom()) + padding.bottom;
                    }
                    int end = padding.end;
                    boolean applyLeft = behavior.o;
                    int leftInset = systemBars.left;
                    if (applyLeft) {
                        paddingLeft = (rtl ? end : start) + leftInset;
                    }
                    boolean applyRight = behavior.p;
                    int rightInset = systemBars.right;
                    if (applyRight) {
                        paddingRight = (!rtl ? end : start) + rightInset;
                    }
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    boolean applyLeftMargin = behavior.r;
                    int updated = 1;
                    int marginChanged;
                    if (applyLeftMargin && layoutParams.leftMargin != leftInset) {
                        layoutParams.leftMargin = leftInset;
                        marginChanged = 1;
                    } else {
                        marginChanged = 0;
                    }
                    if (behavior.s && layoutParams.rightMargin != rightInset) {
                        layoutParams.rightMargin = rightInset;
                        marginChanged = 1;
                    }
                    if (behavior.t) {
                        int topMargin = layoutParams.topMargin;
                        int top = systemBars.top;
                        if (topMargin != top) {
                            layoutParams.topMargin = top;
                        } else {
                            updated = marginChanged;
                        }
                    } else {
                        updated = marginChanged;
                    }
                    if (updated != 0) {
                        view.setLayoutParams(layoutParams);
                    }
                    view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                    boolean gestureInsets = handler.gestureInsets;
                    if (gestureInsets) {
                        behavior.l = mandatoryGestures.bottom;
                    }
                    if (applyBottom || gestureInsets) {
                        behavior.I();
                    }
                    return insets;
                }
            default:
                {
                    InsetsCompat applied = ViewInsets.onApplyWindowInsets(view, insets);
                    if (!applied.impl.isConsumed()) {
                        int left = applied.getLeft();
                        Rect rect = (Rect) this.first;
                        rect.left = left;
                        rect.top = applied.getTop();
                        rect.right = applied.getRight();
                        rect.bottom = applied.getBottom();
                        ViewGroup pager = (ViewPager) second;
                        int childCount = pager.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            InsetsCompat childInsets = ViewInsets.dispatchApplyWindowInsets(pager.getChildAt(index), applied);
                            rect.left = Math.min(childInsets.getLeft(), rect.left);
                            rect.top = Math.min(childInsets.getTop(), rect.top);
                            rect.right = Math.min(childInsets.getRight(), rect.right);
                            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                        }
                        int sdk = Build.VERSION.SDK_INT;
                        InsetsBuilderImpl builder;
                        if (sdk >= 30) {
                            builder = new InsetsBuilder30(applied);
                        } else if (sdk >= 29) {
                            builder = new InsetsBuilder29(applied);
                        } else {
                            builder = new InsetsBuilderBase(applied);
                        }
                        builder.setSystemInsets(InsetValues.of(rect.left, rect.top, rect.right, rect.bottom));
                        applied = builder.build();
                    }
                    return applied;
                }
        }
    }

    public String getSpanText(int index) {
        String[] texts = (String[]) second;
        if (index > texts.length - 1) {
            return null;
        }
        return texts[index];
    }

    @Override
    public void run() {
        LogSender sender = (LogSender) second;
        if (!LogSender.isReady(sender)) {
            return;
        }
        Context context = sender.context;
        int supported = 710000000 <= Misc.getVersionCode(context) ? 1 : 0;
        NetworkResponse config = (NetworkResponse) sender.config;
        Map logs = (Map) this.first;
        if (supported == 0) {
            if (!((FileCache) config.store).isConsentGiven()) {
                com.bumptech.glide.d_2.b("user do not agree");
                return;
            }
            logs.remove("pd");
            logs.remove("ps");
        }
        if (logs != null && !logs.isEmpty()) {
            if (Factories.mode < 2) {
                if (TextUtils.isEmpty(null)) {
                    com.bumptech.glide.d_2.b("did is empty");
                    return;
                }
            }
            if ("pp".equals(logs.get("t"))) {
                logs.remove("t");
                SharedPreferences sharedPreferences = context.getSharedPreferences(com.bumptech.glide.e_2.r("SAProperties"),
                        0);
                for (Map.Entry entry : (Set<Map.Entry>) logs.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        sharedPreferences.edit().remove((String) entry.getKey()).apply();
                        continue;
                    }
                    sharedPreferences.edit().putString((String) entry.getKey(), (String) entry.getValue()).apply();
                }
                PropertyUtil.syncProperties(context, config);
                return;
            }
            if ("ev".equals(logs.get("t"))) {
                String eventType = (String) logs.get("et");
                if (eventType != null && (eventType.equals(String.valueOf(10)) || eventType.equals(String.valueOf(11)))) {
                    String guid = context.getSharedPreferences(com.bumptech.glide.e_2.r("SAProperties"), 0)
                            .getString("guid", "");
                    if (!TextUtils.isEmpty(guid)) {
                        String extra = (String) logs.get("cd");
                        Map dimensions;
                        if (TextUtils.isEmpty(extra)) {
                            dimensions = new HashMap<>();
                        } else {
                            HashMap parsed = new HashMap<>();
                            String[] pairs = extra.split("\u0004");
                            for (String pair : pairs) {
                                String[] parts = pair.split("\u0005");
                                if (parts.length > 1) {
                                    parsed.put(parts[0], parts[1]);
                                }
                            }
                            dimensions = parsed;
                        }
                        dimensions.put("guid", guid);
                        logs.put("cd", PropertyUtil.encode(Misc.joinMap(dimensions), 2));
                    }
                }
            }
            int mode = Factories.mode;
            Checks.createSender((android.app.Application) sender.application, mode, config).send(logs);
            return;
        }
        com.bumptech.glide.d_2.b("Failure to send Logs : No data");
    }

    public ArrayList getWorkTags(String id) {
        Query query = Query.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public Object getValue(FrameInfo frameInfo) {
        return second;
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
                    Misc.appendTag((LifecycleOwner) first, builder);
                    return builder.append("}}").toString();
                }
            default:
                return super.toString();
        }
    }

    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        FrameInfo frameInfo = (FrameInfo) this.first;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    public boolean hasCompletedAllPrerequisites(String id) {
        boolean completed = true;
        Query query = Query.acquire(1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Database database = (Database) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) == 0 ? false : completed : false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public boolean isViewWithinBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundFlags flags = (BoundFlags) second;
        flags.parentStart = parentStart;
        flags.parentEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.matches();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) first).getContext().obtainStyledAttributes(attrs, Styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            int index = Styleable.AppCompatTextView_emojiCompatEnabled;
            enabled = array.hasValue(index) ? array.getBoolean(index, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiEnabled(enabled);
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

    public ResponseHolder(IBinder binder) throws RemoteException {
        kind = 14;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            first = new Messenger(binder);
            second = null;
        } else {
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                String descriptor = String.valueOf(interfaceDescriptor);
                Log.w("MessengerIpcClient",
                        descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor)
                        : new String("Invalid interface descriptor: "));
                throw new RemoteException();
            }
            second = new MessengerCompat(binder);
            first = null;
        }
    }

    public ResponseHolder(TelemetryOptions options, HttpStack stack) {
        kind = 16;
        second = "ClientTelemetry.API";
        this.first = options;
    }

    public ResponseHolder(ThreadPoolExecutor executor) {
        kind = 20;
        second = new SimpleMap();
        this.first = executor;
    }

    public ResponseHolder(Database database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.first = database;
                second = new EntityAdapter(database, 5);
                return;
            default:
                this.first = database;
                second = new EntityAdapter(database, 0);
                return;
        }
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
        Listener listener = new Listener(8, this);
        second = listener;
        this.first = context;
        Receivers.register(context, listener, 4);
    }

    public ResponseHolder(ValueHolder value) {
        kind = 19;
        first = new FrameInfo();
        second = value;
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
                second = new SimpleMap();
                return;
            case 19:
                first = new FrameInfo();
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

    public ResponseHolder(EditText editText) {
        kind = 23;
        this.first = editText;
        second = new EmojiEditHelper(editText);
    }

    public ResponseHolder(HttpStack stack) {
        kind = 21;
        HttpResponse pool = new HttpResponse();
        this.first = stack;
        second = pool;
    }

    public ResponseHolder(BoundsCallback callback) {
        kind = 28;
        this.first = callback;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        second = flags;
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

    public ResponseHolder(Class type) {
        kind = 13;
        second = type;
        UnsafeAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new com.google.gson.internal.q_2(allocateInstance, unsafe);
        } catch (Exception unsafeMissing) {
            try {
                Class[] idTypes = {Class.class};
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", idTypes);
                getConstructorId.setAccessible(true);
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] instanceTypes = {Class.class, int.class};
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", instanceTypes);
                newInstance.setAccessible(true);
                allocator = new r_2(constructorId, newInstance);
            } catch (Exception streamClassMissing) {
                try {
                    Class[] instanceTypes = {Class.class, Class.class};
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", instanceTypes);
                    newInstance.setAccessible(true);
                    allocator = new com.google.gson.internal.s_2(newInstance);
                } catch (Exception inputStreamMissing) {
                    allocator = new com.google.gson.internal.t_2();
                }
            }
        }
        first = allocator;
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
