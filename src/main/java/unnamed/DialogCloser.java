/*
 * Stores the circuit entry built from the listener's owner in slot 0 of its circuits array, then
 * disposes the listener's dialog.
 */
package unnamed;

final class DialogCloser implements Runnable
{
    private ApplyAndCloseListener holder;

    DialogCloser(ApplyAndCloseListener listener)
    {
        this.holder = listener;
    }

    public final void run()
    {
        this.holder.circuits[0] = CircuitNameEditorPanel.buildCircuitEntry(this.holder.owner);
        this.holder.dialog.dispose();
    } 
}
