package callback;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;

import app.attic.search.AtticManager;
import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.core.budscontroller.BudsControllerMessengerService;

/**
 * The message callback of a service's worker thread, picked by kind: 3 is the buds controller
 * messenger service, whose clients send a message with their messenger in replyTo: the client is
 * kept (told of every later state change, until it unbinds) and is told the connection state at
 * once.
 */
public final class ServiceCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public ServiceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind != 3) {
            return false;
        }
        BudsControllerMessengerService service = (BudsControllerMessengerService) owner;
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerService", "handleMessage() : " + message.what);
        Messenger client = message.replyTo;
        if (client == null) {
            return false;
        }
        service.clientMessenger = client;
        AtticManager manager = AtticManager.initInstance(service.instance);
        ArrayList<Messenger> clients = (ArrayList<Messenger>) manager.secondary;
        if (!clients.contains(client)) {
            clients.add(client);
        }
        manager.sendConnectionState(client);
        return true;
    }
}
