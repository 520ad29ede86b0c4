/*
 * Keeps the port rows of a MonitorSettings table in step when protection moves between component
 * contexts. bindings is a PublishedValue tied to both the table and the target and refreshed by a
 * StatusRefresher; status, availability, validity and listener calls go to it, and the second set
 * of public methods forwards to the first. transferProtection and moveProtection each hold the
 * Manager lock around their whole sequence. That sequence combines row removal (clearFlags and the
 * all-ports loop) with port remapping (updateTypes). The target's value must be a PortResolver for
 * the remapping to work.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class ProtectionBinding implements Module {
    private final MonitorSettings source;
    private final Accessor target;
    final PublishedValue bindings = new PublishedValue();

    public ProtectionBinding(MonitorSettings source, Accessor target) {
        this.source = source;
        this.target = target;
        this.bindings.bindSources(new ChangeNotifier[]{this.source, this.target}, new StatusRefresher(this));
    }

    public final void transferProtection(ComponentContext context, ComponentContext previous, ComponentContext removed) {
        // Locking before the try means unlock runs only once the lock is held.
        Manager.lock();

        try {
            this.updateTypes(previous, context);
            // A null type removes any row with a port on removed, whatever that port's name.
            this.clearFlags(null, new ComponentContext[]{removed});
        } finally {
            Manager.unlock();
        }

    }

    public final void moveProtection(ComponentContext context, ComponentContext replacement, ComponentContext removed) {
        Manager.lock();

        try {
            // Rows touching replacement or removed go first, then rows whose first port on context
            // is the east or west kind, before the remaining rows are remapped from context to
            // replacement.
            this.clearFlags(null, new ComponentContext[]{replacement});
            this.clearFlags(null, new ComponentContext[]{removed});
            this.clearFlags(PortType.east, context);
            this.clearFlags(PortType.west, context);

            // drop rows whose ports all belong to the moved context
            for (int row = this.source.getRowCount() - 1; row >= 0; --row) {
                Instance entry = new IndexedTable(this.source, row);
                BindingPair[] pairs = ChannelModel2.portPairs;

                // Starts true, so with no port pairs every row counts as matching and is removed.
                boolean allMatch = true;
                for (int index = 0; index < pairs.length; ++index) {
                    CircuitConnectable connectable;
                    // == compares identity, so only the very same context object counts, not an
                    // equal one.
                    if ((connectable = (CircuitConnectable) entry.get(pairs[index].connectable)).getContextId() != context) {
                        allMatch = false;
                        break;
                    }
                }

                if (allMatch) {
                    this.source.removeRow(row);
                }
            }

            this.updateTypes(context, replacement);
        } finally {
            Manager.unlock();
        }

    }

    private void updateTypes(ComponentContext from, ComponentContext to) {
        // Rows are only rewritten here, never removed, so indices never shift and a forward walk
        // visits each row once.
        for (int row = 0; row < this.source.getRowCount(); ++row) {
            Instance entry = new IndexedTable(this.source, row);
            BindingPair[] pairs;
            int count = (pairs = ChannelModel2.portPairs).length;

            for (int index = 0; index < count; ++index) {
                BindingPair pair = pairs[index];
                CircuitConnectable connectable;
                if ((connectable = (CircuitConnectable) entry.get(pair.connectable)).getContextId() == from) {
                    // A ring target context asks for the ring port type and any other context for
                    // the default type; the circuit type is kept from the old port.
                    PortType type = to.isRing() ? PortType.ring : PortType.defaultType;
                    connectable = ((PortResolver) this.target.getValue()).findConnectable(to, connectable.getCircuitType(), type);
                    entry.set(pair.connectable, connectable);
                }
            }
        }

    }

    // removes each row whose first port on one of the contexts also matches the given type (any type if null)
    private void clearFlags(PortType type, ComponentContext... contexts) {
        // Walking from the last row down keeps unvisited indices fixed when one is removed: with
        // rows 0 to 3, removing 3 then 1 still leaves 0 and 2 where the loop expects them.
        for (int row = this.source.getRowCount() - 1; row >= 0; --row) {
            Instance entry = new IndexedTable(this.source, row);
            BindingPair[] pairs = ChannelModel2.portPairs;

            boolean remove = false;
            search:
            for (int index = 0; index < pairs.length; ++index) {
                BindingPair pair = pairs[index];

                for (int contextIndex = 0; contextIndex < contexts.length; ++contextIndex) {
                    ComponentContext context = contexts[contextIndex];
                    CircuitConnectable connectable;
                    if ((connectable = (CircuitConnectable) entry.get(pair.connectable)).getContextId() == context) {
                        remove = type == null || type.equals(connectable.getName());
                        break search;
                    }
                }
            }

            if (remove) {
                this.source.removeRow(row);
            }
        }

    }

    public final Selection getStatus() {
        return this.bindings.getErrors();
    }

    public final boolean isAvailable() {
        return this.bindings.hasValue();
    }

    /**
     * Always false, so isLocal reports false too.
     */
    public final boolean isReadOnly() {
        return false;
    }

    public final void addChangeListener(Callback listener) {
        this.bindings.addListener(listener);
    }

    public final boolean isValid() {
        return this.bindings.hasListeners();
    }

    public final void removeChangeListener(Callback listener) {
        this.bindings.removeListener(listener);
    }

    public final void onContextChanged(ComponentContext context) {
    }

    // The names the modules are read by as models (ChannelSetRunner's entries, TransactionalModel's models).
    public final boolean hasOutput() {
        return isAvailable();
    }

    public final boolean isLocal() {
        return isReadOnly();
    }

    public final Selection getTarget() {
        return getStatus();
    }

    public final void addListener(Callback listener) {
        addChangeListener(listener);
    }

    public final void removeListener(Callback listener) {
        removeChangeListener(listener);
    }

    public final boolean isActive() {
        return isValid();
    }
}
