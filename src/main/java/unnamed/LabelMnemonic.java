/*
 * Adapts a JLabel to MnemonicTarget; labels use setDisplayedMnemonic, which underlines the key and
 * moves focus to the label's setLabelFor component.
 */
package unnamed;

import javax.swing.JLabel;

final class LabelMnemonic implements MnemonicTarget
{

    private JLabel label;

    LabelMnemonic(Layout layout, JLabel label)
    {
        this.label = label;
    }

    public final void setMnemonic(int mnemonic)
    {
        label.setDisplayedMnemonic(mnemonic);
    }
}
