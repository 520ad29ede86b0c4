package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.geom.CubicCurve2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The circuits of a diagram: one line for each connection of a circuit, from the span of one end
 * to the span of the other. Ends on opposite sides are joined across the panel, ends on the same
 * side by a curve that bulges into it. Each circuit's lines are registered with the highlighter
 * under the circuit's pair of ends, so highlighting greys the others out.
 */
final class CircuitPanel {
    private final JPanel panel = new JPanel(null);
    private final ComponentEnabler highlighter;
    private final MouseAdapter mouseHandler;
    private final boolean interactive;
    private final List circuits = new ArrayList();

    CircuitPanel(Scope context, ComponentEnabler highlighter, MouseAdapter mouseHandler, boolean interactive) {
        this.highlighter = highlighter;
        this.mouseHandler = mouseHandler;
        this.interactive = interactive;
        panel.setOpaque(false);
        // The lines of an earlier build are no longer shown.
        highlighter.clear();
    }

    final void addCircuit(List segments, ConnectorSpan start, ConnectorSpan end) {
        for (Iterator i = segments.iterator(); i.hasNext();) {
            circuits.add(new CircuitLine((PortConnection) i.next(), start, end));
        }
    }

    /** Places every line; ends sharing a span are spread evenly over its height. */
    final void layout(Rectangle bounds) {
        panel.removeAll();
        panel.setBounds(0, 0, bounds.width, bounds.height);
        Map counts = new HashMap();
        for (Iterator i = circuits.iterator(); i.hasNext();) {
            CircuitLine line = (CircuitLine) i.next();
            count(counts, line.start);
            count(counts, line.end);
        }
        Map used = new HashMap();
        for (Iterator i = circuits.iterator(); i.hasNext();) {
            CircuitLine line = (CircuitLine) i.next();
            int y1 = place(counts, used, line.start);
            int y2 = place(counts, used, line.end);
            line.setShape(curve(bounds.width, line.start.isLeftSide(), y1, line.end.isLeftSide(), y2));
            line.setBounds(0, 0, bounds.width, bounds.height);
            if (interactive) {
                line.setToolTipText("<html>" + line.connection.describeEnd(0, true) + "</html>");
            }
            if (mouseHandler != null) {
                line.addMouseListener(mouseHandler);
            }
            highlighter.register(line.connection.getKey(), line);
            panel.add(line);
        }
    }

    final JPanel getPanel() {
        return panel;
    }

    private static void count(Map counts, ConnectorSpan span) {
        Integer n = (Integer) counts.get(span);
        counts.put(span, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
    }

    private static int place(Map counts, Map used, ConnectorSpan span) {
        int total = ((Integer) counts.get(span)).intValue();
        Integer n = (Integer) used.get(span);
        int index = n == null ? 0 : n.intValue();
        used.put(span, Integer.valueOf(index + 1));
        return span.getTop() + (index + 1) * (span.getBottom() - span.getTop()) / (total + 1);
    }

    private static Shape curve(int width, boolean leftStart, int y1, boolean leftEnd, int y2) {
        int x1 = leftStart ? 0 : width;
        int x2 = leftEnd ? 0 : width;
        if (leftStart != leftEnd) {
            return new CubicCurve2D.Double(x1, y1, width / 2.0, y1, width / 2.0, y2, x2, y2);
        }
        double bulge = leftStart ? width / 3.0 : width - width / 3.0;
        return new CubicCurve2D.Double(x1, y1, bulge, y1, bulge, y2, x2, y2);
    }

    /** One connection's line; only points on or near it take the mouse. */
    private static final class CircuitLine extends JComponent {
        final PortConnection connection;
        final ConnectorSpan start;
        final ConnectorSpan end;
        private Shape shape;

        CircuitLine(PortConnection connection, ConnectorSpan start, ConnectorSpan end) {
            this.connection = connection;
            this.start = start;
            this.end = end;
        }

        final void setShape(Shape shape) {
            this.shape = shape;
        }

        public final boolean contains(int x, int y) {
            return shape != null && new BasicStroke(6f).createStrokedShape(shape).contains(x, y);
        }

        protected final void paintComponent(Graphics g) {
            if (shape == null) {
                return;
            }
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(isEnabled() ? Color.DARK_GRAY : Color.LIGHT_GRAY);
            g2.setStroke(new BasicStroke(2f));
            g2.draw(shape);
            g2.dispose();
        }
    }
}
