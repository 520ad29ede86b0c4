package unnamed;

/**
 * A duration in seconds as words, largest unit first: "1 day 2 hours 5 seconds", or with
 * abbreviated units "1d 2h 5s". Zero units are left out.
 */
public final class DurationFormat
{
    private static final int[] SIZES = {86400, 3600, 60, 1};
    private static final String[] UNITS = {"day", "hour", "minute", "second"};

    private DurationFormat()
    {
    }

    public static String format(int seconds, boolean abbreviated)
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < SIZES.length; i++)
        {
            int n = seconds / SIZES[i];
            seconds %= SIZES[i];
            if (n == 0)
                continue;
            if (text.length() > 0)
                text.append(' ');
            text.append(n);
            if (abbreviated)
                text.append(UNITS[i].charAt(0));
            else
                text.append(' ').append(UNITS[i]).append(n == 1 ? "" : "s");
        }
        return text.length() == 0 ? (abbreviated ? "0s" : "0 seconds") : text.toString();
    }
}
