/*
 * Callback that flushes the circuit node's children whenever it runs.
 */
package unnamed;

final class RunAction
    implements Callback
{
    RunAction(CircuitNode node)
    {
        owner = node;
    }

    public final void run()
    {
        owner.children.flush();
    }

    private CircuitNode owner;
}
