package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The startable cells of performance monitors: the change of a counter since the monitor
 * started (a DeltaSource), one per unit and counter, so every group showing it counts alike.
 */
final class CellFactory {
    private final Map cells = new HashMap();

    synchronized DeltaSource create(HierarchyNode node, Object key, Accessor counter) {
        Object id = Arrays.asList(node.getItem(), key);
        DeltaSource cell = (DeltaSource) cells.get(id);
        if (cell == null) {
            cells.put(id, cell = new DeltaSource());
            cell.setSource(counter);
        }
        return cell;
    }
}
