/*
 * Holds mutable display settings, each with a getter and a setter that returns whether the stored
 * value actually changed, so callers can send change notifications only on real changes. Object
 * setters reject null through Preconditions and compare with equals, while boolean and int setters
 * compare directly. Setting the selection also lowers the index when it exceeds the new
 * selection's index.
 */
package unnamed;

public final class DisplayState {
  private ExecutionMode mode = ExecutionMode.SYNC;
  private String title = "";
  private boolean selected = false;
  private Style style = Style.DEFAULT;
  private boolean editable = true;
  /**
   * Unlike the other fields this starts as null, so getSelection returns null until setSelection
   * is first called.
   */
  private RangeEntry selection = null;
  private SyncClockSource layout = SyncClockSource.BACKPLANE_TDM_BUS;
  private EdgeType left = EdgeType.FALLING;
  private EdgeType right = EdgeType.FALLING;
  private int index = 0;

  public final ExecutionMode getMode() {
    return mode;
  }

  public final boolean setMode(ExecutionMode mode) {
    Preconditions.checkNoNulls(mode);

    final boolean changed = this.mode == null || !this.mode.equals(mode);
    this.mode = mode;
    return changed;
  }

  public final String getTitle() {
    return title;
  }

  public final boolean setTitle(String title) {
    Preconditions.checkNoNulls(title);

    final boolean changed = this.title == null || !this.title.equals(title);
    this.title = title;
    return changed;
  }

  public final boolean isSelected() {
    return selected;
  }

  public final boolean setSelected(boolean selected) {
    final boolean changed = this.selected != selected;
    this.selected = selected;
    return changed;
  }

  public final Style getStyle() {
    return style;
  }

  public final boolean setStyle(Style style) {
    Preconditions.checkNoNulls(style);

    final boolean changed = this.style == null || !this.style.equals(style);
    this.style = style;
    return changed;
  }

  public final boolean setEditable(boolean editable) {
    final boolean changed = this.editable != editable;
    this.editable = editable;
    return changed;
  }

  public final RangeEntry getSelection() {
    return selection;
  }

  public final boolean setSelection(RangeEntry selection) {
    Preconditions.checkNoNulls(selection);

    // With no previous selection this counts as a change, so the first call always reports true.
    final boolean changed = !(this.selection != null && this.selection.equals(selection));
    this.selection = selection;
    // keep the index within the bounds of the new selection
    final boolean indexChanged = setIndex(Math.min(index, this.selection.getIndex()));
    // Reports a change when either the selection or the lowered index moved.
    return changed || indexChanged;
  }

  public final SyncClockSource getLayout() {
    return layout;
  }

  public final boolean setLayout(SyncClockSource layout) {
    Preconditions.checkNoNulls(layout);

    final boolean changed = this.layout == null || !this.layout.equals(layout);
    this.layout = layout;
    return changed;
  }

  public final EdgeType getLeft() {
    return left;
  }

  public final boolean setLeft(EdgeType left) {
    Preconditions.checkNoNulls(left);

    final boolean changed = this.left == null || !this.left.equals(left);
    this.left = left;
    return changed;
  }

  public final EdgeType getRight() {
    return right;
  }

  public final boolean setRight(EdgeType right) {
    Preconditions.checkNoNulls(right);

    final boolean changed = this.right == null || !this.right.equals(right);
    this.right = right;
    return changed;
  }

  /**
   * Stores any int without a range check, negatives included.
   */
  public final boolean setIndex(int index) {
    final boolean changed = this.index != index;
    this.index = index;
    return changed;
  }

  public final int getIndex() {
    return index;
  }
}
