/*
 * Picks a grid point on the boundary between set and unset cells of a GridRenderer, preferring
 * points near the grid centre, and turns it into pixel coordinates by adding up the renderer's
 * column and row offsets from its origin. findBestPoint needs the renderer passed to the first
 * constructor; with the no-argument constructor map stays null and that call throws
 * NullPointerException. The static helpers load a Properties object from a file or a class-path
 * resource and report any failure by returning null.
 */
package unnamed;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GridPathFinder
{
    GridRenderer map = null;

    public GridPathFinder(GridRenderer map) { this.map = map; }

    /**
     * Gives a value from 0 to 4: how many of the four cells meeting at grid point (x, y) are set.
     */
    private int countBlockedNeighbors(int x, int y)
    {
        return isBlocked(x, y) + isBlocked(x - 1, y) + isBlocked(x, y - 1) + isBlocked(x - 1, y - 1);
    }

    private int isBlocked(int x, int y)
    {
        return map.isCellSet(x, y) ? 1 : 0;
    }

    Point findBestPoint()
    {
        int columns = map.getColumnTotal();
        int rows = map.getRowTotal();
        // Starts above any possible distance, so the first qualifying point always replaces it; if
        // no point qualifies, null is returned.
        double bestDistance = 2.147483647E09;
        Point point = null;

        // Only interior points are scanned (x from 1 to columns-1, y from 1 to rows-1), so all
        // four neighbouring cells exist.
        for (int x = 1; x < columns; x++)
        {
            for (int y = 1; y < rows; y++)
            {
                // A count of 0 or 4 means the point lies inside a wholly free or wholly blocked
                // area and is skipped.
                int blocked = countBlockedNeighbors(x, y);

                // Only grid points between blocked and free cells qualify
                if (blocked != 0 && blocked != 4)
                {
                    // Euclidean distance from the grid centre; for example, with 10 columns and 8
                    // rows, point (3, 2) gives sqrt(4 + 4), about 2.83.
                    double distance = Math.sqrt(MathUtil.square(x - columns / 2.0) + MathUtil.square(y - rows / 2.0));

                    if (blocked == 1)
                    {
                        // A point touching a single blocked cell is pushed back by 2, so (3, 2)
                        // above would score about 4.83.
                        distance += 2.0;
                    }
                    else if (blocked == 3)
                    {
                        // Favour points whose blocked column lies on the outer side
                        boolean outerSideBlocked;
                        // x << 1 is 2x, so this compares x with the centre column: with 10
                        // columns, x = 3 lies left of centre, x = 7 right of it, and x = 5 gets no
                        // bonus.
                        if (x << 1 < columns)
                        {
                            outerSideBlocked = map.isCellSet(x - 1, y) && map.isCellSet(x - 1, y - 1);
                        }
                        else if (x << 1 > columns)
                        {
                            outerSideBlocked = map.isCellSet(x, y) && map.isCellSet(x, y - 1);
                        }
                        else
                        {
                            outerSideBlocked = false;
                        }

                        if (outerSideBlocked)
                        {
                            // The 3-point bonus lets such points win over closer plain edge
                            // points.
                            distance -= 3.0;
                        }
                    }

                    // Using <= lets a later point in scan order (higher y, then higher x) replace
                    // an equally distant earlier one.
                    if (distance <= bestDistance)
                    {
                        bestDistance = distance;

                        // Pixel x is the origin plus the offsets of every column before x; py
                        // below does the same with the row offsets.
                        int px = map.getOrigin().x;
                        for (int column = 0; column < x; column++)
                        {
                            px += map.getXOffset(column);
                        }

                        int py = map.getOrigin().y;
                        for (int row = 0; row < y; row++)
                        {
                            py += map.getYOffset(row);
                        }

                        point = new Point(px, py);
                    }
                }
            }
        }

        return point;
    }

    public GridPathFinder()
    {
    }


    /**
     * Any exception, including a missing file, yields null instead of propagating.
     */
    public static Properties loadProperties(String fileName)
    {
        try
        {
            InputStream in = new FileInputStream(new File(fileName));
            return readProperties(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static Properties loadResourceProperties(String resourceName, Class theClass)
    {
        try
        {
            // When the resource is absent this stream is null; the exception that follows is
            // caught below and null is returned.
            InputStream in = theClass.getClassLoader().getResourceAsStream(resourceName);
            return readProperties(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static Properties readProperties(InputStream in)
            throws IOException
    {
        Properties props = new Properties();
        try
        {
            props.load(in);
        }
        finally
        {
            // Closing in finally releases the stream whether or not load succeeds.
            in.close();
        }
        return props;
    }
}
