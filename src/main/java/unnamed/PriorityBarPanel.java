/*
 * Swing panel that draws priority bands over a row of numbered ports and, when DPP applies, a
 * bandwidth bar split into licensed and unlicensed parts. update stores the band limits, the bus
 * port set and the bandwidth sources, decides whether DPP is shown and rebuilds an HTML tool tip.
 * paintComponent then lays out up to three rows (Ports, DPP, Priority) from that same state. Each
 * entry in priorities is the last port number of its band, so a band covers the ports after the
 * previous entry through its own entry. Bandwidth is capped by maxBandwidth only when that value
 * is zero or more.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class PriorityBarPanel extends JPanel
{
	private static final Color BAR_COLOR = new Color(220, 220, 220),
			UNLICENSED_COLOR = new Color(255, 200, 200);
	/**
	 * Integer upper port bounds, one per priority band, where -1 marks an unassigned priority;
	 * painting treats the last entry as the highest port number.
	 */
	private List priorities = new ArrayList();
	/**
	 * Port numbers treated as bus ports; countUnlicensed counts the ports that are not in this
	 * set.
	 */
	private final SortedSet portSet = new TreeSet();
	/**
	 * Supplies the bandwidth of the bus ports, which getLicensedBandwidth subtracts from
	 * maxBandwidth.
	 */
	private ConnectionSize converter;
	/**
	 * Pixel spacing between rows and around labels; paintComponent resets it to 6 and may shrink
	 * it to fit the height.
	 */
	private int gap = 6;
	private boolean dppEnabled;
	/**
	 * Gives the bandwidth for a given number of non-bus ports.
	 */
	private PriceFormatter bandwidthSource;
	/**
	 * License limit; a negative value means no limit, and each cap below applies only when this is
	 * zero or more.
	 */
	private long maxBandwidth;

	public final void update(final List priorities, final List interfaces, final ConnectionSize converter,
							 final PriceFormatter bandwidthSource, final boolean dppEnabled,
							 final long maxBandwidth)
	{
		this.priorities = priorities;
		this.bandwidthSource = bandwidthSource;
		this.maxBandwidth = maxBandwidth;

		// Cleared and refilled on every call so that ports from the previous interfaces list do
		// not remain.
		portSet.clear();
		// DPP is only shown when no priority is left unassigned (-1)
		boolean allAssigned = dppEnabled;
		if (dppEnabled)
		{
			for (Object priority : priorities)
			{
				if ((Integer) priority == -1)
				{
					allAssigned = false;
					break;
				}
			}
		}

		portSet.addAll(interfaces);

		this.converter = converter;

		this.dppEnabled = allAssigned;

		// update tool tip.
		final StringBuffer buf = new StringBuffer();

		buf.append("<html>");
		// Reads converter and portSet, so both must be assigned above; it is computed once and
		// shared by every row.
		final long licensedBandwidth = getLicensedBandwidth();
		// With several bands the tip is a table; each row shows the band number (High on the
		// first, Low on the last) and its port range.
		if (priorities.size() > 1)
		{
			int base = 0;
			buf.append("<table  >");
			buf.append("<tr><td><b>Priority</b></td><td><b>Ports</b></td>");

			if (this.dppEnabled)
			{
				buf.append("<td><b>Data Packet Plane (DPP) Size</b></td>");
			}

			buf.append("</tr>");

			long prevBandwidth = 0;
			for (int i = 0; i < this.priorities.size(); i += 1)
			{
				buf.append("<tr>");
				final int val = (Integer) this.priorities.get(i);
				final int ports = countUnlicensed(base + 1, val);

				buf.append("<td>").append(1 + i);
				if (i == 0)
					buf.append(": High ");
				else if (i + 1 == this.priorities.size())
					buf.append(": Low");
				else
					buf.append(":");

				buf.append("</td>").append("<td>");
				// A one-port band shows a single number, otherwise base+1 to val, where base
				// carries the previous upper bound.
				if ((base + 1) == val)
				{
					buf.append(val);
				}
				else
				{
					buf.append(base + 1).append(" to ").append(val);
				}

				if (this.dppEnabled)
				{
					buf.append("</td>").append("<td>");

					long bandwidth = this.bandwidthSource.bandwidthFor(ports);
					long licensed = bandwidth;

					// A row's licensed share is what is left of licensedBandwidth after the full
					// bandwidth of earlier rows, floored at 0; e.g. 100 licensed with rows needing
					// 60 and 60 gives row 1 a share of 100 (shown in full) and row 2 a share of
					// 40.
					if (this.maxBandwidth >= 0)
					{
						licensed = Math.max(0, (licensedBandwidth - prevBandwidth));
					}
					prevBandwidth += bandwidth;
					appendRateText(buf, bandwidth, licensed);
				}
				buf.append("</td>");
				buf.append("</tr>");
				base = val;
			}
			buf.append("</table>");
		}
		else if (this.dppEnabled && this.priorities.size() == 1)
		{
			// A single band gets one line, with its licensed share capped by both the licensed
			// total and its own bandwidth.
			buf.append("Data Packet Plane (DPP) Size = ");
			int ports = countUnlicensed(1, (Integer) this.priorities.get(0));
			long bandwidth = this.bandwidthSource.bandwidthFor(ports);
			long licensed = bandwidth;
			if (this.maxBandwidth >= 0)
			{
				licensed = Math.max(0, Math.min(licensedBandwidth, bandwidth));
			}

			appendRateText(buf, bandwidth, licensed);
		}
		else
		{
			// No tip is set when there are no bands, or one band without DPP.
			setToolTipText(null);
			repaint();
			return;
		}
		// Legend swatches use the same colours as drawPorts; the unlicensed entry appears only
		// when a limit applies.
		if (this.dppEnabled)
		{
			buf.append("<br><b>Legend:</b>");
			buf.append("<table>") //
					.append("<tr>") //
					.append("<td bgcolor='#");
			appendHexColor(buf, getDefaultBar());
			buf.append("'>&nbsp;</td>") //
					.append("<td>- DPP Ports</td>") //
					.append("</tr>") //
					.append("<tr>") //
					.append("<td bgcolor='#");

			if (this.maxBandwidth >= 0)
			{
				appendHexColor(buf, UNLICENSED_COLOR);
				buf.append("'>&nbsp;</td>") //
						.append("<td>- Unlicensed DPP Ports</td>") //
						.append("</tr>") //
						.append("<tr>") //
						.append("<td bgcolor='#");
			}
			appendHexColor(buf, BAR_COLOR);
			buf.append("'></td>") //
					.append("<td>- Bus Ports</td>") //
					.append("</table>");
		}
		buf.append("</html>");

		setToolTipText(buf.toString());
		repaint();
	}

	public final Dimension getPreferredSize()
	{
		// Twenty pixels per visible row, e.g. 60 high when the Ports, DPP and Priority rows all
		// show.
		return new Dimension(100, 20 * rowCount());
	}

	/**
	 * License left for non-bus ports: maxBandwidth minus the bandwidth of all bus ports, never
	 * below 0. With a negative maxBandwidth this is 0, but every caller uses it only when
	 * maxBandwidth is zero or more.
	 */
	private long getLicensedBandwidth()
	{
		final int nonDPPSize = portSet.size();
		final long nonDPPBandwidth = converter.getConverter().bandwidthFor(nonDPPSize);
		final long licensedBandwidth = Math.max(0, maxBandwidth - nonDPPBandwidth);
		return licensedBandwidth;
	}

	/**
	 * When part of the bandwidth exceeds the licence, writes the licensed and total Mbps figures
	 * and Licensed. If both round to the same Mbps figure, the unlicensed part is described as
	 * under 1 Mbps. With no shortfall, only the total is written.
	 */
	private static void appendRateText(final StringBuffer buf, final long bandwidth,
									   final long licensed)
	{

		if (licensed < bandwidth)
		{
			final int l = RateFormatter.toMbps(licensed);
			final int b = RateFormatter.toMbps(bandwidth);

			buf.append(l);

			if (l != b)
			{
				buf.append(" of ").append(b);
			}
			buf.append(" ").append(Localizer.getString("ETH_MBPS"));

			if (l != b)
			{
				buf.append(" Licensed");
			}
			else
			{
				buf.append(" &lt; 1 Mbps Unlicensed");
			}
		}
		else
		{
			buf.append(RateFormatter.toMbps(bandwidth)).append(" ").append(Localizer.getString("ETH_MBPS"));
		}
	}


	/**
	 * Writes each channel as two lowercase hex digits for the HTML bgcolor attribute, e.g. (255,
	 * 200, 200) gives ffc8c8.
	 */
	private static void appendHexColor(final StringBuffer buff, final Color c)
	{
		buff.append(HtmlUtils.padLeft('0', Integer.toHexString(c.getRed()), 2)) //
				.append(HtmlUtils.padLeft('0', Integer.toHexString(c.getGreen()), 2)) //
				.append(HtmlUtils.padLeft('0', Integer.toHexString(c.getBlue()), 2));
	}

	protected final void paintComponent(final Graphics g)
	{
		// Nothing is drawn when there are no bands, or one band without DPP.
		if (!hasPriorities())
		{
			return;
		}

		int currentX = 0;
		int rowIdx = 0;
		// Only the width and height of the bounds are used.
		final Rectangle r = getBounds();
		{
			final Font ff = PortalLookAndFeel.getLabelFont();
			final FontMetrics fm = g.getFontMetrics(ff);
			final Rectangle rect = fm.getStringBounds("Priority:", g).getBounds();

			// Row spacing starts at 6. If the rows of text plus twice the spacing are taller than
			// the panel, the spacing shrinks; e.g. 3 rows of 15 px in 50 px give 57, which is too
			// tall, so spacing becomes max(1, 5/3) = 1 and the total becomes 47.
			int rows = rowCount();
			int rowSpacing = gap = 6;

			int total = (rows * rect.height) + (rowSpacing << 1);
			if (total > r.height)
			{
				rowSpacing = Math.max(1, (r.height - (rows * rect.height)) / rows);
				total = (rows * rect.height) + (rowSpacing << 1);
			}

			gap = rowSpacing;

			Font updated = ff;
			// If it is still too tall after the spacing shrinks, the font size is scaled by panel
			// height over total height.
			if (total > r.height)
			{
				// scale the font down to fit the height
				float scale = (float) (ff.getSize() * r.height) / total;
				if (scale < ff.getSize())
				{
					updated = ff.deriveFont(scale);
				}
			}
			g.setFont(updated);
		}

		// Measured again with the font just set, so the layout below uses the fitted size.
		final Rectangle2D strBox = g.getFontMetrics().getStringBounds("Priority:", g);

		final boolean drawPorts = priorities.size() > 1;
		final int rowHeight = strBox.getBounds().height;
		final int offsetDPPY = strBox.getBounds().height;
		// Baseline of the Priority labels: near the bottom when the DPP row shows, otherwise under
		// the Ports row.
		final int offsetPortsY =
				dppEnabled ? r.height - (gap / 2) : ((strBox.getBounds().height << 1) + gap);
		final int rightEdge = r.width - 1;
		// The last band bound is the highest port number, so the ports span the width after the
		// label column; e.g. width 301, offset 60 and 24 ports give 10 px per port.
		final int bandwidth = (Integer) priorities.get(priorities.size() - 1);
		final double offset = strBox.getBounds().width + gap;
		final double pixelsPerPort = (rightEdge - offset) / bandwidth;
		final int dppBoxY = offsetDPPY + gap;
		// Bottom of the port boxes; with several bands, one text height is left below them for the
		// Priority row.
		final int dppBoxHeight =
				drawPorts ? r.height - strBox.getBounds().height : r.height;

		int lastX = 0;
		final int bgH = r.height;
		final int bgW = r.width;
		{
			final Graphics g2d = g;
			final Color orig = g2d.getColor();
			final Color start = Color.white;
			final Color backupFinal = PriorityBarPanel.BAR_COLOR;
			// The background fades from white at the top to BAR_COLOR at the bottom, drawn one
			// horizontal line per pixel row; lastX is still 0 here.
			if (bgH > 0)
			{
				final double divisor = bgH;
				final double diffRed = (backupFinal.getRed() - start.getRed()) / divisor;
				final double diffGreen = (backupFinal.getGreen() - start.getGreen()) / divisor;
				final double diffBlue = (backupFinal.getBlue() - start.getBlue()) / divisor;
				for (int i = 0; i < divisor; i += 1)
				{
					// draw a single pixel gradient
					final Color tmp = new Color((int) (start.getRed() + (diffRed * i)),
							(int) (start.getGreen() + (diffGreen * i)),
							(int) (start.getBlue() + (diffBlue * i)));
					g2d.setColor(tmp);
					g2d.drawLine(0 + lastX, i + 0, bgW, i + 0);
				}
				g2d.setColor(orig);
			}
		}

	//==================================================================================
	// draw bandwidth boxes
	//==================================================================================
		if (dppEnabled)
		{
			// bandwidth2 carries the running DPP bandwidth from band to band, so the unlicensed
			// colouring starts at the right port even across bands; lastX holds the previous upper
			// port number, not a pixel position.
			long bandwidth2 = 0;
			for (Object priority : priorities)
			{
				rowIdx = (Integer) priority;
				bandwidth2 = drawPorts(g, pixelsPerPort, offset, dppBoxY, dppBoxHeight, lastX + 1,
						rowIdx, bandwidth2);
				lastX = rowIdx;
			}

			// The second pass writes each band's rate label over the boxes drawn above, with the
			// totals restarted at 0.
			lastX = 0;
			bandwidth2 = 0;
			for (Object priority : priorities)
			{
				rowIdx = (Integer) priority;
				final int start = lastX + 1;
				final int end = rowIdx;
				final int x1 = (int) (offset + (pixelsPerPort * (start - 1)));
				final int x2 = (int) (offset + (pixelsPerPort * (end)));
				final int ports = countUnlicensed(start, end);
				final long licensedBandwidth = getLicensedBandwidth();

				g.setColor(Color.black);
				long desiredWidth = bandwidthSource.bandwidthFor(ports);
				// Each band shows at most the licence left after earlier bands, e.g. 100 licensed
				// and two bands of 60 show 60 and 40.
				if (maxBandwidth >= 0 && desiredWidth > licensedBandwidth - bandwidth2)
				{
					// cap at the licensed bandwidth still left
					desiredWidth = Math.max(0, licensedBandwidth - bandwidth2);
				}
				bandwidth2 += desiredWidth;

				final String rateText = RateFormatter.toMbps(desiredWidth) + " Mbps";
				// Shrinks the font so the label fits inside the band less 2 px; the returned font
				// is put back after drawing.
				final Font tmpFont = fitFont(g, rateText, x2 - x1 - 2, false);
				final Rectangle bounds = g.getFontMetrics().getStringBounds(rateText, g).getBounds();

				drawText(g, rateText, (x1 + x2 - bounds.width) / 2,
						(dppBoxY + dppBoxHeight + bounds.height - gap) / 2, 0, true);
				restoreFont(g, tmpFont);
				g.setColor(Color.black);
				lastX = rowIdx;
			}

			g.drawLine((int) offset, 0, (int) offset, r.height);

		}

		// The third pass draws the band dividers, the band labels and the first and last port
		// number of each band.
		currentX = (int) offset;
		rowIdx = 0;

		for (int i = 0; i < priorities.size(); i += 1)
		{
			final int val = (Integer) priorities.get(i);
			final int endX = (int) ((pixelsPerPort * val) + offset);
			final String descriptor = String.valueOf(i + 1) + ((i == 0) ? "(High)" : "");

			String text = descriptor;
			// The first band is marked High, and the last band is marked Low when it is not also
			// the first.
			if (priorities.size() == (i + 1) && i != 0)
			{
				text = String.valueOf(i + 1) + "(Low)";
			}
			if (drawPorts)
			{
				final Font labelFont = fitFont(g, text, endX - currentX, false);
				try
				{
					drawText(g, text,
							(currentX + endX) / 2
									- g.getFontMetrics().getStringBounds(text, g).getBounds().width / 2,
							offsetPortsY, 0, true);
				}
				finally
				{
					restoreFont(g, labelFont);
				}
			}

			g.drawLine(currentX, 0, currentX, r.height);
			if (priorities.size() > 0)
			{
				final String unlicensed = String.valueOf(val);
				// Port numbers get half the band width: the last port is right-aligned at the band
				// end and the first port sits 2 px after the band start.
				final Font oldFont = fitFont(g, unlicensed, (endX - currentX) / 2, false);
				drawText(g, unlicensed,
						endX - g.getFontMetrics().getStringBounds(unlicensed, g).getBounds().width,
						rowHeight, endX - currentX, true);
				drawText(g, String.valueOf(rowIdx + 1), currentX + 2, rowHeight, endX - currentX,
						true);
				restoreFont(g, oldFont);
			}
			rowIdx = val;
			currentX = endX;
		}
		// Horizontal rules go under the Ports row and, with DPP, under the boxes.
		g.drawLine(0, dppBoxY, r.width - 1, dppBoxY);
		if (dppEnabled)
		{
			g.drawLine(0, dppBoxHeight, r.width - 1, dppBoxHeight);
		}
		if (drawPorts)
		{
			drawText(g, "Priority:", 0, offsetPortsY, 0, true);
		}
		if (dppEnabled)
		{
			drawText(g, "DPP:", 0, (dppBoxY + dppBoxHeight + strBox.getBounds().height - gap) / 2, 0, true);
		}

		drawText(g, "Ports:", 0, rowHeight, 0, true);
	}

	final boolean hasPriorities()
	{
		if (priorities.isEmpty())
		{
			return false;
		}

		return (priorities.size() != 1 || dppEnabled);
	}

	/**
	 * One Ports row always, plus a DPP row when DPP is enabled and a Priority row when there are
	 * several bands, so 1 to 3 rows.
	 */
	private int rowCount()
	{
		int rows = 1;

		if (dppEnabled)
		{
			rows++;
		}

		if (priorities.size() > 1)
		{
			rows++;
		}

		return rows;
	}

	/**
	 * Draws one box per port from low to high inclusive. Returns the running DPP bandwidth passed
	 * in, plus bandwidthFor(1) for each non-bus port drawn.
	 */
	private long drawPorts(final Graphics g, final double pixelsPerPort, final double offset,
						   final int topY, final int py2, final int low, final int high,
						   final long Dpplength)
	{
		long Dpp_size = Dpplength;
		final Color unlicensed = PriorityBarPanel.UNLICENSED_COLOR;
		final long licensedBandwidth = getLicensedBandwidth();

		for (int curr = low; curr <= high; curr++)
		{
			int a1 = (int) (offset + (pixelsPerPort * (curr - 1)));
			final int a2 = (int) (offset + (pixelsPerPort * curr));
			// Boxes wider than 3 px lose their first column so that neighbouring ports stay
			// visually apart.
			if ((a2 - a1) > 3)
			{
				a1++;
			}
			if (portSet.contains(Integer.valueOf(curr)))
			{
				// draw bus port
				drawGradient(g, topY, py2, a2, a1, PriorityBarPanel.BAR_COLOR,
						PriorityBarPanel.BAR_COLOR);
			}
			else
			{
				final long previous = Dpp_size;
				Dpp_size += bandwidthSource.bandwidthFor(1);
				Color a = getDefaultBar();
				Color b = lighten(a);
				// Once the running total passes the licence, the rest is drawn in the unlicensed
				// colour. The port where the total crosses the licence is split in proportion;
				// e.g. a1 100, a2 110, licence 95, previous 90 and total 100 give x3 = 105.
				if (maxBandwidth >= 0 && Dpp_size > licensedBandwidth)
				{
					if (previous <= licensedBandwidth)
					{
						// split the box where the licensed bandwidth runs out
						final int x3 = (int) ((a2 - a1) * (licensedBandwidth - previous) /
								(Dpp_size - previous) + a1);
						drawGradient(g, topY, py2, x3, a1, a, b);
						a1 = x3;
					}
					a = unlicensed;
					b = lighten(unlicensed);
				}
				// draw DPP port
				drawGradient(g, topY, py2, a2, a1, a, b);
			}
		}
		return Dpp_size;
	}

	/**
	 * Adds 20 to each channel, capped at 255, e.g. (220, 220, 220) becomes (240, 240, 240).
	 */
	private static Color lighten(final Color in)
	{
		final int delta = 20;
		return new Color(Math.min(in.getRed() + delta, 255),
				Math.min(in.getGreen() + delta, 255), Math.min(in.getBlue() + delta, 255));
	}

	/**
	 * A new progress bar on each call yields the look and feel's current progress bar foreground
	 * colour.
	 */
	private static Color getDefaultBar()
	{
		final JProgressBar bar = new JProgressBar();
		return bar.getForeground();
	}

	/**
	 * Counts port numbers from low to high inclusive that are not in portSet, and returns 0 when
	 * low is above high; e.g. 1 to 8 with bus ports 3 and 4 gives 6.
	 */
	private int countUnlicensed(final int low, final int high)
	{
		int ret = 0;
		for (int i = low; i <= high; i += 1)
		{
			if (portSet.contains(Integer.valueOf(i)) == false)
			{
				ret += 1;
			}

		}
		return ret;
	}

	/**
	 * The end x comes before the start x. Draws vertical lines from a1 to a2 - 1, blending from a
	 * to b, then restores the colour; it draws nothing when a2 is not above a1.
	 */
	private static void drawGradient(final Graphics g, final int topY, final int py2,
									 final int a2, final int a1, final Color a, final Color b)
	{
		final Color orig = g.getColor();

		if (a2 <= a1)
		{
			return;
		}

		// draw the gradient.
		final double divisor = a2 - a1;
		final double diffRed = (b.getRed() - a.getRed()) / divisor;
		final double diffGreen = (b.getGreen() - a.getGreen()) / divisor;
		final double diffBlue = (b.getBlue() - a.getBlue()) / divisor;
		for (int i = 0; i < divisor; i += 1)
		{
			// draw a single pixel gradient
			final Color tmp = new Color((int) (a.getRed() + (diffRed * i)),
					(int) (a.getGreen() + (diffGreen * i)),
					(int) (a.getBlue() + (diffBlue * i)));
			g.setColor(tmp);
			g.drawLine(i + a1, topY, i + a1, py2);
		}

		g.setColor(orig);
	}

	/**
	 * fitFont is called with skip true, which returns null without touching the font, so the text
	 * is drawn in the current font and width does not change it.
	 */
	private void drawText(final Graphics g, final String text, final int x, final int y,
						  final int width, final boolean adjust)
	{
		final Font orig = fitFont(g, text, width, true);
		try
		{
			g.drawChars(text.toCharArray(), 0, text.length(), x, y);
		}
		finally
		{
			restoreFont(g, orig);
		}
	}

	/**
	 * A null font means fitFont changed nothing.
	 */
	private static void restoreFont(final Graphics g, final Font orig)
	{
		if (orig != null)
		{
			g.setFont(orig);
		}
	}

	/**
	 * Returns the font to restore, or null when nothing changed. A negative width only makes the
	 * font bold, and text that fits is left alone. Otherwise the size is scaled by width over text
	 * width, e.g. 12 pt with 30 px of room and 60 px of text gives 6 pt; a scale below 1 makes the
	 * font bold instead.
	 */
	private static Font fitFont(final Graphics g, final String text, final int width,
								final boolean skip)
	{
		final FontMetrics tmp = g.getFontMetrics();
		final Rectangle strBox = tmp.getStringBounds(text, g).getBounds();
		if (skip)
		{
			return null;
		}

		if (width < 0)
		{
			final Font orig = g.getFont();
			g.setFont(orig.deriveFont(Font.BOLD));
			return orig;
		}

		if (strBox.width <= width)
		{
			return null;
		}

		final Font orig = g.getFont();
		Font updated = orig;
		final float scale = (float) (orig.getSize() * width) / strBox.width;
		if (scale >= orig.getSize())
		{
			return null;
		}

		if (scale < 1)
		{
			updated = orig.deriveFont(Font.BOLD);
		}
		else
		{
			updated = orig.deriveFont(scale);
		}

		g.setFont(updated);

		return orig;
	}
}
