package unnamed;

/**
 * A test over a single record; implementations decide what matches.
 */
public interface RowFilter {

    /**
     * Returns whether the record matches.
     * 
     * @param record record to check
     * @return whether the record matches
     */
    boolean matches(Record record);
}
