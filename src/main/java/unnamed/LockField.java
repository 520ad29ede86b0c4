package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.framework.ControlId;

/**
 * One lock of the online-lock panel: its label (the role letter underlined as its mnemonic), the
 * place its lock control is put in and, where given, the control it locks. The enabled state holds
 * for the label and for each control put in.
 */
final class LockField
{
    private final MnemonicLabel label = new MnemonicLabel();
    private final Panel holder = new Panel(new BorderLayout());
    private final ControlId control;
    private Component component;
    private boolean enabled = true;

    LockField(String text)
    {
        this(text, null);
    }

    LockField(String text, ControlId control)
    {
        this.control = control;
        label.setText(text);
        holder.setOpaque(false);
    }

    JLabel getLabel()
    {
        return label;
    }

    JComponent getComponent()
    {
        return holder;
    }

    void setRole(char role)
    {
        label.setDisplayedMnemonic(role);
    }

    void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        label.setEnabled(enabled);
        if (component != null)
            component.setEnabled(enabled);
    }

    /** Replaces the control shown; the label is the new one's. */
    void setComponent(Component component)
    {
        holder.removeAll();
        this.component = component;
        component.setEnabled(enabled);
        holder.add(component, BorderLayout.CENTER);
        label.setLabelFor(component);
        holder.revalidate();
        holder.repaint();
    }
}
