package unnamed;

import java.util.Objects;

import wmt.common.framework.ComponentContext;

/**
 * Asks the data service (Owner.bind) for the value kept on the client for one item under a key.
 * Probes of the same item and key get the same value; it starts as the initial value, or empty
 * for null.
 */
public final class PortStatusProbe
{
    private final ComponentContext item;
    private final StatusKey key;
    private final Object initial;

    public PortStatusProbe(ComponentContext item, StatusKey key, Object initial)
    {
        this.item = item;
        this.key = key;
        this.initial = initial;
    }

    /** A new holder of the value, with the initial value when there is one. */
    Accessor createValue()
    {
        PublishedValue value = new PublishedValue();
        if (initial != null)
        {
            value.setValue(initial);
        }
        return value;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PortStatusProbe))
        {
            return false;
        }
        PortStatusProbe other = (PortStatusProbe) o;
        return Objects.equals(item, other.item) && key == other.key;
    }

    public int hashCode()
    {
        return Objects.hash(item, key);
    }
}
