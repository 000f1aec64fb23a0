/*
 * Reacts to the outcome of connecting the mobile-service session held in ProfileSessionHolder. On
 * failure, or when the session does not support ProfileApi, it disconnects at once and delivers an
 * empty ProfileData to the listener. On success it subscribes a source on the background pool and
 * routes the result to a ProfileResultHandler on the main thread. The handler is then kept in
 * ProfileSessionHolder.subscription so that it can be cancelled later.
 */
package account.profile;

import app.log.DeviceUtils;
import app.ui.adapters.MultiTaskHandler;

import accessory.link.RegisterInfo;

import background.BackgroundSchedulers;
import cancelable.Cancelable;
import cancelling.CancelState;
import cancelling.CancelableSlot;
import app.util.Preconditions;
import lambdas.LambdaGroup;
import mainthread.LooperScheduler;
import mainthread.MainThreadSchedulers;
import reactive.TaskScheduler;
import singles.ObserveOnObserver;
import singles.SubscribeOnTask;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;

import java.util.HashMap;

public final class ProfileConnectionCallback implements SeMobileServiceSession.ConnectionResultCallback {
    public final ProfileCallback listener;

    /**
     * The handler is stored as the ProfileCallback that finally receives the ProfileData.
     */
    public ProfileConnectionCallback(MultiTaskHandler mth) {
        listener = mth;
    }

    public final void onFailure(int failReason) {
        AtticLog.error("SaProfileServiceUtil", "Session failed, reason: " + failReason);
        ProfileSessionHolder.disconnectAndDeliver((ProfileData) null, this.listener);
    }

    public final void onSuccess(HashMap<String, Integer> localeSet, boolean mcc) {
        // This reads the static session, so ProfileSessionHolder.session must already be set when
        // this callback fires.
        if (ProfileSessionHolder.session.isSupportedApi("ProfileApi")) {
            AtticLog.info("SaProfileServiceUtil", "Session success, creating disposable");
            LambdaGroup action = new LambdaGroup(4);
            RegisterInfo source = new RegisterInfo(19, action);
            TaskScheduler scheduler = BackgroundSchedulers.pool;
            Preconditions.requireNonNull(scheduler, "scheduler is null");
            LooperScheduler mainThread = MainThreadSchedulers.mainThread;

            if (mainThread == null) {
                throw new NullPointerException("scheduler == null");
            }
            ProfileResultHandler object = new ProfileResultHandler(listener);

            // subscribe to the source on the background scheduler and observe the result on the main thread
            try {
                // The ObserveOnObserver wraps the result handler and forwards results to it on the
                // main-thread scheduler.
                ObserveOnObserver subscriber = new ObserveOnObserver(object, mainThread);

                try {
                    SubscribeOnTask observer = new SubscribeOnTask(subscriber, source);
                    // The subscriber receives its cancel handle before the task is scheduled.
                    subscriber.onSubscribe(observer);
                    Cancelable handler = scheduler.schedule(observer);
                    CancelableSlot x = observer.task;
                    // The handle returned by schedule goes into the observer's task slot,
                    // replacing whatever was there.
                    CancelState.replace(x, handler);
                } catch (NullPointerException e) {
                    // NullPointerExceptions pass through unchanged; any other non-fatal throwable
                    // becomes the cause of a new NullPointerException.
                    throw e;
                } catch (Throwable e) {
                    DeviceUtils.throwIfFatal(e);
                    NullPointerException exception = new NullPointerException("subscribeActual failed");
                    exception.initCause(e);
                    throw exception;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                DeviceUtils.throwIfFatal(e);
                NullPointerException cause = new NullPointerException("subscribeActual failed");
                cause.initCause(e);
                throw cause;
            }

            // Kept so that disconnectAndDeliver can cancel the handler once a result has been
            // delivered.
            ProfileSessionHolder.subscription = object;
        } else {
            AtticLog.error("SaProfileServiceUtil", "Profile API is not supported");
            ProfileSessionHolder.disconnectAndDeliver(null, listener);
        }
    }
}
