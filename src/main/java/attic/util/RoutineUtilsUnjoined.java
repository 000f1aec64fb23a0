package attic.util;

import android.content.Context;
import android.os.Bundle;
import app.agreement.AgreementInfo;
import app.attic.ConnectionManager;
import app.auth.Authenticator;
import app.consent.ConsentUtils;
import app.fota.FotaUtils;
import app.shape.AtticManager;
import java.util.concurrent.TimeUnit;

import app.concurrent.AppToaster;
import app.concurrent.DatabaseUpdateReceiver;
import app.concurrent.StateHolder;

import android.net.Uri;
import app.util.Preconditions;
import app.continuation.BaseContinuation;
import app.coroutines.Continuation;
import app.coroutines.ContinuationInterceptor;
import app.coroutines.CoroutineContext;
import app.coroutines.InterceptorKey;
import app.dispatched.DispatchedContinuation;
import app.dispatcher.InterceptorDispatcher;
import app.trigger.UriTrigger;
import app.trigger.UriTriggers;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Stays out of the build. These methods were merged into RoutineUtils from library code (a diagnostics service's configuration upload, a work scheduler's content URI trigger reader and the coroutine library's interception cache); they name classes that exist nowhere in the tree and nothing calls them. The abstract methods at the end (a future's atomic compare-and-set helper) were declared in RoutineUtils, which nothing extends. Their lines are kept here unchanged.
 */
abstract class RoutineUtilsUnjoined {
    /**
     * The expected format is an int count followed by that many pairs of a UTF string and a
     * boolean. Null input gives an empty result. If an IOException occurs, the entries read before
     * it are kept. A count of zero or less gives no entries.
     */
    public static UriTriggers deserializeUris(final byte[] array) {
        final UriTriggers result = new UriTriggers();
        if (array == null) {
            return result;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            for (int count = objectInputStream.readInt(); count > 0; --count) {
                final UriTrigger trigger = new UriTrigger(Uri.parse(objectInputStream.readUTF()), objectInputStream.readBoolean());
                result.entries.add(trigger);
            }
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
        }
        finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                }
                catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            try {
                byteArrayInputStream.close();
            }
            catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the intercepted form of the continuation and caches it on the base continuation.
     * Repeated calls therefore return the same object. Anything that is not a BaseContinuation is
     * returned unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        Preconditions.checkParameter(continuation, "<this>");
        final BaseContinuation base = continuation instanceof BaseContinuation ? ((BaseContinuation)continuation) : null;
        if (base != null) {
            continuation = base.intercepted;
            if (continuation == null) {
                final CoroutineContext coroutineContext = base.context;
                Preconditions.checkNotNull(coroutineContext);
                final ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor)coroutineContext.get(InterceptorKey.INSTANCE);
                final Continuation result;
                if (continuationInterceptor != null) {
                    result = new DispatchedContinuation((InterceptorDispatcher)continuationInterceptor, base);
                }
                else {
                    // With no interceptor in the context, the continuation itself is cached, so
                    // the lookup is not repeated.
                    result = base;
                }
                base.intercepted = result;
                continuation = result;
            }
        }
        return continuation;
    }

    public abstract void onCrash(final DatabaseUpdateReceiver receiver, final Thread thread);

    public abstract boolean checkTransition(final StateHolder holder, final AppToaster expected, final AppToaster update);

    public abstract boolean checkSetValue(final StateHolder holder, final Object expected, final Object update);

    public abstract boolean checkCompare(final StateHolder holder, final DatabaseUpdateReceiver expected, final DatabaseUpdateReceiver update);

    public abstract void onStateChanged(final DatabaseUpdateReceiver receiver, final DatabaseUpdateReceiver next);

    /**
     * The bundle is rebuilt under the class lock, and a task is submitted with a 6-hour interval
     * of 21,600,000 ms. Any failure is only logged.
     */
    public static void setConfiguration() {
        try {
            synchronized (RoutineUtils.class) {
                RoutineUtils.configBundle = buildServiceBundle(RoutineUtils.config);
                final AtticManager instance = AtticManager.getInstance();
                final ConnectionManager config = RoutineUtils.config;
                final Bundle configBundle = RoutineUtils.configBundle;
                final Authenticator runnable = new Authenticator(0);
                runnable.intervalMillis = TimeUnit.HOURS.toMillis(6L);
                runnable.context = (Context)config.context;
                runnable.config = config;
                runnable.bundle = configBundle;
                instance.getClass();
                AtticManager.submitTask(runnable);
            }
        }
        catch (Exception ex) {
            logError("failed to setConfiguration" + ex);
        }
    }

    /**
     * The agree type comes from the agreement only when the consent mode is 1. Otherwise the
     * default agree type is used.
     */
    public static Bundle buildServiceBundle(final ConnectionManager connectionManager) {
        final Bundle bundle = new Bundle();
        bundle.putString("serviceId", (String)connectionManager.serviceId);
        bundle.putString("serviceVersion", FotaUtils.getVersionName((Context)connectionManager.context));
        bundle.putString("serviceAgreeType", (String)((ConsentUtils.getConsentMode((Context)connectionManager.context) == 1) ? ((AgreementInfo)connectionManager.agreement).agreeType : connectionManager.defaultAgreeType));
        bundle.putString("deviceId", "");
        bundle.putString("trackingId", "");
        String string;
        try {
            string = String.valueOf(605083);
        }
        catch (Exception ex) {
            string = "";
        }
        bundle.putString("sdkVersion", string);
        bundle.putString("sdkType", "S");
        bundle.putString("pkgName", ((Context)connectionManager.context).getPackageName());
        bundle.putBoolean("wifiOnly", true);
        logInfo("generated SR object");
        return bundle;
    }
}
