/*
 * Editor delegate for a ranged numeric cell. It shows a value as text and, when the value is read
 * back, parses the text and keeps the result within the editor's range and the original numeric
 * type.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;

final class NumericEditorDelegate extends RangedCellEditor.Delegate
{
    private RangedCellEditor owner;
    private static transient Class integerClass;
    private static transient Class longClass;

    NumericEditorDelegate(final RangedCellEditor editor)
    {
        editor.super();
        this.owner = editor;
    }

    public final void setValue(final Object value)
    {
        final RangedCellEditor editor = owner;
        // The value's class is recorded so that getCellEditorValue can return the same numeric
        // type.
        editor.valueClass = value.getClass();
        editor.value = value;
        owner.editField.setText(value.toString());
    }

    public final Object getCellEditorValue()
    {
        BigDecimal bigDecimal;
        try
        {
            bigDecimal = new BigDecimal(owner.editField.getText());
        }
        catch (NumberFormatException ex)
        {
            // Unparsable text, such as an empty field or letters, returns the value last set,
            // which discards the edit.
            return owner.value;
        }
        catch (StringIndexOutOfBoundsException ex)
        {
            return owner.value;
        }
        // Out-of-range input also falls back to the previous value, and both bounds are inclusive.
        // For example, with a range of 1 to 100, the text 100 passes and 101 returns the old
        // value.
        if (bigDecimal.compareTo(owner.range.getMinimum()) < 0 || bigDecimal.compareTo(owner.range.getMaximum()) > 0)
        {
            return owner.value;
        }
        // Integer and Long cells get their own type back, with any fraction truncated, so 7.9
        // becomes 7. Every other type gets the BigDecimal.
        if (owner.valueClass.equals((integerClass != null) ? integerClass : (integerClass = new Integer[0].getClass().getComponentType())))
        {
            return new Integer(bigDecimal.intValue());
        }
        if (owner.valueClass.equals((longClass != null) ? longClass : (longClass = new Long[0].getClass().getComponentType())))
        {
            return new Long(bigDecimal.longValue());
        }
        return bigDecimal;
    }
}
