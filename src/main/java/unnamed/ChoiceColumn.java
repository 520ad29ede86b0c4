/*
 * A table column whose cells are edited by picking from a list of choices. Every constructor ends
 * in the six-argument one, which wraps the list renderer in an EditableCellRenderer, builds a
 * ChoiceEditor from the choice array and that renderer, and gives the editor the row source. The
 * accessor-only constructor builds its row source from the accessor and also records that
 * accessor. As a result, getDependencies reports it alongside the parent's dependencies.
 */
package unnamed;

import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ChoiceColumn extends ConfigurableValue
{
    private final EditableCellRenderer cellRenderer;
    private final ChoiceEditor cellEditor;
    /**
     * Extra notifiers added to the parent's dependencies. The array is empty except when the
     * accessor-only constructor fills it.
     */
    private ChangeNotifier[] children;
    
    public ChoiceColumn(final String s, final ColumnKey columnKey, final EnumCodec enumCodec) {
        this(s, columnKey, enumCodec.getEntries());
    }
    
    public ChoiceColumn(final String s, final ColumnKey columnKey, final Object[] array) {
        // Uses no row source and a null renderer, with ConstantValue.TRUE as the accessor.
        this(null, s, columnKey, null, array, ConstantValue.TRUE);
    }
    
    public ChoiceColumn(final RowRangeSource rowSource, final String s, final ColumnKey columnKey, final ListCellRenderer listCellRenderer, final Object[] array, final Accessor accessor) {
        super(s, columnKey, accessor);
        this.children = new ChangeNotifier[0];
        this.cellRenderer = new EditableCellRenderer(listCellRenderer);
        this.cellEditor = new ChoiceEditor(array, listCellRenderer);
        this.cellEditor.setSource(rowSource);
    }
    
    /** Choices from the row source, drawn by the default renderer. */
    public ChoiceColumn(final RowRangeSource rowSource, final String s, final ColumnKey columnKey, final Object[] array, final Accessor accessor) {
        this(rowSource, s, columnKey, null, array, accessor);
    }
    
    public ChoiceColumn(final String s, final ColumnKey columnKey, final Accessor accessor) {
        // The fixed choice array is empty. Choices come instead through the RowArrayProvider built
        // over the accessor.
        this(new RowArrayProvider(accessor), s, columnKey, null, new Object[0], ConstantValue.TRUE);
        // Runs after the delegated constructor, replacing the empty array it set.
        this.children = new ChangeNotifier[] { accessor };
    }
    
    /** Sets the width and whether the column takes spare width. */
    public final void setWidth(final int width, final boolean resizable) {
        withDirection(width, resizable);
    }

    public final TableCellRenderer getRenderer() {
        return this.cellRenderer;
    }
    
    public final TableCellEditor getEditor() {
        return this.cellEditor;
    }
    
    public final ChangeNotifier[] getDependencies() {
        // Joins the parent's dependencies with children, so this column also depends on any
        // accessor recorded by the constructor.
        return (ChangeNotifier[])OperandList.concat(super.getDependencies(), this.children);
    }
}
