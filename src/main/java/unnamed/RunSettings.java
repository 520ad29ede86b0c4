package unnamed;

/**
 * The key of the sync bundle editor's run (Scope.run): the value the run keeps on the client is the
 * selected sync input, shared by every editor of the terminal. Starting it does nothing more.
 */
final class RunSettings implements Task
{
    public final void start()
    {
    }
}
