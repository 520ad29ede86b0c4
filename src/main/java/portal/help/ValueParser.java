package portal.help;

/** Reads numbers out of text values. */
public final class ValueParser {
    private ValueParser() {
    }

    /** The integers of a list separated by commas or spaces, for example "1, 2 3" gives {1, 2, 3}. */
    public static int[] toInts(String value) {
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return new int[0];
        }
        String[] parts = trimmed.split("[,\\s]+");
        int[] ints = new int[parts.length];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = Integer.parseInt(parts[i]);
        }
        return ints;
    }
}
