/*
 * Chart panel showing a window of an item model's entries: a ChartCanvas draws the renderers
 * against a shared ChartViewport, with mouse handlers installed according to the config flags.
 * setRange moves the viewport, sets the canvas scroll offsets from how far the new start lies from
 * the viewport origin, and notifies range listeners. Hover moves the cursors only while active,
 * and scheduleRefresh restarts a 500 ms timer on each hovered-index change; hiding the panel stops
 * it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.Timer;

import wmt.common.gui.utilities.ChartViewport;
import wmt.common.gui.utilities.GridConstraints;

public final class TimeRangePanel extends ContainerPanel {
	final ChartCanvas canvas;
	final ChartViewport viewport = new ChartViewport();
	final List renderers = new ArrayList();
	private final List rangeListeners = new ArrayList();
	final Timer refreshTimer = new Timer(500, new ChartRangeTimerListener(this));
	private boolean active;
	private OverlayPanel leftPanel = new OverlayPanel();
	boolean syncPending;
	final ItemSource model;
	private StatusFlags config;
	private JComponent header;
	private Binder2 selectionHelper = new Binder2();
	private int lastSpan = 0;
	private RangeSliderMouseHandler zoomListener;
	private Point lastPoint;

	public TimeRangePanel(ItemSource model, StatusFlags config) {
		this.model = model;
		this.config = config;
		this.canvas = new ChartCanvas(this.config, this.viewport, this.renderers);

		int i;
		for (i = 0; i < this.renderers.size(); ++i) {
			this.addRenderer((ChartAxes) this.renderers.get(i));
		}

		// A visible config adds the range-slider handler in live mode; an enabled config adds drag
		// and wheel scrolling. The wheel zoom handler is added either way.
		if (this.config.isVisible()) {
			this.zoomListener = new RangeSliderMouseHandler(this.viewport, this);
			this.canvas.addMouseListener(this.zoomListener);
			this.canvas.addMouseMotionListener(this.zoomListener);
			this.setHistoryMode(false);
		}

		if (this.config.isEnabled()) {
			ScrollDragHandler dragHandler = new ScrollDragHandler(this.viewport, this, new ScaleSource(this));
			this.canvas.addMouseListener(dragHandler);
			this.canvas.addMouseMotionListener(dragHandler);
			this.canvas.addMouseWheelListener(dragHandler);
		}

		MouseWheelZoom wheelZoom;
		this.canvas.addMouseListener(wheelZoom = new MouseWheelZoom(new AddressParser(this)));
		this.canvas.addMouseMotionListener(wheelZoom);
		this.canvas.addMouseWheelListener(wheelZoom);
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		this.add(this.leftPanel, "West");
		this.add(this.canvas, "Center");
		this.selectionHelper.bind(this.model, this, new TotalCountUpdater(this));
		this.setFocusable(true);
	}

	/**
	 * No-op without the range-slider handler. History mode edits the end cursor and live mode the
	 * start cursor; the zoom tooltip is set only for live mode on a locked, visible config and is
	 * not cleared here.
	 */
	public final void setHistoryMode(boolean history) {
		if (this.zoomListener == null) {
			return;
		}

		if (history) {
			this.zoomListener.setRangeModel(new RangeEditor(this, this.canvas.getEndState()));
		} else {
			this.zoomListener.setRangeModel(new RangeEditor(this, this.canvas.getStartState()));
		}

		if (this.config.isLocked() && this.config.isVisible() && !history) {
			this.canvas.setToolTipText(Localizer.get("HISTORY_ZOOM"));
		}

	}

	public final void addMouseListener(MouseListener listener) {
		this.canvas.addMouseListener(listener);
	}

	/**
	 * The renderer count before adding is passed as a grid coordinate, so each renderer takes the
	 * next position.
	 */
	public final void addRenderer(ChartAxes renderer) {
		renderer.applyState(this.model);
		renderer.applyStyle(this.viewport);
		this.canvas.add(renderer.getCanvas(), GridConstraints.create(0, this.renderers.size(), 1, 1, (double) 1.0F, renderer.getUnit(), 18, 1, GridConstraints.DEFAULT_INSETS));
		this.renderers.add(renderer);
	}

	public final ItemSource getModel() {
		return this.model;
	}

	public final void setOverlay(RotatedLabelRenderer renderer) {
		this.leftPanel.setRenderer(renderer);
	}

	private int cursorIndex() {
		if (this.lastPoint == null) {
			return ChartCanvas.NO_INDEX;
		} else {
			int index = this.viewport.indexAt(this.lastPoint.x);
			return index;
		}
	}

	private void syncZoom(int index) {
		if (this.active) {
			this.canvas.setStartIndex(index);
			this.canvas.setEndIndex(index);
		}

	}

	/**
	 * Only a change of hovered index moves the cursors and restarts the timer, so motion within
	 * one entry's pixels does nothing.
	 */
	private void updateHoverPosition(Point point) {
		this.lastPoint = point;
		int index = this.cursorIndex();
		if (index != this.canvas.getCurrentIndex()) {
			this.syncZoom(index);
			this.scheduleRefresh();
		}

	}

	final int span() {
		return this.viewport.getTotalCount();
	}

	public final void addRangeListener(RangeListener listener) {
		this.rangeListeners.add(listener);
	}

	public final CursorState getStartCursor() {
		return this.canvas.getStartState();
	}

	public final CursorState getEndCursor() {
		return this.canvas.getEndState();
	}

	/**
	 * Each product is rounded separately: scale 2.5, origin 10 and index 4 give 25 - 10 = 15.
	 */
	private int pixelsFor(int index) {
		int originPixels = Math.round(this.viewport.getScale() * this.viewport.getOrigin());
		int indexPixels = Math.round(this.viewport.getScale() * index);
		return originPixels - indexPixels;
	}

	public final void setZoomLevel(int level) {
		if (level == this.viewport.getZoomLevel()) {
			return;
		}

		this.viewport.setZoomLevel(level);
		this.repaint();
	}

	/**
	 * Does nothing while inactive. After scrolling the first refresh waits 100 ms instead of 500;
	 * stopScrolling restores 500.
	 */
	final void scheduleRefresh() {
		if (this.active) {
			if (this.canvas.isScrolling()) {
				this.canvas.setScrolling(false);
				this.refreshTimer.setInitialDelay(100);
			}

			this.refreshTimer.restart();
		}

	}

	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible) {
			this.refreshTimer.stop();
		}

	}

	/**
	 * An empty range stands for the model's window from its selected index to its count. It
	 * returns early when the range and the span (count minus selected index) are both unchanged.
	 * The selection resets when the range length changes, the span shrinks, or the range clipped
	 * to the start cursor's position is empty. Listeners get the passed start and end even when
	 * the range was empty.
	 */
	public final void setRange(Interval range) {
		this.requestFocusInWindow();
		int span = this.model.getCount() - this.model.getSelectedIndex();
		boolean unchanged = range.equals(this.viewport.getRange()) || !range.isNonEmpty() && this.currentRange().equals(this.viewport.getRange());
		if (unchanged && span == this.lastSpan) {
			return;
		}

		if (this.viewport.getRange().getLength() != range.getLength() || span < this.lastSpan) {
			this.canvas.resetSelection();
		}

		if (!range.clipTo(this.canvas.getStartState().getPosition()).isNonEmpty()) {
			this.canvas.resetSelection();
		}

		// The end offset lies half an entry plus one pixel beyond the start, plus growth times
		// scale: offset 40, scale 4, growth 3 gives 40 + 2 + 1 + 12 = 55, and offset -40 gives
		// -55.
		int startOffset = this.pixelsFor(range.getStart());
		int offset = this.pixelsFor(range.getStart());
		int halfScale = Math.round(this.viewport.getScale() / 2.0F);
		// entries added since the last update widen the scroll distance
		int growth = Math.max(0, span - this.lastSpan);
		int endOffset;
		if (offset > 0) {
			endOffset = offset + halfScale + 1 + (int) Math.ceil((double) (growth * this.viewport.getScale()));
		} else {
			endOffset = offset - halfScale - 1 - (int) Math.ceil((double) (growth * this.viewport.getScale()));
		}

		// Updated before listeners run, so a setRange called from a listener compares against the
		// new span.
		this.lastSpan = span;
		if (range.isNonEmpty()) {
			this.viewport.setRange(range);
		} else {
			this.viewport.setRange(this.currentRange());
		}

		this.canvas.setOffsets(startOffset, endOffset);
		if (this.syncPending) {
			Interval current = this.currentRange();
			this.syncPending = false;
			this.canvas.getStartState().setRange(current);
		}

		this.syncZoom(this.cursorIndex());
		Iterator iterator = this.rangeListeners.iterator();

		while (iterator.hasNext()) {
			RangeListener listener = (RangeListener) iterator.next();
			listener.onRangeChanged(range.getStart(), range.getEnd());
		}

	}

	final Interval currentRange() {
		return new Interval(this.model.getSelectedIndex(), this.model.getCount());
	}

	/** Another name a caller (Series' PublishAction) uses for setRange. */
	public final void setInterval(Interval range) {
		setRange(range);
	}

	public final Interval getRange() {
		return this.viewport.getRange();
	}

	public final void setContentVisible(boolean visible) {
		this.canvas.setVisible(visible);
		this.leftPanel.setVisible(visible);
	}

	public final void setHeader(JComponent header) {
		if (this.header != null) {
			this.remove(this.header);
		}

		this.header = header;
		if (this.header != null) {
			this.add(this.header, "North");
		}

		this.validate();
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	/** The series labels beside the chart. */
	final OverlayPanel getLegend() {
		return this.leftPanel;
	}

	/** While a report shows, hovering moves its cursors (setActive). */
	public final void setReportShown(boolean shown) {
		setActive(shown);
	}

	static void markScrolling(TimeRangePanel panel) {
		panel.canvas.setScrolling(true);
	}

	/**
	 * An unchanged count is ignored. The end check uses the old total: with total 100 and visible
	 * end 99 the selection resets before the new total is stored.
	 */
	static void updateTotalCount(TimeRangePanel panel, int count) {
		if (count != panel.viewport.getTotalCount()) {
			// keep following the newest entries when the view was at the end
			if (panel.viewport.getVisibleEnd() == panel.viewport.getTotalCount() - 1) {
				panel.canvas.resetSelection();
				panel.repaint();
			}

			panel.viewport.setTotalCount(count);
		}

	}

	static void refreshRenderers(TimeRangePanel panel) {
		for (ChartAxes renderer : (List<ChartAxes>) panel.renderers) {
			renderer.recomputeRange();
		}

	}

	static void clearHover(TimeRangePanel panel) {
		panel.updateHoverPosition((Point) null);
	}

	/**
	 * Clears the scroll flag, cancels any pending refresh and restores the 500 ms first delay.
	 */
	static void stopScrolling(TimeRangePanel panel) {
		panel.canvas.setScrolling(false);
		panel.refreshTimer.stop();
		panel.refreshTimer.setInitialDelay(500);
	}

	static void moveHover(TimeRangePanel panel, Point point) {
		panel.updateHoverPosition(point);
	}

	/**
	 * Keeps the length and clamps the start to 0..span-length: length 20, span 100, start 90 and
	 * delta 5 give start 80; a span shorter than the length gives 0.
	 */
	static void scrollBy(TimeRangePanel panel, int delta) {
		Interval range;
		int length = (range = panel.viewport.getRange()).getLength();
		int start = Math.max(0, Math.min(range.getStart() + delta, panel.span() - length));
		panel.setRange(new Interval(start, start + length));
	}

	/**
	 * Zooms around the entry under pixel x, then clamps: a range longer than the total becomes the
	 * whole total, and start and end are clipped to 0..total. Results under 5 entries are ignored,
	 * which limits zooming in: with total 100, -3..17 becomes 0..17 and is applied, while 40..43
	 * is dropped.
	 */
	static void zoomAt(TimeRangePanel panel, int x, float factor) {
		Interval range;
		if ((range = RangeZoom.zoom(panel.viewport.getRange(), panel.viewport.indexAt(x), factor)).getLength() > panel.viewport.getTotalCount()) {
			range = new Interval(0, panel.viewport.getTotalCount());
		}

		if (range.getStart() < 0) {
			range = new Interval(0, range.getEnd());
		}

		if (range.getEnd() > panel.viewport.getTotalCount()) {
			range = new Interval(range.getStart(), panel.viewport.getTotalCount());
		}

		if (range.getLength() >= 5) {
			panel.setRange(range);
		}

	}
}
