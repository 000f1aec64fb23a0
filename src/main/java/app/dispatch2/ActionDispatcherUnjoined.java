/*
 * Keeps one target object and an integer type tag; each interface method casts target to the class
 * its role expects and works on it, so a mismatched target makes that method throw
 * ClassCastException. The tag picks a branch only in D() (26 builds an empty EnumSet, any other
 * value calls a no-argument constructor) and in onApplyWindowInsets (1 handles an app bar, any
 * other value a snackbar). cacheFileName, writeToCache and getNetworkCacheDir together turn a key
 * into a safe file name and stream data into a temp file under a cache folder. That folder's
 * Context is reached through target. Each of the two constructors fixes the tag and the target.
 */
package app.dispatch2;

import debug.DebugLog;

import app.dispatch.DispatchRunnable;

import compat.ConnectionState;
import compat.Callback;

import calibration.CalibrationListener;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.ui.adapters.MultiTaskHandler;
import app.ui.adapters.DialogButtonListener;

import app.analytics.AtticHelper;
import app.util2.AppHelper;
import app.log.DeviceUtils;

import app.attic.notification.NotificationAdapter;

import viewcompat.ApplyInsetsListener;
import viewcompat.ContentBuilder;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsSnapshot;
import viewcompat.LayoutDirectionHelper;
import R.ViewAccessibilityCompat;
import R.ViewTagStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.V_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.internal.m_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import app.notification3.TokenTask;
import app.notification3.TtsRequest;

import app.command.message.BoolResponse;
import app.command.message.BoolStatusResponse;
import app.command.message.IntPairResponse;
import app.command.message.Message2;
import app.command.message.NoiseControlMessage;
import app.command.message.SafeBoolResponse;
import app.command.message.SkuResponse;

import app.overlay.FloatingWindowState;
import app.service.headtracking.HeadTrackingService;
import app.snackbar.SnackbarBase;
import app.delegate.DelegateHolder;
import app.devicemanager.DmExecuteStarter;
import app.noise.UhmFwUtil;
import app.pedometer.PedometerListener;
import app.setup.terms.MessageLinkifier;

import graphics.compat.CompatInsets;
import text.layout.TypefaceTextHelper;
import util.core.ObjectUtils;
import app.util.Preconditions;
import dialog.DialogBuilder;
import alert.DialogParams;
import app.support.AmbientSupport;
import registry.RequestSpec;
import uicallbacks.ViewCallbacks;
import app.device.DeviceInfoHolder;
import app.device.DeviceState;
import results.ResultData;
import viewactions.ViewCommand;
import fonts.TypefaceCallback;
import permissions.SettingsDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/*
 * Roles of ActionDispatcher that nothing in the program takes up, moved out of the merged class:
 * they are copies of library internals (gson's EnumSet constructor, a fragment manager's
 * permission result and pending-operation hooks, material's swipe-dismiss, app bar and snackbar
 * inset handling, appcompat's text helper typeface callback, lottie's network cache, a content
 * receiving builder, work data) reaching into those libraries' private fields. The only caller of
 * the content builder is MultiTaskHandlerUnjoined. Left out of the build (pom.xml exclude), with
 * the interfaces these roles implemented (ApplyInsetsListener, ViewCommand, TypefaceCallback,
 * ContentBuilder, b_2, ViewCallbacks, m_2); lines unchanged.
 */
final class ActionDispatcherUnjoined implements ApplyInsetsListener, ViewCommand, TypefaceCallback, ContentBuilder, androidx.activity.result.b_2, ViewCallbacks, m_2 {
    /**
     * Chooses the branch in D() and onApplyWindowInsets; the two constructors set it to 24 or 15,
     * and other methods ignore it.
     */
    public final int type;
    /**
     * Untyped on purpose of the switch-free methods: each method casts it to its own expected
     * class, so the caller must pair the right object with the role it invokes.
     */
    public Object target;

