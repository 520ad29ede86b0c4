/*
 * A ConfigurableValue column that shows and edits BigDecimal cells, where the renderer and the
 * editor share one ValuePair and one mode. The public constructors all go through a private one. A
 * fixed pair from 0 to limit goes with mode 0, and a pair read from a footer Accessor goes with
 * mode 1.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class RendererEditorColumn
extends ConfigurableValue {
    private final BigDecimalCellRenderer renderer;
    private final DecimalCellEditor editor;
    private Accessor footerColumn;

    public RendererEditorColumn(String name, ColumnKey columnKey) {
        // Not editable, with no value pair.
        this(name, columnKey, false, null);
    }

    /**
     * The size argument is not used; only limit sets the upper value of the fixed pair.
     */
    public RendererEditorColumn(String name, ColumnKey columnKey, int size, int limit) {
        this(name, columnKey, true, new FixedValuePair(0, limit));
    }

    public RendererEditorColumn(String name, ColumnKey columnKey, boolean editable, ValuePair valuePair) {
        this(name, columnKey, new ConstantValue(BooleanExpression.toBoolean(editable)), editable, valuePair, 0);
    }

    /**
     * The mode argument is ignored and mode 1 is used; the footer is stored so that it can be
     * reported as a dependency.
     */
    public RendererEditorColumn(String name, ColumnKey columnKey, Accessor accessor, Accessor footer, int mode) {
        this(name, columnKey, accessor, true, new AccessorValuePair(footer), 1);
        this.footerColumn = footer;
    }

    @Override
    public final ChangeNotifier[] getDependencies() {
        // Adding the footer as a dependency means changes to the footer value are reported along
        // with the column's own dependencies.
        return this.footerColumn != null ? (ChangeNotifier[])OperandList.concat(super.getDependencies(), new ChangeNotifier[]{this.footerColumn}) : super.getDependencies();
    }

    private RendererEditorColumn(String name, ColumnKey columnKey, Accessor accessor, boolean editable, ValuePair valuePair, int mode) {
        super(name, columnKey, accessor);
        this.renderer = new BigDecimalCellRenderer(false, editable, mode, valuePair);
        this.editor = new DecimalCellEditor(valuePair, mode);
    }

    @Override
    public final TableCellRenderer getRenderer() {
        return this.renderer;
    }

    @Override
    public final TableCellEditor getEditor() {
        return this.editor;
    }
}
