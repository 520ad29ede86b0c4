package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentContext;

/** The Lock Out screen against the terminal stand-in: its boot time read, edited, refused and written back. */
@ExtendWith(TerminalStandIn.class)
class LockOutBootPanelTest {
    @Test
    void theBootTimeShownIsTheTerminalsAndAnEditWithinRangeIsWrittenBack() throws Exception {
        // As LockOutPanelBuilder builds it: over the session's scope of the default context.
        Owner owner = new Owner(new DeviceContext(), null);
        LockOutBootPanel panel = new LockOutBootPanel(new Scope(owner, ComponentContext.DEFAULT));
        // The screen reads its value only while it shows (Binder2).
        JFrame frame = show(panel.getPanel());
        JTextField field = find(panel.getPanel());
        awaitText(field, "60");

        // An empty entry and 3601 are both refused: the field falls back to 60.
        enter(field, "");
        awaitText(field, "60");
        enter(field, "3601");
        awaitText(field, "60");
        // The same request the screen makes, so the same node.
        CircuitNode value = (CircuitNode) new Scope(owner, ComponentContext.DEFAULT).fetch(Attributes2.LOCK_OUT_BOOT_TIME);
        // Refused entries leave the node unmodified.
        assertFalse(value.isModified());

        enter(field, "120");
        // An accepted entry stays a pending edit until applied.
        assertTrue(value.isModified());
        // Send (the main window's FileCommitAll) writes the session's pending edits.
        owner.applyAll();
        // The node stops being modified once the write has gone through; the loop gives up after
        // 10 seconds without failing, and the read-back below is the check.
        long end = System.currentTimeMillis() + 10000;
        while (value.isModified() && System.currentTimeMillis() < end) Thread.sleep(50);

        // A new Owner gives a separate session, so the value is read from the terminal, not from
        // the first session's node.
        LockOutBootPanel again = new LockOutBootPanel(new Scope(new Owner(new DeviceContext(), null), ComponentContext.DEFAULT));
        JFrame frame2 = show(again.getPanel());
        awaitText(find(again.getPanel()), "120");
        SwingUtilities.invokeAndWait(() -> {
            frame.dispose();
            frame2.dispose();
        });
    }

    private static JFrame show(JPanel panel) throws Exception {
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].add(panel);
            frame[0].pack();
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    private static void enter(JTextField field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            // Fires the field's action listeners as pressing Enter would, committing the text.
            field.postActionEvent();
        });
    }

    private static void awaitText(JTextField field, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String[] shown = new String[1];
        do {
            SwingUtilities.invokeAndWait(() -> shown[0] = field.getText());
            if (text.equals(shown[0])) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // On timeout the assertion reports the last text seen.
        assertEquals(text, shown[0]);
    }

    /**
     * Depth-first search returning the first JTextField, the component itself included, or null.
     */
    private static JTextField find(Component component) {
        if (component instanceof JTextField) return (JTextField) component;
        if (component instanceof Container)
            for (Component child : ((Container) component).getComponents()) {
                JTextField field = find(child);
                if (field != null) return field;
            }
        return null;
    }
}
