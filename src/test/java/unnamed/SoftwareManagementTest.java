package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Software Management screen, opened as the main window opens it, against the terminal stand-in. */
class SoftwareManagementTest {
    @BeforeAll
    static void connect() throws Exception {
        TerminalModelTest.connect();
    }

    @AfterAll
    static void disconnect() {
        TerminalModelTest.disconnect();
    }

    @Test
    void theModulesSoftwareIsShownAndADowngradeIsSentToEachModule() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfSoftwareManagement");
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "SoftwareStatusTable");
        AbstractButton downgrade = (AbstractButton) InformationConfigPanelTest.find(frame, "DowngradeButton");
        // The view drops the model's first column: the view's column 4 is the version.
        SecurityScreensTest.await(() -> table.isShowing() && table.getRowCount() == 2 && "5.1.0".equals(table.getValueAt(0, 4))
                                        && "2.2.1".equals(table.getValueAt(1, 2)) && downgrade.isEnabled());
        EventQueue.invokeLater(downgrade::doClick);
        SecurityScreensTest.answer("Downgrade");
        SecurityScreensTest.await(() -> !downgrade.isEnabled());
        long end = System.currentTimeMillis() + 10000;
        RowSource control;
        do {
            control = new Scope(new Owner(new DeviceContext(), null)).fetchMany(SoftwareStatusReader.LOAD_CONTROL);
            control.addListener(() -> { });
            SecurityScreensTest.await(control::hasOutput);
        } while (!(control.getRowCount() == 2 && rolledBack(control, 0) && rolledBack(control, 1)) && System.currentTimeMillis() < end);
        assertEquals(2, control.getRowCount());
        assertEquals(SoftwareStatusReader.ROLLBACK, ((Number) control.getValue(1, SoftwareStatusReader.LOAD_CONTROL)).intValue());
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static boolean rolledBack(RowSource control, int row) {
        return ((Number) control.getValue(row, SoftwareStatusReader.LOAD_CONTROL)).intValue() == SoftwareStatusReader.ROLLBACK;
    }
}
