package app.attic.util;

import R.ViewAccessibilityCompat;
import R.ViewClickCompat;
import R.ViewElevationCompat;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ApiCompat;

import agent.AgentState;

import app.analytics.AtticHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import base.TextHelper;

import buffer.DataBuffer;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.HeartrateHandler;
import com.samsung.accessory.hearablemgr.module.home.SpatialStateCallback;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import compat.CompatHelper;

import config.JobType;

import cookie.CookieDates;

import dalvik.system.PathClassLoader;

import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;

import elevation.ElevationOverlay;

import app.sync.AccessoryEvent;
import app.sync.DlUiEvent;
import app.sync.EventType;

import fota.ConnectionSettings;

import graphics.PathNode;

import app.icon.DrawableTintCompat;

import app.injection.ComponentDefinition;
import app.injection.ComponentDependency;
import app.injection.ComponentKey;
import app.injection.ComponentNode;
import app.injection.DependencyCycleException;

import app.log2.Logger2;

import network.CacheEntry;
import network.HttpHeader;
import network.NetLog;
import network.PostponeInfo;

import networktools.BufferPool;
import networktools.HttpRequest;
import networktools.PooledOutputStream;

import register.RegisterType;

import response.HttpResult;

import shape.RoundedCorner;
import shape.ShapeState;
import app.shape.TooltipLayoutState;
import app.shape.TriangleEdgeTreatment;

import status.FotaStatus;

import app.sync.auth.AuthUtils;

import app.text.StringSearch;

import timeutil.TimeZones;

import app.fota.FotaUtils;

import widget.StringBuilders;
import widget.TooltipApi26;
import widget.TooltipPopupHandler;

