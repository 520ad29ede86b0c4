/*
 * Callback that selects the stored value in the circuit node's selection when run.
 */
package unnamed;

final class ModelCommitAction
    implements Callback
{

    ModelCommitAction(CircuitNode circuitnode, Object obj)
    {
        model = circuitnode;
        value = obj;
    }

    public final void run()
    {
        model.selection.select(value);
    }

    private CircuitNode model;
    private Object value;
}
