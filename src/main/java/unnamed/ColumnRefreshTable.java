package unnamed;

import javax.swing.JTable;

final class ColumnRefreshTable extends JTable {

  private PerformancePanel owner;

  ColumnRefreshTable(final PerformancePanel f) {
    super();
    owner = f;
  }

  /**
   * Widths are adjusted again each time columns are rebuilt from the model.
   */
  public final void createDefaultColumnsFromModel() {
    super.createDefaultColumnsFromModel();
    // JTable's constructor builds the columns before the owner is set.
    if (owner != null)
      owner.adjustColumnWidths();
  }

}
