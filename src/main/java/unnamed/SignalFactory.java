package unnamed;

/**
 * The second operand of a port's ConditionalOperator: whether the port's second ODU signal is in
 * use (a LAG member with it in use is not available).
 */
final class SignalFactory
{
    private SignalFactory()
    {
    }

    static Accessor create(Owner owner, HierarchyNode node, Accessor signal, PortChannel channel)
    {
        return signal;
    }
}
