package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.app.TerminalSettings;

/**
 * Event Browser, opened as the main window opens it: "Active Only" keeps the events of the alarms the terminal holds raised
 * (run first, by name: the stand-in has raised each alarm once only), and History Reset's Clear reaches it at once.
 */
@ExtendWith(TerminalStandIn.class)
@TestMethodOrder(MethodOrderer.MethodName.class)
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

    /** History Reset's Clear hides the rows listed before it at once, not with the next event (15 s on the stand-in). */
    @Test
    void clearHidesTheListedEventsAtOnce() throws Exception {
        TerminalSettings settings = InformationConfigPanelTest.engine();
        MainFrame browser = InformationConfigPanelTest.open(settings, "DiagProblemsEventBrowser");
        MainFrame reset = InformationConfigPanelTest.open(settings, "DiagHistoryReset");
        JTable log = table((Container) InformationConfigPanelTest.find(browser, "MainAlarmLog"));
        AbstractButton[] clear = new AbstractButton[1];
        PartsScreenTest.await(() -> (clear[0] = HistoryResetTest.find(reset, AbstractButton.class, "Clear")) != null
            && clear[0].isEnabled() && log.getRowCount() > 0);
        // Just after an event arrives, so the next is seconds away.
        int listed = log.getRowCount();
        PartsScreenTest.await(() -> log.getRowCount() != listed);
        EventQueue.invokeAndWait(clear[0]::doClick);
        PartsScreenTest.await(() -> log.getRowCount() == 0);
        EventQueue.invokeAndWait(() -> HistoryResetTest.find(reset, AbstractButton.class, "Recover").doClick());
        EventQueue.invokeAndWait(() -> { browser.dispose(); reset.dispose(); });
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
