package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The circuit table's check while it can't run (the port count is unknown, or the main allocation
 * holds): no problem, so RowModel makes no row of it and no fix is offered.
 */
public final class ValidityRule implements Identifiable
{
    public static Accessor create(Scope scope)
    {
        return new ConstantValue(new ValidityRule());
    }

    public final void refresh()
    {
    }

    public final String getName()
    {
        return "";
    }

    public final String getDescription()
    {
        return "";
    }

    public final ComponentContext getLocation()
    {
        return ComponentContext.CIRCUIT_TABLE;
    }

    public final String getId()
    {
        return "";
    }

    public final boolean isProtected()
    {
        return false;
    }

    public final String getType()
    {
        return "";
    }
}
