package unnamed;

import java.awt.Polygon;

/**
 * The direction a connector arrow points in. createShape gives the arrow, centred on the origin,
 * filling a box of the given size: a shaft and a head at the pointing end.
 */
public enum ConnectorSide {
    NORTH(0, -1), SOUTH(0, 1), EAST(1, 0), WEST(-1, 0), UPPER(0, -1), LOWER(0, 1);

    private final int dx;
    private final int dy;

    ConnectorSide(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public Polygon createShape(int width, int height) {
        // Built pointing east along a box length x thickness, then turned.
        int length = dx != 0 ? width : height;
        int thick = dx != 0 ? height : width;
        int half = length / 2, head = Math.min(thick, half), shaft = thick / 4;
        int[][] east = { { -half, -shaft }, { half - head, -shaft }, { half - head, -thick / 2 }, { half, 0 },
                { half - head, thick / 2 }, { half - head, shaft }, { -half, shaft } };
        Polygon p = new Polygon();
        for (int i = 0; i < east.length; i++) {
            int x = east[i][0], y = east[i][1];
            if (dx < 0)
                p.addPoint(-x, y);
            else if (dy < 0)
                p.addPoint(y, -x);
            else if (dy > 0)
                p.addPoint(y, x);
            else
                p.addPoint(x, y);
        }
        return p;
    }
}