    /**
     * Builds the cache file name from the key and extension, adding a temp suffix when temp is
     * true so an unfinished write never shares a name with a finished file.
     */
    public static String cacheFileName(String editorName, CacheExtension cacheExtension, boolean temp) {
        String suffixedExtension;
        String extension = cacheExtension.extension;
        if (temp) {
            suffixedExtension = DebugLog.concat(".temp", extension);
        } else {
            suffixedExtension = extension;
        }
        // Strips every run of non-word characters, so a key like "a/b.c" becomes "abc"; two keys
        // differing only in punctuation therefore map to the same file.
        String sanitized = editorName.replaceAll("\\W+", "");
        // Room left for the key once the prefix-free limit of 242 is shared with the extension; a
        // five-character extension made longer by the temp suffix to ten leaves 232 characters.
        int length = 242 - suffixedExtension.length();
        // keys that are too long are replaced by their MD5 hex digest
        if (sanitized.length() > length) {
            // If MD5 is unavailable the catch below falls back to cutting the key to the allowed
            // length instead of hashing it.
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(sanitized.getBytes());
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < digest.length; index++) {
                    // %02x prints each digest byte as two lowercase hex digits, treating negative
                    // bytes as unsigned (-1 gives "ff"), so the 16-byte digest becomes a
                    // 32-character string.
                    builder.append(String.format("%02x", new Object[]{Byte.valueOf(digest[index])}));
                }
                sanitized = builder.toString();
            } catch (NoSuchAlgorithmException e) {
                sanitized = sanitized.substring(0, length);
            }
        }
        // Every cache name carries the same fixed prefix ahead of the sanitized or hashed key and
        // the extension.
        return DebugLog.concat3("lottie_cache_", sanitized, suffixedExtension);
    }

    /**
     * Copies the whole stream into a temp-named file in the network cache folder and returns that
     * file; the file keeps its temp name here.
     */
    public File writeToCache(String key, InputStream inputStream, CacheExtension cacheExtension) throws IOException {
        File cacheDir = this.getNetworkCacheDir();

        File tempFile = new File(cacheDir, cacheFileName(key, cacheExtension, true));
        // Nested finally blocks close the output file first and the input stream last, and the
        // input stream is closed even when opening the temp file fails.
        try {
            OutputStream outputStream = new FileOutputStream(tempFile);
            try {
                // Reads in 1 KB chunks until read returns -1, writing only the bytes actually read
                // in each pass.
                byte[] buf = new byte[1024];
                while (true) {
                    int read = inputStream.read(buf);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buf, 0, read);
                }
                outputStream.flush();
                return tempFile;
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * With tag 26, target is a Type and the result is an empty EnumSet; otherwise target is a
     * Constructor called with no arguments.
     */
    @Override
    public Object D() {
        switch (type) {
            case 26:
                Type type = (Type) target;
                // Only a parameterized type such as EnumSet<E> carries an element type, so a raw
                // EnumSet type is rejected.
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.m_2("Invalid EnumSet type: " + type.toString(), 6);
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                // EnumSet.noneOf needs a concrete Class; a type variable or wildcard argument
                // falls through to the same error.
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new com.google.gson.m_2("Invalid EnumSet type: " + type.toString(), 6);
            default:
                Constructor constructor = (Constructor) target;
                try {
                    // Passing null as the varargs array means the constructor is called with no
                    // arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    // The exception thrown inside the constructor is unwrapped so the rethrown
                    // error carries the real cause instead of the reflection wrapper.
                    Throwable targetException = e.getTargetException();
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", targetException);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.9.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    @Override
    public ContentInfoWrapper buildContent() {
        // Finishes the ContentInfo.Builder held in target, which the ClipData constructor creates,
        // and wraps the built object.
        return new ContentInfoWrapper(new DelegateHolder(((ContentInfo.Builder) target).build()));
    }

    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        // Nothing moves unless behavior.t accepts the view; the same answer is returned to the
        // caller.
        boolean canSwipeDismissView = behavior.t(view);
        if (canSwipeDismissView) {
            WeakHashMap weakHashMap = ViewTagStore.tags;
            boolean rtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int swipeDirection = behavior.d;
            // With swipe value 0 in right-to-left layout, or 1 in left-to-right layout, the view
            // is pushed one width left; every other case pushes it one width right.
            if ((swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl)) {
                view.offsetLeftAndRight(-view.getWidth());
            } else {
                view.offsetLeftAndRight(view.getWidth());
            }
            // Fully transparent after the shift, so the view vanishes even before any listener
            // acts.
            view.setAlpha(0.0f);
            DelegateHolder delegateHolder = behavior.b;
            // The delegate is optional; with none set, the view is only moved and hidden.
            if (delegateHolder != null) {
                delegateHolder.hideAndNotify(view);
            }
        }
        return canSwipeDismissView;
    }

    /**
     * Stores the bundle as extras on the ContentInfo.Builder in target; setContentUri and setFlags
     * below feed the same builder before buildContent.
     */
    @Override
    public void restoreState(Bundle bundle) {
        ConnectionState.setExtras(((ContentInfo.Builder) target), bundle);
    }

    /**
     * Turns a permission-to-granted map into parallel arrays, with 0 for granted and -1 for
     * denied, matching Android's permission result codes.
     */
    @Override
    public void i(Object result) {
        Map map = (Map) result;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grantValues = new ArrayList(map.values());
        int[] grantResults = new int[grantValues.size()];
        for (int index = 0; index < grantValues.size(); index++) {
            grantResults[index] = ((Boolean) grantValues.get(index)).booleanValue() ? 0 : -1;
        }
        F_2 fragmentManager = (F_2) target;
        // A result with no pending request entry is logged and dropped.
        C_2 requestInfo = (C_2) fragmentManager.C.pollFirst();
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        RequestSpec fragmentStore = fragmentManager.c;
        String who = requestInfo.i;
        // An unknown requester is only logged; the method still returns normally.
        if (fragmentStore.findByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void setContentUri(Uri uri) {
        ConnectionState.setLinkUri(((ContentInfo.Builder) target), uri);
    }

    @Override
    public void executePending() {
        ((V_2) target).a();
    }

    @Override
    public void setFlags(int flags) {
        ConnectionState.setFlags(((ContentInfo.Builder) target), flags);
    }

    /**
     * Returns the insets it received in both branches, so it never consumes them.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {

        switch (type) {
            case 1:

                int i = AppBarLayout.W;

                CompatInsets compatInsets = insets.impl.getInsets(7);
                CompatInsets compatInsetsF = insets.impl.getInsets(64);
                AppBarLayout appBarLayout = (AppBarLayout) target;
                // Stored values are refreshed only when either inset set differs from what the app
                // bar last saw, and the log and scroll-behavior calls run only then.
                if (!compatInsetsF.equals(appBarLayout.U) || !compatInsets.equals(appBarLayout.V)) {
                    Log.d("AppBarLayout", "[onApplyWindowInsets] sysInsets : " + compatInsets + ", tappableInsets : " + compatInsetsF);
                    if (AppBarLayout.a(appBarLayout) != null) {
                        SeslImmersiveScrollBehavior immersiveScrollBehavior = AppBarLayout.a(appBarLayout);
                        // The scroll behavior's calls run only when both the behavior and its D
                        // member exist.
                        if (immersiveScrollBehavior.D != null) {
                            immersiveScrollBehavior.N();
                            immersiveScrollBehavior.Z();
                            immersiveScrollBehavior.D.g(immersiveScrollBehavior.t());
                        }
                    }
                    appBarLayout.V = compatInsets;
                    appBarLayout.U = compatInsetsF;
                }
                WeakHashMap weakHashMap = ViewTagStore.tags;
                boolean fits = ViewAccessibilityCompat.fitsSystemWindows(appBarLayout);
                // Insets are kept only when the app bar fits system windows; otherwise null is
                // compared and stored.
                Object keptInsets = fits ? insets : null;
                if (!ObjectUtils.equal(appBarLayout.o, keptInsets)) {
                    appBarLayout.o = (InsetsSnapshot) keptInsets;
                    boolean booleanFollowing = true;
                    // Drawing stays enabled only when z is set and the top inset is positive;
                    // either a null z or a zero top inset turns drawing off.
                    if (appBarLayout.z == null || appBarLayout.getTopInset() <= 0) {
                        booleanFollowing = false;
                    }
                    appBarLayout.setWillNotDraw(!booleanFollowing);
                    appBarLayout.requestLayout();
                }
                return insets;

            default:

                // Only the left, top and right insets are copied onto the snackbar before
                // applyInsets uses them.
                int leftInset = insets.getLeftInset();
                SnackbarBase snackbarBase = (SnackbarBase) target;
                snackbarBase.leftInset = leftInset;
                snackbarBase.topInset = insets.getTopInset();
                snackbarBase.rightInset = insets.getRightInset();
                snackbarBase.applyInsets();
                return insets;

        }
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTextHelper textHelper = ((TypefaceTextHelper) target);
        // Layout is recalculated only when applying the typeface reports true.
        if (textHelper.applyTypeface(typeface)) {
            textHelper.recalculate(false);
        }
    }

    /**
     * Requires target to be a MultiTaskHandler whose own target is a Context, since the folder
     * lives under that Context's cache directory.
     */
    public File getNetworkCacheDir() {
        MultiTaskHandler multiTaskHandler = (MultiTaskHandler) this.target;

        File containerCacheDir = new File(((Context) multiTaskHandler.target).getCacheDir(), "lottie_network_cache");
        // A plain file squatting on the folder's path is deleted first so the directory can be
        // created in its place.
        if (containerCacheDir.isFile()) {
            containerCacheDir.delete();
        }
        if (!containerCacheDir.exists()) {
            containerCacheDir.mkdirs();
        }
        return containerCacheDir;
    }

    /**
     * Tag 24; target becomes a read-only copy of the result values, so later changes to
     * result.values do not show through it.
     */
    public ActionDispatcherUnjoined(ResultData result) {
        type = 24;
        target = Collections.unmodifiableMap(new HashMap(result.values));
    }

    /**
     * Tag 15; target becomes the content builder that buildContent, restoreState, setContentUri
     * and setFlags cast and use.
     */
    public ActionDispatcherUnjoined(ClipData data, int format) {
        type = 15;
        target = ConnectionState.createBuilder(data, format);
    }
}
