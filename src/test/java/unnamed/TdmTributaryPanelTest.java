package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.Timeout;

import wmt.common.app.TerminalSettings;
import wmt.common.framework.ComponentContext;

/**
 * The Circuits screen against the stand-in: the INU (a terminal that is not active) gets the circuit
 * tabs as the main window opens them; an active terminal's mode panel (the TDM tributary panel's
 * standard) is built as its builder does.
 */
@ExtendWith(TerminalStandIn.class)
@TestMethodOrder(MethodOrderer.MethodName.class)
class TdmTributaryPanelTest {
    @Test
    @Timeout(90)
    void theAuxTabsFreeRowConnectsToTheOtherLinksAuxPortsSentAndListedOnTheAuxTabOnly() throws Exception {
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = open(workspace);
        circuits(frame);
        EventQueue.invokeAndWait(() -> find(frame, CircuitTabs.class, t -> true).setSelectedIndex(1));
        // The aux tab lists the first link's aux bundle: its one free row, whose Connects To offers the other link.
        connect(frame, t -> t.getRowCount() == 1, "LINK");
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));
        // A screen opened afresh lists the aux circuit on the aux tab, not among the link's main circuits.
        MainFrame again = open(new Settings2[1]);
        assertEquals(List.of("1 Hilltop E1 1", "2 Hilltop E1 2", "3-4 "), circuits(again));
        EventQueue.invokeAndWait(() -> find(again, CircuitTabs.class, t -> true).setSelectedIndex(1));
        PartsScreenTest.await(() -> circuitNames(again).equals(List.of("1-2 AUXILIARY")));
        assertEquals("LINK 1-2", connectsTo(again, 0));
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    @Timeout(90)
    void theCircuitTabsShowTheTerminalsCircuitsAndTheLinksUseAndARenameIsSentAndReadBack() throws Exception {
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = open(workspace);
        // The link's circuits, then its free ports.
        assertEquals(List.of("1 Hilltop E1 1", "2 Hilltop E1 2", "3-4 "), circuits(frame));
        // The link's circuits in use: two E1 of its four ports.
        PartsScreenTest.await(() -> find(frame, JProgressBar.class, b -> b.getValue() == 4096000 && b.getMaximum() == 8192000) != null);

        // The first circuit renamed as its name editor gives it, then Send; a screen opened afresh reads it.
        EventQueue.invokeAndWait(() -> find(frame, JTable.class, t -> t.getColumnCount() > 5).setValueAt(new CircuitName("Valley E1 1", 1), 0, 5));
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));
        MainFrame again = open(new Settings2[1]);
        PartsScreenTest.await(() -> String.join(",", circuitNames(again)).startsWith("1 Valley E1 1,2 Hilltop E1 2,"));
        // The terminal's circuit table is consistent: no fix is offered, before the Send or after it.
        for (MainFrame shown : new MainFrame[] {frame, again}) {
            EventQueue.invokeAndWait(() -> assertEquals(null, find(shown, JLabel.class, l -> l.isShowing() && "The circuit table is inconsistent".equals(l.getText()))));
        }
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    @Timeout(90)
    void whatIsChosenInTheFreeRowsConnectsToIsACircuitToTheDataCardsFreePortsSentReadBackAndDeleted() throws Exception {
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = open(workspace);
        circuits(frame);
        // The free row (the link's last row) is edited in its Connects To, which offers the ports it may connect to:
        // the data card is among them once its capacity (its ports) is read. The choice ends the edit, as a click does.
        connect(frame, t -> true, "DATA");
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));
        // A screen opened afresh lists the new circuit, from the link's free ports to the data card's first free port, 3.
        MainFrame again = open(workspace);
        PartsScreenTest.await(() -> String.join(",", circuitNames(again)).endsWith(" PRIMARY"));
        assertTrue(connectsTo(again, circuits(again).size() - 1).startsWith("DATA 3"));
        // Its row selected there, Delete, Send: a screen opened afresh lists the link's free ports again.
        EventQueue.invokeAndWait(() -> find(again, JTable.class, t -> t.getColumnCount() > 5).setRowSelectionInterval(2, 2));
        PartsScreenTest.await(() -> find(again, JButton.class, b -> b.getMnemonic() == 'D' && "Delete".equals(b.getText()) && b.isEnabled()) != null);
        EventQueue.invokeAndWait(() -> find(again, JButton.class, b -> b.getMnemonic() == 'D' && "Delete".equals(b.getText())).doClick());
        PartsScreenTest.await(() -> String.join(",", circuitNames(again)).endsWith(",3-4 "));
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));
        MainFrame third = open(new Settings2[1]);
        PartsScreenTest.await(() -> String.join(",", circuitNames(third)).endsWith(",3-4 "));
        EventQueue.invokeAndWait(third::dispose);
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The data card or link a row's circuit connects to, and the port there. */
    private static String connectsTo(Container frame, int row) throws Exception {
        String[] shown = new String[1];
        EventQueue.invokeAndWait(() -> {
            JTable table = find(frame, JTable.class, t -> t.getColumnCount() > 5);
            shown[0] = ((ConnectionPort) table.getValueAt(row, 2)).getCustomName() + " " + table.getValueAt(row, 3);
        });
        return shown[0];
    }

    /** Chooses in the last row of the bundle table that passes the check the Connects To port of that name. */
    private static void connect(MainFrame frame, java.util.function.Predicate<JTable> shown, String name) throws Exception {
        PartsScreenTest.await(() -> {
            JTable table = find(frame, JTable.class, t -> t.getColumnCount() > 5);
            if (table == null || !shown.test(table) || !table.editCellAt(table.getRowCount() - 1, 2)) return false;
            ConnectionPort port = port((JComboBox) table.getEditorComponent(), name);
            if (port == null) table.getCellEditor().cancelCellEditing();
            else ((JComboBox) table.getEditorComponent()).setSelectedItem(port);
            return port != null;
        });
    }

    private static ConnectionPort port(JComboBox bundles, String name) {
        for (int i = 0; i < bundles.getItemCount(); i++)
            if (name.equals(((ConnectionPort) bundles.getItemAt(i)).getCustomName())) return (ConnectionPort) bundles.getItemAt(i);
        return null;
    }

    /** The rows the tabs list once the circuits are read: each one's range and name. */
    private static List<String> circuits(Container frame) throws Exception {
        PartsScreenTest.await(() -> circuitNames(frame).size() >= 3);
        List<String>[] names = new List[1];
        EventQueue.invokeAndWait(() -> names[0] = circuitNames(frame));
        return names[0];
    }

    private static List<String> circuitNames(Container frame) {
        List<String> names = new ArrayList<>();
        JTable table = find(frame, JTable.class, t -> t.getColumnCount() > 5);
        for (int r = 0; table != null && r < table.getRowCount(); r++)
            names.add(table.getValueAt(r, 1) + " " + table.getValueAt(r, 4));
        return names;
    }

    @Test
    @Timeout(90)
    void theSlotBoxDraggedOntoAnotherConnectsTheLinksFreePortsToIt() throws Exception {
        MainFrame frame = open(new Settings2[1]);
        circuits(frame);
        // Pressed on the first link's box, dragged and released over the second link's, as the mouse does it.
        JLabel[] boxes = new JLabel[2];
        PartsScreenTest.await(() -> {
            CircuitDiagramPanel diagram = find(frame, CircuitDiagramPanel.class, d -> true);
            boxes[0] = find(frame, JLabel.class, l -> "RAC Slot 1".equals(l.getText()));
            boxes[1] = find(frame, JLabel.class, l -> "RAC Slot 4".equals(l.getText()));
            return boxes[1] != null && diagram.findCircuitAt(boxes[0], new Point(1, 1)) != null && diagram.findCircuitAt(boxes[1], new Point(1, 1)) != null;
        });
        Point to = SwingUtilities.convertPoint(boxes[1], 1, 1, boxes[0]);
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED}) {
            // Released past the next read of the units' status (every 5 s), which tells the diagram.
            if (id == MouseEvent.MOUSE_RELEASED)
                Thread.sleep(6000);
            EventQueue.invokeAndWait(() -> boxes[0].dispatchEvent(new MouseEvent(boxes[0], id, 0, MouseEvent.BUTTON1_DOWN_MASK,
                id == MouseEvent.MOUSE_PRESSED ? 1 : to.x, id == MouseEvent.MOUSE_PRESSED ? 1 : to.y, 1, false, MouseEvent.BUTTON1)));
        }
        // The link's free ports (3-4) now go to the second link's first two (not sent: the frame's own engine is dropped).
        PartsScreenTest.await(() -> circuitNames(frame).contains("3-4 PRIMARY"));
        assertEquals("LINK 1-2", connectsTo(frame, 2));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    @Timeout(90)
    void theTerminalsStandardShowsAndAChosenOneIsSentAndReadBack() throws Exception {
        Settings2[] workspace = new Settings2[1];
        JFrame frame = openModes(workspace);
        JComboBox standard = standard(frame);
        awaitSelected(standard, "ETSI");

        // Chosen as a user does (the combo is enabled once its choices are read), then Send.
        long end = System.currentTimeMillis() + 10000;
        while (!standard.isEnabled() && System.currentTimeMillis() < end) Thread.sleep(50);
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < standard.getItemCount(); i++)
                if ("ANSI".equals(String.valueOf(standard.getItemAt(i)))) standard.setSelectedIndex(i);
        });
        awaitSelected(standard, "ANSI");
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));

        // A screen opened afresh, with its own engine, reads what the terminal took.
        String read;
        end = System.currentTimeMillis() + 15000;
        do {
            JFrame again = openModes(new Settings2[1]);
            JComboBox shown = standard(again);
            long wait = System.currentTimeMillis() + 5000;
            while (shown.getSelectedItem() == null && System.currentTimeMillis() < wait) Thread.sleep(50);
            read = String.valueOf(shown.getSelectedItem());
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("ANSI") && System.currentTimeMillis() < end);
        assertEquals("ANSI", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static MainFrame open(Settings2[] workspace) throws Exception {
        return open(workspace, settings(), "ConfEditCircuits");
    }

    /** The main window with the screen the key names, over the settings' terminal. */
    static MainFrame open(Settings2[] workspace, TerminalSettings settings, String key) throws Exception {
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(new FrameFactory());
            workspace[0] = new Settings2(frame[0]);
            workspace[0].setTarget(settings.getControlTarget());
            workspace[0].setCache(new ModelCache(new wmt.common.app.PanelFactory(frame[0], settings.getContext(),
                settings.getControlTarget(), settings.getCurrentEntry(), workspace[0])));
            frame[0].setSize(1200, 900);
            frame[0].setVisible(true);
            workspace[0].show(new ComponentKey(key));
        });
        return frame[0];
    }

    /** The mode panel of an active terminal, on the session's scope as the Circuits builder gives it. */
    private static JFrame openModes(Settings2[] workspace) throws Exception {
        TerminalSettings settings = settings();
        JFrame[] frame = new JFrame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = new JFrame();
            workspace[0] = new Settings2(MainFrame.create(new FrameFactory()));
            workspace[0].setTarget(settings.getControlTarget());
            frame[0].add(new CircuitModePanel(true, new Scope(settings.getControlTarget().getState(), ComponentContext.DEFAULT)).getPanel());
            frame[0].setSize(900, 600);
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    private static TerminalSettings settings() throws Exception {
        TerminalSettings settings = new TerminalSettings();
        settings.setAddress(new RemoteService("127.0.0.1"));
        settings.load();
        return settings;
    }

    private static JComboBox standard(Container root) throws Exception {
        JComboBox[] found = new JComboBox[1];
        long end = System.currentTimeMillis() + 15000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> found[0] = search(root));
            if (found[0] == null) Thread.sleep(50);
        }
        return found[0];
    }

    private static JComboBox search(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && "Standard:".equals(((JLabel) c).getText())) return (JComboBox) ((JLabel) c).getLabelFor();
            JComboBox f = c instanceof Container ? search((Container) c) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static <T extends Component> T find(Container root, Class<T> type, java.util.function.Predicate<T> which) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && which.test(type.cast(c))) return type.cast(c);
            T f = c instanceof Container ? find((Container) c, type, which) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void awaitSelected(JComboBox combo, String text) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        String[] shown = new String[1];
        do {
            EventQueue.invokeAndWait(() -> shown[0] = String.valueOf(combo.getSelectedItem()));
            if (text.equals(shown[0])) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertEquals(text, shown[0]);
    }
}
