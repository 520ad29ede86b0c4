package unnamed;

/**
 * A table spec whose rows are dropped, with their errors, while its sources are not ready.
 */
public interface ResettableTableSpec extends TableSpec
{
}
