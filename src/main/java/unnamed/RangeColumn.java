/*
 * Builds a table column of range cells whose renderer and editor are fixed once, from the editable
 * flag. An editable column renders through an EditableCellRenderer and edits with a ChoiceEditor
 * fed by a RangeCandidateProvider over the table. A read-only column gets a plain renderer and a
 * null editor.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A column of circuit ranges (RangeModel cells). An editable one moves a range by choosing among
 * the free places of its size.
 */
public final class RangeColumn extends ConfigurableValue
{
    private final TableCellRenderer renderer;
    private final TableCellEditor editor;

    public RangeColumn(String title, ColumnKey key, JTable table, Accessor accepted, boolean editable)
    {
        super(title, key, accepted);
        if (editable)
        {
            renderer = new EditableCellRenderer(new DisplayStringListRenderer(this));
            // The editor is built with an empty choice array, so its choices come from the source
            // set on the next line.
            ChoiceEditor choices = new ChoiceEditor(new Object[0], new DisplayStringListRenderer(this));
            choices.setSource(new RangeCandidateProvider(this, table));
            editor = choices;
        }
        else
        {
            renderer = new TableCellRendererBase();
            editor = null;
        }
    }

    public RangeColumn(String title, ColumnKey key, JTable table, boolean accepted, boolean editable)
    {
        // Acceptance becomes a constant that is true only when both flags are set: for example,
        // accepted true with editable false gives false and a null editor.
        this(title, key, table, new ConstantValue(BooleanExpression.toBoolean(accepted && editable)), editable);
    }

    public final TableCellRenderer getRenderer()
    {
        return renderer;
    }

    public final TableCellEditor getEditor()
    {
        return editor;
    }
}
