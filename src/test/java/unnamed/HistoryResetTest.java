package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ObjectDefinitionsManager;

/** History Reset, opened as the main window opens it: Clear writes the terminal's time as the reset date, Recover empties it. */
@ExtendWith(TerminalStandIn.class)
class HistoryResetTest {
    private static final String READ = "07ea0c0108000000";

    @Test
    void clearWritesTheTerminalTimeRecoverEmptiesIt() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagHistoryReset");
        ClearHistoryPanel[] screen = new ClearHistoryPanel[1];
        // The reset date the stand-in holds: 1 Dec 2026 08:00.
        PartsScreenTest.await(() -> (screen[0] = find(frame, ClearHistoryPanel.class, null)) != null
            && find(screen[0], JTextField.class, null).getText().startsWith("Tue 01-Dec-2026"));
        EventQueue.invokeAndWait(() -> find(screen[0], AbstractButton.class, "Clear").doClick());
        // The terminal holds the terminal's time now, and only that (a statistic it lacks is not written over it).
        PartsScreenTest.await(() -> !READ.equals(held()) && !held().isEmpty());
        // Show all disables the whole clear section, its Clear button included, till it is off again.
        AbstractButton clear = find(screen[0], AbstractButton.class, "Clear");
        EventQueue.invokeAndWait(() -> find(screen[0], AbstractButton.class, "Show all for this session").doClick());
        PartsScreenTest.await(() -> !clear.isEnabled());
        EventQueue.invokeAndWait(() -> find(screen[0], AbstractButton.class, "Show all for this session").doClick());
        PartsScreenTest.await(clear::isEnabled);
        EventQueue.invokeAndWait(() -> find(screen[0], AbstractButton.class, "Recover").doClick());
        PartsScreenTest.await(() -> held().isEmpty());
        assertEquals("", find(screen[0], JTextField.class, null).getText());
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The reset date as the stand-in holds it (its cfg-active page, hex). */
    private static String held() {
        try (InputStream in = new URL("http://127.0.0.1:" + ObjectDefinitionsManager.getInstance().getPort() + "/cfg-active").openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                if (line.startsWith("- CONFIG_DATA 1")) return line.substring("- CONFIG_DATA 1".length()).trim();
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && (text == null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
            T found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null) return found;
        }
        return null;
    }
}
