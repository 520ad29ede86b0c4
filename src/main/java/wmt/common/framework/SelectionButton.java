/*
 * Builds a toggle button whose face is a panel holding a hidden selection marker, the key's text
 * and an icon label, tied to a StateButtonGroup owner. The constructor lays out the panel first
 * and then attaches action, change and focus listeners, each of which receives this button.
 */
package wmt.common.framework;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import unnamed.ContainerPanel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.ColumnLayout;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

class SelectionButton extends JToggleButton {
    private final Object key;
    final JLabel label = new JLabel();
    final Icon onIcon;
    final Icon offIcon;
    final JPanel panel = new ContainerPanel();
    /**
     * Both borders are one pixel wide, so switching the panel between them leaves its size
     * unchanged.
     */
    final Border normalBorder =
        BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"),
            1);
    final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    private JLabel nameLabel;
    private JLabel selectedMarker = new JLabel(Icons.SELECTED_MARKER.getIcon());
    final StateButtonGroup owner;

    public SelectionButton(StateButtonGroup owner, Object key,
            Icon onIcon, Icon offIcon) {
        super();

        this.owner = owner;
        this.key = key;
        this.onIcon = onIcon;
        this.offIcon = offIcon;

        // The caption comes from the key's toString, so the key must not be null.
        this.nameLabel = new JLabel(key.toString());
        this.nameLabel.setFont(PortalLookAndFeel.getDefaultFont());
        this.nameLabel.setHorizontalAlignment(JLabel.CENTER);
        this.panel.setBorder(this.emptyBorder);
        this.panel.setOpaque(false);
        this.panel.setLayout(new ColumnLayout());
        this.selectedMarker.setVisible(false);
        this.selectedMarker.setToolTipText("Currently Selected");
        this.selectedMarker.setBackground(Color.GREEN);
        this.panel.add(this.selectedMarker, new GridConstraints(0, 0).defaults().build());
        // 10 = centre anchor; fill 1 = both directions, 0 = none
        this.panel.add(this.nameLabel,
            new GridConstraints(0, 1, 1, 1, 0, 1,
                10, 1,
                new Insets(0, 2, 0, 2), 0, 0));
        this.panel.add(this.label,
            new GridConstraints(0, 2, 1, 1, 0, 0,
                10, 0, new Insets(0, 2, 2, 2), 0, 0));
        // A zero margin lets the inner panel fill the button.
        this.setMargin(new Insets(0, 0, 0, 0));
        this.add(this.panel);

        this.addActionListener(new ActionForwarder(this));

        // The icon label starts with the owner's active icon. A change listener is added only when
        // an on icon exists.
        this.label.setIcon(this.owner.activeIcon);
        if (this.onIcon != null) {
            this.addChangeListener(new SelectionChangeListener(this));
        }
        this.addFocusListener(new SelectionFocusListener(this));
    }

    public final Object getKey() { return this.key; }

    public final void setEnabled(boolean enabled) {
        // The inner panel is enabled before the button itself, so both change together.
        this.panel.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
