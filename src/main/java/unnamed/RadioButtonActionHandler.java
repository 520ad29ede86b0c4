package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the radio button's state to the toggle's model when the user clicks it.
 */
final class RadioButtonActionHandler implements ActionListener
{
    private final SelectionToggle owner;

    RadioButtonActionHandler(SelectionToggle owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        if (owner.model != null)
        {
            owner.model.setValue(Boolean.valueOf(owner.radioButton.isSelected()));
        }
    }
}
