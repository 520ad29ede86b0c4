package unnamed;

/**
 * One value of the terminal as a value node (CircuitNode) holds it: read as its definition says,
 * written through a session (a SessionOperation). A busy element is not read on its own: its value
 * is written to the terminal to take effect.
 */
public interface ManagedElement extends AggregateDefinition, SessionOperation
{
    /** What names the value (its column). */
    ColumnInfo getIdentity();

    Status getStatus();

    boolean isClosed();

    /** Whether the element is busy. */
    interface Status
    {
        boolean isBusy();
    }
}
