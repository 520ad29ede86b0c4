/*
 * Tests the ConfEditPlugins screen against the terminal TerminalStandIn provides, and also tests
 * SortedTableModel and ColumnTablePanel on their own. The screen tests find a module in the
 * ComponentTree by type and slot, choose it on the event thread, and poll with
 * PartsScreenTest.await until the view shows the expected controls or values. Some tests send
 * changes with applyAll on the DeviceAgent's state. held then reads the terminal's cfg-active page
 * over HTTP to see what reached the card. The remaining helpers walk the Swing component tree
 * depth-first.
 */
package unnamed;

import java.awt.EventQueue;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.app.TerminalSettings;
import wmt.common.framework.ObjectDefinitionsManager;

/** Plug-ins, opened as the main window opens it: the stand-in's cards are its modules, and the module chosen shows its view and what it reads. */
@ExtendWith(TerminalStandIn.class)
class PluginsScreenTest {
    @Test
    void theCardsAreListedBySlotAndTheChosenModuleShowsWhatItReads() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        // The radio card's link in slot 1, the data card's tributaries in slot 2, the Ethernet card in slot 3 (listed once
        // its drift has a value), and the terminal.
        int[] link = new int[1], data = new int[1], terminal = new int[1];
        // The non-short-circuit & makes every poll assign all three rows and run all four
        // searches; with && a failed earlier search would skip the later assignments and leave a
        // stale index.
        PartsScreenTest.await(() -> (link[0] = row(modules, ComponentType.LINK, 1)) >= 0 & (data[0] = row(modules, ComponentType.DATA_NSM, 2)) >= 0
            & (terminal[0] = row(modules, ComponentType.TERMINAL, 0)) >= 0 & PartsScreenTest.unit(modules, 3) >= 0);

