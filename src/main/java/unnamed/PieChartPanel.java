/*
 * Draws the entries of a ColorLegend as pie slices sized against the legend's capacity. Each slice
 * is filled in its color and outlined in light gray with two radius lines. paint walks the entries
 * in map order with running totals, so each slice starts where the previous one ended, beginning
 * at 90 degrees (12 o'clock in Java arc angles). A slice whose cumulative end passes 360 degrees
 * is drawn on an inner tier.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Iterator;

import javax.swing.JPanel;

/** 
 * A panel that displays an item as a pie chart
 */
final class PieChartPanel extends JPanel
{
  private ColorLegend model;
	
	PieChartPanel(ColorLegend model) 
	{
		super();
		this.model = model;
	}
	
	/**
	 * Paints the graphic in the given graphics object.
	 * @param g the graphics object
	 */
	public void paint(Graphics g)
	{
		super.paint(g);
		
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		((Graphics2D)g).setStroke(new BasicStroke((float)2.0));
		
		Dimension d = getSize();

		int maxDiameter = Math.min(d.width, d.height);
		// Uses 15/16 of the smaller side, centred below: in a 200x160 panel, dx is 150 and the
		// rectangle starts at (25, 5).
		int dx = maxDiameter * 15/16;
		int dy = maxDiameter * 15/16;

		Rectangle arcRect = new Rectangle(((d.width - dx)/2), 
					((d.height - dy)/2), dx, dy);
	
		int startAngle = 0;
		int endAngle = 0;
		int thisSlice = 0;
		for ( Iterator it = model.entries.values().iterator(); it.hasNext(); )
		{
			ColoredValue slice = (ColoredValue)it.next();

			// compute the angle
			endAngle = Math.round((thisSlice + slice.getValue())*360.0F/model.capacity);
			
			Color color = slice.getColor();
			
			// compute and effective arc rect for this slice
			int tier = (endAngle-1)/(360); // 0 for first tier, 1 for 2nd, etc.
			// Each tier shrinks the rectangle by dx/10, half on each side; with dx 160, tier 1
			// gives width 144 shifted in by 8. Tier comes from the cumulative end, so ends 1 to
			// 360 give tier 0 and 361 to 720 give tier 1.
			Rectangle effectiveRect = new Rectangle(arcRect.x + (dx/10*tier/2),
							arcRect.y + (dy/10*tier/2),
							arcRect.width - (dx/10*tier),
							arcRect.height - (dy/10*tier));

			// Turns the cumulative end angle into this slice's sweep: with capacity 100 and values
			// 25 then 50, the ends are 90 and 270, so the sweeps are 90 and 180.
			endAngle -= startAngle;
			
			// draw our slice 
			graphics_drawWedges(g, effectiveRect, color, startAngle + 90, endAngle);
		
			// the next slice start 
			startAngle += endAngle;
			
			// increment the slice
			thisSlice += slice.getValue();
		}
		
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		((Graphics2D)g).setStroke(new BasicStroke());
	}

	
	private void graphics_drawWedges(Graphics g, Rectangle rect, 
					 Color color, int angle, int layerHeight)
	{
		// The offset stays (0,0), so each addPoints call returns a copy of its other point.
		Point offset = new Point();
		Point wedgePos = addPoints(offset, rect.getLocation());	
	
		g.setColor(color);
		g.fillArc(wedgePos.x, wedgePos.y, rect.width, rect.height, angle, layerHeight);
		
		g.setColor(Color.LIGHT_GRAY);
		
		g.drawArc(wedgePos.x, wedgePos.y, rect.width, rect.height, angle, layerHeight);
		
		// draw line from right edge
		Point edge;
		edge = arcPoint(rect, angle);
	
		edge = addPoints(offset, edge);
		g.drawLine(wedgePos.x + (rect.width/2), wedgePos.y + (rect.height/2), edge.x, edge.y);

		// draw line from left edge
		edge = arcPoint(rect, angle+layerHeight); 
		
		edge = addPoints(offset, edge);
		g.drawLine(wedgePos.x + (rect.width/2), wedgePos.y + (rect.height/2), edge.x, edge.y);

	}
	
	/**
	 * Returns the point on the rectangle's ellipse at an angle counted counterclockwise from 3
	 * o'clock; y is subtracted because screen y grows downward, so 90 gives the top centre.
	 */
	private static Point arcPoint(Rectangle arcRect, int angle)
	{
		double height = (arcRect.getHeight())/2;
		double width = (arcRect.getWidth())/2;
		double radAngle = Math.PI * angle / 180;

		double targetX = (1.0 + Math.cos(radAngle)) * width;
		double targetY = (1.0 - Math.sin(radAngle)) * height;
		return new Point(arcRect.x + (int)targetX, arcRect.y + (int)targetY);
	}

	private static Point addPoints(Point p1, Point p2)
	{
		int x = p1.x + p2.x;
		int y = p1.y + p2.y;
		return new Point(x,y);
	}
}
