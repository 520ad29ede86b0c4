package unnamed;

import javax.swing.JMenu;

public final class MnemonicMenu extends JMenu {

    /**
     * Builds a menu with the specified title and mnemonic, containing no menu items.
     *
     * @param title the String to title the menu
     * @param mnemonic to be used here
     */
    public MnemonicMenu(String title, char mnemonic) {
        super(title);
        // Sets the key that activates this menu from the keyboard.
        super.setMnemonic(mnemonic);
    }
}
