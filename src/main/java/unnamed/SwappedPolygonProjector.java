/*
 * Builds the ARROW polygon with width and height exchanged, then swaps every point's x and y.
 */
package unnamed;

import java.awt.Polygon;

final class SwappedPolygonProjector implements PolygonMapper
{
  @Override
  public final Polygon transform(final int width, final int height) {
    final Polygon polygon = PolygonFactory.ARROW.createPolygon(height, width);
    return new Polygon(polygon.ypoints, polygon.xpoints, polygon.npoints);
  }
}
