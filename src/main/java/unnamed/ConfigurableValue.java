/*
 * Base column descriptor holding a title, a column key, a width and a sortable flag, which accepts
 * rows according to a Boolean accessor. The boolean constructor wraps a fixed value in a constant
 * accessor. That accessor is also the only reported dependency, so listeners can react when
 * acceptance changes. applyValidity is a static helper that marks a component as an error, with a
 * tooltip, when a validity set is not empty.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.JComponent;

import wmt.common.framework.VcSet;
import wmt.common.gui.utilities.PortalLookAndFeel;

public abstract class ConfigurableValue
    implements ColumnDescriptor
{
    private final String name;
    private final ColumnKey type;
    private final Accessor value;
    /**
     * Returned by getWidth; 0 until withDirection sets it.
     */
    private int priority;
    /**
     * Returned by isSortable; true by default.
     */
    private boolean enabled;

    protected ConfigurableValue(String name, ColumnKey columnKey, boolean accepted)
    {
        this(name, columnKey, ((Accessor) (new ConstantValue(BooleanExpression.toBoolean(accepted)))));
    }

    protected ConfigurableValue(String name, ColumnKey columnKey, Accessor value)
    {
        priority = 0;
        enabled = true;
        this.name = name;
        type = columnKey;
        this.value = value;
    }

    public final ColumnKey getColumnKey()
    {
        return type;
    }

    public final String getTitle()
    {
        return name;
    }

    public boolean accepts(Object obj)
    {
        // The row object is ignored, so every row gets the same answer; an undefined accessor
        // accepts nothing.
        return value.isDefined() && ((Boolean)value.getValue()).booleanValue();
    }

    public final int getWidth()
    {
        return priority;
    }

    public final ColumnDescriptor withDirection(int priority, boolean enabled)
    {
        // Mutates this descriptor and returns it so calls chain: the first argument becomes the
        // width and the second the sortable flag.
        this.enabled = enabled;
        this.priority = priority;
        return this;
    }

    /** Another name callers use for withDirection: the width and whether the column takes spare width. */
    public ColumnDescriptor withWidth(int width, boolean resizable)
    {
        return withDirection(width, resizable);
    }

    public final boolean isSortable()
    {
        return enabled;
    }

    public Cursor getCursor()
    {
        return null;
    }

    public Comparator getComparator()
    {
        return null;
    }

    public Object getValue(Object obj)
    {
        return obj;
    }

    public ChangeNotifier[] getDependencies()
    {
        return (new ChangeNotifier[] {
            value
        });
    }

    public static void applyValidity(JComponent reference, JComponent target, VcSet validity)
    {
        if (!validity.isEmpty())
        {
            target.setForeground(PortalLookAndFeel.getColor("Error"));
            target.setToolTipText(validity.describe());
        } else
        {
            // When valid, only the foreground is reset to the reference's; the tooltip is left
            // unchanged.
            target.setForeground(reference.getForeground());
        }
    }
}
