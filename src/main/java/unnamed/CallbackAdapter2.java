package unnamed;

/**
 * Notifies the view of a selection change when run.
 */
final class CallbackAdapter2
    implements Callback
{
    private PluginConfigView owner;

    /**
     * Each run fires one selection change on the owning view.
     */
    public final void run()
    {
        owner.fireSelectionChanged();
    }

    CallbackAdapter2(PluginConfigView pluginConfigView)
    {
        owner = pluginConfigView;
    }
}
