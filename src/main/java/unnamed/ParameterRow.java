package unnamed;

import java.util.Arrays;

import javax.swing.JComponent;

/**
 * A row of parameters in the pet matrix
 */
public final class ParameterRow
{
    /**
     * ComponentLinker and Binder2 are also given this container; getContainer returns it for
     * layout.
     */
    private final ContainerPanel container = new ContainerPanel();
    private FormattedValueLabel model;

    /**
     * Constructs a row of parameters for an agent
     * 
     * @param table
     *                 supplies the models used by this row
     * 
     * @param valueTo
     *                 the node whose values are shown
     * 
     * @param valueFrom
     *                 identifies the name of the value, or null for none
     * 
     * @param using
     *                 identifies the value
     * 
     * @param separator
     *                 the separator character of the value chooser
     */
    public ParameterRow(final Owner table,
                    final HierarchyNode valueTo,
                    final ColumnInfo valueFrom,
                    final ColumnInfo using,
                    final char separator)
    {
        // Defaults to a read-only value that shows the localized name of the value column.
        this(table, valueTo, valueFrom, using, separator, false);
    }

    /**
     * Constructs a row of parameters for an agent. The type of control used to
     * edit the row value depends on the value of <code>allowEdit</code>.
     * 
     * @param owner
     *                  supplies the models used by this row
     * 
     * @param powerColumn
     *                  the node whose values are shown
     * 
     * @param valueIdColumn
     *                  identifies the name of the value, or null for none
     * 
     * @param valueNameColumn
     *                  identifies the value
     * 
     * @param separator
     *                  the separator character of the value chooser
     * 
     * @param allowEdit
     *                  if true, the row value will be editable
     */
    public ParameterRow(final Owner owner,
                    final HierarchyNode powerColumn,
                    final ColumnInfo valueIdColumn,
                    final ColumnInfo valueNameColumn,
                    final char separator,
                    final boolean allowEdit)
    {
        // The filter wraps the value-name circuit with FALSE_VALUE and TRUE_VALUE. TRUE_VALUE is
        // the applied value, and a fixed one-element list holding FALSE_VALUE gives the
        // not-applied values.
        this(
    
                        // name
                        firstBinding(owner, powerColumn, valueIdColumn),
    
                        // value
                        secondValue(owner, valueNameColumn,
                                        allowEdit),
                        separator,
    
                        // filter
                        new PairBinding(secondCircuit(owner, powerColumn,
                                        valueNameColumn), 
                                        PairBinding.FALSE_VALUE, 
                                        PairBinding.TRUE_VALUE), 
                        // applied true value
                        PairBinding.TRUE_VALUE, 
                        // applied false 
                        // value(s)
                        new ConstantValue(Arrays.asList(
                                        new String[] { 
                                                        PairBinding.FALSE_VALUE })));
    }

    /**
     * Finds the parameter binding for the name of the value
     * 
     * @param owner
     *                  used to find a handle to an object for this binding
     * 
     * @param powerColumn
     *                  names the programmatic model part (so to speak)
     * 
     * @param valueIdColumn
     *                  names the column type, or null for none
     * 
     * @return the parameter binding for the name of the value, or null
     */
    private static ParameterBinding firstBinding(
                    final Owner owner,
                    final HierarchyNode powerColumn,
                    final ColumnInfo valueIdColumn)
    {
        // Without an id column there is no name binding, so the row skips ComponentLinker.
        if (valueIdColumn == null)
        {
            return null;
        }
    
        // Requests version 0 of the id column for the node; the cast requires the owner to return
        // a CircuitNode.
        CircuitNode su = (CircuitNode) owner.resolve(ServiceRequest
                        .create(powerColumn, valueIdColumn, new VersionNumber(0)));
        return new ParameterBinding(su,
                        new BooleanConverter());
    }

