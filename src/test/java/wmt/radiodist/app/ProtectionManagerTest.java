package wmt.radiodist.app;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.ObjectDefinitions;
import unnamed.RemoteService;
import wmt.common.app.TerminalSettings;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;

/** The start's unit protection state (what puts the protection actions in the main menu), against the stand-in. */
class ProtectionManagerTest
{
    private static Process terminal;

    @BeforeAll
    static void connect() throws Exception
    {
        int http = freePort(), requests = freePort();
        terminal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Terminal.java",
                                      "--port", "" + http, "--terminal-port", "" + requests, "--restore-port", "" + freePort()).redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
        System.setProperty("wmt.terminal.port", "" + requests);
        System.setProperty("wmt.terminal.sslport", "" + freePort());
        RemoteService address = new RemoteService("127.0.0.1");
        ObjectDefinitionsManager.getInstance().setPort(http);
        ObjectDefinitionsManager.getInstance().setServer(address);
        ObjectDefinitions.getInstance();
        ConnectionManager.getInstance().connect(address);
    }

    @AfterAll
    static void disconnect()
    {
        ConnectionManager.getInstance().closeConnections();
        terminal.destroy();
    }

    @Test
    void theUnitProtectionStateIsReadFromTheTerminal() throws Exception
    {
        TerminalSettings settings = new TerminalSettings();
        settings.setAddress(new RemoteService("127.0.0.1"));
        settings.load();
        ProtectionManager protection = new ProtectionManager(settings.getControlTarget());
        // Binding throws IllegalStateException when the terminal's unit protection never gets ready
        // (the main window then keeps the login window's size); this terminal is no protected pair.
        assertFalse(protection.getProtection().isReady());
    }

    /** A free port not given before in this run (a closed socket's port can come back at once). */
    private static int freePort() throws Exception {
        int port;
        do {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        } while (!GIVEN.add(port));
        return port;
    }

    private static final java.util.Set<Integer> GIVEN = new java.util.HashSet<>();
}
