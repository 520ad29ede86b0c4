/*
 * Lays out stacked text rows so that adjacent baselines are at least one font height apart and the
 * rows stay inside the panel. paint pushes each overlapping pair apart, clamps the last row to the
 * bottom and the first to the top, then gives every row the widest text width and draws them.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

final class RowAligner {
	private List rows;

	/**
	 * Chooses drawReversed over draw for every row.
	 */
	private final boolean reverse;

	public RowAligner(final boolean reverse) {
		rows = new ArrayList();
		this.reverse = reverse;
	}

	public final void addRow(final ItemBounds bounds) {
		// Rows are used in insertion order, and index 0 is treated as the top row.
		rows.add(bounds);
	}

	/**
	 * Paints the bounds. Must be called after all rows are added.
	 */
	public final void paint(final Graphics2D graphics, final Dimension panelDims) {
		final FontMetrics metrics = graphics.getFontMetrics();
		final int height = metrics.getHeight();
		final int baseline = metrics.getAscent();
		final int lowestBaseline = panelDims.height - metrics.getDescent();

		// An empty list skips layout but still runs the width and draw loops, which do nothing.
		if (rows.size() != 0) {
			for (int i = 1; i < rows.size(); i++) {
				final ItemBounds previous = getRow(i - 1);
				final ItemBounds current = getRow(i);

				// The overlap is the font height minus the baseline gap. With height 12 and
				// baselines 20 and 26, the overlap is 6: the upper row moves up 3 and the lower
				// down 3, giving 17 and 29. An odd overlap of 5 splits into 2 up and 3 down.
				final int beforeOverUnder = height
						- (current.getBaseline() - previous.getBaseline());
				final int underOverAfter = (beforeOverUnder + 1) / 2;

				shiftUp(height, i - 1, beforeOverUnder / 2);
				shiftDown(height, i, underOverAfter);
			}

			final ItemBounds lastBounds = getRow(rows.size() - 1);
			// Positive when the last baseline sits below the lowest baseline that still fits the
			// descent.
			final int bottomOverflow = lastBounds.getBaseline() - lowestBaseline;

			shiftUp(height, rows.size() - 1, bottomOverflow);

			final ItemBounds firstBounds = getRow(0);
			final int topOverflow = baseline - firstBounds.getBaseline();

			// The top clamp runs after the bottom clamp, so when the rows cannot fit, the first
			// row is kept visible.
			shiftDown(height, 0, topOverflow);
		}

		int maxWidth = 0;

		for (final ItemBounds rowBounds : (List<ItemBounds>)rows) {
			// Each row's text width is measured with the same Graphics2D before the common width
			// is applied.
			maxWidth = Math.max(maxWidth, rowBounds.getTextWidth(graphics));
		}

		for (final ItemBounds rowBounds : (List<ItemBounds>)rows) {
			rowBounds.setWidth(maxWidth);
		}

		for (final ItemBounds rowBounds : (List<ItemBounds>)rows) {
			if (reverse) {
				rowBounds.drawReversed(graphics);
			} else {
				rowBounds.draw(graphics);
			}
		}
	}

	private void shiftUp(final int target, final int rowIndex,
			final int deltaRequested) {
		// A negative request means there is already room, so nothing moves. A zero request still
		// walks the rows, but moves nothing.
		if (deltaRequested < 0) {
			return;
		}

		int delta = deltaRequested;

		getRow(rowIndex).moveBaseline(-delta);

		for (int i = rowIndex - 1; i >= 0; i--) {
			final ItemBounds nextRow = getRow(i + 1);
			final ItemBounds previous = getRow(i);

			// Each earlier row moves just enough to restore a gap of target, and never more than
			// the amount the row below it moved.
			final int deltaAllowed = target
					- (nextRow.getBaseline() - previous.getBaseline());

			// The cascade stops at the first pair that already has a full gap.
			if (deltaAllowed <= 0) {
				break;
			}

			delta = Math.min(deltaAllowed, delta);

			previous.moveBaseline(-delta);
		}
	}

	private void shiftDown(final int target, final int rowIndex,
			final int deltaRequested) {
		if (deltaRequested < 0) {
			return;
		}

		int delta = deltaRequested;

		getRow(rowIndex).moveBaseline(delta);

		for (int i = rowIndex + 1; i < rows.size(); i++) {
			final ItemBounds previousRow = getRow(i - 1);
			final ItemBounds row = getRow(i);

			// This mirrors shiftUp, cascading downward to later rows.
			final int deltaAllowed = target
					- (row.getBaseline() - previousRow.getBaseline());

			if (deltaAllowed <= 0) {
				break;
			}

			delta = Math.min(deltaAllowed, delta);

			row.moveBaseline(delta);
		}
	}

	private ItemBounds getRow(final int rowIndex) {
		return (ItemBounds) rows.get(rowIndex);
	}

	public final void addRows(final List rowsIter) {
		rows.addAll(rowsIter);
	}
}
