package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Trap Destinations tab of the Networking screen, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class TrapDestinationsPanelTest {
    @Test
    void theDestinationsShowAPortOutOfRangeIsTakenAsTheRangesEndAndAnEditedPortReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        JTable table = open(frame);
        assertEquals("127.0.0.1", String.valueOf(table.getValueAt(0, 1)));
        assertEquals("162", String.valueOf(table.getValueAt(0, 2)));

        // The port editor takes 1 to 65535: a port beyond it is taken as 65535, text that is no number keeps the port.
        assertEquals(65535, edit(table, "70000", false));
        assertEquals(162, edit(table, "port", false));
        assertEquals(1162, edit(table, "1162", true));

        long end = System.currentTimeMillis() + 10000;
        String read;
        do {
            Thread.sleep(500);
            MainFrame again = InformationConfigPanelTest.open("ConfEditNetworking");
            read = String.valueOf(open(again).getValueAt(0, 2));
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("1162") && System.currentTimeMillis() < end);
        assertEquals("1162", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** Selects the tab as the user does and waits for the terminal's rows. */
    private static JTable open(MainFrame frame) throws Exception {
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "TrapDestinationTable");
        EventQueue.invokeAndWait(() -> {
            Component tab = table;
            while (!(tab.getParent() instanceof JTabbedPane)) tab = tab.getParent();
            ((JTabbedPane) tab.getParent()).setSelectedComponent(tab);
        });
        long end = System.currentTimeMillis() + 10000;
        while (table.getRowCount() == 0 && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(1, table.getRowCount());
        return table;
    }

    /** Types the port into row 0's editor; the port the editor makes of it (sent to the terminal when kept). */
    private static Object edit(JTable table, String port, boolean keep) throws Exception {
        Object[] value = new Object[1];
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(0, 2);
            ((JTextComponent) table.getEditorComponent()).setText(port);
            value[0] = table.getCellEditor().getCellEditorValue();
            if (keep) assertTrue(table.getCellEditor().stopCellEditing());
            else table.getCellEditor().cancelCellEditing();
        });
        return value[0];
    }
}
