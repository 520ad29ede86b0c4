package unnamed;

import java.awt.Polygon;

final class SwappedPolygonProjector implements PolygonMapper
{
  @Override
  public final Polygon transform(final int n, final int n2) {
    // Builds the pointer with swapped arguments, then swaps every point's x and y.
    final Polygon polygon = PolygonFactory.ARROW.createPolygon(n2, n);
    return new Polygon(polygon.ypoints, polygon.xpoints, polygon.npoints);
  }
}
