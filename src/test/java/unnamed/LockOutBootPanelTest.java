package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;

/** The Lock Out screen against the terminal stand-in: its boot time read, edited, refused and written back. */
class LockOutBootPanelTest {
    private static Process terminal;

    @BeforeAll
    static void connect() throws Exception {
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
    static void disconnect() {
        ConnectionManager.getInstance().closeConnections();
        terminal.destroy();
    }

    @Test
    void theBootTimeShownIsTheTerminalsAndAnEditWithinRangeIsWrittenBack() throws Exception {
        // As LockOutPanelBuilder builds it: over the session's scope of the default context.
        Owner owner = new Owner(new DeviceContext(), null);
        LockOutBootPanel panel = new LockOutBootPanel(new Scope(owner, ComponentContext.DEFAULT));
        // The screen reads its value only while it shows (Binder2).
        JFrame frame = show(panel.getPanel());
        JTextField field = find(panel.getPanel());
        awaitText(field, "60");

        enter(field, "");
        awaitText(field, "60");
        enter(field, "3601");
        awaitText(field, "60");
        // The same request the screen makes, so the same node.
        CircuitNode value = (CircuitNode) new Scope(owner, ComponentContext.DEFAULT).fetch(Attributes2.LOCK_OUT_BOOT_TIME);
        assertFalse(value.isModified());

        enter(field, "120");
        assertTrue(value.isModified());
        value.apply();
        long end = System.currentTimeMillis() + 10000;
        while (value.isModified() && System.currentTimeMillis() < end) Thread.sleep(50);

        LockOutBootPanel again = new LockOutBootPanel(new Scope(new Owner(new DeviceContext(), null), ComponentContext.DEFAULT));
        JFrame frame2 = show(again.getPanel());
        awaitText(find(again.getPanel()), "120");
        SwingUtilities.invokeAndWait(() -> {
            frame.dispose();
            frame2.dispose();
        });
    }

    private static JFrame show(JPanel panel) throws Exception {
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].add(panel);
            frame[0].pack();
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    private static void enter(JTextField field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            field.postActionEvent();
        });
    }

    private static void awaitText(JTextField field, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String[] shown = new String[1];
        do {
            SwingUtilities.invokeAndWait(() -> shown[0] = field.getText());
            if (text.equals(shown[0])) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertEquals(text, shown[0]);
    }

    private static JTextField find(Component component) {
        if (component instanceof JTextField) return (JTextField) component;
        if (component instanceof Container)
            for (Component child : ((Container) component).getComponents()) {
                JTextField field = find(child);
                if (field != null) return field;
            }
        return null;
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
