/*
 * Drives the Networking tab of the ConfEditNetworking screen against the terminal TerminalStandIn
 * provides. The InterfaceTable's Ethernet Port row is edited through its cell editor, which must
 * refuse a multicast address and a non-contiguous mask. An address it accepts must read back in a
 * freshly opened frame. The OSPF test checks the area field's red and black foreground for a
 * refused and an accepted area, then reopens the screen to read both back. Table reads and edits
 * run on the event thread through invokeAndWait, with results handed back in one-element arrays.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Networking tab (the terminal's interfaces, its OSPF area) of the Networking screen, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class NetworkingPanelTest {
    @Test
    void theInterfacesShowBadAddressesAreRefusedAndAnEditedAddressReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        JTable table = open(frame);
        // Column 1 holds the address and column 2 the mask of that row.
        assertEquals("127.0.0.1", cell(table, 1));
        assertEquals("255.255.255.0", cell(table, 2));

        // The address takes unicast addresses only, the mask contiguous masks only.
        assertFalse(edit(table, 1, "230.0.0.1"));
        // A refused stopCellEditing leaves the editor active, so it is cancelled before the next
        // edit.
        EventQueue.invokeAndWait(() -> table.getCellEditor().cancelCellEditing());
        assertFalse(edit(table, 2, "255.0.255.0"));
        EventQueue.invokeAndWait(() -> table.getCellEditor().cancelCellEditing());
        assertTrue(edit(table, 1, "127.0.0.9"));

        // Polls for up to 10 s, every 500 ms, each time in a new frame so the value comes from the
        // terminal rather than from the table just edited; each frame is disposed.
        long end = System.currentTimeMillis() + 10000;
        String read;
        do {
            Thread.sleep(500);
            MainFrame again = InformationConfigPanelTest.open("ConfEditNetworking");
            read = cell(open(again), 1);
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("127.0.0.9") && System.currentTimeMillis() < end);
        assertEquals("127.0.0.9", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void anOspfAreaOfZeroIsRefusedAndATypedAreaReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        Container ospf = (Container) InformationConfigPanelTest.find(frame, "OspfConfig");
        JCheckBox enable = (JCheckBox) first(ospf, JCheckBox.class);
        JTextField area = (JTextField) first(ospf, JTextField.class);
        // Waits until the enable box is usable and the area shows what was read.
        PartsScreenTest.await(() -> enable.isEnabled() && "0.0.0.0".equals(area.getText()));
        EventQueue.invokeAndWait(() -> {
            enable.doClick();
            area.selectAll();
            area.replaceSelection("0.0.0.0");
        });
        assertEquals(Color.red, area.getForeground());
        EventQueue.invokeAndWait(() -> {
            area.selectAll();
            area.replaceSelection("10.0.0.1");
        });
        assertEquals(Color.black, area.getForeground());

        // A second frame must read the box ticked and the area as typed.
        MainFrame again = InformationConfigPanelTest.open("ConfEditNetworking");
        Container read = (Container) InformationConfigPanelTest.find(again, "OspfConfig");
        JCheckBox enabled = (JCheckBox) first(read, JCheckBox.class);
        JTextField readArea = (JTextField) first(read, JTextField.class);
        PartsScreenTest.await(() -> enabled.isSelected() && "10.0.0.1".equals(readArea.getText()));
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /**
     * Searches depth-first, checking a container before its children, so the first match in
     * component order wins; returns null if none matches.
     */
    private static Component first(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? first((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for the terminal's interfaces (the Ethernet port's row). */
    private static JTable open(MainFrame frame) throws Exception {
        // Returns the table even when the row never appears within 10 s; cell then gives null and
        // the assertions fail.
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "InterfaceTable");
        long end = System.currentTimeMillis() + 10000;
        while (cell(table, 1) == null && System.currentTimeMillis() < end) Thread.sleep(50);
        return table;
    }

    /** The Ethernet port's cell in the column, null while it has no row. */
    private static String cell(JTable table, int column) throws Exception {
        String[] value = new String[1];
        EventQueue.invokeAndWait(() -> {
            int row = row(table);
            // String.valueOf turns a null cell into the text null, so only a missing row gives
            // null.
            value[0] = row < 0 ? null : String.valueOf(table.getValueAt(row, column));
        });
        return value[0];
    }

    private static int row(JTable table) {
        for (int row = 0; row < table.getRowCount(); row++)
            if (String.valueOf(table.getValueAt(row, 0)).equals("Ethernet Port"))
                return row;
        return -1;
    }

    /** Types the address into the Ethernet port's cell of the column; whether the editor took it. */
    private static boolean edit(JTable table, int column, String address) throws Exception {
        boolean[] taken = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(row(table), column);
            ((JTextComponent) table.getEditorComponent()).setText(address);
            // stopCellEditing returns false when the editor refuses the text.
            taken[0] = table.getCellEditor().stopCellEditing();
        });
        return taken[0];
    }
}
