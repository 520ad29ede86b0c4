/*
 * Builds a seven-point arrow with its tip at the origin, a head reaching y 9 and a shaft down to
 * height minus one.
 */
package unnamed;

import java.awt.Polygon;

final class ArrowPolygonFactory implements PolygonFactory {
    public final Polygon createPolygon(int width, int height) {
        final Polygon polygon = new Polygon(new int[] { 0, 4, 1, 1, -1, -1, -4 },
                new int[] { 0, 9, 9, height - 1, height - 1, 9, 9 }, 7);

        // Moving up by half the height centres the shape; for a height of 40 the tip goes to -20
        // and the shaft end to 19.
        polygon.translate(0, -height / 2);

        return polygon;
    }
}
