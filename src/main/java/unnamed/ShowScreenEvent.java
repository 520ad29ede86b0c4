package unnamed;

import java.awt.event.ActionEvent;

/** An action event asking the workspace to show a screen: its key names the screen and what it is shown for. */
public final class ShowScreenEvent extends ActionEvent
{
    private final ComponentKey key;

    public ShowScreenEvent(Object source, int id, ComponentKey key)
    {
        super(source, id, key.getName());
        this.key = key;
    }

    public ComponentKey getKey()
    {
        return key;
    }
}
