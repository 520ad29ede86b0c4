/*
 * Evaluates to a new map of the manager's pairings whose factory is not unit protection, keyed as
 * in the source; the evaluator's arguments are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class UnprotectedFilter implements Evaluator {
    private ProtectionManager source;

    public final Object evaluate(Accessor[] pairings) {
        final ProtectionManager model = source;
        final Map result = new HashMap();
        // The pairings value must be a Map whose values are ProtectionInfo.
        for (Iterator pairs = ((Map) model.pairings.getValue()).entrySet().iterator(); pairs.hasNext();) {
            Map.Entry pairData = (Map.Entry) pairs.next();
            if (!((ProtectionInfo) pairData.getValue()).getFactory().isUnitProtection())
                result.put(pairData.getKey(), pairData.getValue());
        }
        return new ProtectionInfoMap(result);
    }

    UnprotectedFilter(ProtectionManager model) {
        source = model;
    }
}
