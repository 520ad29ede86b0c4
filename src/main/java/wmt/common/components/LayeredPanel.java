/*
 * Transparent panel without double buffering that draws ScaledPlotView layers in three passes:
 * backgrounds straight onto the panel, grids through a cached ARGB image, and overlays on top. The
 * cache is built once and reused until invalidate or clearCache drops it. scrollImage shifts the
 * cache sideways, repaints only the newly exposed strip, and swaps the cache with a back buffer.
 * Each layer paints on its own Graphics copy, and an exception from one layer is printed without
 * stopping the rest.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.gui.utilities.GraphicsUtilities;

public final class LayeredPanel
		extends JPanel
{
	public LayeredPanel()
	{
		// Passing false turns off Swing double buffering for this panel.
		super(false);
		layers = new ArrayList();
		setOpaque(false);
		setMinimumSize(new Dimension(180, 0));
		setPreferredSize(new Dimension(180, 0));
	}

	public final void addLayer(ScaledPlotView layer)
	{
		layers.add(layer);
	}

	public final void paint(Graphics g)
	{
		super.paint(g);
		// When the panel is disabled, only the standard JPanel painting happens.
		if(!isEnabled())
			return;
		for(Iterator iterator = layers.iterator(); iterator.hasNext();)
		{
			ScaledPlotView layer = (ScaledPlotView)iterator.next();
			Graphics2D g2 = (Graphics2D)g.create();
			try
			{
				layer.paintBackground(g2, getSize());
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				g2.dispose();
			}
		}

		// The cache is sized to the width and height at the moment it is created and kept until it
		// is cleared.
		if(cachedImage == null)
		{
			cachedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics cachedGraphics = cachedImage.getGraphics();
			int clipWidth = cachedImage.getWidth();
			int clipHeight = cachedImage.getHeight();
			cachedGraphics.setClip(0, 0, clipWidth, clipHeight);
			paintLayers(cachedGraphics);
			cachedGraphics.dispose();
		}
		g.drawImage(cachedImage, 0, 0, null);
		paintOverlay(g);
	}

	private void paintLayers(Graphics g)
	{
		for(Iterator iterator = layers.iterator(); iterator.hasNext();)
		{
			ScaledPlotView layer = (ScaledPlotView)iterator.next();
			Graphics2D g2 = (Graphics2D)g.create();
			try
			{
				layer.paintGrid(g2, getSize());
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				g2.dispose();
			}
		}

	}

	private void paintOverlay(Graphics g)
	{
		for(Iterator iterator = layers.iterator(); iterator.hasNext();)
		{
			ScaledPlotView layer = (ScaledPlotView)iterator.next();
			Graphics2D g2 = (Graphics2D)g.create();
			try
			{
				layer.paintOverlay(g2, getSize());
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				g2.dispose();
			}
		}

	}

	public final void scrollImage(int xDistance, int xDirection)
	{
		if(cachedImage == null)
		{
			repaint();
			return;
		}
		if(backBuffer == null)
			backBuffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D bg = (Graphics2D)backBuffer.getGraphics();
		GraphicsUtilities.clear(bg, new Dimension(backBuffer.getWidth(), backBuffer.getHeight()));
		// The old image is drawn shifted by xDistance, so a positive value moves the content
		// right.
		bg.drawImage(cachedImage, xDistance, 0, null);
		// only the newly exposed strip is repainted
		if(xDistance > 0)
			bg.setClip(new Rectangle(0, 0, xDirection, getHeight()));
		else
			bg.setClip(new Rectangle(getWidth() - -xDirection, 0, -xDirection, getHeight()));
		// Example: a width of 200 and an xDirection of -10 give a clip at x 190 that is 10 wide,
		// so grids are redrawn only in the rightmost 10 pixels.
		paintLayers(bg);
		bg.dispose();
		// Swapping the two images keeps both allocated, so later scrolls reuse them.
		BufferedImage temp = cachedImage;
		cachedImage = backBuffer;
		backBuffer = temp;
		repaint();
	}

	/**
	 * Any layout invalidation drops both images, so the next paint rebuilds them at the current
	 * size.
	 */
	public final void invalidate()
	{
		clearCache();
		super.invalidate();
	}

	public final void clearCache()
	{
		backBuffer = null;
		cachedImage = null;
	}

	private List layers;
	private BufferedImage cachedImage;
	private BufferedImage backBuffer;
}
