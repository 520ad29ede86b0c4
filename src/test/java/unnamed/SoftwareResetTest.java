package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import javax.swing.JList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wmt.common.framework.ConnectionManager;

/** Software Reset (Advanced Management), opened as the main window opens it, against the terminal stand-in. */
class SoftwareResetTest {
    @BeforeAll
    static void connect() throws Exception {
        TerminalModelTest.connect();
    }

    @AfterAll
    static void disconnect() throws Exception {
        TerminalModelTest.disconnect();
        Path logs = ResetLogDirectory.getDirectory().toPath();
        // Walking in reverse order deletes each file before the directory holding it, since a
        // directory that still has entries is not deleted.
        if (Files.exists(logs)) Files.walk(logs).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }

    @Test
    void theFittedModulesAreListedAndTheChosenOneIsResetOnTheTerminal() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagSoftwareReset");
        JList list = (JList) find(frame, JList.class);
        // The terminal's node controller card is among the modules listed.
        int[] controller = {-1};
        // The scan runs only while the list is enabled, so the condition stays false and polls
        // again until the list is filled.
        await(() -> {
            for (int i = 0; list.isEnabled() && i < list.getModel().getSize(); i++)
                if (((wmt.common.framework.PhysicalComponent) list.getModel().getElementAt(i)).getType() == wmt.common.framework.ComponentType.NODE_CONTROLLER_CARD)
                    controller[0] = i;
            return controller[0] >= 0;
        });
        assertEquals("0", get("NODE_CONTROLLER", "RESET"));

        // Reset Module... opens the modal reset dialog; its Reset saves the helpdesk file, then resets.
        EventQueue.invokeAndWait(() -> list.setSelectedIndex(controller[0]));
        // The click goes through invokeLater because it opens a modal dialog; invokeAndWait would
        // block this thread until the dialog closed.
        EventQueue.invokeLater(() -> SecurityScreensTest.button(frame, "Reset Module...").doClick());
        Window[] dialog = new Window[1];
        await(() -> (dialog[0] = dialog("Software Reset")) != null);
        EventQueue.invokeLater(() -> SecurityScreensTest.button(dialog[0], "Reset").doClick());
        await(() -> "1".equals(get("NODE_CONTROLLER", "RESET")));
        EventQueue.invokeAndWait(() -> {
            dialog[0].dispose();
            frame.dispose();
        });
    }

    /**
     * Sends a GET for the named object in that context and waits up to 10000 ms for the value. Any
     * exception comes back as its text rather than being thrown, so a polling caller keeps waiting
     * and an assertion shows the error.
     */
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

    /**
     * Only a showing dialog with exactly that title matches; null lets await keep polling.
     */
    private static Window dialog(String title) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) return w;
        return null;
    }

    private static Component find(Container root, Class type) throws Exception {
        Component[] found = new Component[1];
        await(() -> {
            try {
                // The component tree is searched on the event thread. A checked exception is
                // wrapped because a BooleanSupplier cannot throw one.
                EventQueue.invokeAndWait(() -> found[0] = search(root, type));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first: each child is tested before its own children, so the first match in that order
     * wins.
     */
    private static Component search(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? search((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The condition is tested every 100 ms, and the assertion fails once 20 s have passed.
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }
}
