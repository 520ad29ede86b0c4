/*
 * PanelFactory that ignores its scope and returns a new SyncOperator each call.
 */
package unnamed;

final class SyncOperationFactory implements PanelFactory
{
    public final Operation create(final Scope scope)
    {
        return new SyncOperator();
    }
}
