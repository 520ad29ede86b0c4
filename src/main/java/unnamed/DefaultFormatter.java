/*
 * Draws a series as bars for a chart section: create wraps the component group in a BarPlot, which
 * the chart gives an item source, a viewport and an axis range. Painting and the tooltip read
 * every value through the group's primary evaluator, and the index stored by setDivisions picks
 * the item that computeLayout describes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import wmt.common.components.ScaledPlotView;
import wmt.common.gui.utilities.ChartViewport;

/**
 * A chart section's plot of a series (Section.DEFAULT_FORMATTER): each item's value as a bar from
 * zero, in the series' colour, scaled between the section's axis bounds; the selected item's
 * value is its tooltip.
 */
final class DefaultFormatter implements PlotViewFactory
{
    public ScaledPlotView create(ComponentGroup group)
    {
        return new BarPlot(group);
    }

    private static final class BarPlot implements ScaledPlotView
    {
        private final ComponentGroup group;
        private ItemSource data;
        private ChartViewport scale;
        private double min;
        private double max;
        /**
         * Index of the item computeLayout describes; -1 means none.
         */
        private int selected = -1;

        BarPlot(ComponentGroup group)
        {
            this.group = group;
        }

        private double valueAt(int index)
        {
            return group.getPrimary().evaluate(data, index);
        }

        private int toY(Dimension size, double value)
        {
            // Puts min at the bottom edge and max at the top: height 100, min 0, max 10 and value
            // 5 give 100 - 50 = 50.
            return (int) Math.round(size.height - (value - min) * size.height / (max - min));
        }

        public void paintBackground(Graphics2D g, Dimension size)
        {
        }

        public void paintGrid(Graphics2D g, Dimension size)
        {
            // The max-above-min check keeps toY from dividing by a zero or negative span.
            if (data == null || scale == null || !scale.isReady() || max <= min)
            {
                return;
            }
            g.setColor(group.getComponent().getColor());
            Rectangle clip = g.getClipBounds();
            // Only items under the clip are drawn, widened by one index each side so bars cut by
            // its edges are still painted.
            int start = Math.max(data.getSelectedIndex(), scale.indexAt(clip.x) - 1);
            int end = Math.min(data.getCount() - 1, scale.indexAt(clip.x + clip.width) + 1);
            int zero = toY(size, 0.0);
            for (int index = start; index <= end; index++)
            {
                int y = toY(size, valueAt(index));
                // The bar spans the zero row and the value's row, so negative values hang below
                // the baseline: zero at 50 and y at 80 give a bar from 50, 30 high, at least one
                // wide.
                g.fill(new Rectangle2D.Float(scale.indexToX(index), Math.min(y, zero),
                        Math.max(1.0f, scale.getScale()), Math.abs(zero - y)));
            }
        }

        public void paintOverlay(Graphics2D g, Dimension size)
        {
        }

        public void setClickHandler(ChartViewport handler)
        {
            scale = handler;
        }

        public void setMinValue(double min)
        {
            this.min = min;
        }

        public void setMaxValue(double max)
        {
            this.max = max;
        }

        /** The smallest value of the series (0 without data). */
        public double getMinValue()
        {
            // Starting at 0 means a range built from these bounds includes the bars' zero
            // baseline: values 3 and 7 give a minimum of 0.
            double low = 0.0;
            if (data == null)
            {
                return low;
            }
            for (int i = data.getSelectedIndex(); i < data.getCount(); i++)
            {
                low = Math.min(low, valueAt(i));
            }
            return low;
        }

        /** The largest value of the series (0 without data). */
        public double getMaxValue()
        {
            double high = 0.0;
            if (data == null)
            {
                return high;
            }
            for (int i = data.getSelectedIndex(); i < data.getCount(); i++)
            {
                high = Math.max(high, valueAt(i));
            }
            return high;
        }

        public void setDataSource(ItemSource source)
        {
            data = source;
        }

        public ItemBounds computeLayout(Dimension size)
        {
            // No tooltip without data or when the selected index is outside the series.
            if (data == null || selected < 0 || selected >= data.getCount())
            {
                return null;
            }
            double value = valueAt(selected);
            UnitFormatter format = group.getPrimaryHandler();
            String text = format != null ? format.formatWithUnit(value) : String.valueOf(value);
            // The tooltip is anchored at the middle of the item's slot and at the top of its bar.
            return new ItemBounds(scale.indexToScreenX(selected + 0.5f), toY(size, value), group.getComponent(), text);
        }

        public void setDivisions(int index)
        {
            selected = index;
        }

        public Dimension getMinimumSize()
        {
            return new Dimension(0, 20);
        }

        public Dimension getMaximumSize()
        {
            return new Dimension(0, 100);
        }
    }
}
