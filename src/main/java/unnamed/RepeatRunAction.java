/*
 * Callback that flushes the circuit node's children each time it is run.
 */
package unnamed;

final class RepeatRunAction
    implements Callback
{
    RepeatRunAction(CircuitNode circuitnode)
    {
        owner = circuitnode;
    }

    public final void run()
    {
        owner.children.flush();
    }

    private CircuitNode owner;
}
