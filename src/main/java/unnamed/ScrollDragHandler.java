/*
 * Lets a chart view be panned by dragging and zoomed with the mouse wheel. A press starts a drag
 * by remembering its point, each drag event scrolls the model by the distance converted to chart
 * units, and release ends the drag; the other mouse events are ignored.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import wmt.common.gui.utilities.ChartViewport;

final class ScrollDragHandler
	implements MouseListener
	, MouseMotionListener
	, MouseWheelListener
{
	private ChartViewport _scaleSource;
	private JComponent _view;
	private ScrollModel _scroller;

	private Point _dragStart = null;

	public ScrollDragHandler(ChartViewport scaleSource,
							 JComponent view,
							 ScrollModel model)
	{
		_scaleSource = scaleSource;
		_view = view;
		_scroller = model;
	}

	public final void mousePressed(MouseEvent event)
	{
		// Focus is requested on every press, even when no drag starts.
		_view.requestFocusInWindow();

		// Drags start only with the first button, when zoomed in, and inside the top strip.
		if (!event.isConsumed() && _view.isEnabled()
			&& event.getButton() == 1
			&& _scaleSource.getZoomLevel() > 1
			&& event.getPoint().y <= 12)
		{
			_dragStart = event.getPoint();

			// Consuming the press lets later listeners that check isConsumed skip it.
			event.consume();
		}
	}

	public final void mouseClicked(MouseEvent event)
	{
	}

	public final void mouseEntered(MouseEvent event)
	{
	}

	public final void mouseExited(MouseEvent event)
	{
	}

	public final void mouseReleased(MouseEvent event)
	{
		_dragStart = null;
	}

	public final void mouseDragged(MouseEvent event)
	{
		if (_dragStart != null)
		{
			float displayScale = _scaleSource.getScale();

			int clickDevice = _dragStart.x - event.getX();
			// Pixels become chart units through the display scale; e.g. dragging 25 pixels left at
			// scale 2.0 gives round(12.5) = 13 units.
			int clickDistance = Math.round(clickDevice / displayScale);

			_scroller.scrollBy(clickDistance);
			// The start moves only by the distance actually scrolled, 13 × 2.0 = 26 pixels in that
			// example, so rounding leftovers carry into the next drag event.
			_dragStart.x -= clickDistance * displayScale;
		}
	}

	public final void mouseMoved(MouseEvent event)
	{
	}

	public final void mouseWheelMoved(MouseWheelEvent event)
	{
		// Each wheel notch scales by 0.9 around the pointer's x; e.g. rotation 1 gives 1 - 0.9 =
		// 0.1, and rotation -1 gives 1 - 1/0.9, about -0.11.
		_scroller.zoomAt(event.getX(), 1.0F - (float)Math.pow(0.9F, event.getWheelRotation()));
	}
}
