package unnamed;

import wmt.common.framework.SdhMode;

/**
 * The rate of the link a connection cell's right port reads: the capacity unit of each of its
 * units numbered 1, 2, ..., or the radio's wayside channel.
 */
public final class LinkRate
{
    public static final LinkRate WAYSIDE = new LinkRate(SdhMode.WAYSIDE);

    private final SdhMode[] units;

    public LinkRate(SdhMode... units)
    {
        this.units = units;
    }

    /** The capacity level (SdhMode.getLevel) of unit number n, 1 for the first. */
    public int getLevel(int n)
    {
        return units[n - 1].getLevel();
    }
}
