package unnamed;

/**
 * The operation of an auxiliary card: an aux size of no ports, whatever the scope.
 */
final class NullSource implements PanelFactory
{
    public Operation create(Scope scope)
    {
        return new AuxOperation(ConstantValue.ZERO);
    }
}
