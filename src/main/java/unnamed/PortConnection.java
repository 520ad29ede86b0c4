/*
 * Records a connection between two ports under an UnorderedPair of their connectables. Each port
 * and its size range are stored in slots that follow the pair's order, so slot 0 holds the port
 * whose connectable equals connection.getFirst(). describeEnd renders either end as text,
 * optionally wrapping the size strings in em tags.
 */
package unnamed;

/**
 * A connection between two ports.
 */
public final class PortConnection {
    private final UnorderedPair connection;
    private final IntRange[] endpointSizes = new IntRange[2];
    private final ConnectionPort[] endpoints = new ConnectionPort[2];

    /**
     * Create a new connection for the pair. endpoint1Size and endpoint2Size
     * belong to the two connection endpoints.
     */
    public PortConnection(final ConnectionPort e1, final IntRange endpoint1Size,
                          final ConnectionPort e2, final IntRange endpoint2Size) {
        this.connection = new UnorderedPair(e1.getConnectable(), e2.getConnectable());
        // If e1's connectable is the pair's first element, e1 takes slot 0 and e2 slot 1.
        // Otherwise index is 1, so e1 takes slot 1 and e2 takes (1 + 1) % 2 = 0.
        final int index = connection.getFirst().equals(e1.getConnectable()) ? 0 : 1;
        this.endpointSizes[index] = endpoint1Size;
        this.endpointSizes[(index + 1) % 2] = endpoint2Size;
        this.endpoints[index] = e1;
        this.endpoints[(index + 1) % 2] = e2;
    }

    /**
     * Return the unordered pair of connected endpoints.
     */
    public final UnorderedPair getConnection() {
        return connection;
    }

    public final int getFirstEndSize() {
        return endpointSizes[0].getSize();
    }

    /**
     * end must be 0 or 1, or the array access throws. The text names that end first, then " to ",
     * then the other end at (end + 1) % 2. For example, end 1 describes slot 1 and then slot 0.
     */
    public final String describeEnd(final int end, final boolean emphasize) {
        final StringBuffer b = new StringBuffer();
        b.append(endpoints[end].getDisplayName());
        b.append(" ");
        b.append(TextUtil.stringOrDefault(this.getFirstEndSize(), "Port"));
        b.append(" ");

        appendIf(emphasize, b, "<em>");
        b.append(endpointSizes[end].getDisplayString());
        appendIf(emphasize, b, "</em>");

        b.append(" to ");

        b.append(endpoints[(end + 1) % 2].getDisplayName());
        b.append(" ");
        b.append(TextUtil.stringOrDefault(this.getFirstEndSize(), "Port"));
        b.append(" ");

        appendIf(emphasize, b, "<em>");
        b.append(endpointSizes[(end + 1) % 2].getDisplayString());
        appendIf(emphasize, b, "</em>");

        return b.toString();
    }

    private static void appendIf(final boolean predicate, final StringBuffer buffer,
                                 final String value) {
        if (predicate) buffer.append(value);
    }

    /** Another name a caller uses for getConnection. */
    public final UnorderedPair getKey() {
        return connection;
    }
}
