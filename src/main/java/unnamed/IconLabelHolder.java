/*
 * Wraps a transparent JLabel showing an icon, whose visibility follows a Condition3. The label's
 * visibility is set once at construction, and updateVisibility must be called again whenever the
 * condition may have changed.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

final class IconLabelHolder {
    private final JLabel label;
    private final Condition3 visibility;

    public IconLabelHolder(Icon icon, Condition3 visibility) {
        this.visibility = visibility;
        this.label = new JLabel(icon);
        this.label.setOpaque(false);
        this.updateVisibility();
    }

    public final void updateVisibility() {
        this.label.setVisible(this.visibility.check());
    }

    public final JComponent getComponent() {
        return this.label;
    }

    /**
     * The label's icon must be non-null, or this throws NullPointerException.
     */
    public final int getIconWidth() {
        return (int)Math.ceil(this.label.getIcon().getIconWidth());
    }
}
