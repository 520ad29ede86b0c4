package portal.core.protocol.commander;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.RequestType;
import wmt.common.framework.ConnectionManager;

/** Protocol Commander's requests against the terminal stand-in (stubs/Terminal.java), read from its pane. */
class ProtocolCommanderTest {
    private static Process terminal;

    @BeforeAll
    static void startTerminal() throws Exception {
        int port = freePort();
        terminal = new ProcessBuilder("java", "stubs/Terminal.java", "--port", String.valueOf(freePort()),
                                      "--terminal-port", String.valueOf(port)).redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
        System.setProperty("wmt.terminal.port", String.valueOf(port));
        System.setProperty("wmt.terminal.sslport", String.valueOf(freePort()));
    }

    @AfterAll
    static void stopTerminal() {
        ConnectionManager.getInstance().closeConnections();
        terminal.destroy();
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    void getShowsTheValueAndSetChangesIt() {
        ProtocolCommander commander = new ProtocolCommander();
        commander.engine.get("127.0.0.1", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Site A"), commander.outputPane.getText());
        commander.engine.set("127.0.0.1", "", "SITE", "0", "Site B".getBytes());
        commander.clear();
        commander.engine.get("127.0.0.1", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Site B"), commander.outputPane.getText());
    }

    @Test
    void anUnknownTargetIsReportedInThePane() {
        ProtocolCommander commander = new ProtocolCommander();
        commander.engine.get("no-terminal", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Error: Bad address no-terminal"));
    }
}
