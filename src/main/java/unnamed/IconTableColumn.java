/*
 * Defines a table column with no editor that shows enum entries with their names and icons, sized
 * to fit the widest entry of its codec.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class IconTableColumn extends ConfigurableValue
{

    public IconTableColumn(String title, ColumnKey input, EnumCodec codec)
    {
        super(title, input, false);
        renderer = new EnumCellRenderer(this);
        EncodedEnum entries[] = codec.getEntries();
        int widest = 0;
        Dimension dimension = null;
        // the renderer takes the preferred size of its widest entry
        for(int j = 0; j < entries.length; j++)
        {
            EncodedEnum entry = entries[j];
            renderer.setText(entry.getName());
            renderer.setIcon(entry.getIcon());
            Dimension preferred = renderer.getPreferredSize();
            if(preferred.width > widest)
            {
                dimension = preferred;
                widest = preferred.width;
            }
        }

        // If the codec has no entries, or none has a positive width, dimension stays null and is
        // set as the preferred size. On a tie in width, the first entry found is kept.
        renderer.setPreferredSize(dimension);
    }

    @Override
    public final TableCellRenderer getRenderer()
    {
        return renderer;
    }

    @Override
    public final TableCellEditor getEditor()
    {
        // No editor is offered, so cells in this column are not edited through it.
        return null;
    }

    private final EnumCellRenderer renderer;
}
