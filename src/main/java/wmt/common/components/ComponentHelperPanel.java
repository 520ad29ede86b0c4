package wmt.common.components;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The options area of a ModelPanel built by the default factory: the model panel's own controls
 * (the protection panel) show all it has, so the area holds nothing more.
 */
final class ComponentHelperPanel implements ConfigurablePanel {
    private final JPanel panel = new JPanel();

    ComponentHelperPanel(ComponentHelper helper) {
    }

    public void update() {
    }

    public JComponent getComponent() {
        return panel;
    }
}
