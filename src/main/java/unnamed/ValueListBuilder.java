/*
 * Operation that returns a copy of the source collection as a list, with the new value appended
 * unless it equals the excluded value or is already present. The source collection itself is left
 * unchanged, and inverse does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueListBuilder
    implements Operation
{
    private final Accessor listSource;
    private final Accessor newValue;
    private final Object excludedValue;

    public ValueListBuilder(Accessor listSource, Accessor newValue, Object excludedValue)
    {
        this.listSource = listSource;
        this.newValue = newValue;
        this.excludedValue = excludedValue;
    }

    public final OutputTarget[] getOperands()
    {
        return (new OutputTarget[] {
            listSource, newValue
        });
    }

    public final void inverse(Object obj)
    {
    }

    public final Object operate()
    {
        Object value;
        List list = new ArrayList((Collection)listSource.getValue());
        // equals is called on the new value, so it must not be null; for example, [a, b] with c
        // gives [a, b, c], while with b it stays [a, b].
        if (!(value = newValue.getValue()).equals(excludedValue) && !list.contains(value))
        {
            list.add(value);
        }
        return list;
    }
}
