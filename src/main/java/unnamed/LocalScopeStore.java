package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values a ScopedPolicy reads within its own scope: each is made once, from the scope, and
 * shared by every reader; getValues lists them in the order they were made.
 */
final class LocalScopeStore
{
    private final Scope scope;
    private final Map values = new HashMap();
    private final List order = new ArrayList();

    LocalScopeStore(Scope scope)
    {
        this.scope = scope;
    }

    Scope getScope()
    {
        return scope;
    }

    /** The scope the store's values come from. */
    Scope getProvider()
    {
        return scope;
    }

    /** The scope split into its parts (one a component of a pair), each made rules for. */
    Scope[] getScopes()
    {
        return scope.splitScopes();
    }

    List getValues()
    {
        return order;
    }

    Accessor accessor(ColumnInfo column, Object defaultValue)
    {
        Accessor value = (Accessor) values.get(column);
        if (value == null)
            value = (Accessor) keep(column, scope.fetchWith(column, defaultValue));
        return value;
    }

    Accessor accessor(ScopedAccessor source, Object argument)
    {
        Accessor value = (Accessor) values.get(source.getClass());
        if (value == null)
            value = (Accessor) keep(source.getClass(), source.create(scope));
        return value;
    }

    RowSource rows(ColumnInfo[] columns, ColumnInfo[] requested)
    {
        List key = Arrays.asList(columns);
        RowSource rows = (RowSource) values.get(key);
        if (rows == null)
            rows = (RowSource) keep(key, scope.fetchMany(columns));
        return rows;
    }

    RowSource rows(AccessorFactory factory)
    {
        RowSource rows = (RowSource) values.get(AccessorFactory.class);
        if (rows == null)
            rows = (RowSource) keep(AccessorFactory.class, factory.createAccessor(scope));
        return rows;
    }

    private Object keep(Object key, Object value)
    {
        values.put(key, value);
        order.add(value);
        return value;
    }
}
