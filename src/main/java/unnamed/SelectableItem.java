package unnamed;

import javax.swing.JComponent;

/**
 * An item of a selection panel, shown by its component.
 */
public interface SelectableItem {
    JComponent getComponent();
}
