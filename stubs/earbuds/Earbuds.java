package earbuds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.ByteOrder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Stand-in for the earbuds, a device: it sits behind the Bluetooth socket the app opens (under
 * Robolectric, the shadow socket's streams) and speaks the app's frame protocol. A frame is
 * 0xFD, two length bytes (type, payload and CRC; 10 bits, flags above), the type, the payload,
 * a CRC-16 (polynomial 0x1021, initial 0) of type and payload low byte first, and 0xDD.
 *
 * On start it reports its extended status and version info, as earbuds do once the link is up;
 * it applies the noise control the app sets and answers with the noise controls update; battery
 * and wearing changes made through its setters are reported as status updates. Every other
 * setting the app sends is kept by its message type (settings); the fit test answers with its per-earbud
 * result, and find my earbuds rings until stopped, with the muted sides the app sets; a log
 * session (open, trace start, trace data, trace complete, core dump size, close) reads their
 * trace; it answers the requests for its SKUs, serial numbers and their extras; it runs the
 * self-diagnostics tests (speaker, mic, charging checks) and reports its battery diagnosis and
 * the touches of a touch test. It takes a firmware package in parts and reports
 * the update. Closing it ends the link.
 */
public class Earbuds implements Runnable {

    public static final byte SKU = 0x22;
    public static final byte LOG_MODE = 0x26;
    public static final byte APP_INFO = 0x29;
    public static final byte STATUS_UPDATED = 0x60;
    public static final byte EXTENDED_STATUS_UPDATED = 0x61;
    public static final byte VERSION_INFO = 0x63;
    public static final byte NOISE_CONTROLS_UPDATE = 0x77;
    public static final byte SET_NOISE_CONTROLS = 0x78;
    public static final byte LOG_COREDUMP_DATA_SIZE = 0x31;
    public static final byte LOG_TRACE_START = 0x34;
    public static final byte LOG_TRACE_DATA = 0x35;
    public static final byte LOG_TRACE_COMPLETE = 0x36;
    public static final byte LOG_TRACE_DATA_DONE = 0x39;
    public static final byte LOG_SESSION_OPEN = 0x3A;
    public static final byte LOG_SESSION_CLOSE = 0x3B;
    static final int LOG_CHUNK = 128;
    public static final byte CHECK_THE_FIT_OF_EARBUDS = (byte) 0x9D;
    public static final byte CHECK_THE_FIT_OF_EARBUDS_RESULT = (byte) 0x9E;
    public static final byte FIND_MY_EARBUDS_START = (byte) 0xA0;
    public static final byte FIND_MY_EARBUDS_STOP = (byte) 0xA1;
    public static final byte MUTE_EARBUD = (byte) 0xA2;
    /** Head tracking: commands from the app (first payload byte), and the earbuds' sensor reports. */
    public static final byte HEAD_TRACKING_COMMAND = (byte) 0xC3;
    public static final byte HEAD_TRACKING_DATA = (byte) 0xC2;
    static final byte CHECK_GYRO_BIAS = 9;
    static final byte START_GYRO_CAL = 10;
    /** Firmware update: the app opens a transfer and sends the parts the earbuds ask for; they report the update. */
    public static final byte FOTA_RESULT = (byte) 0xB9;
    public static final byte FOTA_OPEN = (byte) 0xBB;
    public static final byte FOTA_CONTROL = (byte) 0xBC;
    public static final byte FOTA_DOWNLOAD_DATA = (byte) 0xBD;
    public static final byte FOTA_UPDATE = (byte) 0xBE;
    static final int FOTA_MTU = 256;
    /** Self-diagnostics: the app's test requests and the earbuds' results. */
    public static final byte SPEAKER_TEST_START = (byte) 0xE8;
    public static final byte SPEAKER_TEST_RESULT = (byte) 0xE9;
    public static final byte MIC_TEST = (byte) 0xEA;
    public static final byte SPEAKER_TEST_STOP = (byte) 0xEB;
    public static final byte TOUCH_TEST = (byte) 0xED;
    public static final byte TOUCH_TEST_RESULT = 0x2D;
    public static final byte BATTERY_DIAGNOSIS = (byte) 0xFA;
    public static final byte CABLE_CHARGING_TEST = (byte) 0xFB;
    public static final byte WIRELESS_CHARGING_TEST = (byte) 0xFC;

    /**
     * The version info of each earbud, left then right: hardware revision (nibbles), build flags
     * (1 a user build), software version (nibbles) and touch firmware version; then the touch
     * sensors' firmware of each.
     */
    public final byte[] versionInfo = {0x21, 0x21, 1, 0x3A, 2, 1, 0x3A, 2, 0x11, 0x11};

    /** Extended status revision reported: 9 carries every field but the in-ear detection one. */
    public final int revision = 9;

    public int batteryLeft = 80;
    public int batteryRight = 70;
    public int batteryCase = 50;
    public boolean wearingLeft = true;
    public boolean wearingRight = true;
    /** 0 off, 1 noise cancelling, 2 ambient sound, as the app's noise control values. */
    public int noiseControls;

    /** The fit of each earbud that a fit test measures (1 a good seal, 0 not). */
    public int fitLeft = 1;
    public int fitRight = 1;
    public boolean ringing;
    public boolean mutedLeft;
    public boolean mutedRight;
    /** Whether the earbuds' gyro sensors hold a calibrated bias; a calibration sets it. */
    public boolean gyroBias = true;
    /** The SKU of each earbud, and their serial numbers with the extra of each. */
    public String skuLeft = "EB-BUDS-XAR";
    public String skuRight = "EB-BUDS-XAR";
    public String serialLeft = "EB00L0001234";
    public String serialRight = "EB00R0001235";
    public String serialExtraLeft = "L1";
    public String serialExtraRight = "R1";
    /** Whether each mic works, the side whose speaker test plays (1 left, 0 right, -1 none). */
    public boolean micLeft = true;
    public boolean micRight = true;
    public int speakerSide = -1;
    /** The chargers the case sits on, and the batteries' temperature in degrees Celsius. */
    public boolean cableCharger;
    public boolean wirelessCharger;
    public int temperature = 25;
    /** The last payload of each setting message, by its type. */
    public final Map<Byte, byte[]> settings = new HashMap<>();
    /** The parts (entries 0 to n-1) of a firmware package for these earbuds, and those the last transfer brought. */
    public int firmwareParts = 2;
    public final List<byte[]> firmware = new ArrayList<>();
    /** The checksum given at the transfer's open, the part coming in, and whether every packet came at its offset. */
    private long fotaChecksum;
    private ByteArrayOutputStream fotaPart;
    private boolean fotaInOrder;

    /** The trace of the open log session. */
    private byte[] trace = new byte[0];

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
            send(VERSION_INFO, versionInfo);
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
        byte type = typeAndPayload[0];
        if (type == SET_NOISE_CONTROLS && typeAndPayload.length > 1) {
            noiseControls = typeAndPayload[1];
            send(NOISE_CONTROLS_UPDATE, new byte[] {(byte) noiseControls, wearingState()});
        } else if (type == CHECK_THE_FIT_OF_EARBUDS) {
            if (typeAndPayload.length > 1 && typeAndPayload[1] == 1) {
                send(CHECK_THE_FIT_OF_EARBUDS_RESULT, new byte[] {(byte) fitLeft, (byte) fitRight});
            }
        } else if (type == SKU) {
            send(SKU, strings(skuLeft, skuRight));
        } else if (type == LOG_MODE) {
            send(LOG_MODE, strings(serialExtraLeft, serialExtraRight));
        } else if (type == APP_INFO) {
            send(APP_INFO, strings(serialLeft, serialRight));
        } else if (type == FIND_MY_EARBUDS_START || type == FIND_MY_EARBUDS_STOP) {
            ringing = type == FIND_MY_EARBUDS_START;
        } else if (type == HEAD_TRACKING_COMMAND && typeAndPayload.length > 1) {
            onHeadTrackingCommand(typeAndPayload[1]);
        } else if (type == MUTE_EARBUD && typeAndPayload.length > 2) {
            mutedLeft = typeAndPayload[1] == 1;
            mutedRight = typeAndPayload[2] == 1;
        } else if (type == SPEAKER_TEST_START || type == SPEAKER_TEST_STOP || type == MIC_TEST
                || type == CABLE_CHARGING_TEST || type == WIRELESS_CHARGING_TEST) {
            onDiagnosticsTest(typeAndPayload);
        } else if (type >= FOTA_RESULT && type <= FOTA_UPDATE) {
            onFotaFrame(typeAndPayload);
        } else {
            synchronized (settings) {
                settings.put(type, Arrays.copyOfRange(typeAndPayload, 1, typeAndPayload.length));
            }
        }
        onLogFrame(typeAndPayload);
    }

    /**
     * A speaker test plays on the side asked (1 left, 0 right) until stopped and reports that
     * side; a mic test (operation, two fixed bytes, side) answers with its first three bytes and
     * the result of that side's mic (0 success, 1 fail); a charging check reports its diagnosis.
     */
    private void onDiagnosticsTest(byte[] typeAndPayload) throws IOException {
        byte type = typeAndPayload[0];
        if (type == SPEAKER_TEST_START && typeAndPayload.length > 1) {
            speakerSide = typeAndPayload[1];
            send(SPEAKER_TEST_RESULT, new byte[] {typeAndPayload[1]});
        } else if (type == SPEAKER_TEST_STOP) {
            speakerSide = -1;
        } else if (type == MIC_TEST && typeAndPayload.length > 4) {
            byte[] result = Arrays.copyOfRange(typeAndPayload, 1, 5);
            result[3] = (byte) ((result[3] == 1 ? micLeft : micRight) ? 0 : 1);
            send(MIC_TEST, result);
        } else if (type == CABLE_CHARGING_TEST || type == WIRELESS_CHARGING_TEST) {
            send(type, new byte[] {chargingDiagnosis(type == CABLE_CHARGING_TEST ? cableCharger : wirelessCharger)});
        }
    }

    /** As the app's diagnosis codes: an earbud out of the case 2, no charger 3, else the battery's. */
    private byte chargingDiagnosis(boolean charger) {
        if (wearingLeft || wearingRight) {
            return 2;
        }
        return batteryDiagnosis() != 0 || charger ? batteryDiagnosis() : 3;
    }

    /** 0 OK, 4 overheated (above 45 degrees), 5 cold (below 0). */
    private byte batteryDiagnosis() {
        return (byte) (temperature > 45 ? 4 : temperature < 0 ? 5 : 0);
    }

    /** The batteries' temperature changes: the earbuds report their battery diagnosis. */
    public synchronized void setTemperature(int celsius) throws IOException {
        temperature = celsius;
        send(BATTERY_DIAGNOSIS, new byte[] {batteryDiagnosis()});
    }

    /** The user touches an earbud (1 left, 0 right) in a touch test: the earbuds report the side. */
    public synchronized void touch(int side) throws IOException {
        send(TOUCH_TEST_RESULT, new byte[] {(byte) side});
    }

    /**
     * A firmware transfer: the open carries the package's checksum (CRC-32 of its parts); the
     * earbuds accept it and give their MTU; once the app confirms it, they ask for each part
     * (control 1) and its packets one at a time from the bytes received so far, a packet shorter
     * than the MTU ending the part. With all parts in, they report the update's state: 0 when each
     * packet came at its offset and the parts' CRC-32 is the checksum, else 1; a good update is
     * installed and its result (0) reported. The app's acknowledgements need no answer.
     */
    private void onFotaFrame(byte[] typeAndPayload) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(typeAndPayload, 1, typeAndPayload.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        if (typeAndPayload[0] == FOTA_OPEN) {
            fotaChecksum = in.getInt() & 0xFFFFFFFFL;
            firmware.clear();
            fotaInOrder = true;
            send(FOTA_OPEN, new byte[] {0});
            send(FOTA_CONTROL, new byte[] {0, (byte) FOTA_MTU, (byte) (FOTA_MTU >> 8)});
        } else if (typeAndPayload[0] == FOTA_CONTROL) {
            if (in.get() == 0) {
                send(FOTA_CONTROL, new byte[] {1, 0});
            } else {
                fotaPart = new ByteArrayOutputStream();
                askPacket();
            }
        } else if (typeAndPayload[0] == FOTA_DOWNLOAD_DATA) {
            fotaInOrder &= in.getInt() == fotaPart.size();
            int length = in.remaining();
            fotaPart.write(typeAndPayload, in.position(), length);
            if (length == FOTA_MTU) {
                askPacket();
                return;
            }
            firmware.add(fotaPart.toByteArray());
            send(FOTA_UPDATE, new byte[] {0, (byte) (firmware.size() * 100 / firmwareParts)});
            if (firmware.size() < firmwareParts) {
                send(FOTA_CONTROL, new byte[] {1, (byte) firmware.size()});
                return;
            }
            CRC32 crc = new CRC32();
            for (byte[] part : firmware) {
                crc.update(part);
            }
            boolean good = fotaInOrder && crc.getValue() == fotaChecksum;
            send(FOTA_UPDATE, new byte[] {1, (byte) (good ? 0 : 1)});
            if (good) {
                send(FOTA_RESULT, new byte[] {0});
            }
        }
    }

    /** Asks for one packet of the part, from the bytes received so far. */
    private void askPacket() throws IOException {
        send(FOTA_DOWNLOAD_DATA, ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).putInt(fotaPart.size()).put((byte) 1).array());
    }

    /**
     * Gyro calibration: a bias check reports, per side (0 left, 1 right), whether a bias is held;
     * a start reports the calibration ready, then each side's new bias (x, y, z, calibration mode
     * 3 for a manual one, an extra value, the side).
     */
    private void onHeadTrackingCommand(byte command) throws IOException {
        if (command == CHECK_GYRO_BIAS) {
            for (byte side = 0; side < 2; side++) {
                send(HEAD_TRACKING_DATA, new byte[] {38, side, (byte) (gyroBias ? 1 : 0)});
            }
        } else if (command == START_GYRO_CAL) {
            send(HEAD_TRACKING_DATA, new byte[] {39});
            gyroBias = true;
            for (byte side = 0; side < 2; side++) {
                send(HEAD_TRACKING_DATA, new byte[] {35, 12, 0, -7, -1, 3, 0, 3, 0, 0, side});
            }
        }
    }

    /**
     * The log session: the trace the earbuds give is their own record of the frames received
     * (one line each: type and payload in hex), read in chunks; they keep no core dump.
     */
    private void onLogFrame(byte[] typeAndPayload) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(typeAndPayload, 1, typeAndPayload.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        switch (typeAndPayload[0]) {
            case LOG_SESSION_OPEN:
            case LOG_SESSION_CLOSE:
                send(typeAndPayload[0], new byte[] {0});
                break;
            case LOG_TRACE_START:
                trace = traceText().getBytes(StandardCharsets.US_ASCII);
                send(LOG_TRACE_START, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(trace.length).putShort((short) LOG_CHUNK).put((byte) 1).put((byte) 0).array());
                break;
            case LOG_TRACE_DATA:
                int offset = in.getInt();
                int end = Math.min(trace.length, offset + in.getInt());
                for (int at = offset; at < end; at += LOG_CHUNK) {
                    int length = Math.min(LOG_CHUNK, end - at);
                    send(LOG_TRACE_DATA, ByteBuffer.allocate(6 + length).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(at).putShort((short) length).put(trace, at, length).array());
                }
                send(LOG_TRACE_DATA_DONE, new byte[0]);
                break;
            case LOG_TRACE_COMPLETE:
                send(LOG_TRACE_COMPLETE, new byte[0]);
                break;
            case LOG_COREDUMP_DATA_SIZE:
                send(LOG_COREDUMP_DATA_SIZE, new byte[6]);
                break;
            default:
                break;
        }
    }

    private String traceText() {
        StringBuilder text = new StringBuilder();
        synchronized (received) {
            for (byte[] frame : received) {
                for (byte b : frame) {
                    text.append(String.format("%02x", b & 0xFF));
                }
                text.append('\n');
            }
        }
        return text.toString();
    }

    /** The value the app last set with the setting message of this type (its first byte), or -1. */
    public int setting(byte type) {
        synchronized (settings) {
            byte[] payload = settings.get(type);
            return payload == null || payload.length == 0 ? -1 : payload[0];
        }
    }

    /** Left then right, each NUL-terminated ASCII. */
    private static byte[] strings(String left, String right) {
        return (left + "\0" + right + "\0").getBytes(StandardCharsets.US_ASCII);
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
