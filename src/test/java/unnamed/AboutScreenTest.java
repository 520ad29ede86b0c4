/*
 * Reads the SOFTWARE_LOADED value from stubs/table.txt and opens the About screen through its
 * HelpAboutWMT action. It then checks that some showing window holds a JLabel reading exactly
 * "Version " plus that value, searching on the event thread every 100 ms for up to 20 s.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Help > About, opened as the main window opens it, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class AboutScreenTest {
    @Test
    void theAboutScreenShowsTheSoftwareOfTheTerminalsNodeControllerCard() throws Exception {
        // Keeps everything after the last whitespace. For example, "- SOFTWARE_LOADED 0 17" gives
        // "17". get() throws if no line matches.
        String loaded = Files.readAllLines(Paths.get("stubs/table.txt")).stream()
            .filter(l -> l.matches("-\\s+SOFTWARE_LOADED\\s+0\\s+\\d+")).map(l -> l.replaceAll(".*\\s", "")).findFirst().get();
        InformationConfigPanelTest.open("HelpAboutWMT");
        // A one-element array, so the event-thread lambda can set the flag.
        boolean[] shown = new boolean[1];
        long end = System.currentTimeMillis() + 20000;
        while (!shown[0] && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) shown[0] |= w.isShowing() && showsText(w, "Version " + loaded);
            });
        }
        assertTrue(shown[0]);
        // Disposes every window, so none is left open for later tests.
        EventQueue.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /**
     * Searches depth first, and the text must match exactly, so "Version 17 beta" would not count
     * for 17.
     */
    private static boolean showsText(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && text.equals(((JLabel) c).getText())) return true;
            if (c instanceof Container && showsText((Container) c, text)) return true;
        }
        return false;
    }
}
