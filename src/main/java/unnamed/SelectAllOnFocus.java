/*
 * Selects all text in the TextEditor's field whenever it gains focus, so typing replaces the whole
 * value; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SelectAllOnFocus implements FocusListener
{
	private TextEditor owner;

    SelectAllOnFocus( TextEditor tmp )
    {
        this.owner = tmp;
    }

    public void focusGained(FocusEvent e)
    {
        this.owner.textField.selectAll();
    }

    public void focusLost(FocusEvent e) {}
}
