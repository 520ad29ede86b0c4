/*
 * Contract for a chart view painted in three layers (background, grid and overlay) at a given
 * size. It plots over a value range set by min and max, takes items from a data source, lays them
 * out for a size and splits the scale into a set number of divisions.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

import unnamed.ItemBounds;
import unnamed.ItemSource;

import wmt.common.gui.utilities.ChartViewport;

public interface ScaledPlotView {

    public void paintBackground(Graphics2D g, Dimension dim);

    public void paintGrid(Graphics2D g, Dimension dim);

    public void paintOverlay(Graphics2D g, Dimension dim);

    public void setClickHandler(ChartViewport handler);

    public void setMinValue(double min);

    public void setMaxValue(double max);

    public double getMinValue();

    public double getMaxValue();

    public void setDataSource(ItemSource source);

    public ItemBounds computeLayout(Dimension dim);

    public void setDivisions(int per);

    public Dimension getMinimumSize();

    public Dimension getMaximumSize();
}
