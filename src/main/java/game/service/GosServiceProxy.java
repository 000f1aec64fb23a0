/*
 * Client-side proxy that sends a subscribe_events request carrying a package name over the held
 * binder and returns the string reply.
 */
package game.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GosServiceProxy implements GosService {

  public IBinder remote;

  public final IBinder asBinder() {
    return remote;
  }

  public final String subscribeEvents(String packageName) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.samsung.android.game.gos.IGosService");
      data.writeString("subscribe_events");
      data.writeString(packageName);
      // Uses transaction code 1 and flags 0, which makes a blocking call; remote must already be
      // set.
      remote.transact(1, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply.
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

}
