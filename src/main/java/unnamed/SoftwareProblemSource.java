package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.EventDefinition;

/**
 * The terminal's problems, read only: one row for each active alarm of each component (the root,
 * its active descendants and the shared part), with the component's context, the alarm's
 * definition and the description of its software error type.
 */
public final class SoftwareProblemSource implements RowSource {
    public static final ColumnKey KEY = StandardColumns.LOCATION;
    public static final ColumnKey STATE = new SimpleColumnKey("Problem", false);
    public static final ColumnKey SUGGESTION = StandardColumns.DESCRIPTION;

    private final Scope scope;
    private final List contexts = new ArrayList();
    private final List alarms = new ArrayList();
    private final PublishedValue handlers = new PublishedValue();

    public SoftwareProblemSource(Scope scope) {
        this.scope = scope.withBaseScope(ComponentContext.ROOT);
        HierarchyNode node = this.scope.getScope();
        add(node.getItem());
        for (Iterator it = node.getDescendants().iterator(); it.hasNext();) {
            add((ComponentContext) it.next());
        }
        handlers.setSources((ChangeNotifier[]) alarms.toArray(new ChangeNotifier[0]));
    }

    /** As CompositeOperation: global contexts are the shared one, inactive ones are left out. */
    private void add(ComponentContext context) {
        if (context.isGlobal()) {
            context = ComponentContext.SHARED;
        }
        if ((context.isActive() || context == ComponentContext.SHARED) && !contexts.contains(context)) {
            contexts.add(context);
            alarms.add(new AlarmList(scope.withBaseScope(context)));
        }
    }

    /** Each row: the context and an active alarm definition of it, as a ContextValueProvider. */
    private List rows() {
        List rows = new ArrayList();
        for (int i = 0; i < alarms.size(); i++) {
            AlarmList list = (AlarmList) alarms.get(i);
            if (!list.hasOutput()) {
                continue;
            }
            for (int row = 0; row < list.getRowCount(); row++) {
                rows.add(new ContextValueProvider((ComponentContext) contexts.get(i),
                    (EventDefinition) list.getValue(row, AlarmList.lockedFlag)));
            }
        }
        return rows;
    }

    public final ColumnKey[] getColumns() {
        return new ColumnKey[] {KEY, STATE, SUGGESTION};
    }

    public final Object getValue(int row, ColumnKey key) {
        if (key == KEY || key == STATE || key == SUGGESTION) {
            return ((ContextValueProvider) rows().get(row)).get(key);
        }
        return null;
    }

    public final boolean setValue(int row, ColumnKey key, Object value) {
        return false;
    }

    public final int getRowCount() {
        return rows().size();
    }

    public final boolean hasOutput() {
        return handlers.allSourcesValid();
    }

    public final boolean isLocal() {
        return handlers.anySourceInError();
    }

    public final Selection getTarget() {
        return Selection.NONE;
    }

    public final void addListener(Callback callback) {
        handlers.addListener(callback);
    }

    public final void removeListener(Callback callback) {
        handlers.removeListener(callback);
    }

    public final boolean isActive() {
        return handlers.isActive();
    }
}
