/*
 * Lays out the link's switching panel on a GridBagLayout: setDiagram puts the diagram in column 0
 * spanning eight grid rows, and each added row puts its group label, label, status and control in
 * columns 1 to 4. Primary rows are counted from grid row 0 and secondary rows from grid row 4,
 * each kind with its own counter. removeAll resets both counters and the border, so the panel can
 * be filled again from the top.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The link's switching panel: a diagram of the current paths beside rows of controls, each row a
 * group label, a status label, the status and its control; primary rows above secondary rows.
 */
final class LinkPanel extends JPanel
{
    private Component diagram;
    /**
     * Count of primary rows added so far, which is also the grid row the next primary row takes.
     */
    private int primaryRows;
    private int secondaryRows;

    LinkPanel()
    {
        super(new GridBagLayout());
    }

    public void removeAll()
    {
        super.removeAll();
        diagram = null;
        primaryRows = 0;
        secondaryRows = 0;
        setBorder(null);
    }

    void setDiagram(Component diagram)
    {
        this.diagram = diagram;
        add(diagram, new GridBagConstraints(0, 0, 1, 8, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 12), 0, 0));
    }

    void addPrimaryRow(String group, String label, Component status, Component control)
    {
        addRow(primaryRows++, group, label, status, control);
    }

    void addSecondaryRow(String group, String label, Component status, Component control)
    {
        // Secondary rows start at grid row 4, so the first three land on grid rows 4, 5 and 6.
        addRow(4 + secondaryRows++, group, label, status, control);
    }

    void setTitle(String title)
    {
        setBorder(BorderFactory.createTitledBorder(title));
    }

    private void addRow(int row, String group, String label, Component status, Component control)
    {
        Insets gap = new Insets(0, 0, 6, 12);
        // A null group leaves column 1 of that row empty.
        if (group != null)
            add(new JLabel(group), new GridBagConstraints(1, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
        add(new JLabel(label), new GridBagConstraints(2, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
        add(status, new GridBagConstraints(3, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
        // Only the control column has weightx 1, so any extra width goes to it, and its insets
        // drop the right gap.
        add(control, new GridBagConstraints(4, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    }
}
