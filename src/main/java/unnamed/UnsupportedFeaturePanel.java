/*
 * Component source that shows only a label with the feature name followed by " not supported.",
 * for example "Backup not supported.", in the look and feel's secondary font and colour.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class UnsupportedFeaturePanel
    implements ComponentSource2
{
    private final JLabel label;

    public UnsupportedFeaturePanel(String featureName)
    {
        label = new JLabel((new StringBuilder()).append(featureName).append(" not supported.").toString());
        label.setFont(PortalLookAndFeel.getSecondaryFont());
        label.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
    }

    public final JComponent getComponent()
    {
        return label;
    }
}
