package unnamed;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner of whole numbers.
 */
public final class NumberSpinner extends JSpinner {
    public NumberSpinner() {
        super(new SpinnerNumberModel());
    }

    public JSpinner.DefaultEditor getEditor() {
        return (JSpinner.DefaultEditor) super.getEditor();
    }

    public JComponent getComponent() {
        return this;
    }
}
