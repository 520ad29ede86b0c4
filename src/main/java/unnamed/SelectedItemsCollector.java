/*
 * Collects the distinct alarm types of a row source's event definitions. Each row's
 * AlarmList.lockedFlag column is read as an EventDefinition, and its OID is looked up in
 * TrapOidMap.eventTypes. The types found are returned as a list in the TreeSet's sorted order, and
 * the inputs array is ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

import wmt.common.framework.AlarmType;
import wmt.common.framework.EventOID;
import wmt.common.framework.EventDefinition;

final class SelectedItemsCollector implements Evaluator {

    private RowSource source;

    SelectedItemsCollector(RowSource source) {
        this.source = source;
    }

    public final Object evaluate(Accessor[] inputs) {
        SelectedItemsCollector collector = this;
        TreeSet set = new TreeSet();
        for (int i = 0; i < collector.source.getSize(); i++) {
            EventOID oid = ((EventDefinition) collector.source.getValueAt(i, AlarmList.lockedFlag))
                    .getOid();
            AlarmType type;
            // OIDs with no mapped type are skipped; for example, rows mapping to A, A and nothing
            // give [A].
            if ((type = (AlarmType) TrapOidMap.eventTypes
                    .get(oid)) != null) {
                set.add(type);
            }
        }

        return new ArrayList(set);
    }
}
