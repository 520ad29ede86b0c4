/*
 * Returns the accessor's current List as a new array, ignoring both arguments; the value must be a
 * List.
 */
package unnamed;

import java.util.List;

final class RowArrayProvider implements RowRangeSource {
    
    private Accessor source;

    RowArrayProvider(Accessor source) {
        this.source = source;
    }
    
    public Object[] getRows(int node, int context) {
        return ((List)source.getValue()).toArray();
    }

}
