/*
 * Transparent panel that paints one image at its top-left corner, chosen by enabled state: the
 * normal icon when enabled and the disabled variant otherwise. Both images are loaded once in the
 * constructor from the same path.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public final class ImageButtonPanel extends JPanel {
    private String imagePath;
    private Image enabledImage;
    private Image disabledImage;

    public ImageButtonPanel(String string) {
        super(new BorderLayout());

        // A null path fails at once with NullPointerException, before anything is loaded.
        if (string == null) {
            throw new NullPointerException();
        }
        else {
            removeAll();
            imagePath = string;
            ImageIcon icon = wmt.common.gui.utilities.Icons.load(this, imagePath);
            ImageIcon disabledIcon = wmt.common.gui.utilities.Icons.load(this, imagePath, true);
            enabledImage = icon.getImage();
            disabledImage = disabledIcon.getImage();
            // The preferred size equals the enabled image's width and height; Image reports -1 for
            // a size that is not yet known.
            setPreferredSize(new Dimension(enabledImage.getWidth(this), enabledImage.getHeight(this)));
            validate();
            super.repaint();
            // Not opaque, so areas outside the image show the parent's background.
            setOpaque(false);
            return;
        }
    }

    public final void paintComponent(Graphics graphics) {
        Image image;
        if (isEnabled()) {
            image = enabledImage;
        }
        else {
            image = disabledImage;
        }

        graphics.drawImage(image, 0, 0, this);
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }
}
