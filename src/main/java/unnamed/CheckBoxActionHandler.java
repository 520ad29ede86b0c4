package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the check box's state to the toggle's model when the user clicks it.
 */
final class CheckBoxActionHandler implements ActionListener
{
    private final SelectionToggle owner;

    CheckBoxActionHandler(SelectionToggle owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        if (owner.model != null)
        {
            owner.model.setValue(Boolean.valueOf(owner.checkBox.isSelected()));
        }
    }
}
