package unnamed;

import java.awt.Graphics2D;

/**
 * A chart that draws itself into the panel that shows it (ChartPanel, which paints it over the
 * panel's own painting).
 */
abstract class Chart {

    /** Draws the chart into the panel's graphics. */
    protected abstract void paint(Graphics2D g);

    static void paint(Chart chart, Graphics2D g) {
        chart.paint(g);
    }
}
