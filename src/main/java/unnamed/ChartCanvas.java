package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import wmt.common.gui.utilities.ChartViewport;

/**
 * The rows of a time range panel, one renderer's canvas a row, under a strip that shows the
 * selected range. It draws the hovered entry's line and its value tags over the rows and gives
 * the viewport its width.
 */
final class ChartCanvas extends JPanel implements ChangeListener {
    /** No entry is hovered. */
    static final int NO_INDEX = -1;

    /** Height of the strip at the top in which the selection is drawn and dragged. */
    private static final int STRIP = 12;
    private static final Color SELECTION = new Color(0x80, 0x80, 0xFF, 0x60);

    private final StatusFlags config;
    private final ChartViewport viewport;
    private final List renderers;
    private final CursorState startState = new CursorState();
    private final CursorState endState = new CursorState();
    private boolean scrolling;
    private int lastLength = -1;

    ChartCanvas(StatusFlags config, ChartViewport viewport, List renderers) {
        super(new GridBagLayout());
        this.config = config;
        this.viewport = viewport;
        this.renderers = renderers;
        setOpaque(false);
        startState.addChangeListener(this);
        endState.addChangeListener(this);
    }

    final CursorState getStartState() {
        return startState;
    }

    final CursorState getEndState() {
        return endState;
    }

    /** The hovered entry goes to every renderer, which labels it. */
    final void setStartIndex(int index) {
        startState.setIndex(index);
        for (Iterator iterator = renderers.iterator(); iterator.hasNext();) {
            ((ChartAxes) iterator.next()).setLayer(index);
        }
    }

    final void setEndIndex(int index) {
        endState.setIndex(index);
    }

    final int getCurrentIndex() {
        return startState.getIndex();
    }

    final boolean isScrolling() {
        return scrolling;
    }

    final void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    final void resetSelection() {
        startState.select(Interval.NONE);
        endState.select(Interval.NONE);
    }

    /**
     * The rows' grids move by distance pixels and only the strip uncovered is drawn anew; after a
     * zoom (a new window length) they are drawn whole.
     */
    final void setOffsets(int distance, int strip) {
        int length = viewport.getRange().getLength();
        for (Iterator iterator = renderers.iterator(); iterator.hasNext();) {
            ChartAxes renderer = (ChartAxes) iterator.next();
            if (length != lastLength) {
                renderer.getCanvas().clearCache();
                renderer.getCanvas().repaint();
            } else {
                renderer.getCanvas().scrollImage(distance, strip);
            }
        }
        lastLength = length;
        repaint();
    }

    public final void stateChanged(ChangeEvent event) {
        repaint();
    }

    public final void doLayout() {
        viewport.setWidth(getWidth());
        super.doLayout();
    }

    protected final void paintChildren(Graphics g) {
        super.paintChildren(g);
        Graphics2D graphics = (Graphics2D) g.create();
        try {
            Interval selected = startState.getRange();
            if (config.isVisible() && selected.isValid()) {
                int left = viewport.indexToScreenX(selected.getStart());
                int right = viewport.indexToScreenX(selected.getEnd());
                graphics.setColor(SELECTION);
                graphics.fillRect(left, 0, right - left, STRIP);
                graphics.drawRect(left, 0, right - left, getHeight() - 1);
            }
            int index = startState.getIndex();
            if (index != NO_INDEX && viewport.isReady()) {
                int x = viewport.indexToScreenX(index + 0.5F);
                graphics.setColor(Color.GRAY);
                graphics.drawLine(x, 0, x, getHeight());
                Painter painter = new Painter(this, x > getWidth() / 2);
                for (Iterator iterator = renderers.iterator(); iterator.hasNext();) {
                    ((ChartAxes) iterator.next()).paintItems(painter);
                }
                painter.paint(graphics);
            }
        } finally {
            graphics.dispose();
        }
    }
}
