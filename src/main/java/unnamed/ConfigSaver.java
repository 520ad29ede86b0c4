package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration saver of a service: the data service and host it saves through, the event
 * registry it saves from (attach), and its poll model, whose callbacks hear each change of the
 * saver's poll state.
 */
final class ConfigSaver
{
    private final Owner model;
    private final HierarchyNode host;
    private final PollModel pollModel = new PollModel();
    private EventRegistry registry;

    ConfigSaver(Owner model, HierarchyNode host)
    {
        this.model = model;
        this.host = host;
    }

    final PollModel getPollModel()
    {
        return pollModel;
    }

    /** The registry saved from; attaching tells no one, as the owner attaches on its own changes. */
    final void attach(EventRegistry registry)
    {
        this.registry = registry;
    }

    /** The callbacks told of the saver's poll state. */
    static final class PollModel
    {
        private final List callbacks = new ArrayList();

        final synchronized void addCallback(Callback callback)
        {
            if (!callbacks.contains(callback))
            {
                callbacks.add(callback);
            }
        }

        final synchronized void removeCallback(Callback callback)
        {
            callbacks.remove(callback);
        }
    }
}
