package unnamed;

import java.awt.Polygon;

/** Makes a shape of the given size. */
interface PolygonFactory
{
    PolygonFactory ARROW = new ArrowPolygonFactory();

    Polygon createPolygon(int width, int height);
}
