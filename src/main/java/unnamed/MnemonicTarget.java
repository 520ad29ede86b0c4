package unnamed;

/** A component that Layout gives a keyboard mnemonic. */
interface MnemonicTarget
{
    void setMnemonic(int mnemonic);
}
