/*
 * Sets the connection of each listed table row to an empty port from
 * ConnectionPort.makeNone(false), reaching the table through the owning delete action.
 */
package unnamed;

final class ClearIndicesTask
    implements Runnable
{

    ClearIndicesTask(DeleteSelectedRowsAction owner, int indices[])
    {
        this.owner = owner;
        this.indices = indices;
    }

    @Override
    public final void run()
    {
        int selected[];
        // Indices are used as given; an empty array changes nothing.
        int count = (selected = indices).length;
        for(int k = 0; k < count; k++)
        {
            int row = selected[k];
            owner.owner.table.setValueAt(row, PropertyKeys.CONNECTION, ConnectionPort.makeNone(false));
        }

    }

    private int indices[];
    private DeleteSelectedRowsAction owner;
}
