package unnamed;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.app.TerminalSettings;

/** The Alarm Actions screen, opened as the main window opens it, against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class AlarmActionsTest {
    @Test
    void theTerminalsDestinationIsShownAndAnAddressTypedOverItIsWritten() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfAlarmActions");
        JTextField[] shown = new JTextField[1];
        SecurityScreensTest.await(() -> (shown[0] = shownAddress(frame)) != null && shown[0].getText().equals("10.0.0.5"));
        JTextField address = shown[0];
        // A new address, then Enter: the destination moves and the alarm action table is written.
        EventQueue.invokeAndWait(() -> {
            address.setText("10.0.0.9");
            address.dispatchEvent(new KeyEvent(address, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        long end = System.currentTimeMillis() + 10000;
        RowSource rows;
        do {
            rows = new Scope(new Owner(new DeviceContext(), null)).fetchMany(Attributes2.ALARM_ACTION_ADDRESS, Attributes2.ALARM_ACTION_TARGET);
            rows.addListener(() -> { });
            RowSource read = rows;
            SecurityScreensTest.await(read::hasOutput);
            if ("10.0.0.9".equals(String.valueOf(rows.getValue(0, Attributes2.ALARM_ACTION_ADDRESS)))) break;
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        org.junit.jupiter.api.Assertions.assertEquals("10.0.0.9", String.valueOf(rows.getValue(0, Attributes2.ALARM_ACTION_ADDRESS)));
        org.junit.jupiter.api.Assertions.assertEquals("slot2", String.valueOf(rows.getValue(0, Attributes2.ALARM_ACTION_TARGET)));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void anAlarmCheckedInTheTreeIsSentAsTheDestinationsTriggerAndReadsBackChecked() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfAlarmActions");
        wmt.common.framework.SelectableAlarmNode[] node = new wmt.common.framework.SelectableAlarmNode[1];
        SecurityScreensTest.await(() -> (node[0] = alarmNode(frame)) != null && !node[0].isSelected());
        // The terminal alarm (index 10), the one the stand-in has in use, checked as the tree's editor does; then Send.
        EventQueue.invokeAndWait(() -> node[0].setSelected(true));
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        long end = System.currentTimeMillis() + 10000;
        String ports;
        do {
            RowSource rows = new Scope(new Owner(new DeviceContext(), null)).fetchMany(Attributes2.ALARM_ACTION_PORTS);
            rows.addListener(() -> { });
            SecurityScreensTest.await(rows::hasOutput);
            // The port list "10", shown as its octets.
            ports = String.valueOf(rows.getValue(0, Attributes2.ALARM_ACTION_PORTS));
            if (ports.equals("31 30")) break;
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        org.junit.jupiter.api.Assertions.assertEquals("31 30", ports);
        EventQueue.invokeAndWait(frame::dispose);
        MainFrame again = InformationConfigPanelTest.open(InformationConfigPanelTest.engine(), "ConfAlarmActions");
        SecurityScreensTest.await(() -> (node[0] = alarmNode(again)) != null && node[0].isSelected());
        EventQueue.invokeAndWait(again::dispose);
    }

    /** The first alarm of the shown "These alarms are active" tree (its root is hidden). */
    private static wmt.common.framework.SelectableAlarmNode alarmNode(java.awt.Container root) {
        for (java.awt.Component c : root.getComponents()) {
            if (c instanceof javax.swing.JTree && c.isShowing()) {
                javax.swing.tree.TreeModel model = ((javax.swing.JTree) c).getModel();
                Object top = model.getRoot();
                if (top != null && model.getChildCount(top) > 0 && model.getChild(top, 0) instanceof wmt.common.framework.SelectableAlarmNode)
                    return (wmt.common.framework.SelectableAlarmNode) model.getChild(top, 0);
            }
            wmt.common.framework.SelectableAlarmNode n = c instanceof java.awt.Container ? alarmNode((java.awt.Container) c) : null;
            if (n != null) return n;
        }
        return null;
    }

    /** The selected destination's address field (the screen also holds an empty editor's, hidden). */
    private static JTextField shownAddress(java.awt.Container root) {
        for (java.awt.Component c : root.getComponents()) {
            if ("ipAddressField".equals(c.getName()) && c.isShowing()) return (JTextField) c;
            JTextField f = c instanceof java.awt.Container ? shownAddress((java.awt.Container) c) : null;
            if (f != null) return f;
        }
        return null;
    }
}
