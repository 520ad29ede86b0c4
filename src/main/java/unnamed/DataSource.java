package unnamed;

import java.util.List;

/**
 * One column of a performance table: the rows it holds (FormattedValue keys), each read through
 * an accessor and coloured by a label source, and the start/stop/clear of its counting. It tells
 * its listeners when it changes.
 */
public interface DataSource extends ChangeNotifier {
    String getName();

    /** Whether no counter restarted since the column started (no discontinuity). */
    boolean isReady();

    /** Whether the column is counting. */
    boolean isEmpty();

    /** Whether the column knows its rows. */
    boolean isClosed();

    /** Whether the column holds counted data. */
    boolean hasPending();

    /** The row keys (FormattedValues) in order. */
    List getChildren();

    Accessor getAccessor(FormattedValue value);

    ColoredLabelSource getLabelSource(FormattedValue value);

    /** What the column's rows hang on. */
    ChangeNotifier getSourceArray();

    void start();

    void stop();

    /** Clears the counted data. */
    void dispose();

    // Other names the callers use for the members above; isActive is whether the column applies.
    default boolean isEnabled() { return isActive(); }

    default boolean isVisible() { return isActive(); }

    default List getFormattedValues() { return getChildren(); }

    default List getIdentifiers() { return getChildren(); }

    default Accessor accessorFor(FormattedValue value) { return getAccessor(value); }

    default Object getValue(FormattedValue value) { return getAccessor(value); }

    default ChangeNotifier getTimeBase() { return getSourceArray(); }
}
