package unnamed;

import java.math.BigDecimal;

/**
 * Rate arithmetic in bits per second: multiples and counts of a unit rate, and Mbps figures.
 */
public final class RateFormatter
{
    public static long scale(long rate, int count)
    {
        return rate * count;
    }

    /** Whole units of the rate that the bps holds. */
    public static long convert(long rate, long bps)
    {
        return rate == 0 ? 0 : bps / rate;
    }

    /** Slots of the slot rate needed to carry the bit rate (rounded up). */
    public static int slotCount(int bitRate, int slotRate)
    {
        return slotRate <= 0 ? 0 : (int) ((bitRate + (long) slotRate - 1) / slotRate);
    }

    /** Whole signals of the bit rate that a frame of the frame rate carries. */
    public static int frameCount(int bitRate, int frameRate)
    {
        return bitRate <= 0 ? 0 : frameRate / bitRate;
    }

    /** Whole Mbps. */
    public static long format(long bps)
    {
        return bps / 1000000L;
    }

    public static int toMbps(long bps)
    {
        return (int) format(bps);
    }

    /** Mbps with the fraction kept, such as 1.544. */
    public static String formatRate(long bps)
    {
        return new BigDecimal(bps).movePointLeft(6).stripTrailingZeros().toPlainString();
    }
}
