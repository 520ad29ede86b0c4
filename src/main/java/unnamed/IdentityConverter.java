/*
 * A value resolver that returns the given string unchanged and ignores the context.
 */
package unnamed;

public final class IdentityConverter implements ValueResolver
{
    public final Object resolve(ValueContext context, String value)
    {
        return value;
    }
}
