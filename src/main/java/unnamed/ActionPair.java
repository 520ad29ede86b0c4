package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A popup's body: a table of the choices for a range (the rows of the provider's table model for
 * it). Choosing a row, by click or Enter, runs the action while the chosen index is set.
 */
public final class ActionPair
{
    private final Callback action;
    private final TableModelProvider models;
    private final JTable table = new JTable();
    private int index = -1;

    public ActionPair(Callback action, TableModelProvider models)
    {
        this.action = action;
        this.models = models;
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setTableHeader(null);
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                choose(table.rowAtPoint(e.getPoint()));
            }
        });
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    choose(table.getSelectedRow());
            }
        });
    }

    /** The choices now offered are those for the range. */
    public final void setRange(IntRange range)
    {
        table.setModel(models.getTableModel(range));
    }

    public final JComponent getAction()
    {
        return table;
    }

    private void choose(int row)
    {
        if (row < 0)
            return;
        index = row;
        try
        {
            action.run();
        }
        finally
        {
            index = -1;
            table.clearSelection();
        }
    }

    /** Whether a choice is being made (only while the action runs). */
    public final boolean isEnabled()
    {
        return index >= 0;
    }

    public final boolean isActive()
    {
        return isEnabled();
    }

    /** The chosen row. */
    public final int getIndex()
    {
        return index;
    }

    public final int getSplitIndex()
    {
        return getIndex();
    }
}
