/*
 * Menu item that takes its text, icon, enabled state, accelerator and mnemonic from a Swing
 * Action; setAction in the constructor triggers configurePropertiesFromAction for the initial
 * values.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ActionMenuItem extends JMenuItem
{
    public ActionMenuItem(Action action)
    {
        setAction(action);
    }

    protected final void configurePropertiesFromAction(Action action)
    {
        if (action != null)
        {
            setText((String) action.getValue(Action.NAME));
            setIcon((Icon) action.getValue(Action.SMALL_ICON));
            setEnabled(action.isEnabled());
            setAccelerator((KeyStroke) action
                    .getValue(Action.ACCELERATOR_KEY));
            Integer mnemonic = (Integer) action.getValue(Action.MNEMONIC_KEY);
            // The mnemonic is applied only when the action defines one, so a missing key keeps
            // whatever mnemonic the item already had.
            if (mnemonic != null)
            {
                setMnemonic(mnemonic.intValue());
            }
        }
        else
        {
            // With no action the item goes back to blank and enabled; the mnemonic is left
            // unchanged.
            setText(null);
            setIcon(null);
            setEnabled(true);
            setToolTipText(null);
            setAccelerator(null);
        }
    }

}
