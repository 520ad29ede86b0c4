package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ConnectionManager;

/** The Software Management screen, opened as the main window opens it, against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class SoftwareManagementTest {
    @Test
    void theModulesSoftwareIsShownAndADowngradeIsSentToEachModule() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfSoftwareManagement");
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "SoftwareStatusTable");
        AbstractButton downgrade = (AbstractButton) InformationConfigPanelTest.find(frame, "DowngradeButton");
        // The view drops the model's first column: the view's column 4 is the version.
        SecurityScreensTest.await(() -> table.isShowing() && table.getRowCount() == 2 && "5.1.0".equals(table.getValueAt(0, 4))
                                        && "2.2.1".equals(table.getValueAt(1, 2)) && downgrade.isEnabled()
                                        // Its location, the radio cards of slots 1 and 4 (SOFTWARE_LOCATION).
                                        && java.util.Arrays.equals(new Object[] {wmt.common.framework.PhysicalLocation.LOCATION_1,
                                            wmt.common.framework.PhysicalLocation.LOCATION_4}, (Object[]) table.getValueAt(1, 0)));
        EventQueue.invokeLater(downgrade::doClick);
        SecurityScreensTest.answer("Downgrade");
        SecurityScreensTest.await(() -> !downgrade.isEnabled());
        // Each module's load control, read afresh from the terminal (one write a module, in turn).
        long end = System.currentTimeMillis() + 10000;
        for (int row = 1; row <= 2; row++) {
            IntegerValue control;
            do {
                control = (IntegerValue) ObjectDefinitions.createObjectType(SoftwareStatusReader.LOAD_CONTROL, new VersionNumber(row), DatabaseContext.DEFAULT);
                ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(control), RequestMode.of(RequestType.GET), 10000);
            } while (control.getValue() != SoftwareStatusReader.ROLLBACK && System.currentTimeMillis() < end);
            assertEquals(SoftwareStatusReader.ROLLBACK, control.getValue());
        }
        EventQueue.invokeAndWait(frame::dispose);
    }

}
