package unnamed;

/**
 * The Ethernet card's aggregation paths as the owner of a table of them: the size of each virtual
 * container in units of its mode (rateSource, the card's AGG_VC_SIZE as AggregationPanel reads
 * it), that mode (modeSource, an SdhMode), and each path row's number of containers (RATE_KEY).
 * PortSpeedValue shows a path's speed from these. Nothing creates one yet.
 */
final class PortModel
{
    /** The column of a path row that holds its number of virtual containers. */
    static final ColumnKey RATE_KEY = Attributes2.AGG_NUM_VCS;

    /** The units of the mode in one virtual container (a DecimalValue). */
    final Accessor rateSource;

    /** The mode the units are of (an SdhMode). */
    final Accessor modeSource;

    PortModel(Accessor rateSource, Accessor modeSource)
    {
        Preconditions.checkNoNulls(rateSource, modeSource);
        this.rateSource = rateSource;
        this.modeSource = modeSource;
    }
}
