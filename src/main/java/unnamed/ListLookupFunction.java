/*
 * Evaluates to whatever NotEqualFilter.mapToValues returns for the source's current list and the
 * codec key; the argument array is never read.
 */
package unnamed;

import java.util.List;

final class ListLookupFunction implements Evaluator
{
    private Accessor source;
    private EnumCodec key;

    ListLookupFunction(Accessor source, EnumCodec key)
    {
        this.source = source;
        this.key = key;
    }

    public final Object evaluate(Accessor[] variableValues)
    {
        List in = (List) source.getValue();
        Object out = NotEqualFilter.mapToValues(in, key);

        return out;
    }
}
