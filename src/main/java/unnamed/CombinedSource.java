package unnamed;

/**
 * Joins RowSource and LabeledItem and declares no members of its own.
 */
public interface CombinedSource extends RowSource, LabeledItem {
    /** Reports a problem found in the table's values (printed to the error stream). */
    default void addMessage(String message) {
        System.err.println(message);
    }

    default void report(String message) {
        addMessage(message);
    }

    default void reportChange(String message) {
        addMessage(message);
    }
}
