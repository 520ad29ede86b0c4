package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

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
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static void labels(Container root, List<String> texts) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && c.isShowing() && ((JLabel) c).getText() != null) texts.add(((JLabel) c).getText());
            if (c instanceof Container) labels((Container) c, texts);
        }
    }
}
