/*
 * A Swing panel that paints its normal content and then draws the held chart over it through
 * Chart.paint.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class ChartPanel extends JPanel {

    ChartPanel(Chart chart1) {
        super();
        chart = chart1;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        Chart.paint(chart, (Graphics2D)g);
    }

    private Chart chart;
}
