/*
 * Binder contract for eight service calls, split into a server side and a client side. On the
 * server, Stub.onTransact matches transaction codes 1 to 8 to the interface methods. For each code
 * it reads the arguments from the data parcel in the order the sender wrote them, calls the
 * method, and writes a no-exception header followed by any result. Codes 1 and 6 return a typed
 * list and codes 7 and 8 return an int, while the others return nothing. On the client,
 * asInterface gives back either the local Stub itself or a Proxy around a remote binder. Several
 * calls also take an IPlaceResultCallback binder, which is decoded through that interface's own
 * asInterface.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IMobileServicePlace extends IInterface {
    void O0();

    void P();

    int Q();

    List Y1();

    void g();

    void r1();

    int y();

    List y0();

    /**
     * Each Stub registers itself under the descriptor string when it is built, which lets
     * queryLocalInterface find it from the same process.
     */
    abstract class Stub extends Binder implements IMobileServicePlace {
        public Stub() {
            attachInterface(this, "com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
        }

        /**
         * A null binder gives null, a binder whose local interface matches is cast directly with
         * no IPC, and any other binder is wrapped in a new Proxy.
         */
        public static IMobileServicePlace asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IMobileServicePlace)) {
                return (IMobileServicePlace) queryLocalInterface;
            }
            // Proxy has no constructor that takes the binder, so its field is set right after
            // creation.
            Proxy proxy = new Proxy();
            proxy.remote = iBinder;
            return proxy;
        }

        @Override
        public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION: reply with the descriptor
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        // Every case first checks that the sender wrote this same descriptor; a
                        // mismatch throws before any argument is read.
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        List list = Y1();
                        reply.writeNoException();
                        // The no-exception header must come before the list, because the reading
                        // side expects that order.
                        reply.writeTypedList(list);
                        return true;
                    case 2:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        // The callback binder is read at its position in the parcel, since reads
                        // must follow the writer's order or later fields fall out of step.
                        IPlaceResultCallback.Stub.asInterface(data.readStrongBinder());
                        g();
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        // A leading int says whether a Bundle follows: 0 means no Bundle bytes are
                        // present, and any other value means a parceled Bundle comes next, ahead
                        // of the callback binder.
                        if (data.readInt() != 0) {
                            Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        IPlaceResultCallback.Stub.asInterface(data.readStrongBinder());
                        r1();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        // In this call a string argument comes before the callback binder.
                        data.readString();
                        IPlaceResultCallback.Stub.asInterface(data.readStrongBinder());
                        O0();
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        if (data.readInt() != 0) {
                            Bundle bundle2 = Bundle.CREATOR.createFromParcel(data);
                        }
                        IPlaceResultCallback.Stub.asInterface(data.readStrongBinder());
                        P();
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        // An int argument is read before the call.
                        data.readInt();
                        List list2 = y0();
                        reply.writeNoException();
                        reply.writeTypedList(list2);
                        return true;
                    case 7:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        // The int result is written after the no-exception header, so the reader
                        // gets the status first and then the value.
                        int value = y();
                        reply.writeNoException();
                        reply.writeInt(value);
                        return true;
                    case 8:
                        data.enforceInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
                        int value2 = Q();
                        reply.writeNoException();
                        reply.writeInt(value2);
                        return true;
                    default:
                        // Codes outside 1 to 8, other than the interface query, fall back to
                        // Binder's own handling.
                        return super.onTransact(i, data, reply, i2);
                }
            }
            // Only the interface query reaches this line, and it answers with the descriptor so
            // the caller can check what this binder implements.
            reply.writeString("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
            return true;
        }

        @Override
        public final IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        /**
         * Client-side wrapper whose remote field is filled in by asInterface.
         */
        public static class Proxy implements IMobileServicePlace {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                // This returns the wrapped remote binder rather than the Proxy, so passing a Proxy
                // across IPC sends on the original binder.
                return this.remote;
            }

            // The proxy carries no implementations of the service calls
            @Override
            public void O0() {
                throw new AbstractMethodError();
            }

            @Override
            public void P() {
                throw new AbstractMethodError();
            }

            @Override
            public int Q() {
                throw new AbstractMethodError();
            }

            @Override
            public List Y1() {
                throw new AbstractMethodError();
            }

            @Override
            public void g() {
                throw new AbstractMethodError();
            }

            @Override
            public void r1() {
                throw new AbstractMethodError();
            }

            @Override
            public int y() {
                throw new AbstractMethodError();
            }

            @Override
            public List y0() {
                throw new AbstractMethodError();
            }
        }
    }
}
