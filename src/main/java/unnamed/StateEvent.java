/*
 * An event carrying an integer code from a Source. getState reads the source's current value at
 * call time rather than a value saved with the event.
 */
package unnamed;

import java.util.EventObject;

public final class StateEvent extends EventObject
{
    private int code;

    public StateEvent(Source source, int code)
    {
        super(source);
        this.code = code;
    }

    public final int getCode()
    {
        return code;
    }

    public final Transaction getState()
    {
        return ((Source)getSource()).getValue();
    }
}
