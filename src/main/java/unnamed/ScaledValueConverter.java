package unnamed;

/**
 *
 * Converts a power value into its displayed form, scaled down by 100.
 *
 */
final class ScaledValueConverter implements ValueConverter
{
    /**
     * @param source
     *            The current value of the underlying model.
     * @return The value divided by 100, formatted for display
     */
    public final Object create(Object source)
    {
        DecimalValue current = (DecimalValue)source;

        // Long division drops the remainder, so 1299 is shown as 12 and -199 as -1. The formatter
        // always receives false.
        return Formatting.format(current.longValue() / 100L, false);
    }

    /**
     * Conversion back is not supported; always returns null.
     */
    public final Object toNumber(Object obj)
    {
        return null;
    }
}
