package unnamed;

/**
 * Reads a terminal truth value (1 true, else false) as a Boolean; missing reads as false.
 */
final class KeyLookupFunction implements ObjectMapper
{
    public Object create(Object value)
    {
        return BooleanExpression.toBoolean(value instanceof DecimalValue && ((DecimalValue) value).intValue() == 1);
    }
}
