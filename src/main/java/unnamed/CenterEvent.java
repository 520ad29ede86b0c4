package unnamed;

import java.util.EventObject;

/**
 * An event of an event center, told to its CenterEventListeners.
 */
public class CenterEvent extends EventObject
{
    public CenterEvent(Object source)
    {
        super(source);
    }
}
