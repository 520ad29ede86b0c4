package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The stepper's minus button: takes one step off the value, no lower than the lower bound.
 */
final class MinusListener implements ActionListener
{
    private final StepperPanel owner;

    MinusListener(StepperPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        ValueChangeCallback.step(owner, -1);
    }
}
