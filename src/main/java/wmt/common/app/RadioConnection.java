package wmt.common.app;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * While a connection to a terminal is being opened, announces the terminal's IP address to it
 * over UDP once a second (see RadioIpBroadcaster).
 */
public final class RadioConnection {
    final InetAddress radioAddress;
    final InetAddress targetAddress;
    volatile boolean running;
    DatagramSocket socket;
    private Thread sender;

    public RadioConnection(InetAddress address) {
        radioAddress = address;
        targetAddress = address;
    }

    public synchronized void open() throws SocketException {
        if (running) {
            return;
        }
        socket = new DatagramSocket();
        running = true;
        sender = new Thread(new RadioIpBroadcaster(this), "Radio IP broadcaster");
        sender.setDaemon(true);
        sender.start();
    }

    /** Stops the sender, then closes its socket (closed under a send, the send failed: "Socket closed"). */
    public synchronized void close() {
        running = false;
        if (sender != null) {
            sender.interrupt();
            try {
                sender.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (socket != null) {
            socket.close();
        }
    }
}
