package unnamed;

import java.awt.Polygon;

/**
 * Makes a polygon from two sizes.
 */
interface PolygonMapper {
    Polygon transform(int n, int n2);
}
