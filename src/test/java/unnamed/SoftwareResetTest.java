package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;

/**
 * Software Reset (Advanced Management), opened as the main window opens it, against the stand-in
 * as a network node (an INU: TERMINAL 2, the type whose numbered slots hold plug-in modules) with
 * the radio access card of slot 1 its table holds.
 */
class SoftwareResetTest {
    private static Process terminal;
    @TempDir
    static Path dir;

    @BeforeAll
    static void connect() throws Exception {
        // The stand-in reads stubs/ in its working directory: a copy whose terminal is an INU.
        Path stubs = Files.createDirectories(dir.resolve("stubs"));
        Files.copy(Path.of("stubs", "objects.xml"), stubs.resolve("objects.xml"));
        Files.writeString(stubs.resolve("table.txt"), Files.readString(Path.of("stubs", "table.txt")).replaceFirst("(?m)^-  TERMINAL  0  1$", "-  TERMINAL  0  2"));
        int http = freePort(), requests = freePort();
        terminal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", new File("stubs/Terminal.java").getAbsolutePath(),
                                      "--port", "" + http, "--terminal-port", "" + requests, "--restore-port", "" + freePort())
            .directory(dir.toFile()).redirectErrorStream(true).start();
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
    static void disconnect() throws Exception {
        ConnectionManager.getInstance().closeConnections();
        terminal.destroy();
        Path logs = ResetLogDirectory.getDirectory().toPath();
        if (Files.exists(logs)) Files.walk(logs).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }

    @Test
    void theFittedModulesAreListedAndTheChosenOneIsResetOnTheTerminal() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagSoftwareReset");
        JList list = (JList) find(frame, JList.class);
        // The radio access card of slot 1 is among the modules listed.
        int[] radio = {-1};
        await(() -> {
            for (int i = 0; list.isEnabled() && i < list.getModel().getSize(); i++)
                if (((wmt.common.framework.PhysicalComponent) list.getModel().getElementAt(i)).getType() == wmt.common.framework.ComponentType.RADIO_ACCESS_CARD)
                    radio[0] = i;
            return radio[0] >= 0;
        });
        assertEquals("0", get("1", "RESET"));

        // Reset Module... opens the modal reset dialog; its Reset saves the helpdesk file, then resets.
        EventQueue.invokeAndWait(() -> list.setSelectedIndex(radio[0]));
        EventQueue.invokeLater(() -> button(frame, "Reset Module...").doClick());
        Window[] dialog = new Window[1];
        await(() -> (dialog[0] = dialog("Software Reset")) != null);
        EventQueue.invokeLater(() -> button(dialog[0], "Reset").doClick());
        await(() -> "1".equals(get("1", "RESET")));
        EventQueue.invokeAndWait(() -> {
            dialog[0].dispose();
            frame.dispose();
        });
    }

    private static String get(String context, String name) {
        try {
            ColumnInfo column = ObjectDefinitions.getInstance().getObject(name);
            ProtocolObject object = ObjectDefinitions.createObjectType(column, new VersionNumber(), DatabaseContext.forContext(context, false));
            ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(object), RequestMode.of(RequestType.GET), 10000);
            return String.valueOf(ObjectDefinitions.readObjectValue(object, column));
        } catch (Exception e) {
            return e.toString();
        }
    }

    private static Window dialog(String title) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) return w;
        return null;
    }

    private static AbstractButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
            AbstractButton b = c instanceof Container ? button((Container) c, text) : null;
            if (b != null) return b;
        }
        return null;
    }

    private static Component find(Container root, Class type) throws Exception {
        Component[] found = new Component[1];
        await(() -> {
            try {
                EventQueue.invokeAndWait(() -> found[0] = search(root, type));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Component search(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? search((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
