/*
 * Drives the Date / Time screen (ConfEditTime) against the terminal connected by the
 * TerminalStandIn extension. Each test opens the screen with a TerminalSettings engine and waits
 * for the terminal's values to appear. It then makes an edit, either switching the SNTP check box
 * off or choosing a time zone, and applies the bound CircuitNode fetched from the engine's
 * DeviceAgent state. A second screen, opened afresh, must then show the new value. await calls its
 * Callable on the event thread and doubles as a component lookup and a condition wait.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.app.TerminalSettings;
import wmt.common.framework.ComponentContext;

/** The Date / Time screen, opened as the main window opens it, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class TimeSettingsPanelTest {
    @Test
    void theSntpSettingsShowAndSwitchingSntpOffReachesTheTerminal() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        // The engine is kept, so the node applied below belongs to the same models this screen
        // shows.
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditTime");
        // SNTP_STATUS 2 is shown by its SntpStatus name; the SNTP server list is the TableWriter's table.
        JLabel status = (JLabel) InformationConfigPanelTest.find(frame, "statusLabel");
        await(() -> "Time updated from time server".equals(status.getText()));
        // The first JCheckBox in a depth-first walk is taken as the SNTP check box.
        JCheckBox sntp = (JCheckBox) await(() -> checkBox(frame));
        await(sntp::isSelected);

        // The click clears the check box, which starts out selected.
        EventQueue.invokeAndWait(sntp::doClick);
        // The screen's edit is the pending value of the node the screen binds; Send applies it.
        CircuitNode enabled = (CircuitNode) new Scope(((DeviceAgent) engine.getControlTarget()).getState(),
            new HierarchyNode(ComponentContext.TERMINAL)).fetchAll(Attributes2.SNTP_ENABLED);
        assertTrue(enabled.isModified());
        // apply sends the pending value; the wait ends once the node no longer reports modified.
        EventQueue.invokeAndWait(enabled::apply);
        await(() -> !enabled.isModified());

        MainFrame again = InformationConfigPanelTest.open("ConfEditTime");
        JCheckBox read = (JCheckBox) await(() -> checkBox(again));
        JLabel readStatus = (JLabel) InformationConfigPanelTest.find(again, "statusLabel");
        // The check box is only checked after the status label shows a Time text, once the new
        // screen has read from the terminal.
        await(() -> readStatus.getText().startsWith("Time"));
        assertFalse(read.isSelected());
        EventQueue.invokeAndWait(() -> {
            frame.dispose();
            again.dispose();
        });
    }

    @Test
    void aTimeZoneChosenReachesTheTerminal() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditTime");
        TimezoneComboBox zone = (TimezoneComboBox) await(() -> zoneCombo(frame));
        // Etc/GMT-5 is the zone the stub terminal reports first.
        await(() -> "Etc/GMT-5".equals(zone.getSelectedZone().getID()));
        EventQueue.invokeAndWait(() -> zone.setSelectedItem(java.util.TimeZone.getTimeZone("Etc/GMT-7")));
        // The zone choice is sent by applying the node fetched for SNTP_SERVER, and the wait ends
        // once that node is no longer modified.
        CircuitNode server = (CircuitNode) new Scope(((DeviceAgent) engine.getControlTarget()).getState(),
            new HierarchyNode(ComponentContext.TERMINAL)).fetchAll(Attributes2.SNTP_SERVER);
        EventQueue.invokeAndWait(server::apply);
        await(() -> !server.isModified());

        MainFrame again = InformationConfigPanelTest.open("ConfEditTime");
        TimezoneComboBox read = (TimezoneComboBox) await(() -> zoneCombo(again));
        // The reopened screen must show the zone that was chosen.
        await(() -> "Etc/GMT-7".equals(read.getSelectedZone().getID()));
        EventQueue.invokeAndWait(() -> {
            frame.dispose();
            again.dispose();
        });
    }

    private static TimezoneComboBox zoneCombo(Container root) {
        for (Component c : root.getComponents()) {
            // Depth-first, so the first combo box found in a walk of the tree wins.
            if (c instanceof TimezoneComboBox) return (TimezoneComboBox) c;
            TimezoneComboBox found = c instanceof Container ? zoneCombo((Container) c) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static JCheckBox checkBox(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JCheckBox) return (JCheckBox) c;
            JCheckBox found = c instanceof Container ? checkBox((Container) c) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Polls on the event thread until the value is true (or non-null), for 10 seconds. */
    private static Object await(java.util.concurrent.Callable<Object> value) throws Exception {
        // Polls every 50 ms for up to 10 s; do-while makes at least one call even if the deadline
        // has already passed.
        long end = System.currentTimeMillis() + 10000;
        Object[] got = new Object[1];
        do {
            EventQueue.invokeAndWait(() -> {
                try {
                    got[0] = value.call();
                } catch (Exception e) {
                    // The Runnable cannot throw checked exceptions, so they are wrapped;
                    // invokeAndWait then rethrows the wrapped exception as an
                    // InvocationTargetException.
                    throw new IllegalStateException(e);
                }
            });
            // Any non-null result other than Boolean.FALSE ends the wait, so a found component or
            // Boolean.TRUE returns at once, while null or FALSE retries.
            if (got[0] != null && !Boolean.FALSE.equals(got[0])) return got[0];
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // Reached only after the deadline, and it fails with the last null or false result shown.
        assertEquals(Boolean.TRUE, got[0]);
        return got[0];
    }
}
