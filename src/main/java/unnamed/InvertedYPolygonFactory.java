/*
 * Produces the ARROW polygon mirrored across the x axis by negating its y coordinates in place, so
 * the arrow points the other way.
 */
package unnamed;

import java.awt.Polygon;

final class InvertedYPolygonFactory implements PolygonFactory {
    public final Polygon createPolygon(int width, int height) {
        Polygon polygon = PolygonFactory.ARROW.createPolygon(width, height);
        int[] ypoints = polygon.ypoints;

        for (int i = 0; i < ypoints.length; i++) {
            ypoints[i] = -ypoints[i];
        }

        return polygon;
    }
}
