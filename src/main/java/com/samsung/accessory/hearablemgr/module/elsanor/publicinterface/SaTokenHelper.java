/*
 * Holds the shared list of consumers waiting for a token result and the check that admits a
 * consumer to it. Subclasses call isPreconditionFailed to queue a consumer, and once a result
 * arrives they call notifyConsumers and then clearTokenConsumers, in that order.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.publicinterface;

import android.content.Context;

import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaErrorCode;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SaTokenHelper {
    private static final String TAG = "SaTokenHelper";
    private static final List<SaDataConsumer<SaTokenData>> tokenConsumers = new ArrayList<>();

    /**
     * Returns true to stop the request. A signed-out account answers the consumer directly with
     * NO_SAMSUNG_ACCOUNT and does not queue it. Only a passing check adds the consumer, and adding
     * the same one twice means it is notified twice.
     */
    protected static boolean isPreconditionFailed(Context context, SaDataConsumer<SaTokenData> consumer) {
        SALog.i(TAG, "checkPreCondition()");
        if (context == null) {
            SALog.i(TAG, "Context is null");
            return true;
        }
        if (consumer == null) {
            SALog.i(TAG, "consumer is null");
            return true;
        }
        if (!SaCommonUtils.isSignedIn(context)) {
            SALog.i(TAG, "Account is not signed-in -> need to sign in first");
            consumer.onReceiveTokenResult(new SaTokenData.Builder()
                    .isSuccess(false)
                    .errorCode(SaErrorCode.SacErrorCode.NO_SAMSUNG_ACCOUNT)
                    .errorMessage(SaErrorCode.SacErrorCode.NO_SAMSUNG_ACCOUNT_DESCRIPTION)
                    .build());
            return true;
        }
        tokenConsumers.add(consumer);
        return false;
    }

    protected static void notifyConsumers(SaTokenData data) {
        SALog.i(TAG, "notifyConsumers() size : " + tokenConsumers.size());
        // Consumers are notified in the order they were added; an exception from one is logged and
        // the rest are still called.
        tokenConsumers.forEach(consumer -> {
            try {
                consumer.onReceiveTokenResult(data);
            } catch (Exception e) {
                SALog.i(TAG, "notifyConsumers() - error:" + e.getMessage());
            }
        });
    }

    protected static void clearTokenConsumers() {
        SALog.i(TAG, "clearTokenConsumers()");
        tokenConsumers.clear();
    }
}
