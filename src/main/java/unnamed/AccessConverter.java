package unnamed;

/** Whether a setting may be changed, from its access value: an access that cannot be read counts as not editable. */
final class AccessConverter
{
    private AccessConverter()
    {
    }

    static Accessor convert(Accessor access)
    {
        return new ErrorCheckedOperand(access, BooleanExpression.toBoolean(false));
    }
}
