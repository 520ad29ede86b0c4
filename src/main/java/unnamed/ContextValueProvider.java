/*
 * Answers column lookups for one event definition in one component context. Depending on the key,
 * it returns the context, a text description looked up from the definition, or the definition
 * itself.
 */
package unnamed;

final class ContextValueProvider
    implements Marker
{

    public ContextValueProvider(wmt.common.framework.ComponentContext context, wmt.common.framework.EventDefinition definition)
    {
        _context = context;
        _def = definition;
    }

    public final Object get(ColumnKey input)
    {
        if(input == ContextKeys.CONTEXT)
            return _context;
        if(input == ContextKeys.DESCRIPTION)
        {
            SoftwareErrorType errorType;
            // A definition with no matching software error type gets an empty description rather
            // than null.
            if((errorType = SoftwareErrorType.findError(_def)) == null)
                return "";
            else
                return errorType.getDescription();
        }
        // Any key other than the three known ones also falls through to the definition.
        if(input == ContextKeys.DEFINITION)
            return _def;
        else
            return _def;
    }

    public final boolean equals(Object o)
    {
        return ReflectionUtil.equalsByFields(this, o);
    }

    public final int hashCode()
    {
        return ReflectionUtil.hashCodeOf(this);
    }

    private wmt.common.framework.ComponentContext _context;
    private wmt.common.framework.EventDefinition _def;
}
