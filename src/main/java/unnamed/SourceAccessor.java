package unnamed;

/**
 * The key of the port table's source length (Scope.run): the value is kept on the client, from
 * the zero default on, for the line mode and the length transform it was made with. Starting it
 * does nothing more.
 */
final class SourceAccessor implements Task
{
    private final PortTablePanel2 owner;
    private final Accessor mode;
    private final ConstantValue transform;

    SourceAccessor(PortTablePanel2 owner, Accessor mode, ConstantValue transform)
    {
        this.owner = owner;
        this.mode = mode;
        this.transform = transform;
    }

    public final void start()
    {
    }
}
