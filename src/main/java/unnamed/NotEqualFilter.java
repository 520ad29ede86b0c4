/*
 * A predicate that holds when a value differs from the expected one under
 * Preconditions.equalOrNull. It also offers static helpers that wrap an accessor in a
 * CompositeValue with a list function. Another helper maps lists of DecimalValue codes to
 * EnumCodec entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NotEqualFilter implements ObjectPredicate
{
    /**
     * Left null by the no-argument constructor.
     */
    private Object expected;
    
    NotEqualFilter(final Object expected) {
        super();
        this.expected = expected;
    }
    
    public final boolean applies(final Object o) {
        return !Preconditions.equalOrNull(this.expected, o);
    }

    public NotEqualFilter() {
    }
    
    public static Accessor wrap(final Accessor accessor) {
        // The accessor serves both as the function's input and as the composite's sole dependency.
        return new CompositeValue(new SortedListFunction(accessor), new Accessor[] { accessor });
    }
    
    public static Accessor wrapWithNames(final Accessor accessor, final EnumCodec enumCodec) {
        return new CompositeValue(new ListLookupFunction(accessor, enumCodec), new Accessor[] { accessor });
    }
    
    public static List mapToValues(final List list, final EnumCodec enumCodec) {
        final ArrayList values = new ArrayList();
        for (final DecimalValue decimalValue : (List<DecimalValue>)list) {
            try {
                // Unknown codes become the codec's invalid entry instead of failing. The result
                // therefore has the same length and order as the input, so [1, 99] yields two
                // entries even if 99 is unknown.
                values.add(enumCodec.getEntry(decimalValue.intValue()));
            }
            catch (UnknownEncodingException ex) {
                values.add(enumCodec.getInvalidEntry(decimalValue.intValue()));
            }
        }
        return values;
    }
    
    public static Accessor wrapAlternate(final Accessor accessor) {
        return new CompositeValue(new NotEmptyFunction(accessor), new Accessor[] { accessor });
    }

    /** Another name callers use for mapToValues. */
    public static List wrapWithNames(final List list, final EnumCodec enumCodec) {
        return mapToValues(list, enumCodec);
    }
}
