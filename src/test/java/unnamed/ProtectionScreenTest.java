package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Protection screen, opened as the main window opens it, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class ProtectionScreenTest {
    @Test
    void theLayoutShowsAComponentForEachSlotOfTheTerminal() throws Exception {
        int slots = Files.readAllLines(Paths.get("stubs/table.txt")).stream()
            .filter(l -> l.matches("-\\s+SLOT_COUNT\\s+0\\s+\\d+")).mapToInt(l -> Integer.parseInt(l.replaceAll(".*\\s", "")))
            .findFirst().getAsInt();
        MainFrame frame = InformationConfigPanelTest.open("ConfEditProtection");
        // The loading card gives way to the layout once the screen's model (PROTECTION_CONFIG) is ready.
        List<String>[] names = new List[] {List.of()};
        long end = System.currentTimeMillis() + 30000;
        while (names[0].size() < slots && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> names[0] = showing(frame.getContentPane(), "nameLabel"));
        }
        assertTrue(names[0].size() >= slots, "components shown: " + names[0]);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The texts of the showing labels of that name under the screen's layout. */
    private static List<String> showing(Container root, String name) {
        Container screen = (Container) find(root, ProtectionPanel2.class);
        return screen == null ? List.of() : labels(screen, name);
    }

    private static Component find(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? find((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> labels(Container root, String name) {
        java.util.ArrayList<String> found = new java.util.ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && name.equals(c.getName()) && c.isShowing()) found.add(((JLabel) c).getText());
            if (c instanceof Container) found.addAll(labels((Container) c, name));
        }
        return found;
    }
}
