package unnamed;

/**
 * The fix model of a circuit screen's table (CircuitConfigPanel). Its circuits run between the
 * modules' own contexts (the main allocation's table), which the simple allocation's check
 * (CircuitTableValidator, whose circuit ends are the TYPE/SIZE/LIMIT contexts) can't read: as
 * RowModel does while the main allocation holds, no problem is reported and no fix offered.
 */
final class FixModels
{
    private FixModels()
    {
    }

    static Accessor forScope(Scope scope)
    {
        return ValidityRule.create(scope);
    }
}
