package unnamed;

/**
 * The title row of a port's statistics chart: the name of the trunk's port.
 */
public final class PortChartTitle
{
    private final TrunkModel trunk;

    public PortChartTitle(TrunkModel trunk)
    {
        this.trunk = trunk;
    }

    public ChartAxes getRenderer()
    {
        return new TitleLabel(trunk.getConfig().getLabel());
    }
}
