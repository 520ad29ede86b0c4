/*
 * Draws a Swing titled border with an icon before the title. It pads the title with enough spaces
 * to cover the icon, lets the base border paint, then paints the icon into that gap. The top inset
 * grows so the icon fits.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.border.TitledBorder;

/**
 * A titled border with an icon drawn before the title.
 */
public final class IconTitledBorder extends TitledBorder {

    private static final int GAP = 4;
    private final Icon icon;

    public IconTitledBorder(String title, Icon icon) {
        super(title);
        this.icon = icon;
    }

    /** The title starts after the icon; the icon is centred on the title's line. */
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        if (icon == null) {
            super.paintBorder(c, g, x, y, width, height);
            return;
        }
        String text = getTitle();
        int shift = icon.getIconWidth() + GAP;
        // The width is clamped to at least 1 so the loop below always advances.
        int spaceWidth = Math.max(1, c.getFontMetrics(getFont(c)).charWidth(' '));
        StringBuilder padded = new StringBuilder();
        // For example, shift 20 and 3-pixel spaces give seven spaces, 21 pixels wide.
        for (int w = 0; w < shift; w += spaceWidth) {
            padded.append(' ');
        }
        setTitle(padded + text);
        // Restoring the title in finally keeps getTitle unpadded even if painting throws.
        try {
            super.paintBorder(c, g, x, y, width, height);
        } finally {
            setTitle(text);
        }
        Insets insets = super.getBorderInsets(c, new Insets(0, 0, 0, 0));
        // The icon starts where the base border starts a left-placed title.
        int iconX = x + EDGE_SPACING + TEXT_INSET_H + TEXT_SPACING;
        int iconY = y + Math.max(0, (insets.top - icon.getIconHeight()) / 2);
        icon.paintIcon(c, g, iconX, iconY);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        insets = super.getBorderInsets(c, insets);
        if (icon != null) {
            insets.top = Math.max(insets.top, icon.getIconHeight() + EDGE_SPACING);
        }
        return insets;
    }
}
