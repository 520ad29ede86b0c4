package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

/** System / Controls, opened as the main window opens it: the radio link's timed controls read the card, and a time applied reaches it and reads back. */
@ExtendWith(TerminalStandIn.class)
class SystemControlsTest {
    @Test
    void theLinksTimedControlsReadTheCardAndATimeAppliedReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagSystemControls");
        JTree modules = (JTree) ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView.getComponent(0);
        int[] link = new int[1];
        PartsScreenTest.await(() -> (link[0] = link(modules)) >= 0);
        EventQueue.invokeAndWait(() -> modules.setSelectionRow(link[0]));
        // The card's gain control: on, for the one second the stand-in holds.
        PartsScreenTest.await(() -> find(frame, "00:00:01", JLabel.class) != null);

        // Mute (the first timed control) on, always on: its time dialog is modal; the time is applied at once.
        Container[] mute = new Container[1];
        EventQueue.invokeAndWait(() -> mute[0] = find(frame, "timerView", TimerView.class));
        EventQueue.invokeLater(() -> ((AbstractButton) SwingUtilities.getAncestorOfClass(AbstractButton.class,
            find(mute[0], "On", JLabel.class))).doClick());
        for (String button : new String[] {"CONTROL_ALWAYS_ON", "COMMON_OK"}) {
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

    static int link(JTree tree) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            Object item = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == ComponentType.LINK) return i;
        }
        return -1;
    }

    private static AbstractButton anyWindow(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = w.isShowing() ? find(w, text, AbstractButton.class) : null;
            if (b != null) return b;
        }
        return null;
    }

    private static <T extends Component> T find(Container root, String text, Class<T> type) {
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
