/*
 * Keeps one live binding per Swing component, tying spinners, text fields, combo boxes, check
 * boxes and labels to their models. Each bind method first detaches any binding already stored for
 * the component, then builds a new Binding, attaches it and records it under the component. The
 * map holds its component keys weakly and its bindings strongly. clear, or unbindAll, detaches
 * every stored binding and empties the map, and finalize asserts that this was done.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class BindingManager {

    /**
     * Component to its attached Binding; only register adds entries and only unregister or clear
     * removes them.
     */
    private Map listeners = new WeakHashMap();

    public final void bindTable(final RangeSpinner spinner, final DecimalModel model) {
        // Unregistering first matters on rebinding: the put in register would otherwise replace
        // the old binding in the map while it stayed attached to its model, with no way left to
        // detach it.
        unregister(spinner);

        ((BigDecimalSpinnerModel) spinner.getModel()).setBigValueScaled(model.getStep(), model.getScale());

        // The step and scale have already been pushed into the spinner's model, which must be a
        // BigDecimalSpinnerModel or the cast throws ClassCastException before anything is
        // registered.
        final EventJ listener = new EventJ(this, spinner, model);

        register(spinner, new EventK(this, model, new SpinnerAdapter(spinner), false, listener, model));
    }

    public final void bindGrid(final RangeSpinner spinner, final RangedDecimalValue value) {
        unregister(spinner);

        ((BigDecimalSpinnerModel) spinner.getModel()).setBigValueScaled(value.getStep(), value.getScale());

        final EventL listener = new EventL(this, spinner, value);

        register(spinner, new EventN(this, value, new SpinnerAdapter(spinner), listener, value));
    }

    public final void bindTree(final LimitedTextField field, final DecimalModel model) {
        unregister(field);

        register(field, new ManagedNumberField(model, new TextFieldAdapter(field), true));
    }

    public final void bindList(final FilterComboBox box, final DecimalModel model) {
        unregister(box);

        register(box, new ManagedNumberField(model, new ComboBoxAdapter(box), true));
    }

    public final void bindListItems(final FilterComboBox box, final ManagedValue source) {
        unregister(box);

        register(box, new ValueBinding(source, new ComboBoxAdapter(box)));
    }

    public final void bindTreeView(final PortalCheckBox chooser, final BooleanListener model) {
        unregister(chooser);

        register(chooser, new ValueBinding(model, new CheckBoxAdapter(chooser)));
    }

    public final void bindLabel(final JLabel label, final ManagedValue text) {
        unregister(label);

        register(label, new ValueBinding(text, new LabelValueBinding(label), true));
    }

    /**
     * attach runs before the put, so a binding that throws while attaching is never stored.
     */
    private void register(final JComponent component, final Binding listener) {
        listener.attach();

        listeners.put(component, listener);
    }

    /**
     * A no-op for a component with no binding, which lets every bind method call it on first use.
     */
    private void unregister(final JComponent component) {
        final Binding listener = (Binding) listeners.get(component);

        if (listener == null)
            return;

        listener.detach();

        listeners.remove(component);
    }

    public final void unbindAll() {
        clear();
    }

    /**
     * Detaches during iteration and empties the map only afterwards, so the loop never sees the
     * map change under it.
     */
    public final void clear() {
        for (final Binding listener : (Collection<Binding>) listeners.values()) {
            listener.detach();
        }

        listeners.clear();
    }

    /**
     * Checks only when assertions are enabled (-ea) that the manager was cleared before it became
     * unreachable.
     */
    protected final void finalize() {
        assert listeners.size() == 0;
    }

    /** A component's binding to its model: attach starts it, detach ends it. */
    interface Binding {
        void attach();

        void detach();
    }

    /**
     * Binds a managed value to a field both ways. A formatted field gets the value's string form,
     * others the value's object; an edit in the field is written back to the value.
     */
    static class ValueBinding implements Binding, wmt.common.framework.ChangeListener2, ModelEventListener {
        private final ManagedValue value;
        private final ValueField field;
        /**
         * When true the field gets the value's string form; bindLabel is the only caller here that
         * passes true.
         */
        private final boolean formatted;

        ValueBinding(final ManagedValue value, final ValueField field) {
            this(value, field, false);
        }

        ValueBinding(final ManagedValue value, final ValueField field, final boolean formatted) {
            this.value = value;
            this.field = field;
            this.formatted = formatted;
        }

        /**
         * The value is pushed before either listener is added, so this first setValue cannot echo
         * back through onEvent into the model.
         */
        public void attach() {
            push();
            value.addManagedObjectChangeListener(this);
            field.addListener(this);
        }

        public void detach() {
            value.removeManagedObjectChangeListener(this);
            field.removeListener(this);
        }

        private void push() {
            field.setValue(formatted ? value.stringValue() : value.getObject());
        }

        public final void onChange(final FlaggedEvent event) {
            push();
        }

        /**
         * The equality check stops a loop: setObject notifies onChange, which pushes the value
         * into the field again, and the field's event then finds the value equal and stops.
         */
        public final void onEvent(final ObjectEvent event) {
            final Object edited = field.getValue();
            if (!edited.equals(value.getObject())) {
                value.setObject(edited);
            }
        }
    }
}
