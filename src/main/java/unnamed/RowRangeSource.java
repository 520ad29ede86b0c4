package unnamed;

// supplies rows of data for a range
public interface RowRangeSource {

    // return the rows for the given range
    public Object[] getRows(int offset, int limit);
}
