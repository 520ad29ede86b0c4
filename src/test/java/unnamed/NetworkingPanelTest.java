package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Networking tab (the terminal's interfaces) of the Networking screen, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class NetworkingPanelTest {
    @Test
    void theInterfacesShowBadAddressesAreRefusedAndAnEditedAddressReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        JTable table = open(frame);
        assertEquals("Maint V.24 Port", String.valueOf(table.getValueAt(1, 0)));
        assertEquals("127.0.0.2", String.valueOf(table.getValueAt(1, 1)));
        assertEquals("255.255.255.0", String.valueOf(table.getValueAt(1, 2)));

        // The address takes unicast addresses only, the mask contiguous masks only.
        assertFalse(edit(table, 1, "230.0.0.1"));
        EventQueue.invokeAndWait(() -> table.getCellEditor().cancelCellEditing());
        assertFalse(edit(table, 2, "255.0.255.0"));
        EventQueue.invokeAndWait(() -> table.getCellEditor().cancelCellEditing());
        assertTrue(edit(table, 1, "127.0.0.3"));

        long end = System.currentTimeMillis() + 10000;
        String read;
        do {
            Thread.sleep(500);
            MainFrame again = InformationConfigPanelTest.open("ConfEditNetworking");
            read = String.valueOf(open(again).getValueAt(1, 1));
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("127.0.0.3") && System.currentTimeMillis() < end);
        assertEquals("127.0.0.3", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** Waits for the terminal's interfaces. */
    private static JTable open(MainFrame frame) throws Exception {
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "InterfaceTable");
        long end = System.currentTimeMillis() + 10000;
        while (table.getRowCount() < 2 && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(2, table.getRowCount());
        return table;
    }

    /** Types the address into row 1's cell of the column; whether the editor took it. */
    private static boolean edit(JTable table, int column, String address) throws Exception {
        boolean[] taken = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(1, column);
            ((JTextComponent) table.getEditorComponent()).setText(address);
            taken[0] = table.getCellEditor().stopCellEditing();
        });
        return taken[0];
    }
}
