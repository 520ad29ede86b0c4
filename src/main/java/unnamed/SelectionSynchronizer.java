package unnamed;

/**
 * Matches the selection held in a list scalar's buffer against the scalar's list. It stores the
 * matching position in the scalar's index and selects that value again.
 */
final class SelectionSynchronizer
    implements Callback
{

    SelectionSynchronizer(ListScalar scalar)
    {
        this.scalar = scalar;
    }

    public final void run()
    {
        // An empty list, or one without output, finishes the buffer and leaves the index
        // unchanged.
        if(!scalar.list.hasOutput() || scalar.list.getSize() <= 0)
        {
            scalar.buffer.finish();
        } else
        {
            ListScalar target = scalar;
            SelectionSynchronizer self = this;
            int index;
            if(!scalar.list.hasOutput() || !self.scalar.buffer.hasSelection())
            {
                // With no selection yet, the first item is chosen.
                if(!self.scalar.buffer.hasSelection())
                {
                    index = 0;
                } else
                {
                    index = -1;
                }
            } else
            {
                // The selected value is compared with equals against each item. With list [a, b,
                // c], selecting b gives index 1, while d gives -1 and nothing is selected again.
                Object selected = self.scalar.buffer.getSelected();
                index = -1;
                int i = 0;
                for(; i < self.scalar.list.getSize(); i++)
                {
                    Object value = self.scalar.list.valueAt(i);
                    if(!selected.equals(value))
                        continue;
                    index = i;
                    break;
                }

            }
            target.index = index;
            if(scalar.index >= 0)
                scalar.buffer.select(scalar.list.valueAt(scalar.index));
        }
    }

    private ListScalar scalar;
}
