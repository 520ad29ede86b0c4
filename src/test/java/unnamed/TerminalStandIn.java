package unnamed;

import java.net.ServerSocket;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/** Runs a test class against its own terminal stand-in: connected before its tests, closed after them. */
public class TerminalStandIn implements BeforeAllCallback, AfterAllCallback {
    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        TerminalModelTest.connect();
    }

    @Override
    public void afterAll(ExtensionContext context) throws Exception {
        TerminalModelTest.disconnect();
    }

    /** Distinct free ports: the sockets stay open until all are chosen, so no port comes twice. */
    public static int[] freePorts(int count) throws Exception {
        ServerSocket[] sockets = new ServerSocket[count];
        int[] ports = new int[count];
        for (int i = 0; i < count; i++) {
            sockets[i] = new ServerSocket(0);
            ports[i] = sockets[i].getLocalPort();
        }
        for (ServerSocket socket : sockets) socket.close();
        return ports;
    }
}
