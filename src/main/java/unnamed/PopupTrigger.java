/*
 * Wraps a JButton that shows a title, can take a mnemonic and passes its presses to the listeners
 * it is given.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

/** The button that opens and closes a PopupPanel's popup. */
final class PopupTrigger
{
    private final JButton button = new JButton();

    PopupTrigger(String title)
    {
        button.setText(title);
    }

    JComponent getComponent()
    {
        return button;
    }

    void setListener(ActionListener listener)
    {
        // Adds rather than replaces: each call keeps the listeners added before.
        button.addActionListener(listener);
    }

    void setMnemonic(char mnemonic)
    {
        button.setMnemonic(mnemonic);
    }
}