import work.JobWork;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AtticUtil {

    public static boolean reportingToServer;
    public static boolean userClick;
    public static PostponeInfo cache;
    public static boolean fmeServiceReady;
    public static boolean drawingPercentageStates;
    public static boolean drawingCopyPercentageStates;
    public static int firmwareState;

    public static boolean getDrawingCopyPercentageStates() {
        StringBuilder sb = new StringBuilder("m_bDrawingCopyPercentageStates = ");
        sb.append(drawingCopyPercentageStates);
        Logger2.verbose(sb.toString());
        return drawingCopyPercentageStates;
    }

    public static void setDrawingCopyPercentageStates(boolean z) {
        Logger2.verbose("set to m_bDrawingCopyPercentageStates: " + z);
        drawingCopyPercentageStates = z;
    }

    public static boolean getDrawingPercentageStates() {
        StringBuilder sb = new StringBuilder("m_bDrawingPercentageStates = ");
        sb.append(drawingPercentageStates);
        Logger2.verbose(sb.toString());
        return drawingPercentageStates;
    }

    /**
     * Tints the end icon with a single colour picked for the layout's drawable state followed by
     * the button's own state. For example, a focused layout and a pressed button give [focused,
     * pressed]. Because the result is a single-colour list, the tint does not follow later state
     * changes until this is called again.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate so the tint does not leak into other users of the same drawable constant
            // state.
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableTintCompat.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                DrawableTintCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableTintCompat.setTintMode(drawable, mode);
            }
        }
        // Reassigned only when mutate returned a new instance.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Does nothing unless there is a drawable and a stateful colour list; a non-stateful tint
     * stays as applied by applyIconTint.
     */
    public static void applyIconTintState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            Drawable mutate = drawable.mutate();
            DrawableTintCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Returns the current fmeServiceReady value. With z true it first sends a check request to the
     * package, and nothing in this method sets the field to true. When the package is missing or
     * below the version threshold, the field is forced to false.
     */
    public static boolean checkFmeServiceReady2(boolean z) {
        Integer smartThingsVersionCode = getSmartThingsVersionCode();
        boolean z2 = false;
        if (smartThingsVersionCode != null && smartThingsVersionCode.intValue() >= 175116010) {
            z2 = true;
        }
        TextHelper.logFlag("isServiceCheckSupport() : ", "Attic_SmartThingsUtil", z2);
        if (z2) {
            if (z) {
                HeartrateHandler heartrateHandler = new HeartrateHandler(1);
                CompatHelper.logInfo("Attic_SmartThingsUtil", "checkFmeServiceReady() :" + AddressFormatter.mask(null));
                String lastBtAddress = UhmFwUtil.getLastBtAddress();
                ResultReceiver spatialStateCallback = new SpatialStateCallback(new Handler(Looper.getMainLooper()), heartrateHandler);
                Intent intent = new Intent();
                intent.setClassName("com.samsung.android.oneconnect", "com.samsung.android.oneconnect.support.fme.helper.FmeHelperService");
                Integer smartThingsVersionCode2 = getSmartThingsVersionCode();
                boolean z3 = smartThingsVersionCode2 != null && smartThingsVersionCode2.intValue() >= 177518020;
                TextHelper.logFlag("isAvailableCheckSupport() : ", "Attic_SmartThingsUtil", z3);
                // Newer package versions accept the AVAILABLE_CHECK launch type, and older ones
                // get SERVICE_CHECK.
                intent.putExtra("launch_type", z3 ? "AVAILABLE_CHECK" : "SERVICE_CHECK");
                intent.putExtra("target_service", "FME");
                intent.putExtra("target_id", lastBtAddress);
                // Parcel round trip so the receiver is sent as a plain ResultReceiver
                Parcel obtain = Parcel.obtain();
                ResultReceiver receiver;
                try {
                    spatialStateCallback.writeToParcel(obtain, 0);
                    obtain.setDataPosition(0);
                    receiver = ResultReceiver.CREATOR.createFromParcel(obtain);
                } finally {
                    // Recycled in finally so the Parcel returns to the pool even if unparceling
                    // throws.
                    obtain.recycle();
                }
                intent.putExtra("receiver", receiver);
                try {
                    PowerManager powerManager = (PowerManager) Application.instance.getSystemService("power");
                    boolean z4 = powerManager != null && powerManager.isIgnoringBatteryOptimizations("com.samsung.android.oneconnect");
                    // Uses startForegroundService only from API 26 when the target package ignores
                    // battery optimizations; otherwise plain startService. Any failure to start is
                    // logged and swallowed.
                    if (Build.VERSION.SDK_INT < 26 || !z4) {
                        Application.instance.startService(intent);
                    } else {
                        ApiCompat.startForegroundService(Application.instance, intent);
                    }
                } catch (Exception e) {
                    Log.w("Attic_SmartThingsUtil", "checkFmeServiceReady() : Exception : " + e);
                }
            }
        } else {
            fmeServiceReady = false;
        }
        CompatHelper.logInfo("Attic_SmartThingsUtil", "getFmeServiceReady() : " + fmeServiceReady);
        return fmeServiceReady;
    }

    /**
     * Requires twice the firmware object size free, so a 30,000,000-byte object needs 60,000,000
     * bytes available. The total size is only logged. On shortage or folder failure, the status
     * and result code 20 are recorded, and the finish event is sent only when the resolved agent
     * state is 2.
     */
    public static void prepareFirmwareDownload() {
        int checkStorage;
        Logger2.debug("");
        firmwareState = 1;
        long objectSize = ConnectionSettings.getPackageSize();
        Logger2.debug("FirmwareObjectSize:" + objectSize);
        if (firmwareState == 1) {
            long j = objectSize * 2L;
            long availableStorageSize = NoiseControlUtil.getAvailableStorageSize();
            String storagePath = NoiseControlUtil.getStoragePath();
            long j2 = 0L;
            if (!TextUtils.isEmpty(storagePath)) {
                try {
                    StatFs statFs = new StatFs(storagePath);
                    j2 = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                } catch (Exception e) {
                    Logger2.exception(e);
                }
            }
            Locale locale = Locale.US;
            Logger2.debug("Remain size : " + availableStorageSize + ", Total size : " + j2 + " and Required Size : " + j + " bytes");
            if (!NoiseControlUtil.isStorageFolderPresent() || j > availableStorageSize) {
                Logger2.error("FFS Free Space NOT ENOUGH");
                ConnectionSettings.setDownloadStatus(FotaStatus.CODES[1]);
                ConnectionSettings.setFumoStatus(20);
                if (AgentState.resolve(ConnectionSettings.getCurrentState(), ConnectionSettings.getPendingState()) == 2) {
                    AuthUtils.sendDmMessage(EventType.XEVENT_DL_FINISH, null);
                }
                AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
                checkStorage = 2;
            } else {
                Logger2.debug("Storage >>> XDB_FS_OK...");
                checkStorage = 0;
            }
        } else {
            checkStorage = 0;
        }
        if (checkStorage == 2) {
            Logger2.debug("FFS memory Insufficient");
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_MEMORY_FULL, null);
            return;
        }
        if (checkStorage == -2) {
            return;
        }
        String str = NoiseControlUtil.storagePath.concat("/").concat("afota");
        // Leaving this block by break means the folder exists or was just created. Falling through
        // means isDirectory was false and mkdirs failed or threw.
        folderReady:
        {
            try {
                File file = new File(str);
                if (file.isDirectory()) {
                    break folderReady;
                }
                if (file.mkdirs()) {
                    Logger2.info("make [" + str + "] folder");
                    break folderReady;
                }
            } catch (Exception e2) {
                Logger2.error(e2.toString());
            }
            Logger2.error("xdbAdpDeltaFolderCreate fail!!");
            ConnectionSettings.setDownloadStatus(FotaStatus.CODES[1]);
            ConnectionSettings.setFumoStatus(20);
            if (AgentState.resolve(ConnectionSettings.getCurrentState(), ConnectionSettings.getPendingState()) == 2) {
                AuthUtils.sendDmMessage(EventType.XEVENT_DL_FINISH, null);
            }
            AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_MEMORY_FULL, null);
            AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
            return;
        }
        FotaUtils.startCheckTask();
    }

    public static boolean isReportingToServer() {
        StringBuilder sb = new StringBuilder("isReportingToServer = ");
        sb.append(reportingToServer);
        Logger2.debug(sb.toString());
        return reportingToServer;
    }

    /**
     * Focusable when either a click or a long-click listener exists. Accessibility importance is 1
     * (yes) in that case and 2 (no) otherwise.
     */
    public static void setClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean z = ViewClickCompat.hasOnClickListeners(checkableImageButton);
        boolean z2 = onLongClickListener != null;
        boolean z3 = z || z2;
        checkableImageButton.setFocusable(z3);
        checkableImageButton.setClickable(z);
        checkableImageButton.setPressable(z);
        checkableImageButton.setLongClickable(z2);
        ViewAccessibilityCompat.setImportantForAccessibility(checkableImageButton, z3 ? 1 : 2);
    }

    public static void setReportingToServer(boolean z) {
        reportingToServer = z;
        StringBuilder sb = new StringBuilder("isReportingToServer = ");
        sb.append(reportingToServer);
        Logger2.debug(sb.toString());
    }

    public static void setUserClick(boolean z) {
        userClick = z;
        StringBuilder sb = new StringBuilder("isUserClick = ");
        sb.append(userClick);
        Logger2.debug(sb.toString());
    }

    /**
     * Returns true only when the download state is 0, after clearing both flags and sending the
     * connect event. State 3 asks the user to confirm the update, and other states do nothing.
     */
    public static boolean startDeviceManagerRegistration() {
        Logger2.debug("");
        if (ConnectionSettings.isRooted()) {
            Logger2.error("Watch Rooting, return");
            AuthUtils.sendUiMessage(AccessoryEvent.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null);
        } else {
            int checkDownloadState = UhmFwUtil.checkDownloadState();
            if (checkDownloadState != 0) {
                if (checkDownloadState == 3) {
                    AuthUtils.sendUiMessage(DlUiEvent.XUI_DL_UPDATE_CONFIRM, null);
                }
            } else {
                setReportingToServer(false);
                setUserClick(false);
                AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a graph of the component definitions and throws DependencyCycleException if the
     * dependencies contain a cycle. Components of type 0 must be the only provider of each
     * interface, or IllegalArgumentException is thrown. Components of other types are keyed
     * separately and may share an interface.
     */
    public static void resolveComponentDependencies(ArrayList arrayList) {
        int size = arrayList.size();
        HashMap<ComponentKey, Set<ComponentNode>> hashMap = new HashMap<>(size);
        for (Object item : arrayList) {
            ComponentDefinition componentDefinition = (ComponentDefinition) item;
            ComponentNode componentNode = new ComponentNode(componentDefinition);
            for (Object provided : componentDefinition.providedInterfaces) {
                Class cls = (Class) provided;
                boolean z = !(componentDefinition.type == 0);
                ComponentKey componentKey = new ComponentKey(cls, z);
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet<>());
                }
                Set<ComponentNode> set = hashMap.get(componentKey);
                if (!set.isEmpty() && !z) {
                    throw new IllegalArgumentException("Multiple components provide " + cls + ".");
                }
                set.add(componentNode);
            }
        }
        for (Set<ComponentNode> nodes : hashMap.values()) {
            for (ComponentNode componentNode2 : nodes) {
                for (Object dependencyItem : componentNode2.component.dependencies) {
                    ComponentDependency componentDependency = (ComponentDependency) dependencyItem;
                    // Only dependencies with injectionType 0 become edges. kind 2 looks up the
                    // non-unique key. A dependency that no component provides is skipped here
                    // rather than reported.
                    if (componentDependency.injectionType == 0) {
                        boolean z2 = componentDependency.kind == 2;
                        Set<ComponentNode> set2 = hashMap.get(new ComponentKey(componentDependency.type, z2));
                        if (set2 == null) {
                            continue;
                        }
                        for (ComponentNode componentNode3 : set2) {
                            componentNode2.dependencies.add(componentNode3);
                            componentNode3.dependents.add(componentNode2);
                        }
                    }
                }
            }
        }
        HashSet<ComponentNode> hashSet = new HashSet<>();
        for (Set<ComponentNode> nodes : hashMap.values()) {
            hashSet.addAll(nodes);
        }
        // Topological sort: nodes left over afterwards form a cycle
        HashSet<ComponentNode> hashSet2 = new HashSet<>();
        for (ComponentNode componentNode4 : hashSet) {
            if (componentNode4.dependents.isEmpty()) {
                hashSet2.add(componentNode4);
            }
        }
        int i = 0;
        while (!hashSet2.isEmpty()) {
            ComponentNode componentNode5 = hashSet2.iterator().next();
            hashSet2.remove(componentNode5);
            i++;
            for (Object dependencyItem : componentNode5.dependencies) {
                ComponentNode componentNode6 = (ComponentNode) dependencyItem;
                componentNode6.dependents.remove(componentNode5);
                if (componentNode6.dependents.isEmpty()) {
                    hashSet2.add(componentNode6);
                }
            }
        }
        if (i == arrayList.size()) {
            return;
        }
        // Only nodes that still have both dependents and dependencies are reported, which drops
        // nodes stranded merely downstream of a cycle.
        ArrayList arrayList2 = new ArrayList();
        for (ComponentNode componentNode7 : hashSet) {
            if (!componentNode7.dependents.isEmpty() && !componentNode7.dependencies.isEmpty()) {
                arrayList2.add(componentNode7.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()), 4);
    }

    /**
     * Builds a 304 result. Without a cache entry the body is null. Otherwise the cached body is
     * used, the passed headers are kept and cached headers are added only for names not already
     * present, compared case-insensitively. For example, a network "ETag" hides a cached "etag".
     */
    public static HttpResult buildNotModifiedResponse(HttpRequest request, long j, List list) {
        CacheEntry cacheEntry = request.cacheEntry;
        if (cacheEntry == null) {
            return new HttpResult(304, null, true, j, list);
        }
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            for (Object item : list) {
                treeSet.add(((HttpHeader) item).name);
            }
        }
        ArrayList arrayList = new ArrayList(list);
        List list2 = cacheEntry.allResponseHeaders;
        // The full header list is preferred because it can hold repeated names. The map is the
        // fallback when the list is null.
        if (list2 != null) {
            if (!list2.isEmpty()) {
                for (Object item : cacheEntry.allResponseHeaders) {
                    HttpHeader header = (HttpHeader) item;
                    if (!treeSet.contains(header.name)) {
                        arrayList.add(header);
                    }
                }
            }
        } else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (Object item : cacheEntry.responseHeaders.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (!treeSet.contains(entry.getKey())) {
                    arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        return new HttpResult(304, cacheEntry.data, true, j, arrayList);
    }

    public static Integer getSmartThingsVersionCode() {
        try {
            return Integer.valueOf(Application.instance.getPackageManager().getPackageInfo("com.samsung.android.oneconnect", 0).versionCode);
        } catch (Exception e) {
            Log.w("Attic_SmartThingsUtil", "getSmartThingsVersionCode() : Exception : " + e);
            return null;
        }
    }

    /**
     * Returns -1 below API 28 or when the field is missing or not an Integer.
     */
    public static int getSemPlatformInt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Field field = CompatHelper.findField(Build.VERSION.class, "SEM_PLATFORM_INT");
            if (field != null && CompatHelper.getFieldValue(null, field) instanceof Integer) {
                return (Integer) CompatHelper.getFieldValue(null, field);
            }
        }
        return -1;
    }

    /**
     * Returns null when the class or the public method cannot be found. The class is initialized
     * on load, so its static initializers run.
     */
    public static Method getPathClassMethod(PathClassLoader loader, String className, String methodName, Class... parameterTypes) {
        Method method = null;
        Class cls;
        try {
            cls = Class.forName(className, true, loader);
        } catch (ClassNotFoundException e) {
            Log.e("SeslPathClassReflector", "Fail to get class", e);
            cls = null;
        }
        if (cls != null) {
            try {
                method = cls.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                Log.e("SeslPathClassReflector", methodName.concat(" NoSuchMethodException"), e);
            }
        }
        return method;
    }

    public static void setDirectPenInputEnabled(EditText editText) {
        int i = Build.VERSION.SDK_INT;
        // From API 29 the hidden_-prefixed declared method is looked up; earlier versions use the
        // public name. Nothing happens if neither exists.
        Method findDeclaredMethod = i >= 29 ? CompatHelper.findDeclaredMethod(View.class, "hidden_semSetDirectPenInputEnabled", new Class[]{boolean.class}) : CompatHelper.findPublicMethod(View.class, "semSetDirectPenInputEnabled", new Class[]{boolean.class});
        if (findDeclaredMethod != null) {
            CompatHelper.invokeMethodSafely(editText, findDeclaredMethod, Boolean.FALSE);
        }
    }

    public static void setHoverPopupType(View view, int i) {
        Method method;
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 29) {
            method = CompatHelper.findDeclaredMethod(View.class, "hidden_semSetHoverPopupType", new Class[]{int.class});
        } else {
            method = CompatHelper.findPublicMethod(View.class, "semSetHoverPopupType", new Class[]{int.class});
        }
        if (method != null) {
            CompatHelper.invokeMethodSafely(view, method, Integer.valueOf(i));
        }
    }

    public static void setPointerIcon(View view, PointerIcon pointerIcon) {
        Method method;
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            method = CompatHelper.findDeclaredMethod(View.class, "hidden_semSetPointerIcon", new Class[]{int.class, PointerIcon.class});
        } else {
            method = CompatHelper.findPublicMethod(View.class, "semSetPointerIcon", new Class[]{int.class, PointerIcon.class});
        }
        if (method != null) {
            CompatHelper.invokeMethodSafely(view, method, 2, pointerIcon);
        }
    }

    /**
     * Returns false when the method is missing or does not yield a Boolean.
     */
    public static boolean isHighContrastTextEnabled(View view) {
        Method findPublicMethod = CompatHelper.findPublicMethod(View.class, Build.VERSION.SDK_INT >= 29 ? "semIsHighContrastTextEnabled" : "isHighContrastTextEnabled");
        if (findPublicMethod != null) {
            Object invokeMethodSafely = CompatHelper.invokeMethodSafely(view, findPublicMethod);
            if (invokeMethodSafely instanceof Boolean) {
                return ((Boolean) invokeMethodSafely).booleanValue();
            }
        }
        return false;
    }

    /**
     * Sums the elevation of every View ancestor, and updates the shape only when that sum changed.
     */
    public static void updateTooltipOffset(View view, TooltipLayoutState tooltipLayoutState) {
        ElevationOverlay elevationOverlay = tooltipLayoutState.state.elevationOverlay;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            float f = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                f += ViewElevationCompat.getElevation((View) parent);
            }
            ShapeState shapeState = tooltipLayoutState.state;
            if (shapeState.parentElevation != f) {
                shapeState.parentElevation = f;
                tooltipLayoutState.updateElevation();
            }
        }
    }

    public static CompatHelper createStrategy(int i) {
        if (i == 0) {
            return new RoundedCorner(0);
        }
        if (i != 1) {
            return new RoundedCorner(0);
        }
        return new TriangleEdgeTreatment();
    }

    /**
     * Looks at no more than the first 64 bytes and 16 code points. Control characters other than
     * whitespace make it false, so tabs and newlines pass. EOFException also gives false.
     */
    public static boolean isProbablyUtf8(DataBuffer buffer) {
        try {
            DataBuffer prefix = new DataBuffer();
            long j = buffer.size;
            buffer.copyTo(prefix, 0L, j > 64L ? 64L : j);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    public static boolean isVisibleToUser(View view, Rect rect) {
        Method findDeclaredMethod = CompatHelper.findDeclaredMethod(View.class, "isVisibleToUser", new Class[]{Rect.class});
        if (findDeclaredMethod != null) {
            Object invokeMethodSafely = CompatHelper.invokeMethodSafely(view, findDeclaredMethod, rect);
            if (invokeMethodSafely instanceof Boolean) {
                return ((Boolean) invokeMethodSafely).booleanValue();
            }
        }
        return false;
    }

    public static void logSdkError(String str, String str2) {
        Log.e("SA_SDK-1.5.24", "[" + str + "] " + TextHelper.join("[Error] ", str2));
    }

    public static void logSdkError(String str, String str2, Throwable throwable) {
        Log.e("SA_SDK-1.5.24", "[" + str + "] " + "[Error] ".concat(str2), throwable);
    }

    public static void logSdkInfo(String str, String str2) {
        Log.i("SA_SDK-1.5.24", "[" + str + "] " + str2);
    }

    /**
     * From API 26 the platform tooltip is used. Below that, any pending popup for this view is
     * dropped first. Empty text hides an active popup and removes the listeners, and a disabled
     * view also gets the default stylus pointer back.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, charSequence);
            return;
        }
        if (view == null) {
            Log.i("TooltipCompatHandler", "view is null");
            return;
        }
        TooltipPopupHandler.showFlag = false;
        TooltipPopupHandler tooltipHandler = TooltipPopupHandler.pendingHandler;
        if (tooltipHandler != null && tooltipHandler.anchor == view) {
            TooltipPopupHandler.setPendingHandler(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            TooltipPopupHandler tooltipHandler2 = TooltipPopupHandler.activeHandler;
            if (tooltipHandler2 != null && tooltipHandler2.anchor == view) {
                tooltipHandler2.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            Context context = view.getContext();
            if (!view.isEnabled() && context != null) {
                setPointerIcon(view, PointerIcon.getSystemIcon(context, AtticHelper.getStylusDefaultType()));
            }
            return;
        }
        new TooltipPopupHandler(view, charSequence);
    }

    public static void startSmartThingsFind2(Activity activity, String str) {
        CompatHelper.logInfo("Attic_SmartThingsUtil", "startSmartThingsFind() :" + AddressFormatter.mask(str));
        // A null address falls back to the last connected Bluetooth address.
        String uri = TextHelper.join("scapp://launch?action=service&service_code=FME&target_id=", str == null ? UhmFwUtil.getLastBtAddress() : str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so an
        // existing instance of the target is reused rather than stacked.
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("Attic_SmartThingsUtil", "startSmartThingsFind() : Exception : " + e);
        }
    }

    public static byte[] readLimitedBytes(InputStream inputStream, int i, BufferPool pool) throws IOException {
        // i is passed to the pooled stream; reading continues until end of stream regardless of
        // it.
        PooledOutputStream outputStream = new PooledOutputStream(pool, i);
        byte[] bArr = null;
        try {
            bArr = pool.acquire(1024);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    // toByteArray is evaluated before the finally block runs, so the bytes are
                    // taken before the output stream is closed. The finally block closes the
                    // input, returns the 1024-byte chunk to the pool and closes the output, even
                    // when a read throws.
                    return outputStream.toByteArray();
                }
                outputStream.write(bArr, 0, read);
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException unused) {
                NetLog.d("Error occurred when closing InputStream");
            }
            pool.release(bArr);
            outputStream.close();
        }
    }

    public static void registerFotaType(RegisterType registerType) {
        Logger2.debug("register type: " + registerType);
        // Leftover data is reset before the register job is queued.
        if (FotaUtils.hasStaleData()) {
            Logger2.verbose("DB might be not cleared before register, so reset");
            FotaUtils.resetData(com.bumptech.glide.d_2.f);
        }
        Intent intent = new Intent(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class);
        intent.addFlags(32);
        intent.putExtra("registerType", registerType);
        JobWork.enqueueWork(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class, JobType.FOTA_REGISTER.jobId, intent);
    }

    /**
     * Like Arrays.copyOf: pads with zeros when i exceeds the length and truncates when it is
     * smaller. A negative i throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] fArr, int i) {
        if (i >= 0) {
            int length = fArr.length;
            if (length >= 0) {
                float[] fArr2 = new float[i];
                System.arraycopy(fArr, 0, fArr2, 0, Math.min(i, length));
                return fArr2;
            }
            throw new ArrayIndexOutOfBoundsException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Set membership means a control character other than tab, anything from DEL upward, a digit,
     * an ASCII letter or ':'. With z false this returns the first index in that set; with z true
     * it returns the first index outside it. Returns i2 when no such index exists. For example,
     * "Wed, 09" from 0 with z false gives 0, and from 1 with z true gives 3.
     */
    public static int nextCommandIndex(String str, int i, int i2, boolean z) {
        while (i < i2) {
            char charAt = str.charAt(i);
            boolean delimiter = charAt < ' ' && charAt != '\t' || charAt >= '\u007f'
                    || '0' <= charAt && charAt < ':' || 'a' <= charAt && charAt < '{'
                    || 'A' <= charAt && charAt < '[' || charAt == ':';
            if (delimiter == !z) {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * Splits the string at command letters, treating e and E as part of exponents rather than
     * commands. The scan starts at index 1 so the first character always opens the first segment.
     * Returns null for null input and an empty array for an empty string.
     */
    public static PathNode[] parsePathData(String str) {
        if (str == null) {
            return null;
        }
        ArrayList<PathNode> arrayList = new ArrayList<>();
        int i = 0;
        int i2;
        for (i2 = 1; i2 < str.length(); i2++) {
            while (i2 < str.length()) {
                char charAt = str.charAt(i2);
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
                i2++;
            }
            String trim = str.substring(i, i2).trim();
            if (trim.length() > 0) {
                float[] fArr;
                if (trim.charAt(0) != 'z' && trim.charAt(0) != 'Z') {
                    try {
                        float[] fArr3 = new float[trim.length()];
                        int length = trim.length();
                        int i3 = 0;
                        // Starts at 1 to skip the command letter. The array is sized to the
                        // segment length, which is an upper bound on the number count, and
                        // copyFloatArray trims it to i3.
                        int i4 = 1;
                        while (i4 < length) {
                            boolean prevExponential = false;
                            boolean secondDot = false;
                            boolean foundSeparator = false;
                            boolean endWithNegOrDot = false;
                            int i5;
                            for (i5 = i4; i5 < trim.length(); i5++) {
                                char charAt2 = trim.charAt(i5);
                                if (charAt2 != ' ') {
                                    if (charAt2 != 'E' && charAt2 != 'e') {
                                        switch (charAt2) {
                                            case ',':
                                                prevExponential = false;
                                                foundSeparator = true;
                                                break;
                                            // A minus sign starts a new number unless it is the
                                            // first character or follows an exponent marker.
                                            // endWithNegOrDot keeps the sign for the next number.
                                            // For example, "l10-20" gives [10, -20] and "1e-5"
                                            // stays one number.
                                            case '-':
                                                if (i5 != i4 && !prevExponential) {
                                                    prevExponential = false;
                                                    foundSeparator = true;
                                                    endWithNegOrDot = true;
                                                    break;
                                                }
                                                prevExponential = false;
                                                break;
                                            // A second dot in the same number starts a new number,
                                            // so "M1.5.5" gives [1.5, .5].
                                            case '.':
                                                if (!secondDot) {
                                                    prevExponential = false;
                                                    secondDot = true;
                                                    break;
                                                }
                                                prevExponential = false;
                                                foundSeparator = true;
                                                endWithNegOrDot = true;
                                                break;
                                            default:
                                                prevExponential = false;
                                                break;
                                        }
                                    } else {
                                        prevExponential = true;
                                    }
                                } else {
                                    prevExponential = false;
                                    foundSeparator = true;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            if (i4 < i5) {
                                fArr3[i3] = Float.parseFloat(trim.substring(i4, i5));
                                i3++;
                            }
                            i4 = endWithNegOrDot ? i5 : i5 + 1;
                        }
                        fArr = copyFloatArray(fArr3, i3);
                    } catch (NumberFormatException e) {
                        // A malformed number fails the whole parse, and the message includes the
                        // offending segment.
                        throw new RuntimeException(TextHelper.join("error in parsing \"", trim, "\""), e);
                    }
                } else {
                    fArr = new float[0];
                }
                char charAt3 = trim.charAt(0);
                PathNode pathNode = new PathNode();
                pathNode.type = charAt3;
                pathNode.params = fArr;
                arrayList.add(pathNode);
            }
            i = i2;
        }
        // When the string ends in a bare command letter, the main loop stops before that letter
        // gets its own segment, so it is added here with no parameters. For example, "M0 0L1 1Z"
        // ends with a Z node this way.
        if (i2 - i == 1 && i < str.length()) {
            char charAt4 = str.charAt(i);
            float[] fArr4 = new float[0];
            PathNode pathNode2 = new PathNode();
            pathNode2.type = charAt4;
            pathNode2.params = fArr4;
            arrayList.add(pathNode2);
        }
        return arrayList.toArray(new PathNode[arrayList.size()]);
    }

    /**
     * Compares only the command letters and parameter counts, not the parameter values. Null on
     * either side gives false.
     */
    public static boolean isSamePathData(PathNode[] nodes, PathNode[] nodes2) {
        if (nodes != null && nodes2 != null) {
            if (nodes.length != nodes2.length) {
                return false;
            }
            for (int i = 0; i < nodes.length; i++) {
                PathNode node = nodes[i];
                char c = node.type;
                PathNode node2 = nodes2[i];
                if (c != node2.type || node.params.length != node2.params.length) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each node gets a new parameter array, so editing the copy leaves the source nodes untouched.
     */
    public static PathNode[] deepCopyPathData(PathNode[] nodes) {
        if (nodes == null) {
            return null;
        }
        PathNode[] nodes2 = new PathNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            PathNode node = nodes[i];
            PathNode node2 = new PathNode();
            node2.type = node.type;
            float[] fArr = node.params;
            node2.params = copyFloatArray(fArr, fArr.length);
            nodes2[i] = node2;
        }
        return nodes2;
    }

    /**
     * With AT_MOST or EXACTLY, the spec is replaced by EXACTLY at the responsive width when the
     * size is at least that width. With UNSPECIFIED, the responsive width is always imposed. The
     * spec is unchanged when no responsive width applies.
     */
    public static int applyResponsiveMeasureSpec(int i, Configuration configuration) {
        Integer responsiveWidth = calcResponsiveWidth(configuration);
        if (responsiveWidth != null) {
            int intValue = responsiveWidth.intValue();
            int mode = View.MeasureSpec.getMode(i);
            int size = View.MeasureSpec.getSize(i);
            if (mode != Integer.MIN_VALUE) {
                if (mode == 0) {
                    return View.MeasureSpec.makeMeasureSpec(intValue, 1073741824);
                }
                if (mode != 1073741824) {
                    return i;
                }
            }
            if (size >= intValue) {
                return View.MeasureSpec.makeMeasureSpec(intValue, 1073741824);
            }
        }
        return i;
    }

    /**
     * Returns a pixel width: 81.5% of the screen width from 960dp, or 86% from 589dp when the
     * height exceeds 411dp, otherwise null. For example, 1000dp at 480dpi gives 1000 * 0.815 * 3 =
     * 2445, and 600dp at 320dpi gives 600 * 0.86 * 2 = 1032.
     */
    public static Integer calcResponsiveWidth(Configuration configuration) {
        int i = configuration.screenWidthDp;
        int i2 = configuration.screenHeightDp;
        int i3 = configuration.densityDpi;
        Integer num = null;
        if (i >= 960) {
            num = Integer.valueOf((int) (i * 81.5f / 100.0f * i3 / 160.0f));
        } else if (i >= 589 && i2 > 411) {
            num = Integer.valueOf((int) (i * 86.0f / 100.0f * i3 / 160.0f));
        }
        CompatHelper.logInfo("Attic_ResponsiveWidthUtil",
                StringBuilders.create("calcResponsiveWidth() : screenWidthDp = ", i, " (", i3, "), result = ")
                        .append(num).toString());
        return num;
    }

    /**
     * Parses the first end characters of str into UTC epoch millis. For each field only the first
     * matching token counts, and tokens are tested as time, then day, then month, then year. A
     * two-digit token is therefore taken as the day while the day is unset. Any field that stays
     * unmatched or out of range throws IllegalArgumentException.
     */
    public static long parseDateString(int end, String str) {
        int pos = nextCommandIndex(str, 0, end, false);
        Matcher matcher = CookieDates.TIME_PATTERN.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (pos < end) {
            int tokenEnd = nextCommandIndex(str, pos + 1, end, true);
            matcher.region(pos, tokenEnd);
            if (hour == -1 && matcher.usePattern(CookieDates.TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(CookieDates.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(CookieDates.MONTH_PATTERN).matches()) {
                Pattern monthPattern = CookieDates.MONTH_PATTERN;
                String lowerCase = matcher.group(1).toLowerCase(Locale.US);
                month = StringSearch.indexOfDefault(monthPattern.pattern(), lowerCase, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(CookieDates.YEAR_PATTERN).matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            pos = nextCommandIndex(str, tokenEnd + 1, end, false);
        }
        // Two-digit years map 70..99 to 1970..1999 and 0..69 to 2000..2069, so "94" gives 1994 and
        // "25" gives 2025.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Calendar calendar = new GregorianCalendar(TimeZones.UTC);
        // Non-lenient, so a day the month lacks, such as 31 in a 30-day month, makes
        // getTimeInMillis throw instead of rolling over.
        calendar.setLenient(false);
        calendar.set(1, year);
        // Calendar months are zero-based, so month is taken here as one-based.
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }
}
