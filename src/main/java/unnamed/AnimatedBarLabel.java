/*
 * Paints a centered text label over a bar of moving diagonal stripes. The part from the left up to
 * value uses a nearly opaque theme colour and the rest a faint version of it. setValue and reset
 * trigger a repaint. The stripes follow the clock, so they visibly move only as often as the label
 * is repainted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AnimatedBarLabel extends JLabel{

	public AnimatedBarLabel(int Period){

		minValue = 0;
		maxValue = 100;
		baseColor = PortalLookAndFeel.getColor("PrimaryTwo");
		barColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 225);
		glowColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 56);
		// Milliseconds per pixel of stripe movement. It must not be zero, because paintBar divides
		// the current time by it.
		period = Period;
		setHorizontalAlignment(SwingConstants.CENTER);
		setFont(PortalLookAndFeel.getDefaultFont());
	}

	public final void paint(Graphics g){

		// Equal bounds would divide by zero below, so in that case the bar is skipped and only the
		// text is drawn.
		if(minValue != maxValue){
			Graphics fillGraphics = g.create();
			AnimatedBarLabel fillLabel = this;
			Dimension dimension = fillLabel.getSize();
			int i = dimension.width - 8;
			int j = dimension.height - 8;
			// The bar keeps a 4-pixel inset on every side. For example, width 108 and value 25 in
			// 0..100 give k = 100*25/100 = 25 pixels of fill.
			int k = ((i * (fillLabel.value - fillLabel.minValue)) / (fillLabel.maxValue - fillLabel.minValue));
			fillLabel.paintBar(fillGraphics, new Rectangle(4, 4, k, j), fillLabel.barColor);
			fillGraphics.dispose();
			Graphics glowGraphics = g.create();
			AnimatedBarLabel glowLabel = this;
			Dimension glowSize = glowLabel.getSize();
			int innerWidth = glowSize.width - 8;
			int innerHeight = glowSize.height - 8;
			int fillWidth = ((innerWidth * (glowLabel.value - glowLabel.minValue)) / (glowLabel.maxValue - glowLabel.minValue));
			// The glow covers the rest of the inner area, starting exactly where the fill ends.
			glowLabel.paintBar(glowGraphics, new Rectangle(4 + fillWidth, 4, innerWidth - fillWidth, innerHeight), glowLabel.glowColor);
			glowGraphics.dispose();
		}
		// The text is painted last so that it sits on top of the bar.
		super.paint(g);
	}

	private void paintBar(Graphics g, Rectangle rect, Color color){

		int i = rect.y + rect.height;
		// Each stripe leans right by three quarters of the bar height.
		int j = rect.height * 3/4;
		// Stripe offset moves with time; relative to x so adjacent bars line up
		long l = (int)((System.currentTimeMillis()/period - rect.x) % rect.height);
		g.setClip(rect.x, rect.y, rect.width, rect.height);
		g.setColor(color);
		// Starting two heights left of the rectangle and stepping one height at a time covers the
		// whole width, slanted edges included. The clip trims whatever overflows.
		int k = rect.x + (int)l - (rect.height << 1);
		while  (k < rect.x + rect.width){
			g.fillPolygon(new int[] {
											k, k + rect.height, (k + rect.height) + j, k + j
										},
										new int[] {
											i, rect.y, rect.y, i
										}, 4);
			k += rect.height;
		};
		g.setColor(PortalLookAndFeel.getColor("SecondaryThree"));
		g.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
	}

	public final void reset(int i){
		// Only the lower bound is reset; maxValue keeps its last setting.
		minValue = 0;
		value = i;
		repaint();
	}

	public final void setMaxValue(int i) {
		// There is no repaint here, so the new bound appears at the next repaint.
		maxValue = i;
	}

	public final void setValue(int i) {
		value = i;
		repaint();
	}

	private int minValue;
	private int maxValue;
	private int value;
	private int period;
	private final Color baseColor;
	private final Color barColor;
	private final Color glowColor;

}
