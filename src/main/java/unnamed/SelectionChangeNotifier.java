package unnamed;

/**
 * Notifies the view of a selection change when run.
 */
final class SelectionChangeNotifier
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

    SelectionChangeNotifier(PluginConfigView pluginConfigView)
    {
        owner = pluginConfigView;
    }
}
