/*
 * Combines into one alarm state the alarm states of a hierarchy node's item and of all its
 * descendants. Each context that is active, or global (mapped to SHARED), gets an AlarmList scoped
 * to it and wrapped in a ParameterBinding. operate hands these bindings to an OperandCombiner.
 * Equality and hashing look only at the set of contexts that were kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class CompositeOperation implements Operation {
    private final List operands = new ArrayList();
    private final Set keys = new HashSet();
    private final Scope factory;

    public CompositeOperation(Scope factory, HierarchyNode node) {
        this.factory = factory;
        this.addOperand(normalize(node.getItem()));
        Iterator iterator = node.getDescendants().iterator();

        while (iterator.hasNext()) {
            wmt.common.framework.ComponentContext descendant = (wmt.common.framework.ComponentContext) iterator.next();
            this.addOperand(normalize(descendant));
        }

    }

    /**
     * Maps every global context onto the single SHARED context, so several global descendants
     * count as one key.
     */
    private static wmt.common.framework.ComponentContext normalize(wmt.common.framework.ComponentContext context) {
        return context.isGlobal() ? wmt.common.framework.ComponentContext.SHARED : context;
    }

    private void addOperand(wmt.common.framework.ComponentContext context) {
        // Inactive contexts are skipped unless they are the shared one.
        if (context.isActive() || context == wmt.common.framework.ComponentContext.SHARED) {
            AlarmList alarmList = new AlarmList(this.factory.withBaseScope(context));
            this.operands.add(new ParameterBinding(new LockedAlarm(alarmList), new LevelResolver(alarmList, AlarmList.DEFAULT_LEVEL)));
            this.keys.add(context);
        }

    }

    private Accessor[] getOperandArray() {
        return (Accessor[]) this.operands.toArray(new Accessor[0]);
    }

    /**
     * Two instances with the same context set are equal, whatever their operand lists hold.
     */
    public final boolean equals(Object object) {
        return object != null && object.getClass() == this.getClass() ? ((CompositeOperation) object).keys
                .equals(this.keys) : false;
    }

    public final int hashCode() {
        return this.keys.hashCode();
    }

    public final void inverse(Object object) {
    }

    public final Object operate() {
        Accessor[] operandArray;
        // When no context qualified, the result is AlarmState.NONE.
        if ((operandArray = this.getOperandArray()).length == 0) {
            return wmt.common.framework.AlarmState.NONE;
        } else {
            return (wmt.common.framework.AlarmState) new OperandCombiner().combine(operandArray);
        }
    }

    public final OutputTarget[] getOperands() {
        return this.getOperandArray();
    }
}
