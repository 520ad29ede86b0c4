package unnamed;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentContext;

/** Circuit Loopbacks, opened as the circuit diagram's menu opens it, against the terminal stand-in's circuits. */
@ExtendWith(TerminalStandIn.class)
class CircuitLoopbacksTest {
    @Test
    void theTerminalsCircuitsAreListedAndTheOneDoubleClickedIsLoopedBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagCircuitLoopbacks");
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "CircuitLoopbackTable");
        JLabel looped = (JLabel) InformationConfigPanelTest.find(frame, "circuitNameLabel");
        // The stand-in's two circuits, and the loopback it holds on the first.
        SoftwareResetTest.await(() -> table.getRowCount() == 2 && "Hilltop E1 1".equals(looped.getText()) && looped.isShowing());

        // The row order is not assumed: with exactly two rows, if row 0 is not "Hilltop E1 2" then
        // row 1 is.
        int row = "Hilltop E1 2".equals(table.getValueAt(0, 0)) ? 0 : 1;
        EventQueue.invokeAndWait(() -> {
            table.setRowSelectionInterval(row, row);
            // A click count of 2 makes this a double-click, and y sits 2 pixels into the row's
            // cell so the point lands inside the chosen row.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                               10, table.getCellRect(row, 0, false).y + 2, 2, false, MouseEvent.BUTTON1));
        });
        SoftwareResetTest.await(() -> "Hilltop E1 2".equals(terminalText()));

        // A separate window reads the loopback from the terminal, so the check does not rest on
        // the first screen's own state.
        MainFrame again = InformationConfigPanelTest.open("DiagCircuitLoopbacks");
        JLabel read = (JLabel) InformationConfigPanelTest.find(again, "circuitNameLabel");
        SoftwareResetTest.await(() -> "Hilltop E1 2".equals(read.getText()) && read.isShowing());
        EventQueue.invokeAndWait(() -> {
            frame.dispose();
            again.dispose();
        });
    }

    /** The terminal's loopback, read afresh. */
    private static Object terminalText() {
        CircuitNode text = (CircuitNode) new Owner(new DeviceContext(), null)
            .resolve(ServiceRequest.create(ComponentContext.DEFAULT, Attributes2.TEXT));
        text.addListener(() -> { });
        // Waits up to 5 s for the node's output and returns null if none comes, so the surrounding
        // await simply polls again.
        long end = System.currentTimeMillis() + 5000;
        while (!text.hasOutput() && System.currentTimeMillis() < end) Thread.onSpinWait();
        return text.hasOutput() ? text.getValue() : null;
    }
}
