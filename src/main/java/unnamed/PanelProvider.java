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
}
