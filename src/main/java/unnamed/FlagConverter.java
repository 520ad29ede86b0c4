package unnamed;

/**
 * A truth value read as a flag: code 1 is the given flag, any other code its opposite (as the
 * terminal's truth values, 1 true and 2 false). Read only.
 */
final class FlagConverter implements ValueConverter
{
    private final boolean flag;

    FlagConverter(boolean flag)
    {
        this.flag = flag;
    }

    public final Object create(Object value)
    {
        boolean one = ((DecimalValue) value).intValue() == 1;
        return BooleanExpression.toBoolean(one == flag);
    }

    public final Object toNumber(Object value)
    {
        return null;
    }
}
