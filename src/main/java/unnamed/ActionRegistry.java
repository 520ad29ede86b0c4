package unnamed;

import javax.swing.Action;

/** Actions by id. */
public interface ActionRegistry
{
    Action getAction(String id);
}
