package unnamed;

final class EventForwarder6 implements ModelEventListener
{
    private LinkPluginConfigView owner;

    EventForwarder6(LinkPluginConfigView owner)
    {
        this.owner = owner;
    }

    /**
     * Passes every event unchanged to the owning view.
     */
    public final void onEvent(ObjectEvent e)
    {
        owner.onPolarizationSelected(e);
    }
}
