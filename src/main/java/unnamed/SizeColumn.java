/*
 * Both the renderer and the editor display cells through sizeOf. A SizeSelection becomes its
 * selected port count, a RangeModel its range size, and any other value passes through unchanged.
 * Each time editing starts, the editor rebuilds its combo box with candidate values of the cell's
 * own type, so the item the user picks becomes the new cell value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A column of circuit sizes: a RangeModel cell shows the size of its range, a SizeSelection cell
 * its port count. An editable one resizes the range from its start, among the sizes up to its
 * maximum that take no slot it cannot use, or the selection within its limits.
 */
public final class SizeColumn extends ConfigurableValue
{
    private final TableCellRenderer renderer = new TableCellRendererBase() {
        protected void setValue(Object value) {
            // The renderer is given the number, not the cell object, so a RangeModel shows as an
            // integer.
            super.setValue(sizeOf(value));
        }
    };
    private final TableCellEditor editor;

    public SizeColumn(String title, ColumnKey key)
    {
        super(title, key, key.isEditable());
        // A key that is not editable gets no editor, and getEditor then returns null.
        editor = key.isEditable() ? new SizeEditor() : null;
    }

    public SizeColumn(String title, ColumnKey key, Accessor accepted)
    {
        super(title, key, accepted);
        // With an accepted accessor, an editor is created whether or not the key is editable.
        editor = new SizeEditor();
    }

    static Object sizeOf(Object value)
    {
        // SizeSelection is tested first; a value that is neither type, null included, is returned
        // as it is.
        if (value instanceof SizeSelection)
            return Boxing.boxInt(((SizeSelection) value).getSelectedSize().getPortCount());
        return value instanceof RangeModel ? Boxing.boxInt(((RangeModel) value).getRange().getSize()) : value;
    }

    public final TableCellRenderer getRenderer()
    {
        return renderer;
    }

    public final TableCellEditor getEditor()
    {
        return editor;
    }

    /** Offers the cell's range at each size it may take, shown by size. */
    private static final class SizeEditor extends DefaultCellEditor
    {
        private final JComboBox combo;

        SizeEditor()
        {
            super(new JComboBox());
            combo = (JComboBox) getComponent();
            combo.setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                    // Combo items are whole RangeModel or SizeSelection objects, so the list also
                    // shows them through sizeOf.
                    return super.getListCellRendererComponent(list, sizeOf(value), index, selected, focus);
                }
            });
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
        {
            // A fresh model is built for each edit. For a value of neither type it stays empty.
            DefaultComboBoxModel sizes = new DefaultComboBoxModel();
            if (value instanceof RangeModel)
            {
                RangeModel model = (RangeModel) value;
                IntRange range = model.getRange();
                // For example, with a maximum size of 4 and a current range size of 2, sizes 1, 2,
                // 3 and 4 are tried. Size 2 lists the model itself, and the other sizes are listed
                // only if they pass the checks below.
                for (int size = 1; size <= model.getMaxSize(); size++)
                {
                    IntRange sized = range.fromMin(size);
                    // The current size adds the cell's own object, so the item selected when
                    // editing starts equals the cell value.
                    if (size == range.getSize())
                        sizes.addElement(model);
                    else if (sized.getMax() <= model.getAbsoluteMax() && !sized.containsAny(model.getLimitedCannotUse()))
                        sizes.addElement(model.setRange(sized));
                }
            }
            if (value instanceof SizeSelection)
            {
                SizeSelection selection = (SizeSelection) value;
                // Bounds are inclusive. A selection with min 2 and max 4 offers 2, 3 and 4 ports,
                // and nothing if min is greater than max.
                for (int ports = selection.getMin(); ports <= selection.getMax(); ports++)
                    sizes.addElement(ports == selection.getSelectedSize().getPortCount() ? selection : selection.select(ports));
            }
            combo.setModel(sizes);
            // DefaultCellEditor selects the given value in the combo, which matches the item added
            // for the current size.
            return super.getTableCellEditorComponent(table, value, selected, row, column);
        }
    }
}
