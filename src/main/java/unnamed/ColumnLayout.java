package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid bag layout of the screens, which also tells the cell sizes it laid out. Built with
 * gaps, it lays out a diagram: any non-grid constraint places a component (a node) in a column,
 * the first half of them on the left and the others on the right, vgap apart, and the DIAGRAM
 * constraint places the component between the columns, hgap wide (the circuits drawn from one
 * side to the other).
 */
public final class ColumnLayout extends GridBagLayout
{
    public static final Object DIAGRAM = "diagram";
    private final int hgap;
    private final int vgap;
    private Component diagram;
    private final List nodes = new ArrayList();

    public ColumnLayout() {
        this(0, 0);
    }

    public ColumnLayout(int hgap, int vgap) {
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        if (constraints == null || constraints instanceof GridBagConstraints) {
            super.addLayoutComponent(comp, constraints);
            return;
        }
        if (constraints == DIAGRAM) {
            diagram = comp;
        } else {
            nodes.add(comp);
        }
        int rows = (nodes.size() + 1) / 2;
        for (int i = 0; i < nodes.size(); i++) {
            boolean left = i < rows;
            int row = left ? i : i - rows;
            super.addLayoutComponent((Component) nodes.get(i), new GridBagConstraints(left ? 0 : 2, row, 1, 1, 1.0,
                    row == rows - 1 ? 1.0 : 0.0, left ? GridBagConstraints.NORTHEAST : GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(row == 0 ? 0 : vgap, 0, 0, 0), 0, 0));
        }
        if (diagram != null) {
            super.addLayoutComponent(diagram, new GridBagConstraints(1, 0, 1, Math.max(rows, 1),
                    0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), hgap, 0));
        }
    }

    public void removeLayoutComponent(Component comp) {
        super.removeLayoutComponent(comp);
        nodes.remove(comp);
        if (comp == diagram) {
            diagram = null;
        }
    }

    /** The diagram lies behind the others: painted first, it leaves them showing and taking the mouse. */
    public void layoutContainer(Container parent) {
        int last = parent.getComponentCount() - 1;
        if (diagram != null && diagram.getParent() == parent && parent.getComponentZOrder(diagram) != last)
            parent.setComponentZOrder(diagram, last);
        super.layoutContainer(parent);
    }

    /** [0] the column widths, [1] the row heights of the last layout. */
    public final int[][] getCellSizes() {
        return getLayoutDimensions();
    }

    public final Point getOrigin() {
        return getLayoutOrigin();
    }
}
