package unnamed;

/**
 * Finds the row of a group whose two ends match a pair of connectors and tags.
 *
 */
public final class MatchTask
    implements RunnableEntrySource {
    /**
     * Always offers exactly one entry, and that entry is null.
     */
    public final OutputTarget[] getEntries() {
        return new OutputTarget[] { null };
    }

    public final void run() {
        Integer number;
        if ((number = findMatchingIndex(null, null, null)) != null)
            ((MonitorSettings) null).select(number.intValue());
    }

    /**
     * Finds the row of the group whose ends match the given ends and tags, in
     * either order.
     *
     * @param group the group
     * @param ends the two ends
     * @param tags the two tags
     * @return the matching index, or <tt>null</tt> if no row matches
     */
    public static Integer findMatchingIndex(MonitorSettings group,
                                            CircuitConnectable[] ends,
                                            IntRange[] tags) {
        // Rows are scanned in order, so the first matching row wins and later duplicates are never
        // reached.
        for (int i = 0; i < group.getRowCount(); i++) {
            boolean matches = false;
            // j picks the pairing: 0 compares spec k with ends[k] and tags[k], 1 compares it with
            // ends[1-k] and tags[1-k], so a row matches with its ends in either order.
            for (int j = 0; !matches && j <= 1; j++) {
                matches = true;
                // An end and its tag at the same position are checked together, so swapping only
                // the tags does not match.
                for (int k = 0; matches && k <= 1; k++) {
                    matches = (matches
                               && (((CircuitConnectable) group.getValueAt(i, CircuitModel.connectorSpecs[k].connectable))
                                       .equals(ends[(k + j) % 2]))
                               && (((IntRange) group.getValueAt(i, CircuitModel.connectorSpecs[k].range))
                                       .equals(tags[(k + j) % 2])));
                }
            }
            if (matches) {
                return Boxing.boxInt(i);
            }
        }
        return null;
    }
}
