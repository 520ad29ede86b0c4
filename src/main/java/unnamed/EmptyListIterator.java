/*
 * List iterator over no elements, adding the backward and index operations to EmptyIterator.
 */
package unnamed;

import java.util.NoSuchElementException;

final class EmptyListIterator extends EmptyIterator implements EventListIterator {
  @Override
  public final boolean hasPrevious() {
    return false;
  }

  @Override
  public final Object previous() {
    throw new NoSuchElementException("Iterator contains no elements");
  }

  @Override
  public final int nextIndex() {
    // The cursor is fixed before the first position, so nextIndex is 0 and previousIndex is -1.
    return 0;
  }

  @Override
  public final int previousIndex() {
    return -1;
  }

  @Override
  public final void add(Object element) {
    throw new UnsupportedOperationException("add() not supported for empty Iterator");
  }

  @Override
  public final void set(Object element) {
    // No element has been returned by next or previous, so there is nothing to replace.
    throw new IllegalStateException("Iterator contains no elements");
  }
}
