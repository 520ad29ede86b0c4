/*
 * Column definition sorted with a BooleanComparator and edited through a check-box cell editor.
 * Editable columns render with a BooleanCheckBoxRenderer, while read-only ones map TRUE and FALSE
 * to checked and unchecked icons with empty text.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class TableColumnDefinition extends ConfigurableValue
{
  private final TableCellRenderer renderer;
  private final TableCellEditor editor = new javax.swing.DefaultCellEditor(new javax.swing.JCheckBox());

  public TableColumnDefinition(String s, ColumnKey columnkey)
  {
    // The two-argument form takes its editability from the column key.
    this(s, columnkey, columnkey.isEditable());
  }

  public TableColumnDefinition(String s, ColumnKey columnkey, boolean flag)
  {
    super(s, columnkey, flag);
    if (flag)
    {
      renderer = new BooleanCheckBoxRenderer();
    } else
    {
      LookupRenderer lookup = new LookupRenderer();
      lookup.put(Boolean.TRUE, wmt.common.gui.utilities.Icons.CHECKED.getIcon(), "");
      lookup.put(Boolean.FALSE, wmt.common.gui.utilities.Icons.UNCHECKED.getIcon(), "");
      renderer = lookup;
    }
  }

  public final TableCellRenderer getRenderer()
  {
    return renderer;
  }

  public final TableCellEditor getEditor()
  {
    return editor;
  }

  public final Comparator getComparator()
  {
    // A new comparator is created on each call.
    return new BooleanComparator(this);
  }

  /** Sets the width and whether the column takes spare width. */
  public final void setWidth(int width, boolean resizable)
  {
    withDirection(width, resizable);
  }
}