        // The data card's view lists the plug-ins it has loaded, as the stand-in holds them at its slot.
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(data[0])));
        // The data card's view must show a table cell reading E1 Tributary.
        PartsScreenTest.await(() -> cell(frame, "E1 Tributary"));
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(link[0])));
        // The link's row must bring up a LinkPluginConfigView.
        PartsScreenTest.await(() -> showing(frame, LinkPluginConfigView.class));
        // The terminal is no plug-in: the screen says so.
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(terminal[0])));
        // The link view must be gone as well, not just a LabeledIconPanel added.
        PartsScreenTest.await(() -> !showing(frame, LinkPluginConfigView.class) && showing(frame, LabeledIconPanel.class));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theRadioCardsPeerPolarityChosenReachesTheCardAndStaysShownAfterARefresh() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] link = new int[1];
        PartsScreenTest.await(() -> (link[0] = row(modules, ComponentType.LINK, 1)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(link[0])));
        // Waits until the peer combo, the one whose parent is a PolarizationPanel, shows VERTICAL
        // as read from the card.
        PartsScreenTest.await(() -> find(frame, javax.swing.JComboBox.class, b -> b.getParent() instanceof PolarizationPanel
            && b.isShowing() && b.getSelectedItem() == PeerPolarity.VERTICAL) != null);
        // The same search without the value check keeps a reference that the later steps reuse
        // across resets.
        javax.swing.JComboBox peer = find(frame, javax.swing.JComboBox.class, b -> b.getParent() instanceof PolarizationPanel && b.isShowing());
        EventQueue.invokeAndWait(() -> peer.setSelectedItem(PeerPolarity.HORIZONTAL));
        // held looks up context 1, name PEER_POLARITY, instance 0; HORIZONTAL must arrive as 1.
        PartsScreenTest.await(() -> "1".equals(held("1 PEER_POLARITY 0")));
        // Refresh resets the screen's views; the choice, which the card holds, stays shown.
        EventQueue.invokeAndWait(() -> find(frame, LinkPluginConfigView.class, v -> true).onReset());
        PartsScreenTest.await(() -> peer.getSelectedItem() == PeerPolarity.HORIZONTAL);
        // None too: the row stays shown, so another polarity can be chosen again.
        EventQueue.invokeAndWait(() -> peer.setSelectedItem(PeerPolarity.NONE));
        // NONE must arrive as 0.
        PartsScreenTest.await(() -> "0".equals(held("1 PEER_POLARITY 0")));
        // Calls onReset directly, on the event thread, on the first LinkPluginConfigView found, as
        // the earlier reset does.
        EventQueue.invokeAndWait(() -> find(frame, LinkPluginConfigView.class, v -> true).onReset());
        PartsScreenTest.await(() -> peer.isShowing() && peer.getSelectedItem() == PeerPolarity.NONE);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void controlsGreyedByTheirOwnRuleStayGreyedAfterARefresh() throws Exception {
        // A one-element array passed to open; afterwards its Settings2 takes the FileRefreshAll
        // action.
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = TdmTributaryPanelTest.open(workspace, InformationConfigPanelTest.engine(), "ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] link = new int[1], card = new int[1];
        // The & again assigns both rows on every poll.
        PartsScreenTest.await(() -> (link[0] = row(modules, ComponentType.LINK, 1)) >= 0 & (card[0] = row(modules, ComponentType.ETHERNET_TRIBUTARY, 3)) >= 0);
        // Use ATPC (the stand-in's link modulation offers none) and the DPP VLAN mode (its licence feature is off) stay greyed by their own rules.
        for (Object[] control : new Object[][] {{link, "Enable"}, {card, "DPP VLAN"}}) {
            // control[0] is the int[] that the await above filled, read only now.
            EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(((int[]) control[0])[0])));
            javax.swing.AbstractButton[] box = new javax.swing.AbstractButton[1];
            // The button is found by its label among showing buttons, and this same reference is
            // checked after the refresh.
            PartsScreenTest.await(() -> (box[0] = find(frame, javax.swing.AbstractButton.class, b -> b.isShowing() && control[1].equals(b.getText()))) != null);
            EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
            // A fixed 3 s pause lets the refresh run, then a single check follows instead of a
            // poll.
            Thread.sleep(3000);
            // The label names the failing control in the assertion message.
            assertFalse(box[0].isEnabled(), (String) control[1]);
        }
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theEthernetCardsPortSettingsAreReadFromTheCardAndThoseChangedAndSentReachIt() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] card = new int[1];
        PartsScreenTest.await(() -> (card[0] = row(modules, ComponentType.ETHERNET_TRIBUTARY, 3)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(card[0])));
        // The bridge port view reads the card's ports (port 1 at 100 Mbps full duplex, port 4 off), its frame size and options.
        javax.swing.JTable ports = (javax.swing.JTable) InformationConfigPanelTest.find(frame, "portTable");
        javax.swing.AbstractButton flow = (javax.swing.AbstractButton) InformationConfigPanelTest.find(frame, "flowControlCheck");
        javax.swing.JSpinner frameSize = (javax.swing.JSpinner) InformationConfigPanelTest.find(frame, "MaxPacketSizeSpinner");
        // Column 2 is the enabled box and column 4 the duplex speed; row 0 is port 1 and row 3 is
        // port 4. Flow control must be unticked but enabled, and the frame size must be 1518.
        PartsScreenTest.await(() -> ports.getRowCount() == 4 && ports.getValueAt(0, 4) == EthernetPortDuplexSpeed.FULL_100
            && Boolean.FALSE.equals(ports.getValueAt(3, 2)) && !flow.isSelected() && flow.isEnabled()
            && ((Number) frameSize.getValue()).intValue() == 1518);
        // A port that is off takes no speed; flow control on, port 3 on and port 2 at 10 Mbps full duplex are sent.
        assertFalse(ports.isCellEditable(3, 4));
        // Port 4 (row 3) is off, so its speed cell must refuse edits before any change; below, row
        // 2 is port 3 and row 1 is port 2.
        EventQueue.invokeAndWait(() -> {
            flow.doClick();
            ports.setValueAt(Boolean.TRUE, 2, 2);
            ports.setValueAt(EthernetPortDuplexSpeed.FULL_10, 1, 4);
        });
        // Sends the pending changes through applyAll on the DeviceAgent's state, on the event
        // thread.
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        // Context 3 is the card's slot, and instances count ports from 1: row 2's box is ENABLED
        // 3, and row 1's speed and duplex are instance 2. FULL_10 reaches the card as speed 1 and
        // duplex 2.
        PartsScreenTest.await(() -> "1".equals(held("3 FLOW_CONTROL 0")) && "true".equals(held("3 ENABLED 3"))
            && "1".equals(held("3 PORT_SPEED 2")) && "2".equals(held("3 PORT_DUPLEX 2")));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aPortsEnabledBoxChangedFirstAfterComingBackReachesTheCard() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = TdmTributaryPanelTest.open(workspace, engine, "ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] card = new int[1];
        PartsScreenTest.await(() -> (card[0] = row(modules, ComponentType.ETHERNET_TRIBUTARY, 3)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(card[0])));
        javax.swing.JTable ports = (javax.swing.JTable) InformationConfigPanelTest.find(frame, "portTable");
        // Port 2 (row 1) starts ticked.
        PartsScreenTest.await(() -> ports.getRowCount() == 4 && Boolean.TRUE.equals(ports.getValueAt(1, 2)));
        // Another screen and back: the card's view shows again, and port 2 unticked and sent reaches the card.
        EventQueue.invokeAndWait(() -> workspace[0].show(new ComponentKey("DiagTerminalSummary")));
        EventQueue.invokeAndWait(() -> workspace[0].show(new ComponentKey("ConfEditPlugins")));
        PartsScreenTest.await(() -> ports.isShowing() && ports.getRowCount() == 4);
        EventQueue.invokeAndWait(() -> ports.setValueAt(Boolean.FALSE, 1, 2));
        // A fixed 3 s pause follows the edit, then applyAll sends it.
        Thread.sleep(3000);
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        // Both the table and the terminal's 3 ENABLED 2 must read false.
        PartsScreenTest.await(() -> Boolean.FALSE.equals(ports.getValueAt(1, 2)) && "false".equals(held("3 ENABLED 2")));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theEthernetCardsPriorityMappingReadsTheModesItOffersAndItsPriorityTables() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] card = new int[1];
        PartsScreenTest.await(() -> (card[0] = row(modules, ComponentType.ETHERNET_TRIBUTARY, 3)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(card[0])));
        // Waits for a tabbed pane with a Priority Mapping tab, then searches again inside
        // invokeAndWait to select it, because the await keeps no result.
        PartsScreenTest.await(() -> find(frame, javax.swing.JTabbedPane.class, t -> t.indexOfTab("Priority Mapping") >= 0) != null);
        EventQueue.invokeAndWait(() -> {
            javax.swing.JTabbedPane tabs = find(frame, javax.swing.JTabbedPane.class, t -> t.indexOfTab("Priority Mapping") >= 0);
            tabs.setSelectedIndex(tabs.indexOfTab("Priority Mapping"));
        });
        // The five modes the card offers; DiffServ code points 16-31 at internal priority 1, 802.1p priority 6 at 3.
        PartsScreenTest.await(() -> priority(frame, 64, 16) == 1 && priority(frame, 8, 6) == 3
            && find(frame, javax.swing.JComboBox.class, b -> b.getItemCount() >= 5 && "DiffServ then 802.1p".equals(String.valueOf(b.getItemAt(4)))) != null);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aSortedTableShowsItsRowsStillWhenTheSourceGainsARowBeforeThem() {
        javax.swing.table.DefaultTableModel source = new javax.swing.table.DefaultTableModel(0, 1);
        SortedTableModel sorted = new SortedTableModel(source);
        // Sorting is set while the source is empty, so every row reaches the sorted model as an
        // event.
        sorted.sortBy(0);
        source.addRow(new Object[] {"b"});
        source.addRow(new Object[] {"c"});
        // Inserting at 0 shifts b and c to source rows 1 and 2; the sorted view must follow the
        // shift and still read a, b, c.
        source.insertRow(0, new Object[] {"a"});
        assertEquals(java.util.List.of("a", "b", "c"), java.util.List.of(sorted.getValueAt(0, 0), sorted.getValueAt(1, 0), sorted.getValueAt(2, 0)));
    }

    @Test
    void aSortedTableShowsItsRowsStillWhenTheSourceLosesARowBeforeThem() {
        javax.swing.table.DefaultTableModel source = new javax.swing.table.DefaultTableModel(0, 1);
        SortedTableModel sorted = new SortedTableModel(source);
        sorted.sortBy(0);
        for (String type : new String[] {"c", "a", "b"}) source.addRow(new Object[] {type});
        // Removing c (source row 0) moves a and b down to rows 0 and 1, which the sorted view must
        // still map.
        source.removeRow(0);
        assertEquals(java.util.List.of("a", "b"), java.util.List.of(sorted.getValueAt(0, 0), sorted.getValueAt(1, 0)));
    }

    @Test
    void aTableSortedAfterItHasRowsPlacesARowAddedLaterByItsValue() {
        javax.swing.table.DefaultTableModel source = new javax.swing.table.DefaultTableModel(new Object[][] {{"b"}, {"c"}}, new Object[] {"Type"});
        SortedTableModel sorted = new SortedTableModel(source);
        // Here sortBy runs after b and c exist; a then arrives as source row 2 and must sort
        // first.
        sorted.sortBy(0);
        source.addRow(new Object[] {"a"});
        assertEquals(java.util.List.of("a", "b", "c"), java.util.List.of(sorted.getValueAt(0, 0), sorted.getValueAt(1, 0), sorted.getValueAt(2, 0)));
    }

    @Test
    void aValueSetSelectedOnASortedTableSelectsTheRowShowingIt() throws Exception {
        ColumnKey type = new SimpleColumnKey("type", false);
        ColumnTablePanel panel = new ColumnTablePanel(null, new MappedTable(true, java.util.Map.of(type, new ConstantValue("b")),
            java.util.Map.of(type, new ConstantValue("a"))), true, -1, true, true);
        javax.swing.JFrame frame = new javax.swing.JFrame();
        EventQueue.invokeAndWait(() -> {
            panel.addColumn(new TextColumn("Type", type));
            // The filter matches a row when the selected value equals its cell value.
            panel.setFilter((column, selected, value) -> selected.equals(value));
            frame.add(panel.getComponent());
            frame.pack();
            frame.setVisible(true);
        });
        // Waits for both rows before selecting.
        PartsScreenTest.await(() -> panel.getTable().getRowCount() == 2);
        // Selects by value in column 0; the selected view row must show b wherever the table
        // places it.
        EventQueue.invokeAndWait(() -> panel.setSelectedValue(0, "b"));
        assertEquals("b", panel.getTable().getValueAt(panel.getTable().getSelectedRow(), 0));
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The internal priority's code in that row of the priority table of that many rows, or -1. */
    private static int priority(java.awt.Container frame, int rows, int row) {
        // Takes the first table anywhere in the frame with that many rows and exactly two columns,
        // showing or not; column 1 holds an EncodedEnum. So priority(frame, 64, 16) reads row 16
        // of the DiffServ table and priority(frame, 8, 6) reads row 6 of the 802.1p table.
        javax.swing.JTable table = find(frame, javax.swing.JTable.class, t -> t.getRowCount() == rows && t.getColumnCount() == 2);
        return table == null ? -1 : ((EncodedEnum) table.getValueAt(row, 1)).getEncoding();
    }

    /**
     * Searches depth-first in component order, testing a container before its children; returns
     * the first component of the type that passes the test, or null.
     */
    private static <T extends java.awt.Component> T find(java.awt.Container root, Class<T> type, java.util.function.Predicate<T> test) {
        for (java.awt.Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
            T found = c instanceof java.awt.Container ? find((java.awt.Container) c, type, test) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** A value as the stand-in holds it (its cfg-active page), by its context, name and instance. */
    static String held(String object) {
        // Reads the whole page on every call, at the port ObjectDefinitionsManager reports; any
        // failure, including an unreachable page, becomes an IllegalStateException.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + ObjectDefinitionsManager.getInstance().getPort() + "/cfg-active").openStream()) {
            // The trailing space keeps the key 3 ENABLED 2 from matching a line for 3 ENABLED 20;
            // the rest of the line, trimmed, is the value.
            for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\n"))
                if (line.startsWith(object + " ")) return line.substring(object.length()).trim();
            // Returns null when no line has the key, so awaits on it keep polling.
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row of the module of that type whose first location is the slot, or -1. */
    private static int row(ComponentTree tree, ComponentType type, int slot) {
        for (int i = 0; i < tree.getModules().size(); i++) {
            Object item = tree.getModules().get(i);
            // Only the slot of the first physical location counts.
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == type
                && ((ConfigurableComponent) item).getPhysicalLocations()[0].getSlotNumber() == slot) return i;
        }
        return -1;
    }

    private static boolean showing(java.awt.Container root, Class type) {
        for (java.awt.Component c : root.getComponents()) {
            // Returns true when any descendant of the type is showing, not only the first one
            // found.
            if (type.isInstance(c) && c.isShowing()) return true;
            if (c instanceof java.awt.Container && showing((java.awt.Container) c, type)) return true;
        }
        return false;
    }

    /** Whether a table showing holds the text in a cell. */
    private static boolean cell(java.awt.Container root, String text) {
        for (java.awt.Component c : root.getComponents()) {
            if (c instanceof javax.swing.JTable && c.isShowing()) {
                javax.swing.JTable table = (javax.swing.JTable) c;
                // Compares every cell as String.valueOf its value, so a null cell matches only the
                // text null.
                for (int r = 0; r < table.getRowCount(); r++)
                    for (int k = 0; k < table.getColumnCount(); k++)
                        if (text.equals(String.valueOf(table.getValueAt(r, k)))) return true;
            }
            if (c instanceof java.awt.Container && cell((java.awt.Container) c, text)) return true;
        }
        return false;
    }
}
