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

    // The flag is the client's own: nothing of it is written to the terminal, so it takes part in
    // no commit.
    public final boolean isInvolved()
    {
        return false;
    }

    public final boolean isWriteAndCommit()
    {
        return false;
    }

    public final void onPrepare(wmt.common.framework.ServiceStatusListener listener)
    {
    }

    public final void onCommit(wmt.common.framework.ServiceStatusListener listener)
    {
    }

    public final void onStart()
    {
    }

    public final void onFinish()
    {
    }

    public final void onSuspend()
    {
    }

    public final void onResume()
    {
    }
}
