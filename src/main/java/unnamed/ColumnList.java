/*
 * Holds column keys as a growable list, in the array's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Column keys, in order.
 */
public final class ColumnList extends ArrayList
{
    public ColumnList(ColumnKey[] columns)
    {
        super(Arrays.asList(columns));
    }
}
