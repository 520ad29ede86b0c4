/*
 * Plot view that paints nothing and has zero size; it only places a timestamp label at one data
 * index. computeLayout puts the label at the centre of that index's slot through the chart
 * viewport and formats the item's time. The viewport, data source and index must be set before
 * computeLayout is called. Min and max values stay at zero, and their setters ignore input.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Calendar;

import wmt.common.components.ScaledPlotView;
import wmt.common.gui.utilities.ChartViewport;

public final class EmptyRowRenderer implements ScaledPlotView {
    private ChartViewport scale;
    private ItemSource dataSource;
    private int index;

    public final void setClickHandler(ChartViewport scale) {
        this.scale = scale;
    }

    public final void setMinValue(double value) {
    }

    public final void setMaxValue(double value) {
    }

    public final double getMinValue() {
        return 0.0D;
    }

    public final double getMaxValue() {
        return 0.0D;
    }

    public final void setDataSource(ItemSource dataSource) {
        this.dataSource = dataSource;
    }

    public final ItemBounds computeLayout(Dimension size) {
        // Counts the items from the selected index onward. When none remain or no index is set, an
        // empty label is returned at the same position.
        int remaining = this.dataSource.getCount() - this.dataSource.getSelectedIndex();
        if (this.index != ChartCanvas.NO_INDEX && remaining != 0) {
            Calendar calendar = ((TimedItem) this.dataSource
                    .getItem(this.index)).getTimestamp().toCalendar();
            String text = TimeFormat.format(TimeFormat.DEFAULT, calendar);
            return new ItemBounds(
                    this.computePosition(),
                    size.height, null, text, false);
        } else {
            return new ItemBounds(this.computePosition(), size.height, null, "", false);
        }
    }

    private int computePosition() {
        // Adds half a slot so the label sits centred, e.g. index 3 maps the screen x of 3.5.
        return this.scale.indexToScreenX((float) this.index + 0.5F);
    }

    /**
     * Stores the data index that computeLayout labels and positions.
     */
    public final void setDivisions(int index) {
        this.index = index;
    }

    public final Dimension getMinimumSize() {
        return new Dimension(0, 0);
    }

    public final Dimension getMaximumSize() {
        return new Dimension(0, 0);
    }

    public final void paintBackground(Graphics2D graphics, Dimension size) {
    }

    public final void paintGrid(Graphics2D graphics, Dimension size) {
    }

    public final void paintOverlay(Graphics2D graphics, Dimension size) {
    }
}
