package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import app.command.message.Message2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import task.ConnectionStateTask;

/**
 * The link to the earbuds: a Bluetooth serial port (RFCOMM) socket to the device. A thread
 * connects it, then reads frames (0xFD, length, type, payload, CRC, 0xDD) and hands each to the
 * core service on the main thread. Connection states: 0 disconnected, 1 connecting,
 * 2 connected, 3 disconnecting; each change goes to the core service on the main thread.
 */
public final class SppConnectionManager {

    public static final String TAG = "Attic_SppConnectionManager";

    /** The serial port profile's service class. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final CoreServiceMessageHandler handler;
    public BluetoothDevice device;
    public BluetoothSocket socket;
    public OutputStream output;
    public volatile int state;
    private int generation;

    /** Hands each message read to the core service on the main thread. */
    public final CallbackHandler callbackHandler = new CallbackHandler(this);

    public SppConnectionManager(CoreServiceMessageHandler handler) {
        this.handler = handler;
    }

    public int getState() {
        return state;
    }

    /** Hands the link's current state to the core service again (FotaEventTask of a kind other than 0). */
    public static void update(SppConnectionManager manager) {
        manager.handler.service.onConnectionStateChanged(manager.state, manager.device);
    }

    /** Opens the link to the device on a thread of its own; does nothing while one is open. */
    public synchronized void connect(BluetoothDevice device) {
        if (state == 1 || state == 2) {
            Log.w(TAG, "connect() : state=" + state);
            return;
        }
        this.device = device;
        setState(1);
        final int id = ++generation;
        Thread thread = new Thread(() -> connectAndRead(device, id), "spp_connection");
        thread.start();
    }

    /** Closes the link; the reading thread ends and reports the disconnection. */
    public synchronized void disconnect() {
        if (state == 0) {
            return;
        }
        setState(3);
        closeSocket();
    }

    /** Writes one encoded frame; false when there is no link or the write fails. */
    public boolean send(byte[] frame) {
        OutputStream out = output;
        if (state != 2 || out == null) {
            Log.e(TAG, "send() : not connected");
            return false;
        }
        try {
            synchronized (out) {
                out.write(frame);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send() : " + e);
            closeSocket();
            return false;
        }
    }

    private void connectAndRead(BluetoothDevice device, int id) {
        InputStream input;
        OutputStream out;
        BluetoothSocket newSocket = null;
        try {
            newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            synchronized (this) {
                if (id == generation) {
                    socket = newSocket;
                }
            }
            newSocket.connect();
            input = newSocket.getInputStream();
            out = newSocket.getOutputStream();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "connect() : " + e);
            finish(id, newSocket);
            return;
        }
        synchronized (this) {
            if (state != 1 || id != generation) {
                finish(id, newSocket);
                return;
            }
            output = out;
            setState(2);
        }
        try {
            byte[] frame;
            while ((frame = readFrame(input)) != null) {
                Message2 message = Message2.parse(frame);
                if (message != null) {
                    callbackHandler.obtainMessage(0, message).sendToTarget();
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "read() : " + e);
        } catch (RuntimeException e) {
            Log.e(TAG, "read() : bad frame : " + e);
        }
        finish(id, newSocket);
    }

    private synchronized void finish(int id, BluetoothSocket own) {
        if (id == generation) {
            closeSocket();
            setState(0);
        } else if (own != null) {
            try {
                own.close();
            } catch (IOException e) {
                Log.w(TAG, "close() : " + e);
            }
        }
    }

    /** Reads up to the next whole frame; null at the end of the stream. */
    public static byte[] readFrame(InputStream input) throws IOException {
        int b;
        do {
            b = input.read();
            if (b < 0) {
                return null;
            }
        } while (b != 0xFD);
        int low = input.read();
        int high = input.read();
        if (low < 0 || high < 0) {
            return null;
        }
        int length = (low | (high << 8)) & 0x3FF;
        byte[] frame = new byte[length + 4];
        frame[0] = (byte) 0xFD;
        frame[1] = (byte) low;
        frame[2] = (byte) high;
        int read = 3;
        while (read < frame.length) {
            int n = input.read(frame, read, frame.length - read);
            if (n < 0) {
                return null;
            }
            read += n;
        }
        if ((frame[frame.length - 1] & 0xFF) != 0xDD) {
            throw new IOException("no end marker : " + Arrays.toString(frame));
        }
        return frame;
    }

    private synchronized void closeSocket() {
        output = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close() : " + e);
            }
            socket = null;
        }
    }

    private synchronized void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        handler.service.handler.post(new ConnectionStateTask(handler, newState, device));
    }
}
