/*
 * Draws a 14 by 10 rounded status swatch filled with the owner's current colour, with a brighter
 * inner outline and a grey outer border.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

final class RoundedStatusIcon
	implements Icon
{
	private StatusLabel owner;
	RoundedStatusIcon(StatusLabel owner)
	{
		this.owner = owner;
	}

	public final void paintIcon(Component source,
								Graphics graphics,
								int baseX,
								int baseY)
	{
		Graphics2D drawable = (Graphics2D)graphics;

		// Antialiasing is turned on only for this drawing and set back to default afterwards, so
		// the shared Graphics returns to its default hint.
		drawable.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								  RenderingHints.VALUE_ANTIALIAS_ON
								  );

		drawable.setColor(owner.currentColor);
		// The fill starts one pixel in from the origin, leaving the outer pixel row and column to
		// the grey border.
		drawable.fillRoundRect(baseX + 1,
							   baseY + 1,

							   getIconWidth() - 1,

							   getIconHeight() - 1
							   , 4, 4);

		drawable.setColor(owner.currentColor.brighter());
		// Width and height less 2 keep the highlight inside the fill, tracing a 12 by 8 outline
		// from x+1.
		drawable.drawRoundRect(baseX + 1,
							   baseY + 1,

							   getIconWidth() - 2,

							   getIconHeight() - 2
							   , 4, 4);

		drawable.setColor(Color.GRAY);
		// drawRoundRect covers width plus one pixel, so width less 1 spans pixels 0 to 13 across.
		drawable.drawRoundRect(baseX,
							   baseY,

							   getIconWidth() - 1,

							   getIconHeight() - 1
							   , 4, 4);

		drawable.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								  RenderingHints.VALUE_ANTIALIAS_DEFAULT
								  );
	}

	public final int getIconWidth()
	{
		return 14;
	}

	public final int getIconHeight()
	{
		return 10;
	}
}
