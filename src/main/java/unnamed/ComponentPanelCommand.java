/*
 * Callback whose run forwards to a static ComponentPanel helper, passing the panel given at
 * construction.
 */
package unnamed;

final class ComponentPanelCommand implements Callback
{
    private ComponentPanel owner;

    ComponentPanelCommand( ComponentPanel owner )
    {
        this.owner = owner;
    }

    public final void run()
    {
        ComponentPanel.access$700( owner );
    }
}
