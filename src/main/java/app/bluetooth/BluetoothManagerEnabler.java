package app.bluetooth;

/**
 * One request to turn Bluetooth on and wait for the Bluetooth manager: running while it waits,
 * the receiver that ends it (and whether that is registered), and the request told the outcome.
 */
public final class BluetoothManagerEnabler {
    public final int kind;
    public boolean running;
    public boolean receiverRegistered;
    public Object receiver;
    public Object callback;

    public BluetoothManagerEnabler(int kind) {
        this.kind = kind;
    }
}