    /**
     * Finds a circuit node for filtering values
     * 
     * @param owner
     *                  used to find a handle to an object for this binding
     * 
     * @param powerColumn
     *                  names the programmatic model part (so to speak)
     * 
     * @param valueNameColumn
     *                  names the column type
     * 
     * @return the circuit node for filtering values
     */
    private static CircuitNode secondCircuit(
                    final Owner owner, final HierarchyNode powerColumn,
                    final ColumnInfo valueNameColumn)
    {
        // Same request as firstBinding, but for the name column and with the extra argument 5000.
        return (CircuitNode) owner.resolve(ServiceRequest
                        .create(powerColumn, valueNameColumn, new VersionNumber(0), 5000));
    }

    /**
     * Creates a binding which renders something that is a default
     * for the given column.
     * 
     * @param owner
     *                  used to find the correct circuit id for the value name
     * 
     * @param valueNameColumn
     *                  identifies the value (from its column/resource id)
     * 
     * @param allowEdit
     *                  if true, the row value will be editable
     * 
     * @return
     *                  a model for the value of this row
     */
    private static Accessor secondValue(
                    final Owner owner,
                    final ColumnInfo valueNameColumn,
                    final boolean allowEdit)
    {
        Accessor second;


        // valueNameColumn must be non-null on both paths, since its name is localized either way.
        if (allowEdit)
        {
            final TerminalModel valueSource = new TerminalModel(owner);
            final String valueLabel = Localizer.localize(valueNameColumn.getName());
            second = new ParameterBinding(valueSource, new FacingLabelProvider(valueSource, valueLabel));
        }
        else
        {
            // This is not editable, so just show the name
            second = new ConstantValue(Localizer.localize(
                            valueNameColumn.getName()));
        }

        return second;
    }

    /**
     * Creates the components for a row and shows or hides them as needed
     * 
     * @param firstName
     *                 supplies the name of the row, or null for none
     * 
     * @param firstValue
     *                 supplies the value of the row
     * 
     * @param separator
     *                 the separator character of the value chooser
     * 
     * @param token
     *                 tracks whether this row is applied
     * 
     * @param appliedTrue
     *                 typical value to indicate this row is applied
     * 
     * @param appliedFalse
     *                 supplies a list of values to indicate this row is not
     *                 applied
     */
    public ParameterRow(final Accessor firstName,
                    final Accessor firstValue, 
                    final char separator,
                    final ValueHolder7 token, 
                    final Object appliedTrue, 
                    final Accessor appliedFalse)
    {
        // The chooser wraps the value accessor and splits on the given separator character.
        model = new FormattedValueLabel(firstValue);
        model.setSeparator(separator);
        // The drop-down is built from the not-applied values in appliedFalse and the single
        // applied value appliedTrue.
        ChoiceControl dropDown = new ChoiceControl(appliedFalse, appliedTrue);

        // put in the container
        container.add(dropDown.getComponent());

        // register it
        model.setComponent(dropDown.getComponent());

        // synchronize drop down and combo model
        dropDown.setModel(token);

        // manager (using valueToken)
        Binder.bind(model.getComponent(), token);

        // A null name means no name link; the drop-down and value component are still bound to the
        // token below.
        if (firstName != null)
        {
            new VisibilityBinder(
                            firstName, container, dropDown.getComponent(),
                            model.getComponent());
        }

        // token drives the container and both components, passed in the same order as to
        // ComponentLinker: drop-down first, then the value component.
        Binder2.bind(token, container,
                        new JComponent[] { dropDown.getComponent(),
                                        model.getComponent() });
    }

    /**
     * Returns the value component
     * 
     * @return the value component
     */
    public JComponent getComponent()
    {
        // Returns whatever component the chooser holds; the constructor registered the drop-down's
        // component with it, not the container.
        return model.getComponent();
    }

    /**
     * Returns the value model
     * 
     * @return the value model
     */
    public FormattedValueLabel getModel()
    {
        return model;
    }

    /**
     * Returns the component container for this row.
     * 
     * @return the component container for this row
     */
    public JComponent getContainer()
    {
        return container;
    }
}
