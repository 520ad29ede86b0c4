package unnamed;

/**
 * What a table model takes its columns from.
 */
public interface ColumnSource {
}
