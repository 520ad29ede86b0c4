package unnamed;

/**
 * The model of one band of a performance table: its columns (DataSources, one a unit), the rows
 * they hold, and the counting the Start, Stop and Clear buttons drive. It tells its listeners when
 * any column changes.
 */
public interface PerformanceModel extends ChangeNotifier {
    String getName();

    DataSource[] getDataSources();

    /** The rows of every column, each once, in order. */
    FormattedValue[] getValues();

    /** Whether a column is counting. */
    boolean isRunning();

    /** Whether a column holds counted data. */
    boolean hasData();

    /** Whether every column knows its rows. */
    boolean isInitialized();

    /** Whether no counter restarted since the counting started (else the values lost continuity). */
    boolean isApplied();

    /** Starts the counting (the Start button). */
    void discard();

    /** Stops the counting (the Stop button). */
    void close();

    /** Clears the counted data (the Clear button). */
    void run();

    // Other names the callers use for the members above.
    default DataSource[] getColumns() { return getDataSources(); }

    default FormattedValue[] getItems() { return getValues(); }
}
