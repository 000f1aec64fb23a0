package earbuds;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the earbuds, a device: it sits behind the Bluetooth socket the app opens (under
 * Robolectric, the shadow socket's streams) and speaks the app's frame protocol. A frame is
 * 0xFD, two length bytes (type, payload and CRC; 10 bits, flags above), the type, the payload,
 * a CRC-16 (polynomial 0x1021, initial 0) of type and payload low byte first, and 0xDD.
 *
 * On start it reports its extended status, as earbuds do once the link is up; it applies the
 * noise control the app sets and answers with the noise controls update; battery and wearing
 * changes made through its setters are reported as status updates. Closing it ends the link.
 */
public class Earbuds implements Runnable {

    public static final byte STATUS_UPDATED = 0x60;
    public static final byte EXTENDED_STATUS_UPDATED = 0x61;
    public static final byte NOISE_CONTROLS_UPDATE = 0x77;
    public static final byte SET_NOISE_CONTROLS = 0x78;

    /** Extended status revision reported: 9 carries every field but the in-ear detection one. */
    public final int revision = 9;

    public int batteryLeft = 80;
    public int batteryRight = 70;
    public int batteryCase = 50;
    public boolean wearingLeft = true;
    public boolean wearingRight = true;
    /** 0 off, 1 noise cancelling, 2 ambient sound, as the app's noise control values. */
    public int noiseControls;

    /** Every frame received from the app, in order: type then payload. */
    public final List<byte[]> received = new ArrayList<>();

    private final InputStream fromApp;
    private final OutputStream toApp;
    private Thread thread;
    private volatile boolean closed;

    public Earbuds(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    public void start() {
        thread = new Thread(this, "earbuds");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        try {
            send(EXTENDED_STATUS_UPDATED, extendedStatus());
            byte[] frame;
            while (!closed && (frame = readFrame()) != null) {
                onFrame(frame);
            }
        } catch (IOException e) {
            // the app closed its side
        }
    }

    /** Ends the link from the earbuds' side: the app reads the end of its stream. */
    public void close() throws IOException {
        closed = true;
        toApp.close();
        fromApp.close();
    }

    public synchronized void setBattery(int left, int right, int caseLevel) throws IOException {
        batteryLeft = left;
        batteryRight = right;
        batteryCase = caseLevel;
        send(STATUS_UPDATED, status());
    }

    public synchronized void setWearing(boolean left, boolean right) throws IOException {
        wearingLeft = left;
        wearingRight = right;
        send(STATUS_UPDATED, status());
    }

    private synchronized void onFrame(byte[] typeAndPayload) throws IOException {
        synchronized (received) {
            received.add(typeAndPayload);
        }
        if (typeAndPayload[0] == SET_NOISE_CONTROLS && typeAndPayload.length > 1) {
            noiseControls = typeAndPayload[1];
            send(NOISE_CONTROLS_UPDATE, new byte[] {(byte) noiseControls, wearingState()});
        }
    }

    /** Wearing in the placement nibbles: 1 is in the ear, 3 in the case. */
    private byte placement() {
        return (byte) ((wearingLeft ? 0x10 : 0x30) | (wearingRight ? 0x01 : 0x03));
    }

    private byte wearingState() {
        return (byte) ((wearingLeft ? 2 : 0) | (wearingRight ? 1 : 0));
    }

    private byte[] status() {
        return new byte[] {(byte) revision, (byte) batteryLeft, (byte) batteryRight, 1, 0, placement(), (byte) batteryCase};
    }

    private byte[] extendedStatus() {
        return new byte[] {
            (byte) revision, 0, (byte) batteryLeft, (byte) batteryRight, 1, 0, placement(), (byte) batteryCase,
            0, 0, 0, 0x11, (byte) noiseControls, 0, 0, 0, 0, 0,
            0, 1, 0, (byte) (noiseControls == 0 ? 1 : noiseControls == 2 ? 2 : 4), 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, placement(), 0,
            0};
    }

    /** Reads one frame and gives its type and payload, or null at the end of the stream. */
    private byte[] readFrame() throws IOException {
        int b;
        do {
            b = fromApp.read();
            if (b < 0) {
                return null;
            }
        } while (b != 0xFD);
        int low = fromApp.read();
        int high = fromApp.read();
        if (low < 0 || high < 0) {
            return null;
        }
        int length = (low | (high << 8)) & 0x3FF;
        byte[] body = new byte[length + 1];
        int read = 0;
        while (read < body.length) {
            int n = fromApp.read(body, read, body.length - read);
            if (n < 0) {
                return null;
            }
            read += n;
        }
        byte[] typeAndPayload = new byte[length - 2];
        System.arraycopy(body, 0, typeAndPayload, 0, typeAndPayload.length);
        int crc = (body[length - 2] & 0xFF) | ((body[length - 1] & 0xFF) << 8);
        if (crc16(typeAndPayload) != crc || (body[length] & 0xFF) != 0xDD) {
            throw new IOException("bad frame");
        }
        return typeAndPayload;
    }

    public synchronized void send(byte type, byte[] payload) throws IOException {
        toApp.write(frame(type, payload));
        toApp.flush();
    }

    public static byte[] frame(byte type, byte[] payload) {
        int length = payload.length + 3;
        byte[] frame = new byte[payload.length + 7];
        frame[0] = (byte) 0xFD;
        frame[1] = (byte) length;
        frame[2] = (byte) (length >> 8);
        frame[3] = type;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        byte[] typeAndPayload = new byte[payload.length + 1];
        System.arraycopy(frame, 3, typeAndPayload, 0, typeAndPayload.length);
        int crc = crc16(typeAndPayload);
        frame[4 + payload.length] = (byte) crc;
        frame[5 + payload.length] = (byte) (crc >> 8);
        frame[6 + payload.length] = (byte) 0xDD;
        return frame;
    }

    public static int crc16(byte[] data) {
        int crc = 0;
        for (byte d : data) {
            crc ^= (d & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
