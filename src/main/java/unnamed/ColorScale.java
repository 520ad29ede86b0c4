package unnamed;

/** The colours a history chart draws its series in; ChartModel and TimeSeriesSource are handed one. */
public final class ColorScale
{
}
