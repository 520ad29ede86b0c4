package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Reads a circuit end's context column: a slot number (0 for none) or a context path; anything
 * else reads as the default context. A context is written back as its slot number (0 for the
 * default context) or its path.
 */
final class ContextDefault implements ValueConverter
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

    public Object toNumber(Object context)
    {
        ComponentContext c = (ComponentContext) context;
        if (c == null || c.equals(defaultContext))
        {
            return DecimalValue.ZERO;
        }
        return c.isIndexed() && c.getPath().indexOf('.') < 0 ? (Object) new DecimalValue(c.getIndex()) : c.getPath();
    }
}
