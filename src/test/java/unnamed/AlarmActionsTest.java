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
        // Typed on to a bad address (10.0.0.30 on the way to 10.0.0.300), then Enter: it stays red and nothing is written.
        EventQueue.invokeAndWait(() -> {
            address.setText("10.0.0.30");
            try {
                address.getDocument().insertString(9, "0", null);
            } catch (javax.swing.text.BadLocationException e) {
                throw new AssertionError(e);
            }
            address.dispatchEvent(new KeyEvent(address, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        Thread.sleep(1500);
        EventQueue.invokeAndWait(() -> org.junit.jupiter.api.Assertions.assertEquals(java.awt.Color.RED, address.getForeground()));
        RowSource before = new Scope(new Owner(new DeviceContext(), null)).fetchMany(Attributes2.ALARM_ACTION_ADDRESS);
        before.addListener(() -> { });
        SecurityScreensTest.await(before::hasOutput);
        org.junit.jupiter.api.Assertions.assertEquals("10.0.0.5", String.valueOf(before.getValue(0, Attributes2.ALARM_ACTION_ADDRESS)));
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
    void anAlarmCheckedInAModulesTreeIsSentAtItsContextAsTheDestinationsTriggerAndReadsBackChecked() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfAlarmActions");
        wmt.common.framework.SelectableAlarmNode[] node = new wmt.common.framework.SelectableAlarmNode[1];
        SecurityScreensTest.await(() -> (node[0] = alarmNode(frame, "Data")) != null && !node[0].isSelected());
        // The data card's group alarm (index 6, in use at its slot 2), checked as the tree's editor does; then Send.
        EventQueue.invokeAndWait(() -> node[0].setSelected(true));
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        long end = System.currentTimeMillis() + 10000;
        String ports;
        do {
            RowSource rows = new Scope(new Owner(new DeviceContext(), null), wmt.common.framework.ComponentContext.of("2")).fetchMany(Attributes2.ALARM_ACTION_PORTS);
            rows.addListener(() -> { });
            SecurityScreensTest.await(rows::hasOutput);
            // The port list "6", shown as its octets, in the card's own alarm action rows.
            ports = String.valueOf(rows.getValue(0, Attributes2.ALARM_ACTION_PORTS));
            if (ports.equals("36")) break;
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        org.junit.jupiter.api.Assertions.assertEquals("36", ports);
        EventQueue.invokeAndWait(frame::dispose);
        MainFrame again = InformationConfigPanelTest.open(InformationConfigPanelTest.engine(), "ConfAlarmActions");
        SecurityScreensTest.await(() -> (node[0] = alarmNode(again, "Data")) != null && node[0].isSelected());
        EventQueue.invokeAndWait(again::dispose);
    }

    @Test
    void aRefreshWhileTheModulesArePreparedLeavesTheScreenFilled() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        DeviceAgent agent = (DeviceAgent) engine.getControlTarget();
        DependentServiceModel modules = (DependentServiceModel) agent.getModel(ComponentKind.DEPENDENT_SERVICES, ColorKey.DEFAULT, false);
        // Refresh's renewal once the modules' preparation has started its worker (it tells its progress as it starts it):
        // renewed, the modules lost the baseline the worker's end diffs against, threw and were never ready (the screen grey).
        java.util.concurrent.atomic.AtomicBoolean once = new java.util.concurrent.atomic.AtomicBoolean();
        modules.addListener(e -> { if (!modules.isServiceReady() && once.compareAndSet(false, true)) EventQueue.invokeLater(agent::renewClientModels); });
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfAlarmActions");
        SecurityScreensTest.await(() -> once.get() && shownAddress(frame) != null && shownAddress(frame).getText().equals("10.0.0.5"));
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The root alarm of a module's tree in the shown "These alarms are active" tree (its root is hidden; each module's tree is under it, named after the module). */
    private static wmt.common.framework.SelectableAlarmNode alarmNode(java.awt.Container root, String module) {
        for (java.awt.Component c : root.getComponents()) {
            if (c instanceof javax.swing.JTree && c.isShowing()) {
                javax.swing.tree.TreeModel model = ((javax.swing.JTree) c).getModel();
                Object top = model.getRoot();
                for (int i = 0; top != null && i < model.getChildCount(top); i++)
                    if (model.getChild(top, i) instanceof wmt.common.framework.SelectableAlarmNode && module.equals(model.getChild(top, i).toString()))
                        return (wmt.common.framework.SelectableAlarmNode) model.getChild(top, i);
            }
            wmt.common.framework.SelectableAlarmNode n = c instanceof java.awt.Container ? alarmNode((java.awt.Container) c, module) : null;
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
