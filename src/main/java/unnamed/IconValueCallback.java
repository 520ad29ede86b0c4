package unnamed;

/**
 * Shows the icon of the bindings' values again when binding i changes.
 */
final class IconValueCallback implements Callback
{
    private final IconPanel panel;
    private final int index;
    private final ParameterBinding[] bindings;

    IconValueCallback(IconPanel panel, int index, ParameterBinding[] bindings)
    {
        this.panel = panel;
        this.index = index;
        this.bindings = bindings;
    }

    public void run()
    {
        IconPanel.updateIcon(panel, index, bindings[index]);
    }
}
