package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

/**
 * The grid bag layout of the screens, which also tells the cell sizes it laid out. Built with
 * gaps, it takes the DIAGRAM constraint for a component that lies behind all the others, and any
 * other non-grid constraint for a component placed in the next column, gaps apart.
 */
public final class ColumnLayout extends GridBagLayout
{
    public static final Object DIAGRAM = "diagram";
    private final int hgap;
    private final int vgap;
    private Component diagram;
    private int columns;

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
            super.addLayoutComponent(comp, new GridBagConstraints(columns, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE,
                    new Insets(vgap, columns++ == 0 ? 0 : hgap, vgap, 0), 0, 0));
        }
        if (diagram != null) {
            super.addLayoutComponent(diagram, new GridBagConstraints(0, 0, Math.max(columns, 1), 1,
                    1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }
    }

    public void removeLayoutComponent(Component comp) {
        super.removeLayoutComponent(comp);
        if (comp == diagram) {
            diagram = null;
            columns = 0;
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
