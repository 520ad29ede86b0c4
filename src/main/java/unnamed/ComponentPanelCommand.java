package unnamed;

/**
 * Command that calls ComponentPanel.access$700 with its owner.
 */
final class ComponentPanelCommand implements Command
{
    private ComponentPanel owner;

    ComponentPanelCommand( ComponentPanel owner )
    {
        this.owner = owner;
    }

    public final void execute()
    {
        ComponentPanel.access$700( owner );
    }
}
