package unnamed;

import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Utility class that combines a text label and a combo box.
 */
public final class ComboBoxField
    implements ComponentSource2
{

    private final ContainerPanel panel = new ContainerPanel();

    final JComboBox combo = new JComboBox();

    private final JLabel label;

    /*
     * Values
     */
    ObjectHolder comboModel = new ObjectHolder(null);
    Accessor source;

    /**
     * A single listener instance, so refreshItems can detach and reattach exactly this listener.
     */
    final ItemListener itemListener = new ItemChangeRefresher(this);

    private Binder2 validator;
    private final Binder2 sourceWatcher;
    private Accessor sourceBinding = new DisabledState(this);
    private Binder2 visibility = new Binder2();
    private Binder2 enablement = new Binder2();

    /*
     * Constructors
     */
    public ComboBoxField()
    {
        this((String)null);
    }

    public ComboBoxField(
        MessageKey mk)
    {
        // A colon is appended to the formatted message to make the label text.
        this(mk.format(new String[0]) + ":");
    }

    public ComboBoxField(
        String name)
    {

        // Model values

        sourceBinding.setValue(BooleanExpression.toBoolean(true));

        // Component 

        combo.setFont(PortalLookAndFeel.getControlFont());

        // Build a multi-function renderer
        ListCellRenderer listCellRenderer = combo.getRenderer();
        // The new renderer wraps the default one and shares comboModel, so it sees the current
        // values accessor.
        combo.setRenderer(new HolderRenderer(listCellRenderer, comboModel));

        panel.setLayout(new ColumnLayout());

        // Without a name the label is created but never added, so getLabel and setFieldsVisible
        // still work on a non-null label.
        if (name != null) {
            label = new JLabel(name);
            label.setLabelFor(combo);
            label.setFont(PortalLookAndFeel.getControlFont());
            panel.add(
                label,
                new GridConstraints(
                    0,
                    0)
                    .anchorWest().insets(0, 0, 0, 6).build());

            label.setEnabled(false);
        }
        else {
            label = new JLabel();
        }

        panel.add(
            combo,
            new GridConstraints(
                1,
                0)
                .fillHorizontal().growHorizontal().build());

        // Controllers

        validator = new Binder2();
        sourceWatcher = new Binder2();

        combo.addFocusListener(new FocusLostRefresher(this));

        // Auto-disabled

        combo.setEnabled(false);
    }

    /**
     * Creates a field whose choices come from an indexed source.
     */
    public ComboBoxField(
        final String name,
        final IndexedSource values,
        final Accessor    selectedValue)
    {
        this(name);

        bind(new ListScalarAdaptor(values), selectedValue);
    }

    public ComboBoxField(
        final String    name,
        final Accessor values,
        final Accessor    selectedValue)
    {
        this(name);

        bind(values, selectedValue);
    }

    public final void bindWithValidator(
        final IndexedSource     values,
        final Accessor selectedValue)
    {
        bind(new ListScalarAdaptor(values), selectedValue);
    }

    /**
     * valuesAccessor is cast to ChangeNotifier, Accessor and OutputTarget below, so it must
     * implement all three or bind throws ClassCastException.
     */
    public final void bind(
        Accessor valuesAccessor,
        Accessor selectedValue)
    {
        // Storage

        comboModel.setValue(valuesAccessor);
        source = selectedValue;

        // Connectivity

        validator.bind(
            (ChangeNotifier)comboModel.getValue(),
            combo,
            new ComboStateRefresher(this));

        // Visibility is bound to an AllTrueOperator over sourceBinding and the values/source pair;
        // enablement is bound to the values/source pair alone.
        sourceWatcher.bind(selectedValue, combo, new CommitAction(this));

        // Bind to visible value

        Binder2.bind(
            visibility,

            // Disabling function

            new CompositeValue(
                new AllTrueOperator(),
                sourceBinding,
                // Control function
                new CompositeValue(
                    new ValuesReadyOperator(),
                    (Accessor)comboModel
                        .getValue(),
                    source)),

            // Listening components

            panel, combo);

        // Binding the enablement to only values 

        Binder2.bind(enablement,

            new CompositeValue(
                new ValuesReadyOperator(),
                (Accessor)comboModel.getValue(),
                source),
            panel, label);

        Binder.bind(label, (OutputTarget)comboModel.getValue());

        Binder.bind(combo, source);

    }

    /**
     * Selects the value of the <code>source</code> in the combo box, adding
     * it to the items first when it is missing.
     */
    final void syncSelection()
    {
        // Does nothing until source is complete.
        if (source != null && source.isComplete()) {
            final Object id = source.getValue();

            final Object items = comboModel.getValue();

            // The scan runs when the values list is missing, incomplete or lacks the id; for
            // example, an id X found in neither the list nor the combo is added as the last item,
            // so setSelectedItem can select it.
            if (items == null
                || (!((Accessor)items).isComplete()
                    || !((List)((Accessor)items)
                        .getValue()).contains(id))) {

                // The combo box may not contain the id, even though we
                // want to be able to force the selection anyway.

                Object idObj = id;
                int index = 0;
               
                for (int selectionValuesLength = combo
                    .getItemCount();
                    index < selectionValuesLength; index++) {
                    if (idObj.equals(combo.getItemAt(index))) {
                        break;
                    }
                }

                // index equals the item count only when the loop found no match.
                if (index == combo.getItemCount()) {
                    combo.addItem(id);
                }
            }

            combo.setSelectedItem(id);
        }
    }

    /**
     * {@inheritDoc}
     */
    public final JComponent getComponent()
    {
        return panel;
    }

    /** The component that takes the input: the combo box. */
    public final JComponent getInputComponent()
    {
        return getComboBox();
    }

    /**
     * Returns the JComboBox created by this component.
     */
    public final JComboBox getComboBox()
    {
        return combo;
    }

    public final JLabel getLabel()
    {
        return label;
    }

    // Shows or hides both the label and the combo box.
    public final void setFieldsVisible(
        boolean visible)
    {
        label.setVisible(visible);
        combo.setVisible(visible);
    }

    public final void setRenderer(
        ListCellRenderer renderer)
    {
        combo.setRenderer(renderer);
    }

    public final void setEnabledState(boolean enabled)
    {
        sourceBinding.setValue(BooleanExpression.toBoolean(enabled));
    }

    /**
     * Passes the selected item, if any, to the source.
     */
    static void commitSelection(ComboBoxField field)
    {
        final Object selectedItem = field.combo.getSelectedItem();
        // A null selection, as in an empty combo, is never written to source.
        if (selectedItem != null) {
            field.source.setValue(selectedItem);
        }
    }

    /**
     * Reloads the combo box items when they differ from the values list,
     * with the item listener detached meanwhile.
     */
    /** The values changed or the combo lost the focus: its items and selection follow the model again. */
    static void refreshState(ComboBoxField field)
    {
        refreshItems(field);
    }

    static void refreshItems(ComboBoxField field)
    {
        // Does nothing while the values accessor is incomplete.
        if (((Accessor)field.comboModel.getValue()).isComplete()) {
            boolean changed;
            // Items are reloaded only when they differ: either the sizes differ or some index
            // differs. Values [A, B] against items [A, C] reload; [A, B] against [A, B] do not.
            if (((List)((Accessor)field.comboModel.getValue()).getValue()).size()
                == field.combo.getItemCount()) {
                final List list = (List)((Accessor)field.comboModel.getValue()).getValue();
                changed = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!field.combo.getItemAt(i).equals(list.get(i))) {
                        changed = true;
                        break;
                    }
                }
            }
            else {
                changed = true;
            }

            if (changed) {
                // The listener is detached while items are removed and added, so it sees none of
                // those changes, and reattached only after syncSelection restores the selection.
                field.combo.removeItemListener(field.itemListener);
                field.combo.removeAllItems();
                for (Object item : (List)((Accessor)field.comboModel.getValue()).getValue()) {
                    field.combo.addItem(item);
                }
                field.syncSelection();
                field.combo.addItemListener(field.itemListener);
            }
        }
    }
}
