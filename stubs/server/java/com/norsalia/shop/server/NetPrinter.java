/*
 * Stand-in for the network receipt printer (a device the app reaches over TCP at configinfo "host,port"):
 * listens on a free loopback port and keeps every byte it receives.
 */
package com.norsalia.shop.server;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class NetPrinter implements Closeable {
    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private NetPrinter() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread r = new Thread(() -> keep(s), "net-printer-conn");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    if (!server.isClosed()) e.printStackTrace();
                }
            }
        }, "net-printer");
        t.setDaemon(true);
        t.start();
    }

    public static NetPrinter start() throws IOException {
        return new NetPrinter();
    }

    public int port() {
        return server.getLocalPort();
    }

    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /**
     * Bytes are only stored as they arrive. Nothing is sent back and no printer command is carried
     * out, so a print job here is just its raw bytes.
     */
    private void keep(Socket s) {
        try (Socket c = s; InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (received) {
                    received.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            if (!server.isClosed()) e.printStackTrace();
        }
    }
}
