/*
 * Drives a timer view that offers a list of choices and shows primary and secondary counts taken
 * from a bound value holder. setModel must run before setValue or cancel, since both use the
 * model. Each change moves the model's lower bound by a step taken from a dialog and then
 * refreshes the view. The initial value is fixed at construction, and getValue returns it.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.JComponent;

import wmt.common.framework.ControlTimerState;

public final class ChoiceControl implements ComponentSource2
{

    public ChoiceControl(Object values[], Object initial)
    {
        // Wraps the array as a fixed list of choices.
        this(((Accessor) (new ConstantValue(Arrays.asList(values)))), initial);
    }

    public ChoiceControl(Accessor choices, Object initial)
    {
        new Binder2();
        value = initial;
        field = new TimerView(choices, initial);
        field.setStartHandler(new ChoiceStartHandler(this));
        field.setRefreshHandler(new ValueRefreshHandler(this));
    }

    /**
     * Steps the lower bound back; a ConfigException is ignored so that the view still refreshes.
     */
    public final void cancel()
    {
        try
        {
            applyStep(false);
        }
        catch(ConfigException ignored) { }
        refresh();
    }

    /**
     * Values are compared by identity with the initial value. A value other than the initial one
     * first advances the lower bound, and if that step fails the model keeps its value and only
     * the view is refreshed. Passing the initial value while the model holds something else resets
     * the lower bound to zero before storing it.
     */
    public final void setValue(Object newValue)
    {
        if(newValue != value)
        {
            try
            {
                applyStep(true);
            }
            catch(ConfigException e)
            {
                refresh();
                return;
            }
            model.setValue(newValue);
        }
        else
        if(model.getValue() != value)
        {
            model.setLowBound(DecimalValue.ZERO);
            model.setValue(newValue);
        }
        refresh();
    }

    private void applyStep(boolean forward)
        throws ConfigException
    {
        Dialog2 dialog = new Dialog2();
        int step;
        if(forward)
            step = dialog.nextStep();
        else
            step = dialog.previousStep();
        model.setLowBound(new DecimalValue(step));
        dialog.close();
    }

    public final JComponent getComponent()
    {
        return field;
    }

    public final void setModel(ValueHolder7 model)
    {
        this.model = model;
        field.bind(this.model, new ChoiceStopHandler(this));
    }

    /**
     * Without a bound model both displays are cleared. Otherwise the current value is selected
     * when the count is nonzero or a secondary count exists, and a zero count shows the no-count
     * state. Each shown count is formatted twice by ControlTimerState, once with false and once
     * with true, and a count of -1 is flagged to the view.
     */
    final void refresh()
    {
        if(!field.hasModel())
        {
            field.clearValue();
            field.clearSecondary();
            return;
        }
        DecimalValue count = model.getCount();
        if(model.hasSecondary() || count.intValue() != 0)
            field.select(model.getValue());
        else
            field.clearSelection();
        if(count.intValue() == 0)
            field.showNoCount();
        Object current = model.getValue();
        if(count.intValue() != 0)
        {
            field.showPrimary(isMinusOne(count), ControlTimerState.formatTime(current, count.intValue(), false), ControlTimerState.formatTime(current, count.intValue(), true));
        }
        if(model.hasSecondary())
        {
            DecimalValue secondaryCount = model.getSecondaryCount();
            field.showSecondary(isMinusOne(secondaryCount), ControlTimerState.formatTime(current, secondaryCount.intValue(), false), ControlTimerState.formatTime(current, secondaryCount.intValue(), true));
        } else
        {
            field.clearSecondary();
        }
    }

    private static boolean isMinusOne(Object number)
    {
        if(((Number)number).intValue() == -1)
            return true;
        return false;
    }

    public final Object getValue()
    {
        return value;
    }

    final TimerView field;
    private ValueHolder7 model;
    private final Object value;
}
