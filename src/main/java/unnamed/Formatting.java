package unnamed;

/**
 * Text forms of whole numbers.
 */
final class Formatting {
    private Formatting() {
    }

    /**
     * The number's digits, with thousands separators when grouped: 1234567 gives "1,234,567" grouped,
     * "1234567" plain.
     */
    static String format(long value, boolean grouped) {
        return grouped ? NumberFormats.getInstance().getIntegerFormat().format(value) : Long.toString(value);
    }
}
