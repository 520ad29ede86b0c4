/*
 * Paints a fixed grid of on/off cells, 6 rows of 7 columns. Cells are switched on with setCell and
 * all reset by clearCells. paintGrid fetches the column widths and row heights from the layout on
 * each paint and keeps them for getXOffset and getYOffset. Each set cell is drawn as a block whose
 * edge flags are true only where the neighbouring cell in that direction is unset or outside the
 * grid.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

public final class GridRenderer
{
    private ColumnLayout layout;
    private int xs[];
    private int ys[];
    private boolean cells[][];
    private final Color color;

    public GridRenderer(ColumnLayout bounds, int columns, int rows, Color color)
    {
        layout = bounds;
        this.color = color;
        // The grid is always 6 rows of 7 cells, indexed as cells[row][column].
        cells = new boolean[6][7];
    }

    public final void paintGrid(Graphics2D g)
    {
        // Row 0 of the sizes holds the column widths and row 1 the row heights; both are cached in
        // fields for the offset getters.
        int bounds[][] = layout.getCellSizes();
        xs = bounds[0];
        ys = bounds[1];
        Rectangle cellBounds;
        (cellBounds = new Rectangle()).x = layout.getOrigin().x;
        // Columns are walked left to right, with x advancing by each width; y restarts at the
        // origin for every column and advances by each row height.
        for(int column = 0; column < xs.length; column++)
        {
            cellBounds.width = xs[column];
            cellBounds.y = layout.getOrigin().y;
            for(int row = 0; row < ys.length; row++)
            {
                cellBounds.height = ys[row];

                Color cellColor = color;
                Rectangle cellArea = cellBounds;
                int rowIndex = row;
                int columnIndex = column;
                Graphics2D graphics = g;
                GridRenderer gridRendererInstance = this;

                // The sizes come from the layout while isCellSet checks against the fixed grid, so
                // columns or rows beyond 7 by 6 paint nothing.
                if(gridRendererInstance.isCellSet(columnIndex, rowIndex))
                {
                        CellBlock block;
                        (block = new CellBlock(cellArea.x, cellArea.y, cellArea.width, cellArea.height, 12)).setFill(cellColor);
                        block.setBorder(Color.LIGHT_GRAY);
                        // Neighbours outside the grid count as unset, so a set cell in column 0
                        // always gets its left edge.
                        block.setLeftEdge(!gridRendererInstance.isCellSet(columnIndex - 1, rowIndex));
                        block.setRightEdge(!gridRendererInstance.isCellSet(columnIndex + 1, rowIndex));
                        block.setBottomEdge(!gridRendererInstance.isCellSet(columnIndex, rowIndex + 1));
                        block.setTopEdge(!gridRendererInstance.isCellSet(columnIndex, rowIndex - 1));
                        block.paint(graphics);
                }

                cellBounds.y += cellBounds.height;
            }

            cellBounds.x += cellBounds.width;
        }
    }

    public final boolean isCellSet(int column, int row)
    {
        // Out-of-range indexes give false rather than an exception; for example, column -1 or row
        // 6 returns false.
        if(column < 0 || row < 0 || row >= cells.length || column >= cells[row].length)
            return false;
        else
            return cells[row][column];
    }

    public final void setCell(int column, int row)
    {
        // Unlike isCellSet, this does no range check, so row 6 or column 7 throws
        // ArrayIndexOutOfBoundsException.
        cells[row][column] = true;
    }

    public final void clearCells()
    {
        for(int row = 0; row < cells.length; row++)
        {
            boolean activeCell[];
            for(int column = (activeCell = cells[row]).length; column-- > 0;)
                activeCell[column] = false;
        }
    }

    public final int getColumnTotal()
    {
        return cells[0].length;
    }

    public final int getRowTotal()
    {
        return cells.length;
    }

    /**
     * Returns the width of the given column as cached by the last paintGrid; before any paint, xs
     * is null and this throws NullPointerException.
     */
    public final int getXOffset(int column)
    {
        return xs[column];
    }

    /**
     * Returns the height of the given row from the last paintGrid, with the same need for a prior
     * paint.
     */
    public final int getYOffset(int row)
    {
        return ys[row];
    }

    public final Point getOrigin()
    {
        return layout.getOrigin();
    }
}
