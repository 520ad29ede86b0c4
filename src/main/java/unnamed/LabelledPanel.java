/*
 * A panel with a centred white label whose background follows its enabled state: the active colour
 * when enabled, the disabled colour otherwise.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** Fusion of ContainerPanel and JLabel */

public final class LabelledPanel extends ContainerPanel {
    private JLabel labl;
    private Color colorActive;

    public LabelledPanel(ArgumentSource p) {
        super(new BorderLayout());
        colorActive = PanelColors.active;

        labl = new JLabel();
        // The label is left transparent, so the panel background set here shows through it.
        updateBackground();
        labl.setHorizontalAlignment(SwingConstants.CENTER);
        labl.setForeground(Color.WHITE);
        labl.setOpaque(false);

        labl.setText(p.getName());
        int i = p.getIndexA();
        // A rounded outer border sized by the source's second index, then equal inner padding of
        // the first index; example: 4 gives 4 pixels on each side.
        setBorder(BorderFactory.createCompoundBorder(new RoundedBorder(p.getIndexB()), BorderFactory.createEmptyBorder(i, i, i, i)));

        setOpaque(false);
        setForeground(PanelColors.text);

        add(labl, "Center");
    }

    public final void setMnemonic(int i) {
        labl.setDisplayedMnemonic(i);
    }

    public final void setEnabled(boolean enabled) {
        // Runs after super so isEnabled already reports the new state.
        super.setEnabled(enabled);
        updateBackground();
    }

    public final void setActiveBackground(Color c) {
        // While disabled, the new colour is only stored and shows once the panel is enabled.
        colorActive = c;
        updateBackground();
    }

    private void updateBackground() {
        setBackground(isEnabled() ? colorActive : PanelColors.disabled);
    }
}
