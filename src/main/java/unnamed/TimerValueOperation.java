package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The states a TimerView's on/off buttons offer: the source's states, then the view's target
 * state last.
 */
final class TimerValueOperation implements Evaluator
{
    private final TimerView view;

    TimerValueOperation(TimerView view, Accessor source)
    {
        this.view = view;
    }

    public final Object evaluate(Accessor[] args)
    {
        List states = new ArrayList((List) args[0].getValue());
        states.add(view.target);
        return states;
    }
}
