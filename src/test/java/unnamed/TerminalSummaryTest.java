package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** System Summary: the replaceable units the terminal's slot table (the stand-in's "# units" rows) detects. */
@ExtendWith(TerminalStandIn.class)
class TerminalSummaryTest {
    @Test
    void theSummaryListsTheControllerAndTheCardsInTheSlots() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagTerminalSummary");
        List<String> units = List.of("NCC", "RAC Slot 1", "ODU Slot 1.ODU", "DAC Slot 2");
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        while (!shown.containsAll(units) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> { shown.clear(); labels(frame, shown); });
        }
        assertEquals(new java.util.HashSet<>(units), new java.util.HashSet<>(shown.stream().filter(units::contains).toList()));
        // The System Functions lie in front of their diagram: at slot 1's name, the name is what a click meets.
        Component[] hit = new Component[2];
        end = System.currentTimeMillis() + 15000;
        while (hit[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> hit[0] = label(frame, "- 1"));
        }
        EventQueue.invokeAndWait(() -> {
            java.awt.Point p = SwingUtilities.convertPoint(hit[0], hit[0].getWidth() / 2, hit[0].getHeight() / 2, frame);
            hit[1] = SwingUtilities.getDeepestComponentAt(frame, p.x, p.y);
        });
        assertSame(hit[0], hit[1]);
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static JLabel label(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && c.isShowing() && "nameLabel".equals(c.getName()) && text.equals(((JLabel) c).getText()))
                return (JLabel) c;
            JLabel found = c instanceof Container ? label((Container) c, text) : null;
            if (found != null) return found;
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
