package unnamed;

import java.util.EventObject;

/**
 * An event of a browser, told to its BrowserEventListeners.
 */
public class BrowserEvent extends EventObject
{
    public BrowserEvent(Object source)
    {
        super(source);
    }
}
