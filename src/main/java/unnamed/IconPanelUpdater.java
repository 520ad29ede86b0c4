/*
 * Copies a unit's component value into its label as the icon, then has the panel lay itself out
 * again.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Shows a unit's current icon: the component value's, while it has one. */
final class IconPanelUpdater implements Callback
{
    private final Accessor component;
    private final JLabel label;
    private final JPanel panel;

    IconPanelUpdater(ComponentsPanelBuilder builder, Accessor component, JLabel label, JPanel panel)
    {
        this.component = component;
        this.label = label;
        this.panel = panel;
    }

    public void run()
    {
        // If there is no value, or the value is not an Icon, the label keeps the icon it already
        // shows.
        if (component.hasValue() && component.getValue() instanceof Icon)
        {
            label.setIcon((Icon)component.getValue());
            panel.revalidate();
        }
    }
}
