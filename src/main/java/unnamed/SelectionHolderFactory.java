package unnamed;

/**
 * The holder of an STM multiplexer's NMS transport mode (SelectionModelPanel's selection): the
 * terminal's NMS_TRANSPORT_MODE of the scope, its codes read and written as Precision entries.
 */
final class SelectionHolderFactory
{
    private SelectionHolderFactory()
    {
    }

    static Accessor create(Scope scope)
    {
        return scope.fetchMapped(Attributes2.NMS_TRANSPORT_MODE, Precision.CODEC);
    }
}
