package unnamed;

import javax.swing.JComponent;

/**
 * Holds components on a component of its own, and lays them out again when they change.
 */
public interface ComponentHost {
    JComponent getHostComponent();

    void refreshLayout();
}
