/*
 * Button whose enabled state also recolours the owning cell's panel, using the look-and-feel color
 * "PrimaryThree" when enabled and "SecondaryThree" when disabled.
 */
package unnamed;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ButtonBackgroundBinder extends javax.swing.JButton {
    private AnimationGridCellTarget owner;

    ButtonBackgroundBinder(AnimationGridCellTarget animationGridCellTarget) {
        this.owner = animationGridCellTarget;
    }

    public final void setEnabled(boolean b) {
        super.setEnabled(b);
        owner.cellPanel.setBackground(b?PortalLookAndFeel.getColor("PrimaryThree") : PortalLookAndFeel.getColor("SecondaryThree"));
    }
}
