/*
 * Rebuilds the protection manager's pairing map from its protection table, mapping each row's
 * context to a ProtectionInfo over that row in a sorted map. When the table has no value, the
 * pairings are cleared instead. Pairs are rebuilt from the new map only when pairings held no
 * value before this run.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ProtectionType;

final class ProtectionRefresher implements Callback {

    ProtectionRefresher(ProtectionManager model) {
        this.model = model;
    }

    public final void run() {
        if (model.logger.hasValue()) {
            final Map pairContextMap = new TreeMap();

            for (int current = 0; current < model.logger.getRowCount(); current++) {
                final ComponentContext id =
                        (ComponentContext) model.logger.getValueAt(current, ProtectionManager.protContextKey);
                // Rows whose context is NONE are skipped.
                if (id == ComponentContext.NONE) continue;

                final Instance page = new IndexedTable(model.logger, current);
                if (id == ComponentContext.NODE_CONTROLLER) {
                    final ProtectionType type =
                            (ProtectionType) page.get(ProtectionManager.typeKey);
                    ComponentType.forProtectionType(type);
                }

                pairContextMap.put(id, new ProtectionInfo(page));
            }

            // Read before setValue, so it reflects the state before this run.
            final boolean fullRefresh = model.pairings.hasValue();
            model.pairings.setValue(pairContextMap);
            if (!fullRefresh) {
                ProtectionManager.rebuildPairs(model,
                        pairContextMap);
            }
        } else {
            model.pairings.clear();
        }
    }

    private ProtectionManager model;
}
