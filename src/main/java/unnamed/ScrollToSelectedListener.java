/*
 * On each selection change, scrolls the owner's table so that the first-column cell of the
 * selected row becomes visible.
 */
package unnamed;

import java.awt.Rectangle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ScrollToSelectedListener implements ListSelectionListener {

    private ScrollingTablePanel owner;

    /**
     * The byte parameter only distinguishes this private constructor from the package one, which
     * passes 0.
     */
    private ScrollToSelectedListener(ScrollingTablePanel owner, byte unused) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        Rectangle cellRect;
        // includeSpacing is false, so the rectangle excludes intercell spacing; a null rectangle
        // is skipped.
        if ((cellRect = owner.table.getCellRect(owner.table.getSelectedRow(), 0, false))
                != null) {
            owner.table.scrollRectToVisible(cellRect);
        }
    }

    ScrollToSelectedListener(ScrollingTablePanel owner) {
        this(owner, (byte) 0);
    }
}
