/*
 * Keeps a sorted map from integer keys to colored amounts and shows it in a PieChartPanel that
 * reads this legend; every put or remove repaints the panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ColorLegend {
    /**
     * TreeMap keeps the entries in ascending key order; the keys are boxed Integers.
     */
    final Map entries = new TreeMap();
    private final JPanel panel = new PieChartPanel(this);
    final int capacity;

    public ColorLegend(int capacity) {
        this.capacity = capacity;
        panel.setPreferredSize(new Dimension(100, 100));
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final void putEntry(int key, Color color, int amount) {
        // Putting an existing key replaces its entry instead of adding a second one.
        entries.put(new Integer(key), new ColoredValue(color, amount));
        panel.repaint();
    }

    public final void removeEntry(int key) {
        entries.remove(new Integer(key));
        panel.repaint();
    }
}
