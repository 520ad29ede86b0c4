/*
 * Builds a row of a minus button, a progress bar and a plus button for a bounded value with a
 * step. setValues stores the bounds, step and value plus an empty-string fifth accessor. It binds
 * all five to validation borders on the container and to a change callback on the progress bar.
 * The progress bar itself is bound to value, bounds and step.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public final class StepperPanel
    implements ComponentSource2
{
    /**
     * Lower bound, upper bound, step, value and the empty-string slot, in that order, all set by
     * setValues.
     */
    Accessor first;
    Accessor second;
    Accessor third;
    Accessor fourth;
    Accessor fifth;

    final ContainerPanel container = new ContainerPanel(new BorderLayout());
    private final JLabel label = new JLabel();
    final JProgressBar progressBar = new JProgressBar();
    final JButton minusButton = new JButton("-");
    final JButton plusButton = new JButton("+");
    final Binder2 binder = new Binder2();
    private final ValidationBorderUpdater helper = new ValidationBorderUpdater(
        true);

    public StepperPanel()
    {
        label.setEnabled(true);
        container.add(minusButton, "West");
        container.add(progressBar, "Center");
        container.add(plusButton, "East");
        minusButton.addActionListener(new MinusListener(this));
        minusButton.setMargin(new Insets(0, 0, 0, 0));
        plusButton.addActionListener(new PlusListener(this));
        plusButton.setMargin(new Insets(0, 0, 0, 0));
    }

    public final void setValues(Accessor lower, Accessor upper,
        Accessor step, Accessor value)
    {
        this.first = lower;
        this.second = upper;
        this.fifth = ConstantValue.EMPTY_STRING;
        // A null step falls back to the constant one, so both bindings below always get a step.
        if (step == null)
            step = ConstantValue.ONE;
        this.third = step;
        fourth = value;

        final Accessor[] bindings;
        // The same five-accessor array goes to the border helper and the change binder.
        helper.bind(container,
            bindings = (new Accessor[]
            {
                first, second, third,
                fourth, fifth
            }));
        binder.bind(bindings, progressBar, new ValueChangeCallback(this));
        Binder.bind(progressBar, value, first, second, step);
    }

    public final JComponent getComponent()
    {
        return container;
    }

    public final JLabel getLabel()
    {
        return label;
    }

}
