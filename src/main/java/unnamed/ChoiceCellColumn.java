/*
 * Defines an editable table column whose cells are edited by picking from the CHOICE attribute's
 * choices and are drawn by a channel renderer; the public constructor supplies a name accessor and
 * a validator that accepts every text.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class ChoiceCellColumn
	extends ConfigurableValue
{
	private final ChoiceCellEditor editor;

	private final ChannelCellRenderer renderer = new ChannelCellRenderer(this);

	AttributeAccessor cellModel;

	public ChoiceCellColumn(String name,
							ColumnKey valueIndex)
	{
		this(name,
			 valueIndex,
			 new NameAccessor(),
			 new AcceptAllValidator());
	}

	private ChoiceCellColumn(String name,
							 ColumnKey valueIndex,
							 AttributeAccessor cellModel,
							 TextValidator validator)
	{
		super(name,
			  valueIndex,
			  true);

		editor = new ChoiceCellEditor(Attributes2.CHOICE
				 .getChoices(),

				 cellModel, validator);

		// A single click starts editing.
		editor.setClickCountToStart(1);

		this.cellModel = cellModel;
	}

	public final TableCellRenderer getRenderer()
	{
		return renderer;
	}

	public final TableCellEditor getEditor()
	{
		return editor;
	}

	public final boolean accepts(Object value)
	{
		// A value is accepted only if the base check passes and it is not the none circuit name.
		if (super.accepts(value))
			return !CircuitName.isNone(value);

		return false;
	}
}
