package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** Finds and refreshes components. */
public final class ComponentUtil {
    private ComponentUtil() {
    }

    /** The frame that holds the component, or null when it is in none. */
    public static Frame getFrame(Component component) {
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
    }

    /** Lays the component out again and repaints it. */
    public static void revalidate(JComponent component) {
        component.revalidate();
        component.repaint();
    }

    /** Every component inside the container, at any depth, parents before their children. */
    public static List<Component> getAllComponents(Container container) {
        List<Component> all = new ArrayList<>();
        for (Component child : container.getComponents()) {
            all.add(child);
            if (child instanceof Container) {
                all.addAll(getAllComponents((Container) child));
            }
        }
        return all;
    }
}
