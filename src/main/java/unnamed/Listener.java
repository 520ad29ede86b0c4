package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * A callback for the results of a load.
 */
public interface Listener {
  /**
   * Called with the loaded results.
   * 
   * @param columnInfo the context of the load
   * @param errors the loaded column entries
   * @param url the address that this update concerns
   */
  void handleColumns(
      ComponentContext columnInfo, ColumnInfo[] errors,
      String url);

  /**
   * Called when an error has occurred.
   * 
   * @param error the error
   */
  void handleError(ErrorDialog error);
}
