/*
 * Holds a set of scaled plots on one layered canvas and keeps a shared vertical range for all of
 * them. recomputeRange gathers the plots' minima and maxima. updateAxes rounds these into upper
 * and lower axis values, pushes them to every plot, and clears the canvas cache and repaints only
 * when an axis actually moves. A plot added later takes the current axes at once.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.LayeredPanel;
import wmt.common.components.ScaledPlotView;

public class ChartAxes {
  private LayeredPanel canvas;
  private final double unit;
  /**
   * Holds ScaledPlotView instances, in the order they were added, which is also the order used for
   * painting.
   */
  private final List items;
  private double ymin;
  private double ymax;
  /**
   * A caller-requested lower limit for the upper axis. The upper axis is never taken below this
   * value, even when the data is smaller.
   */
  private double upperMax;
  private double upperAxis;
  private double lowerAxis;

  /**
   * Constructor create panel to hold graphical components.
   */
  public ChartAxes(double unit) {
    this.canvas =null;
    this.unit=unit;
    this.items=new ArrayList();
    this.ymin=this.ymax=0;
    this.canvas =new LayeredPanel();
  }

  /**
   * Adds a plot to the graph.
   */
  public final void addItem(ScaledPlotView d) {
    // Null plots are ignored.
    if (d==null) return;
    d.setMaxValue(this.upperAxis);
    d.setMinValue(this.lowerAxis);
    this.items.add(d);
    this.canvas.addLayer(d);

    // The canvas minimum size grows to cover each added plot's minimum. The preferred size is the
    // old minimum joined with the plot's maximum.
    Dimension min = this.canvas.getMinimumSize();
    this.canvas.setMinimumSize(Extents.union(min,
                                                         d.getMinimumSize()));
    this.canvas.setPreferredSize(Extents.union( min,
                                                            d.getMaximumSize()));


    this.canvas.validate();
  }

  /**
   * Sets the data source of all plots and recomputes the range.
   */
  public final void applyState(ItemSource stop) {
    Iterator iter = this.items.iterator();
    while (iter.hasNext()) {
      ScaledPlotView item = (ScaledPlotView)iter.next();
      item.setDataSource(stop);
    }
    recomputeRange();
  }
  public final double getUnit(){
  return this.unit;
  }

  public final LayeredPanel getCanvas() { return this.canvas; }

  public final void setRequestedMax( double requestedMax) {
        this.upperMax = requestedMax;
    updateAxes();
  }

  public final void recomputeRange() {
    // Starting at zero means the gathered range always includes zero.
    this.ymin =this.ymax =0;

    Iterator iter =this.items.iterator();
    while (iter.hasNext()) {
      ScaledPlotView d = (ScaledPlotView)iter.next();
      this.ymin =Extents.min(this.ymin,d.getMinValue());
      this.ymax =Extents.max(this.ymax,d.getMaxValue());
    }
    // Guarantees a span of at least one. For example, plots whose data is all 0 give ymin 0 and
    // ymax 1.
    this.ymax =Math.max(this.ymax,this.ymin +1.0);
    updateAxes();
  }

  private void updateAxes() {
    // The upper axis covers both the data maximum and the requested maximum.
    double new_upper =
        Extents.
        roundToScale(Math.max(this.ymax
                                     ,this.upperMax));
    // Exact comparison, so plots are updated and the canvas is repainted only when the rounded
    // value changes.
    if (new_upper!=this.upperAxis) {
      this.upperAxis=new_upper;
      Iterator iter =this.items.iterator();
      while (iter.hasNext()) {
        ScaledPlotView i = (ScaledPlotView)iter.next();
        i.setMaxValue(new_upper);
      }
      this.canvas.clearCache();
      this.canvas.repaint();
    }
    new_upper =
        Extents.
        roundToScale(Math.min(this.ymin,0));
    if (new_upper!=this.lowerAxis) {
      this.lowerAxis=new_upper;
      Iterator iter =this.items.iterator();
      while (iter.hasNext()) {
        ScaledPlotView i = (ScaledPlotView)iter.next();
        i.setMinValue(new_upper);
      }
      this.canvas.clearCache();
      this.canvas.repaint();
    }

  }

  public final void applyStyle( wmt.common.gui.utilities.ChartViewport handler) {
    Iterator iter =this.items.iterator();
    while (iter.hasNext()) {
      ScaledPlotView d = (ScaledPlotView)iter.next();
      d.setClickHandler(handler);
    }
  }

  /**
   * Sets the number of divisions on all plots.
   * @param divs int # of divisions
   */
  public final void setLayer(int divs) {
    Iterator iter = this.items.iterator();
    while (iter.hasNext()) {
      ScaledPlotView item = (ScaledPlotView)iter.next();
      item.setDivisions(divs);
    }
  }

  public final void paintItems(Painter r) {
    Iterator iter = this.items.iterator();
    while (iter.hasNext()) {
      ScaledPlotView d = (ScaledPlotView)iter.next();
      ItemBounds info=
        d.computeLayout(this.canvas.getSize());
      // A plot that returns no layout for the current canvas size is skipped when painting.
      if (info!=null)
        r.drawBounds(this.canvas, info);
    }
  }
}
