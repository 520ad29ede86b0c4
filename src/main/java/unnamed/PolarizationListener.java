/*
 * Listener that passes each model event unchanged to the owning view's polarization handler.
 */
package unnamed;

final class PolarizationListener implements ModelEventListener
{
    private LinkPluginConfigView owner;

    PolarizationListener(LinkPluginConfigView owner)
    {
        this.owner = owner;
    }

    public final void onEvent(ObjectEvent e)
    {
        owner.onPolarizationSelected(e);
    }
}
