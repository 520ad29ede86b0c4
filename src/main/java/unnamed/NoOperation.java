package unnamed;

import java.util.HashMap;

/**
 * The operation of a context that offers no ports: an empty port map, read-only.
 */
final class NoOperation implements Operation
{
    public OutputTarget[] getOperands()
    {
        return new OutputTarget[0];
    }

    public Object operate()
    {
        return new HashMap();
    }

    public void inverse(Object value)
    {
    }
}
