package unnamed;

import java.util.List;

/**
 * Reacts to a selection event in the connectable panel.
 *
 */
public class RouteSelector implements SelectionHandler {

  /**
   * The source of the selected connectable matcher
   */
  private InputHandler source;

  /**
   * The data model for this panel
   */
  private CircuitBundlePanel panel;

  /**
   * Creates a new selector for the given panel and matcher source
   *
   * @param panel  the panel
   * @param source the matcher source
   */
  RouteSelector(CircuitBundlePanel panel, InputHandler source) {
    this.panel = panel;
    this.source = source;
  }

  /**
   * Causes the right panel to select the first applicable connection point, if any.
   */
  public final void selectFirstApplicable() {
    ConnectableMatcher connection = (ConnectableMatcher) source.getSelected();
    // Does nothing unless a matcher is selected, candidateList has a value and rightPanel already
    // has one.
    if (connection == null || !panel.tree.hasOutput() || !panel.rightPanel.isValid()) return;
    boolean found = false;
    IndexedSource candidates = panel.tree;
    // The first matching entry in candidateList wins.
    for (int i = 0; i < candidates.getSize(); i++) {
      ConnectionPort candidate = (ConnectionPort) candidates.getValue(i);
      if (connection.applies(candidate.getConnectable())) {
        panel.rightPanel.set(candidate);
        found = true;
        break;
      }
    }
    if (!found) {
      // Only reached when no candidate matched. This loop stops at the first matching entry,
      // which stays selected.
      for (ConnectionPort candidate : (List<ConnectionPort>) panel.connectablePanel.get()) {
        if (connection.applies(candidate.getConnectable())) {
          panel.rightPanel.set(candidate);
          break;
        }
      }
    }
  }

  public final void onSelection(Object selection) {
    selectFirstApplicable();
  }

  /**
   * An instance built this way has no panel or source, so selectFirstApplicable must not be called
   * on it.
   */
  public RouteSelector() {
  }

  /**
   * Returns <code>true</code> if and only if record contains a {@link PropertyKeys#NONE_SLOT}
   * value other than <code>null</code>, and its {@link PropertyKeys#FIRST_SLOT} value is a
   * {@link RangeModel} whose {@link RangeModel#getRange() range} size is strictly greater than slot + 1.
   *
   * @param record a non-null <code>Record</code>
   * @param slot   an slot >= 0
   * @return boolean as specified above
   */
  public static boolean hasRangeAbove(Record record, int slot) {
    Integer none = (Integer) record.get(PropertyKeys.NONE_SLOT);
    // A null NONE_SLOT returns early, so FIRST_SLOT is only read, and must be a RangeModel, when
    // NONE_SLOT is set.
    if (none == null) return false;
    RangeModel first = (RangeModel) record.get(PropertyKeys.FIRST_SLOT);
    // For example, a range of size 4 gives true for slot 2 (4 > 3) and false for slot 3, where
    // nothing lies after the slot.
    return first.getRange().getSize() > slot + 1;
  }

  /**
   * Splits the record at the given slot: the record keeps the circuits up to the slot and a new
   * record holding the circuits after it is added to the table.
   */
  static void splitRecord(MonitorSettings table, Record record, int slot) {
    if (hasRangeAbove(record, slot)) {
      int row = (Integer) record.get(PropertyKeys.NONE_SLOT);
      Record upper = new Record(table, row);
      Record lower = new Record(table, row);
      for (BindingPair rangeColumn : CircuitColumns.RANGE_COLUMNS) {
        IntRange range = (IntRange) lower.get(rangeColumn.range);
        IntRange kept = range.fromMin(slot + 1);
        lower = lower.set(rangeColumn.range, kept);
        // The upper copy's range restarts just past the kept range's maximum.
        upper = upper.set(rangeColumn.range, range.newStart(kept.getMax() + 1));
      }
      CircuitName circuits = (CircuitName) lower.get(CircuitColumns.CIRCUITS);
      // Extract bounds are inclusive. For example, with 5 circuits and slot 1, the first record
      // gets 0..1 and the second gets 2..4.
      Record first = lower.set(CircuitColumns.CIRCUITS, circuits.extract(0, slot));
      Record second = upper.set(CircuitColumns.CIRCUITS, circuits.extract(slot + 1, circuits.getCircuitNames().size() - 1));
      // The first part overwrites the original row and the second is appended to the table.
      first.setRow(table, row);
      table.addRow(second);
    }
  }

}
