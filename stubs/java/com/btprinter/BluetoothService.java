// Stand-in for the Bluetooth printer link (com.btprinter.BluetoothService), a device: connect()/stop() set the
// state, and write() keeps what is sent while connected, for received() to hand back.
package com.btprinter;

import java.io.ByteArrayOutputStream;

public class BluetoothService {
    public static final int STATE_CONNECTED = 3;
    private int state;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    public synchronized int getState() {
        return state;
    }

    public synchronized void connect() {
        state = STATE_CONNECTED;
    }

    public synchronized void stop() {
        state = 0;
    }

    public synchronized void write(byte[] out) {
        if (state == STATE_CONNECTED) sent.write(out, 0, out.length);
    }

    public synchronized byte[] received() {
        return sent.toByteArray();
    }
}
