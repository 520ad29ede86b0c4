package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * One row of a form: a label (with its mnemonic, 0 for none) and the component it names. The
 * label is the component's own: rows built again around the same component share it, and it is
 * shown and hidden with the component.
 */
public final class FormRow {
    private final JLabel label;
    private final JComponent component;
    final int fill;
    final Insets insets;

    public FormRow(String label, JComponent component) {
        this(label, 0, component);
    }

    public FormRow(String label, int mnemonic, JComponent component) {
        this(label, mnemonic, component, component);
    }

    /** The label names labelFor, which may be a part of the component. */
    public FormRow(String label, int mnemonic, JComponent component, JComponent labelFor) {
        this(label, mnemonic, component, labelFor, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), null);
    }

    /** The component fills its cell as GridBagConstraints fill says, within the insets. */
    public FormRow(String label, int mnemonic, JComponent component, int fill, Insets insets, Icon icon) {
        this(label, mnemonic, component, component, fill, insets, icon);
    }

    private FormRow(String text, int mnemonic, JComponent component, JComponent labelFor, int fill, Insets insets, Icon icon) {
        this.component = component;
        this.fill = fill;
        this.insets = insets;
        JLabel shared = (JLabel) labelFor.getClientProperty("labeledBy");
        if (shared == null) {
            shared = new JLabel(text, icon, JLabel.LEADING);
            shared.setDisplayedMnemonic(mnemonic);
            shared.setLabelFor(labelFor);
            shared.setVisible(component.isVisible());
            JLabel follower = shared;
            component.addComponentListener(new ComponentAdapter() {
                public void componentShown(ComponentEvent e) {
                    follower.setVisible(true);
                }

                public void componentHidden(ComponentEvent e) {
                    follower.setVisible(false);
                }
            });
        }
        this.label = shared;
    }

    public JLabel getLabel() {
        return label;
    }

    public JComponent getComponent() {
        return component;
    }

    /** Shows or hides the component, and so its label. */
    public void setVisible(boolean visible) {
        component.setVisible(visible);
    }

    public static void setAllVisible(List rows, boolean visible) {
        for (Object row : rows) {
            ((FormRow) row).setVisible(visible);
        }
    }
}
