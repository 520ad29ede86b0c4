package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

/** System / Controls, opened as the main window opens it: the radio link's timed controls read the card, and a time applied reaches it and reads back; the Ethernet card's view reads its MAC table. */
@ExtendWith(TerminalStandIn.class)
class SystemControlsTest {
    @Test
    void theLinksTimedControlsReadTheCardAndATimeAppliedReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagSystemControls");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] link = new int[1];
        PartsScreenTest.await(() -> (link[0] = link(modules)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(link[0])));
        // The card's gain control: on, for the one second the stand-in holds.
        PartsScreenTest.await(() -> find(frame, "00:00:01", JLabel.class) != null);

        // Mute (the first timed control) on, always on: its time dialog is modal; the time is applied at once.
        Container[] mute = new Container[1];
        EventQueue.invokeAndWait(() -> mute[0] = find(frame, "timerView", TimerView.class));
        EventQueue.invokeLater(() -> ((AbstractButton) SwingUtilities.getAncestorOfClass(AbstractButton.class,
            find(mute[0], "On", JLabel.class))).doClick());
        for (String button : new String[] {Localizer.get("CONTROL_ALWAYS_ON"), Localizer.get("COMMON_OK")}) {
            PartsScreenTest.await(() -> anyWindow(button) != null && anyWindow(button).isEnabled());
            EventQueue.invokeLater(() -> anyWindow(button).doClick());
        }
        // The terminal holds it (-1: always on), read afresh, and the screen shows it read back.
        String held = null;
        for (long end = System.currentTimeMillis() + 10000; !"-1".equals(held) && System.currentTimeMillis() < end; )
            held = read(Attributes2.MUTE_STATUS);
        assertEquals("-1", held);
        PartsScreenTest.await(() -> find(mute[0], "Always On", JLabel.class) != null);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theEthernetCardsViewDrawsItsEnabledPortsAndItsMacTableListsTheSnapshotReadFromTheCard() throws Exception {
        wmt.common.app.TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "DiagSystemControls");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] ethernet = new int[1];
        PartsScreenTest.await(() -> (ethernet[0] = row(modules, ComponentType.ETHERNET_TRIBUTARY)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(ethernet[0])));
        // The Ethernet view's two tabs: the port diagram draws the card's enabled ports and channel (P1, P2, C1, not P3); the MAC table lists
        // the card's snapshot with the port each address was learnt on.
        JTabbedPane[] tabs = new JTabbedPane[1];
        PartsScreenTest.await(() -> (tabs[0] = find(frame, "MAC Address Table")) != null);
        PartsScreenTest.await(() -> find(tabs[0], "P1", JLabel.class) != null && find(tabs[0], "P2", JLabel.class) != null
            && find(tabs[0], "C1", JLabel.class) != null);
        assertNull(find(tabs[0], "P3", JLabel.class));
        // Shown, not edited: Send writes nothing, and the card's ODU1_ID rows stay as it holds them (1).
        Thread.sleep(1000);
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        Thread.sleep(1500);
        for (int row = 1; row <= 7; row++) {
            ProtocolObject odu = ObjectDefinitions.createObjectType(Attributes2.ODU1_ID, new VersionNumber(row), DatabaseContext.forContext("3", false));
            wmt.common.framework.ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(odu), RequestMode.of(RequestType.GET), 10000);
            assertEquals("1", String.valueOf(ObjectDefinitions.readObjectValue(odu, Attributes2.ODU1_ID)), "ODU1_ID " + row);
        }
        EventQueue.invokeAndWait(() -> tabs[0].setSelectedIndex(tabs[0].indexOfTab("MAC Address Table")));
        PartsScreenTest.await(() -> rows(frame).contains("00:A0:C9:1E:2F:3A Port 1") && rows(frame).contains("00:A0:C9:1E:2F:3B Port 2"));
        EventQueue.invokeAndWait(frame::dispose);
    }

    static int link(ComponentTree tree) {
        return row(tree, ComponentType.LINK);
    }

    private static int row(ComponentTree tree, ComponentType type) {
        for (int i = 0; i < tree.getModules().size(); i++) {
            Object item = tree.getModules().get(i);
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == type) return i;
        }
        return -1;
    }

    /** The tabbed pane holding a tab of that title. */
    private static JTabbedPane find(Container root, String title) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).indexOfTab(title) >= 0) return (JTabbedPane) c;
            JTabbedPane found = c instanceof Container ? find((Container) c, title) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The rows of the showing tables, each its cells' texts. */
    private static java.util.List<String> rows(Container root) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof JTable && c.isShowing())
                for (int r = 0; r < ((JTable) c).getRowCount(); r++) {
                    StringBuilder row = new StringBuilder();
                    for (int k = 0; k < ((JTable) c).getColumnCount(); k++)
                        row.append(k == 0 ? "" : " ").append(((JTable) c).getValueAt(r, k));
                    rows.add(row.toString());
                }
            if (c instanceof Container) rows.addAll(rows((Container) c));
        }
        return rows;
    }

    static AbstractButton anyWindow(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = w.isShowing() ? find(w, text, AbstractButton.class) : null;
            if (b != null) return b;
        }
        return null;
    }

    static <T extends Component> T find(Container root, String text, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing()
                && (text.equals(c.getName()) || text.equals(c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null)))
                return type.cast(c);
            T found = c instanceof Container ? find((Container) c, text, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The radio card's value (slot 1), read afresh from the terminal. */
    private static String read(ColumnInfo column) {
        CircuitNode value = (CircuitNode) new Owner(new DeviceContext(), null).resolve(ServiceRequest.create(ComponentContext.of("1"), column));
        value.addListener(() -> { });
        long end = System.currentTimeMillis() + 5000;
        while (!value.hasOutput() && System.currentTimeMillis() < end) Thread.onSpinWait();
        return value.hasOutput() ? String.valueOf(value.getValue()) : null;
    }
}
