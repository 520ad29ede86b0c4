package unnamed;

/**
 * <p>Panel with a selected flag; a change is signalled whenever the flag toggles.</p>
 */
public final class SelectionPanel extends wmt.common.framework.ServiceComponent implements Selectable, wmt.common.framework.CommitParticipantService
{
    private boolean selected = false;

    public SelectionPanel(wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);
    }

    public final boolean isSelected()
    {
        return selected;
    }

    public final void setSelected(boolean state)
    {
        // Only a real toggle calls notifyChange, so repeating the same value notifies nothing.
        if(this.selected != state)
        {
            this.selected = state;
            this.notifyChange(true);

        }
    }
}
