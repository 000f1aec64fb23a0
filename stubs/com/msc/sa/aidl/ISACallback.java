// Stand-in for the account client's callback interface (AIDL "com.msc.sa.aidl.ISACallback"),
// outside code that no registry serves. Only the callbacks the app implements.
package com.msc.sa.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ISACallback extends IInterface {
    void onReceiveAccessToken(int requestId, boolean isSuccess, Bundle resultData);

    void onReceiveChecklistValidation(int requestId, boolean isSuccess, Bundle resultData);

    void onReceiveDisclaimerAgreement(int requestId, boolean isSuccess, Bundle resultData);

    void onReceiveAuthCode(int requestId, boolean isSuccess, Bundle resultData);

    void onReceiveSCloudAccessToken(int requestId, boolean isSuccess, Bundle resultData);

    void onReceivePasswordConfirmation(int requestId, boolean isSuccess, Bundle resultData);

    abstract class Stub extends Binder implements ISACallback {
        public static final String DESCRIPTOR = "com.msc.sa.aidl.ISACallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Generated AIDL code wraps a binder from another process in a Proxy; here such a binder
         * yields null.
         */
        public static ISACallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (ISACallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
