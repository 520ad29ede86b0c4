/*
 * Exposes, as a read-only Accessor, the model of one connectable, found lazily in an equipment
 * model through a ComponentListModel loaded with the key's level and category. Callbacks register
 * in the PublishedValue. The first one attaches, which registers this object as a change listener
 * on the connectable and adds the connection handler to the list model, and the last removal
 * detaches. While attached, every change of the connectable fires a change to the callbacks. The
 * active flag gates attaching: deactivate sets it and re-attaches, activate clears it and
 * detaches.
 */
package unnamed;

public final class ConnectablePortModel implements Accessor, Nameable, wmt.common.framework.UpdateListener {
    public ConnectablePortModel(ControlTarget controlTarget, wmt.common.framework.EquipmentModel equipmentModel, CompositeKey compositeKey) {
        portList = new PublishedValue();
        currentConnectable = null;
        active = true;
        listener = new ConnectionListener(this);
        model = equipmentModel;
        source = compositeKey;
        listModel = new ComponentListModel(true, equipmentModel, controlTarget, compositeKey.enabled);
        resolveConnectable();
    }

    private void resolveConnectable() {
        // Resolution runs only against a valid equipment model and only until a connectable is
        // found; after that the cached one is kept.
        if (!model.isModelValid() || currentConnectable != null) {
            return;
        }
        try {
            wmt.common.framework.ConfigurableComponent component = model.findComponent(source.level);
            listModel.load(new ModelIdentifier[] {
                source.category
            }, component);
            currentConnectable = listModel.getResults().find(source.category);
        } catch (IllegalArgumentException ignored) {
            return;
        }
    }

    public final void deactivate() {
        // Only a change from false to true with callbacks present attaches; every other case just
        // sets the flag.
        if (active || !portList.hasListeners()) {
            active = true;
            return;
        } else {
            active = true;
            attach();
            return;
        }
    }

    public final void activate() {
        // Only a change from true to false with callbacks present resolves and detaches; every
        // other case just clears the flag.
        if (!active || !portList.hasListeners()) {
            active = false;
            return;
        } else {
            resolveConnectable();
            active = false;
            detach();
            return;
        }
    }

    public final Object getValue() {
        return currentConnectable;
    }

    public final boolean setValue(Object obj) {
        // The value is derived from the equipment model, so every write throws.
        throw new IllegalArgumentException("Not a supported operation");
    }

    public final boolean hasOutput() {
        // Output needs all three: a loaded list model, a resolved connectable and that connectable
        // being valid.
        return listModel.isLoaded() && currentConnectable != null && currentConnectable.isModelValid();
    }

    public final boolean isLocal() {
        return portList.isRemovable();
    }

    public final Selection getTarget() {
        return Selection.NONE;
    }

    public final void addListener(Callback callback) {
        // Only the first callback can trigger an attach, and only while active is true.
        if (portList.hasListeners()) {
            portList.addListener(callback);
            return;
        } else {
            portList.addListener(callback);
            if (active) {
                attach();
            }
            return;
        }
    }

    public final void removeListener(Callback callback) {
        portList.removeListener(callback);
        // The last removal detaches only while active is true, matching when addListener attached.
        if (!portList.hasListeners() && active) {
            detach();
        }
    }

    public final boolean isActive() {
        return portList.hasListeners();
    }

    private void attach() {
        if (!active) {
            return;
        }
        resolveConnectable();
        if (listModel.isLoaded()) {
            // A loaded list model is cleared before the handler is added.
            listModel.clear();
        }
        if (currentConnectable != null) {
            currentConnectable.addModelChangeListener(this);
        }
        listModel.addHandler(listener);
    }

    private void detach() {
        // Nothing happens when no connectable was resolved; otherwise this clears the list model
        // and the published value too.
        if (currentConnectable != null) {
            currentConnectable.removeModelChangeListener(this);
            listModel.clear();
            portList.clearValue();
        }
    }

    public final void modelChanged(wmt.common.framework.AttributedEvent event) {
        portList.fireChange();
    }

    public final String getDescription() {
        return source.category.getKey().toString();
    }

    public final Object[] getChildren() {
        return null;
    }

    PublishedValue portList;
    private final ComponentListModel listModel;
    private wmt.common.framework.ValidatableModel currentConnectable;
    private boolean active;
    private EventHandler listener;
    private final wmt.common.framework.EquipmentModel model;
    private final CompositeKey source;
}
