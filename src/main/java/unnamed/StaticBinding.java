package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Records, once per class that makes one, the kind a parameter id is bound as.
 */
final class StaticBinding
{
    private static final Map kinds = new HashMap();

    StaticBinding(Object id, Object kind)
    {
        synchronized (kinds)
        {
            kinds.put(id, kind);
        }
    }

    /** The kind the id is bound as, or null. */
    static Object kindOf(Object id)
    {
        synchronized (kinds)
        {
            return kinds.get(id);
        }
    }
}
