/*
 * Updatable whose update refreshes the circuit node's selection each time.
 */
package unnamed;

final class ReleaseAction
    implements Updatable
{

    ReleaseAction(CircuitNode circuitnode)
    {
        owner = circuitnode;
    }

    public final void update()
    {
        owner.selection.refresh();
    }

    private CircuitNode owner;
}
