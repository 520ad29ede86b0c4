package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Event Browser, opened as the main window opens it: "Active Only" keeps the events of the alarms the terminal holds raised. */
@ExtendWith(TerminalStandIn.class)
class EventBrowserTest {
    @Test
    void activeOnlyKeepsTheRaisedEvents() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagProblemsEventBrowser");
        AbstractButton activeOnly = (AbstractButton) InformationConfigPanelTest.find(frame, "ActiveOnlyButton");
        Container mainLog = (Container) InformationConfigPanelTest.find(frame, "MainAlarmLog");
        JTable[] log = new JTable[1];
        EventQueue.invokeAndWait(() -> {
            activeOnly.doClick();
            log[0] = table(mainLog);
        });
        // The stand-in raises "Temperature high" 15 s after it starts (a row of its event log).
        List<String> rows = new ArrayList<>();
        PartsScreenTest.await(() -> rows(log[0], rows).contains("Active Temperature high"));
        assertTrue(rows.stream().allMatch(row -> row.startsWith("Active ")), rows.toString());
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** Each row's state and name. */
    private static List<String> rows(JTable table, List<String> rows) {
        rows.clear();
        for (int i = 0; i < table.getRowCount(); i++) rows.add(table.getValueAt(i, 0) + " " + table.getValueAt(i, 3));
        return rows;
    }

    private static JTable table(Container root) {
        for (Component c : root.getComponents()) {
            JTable found = c instanceof JTable ? (JTable) c : c instanceof Container ? table((Container) c) : null;
            if (found != null) return found;
        }
        return null;
    }
}
