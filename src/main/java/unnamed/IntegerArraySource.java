package unnamed;

/**
 * What a SequencedStepper steps through: the values it loads afresh on each normal step, and the
 * request it adds to the transaction for one value.
 */
public interface IntegerArraySource
{
    /** The values to step through, in order; null when there are none. */
    Integer[] loadValues();

    /** Adds the request for the value to the transaction, read through the interface. */
    void emit(Transaction transaction, int value, DatabaseContext readInterface);
}
