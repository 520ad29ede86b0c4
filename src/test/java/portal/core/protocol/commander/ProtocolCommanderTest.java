/*
 * Starts stubs/Terminal.java once for the class as a separate Java process and points the
 * program's terminal and SSL port properties at it. It then drives a ProtocolCommander's engine
 * with get, set and notify requests and checks the text in its output pane. Notices arrive
 * asynchronously, so the notify tests poll the pane every 100 ms for up to 50 tries, about 5 s.
 * After all tests, connections are closed on the event thread before the process is destroyed.
 */
package portal.core.protocol.commander;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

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
        // Port 0 is the process's --port, 1 its terminal port and 2 its restore port. Port 3 is
        // only set as the SSL port property.
        int[] ports = unnamed.TerminalStandIn.freePorts(4);
        terminal = new ProcessBuilder("java", "stubs/Terminal.java", "--port", String.valueOf(ports[0]),
                                      "--terminal-port", String.valueOf(ports[1]), "--restore-port", String.valueOf(ports[2]))
                                      .redirectErrorStream(true).start();
        // Blocks until the process prints its first line, with stderr merged in, so the tests
        // start only after it has written output.
        new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
        // Set before any test builds a ProtocolCommander.
        System.setProperty("wmt.terminal.port", String.valueOf(ports[1]));
        System.setProperty("wmt.terminal.sslport", String.valueOf(ports[3]));
    }

    @AfterAll
    static void stopTerminal() throws Exception {
        // The finally block destroys the process even if closing the connections throws.
        try {
            java.awt.EventQueue.invokeAndWait(ConnectionManager.getInstance()::closeConnections);
        } finally {
            terminal.destroy();
        }
    }

    @Test
    void getShowsTheValueAndSetChangesIt() {
        ProtocolCommander commander = new ProtocolCommander();
        commander.engine.get("127.0.0.1", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Site A"), commander.outputPane.getText());
        commander.engine.set("127.0.0.1", "", "SITE", "0", "Site B".getBytes());
        // Clearing leaves only the second get's output in the pane, so the match comes from that
        // reply.
        commander.clear();
        commander.engine.get("127.0.0.1", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Site B"), commander.outputPane.getText());
    }

    @Test
    void getNotifyPrintsEachNoticeInThePane() throws Exception {
        ProtocolCommander commander = new ProtocolCommander();
        commander.engine.get("127.0.0.1", "", "NAME", "0", RequestType.NGET);
        // A second commander makes the change, so the text awaited in the first pane comes from
        // its NGET subscription, not from a reply to its own request.
        new ProtocolCommander().engine.set("127.0.0.1", "", "NAME", "0", "Notify One".getBytes());
        for (int i = 0; i < 50 && !commander.outputPane.getText().contains("NAME=Notify One"); i++) {
            Thread.sleep(100);
        }
        assertTrue(commander.outputPane.getText().contains("NAME=Notify One"), commander.outputPane.getText());
    }

    @Test
    void aSetsReplyIsPrintedBeforeTheNoticeItBrings() throws Exception {
        ProtocolCommander commander = new ProtocolCommander();
        commander.engine.getNext("127.0.0.1", "", "USER_NAME", "1", RequestType.NGET_NEXT);
        for (int i = 1; i <= 8; i++) {
            commander.clear();
            commander.engine.set("127.0.0.1", "", "USER_NAME", "3", ("Name " + i).getBytes());
            for (int j = 0; j < 50 && !commander.outputPane.getText().contains("USER_NAME=engineer"); j++) {
                Thread.sleep(100);
            }
            String text = commander.outputPane.getText();
            int reply = text.indexOf("USER_NAME=Name " + i);
            // If "USER_NAME=engineer" is absent, indexOf gives -1, so no reply index is below it
            // and the round fails. The check is repeated for 8 rounds.
            assertTrue(reply >= 0 && reply < text.indexOf("USER_NAME=engineer"), text);
        }
    }

    @Test
    void anUnknownTargetIsReportedInThePane() {
        ProtocolCommander commander = new ProtocolCommander();
        // A target that is not an address must produce an error line in the pane rather than an
        // exception.
        commander.engine.get("no-terminal", "", "SITE", "0", RequestType.GET);
        assertTrue(commander.outputPane.getText().contains("Error: Bad address no-terminal"));
    }
}
