package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Reads a circuit end's context column: a slot number (0 for none) or a context path; anything
 * else reads as the default context.
 */
final class ContextDefault implements ObjectFactory3
{
    private final ComponentContext defaultContext;

    ContextDefault(ComponentContext defaultContext)
    {
        this.defaultContext = defaultContext;
    }

    public Object create(Object value)
    {
        if (value instanceof ComponentContext)
        {
            return value;
        }
        if (value instanceof DecimalValue)
        {
            int slot = ((DecimalValue) value).intValue();
            return slot == 0 ? defaultContext : ComponentContext.forIndex(slot);
        }
        if (value instanceof String && ((String) value).length() > 0)
        {
            return ComponentContext.of((String) value);
        }
        return defaultContext;
    }
}
