package unnamed;

/** Passes the value on as it is. */
final class NullConverter implements ObjectMapper
{
    public final Object create(Object value)
    {
        return value;
    }
}
