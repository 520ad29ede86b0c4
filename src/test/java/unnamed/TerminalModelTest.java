package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;

/** The terminal's values in the program's models, against the stand-in (stubs/Terminal.java) on free loopback ports. */
class TerminalModelTest {
    private static Process terminal;

    @BeforeAll
    static void connect() throws Exception {
        int http = freePort(), requests = freePort();
        terminal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Terminal.java",
                                      "--port", "" + http, "--terminal-port", "" + requests).redirectErrorStream(true).start();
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
    static void disconnect() {
        ConnectionManager.getInstance().closeConnections();
        terminal.destroy();
        for (File f : new File(".").listFiles((dir, name) -> name.matches("objects-[0-9a-f]+\\.xml"))) {
            f.delete();
        }
    }

    @Test
    void aValueReadFromTheTerminalTakesAnEditWrittenBack() throws Exception {
        DeviceContext context = new DeviceContext();
        Owner owner = new Owner(context, null);
        ColumnInfo site = ObjectDefinitions.getInstance().getObject("SITE");
        Semaphore changes = new Semaphore(0);

        Accessor value = owner.resolve(ServiceRequest.create(ComponentContext.DEFAULT, site));
        value.addListener(changes::release);
        await(changes, value::hasOutput);
        assertEquals("Site A", value.getValue());

        RuleTreeNode table = (RuleTreeNode) owner.resolve(RadioKey.create(ComponentContext.DEFAULT, site));
        table.addListener(changes::release);
        await(changes, table::hasOutput);
        assertTrue(table.setValue(0, site, "Hilltop"));
        assertTrue(table.isLocal());
        Semaphore written = new Semaphore(0);
        SessionHandler session = context.createSession(written::release);
        table.setListener(session);
        session.open();
        assertTrue(written.tryAcquire(10, TimeUnit.SECONDS));
        assertFalse(table.isLocal());

        context.refresh();
        await(changes, () -> "Hilltop".equals(value.getValue()));
    }

    /** Waits for the models' changes until the condition holds. */
    private static void await(Semaphore changes, java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(changes.tryAcquire(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS));
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
