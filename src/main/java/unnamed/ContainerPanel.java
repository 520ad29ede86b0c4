package unnamed;

import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that keeps the enabled state asked for each child: a child is enabled only while both
 * it and the panel are. A child with no state asked for is disabled with the panel, and enabled
 * again with it only if the panel disabled it (one its own rule disabled stays so).
 */
public class ContainerPanel extends JPanel
{
    private final Map wanted = new HashMap();
    /** The children with no state asked for that this panel disabled: enabling it enables these again, and no other. */
    private final Set greyed = new HashSet();

    public ContainerPanel() {
        this(new FlowLayout());
    }

    public ContainerPanel(LayoutManager layout) {
        super(layout);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        java.awt.Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (wanted.containsKey(children[i])) continue;
            if (!enabled && children[i].isEnabled()) {
                greyed.add(children[i]);
                children[i].setEnabled(false);
            } else if (enabled && greyed.remove(children[i])) {
                children[i].setEnabled(true);
            }
        }
        for (Iterator i = wanted.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            ((JComponent) e.getKey()).setEnabled(enabled && ((Boolean) e.getValue()).booleanValue());
        }
    }

    public final void setChildEnabled(JComponent child, boolean enabled) {
        wanted.put(child, Boolean.valueOf(enabled));
        child.setEnabled(enabled && isEnabled());
    }

    public final void setComponentEnabled(JComponent child, boolean enabled) {
        setChildEnabled(child, enabled);
    }

    public final void setButtonEnabled(JComponent child, boolean enabled) {
        setChildEnabled(child, enabled);
    }

    public final void enableComponent(JComponent child, boolean enabled) {
        setChildEnabled(child, enabled);
    }

    /** A label shown greyed while its value is not current. */
    public final void setValid(JComponent child, boolean valid) {
        setChildEnabled(child, valid);
    }

    public final void showComponent(JComponent child, boolean current) {
        setChildEnabled(child, current);
    }

    public final void setHighlighted(JComponent child, boolean highlighted) {
        setChildEnabled(child, highlighted);
    }

    /** Enables or disables the panel and every component inside it, at any depth. */
    public final void setContentsEnabled(boolean enabled) {
        setEnabled(enabled);
        enableAll(this, enabled);
    }

    private static void enableAll(java.awt.Container parent, boolean enabled) {
        java.awt.Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            children[i].setEnabled(enabled);
            if (children[i] instanceof java.awt.Container) {
                enableAll((java.awt.Container) children[i], enabled);
            }
        }
    }

    public final void setChildVisible(JComponent child, boolean visible) {
        child.setVisible(visible);
    }

    /** Shows the child's text in bold while it is emphasized. */
    public final void setEmphasized(JComponent child, boolean emphasized) {
        child.setFont(child.getFont().deriveFont(emphasized ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
    }
}
