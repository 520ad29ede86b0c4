package unnamed;

import javax.swing.JRadioButton;

/**
 * Applies a mnemonic to a radio button; the layout argument is not kept.
 */
final class RadioButtonMnemonic implements MnemonicTarget
{

    private JRadioButton button;

    RadioButtonMnemonic(Layout layout, JRadioButton button)
    {
        this.button = button;
    }

    public final void setMnemonic(int mnemonic)
    {
        button.setMnemonic(mnemonic);
    }
}
