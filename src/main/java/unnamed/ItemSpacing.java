/*
 * Spreads items evenly between the top and bottom of a SpacingBounds. Items are sorted by
 * TreeNodeComparator lazily, on the first position query after an add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemSpacing
{
  final SpacingBounds bounds;
  private final List items = new ArrayList();
  private boolean sorted;
  private boolean compact;

  public ItemSpacing(SpacingBounds bounds)
  {
    this.bounds = bounds;
  }

  public final void addItem(TrackPair trackPair)
  {
    items.add(trackPair);
    sorted = false;
  }

  public final int positionOf(TrackPair trackPair)
  {
    if (!sorted)
    {
      Collections.sort(items, new TreeNodeComparator(this));
      sorted = true;
    }
    // The item must have been added; with assertions off, an unknown item has index -1 and lands
    // at top.
    assert items.contains(trackPair);
    int index = items.indexOf(trackPair);
    int count = items.size() + 1;
    int bottom = bounds.getBottom();
    int top = bounds.getTop();
    int span = bottom - top;
    int step = index + 1;
    // Item index+1 of count+1 equal divisions: with top 0, bottom 100 and three items, index 1
    // gives 100*2/4 = 50, or 44 in compact mode.
    int position = top + (span * step / count);
    if (compact)
    {
      return position - 6;
    }
    return position;
  }

  public final boolean isEnabled()
  {
    return bounds.isEnabled();
  }

  public final void enableCompact()
  {
    compact = true;
  }

  // Orders two spacings by the sort key of their bounds.
  static int compareOrder(ItemSpacing first, ItemSpacing second)
  {
    // Negative when first sorts before second.
    return first.bounds.getOrder() - second.bounds.getOrder();
  }
}
