/*
 * Wraps a Swing JCheckBox behind a small API that passes text, mnemonic, selection and action
 * listeners straight through to it, and bind ties the box to an Accessor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A check box; once bound to a value it shows the value's state and writes each change to it.
 */
public final class CheckBoxField {
    private final JCheckBox box;

    public CheckBoxField() {
        // An empty label and a null tool tip, which Swing takes as no tool tip.
        this("", null);
    }

    public CheckBoxField(String text, String toolTip) {
        box = new JCheckBox(text);
        box.setToolTipText(toolTip);
    }

    public JComponent getComponent() {
        return box;
    }

    public void setText(String text) {
        box.setText(text);
    }

    public void setMnemonic(char mnemonic) {
        box.setMnemonic(mnemonic);
    }

    public boolean isSelected() {
        return box.isSelected();
    }

    public void setSelected(boolean selected) {
        box.setSelected(selected);
    }

    public void addListener(ActionListener listener) {
        box.addActionListener(listener);
    }

    public void bind(final Accessor value) {
        // Only a value equal to Boolean.TRUE checks the box; null or any other value leaves it
        // unchecked. The value is read just once, here, so later changes to it are not shown.
        box.setSelected(Boolean.TRUE.equals(value.getValue()));
        // Only user clicks write back, since setSelected on a JCheckBox fires no ActionEvent. Each
        // call to bind adds one more listener.
        box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                value.setValue(Boolean.valueOf(box.isSelected()));
            }
        });
    }
}
