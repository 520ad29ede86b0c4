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

    /** Both values are read from the link's scope; the key (the caller's 76) selects nothing here. */
    static Pair find(Scope scope, int key)
    {
        return Pair.create(new ErrorCheckedOperand(scope.fetch(Attributes2.RFU_IO), BooleanExpression.toBoolean(false)),
            scope.fetch(Attributes2.ACU_LOSS));
    }
}
