package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

/**
 * A column of a fixed number of slots, shared out among ranges: each range, keyed by an index,
 * fills as many slots as its weight in its colour, in the order of the keys from the top. Slots
 * no range fills stay empty; weights beyond the last slot are not drawn.
 */
final class SlotRangeSet {
    private static final int SLOT_WIDTH = 24;
    private static final int SLOT_HEIGHT = 8;

    private final int size;
    private final Map ranges = new TreeMap();
    private final JComponent component = new SlotColumn();

    SlotRangeSet(int size) {
        this.size = size;
        component.setPreferredSize(new Dimension(SLOT_WIDTH + 1, size * SLOT_HEIGHT + 1));
    }

    JComponent getComponent() {
        return component;
    }

    /** Gives the range of the key its colour and weight, in place of what it had. */
    void add(int key, Color color, int weight) {
        ranges.put(Integer.valueOf(key), new Object[] {color, Integer.valueOf(weight)});
        component.repaint();
    }

    void remove(int key) {
        ranges.remove(Integer.valueOf(key));
        component.repaint();
    }

    /** The colour of each slot from the top, null for an empty one. */
    private Color[] getSlots() {
        Color[] slots = new Color[size];
        int slot = 0;
        for (Iterator it = ranges.values().iterator(); it.hasNext();) {
            Object[] range = (Object[]) it.next();
            for (int i = ((Integer) range[1]).intValue(); i > 0 && slot < size; i--) {
                slots[slot++] = (Color) range[0];
            }
        }
        return slots;
    }

    private final class SlotColumn extends JComponent {
        protected void paintComponent(Graphics g) {
            Color[] slots = getSlots();
            for (int i = 0; i < slots.length; i++) {
                int y = i * SLOT_HEIGHT;
                if (slots[i] != null) {
                    g.setColor(slots[i]);
                    g.fillRect(0, y, SLOT_WIDTH, SLOT_HEIGHT);
                }
                g.setColor(Color.GRAY);
                g.drawRect(0, y, SLOT_WIDTH, SLOT_HEIGHT);
            }
        }
    }
}
