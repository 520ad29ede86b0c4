package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Static Routing tab of the Networking screen, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class StaticRoutingPanelTest {
    @Test
    void theRoutesShowAMulticastNextHopIsRefusedAndAnEditedNextHopAndInterfaceReadBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        JTable table = open(frame);
        assertEquals("127.1.0.0", String.valueOf(table.getValueAt(1, 0)));
        assertEquals("255.255.0.0", String.valueOf(table.getValueAt(1, 1)));
        assertEquals("NCC Port 1", String.valueOf(table.getValueAt(1, 2)));
        assertEquals("127.0.0.2", String.valueOf(table.getValueAt(1, 3)));
        // The default route takes no edits; the other route passes its checks.
        assertEquals(Boolean.FALSE, table.getValueAt(0, 4));
        assertEquals(Boolean.TRUE, table.getValueAt(1, 4));

        // The next hop's editor takes unicast addresses only.
        assertFalse(edit(table, "230.0.0.1"));
        EventQueue.invokeAndWait(() -> table.getCellEditor().cancelCellEditing());
        assertTrue(edit(table, "127.0.0.3"));
        // The interface is chosen from the terminal's interfaces.
        boolean[] chosen = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            chosen[0] = table.editCellAt(1, 2);
            JComboBox choices = (JComboBox) table.getEditorComponent();
            for (int i = 0; i < choices.getItemCount(); i++)
                if (String.valueOf(choices.getItemAt(i)).equals("Maint V.24 Port")) choices.setSelectedIndex(i);
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
        });
        assertTrue(chosen[0]);

        long end = System.currentTimeMillis() + 10000;
        String read;
        do {
            Thread.sleep(500);
            MainFrame again = InformationConfigPanelTest.open("ConfEditNetworking");
            JTable routes = open(again);
            read = routes.getValueAt(1, 3) + " " + routes.getValueAt(1, 2);
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("127.0.0.3 Maint V.24 Port") && System.currentTimeMillis() < end);
        assertEquals("127.0.0.3 Maint V.24 Port", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aNextHopInsideTheRoutesOwnNetworkCanBeTypedAgain() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditNetworking");
        JTable table = open(frame);
        // The editor takes a unicast next hop, though one inside 127.1.0.0/16 fails the row's check.
        assertTrue(edit(table, "127.1.0.5"));
        assertEquals(Boolean.FALSE, table.getValueAt(1, 4));
        // The cell stays open to the correction.
        assertTrue(table.isCellEditable(1, 3));
        assertTrue(edit(table, "127.0.0.2"));
        assertEquals("127.0.0.2", String.valueOf(table.getValueAt(1, 3)));
        assertEquals(Boolean.TRUE, table.getValueAt(1, 4));
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** Selects the tab as the user does and waits for the terminal's routes. */
    private static JTable open(MainFrame frame) throws Exception {
        JTable table = (JTable) InformationConfigPanelTest.find(frame, "StaticRouteTable");
        EventQueue.invokeAndWait(() -> {
            Component tab = table;
            while (!(tab.getParent() instanceof JTabbedPane)) tab = tab.getParent();
            ((JTabbedPane) tab.getParent()).setSelectedComponent(tab);
        });
        long end = System.currentTimeMillis() + 10000;
        while (table.getRowCount() < 2 && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(2, table.getRowCount());
        return table;
    }

    /** Types the next hop into row 1's editor; whether the editor took it. */
    private static boolean edit(JTable table, String nextHop) throws Exception {
        boolean[] taken = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(1, 3);
            ((JTextComponent) table.getEditorComponent()).setText(nextHop);
            taken[0] = table.getCellEditor().stopCellEditing();
        });
        return taken[0];
    }
}
