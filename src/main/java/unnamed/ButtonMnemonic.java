/*
 * Adapts a JButton to MnemonicTarget by passing each mnemonic key code straight to the button's
 * own setMnemonic.
 */
package unnamed;

import javax.swing.JButton;

final class ButtonMnemonic implements MnemonicTarget
{

    private JButton button;

    ButtonMnemonic(Layout layout, JButton button)
    {
        this.button = button;
    }

    public final void setMnemonic(int mnemonic)
    {
        button.setMnemonic(mnemonic);
    }
}
