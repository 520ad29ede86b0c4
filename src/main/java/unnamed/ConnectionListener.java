/*
 * Event handler that, on any event, makes the owning port model's port list fire a change
 * notification.
 */
package unnamed;

final class ConnectionListener implements EventHandler
{
    private ConnectablePortModel owner;

    ConnectionListener(final ConnectablePortModel model)
    {
        this.owner = model;
    }

    public final void onEvent(final Object event)
    {
        this.owner.portList.fireChange();
    }
}
