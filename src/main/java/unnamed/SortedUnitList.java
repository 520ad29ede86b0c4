/*
 * Evaluator that lists the distinct SdhMode units found as the first element of the keys in the
 * source engine's table, in TreeSet order. Units with an encoding of zero are left out, and the
 * operands are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import wmt.common.framework.SdhMode;

final class SortedUnitList implements Evaluator {
    private RadioOps source;

    SortedUnitList(RadioOps source) {
        this.source = source;
    }

    public final Object evaluate(Accessor[] operands) {
        TreeSet units = new TreeSet();
        Iterator keys = this.source.engine.getTable()
                .keySet().iterator();

        // the first element of each key is its unit
        while (keys.hasNext()) {
            SdhMode unit;
            if ((unit = (SdhMode) ((List) keys.next()).get(0)).getEncoding() != 0L) {
                units.add(unit);
            }
        }

        // The TreeSet has already removed repeats and sorted the units, so the list keeps that
        // order.
        return new ArrayList(units);
    }
}
