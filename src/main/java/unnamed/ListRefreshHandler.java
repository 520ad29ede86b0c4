/*
 * When run, passes a copy of the list model's value through tableSource.filter and stores a
 * non-null result back as the new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListRefreshHandler implements Callback {
    private CombinedTable table;

    ListRefreshHandler(CombinedTable table) {
        this.table = table;
    }

    public final void run() {
        List arrayList;

        // Nothing happens until the list model is ready, and a null from filter leaves the current
        // list unchanged.
        if (table.listModel.isReady() &&
            ((arrayList = table.tableSource.filter(new ArrayList((Collection)table.listModel.getValue()))) != null)) {
            table.listModel.setValue(arrayList);
        }
    }
}
