package unnamed;

/** Passes the value on as it is. */
final class NullConverter implements ObjectFactory3
{
    public final Object create(Object value)
    {
        return value;
    }
}
