package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The accessors of a model's rows whose local edits decide whether the model needs saving.
 */
final class ChangeTracker
{
    private final List tracked = new ArrayList();

    void track(Accessor accessor)
    {
        tracked.add(accessor);
    }

    /** True when any tracked accessor holds an edit not yet sent. */
    boolean hasChanges()
    {
        for (Iterator it = tracked.iterator(); it.hasNext();)
        {
            if (((Accessor) it.next()).isLocal())
                return true;
        }
        return false;
    }

    void reset()
    {
        tracked.clear();
    }
}
