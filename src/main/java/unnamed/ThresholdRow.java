package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Calendar;

import wmt.common.components.ScaledPlotView;
import wmt.common.gui.utilities.ChartViewport;

/**
 * The background layer of a chart row: a vertical line at each item where the style's period
 * begins (labelled with the style's date text when the row shows labels) and, with a formatter,
 * the row's upper axis value at its top left.
 */
public final class ThresholdRow implements ScaledPlotView
{
    private static final Color GRID = new Color(0xDDDDDD);

    private final ChartStyle style;
    private final boolean labelled;
    private final UnitFormatter formatter;
    private final CalendarProvider calendars;
    private ItemSource data;
    private ChartViewport scale;
    private double min;
    private double max;

    /** The timeout is the chart's refresh delay; the row draws the same whatever it is. */
    public ThresholdRow(ChartStyle style, boolean labelled, int timeout, UnitFormatter formatter,
            CalendarProvider calendars)
    {
        this.style = style;
        this.labelled = labelled;
        this.formatter = formatter;
        this.calendars = calendars;
    }

    public void paintBackground(Graphics2D g, Dimension size)
    {
    }

    public void paintGrid(Graphics2D g, Dimension size)
    {
        if (data == null || scale == null || !scale.isReady())
        {
            return;
        }
        g.setColor(GRID);
        Rectangle clip = g.getClipBounds();
        int start = Math.max(data.getSelectedIndex(), scale.indexAt(clip.x) - 1);
        int end = Math.min(data.getCount() - 1, scale.indexAt(clip.x + clip.width) + 1);
        for (int index = start; index <= end; index++)
        {
            Calendar date = calendars.getCalendar(data, index);
            if (style.isBoundary(date))
            {
                int x = (int) scale.indexToX(index);
                g.drawLine(x, 0, x, size.height);
                if (labelled)
                {
                    g.drawString(style.getLabel(date), x + 2, g.getFontMetrics().getAscent());
                }
            }
        }
    }

    public void paintOverlay(Graphics2D g, Dimension size)
    {
        if (formatter != null && max > min)
        {
            g.setColor(Color.GRAY);
            g.drawString(formatter.formatWithUnit(max), 2, g.getFontMetrics().getAscent());
        }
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

    /** The row adds nothing to the range of the plots it lies under. */
    public double getMinValue()
    {
        return 0.0;
    }

    public double getMaxValue()
    {
        return 0.0;
    }

    public void setDataSource(ItemSource source)
    {
        data = source;
    }

    public ItemBounds computeLayout(Dimension size)
    {
        return null;
    }

    public void setDivisions(int per)
    {
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(0, 0);
    }

    public Dimension getMaximumSize()
    {
        return new Dimension(0, 0);
    }
}
