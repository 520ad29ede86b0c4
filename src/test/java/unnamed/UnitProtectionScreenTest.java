package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wmt.common.framework.ProtectionType;

/**
 * Unit Protection, opened as the main window opens it, against the stand-in started as an IDU, the primary unit of a
 * protected pair (XVFB=1): the pair's units and protection type show, and the Tx path locked to the secondary unit
 * reaches the terminal and reads back.
 */
class UnitProtectionScreenTest {
    @BeforeAll
    static void connect() throws Exception {
        TerminalModelTest.connect("--model", "IDU 300");
    }

    @AfterAll
    static void disconnect() throws Exception {
        TerminalModelTest.disconnect();
    }

    @Test
    void thePairsUnitsShowAndTheTxPathLockedToTheSecondaryUnitReachesTheTerminalAndReadsBack() throws Exception {
        wmt.common.app.TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditUnitProtection");
        PartsScreenTest.await(() -> field(frame, "127.0.0.1 (This Unit)") && field(frame, "127.0.0.2 (Partner Unit)")
            && field(frame, ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE.toString()));

        // The Tx control (the first timed control) to Secondary, always: its time dialog is modal; then Send.
        TimerView tx = tx(frame);
        EventQueue.invokeLater(() -> ((AbstractButton) SwingUtilities.getAncestorOfClass(AbstractButton.class,
            SystemControlsTest.find(tx, ProtectionMode2.SECONDARY.toString(), JLabel.class))).doClick());
        for (String button : new String[] {Localizer.get("CONTROL_ALWAYS_ON"), Localizer.get("COMMON_OK")}) {
            PartsScreenTest.await(() -> SystemControlsTest.anyWindow(button) != null && SystemControlsTest.anyWindow(button).isEnabled());
            EventQueue.invokeLater(() -> SystemControlsTest.anyWindow(button).doClick());
        }
        PartsScreenTest.await(() -> tx.onOffButton.getState() == ProtectionMode2.SECONDARY);
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);

        // The terminal's link holds it (2: Secondary), and a screen opened afresh shows it.
        ColumnInfo control = ObjectDefinitions.getInstance().getObject("TX_CONTROL");
        String held = null;
        for (long end = System.currentTimeMillis() + 10000; !"2".equals(held) && System.currentTimeMillis() < end; Thread.sleep(200)) {
            ProtocolObject object = ObjectDefinitions.createObjectType(control, new VersionNumber(), DatabaseContext.forContext("LINK", false));
            assertFalse(wmt.common.framework.ConnectionManager.getInstance().getConnection()
                .sendAndWait(new Transaction(object), RequestMode.of(RequestType.GET), 10000).isValid());
            held = String.valueOf(ObjectDefinitions.readObjectValue(object, control));
        }
        assertEquals("2", held);
        MainFrame again = InformationConfigPanelTest.open("ConfEditUnitProtection");
        PartsScreenTest.await(() -> field(again, "127.0.0.1 (This Unit)"));
        TimerView read = tx(again);
        PartsScreenTest.await(() -> read.onOffButton.getState() == ProtectionMode2.SECONDARY);
        // The unit's tab opens on a click with no error on the event thread (the Tx Modulation control's choices are unread).
        javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, read);
        EventQueue.invokeAndWait(() -> tabs.dispatchEvent(new java.awt.event.MouseEvent(tabs, java.awt.event.MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK, tabs.getBoundsAt(1).x + 5, tabs.getBoundsAt(1).y + 5, 1, false,
            java.awt.event.MouseEvent.BUTTON1)));
        assertEquals(1, tabs.getSelectedIndex());
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The Tx control: the first showing timed control of the Unit Protection tab. */
    private static TimerView tx(Container root) throws Exception {
        TimerView[] found = {null};
        PartsScreenTest.await(() -> (found[0] = SystemControlsTest.find(root, "timerView", TimerView.class)) != null);
        return found[0];
    }

    /** Whether a showing text field holds that text. */
    private static boolean field(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTextField && c.isShowing() && text.equals(((JTextField) c).getText())) return true;
            if (c instanceof Container && field((Container) c, text)) return true;
        }
        return false;
    }
}
