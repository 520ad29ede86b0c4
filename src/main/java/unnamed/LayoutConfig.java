package unnamed;

/**
 * The settings of a stacked layout: the gap left between two components.
 */
public final class LayoutConfig
{
    final int spacing;

    public LayoutConfig(int spacing)
    {
        this.spacing = spacing;
    }
}
