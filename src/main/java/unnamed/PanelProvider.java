package unnamed;

import javax.swing.JPanel;

/**
 * Implemented by anything that supplies a Swing panel for display.
 */
public interface PanelProvider {

    /**
     * Returns a panel that can be displayed in the GUI.
     */
    JPanel getPanel();

    /** Shows the panel's values anew; nothing to do for a panel that keeps itself up to date. */
    default void refresh() {
    }
}
