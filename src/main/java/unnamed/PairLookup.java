package unnamed;

/**
 * A link's antenna coupling unit (ACU) values, read through the link's scope: whether an ACU is
 * fitted to the RFU (first; unreadable counts as none) and the ACU's loss in dB (second).
 */
final class PairLookup
{
    private PairLookup()
    {
    }

    /** The key is the caller's; both values are the link's own. */
    static Pair find(Scope scope, int key)
    {
        return Pair.create(new ErrorCheckedOperand(scope.fetch(Attributes2.RFU_IO), BooleanExpression.toBoolean(false)),
            scope.fetch(Attributes2.ACU_LOSS));
    }
}
