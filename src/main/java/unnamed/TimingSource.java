package unnamed;

/**
 * A data source of the timing of a protection diagram; getValue gives its timing data.
 */
public interface TimingSource extends DataSource {
    Object getValue();
}
