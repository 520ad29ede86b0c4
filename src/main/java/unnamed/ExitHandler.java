/*
 * On each run, passes its CombinedTable to CombinedTable.sortersChanged.
 */
package unnamed;

final class ExitHandler implements Callback
{
  private CombinedTable table;

  ExitHandler(CombinedTable combinedTable)
  {
    this.table = combinedTable;
  }

  public final void run() {
    CombinedTable.sortersChanged(this.table);
  }
}
