package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The stepper's plus button: adds one step to the value, no higher than the upper bound.
 */
final class PlusListener implements ActionListener
{
    private final StepperPanel owner;

    PlusListener(StepperPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        ValueChangeCallback.step(owner, 1);
    }
}
