/*
 * Mouse handler for a range slider over a chart viewport: a press picks a mode from where it
 * lands, drags turn pointer positions into cell indexes and set the range, and release fills in a
 * one-cell range if none is valid. setRangeModel must be called before any mouse event, since
 * every handler reads the range editor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

import wmt.common.gui.utilities.ChartViewport;

public final class RangeSliderMouseHandler implements MouseListener,
		MouseMotionListener {
	private static final Cursor handCursor = Cursor
			.getPredefinedCursor(Cursor.HAND_CURSOR);
	private static final Cursor moveCursor = Cursor
			.getPredefinedCursor(Cursor.MOVE_CURSOR);
	private static final Cursor westCursor = Cursor
			.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
	private static final Cursor eastCursor = Cursor
			.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
	private ChartViewport model;
	private JComponent component;
	private RangeEditor rangeModel;
	/**
	 * pressed holds between an accepted press and the release; anchor is the fixed cell of a drag;
	 * moving marks a drag of the whole selection, whose start and end at press time are kept in
	 * startAt and endAt.
	 */
	private boolean pressed;
	private int anchor;
	private boolean moving;
	private int startAt;
	private int endAt;

	/**
	 * Ignored when the component is disabled, the viewport has fewer than two cells, or the event
	 * is already consumed; a press on the ruler strip outside the selection goes no further.
	 */
	public final void mousePressed(MouseEvent event) {
		if ((!(this.component).isEnabled()) || ((model.getTotalCount() <= 1))
				|| (event.isConsumed())) {
			return;
		}
		(this.component).requestFocusInWindow();
		if (isOnRulerOutside(event.getPoint())) {
			return;
		}
		boolean inLink = isInSelection(event.getPoint());
		boolean onStart = isOnStartEdge(event.getPoint());
		boolean onStop = isOnEndEdge(event.getPoint());
		pressed = true;
		moving = false;
		anchor = model.indexAt(event.getX());
		// Inside the selection the whole range moves; on the start edge the anchor is the last
		// cell, end minus one, so the end stays put; on the end edge it is the start; elsewhere
		// the selection is cleared and grows from the pressed cell.
		if (inLink) {
			moving = true;
			startAt = rangeModel.getState().getRange().getStart();
			endAt = rangeModel.getState().getRange().getEnd();
		} else if (onStart) {
			anchor = rangeModel.getState().getRange().getEnd() - 1;
		} else if (onStop) {
			anchor = rangeModel.getState().getRange().getStart();
		} else {
			CursorState rangeState;
			(rangeState = rangeModel.getState()).select(Interval.NONE);
		}
		event.consume();
	}

	private boolean isOnRulerOutside(Point point) {
		if ((!isInSelection(point)) && ((point.y) <= 12)) {
			return true;
		}
		return false;
	}

	/**
	 * True within the top 12 pixels, between the pixel positions of the range start and end
	 * widened by 2 pixels on each side.
	 */
	private boolean isInSelection(Point point) {
		if (((point.y) <= 12)
				&& ((point.x)
						>= ((this.model).indexToX(
								(float) rangeModel.getState().getRange()
												.getStart()) - 2))
				&& ((point.x)
						<= ((this.model).indexToX(
								(float) rangeModel.getState().getRange()
												.getEnd()) + 2))) {
			return true;
		}
		return false;
	}

	private boolean isOnStartEdge(Point point) {
		if ((rangeModel.getState().getRange().isValid())
				&& (isNearCell(rangeModel.getState().getRange().getStart(), (point.x)))) {
			return true;
		}
		return false;
	}

	private boolean isOnEndEdge(Point point) {
		if ((rangeModel.getState().getRange().isValid())
				&& (isNearCell(
						rangeModel.getState().getRange()
										.getEnd() - 1,
						(point.x)))) {
			return true;
		}
		return false;
	}

	private boolean isNearCell(int cell, int x) {
		if ((x >= ((this.model).indexToX((float) cell) - 2))
				&& (x
						<= ((this.model)
								.indexToX((float) (cell + 1)) + 2))) {
			return true;
		}
		return false;
	}

	public final void mouseClicked(MouseEvent event) {
		if ((event.getClickCount() > 1) && (model.getTotalCount() > 1)) {
			rangeModel.selectAll();
		}
	}

	public final void mouseEntered(MouseEvent event) {
	}

	/**
	 * When a drag leaves the component the range is opened on that side: left gives MIN_VALUE to
	 * anchor plus one, right gives anchor to MAX_VALUE.
	 */
	public final void mouseExited(MouseEvent event) {
		if (pressed) {
			if ((event.getX()) < 0) {
				rangeModel.setRange(Integer.MIN_VALUE, anchor + 1);
			} else if ((event.getX()) > (this.component).getWidth()) {
				rangeModel.setRange(anchor, Integer.MAX_VALUE);
			}
		}
	}

	public final void mouseReleased(MouseEvent event) {
		if ((pressed) && (!rangeModel.getState().getRange().isValid())) {
			rangeModel.setRange(anchor, anchor + 1);
		}
		pressed = false;
	}

	/**
	 * Moving shifts the saved range by the cell offset: start 3, end 7, anchor 5, pointer at 8
	 * gives 6 to 10. Otherwise the range is end-exclusive around the anchor: anchor 5 dragged to 8
	 * gives 5 to 9, dragged to 2 gives 2 to 6.
	 */
	public final void mouseDragged(MouseEvent event) {
		if (pressed) {
			int position = this.model.indexAt(event.getX());
			if (moving) {
				int offset;
				int length = (offset = position - anchor) + startAt;
				int endAt = offset + this.endAt;
				rangeModel.setRange(length, endAt);
			} else if (anchor < position) {
				if ((position = position + 1) - anchor < 1) {
					position = anchor + 1;
				}
				rangeModel.setRange(anchor, position);
			} else {
				if (anchor + 1 - position + 1 < 1) {
					position = anchor + 1 - 1 + 1;
				}
				rangeModel.setRange(position, anchor + 1);
			}
		}
	}

	public final void mouseMoved(MouseEvent event) {
		// The selection is tested before the edges, so an edge inside the ruler strip shows the
		// move cursor; edges elsewhere get resize cursors and any other point the hand.
		if ((!pressed) && (!event.isConsumed())) {
			Cursor cursor = RangeSliderMouseHandler.handCursor;
			if ((isInSelection(event.getPoint()))
					|| (isOnRulerOutside(event.getPoint()))) {
				cursor = RangeSliderMouseHandler.moveCursor;
			} else if (isOnStartEdge(event.getPoint())) {
				cursor = RangeSliderMouseHandler.westCursor;
			} else if (isOnEndEdge(event.getPoint())) {
				cursor = RangeSliderMouseHandler.eastCursor;
			}
			if (cursor != null) {
				event.consume();
			}
			(this.component).setCursor(cursor);
		}
	}

	public final void setRangeModel(RangeEditor editor) {
		rangeModel = editor;
	}

	public RangeSliderMouseHandler(ChartViewport scale,
			JComponent mouseComponent) {
		super();
		model = scale;
		component = mouseComponent;
	}
}
