/*
 * Builds a transparent BorderLayout container with the given components side by side in a centre
 * panel and an indicator-icon label on the west, which starts hidden. The owner's second and third
 * accessors are bound to the container through a SwitchWeightTooltipUpdater. getLabelLocation and
 * getBottomLocation derive anchor points from the container's current bounds, so they only give
 * useful points after layout. setColor and setIndex reach only the LabelledPanel components.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ComponentPanel {

    static final Color transparent;
    public static final Color foreground;

    static {
        // With hasalpha set, the alpha byte is read from the argument, so this colour is fully
        // transparent.
        transparent = new Color(0, true);
        (foreground = new Color(4159675)).darker();
        // background is declared below but may be assigned here, because Java allows a static
        // initializer to assign a static field before its declaration.
        background = PortalLookAndFeel.getColor("SecondaryTwo");
    }

    public static final Color background;
    final ArgumentSource owner;
    final ContainerPanel container;
    private final JLabel label;
    private final JComponent components[];

    public ComponentPanel(ArgumentSource owner, JComponent... components) {
        container = new ContainerPanel(new BorderLayout());
        label = new JLabel();
        this.owner = owner;
        this.components = components;
        label.setDoubleBuffered(false);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setForeground(Color.WHITE);
        label.setOpaque(false);
        label.setIcon(Icons.INDICATOR
                .getIcon());
        label.setVisible(false);
        container.setOpaque(false);
        // Must come after components is assigned above, since buildComponentPanel reads that
        // field.
        container.add(buildComponentPanel(), "Center");
        container.add(label, "West");
        // Binds the owner's second and third accessors to the container through a
        // SwitchWeightTooltipUpdater built on this panel.
        Binder2 binder;
        (binder = new Binder2())
                .bind(new Accessor[]{ this.owner.getSecond(),
                        this.owner.getThird() }, container,
                        new SwitchWeightTooltipUpdater(this));
    }

    public ComponentPanel(ArgumentSource owner) {
        // The single-argument form shows one LabelledPanel built over the owner.
        this(owner, new JComponent[]{ new LabelledPanel(owner)
        });
    }

    private JPanel buildComponentPanel() {
        // Each component gets GridConstraints(0, i) in array order, stretched; an empty array
        // yields an empty panel.
        JPanel panel = new JPanel(new ColumnLayout());
        for (int i = 0; i < components.length; i++) {
            panel.add(components[i],
                    (new GridConstraints(0, i)).stretch().build());
        }

        return panel;
    }

    public final Point getLabelLocation() {
        Rectangle bounds = container.getBounds();
        // x is the container's left edge when the owner's port channel isChannel, otherwise its
        // right edge; y is the vertical middle. For bounds x=10, y=20, width=100, height=40 this
        // gives (10, 40) or (110, 40).
        int x = owner.getPortChannel().isChannel() ? bounds.x
                : bounds.x + bounds.width;
        int y = bounds.y + bounds.height / 2;
        return new Point(x, y);
    }

    public final Point getBottomLocation() {
        Rectangle bounds;
        // Centre of the bottom edge: bounds (10, 20, 100, 40) give (60, 60), and integer division
        // drops half pixels.
        int x = (bounds = container.getBounds()).x + bounds.width
                / 2;
        int y = bounds.y + bounds.height;
        return new Point(x, y);
    }

    public final JComponent getComponent() {
        return container;
    }

    public final ArgumentSource getOwner() {
        return owner;
    }

    public final void setColor(Color color) {
        JComponent items[];
        int length = (items = components).length;
        for (int i = 0; i < length; i++) {
            JComponent component;
            // Components that are not LabelledPanel are skipped.
            if ((component = items[i]) instanceof LabelledPanel) {
                ((LabelledPanel) component).setActiveBackground(color);
            }
        }
    }

    public final void setIndex(int index) {
        JComponent items[];
        int length = (items = components).length;
        for (int i = 0; i < length; i++) {
            JComponent component;
            if ((component = items[i]) instanceof LabelledPanel) {
                ((LabelledPanel) component).setMnemonic(index);
            }
        }
    }

    public final void setContainerVisible(boolean visible) {
        container.setVisible(visible);
    }

    public final void hideLabel() {
        setLabelVisible(false);
    }

    public final void setContainerEnabled(boolean enabled) {
        container.setEnabled(enabled);
    }

    public final void setLabelVisible(boolean visible) {
        label.setVisible(visible);
    }

    public final boolean isContainerVisible() {
        return container.isVisible();
    }

    public final boolean isOwnerActive() {
        // Depends only on whether the owner reports a second value, not on this panel's
        // visibility.
        return owner.hasSecond();
    }
}
