/*
 * Adapts a JCheckBox to MnemonicTarget, forwarding each mnemonic key code to the check box's
 * setMnemonic.
 */
package unnamed;

import javax.swing.JCheckBox;

final class CheckBoxMnemonic implements MnemonicTarget
{

    private JCheckBox box;

    CheckBoxMnemonic(Layout layout, JCheckBox box)
    {
        this.box = box;
    }

    public final void setMnemonic(int mnemonic)
    {
        box.setMnemonic(mnemonic);
    }
}
