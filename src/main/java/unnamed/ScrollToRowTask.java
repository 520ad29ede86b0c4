/*
 * Runnable that scrolls a JTable until a given rectangle is visible. Two tasks are equal when they
 * hold an equal rectangle and an equal table.
 */
package unnamed;

import java.awt.Rectangle;

import javax.swing.JTable;

final class ScrollToRowTask implements Runnable {
  private final Rectangle visibleRect;
  private final JTable table;

  public ScrollToRowTask(TableOwner owner, JTable table, Rectangle visibleRect) {
    this.table = table;
    this.visibleRect = visibleRect;
  }

  public void run() {
    table.scrollRectToVisible(visibleRect);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ScrollToRowTask that = (ScrollToRowTask) o;

    if (!visibleRect.equals(that.visibleRect)) {
      return false;
    }
    if (!table.equals(that.table)) {
      return false;
    }

    return true;
  }

  /**
   * Uses the same two fields as equals, with multiplier 31, so equal tasks give equal hash codes.
   */
  public int hashCode() {
    int result;
    result = visibleRect.hashCode();
    result = 31 * result + table.hashCode();
    return result;
  }
}
