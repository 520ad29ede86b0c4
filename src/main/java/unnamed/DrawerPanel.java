package unnamed;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import wmt.common.components.DeviceDetails;

/**
 * A device detail's drawer: the primary and secondary sections, each its label over its component,
 * then the extra component; with split sections a separator stands between them.
 */
public final class DrawerPanel extends JPanel {
    private final boolean splitSections;
    private final JLabel primaryLabel = new JLabel();
    private final JLabel secondaryLabel = new JLabel();
    private DeviceDetails details;

    public DrawerPanel(boolean splitSections, boolean open) {
        this.splitSections = splitSections;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setVisible(open);
    }

    public void bind(DeviceDetails details) {
        this.details = details;
        removeAll();
        addSection(primaryLabel, details.getPrimaryComponent());
        addSection(secondaryLabel, details.getSecondaryComponent());
        if (details.getExtraComponent() != null)
            add(details.getExtraComponent());
        refresh();
    }

    private void addSection(JLabel label, Component component) {
        if (splitSections && getComponentCount() > 0)
            add(new JSeparator());
        add(label);
        if (component != null)
            add(component);
    }

    /** Shows the details' labels again. */
    public void refresh() {
        if (details == null)
            return;
        primaryLabel.setText(details.getLabel(0));
        secondaryLabel.setText(details.getLabel(1));
        revalidate();
        repaint();
    }
}
