package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The alarm indicator bar at the foot of the main window, against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class AlarmIndicatorBarTest {
    @Test
    void theBarShowsTheTerminalsNameAndItsHighestAlarmSeverity() throws Exception {
        // The engine and the main window as the start builds them; the window is up, its first screen shows.
        wmt.common.app.TerminalSettings settings = InformationConfigPanelTest.engine();
        MainFrame[] window = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            window[0] = MainFrame.create(new FrameFactory());
            Settings2 workspace = new Settings2(window[0]);
            workspace.setCache(new ModelCache(new wmt.common.app.PanelFactory(window[0], settings.getContext(),
                settings.getControlTarget(), settings.getCurrentEntry(), workspace)));
            window[0].setVisible(true);
            workspace.setFlag(false);
        });
        MainFrame frame = window[0];
        Container bar = (Container) find(frame, AlarmIndicatorPanel.class);
        // The stand-in's alarms change every 15 s: none, "Temperature high" (minor), then it and "Diagnostics
        // active" (warning); the bar follows them, so both Clear and Minor show while it is up.
        List<String> shown = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 40000;
        do {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> { shown.clear(); labels(bar, shown); });
            if (shown.contains("Terminal 1")) seen.addAll(shown);
        } while (!(seen.contains("Clear") && seen.contains("Minor")) && System.currentTimeMillis() < end);
        assertTrue(seen.contains("Clear") && seen.contains("Minor"), shown.toString());
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static Component find(Container root, Class<?> type) throws Exception {
        Component[] found = new Component[1];
        EventQueue.invokeAndWait(() -> found[0] = search(root, type));
        assertTrue(found[0] != null, "no " + type.getSimpleName() + " in the main window");
        return found[0];
    }

    private static Component search(Container root, Class<?> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? search((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void labels(Container root, List<String> texts) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && c.isShowing() && ((JLabel) c).getText() != null) texts.add(((JLabel) c).getText());
            if (c instanceof Container) labels((Container) c, texts);
        }
    }
}
