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

/** System / Controls, opened as the main window opens it: the radio link's diagnostic controls read the card and a loopback applied reaches it. */
@ExtendWith(TerminalStandIn.class)
class SystemControlsTest {
    @Test
    void theLinksControlsReadTheCardAndALoopbackAppliedReachesIt() throws Exception {
        wmt.common.app.TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "DiagSystemControls");
        JTree modules = (JTree) ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView.getComponent(0);
        int[] link = new int[1];
        PartsScreenTest.await(() -> (link[0] = link(modules)) >= 0);
        EventQueue.invokeAndWait(() -> modules.setSelectionRow(link[0]));
        // The card's gain control: on, for the one second the stand-in holds.
        PartsScreenTest.await(() -> find(frame, "00:00:01", JLabel.class) != null);

        // A radio-facing loopback, always on (its time dialog is modal), then Send (the main window's FileCommitAll).
        EventQueue.invokeLater(() -> ((AbstractButton) SwingUtilities.getAncestorOfClass(AbstractButton.class,
            find(frame, "Radio Facing", JLabel.class))).doClick());
        for (String button : new String[] {"CONTROL_ALWAYS_ON", "COMMON_OK"}) {
            PartsScreenTest.await(() -> anyWindow(button) != null && anyWindow(button).isEnabled());
            EventQueue.invokeLater(() -> anyWindow(button).doClick());
        }
        EventQueue.invokeAndWait(() -> ((DeviceAgent) engine.getControlTarget()).getState().applyAll());
        // The loopback's type, and its time (-1: always on), as the terminal holds them now.
        String held = null;
        for (long end = System.currentTimeMillis() + 10000; !"2 -1".equals(held) && System.currentTimeMillis() < end; )
            held = read(Attributes2.LOOPBACK_SETTING) + " " + read(Attributes2.LOOPBACK);
        assertEquals("2 -1", held);
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static int link(JTree tree) {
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
                && text.equals(c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null))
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
